/*
 * Groups one match response: the match, its detail record, and three lists of MatchWeb read from
 * the keys "recentvs", "team1" and "team2". Gson fills each field from its serialized key, and a
 * key missing from the JSON leaves that field null.
 */
package co.normetec.data.retrofit.model.match;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchInfoAllAndMatchWeb {
    @SerializedName("match")
    @Expose
    MatchWeb match;
    @SerializedName("info")
    @Expose
    MatchInfoWeb info;
    /**
     * The explicit null is the same as the default; an empty JSON array gives an empty list, not
     * null.
     */
    @SerializedName("recentvs")
    @Expose
    List<MatchWeb> recentvs = null;
    @SerializedName("team1")
    @Expose
    List<MatchWeb> team1 = null;
    @SerializedName("team2")
    @Expose
    List<MatchWeb> team2 = null;

    public MatchWeb getMatch() {
        return match;
    }

    public void setMatch(MatchWeb match) {
        this.match = match;
    }

    public MatchInfoWeb getInfo() {
        return info;
    }

    public void setInfo(MatchInfoWeb info) {
        this.info = info;
    }

    public List<MatchWeb> getRecentvs() {
        return recentvs;
    }

    public void setRecentvs(List<MatchWeb> recentvs) {
        this.recentvs = recentvs;
    }

    public List<MatchWeb> getTeam1() {
        return team1;
    }

    public void setTeam1(List<MatchWeb> team1) {
        this.team1 = team1;
    }

    public List<MatchWeb> getTeam2() {
        return team2;
    }

    public void setTeam2(List<MatchWeb> team2) {
        this.team2 = team2;
    }

}
