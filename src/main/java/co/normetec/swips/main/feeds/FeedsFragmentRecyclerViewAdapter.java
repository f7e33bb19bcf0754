/*
 * Turns a list of VaryingInfo feed items into RecyclerView rows. getItemViewType maps each item to
 * a view-type code from its runtime class; for news and videos it also looks at the image link and
 * imageUsageLevel, and for ad placeholders at nativeAdType and fbAdType. onCreateViewHolder
 * inflates and configures the holder for that code, and onBindViewHolder recomputes the code,
 * casts the holder and the item, and binds them. The ad setters store the latest ad objects and
 * call notifyItemChanged on each NativeAdPlaceHolder row so those rows rebind, and possibly change
 * view type, with the new state. Both creation and binding catch every exception and only log it.
 */
package co.normetec.swips.main.feeds;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.AdInfo;
import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.entities.timeVariant.PlayerStat;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.MaContent;
import co.normetec.domain.entities.timeVariant.matchCommon.NativeAdPlaceHolder;
import co.normetec.domain.entities.timeVariant.matchCommon.News;
import co.normetec.domain.entities.timeVariant.matchCommon.Transfer;
import co.normetec.domain.entities.timeVariant.matchCommon.Upcoming;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.R;
import co.normetec.swips.databinding.ItemRecyclerviewFragMainNewsAndVideosBinding;
import co.normetec.swips.databinding.ItemRecyclerviewPreviewBinding;
import co.normetec.swips.databinding.ItemRecyclerviewReviewBinding;
import co.normetec.swips.databinding.ItemRecyclerviewTransferBinding;
import co.normetec.swips.databinding.ItemRecyclerviewUpcomingBinding;
import co.normetec.swips.databinding.ItemRvDePlStatsBinding;
import co.normetec.swips.details.nonmatch.playerStats.PersonalStatsViewHolder;
import co.normetec.swips.main.BaseMainViewModel;
import co.normetec.swips.main.ExtraCallFailed;
import co.normetec.swips.main.ExtraCallLoading;
import co.normetec.swips.main.FetchMoreViewHolder;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.main.ads.FbAdVhNativeBanner;
import co.normetec.swips.main.ads.NativeAdViewHolderAdMob;
import co.normetec.swips.main.ads.NativeAdViewHolderNormetec;
import co.normetec.swips.main.ads.NativeAdViewHolderMobVista;
import co.normetec.swips.main.newsandvideos.NvEvHandler;
import co.normetec.swips.main.newsandvideos.NvMinViewHolder;
import co.normetec.swips.main.newsandvideos.NvViewHolder;
import co.normetec.swips.main.scores.LeagueScheduleViewHolder;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.viewholders.LoadingViewHolder;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MtgNativeHandler;

import timber.log.Timber;

public class FeedsFragmentRecyclerViewAdapter extends ListAdapter<VaryingInfo, RecyclerView.ViewHolder> {
    /**
     * Negative codes mark rows that are not content: an empty placeholder, the row shown after a
     * failed extra fetch, and the loading spinner.
     */
    private static final int VIEWTYPE_EMPTY = -1;
    private static final int VIEWTYPE_GETMORE_BOTTOM = -2;
    private static final int VIEWTYPE_GETMORE_INPROGRESS = -3;

    /**
     * Content row codes; 21 and 31 are the variants of 2 (news) and 3 (videos) drawn without a
     * thumbnail.
     */
    private static final int VIEWTYPE_LEAGUE = 0;
    private static final int VIEWTYPE_MATCH = 1;
    private static final int VIEWTYPE_NEWS = 2;
    private static final int VIEWTYPE_NEWS_MIN = 21;
    private static final int VIEWTYPE_VIDEOS = 3;
    private static final int VIEWTYPE_VIDEOS_MIN = 31;
    private static final int VIEWTYPE_PLAYERS = 4;
    private static final int VIEWTYPE_UPCOMING = 5;
    private static final int VIEWTYPE_PREVIEW = 7;
    private static final int VIEWTYPE_TRANSFER = 8;
    private static final int VIEWTYPE_REVIEW = 9;

