/*
 * Turns the top-player entries of two teams for one stat type into display strings and a
 * comparison value. The constructor runs each helper once and passes the same type to every one of
 * them: totals, averages with a unit word, player names, the stat's label and the comparison.
 * Either entry may be null, and each helper then substitutes its own placeholder, so a row can
 * show one side while the other is empty.
 */
package co.normetec.swips.normetecContents;

import android.content.Context;

import co.normetec.domain.entities.preview.PreviewFtTopPl;
import co.normetec.swips.R;
import co.normetec.swips.utils.UtilFuncs;

import java.util.Locale;

public class TpStatRvData {

    String team1Total;
    String team2Total;
    String team1Avg;
    String team2Avg;
    String player1Name;
    String player2Name;
    String statName;
    int comparison;

    public TpStatRvData(MatchPreviewActivity mpa, PreviewFtTopPl player1PreviewFtTopPl, PreviewFtTopPl player2PreviewFtTopPl, int type){
        team1Total = statTotalStr(player1PreviewFtTopPl,type);
        team2Total = statTotalStr(player2PreviewFtTopPl,type);
        team1Avg = statAvgStr(mpa,player1PreviewFtTopPl,type);
        team2Avg = statAvgStr(mpa,player2PreviewFtTopPl,type);
        player1Name = playerName(player1PreviewFtTopPl);
        player2Name = playerName(player2PreviewFtTopPl);
        statName = fillTeamStatName(mpa,type);
        // leftOrRight is fixed at 1 here, so type 5 comparisons come out inverted.
        comparison = createComparison(player1PreviewFtTopPl, player2PreviewFtTopPl, type,1);
    }

    /**
     * A null entry and a stat that returnNegativeSignIfFails turns into "-" both give "-". Type 3
     * is formatted by the rounding helper with 1 as its digit argument. Every other type prints
     * the whole-number part through intValue with Locale.US, so a stat carrying a fraction, such
     * as 7.9, shows as 7.
     */
    private String statTotalStr(PreviewFtTopPl previewFtTopPl, int type){

        if(previewFtTopPl == null){
            return "-";
        }else if(UtilFuncs.returnNegativeSignIfFails(previewFtTopPl.getStat()).equals("-")){
            return "-";
        }else if(type == 3){
            return UtilFuncs.parseIntOrFloatRoundedToNthDigitAndReturnNegativeSignIfDivisionFails(previewFtTopPl.getStat(), 1);
        }else{
            return String.format(Locale.US, "%d", previewFtTopPl.getStat().intValue());
        }
    }

    /**
     * Unlike the total, a null entry gives an empty string here. A readable average gets a space
     * and a unit word for its type when the type is 1 to 5. A "-" result, or an average for any
     * other type, comes back without a unit.
     */
    private String statAvgStr(Context context, PreviewFtTopPl previewFtTopPl, int type){

        if (previewFtTopPl == null){
            return "";
        }else{
            String avg = UtilFuncs.returnNegativeSignIfFails(previewFtTopPl.getAvgStat());
            if(!avg.equals("-")){
                //append a unit word depending on what stat we are dealing with
                if(type == 1) {
                    return avg + " " + context.getResources().getString(R.string.WO401);
                }else if(type == 2){
                    return avg + " " + context.getResources().getString(R.string.WO402);
                }else if(type == 3){
                    return avg + " " + context.getResources().getString(R.string.WO403);
                }else if(type == 4){
                    return avg + " " + context.getResources().getString(R.string.WO404);
                }else if(type == 5){
                    return avg + " " + context.getResources().getString(R.string.WO405);
                }
            }
            return avg;

        }
    }

    /**
     * A null entry gives an empty name. Otherwise the name is the value of getMid_name on the
     * entry's player.
     */
    private String playerName(PreviewFtTopPl previewFtTopPl){
        if(previewFtTopPl==null){
            return "";
        }else{
            return previewFtTopPl.getPlayer().getMid_name();
        }
    }

    /**
     * Types outside 1 to 5 get "-" as the label.
     */
    private String fillTeamStatName(Context context,int type){
        if(type==1) {
            return context.getResources().getString(R.string.WO172);
        }else if(type==2){
            return context.getResources().getString(R.string.WO173);
        }else if(type==3){
            return context.getResources().getString(R.string.WO395);
        }else if(type==4){
            return context.getResources().getString(R.string.WO400);
        }else if(type==5){
            return context.getResources().getString(R.string.WO174);
        }else{
            return "-";
        }
    }

    /**
     * When both entries are present, the result comes from comparisonBetweenTwoValues, and type 3
     * stats are first rounded to two decimals, so values equal at that precision compare as equal.
     * When one side is missing, the present side decides: left only gives -1, right only gives 1,
     * and neither gives 0. Type 5 with leftOrRight 1 then negates the result, so a left-only type
     * 5 pair returns 1.
     */
    public int createComparison(PreviewFtTopPl previeTpStatRvDataFtTopPlLeft, PreviewFtTopPl previewFtTopPlRight, int type, int leftOrRight){
        int comparison;
        if(previeTpStatRvDataFtTopPlLeft!=null && previewFtTopPlRight!=null){
            //note that for "3" the type is two decimal float!
            if(type == 3) {
                comparison = UtilFuncs.comparisonBetweenTwoValues(UtilFuncs.getFloatRoundedToSecondDecimalPlace(previeTpStatRvDataFtTopPlLeft.getStat()),
                        UtilFuncs.getFloatRoundedToSecondDecimalPlace(previewFtTopPlRight.getStat()));
            }else {
                comparison = UtilFuncs.comparisonBetweenTwoValues(previeTpStatRvDataFtTopPlLeft.getStat(), previewFtTopPlRight.getStat());
            }
        }else if(previeTpStatRvDataFtTopPlLeft!=null){
            comparison = -1;
        }else if(previewFtTopPlRight!=null){
            comparison = 1;
        }else{
            comparison = 0;
        }

        //for type 5 the comparison is inverted when leftOrRight is 1
        if(type==5 && leftOrRight==1){
            return comparison*-1;
        }else{
            return comparison;
        }
    }

    public String getStatName() {
        return statName;
    }

    public String getTeam1Total() {
        return team1Total;
    }

    public String getTeam2Total() {
        return team2Total;
    }

    public String getTeam1Avg() {
        return team1Avg;
    }

    public String getTeam2Avg() {
        return team2Avg;
    }

    public String getPlayer1Name() {
        return player1Name;
    }

    public String getPlayer2Name() {
        return player2Name;
    }

    public int getComparison() {
        return comparison;
    }
}
