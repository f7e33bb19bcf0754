/*
 * Shows league and tournament standings for a detail screen, with the data fetched by the hosting
 * DetailedActivity. onCreate injects dependencies and reads user settings from preferences.
 * onCreateView builds the adapter, wires pull-to-refresh and either replays cached data or asks
 * the activity to fetch. The activity answers through one of the updateInfo overloads, which store
 * the result, copy it into the activity's standingData and then either fill the adapter or show an
 * error layout. The flags receivedInfo and showedInfo record whether data arrived and whether it
 * was drawn; they live on the fragment, so they outlast a destroyed view.
 */
package co.normetec.swips.details.common.standings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.normetec.data.retrofit.RetrofitException;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeVariant.matchCommon.Standings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentRoundStandings;
import co.normetec.domain.presenters.TeamPresenter;
import co.normetec.swips.BaseFragment;
import co.normetec.swips.ErrorLayoutHandler;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.common.standings.helper.LeagueAllStandings;
import co.normetec.swips.details.common.standings.helper.TournamentAllStandings;

import com.crashlytics.android.Crashlytics;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class StandingsFragment extends BaseFragment {

    public static final String TAG = "StandingsFragment";
    /**
     * Marks a missing team id; passing it for either team makes the tournament standings be built
     * with teamsSet false.
     */
    public static final int NO_TEAM = -1;

    @Inject
    TeamPresenter teamPresenter;

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView listOfStandings;

    int mThemeType;

    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;
    @Inject
    @Named("RobotoMedium")
    Typeface robotoMedium;
    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;
    @Inject
    SharedPreferences prefs;
    @Inject
    Context context;

    String userAgent;
    String userId;
    String language;
    String country;
    boolean excludeImage;
    String locale;
    String appLang;
    int imageUsageLevel;
    StandingsFragmentRecyclerViewAdapter viewAdapter;
    boolean isFBLoggedIn;
    /**
     * Set once the adapter exists; updateInfo builds standings lines only when it is true.
     */
    boolean isListOfStandingsCreated = false;
    boolean alreadyAdjustedLayoutParamsForMatches;
    /**
     * Set when a request to adjust the match error layout arrives after the adjustment was already
     * made; onCreateView resets the adjusted flag and then replays the request.
     */
    boolean setParamsForNotConnectedLayoutInMatchLater = false;
    boolean showedInfo;
    boolean receivedInfo;

    League league;
    List<Standings> standings;
    List<TournamentRoundStandings> tournamentRoundStandingsList;

    int infoType;

    int homeTeamId;
    int awayTeamId;


    /**
     * True only when the adapter exists, is empty, and both lists are null or empty. With no
     * adapter yet it returns false, so updateInfo moves on to the data branch.
     */
    public boolean noStandingsInfoToShow(List<Standings> standings, List<TournamentRoundStandings> tournamentRoundStandingsList) {
        return viewAdapter != null && viewAdapter.getItemCount() == 0 && (standings == null || standings.size() == 0) && (tournamentRoundStandingsList == null || tournamentRoundStandingsList.size() == 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the preference reads below, because prefs is one of the
        // injected fields.
        getApplicationComponent().inject(this);

        standings = new ArrayList<>();
        userAgent = prefs.getString("userAgent", "");
        // The anonymous key is stored as an int and kept here as its decimal text, which is "0"
        // when absent.
        userId = String.valueOf(prefs.getInt("AnonymousKey", 0));

        language = prefs.getString("Language", "en");
        // Keeps only the part before the first comma; for example, a stored value of "en,fr" gives
        // appLang "en", while the default "en" is kept whole.
        appLang = language.split(",")[0];
        country = prefs.getString("Country", "");
        locale = language + "-" + country;
        isFBLoggedIn = prefs.getInt("logInType", 0) == 0;
        excludeImage = prefs.getBoolean("ExcludeImage", false);
        imageUsageLevel = prefs.getInt("dataLevel", 0);
        mThemeType = prefs.getInt("theme", 0);
        showedInfo = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_detailed_common_standings, container, false);
        listOfStandings = view.findViewById(R.id.data_rv);
        swipeRefreshLayout = view.findViewById(R.id.refresh_layout);

        // info type 5 is a match
        if (getArguments().getInt("infoType") == 5) {
            createErrorHandler(context, view, ErrorLayoutHandler.ACT_TYPE_DETAIL_MATCH);
        } else {
            createErrorHandler(context, view, ErrorLayoutHandler.ACT_TYPE_DETAIL);
        }

        // If the display metrics cannot be read, density stays 0, and that 0 is passed on to the
        // adapter and to the layout adjustment.
        float density = 0;
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            density = metrics.density;
        } catch (Exception e) {

        }
        isListOfStandingsCreated = true;
        viewAdapter = new StandingsFragmentRecyclerViewAdapter(context, robotoBold, robotoRegular, robotoMedium, appLang, excludeImage, imageUsageLevel, mThemeType, density);

        listOfStandings.setAdapter(viewAdapter);

        infoType = getArguments().getInt("infoType");
        if (infoType == 5) {
            changeLayoutParametersInErrorLayoutHandler(density);
        }

        // Pull-to-refresh clears what is shown, marks the data as not received and stops the
        // spinner at once, then asks the activity to fetch again; the result later arrives through
        // updateInfo.
        swipeRefreshLayout.setOnRefreshListener(
            () -> {
                if (viewAdapter != null && viewAdapter.getItemCount() > 0) {
                    viewAdapter.removeAllData();
                }

                receivedInfo = false;

                if(swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);

                if (getActivity() != null)
                    ((DetailedActivity) getActivity()).startRetrievingStandingInfo();
            });

        if (getActivity() != null) {
            // Cached fields are replayed through updateInfo only when data was received earlier
            // and the adapter is missing or already non-empty; in every other case a fresh fetch
            // is requested.
            if (receivedInfo) {
                if (viewAdapter == null || viewAdapter.getItemCount() != 0) {
                    updateInfo(standings, tournamentRoundStandingsList, league, homeTeamId, awayTeamId, null);
                } else {
                    ((DetailedActivity) getActivity()).startRetrievingStandingInfo();
                }
            } else {
                ((DetailedActivity) getActivity()).startRetrievingStandingInfo();
            }
        }
        // The adjusted flag is reset for the new view, so any adjustment deferred while the old
        // view was in place is applied now.
        alreadyAdjustedLayoutParamsForMatches = false;
        if (setParamsForNotConnectedLayoutInMatchLater) {
            setParamsForNotConnectedLayoutInMatchLater = false;
            setParamsForNotConnectedLayoutInMatch();
        }
        return view;
    }

    @Override
    public void refresh() {
        // Does nothing when the fragment is hosted by any activity other than DetailedActivity.
        if (getActivity() instanceof DetailedActivity) {
            receivedInfo = false; // reset info received
            ((DetailedActivity) getActivity()).startRetrievingStandingInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaches the listener so the destroyed view's refresh layout no longer calls into this
        // fragment.
        swipeRefreshLayout.setOnRefreshListener(null);
    }


    public void updateInfo(List<Standings> standings, List<TournamentRoundStandings> tournamentRoundStandingsList, League league, int homeTeamId, int awayTeamId, Throwable t) {

        try {
            if (t != null) {

                // Errors are shown only when nothing is displayed, so a failed refresh leaves
                // earlier standings on screen.
                if (viewAdapter == null || viewAdapter.getItemCount() == 0) {

                    // A socket timeout, or a RetrofitException that reports a recoverable error,
                    // counts as a connection problem; every other throwable gets the generic
                    // message.
                    if (t instanceof SocketTimeoutException || (t instanceof RetrofitException && ((RetrofitException) t).isRecoverableError())) {

                        showNotConnectedMessageOrSomethingWentWrongMessageInErrorLayoutHandler();
                    } else {
                        showOtherErrorMessageInErrorLayoutHandler(getString(R.string.WO274));
                    }

                }
            } else {

                // A null league with no throwable leaves both the fragment state and the screen
                // unchanged.
                if (league != null) {
                    if (standings != null) {
                        this.standings = standings;
                    } else
                        this.standings = new ArrayList<>();

                    this.league = league;
                    this.homeTeamId = homeTeamId;
                    this.awayTeamId = awayTeamId;

                    if (tournamentRoundStandingsList != null) {
                        this.tournamentRoundStandingsList = tournamentRoundStandingsList;
                    } else {
                        this.tournamentRoundStandingsList = new ArrayList<>();
                    }

                    // Copies the result into the activity's standingData, which also marks that
                    // holder as no longer empty.
                    if (getActivity() instanceof DetailedActivity)
                        ((DetailedActivity) getActivity()).standingData.setStandingData(this.standings, tournamentRoundStandingsList, league, homeTeamId, awayTeamId);

                    if (noStandingsInfoToShow(this.standings, this.tournamentRoundStandingsList)) {

                        showOtherErrorMessageInErrorLayoutHandler(getString(R.string.WO274));
                    } else {

                        receivedInfo = true;

                        showDataInErrorLayoutHandler();
                        if (isListOfStandingsCreated) {

                            LeagueAllStandings leagueAllStandings = getLeagueAllStandings(context, this.standings, league.getSport(), league.getCategory(), league.getId(), homeTeamId, awayTeamId);

                            // teamsSet is true only when both team ids differ from NO_TEAM. For
                            // example, the four-argument updateInfo passes NO_TEAM as the away id,
                            // so it always yields false.
                            TournamentAllStandings tournamentAllStandings = getTournamentAllStandingsFromTournamentRoundStandingsList(context, this.tournamentRoundStandingsList, getLeagueId(league), getLeagueCategory(league), (awayTeamId != NO_TEAM && homeTeamId != NO_TEAM));

                            // Even after the earlier check passes, the built helpers may report
                            // zero lines in total, and that case is treated like missing data.
                            if (leagueAllStandings.getTotalNumLines() == 0 && tournamentAllStandings.getTotalNumLines() == 0) {
                                // no data to show

                                showedInfo = false;
                                showOtherErrorMessageInErrorLayoutHandler(getString(R.string.WO274));
                            } else {
                                showedInfo = true;

                                viewAdapter.setStandings(leagueAllStandings, tournamentAllStandings, league, homeTeamId, awayTeamId);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in this flow is logged to Timber and reported to Crashlytics instead
            // of reaching the caller.
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    /**
     * Used when only the home team is known: the away id becomes NO_TEAM and no throwable is
     * passed.
     */
    public void updateInfo(List<Standings> standings, List<TournamentRoundStandings> tournamentRoundStandingsList, League league, int homeTeamId) {
        this.updateInfo(standings, tournamentRoundStandingsList, league, homeTeamId, NO_TEAM, null);
    }

    /**
     * Returns 0 for a null league instead of throwing; getLeagueCategory below follows the same
     * rule.
     */
    private int getLeagueId(League league) {
        if (league == null)
            return 0;
        else
            return league.getId();
    }

    private int getLeagueCategory(League league) {
        if (league == null)
            return 0;
        else
            return league.getCategory();
    }

    /**
     * Applies the match-specific error layout sizing at most once per view. A second call while it
     * is already applied only sets the flag that onCreateView replays after the view is recreated.
     */
    public void setParamsForNotConnectedLayoutInMatch() {
        if (!alreadyAdjustedLayoutParamsForMatches) {
            alreadyAdjustedLayoutParamsForMatches = true;

            try {
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                float density = metrics.density;

                changeLayoutParametersInErrorLayoutHandler(density);


            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            setParamsForNotConnectedLayoutInMatchLater = true;
        }
    }

    /**
     * Callback for a finished request, with or without an error: it stops the refresh spinner
     * before delegating, with both team ids set to NO_TEAM.
     */
    public void updateInfo(List<Standings> standings, List<TournamentRoundStandings> tournamentRoundStandingsList, League league, Throwable t) {
        if(swipeRefreshLayout!=null)
            swipeRefreshLayout.setRefreshing(false);
        updateInfo(standings,tournamentRoundStandingsList,league,NO_TEAM,NO_TEAM,t);
    }

    /**
     * Arguments pass through in order, so the league id supplied by updateInfo lands in the
     * parameter named categoryId.
     */
    public LeagueAllStandings getLeagueAllStandings(Context context, List<Standings> standings, int sport, int category, int categoryId, int statTeamId, int secondStatTeamId) {
        return new LeagueAllStandings(context, standings,sport,category,categoryId,statTeamId,secondStatTeamId);
    }

    /**
     * appLang, read from preferences in onCreate, is passed along as the language for the
     * tournament helper.
     */
    public TournamentAllStandings getTournamentAllStandingsFromTournamentRoundStandingsList(Context context, List<TournamentRoundStandings> tournamentRoundStandingsList, int tournamentId, int categoryId, boolean teamsSet) {
        return new TournamentAllStandings(context,tournamentRoundStandingsList,tournamentId,categoryId,appLang,teamsSet);
    }
}
