/*
 * Builds a post-match review screen for one football match. It requests the review from a
 * presenter, fetches any teams and players missing from the local Realm store, and then assembles
 * lineups, match facts, stats, recent results and next games for a recycler adapter and a summary
 * header. Control runs as a chain of callbacks, each starting the next step only when its data is
 * ready: onInfoReceptionComplete, the optional name fetches, updateLineupInfo,
 * updateLineupPlayerStatus, sortPlayersIntoPositions, updateMatchFactsInfo and finally
 * updateStatsInfo. The steps pass results through shared fields such as allLineupPlayers,
 * matchContent and the home and away row lists, so each step must run after the one that fills
 * what it reads. Push-entry analytics are sent once from onStart, and a page-move log is sent on
 * every onResume.
 */
package co.normetec.swips.normetecContents;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.normetec.data.retrofit.RetrofitException;
import co.normetec.data.storage.model.simple.RealmPlayerSimple2;
import co.normetec.data.storage.model.simple.RealmTeamSimple2;
import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.MatchReviewFootball;
import co.normetec.domain.entities.MomFootball;
import co.normetec.domain.entities.NextGame;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.MatchRecord;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.MatchContent;
import co.normetec.domain.entities.timeVariant.matchCommon.MatchLineups;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchDetails;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchStatFootball;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.RawMatchStatFootball;
import co.normetec.domain.presenters.MatchFootballPresenter;
import co.normetec.domain.presenters.MatchInfoAndMatchPresenter;
import co.normetec.domain.presenters.MatchReviewFootballPresenter;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.realmDirectAccess.PlayersNamesFromWebPresenter;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.TeamsNamesFromWebPresenter;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class MatchReviewActivity extends BaseActivity {


    public static final String TAG = "MaReAc";

    @Inject
    TeamsNamesFromWebPresenter teamsNamesFromWebPresenter;
    @Inject
    PlayersNamesFromWebPresenter playersNamesFromWebPresenter;
    @Inject
    Context context;
    @Inject
    @Named("RobotoRegular")
    Typeface regular;
    @Inject
    @Named("RobotoBold")
    Typeface bold;
    @Inject
    @Named("BungeeRegular")
    Typeface bungee;
    @Inject
    @Named("KanitBold")
    Typeface kanit;
    @Inject
    SharedPreferences pref;
    @Inject
    MatchInfoAndMatchPresenter matchInfoAndMatchPresenter;
    @Inject
    MatchFootballPresenter matchFootballPresenter;
    @Inject
    MatchReviewFootballPresenter matchReviewFootballPresenter;
    @Inject
    RealmLeagueSimplePresenter realmLeagueSimplePresenter;
    @Inject
    RealmTeamSimplePresenter realmTeamSimplePresenter;
    @Inject
    RealmPlayerSimplePresenter realmPlayerSimplePresenter;
    /**
     * Taken from the application object in initVars rather than injected, and used only for
     * register and unregister.
     */
    Bus bus;
    @BindView(R.id.moveBack)
    FrameLayout moveBack;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.scrollMoreText)
    TextView scrollMoreText;
    @BindView(R.id.scrollMore)
    LinearLayout scrollMore;
    @BindView(R.id.entireRecyclerView)
    RecyclerView entireRecyclerView;
    @BindView(R.id.matchReviewSwipeRefreshLayout)
    SwipeRefreshLayout matchReviewSwipeRefreshLayout;
    @BindView(R.id.entireLayout)
    RelativeLayout entireLayout;
    @BindView(R.id.reviewSummaryLayout)
    View summaryView;
    @BindView(R.id.notConnectedMessage)
    TextView notConnectedMessage;
    @BindView(R.id.notConnectedRefreshButton)
    ImageView notConnectedRefreshButton;
    @BindView(R.id.notConnectedRefreshLayout)
    LinearLayout notConnectedRefreshLayout;
    @BindView(R.id.preloadView)
    ProgressBar preloadView;
    @BindView(R.id.preloadViewLayout)
    RelativeLayout preloadViewLayout;

    /**
     * Holds the latest review. It is set on each reception and read by every later step of the
     * chain, including the name-fetch callbacks that run after it.
     */
    MatchReviewFootball matchReviewFootball;
    List<MatchRecord> stats;
    /**
     * Match-fact rows rebuilt by updateMatchFactsInfo; checkRoutine later writes player names into
     * them in order.
     */
    List<MatchContent> matchContent;
    Team leftTeam, rightTeam;
    Player mom;
    List<MatchLineups> matchLineups;

    /**
     * Pairs of (index in allLineupPlayers, player id) for lineup entries not found locally, so
     * that a web fetch can fill exactly those slots.
     */
    List<Pair<Integer, Integer>> lineupMissingIndicesAndIds;
    /**
     * Pairs of (index in allMatchFactsPlayers, player id) for match-fact players not found
     * locally.
     */
    List<Pair<Integer, Integer>> matchFactsMissingIndicesAndIds;
    int lineupPlayersCounter;
    /**
     * Parallel to allLineupPlayers and matchLineups: index i in all three refers to the same
     * lineup entry.
     */
    List<Integer> lineupPlayersIds;
    List<Player> allLineupPlayers;
    /**
     * Ordered row by row: each row's scorer id, followed by its assist id when an assist was
     * paired. allMatchFactsPlayers follows the same order.
     */
    List<Integer> matchFactsPlayersIds;
    List<Player> allMatchFactsPlayers;
    /**
     * Ids absent from Realm, appended by checkIfAnyInfoMissing and sent to the web lookups. Both
     * refresh paths replace them with new lists because that method never clears them.
     */
    List<Integer> allTeamIdsNeeded;
    List<Integer> allPlayerIdsNeeded;


    /**
     * Display rows of one side's lineup. Indices 0 to 3 are fixed rows for lineup types 10, 5, 7
     * and 1, followed by formation rows; the substitutes row is always last.
     */
    ArrayList<ArrayList<Player>> homeTeamPlayers;
    ArrayList<ArrayList<Player>> awayTeamPlayers;
    /**
     * Counts only players of lineup types 1, 2, 3, 4 and 14, not those placed in rows 0 to 2.
     */
    int numHomeTeamPlayers;
    int numAwayTeamPlayers;

    Unbinder unbinder;
    String userAgent;
    /**
     * Sum of vertical scroll deltas since the last bind of data; updateStatsInfo resets it to 0.
     */
    int totalScrolled;
    boolean allOthersProcessed;
    /**
     * Once true, the scroll hint stays hidden for the rest of this activity's life, including
     * reloads.
     */
    boolean alreadyScrolledDown;
    /**
     * While true, determineScrollMoreLayoutTransparency does nothing. It starts true and is
     * cleared only after the adapter has received data.
     */
    boolean scrolledDownEnough;
    boolean pushLogAlreadySent;
    /**
     * Gates the scroll listener, so fading of the hint starts only after updateStatsInfo has bound
     * everything.
     */
    boolean everythingReceived;
    boolean haveAllTeamInfo;
    boolean haveAllPlayersInfo;
    boolean haveAllLeagueInfo;
    RecyclerView.LayoutManager lm;
    /**
     * True when the next player passed to checkRoutine names the current row's info1 (scorer);
     * false when it names info2 (assist).
     */
    boolean isThisInfo1;
    /**
     * Index of the match-fact row that checkRoutine is filling.
     */
    int matchContentCounter;

    /**
     * Kept in a field so that a back press can close the popup before leaving the screen.
     */
    PopupWindow videoWarningPopupWindow;
    MatchReviewRecyclerViewAdapter entireRecyclerViewAdapter;
    boolean recentResultsReceived;
    List<Match> homeRecents;
    List<Match> awayRecents;
    String country;
    int userId;
    int sportId;
    int leagueId;
    int leagueCategory;
    int infoId;
    String locale;
    String appLang;
    Match match;
    List<MatchDetails> matchDetailsList;


    @OnClick(R.id.moveBack)
    public void moveBack() {
        // Calls the superclass directly, so the on-screen back button leaves even while the video
        // popup is showing.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initVars performs injection, initViews binds the views, and initListeners
        // then attaches listeners to those bound views.
        initVars();
        initViews();
        initListeners();
    }

    @Override
    public void onBackPressed() {
        // While the video warning is showing, the first back press only closes it, and a second
        // press leaves.
        if (videoWarningPopupWindow != null && videoWarningPopupWindow.isShowing())
            videoWarningPopupWindow.dismiss();
        else
            super.onBackPressed();
    }


    /**
     * Comes from the launching intent and is 0 when the extra is absent.
     */
    public int getInfoId() {
        return infoId;
    }

    public int getLeagueCategory() {
        return leagueCategory;
    }

    public void initVars() {
        getApplicationComponent().inject(this);
        bus = ((AndroidApplication) getApplicationContext()).getBus();

        appLang = pref.getString("Language", "en");
        country = pref.getString("Country", "");
        // locale is built from the full Language value before appLang is cut at the first comma.
        // For example, Language "ko,en" and Country "KR" give locale "ko,en-KR" and appLang "ko".
        locale = appLang + "-" + country;
        appLang = appLang.split(",")[0];

        userAgent = pref.getString("userAgent", "");

        // Missing extras default to 0. A zero leagueId or sportId later stops onResume and both
        // refresh paths from requesting the review.
        infoId = getIntent().getIntExtra("infoId", 0);
        leagueId = getIntent().getIntExtra("leagueId", 0);
        leagueCategory = getIntent().getIntExtra("leagueCategory", 0);
        sportId = getIntent().getIntExtra("sportType", 0);
        // Sent as a string with every presenter request and logged event.
        userId = pref.getInt("AnonymousKey", 0);

        new LinearLayoutManager(context);

        homeRecents = new ArrayList<>();
        awayRecents = new ArrayList<>();
        allOthersProcessed = false;
        recentResultsReceived = false;
        // Starting true keeps the scroll hint logic idle until the first full bind sets it false.
        scrolledDownEnough = true;
        haveAllLeagueInfo = false;
        haveAllPlayersInfo = false;
        haveAllPlayersInfo = false;
        allTeamIdsNeeded = new ArrayList<>();
        allPlayerIdsNeeded = new ArrayList<>();
        alreadyScrolledDown = false;
        pushLogAlreadySent = false;
    }

    public void initViews() {
        // The layout must be set before ButterKnife.bind, which resolves every @BindView id
        // against it.
        setContentView(R.layout.activity_frifeecontents_review);
        unbinder = ButterKnife.bind(this);

        Display display = getWindowManager().getDefaultDisplay();
        int width = UtilFuncs.getDisplayWidth(display);
        float density = UtilFuncs.getDisplayDensity(display);
        // Created once with the screen width, density, theme and ExcludeImage preference; later
        // loads update it through updateInfo instead of replacing it.
        entireRecyclerViewAdapter = new MatchReviewRecyclerViewAdapter(
                this,
                context,
                regular,
                bold,
                bungee,
                kanit,
                appLang,
                width,
                density,
                getThemeType(),
                pref.getBoolean("ExcludeImage", false)
                );
        entireRecyclerView.setAdapter(entireRecyclerViewAdapter);

        notConnectedMessage.setTypeface(regular);
        notConnectedMessage.setText(context.getResources().getString(R.string.SS032));
        scrollMoreText.setTypeface(bold);
        scrollMoreText.setText(context.getResources().getString(R.string.WO360));
        name.setTypeface(regular);
        name.setText(context.getResources().getString(R.string.WO353));

        createNotConnectedHandler(entireLayout);

    }

    public void initListeners() {
        // Pull-to-refresh repeats the full load. The needed-id lists and the have-all flags are
        // reset because checkIfAnyInfoMissing only appends ids and only sets the flags to true, so
        // stale values would otherwise skip the name fetches.
        matchReviewSwipeRefreshLayout.setOnRefreshListener(() -> {
            hideNotConnectedMessage();
            if (leagueId == 0 || sportId == 0)
                return;
            allTeamIdsNeeded = new ArrayList<>();
            allPlayerIdsNeeded = new ArrayList<>();
            haveAllPlayersInfo = false;
            haveAllTeamInfo = false;
            // The view is attached again before each request so that results arrive at
            // matchReviewFootballView.
            matchReviewFootballPresenter.attachView(matchReviewFootballView);
            getDisposableManager().add(matchReviewFootballPresenter.getMatchReviewFootball(infoId, userAgent, String.valueOf(userId), locale, sportId, leagueId));
        });

        // The retry layout follows the same reset-and-request path as pull-to-refresh, and also
        // shows the progress layout.
        notConnectedRefreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideNotConnectedMessage();
                showProgressLayout();
                if (leagueId == 0 || sportId == 0)
                    return;
                allTeamIdsNeeded = new ArrayList<>();
                allPlayerIdsNeeded = new ArrayList<>();
                haveAllPlayersInfo = false;
                haveAllTeamInfo = false;
                matchReviewFootballPresenter.attachView(matchReviewFootballView);
                getDisposableManager().add(matchReviewFootballPresenter.getMatchReviewFootball(infoId, userAgent, String.valueOf(userId), locale, sportId, leagueId));
            }
        });
        entireRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scroll distance is accumulated from the start, but it is only used once
                // everythingReceived is set; updateStatsInfo resets the total at that point.
                totalScrolled += dy;
                if (everythingReceived)
                    determineScrollMoreLayoutTransparency(totalScrolled);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();



        // Push analytics run at most once per activity instance. pushLogAlreadySent stays true
        // across later onStart calls, such as returning from another screen.
        if (((getIntent().getBooleanExtra("enteredFromPush", false)) && !pushLogAlreadySent)) {
            pushLogAlreadySent = true;
            setUserIdEnterFromPushOrWidget();
            sendEndEventForEnteredFromPushEventIfNecessary();


            try {
                // Six preference strings hold comma-joined queues of push-received records, with
                // position i in each queue belonging to the same record.
                String ts = pref.getString("pus01_ts", "");
                String[] tss = ts.split(",");
                String valCntString = pref.getString("pus01_val_cnt", "");
                String[] valCnts = valCntString.split(",");
                String valIntString = pref.getString("pus01_val_int", "");
                String[] valInts = valIntString.split(",");
                String valStrString = pref.getString("pus01_val_str", "");
                String[] valStrs = valStrString.split(",");
                String contentIdString = pref.getString("pus01_content_id", "");
                String[] contentIds = contentIdString.split(",");
                String localeString = pref.getString("pus01_locale", "");
                String[] locales = localeString.split(",");

                // Records are sent only when the timestamp queue is non-empty and the first five
                // arrays have equal length. The isEmpty test matters because splitting "" yields
                // one empty element, which would otherwise send one blank record. The locale array
                // may be shorter, and missing entries are sent as "".
                if (!ts.isEmpty() && tss.length == valCnts.length && valCnts.length == valInts.length &&
                        valInts.length == valStrs.length && valStrs.length == contentIds.length) {
                    for (int i = 0; i < tss.length; i++) {
                        Map<String, String> valMap = new ArrayMap<>();
                        valMap.put("ts", tss[i]);
                        valMap.put("val_cnt", valCnts[i]);
                        valMap.put("val_int", valInts[i]);
                        valMap.put("val_str", valStrs[i]);
                        valMap.put("content_id", contentIds[i]);
                        valMap.put("locale", i < locales.length ? locales[i] : "");
                        sendPushReceivedEvent(valMap);
                    }
                    // After sending, all six queues are emptied, so each stored record is reported
                    // at most once.
                    pref.edit().putString("pus01_ts", "").apply();
                    pref.edit().putString("pus01_val_int", "").apply();
                    pref.edit().putString("pus01_val_cnt", "").apply();
                    pref.edit().putString("pus01_val_str", "").apply();
                    pref.edit().putString("pus01_content_id", "").apply();
                    pref.edit().putString("pus01_locale", "").apply();
                } else {
                    // A length mismatch drops the whole queue rather than sending records whose
                    // fields do not line up.
                    pref.edit().putString("pus01_ts", "").apply();
                    pref.edit().putString("pus01_val_int", "").apply();
                    pref.edit().putString("pus01_val_cnt", "").apply();
                    pref.edit().putString("pus01_val_str", "").apply();
                    pref.edit().putString("pus01_content_id", "").apply();
                    pref.edit().putString("pus01_locale", "").apply();
                }


            } catch (Exception e) {

                // An exception while reading or sending also empties all six queues.
                pref.edit().putString("pus01_ts", "").apply();
                pref.edit().putString("pus01_val_int", "").apply();
                pref.edit().putString("pus01_val_cnt", "").apply();
                pref.edit().putString("pus01_val_str", "").apply();
                pref.edit().putString("pus01_content_id", "").apply();
                pref.edit().putString("pus01_locale", "").apply();

            }

            // One entered-from-push event is sent for this launch. Here leagueId falls back to 47
            // when the extra is absent, unlike the 0 used in initVars.
            Map<String, String> valMap = new ArrayMap<>();
            int infoId = getIntent().getIntExtra("infoId", 0);
            int leagueId = getIntent().getIntExtra("leagueId", 47);
            valMap.put("val_int", String.valueOf(infoId));
            valMap.put("val_cnt", String.valueOf(leagueId));
            valMap.put("content_id", "0");
            valMap.put("val_str", getIntent().getStringExtra("page"));
            valMap.put("locale", getIntent().getStringExtra("pushId"));
            sendEnteredFromPushEvent(valMap);

            // Records that this launch came from a push, for later reading through the same
            // preferences.
            pref.edit().putBoolean("EnteredFromPushButNotReachedMainPref", true).apply();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so bus events are handled only while this screen
        // is in the foreground.
        bus.register(this);
        if (leagueId != 0 && sportId != 0) {
            // The review is requested only while the adapter is still empty, so returning to a
            // filled screen does not reload it.
            if (entireRecyclerViewAdapter != null && entireRecyclerViewAdapter.getItemCount() == 0) {
                matchReviewFootballPresenter.attachView(matchReviewFootballView);
                getDisposableManager().add(matchReviewFootballPresenter.getMatchReviewFootball(infoId, userAgent, String.valueOf(userId), locale, sportId, leagueId));
            }
        }

        // Sent on every resume, including returns from other screens.
        sendPageMoveRelatedLogs();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    /**
     * Receives the review request. Reception normalises the data; completion enriches recent
     * matches and then decides whether names must be fetched before the build chain starts.
     */
    ShowInfoView<MatchReviewFootball> matchReviewFootballView = new ShowInfoView<MatchReviewFootball>() {
        @Override
        public void onInfoReceived(MatchReviewFootball matchReview) {
            matchReviewFootball = matchReview;
            // Every list the later steps iterate over is replaced with an empty list when it is
            // null, and a null MoM is replaced with an empty MomFootball. This lets
            // checkIfAnyInfoMissing and the build steps read them without null checks.
            if (matchReviewFootball.getDetails() == null)
                matchReviewFootball.setDetails(new ArrayList<>());
            if (matchReviewFootball.getLineups() == null)
                matchReviewFootball.setLineups(new ArrayList<MatchLineups>());
            if (matchReviewFootball.getNext_team1() == null)
                matchReviewFootball.setNext_team1(new ArrayList<NextGame>());
            if (matchReviewFootball.getNext_team2() == null)
                matchReviewFootball.setNext_team2(new ArrayList<NextGame>());
            if (matchReviewFootball.getRecent_team1() == null)
                matchReviewFootball.setRecent_team1(new ArrayList<Match>());
            if (matchReviewFootball.getRecent_team2() == null)
                matchReviewFootball.setRecent_team2(new ArrayList<Match>());
            if (matchReviewFootball.getStats() == null)
                matchReviewFootball.setStats(new ArrayList<RawMatchStatFootball>());
            if (matchReviewFootball.getVods() == null)
                matchReviewFootball.setVods(new ArrayList<Video>());
            if (matchReviewFootball.getLineups() == null)
                matchReviewFootball.setLineups(new ArrayList<MatchLineups>());
            if (matchReviewFootball.getMom() == null)
                matchReviewFootball.setMom(new MomFootball());


            // Hides only the preload layout; the content views are made visible later in
            // onInfoReceptionComplete.
            removeAllLoadingScreens();


        }

        @Override
        public void onInfoReceptionComplete() {
            matchFootballPresenter.destroy();
            homeRecents = matchReviewFootball.getRecent_team1();

            // Every lookup below uses the inherited Realm instance. If it is null or closed, the
            // callback returns here and the screen is not built.
            if (realm == null || realm.isClosed())
                return;
            // Each recent match gets its league short name from Realm in appLang. A failed lookup
            // leaves "" and logs the league and match ids to Crashlytics without stopping the
            // loop.
            for (Match match : homeRecents) {
                try {
                    match.setLeague_short_name(realmLeagueSimplePresenter.getLeagueByIdConverted(match.getLeague(), realm).getShort_name(appLang));
                } catch (Exception e) {
                    match.setLeague_short_name("");
                    Crashlytics.log("League Id: " + Integer.toString(match.getLeague()) + ", Match Id: " + Integer.toString(match.getId()));
                    Crashlytics.logException(e);
                }
            }
            awayRecents = matchReviewFootball.getRecent_team2();
            for (Match match : awayRecents) {
                try {

                    match.setLeague_short_name(realmLeagueSimplePresenter.getLeagueByIdConverted(match.getLeague(), realm).getShort_name(appLang));
                } catch (Exception e) {
                    match.setLeague_short_name("");
                    Crashlytics.log("League Id: " + Integer.toString(match.getLeague()) + ", Match Id: " + Integer.toString(match.getId()));
                    Crashlytics.logException(e);

                }
            }
            // Once the user has scrolled past the hint, it stays hidden when the review is loaded
            // again.
            if (alreadyScrolledDown && scrollMore != null)
                scrollMore.setVisibility(View.GONE);

            // Fills allTeamIdsNeeded and allPlayerIdsNeeded and sets each have-all flag when its
            // list stays empty.
            checkIfAnyInfoMissing(matchReviewFootball);

            if (entireRecyclerView == null)
                return;
            entireRecyclerView.setVisibility(View.VISIBLE);
            summaryView.setVisibility(View.VISIBLE);
            if (!alreadyScrolledDown)
                scrollMore.setVisibility(View.VISIBLE);

            // Missing players and missing teams are fetched in parallel. Each callback sets its
            // flag on receipt and, when its reception completes, continues only if the other flag
            // is already true. A fetch that was not needed had its flag set by
            // checkIfAnyInfoMissing, so only the other fetch has to finish.
            if (!haveAllPlayersInfo || !haveAllTeamInfo) {
                if (!haveAllPlayersInfo) {

                    playersNamesFromWebPresenter.attachView(startUpdateMatchFootballReviewInfoAfterPlayerUpdate);
                    String reqIdString = UtilFuncs.extractMissingIdsInStringFromListInt(allPlayerIdsNeeded);
                    playersNamesFromWebPresenter.getPlayersNamesFromWebByIds(reqIdString, userAgent, String.valueOf(userId), locale);
                }
                if (!haveAllTeamInfo) {
                    teamsNamesFromWebPresenter.attachView(startUpdateMatchFootballReviewInfoAfterTeamUpdate);
                    String reqIdString = UtilFuncs.extractMissingIdsInStringFromListInt(allTeamIdsNeeded);
                    getDisposableManager().add(teamsNamesFromWebPresenter.getTeamsNamesFromWebByIds(reqIdString, userAgent, String.valueOf(userId), locale));
                }
            } else {
                updateMatchFootballReviewInfo(matchReviewFootball);
            }
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            try {
                // Only recoverable Retrofit errors and socket timeouts change the screen; any
                // other error leaves it as it was.
                if ((e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError()) || e instanceof SocketTimeoutException) {

                    removeAllLoadingScreens();

                    // Returns when the bound views are null, so nothing is touched on views that
                    // are no longer bound.
                    if (matchReviewSwipeRefreshLayout == null)
                        return;
                    entireRecyclerView.setVisibility(View.GONE);
                    summaryView.setVisibility(View.GONE);
                    scrollMore.setVisibility(View.GONE);
                    matchReviewSwipeRefreshLayout.setRefreshing(false);

                    // The FAI01 event's val_int is 900 for a timeout and 800 for a Retrofit
                    // NETWORK error; otherwise it is the HTTP status, for example 503 for a
                    // response with that code.
                    Map<String, String> valMap = new ArrayMap<>();
                    valMap.put("val_int", String.valueOf(e instanceof SocketTimeoutException ?
                            900 :
                            ((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK ?
                                    800 :
                                    ((RetrofitException) e).getResponse().code()));
                    sendRegularEvent("FAI01", valMap);
                    showNotConnectedMessageOrOtherErrorMessage();

                }
            } catch (Exception exception) {
                // Any exception while building the report goes to Crashlytics instead of leaving
                // the callback.
                Crashlytics.logException(exception);
            }
        }
    };

    /**
     * Used for the first fetch, of players missing locally, which runs before the lineup is built.
     */
    ShowInfoView<List<RealmPlayerSimple2>> startUpdateMatchFootballReviewInfoAfterPlayerUpdate = new ShowInfoView<List<RealmPlayerSimple2>>() {
        @Override
        public void onInfoReceived(List<RealmPlayerSimple2> realmPlayerSimple2List) {
            // The fetched players are stored in Realm before the flag is set, so the later lookups
            // by id find them.
            realmPlayerSimplePresenter.putRealmPlayerSimple2(realmPlayerSimple2List, realm);
            haveAllPlayersInfo = true;
        }

        @Override
        public void onInfoReceptionComplete() {
            if (haveAllTeamInfo)
                updateMatchFootballReviewInfo(matchReviewFootball);
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            // A failed name fetch hides the content and shows the retry layout instead of building
            // a partial screen.
            try {
                if (matchReviewSwipeRefreshLayout == null)
                    return;
                matchReviewSwipeRefreshLayout.setRefreshing(false);
                entireRecyclerView.setVisibility(View.GONE);
                summaryView.setVisibility(View.GONE);
                notConnectedRefreshLayout.setVisibility(View.VISIBLE);
            } catch (Exception exception) {
                Crashlytics.logException(exception);
            }
        }
    };


    /**
     * Mirrors the player callback for teams: it stores them in Realm and continues the chain only
     * once the player side is also done.
     */
    ShowInfoView<List<RealmTeamSimple2>> startUpdateMatchFootballReviewInfoAfterTeamUpdate = new ShowInfoView<List<RealmTeamSimple2>>() {
        @Override
        public void onInfoReceived(List<RealmTeamSimple2> realmTeamSimple2List) {
            realmTeamSimplePresenter.putRealmTeamSimple2(realmTeamSimple2List, realm);
            haveAllTeamInfo = true;
        }

        @Override
        public void onInfoReceptionComplete() {
            if (haveAllPlayersInfo)
                updateMatchFootballReviewInfo(matchReviewFootball);
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            try {
                if (matchReviewSwipeRefreshLayout == null)
                    return;
                matchReviewSwipeRefreshLayout.setRefreshing(false);
                entireRecyclerView.setVisibility(View.GONE);
                summaryView.setVisibility(View.GONE);
                notConnectedRefreshLayout.setVisibility(View.VISIBLE);
            } catch (Exception exception) {
                Crashlytics.logException(exception);
            }
        }
    };

    /**
     * Fetch for match-fact players still unresolved after the local lookup. It stores the results
     * and fills only the slots recorded in matchFactsMissingIndicesAndIds.
     */
    ShowInfoView<List<RealmPlayerSimple2>> matchFactsShowMissingNames = new ShowInfoView<List<RealmPlayerSimple2>>() {
        @Override
        public void onInfoReceived(List<RealmPlayerSimple2> result) {
            realmPlayerSimplePresenter.putRealmPlayerSimple2(result, realm);
            realmPlayerSimplePresenter.fillUnfilledElements(matchFactsMissingIndicesAndIds, allMatchFactsPlayers, realm);

        }

        @Override
        public void onInfoReceptionComplete() {
            // Runs after the slots are filled, so checkRoutine sees the fetched players.
            checkRoutineForAllPlayersAndUpdateMatchFactsView();
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {

        }
    };

    /**
     * Fetch for lineup players missing locally. It fills their slots and then copies lineup fields
     * onto every player before statuses are applied.
     */
    ShowInfoView<List<RealmPlayerSimple2>> showMissingLineupNames = new ShowInfoView<List<RealmPlayerSimple2>>() {
        @Override
        public void onInfoReceived(List<RealmPlayerSimple2> lineupPlayerList) {
            realmPlayerSimplePresenter.putRealmPlayerSimple2(lineupPlayerList, realm);

            realmPlayerSimplePresenter.fillUnfilledElements(lineupMissingIndicesAndIds, allLineupPlayers, realm);
            fillRestOfLineupPlayerInfo();
        }


        @Override
        public void onInfoReceptionComplete() {
            // Statuses are applied only when reception completes, which continues the chain to
            // sorting and match facts.
            updateLineupPlayerStatus(matchReviewFootball.getDetails());
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            try {

                // On error the chain still continues with the players found locally, without
                // fillRestOfLineupPlayerInfo having run.
                updateLineupPlayerStatus(matchReviewFootball.getDetails());
            } catch (Exception exception) {
                Crashlytics.logException(exception);
            }
        }
    };

    /**
     * Starts the build chain once team and player names are available. Every later step is
     * triggered from updateLineupInfo onward, so this is the only call needed.
     */
    public void updateMatchFootballReviewInfo(MatchReviewFootball footballReview) {
        updateLineupInfo(context, match, footballReview.getLineups(), footballReview.getConfirmed(), footballReview.getDetails());


    }

    /**
     * Builds one MatchContent row per goal-like event with its paired assist and collects scorer
     * and assist ids in matching order. Names are then resolved locally and, if needed, from the
     * web before checkRoutine copies them into the rows.
     */
    public void updateMatchFactsInfo(List<MatchDetails> details, Match match) {
        if (realmPlayerSimplePresenter == null)
            return;

        matchContent = new ArrayList<>();
        // Indices of details already consumed as the partner of an earlier event, so that each
        // assist or goal belongs to at most one row.
        List<Integer> usedInts = new ArrayList<>();
        MatchContent mm;

        matchFactsPlayersIds = new ArrayList<>();
        List<String> matchInfoPlayerNameStings = new ArrayList<>();

        for (int i = 0; i < details.size(); i++) {
            boolean used = false;
            for (int j = 0; j < usedInts.size(); j++) {
                if (i == usedInts.get(j)) {
                    used = true;
                    break;
                }
            }
            if (!used) {
                MatchDetails m = details.get(i);
                int eventType = m.getIncident_type();

                // Type 9 events produce no row.
                if (eventType == 9) {
                    continue;
                } else {
                    mm = new MatchContent();
                    mm.setMatch_id(m.getMatch());
                    mm.setTime(m.getElapsed());
                    // homeStat is true when the event's team equals the match's team1.
                    mm.setHomeStat(m.getTeam() == match.getTeam1());
                    mm.setType(-1);

                    // Types 7, 8, 10, 18, 28 and 41 each make a row of type 3. Types 10 and 41
                    // store the player id negated with goal type 3, types 8 and 28 use goal type
                    // 2, and the rest use goal type 1. For example, a type 10 event by player 512
                    // gives info1 -512.
                    if (eventType == 7 || eventType == 8 || eventType == 10 || eventType == 18 || eventType == 28 || eventType == 41) {
                        matchFactsPlayersIds.add(m.getPlayer());
                        matchInfoPlayerNameStings.add(m.getPlayer_name());
                        if (eventType == 10 || eventType == 41) {
                            mm.setInfo1(-m.getPlayer());
                            mm.setGoalType(3);
                        } else {
                            mm.setInfo1(m.getPlayer());
                            if (eventType == 8 || eventType == 28) {
                                mm.setGoalType(2);
                            } else {
                                mm.setGoalType(1);
                            }
                        }
                        mm.setType(3);

                        // Find assist event if it exists
                        for (int j = i + 1; j < details.size(); j++) {
                            // The first later, unused type 34 event with the same team, elapsed
                            // time and sort order becomes the assist.
                            MatchDetails n = details.get(j);
                            if (n.getIncident_type() != 34 || !(n.getTeam() == m.getTeam()) || !(n.getElapsed() == m.getElapsed()) || !(n.getSortorder() == m.getSortorder())) {
                                continue;
                            }
                            boolean x = false;
                            for (int k = 0; k < usedInts.size(); k++) {
                                if (usedInts.get(k) == j) {
                                    x = true;
                                    break;
                                }
                            }
                            if (!x) {
                                mm.setInfo2(n.getPlayer());
                                // An assist with player id 0 but a non-empty name gets info2 1, so
                                // the row still counts as having an assist.
                                if (n.getPlayer() == 0 && n.getPlayer_name() != null && !n.getPlayer_name().isEmpty())
                                    mm.setInfo2(1);
                                matchFactsPlayersIds.add(n.getPlayer());
                                matchInfoPlayerNameStings.add(n.getPlayer_name());
                                usedInts.add(j);
                                break;
                            }
                        }
                        matchContent.add(mm);

                    } else if (eventType == 34) {
                        // An assist listed before its goal: find the goal that follows it
                        boolean goalFound = false;
                        // Only goal types 7, 8 and 18 can pair with an assist that appears first.
                        // The row takes the goal's scorer as info1 and the assist as info2, and
                        // adds ids in scorer-then-assist order, as the other branch does.
                        for (int j = i + 1; j < details.size(); j++) {
                            MatchDetails n = details.get(j);
                            int nextEventType = n.getIncident_type();
                            if (!(nextEventType == 7 || nextEventType == 8 || nextEventType == 18) || !(n.getTeam() == m.getTeam()) || !(n.getElapsed() == m.getElapsed()) || !(n.getSortorder() == m.getSortorder())) {
                                continue;
                            }
                            boolean x = false;
                            for (int k = 0; k < usedInts.size(); k++) {
                                if (usedInts.get(k) == j) {
                                    x = true;
                                    break;
                                }
                            }
                            if (!x) {
                                mm.setInfo1(n.getPlayer());
                                mm.setInfo2(m.getPlayer());
                                if (m.getPlayer() == 0 && m.getPlayer_name() != null && !m.getPlayer_name().isEmpty())
                                    mm.setInfo2(1);
                                matchFactsPlayersIds.add(n.getPlayer());
                                matchInfoPlayerNameStings.add(n.getPlayer_name());
                                matchFactsPlayersIds.add(m.getPlayer());
                                matchInfoPlayerNameStings.add(m.getPlayer_name());
                                mm.setType(3);
                                usedInts.add(j);
                                goalFound = true;
                                break;
                            }
                        }
                        // An assist with no matching goal later in the list produces no row.
                        if (!goalFound)
                            continue;
                        matchContent.add(mm);
                    } else {
                        continue;
                    }
                }
            }
        }
        matchContentCounter = 0;
        allMatchFactsPlayers = new ArrayList<>();

        // Looks up every collected id. The null check below treats null entries as players not
        // found in Realm.
        realmPlayerSimplePresenter.getRealmPlayerSimplesByIdsConverted(matchFactsPlayersIds, allMatchFactsPlayers, false, realm, appLang);

        for (int i = 0; i < allMatchFactsPlayers.size(); i++) {
            // An id of 0 with a name from the feed gets a placeholder Player carrying only that
            // name, so it is never fetched from the web.
            if (matchFactsPlayersIds.get(i) == 0 && matchInfoPlayerNameStings.get(i) != null) {
                Player u = new Player();
                u.setName(matchInfoPlayerNameStings.get(i));
                allMatchFactsPlayers.set(i, u);
            }
        }

        matchFactsMissingIndicesAndIds = new ArrayList<>();

        // Slots that are still null are recorded as (index, id) pairs for the web fetch.
        for (int i = 0; i < allMatchFactsPlayers.size(); i++) {
            if (allMatchFactsPlayers.get(i) == null) {
                matchFactsMissingIndicesAndIds.add(new Pair<>(i, matchFactsPlayersIds.get(i)));
            }
        }

        String reqIdString = UtilFuncs.extractMissingIdsInString(matchFactsMissingIndicesAndIds);
        if (!reqIdString.equals("")) {
            // The shared player presenter delivers its result to whichever view was attached last,
            // which is why the fetches in this chain run one after another.
            playersNamesFromWebPresenter.attachView(matchFactsShowMissingNames);
            playersNamesFromWebPresenter.getPlayersNamesFromWebByIds(reqIdString, userAgent, String.valueOf(userId), locale);
        } else
            checkRoutineForAllPlayersAndUpdateMatchFactsView();
    }

    /**
     * Walks the players in the same order their ids were collected, alternating between scorer and
     * assist slots through checkRoutine, and then moves on to the stats.
     */
    public void checkRoutineForAllPlayersAndUpdateMatchFactsView() {
        isThisInfo1 = true;
        for (int i = 0; i < allMatchFactsPlayers.size(); i++) {
            checkRoutine(allMatchFactsPlayers.get(i));
        }
        updateMatchFactsView();
    }

    /**
     * Example: row A has an assist and row B does not, so the players are [a1, a2, b1]. a1 names
     * A's info1, and because A's info2 is non-zero the next call fills info2. a2 names A's info2,
     * the counter moves to 1 and the mode returns to info1. b1 names B's info1, and because B's
     * info2 is 0 the counter moves to 2.
     */
    private void checkRoutine(Player player) {
        if (isThisInfo1) {
            // A null player leaves the name unset but still advances, so the later players stay
            // aligned with their rows.
            if (player != null && matchContent.size() > 0 && matchContentCounter < matchContent.size() && matchContentCounter >= 0)
                matchContent.get(matchContentCounter).setInfo1_name(player.getMidNameLocal(appLang));

            // A row with info2 0 has a single player, so the counter moves on; otherwise the next
            // player fills the assist slot.
            if (matchContentCounter < matchContent.size() && matchContentCounter >= 0 && matchContent.get(matchContentCounter).getInfo2() == 0) {
                matchContentCounter++;
                return;
            } else {
                isThisInfo1 = false;
                return;
            }
        } else {
            if (player != null && matchContent.size() > 0 && matchContentCounter < matchContent.size() && matchContentCounter >= 0)
                matchContent.get(matchContentCounter).setInfo2_name(player.getMidNameLocal(appLang));
            matchContentCounter++;
            isThisInfo1 = true;
        }
    }

    public void updateMatchFactsView() {
        // Final step of the chain: names are in place, so the stats and summary can be bound.
        updateStatsInfo(context, matchReviewFootball, false);
    }

    /**
     * Resets the per-run lineup lists so that a refresh starts from empty. lineupsList is kept as
     * matchLineups, whose indices match allLineupPlayers from here on.
     */
    public void updateLineupInfo(Context context, Match match, List<MatchLineups> lineupsList, int confirmed, List<MatchDetails> details) {
        if (realmPlayerSimplePresenter == null)
            return;

        matchLineups = lineupsList;
        lineupPlayersCounter = 0;
        lineupPlayersIds = new ArrayList<>();
        allLineupPlayers = new ArrayList<>();

        fillLineupPlayersInfo(lineupsList);
    }

    /**
     * Ids are collected in lineup order, so index i of every lineup list refers to the same entry.
     */
    public void fillLineupPlayersInfo(List<MatchLineups> lineups) {
        for (int i = 0; i < lineups.size(); i++)
            lineupPlayersIds.add(lineups.get(i).getPlayer());

        // Fills allLineupPlayers from Realm and returns the (index, id) pairs that were not found
        // there.
        lineupMissingIndicesAndIds = realmPlayerSimplePresenter.getRealmPlayerSimplesByIdsConverted(lineupPlayersIds, allLineupPlayers, true, realm, appLang);

        String reqIdString = UtilFuncs.extractMissingIdsInString(lineupMissingIndicesAndIds);
        if (!reqIdString.equals("")) {

            playersNamesFromWebPresenter.attachView(showMissingLineupNames);
            playersNamesFromWebPresenter.getPlayersNamesFromWebByIds(reqIdString, userAgent, String.valueOf(userId), locale);
        } else {
            // With nothing to fetch, lineup fields and statuses are filled now; otherwise
            // showMissingLineupNames does both after the fetch.
            fillRestOfLineupPlayerInfo();

            updateLineupPlayerStatus(matchReviewFootball.getDetails());
        }
    }

    /**
     * Copies team, shirt number, lineup type, position and rating from matchLineups[i] onto
     * allLineupPlayers[i], relying on both lists sharing indices.
     */
    public void fillRestOfLineupPlayerInfo() {
        for (int i = 0; i < allLineupPlayers.size(); i++) {
            Player p1 = allLineupPlayers.get(i);
            try {
                if (allLineupPlayers.get(i) != null && allLineupPlayers.get(i).getId() != 0) {
                    p1.setTeam(matchLineups.get(i).getTeam());
                    p1.setShirt_number(String.valueOf(matchLineups.get(i).getShirt_number()));
                    p1.setLineup_type(matchLineups.get(i).getLineup_type());
                    p1.setMatchPosition(matchLineups.get(i).getPosition());
                    p1.setScore(UtilFuncs.parseDoubleReturn0IfFailedOrNotIn0to10Range(matchLineups.get(i).getRating()));

                    // The MoM entry takes its score and team from the lineup and the player is
                    // marked with mom 1. updateStatsInfo later applies that team because it is
                    // non-zero.
                    if (matchReviewFootball != null && matchReviewFootball.getMom() != null && matchReviewFootball.getMom().getPlayer() == p1.getId()) {
                        matchReviewFootball.getMom().setScore(p1.getScore());
                        matchReviewFootball.getMom().setTeam(p1.getTeam());
                        p1.setMom(1);
                    }

                } else {
                    // Entries without a usable id are blanked: empty name and shirt number, and a
                    // score of 0.
                    p1.setName("");
                    p1.setShirt_number("");
                    p1.setScore(0.);
                }

            } catch (Exception e) {
                p1.setShirt_number("");
                p1.setScore(0.);
            }


        }

    }

    public void updateLineupPlayerStatus(List<MatchDetails> details) {
        try {
            // Goals are reset first so that a rebuild counts them again instead of adding to the
            // old totals.
            for (int i = 0; i < allLineupPlayers.size(); i++)
                allLineupPlayers.get(i).setNumGoals(0);

            for (int i = 0; i < details.size(); i++) {
                MatchDetails detail = details.get(i);
                int playerId = detail.getPlayer();
                int eventType = detail.getIncident_type();

                // Only these event types change a lineup player; all others are skipped.
                boolean eventRelatedToLineup =
                        eventType == 14 || eventType == 15 || eventType == 16 || eventType == 20 ||
                                eventType == 32 || eventType == 7 || eventType == 8 || eventType == 18 || eventType == 28;
                if (eventRelatedToLineup) {
                    for (int j = 0; j < allLineupPlayers.size(); j++) {
                        Player player = allLineupPlayers.get(j);
                        // Only the first lineup player with the event's id is changed; the break
                        // stops the search there.
                        if (player.getId() == playerId) {
                            if (eventType == 14) {
                                // Type 14 sets card 1 only when the player does not already hold
                                // card 4 or 2, so an earlier type 15 or 16 is kept. Types 15 and
                                // 16 always overwrite the card.
                                if (player.getCard() != 4 && player.getCard() != 2)
                                    player.setCard(1);
                            } else if (eventType == 15) {
                                player.setCard(4);
                            } else if (eventType == 16) {
                                player.setCard(2);
                            } else if (eventType == 20) {
                                // substituted out
                                player.setSubOut(true);
                                player.setSubOutTime(String.valueOf(detail.getElapsed()));
                            } else if (eventType == 32) {
                                // substituted in
                                player.setSubIn(true);
                                player.setSubInTime(String.valueOf(detail.getElapsed()));

                            } else if (eventType == 7 || eventType == 8 || eventType == 18 || eventType == 28) {
                                // Each event of type 7, 8, 18 or 28 adds one goal. Types 10 and
                                // 41, which appear in match facts, add none here.
                                player.setNumGoals(player.getNumGoals() + 1);
                            }
                            break;
                        }
                    }
                }
            }
            // Sorting and every later step run inside this try, so an exception anywhere in them
            // is only logged with Timber and the screen is not updated further.
            sortPlayersIntoPositions();
        } catch (Exception e) {
            Timber.d(e.toString());
        }

    }

    /**
     * Splits lineup players into display rows by team and lineup type. team1 is home and any other
     * team is away. Types 10, 5 and 7 fill rows 0 to 2, type 1 is labelled GK in row 3, types 2, 3
     * and 4 become formation rows, and type 14 forms the final substitutes row. Players of other
     * types are left out.
     */
    public void sortPlayersIntoPositions() {
        homeTeamPlayers = new ArrayList<>();
        awayTeamPlayers = new ArrayList<>();
        List<Player> homeTeamPlayers2nd = new ArrayList<>();
        List<Player> awayTeamPlayers2nd = new ArrayList<>();
        List<Player> homeTeamPlayers3rd = new ArrayList<>();
        List<Player> awayTeamPlayers3rd = new ArrayList<>();
        List<Player> homeTeamPlayers4th = new ArrayList<>();
        List<Player> awayTeamPlayers4th = new ArrayList<>();
        List<Player> homeTeamSubstitutes = new ArrayList<>();
        List<Player> awayTeamSubstitutes = new ArrayList<>();

        numHomeTeamPlayers = 0;
        numAwayTeamPlayers = 0;

        // The first four rows always exist, even when empty, so their indices stay fixed.
        for (int i = 0; i < 4; i++) {
            homeTeamPlayers.add(new ArrayList<>());
            awayTeamPlayers.add(new ArrayList<>());
        }


        for (int i = 0; i < matchLineups.size(); i++) {
            // allLineupPlayers[i] belongs to matchLineups[i]; null entries are skipped.
            Player player = allLineupPlayers.get(i);
            if (player == null)
                continue;
            player.setSport(ConstantsData.FOOTBALL);
            int type = player.getLineup_type();

            if (player.getTeam() == matchReviewFootball.getMatch().getTeam1()) {
                if (type == 10)
                    homeTeamPlayers.get(0).add(player);
                else if (type == 5)
                    homeTeamPlayers.get(1).add(player);
                else if (type == 7)
                    homeTeamPlayers.get(2).add(player);
                else if (type == 1) {
                    player.setPosition("GK");
                    homeTeamPlayers.get(3).add(player);
                    numHomeTeamPlayers++;
                } else if (type == 4) {
                    homeTeamPlayers4th.add(player);
                    numHomeTeamPlayers++;
                } else if (type == 3) {
                    homeTeamPlayers3rd.add(player);
                    numHomeTeamPlayers++;
                } else if (type == 2) {
                    homeTeamPlayers2nd.add(player);
                    numHomeTeamPlayers++;
                } else if (type == 14) {
                    homeTeamSubstitutes.add(player);
                    numHomeTeamPlayers++;
                }
            } else {
                if (type == 10)
                    awayTeamPlayers.get(0).add(player);
                else if (type == 5)
                    awayTeamPlayers.get(1).add(player);
                else if (type == 7)
                    awayTeamPlayers.get(2).add(player);
                else if (type == 1) {
                    player.setPosition("GK");
                    awayTeamPlayers.get(3).add(player);
                    numAwayTeamPlayers++;
                } else if (type == 4) {
                    awayTeamPlayers4th.add(player);
                    numAwayTeamPlayers++;
                } else if (type == 3) {
                    awayTeamPlayers3rd.add(player);
                    numAwayTeamPlayers++;
                } else if (type == 2) {
                    awayTeamPlayers2nd.add(player);
                    numAwayTeamPlayers++;
                } else if (type == 14) {
                    awayTeamSubstitutes.add(player);
                    numAwayTeamPlayers++;
                }
            }
        }

        // Rows 1 and 2 are ordered by shirt number; formation rows are ordered by position in
        // addRowsToEndOfPlayers.
        Collections.sort(homeTeamPlayers.get(1), new Player.shirtNumberCompare());
        Collections.sort(homeTeamPlayers.get(2), new Player.shirtNumberCompare());
        Collections.sort(awayTeamPlayers.get(1), new Player.shirtNumberCompare());
        Collections.sort(awayTeamPlayers.get(2), new Player.shirtNumberCompare());


        // Rows are appended in type order 2, 3 and 4, then the substitutes. The substitutes row is
        // added even when it is empty, so the bench is always at the last index.
        addRowsToEndOfPlayers(true, homeTeamPlayers2nd);
        addRowsToEndOfPlayers(true, homeTeamPlayers3rd);
        addRowsToEndOfPlayers(true, homeTeamPlayers4th);
        addRowOfPlayers(true, homeTeamSubstitutes, true);

        addRowsToEndOfPlayers(false, awayTeamPlayers2nd);
        addRowsToEndOfPlayers(false, awayTeamPlayers3rd);
        addRowsToEndOfPlayers(false, awayTeamPlayers4th);
        addRowOfPlayers(false, awayTeamSubstitutes, true);


        updateLineupView();
    }

    /**
     * Sorts with the position comparator and starts a new row whenever the tens digit of
     * matchPosition changes between neighbours. For example, positions 21, 23, 25, 31 and 33 give
     * rows [21, 23, 25] and [31, 33], because 25 / 10 is 2 and 31 / 10 is 3. An empty list adds no
     * row.
     */
    public void addRowsToEndOfPlayers(boolean home, List<Player> players) {
        Collections.sort(players, new Player.matchPositionCompare());
        List<Player> row;
        if (players.size() > 0)
            row = new ArrayList<>();
        else
            return;
        row.add(players.get(0));
        for (int i = 1; i < players.size(); i++) {
            if ((row.get(row.size() - 1).getMatchPosition() / 10) != (players.get(i).getMatchPosition() / 10)) {
                addRowOfPlayers(home, row, false);
                row = new ArrayList<>();
                row.add(players.get(i));
            } else {
                row.add(players.get(i));
            }
        }
        // The last open row is added after the loop.
        addRowOfPlayers(home, row, false);
    }

    /**
     * Appends the players as a new row at the end of the home or away list. Only substitutes are
     * sorted here, since formation rows arrive already sorted.
     */
    public void addRowOfPlayers(boolean home, List<Player> players, boolean isSubstitutes) {
        if (isSubstitutes)
            Collections.sort(players, new Player.matchPositionCompare());
        if (home) {
            homeTeamPlayers.add(new ArrayList<>());
            for (int i = 0; i < players.size(); i++) {
                homeTeamPlayers.get(homeTeamPlayers.size() - 1).add(players.get(i));
            }
        } else {
            awayTeamPlayers.add(new ArrayList<>());
            for (int i = 0; i < players.size(); i++)
                awayTeamPlayers.get(awayTeamPlayers.size() - 1).add(players.get(i));
        }
    }

    public void updateLineupView() {
        int homeTeamPlayers3rdIndex = 3;
        int homeTeamPlayers3rdEnd = homeTeamPlayers.size() - 1;
        int awayTeamPlayers3rdIndex = 3;
        int awayTeamPlayers3rdEnd = awayTeamPlayers.size() - 1;

        for (int i = homeTeamPlayers3rdIndex; i < homeTeamPlayers3rdEnd; i++)
            homeTeamPlayers.get(i).size();
        homeTeamPlayers.get(1).size();
        homeTeamPlayers.get(2).size();
        homeTeamPlayers.get(homeTeamPlayers.size() - 1).size();
        for (int i = awayTeamPlayers3rdIndex; i < awayTeamPlayers3rdEnd; i++)
            awayTeamPlayers.get(i).size();
        awayTeamPlayers.get(1).size();
        awayTeamPlayers.get(2).size();
        awayTeamPlayers.get(awayTeamPlayers.size() - 1).size();
        // Match facts are built only after the lineup rows exist, which keeps the chain's web
        // fetches sequential.
        updateMatchFactsInfo(matchReviewFootball.getDetails(), matchReviewFootball.getMatch());
    }

    /**
     * Converts raw stats, builds the comparison rows, loads the league, teams and MoM from Realm,
     * enriches the next games, binds the summary header and hands every collected list to the
     * adapter.
     */
    public void updateStatsInfo(Context context, MatchReviewFootball mrf, boolean fromDB) {
        processFootballStats(mrf);
        MatchStatFootball homeStats = mrf.getProcessedHomeStats();
        MatchStatFootball awayStats = mrf.getProcessedAwayStats();
        Match match = mrf.getMatch();
        // Without a match or a non-empty gamestarted value, the summary is hidden and nothing
        // reaches the adapter, so the list stays as it was.
        if (match == null || match.getGamestarted() == null || match.getGamestarted().equals("")) {
            summaryView.setVisibility(View.GONE);
            return;
        }
        stats = new ArrayList<>();
        if (homeStats != null && awayStats != null) {//if the stats are not empty
            String[] statKeys = {context.getResources().getString(R.string.WO072),
                    context.getResources().getString(R.string.WO073),
                    context.getResources().getString(R.string.WO074),
                    context.getResources().getString(R.string.WO076),
                    context.getResources().getString(R.string.WO174)};
            // Rows follow statKeys order: total shots as on target plus off target plus blocked
            // (for example 5 + 4 + 2 = 11), shots on target, possession with a percent sign, fouls
            // and yellow cards.
            for (int i = 0; i < statKeys.length; i++) {
                String key = statKeys[i];
                switch (i) {
                    case 0:
                        stats.add(new MatchRecord(key,
                                homeStats.getShoton() + homeStats.getShotoff() + homeStats.getShotblocked(),
                                awayStats.getShoton() + awayStats.getShotoff() + awayStats.getShotblocked()));
                        break;
                    case 1:
                        stats.add(new MatchRecord(key,
                                homeStats.getShoton(),
                                awayStats.getShoton()));
                        break;
                    case 2:
                        stats.add(new MatchRecord(key,
                                homeStats.getPosession() + "%",
                                awayStats.getPosession() + "%",
                                "",
                                ""));
                        break;
                    case 3:
                        stats.add(new MatchRecord(key,
                                homeStats.getFouls(),
                                awayStats.getFouls()));
                        break;
                    case 4:
                        stats.add(new MatchRecord(key,
                                homeStats.getYellow_cards(),
                                awayStats.getYellow_cards()));
                        break;
                    default:
                        break;
                }
            }
        }
        League league = realmLeagueSimplePresenter.getLeagueByIdConverted(leagueId, realm);
        leftTeam = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(match.getTeam1(), true, realm, appLang);
        rightTeam = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(match.getTeam2(), true, realm, appLang);
        // The MoM Player comes from Realm and receives goals, assists, minutes and score from the
        // feed. Its team is overridden only when the feed team is non-zero.
        mom = realmPlayerSimplePresenter.getRealmPlayerSimpleByIdConverted(mrf.getMom().getPlayer(), true, realm, appLang);

        if (mom != null) {
            mom.setNumGoals(mrf.getMom().getGoal());
            mom.setNumAssists(mrf.getMom().getAssist());
            mom.setPlayedMinutes(mrf.getMom().getMin());
            mom.setScore(mrf.getMom().getScore());
            if (mrf.getMom().getTeam() != 0) {
                mom.setTeam(mrf.getMom().getTeam());
            }
        }


        allOthersProcessed = true;


        // Stops the refresh spinner once the data is about to be shown.
        if (matchReviewSwipeRefreshLayout != null)
            matchReviewSwipeRefreshLayout.setRefreshing(false);

        // Video types and YouTube thumbnails are set before the adapter receives the list.
        fillVideoRelatedInfo(matchReviewFootball.getVods());

        NextGame leftTeamNextGame = null, rightTeamNextGame = null;
        // Only the first next game of each side is used. It gets its league and team names, images
        // and cache versions from Realm only when its league is stored there; otherwise it is
        // passed on as received.
        if (mrf.getNext_team1() != null && !mrf.getNext_team1().isEmpty()) {
            leftTeamNextGame = mrf.getNext_team1().get(0);
            if (realmLeagueSimplePresenter.leagueExists(leftTeamNextGame.getLeague(), realm)) {
                League leagueExample = realmLeagueSimplePresenter.getLeagueByIdConverted(leftTeamNextGame.getLeague(), realm);
                leftTeamNextGame.setLeague_name(leagueExample.getNameLocal(appLang));
                leftTeamNextGame.setLeagueCategory(leagueExample.getCategory());
                leftTeamNextGame.setLeague_image_cache_version(leagueExample.getImageCacheVersion());

                Team team = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(leftTeamNextGame.getTeam1(), false, realm, appLang);
                leftTeamNextGame.setTeam1_name(team.getMidNameLocal(appLang));
                leftTeamNextGame.setTeam1_image_cache_version(team.getImageCacheVersion());
                leftTeamNextGame.setTeam1_image_url(team.getMainImageUrl());
                team = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(leftTeamNextGame.getTeam2(), false, realm, appLang);
                leftTeamNextGame.setTeam2_name(team.getMidNameLocal(appLang));
                leftTeamNextGame.setTeam2_image_cache_version(team.getImageCacheVersion());
                leftTeamNextGame.setTeam2_image_url(team.getMainImageUrl());

            }
        }
        if (mrf.getNext_team2() != null && !mrf.getNext_team2().isEmpty()) {
            rightTeamNextGame = mrf.getNext_team2().get(0);
            if (realmLeagueSimplePresenter.leagueExists(rightTeamNextGame.getLeague(), realm)) {
                League leagueExample = realmLeagueSimplePresenter.getLeagueByIdConverted(rightTeamNextGame.getLeague(), realm);
                rightTeamNextGame.setLeague_name(leagueExample.getNameLocal(appLang));
                rightTeamNextGame.setLeagueCategory(leagueExample.getCategory());
                rightTeamNextGame.setLeague_image_cache_version(leagueExample.getImageCacheVersion());
                Team team = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(rightTeamNextGame.getTeam1(), false, realm, appLang);
                rightTeamNextGame.setTeam1_name(team.getMidNameLocal(appLang));
                rightTeamNextGame.setTeam1_image_cache_version(team.getImageCacheVersion());
                rightTeamNextGame.setTeam1_image_url(team.getMainImageUrl());
                team = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(rightTeamNextGame.getTeam2(), false, realm, appLang);
                rightTeamNextGame.setTeam2_name(team.getMidNameLocal(appLang));
                rightTeamNextGame.setTeam2_image_cache_version(team.getImageCacheVersion());
                rightTeamNextGame.setTeam2_image_url(team.getMainImageUrl());
            }
        }

        summaryView.setVisibility(View.VISIBLE);
        MatchReviewSummaryViewHolder rm;
        // A new holder is bound to the same summary view on each run.
        rm = new MatchReviewSummaryViewHolder(summaryView);

        rm.setTypeface(regular, bold, bungee);
        rm.setExcludeImg(pref.getBoolean("ExcludeImage", false));
        Display display = getWindowManager().getDefaultDisplay();
        float density = UtilFuncs.getDisplayDensity(display);

        rm.setDensity(density);
        rm.bindData(this, match, appLang, league, leftTeam, rightTeam, mrf.getStanding(), mrf.getHome_color(), GUIUtilFuncs.defaultTeamIconResId(ConstantsData.FOOTBALL, getThemeType()));

        entireRecyclerViewAdapter.updateInfo(match, league, leftTeam, rightTeam, homeRecents, awayRecents, matchContent, (List) homeTeamPlayers, (List) awayTeamPlayers, stats, mrf.getVods(), mom, leftTeamNextGame, rightTeamNextGame, numHomeTeamPlayers, numAwayTeamPlayers);

        // Arms the scroll hint: fading starts from a zero total on the next scroll, and the hint
        // reappears unless the user has already scrolled past it.
        everythingReceived = true;
        scrolledDownEnough = false;
        totalScrolled = 0;
        if (!alreadyScrolledDown)
            scrollMore.setVisibility(View.VISIBLE);

    }


    /**
     * Each video gets its type from its link. Type 1 is treated as YouTube and gets an id, the
     * source "youtube" and a default thumbnail URL; other types keep only the type.
     */
    public void fillVideoRelatedInfo(List<Video> videos) {
        for (int i = 0; i < videos.size(); i++) {
            Video video = videos.get(i);
            String videoLink = video.getLink();
            int videoType = UtilFuncs.getVideoType(videoLink);
            video.setVideo_type(videoType);

            if (videoType == 1) {
                String videoId = UtilFuncs.extractYoutubeId(videoLink);
                video.setVideo_id(videoId);
                video.setVideo_source("youtube");
                video.setImage_link(UtilFuncs.youtubeDefaultThumbnailUrl(videoId));
                video.setCurrentlyRetrievingInfo(false);
            }
        }
    }

    @Subscribe
    public void startAnotherActivity(StartAnotherActivityEvent event) {
        Bundle bundle = event.getBundle();

        if (event.getRequestCode() == Constants.YOUTUBESTANDALONE_REQUESTCODE || (event.getRequestCode() == Constants.INAPPBROWSER_REQUESTCODE && event.getBundle().getInt("infoType", 4) == 4)) {
            View inflatedView = createVideoWarningPopupView(context, bundle.getString("newsUrl"));

            // A new popup is created for each event and kept in the field, so onBackPressed can
            // close it.
            videoWarningPopupWindow = new PopupWindow(inflatedView);

            videoWarningPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            videoWarningPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            videoWarningPopupWindow.setOutsideTouchable(false);
            videoWarningPopupWindow.setBackgroundDrawable(null);
            videoWarningPopupWindow.showAtLocation(entireLayout, Gravity.CENTER, 0, 0);


            RelativeLayout videoWarningButton = (RelativeLayout) inflatedView.findViewById(R.id.popup_video_warning_button);
            videoWarningButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bundle is given prev, userId and ad before the video event is logged,
                    // and the event reads prev and userId back from it.
                    int idOfRelatedEntity = bundle.getInt("idOfRelatedEntity", 0);
                    int infoTypeOfRelatedEntity = bundle.getInt("infoTypeOfRelatedEntity", -5);
                    int contentId = bundle.getInt("content_id", 0);
                    String tmp = bundle.getString("create_tmp", "");
                    String source = bundle.getString("source", "");
                    String userIdString = String.valueOf(userId);

                    bundle.putString("prev", pref.getString("prev", ""));
                    bundle.putString("userId", userIdString);
                    bundle.putString("ad", adParamsInString());

                    sendVideosEvent(String.valueOf(idOfRelatedEntity), infoTypeOfRelatedEntity, String.valueOf(contentId),
                            tmp, source, "0", bundle.getString("prev", ""), bundle.getString("userId", "0"), adParamsInString());


                    videoWarningPopupWindow.dismiss();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(bundle.getString("newsUrl")));
                    try {
                        // The link is opened only if some activity can handle ACTION_VIEW for it;
                        // otherwise the tap just closes the popup.
                        if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                            startActivityForResult(intent, event.getRequestCode());
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            RelativeLayout videoWarningRestLayer = (RelativeLayout) inflatedView.findViewById(R.id.restOfVideoWarningLayout);
            videoWarningRestLayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping outside the button closes the popup without opening the link.
                    videoWarningPopupWindow.dismiss();
                }
            });
        } else if (event.getRequestCode() == Constants.MATCH_REVIEW_LINEUP_REQUESTCODE) {
            if (entireRecyclerView == null || entireRecyclerViewAdapter == null)
                return;
            // homeTeamPressed defaults to true when absent.
            entireRecyclerViewAdapter.updateLineupView(bundle.getBoolean("homeTeamPressed", true));
        }
    }

    /**
     * Opens the detail screen with the event's fields as extras. Ad parameters are attached and
     * the viewed-ads list is cleared, with "[]" used as the ad value if that fails. Bundle extras
     * are added last, so they replace any extra with the same key.
     */
    public void startDetailedActivity(StartDetailedActivityEvent event) {
        Intent goToNewsActivity = new Intent(this, DetailedActivity.class);
        goToNewsActivity.putExtra("infoType", event.getInfoType());
        goToNewsActivity.putExtra("sportType", event.getSportType());
        goToNewsActivity.putExtra("infoId", event.getInfoId());
        goToNewsActivity.putExtra("category_cd", event.getCategory_cd());
        goToNewsActivity.putExtra("leagueCategory", event.getLeagueCategory());
        goToNewsActivity.putExtra("pageNum", event.getPageNum());
        try {
            goToNewsActivity.putExtra("ad", adParamsInString());
            getAdsViewed().clear();
        } catch (Exception e) {
            goToNewsActivity.putExtra("ad", "[]");
        }
        if (event.getBundle() != null)
            goToNewsActivity.putExtras(event.getBundle());


        startActivityForResult(goToNewsActivity, Constants.DETAILEDACTIVITY_REQUESTCODE);
    }

    /**
     * An empty stats list leaves both processed stats null, so updateStatsInfo adds no stat rows.
     * Otherwise an entry goes to home when its team is team1 and to away for any other team.
     */
    public void processFootballStats(MatchReviewFootball mr) {
        if (mr.getStats().size() == 0) {
            mr.setProcessedHomeStats(null);
            mr.setProcessedAwayStats(null);
            return;
        }

        MatchStatFootball homeStats = new MatchStatFootball();
        MatchStatFootball awayStats = new MatchStatFootball();

        for (int i = 0; i < mr.getStats().size(); i++) {
            RawMatchStatFootball ms = mr.getStats().get(i);
            if (ms.getTeam() == mr.getMatch().getTeam1()) {
                processFootballMatchStats(ms, homeStats);
            } else {
                processFootballMatchStats(ms, awayStats);
            }
        }
        mr.setProcessedHomeStats(homeStats);
        mr.setProcessedAwayStats(awayStats);
    }

    /**
     * Maps a stat code to one setter. Unknown codes are ignored, and a later entry with the same
     * code overwrites an earlier one.
     */
    public void processFootballMatchStats(RawMatchStatFootball ms, MatchStatFootball stats) {
        int msCase;
        String code = ms.getCode();
        switch (code) {
            case "possession":
                msCase = 0;
                break;
            case "shoton":
                msCase = 1;
                break;
            case "shotoff":
                msCase = 2;
                break;
            case "blocked_shots":
                msCase = 3;
                break;
            case "yellow_cards":
                msCase = 4;
                break;
            case "foulcommit":
                msCase = 5;
                break;
            default:
                msCase = -1;
        }
        switch (msCase) {
            case 0:
                stats.setPosession(ms.getValue());
                break;
            case 1:
                stats.setShoton(ms.getValue());
                break;
            case 2:
                stats.setShotoff(ms.getValue());
                break;
            case 3:
                stats.setShotblocked(ms.getValue());
                break;
            case 4:
                stats.setYellow_cards(ms.getValue());
                break;
            case 5:
                stats.setFouls(ms.getValue());
                break;
        }
    }

    /**
     * Fades the scroll hint as the user scrolls and hides it for good after 128 dp. With density 2
     * the limit is 256 px; at 64 px the alpha is (1 - 64 / 2 / 128) * 256 = 192. At 0 px the
     * result is 256, so it is clamped to 255, the highest alpha a Drawable takes.
     */
    public void determineScrollMoreLayoutTransparency(int totalYAxisScrolled) {
        if (!scrolledDownEnough && !alreadyScrolledDown) {
            final float scale = context.getResources().getDisplayMetrics().density;
            // Past the limit, the hint is hidden and alreadyScrolledDown keeps it hidden on later
            // loads.
            if (totalYAxisScrolled > (int) (scale * 128)) {
                scrolledDownEnough = true;
                scrollMore.setVisibility(View.GONE);
                alreadyScrolledDown = true;
            } else {
                int difference = (int) ((1 - (float) totalYAxisScrolled / scale / 128) * 256);
                if (difference == 256)
                    scrollMore.getBackground().setAlpha(255);
                else
                    scrollMore.getBackground().setAlpha(difference);
            }
        }
    }

    /**
     * Appends, without clearing, the ids of teams and players absent from Realm: both match teams,
     * the teams of the first next game on each side, the MoM player, every lineup player and team,
     * and every event player. An id can be added more than once. The have-all flags are only ever
     * set to true here, so callers reset the flags and lists before each load.
     */
    public void checkIfAnyInfoMissing(MatchReviewFootball matchReviewFootball) {
        if (matchReviewFootball.getMatch() != null) {
            if (!realmTeamSimplePresenter.teamExists(matchReviewFootball.getMatch().getTeam1(), realm))
                allTeamIdsNeeded.add(matchReviewFootball.getMatch().getTeam1());
            if (!realmTeamSimplePresenter.teamExists(matchReviewFootball.getMatch().getTeam2(), realm))
                allTeamIdsNeeded.add(matchReviewFootball.getMatch().getTeam2());
        }
        List<NextGame> nextGamesTeam1 = matchReviewFootball.getNext_team1();
        if (nextGamesTeam1 != null && !nextGamesTeam1.isEmpty()) {
            NextGame nextTeam1Game = nextGamesTeam1.get(0);
            if (!realmTeamSimplePresenter.teamExists(nextTeam1Game.getTeam1(), realm))
                allTeamIdsNeeded.add(nextTeam1Game.getTeam1());
            if (!realmTeamSimplePresenter.teamExists(nextTeam1Game.getTeam2(), realm))
                allTeamIdsNeeded.add(nextTeam1Game.getTeam2());
        }

        List<NextGame> nextGamesTeam2 = matchReviewFootball.getNext_team2();
        if (nextGamesTeam2 != null && !nextGamesTeam2.isEmpty()) {
            NextGame nextTeam2Game = nextGamesTeam2.get(0);

            if (!realmTeamSimplePresenter.teamExists(nextTeam2Game.getTeam1(), realm))
                allTeamIdsNeeded.add(nextTeam2Game.getTeam1());

            if (!realmTeamSimplePresenter.teamExists(nextTeam2Game.getTeam2(), realm))
                allTeamIdsNeeded.add(nextTeam2Game.getTeam2());
        }

        // getMom is non-null here because onInfoReceived replaces a null MoM with an empty
        // MomFootball.
        if (!realmPlayerSimplePresenter.playerExists(matchReviewFootball.getMom().getPlayer(), realm))
            allPlayerIdsNeeded.add(matchReviewFootball.getMom().getPlayer());

        if (matchReviewFootball.getLineups() != null)
            for (MatchLineups matchLineups : matchReviewFootball.getLineups()) {
                if (!realmPlayerSimplePresenter.playerExists(matchLineups.getPlayer(), realm))
                    allPlayerIdsNeeded.add(matchLineups.getPlayer());
                if (!realmTeamSimplePresenter.teamExists(matchLineups.getTeam(), realm))
                    allTeamIdsNeeded.add(matchLineups.getTeam());
            }

        if (matchReviewFootball.getDetails() != null)
            for (MatchDetails matchDetails : matchReviewFootball.getDetails()) {

                if (!realmPlayerSimplePresenter.playerExists(matchDetails.getPlayer(), realm))
                    allPlayerIdsNeeded.add(matchDetails.getPlayer());

            }

        if (allTeamIdsNeeded.isEmpty())
            haveAllTeamInfo = true;

        if (allPlayerIdsNeeded.isEmpty())
            haveAllPlayersInfo = true;

    }

    /**
     * Logs a page move with the info id, league category, league id and the ad string from the
     * launching intent.
     */
    public void sendPageMoveRelatedLogs() {
        Map<String, String> valMap = new ArrayMap<>();
        valMap.put("val_int", String.valueOf(infoId));
        valMap.put("category", String.valueOf(leagueCategory));
        valMap.put("val_cnt", String.valueOf(leagueId));
        valMap.put("ad", UtilFuncs.adOnlyString(getIntent()));
        sendPageMoveEvent("MA52", valMap);
    }

    public void showProgressLayout() {
        if (preloadViewLayout != null) preloadViewLayout.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE keeps the preload layout's space while hiding it.
     */
    public void removeAllLoadingScreens() {
        if (preloadViewLayout != null) preloadViewLayout.setVisibility(View.INVISIBLE);

    }

    private void downloadReviewData() {
    }
}
