/*
 * Shows one settings row with an icon, a label and an on/off switch image, and reports a tap on
 * the switch through RecyclerViewClickInterface with the row index and switch state. setThemeType
 * loads the two switch images and must run before bindData, which shows whichever one matches the
 * state; without it the switch image is set to null and nothing is shown. The current state lives
 * in originalCheck, which every bind overwrites.
 */
package co.normetec.swips.setting.setting;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.swips.R;
import co.normetec.swips.RecyclerViewClickInterface;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

public class SettingCommonMenu1LineSliderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iconImage)
    ImageView iconImage;
    @BindView(R.id.menuName)
    TextView menuName;
    @BindView(R.id.onOff)
    ImageView onOff;

    /**
     * State shown by the switch; the click handler changes it only below Oreo.
     */
    boolean originalCheck;

    RecyclerViewClickInterface recyclerClickViewInterface;

    Drawable onDrawable, offDrawable;

    public SettingCommonMenu1LineSliderViewHolder(View view_) {
        super(view_);
        ButterKnife.bind(this, view_);
    }

    public void setTypeface(Typeface typeface) {
        menuName.setTypeface(typeface);
    }

    /**
     * Loads the on and off images; bindData and the click handler only switch between these two
     * references.
     */
    public void setThemeType(Context context_, int themeType) {
        offDrawable = UtilFuncs.getImageDrawableFromContext(context_, R.drawable.and_switch_off);
        onDrawable = UtilFuncs.getImageDrawableFromContext(context_, R.drawable.and_switch_on);
    }

    public void setRecyclerClickViewInterface(RecyclerViewClickInterface recyclerClickViewInterface) {
        this.recyclerClickViewInterface = recyclerClickViewInterface;
    }

    public void bindData(Context context_, int position, String string, int iconResID, boolean originalCheck_) {
        menuName.setText(string);
        originalCheck = originalCheck_;

        iconImage.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context_, iconResID));

        if (originalCheck) onOff.setImageDrawable(onDrawable);
        else onOff.setImageDrawable(offDrawable);


        // Each bind replaces the previous listener, so a recycled holder reports the position of
        // the row it now shows.
        onOff.setOnClickListener(view -> {
            try {
                // Below Oreo the switch flips here and the bundle carries the new state: a switch
                // at false becomes true and OnOff is sent as true. On Oreo and up the image stays
                // as it is and the current state is sent unchanged, so any change is left to the
                // receiver.
                if (!UtilFuncs.isOreoOrUp()) {
                    originalCheck = !originalCheck;

                    if (originalCheck) onOff.setImageDrawable(onDrawable);
                    else onOff.setImageDrawable(offDrawable);
                }

                Bundle bundle = new Bundle();
                bundle.putInt("Index", position);
                bundle.putBoolean("OnOff", originalCheck);
                // No activity class is given and the request code is -1, so the Index and OnOff
                // keys are all the receiver gets.
                recyclerClickViewInterface.navigateToDetailedSettings(new StartAnotherActivityEvent(null, bundle, -1));
            } catch (Exception e) {
                // A failure such as an unset click interface is logged instead of crashing the
                // tap.
                Crashlytics.logException(e);
            }
        });
    }
}
