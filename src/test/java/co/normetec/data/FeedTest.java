/*
 * Checks the main screen's lists against presenters built on the feed repository. Before each test
 * the info catalogue is stored in Realm by InfoTest.updateInfo, which is where the expected names
 * come from. The feed is read by blocking on the presenter's observable, while the fixtures, news
 * and videos arrive through a Seen. The assertions cover league, order, local-day grouping, live
 * matches and the names shown on each item.
 */
package co.normetec.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import co.normetec.data.DataGraph.Seen;
import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.Feed2;
import co.normetec.domain.entities.timeVariant.matchCommon.Feed2Element;
import co.normetec.domain.entities.timeVariant.matchCommon.FeedNew;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.NewsList;
import co.normetec.domain.entities.timeVariant.matchCommon.VideoList;
import co.normetec.domain.interactors.feedNewUseCase.GetFeed2ElementsListUseCase;
import co.normetec.domain.interactors.feedNewUseCase.GetMatchesByIdUseCase;
import co.normetec.domain.interactors.feedNewUseCase.GetNewsListUseCase;
import co.normetec.domain.interactors.feedNewUseCase.GetVideoListUseCase;
import co.normetec.domain.presenters.Feed2Presenter;
import co.normetec.domain.presenters.MatchesByIdPresenter;
import co.normetec.domain.presenters.NewsListPresenter;
import co.normetec.domain.presenters.VideoListPresenter;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.utils.DateUtilFuncs;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The main screen's lists for a user who follows league 47 and team 1001: the feed, the fixtures
 * of a date, news and videos. Team and entity names come from the info DB in Realm.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedTest {

    private final DataGraph g = new DataGraph();
    /** The ids as MainActivity builds them for the favourites pages. */
    private final String follows = DomainUtils.buildStringIds(new int[]{47}, new int[]{1001}, null);
    /**
     * Taken once when the instance is made, so every call in one test uses the same moment.
     */
    private final String now = DomainUtils.getUTCTimeStringFromDate(new Date());

    @Before
    public void loadInfoDb() {
        InfoTest.updateInfo(g);
    }

    @Test
    public void feedListsTheFollowedLeaguesMatchesNewestFirstWithNames() {
        Feed2Presenter presenter = new Feed2Presenter(new GetFeed2ElementsListUseCase(g.feed, g.subscribeOn, g.observeOn));
        // As FeedViewModel.fetchData asks for the first page, with the app's default item filter.
        Feed2 feed = presenter.showFeed2ElementsObservable(follows, DataGraph.USER_AGENT, "7", DataGraph.LOCALE, true,
                now, DateUtilFuncs.getTimeZone(), 0, "202001", false, false).blockingFirst();

        List<Match> matches = new ArrayList<>();
        for (Feed2Element element : feed.getFeeds()) {
            // Only elements of type "fixture" count. Every other feed element is skipped.
            if (element.getType().equals("fixture")) {
                matches.add(element.getMatch());
            }
        }
        // The first fixture must be the live one. If the feed has no fixtures, get(0) throws.
        Match live = matches.get(0);
        assertEquals("inprogress", live.getStatus_type());
        assertEquals("Kingsport City", live.getHome_team_name());
        assertEquals("Northbridge United", live.getAway_team_name());
        // Starts at index 1, so the live match is left out of the league and order checks. Each
        // start date must not come after the one before it when the strings are compared.
        for (int i = 1; i < matches.size(); i++) {
            assertEquals(47, matches.get(i).getLeague());
            assertTrue(matches.get(i).getStartdate().compareTo(matches.get(i - 1).getStartdate()) <= 0);
        }
        // Nine fixture elements in all, including the live one.
        assertEquals(9, matches.size());
    }

    @Test
    public void fixturesOfADateAreGroupedByDayWithNames() {
        MatchesByIdPresenter presenter = new MatchesByIdPresenter(new GetMatchesByIdUseCase(g.feed, g.subscribeOn, g.observeOn));
        Seen<FeedNew> seen = new Seen<>();
        presenter.attachView(seen);
        // As MainActivity.downloadScores refreshes the favourites page (index 0) on today's date.
        presenter.showMatchesById(follows, "", DataGraph.USER_AGENT, "7", DataGraph.LOCALE, false,
                DomainUtils.getStartAndEndLocalTimeInUTC2()[1], DateUtilFuncs.getTimeZone(), 0, "", -2, -2, true, 0, true, false, 0);

        // Starts empty so that the first day's check passes. Days must then strictly increase, so
        // no day appears twice.
        String previousDay = "";
        Match live = null;
        for (VaryingInfo item : seen.last().getProcessedFixturesForFirstCall()) {
            // Only LeagueMatch groups hold days and matches. Any other entry is skipped.
            if (!(item instanceof LeagueMatch)) {
                continue;
            }
            LeagueMatch day = (LeagueMatch) item;
            assertTrue(day.getDt().compareTo(previousDay) > 0);
            previousDay = day.getDt();
            for (Match match : day.getMatches()) {
                assertEquals(47, match.getLeague());
                // Days are the device's local days, as the stand-in groups them by X-Time-Zone.
                assertEquals(DomainUtils.getLocalTimeStringFromUTCTimeString(day.getDt()).substring(0, 10),
                        DomainUtils.getLocalTimeStringFromUTCTimeString(match.getStartdate()).substring(0, 10));
                if ("inprogress".equals(match.getStatus_type())) {
                    live = match;
                }
            }
        }
        // live stays null if no match was in progress, and then this line throws a
        // NullPointerException.
        assertEquals("Kingsport City", live.getHome_team_name());
        assertEquals("Northbridge United", live.getAway_team_name());
    }

    @Test
    public void leagueScheduleShowsItsLiveMatchInAnOngoingGroupAtToday() {
        MatchesByIdPresenter presenter = new MatchesByIdPresenter(new GetMatchesByIdUseCase(g.feed, g.subscribeOn, g.observeOn));
        Seen<FeedNew> seen = new Seen<>();
        presenter.attachView(seen);
        // As DetailedActivity.downloadScores opens the schedule of league 47 (info type 0) on today.
        presenter.showMatchesById("47", "", DataGraph.USER_AGENT, "7", DataGraph.LOCALE, false,
                DomainUtils.getStartAndEndLocalTimeInUTC2()[0], DateUtilFuncs.getTimeZone(), 0, "", -2, 0, true, 0, false, false, 0);

        FeedNew feed = seen.last();
        // The entry right after the past entries must be the ongoing group. Otherwise the cast or
        // the next assertions fail.
        LeagueMatch ongoing = (LeagueMatch) feed.getProcessedFixturesForFirstCall().get(feed.getNumPastElements());
        assertEquals("Ongoing", ongoing.getLocalDt());
        assertEquals("Kingsport City", ongoing.getMatches().get(0).getHome_team_name());
    }

    @Test
    public void newsAndVideosOfTheFollowsCarryTheFollowedNames() {
        NewsListPresenter news = new NewsListPresenter(new GetNewsListUseCase(g.feed, g.subscribeOn, g.observeOn));
        Seen<NewsList> newsSeen = new Seen<>();
        news.attachView(newsSeen);
        news.getNewsList(follows, DataGraph.USER_AGENT, "7", DataGraph.LOCALE, false, -2, now, DateUtilFuncs.getTimeZone(), 0, 0, 0, -2, "0", "0");
        VideoListPresenter videos = new VideoListPresenter(new GetVideoListUseCase(g.feed, g.subscribeOn, g.observeOn));
        Seen<VideoList> videoSeen = new Seen<>();
        videos.attachView(videoSeen);
        videos.getVideoList(follows, "", DataGraph.USER_AGENT, "7", DataGraph.LOCALE, false, -2, now, DateUtilFuncs.getTimeZone(), 0, 0, 0, -2, "0", "0");

        // The first news and video items are checked for both their title and the name of the
        // followed entity the card shows.
        assertEquals(4, newsSeen.last().getNews().size());
        assertEquals("Northbridge United wins late thriller", newsSeen.last().getNews().get(0).getTitle());
        // The news is about league 47, team 1001 and player 20013: the card names the player.
        assertEquals("Walker", newsSeen.last().getNews().get(0).getFirstFollowingName());
        assertEquals(4, videoSeen.last().getVods().size());
        assertEquals("Premier Division: Press conference", videoSeen.last().getVods().get(0).getTitle());
        assertEquals("Premier Division", videoSeen.last().getVods().get(0).getFirstFollowingName());
    }
}
