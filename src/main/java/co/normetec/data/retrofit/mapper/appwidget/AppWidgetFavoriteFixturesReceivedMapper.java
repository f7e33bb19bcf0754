/*
 * Copies favourite-fixture data received from the web into app-widget domain objects, field by
 * field with no conversion or defaults. The list overload walks the following entries in order and
 * runs each through the single-fixture overload, so both share the same copying rules. Inputs are
 * dereferenced without null checks.
 */
package co.normetec.data.retrofit.mapper.appwidget;

import co.normetec.data.retrofit.model.appwidget.AppWidgetFavoriteFixturesListReceivedWeb;
import co.normetec.data.retrofit.model.appwidget.AppWidgetFavoriteFixturesReceivedWeb;
import co.normetec.domain.entities.timeVariant.matchCommon.AppWidgetFavoriteFixtures;
import co.normetec.domain.entities.timeVariant.matchCommon.AppWidgetFavoriteFixturesList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Carries no scope annotation, so Dagger may create a new instance for each injection; the mapper
 * holds no state, so sharing does not matter.
 */
public class AppWidgetFavoriteFixturesReceivedMapper {

    @Inject
    AppWidgetFavoriteFixturesReceivedMapper() {
    }


    /**
     * receivedFixtures must be non-null; each getter's value is passed straight to the matching
     * setter, so nulls reach the domain object unchanged.
     */
    public AppWidgetFavoriteFixtures transform(AppWidgetFavoriteFixturesReceivedWeb receivedFixtures) {
        AppWidgetFavoriteFixtures fixtures = new AppWidgetFavoriteFixtures();
        fixtures.setId(receivedFixtures.getId());
        fixtures.setTeam1(receivedFixtures.getTeam1());
        fixtures.setTeam1Name(receivedFixtures.getTeam1Name());
        fixtures.setTeam1Score(receivedFixtures.getTeam1Score());
        fixtures.setTeam1ScoreExtra(receivedFixtures.getTeam1ScoreExtra());
        fixtures.setTeam1ScoreSo(receivedFixtures.getTeam1ScoreSo());
        fixtures.setTeam2(receivedFixtures.getTeam2());
        fixtures.setTeam2Name(receivedFixtures.getTeam2Name());
        fixtures.setTeam2Score(receivedFixtures.getTeam2Score());
        fixtures.setTeam2ScoreExtra(receivedFixtures.getTeam2ScoreExtra());
        fixtures.setTeam2ScoreSo(receivedFixtures.getTeam2ScoreSo());
        fixtures.setLeague(receivedFixtures.getLeague());
        fixtures.setLeagueName(receivedFixtures.getLeagueName());
        fixtures.setCategory(receivedFixtures.getCategory());
        fixtures.setStartdate(receivedFixtures.getStartdate());
        fixtures.setGamestarted(receivedFixtures.getGamestarted());
        fixtures.setGameended(receivedFixtures.getGameended());
        fixtures.setElapsedtime(receivedFixtures.getElapsedtime());
        fixtures.setElapsed(receivedFixtures.getElapsed());
        fixtures.setElapsedPlus(receivedFixtures.getElapsedPlus());
        fixtures.setStatus(receivedFixtures.getStatus());
        fixtures.setStatusType(receivedFixtures.getStatusType());
        fixtures.setExstarted(receivedFixtures.getExstarted());
        fixtures.setEx2ended(receivedFixtures.getEx2ended());
        fixtures.setFirsthalfended(receivedFixtures.getFirsthalfended());
        fixtures.setSecondhalfstarted(receivedFixtures.getSecondhalfstarted());
        fixtures.setSecondhalfended(receivedFixtures.getSecondhalfended());
        fixtures.setTimeDiff(receivedFixtures.getTimeDiff());
        return fixtures;
    }


    /**
     * The wrapper, its getFollowing() list and every element of that list must be non-null, since
     * each is dereferenced. Output order matches input order, and an empty following list gives an
     * empty result.
     */
    public AppWidgetFavoriteFixturesList transform(AppWidgetFavoriteFixturesListReceivedWeb receivedFixturesList) {
        AppWidgetFavoriteFixturesList list = new AppWidgetFavoriteFixturesList();
        List<AppWidgetFavoriteFixtures> fixturesList = new ArrayList<>();
        for (AppWidgetFavoriteFixturesReceivedWeb fixtures :
                receivedFixturesList.getFollowing()) {
            fixturesList.add(transform(fixtures));
        }
        // The result always gets a newly built list, never the received one.
        list.setFollowing(fixturesList);
        return list;
    }




}
