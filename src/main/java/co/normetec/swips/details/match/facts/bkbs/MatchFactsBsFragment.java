/*
 * Shows a match's per-column scores, totals, current inning marker and links to other pages of the
 * detail screen. onCreate injects dependencies and reads preferences. onCreateView inflates the
 * layout and stores every widget in a field, and onActivityCreated attaches the broadcast adapter
 * and click listeners. updateView then rewrites those widgets from each MaFaBsViewData it
 * receives. The host activity must be a DetailedActivity, since it supplies the handler, the
 * initial call parameters and the page-move events, and every cast to it fails otherwise.
 */
package co.normetec.swips.details.match.facts.bkbs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeVariant.matchBaseballRelated.RawMatchDetailsBaseball;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.BaseCallParams;
import co.normetec.swips.BasePgAdptFrag;
import co.normetec.swips.ErrorLayoutHandler;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.ViewPagerMoveEvent;
import co.normetec.swips.details.match.MatchAllSpecificCallParams;
import co.normetec.swips.details.match.facts.BroadcastInfoAdapter;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The base class is parameterised with the view-data, handler, call-parameter and server-data
 * types. This fragment supplies the handler and initial parameters through the two getters and
 * draws the result in updateView.
 */
public class MatchFactsBsFragment extends BasePgAdptFrag<MaFaBsViewData, MaFaBsFragHandler, MatchAllSpecificCallParams, MaFaBsServerData> {

    /**
     * Short constant tag that identifies this fragment; it is public and static so other code can
     * refer to it.
     */
    public static final String TAG = "MaSuFoFr";
    ///////////////////////////////////////////////////////////////////////////
    // Dependencies
    ///////////////////////////////////////////////////////////////////////////
    @Inject
    SharedPreferences prefs;
    /**
     * The two named typefaces are applied to the whole inflated tree in onCreateView and are also
     * handed to the broadcast adapter, so a change here affects both.
     */
    @Inject
    @Named("RobotoRegular")
    Typeface regular;
    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;
    /**
     * Injected context used only to load the top/bottom inning drawables in updateView.
     */
    @Inject
    Context context;

    /**
     * Raw "Language" preference; appLang keeps only the part before the first comma.
     */
    String language;
    String appLang;
    boolean excludeImage;
    int imageUsageLevel;
    ///////////////////////////////////////////////////////////////////////////
    // Data
    ///////////////////////////////////////////////////////////////////////////
    Match match;

    ///////////////////////////////////////////////////////////////////////////
    // For Adapter
    ///////////////////////////////////////////////////////////////////////////
    List<RawMatchDetailsBaseball> details;
    /**
     * Kept across view recreations: onActivityCreated builds it only when null, so a rebuilt view
     * reuses the same adapter and its data.
     */
    BroadcastInfoAdapter broadcastInfoAdapter;


