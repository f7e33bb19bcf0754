/*
 * Holds one side's football match numbers as ints, with one getter and setter per field and no
 * derived values. MatchFootball keeps one instance for home and one for away.
 */
package co.normetec.domain.entities.timeVariant.matchFootballRelated;

import java.io.Serializable;

public class MatchStatFootball implements Serializable {
    /**
     * All counters default to 0 and are stored without range checks, so negative values pass
     * through unchanged. The shot fields are kept apart and no total is computed: shoton 3 and
     * shotoff 2 stay 3 and 2, and no 5 is stored anywhere.
     */
    int goal;
    int posession;
    /**
     * team_info_id is the only field that links an instance to a team. Whether it is home or away
     * comes only from which MatchFootball field holds it.
     */
    int team_info_id;
    int corner;
    int fouls;
    int off_side;
    int red_cards;
    int shotblocked;
    int shotoff;
    int shoton;
    int yellow_cards;

    public int getOff_side() {
        return off_side;
    }

    public void setOff_side(int off_side) {
        this.off_side = off_side;
    }

    public int getPosession() {
        return posession;
    }

    public void setPosession(int posession) {
        this.posession = posession;
    }

    public int getShotoff() {
        return shotoff;
    }

    public void setShotoff(int shotoff) {
        this.shotoff = shotoff;
    }

    public int getShotblocked() {
        return shotblocked;
    }

    public void setShotblocked(int shotblocked) {
        this.shotblocked = shotblocked;
    }

    public int getShoton() {
        return shoton;
    }

    public void setShoton(int shoton) {
        this.shoton = shoton;
    }

    public int getTeam_info_id() {
        return team_info_id;
    }

    public void setTeam_info_id(int team_info_id) {
        this.team_info_id = team_info_id;
    }

    public int getCorner() {
        return corner;
    }

    public void setCorner(int corner) {
        this.corner = corner;
    }

    public int getGoal() {
        return goal;
    }

    public void setGoal(int goal) {
        this.goal = goal;
    }

    public int getYellow_cards() {
        return yellow_cards;
    }

    public void setYellow_cards(int yellow_cards) {
        this.yellow_cards = yellow_cards;
    }

    public int getRed_cards() {
        return red_cards;
    }

    public void setRed_cards(int red_cards) {
        this.red_cards = red_cards;
    }

    public int getFouls() {
        return fouls;
    }

    public void setFouls(int fouls) {
        this.fouls = fouls;
    }

}
