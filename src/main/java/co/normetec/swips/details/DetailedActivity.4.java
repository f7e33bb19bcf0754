package co.normetec.swips.details;

import androidx.collection.ArrayMap;
import co.normetec.data.retrofit.RetrofitException;
import co.normetec.domain.entities.timeVariant.matchBaseballRelated.MatchBaseball;
import co.normetec.domain.entities.timeVariant.matchBasketballRelated.MatchBasketball;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.MatchInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.Standings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentRoundStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentStandings;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchFootball;
import co.normetec.domain.presenters.MatchBaseballPresenter;
import co.normetec.domain.presenters.MatchBasketballPresenter;
import co.normetec.domain.presenters.MatchFootballPresenter;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.utils.OnKeyboardVisibilityListener;
import co.normetec.swips.utils.UtilFuncs;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.appbar.AppBarLayout;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Shows one match in detail; one ShowInfoView per sport feeds the same match fields, so only the
 * callback for the match's sport is expected to fire.
 */
public class DetailedActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, ReadyToWriteInterface, ClearPopupViewInterface, OnKeyboardVisibilityListener {

    public int infoId;

    public Match match;
    public MatchFootball currentMatchFootball;
    public MatchBasketball currentMatchBasketball;
    public MatchBaseball currentMatchBaseball;
    /**
     * Reception flags: matchInfoReceived and matchStandingsReceived decide which parts are carried
     * over when a new match object arrives.
     */
    public boolean matchReceived, matchAllReceived, matchInfoReceived, matchStandingsReceived;
    /**
     * League filling state: started is set once, finishedOnce allows direct updates, and
     * updateMatchAllLater records a completion that arrived while filling was still running.
     */
    boolean matchFillingStarted, matchFillingFinishedOnce, updateMatchAllLater;

    String status_type;

    @Inject
    RealmLeagueSimplePresenter realmLeagueSimplePresenter;
    @Inject
    MatchFootballPresenter matchFootballPresenter;
    @Inject
    MatchBasketballPresenter matchBasketballPresenter;
    @Inject
    MatchBaseballPresenter matchBaseballPresenter;

