/*
 * Shows a two-line settings row, a label above the current choice next to an icon, and on tap asks
 * RecyclerViewClickInterface to open a detail activity. The two bindData overloads differ in what
 * the tap sends and how a failure is reported: the short one sends only the activity class, and
 * the long one adds a bundle and a request code. If the click interface is unset, a tap throws
 * inside the listener, and the exception is caught there.
 */
package co.normetec.swips.setting.setting;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.swips.R;
import co.normetec.swips.RecyclerViewClickInterface;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

public class SettingCommonMenu2LinesViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.itemLayout)
    RelativeLayout itemLayout;

    @BindView(R.id.iconImage)
    ImageView iconImage;
    @BindView(R.id.menuName)
    TextView menuName;
    @BindView(R.id.menuChoices)
    TextView menuChoices;
    @BindView(R.id.moveToDetailedView)
    ImageView moveToDetailedView;
    @BindView(R.id.emptyLayout)
    LinearLayout emptyLayout;

    RecyclerViewClickInterface recyclerClickViewInterface;

    public SettingCommonMenu2LinesViewHolder(View view_) {
        super(view_);
        ButterKnife.bind(this, view_);
    }

    /**
     * Both lines use the same font.
     */
    public void setTypeface(Typeface typeface_) {
        menuName.setTypeface(typeface_);
        menuChoices.setTypeface(typeface_);
    }

    public void setRecyclerClickViewInterface(RecyclerViewClickInterface recyclerClickViewInterface_) {
        recyclerClickViewInterface = recyclerClickViewInterface_;
    }

    public void bindData(Context context_, int position_, String menuName_, String menuChioce_, int drawableResId_, Class activityClass, boolean lastOne) {
        menuName.setText(menuName_);
        menuChoices.setText(menuChioce_);

        // Unlike the single-line row, there is no negative-id case here: the id is always loaded
        // as a drawable.
        iconImage.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context_, drawableResId_));

        // Each bind replaces the previous listener, so a recycled holder opens the activity of its
        // current row.
        itemLayout.setOnClickListener(view -> {
            try {
                recyclerClickViewInterface.navigateToDetailedSettings(new StartAnotherActivityEvent(activityClass));
            } catch (Exception e) {
                // This overload only prints the stack trace, while the other overload reports the
                // exception to Crashlytics.
                e.printStackTrace();
            }
        });
        if (lastOne) emptyLayout.setVisibility(View.VISIBLE);
        else emptyLayout.setVisibility(View.GONE);
    }

    public void bindData(Context context_, int position_, String menuName_, String menuChioce_, int drawableResId_, Class activityClass, Bundle bundle, int requestCode, boolean lastOne) {
        menuName.setText(menuName_);
        menuChoices.setText(menuChioce_);

        iconImage.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context_, drawableResId_));

        itemLayout.setOnClickListener(view -> {
            try {
                // The lambda keeps a reference to the caller's bundle, not a copy made here, so
                // changes the caller makes after binding are seen on the next tap.
                recyclerClickViewInterface.navigateToDetailedSettings(new StartAnotherActivityEvent(activityClass, bundle, requestCode));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        });
        // Shown only under the last row, and hidden otherwise so that a recycled holder does not
        // keep it.
        if (lastOne) emptyLayout.setVisibility(View.VISIBLE);
        else emptyLayout.setVisibility(View.GONE);
    }
}
