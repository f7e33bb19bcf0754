/*
 * Shows one native ad as a RecyclerView row, sizing its parts from the screen width and filling
 * them from a com.facebook.ads NativeAd. The constructor finds the views and sizes them at once
 * with drawWRTDeviceWidth. setTypeface then styles the text for a given layout, and bindData fills
 * the row for each ad it is handed, showing a cover image when there is no ad. apiVersion and
 * apiLayoutType choose which sizing branch runs, and the LayoutParams classes they create must
 * match each view's parent in the inflated layout.
 */
package co.normetec.swips.main.ads;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.R;
import co.normetec.swips.utils.GUIUtilFuncs;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FbAdVhNative extends RecyclerView.ViewHolder {

    ConstraintLayout ad_layout;
    RelativeLayout adContent_layout;
    NativeAdLayout adContainer;
    View adAd_v;
    Space marginTop_sp;
    MediaView adMediaV;
    AdIconView adIcon_iconv;
    TextView adTitle_tv;
    TextView adDesc_tv;
    TextView adInstall_tv;
    ImageView adCover_iv;

    /**
     * Reused across bindData calls; the no-ad case overwrites it by cloning ad_layout each time,
     * so no constraints carry over between binds.
     */
    private ConstraintSet constraintSet;

    public FbAdVhNative(View itemView, int theme, int apiVersion, int apiLayoutType) {
        super(itemView);

        marginTop_sp = (Space) itemView.findViewById(R.id.marginTop_sp);
        adContent_layout = itemView.findViewById(R.id.adContent_layout);
        adContainer = itemView.findViewById(R.id.ad_container);

        ad_layout = itemView.findViewById(R.id.ad_layout);
        adMediaV = (MediaView) itemView.findViewById(R.id.ad_mediaV);
        adIcon_iconv = (AdIconView) itemView.findViewById(R.id.adIcon_iconv);

        adTitle_tv = itemView.findViewById(R.id.adTitle_tv);
        adDesc_tv = itemView.findViewById(R.id.adDesc_tv);
        adInstall_tv = itemView.findViewById(R.id.adInstall_tv);
        adCover_iv = itemView.findViewById(R.id.adCover_iv);
        adAd_v = itemView.findViewById(R.id.adAd_v);

        constraintSet = new ConstraintSet();

        // Sizes are fixed here; a later width change is not picked up unless drawWRTDeviceWidth is
        // called again.
        drawWRTDeviceWidth(itemView, theme, apiVersion, apiLayoutType);

    }

    public void drawWRTDeviceWidth(View rootView, int theme, int apiVersion, int apiLayoutType) {
        Context context = rootView.getContext();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Worked example for a 1080 px wide screen at density 3: height = 1080*119/180 = 714,
        // marginTop = 30, contentHeight = 360, radius = 6 px; integer division rounds each size
        // down to whole pixels.
        int height = width * 119 / 180;
        float scale = context.getResources().getDisplayMetrics().density;

        int marginTop = width / 36;
        int contentHeight = width / 3;

        float radius = 2 * scale;

        marginTop_sp.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, marginTop));

        // apiVersion 3 gives the whole ad container the 119/180 height, and apiVersion 1 decides
        // by apiLayoutType; any other version only sizes the top spacer and the install-button
        // background.
        if(apiVersion == 3) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            adContainer.setLayoutParams(lp);
        }

        else if(apiVersion == 1) {
            // Type 0 gives the content area a third of the width and insets the container by
            // marginTop on both sides; type 1 fixes the container at 120 dp, which is 360 px at
            // density 3.
            if(apiLayoutType == 0) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, contentHeight);
                adContent_layout.setLayoutParams(lp);

                RelativeLayout.LayoutParams adContainerLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                adContainerLp.setMargins(marginTop, 0, marginTop, 0);
                adContainer.setLayoutParams(adContainerLp);
            } else if(apiLayoutType == 1) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int)(120*scale));
                adContainer.setLayoutParams(lp);

            }

        }

        // The rounded install-button background takes its colour from the theme attribute and uses
        // the 2 dp radius.
        adInstall_tv.setBackground(GUIUtilFuncs.drawRoundedRect(context, theme, R.attr.cffffffff_ff000000, radius));
    }

    /**
     * apiLayout 1 sets only the title to the regular face, and 3 uses bold for the title and
     * regular for the description; any other value changes only the install button.
     */
    public void setTypeface(Typeface bold, Typeface regular, int apiLayout) {

        adInstall_tv.setTypeface(regular);

        if(apiLayout == 1) {
            adTitle_tv.setTypeface(regular);
        } else if(apiLayout == 3) {
            adTitle_tv.setTypeface(bold);
            adDesc_tv.setTypeface(regular);
        }

    }

    public void bindData(Context context, NativeAd nativeAd) {
        // Any exception while binding is logged through Timber and swallowed, so a failing ad
        // leaves the row partly bound instead of crashing the list.
        try {

                if(nativeAd == null ) {
                    // No ad: show the cover and pin it to the top of the layout
                    adCover_iv.setVisibility(View.VISIBLE);
                    adInstall_tv.setVisibility(View.GONE);
                    adAd_v.setVisibility(View.GONE);
                    // Cloning copies ad_layout's current constraints, so applying the set back
                    // changes only the cover's top anchor.
                    constraintSet.clone(ad_layout);

                    constraintSet.clear(R.id.adCover_iv, ConstraintSet.TOP);
                    constraintSet.connect(R.id.adCover_iv, ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID, ConstraintSet.TOP);

                    constraintSet.applyTo(ad_layout);

                }
            else {
                    adCover_iv.setVisibility(View.GONE);
                    adInstall_tv.setVisibility(View.VISIBLE);
                    adAd_v.setVisibility(View.VISIBLE);

                    // Drops the registration left by the ad previously bound to this recycled
                    // holder, before the new ad is registered below.
                    nativeAd.unregisterView();

                    // Add the AdOptionsView
                    LinearLayout adChoicesContainer = itemView.findViewById(R.id.ad_choices_container);

                    // The options view is rebuilt on every bind, and removeAllViews keeps only one
                    // in the container.
                    AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adContainer);
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adOptionsView, 0);

                    adTitle_tv.setText(nativeAd.getAdvertiserName());

                    // Setting the Text
                    if (adDesc_tv != null) {
                        adDesc_tv.setText(nativeAd.getAdBodyText());
                    }

                    // Replaces the VISIBLE set above: the button is hidden when the ad has no call
                    // to action.
                    adInstall_tv.setVisibility(GUIUtilFuncs.getVisibility(nativeAd.hasCallToAction()));
                    adInstall_tv.setText(nativeAd.getAdCallToAction());

                    // Clickable views registered together with the MediaView and AdIconView
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(adInstall_tv);

                    // Besides the media and icon views, the install button is the only view
                    // registered as clickable.
                    nativeAd.registerViewForInteraction(itemView, adMediaV, adIcon_iconv, clickableViews);

                }

        }catch(Exception e) {
            Timber.e(e);
        }
    }
}
