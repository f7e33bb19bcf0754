/*
 * Opens a finished football, basketball and baseball match, plus live and upcoming matches, and
 * checks each tab's text, the tab labels in the header and the score line. Each test builds a page
 * with match(...) from a match id, its state and two teams with their scores, then reads tabs by
 * index. Tab order differs by sport, so one index means different tabs: index 2 holds the line-ups
 * for football, the team stats for basketball and the line score for baseball. The splash runs
 * before every test, and the mixed test finishes each page before opening the next.
 */
package co.normetec.swips.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** C1: the match centre of a football, a basketball and a baseball match, tab by tab. */
public class MatchCentreTest extends DetailsTest {

    @Before
    public void start() {
        // Runs before each test, so every match page here opens after the splash.
        runSplash();
    }

    @Test
    public void finishedFootballMatchShowsEachOfItsEightTabs() {
        // A finished 2–2 football match; the header asserted below lists eight tab labels, and
        // indexes 0 to 7 follow that order.
        DetailedActivity page = open(match(500005, 1, 47, 11, "finished", 1001, "Northbridge United", "2", 1004, "Eastvale Rovers", "2"));

        // Entered from a score card with page 102: the match events tab.
        assertEquals(3, page.detailedActivityViewPager.getCurrentItem());
        // Index 3 matches the current item asserted above. The long block is matched whole, so the
        // order of minutes and names is checked, not just their presence.
        String events = tabShowing(page, 3, "Match ended");
        // Newest first: half-time between 47' and 40', each substitution's names paired (in, then out).
        assertTrue(events, events.contains("Match ended\n72'\nNico Palmer\n70'\nDiego Barker\nTomas Pike\n67'\nOliver Ward\n59'\nAdam Cruz\nNico Palmer\n"
                + "47'\nOliver Ward\nHalf-time\n40'\nNico Palmer\n31'\nNoah Lowe\nAssists : James Laurent\n13'\nSamuel Fischer\nMatch started\n"));
        // until polls because the header fills in after the page opens. (?s) lets .* cross
        // newlines, and the order required is first team, its score, FT, second score, second
        // team.
        until("the header", () -> header(page).matches("(?s).*Northbridge United\n2\nFT\n2\n.*Eastvale Rovers.*"));
        // Review and the league name come before the tab labels, which run in the index order used
        // below: Cheer 0 through Videos 7.
        assertTrue(header(page).contains("Review\nPremier Division\nCheer\nInfo\nLineups\nMatch events\nCommentary\nStats\nTable\nVideos"));

        assertTrue(tabShowing(page, 0, "Vote!").contains("No comments yet. Be the first!"));
        String info = tabShowing(page, 1, "Stadium");
        assertTrue(info, info.contains("Northbridge Park") && info.contains("Tomas Serra") && info.contains("Recent results"));
        String lineups = tabShowing(page, 2, "Substitutes");
        assertTrue(lineups, lineups.contains("1 Moreno") && lineups.contains("9 Ward"));
        // Index 4 is the commentary tab; its text must contain both Noah Lowe and 67'.
        assertTrue(tabShowing(page, 4, "Noah Lowe").contains("67'"));
        String stats = tabShowing(page, 5, "Possession");
        // One yellow card for each side.
        assertTrue(stats, stats.contains("Yellow cards\n1\n1"));
        String table = tabShowing(page, 6, "Kingsport City");
        assertTrue(table, table.contains("Northbridge United"));
        tabShowing(page, 7, "Highlights: Northbridge United vs Eastvale Rovers");
    }

    @Test
    public void finishedBasketballMatchShowsQuartersTeamAndBoxScores() {
        // The header below shows six labels, so basketball tabs run from index 0 to 5.
        DetailedActivity page = open(match(500051, 23, 132, 51, "finished", 1013, "Lakeside Comets", "88", 1015, "Bay Mariners", "100"));

        String facts = tabShowing(page, 2, "Team stats");
        assertTrue(header(page), header(page).contains("Cheer\nInfo\nMatch events\nStats\nStandings\nVideos"));
        // Unlike the football header, Bay Mariners, the team passed second, is shown first with
        // 100, then FT, then 88 for Lakeside Comets.
        until("the header", () -> header(page).matches("(?s).*Bay Mariners\n100\nFT\n88\n.*Lakeside Comets.*"));
        // Quarter scores then the total: 22+23+34+21 = 100 and 23+19+18+28 = 88. The FG shares
        // below round to one decimal: 43/76 = 0.5658 gives 56.6%, and 37/64 = 0.5781 gives 57.8%.
        assertTrue(facts, facts.contains("Mariners\n22\n23\n34\n21\n100\nComets\n23\n19\n18\n28\n88"));
        // Team lines are the players' box scores summed: 43 of 76 field goals.
        assertTrue(facts, facts.contains("FG\n43/76 (56.6%)\n37/64 (57.8%)"));
        String box = tabShowing(page, 3, "MIN");
        // Box-score names appear as surname, comma, initial.
        assertTrue(box, box.contains("Barker, G") && box.contains("Serra, C"));
        assertTrue(tabShowing(page, 1, "Stadium").contains("Lakeside Park"));
        // Index 4, the standings, must contain both Titans and 0.750.
        assertTrue(tabShowing(page, 4, "Titans").contains("0.750"));
        tabShowing(page, 5, "Highlights: Lakeside Comets vs Bay Mariners");
    }

