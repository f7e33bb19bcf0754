/*
 * Holds the raw inputs for the player stats screen: app language, position and team, plus the
 * player, season stats and recent games taken from a PersonalStatList. It also keeps a flag saying
 * whether the player is active. Everything is fixed in the constructor and read back through
 * getters.
 */
package co.normetec.swips.details.nonmatch.playerStats;

import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeVariant.nonMatch.PersonalSeasonStat;
import co.normetec.domain.entities.timeVariant.nonMatch.PersonalStatList;
import co.normetec.domain.entities.timeVariant.nonMatch.RawRecentPersonalStats;

import java.util.List;

public class PlStServerData {

    String appLang;
    boolean playerStatActive;
    int playerTeam;

    String position;
    Player player;
    List<PersonalSeasonStat> personalSeasonStatsList;
    List<RawRecentPersonalStats> personalRecentGamesStatsList;

    public PlStServerData(int id, String lang, String position, PersonalStatList personalStatsInfo, int team, int sport){
        appLang = lang;
        this.position = position;

        // With a null personalStatsInfo, player and both lists stay null and playerStatActive
        // stays false. Only appLang, position and playerTeam are set.
        if(personalStatsInfo != null){
            player = personalStatsInfo.getPlayer();
            if(player != null){
                // The id and sport passed in are written onto the Player object returned by
                // getPlayer, overriding whatever it held.
                player.setId(id);
                player.setSport(sport);
            }

            personalSeasonStatsList = personalStatsInfo.getStats();

            personalRecentGamesStatsList = personalStatsInfo.getRecents();
            // True only on an exact, case-sensitive match with "active". A null player, a null
            // status or the text "Active" all give false.
            playerStatActive = (personalStatsInfo.getPlayer()!=null && personalStatsInfo.getPlayer().getStatus()!=null && personalStatsInfo.getPlayer().getStatus().equals("active"))?true:false;
        }

        this.playerTeam = team;
    }

    public String getAppLang() {
        return appLang;
    }

    public String getPosition() {
        return position;
    }

    public Player getPlayer() {
        return player;
    }

    public List<PersonalSeasonStat> getPersonalSeasonStatsList() {
        return personalSeasonStatsList;
    }

    public List<RawRecentPersonalStats> getPersonalRecentGamesStatsList() {
        return personalRecentGamesStatsList;
    }

    public int getPlayerTeam() {
        return playerTeam;
    }

    public boolean isPlayerStatActive() {
        return playerStatActive;
    }
}