    ///////////////////////////////////////////////////////////////////////////
    // UI Comps
    ///////////////////////////////////////////////////////////////////////////
    TextView homeTeamName;
    /**
     * Every widget field is assigned in onCreateView from the inflated tree and is only meaningful
     * between onCreateView and onDestroyView.
     */
    TextView awayTeamName;
    TextView stat1Name;
    TextView stat1Home;
    TextView stat1Away;
    TextView stat2Name;
    TextView stat2Home;
    TextView stat2Away;
    TextView stat3Name;
    TextView stat3Home;
    TextView stat3Away;
    TextView stat4Name;
    TextView stat4Home;
    TextView stat4Away;
    TextView stat5Name;
    TextView stat5Home;
    TextView stat5Away;
    TextView stat6Name;
    TextView stat6Home;
    TextView stat6Away;
    TextView stat7Name;
    TextView stat7Home;
    TextView stat7Away;
    TextView stat8Name;
    TextView stat8Home;
    TextView stat8Away;
    TextView stat9Name;
    TextView stat9Home;
    TextView stat9Away;
    TextView stat10Name;
    TextView stat10Home;
    TextView stat10Away;
    TextView runs;
    TextView homeTeamRuns;
    TextView awayTeamRuns;
    TextView hits;
    TextView homeTeamHits;
    TextView awayTeamHits;
    TextView bs;
    TextView homeTeamBs;
    TextView awayTeamBs;
    TextView errors;
    TextView homeTeamErrors;
    TextView awayTeamErrors;
    RelativeLayout boxScore;
    ImageView secondBase;
    ImageView thirdBase;
    ImageView firstBase;
    RelativeLayout bases;
    ImageView b1;
    ImageView b2;
    ImageView b3;
    LinearLayout ballCount;
    ImageView s1;
    ImageView s2;
    LinearLayout strikeCount;
    ImageView o1;
    ImageView o2;
    LinearLayout outCount;
    TextView pitcher;
    ImageView pitcherImage;
    TextView pitcherTeam;
    TextView pitcherName;
    TextView ipTitle;
    TextView ipValue;
    LinearLayout ip;
    TextView erTitle;
    TextView erValue;
    LinearLayout er;
    TextView hTitle;
    TextView hValue;
    LinearLayout h;
    TextView soTitle;
    TextView soValue;
    LinearLayout so;
    TextView npTitle;
    TextView npValue;
    LinearLayout np;
    TextView batter;
    ImageView batterImage;
    TextView batterTeam;
    TextView batterName;
    TextView abTitle;
    TextView abValue;
    LinearLayout ab;
    TextView batterHTitle;
    TextView batterHValue;
    LinearLayout batterH;
    TextView bbTitle;
    TextView bbValue;
    LinearLayout bb;
    TextView rbiTitle;
    TextView rbiValue;
    LinearLayout rbi;
    TextView hrTitle;
    TextView hrValue;
    LinearLayout hr;
    LinearLayout emptySpace;
    TextView winIcon;
    TextView winPitcher;
    LinearLayout winLayout;
    TextView saveIcon;
    TextView savePitcher;
    LinearLayout saveLayout;
    TextView lossIcon;
    TextView lossPitcher;
    LinearLayout lossLayout;
    LinearLayout gameEndedLayout;
    LinearLayout gameInProgressLayout;
    /**
     * Hidden by updateView when the match status is 12; no branch in this class makes it visible
     * again for the life of the view.
     */
    RelativeLayout containerForDifferentLayouts;

    LinearLayout bsMatchSummaryLayout;
    TextView score;
    LinearLayout stat10Layout;
    /**
     * Hidden by updateView when the league id is not 426; like the container above, it is never
     * shown again by this class.
     */
    LinearLayout bsLayout;
    TextView live;
    TextView balls;
    TextView strikes;
    TextView outs;
    TextView inning;
    ImageView topOrBottom;
    LinearLayout currentStatus;
    RelativeLayout videoHighlightsLayout;
    TextView videoHighLightsText;
    LinearLayout gotoVideoHighlightsLayout;
    TextView gotoVideoHighlightsText;
    ImageView videoHighlightsDivider;
    LinearLayout gotoCheerLayout;
    TextView cheerText;
    TextView gotoCheerText;
    /**
     * Its visibility follows the same view-data flag as gotoCheerLayout, so the two always appear
     * and disappear together.
     */
    RecyclerView broadcastRecyclerView;

