/*
 * Holds the views of a match header in package-private fields, and lets callers reach each view
 * through a getter to set scores, team names, status, date and preview or review texts. A binding
 * in the same package fills these fields by id. The constructor reads the text-only flag from XML
 * attributes, caches display density and screen width, and sets fixed original and collapsed text
 * heights; setSportType then picks the collapsed score width. Subclasses inflate the layout and
 * bind it, so until that happens every view getter returns null. unbind does nothing here and is
 * meant to be overridden to release the bindings.
 */
package co.normetec.swips.details.match.header;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import co.normetec.data.utils.ConstantsData;
import co.normetec.swips.R;

public abstract class MatchHeaderView extends ConstraintLayout {
    /**
     * Read once in the constructor from the first attribute of the MatchHeaderViewBehavior
     * styleable, defaulting to false when that attribute is absent or no attributes are given.
     */
    boolean isTextOnly;
    float density;
    int screenWidth, screenWidthInDp;
    String leftString, rightString, leftTeamNameString, rightTeamNameString;

    /**
     * The bound view fields are package-private rather than private because the binding class in
     * this package assigns them directly; they stay null until binding runs and become null again
     * after it is cleared.
     */
    @BindView(R.id.left) TextView left;
    @BindView(R.id.leftTeamImage) ImageView leftTeamImage;
    @BindView(R.id.leftTeamName) TextView leftTeamName;
    @BindView(R.id.leftTeamLayout) ConstraintLayout leftTeamLayout;

    @BindView(R.id.right) TextView right;
    @BindView(R.id.rightTeamImage) ImageView rightTeamImage;
    @BindView(R.id.rightTeamName) TextView rightTeamName;
    @BindView(R.id.rightTeamLayout) ConstraintLayout rightTeamLayout;

    @BindView(R.id.timeLayoutTopEmptySpace) LinearLayout timeLayoutTopEmptySpace;

    @BindView(R.id.greyCircleBackground) ImageView greyCircleBackground;
    @BindView(R.id.centerCircle) ProgressBar centerCircle;
    @BindView(R.id.gameStatus) TextView gameStatus;
    @BindView(R.id.bsTopOrBot) ImageView bsTopOrBot;

    @BindView(R.id.centerCircleRelatedLayout) RelativeLayout centerCircleRelatedLayout;
    @BindView(R.id.bsTimeTextView) TextView bsTimeTextView;

    @BindView(R.id.leftTeamScore) TextView leftTeamScore;
    @BindView(R.id.rightTeamScore) TextView rightTeamScore;

    @BindView(R.id.penaltyScoreView) TextView penaltyScoreView;
    @BindView(R.id.penaltyWinnerLeft) TextView penaltyWinnerLeft;
    @BindView(R.id.penaltyWinnerRight) TextView penaltyWinnerRight;
    @BindView(R.id.penaltyScoreViewLayout) RelativeLayout penaltyScoreViewLayout;

    @BindView(R.id.timeLayout) ConstraintLayout timeLayout;
    @BindView(R.id.date) TextView date;

    @BindView(R.id.scheduleItem) ConstraintLayout scheduleItem;

    @BindView(R.id.everythingExceptGameStatus) RelativeLayout everythingExceptGameStatus;
    @BindView(R.id.cLAggStatus) ConstraintLayout cLAggStatus;

    @BindView(R.id.gRReviewAndPreview) Group gRReviewAndPreview;

    @BindView(R.id.tVPreview1) AppCompatTextView tVPreview1;
    @BindView(R.id.tVReview1) AppCompatTextView tVReview1;
    @BindView(R.id.tVPreview2) AppCompatTextView tVPreview2;
    @BindView(R.id.tVReview2) AppCompatTextView tVReview2;

    int teamImageViewOriginalHeight;
    int teamImageViewCollapsedHeight;

    /**
     * Assigned only by setSportType, so it holds the Java default 0 until that method has been
     * called.
     */
    int teamScoreTextCollapsedWidthInDp;

    int teamTextViewOriginalHeight;
    int teamTextViewCollapsedHeight;

    int teamNameTextViewOriginalHeight;
    int teamNameTextViewCollapsedHeight;

