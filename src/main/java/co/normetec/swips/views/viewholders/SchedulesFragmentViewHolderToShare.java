/*
 * Fills one shareable result card for a league's match with the league title and date, the two
 * team names and emblems, the scores and a status line. Callers first store the typefaces, emblem
 * size, language, country and theme through the setters. bindLeagueData then paints the card
 * background and passes the first match to bindMatchData. bindMatchData decides which team sits on
 * the left, colours the scores through fillBothTeamScoreInfo or the penalty-shootout span, and
 * builds the status text from status_type, the numeric status and the sport. Every colour lookup
 * reads the stored themeType, so it must be set before binding.
 */
package co.normetec.swips.views.viewholders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.swips.R;
import co.normetec.swips.utils.CustomTypefaceSpan;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import java.util.List;

public class SchedulesFragmentViewHolderToShare extends RecyclerView.ViewHolder {


    private static final long DAY = (long) 1000 * 60 * 60 * 24;

    TextView leftTeamName, rightTeamName;
    TextView leftTeamScore, rightTeamScore;
    TextView gameStatus;
    TextView leagueName;
    TextView matchDate;

    ImageView dividingLine;
    ImageView dividerLeft;
    ImageView dividerRight;

    ImageView leagueImage;
    ImageView leftTeamImage, rightTeamImage;

    LinearLayout leagueCardLayout;

    Typeface bold;
    Typeface medium;
    Typeface regular;
    /**
     * Both must be above zero for bindMatchData to write team names and emblems at all. With
     * either one at zero, those views keep whatever an earlier bind of this holder put there.
     */
    int emblemWidth, emblemHeight;
    int imageUsageLevel;
    boolean excludeImage;

    String appLang;
    String country;

    /**
     * Passed to every GUIUtilFuncs colour and icon lookup, so setThemeType must run before any
     * bind.
     */
    int themeType;

    public SchedulesFragmentViewHolderToShare(View itemView) {
        super(itemView);
        leagueName = itemView.findViewById(R.id.leagueName);
        leagueImage = itemView.findViewById(R.id.leagueImage);
        dividingLine = itemView.findViewById(R.id.dividingLine);
        dividerLeft = itemView.findViewById(R.id.dividerLeft);
        dividerRight = itemView.findViewById(R.id.dividerRight);

        leftTeamImage = itemView.findViewById(R.id.homeTeamImage);
        leftTeamName = itemView.findViewById(R.id.homeTeamName);
        rightTeamImage = itemView.findViewById(R.id.awayTeamImage);
        rightTeamName = itemView.findViewById(R.id.awayTeamName);
        leftTeamScore = itemView.findViewById(R.id.homeTeamScore);
        rightTeamScore = itemView.findViewById(R.id.awayTeamScore);
        gameStatus = itemView.findViewById(R.id.gameStatus);
        matchDate = itemView.findViewById(R.id.matchDate);

        leagueCardLayout = itemView.findViewById(R.id.leagueCardLayout);

        // These start as empty strings rather than null, so date formatting in bindLeagueData gets
        // a value even if setAppLangAndCountryShowDatesOptions was never called.
        appLang = "";
        country = "";
    }

    /**
     * Stores bold and regular as well as applying them now, because
     * spannableForPenaltyShootoutWinner later applies them per character. Call this before any
     * bind so those spans receive real faces.
     */
    public void setTypeface(Typeface bold, Typeface regular) {
        this.bold = bold;
        this.regular = regular;


        leagueName.setTypeface(regular);

        leftTeamName.setTypeface(regular);
        rightTeamName.setTypeface(regular);

        leftTeamScore.setTypeface(bold);
        rightTeamScore.setTypeface(bold);

        gameStatus.setTypeface(regular);
        matchDate.setTypeface(regular);
    }

    public void setEmblemWidthHeight(int width, int height) {
        emblemHeight = height;
        emblemWidth = width;
    }

    public void setAppLangAndCountryShowDatesOptions(String appLang, String country) {
        this.appLang = appLang;
        this.country = country;
    }

    public void setThemeType(int type) {
        themeType = type;
    }

