/*
 * Holds one lineup entry as integer fields plus a rating string, each with an unchecked getter and
 * setter. match and team are bare ints, so linking an entry to a Match or a team is left to
 * callers.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

import java.io.Serializable;

public class MatchLineups implements Serializable {

    /**
     * Package-private, so classes in this package can read and write these fields without going
     * through the accessors.
     */
    int player, shirt_number, team, position, lineup_type, match;
    String rating;
    int mom;

    //getters, setters
    public int getPlayer() {
        return player;
    }

    public void setPlayer(int player) {
        this.player = player;
    }

    public int getShirt_number() {
        return shirt_number;
    }

    public void setShirt_number(int shirt_number) {
        this.shirt_number = shirt_number;
    }

    public int getTeam() {
        return team;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getLineup_type() {
        return lineup_type;
    }

    public void setLineup_type(int lineup_type) {
        this.lineup_type = lineup_type;
    }

    public int getMatch() {
        return match;
    }

    public void setMatch(int match) {
        this.match = match;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public int getMom() {
        return mom;
    }

    public void setMom(int mom) {
        this.mom = mom;
    }
}