    /**
     * attrs can be null, for example when the view is built from code; then no styled attributes
     * are read and isTextOnly falls back to false.
     */
    public MatchHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs, R.style.AppTheme_000_NoActionBar);

        if (attrs != null) {
            // The TypedArray is recycled right after the single read because it comes from a
            // shared pool and must be returned before the next obtainStyledAttributes call.
            TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.MatchHeaderViewBehavior);
            isTextOnly = t.getBoolean(0, false);
            t.recycle();
        } else {
            isTextOnly = false;
        }

        density = context.getResources().getDisplayMetrics().density;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Converting pixels to dp divides by density and truncates toward zero: 1080 px at density
        // 3.0 gives 360 dp, while 1080 px at density 2.75 gives 392.7, stored as 392.
        screenWidthInDp = (int)(screenWidth / density);

        // Fixed heights for the expanded and collapsed states of the score text and team-name
        // text; they are plain numbers and are not multiplied by density here.
        teamTextViewOriginalHeight = 30;
        teamTextViewCollapsedHeight = 14;

        teamNameTextViewOriginalHeight = 35;
        teamNameTextViewCollapsedHeight = 10;
    }

    /**
     * Empty in this class; a subclass that binds views overrides it to release those bindings.
     */
    public void unbind() {}

    /**
     * Only ConstantsData.BASKETBALL gets a collapsed score width of 30; any other value, including
     * an unknown sport code, gets 20.
     */
    public void setSportType(int sportType){
        if (sportType == ConstantsData.BASKETBALL){
            teamScoreTextCollapsedWidthInDp = 30;
        } else {
            teamScoreTextCollapsedWidthInDp = 20;
        }
    }

    /**
     * Each getter returns its field as is, so it yields null before binding and after unbind.
     */
    public TextView getLeftTextView() {
        return left;
    }

    public ImageView getLeftTeamImage() {
        return leftTeamImage;
    }

    public TextView getLeftTeamName() {
        return leftTeamName;
    }

    public ConstraintLayout getLeftTeamLayout(){
        return leftTeamLayout;
    }

    public TextView getRightTextView() {
        return right;
    }

    public ImageView getRightTeamImage() {
        return rightTeamImage;
    }

    public TextView getRightTeamName() {
        return rightTeamName;
    }

    public ConstraintLayout getRightTeamLayout(){
        return rightTeamLayout;
    }

    public LinearLayout getTimeLayoutTopEmptySpace() {
        return timeLayoutTopEmptySpace;
    }

    /**
     * Always returns null, unlike the other getters, so any caller that uses its result needs a
     * null check.
     */
    public LinearLayout getTimeLayoutBottomEmptySpace(){
        return null;
    }

    public ProgressBar getCenterCircle() {
        return centerCircle;
    }

    public TextView getGameStatus() {
        return gameStatus;
    }

    public ImageView getBsTopOrBot() {
        return bsTopOrBot;
    }

    public RelativeLayout getCenterCircleRelatedLayout() {
        return centerCircleRelatedLayout;
    }

    public TextView getBsTimeTextView() {
        return bsTimeTextView;
    }

    public TextView getLeftTeamScore() {
        return leftTeamScore;
    }

    public TextView getRightTeamScore() {
        return rightTeamScore;
    }

    public TextView getPenaltyScoreView() {
        return penaltyScoreView;
    }

    public TextView getPenaltyWinnerLeft() {
        return penaltyWinnerLeft;
    }

    public TextView getPenaltyWinnerRight() {
        return penaltyWinnerRight;
    }

    public RelativeLayout getPenaltyScoreViewLayout(){
        return penaltyScoreViewLayout;
    }

    public ConstraintLayout getTimeLayout(){
        return timeLayout;
    }

    public TextView getDate(){
        return date;
    }

    public ConstraintLayout getScheduleItem() {
        return scheduleItem;
    }

    public ConstraintLayout getcLAggStatus() {
        return cLAggStatus;
    }

    public Group getgRReviewAndPreview() {
        return gRReviewAndPreview;
    }

    public AppCompatTextView gettVPreview1() {
        return tVPreview1;
    }

    public AppCompatTextView gettVReview1() {
        return tVReview1;
    }

    public AppCompatTextView gettVPreview2() {
        return tVPreview2;
    }

    public AppCompatTextView gettVReview2() {
        return tVReview2;
    }
}
