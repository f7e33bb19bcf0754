/*
 * Shows one single-line settings row in one of two forms, chosen by the drawable id passed to
 * bindData. A zero or positive id shows the icon and the arrow in primary text color, and a tap
 * opens the given activity class. A negative id hides the icon and the arrow and uses secondary
 * text color; for -1 and -2 a tap sends a web address to the given activity class. setTypeface
 * must run before bindData, because it stores the theme type and app language that bindData reads.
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
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

public class SettingCommonMenu1LineViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.itemLayout)
    RelativeLayout itemLayout;

    @BindView(R.id.iconImage)
    ImageView iconImage;
    @BindView(R.id.menuName)
    TextView menuName;
    @BindView(R.id.moveToDetailedView)
    ImageView moveToDetailedView;
    @BindView(R.id.emptyLayout)
    LinearLayout emptyLayout;

    RecyclerViewClickInterface recyclerViewClickInterface;

    int themeType;
    String appLang;

    public SettingCommonMenu1LineViewHolder(View view_) {
        super(view_);
        ButterKnife.bind(this, view_);
    }

    /**
     * Besides the font, stores the theme type used for the text color and the language used to
     * build the terms-of-use address.
     */
    public void setTypeface(Typeface typeface_, int themeType_, String appLang_) {
        menuName.setTypeface(typeface_);

        themeType = themeType_;
        appLang = appLang_;
    }

    public void setRecyclerViewClickInterface(RecyclerViewClickInterface recyclerViewClickInterface_) {
        recyclerViewClickInterface = recyclerViewClickInterface_;
    }

    public void bindData(Context context_, int position_, String string_, int drawableResId_, Class activityClass, boolean lastOne) {
        menuName.setText(string_);

        // Every property changed in one branch is set again in the other, because a recycled
        // holder may still carry values from a row of the other form.
        if (drawableResId_ < 0) {
            iconImage.setVisibility(View.INVISIBLE);
            moveToDetailedView.setVisibility(View.INVISIBLE);
            menuName.setTextColor(GUIUtilFuncs.getTextColorSecondary(context_, themeType));

            //title
            //source
            //url
            Bundle bundle = new Bundle();
            bundle.putString("title", "");
            bundle.putString("source", "");

            // Only -1 and -2 get a click listener. -1 opens the terms of use for appLang and -2
            // opens the privacy page. Both send request code 992 with an empty title and source.
            // Values of -3 and below have any earlier listener cleared.
            if (drawableResId_ > -3) {
                if (drawableResId_ == -1)
                    bundle.putString("newsUrl", UtilFuncs.termsOfUseUrl(appLang));
                else if (drawableResId_ == -2)
                    bundle.putString("newsUrl", "https://app.example/pages/privacy/");

                itemLayout.setOnClickListener(view -> {
                    try {
                        recyclerViewClickInterface.navigateToDetailedSettings(new StartAnotherActivityEvent(activityClass, bundle, Constants.INAPPBROWSER_REQUESTCODE));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                });
            } else {
                itemLayout.setOnClickListener(null);
            }
        } else {
            iconImage.setVisibility(View.VISIBLE);
            iconImage.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context_, drawableResId_));
            moveToDetailedView.setVisibility(View.VISIBLE);
            menuName.setTextColor(GUIUtilFuncs.getTextColorPrimary(context_, themeType));

            // Only the activity class is sent here, with no bundle or request code.
            itemLayout.setOnClickListener(view -> {
                try {
                    recyclerViewClickInterface.navigateToDetailedSettings(new StartAnotherActivityEvent(activityClass));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            });
        }

        // Set both ways so that a recycled holder that was last before does not keep the spacer.
        if (lastOne) emptyLayout.setVisibility(View.VISIBLE);
        else emptyLayout.setVisibility(View.GONE);
    }
}
