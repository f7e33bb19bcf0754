/*
 * Turns downloaded basketball match data into view data for a match facts page. fetchData hands
 * the download to the attached DetailedActivity. showSpecialMsgPreProcessing and
 * specialMsgPreProcessing pick a message for a match that has not started or has no details.
 * updateInfo, reached through fillExtraInfoFromDb, sorts each detail entry into whole-match team
 * stats or per-period points. lastProcess then turns those filled stats into ten display rows.
 * Score arrays, stat objects and the record list are written in place through the view data's
 * getters.
 */
package co.normetec.swips.details.match.facts.bkbs;

import co.normetec.domain.entities.timeVariant.MatchRecord;
import co.normetec.domain.entities.timeVariant.matchBasketballRelated.MatchDetailsBasketball;
import co.normetec.domain.entities.timeVariant.matchBasketballRelated.MatchStatBasketball;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.swips.BaseCallParams;
import co.normetec.swips.BasePgAdptFragHandler;
import co.normetec.swips.BaseViewState;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.match.MatchAllSpecificCallParams;

import io.reactivex.Observable;
import io.realm.RealmConfiguration;

import java.util.List;
import java.util.Locale;

public class MaFaBkFragHandler extends BasePgAdptFragHandler<MaFaBkViewData, MatchAllSpecificCallParams, MaFaBkServerData> {

    /**
     * While this is null, fetchData skips the download; setDeAct swaps in a new activity.
     */
    DetailedActivity deAct;
    String appLang;
    String userAgent;
    String userId;
    String locale;


    public MaFaBkFragHandler(BaseViewState<MaFaBkViewData> viewState, RealmConfiguration realmConfiguration, DetailedActivity deAct, String appLang, String userAgent, String userId, String locale) {
        super(viewState, realmConfiguration);
        this.deAct = deAct;
        this.appLang = appLang;
        this.userAgent = userAgent;
        this.userId = userId;
        this.locale = locale;
    }

    public void setDeAct(DetailedActivity deAct) {
        this.deAct = deAct;
    }

    public void fetchData(BaseCallParams<MatchAllSpecificCallParams> callParams) {
        if (deAct != null) {
            deAct.startDownloadingMatchInfo(callParams);
        }
    }

    /**
     * A null match counts as started, so then only the detail list decides.
     */
    public boolean showSpecialMsgPreProcessing(MaFaBkServerData data) {
        return (isMatchNotStarted(data.getMatch()) || isNotAvailable(data.getMatchDetails()));
    }

    boolean isMatchNotStarted(Match match){
        // status_type must equal "notstarted" exactly; any other value, including a different
        // case, counts as started.
        return (match != null && match.getStatus_type().equals("notstarted"));
    }

    boolean isNotAvailable(List<MatchDetailsBasketball>  matchDetailsList){
        return (matchDetailsList == null || matchDetailsList.isEmpty());
    }


    /**
     * Not-started wins: a not-started match with no details still gets the not-started message,
     * and every other case gets the other message.
     */
    public String specialMsgPreProcessing(MaFaBkServerData data){
        if (isMatchNotStarted(data.getMatch())) //match not started
            return deAct.getString(R.string.SS013);

        else
            return deAct.getString(R.string.WO274);
    }

    public MaFaBkViewData fillExtraInfoFromDb(MaFaBkServerData serverData, RealmConfiguration rc) {
        return updateInfo(serverData, rc);
    }

