/*
 * Carries one fold or unfold request for a schedule row. It holds the local date string, fragment
 * id, league id, adapter position and the fold flag, all set only in the constructor and then read
 * through getters.
 */
package co.normetec.swips.main.scores;

public class FoldEvent {

    String localYYMMDD;
    int fragmentId;
    int leagueId;
    int position;
    boolean fold;

    public FoldEvent(String localYYMMDD, int fragmentId, int leagueId, int position, boolean fold) {
        this.localYYMMDD = localYYMMDD;
        this.fragmentId = fragmentId;
        this.leagueId = leagueId;
        this.position = position;
        this.fold = fold;
    }

    public int getFragmentId() {
        return fragmentId;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public String getLocalYYMMDD() {
        return localYYMMDD;
    }

    public int getPosition() {
        return position;
    }

    public boolean isFold() {
        return fold;
    }
}
