package co.normetec.domain.entities.timeVariant.matchFootballRelated;

import java.io.Serializable;

/**
 * One live commentary event of a football match. eitype is the event type that picks the text,
 * and team, player1 and player2 are ids as text. commentaryString is the text the device chose.
 */
public class MatchCommentaryFootball implements Serializable {

    private int id;
    private String type;
    private int eitype;
    private int elapsed;
    private int elapsed_plus;
    private String team;
    private String player1;
    private String player2;
    private String comment;
    private String commentaryString;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public int getEitype() {
        return eitype;
    }

    public int getElapsed() {
        return elapsed;
    }

    public int getElapsed_plus() {
        return elapsed_plus;
    }

    public String getTeam() {
        return team;
    }

    public String getPlayer1() {
        return player1;
    }

    public String getPlayer2() {
        return player2;
    }

    public String getComment() {
        return comment;
    }

    public String getCommentaryString() {
        return commentaryString;
    }

    public void setCommentaryString(String commentaryString) {
        this.commentaryString = commentaryString;
    }
}
