/*
 * Builds a ScoresFragment and sets its activity type and both indices before returning it, so
 * callers get a configured fragment.
 */
package co.normetec.swips.main.scores;

public class ScoresFragFactory {
    public static ScoresFragment getScoresFrag(int activityType, int postitionFromActivityFrag, int fragmentPosition){
        ScoresFragment scoresFragment = new ScoresFragment();
        scoresFragment.setActivityType(activityType);
        scoresFragment.setSpinnerAndFragmentIndices(postitionFromActivityFrag, fragmentPosition);
    return scoresFragment;
    }
}
