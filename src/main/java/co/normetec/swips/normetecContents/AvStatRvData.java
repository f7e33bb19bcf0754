/*
 * Builds the display values for one average-statistic row that compares two teams in a match
 * preview. It takes both teams' stat objects from a PreviewFt, picks localized captions, and
 * formats a recent-average string and a season per-game string for each team. It also works out
 * which side leads on each of those two values. The constructor does everything in a fixed order:
 * getStatName, then teamTopBotStatStr once per team, then createComparison, which reads the type
 * and team fields, so those fields must be set first. When roundType is 2, the recent and season
 * values swap rows, and their comparisons swap with them.
 */
package co.normetec.swips.normetecContents;

import androidx.core.util.Pair;

import co.normetec.domain.entities.preview.PreviewFt;
import co.normetec.domain.entities.preview.PreviewFtTeamStat;
import co.normetec.swips.R;
import co.normetec.swips.utils.UtilFuncs;

public class AvStatRvData {

    /**
     * Either team may be null when the fixture lacks stats for it; the formatting and comparison
     * methods check for that before reading any getter.
     */
    PreviewFtTeamStat team1Stat;
    PreviewFtTeamStat team2Stat;

    int type;       //1 for goals, 2 for goals conceded, 3 for ratings
    int roundType;

    /**
     * Captions for the top and bottom rows, chosen in the constructor from one of two resource
     * pairs depending on roundType.
     */
    String topStatDesc;
    String botStatDesc;
    String statName;            // "- <stat name> -", or "-" when unknown

    //Top and bottom stat strings of each team.
    String topTeam1Str;
    String topTeam2Str;
    String botTeam1Str;
    String botTeam2Str;

    int last5GsOrSeasonStatComparison;   //-1 when only team1 has stats, 1 when only team2 has stats, 0 when both are null.
    /**
     * Always the comparison for the bottom row, just as last5GsOrSeasonStatComparison always
     * matches the top row; with roundType 2 this field holds the recent comparison despite its
     * name.
     */
    int seasonStatComparison;

    public AvStatRvData(MatchPreviewActivity activity, PreviewFt fixtureFt, int type, int roundType) {
        this.type = type;
        this.team1Stat = fixtureFt.getTeam1PreviewFtTeamStat();
        this.team2Stat = fixtureFt.getTeam2PreviewFtTeamStat();

        // Only roundType 0 takes the first caption pair; every other value, including 2, takes the
        // second.
        if (roundType == 0) {
            topStatDesc = activity.getResources().getString(R.string.WO396);
            botStatDesc = activity.getResources().getString(R.string.WO397);
        } else {
            topStatDesc = activity.getResources().getString(R.string.WO406);
            botStatDesc = activity.getResources().getString(R.string.WO407);
        }

        statName = getStatName(activity, type);

        // Each pair holds the recent average first and the season per-game value second; a null
        // team yields "-" for both.
        Pair<String, String> team1topBotStatStr = teamTopBotStatStr(team1Stat, type);
        Pair<String, String> team2topBotStatStr = teamTopBotStatStr(team2Stat, type);

        // For roundType 2 the season value goes on top and the recent average below; for any other
        // value the recent average is on top.
        if (roundType == 2) {
            topTeam1Str = team1topBotStatStr.second;
            topTeam2Str = team2topBotStatStr.second;
            botTeam1Str = team1topBotStatStr.first;
            botTeam2Str = team2topBotStatStr.first;
        } else {
            topTeam1Str = team1topBotStatStr.first;
            topTeam2Str = team2topBotStatStr.first;
            botTeam1Str = team1topBotStatStr.second;
            botTeam2Str = team2topBotStatStr.second;
        }

        // Must run after the team fields are assigned, since createComparison reads type,
        // team1Stat and team2Stat rather than taking parameters.
        Pair<Integer, Integer> comparisons = createComparison();

        if (roundType == 2) {
            last5GsOrSeasonStatComparison = comparisons.second.intValue();
            seasonStatComparison = comparisons.first.intValue();
        } else {
            last5GsOrSeasonStatComparison = comparisons.first.intValue();
            seasonStatComparison = comparisons.second.intValue();
        }
    }

    /**
     * Types 1 and 2 use their resource text as is, type 3 upper-cases it, and any other type
     * leaves resName empty so "-" comes back; an exception from the lookup also yields "-", so the
     * constructor never fails here.
     */
    private String getStatName(MatchPreviewActivity activity, int type) {
        try {
            String resName = "";
            if (type == 1)
                resName = activity.getResources().getString(R.string.WO393);
            else if (type == 2)
                resName = activity.getResources().getString(R.string.WO394);
            else if (type == 3)
                resName = activity.getResources().getString(R.string.WO395).toUpperCase();

            if (resName.isEmpty())
                return "-";

            return "- " + resName + " -";

        } catch (Exception e) {
        }

        return "-";
    }

    //Returns "-" for values that can't be parsed.
    private Pair<String, String> teamTopBotStatStr(PreviewFtTeamStat teamStat, int type) {

        if (teamStat == null)
            return new Pair<String, String>("-", "-");
        // The first string formats the recent average directly; the second divides the season
        // total by games played, so 20 goals over 8 games gives 2.5 before the helper formats it.
        if (type == 1) {
            return new Pair<String, String>(UtilFuncs.returnNegativeSignIfFails(teamStat.getRecentAvgGoalsScored()), UtilFuncs.parseIntOrFloatRoundedToNthDigitAndReturnNegativeSignIfDivisionFails(teamStat.getTotalGoalsScored(), teamStat.getGames()));
        } else if (type == 2) {
            return new Pair<String, String>(UtilFuncs.returnNegativeSignIfFails(teamStat.getRecentAvgGoalsAllowed()), UtilFuncs.parseIntOrFloatRoundedToNthDigitAndReturnNegativeSignIfDivisionFails(teamStat.getTotalGoalsAllowed(), teamStat.getGames()));
        } else if (type == 3)
            return new Pair<String, String>(UtilFuncs.returnNegativeSignIfFails(teamStat.getRecentAvgRatings()), UtilFuncs.parseIntOrFloatRoundedToNthDigitAndReturnNegativeSignIfDivisionFails(teamStat.getTotalAvgRatings(), teamStat.getGames()));
        // Types outside 1 to 3 show "-" in both rows.
        return new Pair<String, String>("-", "-");
    }

