/*
 * Pairs one statistic with the Player and Team it belongs to, tagged with a free-text statType.
 * The values are held through plain accessors with no derivation or checks.
 */
package co.normetec.domain.entities.preview;

import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;

public class PreviewFtTopPl {

    private Float stat;
    private Integer n;
    /**
     * avgStat is an Integer while stat is a Float. Nothing here computes one from the other, so
     * any rounding happens wherever they are set.
     */
    private Integer avgStat;
    /**
     * Any String is accepted, including null. No list of allowed stat types is enforced here.
     */
    private String statType;


    private Player player;
    private Team team;


    public Float getStat() {
        return stat;
    }

    public void setStat(Float stat) {
        this.stat = stat;
    }

    public Integer getN() {
        return n;
    }

    public void setN(Integer n) {
        this.n = n;
    }


    public Integer getAvgStat() {
        return avgStat;
    }

    public void setAvgStat(Integer avgStat) {
        this.avgStat = avgStat;
    }

    public String getStatType() {
        return statType;
    }

    public void setStatType(String statType) {
        this.statType = statType;
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public Team getTeam() {
        return team;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

}
