/*
 * Shows league and tournament standings in one RecyclerView list: tournament lines come first,
 * then league lines, then at most one "view all standings" button row. getItemViewType turns each
 * position into a view type by checking the tournament round indices and the runtime class of each
 * display object (String title, String[] column header, Standings row, Integer color legend), with
 * the sport code and league id picking the sport-specific variant. onCreateViewHolder inflates and
 * sets up a holder per view type. onBindViewHolder binds tournament positions itself and passes
 * later positions to bindViewWithLeagueAll, which shifts them by the tournament line count. One of
 * the setStandings overloads must run before the list is shown, because it sets the league and
 * sport code that the view types depend on.
 */
package co.normetec.swips.details.common.standings;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeVariant.matchCommon.Standings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentVsStandings;
import co.normetec.swips.R;
import co.normetec.swips.details.common.standings.helper.LeagueAllStandings;
import co.normetec.swips.details.common.standings.helper.StandingsHelper;
import co.normetec.swips.details.common.standings.helper.TournamentAllStandings;
import co.normetec.swips.details.common.standings.viewholder.StandingsBaseballViewHolder;
import co.normetec.swips.details.common.standings.viewholder.StandingsBasketballViewHolder;
import co.normetec.swips.details.common.standings.viewholder.StandingsFootballTeamColorDescViewHolder;
import co.normetec.swips.details.common.standings.viewholder.StandingsFootballViewHolder;
import co.normetec.swips.details.common.standings.viewholder.StandingsKboViewHolder;
import co.normetec.swips.details.common.standings.viewholder.StandingsTournamentViewHolder;
import co.normetec.swips.details.common.standings.viewholder.StandingsViewAllStandings;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.viewholders.MatchInfoTableTitleViewHolder;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Every index conversion below assumes the order tournament lines, then league lines, then the
 * optional button, so any change to that order must be made in getItemCount, both getItemViewType
 * paths and both bind paths together.
 */
