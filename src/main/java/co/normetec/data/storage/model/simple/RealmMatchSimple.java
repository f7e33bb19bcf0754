/*
 * Stores one match as a Realm row keyed by id. It holds a league int, two team ints and a start
 * date kept as a string, and static strings name each field for Realm queries.
 */
package co.normetec.data.storage.model.simple;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmMatchSimple extends RealmObject{

    @PrimaryKey
    int id;
    /**
     * league, team1 and team2 are plain ints rather than Realm object links, so nothing here
     * checks that a matching row exists.
     */
    int league;
    /**
     * Kept as text with no format enforced here, so Realm sorts and compares it by characters, not
     * by time.
     */
    String startDate;
    int team1;
    int team2;

    public RealmMatchSimple() {
    }

    public int getLeague() {
        return league;
    }

    public void setLeague(int league) {
        this.league = league;
    }

    public int getTeam1() {
        return team1;
    }

    public void setTeam1(int team1) {
        this.team1 = team1;
    }

    public int getTeam2() {
        return team2;
    }

    public void setTeam2(int team2) {
        this.team2 = team2;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public static String idColumnName = "id";
    public static String leagueColumnName = "league";
    public static String team1ColumnName = "team1";
    public static String team2ColumnName = "team2";
    public static String startDateColumnName = "startDate";
}
