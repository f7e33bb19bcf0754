/*
 * Opens league, team and player pages with the extras the main screen sends and checks the text
 * each tab shows. tabShowing swipes to a tab and waits until a marker line appears, and the checks
 * then match rows written as lines joined by newlines. The splash runs before every test so each
 * page opens after the app's start-up.
 */
package co.normetec.swips.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import co.normetec.swips.board.BoardActivity;

import org.junit.Before;
import org.junit.Test;

/** C2, C3, C4: the league, team and player pages, tab by tab. */
public class InfoPagesTest extends DetailsTest {

    @Before
    public void start() {
        runSplash();
    }

    @Test
    public void leaguePageShowsProfileScheduleTableLeadersTransfersNewsVideosAndSocial() {
        // infoType 0 with id 47 opens the league page.
        DetailedActivity page = open(page(0, 47, 1, "fo", 11, 0));

        // The header lists the tab titles in order, and the tab indexes used below follow this
        // strip.
        assertTrue(header(page), header(page).contains("Info\nSchedule\nTable\nLeaders\nTransfers\nNews\nVideos\nSocial"));
        // Each marker is a heading that only shows once the tab's data has loaded.
        String info = tabShowing(page, 0, "FOUNDED");
        assertTrue(info, info.contains("LAST CHAMPION\nKingsport City") && info.contains("TEAMS\n4"));
        String schedule = tabShowing(page, 1, "TODAY");
        assertTrue(schedule, schedule.contains("Kingsport City\n0\n") && schedule.contains("Preview"));
        String table = tabShowing(page, 2, "Pts");
        // A table row reads as position, team and then its stat columns, one value per line.
        assertTrue(table, table.contains("1\nKingsport City\n4\n2\n2\n0\n6\n3\n8"));
        String leaders = tabShowing(page, 3, "GOALS");
        assertTrue(leaders, leaders.contains("1\nOliver Ward\nNorthbridge United, FW\n18"));
        String transfers = tabShowing(page, 4, "Tomas Conti");
        assertTrue(transfers, transfers.contains("Jonah Laurent"));
        tabShowing(page, 5, "Northbridge United wins late thriller");
        tabShowing(page, 6, "Premier Division: Press conference");
        String social = tabShowing(page, 7, "premierdivision");
        assertTrue(social, social.contains("New signing announced today."));
    }

    @Test
    public void teamPageShowsProfileScheduleSquadTableAndTransfers() {
        // infoType 1 opens the team page for team 1002.
        DetailedActivity page = open(page(1, 1002, 1, "fo", 11, 0));

        assertTrue(header(page), header(page).contains("Info\nSchedule\nSquad\nTable\nTransfers\nNews\nVideos\nSocial"));
        String info = tabShowing(page, 0, "MANAGER");
        assertTrue(info, info.contains("Lucas Fischer") && info.contains("Riverside Park"));
        // The fan zone button opens the team's board.
        tap(tab(page, 0).getView(), "FAN ZONE");
        Intent board = nextStarted();
        assertEquals(BoardActivity.class.getName(), board.getComponent().getClassName());
        assertEquals("1002", board.getStringExtra("infoId"));
        assertEquals(1, board.getIntExtra("infoType", 0));
        assertTrue(tabShowing(page, 1, "TODAY").contains("Riverside Athletic"));
        // Players under the header of their position, forwards first.
        String squad = tabShowing(page, 2, "GOALKEEPERS");
        // startsWith pins forwards as the first section, and each player shows name, then number
        // with country, then position.
        assertTrue(squad, squad.startsWith("FORWARDS\nVictor Ward\n7, Brazil\nFW") && squad.contains("MIDFIELDERS\nIsaac Ramos")
                && squad.contains("DEFENDERS\nRafael Ramos") && squad.contains("GOALKEEPERS\nJonah Romano\n1, England\nGK"));
        assertTrue(tabShowing(page, 3, "Pts").contains("Riverside Athletic"));
        String transfers = tabShowing(page, 4, "Jonah Laurent");
        assertTrue(transfers, transfers.contains("Sporting Vesuvio"));
    }

    @Test
    public void baseballTeamPageShowsRosterByPositionAndInjuries() {
        // With sport type 26 and "bs" the team page has a different tab set, with Roster,
        // Standings and Injuries.
        DetailedActivity page = open(page(1, 1024, 26, "bs", 61, 0));

        assertTrue(header(page), header(page).contains("Info\nSchedule\nRoster\nStandings\nNews\nVideos\nInjuries\nSocial"));
        String roster = tabShowing(page, 2, "PITCHERS");
        assertTrue(roster, roster.contains("PITCHERS\nTheo Ward\n21, USA\nP") && roster.contains("INFIELDERS")
                && roster.contains("Leo Marsh\n24, USA\n1B"));
        // Index 6 is the Injuries tab in the strip above.
        String injuries = tabShowing(page, 6, "Leo Marsh");
        assertTrue(injuries, injuries.contains("Leo Marsh\nDL-10"));
    }

    @Test
    public void playerPageShowsProfileCareerAndStats() {
        // infoType 2 opens the player page.
        DetailedActivity page = open(page(2, 20006, 1, "fo", 11, 0));

        assertTrue(header(page), header(page).contains("Info\nSchedule\nStats\nNews\nVideos\nSocial"));
        String profile = tabShowing(page, 0, "Career");
        assertTrue(profile, profile.contains("Isaac Silva\nNorthbridge United - #6"));
        assertTrue(profile, profile.contains("HEIGHT/WEIGHT\n191cm / 93kg") && profile.contains("19(4)\nAPPS\n7\nGOALS\n2\nASSISTS"));
        // The current club from the end of the last one, then the last one.
        assertTrue(profile, profile.contains("2022 - \nNorthbridge United\n2019 - 2022\nEastvale Rovers"));
        // Index 2 is the Stats tab for a player.
        String stats = tabShowing(page, 2, "Recent matches");
        assertTrue(stats, stats.contains("Season stats") && stats.contains("6\nYELLOW CARDS"));
        assertTrue(stats, stats.contains("Northbridge United vs Riverside Athletic (PD)"));
    }

    @Test
    public void goalkeeperSeasonStatsShowCleanSheetsAndConcededUnderTheirLabels() {
        // Another player's Stats tab, where the season figures carry goalkeeper labels.
        String stats = tabShowing(open(page(2, 20001, 1, "fo", 1, 0)), 2, "Season stats");
        assertTrue(stats, stats.contains("5\nCLEAN SHEETS") && stats.contains("25\nCONCEDED"));
    }
}
