/*
 * Binds one match entry of a team board list into a recycled row: team names, emblems, scores, a
 * status or clock label, a reply counter and a two-sided cheer bar. bindData fills the views from
 * a BoardPostReceived, picks the status label through a chain of checks on status_type, status and
 * sport, and then sets click listeners on both cheer buttons and on the whole row. The two cheer
 * counts live in fields, so bindData, the cheer listeners and changeVoteUi all read and write the
 * same numbers. changeVoteUi turns those numbers into percentages, bar widths and a highlighted
 * side. Cheer taps and row taps are passed on to the owning TeamBoardFragment. setThemeType has to
 * run before bindData, because the theme-dependent drawables and colors are chosen from themeType.
 */
package co.normetec.swips.board;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.swips.model.common.req.ReqPollElements;
import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostReceived;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.bumptech.glide.Glide;

/**
 * Child views are looked up once in the constructor and rewritten on each bindData call. Views
 * that are only changed under some conditions are first set to a default, so a reused row does not
 * keep values from the match it showed before.
 */
public class BoardMatchViewHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tVPopularMatch, tVLeagueName, tVCreateTime, tVElapsedTime, tVHomeTeamName, tVAwayTeamName, tVHomeTeamScore, tVAwayTeamScore;
    public AppCompatTextView tVHomeTeamCheerPercent, tVAwayTeamCheerPercent, tVHomeCheerCount, tVAwayCheerCount, tVMatchReplyPeopleCount, tVHomeTeamPenalty, tVAwayTeamPenalty;
    private AppCompatImageView iVHomeTeamEmblem, iVAwayTeamEmblem, iVHomeTeamCheer, iVAwayTeamCheer, iVHomeTeamCheerPercent, iVAwayTeamCheerPercent;
    private ConstraintLayout cLReplyEntire, cLWholeView;
    SharedPreferences pref;
    private Activity mActivity;
    private View vBottomMarginView;

    /**
     * Receives the cheer requests, the local like updates and the row-click event. Its pollUpload
     * flag and voteCount store are also read and written by the listeners set in bindData.
     */
    private TeamBoardFragment teamBoardFragment;
    /**
     * themeType chooses drawables and colors and stays 0 until setThemeType is called. The two
     * counts are seeded from the match's like counts in bindData, go up by one on each cheer tap,
     * and are what changeVoteUi reads.
     */
    private int themeType, homeTeamCheerCount, awayTeamCheerCount;
    /**
     * Shared by every changeVoteUi call: it is cloned from cLWholeView, given new horizontal
     * weights, then applied back.
     */
    private ConstraintSet constraintSet;

    /**
     * activity is the Context for strings, colors, drawables and Glide. fragment is the target of
     * the cheer and click callbacks.
     */
    public BoardMatchViewHolder(View itemView, Activity activity, TeamBoardFragment fragment) {
        super(itemView);

        mActivity = activity;
        teamBoardFragment = fragment;

        pref = mActivity.getSharedPreferences(
                "co.normetec.swipssports", Context.MODE_PRIVATE);

        tVPopularMatch = itemView.findViewById(R.id.tVPopularMatch);
        tVLeagueName = itemView.findViewById(R.id.tVLeagueName);
        tVCreateTime = itemView.findViewById(R.id.tVCreateTime);
        tVElapsedTime = itemView.findViewById(R.id.tVElapsedTime);
        tVHomeTeamName = itemView.findViewById(R.id.tVHomeTeamName);
        tVAwayTeamName = itemView.findViewById(R.id.tVAwayTeamName);
        tVHomeTeamScore = itemView.findViewById(R.id.tVHomeTeamScore);
        tVAwayTeamScore = itemView.findViewById(R.id.tVAwayTeamScore);
        tVHomeTeamCheerPercent = itemView.findViewById(R.id.tVHomeTeamCheerPercent);
        tVAwayTeamCheerPercent = itemView.findViewById(R.id.tVAwayTeamCheerPercent);
        tVHomeCheerCount = itemView.findViewById(R.id.tVHomeCheerCount);
        tVAwayCheerCount = itemView.findViewById(R.id.tVAwayCheerCount);
        tVMatchReplyPeopleCount = itemView.findViewById(R.id.tVMatchReplyPeopleCount);
        tVHomeTeamPenalty = itemView.findViewById(R.id.tVHomeTeamPenalty);
        tVAwayTeamPenalty = itemView.findViewById(R.id.tVAwayTeamPenalty);

        iVHomeTeamEmblem = itemView.findViewById(R.id.iVHomeTeamEmblem);
        iVAwayTeamEmblem = itemView.findViewById(R.id.iVAwayTeamEmblem);
        iVHomeTeamCheer = itemView.findViewById(R.id.iVHomeTeamCheer);
        iVAwayTeamCheer = itemView.findViewById(R.id.iVAwayTeamCheer);
        iVHomeTeamCheerPercent = itemView.findViewById(R.id.iVHomeTeamCheerPercent);
        iVAwayTeamCheerPercent = itemView.findViewById(R.id.iVAwayTeamCheerPercent);

        cLReplyEntire = itemView.findViewById(R.id.cLReplyEntire);
        vBottomMarginView = itemView.findViewById(R.id.vBottomMarginView);

        cLWholeView = itemView.findViewById(R.id.cLWholeView);

        constraintSet = new ConstraintSet();
    }

    /**
     * Only stores the value for later bindData and changeVoteUi calls. Calling it after bindData
     * does not repaint views that are already bound.
     */
    public void setThemeType(final int themeType) {

        this.themeType = themeType;

    }

    /**
     * Fills the row from post.getMatch(). local_timezoneID goes to the create-time and start-date
     * formatters. The listeners set here capture this match, so after a rebind any tap acts on the
     * newly bound match.
     */
    public void bindData(BoardPostReceived post, final String local_timezoneID) {

        BoardPostReceived.BoardMatch match = post.getMatch();
        // The row listener below turns clickability off on its first tap, so it is turned back on
        // here for each bind.
        itemView.setClickable(true);

        homeTeamCheerCount = match.getTe1_like_count();
        awayTeamCheerCount = match.getTe2_like_count();

        int home_score = 0;
        int away_score = 0;

        // The penalty markers are hidden before the shoot-out check, so a reused row never keeps a
        // marker from an earlier match.
        tVHomeTeamPenalty.setVisibility(View.GONE);
        tVAwayTeamPenalty.setVisibility(View.GONE);
        // The shown score adds the extra score to the base score. For example, team1_score 1 and
        // team1_score_extra 1 show 2.
        home_score = match.getTeam1_score() + match.getTeam1_score_extra();
        away_score = match.getTeam2_score() + match.getTeam2_score_extra();

        tVHomeCheerCount.setText(String.valueOf(homeTeamCheerCount));
        tVAwayCheerCount.setText(String.valueOf(awayTeamCheerCount));

        String status_type = match.getStatus_type();
        int status = match.getStatus();
        int sport = match.getSport();

        // Until each emblem loads, Glide shows the default icon for the sport and theme.
        Glide.with(mActivity)
                .load(match.getTeam1_emblem())
                .placeholder(GUIUtilFuncs.defaultTeamIconResId(match.getSport(), themeType))
                .into(iVHomeTeamEmblem);
        Glide.with(mActivity)
                .load(match.getTeam2_emblem())
                .placeholder(GUIUtilFuncs.defaultTeamIconResId(match.getSport(), themeType))
                .into(iVAwayTeamEmblem);

        tVCreateTime.setText(DateUtilFuncs.getDateToPrintInFeeds(post.getCreate_time(), mActivity, local_timezoneID));

        tVHomeTeamName.setText(match.getTeam1_name());
        tVAwayTeamName.setText(match.getTeam2_name());
        tVLeagueName.setText(match.getLeague_name());

        // These neutral bar backgrounds are set again by changeVoteUi later in this method,
        // according to which side leads.
        iVHomeTeamCheerPercent.setBackground(GUIUtilFuncs.drawRoundedRect(mActivity, themeType, R.attr.textColorPrimary, iVHomeTeamCheerPercent));
        iVAwayTeamCheerPercent.setBackground(GUIUtilFuncs.drawRoundedRect(mActivity, themeType, R.attr.textColorPrimary, iVAwayTeamCheerPercent));

        // The reply block appears only for a positive reply count. With zero replies, the bottom
        // margin view takes its place.
        boolean showReplies = false;
        if (match.getReply_count() > 0) {
            showReplies = true;
        }

        if (!showReplies) {
            cLReplyEntire.setVisibility(View.GONE);
            vBottomMarginView.setVisibility(View.VISIBLE);
        } else {
            cLReplyEntire.setVisibility(View.VISIBLE);
            vBottomMarginView.setVisibility(View.GONE);
            // A count of exactly 1 uses format SS113, and any other positive count uses SS114.
            // Each is filled with the count as text.
            tVMatchReplyPeopleCount.setText(match.getReply_count() == 1 ? String.format(mActivity.getString(R.string.SS113), String.valueOf(match.getReply_count())) : String.format(mActivity.getString(R.string.SS114), String.valueOf(match.getReply_count())));
        }


        // Both scores are reset to the primary color before the higher one is recolored. A draw
        // such as 1 to 1 therefore leaves both in the primary color.
        tVHomeTeamScore.setTextColor(GUIUtilFuncs.getTextColorPrimary(mActivity, themeType));
        tVAwayTeamScore.setTextColor(GUIUtilFuncs.getTextColorPrimary(mActivity, themeType));

        tVAwayTeamScore.setText(String.valueOf(away_score));
        tVHomeTeamScore.setText(String.valueOf(home_score));

        if (home_score > away_score)
            tVHomeTeamScore.setTextColor(GUIUtilFuncs.getColorMain(mActivity, themeType));
        else if (home_score < away_score)
            tVAwayTeamScore.setTextColor(GUIUtilFuncs.getColorMain(mActivity, themeType));

        // The shoot-out marker applies only to football, and only when either shoot-out score is
        // nonzero. The home marker shows when the home shoot-out score is higher; otherwise the
        // away marker shows, including for a nonzero tie such as 3 to 3.
        if (sport == ConstantsData.FOOTBALL && (match.getTeam1_score_so() != 0 || match.getTeam2_score_so() != 0)) {
            if (match.getTeam1_score_so() > match.getTeam2_score_so())
                tVHomeTeamPenalty.setVisibility(View.VISIBLE);
            else
                tVAwayTeamPenalty.setVisibility(View.VISIBLE);
        }


        // Only the first branch that matches applies. status_type "finished" is tested before any
        // numeric status, so a finished match with status 5 still shows WO052. Several branches
        // replace both scores with "-" in the secondary color, overriding the values written
        // above.
        if (status_type.equals("finished")) {
            tVElapsedTime.setText(mActivity.getString(R.string.WO052));
            tVElapsedTime.setTextColor(GUIUtilFuncs.getTextColorSecondary(mActivity, themeType));
        } else if (status == 5) {
            tVElapsedTime.setText(mActivity.getString(R.string.WO260));
            tVElapsedTime.setTextColor(GUIUtilFuncs.getTextColorSecondary(mActivity, themeType));
            tVHomeTeamScore.setText("-");
            tVHomeTeamScore.setTextColor(GUIUtilFuncs.getTextColorSecondary(mActivity, themeType));
            tVAwayTeamScore.setText("-");
            tVAwayTeamScore.setTextColor(GUIUtilFuncs.getTextColorSecondary(mActivity, themeType));
        } else if (status == 12) {
            tVElapsedTime.setText(mActivity.getString(R.string.WO262));
            tVElapsedTime.setTextColor(GUIUtilFuncs.getTextColorSecondary(mActivity, themeType));
        } else if (status_type.equals("cancelled")) {
            tVElapsedTime.setText(mActivity.getString(R.string.WO261));
            tVElapsedTime.setTextColor(GUIUtilFuncs.getTextColorSecondary(mActivity, themeType));
            tVHomeTeamScore.setText("-");
            tVHomeTeamScore.setTextColor(GUIUtilFuncs.getTextColorSecondary(mActivity, themeType));
            tVAwayTeamScore.setText("-");
            tVAwayTeamScore.setTextColor(GUIUtilFuncs.getTextColorSecondary(mActivity, themeType));
        } else if (status_type.equals("interrupted") && status == 17) {
            tVElapsedTime.setText(mActivity.getString(R.string.WO260));
            tVElapsedTime.setTextColor(GUIUtilFuncs.getTextColorSecondary(mActivity, themeType));
            tVHomeTeamScore.setText("-");
            tVHomeTeamScore.setTextColor(GUIUtilFuncs.getTextColorSecondary(mActivity, themeType));
            tVAwayTeamScore.setText("-");
            tVAwayTeamScore.setTextColor(GUIUtilFuncs.getTextColorSecondary(mActivity, themeType));

        } else if (status_type.equals("notstarted") || (status == 45 && sport == ConstantsData.BASEBALL && match.getLeague() == 426)) {

            // Reached for "notstarted", or for the single combination of status 45, baseball and
            // league 426. The label is the start date parsed as UTC, formatted as month-day in
            // local_timezoneID, then a space, then hour-minute.
            tVElapsedTime.setTextColor(GUIUtilFuncs.getTextColorPrimary(mActivity, themeType));
            tVElapsedTime.setText(
                    DomainUtils.getLocal_MMdd_StringFromDate(DomainUtils.getDateFromUTCTimeString(match.getStartdate()), local_timezoneID)
                            + " " + DomainUtils.getLocal_HHmm_StringFromDate(DomainUtils.getDateFromUTCTimeString(match.getStartdate()))
            );
            tVHomeTeamScore.setText("-");
            tVHomeTeamScore.setTextColor(GUIUtilFuncs.getTextColorSecondary(mActivity, themeType));
            tVAwayTeamScore.setText("-");
            tVAwayTeamScore.setTextColor(GUIUtilFuncs.getTextColorSecondary(mActivity, themeType));

        } else {
            // Every remaining case uses the home color for the clock label, and the text is then
            // chosen by the checks below.
            tVElapsedTime.setTextColor(GUIUtilFuncs.getColorHome(mActivity, themeType));

            // Tested before the sport branches, so it applies to any sport: it needs
            // firsthalfended non-empty, secondhalfstarted null or empty, and status 10 or 33, all
            // together.
            if ((match.getFirsthalfended() != null && !match.getFirsthalfended().equals("")) && ((match.getSecondhalfstarted() == null || match.getSecondhalfstarted().equals(""))) && (match.getStatus() == 10 || match.getStatus() == 33))
                tVElapsedTime.setText(mActivity.getString(R.string.WO059));

            else if (sport == ConstantsData.FOOTBALL) {
                // A nonzero elapsed minute comes straight from the feed: elapsed 45 with
                // elapsed_plus 2 gives "45+2'", and elapsed 30 with plus 0 gives "30'". A zero
                // elapsed falls back to a time that Utils derives from the start, second-half and
                // extra-time fields.
                if (match.getElapsed() != 0) {

                    if (match.getElapsed_plus() == 0) {
                        tVElapsedTime.setText(String.valueOf(match.getElapsed() + "'"));
                    } else {
                        tVElapsedTime.setText(String.valueOf(match.getElapsed() + "+" + String.valueOf(match.getElapsed_plus()) + "'"));
                    }

                } else {
                    tVElapsedTime.setText(Utils.getMatchTimeFromPartiallyCoveredLeagues(match.getGamestarted(), match.getSecondhalfstarted(), match.getSecondhalfended(), match.getExstarted(), false));
                }

                // Runs after either label path and appends " EX" when exstarted is non-empty or
                // status is 11. For example, "95'" becomes "95' EX".
                if ((match.getExstarted() != null && !match.getExstarted().equals("")) || status == 11) {
                    tVElapsedTime.setText(String.valueOf(tVElapsedTime.getText() + " EX"));
                }
            } else if (sport == ConstantsData.BASKETBALL) {
                // Each listed status gives either a fixed label or a quarter prefix followed by
                // elapsedtime converted by DateUtilFuncs. 224 and 223 show fixed labels. Any
                // status not listed falls back to the minute form, for example elapsed 12 and plus
                // 0 give "12+0'".
                if (status == 10) {
                    tVElapsedTime.setText(mActivity.getString(R.string.WO059));

                } else if (status == 224) {
                    tVElapsedTime.setText("3Q 0' 00\"");
                } else if (status == 223) {
                    tVElapsedTime.setText("1Q 0' 00\"");
                } else if (status == 52) {
                    tVElapsedTime.setText(String.valueOf("1Q " + DateUtilFuncs.convertSecondsToMinSecondsInBasketball(match.getElapsedtime())));
                } else if (status == 81) {
                    tVElapsedTime.setText(String.valueOf("2Q " + DateUtilFuncs.convertSecondsToMinSecondsInBasketball(match.getElapsedtime())));

                } else if (status == 82) {
                    tVElapsedTime.setText(String.valueOf("3Q " + DateUtilFuncs.convertSecondsToMinSecondsInBasketball(match.getElapsedtime())));

                } else if (status == 83) {
                    tVElapsedTime.setText(String.valueOf("4Q " + DateUtilFuncs.convertSecondsToMinSecondsInBasketball(match.getElapsedtime())));
                } else if (status == 80) {
                    tVElapsedTime.setText(String.valueOf("OT " + DateUtilFuncs.convertSecondsToMinSecondsInBasketball(match.getElapsedtime())));
                } else
                    tVElapsedTime.setText(String.valueOf(String.valueOf(match.getElapsed()) + "+" + String.valueOf(match.getElapsed_plus()) + "'"));
            } else if (sport == ConstantsData.BASEBALL) {
                // statuses from 157 on come in groups of three per period; the remainder picks the label
                status -= 157;
                // Worked examples: status 163 becomes 6, so remainder is 0 and num is 2, and WO227
                // is filled with "2". Status 161 becomes 4, so remainder is 1 and num is 1, and
                // WO228 gets "1". Once num reaches 10 the label is "EX"; that is status 187 or
                // above for remainder 0, and 188 or above for remainder 1.
                int remainder = status % 3;

                if (remainder == 0) {
                    int num = status / 3;

                    // toUpperCase with no argument follows the device's default locale.
                    if (num < 10)
                        tVElapsedTime.setText(String.format(mActivity.getString(R.string.WO227), String.valueOf(num)).toUpperCase());
                    else
                        tVElapsedTime.setText("EX");

                } else if (remainder == 1) {
                    int num = status / 3;

                    if (num < 10)
                        tVElapsedTime.setText(String.format(mActivity.getString(R.string.WO228), String.valueOf(num)).toUpperCase());
                    else
                        tVElapsedTime.setText("EX");
                }
            }
        }

        // Draws the bar from the counts seeded above, so it must come after they are set.
        changeVoteUi();

        // getDrawable must return null or a TransitionDrawable, otherwise the cast throws. The
        // count is raised and the bar redrawn locally first; then the fragment receives a request
        // with item 1 for the home side.
        iVHomeTeamCheer.setOnClickListener(view -> {
                    TransitionDrawable transitionDrawable = (TransitionDrawable) iVHomeTeamCheer.getDrawable();
                    if (transitionDrawable != null) {
                        transitionDrawable.startTransition(500);
                        transitionDrawable.reverseTransition(500);
                    }

                    teamBoardFragment.pollUpload = true;
                    homeTeamCheerCount++;
                    tVHomeCheerCount.setText(String.valueOf(homeTeamCheerCount));

                    changeVoteUi();

                    ReqPollElements request = new ReqPollElements();
                    request.setType(Utils.getInfoTypeString(5));
                    request.setItem(1);
                    request.setParticipant(match.getId());
                    // The number is read from voteCount under key match id + 1, defaulting to 0,
                    // before putLikeOrDislike is called with that same key. For match id 500, the
                    // home key is 501 and the away key is 502.
                    request.setNumber(teamBoardFragment.voteCount.get(match.getId() + 1, 0));

                    teamBoardFragment.putLikeOrDislike(match.getId() + 1, request);
                    // The item view's tag must hold an Integer position, since it is cast and
                    // unboxed here. The position, type 5, the new count and side 1 go to
                    // updateLikeLocalData.
                    teamBoardFragment.updateLikeLocalData((Integer) itemView.getTag(), 5, homeTeamCheerCount, 1);

                }
        );

        // Same steps as the home handler, for the away side: item 2, key match id + 2, and side 2
        // in the local update.
        iVAwayTeamCheer.setOnClickListener(view -> {
                    TransitionDrawable transitionDrawable = (TransitionDrawable) iVAwayTeamCheer.getDrawable();
                    if (transitionDrawable != null) {
                        transitionDrawable.startTransition(500);
                        transitionDrawable.reverseTransition(500);
                    }

                    teamBoardFragment.pollUpload = true;
                    awayTeamCheerCount++;
                    tVAwayCheerCount.setText(String.valueOf(awayTeamCheerCount));

                    changeVoteUi();

                    ReqPollElements request = new ReqPollElements();
                    request.setType(Utils.getInfoTypeString(5));
                    request.setItem(2);
                    request.setParticipant(match.getId());
                    request.setNumber(teamBoardFragment.voteCount.get(match.getId() + 2, 0));

                    teamBoardFragment.putLikeOrDislike(match.getId() + 2, request);
                    teamBoardFragment.updateLikeLocalData((Integer) itemView.getTag(), 5, awayTeamCheerCount, 2);
                }
        );


        // A row tap acts only when the host is MainActivity. The row is then made unclickable, so
        // repeat taps are ignored until the next bindData turns it back on.
        itemView.setOnClickListener(view -> {

                    if (mActivity instanceof MainActivity) {
                        itemView.setClickable(false);
                        int readingPostPosition;

                        readingPostPosition = (Integer) itemView.getTag();

                        StartDetailedActivityEvent startDetailedActivityEvent;
                        // The event carries the match id, type 5, sport, 108, true, a packed
                        // string "team1,team2;status_type;league;startdate", the league category
                        // and the row position. For example, teams 7 and 9 start the string with
                        // "7,9;".
                        startDetailedActivityEvent = new StartDetailedActivityEvent(match.getId(), 5, match.getSport(),
                                108, true, match.getTeam1() + "," + match.getTeam2() + ";" + match.getStatus_type() + ";" + match.getLeague() + ";" + match.getStartdate(),
                                match.getLeagueCategory(), readingPostPosition);

                        // The fragment receives the event with DETAILEDACTIVITY_REQUESTCODE and a
                        // null second argument.
                        teamBoardFragment.uploadPollGoToActivity(startDetailedActivityEvent, null, Constants.DETAILEDACTIVITY_REQUESTCODE);
                    }
                }
        );

    }

    /**
     * Recomputes the percentages, bar weights and highlighted side from the current count fields.
     * It runs once per bind and again after each cheer tap.
     */
    private void changeVoteUi() {

        int totalCheerCount = homeTeamCheerCount + awayTeamCheerCount;

        // With no cheers at all both sides show 50%, and the zero total is never used as a
        // divisor.
        int homePercent = 50;
        int awayPercent = 50;

        if (totalCheerCount != 0) {
            // Each side is rounded on its own. For example, 1 and 7 cheers give 13% and 88%, and 3
            // and 1 give 75% and 25%.
            homePercent = Math.round((float) homeTeamCheerCount / (float) totalCheerCount * 100);
        }

        if (totalCheerCount != 0) {
            awayPercent = Math.round((float) awayTeamCheerCount / (float) totalCheerCount * 100);
        }

        tVHomeTeamCheerPercent.setText(String.valueOf(homePercent + "%"));
        tVAwayTeamCheerPercent.setText(String.valueOf(awayPercent + "%"));

        // The weights set the relative widths of the two bars, with a floor of 0.2; 95% and 5%
        // give weights 0.95 and 0.2. Cloning from cLWholeView first keeps its other constraints
        // when applyTo writes back.
        constraintSet.clone(cLWholeView);
        constraintSet.setHorizontalWeight(R.id.iVHomeTeamCheerPercent, homePercent / (float) 100 > 0.2f ? homePercent / (float) 100 : 0.2f);
        constraintSet.setHorizontalWeight(R.id.iVAwayTeamCheerPercent, awayPercent / (float) 100 > 0.2f ? awayPercent / (float) 100 : 0.2f);
        constraintSet.applyTo(cLWholeView);

        // 0 means home has more cheers, 1 means away has more, and 2 means the counts are equal,
        // including zero to zero.
        int winner = 0;

        if (homeTeamCheerCount > awayTeamCheerCount) {
            winner = 0;
        } else if (homeTeamCheerCount < awayTeamCheerCount) {
            winner = 1;
        } else {
            winner = 2;
        }

        // The leading side gets its win drawable and a red bar with white text. The other side
        // gets its plain drawable and a bar in the primary text color, with white text, or black
        // when themeType is THEME_DARK. Each drawable pair goes to
        // chooseDrawableFromAppropriateTheme together with themeType.
        switch (winner) {
            case 0:
                iVHomeTeamCheer.setBackground(UtilFuncs.getImageDrawableFromContext(mActivity, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{co.normetec.swips.R.drawable.ma10_vote_l, co.normetec.swips.R.drawable.ma00_cheer_win_left})));
                iVAwayTeamCheer.setBackground(UtilFuncs.getImageDrawableFromContext(mActivity, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{co.normetec.swips.R.drawable.ma10_vote_wh_r, co.normetec.swips.R.drawable.ma00_cheer_right})));

                iVHomeTeamCheerPercent.setBackground(GUIUtilFuncs.drawRoundedRect(mActivity, themeType, R.attr.red, iVHomeTeamCheerPercent));
                iVAwayTeamCheerPercent.setBackground(GUIUtilFuncs.drawRoundedRect(mActivity, themeType, R.attr.textColorPrimary, iVAwayTeamCheerPercent));

                tVHomeTeamCheerPercent.setTextColor(Color.WHITE);
                tVAwayTeamCheerPercent.setTextColor(themeType != ConstantsData.THEME_DARK ? Color.WHITE : Color.BLACK);

                break;
            case 1:
                iVHomeTeamCheer.setBackground(UtilFuncs.getImageDrawableFromContext(mActivity, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{co.normetec.swips.R.drawable.ma10_vote_wh_l, co.normetec.swips.R.drawable.ma00_cheer_left})));
                iVAwayTeamCheer.setBackground(UtilFuncs.getImageDrawableFromContext(mActivity, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{co.normetec.swips.R.drawable.ma10_vote_r, co.normetec.swips.R.drawable.ma00_cheer_win_right})));

                iVHomeTeamCheerPercent.setBackground(GUIUtilFuncs.drawRoundedRect(mActivity, themeType, R.attr.textColorPrimary, iVHomeTeamCheerPercent));
                iVAwayTeamCheerPercent.setBackground(GUIUtilFuncs.drawRoundedRect(mActivity, themeType, R.attr.red, iVAwayTeamCheerPercent));

                tVHomeTeamCheerPercent.setTextColor(themeType != ConstantsData.THEME_DARK ? Color.WHITE : Color.BLACK);
                tVAwayTeamCheerPercent.setTextColor(Color.WHITE);

                break;
            // Equal counts give both sides the plain drawables, primary-colored bars and
            // theme-dependent text color.
            case 2:
                iVHomeTeamCheer.setBackground(UtilFuncs.getImageDrawableFromContext(mActivity, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{co.normetec.swips.R.drawable.ma10_vote_wh_l, co.normetec.swips.R.drawable.ma00_cheer_left})));
                iVAwayTeamCheer.setBackground(UtilFuncs.getImageDrawableFromContext(mActivity, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{co.normetec.swips.R.drawable.ma10_vote_wh_r, co.normetec.swips.R.drawable.ma00_cheer_right})));

                iVHomeTeamCheerPercent.setBackground(GUIUtilFuncs.drawRoundedRect(mActivity, themeType, R.attr.textColorPrimary, iVHomeTeamCheerPercent));
                iVAwayTeamCheerPercent.setBackground(GUIUtilFuncs.drawRoundedRect(mActivity, themeType, R.attr.textColorPrimary, iVAwayTeamCheerPercent));

                tVHomeTeamCheerPercent.setTextColor(themeType != ConstantsData.THEME_DARK ? Color.WHITE : Color.BLACK);
                tVAwayTeamCheerPercent.setTextColor(themeType != ConstantsData.THEME_DARK ? Color.WHITE : Color.BLACK);

                break;
            default:
                iVHomeTeamCheer.setBackground(UtilFuncs.getImageDrawableFromContext(mActivity, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{co.normetec.swips.R.drawable.ma10_vote_wh_l, co.normetec.swips.R.drawable.ma00_cheer_left})));
                iVAwayTeamCheer.setBackground(UtilFuncs.getImageDrawableFromContext(mActivity, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{co.normetec.swips.R.drawable.ma10_vote_wh_r, co.normetec.swips.R.drawable.ma00_cheer_right})));

                iVHomeTeamCheerPercent.setBackground(GUIUtilFuncs.drawRoundedRect(mActivity, themeType, R.attr.textColorPrimary, iVHomeTeamCheerPercent));
                iVAwayTeamCheerPercent.setBackground(GUIUtilFuncs.drawRoundedRect(mActivity, themeType, R.attr.textColorPrimary, iVAwayTeamCheerPercent));

                tVHomeTeamCheerPercent.setTextColor(themeType != ConstantsData.THEME_DARK ? Color.WHITE : Color.BLACK);
                tVAwayTeamCheerPercent.setTextColor(themeType != ConstantsData.THEME_DARK ? Color.WHITE : Color.BLACK);

                break;

        }
    }

}
