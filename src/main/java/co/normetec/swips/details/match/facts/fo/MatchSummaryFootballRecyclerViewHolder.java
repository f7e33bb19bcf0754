/*
 * Renders one row of a football match's event timeline in a RecyclerView, either as a neutral
 * status row or as a timed event row. The constructor binds the views through ButterKnife,
 * setTypeface applies fonts and stores the theme type, and then either bindNeutralData or bindData
 * fills the row. Each bind method shows its own container and hides the other, so a recycled
 * holder can switch between the two kinds of row. Event icons are resolved from theme attributes
 * using the stored themeType, so setTypeface should run before bindData.
 */
package co.normetec.swips.details.match.facts.fo;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.timeVariant.matchCommon.MatchContent;
import co.normetec.swips.R;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

/**
 * Holds both the neutral-status views and the event views of one inflated row; the fields are
 * package-private so the ButterKnife binding class can assign them directly.
 */
public class MatchSummaryFootballRecyclerViewHolder extends RecyclerView.ViewHolder{

    /**
     * Fonts cached by setTypeface: robotoBold goes to the status and minute labels, and regular
     * goes to the name and substitution labels.
     */
    Typeface robotoBold, regular;

    /**
     * Views of the neutral status row, made visible only by bindNeutralData.
     */
    @BindView(R.id.neutralStatus) TextView neutralStatus;
    @BindView(R.id.neutralStatusImage) ImageView neutralStatusImage;
    @BindView(R.id.neutralStatusBottomImage) ImageView neutralStatusBottomImage;
    @BindView(R.id.neutralStatusBottom) TextView neutralStatusBottom;
    @BindView(R.id.neutralStatusLayout) RelativeLayout neutralStatusLayout;

    @BindView(R.id.indicator) ImageView indicator;
    /**
     * Views of the timed event row, made visible only by bindData.
     */
    @BindView(R.id.minute) TextView minute;
    @BindView(R.id.iconImage) ImageView iconImage;
    @BindView(R.id.onlyText) TextView onlyText;
    @BindView(R.id.mainText) TextView mainText;
    @BindView(R.id.subText) TextView subText;
    @BindView(R.id.subIn) ImageView subIn;
    @BindView(R.id.subOut) ImageView subOut;
    @BindView(R.id.subInText) TextView subInText;
    @BindView(R.id.subOutText) TextView subOutText;
    @BindView(R.id.statusLayout) RelativeLayout statusLayout;

    /**
     * Theme selector passed to GUIUtilFuncs.getDrawableFromAttr; it stays 0, the int default,
     * until setTypeface runs.
     */
    int themeType;


    public MatchSummaryFootballRecyclerViewHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind fills every @BindView field from itemView, so a missing id or a wrong
        // view type fails here and not later while binding data.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Must run before bindData, because the event icons read themeType; it only sets fonts and
     * does not change visibility or text.
     */
    public void setTypeface(Typeface robotoBold, Typeface regular, int themeType){
        this.robotoBold = robotoBold;
        this.regular = regular;

        this.neutralStatus.setTypeface(this.robotoBold);
        this.neutralStatusBottom.setTypeface(this.robotoBold);
        this.minute.setTypeface(this.robotoBold);
        this.onlyText.setTypeface(this.regular);
        this.mainText.setTypeface(this.regular);
        this.subText.setTypeface(this.regular);
        this.subInText.setTypeface(this.regular);
        this.subOutText.setTypeface(this.regular);

        this.themeType = themeType;
    }