    public MaFaBkViewData lastProcess(MaFaBkViewData data) {
        List<MatchRecord> matchRecordList = data.getMatchRecordList();
        MatchStatBasketball ms1 = data.getTeam1Stat();
        MatchStatBasketball ms2 = data.getTeam2Stat();
        // Each name labels the row added at the same position below, so order matters.
        String[] statNames = {
                "FG",
                "3P",
                "FT",
                "REB",
                "O.REB",
                "AST",
                "STL",
                "BLK",
                "TO",
                "FOULS"
        };
        // Percentage is made times 100 over attempted, e.g. 7 made of 20 gives 35.0; a side with
        // zero attempts keeps 0.
        float tmp1 = 0;
        float tmp2 = 0;
        if (ms1.getFg_attempted() != 0)
            tmp1 = (float) (100*ms1.getFg_made()) / ms1.getFg_attempted();
        if (ms2.getFg_attempted() != 0)
            tmp2 = (float) (100*ms2.getFg_made()) / ms2.getFg_attempted();
        // Each shooting row shows made/attempted per team plus the percentage in brackets.
        // Locale.US keeps a dot as decimal separator on any device locale.
        matchRecordList.add(new MatchRecord(statNames[0],
                String.valueOf(ms1.getFg_made()) + "/" + String.valueOf(ms1.getFg_attempted())
                , String.valueOf(ms2.getFg_made()) + "/" + String.valueOf(ms2.getFg_attempted()),
                "(" + String.format(Locale.US, "%.1f", tmp1) + "%)",
                "(" + String.format(Locale.US, "%.1f", tmp2) + "%)"));
        // Reset so a side with zero attempts shows 0.0% rather than the previous stat's
        // percentage.
        tmp1 = 0;
        tmp2 = 0;
        if (ms1.getThreeP_attempted() != 0)
            tmp1 = (float) (100*ms1.getThreeP_made()) / ms1.getThreeP_attempted();
        if (ms2.getThreeP_attempted() != 0)
            tmp2 = (float) (100*ms2.getThreeP_made()) / ms2.getThreeP_attempted();
        matchRecordList.add(new MatchRecord(statNames[1],
                String.valueOf(ms1.getThreeP_made()) + "/" + String.valueOf(ms1.getThreeP_attempted()),
                String.valueOf(ms2.getThreeP_made()) + "/" + String.valueOf(ms2.getThreeP_attempted()),
                "(" + String.format(Locale.US, "%.1f", tmp1) + "%)",
                "(" + String.format(Locale.US, "%.1f", tmp2) + "%)"));
        tmp1 = 0;
        tmp2 = 0;
        if (ms1.getFt_attempted() != 0)
            tmp1 = (float) (100*ms1.getFt_made()) / ms1.getFt_attempted();
        if (ms2.getFt_attempted() != 0)
            tmp2 = (float) (100*ms2.getFt_made()) / ms2.getFt_attempted();
        matchRecordList.add(new MatchRecord(statNames[2],
                String.valueOf(ms1.getFt_made()) + "/" + String.valueOf(ms1.getFt_attempted()),
                String.valueOf(ms2.getFt_made()) + "/" + String.valueOf(ms2.getFt_attempted()),
                "(" + String.format(Locale.US, "%.1f", tmp1) + "%)",
                "(" + String.format(Locale.US, "%.1f", tmp2) + "%)"));
        // The remaining rows carry raw counts with no percentage. REB is the sum built in
        // fillTeamStat, and O.REB is only the offensive part.
        matchRecordList.add(new MatchRecord(statNames[3], ms1.getReb(), ms2.getReb()));
        matchRecordList.add(new MatchRecord(statNames[4], ms1.getOff_reb(), ms2.getOff_reb()));
        matchRecordList.add(new MatchRecord(statNames[5], ms1.getAst(), ms2.getAst()));
        matchRecordList.add(new MatchRecord(statNames[6], ms1.getStl(), ms2.getStl()));
        matchRecordList.add(new MatchRecord(statNames[7], ms1.getBlk(), ms2.getBlk()));
        matchRecordList.add(new MatchRecord(statNames[8], ms1.getTo(), ms2.getTo()));
        matchRecordList.add(new MatchRecord(statNames[9], ms1.getPf(), ms2.getPf()));
        // Rows are appended after whatever the list already holds, so this expects the fresh list
        // from updateInfo.
        return data;
    }


