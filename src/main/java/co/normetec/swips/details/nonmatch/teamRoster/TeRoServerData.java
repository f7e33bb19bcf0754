/*
 * Carries the roster as it arrives at TeRoFragHandler: the players, language, sport type and two
 * team flags. getPlayers returns the stored list itself, and the handler changes those Player
 * objects in place.
 */
package co.normetec.swips.details.nonmatch.teamRoster;

import co.normetec.domain.entities.timeInvariant.Player;

import java.util.List;

public class TeRoServerData
{
    String appLang;
    List<Player> players;

    int sportType;
    boolean isNationalTeam;
    /**
     * TeRoFragHandler copies this into the view data as the showTextOnly flag.
     */
    boolean isTeamWithIFTNV;

    public TeRoServerData(String appLang, List<Player> players, int sportType, boolean isNationalTeam, boolean isTeamWithIFTNV)
    {
        this.appLang = appLang;
        this.players = players;

        this.sportType = sportType;
        this.isNationalTeam = isNationalTeam;
        this.isTeamWithIFTNV = isTeamWithIFTNV;
    }

    public String getAppLang()
    {
        return appLang;
    }

    public List<Player> getPlayers()
    {
        return players;
    }

    public int getSportType()
    {
        return sportType;
    }

    public boolean isNationalTeam()
    {
        return isNationalTeam;
    }

    public boolean isTeamWithIFTNV()
    {
        return isTeamWithIFTNV;
    }
}