    /**
     * One code per ad source that a NativeAdPlaceHolder can resolve to in getItemViewType.
     */
    private static final int VIEWTYPE_AD_NONE = 60;
    private static final int VIEWTYPE_AD_ADMOB = 61;
    private static final int VIEWTYPE_AD_MINTEGRAL = 62;
    private static final int VIEWTYPE_AD_FB = 63;
    private static final int VIEWTYPE_AD_NORMETEC = 64;

    private static final int NATIVE_AD_INTERVAL = 5;


    /**
     * Holds the campaign that was current before the latest setCampaignAndHandler call; the
     * Mintegral holder receives both this and campaign.
     */
    private Campaign lastCampaign;
    private Campaign campaign;
    private Context context;
    private int mThemeType;
    private MtgNativeHandler mvNativeHandler;
    private AdInfo adInfo;
    private MainActivity mainActivity;
    private Typeface bold;
    private Typeface regular;
    private String country, appLang;
    private LayoutInflater inflater;

    private boolean showPreviewButtonInMatches;
    private boolean includeNativeAds;
    /**
     * Picks which ad source a NativeAdPlaceHolder row uses; it is set only in the constructor.
     */
    private int nativeAdType;
    private boolean isFBInstalled;
    /**
     * Set to FBAD_INIT, FBAD_MINTEGRAL or FBAD_FB by the methods below; in getItemViewType only
     * FBAD_MINTEGRAL changes the result.
     */
    private int fbAdType;
    private NativeBannerAd nativeBannerAd;
    private int order;
    private int fragmentIndex;
    private boolean excludeImage;
    /**
     * A value of 0 allows news and video thumbnails (see showNvThumbnail); it is also passed to
     * holders when they are created and when they are bound.
     */
    private int imageUsageLevel;

    private int widthPixels;
    private float displayDensity;

    private float maxElevationInDp;
    private float adViewWidthModifierInDp;

    /**
     * When true, the last row is bound with the extra-space flag from isLastElementWithSpace.
     */
    private boolean stopFetchingBottom;


    public FeedsFragmentRecyclerViewAdapter(@NonNull DiffUtil.ItemCallback<VaryingInfo> diffCallback, MainActivity mainActivity,
                                            Context context, Typeface bold, Typeface regular, int order, String appLang,
                                            String country, boolean includeNativeAds, int nativeAdType, int fragmentIndex,
                                            boolean excludeImage, int imageUsageLevel, boolean isFBInstalled, boolean showPreviewButtonInMatches,
                                            int mThemeType) {
        super(diffCallback);
        this.mainActivity = mainActivity;
        this.context = context;
        // The inflater is taken from mainActivity rather than from the context argument, and every
        // layout in onCreateViewHolder is inflated through it.
        this.inflater = mainActivity.getLayoutInflater();
        this.bold = bold;
        this.regular = regular;
        this.order = order;
        this.appLang = appLang;

        this.includeNativeAds = includeNativeAds;
        this.nativeAdType = nativeAdType;
        this.country = country;
        this.fragmentIndex = fragmentIndex;
        this.excludeImage = excludeImage;
        this.imageUsageLevel = imageUsageLevel;
        this.isFBInstalled = isFBInstalled;
        this.showPreviewButtonInMatches = showPreviewButtonInMatches;
        this.mThemeType = mThemeType;

        // Read once at construction, so a later rotation or density change does not update these
        // values inside this adapter.
        widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        displayDensity = context.getResources().getDisplayMetrics().density;
        adViewWidthModifierInDp = 2.93f;
        maxElevationInDp = 0;
    }

    /**
     * ListAdapter declares getItem as protected; overriding it as public lets other code read rows
     * by position.
     */
    @Override
    public VaryingInfo getItem(int position) {
        return super.getItem(position);
    }


    /**
     * Changes only view types computed and rows bound from now on. No notify is sent, and holders
     * that were already created keep the level they received in onCreateViewHolder.
     */
    public void setImageUsageLevel(int imageUsageLevel) {
        this.imageUsageLevel = imageUsageLevel;
    }


    /**
     * Resets fbAdType without notifying, so ADTYPE_FB placeholders switch back to the Facebook
     * holder only when they are next rebound.
     */
    public void initFbAdType() {
        fbAdType = BaseMainViewModel.FBAD_INIT;
    }