    /**
     * Builds fresh view data on each call. Per-period slots 0-3 hold quarters 1-4, slot 4 holds
     * overtime points or the total, and slot 5 holds the total when there is overtime.
     */
    public MaFaBkViewData updateInfo(MaFaBkServerData serverData, RealmConfiguration rc) {
        boolean overTime = false;
        MaFaBkViewData viewData = new MaFaBkViewData(serverData.getMatch(), serverData.isHasHighLights(), serverData.getLiveVideosList());
        Match match = serverData.getMatch();
        MatchStatBasketball matchStatBasketball1 = viewData.getTeam1Stat();
        initTeamStat(matchStatBasketball1);
        MatchStatBasketball matchStatBasketball2 = viewData.getTeam2Stat();
        initTeamStat(matchStatBasketball2);
        String[] scores1 = viewData.getTeam1Scores();
        String[] scores2 = viewData.getTeam2Scores();
        int score1 = 0;
        int score2 = 0;
        int otScore1 = 0;
        int otScore2 = 0;
        for (MatchDetailsBasketball md : serverData.getMatchDetails()){
            int quarter = md.getQuarter();
            int team = md.getTeam();
            // Quarter 0 entries feed whole-match stats of every type. Other quarters count only
            // when the scope type is 2 (points), and other types there are dropped.
            if (quarter == 0) {
                // Any team id other than team1 is treated as team2.
                if (team == match.getTeam1())
                    fillTeamStat(matchStatBasketball1, md);
                else
                    fillTeamStat(matchStatBasketball2, md);
            } else if (md.getScope_data_type() == 2) {
                if (team == match.getTeam1()) {
                    if (quarter == 1)
                        scores1[0] = String.valueOf(md.getValue());
                    else if (quarter == 2)
                        scores1[1] = String.valueOf(md.getValue());
                    else if (quarter == 3)
                        scores1[2] = String.valueOf(md.getValue());
                    else if (quarter == 4)
                        scores1[3] = String.valueOf(md.getValue());
                    else {
                        // Any quarter past 4 adds into one overtime sum, e.g. quarters 5 and 6
                        // worth 8 and 5 leave slot 4 at "13".
                        otScore1 += md.getValue();
                        scores1[4] = String.valueOf(otScore1);
                        overTime = true;
                    }
                    // Sums every period, including overtime, for the total.
                    score1 += md.getValue();
                } else {
                    if (quarter == 1)
                        scores2[0] = String.valueOf(md.getValue());
                    else if (quarter == 2)
                        scores2[1] = String.valueOf(md.getValue());
                    else if (quarter == 3)
                        scores2[2] = String.valueOf(md.getValue());
                    else if (quarter == 4)
                        scores2[3] = String.valueOf(md.getValue());
                    else {
                        otScore2 += md.getValue();
                        scores2[4] = String.valueOf(otScore2);
                        overTime = true;
                    }
                    score2 += md.getValue();
                }
            }
        }
        // E.g. quarters worth 20, 25, 18 and 22 plus 10 in quarter 5 give slot 4 "10" and slot 5
        // "95".
        if (overTime) {
            scores1[5] = String.valueOf(score1);
            scores2[5] = String.valueOf(score2);
        }
        else{
            if (match.getTeam1_score_extra() != 0 || match.getTeam2_score_extra() != 0) {
                // extra scores on the match count as overtime
                int score1extra = match.getTeam1_score_extra();
                int score2extra = match.getTeam2_score_extra();
                scores1[4] = String.valueOf(score1extra);
                scores2[4] = String.valueOf(score2extra);
                scores1[5] = String.valueOf(score1 + score1extra);
                scores2[5] = String.valueOf(score2 + score2extra);
                overTime = true;
            }
            else{
                // With no overtime, slot 4 holds the quarter total and slot 5 stays an empty
                // string.
                scores1[4] = String.valueOf(score1);
                scores2[4] = String.valueOf(score2);
            }
        }

        viewData.setOverTime(overTime);
        return viewData;
    }

    /**
     * Zeroing is needed because rebound entries add to the current reb value instead of replacing
     * it.
     */
    public void initTeamStat(MatchStatBasketball ms){
        ms.setPts(0);
        ms.setFg_attempted(0);
        ms.setFg_made(0);
        ms.setThreeP_made(0);
        ms.setThreeP_attempted(0);
        ms.setFt_made(0);
        ms.setFt_attempted(0);
        ms.setAst(0);
        ms.setPf(0);
        ms.setBlk(0);
        ms.setTo(0);
        ms.setStl(0);
        ms.setOff_reb(0);
        ms.setReb(0);
    }
    // maps a scope data type code to the matching team stat field
    public void fillTeamStat(MatchStatBasketball ms, MatchDetailsBasketball md){
        // Every other type overwrites its field, so a repeated entry keeps the last value; unknown
        // types are ignored.
        int t = md.getScope_data_type();
        if (t == 2)
            ms.setPts(md.getValue());
        else if (t == 126)
            ms.setFg_attempted(md.getValue());
        else if (t== 147)
            ms.setFg_made(md.getValue());
        else if (t == 148)
            ms.setThreeP_made(md.getValue());
        else if (t == 149)
            ms.setThreeP_attempted(md.getValue());
        else if (t == 150)
            ms.setFt_made(md.getValue());
        else if (t == 151)
            ms.setFt_attempted(md.getValue());
        else if (t == 152)
            ms.setAst(md.getValue());
        else if (t == 153)
            ms.setPf(md.getValue());
        else if (t == 155)
            ms.setBlk(md.getValue());
        else if (t == 156)
            ms.setTo(md.getValue());
        else if (t == 157)
            ms.setStl(md.getValue());
        else if (t == 158) {
            ms.setOff_reb(md.getValue());
            // Offensive and other rebound entries both add to reb, so order does not matter, e.g.
            // 10 then 25 gives reb 35 and off_reb 10.
            ms.setReb(md.getValue() + ms.getReb());
        }
        else if (t == 159){
            ms.setReb(md.getValue() + ms.getReb());
        }
    }

    /**
     * Says no extra fetch is needed; fetchExtraData matches this by returning null.
     */
    public boolean needExtraDataFetch(MaFaBkViewData viewData) {
        return false;
    }

    public Observable<MaFaBkViewData> fetchExtraData(MaFaBkViewData viewData, RealmConfiguration rc) {
        return null;
    }

}
