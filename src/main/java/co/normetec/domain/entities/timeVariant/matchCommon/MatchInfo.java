/*
 * Holds the facts of one match beside its score as plain Serializable fields, with ids and
 * win/draw/loss counts as long, ranks and dates as strings and standing_available as an int.
 * Several fields (id, league, team1, team2, startdate, spectators, played1 and played2) have
 * setters but no getters, so they can be filled and serialized but not read back through this
 * class.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Facts of one match beside its score: season, round, stadium, referee, broadcast and the two
 * teams' conference, division, rank and win/draw/loss record (W1/D1/L1 for the home team, W2/D2/L2
 * for the away team), as the match details give them and MatchInfoWebMapper maps them.
 */
public class MatchInfo implements Serializable {

    /**
     * Ids are long here while NextGame and Injury use int, so copying one of these ids into an int
     * field needs a cast.
     */
    private long id;
    private long league;
    private long team1;
    private long team2;
    private String season;
    private String round;
    private String info;
    private String referee;
    private String broadcast;
    /**
     * startdate is kept as the raw string and never parsed here.
     */
    private String startdate;
    private String stadium;
    /**
     * An unset count reads 0, since an int cannot be null.
     */
    private int spectators;
    private String conf1;
    private String conf2;
    private String div1;
    private String div2;
    /**
     * Read back as the raw int; the class gives its values no meaning and checks nothing.
     */
    private int standing_available;
    /**
     * Ranks are strings, so ordering them as text puts "10" before "9"; they must be parsed as
     * numbers before comparing.
     */
    private String rank1;
    private String rank2;
    /**
     * played1 and played2 are not tied to the records: with W1 = 10, D1 = 3 and L1 = 2 the record
     * sums to 15, and nothing here checks that played1 says the same.
     */
    private long played1;
    private long played2;
    /**
     * The wire keys of the records are upper case, as in MatchInfoWeb.
     */
    @SerializedName("W1")
    private long w1;
    /**
     * Gson uses the annotation value both to read and to write, and JSON keys are case-sensitive,
     * so the Java field can be renamed freely but the annotation string must match the key
     * exactly; under Gson's default field naming, w2 alone would not pick up W2.
     */
    @SerializedName("W2")
    private long w2;
    @SerializedName("D1")
    private long d1;
    @SerializedName("D2")
    private long d2;
    @SerializedName("L1")
    private long l1;
    @SerializedName("L2")
    private long l2;

    public void setId(long id) {
        this.id = id;
    }

    public void setLeague(long league) {
        this.league = league;
    }

    public void setTeam1(long team1) {
        this.team1 = team1;
    }

    public void setTeam2(long team2) {
        this.team2 = team2;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getReferee() {
        return referee;
    }

    public void setReferee(String referee) {
        this.referee = referee;
    }

    public String getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(String broadcast) {
        this.broadcast = broadcast;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getStadium() {
        return stadium;
    }

    public void setStadium(String stadium) {
        this.stadium = stadium;
    }

    public void setSpectators(int spectators) {
        this.spectators = spectators;
    }

    public String getConf1() {
        return conf1;
    }

    public void setConf1(String conf1) {
        this.conf1 = conf1;
    }

    public String getConf2() {
        return conf2;
    }

    public void setConf2(String conf2) {
        this.conf2 = conf2;
    }

    public String getDiv1() {
        return div1;
    }

    public void setDiv1(String div1) {
        this.div1 = div1;
    }

    public String getDiv2() {
        return div2;
    }

    public void setDiv2(String div2) {
        this.div2 = div2;
    }

    public int getStanding_available() {
        return standing_available;
    }

    public void setStanding_available(int standing_available) {
        this.standing_available = standing_available;
    }

    public String getRank1() {
        return rank1;
    }

    public void setRank1(String rank1) {
        this.rank1 = rank1;
    }

    public String getRank2() {
        return rank2;
    }

    public void setRank2(String rank2) {
        this.rank2 = rank2;
    }

    public void setPlayed1(long played1) {
        this.played1 = played1;
    }

    public void setPlayed2(long played2) {
        this.played2 = played2;
    }

    public long getW1() {
        return w1;
    }

    public void setW1(long w1) {
        this.w1 = w1;
    }

    public long getW2() {
        return w2;
    }

    public void setW2(long w2) {
        this.w2 = w2;
    }

    public long getD1() {
        return d1;
    }

    public void setD1(long d1) {
        this.d1 = d1;
    }

    public long getD2() {
        return d2;
    }

    public void setD2(long d2) {
        this.d2 = d2;
    }

    public long getL1() {
        return l1;
    }

    public void setL1(long l1) {
        this.l1 = l1;
    }

    public long getL2() {
        return l2;
    }

    public void setL2(long l2) {
        this.l2 = l2;
    }
}
