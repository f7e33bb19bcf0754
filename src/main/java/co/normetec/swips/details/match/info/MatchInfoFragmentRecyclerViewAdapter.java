/*
 * Builds one scrolling list for a match's details: a match-info title, then top info rows, a
 * head-to-head section and a recent-results section split by team. For sports other than football
 * the top info rows are the away and home team records and ranks; for football they are the round;
 * both are followed by broadcast and stadium, and football also has a referee row. Callers
 * construct it, call setContext to supply the inflater and theme context, then updateInfo with the
 * match data; each of these calls ends in notifyDataSetChanged. getItemCount both counts the rows
 * and sets the presence flags that getItemViewType and onBindViewHolder read. Those two methods
 * map each adapter position onto a fixed virtual layout by adding offsets for absent rows, so all
 * three must keep the same index arithmetic.
 */
package co.normetec.swips.details.match.info;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.MatchInfo;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.viewholders.MatchInfoTableMatchInfoTitleViewHolder;
import co.normetec.swips.views.viewholders.MatchInfoTableTitleViewHolder;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MatchInfoFragmentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; RESULT_TITLE
     * has no branch of its own there and reaches the table-title layout through the final else.
     */
    private static final int VIEWTYPE_RESULT_TITLE = 0, VIEWTYPE_RESULT_DETAILS = 1;
    private static final int VIEWTYPE_TITLE_HOME = 2, VIEWTYPE_TITLE_AWAY = 3;
    private static final int VIEWTYPE_TOPINFO = 4, VIEWTYPE_MATCH_INFO = 5;
    /**
     * Data supplied by updateInfo; match must be non-null when updateInfo runs, because its team
     * ids, names and sport are read at once.
     */
    Match match;
    MatchInfo matchInfo;
    List<Match> head_to_head, home_recents, away_recents;
    String broadcast;
    String ref;
    String homeTeamName;
    String awayTeamName;
    int homeTeamId;
    int awayTeamId;
    /**
     * Sizes of the three lists, cached by updateInfo; all index arithmetic in onBindViewHolder and
     * getItemViewType uses these counts, so they must match the lists.
     */
    int numHead_to_head;
    int numHome_recents;
    int numAway_recents;
    Context context;
    Typeface robotoBold, regular;
    DetailedActivity deAct;
    int feedBgColor;
    LayoutInflater inflater;
    /**
     * Presence flags written only by getItemCount from the current matchInfo; getItemViewType and
     * onBindViewHolder read them to skip absent rows, so they hold whatever the latest
     * getItemCount call found. isThereRefInfo is written only for sports other than baseball and
     * basketball.
     */
    boolean isThereStadiumInfo;
    boolean isThereBroadcastInfo;
    boolean isThereRefInfo;
    String countryCode;
    String appLang;
    /**
     * Sport code of the match; FOOTBALL selects the football layout in onBindViewHolder and
     * getItemViewType, and every other value selects the regular one.
     */
    int sport;
    int mThemeType;
    /**
     * Stores fonts, language and theme, and reads the country code from shared preferences under
     * "Country" with "US" as default. No view holder can be created until setContext supplies the
     * inflater.
     */
    public MatchInfoFragmentRecyclerViewAdapter(SharedPreferences sharedPreferences, Typeface mRobotoBold, Typeface mRobotoRegular, String language, int theme) {
        this.robotoBold = mRobotoBold;
        this.regular = mRobotoRegular;
        countryCode = sharedPreferences.getString("Country", "US");
        appLang = language;
        mThemeType = theme;
    }

    /**
     * Must run before any view holder is created: onCreateViewHolder uses the inflater, and
     * binding reads strings and theme colors through context. The activity is kept both as a plain
     * Context and as DetailedActivity, which the title holder's bindData takes. The final notify
     * rebinds existing rows with the new context.
     */
    public void setContext(DetailedActivity context) {
        this.context = context;
        this.deAct = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        feedBgColor = GUIUtilFuncs.getColorFeedBackground(this.context, mThemeType);

        feedBgColor = GUIUtilFuncs.getColorFeedBackground(this.context, mThemeType);
        this.notifyDataSetChanged();

    }

    /**
     * Replaces all data at once. Null lists become empty lists, so the cached sizes and
     * getItemCount always see non-null lists after this call. The broadcast is read only when
     * matchInfo is non-null. The final notify makes the list recount, which refreshes the presence
     * flags before rows are bound again.
     */
    public void updateInfo(Match match, MatchInfo matchInfo, List<Match> head_to_head, List<Match> home_recents, List<Match> away_recents, String ref) {

        homeTeamId = match.getTeam1();
        awayTeamId = match.getTeam2();
        homeTeamName = match.getHome_team_mid_name();
        awayTeamName = match.getAway_team_mid_name();
        this.home_recents = home_recents == null ? new ArrayList<Match>() : home_recents;
        this.away_recents = away_recents == null ? new ArrayList<Match>() : away_recents;
        this.head_to_head = head_to_head == null ? new ArrayList<Match>() : head_to_head;
        this.match = match;
        this.matchInfo = matchInfo;
        sport = match.getSport();
        this.ref = ref;
        if (matchInfo != null)
            this.broadcast = matchInfo.getBroadcast();
        // A missing broadcast becomes an empty string, so the broadcast row binds text rather than
        // null.
        broadcast = broadcast == null ? "" : broadcast;
        numHead_to_head = this.head_to_head.size();
        numHome_recents = this.home_recents.size();
        numAway_recents = this.away_recents.size();
        this.notifyDataSetChanged();
    }

    /**
     * Result titles and team titles both use MatchInfoTableTitleViewHolder, each with its own
     * layout. A failure while inflating is logged to Crashlytics and Timber, and rethrown.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {

            // Result rows pick their holder by league category: categories with 8 match pages get
            // the full football layout, all others the regular one, whose drawWTRDeviceWidth runs
            // once at creation. The football branch of onBindViewHolder casts on the same category
            // test, so the two must keep agreeing.
            if (viewType == VIEWTYPE_RESULT_DETAILS) {

                if (Utils.isOneOfTheFootballLeagueCategoriesWith8MatchPages(match.getLeagueCategory())) {
                    View v = inflater.inflate(R.layout.item_recyclerview_detailed_match_results_football, parent, false);
                    GUIUtilFuncs.updateFonts(v, robotoBold, regular);

                    return new MatchInfoFragmentResultsFullFoViewHolder(v);
                }

                View view = inflater.inflate(R.layout.item_recyclerview_detailed_match_results_reg_football, parent, false);
                MatchInfoFragmentResultsBkBsRegFoViewHolder mViewHolder = new MatchInfoFragmentResultsBkBsRegFoViewHolder(view);
                GUIUtilFuncs.updateFonts(view, robotoBold, regular);
                mViewHolder.drawWTRDeviceWidth();

                return mViewHolder;
            } else if (viewType == VIEWTYPE_TOPINFO) {

                View view = inflater.inflate(R.layout.item_recyclerview_detailed_match_results_toptitle, parent, false);
                GUIUtilFuncs.updateFonts(view, robotoBold, regular);
                return new MatchInfoFragmentCommonViewHolder(view);


            } else if (viewType == VIEWTYPE_TITLE_AWAY || viewType == VIEWTYPE_TITLE_HOME) {

                View view = inflater.inflate(R.layout.item_recyclerview_detailed_match_info_homeaway_title, parent, false);
                return new MatchInfoTableTitleViewHolder(view);


            } else if (viewType == VIEWTYPE_MATCH_INFO) {

                View view = inflater.inflate(R.layout.item_recyclerview_detailed_match_info_matchinfo_title, parent, false);
                return new MatchInfoTableMatchInfoTitleViewHolder(view);

            } else {


                // Reached by VIEWTYPE_RESULT_TITLE, which covers the head-to-head and
                // recent-results section titles.
                View view = inflater.inflate(R.layout.item_recyclerview_detailed_match_info_tabletitle, parent, false);
                return new MatchInfoTableTitleViewHolder(view);

            }


        } catch (Exception e) {
            Crashlytics.log("MatchInfoFragmentRecyclerViewAdapter");
            Crashlytics.logException(e);
            Timber.e(e);

            throw e;

        }
    }

    /**
     * Maps each adapter position onto a virtual index in a layout where every optional row has a
     * slot, by adding one offset per absent row before that slot. Regular layout, with n, a, h the
     * head-to-head, away and home counts: 0 title, 1 away, 2 home, 3 broadcast, 4 stadium, 5
     * head-to-head title, 6..n+5 head-to-head rows, n+6 recent title, n+7 away title, n+8..n+a+7
     * away rows, n+a+8 home title, then home rows. Football uses round, broadcast, stadium and
     * referee for slots 1-4 and lists home before away.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int total = getItemCount();

        // Only the final adapter position gets a divider among recent-result rows; top rows decide
        // their own divider from which later top rows exist.
        boolean hasDivider = false;
        if (position == total - 1)
            hasDivider = true;

        // regular games
        if (sport != ConstantsData.FOOTBALL) {

            // Each offset counts the absent rows placed before its slot; e.g. with no broadcast
            // and no stadium, position 3 gives h2hIndex 5, the head-to-head title.
            int broadcastOffset = 0, stadiumOffset = 0, head_to_head_offset = 0;

            //row 2
            if (!isThereBroadcastInfo) {
                broadcastOffset++;
                stadiumOffset++;
                head_to_head_offset++;
            }
            //row 3
            if (!isThereStadiumInfo) {
                stadiumOffset++;
                head_to_head_offset++;
            }

            // With no head-to-head matches the head-to-head title at 5 is skipped too, so the
            // recent-results title lands at n + 6 = 6.
            if (this.numHead_to_head == 0) {
                head_to_head_offset++;
            }

            int h2hIndex = position + head_to_head_offset;
            int broadcastIndex = position + broadcastOffset;
            int stadiumIndex = position + stadiumOffset;


            // Rows exist only while matchInfo is non-null, because getItemCount counts none
            // otherwise, so matchInfo can be dereferenced here.
            if (position == 0) { //title

                MatchInfoTableMatchInfoTitleViewHolder h = (MatchInfoTableMatchInfoTitleViewHolder) holder;
                h.bindData(deAct, robotoBold, context.getString(R.string.WO062), matchInfo.getStanding_available());
                h.setColor(context, GUIUtilFuncs.getTextColorPrimary(context, mThemeType), GUIUtilFuncs.getColorTitleBox(context, mThemeType), GUIUtilFuncs.getColorBackground(context, mThemeType));

            } else if (position == 1) { //away
                MatchInfoFragmentCommonViewHolder h = (MatchInfoFragmentCommonViewHolder) holder;

                String title = context.getString(R.string.WO061);
                // Content is name, record and rank; e.g. a baseball team outside league 426 with
                // 10 wins, 5 losses, no draws and rank 3 gives "Name 10W 5L, #3".
                String content = match.getAway_team_mid_name() + " " + createTeamRecord(matchInfo, false) + createTeamRank(matchInfo, false, match.getSport(), match.getLeague());

                h.bindData(robotoBold, regular, title, content, false);

            } else if (position == 2) { //home
                MatchInfoFragmentCommonViewHolder h = (MatchInfoFragmentCommonViewHolder) holder;
                String title = context.getString(R.string.WO060);
                String content = match.getHome_team_mid_name() + " " + createTeamRecord(matchInfo, true) + createTeamRank(matchInfo, true, match.getSport(), match.getLeague());


                // The home row is the last top row when neither broadcast nor stadium follows, so
                // only then it takes the divider.
                if (!isThereStadiumInfo && !isThereBroadcastInfo) {
                    h.bindData(robotoBold, regular, title, content, true);
                } else {
                    h.bindData(robotoBold, regular, title, content, false);
                }


            } else if (broadcastIndex == 3) { //broadcast
                MatchInfoFragmentCommonViewHolder h = (MatchInfoFragmentCommonViewHolder) holder;
                String title = context.getString(R.string.WO063);
                String content = broadcast;
                if (isThereStadiumInfo) {
                    h.bindData(robotoBold, regular, title, content, false);
                } else {
                    h.bindData(robotoBold, regular, title, content, true);
                }

            } else if (stadiumIndex == 4) { //stadium
                MatchInfoFragmentCommonViewHolder h = (MatchInfoFragmentCommonViewHolder) holder;
                String title = context.getString(R.string.WO066);
                String content = matchInfo.getStadium();
                h.bindData(robotoBold, regular, title, content, true);

            } else if (h2hIndex == 5) { //head to head title


                MatchInfoTableTitleViewHolder h = (MatchInfoTableTitleViewHolder) holder;
                h.bindData(robotoBold, context.getString(R.string.WO065));
                h.setColor(context, GUIUtilFuncs.getTextColorPrimary(context, mThemeType), GUIUtilFuncs.getColorTitleBox(context, mThemeType), GUIUtilFuncs.getColorBackground(context, mThemeType));


            } else if (h2hIndex == this.numHead_to_head + 6) { // recent results title
                MatchInfoTableTitleViewHolder h = (MatchInfoTableTitleViewHolder) holder;
                h.bindData(robotoBold, context.getString(R.string.WO064));
                h.setColor(context, GUIUtilFuncs.getTextColorPrimary(context, mThemeType), GUIUtilFuncs.getColorTitleBox(context, mThemeType), GUIUtilFuncs.getColorBackground(context, mThemeType));

            } else if (h2hIndex == this.numHead_to_head + 7 && this.numAway_recents != 0) { // away team title

                MatchInfoTableTitleViewHolder h = (MatchInfoTableTitleViewHolder) holder;
                if (awayTeamName != null)
                    h.bindData(robotoBold, awayTeamName.toUpperCase());
                h.setColor(context, GUIUtilFuncs.getColorAway(context, mThemeType), UtilFuncs.getColorFromContext(context, android.R.color.transparent), GUIUtilFuncs.getColorTitleBox(context, mThemeType));


            } else if ((h2hIndex == this.numHead_to_head + this.numAway_recents + 8 && this.numAway_recents != 0) || (h2hIndex == this.numHead_to_head + 7 && this.numAway_recents == 0)) { // home team title
                MatchInfoTableTitleViewHolder h = (MatchInfoTableTitleViewHolder) holder;
                if (homeTeamName != null)
                    h.bindData(robotoBold, homeTeamName.toUpperCase());
                h.setColor(context, GUIUtilFuncs.getColorHome(context, mThemeType), UtilFuncs.getColorFromContext(context, android.R.color.transparent), GUIUtilFuncs.getColorTitleBox(context, mThemeType));


            } else if (h2hIndex < this.numHead_to_head + 5) {//head_to_head
                MatchInfoFragmentResultsBkBsRegFoViewHolder viewHolder = (MatchInfoFragmentResultsBkBsRegFoViewHolder) holder;


                viewHolder.bindData(context, true, 0, head_to_head.get(h2hIndex - 6), false, mThemeType);
            } else if (h2hIndex == this.numHead_to_head + 5) {//head_to_head


                MatchInfoFragmentResultsBkBsRegFoViewHolder viewHolder = (MatchInfoFragmentResultsBkBsRegFoViewHolder) holder;


                viewHolder.bindData(context, true, 0, head_to_head.get(h2hIndex - 6), true, mThemeType);
            } else if (h2hIndex < this.numHead_to_head + this.numAway_recents + 8) { //recentaway
                MatchInfoFragmentResultsBkBsRegFoViewHolder viewHolder = (MatchInfoFragmentResultsBkBsRegFoViewHolder) holder;

                viewHolder.bindData(context, false, awayTeamId, away_recents.get(h2hIndex - 8 - this.numHead_to_head), hasDivider, mThemeType);


            } else if (h2hIndex < this.numHead_to_head + this.numAway_recents + numHome_recents + 9 && this.numAway_recents != 0) { // recenthome

                MatchInfoFragmentResultsBkBsRegFoViewHolder viewHolder = (MatchInfoFragmentResultsBkBsRegFoViewHolder) holder;


                viewHolder.bindData(context, false, homeTeamId, home_recents.get(h2hIndex - 9 - this.numHead_to_head - this.numAway_recents), hasDivider, mThemeType);


            } else if (h2hIndex < this.numHead_to_head + numHome_recents + this.numAway_recents + 8) { // recenthome

                if (this.numAway_recents == 0) { // when these is no away recent record
                    MatchInfoFragmentResultsBkBsRegFoViewHolder viewHolder = (MatchInfoFragmentResultsBkBsRegFoViewHolder) holder;


                    viewHolder.bindData(context, false, homeTeamId, home_recents.get(h2hIndex - 8 - this.numHead_to_head - this.numAway_recents), hasDivider, mThemeType);

                }


            }
        } else {
            // Football adds a referee slot at 4; e.g. no broadcast and no referee give offsets
            // broadcast 1, stadium 1, referee 2 and head-to-head 2, so position 2 shows the
            // stadium and position 3 the head-to-head title.
            int broadcastOffset = 0, stadiumOffset = 0, refOffset = 0, head_to_head_offset = 0;

            //row 2
            if (!isThereBroadcastInfo) {
                broadcastOffset++;
                stadiumOffset++;
                refOffset++;
                head_to_head_offset++;
            }
            //row 3

            if (!isThereRefInfo) {
                refOffset++;
                head_to_head_offset++;
            }
            if (!isThereStadiumInfo) {
                stadiumOffset++;
                refOffset++;
                head_to_head_offset++;
            }


            if (this.numHead_to_head == 0) {
                head_to_head_offset++;
            }

            int h2hIndex = position + head_to_head_offset;
            int broadcastIndex = position + broadcastOffset;
            int stadiumIndex = position + stadiumOffset;
            int refIndex = position + refOffset;

            if (position == 0) { //title


                MatchInfoTableMatchInfoTitleViewHolder h = (MatchInfoTableMatchInfoTitleViewHolder) holder;
                h.bindData(deAct, robotoBold, context.getString(R.string.WO062), matchInfo.getStanding_available());
                h.setColor(context, GUIUtilFuncs.getTextColorPrimary(context, mThemeType), GUIUtilFuncs.getColorTitleBox(context, mThemeType), GUIUtilFuncs.getColorBackground(context, mThemeType));


            } else if (position == 1) { //round

                MatchInfoFragmentCommonViewHolder h = (MatchInfoFragmentCommonViewHolder) holder;
                fillInFootballRoundInfo(h, !(isThereRefInfo || isThereStadiumInfo || isThereBroadcastInfo));


            } else if (broadcastIndex == 2) { //broadcast

                MatchInfoFragmentCommonViewHolder h = (MatchInfoFragmentCommonViewHolder) holder;
                String title = context.getResources().getString(R.string.WO063);
                String content = broadcast;

                // The broadcast row takes the divider only when neither stadium nor referee
                // follows it.
                if (isThereRefInfo || isThereStadiumInfo) {
                    h.bindData(robotoBold, regular, title, content, false);
                } else {
                    h.bindData(robotoBold, regular, title, content, true);
                }

            } else if (stadiumIndex == 3) { //stadium
                MatchInfoFragmentCommonViewHolder h = (MatchInfoFragmentCommonViewHolder) holder;

                // The stadium row takes the divider only when no referee row follows.
                if (isThereRefInfo) {
                    String title = context.getResources().getString(R.string.WO066);
                    String content = matchInfo.getStadium();
                    h.bindData(robotoBold, regular, title, content, false);
                } else {
                    String title = context.getResources().getString(R.string.WO066);
                    String content = matchInfo.getStadium();
                    h.bindData(robotoBold, regular, title, content, true);
                }

            } else if (refIndex == 4) { // referee
                MatchInfoFragmentCommonViewHolder h = (MatchInfoFragmentCommonViewHolder) holder;
                String title = context.getResources().getString(R.string.WO268);
                String content = ref;
                // The referee is always the last top row when present, so it always takes the
                // divider.
                h.bindData(robotoBold, regular, title, content, true);

            } else if (h2hIndex == 5) { //head to head title


                MatchInfoTableTitleViewHolder h = (MatchInfoTableTitleViewHolder) holder;
                h.bindData(robotoBold, context.getResources().getString(R.string.WO065));
                // Football reads the same theme colors through attributes rather than the
                // dedicated getters used above.
                h.setColor(context, GUIUtilFuncs.getColorFromAttr(context, mThemeType, R.attr.textColorPrimary), GUIUtilFuncs.getColorFromAttr(context, mThemeType, R.attr.titleBox), GUIUtilFuncs.getColorFromAttr(context, mThemeType, R.attr.backgroundColor));


            } else if (h2hIndex == this.numHead_to_head + 6) { // recent results title
                MatchInfoTableTitleViewHolder h = (MatchInfoTableTitleViewHolder) holder;
                h.bindData(robotoBold, context.getResources().getString(R.string.WO064));
                h.setColor(context, GUIUtilFuncs.getColorFromAttr(context, mThemeType, R.attr.textColorPrimary), GUIUtilFuncs.getColorFromAttr(context, mThemeType, R.attr.titleBox), GUIUtilFuncs.getColorFromAttr(context, mThemeType, R.attr.backgroundColor));

            } else if (h2hIndex == this.numHead_to_head + 7 && this.numHome_recents != 0) { // home team title

                MatchInfoTableTitleViewHolder h = (MatchInfoTableTitleViewHolder) holder;
                if (homeTeamName != null)
                    h.bindData(robotoBold, homeTeamName.toUpperCase());
                h.setColor(context, GUIUtilFuncs.getColorFromAttr(context, mThemeType, R.attr.home), UtilFuncs.getColorFromContext(context, android.R.color.transparent), GUIUtilFuncs.getColorTitleBox(context, mThemeType));


            } else if ((h2hIndex == this.numHead_to_head + this.numHome_recents + 8 && this.numHome_recents != 0) || (h2hIndex == this.numHead_to_head + 7 && this.numHome_recents == 0)) { // away team title

                MatchInfoTableTitleViewHolder h = (MatchInfoTableTitleViewHolder) holder;
                if (awayTeamName != null)
                    h.bindData(robotoBold, awayTeamName.toUpperCase());
                h.setColor(context, GUIUtilFuncs.getColorFromAttr(context, mThemeType, R.attr.away), UtilFuncs.getColorFromContext(context, android.R.color.transparent), GUIUtilFuncs.getColorTitleBox(context, mThemeType));


            } else if (Utils.isOneOfTheFootballLeagueCategoriesWith8MatchPages(match.getLeagueCategory())) {// football
                if (h2hIndex < this.numHead_to_head + 5) {//head_to_head


                    MatchInfoFragmentResultsFullFoViewHolder viewHolder = (MatchInfoFragmentResultsFullFoViewHolder) holder;

                    viewHolder.bindData(context, true, 0, head_to_head.get(h2hIndex - 6), false, mThemeType);
                } else if (h2hIndex == this.numHead_to_head + 5) {//head_to_head


                    MatchInfoFragmentResultsFullFoViewHolder viewHolder = (MatchInfoFragmentResultsFullFoViewHolder) holder;

                    viewHolder.bindData(context, true, 0, head_to_head.get(h2hIndex - 6), true, mThemeType);
                } else if (h2hIndex < this.numHead_to_head + this.numHome_recents + 8 && this.numHome_recents != 0) { //recenthome
                    MatchInfoFragmentResultsFullFoViewHolder viewHolder = (MatchInfoFragmentResultsFullFoViewHolder) holder;


                    viewHolder.bindData(context, false, homeTeamId, home_recents.get(h2hIndex - 8 - this.numHead_to_head), hasDivider, mThemeType);


                } else if (h2hIndex < this.numHead_to_head + this.numHome_recents + this.numAway_recents + 9 && this.numHome_recents != 0) { // recentaway

                    MatchInfoFragmentResultsFullFoViewHolder viewHolder = (MatchInfoFragmentResultsFullFoViewHolder) holder;

                    viewHolder.bindData(context, false, awayTeamId, away_recents.get(h2hIndex - 9 - this.numHead_to_head - this.numHome_recents), hasDivider, mThemeType);


                } else if (h2hIndex < this.numHead_to_head + numHome_recents + this.numAway_recents + 8 && this.numHome_recents == 0) { // recentaway
                    MatchInfoFragmentResultsFullFoViewHolder viewHolder = (MatchInfoFragmentResultsFullFoViewHolder) holder;


                    viewHolder.bindData(context, false, awayTeamId, away_recents.get(h2hIndex - 8 - this.numHead_to_head - this.numHome_recents), hasDivider, mThemeType);

                }

            } else {//sub sport


                // Same indices and lookups as the branch above, bound into the regular holder.
                if (h2hIndex < this.numHead_to_head + 5) {//head_to_head


                    MatchInfoFragmentResultsBkBsRegFoViewHolder viewHolder = (MatchInfoFragmentResultsBkBsRegFoViewHolder) holder;


                    viewHolder.bindData(context, true, 0, head_to_head.get(h2hIndex - 6), false, mThemeType);
                } else if (h2hIndex == this.numHead_to_head + 5) {//head_to_head
                    MatchInfoFragmentResultsBkBsRegFoViewHolder viewHolder = (MatchInfoFragmentResultsBkBsRegFoViewHolder) holder;


                    viewHolder.bindData(context, true, 0, head_to_head.get(h2hIndex - 6), true, mThemeType);
                } else if (h2hIndex < this.numHead_to_head + this.numHome_recents + 8 && this.numHome_recents != 0) { //recenthome

                    MatchInfoFragmentResultsBkBsRegFoViewHolder viewHolder = (MatchInfoFragmentResultsBkBsRegFoViewHolder) holder;


                    viewHolder.bindData(context, false, homeTeamId, home_recents.get(h2hIndex - 8 - this.numHead_to_head), hasDivider, mThemeType);


                } else if (h2hIndex < this.numHead_to_head + this.numHome_recents + this.numAway_recents + 9 && this.numHome_recents != 0) { // recentaway
                    MatchInfoFragmentResultsBkBsRegFoViewHolder viewHolder = (MatchInfoFragmentResultsBkBsRegFoViewHolder) holder;


                    viewHolder.bindData(context, false, awayTeamId, away_recents.get(h2hIndex - 9 - this.numHead_to_head - this.numHome_recents), hasDivider, mThemeType);


                } else if (h2hIndex < this.numHead_to_head + numHome_recents + this.numAway_recents + 8 && this.numHome_recents == 0) { // recentaway

                    MatchInfoFragmentResultsBkBsRegFoViewHolder viewHolder = (MatchInfoFragmentResultsBkBsRegFoViewHolder) holder;


                    viewHolder.bindData(context, false, awayTeamId, away_recents.get(h2hIndex - 8 - this.numHead_to_head - this.numHome_recents), hasDivider, mThemeType);

                }

            }

        }
    }

    /**
     * Binds the football round row with WO284 as title; content starts with the league name passed
     * through remove20InString plus the season, followed by round, stage or group text. Only
     * league 77 with non-null info uses stage and group extracted from info; every other case
     * appends the converted round text.
     */
    public void fillInFootballRoundInfo(MatchInfoFragmentCommonViewHolder h, boolean hasDivider) {
        String wo284Text = context.getString(R.string.WO284);

        String roundText = UtilFuncs.convertRoundNumberForTournamentsOnly(context, matchInfo.getRound(), appLang);

        String seasonText = UtilFuncs.remove20InString(match.getLeague_name()) + " " + matchInfo.getSeason();

        if (match.getLeague() == 77) {

            if (matchInfo.getInfo() != null) {

                String stageName = UtilFuncs.extractStageNameForFootballTournaments(matchInfo.getInfo());
                String stageNumber = UtilFuncs.extractStageNumberForFootballTournaments(matchInfo.getInfo());
                String groupName = UtilFuncs.extractGroupNameForFootballTournaments(context, matchInfo.getInfo());


                // Stage "q" shows only the season, "m" with a group adds the group, and an empty
                // stage or "m" without a group falls back to the round text.
                if (stageName.isEmpty() || stageName.equals("q") || stageName.equals("m")) {

                    if (stageName.equals("q")) {
                        h.bindData(robotoBold, regular, wo284Text, seasonText, hasDivider);
                    } else if (stageName.equals("m") && !groupName.isEmpty()) {
                        h.bindData(robotoBold, regular, wo284Text, seasonText + " " + groupName, hasDivider);
                    } else {
                        h.bindData(robotoBold, regular, wo284Text, seasonText + " " + roundText, hasDivider);
                    }
                } else {


                    // Any other stage name is shown with its group; when a stage number exists it
                    // is formatted through WO067 and placed between them.
                    if (stageNumber == null || stageNumber.isEmpty()) {
                        h.bindData(robotoBold, regular, wo284Text, seasonText + " " + stageName + " " + groupName, hasDivider);

                    } else
                        h.bindData(robotoBold, regular, wo284Text, seasonText + " " + stageName + " " + String.format(context.getResources().getString(R.string.WO067), stageNumber) + " " + groupName, hasDivider);


                }
            } else {
                h.bindData(robotoBold, regular, wo284Text, seasonText + " " + roundText, hasDivider);
            }


        } else {


            h.bindData(robotoBold, regular, wo284Text, seasonText + " " + roundText, hasDivider);
        }


    }


    /**
     * Returns 0 until updateInfo has supplied the lists and a non-null matchInfo. Otherwise the
     * base 7 counts the five top rows plus the head-to-head and recent titles; absent rows and
     * titles are subtracted, then the three list sizes and the two team titles are added. Also
     * sets the presence flags as a side effect.
     */
    @Override
    public int getItemCount() {
        int matchInfoSize = 0;
        if (head_to_head != null && matchInfo != null) {


            matchInfoSize = 7;

            if (matchInfo.getBroadcast() != null && !matchInfo.getBroadcast().equals(""))
                isThereBroadcastInfo = true;
            else isThereBroadcastInfo = false;

            if (matchInfo.getStadium() != null && !matchInfo.getStadium().equals(""))
                isThereStadiumInfo = true;
            else isThereStadiumInfo = false;

            // Only sports other than baseball and basketball test the referee; without one the
            // base drops to 6, which is a plain decrement because the base is still 7 here.
            if (sport != ConstantsData.BASEBALL && sport != ConstantsData.BASKETBALL) { // referee info is only checked for these sports

                if (matchInfo.getReferee() != null && !matchInfo.getReferee().equals(""))
                    isThereRefInfo = true;
                else {
                    isThereRefInfo = false;
                    matchInfoSize = 6;
                }

            }

            // row 2 : broadcast
            if (!isThereBroadcastInfo)
                matchInfoSize--;
            //row 3 : stadium
            if (!isThereStadiumInfo) {
                matchInfoSize--;
            }
            if (numHead_to_head == 0) // if numbers of h2h is 0 hide h2h
                matchInfoSize--;
            // Both lists empty drops the recent-results title and both team titles; one empty list
            // drops only that team's title.
            if (numHome_recents == 0 && numAway_recents == 0) {
                matchInfoSize -= 3;
            } else if (numHome_recents == 0 || numAway_recents == 0) // if only one of the recent record exists hide a header
                matchInfoSize--;


            // E.g. football with all top rows, n = 2, h = 3 and a = 0: 7 - 1 + 2 + 3 + 0 + 2 = 13
            // rows.
            matchInfoSize += head_to_head.size() + home_recents.size() + away_recents.size() + 2;

        }
        return matchInfoSize;


    }

    /**
     * Uses the same offsets as onBindViewHolder. topInfoOffset counts only absent top rows, so any
     * position past 0 whose shifted index is below 5 is a top info row. VIEWTYPE_TITLE_HOME is
     * returned for whichever team title comes first and VIEWTYPE_TITLE_AWAY for the second; both
     * get the same holder. Relies on the flags from the latest getItemCount.
     */
    @Override
    public int getItemViewType(int position) {
        int topInfoOffset = 0, head_to_head_offset = 0;

        //row 2
        if (!isThereBroadcastInfo) {
            topInfoOffset++;
            head_to_head_offset++;
        }
        //row 3
        if (!isThereStadiumInfo) {
            topInfoOffset++;
            head_to_head_offset++;
        }
        if (sport == ConstantsData.FOOTBALL) { // the referee row is only laid out for football
            if (!isThereRefInfo) {
                topInfoOffset++;
                head_to_head_offset++;
            }
        }
        if (this.numHead_to_head == 0) { // no head-to-head rows
            head_to_head_offset++;
        }

        // football lists home recents first, other sports list away recents first
        int firstRecents = sport == ConstantsData.FOOTBALL ? this.numHome_recents : this.numAway_recents;

        // E.g. football with no broadcast, no referee and n = 2: position 3 gives h2hIndex 5
        // (result title) and positions 4 and 5 give 6 and 7 (result details).
        int h2hIndex = position + head_to_head_offset;
        if (position == 0) { //detailed info titles

            return VIEWTYPE_MATCH_INFO;
        } else if (position + topInfoOffset < 5) {
            return VIEWTYPE_TOPINFO;
        } else if (h2hIndex == 5 || h2hIndex == this.numHead_to_head + 6) {//title
            return VIEWTYPE_RESULT_TITLE;
        } else if (h2hIndex == this.numHead_to_head + 7) { // first team title
            return VIEWTYPE_TITLE_HOME;
        } else if ((h2hIndex == this.numHead_to_head + firstRecents + 8 && firstRecents != 0) || (h2hIndex == this.numHead_to_head + 7 && firstRecents == 0)) {
            return VIEWTYPE_TITLE_AWAY;
        }
        return VIEWTYPE_RESULT_DETAILS;
    }

    /**
     * Builds wins, draws and losses followed by ", " so the rank text can be appended; e.g. W1 =
     * 10, D1 = 2, L1 = 5 gives "10W 2D 5L, ", and with D1 = 0 the draws are left out: "10W 5L, ".
     */
    public String createTeamRecord(MatchInfo matchInfo, boolean isHome) {
        String returnValue;
        if (isHome) {

            if (matchInfo.getD1() != 0) {
                returnValue = String.valueOf(matchInfo.getW1()) + "W " + String.valueOf(matchInfo.getD1()) + "D " + String.valueOf(matchInfo.getL1()) + "L, ";
            } else {
                returnValue = String.valueOf(matchInfo.getW1()) + "W " + String.valueOf(matchInfo.getL1()) + "L, ";


            }
        } else {
            if (matchInfo.getD2() != 0) {

                returnValue = String.valueOf(matchInfo.getW2()) + "W " + String.valueOf(matchInfo.getD2()) + "D " + String.valueOf(matchInfo.getL2()) + "L, ";

            } else {

                returnValue = String.valueOf(matchInfo.getW2()) + "W " + String.valueOf(matchInfo.getL2()) + "L, ";

            }

        }
        return returnValue;
    }

    /**
     * Baseball league 426 yields conference plus division, e.g. "American League" and "East" give
     * "AL " + the WO111 string + " "; other conference names are kept as is with no space added.
     * Other baseball leagues yield "#" plus the rank. Any other sport yields the basketball
     * conference name plus a space, so a null conference gives " ".
     */
    public String createTeamRank(MatchInfo matchInfo, boolean isHome, int sport, int leagueID) {
        String returnValue;

        if (sport == ConstantsData.BASEBALL) { // baseball
            if (leagueID == 426) {

                if (isHome) {
                    String confs = "";
                    if (matchInfo.getConf1() != null) {
                        if (matchInfo.getConf1().equals("American League")) {
                            confs = "AL ";
                        } else if (matchInfo.getConf1().equals("National League")) {
                            confs = "NL ";
                        } else {
                            confs = matchInfo.getConf1();
                        }
                    }

                    returnValue = confs + getBaseballDivisionName(matchInfo.getDiv1()) + " ";

                } else {

                    String confs = "";
                    if (matchInfo.getConf2() != null) {
                        if (matchInfo.getConf2().equals("American League")) {
                            confs = "AL ";
                        } else if (matchInfo.getConf2().equals("National League")) {
                            confs = "NL ";
                        } else {
                            confs = matchInfo.getConf2();
                        }
                    }
                    returnValue = confs + getBaseballDivisionName(matchInfo.getDiv2()) + " ";
                }
            } else {
                if (isHome) {
                    returnValue = "#" + matchInfo.getRank1();
                } else {

                    returnValue = "#" + matchInfo.getRank2();
                }
            }
        } else { // Basket ball
            if (isHome) {


                returnValue = getBasketballConferenceName(matchInfo.getConf1()) + " ";

            } else {
                returnValue = getBasketballConferenceName(matchInfo.getConf2()) + " ";
            }
        }

        return returnValue;
    }

    /**
     * Null becomes ""; "East", "Central" and "West" map to strings WO111, WO112 and WO113; any
     * other name is returned unchanged.
     */
    public String getBaseballDivisionName(String Name) {
        String returnName = Name;
        if (Name != null) {
            if (Name.equals("East")) {
                returnName = context.getResources().getString(R.string.WO111);
            } else if (Name.equals("Central")) {
                returnName = context.getResources().getString(R.string.WO112);
            } else if (Name.equals("West")) {
                returnName = context.getResources().getString(R.string.WO113);
            }
        } else {
            returnName = "";
        }
        return returnName;
    }

    /**
     * Null becomes ""; "Eastern Conference" and "Western Conference" map to strings WO105 and
     * WO106; any other name is returned unchanged.
     */
    public String getBasketballConferenceName(String Name) {
        String returnName = Name;
        if (Name != null) {
            if (Name.equals("Eastern Conference")) {
                returnName = context.getResources().getString(R.string.WO105);
            } else if (Name.equals("Western Conference")) {
                returnName = context.getResources().getString(R.string.WO106);
            }
        } else {
            returnName = "";
        }
        return returnName;
    }
}