    public void bindLeagueData(Context context, LeagueMatch leagueInfo, Bitmap leagueIv,
                               Bitmap teamIv1, Bitmap teamIv2, boolean solidBackground, float resultCardRound) {

        // A solid background is a flat theme colour. Otherwise a rounded drawable is used with
        // radius 5 × resultCardRound, so resultCardRound 2 gives a radius of 10.
        if (solidBackground) {
            leagueCardLayout.setBackgroundColor(GUIUtilFuncs.getColorFromAttr(context, themeType, R.attr.cardBackground));
        } else {

            Drawable dr = GUIUtilFuncs.drawRoundedRect(context, themeType, R.attr.cardBackground, 5 * resultCardRound);

            leagueCardLayout.setBackground(dr);
        }


        leagueName.setText(leagueInfo.getLeagueTitle());

        // Date
        List<Match> daysMatches = leagueInfo.getMatches();
        // These checks cover only a null list or a null first entry. The bindMatchData call below
        // reads index 0 again without any check, so getMatches must hold at least one match.
        if (daysMatches != null && daysMatches.get(0) != null && daysMatches.get(0).getStartdate() != null) {

            matchDate.setText(DateUtilFuncs.getLocal_mmdd_TimeStringFromUTCDateString(daysMatches.get(0).getStartdate(), appLang));
        }

        // We always add the first child of the match data
        bindMatchData(context, leagueInfo.getMatches().get(0), teamIv1, teamIv2, leagueIv);

    }