public class StandingsFragmentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    LayoutInflater inflater;
    /**
     * Starts empty and is only read in getItemCount, where an empty list is the condition that
     * lets the tournament-only count through.
     */
    private List<Standings> standingsData;
    /**
     * A null value means tournament-only mode; getItemViewType, onBindViewHolder and getItemCount
     * each branch on this null check.
     */
    private LeagueAllStandings leagueAllStandings;
    /**
     * Filled with an empty placeholder in the constructor so the tournament branches have an
     * object before setStandings; setStandings may replace it with null, which the count and
     * league-bind paths check for.
     */
    private TournamentAllStandings tournamentAllStandings;
    private List<StandingsHelper> detailedStandingsList;
    /**
     * Both ids are -1 in general standings mode; isMatch needs both to be other than -1, and row
     * highlighting compares Standings.getTeam() against them.
     */
    int homeTeamId;
    int awayTeamId;
    Typeface regular, bold, medium;
    League league;
    /**
     * Copied from league.getSport() and compared with the SPORT_ constants; in the league part,
     * codes other than basketball and baseball fall through to the football view types.
     */
    int sportType;
    int teamsPerDivision;
    int teamsPerConference;
    List<Integer> numDivisionsToKeep;
    /**
     * Set to false in the constructor; when true, getItemCount reports zero lines whatever data is
     * loaded.
     */
    boolean dontShowStandings;
    boolean excludeImage;
    int imageUsageLevel;
    String appLang;
    List<Integer> colorList;
    boolean fromWCQStandings;
    int mThemeType;
    /**
     * Passed to each tournament view holder when it is created.
     */
    float mDensity;

    //sport types
    private final int SPORT_FOOTBALL = 1;
    /**
     * Sport codes compared with sportType; football is code 1, declared just above.
     */
    private final int SPORT_BASKETBALL = 23;
    private final int SPORT_BASEBALL = 26;

    //for football
    private final int VIEWTYPE_LEAGUE_FOOTBALL = 1;
    /**
     * Each header code is its row code with a trailing 1 (1 to 11, 2 to 21, 3 to 31, 4 to 41), so
     * the header and the row share a holder class but get different layouts.
     */
    private final int VIEWTYPE_LEAGUE_FOOTBALL_HEADER = 11;

    //for baseball mlb
    private final int VIEWTYPE_LEAGUE_BASEBALL_MLB = 2;
    private final int VIEWTYPE_LEAGUE_BASEBALL_MLB_HEADER = 21;

    //for basketball
    private final int VIEWTYPE_LEAGUE_BASKETBALL = 3;
    private final int VIEWTYPE_LEAGUE_BASKETBALL_HEADER = 31;

    //for baseball kbo
    private final int VIEWTYPE_LEAGUE_BASEBALL_KBO = 4;
    private final int VIEWTYPE_LEAGUE_BASEBALL_KBO_HEADER = 41;

    //titles drawn in a title box
    private final int VIEWTYPE_LEAGUE_GROUP_TITLE_TEXT = 12;
    /**
     * The three "title box" types share one layout, and each bind gives them the title-box
     * background color.
     */
    private final int VIEWTYPE_LEAGUE_CONF_TITLE_TEXT = 23;
    private final int VIEWTYPE_LEAGUE_BASKETBALL_TABLE_DESC = 33;

    //titles drawn as group headers
    private final int VIEWTYPE_TOURNAMENT_FOOTBALL_TABLE_DESC = 14;
    /**
     * The three "group header" types share the group header layout; the tournament bind gives them
     * a transparent background instead of the title box color.
     */
    private final int VIEWTYPE_LEAGUE_DIV_TITLE_TEXT = 22;
    private final int VIEWTYPE_TOURNAMENT_BASKETBALL_TABLE_DESC = 32;

    /**
     * Color legend line, backed by an Integer color in the league display list.
     */
    private final int VIEWTYPE_LEAGUE_FOOTBALL_TEAM_COLOR_DESC = 13;

    /**
     * One tournament line, backed by a TournamentVsStandings object.
     */
    private final int VIEWTYPE_TOURNAMENT = 101;

    /**
     * Single button row placed after all tournament and league lines; it appears only when
     * shouldIncludeStandingsAllButton is true.
     */
    private final int VIEWTYPE_VIEW_ALL_STANDINGS = 201;

    /**
     * League is null and the team ids are left at 0 here, so shouldIncludeStandingsAllButton
     * returns false until setStandings sets a league. Note that bold comes before regular in the
     * parameter order.
     */
    public StandingsFragmentRecyclerViewAdapter(Context context,
                                                Typeface bold, Typeface regular, Typeface medium, String appLang, boolean excludeImage, int imageUsageLevel, int mThemeType, float density) {
        this.context = context;
        // Fetched once and reused by every onCreateViewHolder call.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        standingsData = new ArrayList<>();
        this.regular = regular;
        this.bold = bold;
        this.medium = medium;
        detailedStandingsList = new ArrayList<>();
        league = null;
        dontShowStandings = false; //by default, show standings.
        this.excludeImage = excludeImage;
        this.imageUsageLevel = imageUsageLevel;
        this.appLang = appLang;
        // Placeholder with no lines and zeros for its numeric arguments, so the tournament paths
        // can use an object before real data arrives.
        tournamentAllStandings = new TournamentAllStandings(context, new ArrayList<>(), 0, 0, appLang, false);
        colorList = new ArrayList<>();
        this.fromWCQStandings = false;
        this.mThemeType = mThemeType;
        this.mDensity = density;

    }

    /**
     * Match mode: the team ids are kept so these teams' rows get highlighted, and isMatch turns
     * true unless either id is -1. league must not be null, since getSport() is called on it at
     * once; notifyDataSetChanged then rebuilds every row.
     */
    public void setStandings(LeagueAllStandings leagueAllStandings, TournamentAllStandings tournamentAllStandings, League league, int homeTeamId, int awayTeamId) {
        this.leagueAllStandings = leagueAllStandings;
        this.tournamentAllStandings = tournamentAllStandings;
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;
        this.colorList = new ArrayList<>();
        this.league = league;
        // Cached here because each getItemViewType call reads it.
        sportType = this.league.getSport();
        notifyDataSetChanged();
    }

    //for standings that are not tied to a match
    public void setStandings(LeagueAllStandings leagueAllStandings, TournamentAllStandings tournamentAllStandings, League league, boolean fromWCQ) {
        this.leagueAllStandings = leagueAllStandings;
        this.tournamentAllStandings = tournamentAllStandings;
        this.homeTeamId = -1;
        this.awayTeamId = -1;
        this.colorList = new ArrayList<>();
        this.fromWCQStandings = fromWCQ;
        this.league = league;
        sportType = this.league.getSport();
        notifyDataSetChanged();
    }

    //set view holders to lines
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        try {
            // Title box layout, shared by the group title, conference title and basketball table
            // description types.
            if (viewType == VIEWTYPE_LEAGUE_GROUP_TITLE_TEXT || viewType == VIEWTYPE_LEAGUE_CONF_TITLE_TEXT || viewType == VIEWTYPE_LEAGUE_BASKETBALL_TABLE_DESC) {
                return new MatchInfoTableTitleViewHolder(inflater.inflate(R.layout.item_recyclerview_detailed_standings_tabletitle, parent, false));
            }
            else if (viewType == VIEWTYPE_LEAGUE_FOOTBALL_TEAM_COLOR_DESC) {
                StandingsFootballTeamColorDescViewHolder viewHolder = new StandingsFootballTeamColorDescViewHolder(inflater.inflate(R.layout.item_recyclerview_standings_teamcolor_desc, parent, false));
                viewHolder.setTypeface(regular);

                return viewHolder;
            }
            else if (viewType == VIEWTYPE_TOURNAMENT_FOOTBALL_TABLE_DESC || viewType == VIEWTYPE_LEAGUE_DIV_TITLE_TEXT || viewType == VIEWTYPE_TOURNAMENT_BASKETBALL_TABLE_DESC) {
                return new MatchInfoTableTitleViewHolder(inflater.inflate(R.layout.item_recyclerview_detailed_standings_groupheader, parent, false));
            }
            else if (viewType == VIEWTYPE_TOURNAMENT) {
                // Tournament rows need context and density as well as typefaces, theme and image
                // settings, because their bind takes margin flags and the theme.
                StandingsTournamentViewHolder viewHolder = new StandingsTournamentViewHolder(inflater.inflate(R.layout.item_recyclerview_detailed_standings_tournament, parent, false));
                viewHolder.setContext(context, mDensity);
                viewHolder.setTypeface(bold, regular, mThemeType);
                viewHolder.setExcludeImageAndImageLevel(excludeImage, imageUsageLevel);
                return viewHolder;
            }
            else if (viewType == VIEWTYPE_VIEW_ALL_STANDINGS) {
                View view = inflater.inflate(R.layout.item_recyclerview_detailed_standings_view_all_standings, parent, false);
                StandingsViewAllStandings standingsViewAllStandings = new StandingsViewAllStandings(view);
                // The button gets two drawables built on viewAllStandingsLayout: a rounded rect in
                // textColorPrimary and a state-list rounded rect whose pressed state uses
                // color_overlay_10.
                standingsViewAllStandings.setTypeface(bold, GUIUtilFuncs.drawRoundedRect(context, mThemeType, R.attr.textColorPrimary, view.findViewById(R.id.viewAllStandingsLayout)), GUIUtilFuncs.drawStateListRoundedRect(context, mThemeType, 0, R.attr.color_overlay_10, view.findViewById(R.id.viewAllStandingsLayout), true));
                return standingsViewAllStandings;
            }

            //FOR LEAGUE_ALL
            else if (viewType == VIEWTYPE_LEAGUE_BASEBALL_MLB || viewType == VIEWTYPE_LEAGUE_BASEBALL_MLB_HEADER) {
                // The ternary picks the header layout only for the _HEADER code; both codes get
                // the same holder setup.
                StandingsBaseballViewHolder viewHolder = new StandingsBaseballViewHolder(viewType == VIEWTYPE_LEAGUE_BASEBALL_MLB_HEADER ?
                        inflater.inflate(R.layout.item_recyclerview_detailed_standings_baseball_mlb_header, parent, false) :
                        inflater.inflate(R.layout.item_recyclerview_detailed_standings_baseball_mlb, parent, false));
                viewHolder.setTypeface(bold, regular, medium);
                viewHolder.setExcludeImageAndImageLevel(excludeImage, imageUsageLevel);
                return viewHolder;
            }
            else if (viewType == VIEWTYPE_LEAGUE_BASEBALL_KBO || viewType == VIEWTYPE_LEAGUE_BASEBALL_KBO_HEADER) {
                // Unlike the MLB holder, the KBO holder also receives the theme type.
                StandingsKboViewHolder viewHolder = new StandingsKboViewHolder(viewType == VIEWTYPE_LEAGUE_BASEBALL_KBO_HEADER ?
                        inflater.inflate(R.layout.item_recyclerview_detailed_standings_baseball_kbo_header, parent, false) :
                        inflater.inflate(R.layout.item_recyclerview_detailed_standings_baseball_kbo, parent, false));
                viewHolder.setTypeface(bold, regular, medium);
                viewHolder.setExcludeImageAndImageLevel(excludeImage, imageUsageLevel);
                viewHolder.setThemeType(mThemeType);

                return viewHolder;
            } else if (viewType == VIEWTYPE_LEAGUE_BASKETBALL|| viewType == VIEWTYPE_LEAGUE_BASKETBALL_HEADER) {
                StandingsBasketballViewHolder viewHolder = new StandingsBasketballViewHolder(viewType == VIEWTYPE_LEAGUE_BASKETBALL_HEADER ?
                        inflater.inflate(R.layout.item_recyclerview_detailed_standings_basketball_header, parent, false) :
                        inflater.inflate(R.layout.item_recyclerview_detailed_standings_basketball, parent, false));
                viewHolder.setTypeface(bold, regular, medium);
                viewHolder.setThemeType(mThemeType);
                viewHolder.setExcludeImageAndImageLevel(excludeImage, imageUsageLevel);
                return viewHolder;
            }
            else {
                //football rows and every other view type
                StandingsFootballViewHolder viewHolder = new StandingsFootballViewHolder(viewType == VIEWTYPE_LEAGUE_FOOTBALL_HEADER ?

                        inflater.inflate(R.layout.item_recyclerview_detailed_standings_football_header, parent, false) :
                        inflater.inflate(R.layout.item_recyclerview_detailed_standings_football, parent, false));
                viewHolder.setTypeface(bold, regular, medium);
                viewHolder.setExcludeImageAndImageLevel(excludeImage, imageUsageLevel);
                viewHolder.setThemeType(mThemeType);
                return viewHolder;
            }
        } catch (Exception ex) {
            Crashlytics.log("StandingsFragmentRecyclerViewAdapter");
            Crashlytics.logException(ex);
            Timber.e(ex);
            // Rethrown after logging so the crash is still reported and not hidden behind a
            // half-built holder.
            throw ex;
        }
    }
    /**
     * Binds positions at or past the tournament lines. The position is shifted into the league
     * list, while the view type is still worked out from the absolute position; e.g. 5 tournament
     * lines and position 7 give leagueIndex 2.
     */
    public void bindViewWithLeagueAll(RecyclerView.ViewHolder holder, int position) {

        // With no tournament holder, leagueIndex equals the position.
        int leagueIndex = position - (tournamentAllStandings != null ? tournamentAllStandings.getTotalNumLines() : 0);
        int viewType = getItemViewType(position);

        // All six title types reach this branch with the title box background, including the group
        // header types that the tournament bind shows on transparent.
        if (viewType == VIEWTYPE_LEAGUE_GROUP_TITLE_TEXT || viewType == VIEWTYPE_TOURNAMENT_FOOTBALL_TABLE_DESC || viewType == VIEWTYPE_LEAGUE_DIV_TITLE_TEXT || viewType == VIEWTYPE_LEAGUE_CONF_TITLE_TEXT || viewType == VIEWTYPE_TOURNAMENT_BASKETBALL_TABLE_DESC || viewType == VIEWTYPE_LEAGUE_BASKETBALL_TABLE_DESC) {
            MatchInfoTableTitleViewHolder viewHolder = (MatchInfoTableTitleViewHolder) holder;
            viewHolder.bindData(bold, (String) leagueAllStandings.getObjectListToDisplay().get(leagueIndex));

            viewHolder.setColor(context, GUIUtilFuncs.getTextColorPrimary(context, mThemeType), GUIUtilFuncs.getColorTitleBox(context, mThemeType), UtilFuncs.getColorFromContext(context, android.R.color.transparent));
        }
        else if (viewType == VIEWTYPE_LEAGUE_FOOTBALL_TEAM_COLOR_DESC) {
            // The Integer legend entry is unboxed to a color; the last-line flag is true only for
            // the final league line, e.g. index 19 of 20 lines.
            int color = (int) leagueAllStandings.getObjectListToDisplay().get(leagueIndex);
            StandingsFootballTeamColorDescViewHolder footballTeamColorDescViewHolder = (StandingsFootballTeamColorDescViewHolder) holder;
            footballTeamColorDescViewHolder.bindData(context, color, leagueIndex == leagueAllStandings.getTotalNumLines() - 1);
        }
        else if (viewType == VIEWTYPE_LEAGUE_BASEBALL_KBO_HEADER) {
            StandingsKboViewHolder viewHolder = (StandingsKboViewHolder) holder;
            // KBO headers get their column labels from the String[] and an explicitly transparent
            // background.
            viewHolder.bindStandingsKboTableTitle(context, (String[]) leagueAllStandings.getObjectListToDisplay().get(leagueIndex));
            viewHolder.setBackground(UtilFuncs.getColorFromContext(context, android.R.color.transparent));
        }
        else if (viewType == VIEWTYPE_LEAGUE_BASKETBALL_HEADER) {
            StandingsBasketballViewHolder viewHolder = (StandingsBasketballViewHolder) holder;
            viewHolder.bindStandingsBasketballTableTitle(context, (String[]) leagueAllStandings.getObjectListToDisplay().get(leagueIndex));
        }
        else if (viewType == VIEWTYPE_LEAGUE_BASEBALL_MLB_HEADER) {
            StandingsBaseballViewHolder viewHolder = (StandingsBaseballViewHolder) holder;
            viewHolder.bindStandingsBaseballTableTitle(context, (String[]) leagueAllStandings.getObjectListToDisplay().get(leagueIndex));
        }
        else if (viewType == VIEWTYPE_LEAGUE_FOOTBALL_HEADER) {
            StandingsFootballViewHolder viewHolder = (StandingsFootballViewHolder) holder;
            viewHolder.bindStandingsFootballTableTitle(context, (String[]) leagueAllStandings.getObjectListToDisplay().get(leagueIndex));
        }
        else if (viewType == VIEWTYPE_VIEW_ALL_STANDINGS) {

            StandingsViewAllStandings viewHolder = (StandingsViewAllStandings) holder;
            // The button gets the league id, sport, category and the SS070 label string; its last
            // flag is true when there are no league lines, whether the league holder is null or
            // empty.
            viewHolder.bindData(context, league.getId(), league.getSport(), league.getCategory(), context.getResources().getString(R.string.SS070), (leagueAllStandings == null || leagueAllStandings.getTotalNumLines() == 0) ? true : false);


        } else if (viewType == VIEWTYPE_LEAGUE_FOOTBALL || viewType == VIEWTYPE_LEAGUE_BASEBALL_MLB || viewType == VIEWTYPE_LEAGUE_BASKETBALL || viewType == VIEWTYPE_LEAGUE_BASEBALL_KBO) {
            // Body rows: decide whether the row is the home or away team, then color and bind it
            // by sport.
            boolean isHomeMatchStanding;
            boolean isAwayMatchStanding;
            Standings item = (Standings) leagueAllStandings.getObjectListToDisplay().get(leagueIndex);
            isHomeMatchStanding = isThisCertainTeamStandingData(item, homeTeamId);
            isAwayMatchStanding = isThisCertainTeamStandingData(item, awayTeamId);
            int colorAttr;
            if (isHomeMatchStanding) {
                //if the awayTeamId is not -1, meaning that we're using these standings for a match, use the homeMatchStandings
                //if it's -1, meaning that we're using these standings for general standings, use the main
                colorAttr = awayTeamId != -1 ?
                        R.attr.homeMatchStandings :
                        R.attr.main;
            }
            else if (isAwayMatchStanding)
                colorAttr = R.attr.awayMatchStandings;
            else
                colorAttr = R.attr.backgroundColor;

            // The same colorAttr drives the plain background and the state-list overlay drawable,
            // so the pressed state keeps the row's color. The cast needs each of the four row
            // holder classes to be a BaseStandingsViewHolder.
            BaseStandingsViewHolder viewHolder = (BaseStandingsViewHolder) holder;
            viewHolder.setBackground(GUIUtilFuncs.getColorFromAttr(context, mThemeType, colorAttr));
            viewHolder.setBackgroundDrawableForOverlay(GUIUtilFuncs.drawStateListRoundedRect(context, mThemeType, colorAttr, R.attr.color_overlay, 0f, true));

            // Basketball shows the rank within its group and a left-edge color parsed from
            // color_type.
            if (viewType == VIEWTYPE_LEAGUE_BASKETBALL) {
                ((StandingsBasketballViewHolder) holder).bindStandingsBasketballData(context, item, item.getRankWithinGroup(), getColorToFillOnTheLeftHandSide(item.getColor_type()), league.getCategory(),
                        homeTeamId, awayTeamId, item.isLastElementInConf(), (isHomeMatchStanding || isAwayMatchStanding));
            }
            else if (viewType == VIEWTYPE_LEAGUE_BASEBALL_MLB) {
                // For MLB, wildcard indices show the wildcard rank, the wildcard color type and
                // the last-in-wildcards flag, with true as the wildcard flag; other indices use
                // the group rank, color_type and the last-in-conference flag.
                if (leagueAllStandings.isThisWildCardIndex(leagueIndex)) {
                    ((StandingsBaseballViewHolder) holder).bindStandingsBaseballData(context, item, item.getRankWithinWildcardGroup(), true,
                            getColorToFillOnTheLeftHandSide(item.getColor_type_wc()), league.getCategory(), homeTeamId, awayTeamId, item.isLastElementInWildcards(), (isHomeMatchStanding || isAwayMatchStanding));
                }
                else {
                    ((StandingsBaseballViewHolder) holder).bindStandingsBaseballData(context, item, item.getRankWithinGroup(), false,
                            getColorToFillOnTheLeftHandSide(item.getColor_type()), league.getCategory(), homeTeamId, awayTeamId,
                            item.isLastElementInConf(), (isHomeMatchStanding || isAwayMatchStanding));
                }
            } else if (viewType == VIEWTYPE_LEAGUE_BASEBALL_KBO) {
                // League id 9449 shows the rank within the group; other KBO-type leagues show the
                // overall rank.
                int rank = league.getId() == 9449 ? item.getRankWithinGroup() : item.getRank();
                if (leagueAllStandings.isThisWildCardIndex(leagueIndex)) {
                    ((StandingsKboViewHolder) holder).bindStandingsKboData(context, item, rank,
                            getColorToFillOnTheLeftHandSide(item.getColor_type()), league.getCategory(), homeTeamId, awayTeamId,
                            item.isLastElementInConf(), (isHomeMatchStanding || isAwayMatchStanding));
                }
                else {
                    ((StandingsKboViewHolder) holder).bindStandingsKboData(context, item, rank,
                            getColorToFillOnTheLeftHandSide(item.getColor_type()), league.getCategory(), homeTeamId, awayTeamId,
                            item.isLastElementInConf(), (isHomeMatchStanding || isAwayMatchStanding));
                }
            } else {
                ((StandingsFootballViewHolder) holder).bindStandingsFootballData(context, item, UtilFuncs.getColorFromContext(context, android.R.color.transparent), item.getLeagueCategory(),
                        homeTeamId, awayTeamId, item.isLastElementInConf(), (isHomeMatchStanding || isAwayMatchStanding));
            }
        }
    }

    /**
     * Parses the color string into a color int. A result of 0 is swapped for the transparent
     * system color, so a string like "0" gives transparent, while any nonzero parsed value is used
     * as is.
     */
    private int getColorToFillOnTheLeftHandSide(String colorString) {
        int color = UtilFuncs.parseIntReturn0IfFailed(colorString);
        return color == 0 ? UtilFuncs.getColorFromContext(context, android.R.color.transparent) : color;
    }

    /**
     * A null item never matches, and an id of -1 only matches a row whose team id is also -1.
     */
    private boolean isThisCertainTeamStandingData(Standings item, int teamId) {
        return item != null && item.getTeam() == teamId;
    }

    /**
     * Tournament positions are bound here directly against the tournament display list, without
     * any offset.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions past the tournament part are league lines or the view all standings button.
        int numTournamentLines = tournamentAllStandings != null ? tournamentAllStandings.getTotalNumLines() : 0;
        if (position >= numTournamentLines) {
            // Past the tournament part, a line is bound only if league data exists or it is the
            // button row; otherwise the holder is left as it was.
            if (leagueAllStandings != null || getItemViewType(position) == VIEWTYPE_VIEW_ALL_STANDINGS)
                bindViewWithLeagueAll(holder, position);

            return;
        }

        int viewType = getItemViewType(position);
        // Title box types in the tournament part use the title box background, the same as in the
        // league bind.
        if (viewType == VIEWTYPE_LEAGUE_GROUP_TITLE_TEXT || viewType == VIEWTYPE_LEAGUE_CONF_TITLE_TEXT || viewType == VIEWTYPE_LEAGUE_BASKETBALL_TABLE_DESC) {
            MatchInfoTableTitleViewHolder viewHolder = (MatchInfoTableTitleViewHolder) holder;
            viewHolder.bindData(bold, (String) tournamentAllStandings.getObjectListToDisplay().get(position));

            viewHolder.setColor(context, GUIUtilFuncs.getTextColorPrimary(context, mThemeType), GUIUtilFuncs.getColorTitleBox(context, mThemeType), UtilFuncs.getColorFromContext(context, android.R.color.transparent));
        }
        else if (viewType == VIEWTYPE_TOURNAMENT_FOOTBALL_TABLE_DESC || viewType == VIEWTYPE_LEAGUE_DIV_TITLE_TEXT || viewType == VIEWTYPE_TOURNAMENT_BASKETBALL_TABLE_DESC) {
            MatchInfoTableTitleViewHolder viewHolder = (MatchInfoTableTitleViewHolder) holder;
            viewHolder.bindData(bold, (String) tournamentAllStandings.getObjectListToDisplay().get(position));

            viewHolder.setColor(context, GUIUtilFuncs.getTextColorPrimary(context, mThemeType), UtilFuncs.getColorFromContext(context, android.R.color.transparent), UtilFuncs.getColorFromContext(context, android.R.color.transparent));
        }
        else if (viewType == VIEWTYPE_TOURNAMENT) {
            ((StandingsTournamentViewHolder) holder).bindData((TournamentVsStandings) tournamentAllStandings.getObjectListToDisplay().get(position), homeTeamId, awayTeamId, sportType, checkIfApply20dpMarginAtEnd(position), checkIfApply10dpMarginAtTop(position), mThemeType);
        }

    }

    /**
     * True means a 20dp margin goes below the row. Inside the tournament part, the margin is
     * skipped when the next line is another tournament row or a group header (the block goes on)
     * and is added when the next line is a round title box; e.g. a row followed by
     * VIEWTYPE_LEAGUE_GROUP_TITLE_TEXT gets the margin.
     */
    private boolean checkIfApply20dpMarginAtEnd(int position) {
        int nextPosition = position + 1;
        //last tournament line: no margin only when the view all standings button follows right after it.
        if (position == tournamentAllStandings.getTotalNumLines() - 1) {
            // Margin when league lines follow or there is no button; no margin only when the
            // button comes directly next.
            if ((leagueAllStandings != null && leagueAllStandings.getTotalNumLines() > 0)
                    || !shouldIncludeStandingsAllButton())
                return true;
            else
                return false;
        }

        // Always in range, because the last tournament line returned above.
        int nextViewType = getItemViewType(nextPosition);
        if (nextViewType == VIEWTYPE_TOURNAMENT || nextViewType == VIEWTYPE_LEAGUE_DIV_TITLE_TEXT || nextViewType == VIEWTYPE_TOURNAMENT_BASKETBALL_TABLE_DESC || nextViewType == VIEWTYPE_TOURNAMENT_FOOTBALL_TABLE_DESC)
            return false;
        else
            return true;
    }
    /**
     * True means a 10dp top margin. Only a row right under a group header type loses it; the first
     * line and lines after a title box or another row keep it.
     */
    private boolean checkIfApply10dpMarginAtTop(int position) {
        int prevPosition = position - 1;
        if (position == 0) { //first index
            return true;
        }

        int prevViewType = getItemViewType(prevPosition);
        if (prevViewType == VIEWTYPE_LEAGUE_DIV_TITLE_TEXT || prevViewType == VIEWTYPE_TOURNAMENT_BASKETBALL_TABLE_DESC || prevViewType == VIEWTYPE_TOURNAMENT_FOOTBALL_TABLE_DESC)
            return false;
        else
            return true;
    }


    //returns
    //1) confGroupNum 2) rankWithinConf (0 if the index lies within the wildcard lines)
    public Pair<Integer, Integer> calculatePositionWithinConferenceMLB(int wildCard, int standingsIndex, int previousCount, int teamsPerConference) {

        // Leaves out the leading line and the wildcard lines; e.g. wildCard 6 and standingsIndex
        // 20 give 13.
        int startIndexWithoutWc = standingsIndex - 1 - wildCard;
        // Each conference block takes teamsPerConference + 1 lines; with 5 teams, 13 / 6 =
        // conference 2. Indices inside the wildcard part clamp to 0.
        int startIndexWithoutWcWithinConf = startIndexWithoutWc < 0 ? 0 : startIndexWithoutWc / (teamsPerConference + 1);
        // The previousCount offset is added only when there are wildcard lines; e.g. 2 +
        // previousCount above.
        Integer confGroupNum = wildCard != 0 ? startIndexWithoutWcWithinConf + previousCount : startIndexWithoutWcWithinConf;
        // Rank is 1-based within the block, e.g. 1 + 13 % 6 = 2; standingsIndex 5 with wildCard 6
        // gives -2 and therefore rank 0.
        Integer rankWithinConf = startIndexWithoutWc >= 0 ? 1 + (startIndexWithoutWc % (teamsPerConference + 1)) : 0;
        return new Pair<>(confGroupNum, rankWithinConf);
    }

    /**
     * Counts lines for both modes, plus the button row when it applies. With league data: league
     * lines + tournament lines (when the holder exists) + button; e.g. 3 + 10 + 1 = 14, with the
     * button at position 13. Without league data, only tournament lines plus the button are
     * counted.
     */
    @Override
    public int getItemCount() {
        int numViewAllButtonRows = shouldIncludeStandingsAllButton() ? 1 : 0;
        if (leagueAllStandings == null) {
            // Returns 0 early when the tournament round list exists and is empty, before
            // dontShowStandings or the line count is looked at.
            if (standingsData != null && standingsData.size() == 0) {
                if (tournamentAllStandings != null && tournamentAllStandings.getTournamentRoundStandingsList() != null && tournamentAllStandings.getTournamentRoundStandingsList().size() == 0)
                    return 0;
            }

            if (dontShowStandings) {
                return 0;
            }
            // Tournament-only lines are counted only while standingsData is empty; a non-empty
            // list gives 0.
            if (standingsData != null && standingsData.size() == 0) {
                if (tournamentAllStandings == null)
                    return 0;
                else
                    return tournamentAllStandings.getTotalNumLines() + numViewAllButtonRows;

            } else
                return 0;
        } else {
            // dontShowStandings hides league mode as well, after the null check above.
            if (dontShowStandings) {
                return 0;
            }

            if (tournamentAllStandings != null)
                return leagueAllStandings.getTotalNumLines() + tournamentAllStandings.getTotalNumLines() + numViewAllButtonRows;
            else
                return leagueAllStandings.getTotalNumLines() + numViewAllButtonRows;
        }
    }


    /**
     * Works out the view type when league data exists. Tournament positions use round indices and
     * the String check; the position right after all lines is the button; anything else is shifted
     * into the league list and typed by the class of its display object.
     */
    private int getItemViewTypeWithLeagueAllStandings(int position) {
        //positions inside the tournament part
        if (tournamentAllStandings != null && position < tournamentAllStandings.getTotalNumLines()) {
            // Linear scan of the round indices on every call. In the tournament part, a sport code
            // other than the three listed finds no title type here or in the String check below
            // and ends as VIEWTYPE_TOURNAMENT.
            for (int i = 0; i < tournamentAllStandings.getRoundIndices().size(); i++) {
                if (position == tournamentAllStandings.getRoundIndices().get(i)) {
                    if (sportType == SPORT_FOOTBALL)
                        return VIEWTYPE_LEAGUE_GROUP_TITLE_TEXT;
                    else if (sportType == SPORT_BASKETBALL)
                        return VIEWTYPE_LEAGUE_BASKETBALL_TABLE_DESC;
                    else if (sportType == SPORT_BASEBALL)
                        return VIEWTYPE_LEAGUE_CONF_TITLE_TEXT;
                }
            }
            // Non-round strings inside the tournament part are group headers, typed per sport.
            if (tournamentAllStandings.getObjectListToDisplay().get(position) instanceof String) {
                if (sportType == SPORT_FOOTBALL)
                    return VIEWTYPE_TOURNAMENT_FOOTBALL_TABLE_DESC;
                else if (sportType == SPORT_BASKETBALL)
                    return VIEWTYPE_TOURNAMENT_BASKETBALL_TABLE_DESC;
                else if (sportType == SPORT_BASEBALL)
                    return VIEWTYPE_LEAGUE_DIV_TITLE_TEXT;
            }
            return VIEWTYPE_TOURNAMENT;
        }
        else if (tournamentAllStandings != null && position == tournamentAllStandings.getTotalNumLines() + leagueAllStandings.getTotalNumLines()) { //view all standings button.
            return VIEWTYPE_VIEW_ALL_STANDINGS;
        }

        // Turns the absolute position into a league list index.
        if (tournamentAllStandings != null)
            position -= tournamentAllStandings.getTotalNumLines();

        // A plain String is a title; sports other than basketball and baseball get the football
        // group title.
        if (leagueAllStandings.getObjectListToDisplay().get(position) instanceof String) { //title
            if (sportType == SPORT_BASKETBALL)
                return VIEWTYPE_LEAGUE_BASKETBALL_TABLE_DESC;
            else if (sportType == SPORT_BASEBALL)
                return VIEWTYPE_LEAGUE_CONF_TITLE_TEXT;
            else
                return VIEWTYPE_LEAGUE_GROUP_TITLE_TEXT;
        }
        else if (leagueAllStandings.getObjectListToDisplay().get(position) instanceof String[]) { //header
            if (sportType == SPORT_BASKETBALL)
                return VIEWTYPE_LEAGUE_BASKETBALL_HEADER;
            else if (sportType == SPORT_BASEBALL) {
                // League id 426 takes the MLB header; every other baseball league takes the KBO
                // header.
                if (league.getId() == 426)
                    return VIEWTYPE_LEAGUE_BASEBALL_MLB_HEADER;
                else
                    return VIEWTYPE_LEAGUE_BASEBALL_KBO_HEADER;
            }
            else
                return VIEWTYPE_LEAGUE_FOOTBALL_HEADER;
        }
        else if (leagueAllStandings.getObjectListToDisplay().get(position) instanceof Standings) { //body row
            if (sportType == SPORT_BASKETBALL) {
                return VIEWTYPE_LEAGUE_BASKETBALL;
            } else if (sportType == SPORT_BASEBALL) {
                if (league.getId() == 426)
                    return VIEWTYPE_LEAGUE_BASEBALL_MLB;
                else
                    return VIEWTYPE_LEAGUE_BASEBALL_KBO;
            }
            else
                return VIEWTYPE_LEAGUE_FOOTBALL;
        }
        else if (leagueAllStandings.getObjectListToDisplay().get(position) instanceof Integer) {
            // An Integer entry is a football team color legend line.
            return VIEWTYPE_LEAGUE_FOOTBALL_TEAM_COLOR_DESC;
        } else {
            // Any other object type falls back to the body row type, using the same sport and
            // league id rules.
            if (sportType == SPORT_BASKETBALL) {
                return VIEWTYPE_LEAGUE_BASKETBALL;
            } else if (sportType == SPORT_BASEBALL)
                if (league.getId() == 426) //MLB
                    return VIEWTYPE_LEAGUE_BASEBALL_MLB;
                else
                    return VIEWTYPE_LEAGUE_BASEBALL_KBO;
            else
                return VIEWTYPE_LEAGUE_FOOTBALL;
        }
    }

    /**
     * With league data, the work is handed to the league-aware path; otherwise the tournament-only
     * rules below apply, and tournamentAllStandings must exist.
     */
    @Override
    public int getItemViewType(int position) {
        if (leagueAllStandings != null)
            return getItemViewTypeWithLeagueAllStandings(position);

        else if (position == tournamentAllStandings.getTotalNumLines()) { //view all standings button.
            return VIEWTYPE_VIEW_ALL_STANDINGS;
        }

        // Same round-title and group-header rules as the tournament part of
        // getItemViewTypeWithLeagueAllStandings.
        for (int i = 0; i < tournamentAllStandings.getRoundIndices().size(); i++) {
            if (position == tournamentAllStandings.getRoundIndices().get(i)) {
                if (sportType == SPORT_FOOTBALL)
                    return VIEWTYPE_LEAGUE_GROUP_TITLE_TEXT;
                else if (sportType == SPORT_BASKETBALL)
                    return VIEWTYPE_LEAGUE_BASKETBALL_TABLE_DESC;
                else if (sportType == SPORT_BASEBALL)
                    return VIEWTYPE_LEAGUE_CONF_TITLE_TEXT;
            }
        }
        if (tournamentAllStandings.getObjectListToDisplay().get(position) instanceof String) {
            if (sportType == SPORT_FOOTBALL)
                return VIEWTYPE_TOURNAMENT_FOOTBALL_TABLE_DESC;
            else if (sportType == SPORT_BASKETBALL)
                return VIEWTYPE_TOURNAMENT_BASKETBALL_TABLE_DESC;
            else if (sportType == SPORT_BASEBALL)
                return VIEWTYPE_LEAGUE_DIV_TITLE_TEXT;
        }
        return VIEWTYPE_TOURNAMENT;
    }

    /**
     * Clears the display lists of whichever holders report lines, then rebuilds every row. Errors
     * are logged and swallowed here, unlike onCreateViewHolder, which rethrows.
     */
    public void removeAllData() {
        try {
            if (leagueAllStandings != null) {
                if (leagueAllStandings.getTotalNumLines() > 0)
                    leagueAllStandings.getObjectListToDisplay().clear();
            }
            if (tournamentAllStandings != null) {
                if (tournamentAllStandings.getTotalNumLines() > 0)
                    tournamentAllStandings.getObjectListToDisplay().clear();
            }
            notifyDataSetChanged();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
            Timber.e(ex);
        }
    }
    /**
     * The button appears only in match mode and only for the league ids listed; a null league
     * always returns false.
     */
    public boolean shouldIncludeStandingsAllButton() {
        if (league == null)
            return false;

        int leagueId = league.getId();
        return (isMatch() &&
                ((leagueId == 42 ||
                        leagueId == 73 ||
                        leagueId == 525 ||
                        leagueId == 77 ||
                        leagueId == 390 ||
                        leagueId == 426 ||
                        leagueId == 9449 ||
                        leagueId == 9265 ||
                        leagueId == 43 ||
                        leagueId == 9690 ||
                        leagueId == 130 ||
                        leagueId == 9806 ||
                        leagueId == 9807 ||
                        leagueId == 9808 ||
                        leagueId == 9809 ||
                        leagueId == 50 ||
                        leagueId == 290 ||
                        leagueId == 9469 ||
                        leagueId == 9571 ||
                        leagueId == 9833 ||
                        leagueId == 2000000002)));
    }
    /**
     * Match mode means both team ids are set; the general setStandings sets both to -1, so there
     * this is false.
     */
    private boolean isMatch() {
        return awayTeamId != -1 && homeTeamId != -1;
    }

}