    /**
     * Returns the recent comparison first and the season comparison second, the same order as
     * teamTopBotStatStr's pair, so the constructor can swap both the same way.
     */
    private Pair<Integer, Integer> createComparison() {

        // Both stay 0 when both teams are null, or when a season division throws.
        int comparison = 0, seasonComparison = 0;

        if (team1Stat != null && team2Stat != null) {
            if (type == 1) { //Goal

                comparison = UtilFuncs.comparisonBetweenTwoValues(team1Stat.getRecentAvgGoalsScored(), team2Stat.getRecentAvgGoalsScored());

                // A null total or games makes intValue throw, which the catch turns into a season
                // comparison of 0; zero games does not throw, because dividing by a float gives
                // infinity or NaN instead.
                try {
                    seasonComparison = UtilFuncs.comparisonBetweenTwoValues(UtilFuncs.getFloatRoundedToFirstDecimalPlace(team1Stat.getTotalGoalsScored().intValue() / (float) team1Stat.getGames().intValue()), UtilFuncs.getFloatRoundedToFirstDecimalPlace(team2Stat.getTotalGoalsScored().intValue() / (float) team2Stat.getGames().intValue()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (type == 2) { // GOALS CONCEDED. FOR GOALS CONCEDED, LESS GOALS IS BETTER (SPECIAL CASE).

                // Negating the helper's result flips which team is favoured, so 0.8 against 1.5
                // conceded gets the opposite sign from what the same numbers give for goals
                // scored.
                comparison = UtilFuncs.comparisonBetweenTwoValues(team1Stat.getRecentAvgGoalsAllowed(), team2Stat.getRecentAvgGoalsAllowed()) * -1;

                try {
                    seasonComparison = UtilFuncs.comparisonBetweenTwoValues(UtilFuncs.getFloatRoundedToFirstDecimalPlace(team1Stat.getTotalGoalsAllowed().intValue() / (float) team1Stat.getGames().intValue()), UtilFuncs.getFloatRoundedToFirstDecimalPlace(team2Stat.getTotalGoalsAllowed().intValue() / (float) team2Stat.getGames().intValue())) * -1;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else { // RATINGS.

                // Any type other than 1 or 2 reaches this branch; both recent ratings pass through
                // the second-decimal rounding helper before being compared.
                comparison = UtilFuncs.comparisonBetweenTwoValues(UtilFuncs.getFloatRoundedToSecondDecimalPlace(team1Stat.getRecentAvgRatings()), UtilFuncs.getFloatRoundedToSecondDecimalPlace(team2Stat.getRecentAvgRatings()));

                Float seasonTeam1AvgRating = null;
                // Unlike the goal branches, this average is guarded explicitly: a missing total,
                // missing games or zero games leaves it null instead of throwing, and the null
                // goes to the rounding helper as it is.
                if (team1Stat.getTotalAvgRatings() != null && team1Stat.getGames() != null && team1Stat.getGames().intValue() != 0)
                    seasonTeam1AvgRating = Float.valueOf(team1Stat.getTotalAvgRatings().floatValue() / team1Stat.getGames().intValue());
                Float seasonTeam2AvgRating = null;
                if (team2Stat.getTotalAvgRatings() != null && team2Stat.getGames() != null && team2Stat.getGames().intValue() != 0)
                    seasonTeam2AvgRating = Float.valueOf(team2Stat.getTotalAvgRatings().floatValue() / team2Stat.getGames().intValue());

                seasonComparison = UtilFuncs.comparisonBetweenTwoValues(UtilFuncs.getFloatRoundedToSecondDecimalPlace(seasonTeam1AvgRating), UtilFuncs.getFloatRoundedToSecondDecimalPlace(seasonTeam2AvgRating));
            }
        } else if (team1Stat != null && team2Stat == null) {
            comparison = -1;
            seasonComparison = -1;
        } else if (team1Stat == null && team2Stat != null) {
            comparison = 1;
            seasonComparison = 1;
        }

        return new Pair<Integer, Integer>(comparison, seasonComparison);
    }

    public PreviewFtTeamStat getTeam1Stat() {
        return team1Stat;
    }

    public PreviewFtTeamStat getTeam2Stat() {
        return team2Stat;
    }

    public int getType() {
        return type;
    }

    public int getRoundType() {
        return roundType;
    }

    public String getTopStatDesc() {
        return topStatDesc;
    }

    public String getBotStatDesc() {
        return botStatDesc;
    }

    public String getStatName() {
        return statName;
    }

    public String getTopTeam1Str() {
        return topTeam1Str;
    }

    public String getTopTeam2Str() {
        return topTeam2Str;
    }

    public String getBotTeam1Str() {
        return botTeam1Str;
    }

    public String getBotTeam2Str() {
        return botTeam2Str;
    }

    /**
     * Comparison for the top row, whichever statistic roundType placed there.
     */
    public int getLast5GsOrSeasonStatComparison() {
        return last5GsOrSeasonStatComparison;
    }

    public int getSeasonStatComparison() {
        return seasonStatComparison;
    }
}