    public void bindMatchData(Context context, Match item, Bitmap teamIv1, Bitmap teamIv2, Bitmap leagueIv) {

        // When sports that has Left being away
        // swap home and away for sports 23 and 26
        if (emblemHeight > 0 && emblemWidth > 0) {
            // Basketball and baseball put the away name and teamIv2 on the left, and the home name
            // and teamIv1 on the right. Every other sport keeps home on the left.
            if (item.getSport() == ConstantsData.BASKETBALL || item.getSport() == ConstantsData.BASEBALL) {
                rightTeamName.setText(item.getHome_team_mid_name());
                leftTeamName.setText(item.getAway_team_mid_name());

                fillTeamEmblemWithBitmap(context, leftTeamImage, teamIv2, item.getSport());
                fillTeamEmblemWithBitmap(context, rightTeamImage, teamIv1, item.getSport());
            } else {
                leftTeamName.setText(item.getHome_team_mid_name());
                rightTeamName.setText(item.getAway_team_mid_name());

                fillTeamEmblemWithBitmap(context, leftTeamImage, teamIv1, item.getSport());
                fillTeamEmblemWithBitmap(context, rightTeamImage, teamIv2, item.getSport());
            }


            // A null bitmap here, as for the teams, falls back to the default icon for the sport
            // and theme.
            fillTeamEmblemWithBitmap(context, leagueImage, leagueIv, item.getSport());
        }

        int colorPri = GUIUtilFuncs.getTextColorSecondary(context, themeType);
        int colorSec = GUIUtilFuncs.getTextColorPrimary(context, themeType);
        int colorPositive = GUIUtilFuncs.getColorHome(context, themeType);

        // Any status other than not started
        if (!item.getStatus_type().equals("notstarted")) {
            // These scores are written first. A later cancelled or interrupted branch overwrites
            // them with dashes.
            int score1 = item.getTotal_team1_score();
            int score2 = item.getTotal_team2_score();

            if (item.getSport() == ConstantsData.FOOTBALL) {

                // The shootout styling applies only once gameended holds text. While it is null or
                // empty, the plain totals are shown.
                if (UtilFuncs.isPenaltyShootOut(item)) {
                    if (item.getGameended() == null || item.getGameended().equals("")) {

                        fillBothTeamScoreInfo(context, score1, score2);
                    } else {
                        // A tie in shootout goals falls to the else branch, which styles the right
                        // score as the winner. Example: shootout 4–3 with totals 1–1 gives a red
                        // "p 1" on the left and a plain 1 on the right.
                        if (item.getTeam1_score_so() > item.getTeam2_score_so()) {
                            Spannable span;
                            span = spannableForPenaltyShootoutWinner(score1, true);
                            leftTeamScore.setText(span);

                            fillScoreInfo(context, score2, false, colorSec);
                        } else {
                            Spannable span;
                            span = spannableForPenaltyShootoutWinner(score2, false);
                            rightTeamScore.setText(span);

                            // The losing left score takes colorSec, the same as a losing right
                            // score.
                            fillScoreInfo(context, score1, true, colorSec);
                        }
                    }
                } else {
                    fillBothTeamScoreInfo(context, score1, score2);
                }
            } else {
                // Every non-football sport passes the totals swapped, so total_team2 fills the
                // left column. Example: team1 80, team2 75 gives 75 on the left in the primary
                // colour and 80 on the right in the main colour.
                fillBothTeamScoreInfo(context, score2, score1);
            }


            // FIXME게임이 어떤 status인지 상관 없이 score 주기
            if (item.getStatus_type().equals("finished")) {
                // "finished" is tested before status 12, so a finished match never shows WO262.
                // Status types that match none of these branches leave gameStatus as an earlier
                // bind of this holder set it.
                gameStatus.setText(context.getString(R.string.WO052));
                gameStatus.setTextColor(colorPri);
            } else if (item.getStatus() == 12) {
                gameStatus.setText(context.getString(R.string.WO262));
                gameStatus.setTextColor(colorPri);
            } else if (item.getStatus_type().equals("inprogress")) {
                // 하프타임 일 경우
                gameStatus.setTextColor(colorPositive);
                // Halftime means the first half has ended and the second has not started. It is
                // tested before any sport-specific text, so it wins for every sport.
                if (item.getFirsthalfended() != null && !item.getFirsthalfended().equals("") && (item.getSecondhalfstarted() == null || item.getSecondhalfstarted().equals(""))) {
                    gameStatus.setText(context.getString(R.string.WO059));
                } else {
                    if (item.getSport() == ConstantsData.FOOTBALL) {
                        // Example: elapsed 45 with elapsed_plus 0 shows "45'", and with
                        // elapsed_plus 2 shows "45+2'".
                        if (item.getElapsed() == 0) { // No minute provided
                            String matchTime = Utils.getMatchTimeFromPartiallyCoveredLeagues(item, false);
                            gameStatus.setText(matchTime);
                        } else if (item.getElapsed_plus() == 0) { // Minute provided, but not the plus minute
                            gameStatus.setText(String.valueOf(item.getElapsed() + "'"));
                        } else { // Both minute and plus minute provided
                            gameStatus.setText(String.valueOf(item.getElapsed() + "+" + item.getElapsed_plus() + "'"));
                        }
                        // " EX" is appended after whichever minute text was chosen, for example
                        // "105' EX".
                        if (UtilFuncs.isExtraTimeFootball(item)) {
                            gameStatus.setText(String.valueOf(gameStatus.getText() + " EX"));
                        }
                    } else if (item.getSport() == ConstantsData.BASKETBALL) {
                        // The status code picks the quarter label, and elapsedtime seconds supply
                        // the clock. Codes not listed fall back to elapsed plus elapsed_plus, for
                        // example "12+0'".
                        if (item.getStatus() == 10) {
                            gameStatus.setText(context.getString(R.string.WO059));
                        } else if (item.getStatus() == 224) {
                            gameStatus.setText("3Q 0' 00\"");
                        } else if (item.getStatus() == 223) {
                            gameStatus.setText("1Q 0' 00\"");
                        } else if (item.getStatus() == 52) {
                            gameStatus.setText("1Q " + DateUtilFuncs.convertSecondsToMinSecondsInBasketball(item.getElapsedtime()));
                        } else if (item.getStatus() == 81) {
                            gameStatus.setText("2Q " + DateUtilFuncs.convertSecondsToMinSecondsInBasketball(item.getElapsedtime()));
                        } else if (item.getStatus() == 82) {
                            gameStatus.setText("3Q " + DateUtilFuncs.convertSecondsToMinSecondsInBasketball(item.getElapsedtime()));
                        } else if (item.getStatus() == 83) {
                            gameStatus.setText("4Q " + DateUtilFuncs.convertSecondsToMinSecondsInBasketball(item.getElapsedtime()));
                        } else if (item.getStatus() == 80) {
                            gameStatus.setText("OT " + DateUtilFuncs.convertSecondsToMinSecondsInBasketball(item.getElapsedtime()));
                        } else {
                            gameStatus.setText(String.valueOf(item.getElapsed() + "+" + item.getElapsed_plus() + "'"));
                        }
                    } else if (item.getSport() == ConstantsData.BASEBALL) {
                        // fillInfoWhenNotStarted sets dashes and status text, and the code below
                        // still runs. Status 45 gives status_int −112, and Java's −112 % 3 is −1,
                        // so neither branch overwrites that text.
                        if (item.getStatus() == 45 && item.getLeague() == 426) {
                            fillInfoWhenNotStarted(context, item);
                        }
                        String volleyBallState = "EX";
                        String stringForm = "";

                        // Set number is encoded in the status code starting at 157, three codes per set
                        int status_int = item.getStatus() - 157;
                        int setOfVolleyball = status_int / 3;
                        if (status_int % 3 == 0) {
                            if (setOfVolleyball < 10) {
                                stringForm = context.getResources().getString(R.string.WO227);
                                volleyBallState = String.format(stringForm, String.valueOf(setOfVolleyball));
                                volleyBallState = volleyBallState.toUpperCase();
                            }
                            gameStatus.setText(volleyBallState);
                        } else if (status_int % 3 == 1) {
                            if (setOfVolleyball < 10) {
                                stringForm = context.getResources().getString(R.string.WO228);
                                volleyBallState = String.format(stringForm, String.valueOf(setOfVolleyball));
                                volleyBallState = volleyBallState.toUpperCase();
                            }
                            gameStatus.setText(volleyBallState);
                        }
                    }
                }

            } else if (item.getStatus_type().equals("cancelled")
                    || item.getStatus_type().equals("interrupted")) {
                // This overrides the scores written above with dashes in the same colour as the
                // status text.
                leftTeamScore.setText("-");
                leftTeamScore.setTextColor(colorPri);
                rightTeamScore.setText("-");
                rightTeamScore.setTextColor(colorPri);
                gameStatus.setTextColor(colorPri);
                if (item.getStatus_type().equals("cancelled"))
                    gameStatus.setText(context.getString(R.string.WO261));
                else
                    gameStatus.setText(context.getString(R.string.WO260));
            }

        } else { // Not started

            fillInfoWhenNotStarted(context, item);

        }
    }

