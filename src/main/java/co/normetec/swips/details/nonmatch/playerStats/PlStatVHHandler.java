/*
 * Chooses which stat layout a player row uses, based on sport and position, and decides whether a
 * given layout's views should be visible.
 */
package co.normetec.swips.details.nonmatch.playerStats;

import co.normetec.data.utils.ConstantsData;
import co.normetec.swips.utils.GUIUtilFuncs;

public class PlStatVHHandler {
    public static final int PL_STAT_FT = 0;
    public static final int PL_STAT_BK = 1;
    public static final int PL_STAT_BS_P = 2;
    public static final int PL_STAT_BS_B = 3;

    /**
     * Passes true to GUIUtilFuncs.getVisibility only when isEastern is false and statType equals
     * myStatType. For example, PL_STAT_BK against PL_STAT_BK with isEastern false gives true; any
     * call with isEastern true gives false.
     */
    public int getStatsVisibility(boolean isEastern, int statType, int myStatType){
        return GUIUtilFuncs.getVisibility((!isEastern && statType == myStatType));
    }

    // sport ids: 1 football, 23 basketball, 26 baseball
    public int getStatType(int sport, String position, int isEastern){
        switch (sport) {
            case ConstantsData.FOOTBALL:
                return PL_STAT_FT;
            case ConstantsData.BASKETBALL:
                return PL_STAT_BK;
            case ConstantsData.BASEBALL:
                if (isPitcherStat(position, isEastern))
                    return PL_STAT_BS_P;
                else
                    return PL_STAT_BS_B;
            // Any sport not matched above falls back to the football layout.
            default:
                return PL_STAT_FT;
        }
    }

    public boolean isPitcherStat(String position, int isEastern){
        // Requires a non-null position of exactly SP, RP or P, and isEastern equal to 11. Position
        // "SP" with isEastern 0 is not a pitcher, so getStatType returns PL_STAT_BS_B for it.
        return position != null && (position.equals("SP") || position.equals("RP") || position.equals("P")) && isEastern == 11;
    }
}
