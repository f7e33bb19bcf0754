/*
 * Builds the rows of a football match review screen as one flat list. The sections are recent
 * results, match facts, man of the match, a rated lineup for one team, stats, highlights and next
 * games, followed by a standings row that is always last. updateInfo stores the data, swaps null
 * lists for empty ones and counts substitute lines, then getNumLinesForEachSections sets a
 * presence flag and a row count for each section, and getItemCount sums those counts.
 * getItemViewType maps a position onto a layout in which every section is present, and
 * onBindViewHolder uses calculateNewPosition the same way to index into each section's list.
 * updateLineupView swaps the shown team and notifies only the lineup rows that change.
 */
package co.normetec.swips.normetecContents;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.NextGame;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.MatchRecord;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.MatchContent;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.swips.R;
import co.normetec.swips.databinding.ItemRecyclerviewFragMainNewsAndVideosBinding;
import co.normetec.swips.details.common.standings.viewholder.StandingsViewAllStandings;
import co.normetec.swips.details.match.lineup.MatchLineupSubsFootballViewHolder;
import co.normetec.swips.details.match.lineup.MatchReviewLineupStartersFootballViewHolder;
import co.normetec.swips.main.newsandvideos.NvEvHandler;
import co.normetec.swips.main.newsandvideos.NvViewHolder;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MatchReviewRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * View type ids returned by getItemViewType and switched on when creating and binding rows.
     * Headers, single entries and list entries each get their own id, so one section can mix
     * holder classes.
     */
    public static final int VIEWTYPE_SUMMARY = 0;
    public static final int VIEWTYPE_RECENT_RESULTS_HEADER = 1;
    public static final int VIEWTYPE_RECENT_RESULTS_ENTRY = 2;
    public static final int VIEWTYPE_MATCH_FACTS_HEADER = 3;
    public static final int VIEWTYPE_MATCH_FACTS_ENTRY = 4;
    public static final int VIEWTYPE_MOM_HEADER = 5;
    public static final int VIEWTYPE_MOM_ENTRY = 6;
    public static final int VIEWTYPE_OUR_RATINGS_HEADER = 7;
    public static final int VIEWTYPE_OUR_RATINGS_STARTERS = 8;
    public static final int VIEWTYPE_OUR_RATINGS_SUBS = 9;
    public static final int VIEWTYPE_STATS_HEADER = 10;
    public static final int VIEWTYPE_STATS_ENTRY = 11;
    public static final int VIEWTYPE_HIGHLIGHTS_HEADER = 12;
    public static final int VIEWTYPE_HIGHLIGHTS_ENTRY = 13;
    public static final int VIEWTYPE_NEXTGAME_HEADER = 14;
    public static final int VIEWTYPE_NEXTGAME_ENTRY = 15;
    public static final int VIEWTYPE_STANDINGS = 16;

    /**
     * Section keys for calculateNewPosition, in the order the sections appear on screen. The
     * switch there falls through from a later key to earlier ones, so this order is required.
     */
    private static final int RECENTS = 0;
    private static final int MATCHFACTS = 1;
    private static final int MOM = 2;
    private static final int LINEUP = 3;
    private static final int STATS = 4;
    private static final int HIGHLIGHTS = 5;

    /**
     * Passed to holders as their activity and used to resolve the standings label and the notice
     * background colour.
     */
    MatchReviewActivity matchReviewActivity;
    LayoutInflater inflater;

    /**
     * Set once in the constructor from the display density and the screen width.
     */
    int cellHeight;
    int cellWidth;
    Context context;
    Typeface regular;
    Typeface bold;
    Typeface bungee;
    Typeface kanit;
    String appLang;
    int widthPixels;
    Float displayDensity;
    int themeType;
    int defaultTeamIconResId;
    boolean excludeImg;

    /**
     * Null until updateInfo receives a non-null match, and getItemCount reports zero rows while it
     * is null.
     */
    Match match;
    /**
     * Selects whose substitutes fill the lineup section and which counts the position arithmetic
     * subtracts. updateInfo resets it to true, and updateLineupView changes it.
     */
    boolean showHomeTeam;
    /**
     * Set by updateInfo and by a team switch, then cleared after the starters row is bound, so the
     * pitch is redrawn only once per change.
     */
    boolean needToRedraw;

    /**
     * Presence flags recomputed by getNumLinesForEachSections. Headers also use them to learn
     * whether any section is shown above them.
     */
    boolean hasRecents;
    boolean hasMF;
    boolean hasMom;
    boolean hasLineup;
    boolean hasStats;
    boolean hasHighlights;

    // Recents
    List<Match> homeTeamRecentResults;
    List<Match> awayTeamRecentResults;

    // Match Facts
    List<MatchContent> matchContents;

    // MOM
    Player mom;

    // Lineup
    List<List<Player>> homePlayers;
    /**
     * For both teams, the inner list at index 1 is read as the substitutes, two players per row.
     */
    List<List<Player>> awayPlayers;
    /**
     * A lineup section is shown only when both counts equal exactly 11.
     */
    int numHomeTeamPlayers;
    int numAwayTeamPlayers;
    Team homeTeam;
    Team awayTeam;
    /**
     * Substitute rows per team, equal to ceil(subs / 2). They are forced to 0 when no lineup is
     * shown, which keeps the position arithmetic in getItemViewType valid.
     */
    int numHomeSubsLines;
    int numAwaySubsLines;

    // Stats
    List<MatchRecord> matchRecords;
    League matchLeague;
    // Highlights
    List<Video> highlights;

    // Next Game
    NextGame team1NextMatch;
    NextGame team2NextMatch;

    /**
     * Row counts per section, each including its header, and 0 when the section is absent.
     * getItemCount adds them up, plus one for standings.
     */
    int numLinesForRecents;
    int numLinesForMF;
    int numLinesForMom;
    int numLinesForLineups;
    int numLinesForRecords;
    int numLinesForHighlights;
    int numLinesForNextGames;


    /**
     * Caches fonts, language, theme and screen metrics for use by every holder. For example, at
     * density 3 with widthPixels 1080, cellHeight is 140 * 3 = 420 and cellWidth is 1080 - 60 =
     * 1020.
     */
    public MatchReviewRecyclerViewAdapter(MatchReviewActivity matchReviewActivity, Context context, Typeface regular, Typeface bold, Typeface bungee, Typeface kanit, String appLang, int widthPixels, float displayDensity, int themeType, boolean excludeImg) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.matchReviewActivity = matchReviewActivity;
        this.context = context;
        this.regular = regular;
        this.bold = bold;
        this.bungee = bungee;
        this.kanit = kanit;
        this.appLang = appLang;
        this.displayDensity = displayDensity;
        this.widthPixels = widthPixels;
        this.themeType = themeType;
        this.excludeImg = excludeImg;

        int headerImageHeight = 140;
        cellHeight = (int) (headerImageHeight * displayDensity);
        cellWidth = widthPixels - (int) (20 * displayDensity);
        // The sport is fixed to football, so every team row falls back to the football default
        // icon for the current theme.
        int selectedSport = ConstantsData.FOOTBALL; //soccer
        defaultTeamIconResId = GUIUtilFuncs.defaultTeamIconResId(selectedSport, themeType);
    }

    /**
     * Replaces all section data, recomputes the flags and row counts, and redraws the whole list.
     * A null match returns at once and keeps the earlier data and row counts.
     */
    public void updateInfo(Match match, League matchLeague, Team homeTeam, Team awayTeam, List<Match> homeTeamRecentResults, List<Match> awayTeamRecentResults, List<MatchContent> matchContentList, List<List<Player>> homePlayers, List<List<Player>> awayPlayers, List<MatchRecord> matchRecords, List<Video> highlights, Player mom, NextGame team1NextGame, NextGame team2NextGame, int numHomeTeamPlayers, int numAwayTeamPlayers) {
        if (match == null){
            return;
        }

        this.matchLeague = matchLeague;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.homeTeamRecentResults = homeTeamRecentResults;
        this.awayTeamRecentResults = awayTeamRecentResults;
        // getItemViewType and onBindViewHolder call size() on the match facts, records and
        // highlights lists without a null check, so null inputs become empty lists here.
        if (matchContentList == null){
            this.matchContents = new ArrayList<>();
        } else {
            this.matchContents = matchContentList;
        }
        this.homePlayers = homePlayers;
        this.numHomeTeamPlayers = numHomeTeamPlayers;
        this.awayPlayers = awayPlayers;
        this.numAwayTeamPlayers = numAwayTeamPlayers;
        if (matchRecords == null){
            this.matchRecords = new ArrayList<>();
        }
        else {
            this.matchRecords = matchRecords;
        }
        if (highlights == null){
            this.highlights = new ArrayList<>();
        }
        else {
            this.highlights = highlights;
        }

        this.match = match;
        // New data always opens on the home team's lineup.
        showHomeTeam = true;
        this.mom = mom;
        needToRedraw = true;

        this.team1NextMatch = team1NextGame;
        this.team2NextMatch = team2NextGame;

        // Two subs fit per row, so (n + 1) / 2 rounds up: 7 subs give 4 rows and 6 give 3. A null
        // outer list, or one without an index 1, throws and leaves the count at 0.
        try {
            numAwaySubsLines = (awayPlayers.get(1).size() + 1) / 2;
        } catch (Exception e) {
            numAwaySubsLines = 0;
        }

        try {
            numHomeSubsLines = (homePlayers.get(1).size() + 1) / 2;
        } catch (Exception e) {
            numHomeSubsLines = 0;
        }

        // Counts must be recomputed before notifying, because getItemCount and getItemViewType
        // read them at once.
        getNumLinesForEachSections();
        notifyDataSetChanged();
    }

    /**
     * Switches the lineup between home and away without rebuilding the list. Nothing happens if
     * the requested team is already shown.
     */
    public void updateLineupView(boolean showHomeTeam){
        if (this.showHomeTeam != showHomeTeam) {

            this.showHomeTeam = showHomeTeam;

            // The row count is updated before notifying, so the item count RecyclerView sees
            // matches the insert or remove below.
            needToRedraw = true;
            updateNumLinesForLineups();
            // Rows before the lineup header: recents, match facts and MOM. So startPosition is the
            // ratings header's adapter position, and startPosition + 1 is the starters row.
            int startPosition = numLinesForMF + numLinesForRecents + numLinesForMom;
            // The starters row and the sub lines both teams share are marked changed, and the
            // surplus lines of the longer bench are inserted or removed after them. For example,
            // with 4 home lines and 2 away lines, switching to home changes 3 rows from
            // startPosition + 1 and inserts 2 at startPosition + 4.
            if (showHomeTeam) {
                if (numHomeSubsLines > numAwaySubsLines) {
                    notifyItemRangeChanged(startPosition + 1, numAwaySubsLines + 1);
                    notifyItemRangeInserted(startPosition + 2 + numAwaySubsLines, numHomeSubsLines - numAwaySubsLines);

                } else if (numAwaySubsLines > numHomeSubsLines) {
                    notifyItemRangeChanged(startPosition + 1, numHomeSubsLines + 1);
                    notifyItemRangeRemoved(startPosition + 2 + numHomeSubsLines, numAwaySubsLines - numHomeSubsLines);
                } else {
                    notifyItemRangeChanged(startPosition + 1, numHomeSubsLines + 1);
                }
            } else {
                // The mirror case: the surplus of the longer bench is removed when switching to
                // away if home has more lines, and inserted if away has more.
                if (numHomeSubsLines > numAwaySubsLines) {
                    notifyItemRangeChanged(startPosition + 1, numAwaySubsLines + 1);
                    notifyItemRangeRemoved(startPosition + 2 + numAwaySubsLines, numHomeSubsLines - numAwaySubsLines);

                } else if (numAwaySubsLines > numHomeSubsLines) {
                    notifyItemRangeChanged(startPosition + 1, numHomeSubsLines + 1);
                    notifyItemRangeInserted(startPosition + 2 + numHomeSubsLines, numAwaySubsLines - numHomeSubsLines);
                } else {
                    notifyItemRangeChanged(startPosition + 1, numAwaySubsLines + 1);
                }
            }
        }
    }

    /**
     * Inflates and styles one holder per view type. Any exception is logged to Crashlytics and
     * Timber and null is returned, as it is for a view type not listed.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        try {
            switch (viewType) {
                case VIEWTYPE_STANDINGS:
                    // The standings row gets a rounded notice background with a 40dp radius, plus
                    // a theme-based state list drawable built on its viewAllStandings layout.
                    View inflatedView = inflater.inflate(R.layout.item_recyclerview_review_standings, parent, false);
                    viewHolder = new StandingsViewAllStandings(inflatedView);
                    Drawable enabledBackground;
                    enabledBackground = GUIUtilFuncs.drawRoundedRect(UtilFuncs.getColorFromContext(matchReviewActivity, R.color.normetec_editfeed_notice_background), 40 * displayDensity);

                    ((StandingsViewAllStandings) viewHolder).setTypeface(bold, enabledBackground, GUIUtilFuncs.drawStateListRoundedRect(context, themeType, 0, R.attr.color_overlay_10, inflatedView.findViewById(R.id.viewAllStandingsLayout), true));
                    break;
                case VIEWTYPE_HIGHLIGHTS_ENTRY:
                    LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    assert layoutInflater != null;
                    // The highlights row reuses the data-bound news and videos item, with a fresh
                    // event handler and the activity set on the binding.
                    ItemRecyclerviewFragMainNewsAndVideosBinding bindingVideos = DataBindingUtil.inflate(layoutInflater, R.layout.item_recyclerview_frag_main_news_and_videos, parent, false);
                    bindingVideos.setActivity(matchReviewActivity);
                    NvEvHandler nvEvHandler = new NvEvHandler();
                    viewHolder = new NvViewHolder(bindingVideos);
                    ((NvViewHolder) viewHolder).drawWRTDeviceWidth();
                    ((NvViewHolder) viewHolder).setCommonBindingParams(nvEvHandler, themeType, appLang, false, 10);
                    ((NvViewHolder) viewHolder).setVarsUsedWhenBindingData(context, themeType, 0);
                    break;
                    //Recent Results
                case VIEWTYPE_RECENT_RESULTS_ENTRY:
                    inflatedView = inflater.inflate(R.layout.item_recyclerview_match_review_recent_results, parent, false);
                    // The row height scales with screen width at 150/360. At 1080px wide it is
                    // 1080 * 150 / 360 = 450px.
                    inflatedView.setLayoutParams(new ConstraintLayout.LayoutParams(widthPixels, widthPixels * 150 / 360));
                    viewHolder = new MatchReviewRecentResultsViewHolder(inflatedView);
                    ((MatchReviewRecentResultsViewHolder) viewHolder).setTypeface(bold, regular, widthPixels, displayDensity);
                    ((MatchReviewRecentResultsViewHolder) viewHolder).setExcludeImg(excludeImg);
                    break;

                case VIEWTYPE_RECENT_RESULTS_HEADER:
                case VIEWTYPE_MATCH_FACTS_HEADER:
                case VIEWTYPE_MOM_HEADER:
                case VIEWTYPE_STATS_HEADER:
                case VIEWTYPE_HIGHLIGHTS_HEADER:
                case VIEWTYPE_NEXTGAME_HEADER:
                    // Every plain section header shares one layout, and its font depends on the
                    // app language.
                    View infalatedView = inflater.inflate(R.layout.item_recyclerview_match_review_header_default, parent, false);
                    viewHolder = new MatchReviewHeaderViewHolder(infalatedView);
                    // Thai uses the kanit font at size 18, Korean uses bold at 15, and every other
                    // language uses bungee at 15.
                    if (appLang.equals("th")) {
                        ((MatchReviewHeaderViewHolder) viewHolder).setTypeface(kanit);
                        ((MatchReviewHeaderViewHolder) viewHolder).setTextSize(18);
                    } else if (appLang.equals("ko")){
                        ((MatchReviewHeaderViewHolder) viewHolder).setTypeface(bold);
                        ((MatchReviewHeaderViewHolder) viewHolder).setTextSize(15);
                    } else {
                        ((MatchReviewHeaderViewHolder) viewHolder).setTypeface(bungee);
                        ((MatchReviewHeaderViewHolder) viewHolder).setTextSize(15);
                    }
                    break;

                case VIEWTYPE_MATCH_FACTS_ENTRY:
                    infalatedView = inflater.inflate(R.layout.item_recyclerview_match_review_mf_item, parent, false);
                    viewHolder = new MatchSummaryFootballReviewCardRecyclerViewHolder(infalatedView);
                    ((MatchSummaryFootballReviewCardRecyclerViewHolder) viewHolder).setTypeface(bold, regular, bungee);
                    ((MatchSummaryFootballReviewCardRecyclerViewHolder) viewHolder).setImgDrawableForCenterLineCircularBottom(context, themeType);
                    break;

                case VIEWTYPE_MOM_ENTRY:
                    infalatedView = inflater.inflate(R.layout.item_recyclerview_match_review_mom, parent, false);
                    viewHolder = new MatchReviewMomViewHolder(infalatedView);
                    ((MatchReviewMomViewHolder) viewHolder).setTypeface(bold, bungee);
                    ((MatchReviewMomViewHolder) viewHolder).setExcludeImg(excludeImg);
                    ((MatchReviewMomViewHolder) viewHolder).determineColors(context, themeType);
                    break;

                case VIEWTYPE_OUR_RATINGS_HEADER:
                    infalatedView = inflater.inflate(R.layout.item_recyclerview_match_review_ratings_header, parent, false);
                    viewHolder = new MatchReviewORHeaderViewHolder(infalatedView);
                    
                    // The ratings header holds a regular face plus the same language-dependent
                    // title font and sizes as the plain headers.
                    if (appLang.equals("th")) {
                        ((MatchReviewORHeaderViewHolder) viewHolder).setTypeface(regular, kanit);
                        ((MatchReviewORHeaderViewHolder) viewHolder).setTextSize(18);
                    } else if (appLang.equals("ko")){
                        ((MatchReviewORHeaderViewHolder) viewHolder).setTypeface(regular, bold);
                        ((MatchReviewORHeaderViewHolder) viewHolder).setTextSize(15);
                    } else {
                        ((MatchReviewORHeaderViewHolder) viewHolder).setTypeface(regular, bungee);
                        ((MatchReviewORHeaderViewHolder) viewHolder).setTextSize(15);
                    }
                    break;

                case VIEWTYPE_OUR_RATINGS_STARTERS:
                    ConstraintLayout root
                            = (ConstraintLayout) inflater.inflate(R.layout.item_recyclerview_match_review_lineup_starters_item, parent, false);
                    // The starters pitch is square, widthPixels on each side.
                    root.setLayoutParams(new ConstraintLayout.LayoutParams(widthPixels, widthPixels));
                    viewHolder = new MatchReviewLineupStartersFootballViewHolder(root);
                    ((MatchReviewLineupStartersFootballViewHolder) viewHolder).setTypeface(regular, bold);
                    ((MatchReviewLineupStartersFootballViewHolder) viewHolder).setExcludeImg(excludeImg);
                    break;

                case VIEWTYPE_OUR_RATINGS_SUBS:
                    infalatedView = inflater.inflate(R.layout.item_recyclerview_detailed_match_lineup_fo_subs, parent, false);
                    ConstraintLayout playersLayout = infalatedView.findViewById(R.id.players_layout);
                    // Each sub row is widthPixels * 5 / 36 tall, which is 150px on a 1080px
                    // screen.
                    playersLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, widthPixels * 5 / 36));
                    viewHolder = new MatchLineupSubsFootballViewHolder(infalatedView);
                    ((MatchLineupSubsFootballViewHolder) viewHolder).setTypeface(regular, bold);
                    ((MatchLineupSubsFootballViewHolder) viewHolder).setDistortImageAndImageLevel(context, excludeImg, 0, themeType);
                    break;

                case VIEWTYPE_STATS_ENTRY:
                    layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    assert layoutInflater != null;
                    infalatedView = layoutInflater.inflate(R.layout.item_recyclerview_match_review_stats_item, parent, false);
                    viewHolder = new MatchReviewRecViewHolder(infalatedView);
                    ((MatchReviewRecViewHolder) viewHolder).setTypeface(bungee);
                    break;

                case VIEWTYPE_NEXTGAME_ENTRY:
                    infalatedView = inflater.inflate(R.layout.item_recyclerview_match_review_next_game, parent, false);
                    // Next game rows are widthPixels * 110 / 360 tall, 330px at 1080px, with a
                    // 10dp bottom margin based on the resources' density.
                    ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(widthPixels, widthPixels * 110 / 360);
                    layoutParams.setMargins(0, 0, 0, (int) (10 * context.getResources().getDisplayMetrics().density));
                    infalatedView.setLayoutParams(layoutParams);
                    viewHolder = new MatchReviewNGViewHolder(infalatedView);
                    ((MatchReviewNGViewHolder) viewHolder).setTypeface(regular, bungee);
                    ((MatchReviewNGViewHolder) viewHolder).setExcludeImg(excludeImg);
                    break;


                default:
                    break;
            }

        } catch (Exception e) {
            Crashlytics.log("MatchReviewRecyclerViewAdapter");
            Crashlytics.logException(e);
            Timber.e(e);
            viewHolder = null;
        }
        return viewHolder;
    }

    /**
     * Finds the row's view type again and feeds the matching holder its data. List sections
     * convert the adapter position into an index using calculateNewPosition and the sizes of the
     * sections above. Any exception is sent to Crashlytics and the row keeps whatever it showed
     * before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            int viewType = getItemViewType(position);
            switch (viewType) {
                case VIEWTYPE_RECENT_RESULTS_HEADER:
                    ((MatchReviewHeaderViewHolder) holder).bindData(context, context.getResources().getString(R.string.WO064).toUpperCase(), GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.review_recent_title, R.drawable.wh_review_recent_title}), false);
                    break;

                case VIEWTYPE_RECENT_RESULTS_ENTRY:
                    ((MatchReviewRecentResultsViewHolder) holder).bindData(context, homeTeam.getId(), awayTeam.getId(), homeTeamRecentResults, awayTeamRecentResults, 1, appLang, displayDensity, widthPixels, defaultTeamIconResId);
                    break;

                case VIEWTYPE_MATCH_FACTS_HEADER:
                    ((MatchReviewHeaderViewHolder) holder).bindData(context, context.getResources().getString(R.string.WO354), GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.review_match_title, R.drawable.wh_review_goals_title}), hasRecents);
                    break;

                case VIEWTYPE_MATCH_FACTS_ENTRY:
                    // Only a missing recents section is added back, so the first fact sits at
                    // position 3 and indexes as newPosition - 3. The flags mark a single fact, the
                    // first fact (3) and the last fact (size + 2).
                    int newPosition = calculateNewPosition(position, RECENTS);
                    ((MatchSummaryFootballReviewCardRecyclerViewHolder) holder).bindData(context, matchContents.get(newPosition - 3), matchContents.size() == 1, newPosition == 3, newPosition == matchContents.size() + 2);
                    break;

                case VIEWTYPE_MOM_HEADER:
                    ((MatchReviewHeaderViewHolder) holder).bindData(context, context.getResources().getString(R.string.WO355), GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.review_mom_title, R.drawable.wh_review_mom_title}), hasRecents || hasMF);
                    break;

                case VIEWTYPE_MOM_ENTRY:
                    ((MatchReviewMomViewHolder) holder).bindData(matchReviewActivity, mom, appLang, defaultTeamIconResId);
                    break;

                case VIEWTYPE_OUR_RATINGS_HEADER:
                    ((MatchReviewORHeaderViewHolder) holder).bindData(context, homeTeam, awayTeam, appLang, hasMom, showHomeTeam);
                    break;

                case VIEWTYPE_OUR_RATINGS_STARTERS:
                    ((MatchReviewLineupStartersFootballViewHolder) holder).bindData(matchReviewActivity, homePlayers, awayPlayers, appLang, showHomeTeam, needToRedraw, widthPixels);
                    // Cleared only after the starters row is bound, so later rebinds while
                    // scrolling skip the redraw.
                    needToRedraw = false;
                    break;

                case VIEWTYPE_OUR_RATINGS_SUBS:
                    try {
                        // Missing MOM, facts and recents rows are added back, and the facts and 7
                        // fixed rows are subtracted. With 4 facts and everything shown, the first
                        // sub row is position 11, so lineNum = 11 - 4 - 7 = 0.
                        newPosition = calculateNewPosition(position, MOM);
                        // Player pairs for a line are read at lineNum * 2 and lineNum * 2 + 1. Any
                        // exception while binding a sub row is ignored.
                        int lineNum = newPosition - matchContents.size() - 7;
                        if (showHomeTeam) {
                            //last line holds a single home sub when their count is odd
                            if (lineNum == numHomeSubsLines - 1 && homePlayers.get(1).size() % 2 == 1) {
                                ((MatchLineupSubsFootballViewHolder) holder).bindData(matchReviewActivity, homePlayers.get(1).get(lineNum * 2), null, appLang, false, false);
                            } else {
                                ((MatchLineupSubsFootballViewHolder) holder).bindData(matchReviewActivity, homePlayers.get(1).get(lineNum * 2), homePlayers.get(1).get(lineNum * 2 + 1), appLang, false, false);
                            }
                        } else {
                            //last line holds a single away sub when their count is odd
                            if (lineNum == numAwaySubsLines - 1 && awayPlayers.get(1).size() % 2 == 1) {
                                ((MatchLineupSubsFootballViewHolder) holder).bindData(matchReviewActivity, awayPlayers.get(1).get(lineNum * 2), null, appLang, false, false);
                            } else {
                                ((MatchLineupSubsFootballViewHolder) holder).bindData(matchReviewActivity, awayPlayers.get(1).get(lineNum * 2), awayPlayers.get(1).get(lineNum * 2 + 1), appLang, false, false);
                            }
                        }
                    } catch (Exception e) {

                    }
                    break;

                case VIEWTYPE_STATS_HEADER:
                    ((MatchReviewHeaderViewHolder) holder).bindData(context, context.getResources().getString(R.string.WO093).toUpperCase(), GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.review_stats_title, R.drawable.review_stats_title}), hasRecents || hasMF || hasMom);
                    break;

                case VIEWTYPE_STATS_ENTRY:
                    // Every section before stats is added back, then 8 fixed rows, the facts and
                    // the shown team's sub lines are subtracted. With 4 facts and s sub lines, the
                    // first stat is at 12 + s, giving 12 + s - 8 - 4 - s = 0. The final flag marks
                    // the last record.
                    newPosition = calculateNewPosition(position, LINEUP);
                    int index = showHomeTeam ? newPosition - 8 - matchContents.size() - numHomeSubsLines : newPosition - 8 - matchContents.size() - numAwaySubsLines;
                    ((MatchReviewRecViewHolder) holder).bindMatchData(matchReviewActivity, matchRecords.get(index), 1, index == matchRecords.size() - 1, themeType);
                    break;

                case VIEWTYPE_HIGHLIGHTS_HEADER:
                    ((MatchReviewHeaderViewHolder) holder).bindData(context, context.getResources().getString(R.string.WO180).toUpperCase(), GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.review_highlights_title, R.drawable.wh_review_highlights_title}), hasRecents || hasMF || hasMom || hasStats);
                    break;

                case VIEWTYPE_HIGHLIGHTS_ENTRY:
                    // The subtraction uses VIEWTYPE_OUR_RATINGS_SUBS, whose value 9 is the number
                    // of fixed rows before the first highlight. With 4 facts, s sub lines and r
                    // records, the first video is at 13 + s + r, giving 13 + s + r - 9 - 4 - s - r
                    // = 0.
                    newPosition = calculateNewPosition(position, STATS);
                    index = showHomeTeam ? newPosition - VIEWTYPE_OUR_RATINGS_SUBS - matchContents.size() - numHomeSubsLines - matchRecords.size() : newPosition - VIEWTYPE_OUR_RATINGS_SUBS - matchContents.size() - numAwaySubsLines - matchRecords.size();
                    ((NvViewHolder) holder).bindVideoData(matchReviewActivity, highlights.get(index), true, index == highlights.size() - 1, position);
                    break;

                case VIEWTYPE_NEXTGAME_HEADER:
                    ((MatchReviewHeaderViewHolder) holder).bindData(context, context.getResources().getString(R.string.WO280).toUpperCase(), GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.review_next_game_title, R.drawable.wh_review_nextgame_title}), hasRecents || hasMF || hasMom || hasStats || hasHighlights);
                    break;

                // The scale passed is screen width in dp over 360. A 1080px screen at density 3
                // gives 360 / 360 = 1.0.
                case VIEWTYPE_NEXTGAME_ENTRY:
                    ((MatchReviewNGViewHolder) holder).bindData(matchReviewActivity, team1NextMatch, team2NextMatch, homeTeam, awayTeam, appLang, ((float) widthPixels / displayDensity) / 360f, defaultTeamIconResId);
                    break;

                // The standings row always binds the match league's id, sport and category, so
                // matchLeague must be set.
                case VIEWTYPE_STANDINGS:
                    ((StandingsViewAllStandings) holder).bindData(matchReviewActivity, matchLeague.getId(), matchLeague.getSport(), matchLeague.getCategory(), matchReviewActivity.getString(R.string.SS070));
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Gives 0 until a match is set. Otherwise it is the sum of section rows plus one standings
     * row; with 2 recents, 3 facts, MOM, 3 sub lines, 4 records, 2 videos and next games, that is
     * 2 + 4 + 2 + 5 + 5 + 3 + 2 + 1 = 24.
     */
    @Override
    public int getItemCount() {
        if (match == null) {
            return 0;
        }
        return numLinesForMF + numLinesForRecents + numLinesForMom + numLinesForLineups + numLinesForRecords + numLinesForHighlights + numLinesForNextGames + 1;
    }

    /**
     * Sets the lineup rows to header, starters and the shown team's sub lines. With no lineup, it
     * zeroes both sub counts and leaves numLinesForLineups as it was, and
     * getNumLinesForEachSections has already reset it to 0 before calling this.
     */
    private void updateNumLinesForLineups() {
        if (showHomeTeam && hasLineup){
            numLinesForLineups = numHomeSubsLines + 2;
        } else if (hasLineup){
            numLinesForLineups = numAwaySubsLines + 2;
        }
        else {
            numAwaySubsLines = 0;
            numHomeSubsLines = 0;
        }
    }

    /**
     * Resets every count before recomputing, so a section that has vanished since the last update
     * gets zero rows.
     */
    public void getNumLinesForEachSections(){
        numLinesForRecents = 0;
        numLinesForMF = 0;
        numLinesForMom = 0;
        numLinesForLineups = 0;
        numLinesForHighlights = 0;
        numLinesForNextGames = 0;
        numLinesForRecords = 0;

        // Recents are shown if either team has any result. Their entry row binds both lists
        // together, so the section always takes 2 rows.
        hasRecents = (homeTeamRecentResults != null && !homeTeamRecentResults.isEmpty()) || (awayTeamRecentResults != null && !awayTeamRecentResults.isEmpty());
        // Exactly 11 players are needed on both sides; any other count hides the ratings section.
        hasLineup = numAwayTeamPlayers == 11 && numHomeTeamPlayers == 11;
        hasMF = matchContents != null && !matchContents.isEmpty();
        // A man of the match is shown only when its id is positive.
        hasMom = mom != null && mom.getId() > 0;
        hasHighlights = highlights != null && !highlights.isEmpty();
        hasStats = matchRecords != null && !matchRecords.isEmpty();

        if (hasRecents){
            numLinesForRecents = 2;
        }
        if (hasMF){
            numLinesForMF = matchContents.size() + 1;
        }
        // Runs after hasLineup is set, because it reads that flag.
        updateNumLinesForLineups();
        if (hasMom){
            numLinesForMom = 2;
        }
        if (hasHighlights){
            numLinesForHighlights = highlights.size() + 1;
        }
        if (hasStats){
            numLinesForRecords = matchRecords.size() + 1;
        }
        // Next games take 2 rows if either team has one, and the section is last among those ahead
        // of standings, so no later section needs an offset for it.
        if (team1NextMatch != null || team2NextMatch != null) {
            numLinesForNextGames = 2;
        }
    }

    /**
     * The last row is always standings. For the others, rows of each absent section are added back
     * to the position, and the rows of each passed list section are subtracted, so each section
     * header lands on a fixed number: 0 recents, 2 facts, 3 MOM, 5 ratings, 7 stats, 8 highlights,
     * 9 next game.
     */
    @Override
    public int getItemViewType(int position) {

        if (getItemCount() > 0  && position == getItemCount() - 1) {
            return VIEWTYPE_STANDINGS;
        }
        // Without recents, position 0 becomes 2 and lands on the facts header; with no facts
        // either, the +1 below moves it on to 3, the MOM header.
        if (!hasRecents) position += 2;
        if (position == 0) {
            return VIEWTYPE_RECENT_RESULTS_HEADER;
        } else if (position == 1) {
            return VIEWTYPE_RECENT_RESULTS_ENTRY;
        }
        // Without facts the header is skipped, and because matchContents is then empty the entry
        // test cannot match.
        if (!hasMF) position += 1;
        if (position == 2) {
            return VIEWTYPE_MATCH_FACTS_HEADER;
        } else if (position < matchContents.size() + 3) {
            return VIEWTYPE_MATCH_FACTS_ENTRY;
        }

        // Taking away the fact rows makes the MOM header 3 no matter how many facts there are. For
        // example, with 4 facts, the raw canonical position 7 becomes 3.
        position -= matchContents.size();
        if (!hasMom) position += 2;
        if (position == 3) {
            return VIEWTYPE_MOM_HEADER;
        } else if (position == 4) {
            return VIEWTYPE_MOM_ENTRY;
        }

        // When there is no lineup, both sub counts are 0, so the sub tests below fail and the
        // stats checks follow.
        if (!hasLineup) position += 2;
        if (position == 5) {
            return VIEWTYPE_OUR_RATINGS_HEADER;
        } else if (position == 6) {
            return VIEWTYPE_OUR_RATINGS_STARTERS;
        }

        // Sub rows follow the starters row at canonical 7, for as many lines as the shown team
        // needs.
        if (showHomeTeam && position < numHomeSubsLines + 7) {
            return VIEWTYPE_OUR_RATINGS_SUBS;
        } else if (!showHomeTeam && position < numAwaySubsLines + 7) {
            return VIEWTYPE_OUR_RATINGS_SUBS;
        }

        // Removing the shown team's sub lines makes the stats header 7 again.
        position -= showHomeTeam ? numHomeSubsLines : numAwaySubsLines;

        // Without stats, the header is skipped and the empty records list makes the entry test
        // false.
        if (!hasStats) position += 1;
        if (position == 7) {
            return VIEWTYPE_STATS_HEADER;
        } else if (position < matchRecords.size() + 8) {
            return VIEWTYPE_STATS_ENTRY;
        }

        // From here on, no missing-section offset is added for next games, so any position left
        // after highlights is read as a next game row.
        position -= matchRecords.size();
        if (!hasHighlights) position += 1;
        if (position == 8) {
            return VIEWTYPE_HIGHLIGHTS_HEADER;
        }
        else if (position < highlights.size() + 9) {
            return VIEWTYPE_HIGHLIGHTS_ENTRY;
        }

        // With the highlight rows removed, 9 is the next game header and anything beyond it is the
        // entry.
        position -= highlights.size();
        if (position == 9) {
            return VIEWTYPE_NEXTGAME_HEADER;
        } else {
            return VIEWTYPE_NEXTGAME_ENTRY;
        }
    }

    /**
     * Converts a raw adapter position into the canonical position used by getItemViewType,
     * counting only sections before currentSection: 2 each for recents, MOM and lineup, and 1 each
     * for facts, stats and highlights. For example, with no recents and no MOM, the LINEUP key
     * adds 4.
     */
    public int calculateNewPosition(int position, int currentSection){
        int toBeAdded = 0;

        // Falls through on purpose: every missing section up to the current one shifts the position
        switch (currentSection){
            case HIGHLIGHTS:
                if (!hasHighlights){
                    toBeAdded += 1;
                }
            case STATS:
                if (!hasStats){
                    toBeAdded += 1;
                }
            case LINEUP:
                if (!hasLineup){
                    toBeAdded += 2;
                }
            case MOM:
                if (!hasMom){
                    toBeAdded += 2;
                }
            case MATCHFACTS:
                if (!hasMF){
                    toBeAdded += 1;
                }
            case RECENTS:
                if (!hasRecents){
                    toBeAdded += 2;
                }
        }

        // The section's own rows are not added, because a bound row of that section means it is
        // present.
        return position + toBeAdded;
    }
}