    /**
     * Public because bindMatchData calls it both for matches not yet started and for the baseball
     * status 45 case. Status 5 shows WO260, the same text as an interrupted match.
     */
    public void fillInfoWhenNotStarted(Context context, Match item) {
        leftTeamScore.setText("-");
        leftTeamScore.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
        rightTeamScore.setText("-");
        rightTeamScore.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
        if (item.getStatus() == 5) {
            gameStatus.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
            gameStatus.setText(context.getString(R.string.WO260));
        } else {
            gameStatus.setText(item.getStartdateLocal());
            gameStatus.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
        }
    }


    /**
     * The higher score gets the main colour and the other gets the primary text colour. A tie
     * colours both primary. Example: 2–1 makes only the left score main-coloured.
     */
    private void fillBothTeamScoreInfo(Context context, int score1, int score2) {

        // score color(left, right)
        int colorPositive = GUIUtilFuncs.getColorMain(context, themeType);
        int colorSec = GUIUtilFuncs.getTextColorPrimary(context, themeType);

        int leftScoreColor, rightScoreColor;

        if (score1 > score2) {
            leftScoreColor = colorPositive;
            rightScoreColor = colorSec;
        } else if (score1 < score2) {
            leftScoreColor = colorSec;
            rightScoreColor = colorPositive;
        } else {
            leftScoreColor = colorSec;
            rightScoreColor = colorSec;
        }

        fillScoreInfo(context, score1, true, leftScoreColor);
        fillScoreInfo(context, score2, false, rightScoreColor);
    }

    /**
     * isHome selects only the displayed column, left or right. bindMatchData may pass either
     * team's score here depending on the sport.
     */
    private void fillScoreInfo(Context context, int score, boolean isHome, int colorId) {
        if (isHome) {
            leftTeamScore.setText(String.valueOf(score));
            leftTeamScore.setTextColor(colorId);
        } else {

            rightTeamScore.setText(String.valueOf(score));
            rightTeamScore.setTextColor(colorId);
        }
    }

    /**
     * With no bitmap, the emblem falls back to a drawable chosen by sport and theme, so a missing
     * download still shows an icon.
     */
    private void fillTeamEmblemWithBitmap(Context context, ImageView imageView, Bitmap bitmap, int sport) {
        if (bitmap == null) {
            imageView.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.defaultTeamIconResId(sport, themeType)));
        } else {
            imageView.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
        }
    }

    /**
     * Builds a score text of length len + 2 with a small regular "p" marker and a larger bold
     * score. Example: a home win with score 3 gives "p 3", with 11sp regular on 0–2 and 16sp bold
     * on 2–3. An away win gives "3 p", with bold on 0–1 and regular on 1–3.
     */
    private Spannable spannableForPenaltyShootoutWinner(int score, boolean homeTeamWon) {
        String scoreStr = String.valueOf(score);
        Spannable scoreSpan;

        int color = Color.rgb(235, 85, 69);

        if (homeTeamWon) {

            scoreSpan = new SpannableString("p " + scoreStr);

            scoreSpan.setSpan(new CustomTypefaceSpan("sans-serif", regular), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            scoreSpan.setSpan(new AbsoluteSizeSpan(11, true), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            scoreSpan.setSpan(new CustomTypefaceSpan("sans-serif", bold), 2, scoreStr.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            scoreSpan.setSpan(new AbsoluteSizeSpan(16, true), 2, scoreStr.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // away team won
            scoreSpan = new SpannableString(scoreStr + " p");

            scoreSpan.setSpan(new CustomTypefaceSpan("sans-serif", bold), 0, scoreStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            scoreSpan.setSpan(new AbsoluteSizeSpan(16, true), 0, scoreStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            scoreSpan.setSpan(new CustomTypefaceSpan("sans-serif", regular), scoreStr.length(), scoreStr.length() + 1 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            scoreSpan.setSpan(new AbsoluteSizeSpan(11, true), scoreStr.length(), scoreStr.length() + 1 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // This span covers the whole string in the same fixed red for both sides.
        scoreSpan.setSpan(new ForegroundColorSpan(color), 0, scoreStr.length() + 1 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return scoreSpan;
    }
}
