/*
 * Shows every league, team and player the user follows, rebuilt from locally stored preferences
 * and then filled in by three chained network lookups. Player details come first and add each
 * player's team to the team id list. Team details then add each team's league to the league id
 * list. League details finally either become followed leagues or supply the sport and league
 * category for the followed teams and players. Follower counts are then read from the local store
 * and the adapter receives the lists. Going back reports through FOLLOWINGS_CHANGED whether a
 * child screen changed anything.
 */
package co.normetec.swips.setting.viewAllFollowings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.normetec.domain.entities.UserPreference;
import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.presenters.LeaguePresenter;
import co.normetec.domain.presenters.PlayerPresenter;
import co.normetec.domain.presenters.TeamPresenter;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class ViewAllFollowingsActivity extends BaseActivity {

    @Inject
    @Named("RobotoBold")
    Typeface bold;
    @Inject
    @Named("RobotoMedium")
    Typeface medium;
    @Inject
    @Named("RobotoRegular")
    Typeface regular;

    @Inject
    SharedPreferences pref;

    /*GLOBAL VARIABLES*/
    boolean excludeImage;
    int colorTheme;
    String language, locale, userId, userAgent, country, appLang;
    boolean isFBLoggedIn;
    List<Info> favoriteLeagues, favoritePlayers, favoriteTeams;
    /**
     * These id lists are sent to the presenters. teamPref and leaguePref start as the followed ids
     * and then grow as the player and team stages append each player's team and each team's
     * league.
     */
    List<Integer> leaguePref, teamPref, playerPref;
    /**
     * The number of directly followed items of each type is fixed before those lists grow. The
     * later stages compare their counters against these numbers to tell followed items from
     * appended ones.
     */
    int leagueSize, teamSize, playerSize;
    /**
     * Entries are filled in the order results arrive. Each array is null when its type has no
     * followed ids; the writes to teamIds and leagueIds are guarded by the size checks.
     */
    int[] leagueIds, teamIds, playerIds;

    /*PRESENTERS FOR NETWORK CALLS*/
    @Inject
    LeaguePresenter leaguePresenter;
    @Inject
    PlayerPresenter playerPresenter;
    @Inject
    TeamPresenter teamPresenter;

    // for sync call
    @Inject
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;

    /**
     * Each counter tracks results and errors for one stage and doubles as an index into the arrays
     * and lists above. Each is reset just before its stage starts.
     */
    int leagueCounter1, teamCounter1, playerCounter1;

    @Inject
    Context context;

    ViewAllFollowingsRecyclerViewAdapter rightNavRecyclerViewAdapter;

    @BindView(R.id.allFollowings) RecyclerView allFollowings;

    @BindView(R.id.moveBack) FrameLayout endThisPage;

    @BindView(R.id.name) TextView title;

    @BindView(R.id.wholeView) LinearLayout wholeView;

    @OnClick(R.id.moveBack)
    public void moveBack(View view) {
        onBackPressed();
    }

    Bus bus;

    /**
     * Once a returned result reports a change, this flag stays true, and onBackPressed hands it
     * back to the caller.
     */
    boolean followingsChanged;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplicationComponent().inject(this);
        int theme = GUIUtilFuncs.getTheme(pref);
        setContentView(R.layout.activity_listallfollowing);
        unbinder = ButterKnife.bind(this);
        // The injected context is cast to the application to reach the shared bus. This activity
        // is registered on it only between onResume and onPause.
        bus = ((AndroidApplication) context).getBus();

        followingsChanged = false;

        userAgent = pref.getString("userAgent", "");
        country = pref.getString("Country", "");
        isFBLoggedIn = false;

        excludeImage = pref.getBoolean("ExcludeImage", false);
        int dataLevel = pref.getInt("dataLevel", 0);

        // This call must come after the Country read above, because locale is built from country.
        getLanguageRoutine();
        rightNavRecyclerViewAdapter = new ViewAllFollowingsRecyclerViewAdapter(context, bold, medium, regular, appLang, false, excludeImage, dataLevel, theme);
        rightNavRecyclerViewAdapter.setActivity(this);
        allFollowings.setAdapter(rightNavRecyclerViewAdapter);

        //Sync
        List<UserPreference> userPreferences = realmUserPreferenceSimplePresenter.getUserPreferences(realm);
        // Starts the chain of lookups; the adapter stays empty until the league stage completes.
        userPreferenceInfoReceived(userPreferences);

        title.setTypeface(regular);
        title.setText(context.getResources().getString(R.string.WO168));

        sendPageMoveEvent("SE04", UtilFuncs.adOnlyMap(getIntent()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // A failed registration is logged rather than crashing the screen.
            bus.register(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Subscribe
    public void startAnotherActivity(StartAnotherActivityEvent startAnotherActivityEvent) {
        Intent intent = new Intent(this, startAnotherActivityEvent.getClass1());
        // A non-zero request code means a result is expected, so the event's bundle is attached
        // and the activity is started for result. With 0, the bundle is not used.
        if (startAnotherActivityEvent.getRequestCode() != 0) {
            intent.putExtras(startAnotherActivityEvent.getBundle());
            startActivityForResult(intent, startAnotherActivityEvent.getRequestCode());
        } else {
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unbinder.unbind();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result from the preference screen refreshes the follower counts, whatever resultCode
        // is. The change flag is read from the extras when they are present.
        if (requestCode == Constants.ADJPREFERENCEACTIVITY_REQUESTCODE) {
            if (!followingsChanged) {
                if (data != null) {
                    if (data.getExtras() != null) {
                        followingsChanged = data.getExtras().getBoolean("FOLLOWINGS_CHANGED", false);
                    }
                }
            }
            // Follower counts are reread from the local store for each item, using the tags le, te
            // and pl, and the adapter then gets all three lists in one call.
            for (Info favoriteLeague : favoriteLeagues) {
                favoriteLeague.setNumFollowers(realmUserPreferenceSimplePresenter.getUserPushesNumber(realm, favoriteLeague.getId(), "le"));
            }
            for (Info favoriteTeam : favoriteTeams) {
                favoriteTeam.setNumFollowers(realmUserPreferenceSimplePresenter.getUserPushesNumber(realm, favoriteTeam.getId(), "te"));
            }
            for (Info favoritePlayer : favoritePlayers) {
                favoritePlayer.setNumFollowers(realmUserPreferenceSimplePresenter.getUserPushesNumber(realm, favoritePlayer.getId(), "pl"));
            }
            rightNavRecyclerViewAdapter.updateAllPreferences(favoriteLeagues, favoriteTeams, favoritePlayers);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        // The result is always RESULT_OK, so the caller learns whether the followings changed only
        // from this boolean extra.
        returnIntent.putExtra("FOLLOWINGS_CHANGED", followingsChanged);
        setResult(RESULT_OK, returnIntent);
        finish();
    }


    public void userPreferenceInfoReceived(List<UserPreference> userPreferences) {
        leaguePref = new ArrayList<>();
        teamPref = new ArrayList<>();
        playerPref = new ArrayList<>();

        //Array list to store favorite leagues,teams,players
        favoriteTeams = new ArrayList<>();
        favoriteLeagues = new ArrayList<>();
        favoritePlayers = new ArrayList<>();

        for (int i = 0; i < userPreferences.size(); i++) {
            // Types 0, 1 and 2 go to the league, team and player lists; any other type is dropped.
            switch (userPreferences.get(i).getInfoType()) {
                case 0:
                    leaguePref.add(userPreferences.get(i).getInfoId());
                    break;
                case 1:
                    teamPref.add(userPreferences.get(i).getInfoId());
                    break;
                case 2:
                    playerPref.add(userPreferences.get(i).getInfoId());
                    break;
            }
        }

        // These sizes are taken before any stage appends to teamPref or leaguePref, so they count
        // only directly followed items.
        leagueSize = leaguePref.size();
        leagueIds = leagueSize == 0 ? null : new int[leagueSize];

        teamSize = teamPref.size();
        teamIds = teamSize == 0 ? null : new int[teamSize];

        playerCounter1 = 0;
        playerSize = playerPref.size();
        playerIds = playerSize == 0 ? null : new int[playerSize];

        playerPresenter.attachView(getPlayerPreferenceView);
        getDisposableManager().add(playerPresenter.getPlayersByIds(playerPref, userAgent, userId, locale));
    }

    public void getLanguageRoutine() {
        language = pref.getString("Language", "en");
        // For example, Language "en" with Country "US" gives appLang "en" and locale "en-US". A
        // comma-separated value keeps only its first entry in appLang but the whole string in
        // locale.
        appLang = language.split(",")[0];
        locale = language + "-" + country;
    }

    ShowInfoView<Player> getPlayerPreferenceView = new ShowInfoView<Player>() {
        @Override
        public void onInfoReceived(Player player) {
            playerIds[playerCounter1] = player.getId();
            favoritePlayers.add(player);
            // Each player's team id is appended after the followed teams, so the team stage can
            // later look up that team's league.
            teamPref.add(player.getTeam());
            playerCounter1++;
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable error) {
            playerCounter1++;
        }

        @Override
        public void onInfoReceptionComplete() {
            // Errors also advance the counter, so the team stage starts once every requested
            // player has been counted, whether it succeeded or not.
            if (playerCounter1 == playerSize) {
                playerPresenter.destroy();

                teamPresenter.attachView(getTeamPreferenceView);
                teamCounter1 = 0;
                getDisposableManager().add(teamPresenter.getCombinedTeamsInfoByIds(teamPref, userAgent, userId, locale));
            }
        }
    };

    ShowInfoView<Team> getTeamPreferenceView = new ShowInfoView<Team>() {
        @Override
        public void onInfoReceived(Team team) {
            // Only the first teamSize results are followed teams; later results belong to players
            // and contribute just their league. Every result, either way, appends its league after
            // the followed leagues.
            if (teamCounter1 <teamSize) {
                teamIds[teamCounter1] = team.getId();
                favoriteTeams.add(team);
            }
            leaguePref.add(team.getLeague());
            teamCounter1++;
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable error) {
            teamCounter1++;
            // A failed team ends the stream without completion; the league stage still runs for
            // the teams already received.
            onInfoReceptionComplete();
        }

        @Override
        public void onInfoReceptionComplete() {
            teamPresenter.destroy();
            leagueCounter1 = 0;
            leaguePresenter.attachView(getLeaguePreferenceView);
            getDisposableManager().add(leaguePresenter.getLeaguesByIds(leaguePref, locale));
        }
    };

    ShowInfoView<League> getLeaguePreferenceView = new ShowInfoView<League>() {
        @Override
        public void onInfoReceived(League league) {
            try {
                // Example: with 2 followed leagues, 1 followed team and 1 player, leaguePref is
                // [L1, L2, team's league, player's team's league]. Counters 0 and 1 store leagues,
                // 2 fills favoriteTeams[0] and 3 fills favoritePlayers[0]. This mapping holds
                // while results arrive in request order.
                if (leagueCounter1 < leagueSize) {
                    leagueIds[leagueCounter1] = league.getId();
                    favoriteLeagues.add(league);
                } else if (leagueCounter1 < (leagueSize + teamSize)) {
                    favoriteTeams.get(leagueCounter1 - leagueSize).setSport(league.getSport());
                    favoriteTeams.get(leagueCounter1 - leagueSize).setLeagueCategory(league.getLeagueCategory());
                } else {
                    favoritePlayers.get(leagueCounter1 - leagueSize - teamSize).setSport(league.getSport());
                    favoritePlayers.get(leagueCounter1 - leagueSize - teamSize).setLeagueCategory(league.getLeagueCategory());
                }
                leagueCounter1++;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable error) {
            // Errors still advance the counter, so the results that follow map to their intended
            // slots.
            leagueCounter1++;
        }

        @Override
        public void onInfoReceptionComplete() {
            // Follower counts are first filled here, after sport and category have been set. Each
            // list is then handed to the adapter by its own update call.
            leaguePresenter.destroy();

            for (Info info : favoriteLeagues) {
                info.setNumFollowers(realmUserPreferenceSimplePresenter.getUserPushesNumber(realm, info.getId(), "le"));
            }
            for (Info info : favoriteTeams) {
                info.setNumFollowers(realmUserPreferenceSimplePresenter.getUserPushesNumber(realm, info.getId(), "te"));
            }
            for (Info info : favoritePlayers) {
                info.setNumFollowers(realmUserPreferenceSimplePresenter.getUserPushesNumber(realm, info.getId(), "pl"));
            }
            rightNavRecyclerViewAdapter.updateLeaguePreferences(favoriteLeagues);
            rightNavRecyclerViewAdapter.updatePlayerPreferences(favoritePlayers);
            rightNavRecyclerViewAdapter.updateTeamPreferences(favoriteTeams);

            List<Info> all = new ArrayList<>();
            all.addAll(favoritePlayers);
            all.addAll(favoriteTeams);
            all.addAll(favoriteLeagues);
        }
    };

}
