/*
 * Groups a Player with that player's season rows and recent-stat rows in one object. The lists are
 * stored and returned by reference and stay null until set.
 */
package co.normetec.domain.entities.timeVariant.nonMatch;

import co.normetec.domain.entities.timeInvariant.Player;

import java.util.List;

public class PersonalStatList {
    Player player;
    List<PersonalSeasonStat> stats;
    List<RawRecentPersonalStats> recents;

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public List<PersonalSeasonStat> getStats() {
        return stats;
    }

    public void setStats(List<PersonalSeasonStat> stats) {
        this.stats = stats;
    }

    public List<RawRecentPersonalStats> getRecents() {
        return recents;
    }

    public void setRecents(List<RawRecentPersonalStats> recents) {
        this.recents = recents;
    }

}
