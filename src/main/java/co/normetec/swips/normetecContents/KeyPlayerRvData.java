/*
 * Builds one row comparing a single statistic between two key players. The constructor resolves a
 * localized label for the stat type, formats each player's value as a string and computes which
 * side is ahead, storing all three for the getters. GOAL, ASSIST, RATING and APPEARANCE select the
 * statistic, but compare tests the literals 1 to 4, so the constants and those literals must
 * change together. A missing player shows "-" and decides the comparison by presence alone.
 */
package co.normetec.swips.normetecContents;

import android.content.Context;

import co.normetec.domain.entities.preview.PreviewFtKeyPl;
import co.normetec.swips.R;
import co.normetec.swips.utils.UtilFuncs;

public class KeyPlayerRvData {
    int type; //stat type: GOAL, ASSIST, RATING or APPEARANCE

    String statName;
    String leftName;
    String rightName;
    int comparison; //-1 if only the left player exists, 1 if only the right player exists, 0 if equal or both missing

    /**
     * Each value is computed once here and stored as a string or int, so later changes to the
     * player objects do not reach this row.
     */
    public KeyPlayerRvData(Context context, int type, PreviewFtKeyPl leftPlayer, PreviewFtKeyPl rightPlayer) {
        this.type = type;

        statName = createStatName(context, type);
        leftName = createStatStr(leftPlayer, type);
        rightName = createStatStr(rightPlayer, type);
        comparison = compare(leftPlayer, rightPlayer, type);
    }

    /**
     * Stat type codes read by createStatName and createStatStr.
     */
    static public int GOAL = 1;
    static public int ASSIST = 2;
    static public int RATING = 3;
    static public int APPEARANCE = 4;

    /**
     * An unknown type gives "-"; RATING uses the same resource as the team rating label in
     * AvStatRvData, but it is not upper-cased here.
     */
    public String createStatName(Context context, int statType) {
        if (statType == GOAL) {
            return context.getResources().getString(R.string.WO172);
        } else if (statType == ASSIST) {
            return context.getResources().getString(R.string.WO173);
        } else if (statType == RATING) {
            return context.getResources().getString(R.string.WO395);
        } else if (statType == APPEARANCE) {
            return context.getResources().getString(R.string.WO399);
        }

        return "-";
    }

    private String createStatStr(PreviewFtKeyPl player, int statType) {
        if (player == null) {
            return "-";
        } else {
            if (statType == GOAL) {
                return UtilFuncs.returnNegativeSignIfFails(player.getGoals());
            } else if (statType == ASSIST) {
                return UtilFuncs.returnNegativeSignIfFails(player.getAssists());
            } else if (statType == RATING) {
                // The rating goes through the division-and-rounding formatter with a divisor of 1,
                // so the division leaves it unchanged and only the formatting applies; the other
                // stats use the plain formatter.
                return UtilFuncs.parseIntOrFloatRoundedToNthDigitAndReturnNegativeSignIfDivisionFails(player.getRating(), 1);
            } else if (statType == APPEARANCE) {
                return UtilFuncs.returnNegativeSignIfFails(player.getPlayed());
            }
        }

        // Reached only for a non-null player with an unknown type.
        return "-";
    }

    /**
     * When both players are present but the type is unknown, control falls through to 0, the same
     * result as when both are missing.
     */
    public int compare(PreviewFtKeyPl leftPlayer, PreviewFtKeyPl rightPlayer, int statType) {

        if (leftPlayer != null && rightPlayer != null) {

            if (statType == 1) {
                return UtilFuncs.comparisonBetweenTwoValues(leftPlayer.getGoals(), rightPlayer.getGoals());
            } else if (statType == 2) {
                return UtilFuncs.comparisonBetweenTwoValues(leftPlayer.getAssists(), rightPlayer.getAssists());
            } else if (statType == 3) {
                return UtilFuncs.comparisonBetweenTwoValues(leftPlayer.getRating(), rightPlayer.getRating());
            } else if (statType == 4) {
                return UtilFuncs.comparisonBetweenTwoValues(leftPlayer.getPlayed(), rightPlayer.getPlayed());
            }

            //end of leftPlayer != null && rightPlayer != null
        } else if (leftPlayer != null && rightPlayer == null) {
            return -1;
        } else if (leftPlayer == null && rightPlayer != null) {
            return 1;
        }

        return 0;
    }

    public int getComparison() {
        return comparison;
    }

    public int getType() {
        return type;
    }

    public String getLeftName() {
        return leftName;
    }

    public String getRightName() {
        return rightName;
    }

    public String getStatName() {
        return statName;
    }
}
