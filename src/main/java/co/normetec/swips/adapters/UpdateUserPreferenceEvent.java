/*
 * Immutable holder of six int values describing a preference change for a view id. The public
 * final fields are set once in the constructor and can be read either directly or through the
 * matching getters.
 */
package co.normetec.swips.adapters;

public class UpdateUserPreferenceEvent {

    public final int viewId;
    public final int infoType;
    public final int notificationLevel;
    public final int sportType;
    /**
     * Stored as an int, not a boolean, so it holds whatever value the caller passes in.
     */
    public final int isPitcher;
    public final int leagueCategory;

    public UpdateUserPreferenceEvent(int viewId, int infoType, int notificationLevel, int sportType, int isPitcher, int leagueCategory){
        this.viewId = viewId;
        this.infoType = infoType;
        this.notificationLevel = notificationLevel;
        this.sportType = sportType;
        this.isPitcher = isPitcher;
        this.leagueCategory = leagueCategory;
    }

    public int getViewId() {
        return viewId;
    }

    public int getInfoType() {
        return infoType;
    }

    public int getNotificationLevel() {
        return notificationLevel;
    }

    public int getSportType() {
        return sportType;
    }

    public int getIsPitcher() {
        return isPitcher;
    }

    public int getLeagueCategory() {
        return leagueCategory;
    }
}
