/*
 * Shows one single-line language row with a check mark and a bottom line, and offers two bind
 * paths with different tap rules. bindData picks the tap event from the row's position and state.
 * bindThemedata also applies theme drawables and colours, and posts one fixed event for any
 * unchosen row. Both read themeType, so setThemeType must be called first, and the context passed
 * in must be the AndroidApplication.
 */
package co.normetec.swips.setting.changePreference.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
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

public class ChangeLangPreferenceViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.typeB1SettingBasicSettingCheckImage)
    ImageView typeB1SettingBasicSettingCheckImage;
    @BindView(R.id.typeB1SettingBasicText)
    TextView typeB1SettingBasicText;
    @BindView(R.id.typeB1SettingBasicLayout)
    RelativeLayout typeB1SettingBasicLayout;
    @BindView(R.id.bottomLineLight)
    ImageView bottomLineLight;

    /**
     * Stays 0 until setThemeType is called; every colour and drawable lookup in both bind methods
     * reads it.
     */
    int themeType;

    public ChangeLangPreferenceViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }


    public void setThemeType(int themeType) {
        this.themeType = themeType;
    }

    public void setTypeface(Typeface tf) {
        typeB1SettingBasicText.setTypeface(tf);
    }
    /**
     * Does not touch the check drawable or the line colour. A holder bound only here keeps its
     * layout defaults, or the values from an earlier bindThemedata.
     */
    public void bindData(final Context context, String text, final int position, final boolean isFirst, boolean flag, final boolean isLast) {

        typeB1SettingBasicText.setText(text);
        if(flag) {
            //text color and check
            typeB1SettingBasicText.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
            typeB1SettingBasicSettingCheckImage.setVisibility(View.VISIBLE);
        }else{
            //text color
            typeB1SettingBasicText.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
            typeB1SettingBasicSettingCheckImage.setVisibility(View.INVISIBLE);
        }

        //onclick
        if(!isFirst && !flag){
            //case of clickable text
            typeB1SettingBasicLayout.setOnClickListener(new View.OnClickListener() {
                // Reached for rows other than the first that are not chosen; tapping one posts
                // event type 1.
                @Override
                public void onClick(View view) {
                    ((AndroidApplication) context).getBus().post(new UpdateUserPreferenceEvent(1, position, 0, 0, 0, 0));
                }
            });
        }else if(isFirst && !isLast){
            // Reached when isFirst is true and isLast is false, whatever flag is. For example,
            // position 0 with flag true shows the check yet still posts event type 2 when tapped.
            typeB1SettingBasicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((AndroidApplication) context).getBus().post(new UpdateUserPreferenceEvent(2, position, 0, 0, 0, 0));
                }
            });
        }else{
            // These rows get no listener: the first row when it is also the last, and any
            // non-first row that is chosen.
            typeB1SettingBasicLayout.setOnClickListener(null);
        }
    }

    public void bindThemedata(final Context context, String text, final int position, final boolean isFirst, boolean flag, final boolean isLast) {

        // Rebuilds the themed check image and the line colour on every bind, so a reused holder
        // matches the current themeType.
        typeB1SettingBasicSettingCheckImage.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.se01_1_language_check, R.drawable.wh_se01_1_language_check})));
        bottomLineLight.setBackgroundColor(GUIUtilFuncs.getColorBaseLine(context, themeType));


        typeB1SettingBasicText.setText(text);
        if(flag) {
            //text color and check
            typeB1SettingBasicText.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
            // Clearing the listener stops a reused holder from keeping a tap handler from an
            // unchosen row.
            typeB1SettingBasicLayout.setOnClickListener(null);
            typeB1SettingBasicSettingCheckImage.setVisibility(View.VISIBLE);
        }else{
            //text color
            typeB1SettingBasicText.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
            // Here the event type is fixed at 5, regardless of isFirst and isLast.
            typeB1SettingBasicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((AndroidApplication) context).getBus().post(new UpdateUserPreferenceEvent(5, position, 0, 0, 0, 0));
                }
            });
            // INVISIBLE rather than GONE keeps the text from shifting when the check hides.
            typeB1SettingBasicSettingCheckImage.setVisibility(View.INVISIBLE);
        }

    }
}
