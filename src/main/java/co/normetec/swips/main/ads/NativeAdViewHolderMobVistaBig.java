/*
 * Shows a larger Mintegral native ad row made of a creative image, an icon, a title and a
 * call-to-action. The constructor stores nvNewItem, finds the views and sizes the whole ad box at
 * once. nvNewItem also decides which image view receives the creative: a rounded view for 0 and an
 * AppCompat view otherwise. setBindingCommonParams colours the divider for the theme. bindData
 * swaps the network's view registration from the old campaign to the new one before filling the
 * content.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.R;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MtgNativeHandler;

public class NativeAdViewHolderMobVistaBig extends RecyclerView.ViewHolder {
    Space marginTop_sp;
    RelativeLayout wholeAd_layout;
    ImageView adIcon;
    TextView adTitle;
    ImageView divider;
    TextView adGet;
    ConstraintLayout adBody;
    LinearLayout adLayout;
    ImageView adAd;
    ImageView adCoverImage;

    RoundedImageView adDrawable;
    AppCompatImageView iVAdDrawable;

    /**
     * Layout variant fixed at construction; bindData reads it again to pick the view that gets the
     * creative image.
     */
    int nvNewItem;

    public NativeAdViewHolderMobVistaBig(View view, int nvNewItem) {
        super(view);

        this.nvNewItem = nvNewItem;

        marginTop_sp = (Space) view.findViewById(R.id.marginTop_sp);
        wholeAd_layout = (RelativeLayout) view.findViewById(R.id.wholeAd_layout);
        adIcon = (ImageView) view.findViewById(R.id.adIcon);
        adTitle = (TextView) view.findViewById(R.id.adTitle);
        divider = (ImageView) view.findViewById(R.id.divider);
        adGet = (TextView) view.findViewById(R.id.adGet);
        adBody = (ConstraintLayout) view.findViewById(R.id.adBody);
        adLayout = (LinearLayout) view.findViewById(R.id.adLayout);
        adAd = (ImageView) view.findViewById(R.id.adAd);
        adCoverImage = (ImageView) view.findViewById(R.id.adCoverImage);

        DisplayMetrics displayMetrics = view.getContext().getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        float density = view.getContext().getResources().getDisplayMetrics().density;

        // The top spacer is 1/36 of the screen width, for example 30 pixels on a 1080-pixel
        // screen.
        int margin = widthPixels / 36;
        LinearLayout.LayoutParams sp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, margin);
        marginTop_sp.setLayoutParams(sp);
        int adHeight;
        // Only the image view for the chosen variant is looked up, and the other field stays null.
        // Variant 0 makes the box one third of the width with side margins (1080 gives 360).
        // Variant 1 uses a fixed 120 dp at full width, where density 3.0 also gives 360 pixels.
        if (nvNewItem == 0) {
            adDrawable = (RoundedImageView) view.findViewById(R.id.adDrawable);
            adHeight = widthPixels / 3;
            LinearLayout.LayoutParams adLayout_param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adHeight);
            adLayout_param.setMargins(margin, 0, margin, 0);
            wholeAd_layout.setLayoutParams(adLayout_param);
        } else if (nvNewItem == 1) {
            iVAdDrawable = (AppCompatImageView) view.findViewById(R.id.iVAdDrawable);
            adHeight = (int) (density * 120.0f);
            LinearLayout.LayoutParams adLayout_param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adHeight);
            wholeAd_layout.setLayoutParams(adLayout_param);
        }
    }

    /**
     * Only the title and the call-to-action text take a typeface, and both use exoMediumTypeface.
     */
    public void setTypeface(Typeface magnetoTypeface, Typeface exoMediumTypeface) {
        adTitle.setTypeface(exoMediumTypeface);
        adGet.setTypeface(exoMediumTypeface);
    }

    /**
     * themeType chooses between two color resources, and the chosen one is resolved to a color
     * value for the divider background.
     */
    public void setBindingCommonParams(int themeType) {
        divider.setBackgroundColor(UtilFuncs.getColorFromContext(itemView.getContext(), GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.color.cff283040, R.color.mobvista_ad_divider_001})));
    }

    /**
     * The cover is hidden first, for recycled rows, and the old campaign is unregistered from the
     * reused item view before anything else. Without a new campaign the cover is shown, and the
     * images and texts keep what an earlier bind set. Exceptions are reported to Crashlytics and
     * not rethrown.
     */
    public void bindData(Context context, Campaign oldCampaign, Campaign newCampaign, MtgNativeHandler nativeHandler) {
        try {
            adCoverImage.setVisibility(View.GONE);

            if (oldCampaign != null) {
                nativeHandler.unregisterView(itemView, oldCampaign);
            }

            if (newCampaign != null) {
                // Variant 0 loads into the rounded view, and every other value loads into
                // iVAdDrawable.
                if (nvNewItem == 0) {
                    UtilFuncs.loadAdImage(context, newCampaign.getImageUrl(), adDrawable, false, 0);
                } else {
                    UtilFuncs.loadAdImage(context, newCampaign.getImageUrl(), iVAdDrawable, false, 0);
                }
                nativeHandler.registerView(itemView, newCampaign);
                UtilFuncs.loadAdImage(context, newCampaign.getIconUrl(), adIcon, false, 0);
                adTitle.setText(newCampaign.getAppName());
                adGet.setText(newCampaign.getAdCall());
            } else {
                adCoverImage.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
