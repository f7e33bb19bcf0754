/*
 * Precomputes everything a rank-comparison row shows for two teams: a rank-suffix indicator
 * drawable for each team, a header drawable, header text, and each rank as a display string. All
 * the work happens in the constructor, using the activity's resources and the app theme. The
 * getters only return the stored results.
 */
package co.normetec.swips.normetecContents;

import co.normetec.swips.R;
import co.normetec.swips.utils.GUIUtilFuncs;

public class RankRvData {

    int rank1DrawableId;
    int rank2DrawableId;
    int headerDrawableId;

    String team1RankStr;
    String team2RankStr;
    String headerString;

    public RankRvData(MatchPreviewActivity mpa, String lang, int appTheme, Integer team1Rank, Integer team2Rank, int competitionDomesticOrInternational){

        // A value of -1 here means no indicator should be drawn; it is not a resource id.
        rank1DrawableId = getIndicatorDrawableForLang(lang,appTheme,team1Rank);
        rank2DrawableId = getIndicatorDrawableForLang(lang,appTheme,team2Rank);

        int[] intsDark = {R.drawable.preview_rank,R.drawable.wh_preview_rank_title};
        // chooseDrawableFromAppropriateTheme picks one of the two ids in the array according to
        // appTheme, and the rank indicators below use the same pattern.
        headerDrawableId = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(appTheme, intsDark);
        // Only a value of 1 selects WO408. Any other value, including 0, selects WO080.
        headerString = mpa.getResources().getString((competitionDomesticOrInternational==1) ? R.string.WO408 : R.string.WO080) ;

        team1RankStr = rankStr(team1Rank);
        team2RankStr = rankStr(team2Rank);

    }

    private int getIndicatorDrawableForLang(String lang, int appTheme, Integer teamRank){

        // Null and -1 both mean there is no rank. For "ko" and "pt", one language-specific
        // indicator serves every rank. Otherwise ordinal suffixes apply with the teens excluded:
        // 21 gives st, 22 gives nd and 23 gives rd, while 11, 12, 13 and 112 fall through to th
        // because their last two digits are 11 to 13.
        if(teamRank == null || teamRank==-1){
            return -1; //we do not show rank when there is none
        }else if(lang != null && lang.equals("ko")){
            int[] intsDark = {R.drawable.rank_ko,R.drawable.wh_preview_rank_ko};
            return GUIUtilFuncs.chooseDrawableFromAppropriateTheme(appTheme, intsDark);
        }else if(lang != null && lang.equals("pt")){
            int[] intsDark = {R.drawable.rank_pt,R.drawable.wh_preview_rank_pt};
            return GUIUtilFuncs.chooseDrawableFromAppropriateTheme(appTheme, intsDark);
        }else if(teamRank%10 == 1 && teamRank%100 != 11){
            int[] intsDark = {R.drawable.rank_st,R.drawable.wh_preview_rank_st};
            return GUIUtilFuncs.chooseDrawableFromAppropriateTheme(appTheme, intsDark);
        }else if(teamRank%10 == 2 && teamRank%100 != 12){
            int[] intsDark = {R.drawable.rank_nd,R.drawable.wh_preview_rank_nd};
            return GUIUtilFuncs.chooseDrawableFromAppropriateTheme(appTheme, intsDark);
        }else if(teamRank%10 == 3 && teamRank%100 != 13){
            int[] intsDark = {R.drawable.rank_rd,R.drawable.wh_preview_rank_rd};
            return GUIUtilFuncs.chooseDrawableFromAppropriateTheme(appTheme, intsDark);
        }else{
            int[] intsDark = {R.drawable.rank_th,R.drawable.wh_preview_rank_th};
            return GUIUtilFuncs.chooseDrawableFromAppropriateTheme(appTheme, intsDark);
        }
    }

    /**
     * Follows the same null and -1 rule as the indicator, so a missing rank shows "-", while 0
     * prints as "0".
     */
    private String rankStr(Integer teamRank){
        //test for valid int or not,
        if(teamRank==null || teamRank==-1)
            return "-";
        else{
            return Integer.toString(teamRank);
        }
    }

    public int getRank1DrawableId() {
        return rank1DrawableId;
    }

    public int getRank2DrawableId() {
        return rank2DrawableId;
    }

    public int getHeaderDrawableId(){
        return headerDrawableId;
    }

    public String getTeam1RankStr() {
        return team1RankStr;
    }

    public String getTeam2RankStr() {
        return team2RankStr;
    }

    public String getHeaderString() {
        return headerString;
    }
}
