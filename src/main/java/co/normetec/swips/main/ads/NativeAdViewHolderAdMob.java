/*
 * Holds one ad row that uses a NativeExpressAdView and, in some layouts, a marker for the last
 * match of a league. ButterKnife fills the annotated fields when the holder is built. The
 * four-argument loadAd sets up the marker and row visibility from a NativeAdPlaceHolder, then
 * starts an ad load only when the placeholder is not hidden.
 */
package co.normetec.swips.main.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.domain.entities.timeVariant.matchCommon.NativeAdPlaceHolder;
import co.normetec.swips.R;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import javax.annotation.Nullable;

public class NativeAdViewHolderAdMob extends RecyclerView.ViewHolder {

    /**
     * A required binding, so building the holder fails if the layout lacks this id.
     */
    @BindView(R.id.nativeAdView) NativeExpressAdView nativeExpressAdView;

    @Nullable
    @BindView(R.id.separateLastLeagueMatchIndicator) ImageView lastLeagueMatchIndicator;

    /**
     * Only the two-argument constructor sets this; with the one-argument constructor it stays null
     * and loadAd skips every visibility change on it.
     */
    View adOnlyView;

    public NativeAdViewHolderAdMob(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public NativeAdViewHolderAdMob(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        adOnlyView = itemView.findViewById(context.getResources().getInteger(R.integer.views_drawn));
    }

    public void loadAd(Context context,
                       boolean reloadEnabled,
                       NativeAdPlaceHolder nativeAdPlaceHolder,
                       int theme
                       ) {

            // The indicator is checked because it is optional; its drawable is resolved from the
            // theme again on every call.
            if(lastLeagueMatchIndicator != null) {
                if (nativeAdPlaceHolder.isShowsLastLeagueMatchIndicator()) {
                    lastLeagueMatchIndicator.setVisibility(View.VISIBLE);
                    lastLeagueMatchIndicator.setImageDrawable(UtilFuncs.getImageDrawableFromContext(
                            context,
                            GUIUtilFuncs.chooseDrawableFromAppropriateTheme(theme,
                                                new int[]{R.drawable.sc_dateline, R.drawable.wh_sc_dateline})));
                } else {
                    lastLeagueMatchIndicator.setVisibility(View.GONE);
                }
            }

        // A hidden placeholder hides the view and sends no ad request; otherwise the view is shown
        // and a load starts.
        if(nativeAdPlaceHolder.isHidden()) {
                if(adOnlyView != null) {
                    adOnlyView.setVisibility(View.GONE);
                }
        } else {
                if(adOnlyView != null) {
                    adOnlyView.setVisibility(View.VISIBLE);
                }
                loadAd(context, reloadEnabled);
        }


    }

    /**
     * Each call builds a new default AdRequest and asks nativeExpressAdView to load it, so every
     * rebind of a recycled holder sends a fresh request.
     */
    public void loadAd(Context context,
                       boolean reloadEnabled
                       ) {

        AdRequest request;

        request = new AdRequest.Builder().build();
        nativeExpressAdView.loadAd(request);

    }

}
