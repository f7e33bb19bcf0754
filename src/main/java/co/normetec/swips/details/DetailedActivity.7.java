package co.normetec.swips.details;
import android.content.Context;
import android.widget.TextView;
import androidx.collection.ArrayMap;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import co.normetec.data.retrofit.RetrofitException;
import co.normetec.data.storage.model.simple.RealmTeamSimple2;
import co.normetec.domain.entities.timeInvariant.BaseballLeaders;
import co.normetec.domain.entities.timeInvariant.BasketballLeaders;
import co.normetec.domain.entities.timeInvariant.Country;
import co.normetec.domain.entities.timeInvariant.FootballLeaders;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.matchCommon.AllStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.Standings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentConferenceStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentRoundStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentStandings;
import co.normetec.domain.entities.timeVariant.nonMatch.PersonalStatList;
import co.normetec.domain.presenters.LeaguePresenter;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.BaseServerData;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.details.common.standings.StandingsFragment;
import co.normetec.swips.details.nonmatch.info.NonmatchInfoFragment;
import co.normetec.swips.details.nonmatch.playerStats.PlStFrag;
import co.normetec.swips.details.nonmatch.playerStats.PlStServerData;
import co.normetec.swips.details.nonmatch.social.SocialFragment;
import co.normetec.swips.realmDirectAccess.RealmCountrySimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.OnKeyboardVisibilityListener;
import co.normetec.swips.utils.UtilFuncs;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.appbar.AppBarLayout;

import java.net.SocketTimeoutException;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * This detail screen fetches league, standings, leaders and player stats through the ShowInfoView
 * callbacks below and sends the results to the fragments held in myFragments.
 */
public class DetailedActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, ReadyToWriteInterface, ClearPopupViewInterface, OnKeyboardVisibilityListener {

    public int infoId;
    public int infoSportType;
    public int leagueCategory;
    public String category_cd;
    public String appLang;

    @BindView(R.id.name)
    TextView name;

    //View Utility Variables!!!
    int themeType;
    int infoFragmentIndex;
    String position = "";
    public Player player = null;
    String country;
    public League league;
    List<Standings> listStandings;
    List<TournamentStandings> listTournamentStandings;
    List<TournamentRoundStandings> listTournamentRoundStandings;
    /**
     * The tab fragments. Each *FragmentIndex field points into this array, and -1 marks a tab that
     * is not present.
     */
    Fragment[] myFragments;
    int teamCounter;
    int socialFragmentIndex;
    public Pair<String, String> socialIds;
    int standingsFragmentIndex;

    public boolean playersSeasonAndRecentStatInfoReceivedAtLeastOnce;
    int personalStatFragmentIndex;
    /**
     * Cleared on both completion and error, so it is only true while a league request is in
     * flight.
     */
    boolean retrievingLeagueInfoAtTheMoment;

    @Inject
    LeaguePresenter leaguePresenter;

    @Inject
    RealmTeamSimplePresenter realmTeamSimplePresenter;

    @Inject
    RealmCountrySimplePresenter realmCountrySimplePresenter;

    @Inject
    Context context;

