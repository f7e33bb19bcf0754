/*
 * Shows one data-level preference row with two text lines, a check mark and a bottom line; flag
 * marks the chosen row. Unlike the alarm row, the theme arrives as a bindData argument, and each
 * bind also resets the check drawable and line colour for that theme. A chosen row uses primary
 * colours, shows the check and ignores taps. Other rows use secondary colours and, when tapped,
 * post an UpdateUserPreferenceEvent with their view type and position on the application's bus.
 */
package co.normetec.swips.setting.changePreference.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.adapters.UpdateUserPreferenceEvent;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

public class ChangeDataLevelPreferenceViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.typeASettingBasicBottomText)
    TextView typeASettingBasicBottomText;
    @BindView(R.id.typeASettingBasicSettingCheckImage)
    ImageView typeASettingBasicSettingCheckImage;
    @BindView(R.id.typeASettingBasicLayout)
    RelativeLayout typeASettingBasicLayout;
    @BindView(R.id.typeASettingBasicTextLayout)
    LinearLayout typeASettingBasicTextLayout;
    @BindView(R.id.typeASettingBasicTopText)
    TextView typeASettingBasicTopText;

    @BindView(R.id.bottomLineLight)
    ImageView bottomLineLight;

    public ChangeDataLevelPreferenceViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    //Typeface
    public void setTypeface(Typeface tf1, Typeface tf2) {
        typeASettingBasicTopText.setTypeface(tf1);
        typeASettingBasicBottomText.setTypeface(tf2);
    }
    /**
     * setTypeface only sets fonts; all theme-dependent state is applied here, so a recycled holder
     * takes on the current theme at every bind.
     */
    public void bindData(final Context context, String text1, String text2, final int position, final int viewType, boolean flag, int themeType) {

        // Passes both check drawables and themeType to chooseDrawableFromAppropriateTheme, which
        // returns the resource to load.
        typeASettingBasicSettingCheckImage.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.se01_1_language_check, R.drawable.wh_se01_1_language_check})));
        bottomLineLight.setBackgroundColor(GUIUtilFuncs.getColorBaseLine(context, themeType));

        typeASettingBasicTopText.setText(text1);
        typeASettingBasicBottomText.setText(text2);

        if(flag) {
            //text color and check
            typeASettingBasicTopText.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
            typeASettingBasicBottomText.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
            // A reused holder may still carry the listener from an earlier unchosen row, so the
            // listener is cleared here.
            typeASettingBasicLayout.setOnClickListener(null);
            typeASettingBasicSettingCheckImage.setVisibility(View.VISIBLE);
        }else{
            //text color
            typeASettingBasicTopText.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
            typeASettingBasicBottomText.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
            // The tap casts context to AndroidApplication, so the caller must pass the application
            // object.
            typeASettingBasicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((AndroidApplication) context).getBus().post(new UpdateUserPreferenceEvent(viewType, position, 0, 0, 0, 0));
                }
            });
            // INVISIBLE keeps the check's space, so both text lines stay aligned across rows.
            typeASettingBasicSettingCheckImage.setVisibility(View.INVISIBLE);
        }


    }
}
