/*
 * Carries the team id of a pressed poll button.
 */
package co.normetec.swips.details.common.discussionboard;

public class PollButtonPressedEvent {
    int teamId;

    public PollButtonPressedEvent(int teamId) {
        this.teamId = teamId;
    }

    public int getTeamId() {
        return teamId;
    }

}