    @Test
    public void finishedBaseballMatchShowsLineScoreBoxScoreAndInjuries() {
        // The header below adds Injuries as a seventh label, so baseball reaches index 6.
        DetailedActivity page = open(match(500088, 26, 225, 61, "finished", 1024, "Summit Bears", "8", 1023, "Prairie Stallions", "4"));

        // Waits for the line score by its R header followed by a newline, which keeps an R inside
        // a word from matching.
        String facts = tabShowing(page, 2, "R\n");
        assertTrue(header(page), header(page).contains("Cheer\nInfo\nMatch events\nStats\nStandings\nVideos\nInjuries"));
        // Runs by inning, the unplayed bottom of the ninth as X, then R, H and E.
        assertTrue(facts, facts.contains("9\n2\nX\nR\n4\n8\nH\n6\n10\nE\n1\n1"));
        String box = tabShowing(page, 3, "BATTERS");
        assertTrue(box, box.contains("1\nNavarro") && box.contains("PITCHERS"));
        // IP 7.0 and NP 96 sit next to each other in one pitcher's line.
        assertTrue(box, box.contains("IP\nNP") && box.contains("7.0\n96"));
        assertTrue(tabShowing(page, 4, "Stallions").contains("0.250"));
        tabShowing(page, 5, "Highlights: Summit Bears vs Prairie Stallions");
        String injuries = tabShowing(page, 6, "Leo Marsh");
        // Name, DL-10 and 1B must appear in that order, one per line.
        assertTrue(injuries, injuries.contains("Leo Marsh\nDL-10\n1B"));
    }

    @Test
    public void liveAndUpcomingMatchesShowTheirState() {
        // A live 0–0 football match. The header regex accepts any one line between two
        // single-digit scores, so a minute or half-time both pass.
        DetailedActivity live = open(match(500009, 1, 47, 11, "inprogress", 1003, "Kingsport City", "0", 1001, "Northbridge United", "0"));
        String events = tabShowing(live, 3, "Match started");
        assertTrue(events, events.contains("Cheer for your team while the match is on!"));
        // The score with the minute (or half-time) between, never full time.
        until("the header", () -> header(live).matches("(?s).*Kingsport City\n\\d\n[^\n]+\n\\d\n.*"));
        // FT must be absent from the whole header, not only from the score line.
        assertFalse(header(live).contains("FT"));
        tabShowing(live, 2, "Northbridge United");
        live.finish();

        // A match that has not started is passed "-" for both scores.
        DetailedActivity upcoming = open(match(500010, 1, 47, 11, "notstarted", 1004, "Eastvale Rovers", "-", 1002, "Riverside Athletic", "-"));
        // Page 100 opens the info tab.
        assertEquals(1, upcoming.detailedActivityViewPager.getCurrentItem());
        assertTrue(header(upcoming).contains("Preview"));
        // Indexes 2, 3 and 5 (line-ups, events and stats) each show their placeholder before
        // kick-off.
        tabShowing(upcoming, 2, "Lineups will be announced before the match.");
        tabShowing(upcoming, 3, "The match has not started yet.");
        tabShowing(upcoming, 5, "The match has not started yet.");
        upcoming.finish();

        DetailedActivity liveBasketball = open(match(500057, 23, 132, 51, "inprogress", 1015, "Bay Mariners", "0", 1013, "Lakeside Comets", "0"));
        // The quarter and the clock (or half-time) between the scores.
        until("the live score", () -> header(liveBasketball).matches("(?s).*Lakeside Comets\n\\d+\n\\dQ\n[^\n]+\n\\d+\nHome.*")
                || header(liveBasketball).matches("(?s).*Lakeside Comets\n\\d+\nHT\n\\d+\nHome.*"));
        // Either the quarter with the clock or HT sits between the scores, and both patterns need
        // Home right after the second score.
        assertFalse(header(liveBasketball).contains("FT"));
        liveBasketball.finish();

        DetailedActivity liveBaseball = open(match(500089, 26, 225, 61, "inprogress", 1023, "Prairie Stallions", "0", 1021, "Capital Pioneers", "0"));
        // The count and the bases of the inning in progress.
        String facts = tabShowing(liveBaseball, 2, "LIVE");
        assertTrue(facts, facts.contains("B\nS\nO"));
        liveBaseball.finish();
    }
}
