/*
 * Shows one Mintegral native campaign (icon, title, description and call-to-action) as a list row,
 * with every size derived from the screen width when the holder is built. The constructor finds
 * the child views and then calls drawWRTDeviceWidth, so the layout is fixed once per holder.
 * setCommonBindingParams caches a themed drawable that bindData later puts on the indicator image;
 * until it runs, that image is set to null. The placeholder overload of bindData either collapses
 * the row or delegates to the boolean overload. That overload moves the ad network's view
 * registration from the old campaign to the new one and fills the texts.
 */
package co.normetec.swips.main.ads;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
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

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MtgNativeHandler;

import timber.log.Timber;

public class NativeAdViewHolderMobVista extends RecyclerView.ViewHolder {
    Space marginTop_sp;
    LinearLayout ad_layout;

    ConstraintLayout adHeader_layout;
    TextView adHeaderAd_tv;
    TextView adHeaderGet_tv;
    ConstraintLayout adBody_layout;
    ImageView adBody_iv;
    TextView adBodyTitle_tv;
    TextView adBodyDesc_tv;
    ImageView adCover_iv;
    ImageView lastLeague_iv;


    /**
     * Themed dateline image set by setCommonBindingParams and reused on every later bind of this
     * holder; null until then.
     */
    Drawable lastLeagueImgDrawable;

    public NativeAdViewHolderMobVista(View view, int nvNewItem) {
        super(view);
        marginTop_sp = (Space) view.findViewById(R.id.marginTop_sp);
        ad_layout = (LinearLayout) view.findViewById(R.id.ad_layout);

        adHeader_layout = (ConstraintLayout) view.findViewById(R.id.adHeader_layout);
        adHeaderAd_tv = (TextView) view.findViewById(R.id.adHeaderAd_tv);
        adHeaderGet_tv = (TextView) view.findViewById(R.id.adHeaderGet_tv);
        adBody_layout = (ConstraintLayout) view.findViewById(R.id.adBody_layout);
        adBody_iv = (ImageView) view.findViewById(R.id.adBody_iv);
        adBodyTitle_tv = (TextView) view.findViewById(R.id.adBodyTitle_tv);
        adBodyDesc_tv = (TextView) view.findViewById(R.id.adBodyDesc_tv);
        adCover_iv = (ImageView) view.findViewById(R.id.adCover_iv);
        lastLeague_iv = (ImageView) view.findViewById(R.id.lastLeague_iv);

        drawWRTDeviceWidth(view, nvNewItem);
    }

    /**
     * Every size is a fraction of the screen width in pixels, and integer division truncates. On a
     * 1080-pixel screen the margin is 30 and the ad area is 300 (1080*5/18). The header is 90 and
     * the body 150, and the indicator is 45 wide by 120 high with a 75 left margin.
     */
    public void drawWRTDeviceWidth(View view, int nvNewItem) {
        DisplayMetrics displayMetrics = view.getContext().getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        float density = view.getContext().getResources().getDisplayMetrics().density;

        int margin = widthPixels / 36;
        LinearLayout.LayoutParams sp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, margin);
        marginTop_sp.setLayoutParams(sp);

