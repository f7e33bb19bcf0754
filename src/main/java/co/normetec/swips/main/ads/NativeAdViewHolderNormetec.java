/*
 * Shows a directly served image ad from an AdInfo, with its height chosen by the screen it appears
 * on (fragmentType) and a layout variant (nvNewItem). The constructor sizes the row once.
 * setThemeType picks the themed fallback images and should run before bindData, because until then
 * those ids and themeType hold their default of 0. The placeholder overload of bindData updates
 * the indicator, then hides the image or delegates to the loader. The loader fetches the image,
 * animated or still, with a fallback, and attaches a click handler. That handler posts an event on
 * the application bus carrying the ad link.
 */
package co.normetec.swips.main.ads;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.AdInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.NativeAdPlaceHolder;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

public class NativeAdViewHolderNormetec extends RecyclerView.ViewHolder {
    /**
     * Screen kinds that act as switch keys both for the row height and for which fallback image is
     * used.
     */
    public static final int FRAGMENTTYPE_FEED_SCORE = 0;
    public static final int FRAGMENTTYPE_NEWS_VIDEO = 1;
    public static final int FRAGMENTTYPE_BOARD = 2;
    public static final int FRAGMENTTYPE_NEWS_VIDEO_NEW = 3;

    Space marginTop_sp;
    RelativeLayout adDrawable_layout;
    ImageView adDrawable_iv;
    ImageView lastLeague_iv;

    int themeType;

    /**
     * Themed fallback drawable ids, filled in by setThemeType and passed to every image load.
     */
    int ad_news_140_drawable_resId;
    int ad_feed_100_drawable_resId;
    int ad_fanzone_drawable_resId;

    public NativeAdViewHolderNormetec(View view, int fragmentType, int nvNewItem) {
        super(view);
        marginTop_sp = (Space) view.findViewById(R.id.marginTop_sp);
        adDrawable_layout = (RelativeLayout) view.findViewById(R.id.adDrawable_layout);
        adDrawable_iv = (ImageView) view.findViewById(R.id.adDrawable_iv);
        lastLeague_iv = (ImageView) view.findViewById(R.id.lastLeague_iv);

        drawWRTDeviceWidth(view, fragmentType, nvNewItem);
    }

    /**
     * On a 1080-pixel screen the row height is 300 for feed score and for any unknown type. News
     * video gives 420 for variant 0 and 300 for other variants. Board gives 564, and news video
     * new gives 444 for variant 0 and 318 for other variants.
     */
    public void drawWRTDeviceWidth(View view, int fragmentType, int nvNewItem) {
        DisplayMetrics displayMetrics = view.getContext().getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;

        int margin = widthPixels / 36;
        LinearLayout.LayoutParams sp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, margin);
        marginTop_sp.setLayoutParams(sp);

        int height;

        switch (fragmentType) {
            case FRAGMENTTYPE_FEED_SCORE:
                height = widthPixels * 5 / 18;
                break;
            case FRAGMENTTYPE_NEWS_VIDEO:
                if (nvNewItem == 0) {
                    height = widthPixels * 7 / 18;
                } else {
                    height = widthPixels * 5 / 18;
                }
                break;
            case FRAGMENTTYPE_BOARD:
                height = widthPixels * 94 / 180;
                break;
            case FRAGMENTTYPE_NEWS_VIDEO_NEW:
                if (nvNewItem == 0) {
                    height = widthPixels * 74 / 180;
                } else {
                    height = widthPixels * 53 / 180;
                }
                break;
            default:
                height = widthPixels * 5 / 18;
                break;
        }

        LinearLayout.LayoutParams adDrawable_layout_param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // Board and news-video-new rows span the full width, and every other type gets side
        // margins of 1/36 of the width.
        if (fragmentType != FRAGMENTTYPE_BOARD && fragmentType != FRAGMENTTYPE_NEWS_VIDEO_NEW) {
            adDrawable_layout_param.setMargins(margin, 0, margin, 0);
        }

        adDrawable_layout.setLayoutParams(adDrawable_layout_param);

