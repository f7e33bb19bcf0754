/*
 * Row holder that compares two players on one statistic, showing each side's name, total and
 * average and marking the side that comes out ahead. setTypeface must run before bindData: besides
 * applying fonts, it resolves the theme's bracket drawable IDs and the two text colors into fields
 * that fillBackgroundsForTextViews reads. bindData copies TpStatRvData's strings into the views
 * and passes its comparison value on, which picks one of three bracket and color combinations.
 */
package co.normetec.swips.normetecContents;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.swips.R;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

public class MatchPreviewTopPlayerDataViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tpStatName)
    TextView tpStatName;

    @BindView(R.id.leftTPStatBracket)
    ImageView leftTPStatBracket;

    @BindView(R.id.rightTPStatBracket)
    ImageView rightTPStatBracket;

    @BindView(R.id.leftTPName)
    TextView leftTPName;

    @BindView(R.id.leftTPStatTotal)
    TextView leftTPStatTotal;

    @BindView(R.id.leftTPStatAvg)
    TextView leftTPStatAvg;

    @BindView(R.id.rightTPName)
    TextView rightTPName;

    @BindView(R.id.rightTPStatTotal)
    TextView rightTPStatTotal;

    @BindView(R.id.rightTPStatAvg)
    TextView rightTPStatAvg;

    /**
     * Drawable IDs for the left and right bracket in their off and on states, chosen per theme in
     * setTypeface; they are 0 until it runs.
     */
    int top_box_l_off_drawable_id;
    int top_box_l_on_drawable_id;
    int top_box_r_off_drawable_id;
    int top_box_r_on_drawable_id;

    /**
     * Color for the highlighted total (colorMain) and the plain total (colorPrimaryText), both
     * resolved in setTypeface and 0 before it runs.
     */
    int colorMain;
    int colorPrimaryText;

    public MatchPreviewTopPlayerDataViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The stat-name typeface is reused for both player names, while totals and averages each get
     * their own. Each drawable lookup passes the theme with a two-element array of candidate
     * resources, and the returned ID is kept for later binds.
     */
    public void setTypeface(Context context, Typeface tpStatNameTypeface, Typeface tpStatAvgTypeface, Typeface tpStatTotalTypeface, int theme) {
        tpStatName.setTypeface(tpStatNameTypeface);
        leftTPName.setTypeface(tpStatNameTypeface);
        leftTPStatTotal.setTypeface(tpStatTotalTypeface);
        leftTPStatAvg.setTypeface(tpStatAvgTypeface);
        rightTPName.setTypeface(tpStatNameTypeface);
        rightTPStatTotal.setTypeface(tpStatTotalTypeface);
        rightTPStatAvg.setTypeface(tpStatAvgTypeface);

        top_box_l_off_drawable_id = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(theme, new int[]{R.drawable.preview_top_box_l_off, R.drawable.wh_preview_top_box_l_off});
        top_box_l_on_drawable_id = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(theme, new int[]{R.drawable.preview_top_box_l_on, R.drawable.wh_preview_top_box_l_on});
        top_box_r_off_drawable_id = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(theme, new int[]{R.drawable.preview_top_box_r_off, R.drawable.wh_preview_top_box_r_off});
        top_box_r_on_drawable_id = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(theme, new int[]{R.drawable.preview_top_box_r_on, R.drawable.wh_preview_top_box_r_on});

        colorMain = GUIUtilFuncs.getColorMain(context, theme);
        colorPrimaryText = GUIUtilFuncs.getTextColorPrimary(context, theme);
    }

    /**
     * Only the totals and brackets change with the comparison; names and averages keep the colors
     * from the layout.
     */
    public void bindData(Context context, TpStatRvData tpStatRvData) {
        tpStatName.setText(tpStatRvData.getStatName());
        leftTPName.setText(tpStatRvData.getPlayer1Name());
        leftTPStatAvg.setText(tpStatRvData.getTeam1Avg());
        leftTPStatTotal.setText(tpStatRvData.getTeam1Total());
        rightTPName.setText(tpStatRvData.getPlayer2Name());
        rightTPStatAvg.setText(tpStatRvData.getTeam2Avg());
        rightTPStatTotal.setText(tpStatRvData.getTeam2Total());
        int comparison = tpStatRvData.getComparison();
        fillBackgroundsForTextViews(context, leftTPStatTotal, rightTPStatTotal, leftTPStatBracket, rightTPStatBracket, comparison);
    }

    // comparison < 0 highlights the right side, > 0 the left side, 0 neither
    private void fillBackgroundsForTextViews(Context context, TextView leftStatView, TextView rightStatView, ImageView leftBracketView, ImageView rightBracketView, int comparison) {

        try {
            // Example: comparison -2 turns the right bracket on and paints the right total in
            // colorMain, while the left total gets colorPrimaryText. Only the sign matters, not
            // the magnitude.
            if (comparison < 0) {
                leftBracketView.setBackground(UtilFuncs.getImageDrawableFromContext(context, top_box_l_off_drawable_id));
                rightBracketView.setBackground(UtilFuncs.getImageDrawableFromContext(context, top_box_r_on_drawable_id));
                leftStatView.setTextColor(colorPrimaryText);
                rightStatView.setTextColor(colorMain);
            } else if (comparison > 0) {
                leftBracketView.setBackground(UtilFuncs.getImageDrawableFromContext(context, top_box_l_on_drawable_id));
                rightBracketView.setBackground(UtilFuncs.getImageDrawableFromContext(context, top_box_r_off_drawable_id));
                leftStatView.setTextColor(colorMain);
                rightStatView.setTextColor(colorPrimaryText);
            } else {
                leftBracketView.setBackground(UtilFuncs.getImageDrawableFromContext(context, top_box_l_off_drawable_id));
                rightBracketView.setBackground(UtilFuncs.getImageDrawableFromContext(context, top_box_r_off_drawable_id));
                leftStatView.setTextColor(colorPrimaryText);
                rightStatView.setTextColor(colorPrimaryText);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
