/*
 * Shows one alarm-preference row with two lines of text and a check mark; flag marks the row that
 * is currently chosen. A chosen row uses primary text colours, shows the check and ignores taps.
 * Any other row uses secondary colours and, when tapped, posts an UpdateUserPreferenceEvent with
 * its view type and position on the application's bus. setTypeface must run before bindData,
 * because it is the only place themeType is stored.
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

public class ChangeAlarmPreferenceViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.typeASettingAlarmBottomText)
    TextView typeASettingAlarmBottomText;
    @BindView(R.id.typeASettingAlarmSettingCheckImage)
    ImageView typeASettingAlarmSettingCheckImage;
    @BindView(R.id.typeASettingAlarmLayout)
    RelativeLayout typeASettingAlarmLayout;
    @BindView(R.id.typeASettingAlarmTextLayout)
    LinearLayout typeASettingAlarmTextLayout;
    @BindView(R.id.typeASettingAlarmTopText)
    TextView typeASettingAlarmTopText;

    /**
     * Stays 0 until setTypeface sets it; both colour lookups in bindData read it.
     */
    int themeType;

    public ChangeAlarmPreferenceViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    //Typeface
    public void setTypeface(Typeface tf1, Typeface tf2, int themeType) {
        typeASettingAlarmTopText.setTypeface(tf1);
        typeASettingAlarmBottomText.setTypeface(tf2);
        this.themeType = themeType;
    }
    public void bindData(final Context context, String text1, String text2, final int position, final int viewType, boolean flag) {


        typeASettingAlarmTopText.setText(text1);
        typeASettingAlarmBottomText.setText(text2);

        if(flag) {
            //text color and check
            typeASettingAlarmTopText.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
            typeASettingAlarmBottomText.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
            // Holders are reused across rows, so a row that becomes chosen must drop any listener
            // left from an earlier unchosen binding.
            typeASettingAlarmLayout.setOnClickListener(null);
            typeASettingAlarmSettingCheckImage.setVisibility(View.VISIBLE);
        }else{
            //text color
            typeASettingAlarmTopText.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
            typeASettingAlarmBottomText.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
            // The captured context is cast to AndroidApplication on each tap, so bindData must
            // receive the application object or the tap throws ClassCastException.
            typeASettingAlarmLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((AndroidApplication) context).getBus().post(new UpdateUserPreferenceEvent(viewType, position, 0, 0, 0, 0));
                }
            });
            // INVISIBLE, not GONE, keeps the check's space, so the text does not shift between
            // chosen and unchosen rows.
            typeASettingAlarmSettingCheckImage.setVisibility(View.INVISIBLE);
        }


    }
}
