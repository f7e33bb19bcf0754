package co.normetec.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import co.normetec.data.DataGraph.Seen;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.MatchInfoAllAndMatch;
import co.normetec.domain.entities.timeVariant.PlayerStat;
import co.normetec.domain.entities.timeVariant.matchBaseballRelated.MatchBaseball;
import co.normetec.domain.entities.timeVariant.matchBaseballRelated.RawMatchDetailsBaseball;
import co.normetec.domain.entities.timeVariant.matchBasketballRelated.MatchBasketball;
import co.normetec.domain.entities.timeVariant.matchBasketballRelated.MatchDetailsBasketball;
import co.normetec.domain.entities.timeVariant.matchCommon.Feed2Element;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentStandings;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchDetails;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchFootball;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.RawMatchStatFootball;
import co.normetec.domain.interactors.GetMatchBaseballUseCase;
import co.normetec.domain.interactors.GetMatchBasketballUseCase;
import co.normetec.domain.interactors.GetMatchFootballUseCase;
import co.normetec.domain.interactors.GetMatchInfoAndMatchUseCase;
import co.normetec.domain.interactors.feedNewUseCase.GetFeed2ElementsListUseCase;
import co.normetec.domain.presenters.Feed2Presenter;
import co.normetec.domain.presenters.MatchBaseballPresenter;
import co.normetec.domain.presenters.MatchBasketballPresenter;
import co.normetec.domain.presenters.MatchFootballPresenter;
import co.normetec.domain.presenters.MatchInfoAndMatchPresenter;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.utils.DateUtilFuncs;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The match centre of each sport (one path, v1/match/all, read into three shapes) and the player
 * stat lines of the feed, which DAO works out by sport.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MatchTest {

    private final DataGraph g = new DataGraph();

    @Test
    public void footballMatchCentreHasScoreEventsAndStats() {
        MatchFootballPresenter presenter = new MatchFootballPresenter(new GetMatchFootballUseCase(g.session, g.subscribeOn, g.observeOn));
        Seen<MatchFootball> seen = new Seen<>();
        presenter.attachView(seen);
        // As DetailedActivity asks: match id, user agent, key, locale, sport, league, platform, platform id.
        presenter.showMatchFootballById(500001, DataGraph.USER_AGENT, "7", DataGraph.LOCALE, 1, 47, "0", "0");

        MatchFootball match = seen.last();
        assertEquals("Northbridge United", match.getMatch().getHome_team_name());
        assertEquals(1, match.getMatch().getTotal_team1_score());
        assertEquals(1, match.getMatch().getTotal_team2_score());
        // The events come newest first: the first goal is the last of them.
        MatchDetails firstGoal = match.getDetails().get(match.getDetails().size() - 1);
        assertEquals(7, firstGoal.getIncident_type());
        assertEquals(10, firstGoal.getElapsed());
        assertEquals("Felix Ricci", firstGoal.getPlayer_name());
        RawMatchStatFootball homePossession = match.getStats().get(0);
        assertEquals("possession", homePossession.getCode());
        assertEquals(36, homePossession.getValue());
    }

    @Test
    public void matchInfoTabCarriesBothTeamsEmblems() {
        InfoTest.updateInfo(g);
        MatchInfoAndMatchPresenter presenter = new MatchInfoAndMatchPresenter(new GetMatchInfoAndMatchUseCase(g.session, g.subscribeOn, g.observeOn));
        Seen<MatchInfoAllAndMatch> seen = new Seen<>();
        presenter.attachView(seen);
        // As DetailedActivity asks for the info tab: user agent, key, locale, match, league category, sport.
        presenter.showMatchInfoById(DataGraph.USER_AGENT, "7", DataGraph.LOCALE, 500001, 11, 1);

        Match match = seen.last().getMatch();
        assertTrue(match.getHome_team_emblem_location(), match.getHome_team_emblem_location().endsWith("/te2/1001.png"));
        assertTrue(match.getAway_team_emblem_location(), match.getAway_team_emblem_location().endsWith("/te2/1002.png"));
    }

    @Test
    public void basketballAndBaseballMatchCentresReadTheirOwnShapes() {
        MatchBasketballPresenter basketball = new MatchBasketballPresenter(new GetMatchBasketballUseCase(g.session, g.subscribeOn, g.observeOn));
        Seen<MatchBasketball> hoops = new Seen<>();
        basketball.attachView(hoops);
        basketball.showMatchBasketballById(500049, DataGraph.USER_AGENT, "7", DataGraph.LOCALE, 23, 132, "0", "0");
        MatchBaseballPresenter baseball = new MatchBaseballPresenter(new GetMatchBaseballUseCase(g.session, g.subscribeOn, g.observeOn));
        Seen<MatchBaseball> diamond = new Seen<>();
        baseball.attachView(diamond);
        baseball.showMatchBaseballById(500081, DataGraph.USER_AGENT, "7", DataGraph.LOCALE, 26, 225, "0", "0");

        assertEquals(96, hoops.last().getMatch().getTotal_team1_score());
        assertEquals(94, hoops.last().getMatch().getTotal_team2_score());
        MatchDetailsBasketball firstQuarter = hoops.last().getDetails().get(0);
        assertEquals(1013, firstQuarter.getTeam());
        assertEquals(18, firstQuarter.getValue());
        assertEquals("932,22,0,8,7,10,15,2,3,4,7,2,2,4,5", hoops.last().getStats().get(0).getValue());

        assertEquals(5, diamond.last().getMatch().getTotal_team1_score());
        assertEquals(9, diamond.last().getMatch().getTotal_team2_score());
        int hits = 0;
        for (RawMatchDetailsBaseball line : diamond.last().getDetails()) {
            if (line.getTeam() == 1022 && line.getData_type() == 311) {
                hits = line.getValue();
            }
        }
        assertEquals(13, hits);
    }

    @Test
    public void playerStatLinesOfTheFeedAreWorkedOutBySport() {
        InfoTest.updateInfo(g);
        Feed2Presenter presenter = new Feed2Presenter(new GetFeed2ElementsListUseCase(g.feed, g.subscribeOn, g.observeOn));
        // Following a footballer, a basketball player and a baseball batter.
        String players = DomainUtils.buildStringIds(null, null, new int[]{20010, 20169, 20218});
        Map<Integer, PlayerStat> byMatch = new HashMap<>();
        for (Feed2Element element : presenter.showFeed2ElementsObservable(players, DataGraph.USER_AGENT, "7", DataGraph.LOCALE, true,
                DomainUtils.getUTCTimeStringFromDate(new Date()), DateUtilFuncs.getTimeZone(), 0, "202001", false, false).blockingFirst().getFeeds()) {
            if (element.getStat() != null) {
                byMatch.put(element.getStat().getMatch(), element.getStat());
            }
        }

        // Football: incidents 14 (card, 47') and 7 (goal, 67') of a full match.
        PlayerStat football = byMatch.get(500005);
        assertEquals(1, football.getGoals());
        assertEquals(90, football.getPlayedMin());
        // Basketball: seconds on court 1284, points 18, rebounds 3 + 4, assists 4.
        PlayerStat basketball = byMatch.get(500055);
        assertEquals(21, basketball.getPlayedMin());
        assertEquals(18, basketball.getPoints());
        assertEquals(7, basketball.getRebounds());
        assertEquals(4, basketball.getAssists());
        // Baseball: at bats 3, runs 1, hits 3, RBIs 2, and no pitching decision.
        PlayerStat baseball = byMatch.get(500085);
        assertEquals(3, baseball.getAtBats());
        assertEquals(1, baseball.getRuns());
        assertEquals(3, baseball.getHits());
        assertEquals(2, baseball.getRbis());
        assertEquals("-", baseball.getStatus());
    }

    @Test
    public void aFinishedBaseballMatchWithItsPitchersOfRecordIsSerialized() throws Exception {
        MatchBaseballPresenter presenter = new MatchBaseballPresenter(new GetMatchBaseballUseCase(g.session, g.subscribeOn, g.observeOn));
        Seen<MatchBaseball> seen = new Seen<>();
        presenter.attachView(seen);
        presenter.showMatchBaseballById(500081, DataGraph.USER_AGENT, "7", DataGraph.LOCALE, 26, 225, "0", "0");

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(seen.last());
        MatchBaseball read = (MatchBaseball) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // The winning and the losing pitcher.
        assertEquals(2, read.getCurrent().size());
        assertEquals(seen.last().getCurrent().get(0).getPlayerName(), read.getCurrent().get(0).getPlayerName());
    }

    @Test
    public void aKboWildCardSeriesWonTwiceByTeam1GoesToTeam1() {
        // Two finished 1/8 games of the KBO (league 9442), both won 5-2 by team 1021.
        List<TournamentStandings> games = new ArrayList<>();
        for (int game = 1; game <= 2; game++) {
            TournamentStandings row = new TournamentStandings();
            row.setTeam1(1021);
            row.setTeam2(1022);
            row.setTeam1_score(5);
            row.setTeam2_score(2);
            row.setRound("1/8");
            row.setBest_of_num(String.valueOf(game));
            row.setStatus_type("finished");
            row.setLeagueCategory(61);
            games.add(row);
        }
        assertEquals(1021, Utils.convertFromTournamentStandingsListToTournamnetRoundStandingsList(games, 61, 9442)
                .get(0).getTournamentVsStandingsList().get(0).getWinningTeam());
    }
}
