/*
 * Holds everything the baseball match facts screen needs to draw, as one mutable object that is
 * filled through setters and then read back through getters. The match, the highlights flag and
 * the live video list come only through the constructor and have no setters, so they stay fixed
 * for the object's life. The line scores, the current batter and pitcher, their stat strings, the
 * decision pitchers and the layout flags are set afterwards, in any order. Any field that is never
 * set keeps its default: "0" strings for the stat numbers, empty strings for team and pitcher
 * labels, false for flags, and null for arrays, lists and players.
 */
package co.normetec.swips.details.match.facts.bkbs;

import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeVariant.matchBaseballRelated.BaseballStat;
import co.normetec.domain.entities.timeVariant.matchBaseballRelated.MatchCurrentStatusBaseball;
import co.normetec.domain.entities.timeVariant.matchBaseballRelated.MatchStatBaseball;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.swips.BaseViewDataInterface;

import java.util.List;

public class MaFaBsViewData implements BaseViewDataInterface{
    Match match;

    boolean overTime;

    boolean hasHighlights;
    List<Video> liveVideoList;

    /**
     * These are two independent flags with separate setters, and this class does not keep them
     * mutually exclusive.
     */
    boolean showInProgressView;
    boolean showEndView;

    List<MatchCurrentStatusBaseball> gameEndStatus;

    /**
     * Each stat string starts as "0", so a getter called before its setter returns a printable
     * zero rather than null; the values are held as text, so any formatting has to happen before
     * the setter is called.
     */
    String ab = "0";
    String rbi = "0";
    String hr = "0";
    String batterH = "0";
    String bb = "0";
    String h = "0";
    /**
     * ip alone starts in a one-decimal form, "0.0", unlike the plain "0" of its neighbours.
     */
    String ip = "0.0";
    String er = "0";
    String so = "0";
    String np = "0";

    boolean eraseExtraInning;
    boolean showCheerLayout;


    /**
     * The per-inning arrays have no default and stay null until setHomeScores and setAwayScores
     * run; the getters hand back the same array reference, so a change made through it is seen by
     * every reader.
     */
    String[] homeScores;
    String[] awayScores;
    /**
     * The totals for each side are separate strings and are not derived from the per-inning
     * arrays, so whoever fills this object has to keep them consistent.
     */
    String homeRuns;
    String awayRuns;
    String homeErrors;
    String awayErrors;
    String homeHits;
    String awayHits;
    String homeBats;
    String awayBats;

    /**
     * Both players are declared in one statement and both start null, so readers must allow for a
     * missing batter or pitcher.
     */
    Player curBatter, curPitcher;
    BaseballStat curStat;

    List<MatchStatBaseball> currentBaseballStat;

    /**
     * The team labels start empty rather than null, so they can be shown or concatenated without a
     * null check.
     */
    String pTeam = "";
    String bTeam = "";

    boolean showSaveLayout = false;



    /**
     * The three arguments are stored as given, with no null checks and no copy of the video list;
     * these fields have no setters, so changing them takes a new object.
     */
    public MaFaBsViewData(Match match, boolean hasHighlights, List<Video> liveVideoList){
        this.match = match;
        this.hasHighlights = hasHighlights;
        this.liveVideoList = liveVideoList;
    }


    public List<MatchStatBaseball> getCurrentBaseballStat() {
        return currentBaseballStat;
    }

    public void setCurrentBaseballStat(List<MatchStatBaseball> currentBaseballStat) {
        this.currentBaseballStat = currentBaseballStat;
    }

    public BaseballStat getCurStat() {
        return curStat;
    }

    public void setCurStat(BaseballStat curStat) {
        this.curStat = curStat;
    }

    public String[] getHomeScores() {
        return homeScores;
    }

    public void setHomeScores(String[] homeScores) {
        this.homeScores = homeScores;
    }

    public String[] getAwayScores() {
        return awayScores;
    }

    public void setAwayScores(String[] awayScores) {
        this.awayScores = awayScores;
    }

    public String getHomeRuns() {
        return homeRuns;
    }

    public void setHomeRuns(String homeRuns) {
        this.homeRuns = homeRuns;
    }

    public String getAwayRuns() {
        return awayRuns;
    }

    public void setAwayRuns(String awayRuns) {
        this.awayRuns = awayRuns;
    }

    public String getHomeErrors() {
        return homeErrors;
    }

    public void setHomeErrors(String homeErrors) {
        this.homeErrors = homeErrors;
    }

    public String getAwayErrors() {
        return awayErrors;
    }

    public void setAwayErrors(String awayErrors) {
        this.awayErrors = awayErrors;
    }

    public String getHomeHits() {
        return homeHits;
    }

    public void setHomeHits(String homeHits) {
        this.homeHits = homeHits;
    }

    public String getAwayHits() {
        return awayHits;
    }

    public void setAwayHits(String awayHits) {
        this.awayHits = awayHits;
    }

    public String getHomeBats() {
        return homeBats;
    }

    public void setHomeBats(String homeBats) {
        this.homeBats = homeBats;
    }

