/*
 * Shows a full-size image row. A tap asks RecyclerViewClickInterface to start something with no
 * activity class or bundle, only a request code chosen by the image type. setImageType stores the
 * type and installs the listener, so the row does not respond to taps until it has been called.
 */
package co.normetec.swips.setting.setting;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.R;
import co.normetec.swips.RecyclerViewClickInterface;
import co.normetec.swips.adapters.StartAnotherActivityEvent;

import com.crashlytics.android.Crashlytics;

public class SettingImageOnlyViewHolder extends RecyclerView.ViewHolder {
    ImageView wholeImageView;
    Context mContext;
    int mImageType;
    RecyclerViewClickInterface recyclerViewClickInterface;

    /**
     * A tap on type 0 sends request code 101, and a tap on type 1 sends 102.
     */
    public final static int IMAGE_TYPE_INSTA = 0;
    public final static int IMAGE_TYPE_FB = 1;

    public SettingImageOnlyViewHolder(View itemView_) {
        super(itemView_);

        // The view is found directly here, without field binding. The cast fails if the layout's
        // view with this id is not an ImageView.
        wholeImageView = (ImageView) itemView_.findViewById(R.id.wholeImageView);
    }

    public void setRecyclerViewClickInterface(RecyclerViewClickInterface recyclerViewClickInterface_) {
        recyclerViewClickInterface = recyclerViewClickInterface_;
    }

    public void setImageType(Context context_, int imageType_) {
        mImageType = imageType_;
        mContext = context_;

        wholeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The type is read when the row is tapped, not when the listener is set. Any
                    // value other than the two constants makes the tap do nothing.
                    if (mImageType == IMAGE_TYPE_INSTA) {
                        recyclerViewClickInterface.navigateToDetailedSettings(new StartAnotherActivityEvent(null, null, 101));
                    } else if (mImageType == IMAGE_TYPE_FB) {
                        recyclerViewClickInterface.navigateToDetailedSettings(new StartAnotherActivityEvent(null, null, 102));
                    }
                } catch (Exception e) {
                    // A tap made before the click interface is set ends up here and is logged
                    // instead of crashing.
                    Crashlytics.logException(e);
                }
            }
        });
    }
}