    /**
     * Runs before any view exists, so it prepares only data: injected fields and preference
     * values.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first because the preference reads below use the injected prefs.
        getApplicationComponent().inject(this);

        language = prefs.getString("Language", "en");
        // split(",")[0] returns the whole string when it contains no comma, so a value such as
        // "en" gives "en".
        appLang = language.split(",")[0];
        excludeImage = prefs.getBoolean("ExcludeImage", false);
        imageUsageLevel = prefs.getInt("dataLevel", 0);

        // Sets the base-class field that selects which error-layout behaviour the shared error
        // handling uses for this screen.
        activityType = ErrorLayoutHandler.ACT_TYPE_DETAIL_MATCH;
    }

    /**
     * Inflates and caches widget references only; no data is shown here, because that waits for
     * updateView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.frag_detailed_match_facts_bs, container, false);

        // Fonts are applied to the whole tree before the lookups, so every text view picks up a
        // typeface without per-widget calls.
        GUIUtilFuncs.updateFonts(view, robotoBold, regular);

        // Each lookup depends on the id existing in frag_detailed_match_facts_bs. A missing id
        // leaves the field null, and the first setText or setVisibility on it throws.
        homeTeamName = view.findViewById(R.id.homeTeamName);
        awayTeamName = view.findViewById(R.id.awayTeamName);
        stat1Name = view.findViewById(R.id.stat1Name);
        stat1Home = view.findViewById(R.id.stat1Home);
        stat1Away = view.findViewById(R.id.stat1Away);
        stat2Name = view.findViewById(R.id.stat2Name);
        stat2Home = view.findViewById(R.id.stat2Home);
        stat2Away = view.findViewById(R.id.stat2Away);
        stat3Name = view.findViewById(R.id.stat3Name);
        stat3Home = view.findViewById(R.id.stat3Home);
        stat3Away = view.findViewById(R.id.stat3Away);
        stat4Name = view.findViewById(R.id.stat4Name);
        stat4Home = view.findViewById(R.id.stat4Home);
        stat4Away = view.findViewById(R.id.stat4Away);
        stat5Name = view.findViewById(R.id.stat5Name);
        stat5Home = view.findViewById(R.id.stat5Home);
        stat5Away = view.findViewById(R.id.stat5Away);
        stat6Name = view.findViewById(R.id.stat6Name);
        stat6Home = view.findViewById(R.id.stat6Home);
        stat6Away = view.findViewById(R.id.stat6Away);
        stat7Name = view.findViewById(R.id.stat7Name);
        stat7Home = view.findViewById(R.id.stat7Home);
        stat7Away = view.findViewById(R.id.stat7Away);
        stat8Name = view.findViewById(R.id.stat8Name);
        stat8Home = view.findViewById(R.id.stat8Home);
        stat8Away = view.findViewById(R.id.stat8Away);
        stat9Name = view.findViewById(R.id.stat9Name);
        stat9Home = view.findViewById(R.id.stat9Home);
        stat9Away = view.findViewById(R.id.stat9Away);
        stat10Name = view.findViewById(R.id.stat10Name);
        stat10Home = view.findViewById(R.id.stat10Home);
        stat10Away = view.findViewById(R.id.stat10Away);
        runs = view.findViewById(R.id.runs);
        homeTeamRuns = view.findViewById(R.id.homeTeamRuns);
        awayTeamRuns = view.findViewById(R.id.awayTeamRuns);
        hits = view.findViewById(R.id.hits);
        homeTeamHits = view.findViewById(R.id.homeTeamHits);
        awayTeamHits = view.findViewById(R.id.awayTeamHits);
        bs = view.findViewById(R.id.bs);
        homeTeamBs = view.findViewById(R.id.homeTeamBs);
        awayTeamBs = view.findViewById(R.id.awayTeamBs);
        errors = view.findViewById(R.id.errors);
        homeTeamErrors = view.findViewById(R.id.homeTeamErrors);
        awayTeamErrors = view.findViewById(R.id.awayTeamErrors);
        boxScore = view.findViewById(R.id.boxScore);
        secondBase = view.findViewById(R.id.secondBase);
        thirdBase = view.findViewById(R.id.thirdBase);
        firstBase = view.findViewById(R.id.firstBase);
        bases = view.findViewById(R.id.bases);
        b1 = view.findViewById(R.id.b1);
        b2 = view.findViewById(R.id.b2);
        b3 = view.findViewById(R.id.b3);
        ballCount = view.findViewById(R.id.ballCount);
        s1 = view.findViewById(R.id.s1);
        s2 = view.findViewById(R.id.s2);
        strikeCount = view.findViewById(R.id.strikeCount);
        o1 = view.findViewById(R.id.o1);
        o2 = view.findViewById(R.id.o2);
        outCount = view.findViewById(R.id.outCount);
        pitcher = view.findViewById(R.id.pitcher);
        pitcherImage = view.findViewById(R.id.pitcherImage);
        pitcherTeam = view.findViewById(R.id.pitcherTeam);
        pitcherName = view.findViewById(R.id.pitcherName);
        ipTitle = view.findViewById(R.id.ipTitle);
        ipValue = view.findViewById(R.id.ipValue);
        ip = view.findViewById(R.id.ip);
        erTitle = view.findViewById(R.id.erTitle);
        erValue = view.findViewById(R.id.erValue);
        er = view.findViewById(R.id.er);
        hTitle = view.findViewById(R.id.hTitle);
        hValue = view.findViewById(R.id.hValue);
        h = view.findViewById(R.id.h);
        soTitle = view.findViewById(R.id.soTitle);
        soValue = view.findViewById(R.id.soValue);
        so = view.findViewById(R.id.so);
        npTitle = view.findViewById(R.id.npTitle);
        npValue = view.findViewById(R.id.npValue);
        np = view.findViewById(R.id.np);
        batter = view.findViewById(R.id.batter);
        batterImage = view.findViewById(R.id.batterImage);
        batterTeam = view.findViewById(R.id.batterTeam);
        batterName = view.findViewById(R.id.batterName);
        abTitle = view.findViewById(R.id.abTitle);
        abValue = view.findViewById(R.id.abValue);
        ab = view.findViewById(R.id.ab);
        batterHTitle = view.findViewById(R.id.batterHTitle);
        batterHValue = view.findViewById(R.id.batterHValue);
        batterH = view.findViewById(R.id.batterH);
        bbTitle = view.findViewById(R.id.bbTitle);
        bbValue = view.findViewById(R.id.bbValue);
        bb = view.findViewById(R.id.bb);
        rbiTitle = view.findViewById(R.id.rbiTitle);
        rbiValue = view.findViewById(R.id.rbiValue);
        rbi = view.findViewById(R.id.rbi);
        hrTitle = view.findViewById(R.id.hrTitle);
        hrValue = view.findViewById(R.id.hrValue);
        hr = view.findViewById(R.id.hr);
        emptySpace = view.findViewById(R.id.emptySpace);
        winIcon = view.findViewById(R.id.winIcon);
        winPitcher = view.findViewById(R.id.winPitcher);
        winLayout = view.findViewById(R.id.winLayout);
        saveIcon = view.findViewById(R.id.saveIcon);
        savePitcher = view.findViewById(R.id.savePitcher);
        saveLayout = view.findViewById(R.id.saveLayout);
        lossIcon = view.findViewById(R.id.lossIcon);
        lossPitcher = view.findViewById(R.id.lossPitcher);
        lossLayout = view.findViewById(R.id.lossLayout);
        gameEndedLayout = view.findViewById(R.id.gameEndedLayout);
        gameInProgressLayout = view.findViewById(R.id.gameInProgressLayout);
        containerForDifferentLayouts = view.findViewById(R.id.containerForDifferentLayouts);

        bsMatchSummaryLayout = view.findViewById(R.id.bsMatchSummaryLayout);
        score = view.findViewById(R.id.score);
        stat10Layout = view.findViewById(R.id.stat10Layout);
        bsLayout = view.findViewById(R.id.bsLayout);
        live = view.findViewById(R.id.live);
        balls = view.findViewById(R.id.balls);
        strikes = view.findViewById(R.id.strikes);
        outs = view.findViewById(R.id.outs);
        inning = view.findViewById(R.id.inning);
        topOrBottom = view.findViewById(R.id.topOrBottom);
        currentStatus = view.findViewById(R.id.currentStatus);
        videoHighlightsLayout = view.findViewById(R.id.videoHightlightsLayout);
        videoHighLightsText = view.findViewById(R.id.videoHightlightsText);
        gotoVideoHighlightsLayout = view.findViewById(R.id.gotoVideoHighlightsLayout);
        gotoVideoHighlightsText = view.findViewById(R.id.gotoVideoHighlightsText);
        videoHighlightsDivider = view.findViewById(R.id.videoHighlightsDivider);

        gotoCheerLayout = view.findViewById(R.id.gotoCheerLayout);
        cheerText = view.findViewById(R.id.cheerText);
        gotoCheerText = view.findViewById(R.id.gotoCheerText);

        broadcastRecyclerView = view.findViewById(R.id.broadcastRecyclerView);
        // These two labels are fixed strings, so they are set once here instead of in updateView;
        // toUpperCase uses the device default locale.
        batter.setText(getString(R.string.WO108).toUpperCase());
        pitcher.setText(getString(R.string.WO107).toUpperCase());
        return view;
    }

    /**
     * Runs after onCreateView, so broadcastRecyclerView and the click targets are already
     * assigned.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The null check keeps one adapter per fragment instance, and the theme type is read only
        // at creation.
        if (broadcastInfoAdapter == null) {
            broadcastInfoAdapter = new BroadcastInfoAdapter(robotoBold, regular, getThemeType());
        }

        // The activity reference is refreshed on every call, because the adapter may outlive the
        // activity it was first given.
        broadcastInfoAdapter.updateDeAct((DetailedActivity) getActivity());

        broadcastRecyclerView.setAdapter(broadcastInfoAdapter);

        // Page indices of the detail view pager: 108 = cheer page, 105 = video highlights page
        gotoCheerText.setOnClickListener(view1 -> {
            if (getActivity() != null) {
                ((DetailedActivity) getActivity()).startViewPagerMoveEvent(new ViewPagerMoveEvent(108));
            }
        });
        // Gives the cheer button a rounded background that takes its colour from the theme's
        // textColorPrimary attribute, so it matches the current theme.
        gotoCheerText.setBackground(GUIUtilFuncs.drawRoundedRect(getActivity(), getThemeType(), R.attr.textColorPrimary, gotoCheerText));

        // The whole highlights row is the click target, not just its text, unlike the cheer link,
        // which listens on gotoCheerText.
        gotoVideoHighlightsLayout.setOnClickListener(view1 -> {
            if (getActivity() != null) {
                ((DetailedActivity) getActivity()).startViewPagerMoveEvent(new ViewPagerMoveEvent(105));
            }
        });
    }

    /**
     * The handler is obtained from the host activity rather than created here, and the cast
     * requires a DetailedActivity.
     */
    @Override
    public MaFaBsFragHandler getBasePgAdptFragHandler(BaseActivity activity) {
        return ((DetailedActivity) activity).getMaFaBsFragHandler();
    }