    ShowInfoView<PersonalStatList> playerSeasonAndRecentStatsView = new ShowInfoView<PersonalStatList>() {
        @Override
        public void onInfoReceived(PersonalStatList statList) {
            Timber.d("playerSeasonAndRecentStatsView onInfoReceived");

            // This needs player to be set, since its team is read for every batch of stats.
            BaseServerData<PlStServerData> baseServerData = createPlStServerData(position, statList, player.getTeam(), infoSportType, null);
            getPlStFragHandler().updateNonUiThread(baseServerData);

        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("playerSeasonAndRecentStatsView onInfoReceptionComplete");

            // This records that a full reception finished at least once. Errors never set it.
            playersSeasonAndRecentStatInfoReceivedAtLeastOnce = true;

            removeAllLoadingScreens();

        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable throwable) {
            // Everything runs inside the try so that a failure while building the error payload or
            // the event is sent to Crashlytics instead of escaping the callback.
            try {
                Timber.w("playerSeasonAndRecentStatsView onErrorWhileReceivingInfo: %s", throwable.toString());

                removeAllLoadingScreens();

                // An error payload is sent only when the personal stats tab exists and really is a
                // PlStFrag.
                if (doesFragmentExist(personalStatFragmentIndex) && (myFragments[personalStatFragmentIndex] instanceof PlStFrag)) {
                    // The error payload carries only the throwable. Position, stats, team and
                    // sport stay empty.
                    BaseServerData<PlStServerData> baseServerData = createPlStServerData(null, null, 0, 0, throwable);
                    getPlStFragHandler().updateNonUiThread(baseServerData);
                }

                //FAI01
                if (throwable instanceof SocketTimeoutException || (throwable instanceof RetrofitException && ((RetrofitException) throwable).isRecoverableError())) {
                    ArrayMap<String, String> map = new ArrayMap<>();
                    // The status code sent with FAI01 is 900 for a timeout, 800 for a network
                    // failure, 502 for a JSON failure, and otherwise the HTTP code of the
                    // response. A timeout gives 900, and a recoverable error that carries a 503
                    // response gives 503.
                    int statusCode = (throwable instanceof SocketTimeoutException) ? 900 : ((RetrofitException) throwable).getKind() == RetrofitException.Kind.NETWORK ?
                            800 : ((RetrofitException) throwable).getKind() == RetrofitException.Kind.JSON ? 502 : ((RetrofitException) throwable).getResponse().code();
                    map.put("val_int", String.valueOf(statusCode));
                    sendRegularEvent("FAI01", map);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    };

    ShowInfoView<League> showDetailedLeagueInfoFromWebView = new ShowInfoView<League>() {
        @Override
        public void onInfoReceived(League league) {
            Timber.d("showDetailedLeagueInfoFromWebView onInfoReceived");
            // The server league is merged into the activity's league field. Later callbacks read
            // that field, not this argument.
            UtilFuncs.overwriteLeague2FromTheDatabaseWithLeague1FromTheServerWheneverPossible(DetailedActivity.this.league, league);

        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("showDetailedLeagueInfoFromWebView onInfoReceptionComplete");

            removeAllLoadingScreens();
            retrievingLeagueInfoAtTheMoment = false;
            // The host and champion lookups below read from realm, so nothing is updated once
            // realm is closed.
            if (name != null && realm != null && !realm.isClosed()) {

                name.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
                name.setText(UtilFuncs.remove20InString(league.getNameLocal(appLang)));
                name.post(adjustTitleTextViewLayoutParams);

                //SocialFragment update:
                if (socialFragmentIndex != -1) {
                    ((SocialFragment) myFragments[socialFragmentIndex]).setFailedToRetrieveSocialId(false);
                    // Social ids are re-extracted from the merged league, because the social tab
                    // was first given a failed state above and is then reset.
                    socialIds = UtilFuncs.extractSocialIds(league.getSocial());

                    ((SocialFragment) myFragments[socialFragmentIndex]).updateSocialId(league.getId(), infoSportType, socialIds.first, socialIds.second, category_cd, leagueCategory);


                }

                //InfoFragment UI compliance for host country and last champion names:
                if (infoFragmentIndex == -1) {

                    updateLeagueInfoFragments();


                } else {

                    //HOST
                    String hostNamesLong = "-";
                    // A null or empty host is shown as "-".
                    if (league.getHost() != null && !league.getHost().equals("")) {
                        // Host holds comma-separated country ids. Each id must parse as an
                        // integer, and ids with no local country are skipped.
                        String[] hosts = league.getHost().split(",");
                        hostNamesLong = "";
                        for (int i = 0; i < hosts.length; i++) {
                            Integer currentCountryId = Integer.parseInt(hosts[i]);
                            Country country = realmCountrySimplePresenter.getCountry(currentCountryId, realm);

                            if (country != null)
                                hostNamesLong += country.getNameLocal(appLang) + "/";

                        }
                        // This drops the trailing slash, so hosts "3,7" with both countries found
                        // become "Name3/Name7". If no country resolves, the value is "-".
                        if (!hostNamesLong.equals(""))
                            hostNamesLong = hostNamesLong.substring(0, hostNamesLong.length() - 1);
                        else hostNamesLong = "-";

                    }

                    // After this, host holds display names rather than ids.
                    league.setHost(hostNamesLong);

                    //LAST CHAMPION
                    Team last_champion = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(league.getLast_champion(), true, realm, appLang);


                    // The champion name is local only if the team is already stored. Otherwise it
                    // is fetched, and getLastChampionName refreshes the info fragments once the
                    // fetch completes.
                    if (last_champion != null) {
                        league.setLast_champion_team(last_champion.getNameLocal(appLang));
                        updateLeagueInfoFragments();

                    } else {


                        getMissingTeamNamesRightAway(String.valueOf(league.getLast_champion()), getLastChampionName);

                    }


                }
                // The pager adapter is set in every branch, even while the champion name may still
                // be loading.
                setPagerAdapter();
            }

        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable throwable) {
            try {
                Timber.w("showDetailedLeagueInfoFromWebView onErrorWhileReceivingInfo: %s", throwable.toString());

                removeAllLoadingScreens();

                retrievingLeagueInfoAtTheMoment = false;
                // The title is restored from the local league even when the request fails, as long
                // as one exists.
                if (name != null && league != null) {


                    name.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
                    name.setText(UtilFuncs.remove20InString(league.getNameLocal(appLang)));
                    name.post(adjustTitleTextViewLayoutParams);
                }
                setPagerAdapter();

                // The social tab is told about the error as well as the info tab, so both leave
                // their loading state.
                updateSocialFragmentInCaseOfError(throwable);


                if (doesFragmentExist(infoFragmentIndex) && (myFragments[infoFragmentIndex] instanceof NonmatchInfoFragment))
                    ((NonmatchInfoFragment) myFragments[infoFragmentIndex]).updateInfo(league, throwable);


                //FAI01
                if (throwable instanceof SocketTimeoutException || (throwable instanceof RetrofitException && ((RetrofitException) throwable).isRecoverableError())) {
                    ArrayMap<String, String> map = new ArrayMap<>();
                    int statusCode = (throwable instanceof SocketTimeoutException) ? 900 : ((RetrofitException) throwable).getKind() == RetrofitException.Kind.NETWORK ?
                            800 : ((RetrofitException) throwable).getKind() == RetrofitException.Kind.JSON ? 502 : ((RetrofitException) throwable).getResponse().code();
                    map.put("val_int", String.valueOf(statusCode));
                    sendRegularEvent("FAI01", map);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    };

    ShowInfoView<List<RealmTeamSimple2>> getLastChampionName = new ShowInfoView<List<RealmTeamSimple2>>() {
        @Override
        public void onInfoReceived(List<RealmTeamSimple2> list) {
            Timber.d("getLastChampionName onInfoReceived");

            // The fetched teams are stored first so the lookup below can find the champion in
            // realm.
            realmTeamSimplePresenter.putRealmTeamSimple2(list, realm);
            Team last_champion = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(league.getLast_champion(), true, realm, appLang);

            league.setLast_champion_team(last_champion.getNameLocal(appLang));

        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("getLastChampionName onInfoReceptionComplete");

            // Info fragments are refreshed only here, after the champion name has been set in
            // onInfoReceived.
            updateLeagueInfoFragments();

        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable throwable) {
            try {
                Timber.w("getLastChampionName onErrorWhileReceivingInfo: %s", throwable.toString());

                // A failed champion lookup only clears loading screens. The info fragments keep
                // whatever champion value they already had.
                removeAllLoadingScreens();

            } catch (Exception e) {
                Crashlytics.logException(e);
                Timber.e(e);
            }
        }

    };

    ShowInfoView<AllStandings> leagueStandingsShowInfoView = new ShowInfoView<AllStandings>() {
        @Override
        public void onErrorWhileReceivingInfo(Throwable throwable) {
            try {
                Timber.w("leagueStandingsShowInfoView onErrorWhileReceivingInfo: %s", throwable.toString());

                removeAllLoadingScreens();


                // The index is checked against the array length and the fragment type, because the
                // index may be -1 or the tabs may not be built yet.
                if (standingsFragmentIndex != -1 && myFragments != null && myFragments.length > standingsFragmentIndex && (myFragments[standingsFragmentIndex] instanceof StandingsFragment)) {
                    ((StandingsFragment) myFragments[standingsFragmentIndex]).updateInfo(null, null, null, throwable);
                }
                //FAI01
                if (throwable instanceof SocketTimeoutException || (throwable instanceof RetrofitException && ((RetrofitException) throwable).isRecoverableError())) {
                    ArrayMap<String, String> map = new ArrayMap<>();
                    int statusCode = (throwable instanceof SocketTimeoutException) ? 900 : ((RetrofitException) throwable).getKind() == RetrofitException.Kind.NETWORK ?
                            800 : ((RetrofitException) throwable).getKind() == RetrofitException.Kind.JSON ? 502 : ((RetrofitException) throwable).getResponse().code();
                    map.put("val_int", String.valueOf(statusCode));
                    sendRegularEvent("FAI01", map);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        @Override
        public void onInfoReceived(AllStandings added) {
            Timber.d("leagueStandingsShowInfoView onInfoReceived");

            league.setStandings(added.getStanding());
            // Team count always equals the number of standings rows received.
            league.setTeam_count(added.getStanding().size());
            league.setTournamentConferenceStandingsList(added.getConferenceTournamentStandingsList());
            league.setTournamentStandingsList(added.getTournament());
        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("leagueStandingsShowInfoView onInfoReceptionComplete");


            removeAllLoadingScreens();

            // The presenter is released before the standings team info is filled in. The counter
            // restarts at zero for that pass.
            leaguePresenter.destroy();
            teamCounter = 0;

            listStandings = league.getStandings();

            listTournamentStandings = league.getTournamentStandingsList();

            // Round standings come only from the first conference entry. An empty conference list
            // throws IndexOutOfBoundsException here.
            listTournamentRoundStandings = ((TournamentConferenceStandings) league.getTournamentConferenceStandingsList().get(0)).getTournamentRoundStandingsList();

            fillStandingsTeamInfoPreRoutine();

        }
    };

    ShowInfoView<FootballLeaders> showFoLeadersByLeagueView = new ShowInfoView<FootballLeaders>() {
        @Override
        public void onInfoReceived(FootballLeaders footballLeaders) {
            Timber.d("showFoLeadersByLeagueView onInfoReceived");

            // Only the football slot is filled. The basketball and baseball slots and the error
            // stay null.
            BaseServerData baseServerData = createLeLeServerData(infoId, leagueCategory, 1, footballLeaders, null, null, null);
            getLeLeFragHandler().updateNonUiThread(baseServerData);
        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("showFoLeadersByLeagueView onInfoReceptionComplete");

            removeAllLoadingScreens();

        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable throwable) {
            try {
                Timber.w("showFoLeadersByLeagueView onErrorWhileReceivingInfo: %s", throwable.toString());

                removeAllLoadingScreens();

                // The leaders tab gets the error before the FAI01 event is considered, so the UI
                // is updated even if building the event fails.
                handleLeLeaderError(throwable);


                //FAI01
                if (throwable instanceof SocketTimeoutException || (throwable instanceof RetrofitException && ((RetrofitException) throwable).isRecoverableError())) {
                    ArrayMap<String, String> map = new ArrayMap<>();
                    int statusCode = (throwable instanceof SocketTimeoutException) ? 900 : ((RetrofitException) throwable).getKind() == RetrofitException.Kind.NETWORK ?
                            800 : ((RetrofitException) throwable).getKind() == RetrofitException.Kind.JSON ? 502 : ((RetrofitException) throwable).getResponse().code();
                    map.put("val_int", String.valueOf(statusCode));
                    sendRegularEvent("FAI01", map);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
                Timber.e(e);
            }
        }
    };

    ShowInfoView<BasketballLeaders> showBkLeadersByLeagueView = new ShowInfoView<BasketballLeaders>() {
        @Override
        public void onInfoReceived(BasketballLeaders basketballLeaders) {
            Timber.d("showBkLeadersByLeagueView onInfoReceived");

            // Only the basketball slot is filled, and the other leader slots stay null.
            BaseServerData baseServerData = createLeLeServerData(infoId, leagueCategory, 23, null, basketballLeaders, null, null);
            getLeLeFragHandler().updateNonUiThread(baseServerData);
        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("showBkLeadersByLeagueView onInfoReceptionComplete");

            removeAllLoadingScreens();

        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable throwable) {
            try {
                Timber.w("showBkLeadersByLeagueView onErrorWhileReceivingInfo: %s", throwable.toString());

                removeAllLoadingScreens();

                handleLeLeaderError(throwable);


                //FAI01
                if (throwable instanceof SocketTimeoutException || (throwable instanceof RetrofitException && ((RetrofitException) throwable).isRecoverableError())) {
                    ArrayMap<String, String> map = new ArrayMap<>();
                    int statusCode = (throwable instanceof SocketTimeoutException) ? 900 : ((RetrofitException) throwable).getKind() == RetrofitException.Kind.NETWORK ?
                            800 : ((RetrofitException) throwable).getKind() == RetrofitException.Kind.JSON ? 502 : ((RetrofitException) throwable).getResponse().code();
                    map.put("val_int", String.valueOf(statusCode));
                    sendRegularEvent("FAI01", map);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
                Timber.e(e);
            }
        }
    };
    ShowInfoView<BaseballLeaders> showBsLeadersByLeagueView = new ShowInfoView<BaseballLeaders>() {
        @Override
        public void onInfoReceived(BaseballLeaders baseballLeaders) {

            Timber.d("showBsLeadersByLeagueView onInfoReceived");

            // Only the baseball slot is filled, and the other leader slots stay null.
            BaseServerData baseServerData = createLeLeServerData(infoId, leagueCategory, 26, null, null, baseballLeaders, null);
            getLeLeFragHandler().updateNonUiThread(baseServerData);

        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("showBsLeadersByLeagueView onInfoReceptionComplete");

            removeAllLoadingScreens();

        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable throwable) {
            try {
                Timber.w("showBsLeadersByLeagueView onErrorWhileReceivingInfo: %s", throwable.toString());

                removeAllLoadingScreens();

                handleLeLeaderError(throwable);


                //FAI01
                if (throwable instanceof SocketTimeoutException || (throwable instanceof RetrofitException && ((RetrofitException) throwable).isRecoverableError())) {
                    ArrayMap<String, String> map = new ArrayMap<>();
                    int statusCode = (throwable instanceof SocketTimeoutException) ? 900 : ((RetrofitException) throwable).getKind() == RetrofitException.Kind.NETWORK ?
                            800 : ((RetrofitException) throwable).getKind() == RetrofitException.Kind.JSON ? 502 : ((RetrofitException) throwable).getResponse().code();
                    map.put("val_int", String.valueOf(statusCode));
                    sendRegularEvent("FAI01", map);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
                Timber.e(e);
            }
        }
    };


}