    ShowInfoView<MatchFootball> matchFootballAllView = new ShowInfoView<MatchFootball>() {
        @Override
        public void onInfoReceived(MatchFootball matchFootball) {
            Timber.d("matchFootballAllView onInfoReceived");
            matchAllReceived = true;

            // The first response becomes the held match and is stamped with the sport code and
            // infoId; later responses are merged into that same object, so match keeps its
            // identity.
            if (!matchReceived) {
                matchReceived = true;
                match = matchFootball.getMatch();
                // This sport code is the same value passed to onConnectionDisconnected by the
                // matching error handler.
                match.setSport(1);
                match.setId(infoId);
            } else
                UtilFuncs.overwriteTransientMatchInfoInMatch1WithMatch2Data(match, matchFootball.getMatch());

            status_type = matchFootball.getMatch().getStatus_type();

            MatchInfo info = null;
            List<Match> recentVs = null;
            List<Match> team1s = null;
            List<Match> team2s = null;
            List<TournamentStandings> tournamentStandingsList = null;
            List<Standings> standingsList = null;
            List<TournamentRoundStandings> tournamentRoundStandingsList = null;

            // These reads must happen before the current object is replaced below; otherwise the
            // info and standings gathered so far would be lost.
            if (matchInfoReceived) {
                info = currentMatchFootball.getInfo();
                recentVs = currentMatchFootball.getRecentvs();
                team1s = currentMatchFootball.getTeam1();
                team2s = currentMatchFootball.getTeam2();
            }

            if (matchStandingsReceived) {
                standingsList = currentMatchFootball.getStanding();
                tournamentStandingsList = currentMatchFootball.getTournamentStanding();
                tournamentRoundStandingsList = currentMatchFootball.getTournamentRoundStandingsList();
            }

            //pass all currently accumulated data to new received MatchFootball object
            currentMatchFootball = matchFootball;
            // The new object always gets the carried-over values, or null where that part has not
            // been received, so any info or standings inside the fresh response are discarded.
            currentMatchFootball.setInfo(info);
            currentMatchFootball.setRecentvs(recentVs);
            currentMatchFootball.setTeam1(team1s);
            currentMatchFootball.setTeam2(team2s);
            currentMatchFootball.setStanding(standingsList);
            currentMatchFootball.setTournamentStanding(tournamentStandingsList);
            currentMatchFootball.setTournamentRoundStandingsList(tournamentRoundStandingsList);

            // A response without its own match falls back to the held one, so later code can read
            // getMatch() from the current object.
            if (currentMatchFootball.getMatch() == null)
                currentMatchFootball.setMatch(match);
        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("matchFootballAllView onInfoReceptionComplete");
            removeAllLoadingScreens();
            // The presenter is destroyed once reception completes; a fresh request needs a
            // presenter that can run again.
            matchFootballPresenter.destroy();

            // Returning here skips setPagerAdapter, though the loading screens are already gone.
            if (realm == null || realm.isClosed())
                return;

            // First completion starts the league lookup for the match's single league; after that
            // lookup has finished once, later completions update the info directly; while it is
            // still running, or with no presenter, the update is deferred through
            // updateMatchAllLater.
            if (!matchFillingStarted && realmLeagueSimplePresenter != null) {
                matchFillingStarted = true;
                List<Integer> leagueIds = new ArrayList<>();
                // The league id is read from match, so onInfoReceived must have run before this
                // completion.
                leagueIds.add(match.getLeague());
                getLeagueFromRealmLeagueSimpleForMatches(leagueIds, 0);
            } else if (matchFillingFinishedOnce && realmLeagueSimplePresenter != null)
                updateMatchFootballInfo(currentMatchFootball, 0);
            else
                updateMatchAllLater = true;

            setPagerAdapter();
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable throwable) {
            // Any exception thrown while handling the error is logged to Crashlytics rather than
            // propagated, which can stop the FAI01 event from being sent.
            try {
                Timber.w("matchFootballAllView onErrorWhileReceivingInfo" + throwable.toString());

                removeAllLoadingScreens();
                // The pager is set up even on failure so the screen does not stay empty after the
                // loading screens are removed.
                setPagerAdapter();

                onConnectionDisconnected(1, 0, throwable);

                // Only timeouts and recoverable Retrofit errors are reported as FAI01; other
                // errors only go through onConnectionDisconnected.
                if ((throwable instanceof SocketTimeoutException || (throwable instanceof RetrofitException && ((RetrofitException) throwable).isRecoverableError()))) {

                    ArrayMap<String, String> arrayMap = new ArrayMap<>();
                    // Codes sent as val_int: 900 for a socket timeout, 800 for a NETWORK kind, 502
                    // for a JSON kind, otherwise the HTTP status of the response, so a recoverable
                    // 404 is sent as "404".
                    arrayMap.put("val_int", String.valueOf((throwable instanceof SocketTimeoutException) ? 900 : (((RetrofitException) throwable).getKind() == RetrofitException.Kind.NETWORK) ? 800 : (((RetrofitException) throwable).getKind() == RetrofitException.Kind.JSON) ? 502 : ((RetrofitException) throwable).getResponse().code()));
                    sendRegularEvent("FAI01", arrayMap);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    };

    ShowInfoView<MatchBasketball> matchBasketballShowInfoView = new ShowInfoView<MatchBasketball>() {
        @Override
        public void onInfoReceived(MatchBasketball matchBasketball) {
            Timber.d("matchBasketballShowInfoView onInfoReceived");
            matchAllReceived = true;

            // Same merge rule as the football callback: the first response is adopted, later ones
            // are merged into the held match.
            if (!matchReceived) {
                matchReceived = true;
                match = matchBasketball.getMatch();
                match.setId(infoId);
                match.setSport(23);
            } else
                UtilFuncs.overwriteTransientMatchInfoInMatch1WithMatch2Data(match, matchBasketball.getMatch());

            status_type = matchBasketball.getMatch().getStatus_type();

            MatchInfo info = null;
            List<Match> recentVs = null;
            List<Match> team1s = null;
            List<Match> team2s = null;
            List<TournamentStandings> tournamentStandingsList = null;
            List<Standings> standingsList = null;
            List<TournamentRoundStandings> tournamentRoundStandingsList = null;

            // Read before currentMatchBasketball is replaced so accumulated info survives the new
            // response.
            if (matchInfoReceived) {
                info = currentMatchBasketball.getInfo();
                recentVs = currentMatchBasketball.getRecentvs();
                team1s = currentMatchBasketball.getTeam1();
                team2s = currentMatchBasketball.getTeam2();
            }

            if (matchStandingsReceived) {
                standingsList = currentMatchBasketball.getStanding();
                tournamentStandingsList = currentMatchBasketball.getTournamentStanding();
                tournamentRoundStandingsList = currentMatchBasketball.getTournamentRoundStandingsList();
            }

            //pass all currently accumulated data to new received MatchBasketball object
            currentMatchBasketball = matchBasketball;
            currentMatchBasketball.setInfo(info);
            currentMatchBasketball.setRecentvs(recentVs);
            currentMatchBasketball.setTeam1(team1s);
            currentMatchBasketball.setTeam2(team2s);
            currentMatchBasketball.setStanding(standingsList);
            currentMatchBasketball.setTournamentStanding(tournamentStandingsList);
            currentMatchBasketball.setTournamentRoundStandingsList(tournamentRoundStandingsList);

            if (currentMatchBasketball.getMatch() == null)
                currentMatchBasketball.setMatch(match);
        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("matchBasketballShowInfoView onInfoReceptionComplete");
            matchBasketballPresenter.destroy();
            removeAllLoadingScreens();

            if (realm == null || realm.isClosed())
                return;

            // Same three-way choice as football: start the league lookup, update directly, or
            // defer.
            if (!matchFillingStarted && realmLeagueSimplePresenter != null) {
                matchFillingStarted = true;
                List<Integer> leagueIds = new ArrayList<>();
                leagueIds.add(match.getLeague());
                getLeagueFromRealmLeagueSimpleForMatches(leagueIds, 0);
            } else if (matchFillingFinishedOnce && realmLeagueSimplePresenter != null)
                updateMatchBasketballInfo(currentMatchBasketball, 0);
            else
                updateMatchAllLater = true;

            setPagerAdapter();
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable throwable) {
            try {
                Timber.w("matchBasketballShowInfoView onErrorWhileReceivingInfo: %s", throwable.toString());

                removeAllLoadingScreens();
                setPagerAdapter();

                onConnectionDisconnected(23, 0, throwable);

                if ((throwable instanceof SocketTimeoutException || (throwable instanceof RetrofitException && ((RetrofitException) throwable).isRecoverableError()))) {

                    ArrayMap<String, String> arrayMap = new ArrayMap<>();
                    // Same val_int encoding as football: 900, 800, 502, or the HTTP status code.
                    arrayMap.put("val_int", String.valueOf((throwable instanceof SocketTimeoutException) ? 900 : (((RetrofitException) throwable).getKind() == RetrofitException.Kind.NETWORK) ? 800 : (((RetrofitException) throwable).getKind() == RetrofitException.Kind.JSON) ? 502 : ((RetrofitException) throwable).getResponse().code()));
                    sendRegularEvent("FAI01", arrayMap);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    };

    ShowInfoView<MatchBaseball> matchBaseballShowInfoView = new ShowInfoView<MatchBaseball>() {
        @Override
        public void onInfoReceived(MatchBaseball matchBaseball) {
            Timber.d("matchBaseballShowInfoView onInfoReceived");
            matchAllReceived = true;

            // Same merge rule as the football callback, with this sport's code.
            if (!matchReceived) {
                matchReceived = true;
                match = matchBaseball.getMatch();
                match.setId(infoId);
                match.setSport(26);
            } else
                UtilFuncs.overwriteTransientMatchInfoInMatch1WithMatch2Data(match, matchBaseball.getMatch());

            status_type = matchBaseball.getMatch().getStatus_type();

            MatchInfo info = null;
            List<Match> recentVs = null;
            List<Match> team1s = null;
            List<Match> team2s = null;
            List<TournamentStandings> tournamentStandingsList = null;
            List<Standings> standingsList = null;
            List<TournamentRoundStandings> tournamentRoundStandingsList = null;

            // Read before currentMatchBaseball is replaced so accumulated info survives the new
            // response.
            if (matchInfoReceived) {
                info = currentMatchBaseball.getInfo();
                recentVs = currentMatchBaseball.getRecentvs();
                team1s = currentMatchBaseball.getTeam1();
                team2s = currentMatchBaseball.getTeam2();
            }

            if (matchStandingsReceived) {
                standingsList = currentMatchBaseball.getStanding();
                tournamentStandingsList = currentMatchBaseball.getTournamentStanding();
                tournamentRoundStandingsList = currentMatchBaseball.getTournamentRoundStandingsList();
            }

            //pass all currently accumulated data to new received MatchBaseball object
            currentMatchBaseball = matchBaseball;
            currentMatchBaseball.setInfo(info);
            currentMatchBaseball.setRecentvs(recentVs);
            currentMatchBaseball.setTeam1(team1s);
            currentMatchBaseball.setTeam2(team2s);
            currentMatchBaseball.setStanding(standingsList);
            currentMatchBaseball.setTournamentRoundStandingsList(tournamentRoundStandingsList);
            currentMatchBaseball.setTournamentStanding(tournamentStandingsList);

            if (currentMatchBaseball.getMatch() == null)
                currentMatchBaseball.setMatch(match);
        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("matchBaseballShowInfoView onInfoReceptionComplete");
            matchBaseballPresenter.destroy();
            removeAllLoadingScreens();

            if (realm == null || realm.isClosed())
                return;

            // Same three-way choice as football: start the league lookup, update directly, or
            // defer.
            if (!matchFillingStarted && realmLeagueSimplePresenter != null) {
                matchFillingStarted = true;
                List<Integer> leagueIds = new ArrayList<>();
                leagueIds.add(match.getLeague());
                getLeagueFromRealmLeagueSimpleForMatches(leagueIds, 0);
            } else if (matchFillingFinishedOnce && realmLeagueSimplePresenter != null)
                updateMatchBaseballInfo(currentMatchBaseball, 0);
            else
                updateMatchAllLater = true;

            setPagerAdapter();
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable throwable) {
            try {
                Timber.w("matchBaseballShowInfoView onErrorWhileReceivingInfo: %s", throwable.toString());

                removeAllLoadingScreens();
                setPagerAdapter();

                onConnectionDisconnected(26, 0, throwable);

                if ((throwable instanceof SocketTimeoutException || (throwable instanceof RetrofitException && ((RetrofitException) throwable).isRecoverableError()))) {

                    ArrayMap<String, String> arrayMap = new ArrayMap<>();
                    // Same val_int encoding as football: 900, 800, 502, or the HTTP status code.
                    arrayMap.put("val_int", String.valueOf((throwable instanceof SocketTimeoutException) ? 900 : (((RetrofitException) throwable).getKind() == RetrofitException.Kind.NETWORK) ? 800 : (((RetrofitException) throwable).getKind() == RetrofitException.Kind.JSON) ? 502 : ((RetrofitException) throwable).getResponse().code()));
                    sendRegularEvent("FAI01", arrayMap);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    };

}
