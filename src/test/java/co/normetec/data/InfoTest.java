/*
 * Covers the info catalogue. updateInfo downloads the update from version "0" and hands the result
 * to the convert-and-store use case, which writes leagues, teams and players into Realm. FeedTest
 * reuses it. The store step must follow the download, since it consumes the downloaded string. The
 * page test then reads one league, one team and one player through their presenters and checks the
 * names resolved against the stored catalogue.
 */
package co.normetec.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import co.normetec.data.DataGraph.Seen;
import co.normetec.data.storage.model.simple.RealmTeamSimple;
import co.normetec.domain.entities.UpdateStatus;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.interactors.GetLeagueByAnIdUseCase;
import co.normetec.domain.interactors.GetPlayerByAnIdUseCase;
import co.normetec.domain.interactors.GetTeamByAnIdUseCase;
import co.normetec.domain.interactors.infoUseCase.ConvertAndStoreLeagueTeamPlayerInfoUseCase;
import co.normetec.domain.interactors.infoUseCase.DownloadInfoUpdateOnlyUseCase;
import co.normetec.domain.presenters.ConvertAndStoreUpdateInfoPresenter;
import co.normetec.domain.presenters.DetailedLeaguePresenter;
import co.normetec.domain.presenters.DetailedPlayerPresenter;
import co.normetec.domain.presenters.DetailedTeamPresenter;
import co.normetec.domain.presenters.DownloadInfoUpdateOnlyPresenter;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The info DB update the start screen stores in Realm, and the league, team and player pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InfoTest {

    private final DataGraph g = new DataGraph();

    /** What the start screen does: download the catalogue from version 0, then store it. */
    static UpdateStatus updateInfo(DataGraph g) {
        DownloadInfoUpdateOnlyPresenter download = new DownloadInfoUpdateOnlyPresenter(
                new DownloadInfoUpdateOnlyUseCase(g.session, g.subscribeOn, g.observeOn));
        Seen<String> info = new Seen<>();
        download.attachView(info);
        download.downloadInfoUpdate("0", DataGraph.USER_AGENT);
        ConvertAndStoreUpdateInfoPresenter store = new ConvertAndStoreUpdateInfoPresenter(
                new ConvertAndStoreLeagueTeamPlayerInfoUseCase(g.session, g.subscribeOn, g.observeOn));
        Seen<UpdateStatus> status = new Seen<>();
        store.attachView(status);
        // last() throws if the download reported an error or nothing, so nothing is stored from a
        // failed download.
        store.convertAndStoreLeagueTeamPlayerInfo(info.last());
        // Returns the last status reported, and throws if storing reported an error.
        return status.last();
    }

    @Test
    public void infoUpdateIsStoredInRealm() {
        UpdateStatus done = updateInfo(g);

        // The last status must report progress 100.
        assertEquals(100, done.getUpdateProgress());
        try (Realm realm = Realm.getInstance(g.realmConfiguration)) {
            // findFirst returns null when no team row has id 1001, which would make getName throw.
            assertEquals("Northbridge United", realm.where(RealmTeamSimple.class).equalTo("id", 1001).findFirst().getName());
        }
    }

    @Test
    public void leagueTeamAndPlayerPages() {
        // The pages below expect names from the stored catalogue, so it is loaded first.
        updateInfo(g);

        DetailedLeaguePresenter leagues = new DetailedLeaguePresenter(new GetLeagueByAnIdUseCase(g.session, g.subscribeOn, g.observeOn));
        Seen<League> league = new Seen<>();
        leagues.attachView(league);
        leagues.getLeagueByASingleId(47, DataGraph.USER_AGENT, "7", DataGraph.LOCALE, 47, false);

        DetailedTeamPresenter teams = new DetailedTeamPresenter(new GetTeamByAnIdUseCase(g.session, g.subscribeOn, g.observeOn));
        Seen<Team> team = new Seen<>();
        teams.attachView(team);
        teams.getTeamByASingleId(1001, DataGraph.USER_AGENT, "7", DataGraph.LOCALE);

        DetailedPlayerPresenter players = new DetailedPlayerPresenter(new GetPlayerByAnIdUseCase(g.session, g.subscribeOn, g.observeOn));
        Seen<Player> player = new Seen<>();
        players.attachView(player);
        players.getPlayerByASingleId(20001, DataGraph.USER_AGENT, "7", DataGraph.LOCALE, 47, false, "1");

        // All three pages are read after all three calls, so a failure in any of them shows up
        // here through last().
        assertEquals("Premier Division", league.last().getName());
        assertEquals("England", league.last().getCountry_name());
        assertEquals("Northbridge United", team.last().getName());
        assertEquals("Northbridge Park", team.last().getStadium());
        assertEquals("Premier Division", team.last().getLeague_name());
        assertEquals("Daniel Moreno", player.last().getName());
        assertEquals("Northbridge United", player.last().getTeam_name());
    }
}
