/*
 * Shows one native banner ad as a RecyclerView row, optionally with a marker for the last match of
 * a league. The constructor finds the views and sizes them from the screen width, and
 * setCommonBindingParams loads the theme's dateline drawable for that marker. The placeholder form
 * of bindData decides whether the row is shown at all and passes on to the boolean form, which
 * fills the texts and registers the ad for clicks. setCommonBindingParams must run before binding,
 * or the league marker has no image.
 */
package co.normetec.swips.main.ads;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeVariant.matchCommon.NativeAdPlaceHolder;
import co.normetec.swips.R;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FbAdVhNativeBanner extends RecyclerView.ViewHolder {

    ConstraintLayout ad_layout;
    RelativeLayout adContent_layout;
    NativeAdLayout adContainer;
    ImageView lastLeague_iv;
    Space marginTop_sp;
    TextView adSponsored_tv;
    AdIconView adIcon_iconv;
    TextView adTitle_tv;
    TextView adDesc_tv;
    TextView adInstall_tv;
    ImageView adCover_iv;
    /**
     * Stays null until setCommonBindingParams runs; bindData puts it on lastLeague_iv as it is, so
     * an unset value leaves the marker blank.
     */
    Drawable lastLeagueImgDrawable;

    public FbAdVhNativeBanner(View itemView, int theme, int apiLayoutType) {
        super(itemView);

        marginTop_sp = (Space) itemView.findViewById(R.id.marginTop_sp);
        adContent_layout = itemView.findViewById(R.id.adContent_layout);
        adContainer = itemView.findViewById(R.id.ad_container);

        ad_layout = itemView.findViewById(R.id.ad_layout);
        adSponsored_tv = (TextView) itemView.findViewById(R.id.adSponsored_tv);
        adIcon_iconv = (AdIconView) itemView.findViewById(R.id.adIcon_iconv);

        adTitle_tv = itemView.findViewById(R.id.adTitle_tv);
        adDesc_tv = itemView.findViewById(R.id.adDesc_tv);
        adInstall_tv = itemView.findViewById(R.id.adInstall_tv);
        adCover_iv = itemView.findViewById(R.id.adCover_iv);
        lastLeague_iv = itemView.findViewById(R.id.lastLeague_iv);
        drawWRTDeviceWidth(itemView, theme, apiLayoutType);

    }

    public void drawWRTDeviceWidth(View rootView, int theme, int apiLayoutType) {
        Context context = rootView.getContext();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        float scale = context.getResources().getDisplayMetrics().density;

        int marginTop = width / 36;
        // Worked example for a 1080 px wide screen at density 3: marginTop 30, contentHeight
        // 1080*5/18 = 300, league marker 45 px wide by 120 px tall with a 75 px left margin,
        // radius 6 px.
        int contentHeight = width * 5 / 18;

        int dateLineLogoContainerHeight = width / 9;
        int dateLineLogoContainerWidth = width / 24;
        int dateLineLogoMargin = width * 5 / 72;

        float radius = 2 * scale;

        marginTop_sp.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, marginTop));

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, contentHeight);
        adContent_layout.setLayoutParams(lp);

        // The LinearLayout params assume lastLeague_iv sits directly inside a LinearLayout.
        LinearLayout.LayoutParams cdLeagueLogoParam  = new LinearLayout.LayoutParams(dateLineLogoContainerWidth, dateLineLogoContainerHeight);
        cdLeagueLogoParam.setMargins(dateLineLogoMargin, 0, 0, 0);
        lastLeague_iv.setLayoutParams(cdLeagueLogoParam);

        // Type 0 fills the content area and insets the container by marginTop on both sides; type
        // 1 fixes it at 100 dp, which is 300 px at density 3; other values keep the inflated
        // params.
        if(apiLayoutType == 0) {

            RelativeLayout.LayoutParams adContainerLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            adContainerLp.setMargins(marginTop, 0, marginTop, 0);
            adContainer.setLayoutParams(adContainerLp);

        } else if(apiLayoutType == 1) {

            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int)(100*scale));
            adContainer.setLayoutParams(lp1);

        }

        adInstall_tv.setBackground(GUIUtilFuncs.drawRoundedRect(context, theme, R.attr.cffffffff_ff000000, radius));

    }

    /**
     * Resolves the dateline drawable for the theme once, so each bind reuses it instead of loading
     * it again.
     */
    public void setCommonBindingParams(int theme) {
        lastLeagueImgDrawable = UtilFuncs.getImageDrawableFromContext(
                itemView.getContext(),
                GUIUtilFuncs.chooseDrawableFromAppropriateTheme( theme, new int[]{
                        R.drawable.sc_dateline,
                        R.drawable.wh_sc_dateline
                })
        );
    }

    /**
     * All four text views get the regular face.
     */
    public void setTypeface(Typeface bold, Typeface regular) {

        adTitle_tv.setTypeface(regular);
        adDesc_tv.setTypeface(regular);
        adSponsored_tv.setTypeface(regular);
        adInstall_tv.setTypeface(regular);

    }

    /**
     * The placeholder is read outside the try, so it must not be null; a hidden placeholder
     * collapses the whole row and skips binding.
     */
    public void bindData(Context context, NativeBannerAd nativeBannerAd, NativeAdPlaceHolder nativeAdPlaceHolder) {
        if(nativeAdPlaceHolder.isHidden()) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
            bindData(context, nativeBannerAd, nativeAdPlaceHolder.isShowsLastLeagueMatchIndicator());
        }
    }

    public void bindData(Context context, NativeBannerAd nativeBannerAd, boolean isLastMatchOfLeague) {
        try {
                // The cover is hidden first, so it shows only when the ad is null; in that case
                // the other views keep whatever they showed before.
                adCover_iv.setVisibility(View.GONE);
                if(nativeBannerAd == null ) {

                    adCover_iv.setVisibility(View.VISIBLE);

                }
            else {
                    // Drops the registration left by the ad previously bound to this recycled
                    // holder before the new ad is registered.
                    nativeBannerAd.unregisterView();

                    // Add the AdOptionsView
                    LinearLayout adChoicesContainer = (LinearLayout) itemView.findViewById(R.id.ad_choices_container);
                    // The options view is rebuilt on every bind, and removeAllViews keeps only one
                    // in the container.
                    AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, adContainer);
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adOptionsView, 0);

                    // Setting the Text
                    adSponsored_tv.setText(nativeBannerAd.getSponsoredTranslation());
                    adTitle_tv.setText(nativeBannerAd.getAdvertiserName());
                    adDesc_tv.setText(nativeBannerAd.getAdBodyText());

                    // The install button is hidden when the ad has no call to action.
                    adInstall_tv.setVisibility(GUIUtilFuncs.getVisibility(nativeBannerAd.hasCallToAction()));
                    adInstall_tv.setText(nativeBannerAd.getAdCallToAction());

                    // The marker shows the cached dateline drawable only on a league's last match
                    // and is removed from the layout otherwise.
                    if (isLastMatchOfLeague) {
                        lastLeague_iv.setVisibility(View.VISIBLE);
                        lastLeague_iv.setImageDrawable(lastLeagueImgDrawable);
                    } else {
                        lastLeague_iv.setVisibility(View.GONE);
                    }

                    // Clickable views registered together with the AdIconView
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(adInstall_tv);

                    // Registers the icon, plus the install button as the only clickable view.
                    nativeBannerAd.registerViewForInteraction(itemView, adIcon_iconv, clickableViews);

                }

        }catch(Exception e) {
            // Any binding error is logged through Timber and swallowed, so one bad ad cannot crash
            // the list.
            Timber.e(e);
        }
    }
}
