package co.normetec.domain.entities.preview;

import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;

/**
 * A key player of a football match preview as PreviewFtKeyPlWebMapper builds it: the player and
 * his team, and his number of games, goals, assists and average rating.
 */
public class PreviewFtKeyPl {

    private Integer n;
    private Player player;
    private Team team;
    private Float rating;
    private Integer played;
    private Integer goals;
    private Integer assists;

    public void setN(Integer n) {
        this.n = n;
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

    public Float getRating() {
        return rating;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public Integer getPlayed() {
        return played;
    }

    public void setPlayed(Integer played) {
        this.played = played;
    }

    public Integer getGoals() {
        return goals;
    }

    public void setGoals(Integer goals) {
        this.goals = goals;
    }

    public Integer getAssists() {
        return assists;
    }

    public void setAssists(Integer assists) {
        this.assists = assists;
    }
}