    public String getAwayBats() {
        return awayBats;
    }

    public void setAwayBats(String awayBats) {
        this.awayBats = awayBats;
    }

    public boolean isEraseExtraInning() {
        return eraseExtraInning;
    }

    public void setEraseExtraInning(boolean eraseExtraInning) {
        this.eraseExtraInning = eraseExtraInning;
    }

    public Match getMatch() {
        return match;
    }



    public boolean isOverTime() {
        return overTime;
    }

    public void setOverTime(boolean overTime) {
        this.overTime = overTime;
    }


    public boolean isHasHighlights() {
        return hasHighlights;
    }


    public List<Video> getLiveVideoList() {
        return liveVideoList;
    }

    public boolean isShowInProgressView() {
        return showInProgressView;
    }

    public void setShowInProgressView(boolean showInProgressView) {
        this.showInProgressView = showInProgressView;
    }

    public boolean isShowEndView() {
        return showEndView;
    }

    public void setShowEndView(boolean showEndView) {
        this.showEndView = showEndView;
    }

    public boolean isShowCheerLayout() {
        return showCheerLayout;
    }

    public void setShowCheerLayout(boolean showCheerLayout) {
        this.showCheerLayout = showCheerLayout;
    }

    public String getAb() {
        return ab;
    }

    public void setAb(String ab) {
        this.ab = ab;
    }

    public String getRbi() {
        return rbi;
    }

    public void setRbi(String rbi) {
        this.rbi = rbi;
    }

    public String getHr() {
        return hr;
    }

    public void setHr(String hr) {
        this.hr = hr;
    }

    public String getBatterH() {
        return batterH;
    }

    public void setBatterH(String batterH) {
        this.batterH = batterH;
    }

    public String getBb() {
        return bb;
    }

    public void setBb(String bb) {
        this.bb = bb;
    }

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getEr() {
        return er;
    }

    public void setEr(String er) {
        this.er = er;
    }

    public String getSo() {
        return so;
    }

    public void setSo(String so) {
        this.so = so;
    }

    public String getNp() {
        return np;
    }

    public void setNp(String np) {
        this.np = np;
    }

    public String getpTeam() {
        return pTeam;
    }

    public void setpTeam(String pTeam) {
        this.pTeam = pTeam;
    }

    public String getbTeam() {
        return bTeam;
    }

    public void setbTeam(String bTeam) {
        this.bTeam = bTeam;
    }

    public boolean isShowSaveLayout() {
        return showSaveLayout;
    }

    public void setShowSaveLayout(boolean showSaveLayout) {
        this.showSaveLayout = showSaveLayout;
    }

    /**
     * Like the other lists, this one is null until setMissingPlayerIds runs.
     */
    List<Integer> missingPlayerIds;

    public List<Integer> getMissingPlayerIds() {
        return missingPlayerIds;
    }

    public void setMissingPlayerIds(List<Integer> missingPlayerIds) {
        this.missingPlayerIds = missingPlayerIds;
    }

    public List<MatchCurrentStatusBaseball> getGameEndStatus() {
        return gameEndStatus;
    }

    public void setGameEndStatus(List<MatchCurrentStatusBaseball> gameEndStatus) {
        this.gameEndStatus = gameEndStatus;
    }

    public Player getCurPitcher() {
        return curPitcher;
    }

    public void setCurPitcher(Player curPitcher) {
        this.curPitcher = curPitcher;
    }

    public Player getCurBatter() {
        return curBatter;
    }

    public void setCurBatter(Player curBatter) {
        this.curBatter = curBatter;
    }

    /**
     * The three label strings start empty while the three matching Player fields start null, so a
     * label can be read even when no player for that role has been set.
     */
    String lPitcherStr = "", wPitcherStr = "", svPitcherStr = "";
    Player lPitcher, wPitcher, svPitcher;

    public String getlPitcherStr() {
        return lPitcherStr;
    }

    public void setlPitcherStr(String lPitcherStr) {
        this.lPitcherStr = lPitcherStr;
    }

    public String getwPitcherStr() {
        return wPitcherStr;
    }

    public void setwPitcherStr(String wPitcherStr) {
        this.wPitcherStr = wPitcherStr;
    }

    public String getSvPitcherStr() {
        return svPitcherStr;
    }

    public void setSvPitcherStr(String svPitcherStr) {
        this.svPitcherStr = svPitcherStr;
    }

    public Player getlPitcher() {
        return lPitcher;
    }

    public void setlPitcher(Player lPitcher) {
        this.lPitcher = lPitcher;
    }

    public Player getwPitcher() {
        return wPitcher;
    }

    public void setwPitcher(Player wPitcher) {
        this.wPitcher = wPitcher;
    }

    public Player getSvPitcher() {
        return svPitcher;
    }

    public void setSvPitcher(Player svPitcher) {
        this.svPitcher = svPitcher;
    }

    /**
     * Always reports non-empty, so any caller that tests isEmpty through the shared interface
     * treats this object as holding data, even before any setter has run.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

}
