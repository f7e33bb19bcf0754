/*
 * Fills a key player row with a statistic name and a left and right value, then highlights the
 * winning side through its bracket image and text color. setTypeface works out the theme's colors
 * and the four bracket drawable IDs once and stores them in fields. bindData depends on those
 * fields, so setTypeface must run first; until it does, all of them are 0. Any exception raised
 * while styling is reported to Crashlytics and is not rethrown.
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

public class MatchPreviewKeyPlayerDataViewHolder extends RecyclerView.ViewHolder {

    /**
     * Highlight color for the winning value, taken from the theme in setTypeface.
     */
    int colorMain;
    /**
     * Plain text color for a losing or tied value.
     */
    int colorPrimaryText;
    /**
     * Resource IDs of the left and right bracket images in their off and on states, already chosen
     * for the current theme.
     */
    int key_box_l_off_drawable_id, key_box_l_on_drawable_id, key_box_r_off_drawable_id, key_box_r_on_drawable_id;

    int themeType;

    public MatchPreviewKeyPlayerDataViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    @BindView(R.id.kpStatName)
    TextView kpStatName;

    @BindView(R.id.leftKPStatBracket)
    ImageView leftKPStatBracket;

    @BindView(R.id.rightKPStatBracket)
    ImageView rightKPStatBracket;

    @BindView(R.id.leftKPStat)
    TextView leftKPStat;

    @BindView(R.id.rightKPStat)
    TextView rightKPStat;

    public void setTypeface(Context context, Typeface dinBold, Typeface dinMedium, int themeType){
        kpStatName.setTypeface(dinBold);
        leftKPStat.setTypeface(dinMedium);
        rightKPStat.setTypeface(dinMedium);

        this.themeType = themeType;
        colorMain = GUIUtilFuncs.getColorMain(context, themeType);

        colorPrimaryText = GUIUtilFuncs.getTextColorPrimary(context, themeType);

        // Each call picks one of the two IDs, the default or the wh variant, according to
        // themeType.
        key_box_l_off_drawable_id = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.preview_key_box_l_off, R.drawable.wh_preview_key_box_l_off});
        key_box_l_on_drawable_id = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.preview_key_box_l_on, R.drawable.wh_preview_key_box_l_on});
        key_box_r_off_drawable_id = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.preview_key_box_r_off, R.drawable.wh_preview_key_box_r_off});
        key_box_r_on_drawable_id = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.preview_key_box_r_on, R.drawable.wh_preview_key_box_r_on});
    }

    public void bindData(Context context, KeyPlayerRvData data){
        kpStatName.setText(data.getStatName());
        leftKPStat.setText(data.getLeftName());
        rightKPStat.setText(data.getRightName());

        // The left bracket and text form one side and the right bracket and text the other; the
        // sign of the comparison decides which side is highlighted.
        fillBackgroundsForTextViews(context, leftKPStat, rightKPStat, leftKPStatBracket, rightKPStatBracket, data.getComparison());
    }


    /**
     * statText2BracketLeft actually receives the right bracket. A positive statComp highlights the
     * left side with the on bracket and colorMain text, a negative one highlights the right side,
     * and zero leaves both brackets off with primary-colored text; for example, statComp = 1 gives
     * key_box_l_on on the left and key_box_r_off on the right.
     */
    private void fillBackgroundsForTextViews(Context context, TextView statText1, TextView statText2, ImageView statText1BracketLeft, ImageView statText2BracketLeft, int statComp){
        try {
            if (statComp < 0) {
                statText1BracketLeft.setBackground(UtilFuncs.getImageDrawableFromContext(context, key_box_l_off_drawable_id));
                statText2BracketLeft.setBackground(UtilFuncs.getImageDrawableFromContext(context, key_box_r_on_drawable_id));
                statText1.setTextColor(colorPrimaryText);
                statText2.setTextColor(colorMain);

            } else if (statComp > 0) {
                statText1BracketLeft.setBackground(UtilFuncs.getImageDrawableFromContext(context, key_box_l_on_drawable_id));
                statText2BracketLeft.setBackground(UtilFuncs.getImageDrawableFromContext(context, key_box_r_off_drawable_id));
                statText1.setTextColor(colorMain);
                statText2.setTextColor(colorPrimaryText);

            } else {
                statText1BracketLeft.setBackground(UtilFuncs.getImageDrawableFromContext(context, key_box_l_off_drawable_id));
                statText2BracketLeft.setBackground(UtilFuncs.getImageDrawableFromContext(context, key_box_r_off_drawable_id));

                statText1.setTextColor(colorPrimaryText);
                statText2.setTextColor(colorPrimaryText);

            }
        }catch (Exception e){
            // If a failure happens partway through, the setters that already ran stay applied, the
            // rest are skipped, and the method returns normally.
            Crashlytics.logException(e);
        }
    }
}