    /**
     * Shifts the old campaign into lastCampaign before storing the new one, so two calls with
     * campaigns A and then B leave lastCampaign = A and campaign = B.
     */
    public void setCampaignAndHandler(Campaign campaign, MtgNativeHandler mvNativeHandler, boolean isFbAvailable) {
        this.lastCampaign = this.campaign;
        this.campaign = campaign;
        this.mvNativeHandler = mvNativeHandler;
        // Rows are refreshed only for the Mintegral source, or for the Facebook source when
        // isFbAvailable is true. In the second case fbAdType becomes FBAD_MINTEGRAL, which turns
        // those placeholders into Mintegral rows. In every other case the campaign is stored but
        // nothing is redrawn.
        if ((nativeAdType == Constants.ADTYPE_MOBVISTA) || (nativeAdType == Constants.ADTYPE_FB && isFbAvailable)) {
            fbAdType = BaseMainViewModel.FBAD_MINTEGRAL;
            // Scans the whole list because placeholders can sit at any position; only
            // NativeAdPlaceHolder rows are notified.
            for (int i = 0; i < getItemCount(); i++) {
                VaryingInfo item = getItem(i);
                if (item instanceof NativeAdPlaceHolder) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * A null ad, or the same instance passed again, is ignored, so repeated deliveries of one ad
     * do not rebind the rows.
     */
    public void updateFbAd(NativeBannerAd nativeBannerAd) {
        if (nativeBannerAd != null && this.nativeBannerAd != nativeBannerAd) {
            this.nativeBannerAd = nativeBannerAd;

            if (fbAdType != BaseMainViewModel.FBAD_FB) {
                fbAdType = BaseMainViewModel.FBAD_FB;
            }

            // Placeholder rows are refreshed here whatever nativeAdType is. With ADTYPE_FB,
            // fbAdType is now FBAD_FB, so a row that was showing Mintegral is recreated as a
            // Facebook row.
            for (int i = 0; i < getItemCount(); i++) {
                VaryingInfo item = getItem(i);
                if (item instanceof NativeAdPlaceHolder) {
                    Timber.d("facebook ad updated at " + i);
                    notifyItemChanged(i);
                }
            }
        }
    }


    /**
     * The ad is always stored, but placeholder rows are refreshed only when nativeAdType equals
     * ADTYPE_NORMETEC.
     */
    public void setNormetecAd(AdInfo adInfo) {
        this.adInfo = adInfo;
        if (nativeAdType == Constants.ADTYPE_NORMETEC) {
            for (int i = 0; i < getItemCount(); i++) {
                VaryingInfo item = getItem(i);
                if (item instanceof NativeAdPlaceHolder) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Copies only the title into the Video object already held in the list and then notifies that
     * row. Because the object is changed in place, no new list is submitted, so the explicit
     * notifyItemChanged is what triggers the redraw. A bad index or a null video is caught and
     * logged, and a non-Video row is left alone.
     */
    public void updateNthVideo(Video video, int index) {
        try {
            if (getItem(index) instanceof Video) {
                Video tmpVideo = (Video) getItem(index);
                tmpVideo.setTitle(video.getTitle());
                notifyItemChanged(index);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }


    /**
     * If inflation or setup throws, or viewType matches no case, viewHolder stays null and null is
     * returned.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        try {
            switch (viewType) {
                // no ad type falls back to the empty placeholder
                case VIEWTYPE_AD_NONE:
                case VIEWTYPE_EMPTY:
                    View viewEmpty = inflater.inflate(R.layout.item_recyclerview_ad_empty, parent, false);
                    viewHolder = new EmptyViewHolder(viewEmpty);
                    break;

                // Shown while an extra fetch is in progress; it has no per-item data, so
                // onBindViewHolder does nothing for it.
                case VIEWTYPE_GETMORE_INPROGRESS:
                    View viewFetchMoreLoading = inflater.inflate(R.layout.item_rv_loading, parent, false);
                    viewHolder = new LoadingViewHolder(viewFetchMoreLoading);
                    break;

                case VIEWTYPE_GETMORE_BOTTOM:
                    View viewFetchMoreBottom = inflater.inflate(R.layout.item_cardview_fetchmore_bottom_mainactivity, parent, false);
                    viewHolder = new FetchMoreViewHolder(viewFetchMoreBottom);
                    break;


                // The typefaces, theme and density are applied once per holder here rather than on
                // every bind.
                case VIEWTYPE_LEAGUE:
                    View viewLeague = inflater.inflate(R.layout.item_cardview_league_mainactivity, parent, false);
                    viewHolder = new LeagueScheduleViewHolder(viewLeague);
                    ((LeagueScheduleViewHolder) viewHolder).setTypeface(context, bold, regular, mThemeType, displayDensity);
                    break;

                // Full news and video rows share one layout and one holder class; imageUsageLevel
                // is fixed into the holder at creation.
                case VIEWTYPE_VIDEOS:
                case VIEWTYPE_NEWS:
                    ItemRecyclerviewFragMainNewsAndVideosBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_recyclerview_frag_main_news_and_videos, parent, false);
                    GUIUtilFuncs.updateFonts(binding.getRoot(), bold, regular);
                    binding.setActivity(mainActivity);
                    viewHolder = new NvViewHolder(binding);
                    ((NvViewHolder) viewHolder).drawWRTDeviceWidth();
                    ((NvViewHolder) viewHolder).setCommonBindingParams(new NvEvHandler(), mThemeType, appLang, true, fragmentIndex);
                    ((NvViewHolder) viewHolder).setVarsUsedWhenBindingData(context, mThemeType, imageUsageLevel);
                    break;


                // Inflates the same layout as the full rows but wraps it in NvMinViewHolder, which
                // is used for items without a thumbnail.
                case VIEWTYPE_NEWS_MIN:
                case VIEWTYPE_VIDEOS_MIN:
                    ItemRecyclerviewFragMainNewsAndVideosBinding binding2 = DataBindingUtil.inflate(inflater, R.layout.item_recyclerview_frag_main_news_and_videos, parent, false);
                    binding2.setActivity(mainActivity);
                    GUIUtilFuncs.updateFonts(binding2.getRoot(), bold, regular);
                    viewHolder = new NvMinViewHolder(binding2);
                    ((NvMinViewHolder) viewHolder).drawWRTDeviceWidth();
                    ((NvMinViewHolder) viewHolder).setCommonBindingParams(new NvEvHandler(), mThemeType, appLang, true, fragmentIndex);
                    ((NvMinViewHolder) viewHolder).setVarsUsedWhenBindingData(context, mThemeType, imageUsageLevel);
                    break;


                case VIEWTYPE_UPCOMING:
                    ItemRecyclerviewUpcomingBinding binding3 = DataBindingUtil.inflate(inflater, R.layout.item_recyclerview_upcoming, parent, false);
                    GUIUtilFuncs.updateFonts(binding3.getRoot(), bold, regular);
                    viewHolder = new UpcomingViewHolder(binding3);
                    ((UpcomingViewHolder) viewHolder).drawWRTDeviceWidth(0);
                    break;


                case VIEWTYPE_PLAYERS:
                    ItemRvDePlStatsBinding binding4 = DataBindingUtil.inflate(inflater, R.layout.item_rv_de_pl_stats, parent, false);
                    GUIUtilFuncs.updateFonts(binding4.getRoot(), bold, regular);
                    viewHolder = new PersonalStatsViewHolder(binding4);
                    ((PersonalStatsViewHolder) viewHolder).setCommonBindingParams(mThemeType, displayDensity);
                    ((PersonalStatsViewHolder) viewHolder).setStatNames(context);
                    break;


                case VIEWTYPE_PREVIEW:
                    ItemRecyclerviewPreviewBinding binding5 = DataBindingUtil.inflate(inflater, R.layout.item_recyclerview_preview, parent, false);
                    GUIUtilFuncs.updateFonts(binding5.getRoot(), bold, regular);
                    viewHolder = new PreviewViewHolder(binding5);
                    ((PreviewViewHolder) viewHolder).setImgDrawableForDotsAroundDateAndTime(context, mThemeType);
                    break;

                case VIEWTYPE_TRANSFER:
                    ItemRecyclerviewTransferBinding binding6 = DataBindingUtil.inflate(inflater, R.layout.item_recyclerview_transfer, parent, false);
                    GUIUtilFuncs.updateFonts(binding6.getRoot(), bold, regular);
                    viewHolder = new TransferViewHolder(binding6);
                    ((TransferViewHolder) viewHolder).drawWRTDeviceWidth(mThemeType);
                    break;

                case VIEWTYPE_REVIEW:
                    ItemRecyclerviewReviewBinding binding7 = DataBindingUtil.inflate(inflater, R.layout.item_recyclerview_review, parent, false);
                    GUIUtilFuncs.updateFonts(binding7.getRoot(), bold, regular);
                    viewHolder = new ReviewViewHolder(binding7);
                    ((ReviewViewHolder) viewHolder).setCommonBindingParams(context, mThemeType);
                    break;


                // The AdMob row is built in code: a wrapper that fills the width and centres the
                // ad, with 10dp margins on the left, top and right and none at the bottom, plus a
                // background drawable.
                case VIEWTYPE_AD_ADMOB:
                    RelativeLayout adLayout = new RelativeLayout(context);
                    RelativeLayout.LayoutParams paramsAdLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    paramsAdLayout.setMargins((int)(10*displayDensity),(int)(10*displayDensity),(int)(10*displayDensity),0);
                    paramsAdLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    adLayout.setLayoutParams(paramsAdLayout);
                    adLayout.setGravity(RelativeLayout.CENTER_HORIZONTAL);
                    adLayout.setBackground(UtilFuncs.getImageDrawableFromContext(context, R.drawable.main_ad_feed_80));

                    NativeExpressAdView adView = new NativeExpressAdView(context);
                    // The ad width in dp is the screen width in dp minus 20, matching the two 10dp
                    // side margins; for example 1080px at density 3 gives 360 - 20 = 340dp, with a
                    // height of 80dp.
                    AdSize adSize = new AdSize((int)(context.getResources().getDisplayMetrics().widthPixels/displayDensity)-20, 80);
                    adView.setAdSize(adSize);

                    adView.setAdUnitId(context.getResources().getString(R.string.native_main_feedscore));

                    adView.setId(R.id.nativeAdView);
                    // Blocks focus from moving to the ad's child views.
                    adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    adLayout.addView(adView);

                    viewHolder = new NativeAdViewHolderAdMob(adLayout);
                    break;


                case VIEWTYPE_AD_MINTEGRAL:
                    View viewAdMad = inflater.inflate(R.layout.ad_mobvista_native_small, parent, false);
                    viewHolder = new NativeAdViewHolderMobVista(viewAdMad, 0);
                    ((NativeAdViewHolderMobVista) viewHolder).setCommonBindingParams(mThemeType);
                    ((NativeAdViewHolderMobVista) viewHolder).setTypeface(bold, regular);
                    break;

                case VIEWTYPE_AD_FB:
                    View viewAd = inflater.inflate(R.layout.ad_fb_native_banner, parent, false);
                    int margin = widthPixels / 36;
                    RelativeLayout.LayoutParams paramsAd = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, widthPixels*5/18);
                    paramsAd.setMargins(margin, margin, margin, 0);
                    viewHolder = new FbAdVhNativeBanner(viewAd, mThemeType, 0);
                    break;

                // imageUsageLevel is passed at creation and again on every bind.
                case VIEWTYPE_AD_NORMETEC:
                    View viewAdNormetec = inflater.inflate(R.layout.ad_normetec_native_small, parent, false);
                    viewHolder = new NativeAdViewHolderNormetec(viewAdNormetec, 0, imageUsageLevel);
                    ((NativeAdViewHolderNormetec) viewHolder).setThemeType(mThemeType);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Crashlytics.log(FeedsFragmentRecyclerViewAdapter.class.getSimpleName());
            Crashlytics.logException(e);
            Timber.e(e);
        }
        return viewHolder;
    }

    /**
     * Every failure, including a ClassCastException when the recomputed view type does not match
     * the holder, is caught and only logged with the position, so the row keeps whatever it showed
     * before.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // The view type is recomputed from the current state rather than read from
            // holder.getItemViewType().
            switch (getItemViewType(position)) {
                case VIEWTYPE_EMPTY:
                    break;


                case VIEWTYPE_GETMORE_INPROGRESS:
                    break;


                // The failed-fetch row is bound with its ExtraCallFailed item itself.
                case VIEWTYPE_GETMORE_BOTTOM:
                    ((FetchMoreViewHolder) holder).bindData(mainActivity, (ExtraCallFailed) getItem(position));
                    break;


                // The options are set on every bind because recycled holders move between
                // positions. The fourth flag is true only at position 1 when row 0 is an Upcoming
                // item; for example, a list [Upcoming, LeagueMatch] binds the match with true.
                case VIEWTYPE_LEAGUE:
                    ((LeagueScheduleViewHolder) holder).setAppLangAndCountryShowDatesOptions(appLang, country, includeNativeAds, excludeImage, imageUsageLevel);
                    ((LeagueScheduleViewHolder) holder).bindLeagueData(mainActivity, (LeagueMatch) getItem(position), false, position == 1 && getItem(0) instanceof Upcoming, isLastElementWithSpace(position), showPreviewButtonInMatches, mThemeType);
                    break;


                // position != 1 is false only for the second row, so every other row gets true;
                // the same pattern is used for news and for both MIN variants.
                case VIEWTYPE_VIDEOS:
                    ((NvViewHolder) holder).bindVideoData(mainActivity, (Video) getItem(position),  position != 1, isLastElementWithSpace(position), position);
                    break;


                case VIEWTYPE_NEWS:
                    ((NvViewHolder) holder).bindNewsData(mainActivity, (News) getItem(position), position != 1, isLastElementWithSpace(position), position);
                    break;

                case VIEWTYPE_NEWS_MIN:
                    ((NvMinViewHolder) holder).bindNewsData(mainActivity, (News) getItem(position), position != 1, isLastElementWithSpace(position), position);
                    break;


                case VIEWTYPE_VIDEOS_MIN:
                    ((NvMinViewHolder) holder).bindVideoData(mainActivity, (Video) getItem(position),  position != 1, isLastElementWithSpace(position), position);
                    break;


                case VIEWTYPE_UPCOMING:
                    ((UpcomingViewHolder) holder).bindData(mainActivity, (Upcoming) getItem(position));
                    break;


                // Several of the remaining content rows take a position == 1 flag, which is true
                // only for the second row.
                case VIEWTYPE_PLAYERS:
                    ((PersonalStatsViewHolder) holder).bindData(context, (PlayerStat) getItem(position), appLang, country, excludeImage, imageUsageLevel, isFBInstalled, position == 1, mThemeType);
                    break;


                case VIEWTYPE_PREVIEW:
                    ((PreviewViewHolder) holder).bindData(mainActivity, (MaContent) getItem(position), appLang,  excludeImage, imageUsageLevel, position == 1, mThemeType);
                    break;

                // The item is cast twice so that its sport can be passed as a separate argument.
                case VIEWTYPE_TRANSFER:
                    ((TransferViewHolder) holder).bindData(mainActivity, (Transfer) getItem(position), appLang, country, ((Transfer) getItem(position)).getSport(), imageUsageLevel, excludeImage, position == 1);
                    break;

                case VIEWTYPE_REVIEW:
                    ((ReviewViewHolder) holder).bindData(mainActivity, (MaContent) getItem(position), appLang, excludeImage, imageUsageLevel, position == 1);
                    break;

                case VIEWTYPE_AD_NONE:
                    break;


                // The AdMob holder is asked to load an ad on every bind, including when the holder
                // is recycled.
                case VIEWTYPE_AD_ADMOB:
                    ((NativeAdViewHolderAdMob) holder).loadAd(context, true);
                    break;


                // campaign, lastCampaign and mvNativeHandler stay null until setCampaignAndHandler
                // is first called.
                case VIEWTYPE_AD_MINTEGRAL:
                    ((NativeAdViewHolderMobVista) holder).bindData(context, lastCampaign, campaign, mvNativeHandler, false);
                    break;

                // nativeBannerAd stays null until updateFbAd receives a non-null ad.
                case VIEWTYPE_AD_FB:
                    ((FbAdVhNativeBanner) holder).bindData(context, nativeBannerAd, false);
                    break;

                // adInfo is whatever setNormetecAd last stored, and null before that.
                case VIEWTYPE_AD_NORMETEC:
                    ((NativeAdViewHolderNormetec) holder).bindData(context, adInfo, 0, imageUsageLevel);
                    break;
            }
        } catch (Exception e) {
            Timber.d(e.toString() + position);
        }


    }

    /**
     * No rows are notified here; the last row picks up the new value only when it is next bound.
     */
    public void setStopFetchingBottom(boolean stopFetchingBottom) {
        this.stopFetchingBottom = stopFetchingBottom;
    }

    /**
     * True only for the final row and only while stopFetchingBottom is set; with 10 items and
     * stopFetchingBottom true, position 9 gives true and position 8 gives false.
     */
    private boolean isLastElementWithSpace(int position) {
        return (getItemCount() - 1 == position) && stopFetchingBottom;
    }

    /**
     * Checks run in order and the first matching class wins. A null item, or any class not listed,
     * falls through to VIEWTYPE_LEAGUE, so binding it then fails on the LeagueMatch cast and is
     * only logged.
     */
    @Override
    public int getItemViewType(int position) {

        VaryingInfo varyingInfo = getItem(position);

        if (varyingInfo instanceof LeagueMatch) {
            return VIEWTYPE_LEAGUE;
        } else if (varyingInfo instanceof News) {
            // An item with a usable link gets the full row, and one without gets the MIN row, so
            // changing imageUsageLevel changes which holder the same item uses.
            if (showNvThumbnail(((News) varyingInfo).getImage_link())) {
                return VIEWTYPE_NEWS;
            } else {
                return VIEWTYPE_NEWS_MIN;
            }
        } else if (varyingInfo instanceof Video) {
            if (showNvThumbnail(((Video) varyingInfo).getImage_link())) {
                return VIEWTYPE_VIDEOS;
            } else {
                return VIEWTYPE_VIDEOS_MIN;
            }

        } else if (varyingInfo instanceof PlayerStat) {
            return VIEWTYPE_PLAYERS;

        } else if (varyingInfo instanceof NativeAdPlaceHolder) {
            // -1 none, 0 AdMob, 1 Mintegral, 2 Normetec, 3 Facebook unless fbAdType is 1103. Any
            // other value uses Normetec. fbAdType starts at 0, so type 3 shows Facebook until a
            // campaign sets 1103.
            switch (nativeAdType) {

                case Constants.ADTYPE_NONE:
                    return VIEWTYPE_AD_NONE;

                case Constants.ADTYPE_ADMOB:
                    return VIEWTYPE_AD_ADMOB;

                case Constants.ADTYPE_MOBVISTA:
                    return VIEWTYPE_AD_MINTEGRAL;

                case Constants.ADTYPE_FB:
                    if (fbAdType == BaseMainViewModel.FBAD_MINTEGRAL) {
                        return VIEWTYPE_AD_MINTEGRAL;
                    } else {
                        return VIEWTYPE_AD_FB;
                    }

                case Constants.ADTYPE_NORMETEC:
                    return VIEWTYPE_AD_NORMETEC;

                default:
                    return VIEWTYPE_AD_NORMETEC;
            }

        } else if (varyingInfo instanceof Upcoming) {
            return VIEWTYPE_UPCOMING;

        } else if (varyingInfo instanceof MaContent) {
            // The match on "preview" and "review" is exact and case-sensitive; a null or any other
            // c_type gives the empty row, which binds nothing.
            if (((MaContent) varyingInfo).getC_type() != null && ((MaContent) varyingInfo).getC_type().equals("preview")) {
                return VIEWTYPE_PREVIEW;
            } else if (((MaContent) varyingInfo).getC_type() != null && ((MaContent) varyingInfo).getC_type().equals("review")) {
                return VIEWTYPE_REVIEW;
            } else {
                return VIEWTYPE_EMPTY;
            }

        } else if (varyingInfo instanceof Transfer) {
            return VIEWTYPE_TRANSFER;

        } else if (varyingInfo instanceof ExtraCallFailed) {
            return VIEWTYPE_GETMORE_BOTTOM;

        } else if (varyingInfo instanceof ExtraCallLoading) {
            return VIEWTYPE_GETMORE_INPROGRESS;

        } else {
            return VIEWTYPE_LEAGUE;
        }

    }


    /**
     * Returns true only when imageUsageLevel is 0 and the link is neither null nor empty; for
     * example, level 1 gives false even when a link is present, and level 0 with an empty link
     * also gives false.
     */
    private boolean showNvThumbnail(String imgLink) {
        if (imageUsageLevel == 0 && !DomainUtils.isStrNullOrEmpty(imgLink)) {
            return true;
        } else {
            return false;
        }

    }

}