    /**
     * Delegates building the first request to the activity; getHistory is passed through
     * unchanged. getActivity() is not null-checked, so the fragment must be attached when this is
     * called.
     */
    @Override
    public BaseCallParams<MatchAllSpecificCallParams> getInitCallParams(boolean getHistory) {
        return ((DetailedActivity) getActivity()).getMatchAllInitParams(getHistory);
    }

    /**
     * Called with fresh view data and rewrites the widgets each time. It relies on
     * onActivityCreated having created broadcastInfoAdapter and on the match's status_type being
     * non-null, since equals is called on it.
     */
    @Override
    public void updateView(MaFaBsViewData viewData) {
        Match match = viewData.getMatch();

        // Highlights appear only when the data reports highlights and the status type is exactly
        // "finished". For example, a match in "inprogress" with highlights still hides the row and
        // its divider.
        if(viewData.isHasHighlights() && match.getStatus_type().equals("finished")) {
            videoHighlightsLayout.setVisibility(View.VISIBLE);
            videoHighlightsDivider.setVisibility(View.VISIBLE);
        }
        else {
            videoHighlightsLayout.setVisibility(View.GONE);
            videoHighlightsDivider.setVisibility(View.GONE);
        }

        // One-way hide: there is no else branch, so a later update with league 426 leaves bsLayout
        // gone.
        if (match.getLeague() != 426) {
            bsLayout.setVisibility(View.GONE);
        }

        // Also one-way, and it hides the whole container of alternative layouts, not a single
        // widget.
        if (match.getStatus() == 12) {
            containerForDifferentLayouts.setVisibility(View.GONE);
        }

        // Inning 10 stands for extra innings; the actual inning is derived from the outs count
        int inningVal = match.getInning();
        // Only values 1 to 10 show an inning; 0, negatives and anything above 10 clear the text
        // and hide the top/bottom arrow.
        if (inningVal <= 10 && inningVal > 0) {
            if (inningVal == 10) {
                if (match.isThisTop()) {
                    // Integer division turns an out count into a completed-inning count: with 31
                    // outs, 31 / 3 + 1 = 11, and with 27 outs, 27 / 3 + 1 = 10. The top half reads
                    // out2 and the bottom half reads out1.
                    inning.setText(String.valueOf(match.getOut2() / 3 + 1));
                } else {
                    inning.setText(String.valueOf(match.getOut1() / 3 + 1));
                }
            } else {
                inning.setText(String.valueOf(match.getInning()));
            }
            // The arrow is made visible here because the else branch below hides it, so it must be
            // restored whenever a valid inning returns.
            topOrBottom.setVisibility(View.VISIBLE);
            if (match.isThisTop()) {
                // chooseDrawableFromAppropriateTheme picks one of the two drawables according to
                // the theme type, for both the top and the bottom arrow.
                topOrBottom.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context,
                        GUIUtilFuncs.chooseDrawableFromAppropriateTheme(getThemeType(), new int[]{R.drawable.inning_top, R.drawable.wh_ma02_bs_top})));
            } else {
                topOrBottom.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context,
                        GUIUtilFuncs.chooseDrawableFromAppropriateTheme(getThemeType(), new int[]{R.drawable.inning_bottom, R.drawable.wh_ma02_bs_bottom})));
            }
        } else {
            inning.setText("");
            topOrBottom.setVisibility(View.GONE);
        }


        // Team names come from the Match inside viewData, the same object as the local match
        // above.
        homeTeamName.setText(viewData.getMatch().getHome_team_short_name());
        // The score arrays must hold at least ten entries; indexes 0 to 9 map to stat1 to stat10,
        // and a shorter array throws ArrayIndexOutOfBoundsException.
        stat1Home.setText(viewData.getHomeScores()[0]);
        stat2Home.setText(viewData.getHomeScores()[1]);
        stat3Home.setText(viewData.getHomeScores()[2]);
        stat4Home.setText(viewData.getHomeScores()[3]);
        stat5Home.setText(viewData.getHomeScores()[4]);
        stat6Home.setText(viewData.getHomeScores()[5]);
        stat7Home.setText(viewData.getHomeScores()[6]);
        stat8Home.setText(viewData.getHomeScores()[7]);
        stat9Home.setText(viewData.getHomeScores()[8]);
        stat10Home.setText(viewData.getHomeScores()[9]);


        // Totals are set on every update regardless of status, so they always show whatever the
        // view data holds.
        homeTeamRuns.setText(viewData.getHomeRuns());
        homeTeamErrors.setText(viewData.getHomeErrors());
        homeTeamHits.setText(viewData.getHomeHits());
        homeTeamBs.setText(viewData.getHomeBats());

        awayTeamName.setText(viewData.getMatch().getAway_team_short_name());
        // The away row mirrors the home row: the same ten indexes, then the same four totals.
        stat1Away.setText(viewData.getAwayScores()[0]);
        stat2Away.setText(viewData.getAwayScores()[1]);
        stat3Away.setText(viewData.getAwayScores()[2]);
        stat4Away.setText(viewData.getAwayScores()[3]);
        stat5Away.setText(viewData.getAwayScores()[4]);
        stat6Away.setText(viewData.getAwayScores()[5]);
        stat7Away.setText(viewData.getAwayScores()[6]);
        stat8Away.setText(viewData.getAwayScores()[7]);
        stat9Away.setText(viewData.getAwayScores()[8]);
        stat10Away.setText(viewData.getAwayScores()[9]);

        awayTeamRuns.setText(viewData.getAwayRuns());
        awayTeamErrors.setText(viewData.getAwayErrors());
        awayTeamHits.setText(viewData.getAwayHits());
        awayTeamBs.setText(viewData.getAwayBats());

        // The tenth column is visible only for statuses 113, 187 and 188. Unlike the other hide
        // calls, this is set again on every update.
        if (match.getStatus() != 113 && match.getStatus() != 187 && match.getStatus() != 188) {
            stat10Layout.setVisibility(View.GONE);
        } else {
            stat10Layout.setVisibility(View.VISIBLE);
        }

        // A single flag drives both the cheer link and the broadcast list.
        gotoCheerLayout.setVisibility(GUIUtilFuncs.getVisibility(viewData.isShowCheerLayout()));
        broadcastRecyclerView.setVisibility(GUIUtilFuncs.getVisibility(viewData.isShowCheerLayout()));
        // Both status layouts are hidden on every update, and nothing in this class ever shows
        // them.
        gameInProgressLayout.setVisibility(View.GONE);
        gameEndedLayout.setVisibility(View.GONE);
        // The adapter is refreshed only for "inprogress"; for any other status it keeps the list
        // it last received.
        if (match.getStatus_type().equals("inprogress")) {
            broadcastInfoAdapter.updateBroadcastInfo(match.getStatus_type(), match.getBroadcast(), viewData.getLiveVideoList());
        }
    }

    /**
     * Clears the click listeners while the views still exist, before the base class tears the view
     * down, so no view keeps a handler tied to this fragment.
     */
    @Override
    public void onDestroyView() {
        // Setting a null listener on a view that never had one does nothing, so clearing all five
        // is harmless even for views without a handler.
        lossPitcher.setOnClickListener(null);
        winPitcher.setOnClickListener(null);
        savePitcher.setOnClickListener(null);
        gotoCheerText.setOnClickListener(null);
        gotoVideoHighlightsLayout.setOnClickListener(null);
        super.onDestroyView();
    }

}
