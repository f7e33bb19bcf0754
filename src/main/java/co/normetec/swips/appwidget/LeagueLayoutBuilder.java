/*
 * Builds a SwipsWidgetFixtures that holds only a league id, league name, start date and match id,
 * plus the layout type fixed at construction, by using the short five-argument constructor.
 */
package co.normetec.swips.appwidget;

public class LeagueLayoutBuilder {

    private int matchId = 0;
    private int leagueId = 0;
    private int layoutType = 0;

    private String startDate = "";
    private String leagueName = "";


    LeagueLayoutBuilder(int layoutType){
        this.layoutType = layoutType;
    }

    LeagueLayoutBuilder setLeagueId(int leagueId) {
        this.leagueId = leagueId;
        return this;
    }

    LeagueLayoutBuilder setStartDate(String startDate) {
        this.startDate = startDate;
        return this;
    }

    LeagueLayoutBuilder setLeagueName(String leagueName) {
        this.leagueName = leagueName;
        return this;
    }

    LeagueLayoutBuilder setMatchId(int matchId) {
        this.matchId = matchId;
        return this;
    }

    /**
     * Every team, score and timing field of the result keeps its 0 or empty default, because this
     * constructor sets none of them.
     */
    SwipsWidgetFixtures build() {
        return new SwipsWidgetFixtures(leagueId, layoutType, startDate, leagueName, matchId);
    }

}