        // Some layouts have no indicator view, so it is null-checked here and in bindData.
        if (lastLeague_iv != null) {
            LinearLayout.LayoutParams sfl_matchNumber_param = new LinearLayout.LayoutParams(widthPixels / 24, widthPixels / 9);
            sfl_matchNumber_param.setMargins(widthPixels * 5 / 72, 0, 0, 0);
            lastLeague_iv.setLayoutParams(sfl_matchNumber_param);
        }
    }

    /**
     * Also stores themeType, because bindData uses it to choose the dateline drawable.
     */
    public void setThemeType(int themeType) {
        this.themeType = themeType;
        this.ad_news_140_drawable_resId = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.main_ad_news_140, R.drawable.wh_ad_news_140});
        this.ad_feed_100_drawable_resId = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.main_ad_feed_100, R.drawable.wh_ad_feed_100});
        this.ad_fanzone_drawable_resId = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.ad_fanzone_bg, R.drawable.wh_ad_fanzone_188});
    }

    /**
     * The indicator is updated before the hidden check, so it changes even for hidden
     * placeholders. Hiding affects only the ad image, not the whole row. placeHolder must be
     * non-null.
     */
    public void bindData(Context context, AdInfo adInfo, int fragmentType, int nvNewItem, NativeAdPlaceHolder placeHolder) {
        if (lastLeague_iv != null) {
            if (placeHolder.isShowsLastLeagueMatchIndicator()) {
                lastLeague_iv.setVisibility(View.VISIBLE);
                lastLeague_iv.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.sc_dateline, R.drawable.wh_sc_dateline})));
            } else {
                lastLeague_iv.setVisibility(View.GONE);
            }
        }
        if (placeHolder.isHidden()) {
            adDrawable_iv.setVisibility(View.GONE);
        } else {
            adDrawable_iv.setVisibility(View.VISIBLE);
            bindData(context, adInfo, fragmentType, nvNewItem);
        }
    }

    /**
     * An image is loaded only when adInfo, its image link and its click link are all non-null. The
     * fallback choice is the same in both branches: board uses the fan-zone image and news video
     * variant 0 uses the news image. All other cases use the feed image. Links ending in ".gif", a
     * case-sensitive check, go to the GIF loader unchanged. Other links first go through
     * getNewImageUrlForDirectAds.
     */
    public void bindData(Context context, AdInfo adInfo, int fragmentType, int nvNewItem) {
        if (adInfo != null && adInfo.getImage_link() != null && adInfo.getLink() != null) {
            if (fragmentType == FRAGMENTTYPE_BOARD) {
                if (adInfo.getImage_link().endsWith(".gif")) {
                    UtilFuncs.loadGifImage(context, adInfo.getImage_link(), ad_fanzone_drawable_resId, adDrawable_iv);
                } else {
                    UtilFuncs.loadTeamPlayerImage(context, UtilFuncs.getNewImageUrlForDirectAds(context, adInfo.getImage_link()), 0, ad_fanzone_drawable_resId, adDrawable_iv, false, 0);
                }
            } else if (fragmentType == FRAGMENTTYPE_NEWS_VIDEO && nvNewItem == 0) {
                if (adInfo.getImage_link().endsWith(".gif")) {
                    UtilFuncs.loadGifImage(context, adInfo.getImage_link(), ad_news_140_drawable_resId, adDrawable_iv);
                } else {
                    UtilFuncs.loadTeamPlayerImage(context, UtilFuncs.getNewImageUrlForDirectAds(context, adInfo.getImage_link()), 0, ad_news_140_drawable_resId, adDrawable_iv, false, 0);
                }
            } else {
                if (adInfo.getImage_link().endsWith(".gif")) {
                    UtilFuncs.loadGifImage(context, adInfo.getImage_link(), ad_feed_100_drawable_resId, adDrawable_iv);
                } else {
                    UtilFuncs.loadTeamPlayerImage(context, UtilFuncs.getNewImageUrlForDirectAds(context, adInfo.getImage_link()), 0, ad_feed_100_drawable_resId, adDrawable_iv, false, 0);
                }
            }
            // The context is cast to AndroidApplication when the click happens, so callers must
            // pass the application instance. Any other context causes a ClassCastException at that
            // point.
            adDrawable_iv.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("link", adInfo.getLink());

                ((AndroidApplication) context).getBus().post(new StartAnotherActivityEvent(MainActivity.class, bundle, Constants.DIRECT_AD_CLICKED));
            });
        } else {
            // The listener is cleared so that a recycled row cannot open the previous ad's link,
            // and the themed fallback is shown instead.
            adDrawable_iv.setOnClickListener(null);

            if (fragmentType == FRAGMENTTYPE_BOARD) {
                adDrawable_iv.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, ad_fanzone_drawable_resId));
            } else if (fragmentType == FRAGMENTTYPE_NEWS_VIDEO && nvNewItem == 0) {
                adDrawable_iv.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, ad_news_140_drawable_resId));
            } else {
                adDrawable_iv.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, ad_feed_100_drawable_resId));
            }
        }
    }
}
