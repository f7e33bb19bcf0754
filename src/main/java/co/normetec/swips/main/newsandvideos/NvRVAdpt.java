/*
 * Adapts one list of news items, videos, ad placeholders and a retry row into RecyclerView rows,
 * picking a layout for each from the row's class, its position and the current ad settings. The
 * hosting screen calls setBaseActivity before any row is created, then appends pages with
 * loadMoreData and swaps ad content through setCampaignAndHandler, setFbAd and setNewNormetecAd.
 * Those setters change shared fields (nativeAdType, fbAdType, campaign, ads) and then notify every
 * placeholder row. getItemViewType reads the same fields, so a rebound placeholder can switch to
 * another ad network's layout. onCreateViewHolder builds the holder for that type and
 * onBindViewHolder fills it.
 */
package co.normetec.swips.main.newsandvideos;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.AdInfo;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.NativeAdPlaceHolder;
import co.normetec.domain.entities.timeVariant.matchCommon.News;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.databinding.ItemRecyclerviewFragMainNewsAndVideosBinding;
import co.normetec.swips.databinding.ItemRecyclerviewFragMainNewsAndVideosLandingBinding;
import co.normetec.swips.databinding.ItemRecyclerviewFragMainNewsAndVideosLandingNewBinding;
import co.normetec.swips.databinding.ItemRecyclerviewFragMainNewsAndVideosNewBinding;
import co.normetec.swips.main.BaseMainViewModel;
import co.normetec.swips.main.ExtraCallFailed;
import co.normetec.swips.main.FetchMoreViewHolder;
import co.normetec.swips.main.ads.FbAdVhNative;
import co.normetec.swips.main.ads.FbAdVhNativeBanner;
import co.normetec.swips.main.ads.NativeAdViewHolderAdMob;
import co.normetec.swips.main.ads.NativeAdViewHolderNormetec;
import co.normetec.swips.main.ads.NativeAdViewHolderMobVista;
import co.normetec.swips.main.ads.NativeAdViewHolderMobVistaBig;
import co.normetec.swips.main.feeds.EmptyViewHolder;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MtgNativeHandler;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class NvRVAdpt extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Returned by getItemViewType when classifying a row throws. onCreateViewHolder gives it the
   * Normetec ad holder through its default branch, and onBindViewHolder has no case for it, so
   * that holder is left unbound.
   */
  public static final int VIEWTYPE_NONE = -1;
  private static final int VIEWTYPE_VIDEO_DATA = 0;
  private static final int VIEWTYPE_VIDEO_LANDING = 2;
  private static final int VIEWTYPE_NEWS_DATA = 3;
  private static final int VIEWTYPE_NEWS_LANDING = 4;
  private static final int VIEWTYPE_GET_MORE = 5;
  private static final int VIEWTYPE_NEW_VIDEO_DATA = 6;
  private static final int VIEWTYPE_NEW_VIDEO_LANDING = 7;
  private static final int VIEWTYPE_NEW_NEWS_DATA = 8;
  private static final int VIEWTYPE_NEW_NEWS_LANDING = 9;
  /**
   * Ad view types in the 60s are the full-size layouts used when imageUsageLevel is 0. The
   * matching 70s values, 10 higher, are the reduced layouts used for any other level.
   */
  private static final int VIEWTYPE_AD_NONE = 60;
  private static final int VIEWTYPE_AD_ADMOB = 61;
  private static final int VIEWTYPE_AD_MINTEGRAL = 62;
  private static final int VIEWTYPE_AD_FB = 63;
  private static final int VIEWTYPE_AD_NORMETEC = 64;
  private static final int VIEWTYPE_AD_ADMOB_MIN = 71;
  private static final int VIEWTYPE_AD_MINTEGRAL_MIN = 72;
  private static final int VIEWTYPE_AD_FB_MIN = 73;
  private static final int VIEWTYPE_AD_NORMETEC_MIN = 74;
  Context context;
  Typeface robotoBold;
  Typeface regular;

  public Typeface getBold() {
    return robotoBold;
  }

  public Typeface getRegular() {
    return regular;
  }

  /**
   * Holds News, Video, NativeAdPlaceHolder and ExtraCallFailed rows in display order.
   * getDataAndAds hands out this same list, so a caller that changes it directly must also issue
   * the matching notify call.
   */
  List<VaryingInfo> dataAndAds;
  BaseActivity baseActivity;
  int themeType;
  String appLang;
  String country;
  boolean showNativeAd;
  AdInfo adInfo;
  Campaign campaign;
  /**
   * Holds the campaign that was current before the latest setCampaignAndHandler call. The
   * Mintegral holders receive it together with the current one on every bind.
   */
  Campaign lastCampaign;
  MtgNativeHandler mvNativeHandler;
  NativeAd nativeAd;
  int adViewWidthModifier;
  float displayDensity;
  int cellHeight;
  int cellWidth;
  float maxElevationInDp;
  LayoutInflater inflater;
  /**
   * Only compared against FBAD_MINTEGRAL in getItemViewType. When equal, Facebook placeholder rows
   * use the Mintegral layouts; any other value keeps the Facebook layouts.
   */
  int fbAdType;
  /**
   * Ad network chosen for placeholder rows. setNativeAdAndAdType sets it without notifying, so
   * rows already on screen keep their old type until they are rebound.
   */
  int nativeAdType;
  NvFrag nvFrag;
  NativeBannerAd nativeBannerAd;
  boolean includeLanding;
  boolean showDates;

  @Override
  public int getItemCount() {
    // A null list counts as zero rows, so the loops over getItemCount in the ad setters do
    // nothing.
    return dataAndAds == null ? 0 : dataAndAds.size();
  }

  int imageUsageLevel;

  int fragmentIndex;
  int spinnerIndex;

  /**
   * Only stores its arguments and starts with an empty list and ads hidden. inflater, baseActivity
   * and themeType stay unset until setBaseActivity, which must run before any holder is created
   * because onCreateViewHolder inflates through inflater.
   */
  public NvRVAdpt(Context context, NvFrag nvFrag, Typeface robotoB, Typeface reg, String appLang,
                  String country, int fragmentIndex, int spinnerIndex, int imageUsageLevel) {
    this.context = context;
    this.nvFrag = nvFrag;
    this.robotoBold = robotoB;
    this.regular = reg;
    this.dataAndAds = new ArrayList<>();
    this.showNativeAd = false;
    this.appLang = appLang;
    this.country = country;
    this.fragmentIndex = fragmentIndex;
    this.spinnerIndex = spinnerIndex;
    this.imageUsageLevel = imageUsageLevel;
  }

  public void setBaseActivity(BaseActivity baseActivity) {
    this.baseActivity = baseActivity;
    this.themeType = baseActivity.getThemeType();
    this.inflater = baseActivity.getLayoutInflater();

    this.displayDensity = baseActivity.getResources().getDisplayMetrics().density;
    // Pixel sizes from dp. At density 3.0: cellHeight = 420, cellWidth = 1080 - 60 = 1020 on a
    // 1080-pixel-wide screen, and adViewWidthModifier = (int) 8.79 = 8.
    this.cellHeight = (int) (140 * displayDensity);
    this.cellWidth = baseActivity.getResources().getDisplayMetrics().widthPixels - (int) (20 * displayDensity);
    this.adViewWidthModifier = (int) (2.93 * displayDensity);
    this.maxElevationInDp = 0f;
    // Rebinds every row so holders pick up the activity's theme and inflater.
    notifyDataSetChanged();
  }

  /**
   * Sends no notify. The new level reaches only rows whose type is computed, or whose holder is
   * created or bound, afterwards.
   */
  public void setImageUsageLevel(int imageUsageLevel) {
    this.imageUsageLevel = imageUsageLevel;
  }

  public void setShowDates(boolean showDates) {
    this.showDates = showDates;
  }

  public void initFbAdType() {
    // Resets the Facebook state, so a later setCampaignAndHandler or setFbAd decides which layouts
    // Facebook placeholders use.
    fbAdType = BaseMainViewModel.FBAD_INIT;
  }

  public void setNativeAdAndAdType(boolean showNativeAd, int nativeAdType) {
    this.showNativeAd = showNativeAd;
    this.nativeAdType = nativeAdType;
  }

  public void setCampaignAndHandler(Campaign campaign, MtgNativeHandler mvNativeHandler, boolean needsUpdate) {
    // Moves the current campaign into lastCampaign before replacing it, so a bind can see both the
    // old and the new one.
    lastCampaign = this.campaign;
    this.campaign = campaign;
    this.mvNativeHandler = mvNativeHandler;

    // 1103: a Mintegral campaign is shown in the ad slots
    if (nativeAdType == Constants.ADTYPE_MOBVISTA || (nativeAdType == Constants.ADTYPE_FB &&
        needsUpdate)) {
      // Sends Facebook placeholders to the Mintegral layouts. getItemViewType checks this value
      // before choosing between VIEWTYPE_AD_FB and VIEWTYPE_AD_MINTEGRAL.
      fbAdType = BaseMainViewModel.FBAD_MINTEGRAL;
      // notifyItemChanged makes RecyclerView ask for the view type again. When it changed, a
      // holder of the new type is created instead of rebinding the old one.
      for (int i = 0; i < getItemCount(); i++) {
        if (getData(i) instanceof NativeAdPlaceHolder) {
          notifyItemChanged(i);
        }
      }
    }
  }

  /**
   * Rebinds only the placeholder rows. Their view type is unchanged, so only the Normetec holders
   * pick up the new adInfo.
   */
  public void setNewNormetecAd(AdInfo adInfo) {
    this.adInfo = adInfo;
    for (int i = 0; i < getItemCount(); i++) {
      if (getData(i) instanceof NativeAdPlaceHolder) {
        notifyItemChanged(i);
      }
    }
  }

  public void setFbAd(NativeAd nativeAd, NativeBannerAd nativeBannerAd2) {
    // With both ads null, nothing changes: the previous ads and fbAdType stay as they are.
    if (nativeAd == null && nativeBannerAd2 == null) {
      return;
    }
    this.nativeAd = nativeAd;
    this.nativeBannerAd = nativeBannerAd2;
    // Sets fbAdType back from the Mintegral state so Facebook placeholders return to Facebook
    // layouts. Either ad may be null here: the full layout reads nativeAd and the banner layout
    // reads nativeBannerAd.
    if (fbAdType != BaseMainViewModel.FBAD_FB) {
      fbAdType = BaseMainViewModel.FBAD_FB;
    }
    for (int i = 0; i < getItemCount(); i++) {
      if (getData(i) instanceof NativeAdPlaceHolder) {
        notifyItemChanged(i);
      }
    }
  }

  public void addRefreshButtonAtTheBottom(ExtraCallFailed extraCallFailed) {
    // The retry row goes after the last item and is notified at its own index, e.g. index 12 after
    // 12 items.
    dataAndAds.add(extraCallFailed);
    notifyItemInserted(dataAndAds.size() - 1);
  }

  public void removeRefreshButtonAtTheBottom() {
    // Expects a non-empty list whose last row is the retry row; it removes whatever is last. After
    // removal, size() is that row's old index, e.g. 12 when 13 rows shrink to 12.
    dataAndAds.remove(dataAndAds.size() - 1);
    notifyItemRemoved(dataAndAds.size());
  }

  public void removeEverything() {
    if (dataAndAds != null && !dataAndAds.isEmpty()) {
      // The size is read before clear(), so the removal range covers every old row, e.g. positions
      // 0 to 9 for 10 rows. An empty list sends no notify.
      int size = dataAndAds.size();
      dataAndAds.clear();
      notifyItemRangeRemoved(0, size);
    }
  }

  public void setIncludeLanding(boolean includeLanding) {
    this.includeLanding = includeLanding;
  }

  public void loadMoreData(List<VaryingInfo> newsOrVideos) {
    if (!DomainUtils.isNullOrEmptyList(newsOrVideos)) {
      // The new rows start at the old size. Adding 5 to 10 rows notifies 5 inserted rows starting
      // at position 10. A null or empty page is ignored.
      int lastPosition = dataAndAds.size();
      dataAndAds.addAll(newsOrVideos);
      notifyItemRangeInserted(lastPosition, newsOrVideos.size());
    }
  }

  public VaryingInfo getData(int position) {
    return dataAndAds.get(position);
  }

  public List<VaryingInfo> getDataAndAds() {
    return dataAndAds;
  }

  public void updateNthNewsOrVideoInfo(int pos, Object p) {
    // A bad index or wrong object type throws before set changes anything, so the row keeps its
    // old value and the error is only logged.
    try {
      if (p instanceof News) {
        getDataAndAds().set(pos, (News) p);
        notifyItemChanged(pos);
      } else {
        // Anything that is not News is cast to Video here. Any other type throws
        // ClassCastException, which lands in the catch below.
        getDataAndAds().set(pos, (Video) p);
        notifyItemChanged(pos);
      }
    } catch (Exception e) {
      Crashlytics.logException(e);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Each branch builds a holder for one view type and applies the current theme, fonts and
    // image-usage level. Those values are copied when the holder is created, so later changes
    // reach only new holders.
    try {
      switch (viewType) {
        case VIEWTYPE_VIDEO_LANDING: {
          ItemRecyclerviewFragMainNewsAndVideosLandingBinding binding = DataBindingUtil.inflate(inflater,
                  R.layout.item_recyclerview_frag_main_news_and_videos_landing, parent, false);
          GUIUtilFuncs.updateFonts(binding.getRoot(), robotoBold, regular);
          NvLandingViewHolder viewHolder = new NvLandingViewHolder(binding);

          viewHolder.drawWRTDeviceWidth(imageUsageLevel, themeType);
          viewHolder.setCommonBindingParams(new NvEvHandler(), themeType, appLang, showDates, fragmentIndex);
          viewHolder.setVarsUsedWhenBindingData(context, themeType, imageUsageLevel);
          return viewHolder;
        }

        case VIEWTYPE_VIDEO_DATA:
        case VIEWTYPE_NEWS_DATA: {
          ItemRecyclerviewFragMainNewsAndVideosBinding binding = DataBindingUtil.inflate(inflater,
                  R.layout.item_recyclerview_frag_main_news_and_videos, parent, false);
          binding.setActivity(baseActivity);
          GUIUtilFuncs.updateFonts(binding.getRoot(), robotoBold, regular);
          NvViewHolder viewHolder = new NvViewHolder(binding);
          viewHolder.drawWRTDeviceWidth();
          viewHolder.setCommonBindingParams(new NvEvHandler(), themeType, appLang, showDates, fragmentIndex);
          viewHolder.setVarsUsedWhenBindingData(context, themeType, imageUsageLevel);
          return viewHolder;
        }

        case VIEWTYPE_NEWS_LANDING: {
          ItemRecyclerviewFragMainNewsAndVideosLandingBinding binding = DataBindingUtil.inflate(inflater,
                  R.layout.item_recyclerview_frag_main_news_and_videos_landing, parent, false);
          GUIUtilFuncs.updateFonts(binding.getRoot(), robotoBold, regular);
          NvLandingViewHolder viewHolder = new NvLandingViewHolder(binding);

          viewHolder.drawWRTDeviceWidth(imageUsageLevel, themeType);
          viewHolder.setCommonBindingParams(new NvEvHandler(), themeType, appLang, showDates, fragmentIndex);
          viewHolder.setVarsUsedWhenBindingData(context, themeType, imageUsageLevel);
          return viewHolder;
        }

        case VIEWTYPE_AD_ADMOB:
        case VIEWTYPE_AD_ADMOB_MIN: {
          // The 10dp side padding matches the 20dp subtracted from the ad width below, so the ad
          // fits between the paddings.
          RelativeLayout adLayout = new RelativeLayout(context);
          adLayout.setPadding((int) (10 * displayDensity), 0, (int) (10 * displayDensity), 0);
          AdSize adSize;
          NativeExpressAdView mAdView = new NativeExpressAdView(context);

          // reduced image usage gets the smaller 80dp ad, full image usage the 140dp one
          if (imageUsageLevel != 0) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels,
                    (int) (80 * displayDensity));
            layoutParams.setMargins(0, (int) (10 * displayDensity), 0, 0);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            adLayout.setLayoutParams(layoutParams);

            adLayout.setBackground(UtilFuncs.getImageDrawableFromContext(context,
                    GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType,
                            new int[]{R.drawable.main_ad_feed_80, R.drawable.wh_ad_to_news_80})));
            // Ad width in dp is the screen width in dp minus 20. On a 1080-pixel screen at density
            // 3.0 that is 360 - 20 = 340 by 80 dp. The 140dp branch below does the same with
            // height 140.
            adSize = new AdSize((int) (context.getResources().getDisplayMetrics().widthPixels / displayDensity) - 20, 80);
            mAdView.setAdSize(adSize);
            mAdView.setAdUnitId(context.getResources().getString(R.string.native_main_newsvideo_nonbasic));
          } else {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels,
                    (int) (140 * displayDensity));
            layoutParams.setMargins(0, (int) (10 * displayDensity), 0, 0);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            adLayout.setLayoutParams(layoutParams);
            adLayout.setBackground(UtilFuncs.getImageDrawableFromContext(context,
                    GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType,
                            new int[]{R.drawable.main_ad_news_140, R.drawable.wh_ad_news_140})));
            adSize = new AdSize((int) (context.getResources().getDisplayMetrics().widthPixels / displayDensity) - 20, 140);
            mAdView.setAdSize(adSize);
            mAdView.setAdUnitId(context.getResources().getString(R.string.native_main_newsvideo_basic));
          }
          // Gives the ad view a fixed id inside the generated layout.
          mAdView.setId(R.id.nativeAdView);
          // Keeps focus off the ad's child views, so it does not move into the ad inside the list.
          mAdView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
          adLayout.addView(mAdView);
          return new NativeAdViewHolderAdMob(adLayout);
        }

        case VIEWTYPE_AD_MINTEGRAL: {
          View adRoot = inflater.inflate(R.layout.ad_mobvista_native_medium_big_new, parent, false);
          NativeAdViewHolderMobVistaBig adViewHolder = new NativeAdViewHolderMobVistaBig(adRoot, 1);
          adViewHolder.setTypeface(robotoBold, regular);
          adViewHolder.setBindingCommonParams(themeType);

          return adViewHolder;
        }

        case VIEWTYPE_AD_MINTEGRAL_MIN: {
          View adRoot = inflater.inflate(R.layout.ad_mobvista_native_small_new, parent, false);
          NativeAdViewHolderMobVista adViewHolder = new NativeAdViewHolderMobVista(adRoot, 1);
          adViewHolder.setTypeface(robotoBold, regular);
          adViewHolder.setCommonBindingParams(themeType);
          return adViewHolder;
        }

        case VIEWTYPE_AD_FB: {
          View adRoot = inflater.inflate(R.layout.ad_fb_native_new, parent, false);
          FbAdVhNative fbAdViewHolder = new FbAdVhNative(adRoot, themeType, 1, 1);
          fbAdViewHolder.setTypeface(robotoBold, regular, 1);
          return fbAdViewHolder;
        }

        case VIEWTYPE_AD_NORMETEC: {
          View adRoot = inflater.inflate(R.layout.ad_normetec_native_new, parent, false);
          // The holder receives the image-usage level at creation, and again in bindData through
          // onBindViewHolder.
          NativeAdViewHolderNormetec adViewHolder = new NativeAdViewHolderNormetec(adRoot, 3, imageUsageLevel);
          adViewHolder.setThemeType(themeType);
          return adViewHolder;
        }

        case VIEWTYPE_AD_FB_MIN: {
          View adRoot = inflater.inflate(R.layout.ad_fb_native_banner_new, parent, false);
          FbAdVhNativeBanner fbAdViewHolder = new FbAdVhNativeBanner(adRoot, themeType, 1);
          fbAdViewHolder.setTypeface(robotoBold, regular);
          return fbAdViewHolder;
        }

        // Any view type without its own case, VIEWTYPE_NONE included, gets a Normetec ad holder
        // here.
        case VIEWTYPE_AD_NORMETEC_MIN:
        default: {
          View adRoot = inflater.inflate(R.layout.ad_normetec_native_new, parent, false);
          NativeAdViewHolderNormetec adViewHolder = new NativeAdViewHolderNormetec(adRoot, 3, imageUsageLevel);
          adViewHolder.setThemeType(themeType);
          return adViewHolder;
        }

        // Rows for the no-ad setting get an empty layout; onBindViewHolder has no case for it, so
        // nothing is bound.
        case VIEWTYPE_AD_NONE: {
          View emptyRoot = inflater.inflate(R.layout.item_recyclerview_ad_empty, parent, false);
          return new EmptyViewHolder(emptyRoot);
        }

        // Retry row shown after a failed extra fetch; bound with its ExtraCallFailed in
        // onBindViewHolder.
        case VIEWTYPE_GET_MORE: {
          View getMoreRoot = inflater.inflate(R.layout.item_cardview_fetchmore_bottom_mainactivity, parent, false);
          return new FetchMoreViewHolder(getMoreRoot);
        }

        case VIEWTYPE_NEW_NEWS_DATA:
        // News and video rows share one layout and holder type; onBindViewHolder chooses
        // bindNewsData or bindVideoData by view type.
        case VIEWTYPE_NEW_VIDEO_DATA: {
          ItemRecyclerviewFragMainNewsAndVideosNewBinding binding = DataBindingUtil.inflate(inflater,
              R.layout.item_recyclerview_frag_main_news_and_videos_new, parent, false);
          binding.setActivity(baseActivity);
          GUIUtilFuncs.updateFonts(binding.getRoot(), robotoBold, regular);
          NvNewViewHolder nvNewViewHolder = new NvNewViewHolder(binding);
          nvNewViewHolder.setCommonBindingParams(nvFrag, new NvEvHandler(), themeType, appLang, showDates, fragmentIndex);
          nvNewViewHolder.setVarsUsedWhenBindingData(context, themeType, imageUsageLevel);
          nvNewViewHolder.setTypeFace(regular, robotoBold);
          return nvNewViewHolder;
        }
        case VIEWTYPE_NEW_NEWS_LANDING:
        // Landing layout for the first row when it is flagged as landing; see getItemViewType.
        case VIEWTYPE_NEW_VIDEO_LANDING: {
          ItemRecyclerviewFragMainNewsAndVideosLandingNewBinding binding = DataBindingUtil.inflate(inflater,
              R.layout.item_recyclerview_frag_main_news_and_videos_landing_new, parent, false);
          binding.setActivity(baseActivity);
          GUIUtilFuncs.updateFonts(binding.getRoot(), robotoBold, regular);
          NvNewLandingViewHolder nvViewHolder = new NvNewLandingViewHolder(binding);
          nvViewHolder.setCommonBindingParams(nvFrag, new NvEvHandler(), themeType, appLang, showDates, fragmentIndex);
          nvViewHolder.setVarsUsedWhenBindingData(context, themeType, imageUsageLevel);
          return nvViewHolder;
        }
      }

    } catch (Exception e) {
      Crashlytics.log("NvRvAdpt");
      Crashlytics.logException(e);
      Timber.e(e);
      // Rethrowing after logging keeps the failure visible to RecyclerView instead of returning a
      // null holder.
      throw e;
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The type is computed again from the current fields. The holder must have been created for
    // that same type, so any change to nativeAdType, fbAdType or imageUsageLevel needs a notify on
    // the affected rows, or the casts below can fail.
    int id = getItemViewType(position);
    switch (id) {
      case VIEWTYPE_VIDEO_DATA: {
        NvViewHolder viewHolder = (NvViewHolder) holder;
        viewHolder.bindVideoData(baseActivity, (Video) getData(position), true, isLastElementWithSpace(position), position);
        break;
      }

      case VIEWTYPE_VIDEO_LANDING: {
        NvLandingViewHolder viewHolder = (NvLandingViewHolder) holder;
        viewHolder.bindVideoData(baseActivity, (Video) getData(position), true, isLastElementWithSpace(position), position);
        break;
      }

      case VIEWTYPE_NEWS_DATA: {
        NvViewHolder viewHolder = (NvViewHolder) holder;
        viewHolder.bindNewsData(baseActivity, (News) getData(position), true, isLastElementWithSpace(position), position);
        break;
      }

      case VIEWTYPE_NEWS_LANDING:
        NvLandingViewHolder viewHolder = (NvLandingViewHolder) holder;
        viewHolder.bindNewsData(baseActivity, (News) getData(position), true, isLastElementWithSpace(position), position);
        break;

      case VIEWTYPE_GET_MORE:
        FetchMoreViewHolder getMoreViewHolder = (FetchMoreViewHolder) holder;
        getMoreViewHolder.bindData(baseActivity, (ExtraCallFailed) getData(position));
        break;

      case VIEWTYPE_AD_ADMOB:
      case VIEWTYPE_AD_ADMOB_MIN: {
        NativeAdViewHolderAdMob admobVh = (NativeAdViewHolderAdMob) holder;
        // Starts an ad request each time the row is bound, including on every notifyItemChanged.
        admobVh.loadAd(context, false);
        break;
      }

      case VIEWTYPE_NEW_NEWS_DATA: {
        NvNewViewHolder viewHolder1 = (NvNewViewHolder) holder;
        viewHolder1.bindNewsData(baseActivity, (News) getData(position), true, isLastElementWithSpace(position), position);
        break;
      }
      case VIEWTYPE_NEW_VIDEO_DATA: {
        NvNewViewHolder viewHolder1 = (NvNewViewHolder) holder;
        viewHolder1.bindVideoData(baseActivity, (Video) getData(position), true, isLastElementWithSpace(position), position);
        break;
      }
      case VIEWTYPE_NEW_NEWS_LANDING: {
        NvNewLandingViewHolder viewHolder1 = (NvNewLandingViewHolder) holder;
        viewHolder1.bindNewsData(baseActivity, (News) getData(position), true, isLastElementWithSpace(position), position);
        break;
      }
      case VIEWTYPE_NEW_VIDEO_LANDING: {
        NvNewLandingViewHolder viewHolder1 = (NvNewLandingViewHolder) holder;
        viewHolder1.bindVideoData(baseActivity, (Video) getData(position), true, isLastElementWithSpace(position), position);
        break;
      }

      // adInfo stays null until setNewNormetecAd is called.
      case VIEWTYPE_AD_NORMETEC:
      case VIEWTYPE_AD_NORMETEC_MIN: {
        NativeAdViewHolderNormetec normetecAdViewHolder = (NativeAdViewHolderNormetec) holder;
        normetecAdViewHolder.bindData(context, adInfo, 1, imageUsageLevel);
        break;
      }

      case VIEWTYPE_AD_MINTEGRAL: {
        NativeAdViewHolderMobVistaBig mobAdViewHolder = (NativeAdViewHolderMobVistaBig) holder;
        // Passes both the previous and current campaign with the handler; both may still be null
        // before setCampaignAndHandler is called.
        mobAdViewHolder.bindData(context, lastCampaign, campaign, mvNativeHandler);
        break;
      }

      case VIEWTYPE_AD_MINTEGRAL_MIN: {
        NativeAdViewHolderMobVista mobAdViewHolder = (NativeAdViewHolderMobVista) holder;
        // Same inputs as the big Mintegral layout, plus a flag set to false.
        mobAdViewHolder.bindData(context, lastCampaign, campaign, mvNativeHandler, false);
        break;
      }

      case VIEWTYPE_AD_FB: {
        FbAdVhNative fbAdViewHolder = (FbAdVhNative) holder;
        // nativeAd may be null when setFbAd was given only a banner ad.
        fbAdViewHolder.bindData(context, nativeAd);
        break;
      }

      case VIEWTYPE_AD_FB_MIN: {
        FbAdVhNativeBanner fbAdViewHolder = (FbAdVhNativeBanner) holder;
        // nativeBannerAd may be null when setFbAd was given only a full native ad.
        fbAdViewHolder.bindData(context, nativeBannerAd, false);
        break;
      }
    }
  }

  @Override
  public int getItemViewType(int position) {
    try {
      // Placeholders are classified first, by nativeAdType and imageUsageLevel. For example, with
      // a Facebook type, level 0 and fbAdType equal to FBAD_MINTEGRAL, the row gets
      // VIEWTYPE_AD_MINTEGRAL.
      if (dataAndAds.get(position) instanceof NativeAdPlaceHolder) {
        // nativeAdType: -1 none, 0 AdMob, 1 Mintegral, 3 Facebook or Mintegral, others Normetec
        switch (nativeAdType) {
          case Constants.ADTYPE_NONE:
            return VIEWTYPE_AD_NONE;
          // Java matches case labels regardless of where default sits, so -1, 0, 1 and 3 still
          // reach their own cases, and only other values, e.g. 2 or 4, fall to the Normetec layouts.
          default:
            if (imageUsageLevel == 0) {
              return VIEWTYPE_AD_NORMETEC;
            } else {
              return VIEWTYPE_AD_NORMETEC_MIN;
            }
          case Constants.ADTYPE_ADMOB:
            if (imageUsageLevel == 0) {
              return VIEWTYPE_AD_ADMOB;
            } else {
              return VIEWTYPE_AD_ADMOB_MIN;
            }
          case Constants.ADTYPE_MOBVISTA:
            if (imageUsageLevel == 0) {
              return VIEWTYPE_AD_MINTEGRAL;
            } else {
              return VIEWTYPE_AD_MINTEGRAL_MIN;
            }
          case Constants.ADTYPE_FB:
            if (imageUsageLevel == 0) {
              if (fbAdType == BaseMainViewModel.FBAD_MINTEGRAL) {
                return VIEWTYPE_AD_MINTEGRAL;
              } else {
                return VIEWTYPE_AD_FB;
              }
            } else {
              if (fbAdType == BaseMainViewModel.FBAD_MINTEGRAL) {
                return VIEWTYPE_AD_MINTEGRAL_MIN;
              } else {
                return VIEWTYPE_AD_FB_MIN;
              }
            }
        }
      }

      // The retry row gets its own type before the content checks.
      if (dataAndAds.get(position) instanceof ExtraCallFailed) {
        return VIEWTYPE_GET_MORE;
      }

      // The landing layout applies only at position 0. A video flagged as landing at position 3
      // still gets VIEWTYPE_NEW_VIDEO_DATA.
      if (dataAndAds.get(position) instanceof Video) {
        if (position == 0 && ((Video) dataAndAds.get(position)).isLanding()) {
          return VIEWTYPE_NEW_VIDEO_LANDING;
        } else
          return VIEWTYPE_NEW_VIDEO_DATA;
      } else {
        // Every other row is cast to News. A row of another class throws here and falls through to
        // VIEWTYPE_NONE.
        if (position == 0 && ((News) dataAndAds.get(position)).isLanding()) {
          return VIEWTYPE_NEW_NEWS_LANDING;
        } else
          return VIEWTYPE_NEW_NEWS_DATA;
      }
    } catch (Exception e) {
      // Errors are logged and swallowed, so a bad row still gets a type instead of stopping
      // layout.
      Timber.e(e);
      Crashlytics.logException(e);
    }

    // Reached only through the catch, since every path in the try returns.
    return VIEWTYPE_NONE;
  }

  private int lastPosition() {
    // An empty list yields -1, which never equals a valid position, so no row is marked last.
    if (getDataAndAds() != null && !getDataAndAds().isEmpty()) {
      return getDataAndAds().size() - 1;
    }
    return -1;
  }

  private boolean isLastElementWithSpace(int position) {
    // True only for the final row, e.g. position 7 in an 8-row list, even when that row is the
    // retry row.
    return position == lastPosition();
  }
}
