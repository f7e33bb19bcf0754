/*
 * Shows league, team or player details in a six-column grid RecyclerView inside a swipe-to-refresh
 * layout, with a not-connected panel for recoverable network errors. The dataType argument picks
 * which adapter onCreateView builds and which retrieval refresh asks the hosting DetailedActivity
 * to start. The activity answers through one of the updateInfo overloads, passing the data and any
 * Throwable. League or team data that arrives before its adapter exists is kept in a field with
 * updateLater set, and onCreateView hands it over. retrievingInfoAtTheMoment is set by refresh and
 * cleared once an updateInfo shows a result or error, or by setRetrievingInfoAtTheMomentDone, so a
 * second refresh while one is pending does nothing.
 */
package co.normetec.swips.details.nonmatch.info;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.normetec.data.retrofit.RetrofitException;
import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.PlayerCareer;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.swips.BaseFragment;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class NonmatchInfoFragment extends BaseFragment {
    /**
     * The grid that holds the league, team or player rows; its adapter and span lookup change with
     * the kind of data shown.
     */
    @BindView(R.id.nonmatchinfo)
    RecyclerView nonmatchInfo;
    /*
     * Connecting to the server windows
     * */
    @BindView(R.id.notConnectedRefreshLayout)
    LinearLayout notConnectedRefreshLayout;
    /**
     * Message and retry button inside the not-connected panel, handed to the base class through
     * createNotConnectedHandler in onCreateView.
     */
    @BindView(R.id.notConnectedMessage)
    TextView notConnectedTextView;
    @BindView(R.id.notConnectedRefreshButton)
    ImageView notConnectedRefreshButton;
    @BindView(R.id.nonmatchInfoRefreshLayout)
    SwipeRefreshLayout nonmatchInfoRefreshLayout;
    /**
     * The three injected typefaces are passed to whichever info adapter gets built.
     */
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
    Context context;
    /**
     * Read from preferences once in onCreate and passed to every adapter, so changes made later
     * take effect only when the fragment is recreated.
     */
    String appLang;
    boolean excludeImage;
    int imageUsageLevel;
    /**
     * Comes from the fragment arguments; any value other than 1 or 2 is handled the same as 0
     * (league) by both onCreateView and refresh.
     */
    int dataType;
    @Inject
    SharedPreferences prefs;
    //3 Types of Info
    //0- League Info
    //1- Team Info
    //2- Player Info
    Player player;
    Team team;
    /**
     * True when updateInfo received data before the matching adapter existed; onCreateView then
     * feeds the stored league or team to the new adapter and clears it.
     */
    boolean updateLater = false;
    Unbinder unbinder;
    /**
     * Created in onCreateView with six spans; the span lookups below divide those six columns per
     * position.
     */
    GridLayoutManager gridLayoutManager;
    /**
     * span count is 6, here are the span values for each position
     **/
    GridLayoutManager.SpanSizeLookup playerSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // Example: position 0 spans the row, 1 to 4 sit two per row, 5 spans the row, 6 to 8
            // sit three per row, and 9 onward each take a full row.
            if (position == 0) return 6;//header
            if (position < 5) return 3;//1,2,3,4
            if (position == 5) return 6;//both labels
            if (position < 9) return 2;//2,2,2
            else return 6;
        }
    };
    GridLayoutManager.SpanSizeLookup inactivePlayerSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // Header full width, positions 1 to 4 two per row, everything after one per row.
            if (position == 0) return 6;//header
            if (position < 5) return 3;//1,2,3,4
            else return 6;
        }
    };
    GridLayoutManager.SpanSizeLookup nbaPlayerSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // Like playerSpanSizeLookup but with six half-width cells (1 to 6), so the full-width
            // row moves to 7 and the thirds to 8 to 10.
            if (position == 0) return 6;//header
            if (position < 7) return 3;//1,2,3,4,5,6
            if (position == 7) return 6;//both labels
            if (position < 11) return 2;//2,2,2
            else return 6;
        }
    };
    GridLayoutManager.SpanSizeLookup leagueTeamSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // Header full width, every later item half width, giving two items per row.
            if (position == 0) {
                return 6;
            } else {
                return 3;
            }
        }
    };
    GridLayoutManager.SpanSizeLookup nationalTeamSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // Positions 0 and 3 are full width; 1 and 2 share a row, and from 4 on items pair up
            // two per row.
            if (position == 0 || position == 3) {
                return 6;
            } else {
                return 3;
            }
        }
    };
    boolean retrievingInfoAtTheMoment; //should not refresh twice at the same time
    LeagueInfoRecyclerViewAdapter leagueAdapter;
    League league;
    TeamInfoRecyclerViewAdapter teamAdapter;
    PlayerInfoRecyclerViewAdapter playerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must run before prefs is read, since prefs is an injected field.
        super.onCreate(savedInstanceState);
        getApplicationComponent().inject(this);
        // Only the first comma-separated entry is kept, e.g. "fr, en" gives "fr"; a missing key
        // gives "en".
        appLang = prefs.getString("Language", "en").split(",")[0].trim();
        excludeImage = prefs.getBoolean("ExcludeImage", false);
        imageUsageLevel = prefs.getInt("dataLevel", 0);
        retrievingInfoAtTheMoment = false;
        // getArguments() must not be null here, so the fragment has to be created with an
        // arguments bundle.
        dataType = getArguments().getInt("dataType", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_detailed_nonmatch_info, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        createNotConnectedHandler(context, rootView);
        gridLayoutManager = new GridLayoutManager(context, 6, GridLayoutManager.VERTICAL, false);
        nonmatchInfo.setLayoutManager(gridLayoutManager);
        // If the display metrics can't be read, density stays 0 and that is what the adapters
        // receive.
        float density = 0;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        switch (dataType) {
            default:
                //League Information (teams in league)
                gridLayoutManager.setSpanSizeLookup(leagueTeamSpanSizeLookup);
                leagueAdapter = new LeagueInfoRecyclerViewAdapter(context, bold, medium, regular,
                        appLang, excludeImage, imageUsageLevel, getThemeType(), density);
                nonmatchInfo.setAdapter(leagueAdapter);
                // Hands over league data that arrived before this adapter existed.
                if (updateLater) {
                    updateLater = false;
                    leagueAdapter.updateInfo(league);
                }
                break;
            case 0:
                //League Information (teams in league)
                gridLayoutManager.setSpanSizeLookup(leagueTeamSpanSizeLookup);
                leagueAdapter = new LeagueInfoRecyclerViewAdapter(context, bold, medium, regular,
                        appLang, excludeImage, imageUsageLevel, getThemeType(), density);
                nonmatchInfo.setAdapter(leagueAdapter);
                if (updateLater) {
                    updateLater = false;
                    Timber.d("noLeague" + String.valueOf(league == null));
                    leagueAdapter.updateInfo(league);
                }
                break;
            case 1:
                // Team may not be set yet. National teams use the layout with full-width
                // rows at 0 and 3.
                if (team != null && team.getIs_national() > 0)
                    gridLayoutManager.setSpanSizeLookup(nationalTeamSpanSizeLookup);
                else
                    gridLayoutManager.setSpanSizeLookup(leagueTeamSpanSizeLookup);
                teamAdapter = new TeamInfoRecyclerViewAdapter(context, bold, medium, regular,
                        appLang, excludeImage, imageUsageLevel, getThemeType(), density);
                nonmatchInfo.setAdapter(teamAdapter);
                if (updateLater) {
                    updateLater = false;
                    teamAdapter.updateInfo(team);
                }
                break;
            // No adapter is made here; updateInfo(Player...) builds a new player adapter each time
            // it runs with a view.
            case 2:
                //player adapter is set up in updateInfo
                break;
        }

        nonmatchInfoRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once; refresh guards against overlapping requests on
                // its own.
                nonmatchInfoRefreshLayout.setRefreshing(false);
                refresh();
            }
        });
        /*
         *
         * Connecting to the activity
         *
         * */
        if (getActivity() instanceof DetailedActivity) {
            if (((DetailedActivity) getActivity()).league != null) {
                updateInfo(((DetailedActivity) getActivity()).league, null);
            } else if (((DetailedActivity) getActivity()).team != null) {
                updateInfo(((DetailedActivity) getActivity()).team, null);
            } else if (((DetailedActivity) getActivity()).player != null) {
                updateInfo(((DetailedActivity) getActivity()).player, ((DetailedActivity) getActivity()).isPlayerInfoActive(), null);
            } else {
                switch (((DetailedActivity) getActivity()).infoType) {
                    case 0://League
                        ((DetailedActivity) getActivity()).startRetrievingLeagueInfo(false);
                        break;
                    case 1://Team
                        ((DetailedActivity) getActivity()).startRetrievingTeamInfo(false);
                        break;
                    case 2://Player
                        ((DetailedActivity) getActivity()).startRetrievingPlayerInfo(false);
                        break;
                }
            }
        }

        return rootView;
    }

    @Override
    public void refresh() {
        // A swipe while a request is pending is ignored until an updateInfo or
        // setRetrievingInfoAtTheMomentDone clears the flag.
        if (!retrievingInfoAtTheMoment) {
            retrievingInfoAtTheMoment = true;
            switch (dataType) {
                // The cast assumes the host is a DetailedActivity, unlike onCreateView, which
                // checks with instanceof.
                default:
                case 0://League
                    ((DetailedActivity) getActivity()).startRetrievingLeagueInfo(false);
                    break;
                case 1://Team
                    ((DetailedActivity) getActivity()).startRetrievingTeamInfo(false);
                    break;
                case 2://Player
                    ((DetailedActivity) getActivity()).startRetrievingPlayerInfo(false);
                    break;
            }
        }
    }

    /**
     * Stores the league first so a deferred hand-over can use it. Only a recoverable
     * RetrofitException or a SocketTimeoutException shows the error panel (&& binds tighter than
     * ||); any other throwable, or none, takes the data path.
     */
    public void updateInfo(League mLeague, Throwable throwable) {
        league = mLeague;
        if (throwable instanceof RetrofitException && ((RetrofitException) throwable).isRecoverableError() || (throwable instanceof SocketTimeoutException)) {//networkexception
            try {
                // The injected context is preferred; getContext() covers the case where it is
                // null.
                showNotConnectedMessageOrOtherErrorMessage(context != null ? context : getContext());
                if (notConnectedRefreshLayout != null) {
                    notConnectedRefreshLayout.setVisibility(View.VISIBLE);
                }
                showDataInErrorLayoutHandler();
                retrievingInfoAtTheMoment = false;
            } catch (Exception e) {
                Crashlytics.logException(e);
                Timber.e(e);
            }
        } else {
            if (retrievingInfoAtTheMoment)
                retrievingInfoAtTheMoment = false;
            if (nonmatchInfoRefreshLayout != null)
                nonmatchInfoRefreshLayout.setRefreshing(false);
            Timber.d("LeContext is " + String.valueOf(context == null));
            hideNotConnectedMessage();
            // No adapter yet means the view hasn't been created; onCreateView picks up league
            // through updateLater.
            if (leagueAdapter == null) {
                updateLater = true;
            } else {
                Timber.d("noLeague" + String.valueOf(league == null));
                leagueAdapter.updateInfo(league);
            }
        }
    }

    /**
     * Same flow as the league overload, but the error path doesn't call
     * showDataInErrorLayoutHandler and uses only the injected context.
     */
    public void updateInfo(Team mTeam, Throwable throwable) {
        team = mTeam;
        if (throwable instanceof RetrofitException && ((RetrofitException) throwable).isRecoverableError() || (throwable instanceof SocketTimeoutException)) {//networkexception
            try {
                showNotConnectedMessageOrOtherErrorMessage(context);
                if (notConnectedRefreshLayout != null) {
                    notConnectedRefreshLayout.setVisibility(View.VISIBLE);
                }
                retrievingInfoAtTheMoment = false;
            } catch (Exception e) {
                Crashlytics.logException(e);
                Timber.e(e);
            }
        } else {
            if (retrievingInfoAtTheMoment)
                retrievingInfoAtTheMoment = false;
            if (nonmatchInfoRefreshLayout != null)
                nonmatchInfoRefreshLayout.setRefreshing(false);
            Timber.d("TeContext is " + String.valueOf(context == null));
            hideNotConnectedMessage();
            // Without an adapter the team waits for onCreateView, which then picks the national or
            // plain layout itself.
            if (teamAdapter == null) {
                updateLater = true;
            } else {
                // A team that arrives after the view was made sets its own layout here.
                if (team != null && team.getIs_national() > 0)
                    gridLayoutManager.setSpanSizeLookup(nationalTeamSpanSizeLookup);
                teamAdapter.updateInfo(team);
            }
        }
    }

    public void setRetrievingInfoAtTheMomentDone() {
        retrievingInfoAtTheMoment = false;
    }

    /**
     * Unlike the other overloads this needs the view to exist; with nonmatchInfo null it only sets
     * updateLater, and onCreateView later calls it again with the activity's player. With a view
     * it rebuilds the player adapter on every call.
     */
    public void updateInfo(Player mPlayer, boolean finalActive, Throwable throwable) {
        player = mPlayer;
        if (throwable instanceof RetrofitException && ((RetrofitException) throwable).isRecoverableError() || (throwable instanceof SocketTimeoutException)) {//networkexception
            try {

                showNotConnectedMessageOrOtherErrorMessage(context != null ? context : getContext());

                if (notConnectedRefreshLayout != null)
                    notConnectedRefreshLayout.setVisibility(View.VISIBLE);
                retrievingInfoAtTheMoment = false;
            } catch (Exception e) {
                Crashlytics.logException(e);
                Timber.e(e);
            }
        } else if (nonmatchInfo != null) {
            if (retrievingInfoAtTheMoment)
                retrievingInfoAtTheMoment = false;
            if (nonmatchInfoRefreshLayout != null)
                nonmatchInfoRefreshLayout.setRefreshing(false);
            Timber.d("PlContext is " + String.valueOf(context == null));
            // Even with no error, being offline leaves the current rows alone; the message is
            // shown only when nothing is displayed yet, and the careers are left unchanged.
            if (UtilFuncs.isConnectedToTheNetwork(context)) {
                hideNotConnectedMessage();
            } else {//not connected to the network
                if (playerAdapter == null || playerAdapter.getItemCount() == 0) {
                    showNotConnectedMessageOrOtherErrorMessage(context);
                }
                return;
            }
            /*
             * 1- If there is no date_to, take the date from UT
             * 2- Sort the careers
             * */
            if (player.getCareers() != null && player.getCareers().size() > 0) {
                // Each career gets the player's sport. A missing or placeholder date_to takes ut
                // instead, e.g. date_to "" with ut "2019-05-01" becomes "2019-05-01"; if ut is
                // missing too it becomes "0000-00-00". This gives every career a non-null date_to,
                // which extractToDate relies on.
                for (int i = 0; i < player.getCareers().size(); i++) {
                    PlayerCareer career = (player.getCareers().get(i));
                    career.setSport(player.getSport());
                    if (career.getDate_to() == null || career.getDate_to().equals("0000-00-00") || career.getDate_to().equals("")) {
                        if (career.getUt() == null || career.getUt().equals("0000-00-00") || career.getUt().equals(""))
                            career.setDate_to("0000-00-00");
                        else
                            career.setDate_to(career.getUt());
                    }
                }
                /*
                 * We changed the date_to and now need to sort this using our comparable set
                 *
                 * */
                Collections.sort(player.getCareers());
            }
            /*
             * If active:yes & to = ''
             *  ->20xx-
             * If to != ''
             *  ->20xx-20xx
             * */
            List<PlayerCareer> cs = player.getCareers();
            // Active careers get an empty year_to. Others take theirs from date_to, and every
            // career takes year_from from date_from.
            if (cs != null && cs.size() > 0) {
                for (int i = 0; i < cs.size(); i++) {
                    PlayerCareer career = cs.get(i);
                    if (career.getActive().equals("yes")) {
                        career.setYear_to("");
                    } else {
                        extractToDate(career, "");
                    }
                    extractFromDate(career, cs.get(i).getDate_from());
                }
            }

            // League id 390 selects nbaPlayerSpanSizeLookup. An inactive football player gets the
            // shorter inactive layout, and every other player the standard one.
            if (player.getLeague_id() == 390) {
                gridLayoutManager.setSpanSizeLookup(nbaPlayerSpanSizeLookup);
            } else if (!finalActive && player.getSport() == ConstantsData.FOOTBALL)
            {
                gridLayoutManager.setSpanSizeLookup(inactivePlayerSpanSizeLookup);
            } else
            {
                gridLayoutManager.setSpanSizeLookup(playerSpanSizeLookup);
            }
            playerAdapter = new PlayerInfoRecyclerViewAdapter(context, bold, medium, regular);
            playerAdapter.setAppLang(appLang);
            playerAdapter.setDistortImageAndImageLevel(excludeImage, imageUsageLevel, getThemeType());

            nonmatchInfo.setAdapter(playerAdapter);
            // Clears any deferral recorded while the view was missing.
            updateLater = false;
            // The active flag is set before updateInfo so the adapter has it when it lays out the
            // player.
            playerAdapter.setPlayerInfoActive(finalActive);
            playerAdapter.updateInfo(player);
        } else {
            updateLater = true;
        }
    }

    /**
     * Reads the career's own date_from; a null or "0000-00-00" value gives an empty year_from,
     * otherwise DateUtilFuncs extracts the year text.
     */
    public void extractFromDate(PlayerCareer career, String year_from) {
        if (career.getDate_from() == null || career.getDate_from().equals("0000-00-00")) {
            career.setYear_from("");
        } else {
            career.setYear_from(DateUtilFuncs.extractYearsForPlayerCareer(career.getDate_from()));
        }
    }

    /**
     * date_to must be non-null. A "0000-00-00" date_to gives an empty year_to when ut is null or
     * also "0000-00-00", and year_to otherwise; the caller in updateInfo passes "". Any other
     * date_to is turned into year text by DateUtilFuncs.
     */
    public void extractToDate(PlayerCareer career, String year_to) {
        if (career.getDate_to().equals("0000-00-00")) {
            if (career.getUt() == null || career.getUt().equals("0000-00-00"))
                career.setYear_to("");
            else
                career.setYear_to(year_to);
        } else career.setYear_to(DateUtilFuncs.extractYearsForPlayerCareer(career.getDate_to()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why the updateInfo overloads check
        // nonmatchInfo and the layouts for null.
        unbinder.unbind();
    }
}