        // With nvNewItem 0 the ad area keeps side margins, and with 1 it spans the full width. Any
        // other value leaves ad_layout and adCover_iv with their inflated params. One params
        // instance goes to both views, so the cover gets the same size and margins as the ad.
        if (nvNewItem == 0) {
            RelativeLayout.LayoutParams adLayout_param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, widthPixels * 5 / 18);
            adLayout_param.setMargins(margin, 0, margin, 0);
            ad_layout.setLayoutParams(adLayout_param);
            adCover_iv.setLayoutParams(adLayout_param);
        } else if (nvNewItem == 1) {
            RelativeLayout.LayoutParams adLayout_param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, widthPixels * 5 / 18);
            ad_layout.setLayoutParams(adLayout_param);
            adCover_iv.setLayoutParams(adLayout_param);
        }

        LinearLayout.LayoutParams adHeaderLayout_param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, widthPixels / 12);
        adHeaderLayout_param.setMargins(margin, 0, margin, 0);
        adHeader_layout.setLayoutParams(adHeaderLayout_param);

        LinearLayout.LayoutParams adBodyLayout_param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, widthPixels * 5 / 36);
        adBodyLayout_param.setMargins(margin, margin, margin, margin);
        adBody_layout.setLayoutParams(adBodyLayout_param);

        LinearLayout.LayoutParams sfl_matchNumber_param = new LinearLayout.LayoutParams(widthPixels / 24, widthPixels / 9);
        sfl_matchNumber_param.setMargins(widthPixels * 5 / 72, 0, 0, 0);
        lastLeague_iv.setLayoutParams(sfl_matchNumber_param);
    }

    /**
     * themeType selects one of the two dateline drawables, which is then resolved once and held in
     * lastLeagueImgDrawable.
     */
    public void setCommonBindingParams(int themeType) {
        lastLeagueImgDrawable = UtilFuncs.getImageDrawableFromContext(itemView.getContext(), GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.sc_dateline, R.drawable.wh_sc_dateline}));
    }

    /**
     * All four text views take exoMediumTypeface.
     */
    public void setTypeface(Typeface magnetoTypeface, Typeface exoMediumTypeface) {
        adBodyTitle_tv.setTypeface(exoMediumTypeface);
        adBodyDesc_tv.setTypeface(exoMediumTypeface);
        adHeaderAd_tv.setTypeface(exoMediumTypeface);
        adHeaderGet_tv.setTypeface(exoMediumTypeface);
    }

    /**
     * placeHolder must be non-null. A hidden placeholder sets the whole item to GONE and returns
     * without touching the campaign registration or the texts.
     */
    public void bindData(Context context, Campaign oldCampaign, Campaign newCampaign, MtgNativeHandler nativeHandler, NativeAdPlaceHolder placeHolder) {
        if (placeHolder.isHidden()) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
            bindData(context, oldCampaign, newCampaign, nativeHandler, placeHolder.isShowsLastLeagueMatchIndicator());
        }
    }

    /**
     * The cover is hidden first, so a recycled row that showed the cover earlier does not keep it.
     * nativeHandler must be non-null whenever either campaign is non-null. Any exception is logged
     * with Timber and swallowed, so a failure part way leaves the row partly bound.
     */
    public void bindData(Context context, Campaign oldCampaign, Campaign newCampaign, MtgNativeHandler nativeHandler, boolean showLastLeageMatchIndicator) {
        try {
            adCover_iv.setVisibility(View.GONE);

            // The item view is recycled, so the previous campaign is unregistered before the new
            // one is registered on the same view.
            if (oldCampaign != null) {
                nativeHandler.unregisterView(itemView, oldCampaign);
            }

            if (newCampaign != null) {
                nativeHandler.registerView(itemView, newCampaign);

                // The header label is fixed text. The icon goes through loadLeagueImage, and the
                // title, description and button text come from the campaign.
                adHeaderAd_tv.setText("AD");
                UtilFuncs.loadLeagueImage(context, newCampaign.getIconUrl(), 0, adBody_iv, false, 0);
                adBodyTitle_tv.setText(newCampaign.getAppName());
                adBodyDesc_tv.setText(newCampaign.getAppDesc());
                adHeaderGet_tv.setText(newCampaign.getAdCall());
            } else {
                // With no campaign the cover image is shown over the ad area, and the texts keep
                // whatever an earlier bind set.
                adCover_iv.setVisibility(View.VISIBLE);
            }

            // The indicator is shown with the cached themed drawable or removed from layout with
            // GONE.
            if (showLastLeageMatchIndicator) {
                lastLeague_iv.setVisibility(View.VISIBLE);
                lastLeague_iv.setImageDrawable(lastLeagueImgDrawable);
            } else {
                lastLeague_iv.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Timber.e(e);
        }
    }

}
