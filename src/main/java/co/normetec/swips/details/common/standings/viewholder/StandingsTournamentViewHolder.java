/*
 * Binds one knockout-tie row in a standings list to a RecyclerView card, with the top half for
 * team 1 and the bottom half for team 2. Callers must call setContext first, because every later
 * method reads mContext and mDensity; then setTypeface, setExcludeImageAndImageLevel and bindData
 * for each row. bindData picks a score layout by sport: series wins for baseball and basketball,
 * and per-game plus aggregate scores for the rest. It then styles the winner, colours each half
 * from homeId/awayId, loads the emblems and wires the team click listeners. The private helpers
 * only style views that are VISIBLE, so visibility must be settled before colours are applied.
 */
package co.normetec.swips.details.common.standings.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentVsStandings;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

import java.util.List;

import timber.log.Timber;

public class StandingsTournamentViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.topTeamName)
    TextView topTeamName;
    @BindView(R.id.topTeamEmblem)
    ImageView topTeamEmblem;
    @BindView(R.id.team1Status)
    TextView team1Status;
    @BindView(R.id.tournamentTopFirstGameScore)
    TextView tournamentTopFirstGameScore;
    @BindView(R.id.tournamentTopSecondGameScore)
    TextView tournamentTopSecondGameScore;
    @BindView(R.id.tournamentTopRightScore)
    TextView tournamentTopRightScore;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    @BindView(R.id.topTeamLayout)
    LinearLayout topTeamLayout;

    @BindView(R.id.bottomTeamName)
    TextView bottomTeamName;
    @BindView(R.id.bottomTeamEmblem)
    ImageView bottomTeamEmblem;
    @BindView(R.id.team2Status)
    TextView team2Status;
    @BindView(R.id.tournamentBottomFirstGameScore)
    TextView tournamentBottomFirstGameScore;
    @BindView(R.id.tournamentBottomSecondGameScore)
    TextView tournamentBottomSecondGameScore;
    @BindView(R.id.tournamentBottomRightScore)
    TextView tournamentBottomRightScore;
    @BindView(R.id.bottomLayout)
    RelativeLayout bottomLayout;
    @BindView(R.id.bottomTeamLayout)
    LinearLayout bottomTeamLayout;

    @BindView(R.id.tournamentCardView)
    RelativeLayout tournamentCardView;

    @BindView(R.id.topHalfImageView)
    ImageView topHalfImageView;
    @BindView(R.id.bottomHalfImageView)
    ImageView bottomHalfImageView;

    @BindView(R.id.emptySpace)
    LinearLayout emptySpace;


    /**
     * Set only by setContext; mDensity scales the 5dp corner radii in setTypeface and
     * rectDrawableWithSingle5dpRoundedCorner.
     */
    Context mContext;
    float mDensity;
    Typeface mBold, mRegular;

    /**
     * Passed straight through to UtilFuncs.loadTeamPlayerImage for both emblems; this class never
     * reads them otherwise.
     */
    boolean excludeImage;
    int imageUsageLevel;

    /**
     * Pixel text sizes of the two aggregate-score views as inflated. bindData restores them on
     * every bind because the single-game football branch shrinks them to 15dp, and a recycled
     * holder would otherwise keep the small size.
     */
    private float topRightScoreDefaultTextSize;
    private float bottomRightScoreDefaultTextSize;

    /**
     * Values match the switch cases in rectDrawableWithSingle5dpRoundedCorner; only
     * LEFT_TOP_CORNER and LEFT_BOTTOM_CORNER are passed by this class.
     */
    private static final int LEFT_TOP_CORNER = 0;
    private static final int RIGHT_TOP_CORNER = 1;
    private static final int RIGHT_BOTTOM_CORNER = 2;
    private static final int LEFT_BOTTOM_CORNER = 3;

    /**
     * Styling modes for setTextColorTypefaceAndBackgroundForTextView, each mapping to a background
     * colour. NONE falls through to transparent.
     */
    private static final int HOME = 0;
    private static final int AWAY = 1;
    private static final int ORANGE = 2; //ORANGE just means that it can be used in place of home or away color.
    private static final int NONE = 3;

    /**
     * The default text sizes are captured here, after ButterKnife has bound the views, so they
     * reflect the layout's values before any bind changes them.
     */
    public StandingsTournamentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        topRightScoreDefaultTextSize = tournamentTopRightScore.getTextSize();
        bottomRightScoreDefaultTextSize = tournamentBottomRightScore.getTextSize();
    }

    /**
     * Must run before setTypeface and bindData; both dereference mContext and use mDensity.
     */
    public void setContext(Context context, float density) {
        mContext = context;
        mDensity = density;
    }

    /**
     * Also sets the card's rounded background, with a radius of 5dp converted to pixels (density 3
     * gives 15px). It therefore needs setContext to have run first.
     */
    public void setTypeface(Typeface bold, Typeface regular, int themeId) {
        mBold = bold;
        mRegular = regular;

        tournamentTopRightScore.setTypeface(mBold);
        tournamentBottomRightScore.setTypeface(mBold);

        team1Status.setTypeface(mBold);
        team2Status.setTypeface(mBold);

        topTeamName.setTypeface(mRegular);
        bottomTeamName.setTypeface(mRegular);

        tournamentCardView.setBackground(GUIUtilFuncs.drawRoundedRect(mContext, themeId, R.attr.titleBox, mDensity * 5));
    }

    /**
     * Stored for the next bindData call; changing these after binding has no effect until the row
     * is bound again.
     */
    public void setExcludeImageAndImageLevel(boolean excludeImage, int imageLevel) {
        this.excludeImage = excludeImage;
        this.imageUsageLevel = imageLevel;
    }

    /**
     * Assumes getVsTournamentStandingsList has at least one element, since team names, images and
     * click targets are read from index 0 outside any try block. homeId and awayId select the half
     * colouring, and awayId == -1 means only a home team is highlighted. The list position flags
     * control the top margin and the trailing empty space.
     */
    public void bindData(TournamentVsStandings data, int homeId, int awayId, int sportId, boolean isLastItemInTheList, boolean isFirstItemInTheList, int themeId) {

        float density = mContext.getResources().getDisplayMetrics().density;

        // Undoes the 15dp override from a previous bind on this recycled holder.
        tournamentTopRightScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, topRightScoreDefaultTextSize);
        tournamentBottomRightScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, bottomRightScoreDefaultTextSize);

        // Fixed 76dp card height with 10dp side margins; for example, density 2 gives 152px and
        // 20px. Only the first row gets a top margin, so stacked cards touch vertically.
        int height = (int) (76 * density);
        int margin = (int) (10 * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        if (isFirstItemInTheList) {
            params.setMargins(margin, margin, margin, 0);
        } else {
            params.setMargins(margin, 0, margin, 0);
        }
        tournamentCardView.setLayoutParams(params);

        // Generic placeholder icons; they are replaced by the type-2 variants below for any team
        // that matches homeId or awayId.
        int defaultIconRidT1 = GUIUtilFuncs.defaultTeamIconResId(sportId, themeId);
        int defaultIconRidT2 = GUIUtilFuncs.defaultTeamIconResId(sportId, themeId);

        // Baseball and basketball show only series win counts, so the per-game cells and status
        // markers are hidden first.
        if (sportId == ConstantsData.BASEBALL) {
            makeGame1Game2ScoreInvisibleForBasketballAndBaseball();

            int studsT1WinsNumber = data.getTeam1SeriesResults();
            int studsT2WinsNumber = data.getTeam2SeriesResults();
            Timber.d("team1SeriesResult: %s", studsT1WinsNumber);
            Timber.d("team2SeriesResult: %s", studsT2WinsNumber);

            // Before the series starts, both aggregate cells show "-" instead of 0–0.
            if (!data.isSeriesStarted()) {
                tournamentTopRightScore.setText("-");
                tournamentBottomRightScore.setText("-");
            } else {
                String team1Content = "" + studsT1WinsNumber;
                String team2Content = "" + studsT2WinsNumber;
                tournamentTopRightScore.setText(team1Content);
                tournamentBottomRightScore.setText(team2Content);
            }
        } else if (sportId == ConstantsData.BASKETBALL) {
            // Same layout as baseball; the series totals are shown once the series has started.
            makeGame1Game2ScoreInvisibleForBasketballAndBaseball();

            int team1SeriesNumber = data.getTeam1SeriesResults();
            int team2SeriesNumber = data.getTeam2SeriesResults();
            if (!data.isSeriesStarted()) {
                tournamentTopRightScore.setText("-");
                tournamentBottomRightScore.setText("-");
            } else {
                tournamentTopRightScore.setText(String.valueOf(data.getTeam1SeriesResults()));
                tournamentBottomRightScore.setText(String.valueOf(data.getTeam2SeriesResults()));
            }
        } else {
            /// If Game1 is "not started" while Game2 is "finished", the games are in the wrong order:
            /// swap their scores and statuses.

            if (data.getVsTournamentStandingsList().size() == 2
                    && data.getVsTournamentStandingsList().get(0).getStatus_type().equals("notstarted")
                    && data.getVsTournamentStandingsList().get(1).getStatus_type().equals("finished")) {
                // The swap writes back into the shared data object. Afterwards game 0 is
                // "finished" and game 1 is "notstarted", so the condition fails on the next bind
                // and the swap cannot repeat.
                int tmp_1sc = data.getTeam1SecondGameScoreForFootball();
                int tmp_2sc = data.getTeam2SecondGameScoreForFootball();

                data.setTeam1SecondGameScoreForFootball(data.getTeam1FirstGameScoreForFootball());
                data.setTeam2SecondGameScoreForFootball(data.getTeam2FirstGameScoreForFootball());

                data.setTeam1FirstGameScoreForFootball(tmp_1sc);
                data.setTeam2FirstGameScoreForFootball(tmp_2sc);

                data.getVsTournamentStandingsList().get(0).setStatus_type("finished");
                data.getVsTournamentStandingsList().get(1).setStatus_type("notstarted");
            }

            String t1content2string = String.valueOf(data.getTeam1SecondGameScoreForFootball());
            String t2content2string = String.valueOf(data.getTeam2SecondGameScoreForFootball());
            String t1content1string = String.valueOf(data.getTeam1FirstGameScoreForFootball());
            String t2content1string = String.valueOf(data.getTeam2FirstGameScoreForFootball());
            // The aggregate is the sum of both legs. For example, team 1 scores 2 then 0 and team
            // 2 scores 1 then 1, giving totals of 2 and 2. That is a tie, which brings in the
            // shootout check below once the series is finished.
            int team1Total = data.getTeam1SecondGameScoreForFootball() + data.getTeam1FirstGameScoreForFootball();
            int team2Total = data.getTeam2SecondGameScoreForFootball() + data.getTeam2FirstGameScoreForFootball();
            String team1Content = String.valueOf(team1Total);
            String team2Content = String.valueOf(team2Total);


            // Two or more games: show both leg cells plus the aggregate. Otherwise, in the else
            // branch, only an enlarged aggregate is shown.
            if (data.getVsTournamentStandingsList().size() > 1) {
                tournamentTopRightScore.setText(team1Content);
                tournamentBottomRightScore.setText(team2Content);

                tournamentTopFirstGameScore.setVisibility(View.VISIBLE);
                tournamentTopSecondGameScore.setVisibility(View.VISIBLE);
                tournamentBottomFirstGameScore.setVisibility(View.VISIBLE);
                tournamentBottomSecondGameScore.setVisibility(View.VISIBLE);

                tournamentTopFirstGameScore.setText(t1content1string);
                tournamentTopSecondGameScore.setText(t1content2string);

                tournamentBottomFirstGameScore.setText(t2content1string);
                tournamentBottomSecondGameScore.setText(t2content2string);


                if (team1Total == team2Total && data.isSeriesFinished()) {
                    //tie situation -> use PKs:
                    int team1PKs = data.getTeam1FinalShootoutForFootball();
                    int team2PKs = data.getTeam2FinalShootoutForFootball();
                    // Equal shootout counts (including both 0) fall back first to the stored
                    // winning team. If neither team matches it, the winner is derived from the two
                    // legs' team2_score values.
                    if (team1PKs == team2PKs) {
                        if (data.getWinningTeam() == data.getTeam1()) {
                            team1Status.setVisibility(View.VISIBLE);
                            team1Status.setText("a");
                            team2Status.setVisibility(View.GONE);
                        } else if (data.getWinningTeam() == data.getTeam2()) {
                            team1Status.setVisibility(View.GONE);
                            team2Status.setVisibility(View.VISIBLE);
                            team2Status.setText("a");
                        } else {
                            // Compares team2_score across the two legs. For example, 1 in game 0
                            // and 2 in game 1 marks team 1 with "a" and records team 1 as the
                            // winner in the data object, which later affects the bold winner
                            // styling.
                            int team1_game1_away_score = data.getVsTournamentStandingsList().get(0).getTeam2_score();
                            int team1_game2_away_score = data.getVsTournamentStandingsList().get(1).getTeam2_score();
                            if (team1_game2_away_score > team1_game1_away_score) {
                                team1Status.setVisibility(View.VISIBLE);
                                team1Status.setText("a");
                                team2Status.setVisibility(View.GONE);
                                data.setWinningTeam(data.getTeam1());
                            } else {
                                team1Status.setVisibility(View.GONE);
                                team2Status.setVisibility(View.VISIBLE);
                                team2Status.setText("a");
                                data.setWinningTeam(data.getTeam2());
                            }
                        }
                    } else if (team1PKs > team2PKs) {
                        // Team 1 has more shootout goals, so its status cell shows "p" and team
                        // 2's is hidden.
                        team1Status.setVisibility(View.VISIBLE);
                        team1Status.setText("p");
                        team2Status.setVisibility(View.GONE);
                    } else {
                        team1Status.setVisibility(View.GONE);
                        team2Status.setVisibility(View.VISIBLE);
                        team2Status.setText("p");
                    }
                } else {
                    // Not level on aggregate, or the series is not finished: no status marker on
                    // either side.
                    team1Status.setVisibility(View.GONE);
                    team2Status.setVisibility(View.GONE);
                }
            } else {
                // A single game has no per-leg cells, so the aggregate is shown alone at 15dp. The
                // reset at the top of bindData undoes this on the next bind.
                tournamentTopFirstGameScore.setVisibility(View.GONE);
                tournamentTopSecondGameScore.setVisibility(View.GONE);
                tournamentBottomFirstGameScore.setVisibility(View.GONE);
                tournamentBottomSecondGameScore.setVisibility(View.GONE);

                tournamentTopRightScore.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                tournamentBottomRightScore.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

                tournamentTopRightScore.setText(team1Content);
                tournamentBottomRightScore.setText(team2Content);

                // Unlike the two-leg branch, equal shootouts here show no marker and no winner is
                // inferred.
                if (team1Total == team2Total && data.isSeriesFinished()) {
                    if (data.getTeam1FinalShootoutForFootball() > data.getTeam2FinalShootoutForFootball()) {
                        team1Status.setVisibility(View.VISIBLE);
                        team1Status.setText("p");
                        team2Status.setVisibility(View.GONE);
                    } else if (data.getTeam1FinalShootoutForFootball() < data.getTeam2FinalShootoutForFootball()) {
                        team1Status.setVisibility(View.GONE);
                        team2Status.setVisibility(View.VISIBLE);
                        team2Status.setText("p");
                    } else {
                        team1Status.setVisibility(View.GONE);
                        team2Status.setVisibility(View.GONE);
                    }
                } else {
                    team1Status.setVisibility(View.GONE);
                    team2Status.setVisibility(View.GONE);
                }
            }
        }

        // Resets the per-leg cells to primary colour and regular weight; only cells left VISIBLE
        // by the branches above are touched.
        setTextColorAndTypefaceForTextView(tournamentBottomFirstGameScore, GUIUtilFuncs.getTextColorPrimary(mContext, themeId), mRegular);
        setTextColorAndTypefaceForTextView(tournamentBottomSecondGameScore, GUIUtilFuncs.getTextColorPrimary(mContext, themeId), mRegular);

        setTextColorAndTypefaceForTextView(tournamentTopFirstGameScore, GUIUtilFuncs.getTextColorPrimary(mContext, themeId), mRegular);
        setTextColorAndTypefaceForTextView(tournamentTopSecondGameScore, GUIUtilFuncs.getTextColorPrimary(mContext, themeId), mRegular);

        // Winner gets bold, primary-coloured name and score; the loser gets regular,
        // secondary-coloured ones. If the winning team matches neither side, the colours are left
        // unchanged.
        if (data.isSeriesFinished()) {
            //TextColor and typeface for top ui:
            if (data.getTeam1() == data.getWinningTeam()) { //team 1 won the series
                int textColorSecondary = GUIUtilFuncs.getTextColorSecondary(mContext, themeId);
                int textColorPrimary = GUIUtilFuncs.getTextColorPrimary(mContext, themeId);
                tournamentBottomRightScore.setTextColor(textColorSecondary);
                tournamentTopRightScore.setTextColor(textColorPrimary);
                setTextColorAndTypefaceForTextView(bottomTeamName, textColorSecondary, mRegular);
                setTextColorAndTypefaceForTextView(topTeamName, textColorPrimary, mBold);
            } else if (data.getTeam2() == data.getWinningTeam()) {
                int textColorSecondary = GUIUtilFuncs.getTextColorSecondary(mContext, themeId);
                int textColorPrimary = GUIUtilFuncs.getTextColorPrimary(mContext, themeId);
                setTextColorAndTypefaceForTextView(topTeamName, textColorSecondary, mRegular);
                setTextColorAndTypefaceForTextView(bottomTeamName, textColorPrimary, mBold);
                tournamentBottomRightScore.setTextColor(textColorPrimary);
                tournamentTopRightScore.setTextColor(textColorSecondary);
            }
        } else {

            // Unfinished series: both names reset to regular weight and primary colour, clearing
            // bold winner styling left from an earlier bind.
            int textColorPrimary = GUIUtilFuncs.getTextColorPrimary(mContext, themeId);
            topTeamName.setTextColor(textColorPrimary);
            topTeamName.setTypeface(mRegular);

            bottomTeamName.setTextColor(textColorPrimary);
            bottomTeamName.setTypeface(mRegular);
            // Failures here, such as a null best_of_num or a list shorter than expected, are
            // logged to Crashlytics and Timber. Binding then continues with the colouring and
            // images below.
            try {
                // By operator precedence this reads as: football and (best_of is 2, or a two-game
                // list whose second game is labelled "Rematch") and the series is not finished.
                if (sportId == ConstantsData.FOOTBALL
                        && (data.getVsTournamentStandingsList().get(0).getBest_of() == 2
                        || data.getVsTournamentStandingsList().size() == 2
                        && (data.getVsTournamentStandingsList().get(1).getBest_of_num().equals("Rematch")))
                        && !data.isSeriesFinished()) {
                    game1Or2NotFinishedUI(data, themeId);
                } else if (!data.isSeriesStarted()) {
                    // Not started: dashes in secondary colour on both aggregates, no markers.
                    // game1Or2NotFinishedUI then also dashes the per-leg cells for non-two-leg
                    // sports.
                    int textColorSecondary = GUIUtilFuncs.getTextColorSecondary(mContext, themeId);
                    tournamentBottomRightScore.setTextColor(textColorSecondary);
                    tournamentTopRightScore.setTextColor(textColorSecondary);
                    tournamentBottomRightScore.setText("-");
                    tournamentTopRightScore.setText("-");
                    team1Status.setVisibility(View.GONE);
                    team2Status.setVisibility(View.GONE);
                    game1Or2NotFinishedUI(data, themeId);
                } else {
                    // Started but unfinished: aggregates go back to primary colour. For sports
                    // other than baseball and basketball, the leg cells are then adjusted by
                    // game1Or2NotFinishedUI.
                    int textColorPrimary1 = GUIUtilFuncs.getTextColorPrimary(mContext, themeId);
                    tournamentBottomRightScore.setTextColor(textColorPrimary1);
                    tournamentTopRightScore.setTextColor(textColorPrimary1);
                    if (sportId != ConstantsData.BASEBALL && sportId != ConstantsData.BASKETBALL)
                        game1Or2NotFinishedUI(data, themeId);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
                Timber.e(e);
            }
        }

        // Both teams of the viewed match are present in this tie, team 1 as home. The top half is
        // shaded in the home colour and the bottom in the away colour. Name colours are reset to
        // primary here, overriding the secondary loser colour set above, while the typeface stays.
        if (homeId == data.getTeam1() && awayId == data.getTeam2()) {
            topHalfImageView.setImageDrawable(rectDrawableWithSingle5dpRoundedCorner(themeId, R.attr.homeMatchStandings, LEFT_TOP_CORNER));
            bottomHalfImageView.setImageDrawable(rectDrawableWithSingle5dpRoundedCorner(themeId, R.attr.awayMatchStandings, LEFT_BOTTOM_CORNER));
            topTeamName.setTextColor(GUIUtilFuncs.getTextColorPrimary(mContext, themeId));
            bottomTeamName.setTextColor(GUIUtilFuncs.getTextColorPrimary(mContext, themeId));

            setTextColorTypefaceAndBackgroundForTextView(team1Status, tournamentTopFirstGameScore, tournamentTopSecondGameScore, HOME, themeId);
            setTextColorTypefaceAndBackgroundForTextView(team2Status, tournamentBottomFirstGameScore, tournamentBottomSecondGameScore, AWAY, themeId);

            defaultIconRidT1 = GUIUtilFuncs.defaultType2TeamIconResId(sportId, themeId);
            defaultIconRidT2 = GUIUtilFuncs.defaultType2TeamIconResId(sportId, themeId);

        } else if (homeId == data.getTeam2() && awayId == data.getTeam1()) {
            // Mirror of the previous branch: team 2 is home, so the bottom half uses the home
            // colour.
            bottomHalfImageView.setImageDrawable(rectDrawableWithSingle5dpRoundedCorner(themeId, R.attr.homeMatchStandings, LEFT_BOTTOM_CORNER));
            topHalfImageView.setImageDrawable(rectDrawableWithSingle5dpRoundedCorner(themeId, R.attr.awayMatchStandings, LEFT_TOP_CORNER));
            bottomTeamName.setTextColor(GUIUtilFuncs.getTextColorPrimary(mContext, themeId));
            topTeamName.setTextColor(GUIUtilFuncs.getTextColorPrimary(mContext, themeId));

            setTextColorTypefaceAndBackgroundForTextView(team1Status, tournamentTopFirstGameScore, tournamentTopSecondGameScore, AWAY, themeId);
            setTextColorTypefaceAndBackgroundForTextView(team2Status, tournamentBottomFirstGameScore, tournamentBottomSecondGameScore, HOME, themeId);

            defaultIconRidT1 = GUIUtilFuncs.defaultType2TeamIconResId(sportId, themeId);
            defaultIconRidT2 = GUIUtilFuncs.defaultType2TeamIconResId(sportId, themeId);
        } else if (homeId == data.getTeam1() && awayId == -1) {
            // Only a home team is given (awayId -1) and it is team 1. The top half uses the main
            // colour, and team 1's status and leg cells get the ORANGE styling.
            topHalfImageView.setImageDrawable(rectDrawableWithSingle5dpRoundedCorner(themeId, R.attr.main, LEFT_TOP_CORNER));
            bottomHalfImageView.setImageDrawable(null);
            topTeamName.setTextColor(GUIUtilFuncs.getTextColorPrimary(mContext, themeId));
            setTextColorTypefaceAndBackgroundForTextView(team1Status, tournamentTopFirstGameScore, tournamentTopSecondGameScore, ORANGE, themeId);
            setTextColorTypefaceAndBackgroundForTextView(team2Status, tournamentBottomFirstGameScore, tournamentBottomSecondGameScore, NONE, themeId);

            defaultIconRidT1 = GUIUtilFuncs.defaultType2TeamIconResId(sportId, themeId);
        } else if (homeId == data.getTeam2() && awayId == -1) {
            // Only a home team is given and it is team 2: the same as above, but on the bottom
            // half.
            topHalfImageView.setImageDrawable(null);
            bottomHalfImageView.setImageDrawable(rectDrawableWithSingle5dpRoundedCorner(themeId, R.attr.main, LEFT_BOTTOM_CORNER));
            bottomTeamName.setTextColor(GUIUtilFuncs.getTextColorPrimary(mContext, themeId));

            setTextColorTypefaceAndBackgroundForTextView(team1Status, tournamentTopFirstGameScore, tournamentTopSecondGameScore, NONE, themeId);
            setTextColorTypefaceAndBackgroundForTextView(team2Status, tournamentBottomFirstGameScore, tournamentBottomSecondGameScore, ORANGE, themeId);

            defaultIconRidT2 = GUIUtilFuncs.defaultType2TeamIconResId(sportId, themeId);
        } else {
            // Neither team matches, so both half images are cleared and the cells get a
            // transparent background.
            topHalfImageView.setImageDrawable(null);
            bottomHalfImageView.setImageDrawable(null);

            setTextColorTypefaceAndBackgroundForTextView(team1Status, tournamentTopFirstGameScore, tournamentTopSecondGameScore, NONE, themeId);
            setTextColorTypefaceAndBackgroundForTextView(team2Status, tournamentBottomFirstGameScore, tournamentBottomSecondGameScore, NONE, themeId);
        }

        // Emblems and names always come from the first game's entry, whatever the order of later
        // games.
        UtilFuncs.loadTeamPlayerImage(
                mContext,
                data.getVsTournamentStandingsList().get(0).getTeam1_image_location(),
                data.getVsTournamentStandingsList().get(0).getTeam1ImageCacheVersion(),
                defaultIconRidT1,
                topTeamEmblem,
                excludeImage,
                imageUsageLevel
        );

        UtilFuncs.loadTeamPlayerImage(
                mContext,
                data.getVsTournamentStandingsList().get(0).getTeam2_image_location(),
                data.getVsTournamentStandingsList().get(0).getTeam2ImageCacheVersion(),
                defaultIconRidT2,
                bottomTeamEmblem,
                excludeImage,
                imageUsageLevel
        );

        topTeamName.setText(data.getVsTournamentStandingsList().get(0).getTeam1_name());
        bottomTeamName.setText(data.getVsTournamentStandingsList().get(0).getTeam2_name());

        // The extra space below the last card gives the list bottom padding.
        if (isLastItemInTheList) {
            emptySpace.setVisibility(View.VISIBLE);
        } else {
            emptySpace.setVisibility(View.GONE);
        }

        // The team equal to homeId, when awayId is -1, gets no click handler. Clearing the
        // listener matters because a recycled holder may still carry one from a previous row.
        if (!(homeId == data.getTeam1() && awayId == -1))
            setOnClickListenerForViewToTeamDetailedPage(
                    mContext, topLayout,
                    data.getVsTournamentStandingsList().get(0).getTeam1(),
                    sportId,
                    data.getVsTournamentStandingsList().get(0).getTeam1_league_category()
            );
        else
            topLayout.setOnClickListener(null);

        // Same rule for the bottom half and team 2.
        if (!(homeId == data.getTeam2() && awayId == -1))
            setOnClickListenerForViewToTeamDetailedPage(
                    mContext, bottomLayout,
                    data.getVsTournamentStandingsList().get(0).getTeam2(),
                    sportId,
                    data.getVsTournamentStandingsList().get(0).getTeam2_league_category()
            );
        else
            bottomLayout.setOnClickListener(null);
    }//end of bindData method

    /**
     * @param team1Status      -> marker
     * @param firstGameScore  -> most top score with text '1st'
     * @param secondGameScore -> most top score with text '2nd'
     * @param matchCondition  -> user set info reference
     */
    private void setTextColorTypefaceAndBackgroundForTextView(TextView team1Status, TextView firstGameScore, TextView secondGameScore, int matchCondition, int themeId) {
        // The leg cells get primary colour and regular weight only for the three coloured modes.
        // ORANGE also bolds both status fields of this holder; these are the fields, not just the
        // parameter, which shadows this.team1Status.
        if (matchCondition == HOME || matchCondition == AWAY || matchCondition == ORANGE) {
            int textColorPrimary = GUIUtilFuncs.getTextColorPrimary(mContext, themeId);
            setTextColorAndTypefaceForTextView(firstGameScore, textColorPrimary, mRegular);
            setTextColorAndTypefaceForTextView(secondGameScore, textColorPrimary, mRegular);

            if (matchCondition == ORANGE) {
                setTextColorAndTypefaceForTextView(this.team1Status, textColorPrimary, mBold);
                setTextColorAndTypefaceForTextView(team2Status, textColorPrimary, mBold);
            }
        }

        // HOME and AWAY use the match-standings theme colours, ORANGE uses the theme's main
        // colour, and anything else becomes transparent.
        int bgColor;
        if (matchCondition == HOME) {
            bgColor = GUIUtilFuncs.getColorHomeInMatchStandings(mContext, themeId);
        } else if (matchCondition == AWAY) {
            bgColor = GUIUtilFuncs.getColorAwayInMatchStandings(mContext, themeId);
        } else if (matchCondition == ORANGE) {
            bgColor = GUIUtilFuncs.getColorMain(mContext, themeId);
        } else {
            bgColor = UtilFuncs.getColorFromContext(mContext, android.R.color.transparent);
        }

        // Backgrounds are applied only to cells that are VISIBLE; GONE cells keep whatever
        // background they had.
        setBackgroundForTextView(team1Status, bgColor);
        setBackgroundForTextView(firstGameScore, bgColor);
        setBackgroundForTextView(secondGameScore, bgColor);
    }

    /**
     * Views that are null or not VISIBLE are skipped, so callers must set visibility before
     * styling or the change is lost.
     */
    private void setTextColorAndTypefaceForTextView(TextView textView, int textColor, Typeface typeface) {
        // TODO: only update if text color has changed
        if (textView != null && textView.getVisibility() == View.VISIBLE) {
            textView.setTextColor(textColor);
            textView.setTypeface(typeface);
        }
    }

    /**
     * Unlike the text helper, there is no null check; a null view here throws.
     */
    private void setBackgroundForTextView(TextView textView, int bgColor) {
        // TODO: only update if bg color has changed
        if (textView.getVisibility() == View.VISIBLE) {
            textView.setBackgroundColor(bgColor);
        }
    }

    /**
     * Also hides both status markers, since series-based sports never show the tie-break marker.
     */
    private void makeGame1Game2ScoreInvisibleForBasketballAndBaseball() {
        tournamentTopFirstGameScore.setVisibility(View.GONE);
        tournamentTopSecondGameScore.setVisibility(View.GONE);
        tournamentBottomFirstGameScore.setVisibility(View.GONE);
        tournamentBottomSecondGameScore.setVisibility(View.GONE);
        team1Status.setVisibility(View.GONE);
        team2Status.setVisibility(View.GONE);
    }

    /**
     * The listener captures its arguments at bind time. A zero team id or league category makes
     * the click do nothing.
     */
    public void setOnClickListenerForViewToTeamDetailedPage(Context context, View view, int teamId, int sportId, int leagueCategory) {
        view.setOnClickListener(view1 -> {
            if (!(leagueCategory == 0 || teamId == 0)) {
                try {
                    // The context is cast to AndroidApplication to reach the event bus. If the
                    // cast or post fails, the exception is logged and the click is otherwise
                    // ignored.
                    StartDetailedActivityEvent event = new StartDetailedActivityEvent(teamId, 1, sportId, true, "", leagueCategory);
                    ((AndroidApplication) context).getBus().post(event);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    Timber.e(e);
                }
            }
        });
    }

    private Drawable rectDrawableWithSingle5dpRoundedCorner(int themeId, int colorAttr, int corner) {
        // TODO: eliminate this method and move it to util
        GradientDrawable gd = new GradientDrawable();
        // GradientDrawable takes eight radii as x/y pairs, clockwise from top-left. With density 2
        // the radius is 10px, so case 0 rounds only the top-left corner.
        float[] radiusArray;
        float cornerRadius = 5 * mDensity;
        // Any value other than 0, 1 or 2 rounds the bottom-left corner.
        switch (corner) {
            case 0:
                radiusArray = new float[]{cornerRadius, cornerRadius, 0, 0, 0, 0, 0, 0};
                break;
            case 1:
                radiusArray = new float[]{0, 0, cornerRadius, cornerRadius, 0, 0, 0, 0};
                break;
            case 2:
                radiusArray = new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, 0, 0};
                break;
            default:
                radiusArray = new float[]{0, 0, 0, 0, 0, 0, cornerRadius, cornerRadius};
                break;
        }
        gd.setCornerRadii(radiusArray);
        // Fill colour is resolved from the theme attribute on every call; a new drawable is built
        // each time.
        gd.setColor(GUIUtilFuncs.getColorFromAttr(mContext, themeId, colorAttr));
        return gd;
    }

    /**
     * Used for unfinished series. The aggregate cell shows only game 0's score until game 1 is
     * finished, and shows dashes while game 0 itself is unfinished.
     */
    private void game1Or2NotFinishedUI(TournamentVsStandings matchScores, int themeId) {
        try {
            boolean hasGame1NotBeenFinished = false, bo3AndtheFinalGameNotBeenFinished = false;

            // Any status other than "finished", including "notstarted" or a live status, counts as
            // unfinished.
            hasGame1NotBeenFinished = !matchScores.getVsTournamentStandingsList().get(0).getStatus_type().equals("finished");

            // True when there is no second game or it is not finished.
            bo3AndtheFinalGameNotBeenFinished = !(matchScores.getVsTournamentStandingsList().size() > 1
                    && matchScores.getVsTournamentStandingsList().get(1).getStatus_type().equals("finished"));

            // For example, game 0 finished 1–0 and game 1 not started: the aggregates show 1 and 0
            // in primary colour, and the second-leg cells show "-".
            if (bo3AndtheFinalGameNotBeenFinished) { // series not begun or is begun but the final game(BO3) is not finished
                tournamentTopRightScore.setText(String.valueOf(matchScores.getTeam1FirstGameScoreForFootball()));
                tournamentBottomRightScore.setText(String.valueOf(matchScores.getTeam2FirstGameScoreForFootball()));

                tournamentTopSecondGameScore.setText("-");
                tournamentTopSecondGameScore.setTextColor(GUIUtilFuncs.getTextColorSecondary(mContext, themeId));
                tournamentBottomSecondGameScore.setText("-");
                tournamentBottomSecondGameScore.setTextColor(GUIUtilFuncs.getTextColorSecondary(mContext, themeId));

                if (!hasGame1NotBeenFinished) {
                    tournamentTopRightScore.setTextColor(GUIUtilFuncs.getTextColorPrimary(mContext, themeId));
                    tournamentBottomRightScore.setTextColor(GUIUtilFuncs.getTextColorPrimary(mContext, themeId));
                }
            }
            // Runs after the block above, so when game 0 is unfinished its dashes overwrite the
            // aggregate scores set there.
            if (hasGame1NotBeenFinished) { // series not begun or Game1 not finished
                tournamentTopFirstGameScore.setText("-");
                tournamentTopFirstGameScore.setTextColor(GUIUtilFuncs.getTextColorSecondary(mContext, themeId));
                tournamentBottomFirstGameScore.setText("-");
                tournamentBottomFirstGameScore.setTextColor(GUIUtilFuncs.getTextColorSecondary(mContext, themeId));

                tournamentTopRightScore.setText("-");
                tournamentTopRightScore.setTextColor(GUIUtilFuncs.getTextColorSecondary(mContext, themeId));
                tournamentBottomRightScore.setText("-");
                tournamentBottomRightScore.setTextColor(GUIUtilFuncs.getTextColorSecondary(mContext, themeId));
            }
        } catch (Exception e) {
            // Errors such as a missing status are logged; the cells keep whatever was set before
            // the failure.
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }
}
