/*
 * Shows a full-width Mintegral native ad with a header and a body holding the creative image.
 * drawWRTDeviceWidth runs from the constructor and stores the screen width, which bindData needs
 * later to resize the body. With a campaign the header and the ad marker are visible and the body
 * is 47/90 of the width. Without one, both are hidden and the body grows to 119/180 of the width
 * to show a cover image instead.
 */
package co.normetec.swips.main.ads;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.R;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MtgNativeHandler;

public class NativeAdViewHolderMobVistaFull extends RecyclerView.ViewHolder {
    Space marginTop_sp;
    ImageView adAd;
    ImageView adIcon;
    TextView adTitle;
    TextView adDescription;
    TextView adGet;
    RelativeLayout adHeader_layout;
    RelativeLayout adBody_layout;
    ImageView adCoverImage;
    ImageView adDrawable;

    /**
     * Screen width in pixels, written by drawWRTDeviceWidth; bindData reads it, so that method
     * must run first, as the constructor does.
     */
    int widthPixels;

    public NativeAdViewHolderMobVistaFull(View view) {
        super(view);

        marginTop_sp = (Space) view.findViewById(R.id.marginTop_sp);
        adAd = (ImageView) view.findViewById(R.id.adAd);
        adIcon = (ImageView) view.findViewById(R.id.adIcon);
        adTitle = (TextView) view.findViewById(R.id.adTitle);
        adDescription = (TextView) view.findViewById(R.id.adDescription);
        adGet = (TextView) view.findViewById(R.id.adGet);
        adHeader_layout = (RelativeLayout) view.findViewById(R.id.adHeader_layout);
        adBody_layout = (RelativeLayout) view.findViewById(R.id.adBody_layout);
        adCoverImage = (ImageView) view.findViewById(R.id.adCoverImage);
        adDrawable = (ImageView) view.findViewById(R.id.adDrawable);

        drawWRTDeviceWidth(view);
    }

    public void drawWRTDeviceWidth(View view) {
        DisplayMetrics displayMetrics = view.getContext().getResources().getDisplayMetrics();
        widthPixels = displayMetrics.widthPixels;

        int margin = widthPixels / 36;
        LinearLayout.LayoutParams sp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, margin);
        marginTop_sp.setLayoutParams(sp);

        // The header is 5/36 and the body 47/90 of the width, so on a 1080-pixel screen they are
        // 150 and 564 pixels.
        LinearLayout.LayoutParams adHeader_param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, widthPixels * 5 / 36);
        adHeader_layout.setLayoutParams(adHeader_param);

        LinearLayout.LayoutParams adBody_param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, widthPixels * 47 / 90);
        adBody_layout.setLayoutParams(adBody_param);
    }

    /**
     * The title and the call-to-action take magnetoTypeface, and the description takes
     * exoMediumTypeface.
     */
    public void setTypeface(Typeface magnetoTypeface, Typeface exoMediumTypeface) {
        adTitle.setTypeface(magnetoTypeface);
        adGet.setTypeface(magnetoTypeface);
        adDescription.setTypeface(exoMediumTypeface);
    }

    /**
     * The old campaign is unregistered from the reused item view before a new one is registered.
     * Both branches set the body height and the visibility of all three toggled views, so a
     * recycled row switches cleanly between the ad and the cover. Exceptions go to Crashlytics and
     * are swallowed.
     */
    public void bindData(Context context, Campaign oldCampaign, Campaign newCampaign, MtgNativeHandler nativeHandler) {
        try {
            if (oldCampaign != null) {
                nativeHandler.unregisterView(itemView, oldCampaign);
            }

            if (newCampaign != null) {
                adBody_layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, widthPixels * 47 / 90));
                adHeader_layout.setVisibility(View.VISIBLE);
                adCoverImage.setVisibility(View.GONE);
                adAd.setVisibility(View.VISIBLE);

                nativeHandler.registerView(itemView, newCampaign);

                UtilFuncs.loadAdImage(context, newCampaign.getImageUrl(), adDrawable, false, 0);
                UtilFuncs.loadAdImage(context, newCampaign.getIconUrl(), adIcon, false, 0);
                adTitle.setText(newCampaign.getAppName());
                adDescription.setText(newCampaign.getAppDesc());
                adGet.setText(newCampaign.getAdCall());
            } else {
                // 119/180 equals 5/36 plus 47/90, so the body takes over exactly the hidden
                // header's height. On 1080 pixels that is 714 = 150 + 564.
                adBody_layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, widthPixels * 119 / 180));
                adCoverImage.setVisibility(View.VISIBLE);
                adAd.setVisibility(View.GONE);
                adHeader_layout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
