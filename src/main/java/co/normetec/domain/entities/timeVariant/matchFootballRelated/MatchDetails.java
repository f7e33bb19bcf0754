/*
 * Holds one row of event data for a match as plain ints plus a player name string, with one getter
 * and setter per field and no logic of its own. Instances travel inside MatchFootball's details
 * list and are serialized with it.
 */
package co.normetec.domain.entities.timeVariant.matchFootballRelated;

import java.io.Serializable;

public class MatchDetails implements Serializable {
    /**
     * Every int field starts at 0 and player_name at null until a setter runs, so an unset field
     * reads the same as a stored 0. The fields are package-private, so code in this package can
     * also read or write them without the accessors.
     */
    int event_participantsFK;
    int elapsed;
    int player;
    int team;
    int incident_type;
    int sortorder;
    int match;

    String player_name;

    public int getEvent_participantsFK() {
        return event_participantsFK;
    }

    public void setEvent_participantsFK(int event_participantsFK) {
        this.event_participantsFK = event_participantsFK;
    }

    public int getElapsed() {
        return elapsed;
    }

    public void setElapsed(int elapsed) {
        this.elapsed = elapsed;
    }

    public int getPlayer() {
        return player;
    }

    public void setPlayer(int player) {
        this.player = player;
    }

    public int getIncident_type() {
        return incident_type;
    }

    public void setIncident_type(int incident_type) {
        this.incident_type = incident_type;
    }

    public int getSortorder() {
        return sortorder;
    }

    public void setSortorder(int sortorder) {
        this.sortorder = sortorder;
    }

    public int getTeam() {
        return team;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public int getMatch() {
        return match;
    }

    public void setMatch(int match) {
        this.match = match;
    }

    public String getPlayer_name() {
        return player_name;
    }

    public void setPlayer_name(String player_name) {
        this.player_name = player_name;
    }
}
