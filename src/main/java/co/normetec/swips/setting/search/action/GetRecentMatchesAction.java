/*
 * Carries a position index and a team id as a search action; both are set once in the constructor
 * and only read through getters.
 */
package co.normetec.swips.setting.search.action;

public class GetRecentMatchesAction extends SearchAction {
    int indexInAdpt;
    int teamId;

    public GetRecentMatchesAction(int indexInAdpt, int teamId) {
        this.indexInAdpt = indexInAdpt;
        this.teamId = teamId;
    }

    public int getIndexInAdpt() {
        return indexInAdpt;
    }

    public int getTeamId() {
        return teamId;
    }
}