    /**
     * Shows the neutral layout and picks one of three looks by comparing info1_name with two
     * localized strings: SS025 puts the text in the top slot with its image, SS014 puts it in the
     * bottom slot with its image, and any other non-null name shows the bottom text alone.
     */
    public void bindNeutralData(Context context, MatchContent neutralData) {
        this.statusLayout.setVisibility(View.GONE);
        this.neutralStatusLayout.setVisibility(View.VISIBLE);

        // A null name would throw in equals, so it gets its own branch below that shows an empty
        // bottom label.
        if(neutralData.getInfo1_name() != null) {
            if (neutralData.getInfo1_name().equals(context.getString(R.string.SS025))) {
                this.neutralStatusBottom.setVisibility(View.GONE);
                this.neutralStatusBottomImage.setVisibility(View.GONE);

                this.neutralStatus.setVisibility(View.VISIBLE);
                this.neutralStatus.setText(neutralData.getInfo1_name());
                this.neutralStatusImage.setVisibility(View.VISIBLE);
            } else if (neutralData.getInfo1_name().equals(context.getString(R.string.SS014))){
                this.neutralStatusBottom.setVisibility(View.VISIBLE);
                this.neutralStatusBottom.setText(neutralData.getInfo1_name());
                this.neutralStatusBottomImage.setVisibility(View.VISIBLE);

                this.neutralStatus.setVisibility(View.GONE);
                this.neutralStatusImage.setVisibility(View.GONE);

            } else {
                this.neutralStatusBottom.setVisibility(View.VISIBLE);
                this.neutralStatusBottom.setText(neutralData.getInfo1_name());
                this.neutralStatusBottomImage.setVisibility(View.GONE);

                this.neutralStatus.setVisibility(View.GONE);
                this.neutralStatusImage.setVisibility(View.GONE);
            }

        } else{
            // The text is cleared explicitly because a recycled holder could otherwise still show
            // an earlier row's label.
            this.neutralStatusBottom.setVisibility(View.VISIBLE);
            this.neutralStatusBottom.setText("");
            this.neutralStatusBottomImage.setVisibility(View.GONE);

            this.neutralStatus.setVisibility(View.GONE);
            this.neutralStatusImage.setVisibility(View.GONE);

        }
    }

    /**
     * Shows the event layout, writes the minute, then sets the icon, texts and substitution views
     * according to data.getType().
     */
    public void bindData(Context context, MatchContent data) {

        // Set back to visible on every bind because the penalty shootout branch hides it and the
        // holder is reused; a time of 45 reads 45'.
        this.minute.setVisibility(View.VISIBLE);
        this.minute.setText(String.valueOf(data.getTime()) + "\'");


        this.statusLayout.setVisibility(View.VISIBLE);
        this.neutralStatusLayout.setVisibility(View.GONE);

        // Each branch sets the full visible state of the icon, text and substitution views; a type
        // that matches none of them leaves those views as the previous bind left them.
        if (data.getType() == ConstantsData.MATCH_CONTENT_FOOTBALL_SUB) { // substitutions
            // INVISIBLE, unlike GONE, still reserves each view's space in the layout.
            this.iconImage.setVisibility(View.INVISIBLE);
            this.onlyText.setVisibility(View.INVISIBLE);
            this.mainText.setVisibility(View.INVISIBLE);
            this.subText.setVisibility(View.INVISIBLE);

            this.subIn.setVisibility(View.VISIBLE);
            this.subOut.setVisibility(View.VISIBLE);
            // info1_name fills subInText and info2_name fills subOutText; a null becomes an empty
            // string through returnEmptyStringIfNull.
            this.subInText.setText(UtilFuncs.returnEmptyStringIfNull(data.getInfo1_name()));
            this.subInText.setVisibility(View.VISIBLE);
            this.subOutText.setText(UtilFuncs.returnEmptyStringIfNull(data.getInfo2_name()));
            this.subOutText.setVisibility(View.VISIBLE);

        } else if (data.getType() == ConstantsData.MATCH_CONTENT_FOOTBALL_REDCARD) { // red cards
            this.iconImage.setVisibility(View.VISIBLE);
            this.iconImage.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ma02_red));
            // CENTER draws the card drawable at its own size, while goal and penalty icons use
            // FIT_CENTER and are scaled to fit.
            this.iconImage.setScaleType(ImageView.ScaleType.CENTER);

            this.onlyText.setVisibility(View.VISIBLE);
            this.onlyText.setText(UtilFuncs.returnEmptyStringIfNull(data.getInfo1_name()));
            this.mainText.setVisibility(View.INVISIBLE);
            this.subText.setVisibility(View.INVISIBLE);

