/*
 * Builds the rows of a football match lineup card for a RecyclerView from each team's player lists
 * and works out every row count up front in updateInfo. Each team's lists use index 1 for
 * substitutes, 2 for suspended players, 3 for injuries, and 4 onwards for starter lines. The rows
 * come first as a starters block, then as substitutes, suspended and injuries sections. Each
 * section has a title, one header per team that has players, and that team's rows. getItemCount,
 * getItemViewType and onBindViewHolder each rebuild the same position offsets from these counts,
 * so a change to one must be matched in the others. setDeAct supplies the inflater and team
 * colours and must run before any view is created; a review card shows only the first row and one
 * side's substitute rows.
 */
package co.normetec.swips.details.match.lineup;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.viewholders.DetailedActivity.CGroupViewHolder;
import co.normetec.swips.views.viewholders.DetailedActivity.CTitleViewHolder;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class MatchLineupFoFragmentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Compared with 1 in
     * isLineupClass1AndMatchStatusTypeNonNotStartedAndHomeAwayTeamPlayersElevenEach. Together with
     * a started match and eleven starters a side, it drops the title row above the listed
     * starters.
     */
    int lineupClass;



    Typeface regular;
    Typeface medium;
    Typeface bold;
    boolean excludeImage;
    int imageUsageLevel;

    String appLang;

    DetailedActivity deAct;

    /**
     * Null until updateInfo runs, and getItemCount returns 0 while it is null, so no row is bound
     * before data arrives.
     */
    Match match;

    // true : outline, false : elevens, subs, suspended, injuries lists
    boolean drawStartingLineup;

    // whether or not is this card drawn from "custom" lineup or not
    boolean fromCustomLineup;


    // review card shows only one team's subs list
    boolean isReviewCard;
    /**
     * Picks which side's substitutes a review card shows: true reads the home lists and counts,
     * false the away ones.
     */
    boolean isLeft;


    int homeTeamId;
    String homeTeamName;
    int awayTeamId;
    String awayTeamName;

    /**
     * Indexed per team: 1 substitutes, 2 suspended, 3 injuries, 4 and above starter lines; index 0
     * is not read here.
     */
    List<List<Player>> homePlayers;
    List<List<Player>> awayPlayers;

    // for easier handling of starters
    List<Player> homeStartersList;
    List<Player> awayStartersList;

    /**
     * True when the team has starters and at least one of them has lineup type 1. The first
     * starter row is then bound with a different flag set.
     */
    boolean homeGoalieInfoAvailable;
    boolean awayGoalieInfoAvailable;

    boolean homeStartersInfoAvailable;
    boolean awayStartersInfoAvailable;

    /**
     * Forced to 11 in drawn mode; otherwise the flattened starter count, which feeds the
     * eleven-each check.
     */
    int numHomeStarters;
    int numAwayStarters;

    int numHomeStartersLines;
    int numAwayStartersLines;

    /**
     * Starters rows per team in list mode, one header plus one row per starter, or 0 when the team
     * has no starters.
     */
    int numHomeTeamLinesWhenNotDrawingLineup;
    int numAwayTeamLinesWhenNotDrawgingLineup;

    /**
     * Rows per team in each section. In drawn mode two players share a row, so 5 players give 3
     * rows; in list mode there is one row per player.
     */
    int numHomeSubsLines;
    int numAwaySubsLines;

    int numHomeSuspendedLines;
    int numAwaySuspendedLines;

    int numHomeInjuriesLines;
    int numAwayInjuriesLines;

    // theme and the colors for respective teams
    int mThemeType;

    int homeColor;
    int awayColor;

    /**
     * A value of 1 drops the title row above the listed starters, the same as the class-1 case.
     */
    int confirmedStatus;

    boolean isFBInstalled;

    RecyclerView.OnItemTouchListener itemTouchListener;

    /**
     * Set by updateInfo and passed to the starters view holder. It is cleared after the first
     * starters-block bind, so only that bind sees true.
     */
    boolean isThisUpdate;



    //view types
    public static final int VIEWTYPE_STARTERS = 0;
    public static final int VIEWTYPE_TITLES = 1;
    public static final int VIEWTYPE_GROUPS = 2;
    public static final int VIEWTYPE_SUBS = 3;
    public static final int VIEWTYPE_INJURY = 4;
    public static final int VIEWTYPE_LISTLINEUP = 5;
    public static final int VIEWTYPE_LISTLINEUP_INJURY = 6;

    public static final String TAG = "DeAcLiFoViAd";

    LayoutInflater inflater;

    /**
     * Every row height is scaled from this width on a 360-unit-wide design.
     */
    int deviceWidthInPixels;



    /**
     * Stores fonts, image options and sizing only. Team colours and the inflater stay unset until
     * setDeAct.
     */
    public MatchLineupFoFragmentRecyclerViewAdapter(Typeface bold, Typeface regular, Typeface medium, String appLang, boolean excludeImage, int imageUsageLevel, boolean isFBInstalled, RecyclerView.OnItemTouchListener itemTouchListener, boolean isReviewCard, int deviceWidthInPixels, int themeType)
    {
        this.bold = bold;
        this.regular = regular;
        this.medium = medium;
        this.appLang = appLang;
        this.excludeImage = excludeImage;
        this.imageUsageLevel = imageUsageLevel;
        this.isFBInstalled = isFBInstalled;
        this.itemTouchListener = itemTouchListener;
        this.isReviewCard = isReviewCard;
        this.deviceWidthInPixels = deviceWidthInPixels;

        // the left card is drawn first
        this.isLeft = true;

        this.mThemeType = themeType;
    }

    public void setDeAct(DetailedActivity deAct)
    {
        this.deAct = deAct;
        // onCreateViewHolder inflates through this inflater, so views created before this call
        // throw instead.
        this.inflater = (LayoutInflater)deAct.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        homeColor = GUIUtilFuncs.getColorHome(deAct, mThemeType);
        awayColor = GUIUtilFuncs.getColorAway(deAct, mThemeType);

        // Redraws so existing rows pick up the theme's home and away colours.
        notifyDataSetChanged();
    }



    /**
     * Expects a non-null match and at least four lists per team, since indices 1 to 3 are read in
     * both modes. It refreshes every count the three adapter methods use and then redraws.
     */
    public void updateInfo(Match match, String homeTeamName, String awayTeamName, List<List<Player>> homePlayers, List<List<Player>> awayPlayers, int confirmedStatus, boolean drawStartingLineup, boolean fromCustomLineup, int lineupClass)
    {
        this.homeTeamId = match.getTeam1();
        this.awayTeamId = match.getTeam2();

        this.homeTeamName = homeTeamName;
        this.awayTeamName = awayTeamName;

        this.homePlayers = homePlayers;
        this.awayPlayers = awayPlayers;

        this.match = match;

        this.confirmedStatus = confirmedStatus;

        isThisUpdate = true;

        this.drawStartingLineup = drawStartingLineup;

        this.fromCustomLineup = fromCustomLineup;

        this.lineupClass = lineupClass;

        // Rebuilt on every call so an earlier update's starters don't carry over; they stay empty
        // in drawn mode.
        homeStartersList = new ArrayList<>();
        awayStartersList = new ArrayList<>();

        if(drawStartingLineup)
        {
            // Two players per drawn row, rounding up: 7 substitutes give (7+1)/2 = 4 rows, and the
            // last row holds one player.
            numAwaySubsLines = (awayPlayers.get(1).size()+1)/2;
            numHomeSubsLines = (homePlayers.get(1).size()+1)/2;

            numAwaySuspendedLines = (awayPlayers.get(2).size()+1)/2;
            numHomeSuspendedLines = (homePlayers.get(2).size()+1)/2;

            numAwayInjuriesLines = (awayPlayers.get(3).size()+1)/2;
            numHomeInjuriesLines = (homePlayers.get(3).size()+1)/2;

            // The pitch row doesn't depend on real counts, so both are set to 11 and the
            // eleven-each check then rests on class and status alone.
            numAwayStarters = numHomeStarters = 11;
        }
        else {
            // Flattens every starter line from index 4 on into one list, keeping line order.
            for (int i = 4; i < homePlayers.size(); i++) {
                homeStartersList.addAll(homePlayers.get(i));
            }
            for (int i = 4; i < awayPlayers.size(); i++) {
                awayStartersList.addAll(awayPlayers.get(i));
            }

            // sort by shirtNumber, keeping the first player in place
            if (!fromCustomLineup) {
                try {
                    // Sorting the subList view reorders the backing list from index 1 on, so the
                    // first starter keeps its place. A comparator failure is only logged and the
                    // update carries on.
                    if ((homeStartersList != null) && homeStartersList.size() > 1)
                        Collections.sort(homeStartersList.subList(1, homeStartersList.size()), new Player.shirtNumberCompare());

                    if ((awayStartersList != null) && awayStartersList.size() > 1)
                        Collections.sort(awayStartersList.subList(1, awayStartersList.size()), new Player.shirtNumberCompare());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            // A team with no starters contributes no rows at all, header included.
            homeStartersInfoAvailable = homeStartersList != null && homeStartersList.size() > 0;
            awayStartersInfoAvailable = awayStartersList != null && awayStartersList.size() > 0;
            homeGoalieInfoAvailable = homeStartersInfoAvailable && goalieInfoAvailable(homeStartersList);
            awayGoalieInfoAvailable = awayStartersInfoAvailable && goalieInfoAvailable(awayStartersList);

            numHomeStarters = homeStartersInfoAvailable ? homeStartersList.size() : 0;
            numAwayStarters = awayStartersInfoAvailable ? awayStartersList.size() : 0;

            // With 11 starters this gives 12 rows: the team header and one per starter.
            numHomeTeamLinesWhenNotDrawingLineup = calculateNumLinesForATeam(homeStartersInfoAvailable, homeGoalieInfoAvailable, numHomeStarters);
            numAwayTeamLinesWhenNotDrawgingLineup = calculateNumLinesForATeam(awayStartersInfoAvailable, awayGoalieInfoAvailable, numAwayStarters);

            // List mode shows one player per row, so rows equal players.
            numAwaySubsLines = awayPlayers.get(1).size();
            numHomeSubsLines = homePlayers.get(1).size();

            numAwaySuspendedLines = awayPlayers.get(2).size();
            numHomeSuspendedLines = homePlayers.get(2).size();

            numAwayInjuriesLines = awayPlayers.get(3).size();
            numHomeInjuriesLines = homePlayers.get(3).size();
        }

        // Counts the starter line lists after index 3; here the value is only logged.
        numHomeStartersLines = homePlayers.size()-4;
        numAwayStartersLines = awayPlayers.size()-4;

        Timber.d(TAG+numHomeStartersLines+","+numAwayStartersLines+","+numHomeSubsLines+","+numAwaySubsLines);


        Timber.d(TAG+(match==null));
        notifyDataSetChanged();
    }

    /**
     * Inflates the layout for the view type, sets row heights from the device width, and gives the
     * holder its fonts and image options. The type must match the cast that onBindViewHolder makes
     * for the same position.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        try
        {
            if(viewType == VIEWTYPE_STARTERS)
            {
                View v = inflater.inflate(R.layout.item_recyclerview_detailed_match_lineup_fo_starters_drawn, parent, false);


                LinearLayout theGroundLayout = v.findViewById(R.id.entireField);

                // 637/360 is aspect ratio of the ground
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (deviceWidthInPixels*637/360));
                theGroundLayout.setLayoutParams(params);

                // The ground background is chosen between the two drawables according to the
                // theme.
                theGroundLayout.setBackground(UtilFuncs.getImageDrawableFromContext(deAct, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(mThemeType, new int[]{R.drawable.ma04_lineup_ground, R.drawable.wh_ma04_lineup_ground})));

                RelativeLayout homeTeamLayout = v.findViewById(R.id.homeTeamLayout);
                // The home strip (30), field (577) and away label (30) add up to the 637 ground
                // height. At 1080 pixels wide they are 90, 1731 and 90, and the ground is 1911.
                LinearLayout.LayoutParams homeTeamLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (deviceWidthInPixels*30/360));
                homeTeamLayout.setLayoutParams(homeTeamLayoutParams);

                RelativeLayout field = v.findViewById(R.id.field);
                LinearLayout.LayoutParams fieldParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (deviceWidthInPixels*577/360));
                field.setLayoutParams(fieldParams);

                TextView awayTeamLabel = v.findViewById(R.id.awayTeamLabel);
                LinearLayout.LayoutParams awayTeamLabelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (deviceWidthInPixels*30/360));
                awayTeamLabel.setLayoutParams(awayTeamLabelParams);

                MatchLineupStartersFootballViewHolder vh = new MatchLineupStartersFootballViewHolder(v);

                vh.setTypeface(regular, bold);
                vh.setDistortImageAndImageLevel(excludeImage, imageUsageLevel, isFBInstalled);

                return vh;
            }
            else if( viewType == VIEWTYPE_TITLES)
            {
                View v = inflater.inflate(R.layout.item_recyclerview_c_ti, parent, false);

                CTitleViewHolder vh = new CTitleViewHolder(v);

                vh.setTypeface(bold);
                vh.setTextSize(15);

                return vh;
            }
            else if( viewType == VIEWTYPE_GROUPS)
            {
                View v = inflater.inflate(R.layout.item_recyclerview_c_gr, parent, false);

                CGroupViewHolder vh = new CGroupViewHolder(v);
                vh.setTypeface(bold);
                vh.setTextSize(12);

                return vh;
            }
            else if( viewType == VIEWTYPE_LISTLINEUP)
            {
                View v = inflater.inflate(R.layout.item_recyclerview_detailed_match_lineup_list, parent, false);

                MatchLineupListViewHolder vh = new MatchLineupListViewHolder(v);
                vh.setTypeface(regular, bold);

                vh.setDistortImageAndImageLevel(deAct, excludeImage, imageUsageLevel, mThemeType);

                return vh;
            }
            else if( viewType == VIEWTYPE_LISTLINEUP_INJURY)
            {
                View v = inflater.inflate(R.layout.item_recyclerview_detailed_match_lineup_list_injury, parent, false);

                MatchLineupListInjuryViewHolder vh = new MatchLineupListInjuryViewHolder(v);
                vh.setTypeface(regular, bold);

                vh.setDistortImageAndImageLevel(excludeImage, imageUsageLevel);


                return vh;
            }
            else
            {
                View v;
                // Substitute and suspended rows share the subs layout, and only injury rows
                // inflate their own. Both get the same row height.
                if(viewType == VIEWTYPE_INJURY)
                    v = inflater.inflate(R.layout.item_recyclerview_detailed_match_lineup_fo_injury, parent, false);
                else
                    v = inflater.inflate(R.layout.item_recyclerview_detailed_match_lineup_fo_subs, parent, false);

                ConstraintLayout playersLayout = v.findViewById(R.id.players_layout);
                // 5/36 of the width, e.g. 150 pixels on a 1080-pixel-wide screen.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (deviceWidthInPixels*5/36));
                playersLayout.setLayoutParams(params);

                MatchLineupSubsFootballViewHolder vh = new MatchLineupSubsFootballViewHolder(v);
                vh.setTypeface(regular, bold);
                vh.setDistortImageAndImageLevel(deAct, excludeImage, imageUsageLevel, mThemeType);


                return vh;
            }
        }
        catch (Exception e)
        {
            // Any failure while inflating or sizing is reported to Crashlytics and rethrown.
            Crashlytics.log("MatchLineupFoFragmentRecyclerViewAdapter");
            Crashlytics.logException(e);

            Timber.e(e);
            throw new RuntimeException(e);
        }

    }

    /**
     * Finds the block a position belongs to with the same offsets as getItemViewType, then casts
     * the holder to the type chosen there. A mismatch between the two throws a ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int pos = position;


        // Starters card
        if(pos<numLinesForStarters()) {

            // One row holds the whole drawn pitch with both teams' starter lines.
            if (drawStartingLineup) {
                ((MatchLineupStartersFootballViewHolder) holder).bindData(deAct, homeTeamName, awayTeamName, homePlayers, awayPlayers, confirmedStatus, appLang, isThisUpdate, deviceWidthInPixels, isLineupClass1AndMatchStatusTypeNonNotStartedAndHomeAwayTeamPlayersElevenEach(), mThemeType);
            } else {
                // When the title row is present, positions shift down by one. The title then sits
                // at -1, the home header at 0 and the away header at
                // numHomeTeamLinesWhenNotDrawingLineup.
                if (confirmedStatus == 1 || isLineupClass1AndMatchStatusTypeNonNotStartedAndHomeAwayTeamPlayersElevenEach())
                    ;
                else
                    position--;

                // With 11 starters each and a title: 0 is the title, 1 the home header, 2 to 12
                // home starters, 13 the away header, and 14 to 24 away starters. If home has no
                // rows its count is 0, so position 0 falls through to the away header.
                if (position == -1) {
                    ((CTitleViewHolder) holder).bindData(deAct.getResources().getString(R.string.WO240));
                } else if (position == 0 && numHomeTeamLinesWhenNotDrawingLineup != 0) {
                    ((CGroupViewHolder) holder).bindData(UtilFuncs.toUpperCaseIfNotNullEmptyStrIfNull(homeTeamName), homeColor);
                } else if (position == 0 || position == numHomeTeamLinesWhenNotDrawingLineup)
                    ((CGroupViewHolder) holder).bindData(UtilFuncs.toUpperCaseIfNotNullEmptyStrIfNull(awayTeamName), awayColor);
                else if ((position == 1 && homeGoalieInfoAvailable) || ((position == (numHomeTeamLinesWhenNotDrawingLineup + 1) && awayGoalieInfoAvailable))) {
                    ((MatchLineupListViewHolder) holder).setTypeface(regular, bold);

                    // Both goalie cases bind index 0 of the team list, the player the sort kept
                    // first, with the third flag set.
                    if (position == 1 && homeGoalieInfoAvailable)
                        ((MatchLineupListViewHolder) holder).bindData(deAct, homeStartersList.get(0), appLang, false, false, true, fromCustomLineup);
                    else
                        ((MatchLineupListViewHolder) holder).bindData(deAct, awayStartersList.get(0), appLang, false, false, true, fromCustomLineup);
                } else {
                    ((MatchLineupListViewHolder) holder).setTypeface(regular, bold);

                    // The home starter at shifted position p is list index p-1, because the header
                    // takes 0; away is p-1-numHome. The first flag is true only on the last
                    // starter row: the last away starter, or the last home one when away has no
                    // rows.
                    if (position < numHomeTeamLinesWhenNotDrawingLineup)
                        ((MatchLineupListViewHolder) holder).bindData(deAct,
                                homeStartersList.get(position - 1),
                                appLang,
                                numAwayTeamLinesWhenNotDrawgingLineup == 0 && position - 1 == (homeStartersList.size() - 1),
                                false, false, fromCustomLineup);
                    else
                        ((MatchLineupListViewHolder) holder).bindData(deAct,
                                awayStartersList.get(position - 1 - numHomeTeamLinesWhenNotDrawingLineup),
                                appLang,
                                position - 1 - numHomeTeamLinesWhenNotDrawingLineup == (awayStartersList.size() - 1),
                                false, false, fromCustomLineup);
                }
            }

            // Cleared after the first starters bind, so later rebinds of that block pass false.
            if(isThisUpdate)
                isThisUpdate = false;

        } else if(isReviewCard){
            // Row r after the first holds players 2(r-1) and 2(r-1)+1. The last row, where
            // position equals the row count, gets the true flag and holds one player when the
            // count is odd.
            if(!isLeft){
                if (position == numAwaySubsLines && awayPlayers.get(1).size() % 2 == 1)
                    ((MatchLineupSubsFootballViewHolder) holder).bindData(deAct, awayPlayers.get(1).get((position - 1) * 2), null, appLang, true, false);
                else if (position == numAwaySubsLines)
                    ((MatchLineupSubsFootballViewHolder) holder).bindData(deAct, awayPlayers.get(1).get((position - 1) * 2), awayPlayers.get(1).get((position - 1) * 2 + 1), appLang, true, false);
                else
                    ((MatchLineupSubsFootballViewHolder) holder).bindData(deAct, awayPlayers.get(1).get((position - 1) * 2), awayPlayers.get(1).get((position - 1) * 2 + 1), appLang, false, false);
            } else {
                if (position == numHomeSubsLines && homePlayers.get(1).size() % 2 == 1)
                    ((MatchLineupSubsFootballViewHolder) holder).bindData(deAct, homePlayers.get(1).get((position - 1) * 2), null, appLang, true, false);
                else if (position == numHomeSubsLines)
                    ((MatchLineupSubsFootballViewHolder) holder).bindData(deAct, homePlayers.get(1).get((position - 1) * 2), homePlayers.get(1).get((position - 1) * 2 + 1), appLang, true, false);
                else
                    ((MatchLineupSubsFootballViewHolder) holder).bindData(deAct, homePlayers.get(1).get((position - 1) * 2), homePlayers.get(1).get((position - 1) * 2 + 1), appLang, false, false);
            }
        }
        else
        {
            // Each section's size is its title and headers plus rows, e.g. 4 home and 3 away
            // substitute rows give 3+4+3 = 10.
            int numSubLines = numExtraLines(numHomeSubsLines!=0, numAwaySubsLines!=0) + numHomeSubsLines + numAwaySubsLines;
            int numSuspendedLines = numExtraLines(numHomeSuspendedLines!=0, numAwaySuspendedLines!=0) + numHomeSuspendedLines + numAwaySuspendedLines;
            int numInjuryLines = numExtraLines(numHomeInjuriesLines!=0, numAwayInjuriesLines!=0) + numHomeInjuriesLines + numAwayInjuriesLines;

            // A section with no rows is skipped, and the next one starts at the same offset.
            if(numSubLines > 0)
            {

                // With S starters rows, 4 home and 3 away rows: S is the title, S+1 the home
                // header, S+2 to S+5 home rows, S+6 the away header, and S+7 to S+9 away rows. The
                // away header falls back to S+1 only because the home header test before it
                // failed, meaning home has no rows.
                if(position == numLinesForStarters()) {
                    ((CTitleViewHolder) holder).bindData(deAct.getResources().getString(R.string.WO071));
                    return;
                }

                else if(position == numLinesForStarters()+1 && numHomeSubsLines!=0) {
                    ((CGroupViewHolder) holder).bindData(UtilFuncs.toUpperCaseIfNotNullEmptyStrIfNull(homeTeamName), homeColor);
                    return;
                }

                else if((position == numLinesForStarters()+1+numHomeSubsLines+1 && numHomeSubsLines!=0 && numAwaySubsLines!=0) || position == numLinesForStarters()+1) {
                    ((CGroupViewHolder) holder).bindData(UtilFuncs.toUpperCaseIfNotNullEmptyStrIfNull(awayTeamName), awayColor);
                    return;
                }

                else if(position< numLinesForStarters()+1+1+numHomeSubsLines && numHomeSubsLines!=0) {

                    // The home row index is position-S-2. In drawn mode it covers players 2i and
                    // 2i+1: row S+5 is i=3, players 6 and 7, and with 7 substitutes the odd-count
                    // branch binds player 6 alone. The first flag is true on the last home row
                    // only when away has no rows.
                    if(drawStartingLineup) {

                        if (position == numLinesForStarters() + 1 + numHomeSubsLines && homePlayers.get(1).size() % 2 == 1)
                            ((MatchLineupSubsFootballViewHolder) holder).bindData(deAct, homePlayers.get(1).get((position - numLinesForStarters() - 2) * 2), null, appLang, numAwaySubsLines==0, false);
                        else if (position == numLinesForStarters() + 1 + numHomeSubsLines)
                            ((MatchLineupSubsFootballViewHolder) holder).bindData(deAct, homePlayers.get(1).get((position - numLinesForStarters() - 2) * 2), homePlayers.get(1).get((position - numLinesForStarters() - 2) * 2 + 1), appLang, numAwaySubsLines==0, false);
                        else
                            ((MatchLineupSubsFootballViewHolder) holder).bindData(deAct, homePlayers.get(1).get((position - numLinesForStarters() - 2) * 2), homePlayers.get(1).get((position - numLinesForStarters() - 2) * 2 + 1), appLang, false, false);
                    }
                    else
                        ((MatchLineupListViewHolder) holder).bindData(deAct, homePlayers.get(1).get(position - 2 - numLinesForStarters()), appLang, numAwaySubsLines==0 && (position - 2 - numLinesForStarters())==(homePlayers.get(1).size()-1), false, false, fromCustomLineup);
                    return;
                }

                else if(position< numLinesForStarters()+numSubLines) {


                    if(drawStartingLineup) {
                        // The away row index is position minus the title, headers and home rows
                        // minus S. In the trace, S+9 gives 2, which is players 4 and 5, or player
                        // 4 alone with 5 substitutes; the last away row passes the true flag.
                        if (position == numLinesForStarters() + numSubLines - 1 && awayPlayers.get(1).size() % 2 == 1)
                            ((MatchLineupSubsFootballViewHolder) holder).bindData(deAct, awayPlayers.get(1).get((position - (numSubLines - numAwaySubsLines) - numLinesForStarters()) * 2), null, appLang, true, false);
                        else if (position == numLinesForStarters() + numSubLines - 1)
                            ((MatchLineupSubsFootballViewHolder) holder).bindData(deAct, awayPlayers.get(1).get((position - (numSubLines - numAwaySubsLines) - numLinesForStarters()) * 2), awayPlayers.get(1).get((position - (numSubLines - numAwaySubsLines) - numLinesForStarters()) * 2 + 1), appLang, true, false);
                        else
                            ((MatchLineupSubsFootballViewHolder) holder).bindData(deAct, awayPlayers.get(1).get((position - (numSubLines - numAwaySubsLines) - numLinesForStarters()) * 2), awayPlayers.get(1).get((position - (numSubLines - numAwaySubsLines) - numLinesForStarters()) * 2 + 1), appLang, false, false);
                    }
                    else
                        ((MatchLineupListViewHolder) holder).bindData(deAct, awayPlayers.get(1).get(position - (numSubLines - numAwaySubsLines) - numLinesForStarters()), appLang, position - (numSubLines - numAwaySubsLines) - numLinesForStarters() == awayPlayers.get(1).size()-1, false, false, fromCustomLineup);
                    return;
                }
            }
            // Same layout as substitutes, shifted by numSubLines and reading list 2.
            if(numSuspendedLines > 0)
            {
                if(position == numLinesForStarters() + numSubLines) {
                    ((CTitleViewHolder) holder).bindData(deAct.getResources().getString(R.string.WO380));
                    return;
                }

                else if(position == numLinesForStarters()+1 + numSubLines && numHomeSuspendedLines!=0) {
                    ((CGroupViewHolder) holder).bindData(UtilFuncs.toUpperCaseIfNotNullEmptyStrIfNull(homeTeamName), homeColor);
                    return;
                }

                else if((position == numLinesForStarters()+1+numHomeSuspendedLines+1 + numSubLines && numHomeSuspendedLines!=0 && numAwaySuspendedLines!=0) || position == numLinesForStarters()+1 + numSubLines) {
                    ((CGroupViewHolder) holder).bindData(UtilFuncs.toUpperCaseIfNotNullEmptyStrIfNull(awayTeamName), awayColor);
                    return;
                }

                else if(position< numLinesForStarters()+1+1+numHomeSuspendedLines + numSubLines && numHomeSuspendedLines!=0) {

                    if(drawStartingLineup ) {
                        if (position == numLinesForStarters() + 1 + numHomeSuspendedLines + numSubLines && homePlayers.get(2).size() % 2 == 1)
                            ((MatchLineupSubsFootballViewHolder) holder).bindData(deAct, homePlayers.get(2).get((position - numLinesForStarters() - 2 - numSubLines) * 2), null, appLang, numAwaySuspendedLines==0, false);
                        else if (position == numLinesForStarters() + 1 + numHomeSuspendedLines + numSubLines)
                            ((MatchLineupSubsFootballViewHolder) holder).bindData(deAct, homePlayers.get(2).get((position - numLinesForStarters() - 2 - numSubLines) * 2), homePlayers.get(2).get((position - numLinesForStarters() - 2 - numSubLines) * 2 + 1), appLang, numAwaySuspendedLines==0, false);
                        else
                            ((MatchLineupSubsFootballViewHolder) holder).bindData(deAct, homePlayers.get(2).get((position - numLinesForStarters() - 2 - numSubLines) * 2), homePlayers.get(2).get((position - numLinesForStarters() - 2 - numSubLines) * 2 + 1), appLang, false, false);
                    }
                    else
                        ((MatchLineupListViewHolder) holder).bindData(deAct, homePlayers.get(2).get(position - 2 - numLinesForStarters() - numSubLines), appLang, numAwaySuspendedLines==0 && (position - 2 - numLinesForStarters() - numSubLines)==(homePlayers.get(2).size()-1), false, false, fromCustomLineup);
                    return;
                }

                else if(position< numLinesForStarters() + numSubLines + numSuspendedLines) {

                    if(drawStartingLineup) {
                        if (position == numLinesForStarters() + numSubLines + numSuspendedLines - 1 && awayPlayers.get(2).size() % 2 == 1)
                            ((MatchLineupSubsFootballViewHolder) holder).bindData(deAct, awayPlayers.get(2).get((position - (numSuspendedLines - numAwaySuspendedLines) - numSubLines - numLinesForStarters()) * 2), null, appLang, true, false);
                        else if (position == numLinesForStarters() + numSubLines + numSuspendedLines - 1)
                            ((MatchLineupSubsFootballViewHolder) holder).bindData(deAct, awayPlayers.get(2).get((position - (numSuspendedLines - numAwaySuspendedLines) - numSubLines - numLinesForStarters()) * 2), awayPlayers.get(2).get((position - (numSuspendedLines - numAwaySuspendedLines) - numSubLines - numLinesForStarters()) * 2 + 1), appLang, true, false);
                        else
                            ((MatchLineupSubsFootballViewHolder) holder).bindData(deAct, awayPlayers.get(2).get((position - (numSuspendedLines - numAwaySuspendedLines) - numSubLines - numLinesForStarters()) * 2), awayPlayers.get(2).get((position - (numSuspendedLines - numAwaySuspendedLines) - numSubLines - numLinesForStarters()) * 2 + 1), appLang, false, false);
                    }
                    else
                        ((MatchLineupListViewHolder) holder).bindData(deAct, awayPlayers.get(2).get(position - (numSuspendedLines - numAwaySuspendedLines) - numLinesForStarters() - numSubLines), appLang, position - (numSuspendedLines - numAwaySuspendedLines) - numLinesForStarters() - numSubLines == awayPlayers.get(2).size()-1, false, false, fromCustomLineup);
                    return;
                }
            }
            // Same layout again, shifted by both earlier sections and reading list 3. Drawn rows
            // pass true as the last argument, and list mode uses the injury list holder.
            if(numInjuryLines > 0)
            {
                if(position == numLinesForStarters() + numSubLines + numSuspendedLines)
                    ((CTitleViewHolder) holder).bindData(deAct.getResources().getString(R.string.WO047));

                else if(position == numLinesForStarters()+1 + numSubLines + numSuspendedLines && numHomeInjuriesLines!=0) {
                    ((CGroupViewHolder) holder).bindData(UtilFuncs.toUpperCaseIfNotNullEmptyStrIfNull(homeTeamName), homeColor);
                }

                else if((position == numLinesForStarters()+1+numHomeInjuriesLines+1 + numSubLines + numSuspendedLines && numHomeInjuriesLines!=0 && numAwayInjuriesLines!=0) || position == numLinesForStarters()+1 + numSubLines + numSuspendedLines) {
                    ((CGroupViewHolder) holder).bindData(UtilFuncs.toUpperCaseIfNotNullEmptyStrIfNull(awayTeamName), awayColor);
                }

                else if(position< numLinesForStarters()+1+1+numHomeInjuriesLines+ numSubLines + numSuspendedLines && numHomeInjuriesLines!=0) {

                    if(drawStartingLineup) {
                        if (position == numLinesForStarters() + 1 + numHomeInjuriesLines + numSubLines + numSuspendedLines && homePlayers.get(3).size() % 2 == 1)
                            ((MatchLineupSubsFootballViewHolder) holder).bindData(deAct, homePlayers.get(3).get((position - numLinesForStarters() - 2 - numSubLines - numSuspendedLines) * 2), null, appLang, numAwayInjuriesLines==0, true);
                        else if (position == numLinesForStarters() + 1 + numHomeInjuriesLines + numSubLines + numSuspendedLines)
                            ((MatchLineupSubsFootballViewHolder) holder).bindData(deAct, homePlayers.get(3).get((position - numLinesForStarters() - 2 - numSubLines - numSuspendedLines) * 2), homePlayers.get(3).get((position - numLinesForStarters() - 2 - numSubLines - numSuspendedLines) * 2 + 1), appLang, numAwayInjuriesLines==0, true);
                        else
                            ((MatchLineupSubsFootballViewHolder) holder).bindData(deAct, homePlayers.get(3).get((position - numLinesForStarters() - 2 - numSubLines - numSuspendedLines) * 2), homePlayers.get(3).get((position - numLinesForStarters() - 2 - numSubLines - numSuspendedLines) * 2 + 1), appLang, false, true);
                    }
                    else {
                        ((MatchLineupListInjuryViewHolder) holder).bindData(deAct, homePlayers.get(3).get(position - 2 - numLinesForStarters() - numSubLines - numSuspendedLines), appLang, numAwayInjuriesLines==0 && (position - 2 - numLinesForStarters() - numSubLines - numSuspendedLines)==(homePlayers.get(3).size()-1), true, false, fromCustomLineup);
                    }

                } else if(position < numLinesForStarters() + numSubLines + numSuspendedLines + numInjuryLines) {

                    if(drawStartingLineup) {
                        if (position == numLinesForStarters() + numSubLines + numSuspendedLines + numInjuryLines - 1 && awayPlayers.get(3).size() % 2 == 1)
                            ((MatchLineupSubsFootballViewHolder) holder).bindData(deAct, awayPlayers.get(3).get((position - (numInjuryLines - numAwayInjuriesLines) - numSuspendedLines - numSubLines - numLinesForStarters()) * 2), null, appLang, true, true);
                        else if (position == numLinesForStarters() + numSubLines + numSuspendedLines + numInjuryLines - 1)
                            ((MatchLineupSubsFootballViewHolder) holder).bindData(deAct, awayPlayers.get(3).get((position - (numInjuryLines - numAwayInjuriesLines) - numSuspendedLines - numSubLines - numLinesForStarters()) * 2), awayPlayers.get(3).get((position - (numInjuryLines - numAwayInjuriesLines) - numSuspendedLines - numSubLines - numLinesForStarters()) * 2 + 1), appLang, true, true);
                        else
                            ((MatchLineupSubsFootballViewHolder) holder).bindData(deAct, awayPlayers.get(3).get((position - (numInjuryLines - numAwayInjuriesLines) - numSuspendedLines - numSubLines - numLinesForStarters()) * 2), awayPlayers.get(3).get((position - (numInjuryLines - numAwayInjuriesLines) - numSuspendedLines - numSubLines - numLinesForStarters()) * 2 + 1), appLang, false, true);
                    }
                    else
                        ((MatchLineupListInjuryViewHolder) holder).bindData(deAct, awayPlayers.get(3).get(position - (numInjuryLines - numAwayInjuriesLines) - numLinesForStarters() - numSubLines - numSuspendedLines), appLang, position - (numInjuryLines - numAwayInjuriesLines) - numLinesForStarters() - numSubLines - numSuspendedLines == awayPlayers.get(3).size()-1, true, false, fromCustomLineup);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty adapter until updateInfo supplies a match.
        if(match==null)
            return 0;

        // +1 for title
        if(isReviewCard) {
            // The first row plus one side's substitute rows.
            if(isLeft)
                return 1+numHomeSubsLines;
            else
                return 1+numAwaySubsLines;
        }
        else
        {
            // Trace with S = 1, 4 home and 3 away substitute rows, no suspended rows, and 1 home
            // injury row: 1 + 9 - 3 - 1 + 8 = 14. That matches 1 + (3+7) + 0 + (2+1) from
            // numExtraLines.
            int count = 0;

            count+=numLinesForStarters();

            // title and two team headers for each of subs, suspended and injuries;
            // -3 when neither team has that list, -1 when only one team has it
            count+=9;
            if(numHomeSubsLines == 0 && numAwaySubsLines == 0)
                count-= 3;
            else if(numHomeSubsLines == 0 || numAwaySubsLines == 0)
                count--;
            if(numHomeSuspendedLines == 0 && numAwaySuspendedLines == 0)
                count-=3;
            else if(numHomeSuspendedLines == 0 || numAwaySuspendedLines == 0)
                count--;
            if(numHomeInjuriesLines == 0 && numAwayInjuriesLines == 0)
                count-=3;
            else if(numHomeInjuriesLines == 0 || numAwayInjuriesLines == 0)
                count--;

            // +all subs+suspended+injuries lines
            count+=(numAwaySubsLines+numHomeSubsLines+numAwaySuspendedLines+numHomeSuspendedLines+numAwayInjuriesLines+numHomeInjuriesLines);
            return count;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int pos = position;

        // Same starters-block layout as onBindViewHolder, including the title shift.
        if(pos<numLinesForStarters())
        {
            if(drawStartingLineup)
                return VIEWTYPE_STARTERS;
            else
            {
                if(confirmedStatus == 1 || isLineupClass1AndMatchStatusTypeNonNotStartedAndHomeAwayTeamPlayersElevenEach())
                    ;
                else
                    pos--;

                if(pos==-1)
                    return VIEWTYPE_TITLES;
                else if(pos==0 || pos==numHomeTeamLinesWhenNotDrawingLineup)
                    return VIEWTYPE_GROUPS;
                else
                    return VIEWTYPE_LISTLINEUP;

            }
        }
        // On a review card every row after the starters block uses the substitutes pair layout.
        if(isReviewCard)
            return VIEWTYPE_SUBS;

        // Section sizes are computed exactly as in onBindViewHolder so both agree on offsets.
        int starterLine = numLinesForStarters();
        int subsLine = numExtraLines(numHomeSubsLines!=0, numAwaySubsLines!=0) + numHomeSubsLines + numAwaySubsLines;
        int suspendedLine = numExtraLines(numHomeSuspendedLines!=0, numAwaySuspendedLines!=0) + numHomeSuspendedLines + numAwaySuspendedLines;
        int injuryLine = numExtraLines(numHomeInjuriesLines!=0, numAwayInjuriesLines!=0) + numHomeInjuriesLines + numAwayInjuriesLines;


        // Title checks run first. An away-header position past a section where only home has rows
        // is the next section's title, and it resolves as one. Empty sections have size 0 and
        // collapse onto the following title.
        if(pos==starterLine)
            return VIEWTYPE_TITLES;
        else if(pos==starterLine+subsLine)
            return VIEWTYPE_TITLES;
        else if(pos==starterLine+subsLine+suspendedLine)
            return VIEWTYPE_TITLES;
        else if(pos==starterLine+1)
            return VIEWTYPE_GROUPS;
        else if(pos==starterLine+1+subsLine)
            return VIEWTYPE_GROUPS;
        else if(pos==starterLine+1+subsLine+suspendedLine)
            return VIEWTYPE_GROUPS;
        else if((pos==starterLine+1+1+numHomeSubsLines && numHomeSubsLines!=0) || (pos==starterLine+1+subsLine+1+numHomeSuspendedLines && numHomeSuspendedLines!=0) || (pos==starterLine+1+subsLine+suspendedLine+1+numHomeInjuriesLines && numHomeInjuriesLines!=0))
            return VIEWTYPE_GROUPS;
        else // it can be wholelist or injurystatus list
        {
            // Drawn mode uses the pair layout for substitutes and suspended rows and the injury
            // layout for injury rows. List mode splits the same way between the two list holders.
            if(drawStartingLineup) {
                if (pos < starterLine + subsLine + suspendedLine)
                    return VIEWTYPE_SUBS;

                else
                    return VIEWTYPE_INJURY;

            } else {
                if (pos < starterLine + subsLine + suspendedLine)
                    return VIEWTYPE_LISTLINEUP;

                else
                    return VIEWTYPE_LISTLINEUP_INJURY;
            }
        }
    }

    /**
     * Size of the starters block: 1 in drawn mode. Otherwise it is both teams'
     * header-plus-starters rows, plus a title unless the lineup is confirmed or the class-1 case
     * holds. With 11 starters each that is 24, or 25 with the title.
     */
    private int numLinesForStarters()
    {
        if(drawStartingLineup)
            return 1;
        else
        {
            int count = 0;
            // one more line for the title when the lineup is not confirmed
            if(confirmedStatus == 1 || isLineupClass1AndMatchStatusTypeNonNotStartedAndHomeAwayTeamPlayersElevenEach())
                count+=numHomeTeamLinesWhenNotDrawingLineup + numAwayTeamLinesWhenNotDrawgingLineup;
            else
                count+=numHomeTeamLinesWhenNotDrawingLineup + 1 + numAwayTeamLinesWhenNotDrawgingLineup;
            return count;

        }
    }

    /**
     * True only for lineup class 1, a non-null status other than "notstarted", and exactly 11
     * starters per side. match must be set whenever lineupClass is 1, since its status is read.
     */
    private boolean isLineupClass1AndMatchStatusTypeNonNotStartedAndHomeAwayTeamPlayersElevenEach()
    {
        if (lineupClass == 1 && match.getStatus_type() != null && !match.getStatus_type().equals("notstarted") && numHomeStarters == 11 && numAwayStarters == 11)
            return true;
        else
            return false;
    }

    /**
     * Returns true at the first starter with lineup type 1; an empty list gives false.
     */
    private boolean goalieInfoAvailable(List<Player> startersList)
    {
        for(Player player : startersList)
            if(player.getLineup_type()==1)
                return true;

        return false;
    }

    private Pair<Player, Player> getFieldPlayersForNthLineInThisTeam(int line, boolean home, List<Player> startersList)
    {
        Player first = startersList.get(home ? (line-1)*2-1 : (line-1)*2);
        Player second = null;
        try{
            second = startersList.get(home ? (line-1)*2 : (line-1)*2+1);
        }
        catch(IndexOutOfBoundsException e){}
        return new Pair<>(first, second);
    }

    /**
     * Returns 1 header plus startersSize when headerAvailable, e.g. 12 for 11 starters, and 0
     * otherwise; the goalie flag doesn't change the count.
     */
    private int calculateNumLinesForATeam(boolean headerAvailable, boolean goalieInfoAvailable, int startersSize)
    {
        int lines = 0;
        if(headerAvailable)
        {
            lines++;
            lines+=startersSize;
        }
        return lines;
    }


    /**
     * Title plus two team headers when both teams have rows, title plus one header when only one
     * does, and nothing when neither does.
     */
    private int numExtraLines(boolean home, boolean away)
    {
        if(home && away)
            return 3;
        else if(!home && !away)
            return 0;
        else
            return 2;
    }

}