            this.subIn.setVisibility(View.INVISIBLE);
            this.subOut.setVisibility(View.INVISIBLE);
            this.subInText.setVisibility(View.INVISIBLE);
            this.subOutText.setVisibility(View.INVISIBLE);
        } else if (data.getType() == ConstantsData.MATCH_CONTENT_FOOTBALL_YELLOWCARD){ // yellow cards
            this.iconImage.setVisibility(View.VISIBLE);
            this.iconImage.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ma02_yellow));
            this.iconImage.setScaleType(ImageView.ScaleType.CENTER);
            this.onlyText.setVisibility(View.VISIBLE);
            this.onlyText.setText(UtilFuncs.returnEmptyStringIfNull(data.getInfo1_name()));
            this.mainText.setVisibility(View.INVISIBLE);
            this.subText.setVisibility(View.INVISIBLE);

            this.subIn.setVisibility(View.INVISIBLE);
            this.subOut.setVisibility(View.INVISIBLE);
            this.subInText.setVisibility(View.INVISIBLE);
            this.subOutText.setVisibility(View.INVISIBLE);
        } else if (data.getType() == ConstantsData.MATCH_CONTENT_FOOTBALL_DOUBLEYELLOWCARDS){ // second yellow cards
            this.iconImage.setVisibility(View.VISIBLE);
            this.iconImage.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ma02_second_yellow));
            this.iconImage.setScaleType(ImageView.ScaleType.CENTER);
            this.onlyText.setVisibility(View.VISIBLE);
            this.onlyText.setText(UtilFuncs.returnEmptyStringIfNull(data.getInfo1_name()));
            this.mainText.setVisibility(View.INVISIBLE);
            this.subText.setVisibility(View.INVISIBLE);

            this.subIn.setVisibility(View.INVISIBLE);
            this.subOut.setVisibility(View.INVISIBLE);
            this.subInText.setVisibility(View.INVISIBLE);
            this.subOutText.setVisibility(View.INVISIBLE);
        } else if (data.getType() == ConstantsData.MATCH_CONTENT_FOOTBALL_GOAL){ // goals
            this.iconImage.setVisibility(View.VISIBLE);
            if (data.getType() == ConstantsData.MATCH_CONTENT_FOOTBALL_PENALTYSHOOTOUT_MISS) {
                this.iconImage.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ma02_penalty_miss));
            } else {
                this.iconImage.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ma02_goal));
            }
            this.iconImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // An info2 of 0 selects the one-line form; any other value switches to the two-line
            // form, with the scorer in mainText and a WO173-labelled line naming info2_name in
            // subText.
            if (data.getInfo2() == 0) {
                this.onlyText.setVisibility(View.VISIBLE);
                // goalType 3 appends (OG) and goalType 2 appends (PK), so a null name with
                // goalType 3 renders as " (OG)".
                if (data.getGoalType() == 3){ // own goal
                    this.onlyText.setText(UtilFuncs.returnEmptyStringIfNull(data.getInfo1_name()) + " (OG)");
                } else if (data.getGoalType() == 2){ // penalty goal
                    this.onlyText.setText(UtilFuncs.returnEmptyStringIfNull(data.getInfo1_name()) + " (PK)");
                }else {
                    this.onlyText.setText(UtilFuncs.returnEmptyStringIfNull(data.getInfo1_name()));
                }
                this.mainText.setVisibility(View.INVISIBLE);
                this.subText.setVisibility(View.INVISIBLE);
            }else{
                this.onlyText.setVisibility(View.INVISIBLE);
                this.mainText.setText(UtilFuncs.returnEmptyStringIfNull(data.getInfo1_name()));
                this.mainText.setVisibility(View.VISIBLE);
                // For info1_name X and info2_name Y, mainText shows X and subText shows the WO173
                // string followed by " : Y".
                this.subText.setText(context.getResources().getString(R.string.WO173) + " : " + UtilFuncs.returnEmptyStringIfNull(data.getInfo2_name()));
                this.subText.setVisibility(View.VISIBLE);
            }
            // Substitution views are hidden whichever goal form was chosen above.
            this.subIn.setVisibility(View.INVISIBLE);
            this.subOut.setVisibility(View.INVISIBLE);
            this.subInText.setVisibility(View.INVISIBLE);
            this.subOutText.setVisibility(View.INVISIBLE);
        } else if (data.getType() == ConstantsData.MATCH_CONTENT_FOOTBALL_PENALTYSHOOTOUT_GOAL || data.getType() == ConstantsData.MATCH_CONTENT_FOOTBALL_PENALTYSHOOTOUT_MISS){ // penalties, 6 = missed
            this.minute.setVisibility(View.GONE);

            this.iconImage.setVisibility(View.VISIBLE);
            if (data.getType() == ConstantsData.MATCH_CONTENT_FOOTBALL_PENALTYSHOOTOUT_MISS) {
                this.iconImage.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ma02_penalty_miss));
            } else {
                this.iconImage.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ma02_penalty));
            }
            this.iconImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            this.onlyText.setVisibility(View.VISIBLE);
            this.onlyText.setText(UtilFuncs.returnEmptyStringIfNull(data.getInfo1_name()));
            this.mainText.setVisibility(View.INVISIBLE);
            this.subText.setVisibility(View.INVISIBLE);

            this.subIn.setVisibility(View.INVISIBLE);
            this.subOut.setVisibility(View.INVISIBLE);
            this.subInText.setVisibility(View.INVISIBLE);
            this.subOutText.setVisibility(View.INVISIBLE);
        }
    }
}
