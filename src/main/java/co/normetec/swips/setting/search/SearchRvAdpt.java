/*
 * Shows search results in a RecyclerView: a mixed list of news, videos, search results, section
 * headers, paging rows and ad slots, each drawn by its own view holder. getItemViewType maps each
 * item's class, and for ads the configured ad network, to a view-type id. onCreateViewHolder
 * builds and styles a holder for that id, and onBindViewHolder casts the same item and fills the
 * holder. The ad setters store the latest network ad objects in shared fields and refresh every ad
 * placeholder row, so later binds draw the new ad. imgUsgLevel, fixed in the constructor, picks
 * between large-image and compact layouts for both content and ads.
 */
package co.normetec.swips.setting.search;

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
import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.entities.timeVariant.matchCommon.NativeAdPlaceHolder;
import co.normetec.domain.entities.timeVariant.matchCommon.News;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.R;
import co.normetec.swips.databinding.ItemRecyclerviewFragMainNewsAndVideosBinding;
import co.normetec.swips.main.BaseMainViewModel;
import co.normetec.swips.main.ads.FbAdVhNative;
import co.normetec.swips.main.ads.FbAdVhNativeBanner;
import co.normetec.swips.main.ads.NativeAdViewHolderAdMob;
import co.normetec.swips.main.ads.NativeAdViewHolderNormetec;
import co.normetec.swips.main.ads.NativeAdViewHolderMobVista;
import co.normetec.swips.main.ads.NativeAdViewHolderMobVistaBig;
import co.normetec.swips.main.feeds.EmptyViewHolder;
import co.normetec.swips.main.newsandvideos.NvEvHandler;
import co.normetec.swips.main.newsandvideos.NvViewHolder;
import co.normetec.swips.setting.search.info.FetchExtraData;
import co.normetec.swips.setting.search.info.NoMoreDataAvailable;
import co.normetec.swips.setting.search.info.SearchTitleData;
import co.normetec.swips.setting.search.viewholder.NoMoreFinalViewHolder;
import co.normetec.swips.setting.search.viewholder.NoMoreRecentViewHolder;
import co.normetec.swips.setting.search.viewholder.SearchHeaderViewHolder;
import co.normetec.swips.setting.search.viewholder.SearchMoreViewHolder;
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

import timber.log.Timber;

/**
 * ListAdapter keeps the item list and diffs it with the supplied callback; the public getItem
 * override lets callers read items through GetItemInt.
 */
public class SearchRvAdpt extends ListAdapter<Object, RecyclerView.ViewHolder> implements GetItemInt {

    /**
     * View-type ids returned by getItemViewType and handled by both switch statements.
     * NEWS_MINIMG, VIDEOS_MINIMG and NOMORE_FINAL are alternate layouts for the same item classes
     * as NEWS, VIDEOS and NOMORE_RECENT. NONE is returned when an item matches no known class.
     */
    public final static int NONE = -1, FETCH_MORE = 2, NOMORE_RECENT = 3, NOMORE_FINAL = 30, HEADER = 1, NEWS = 4, VIDEOS = 5, REG_SEARCH = 6,
            NEWS_MINIMG = 41, VIDEOS_MINIMG = 51, AD_NONE = 70, AD_ADMOB = 71, AD_MINTEGRAL = 72, AD_FB = 73, AD_NORMETEC = 74;
    SearchActivity searchActivity;
    LayoutInflater inflater;
    /**
     * Screen density from the activity; used only when binding REG_SEARCH rows. The AdMob branch
     * computes its own density from the parent view's context.
     */
    float density;
    /**
     * Zero selects image layouts: thumbnails for news and videos that have an image link, a 140dp
     * AdMob slot, the big Mintegral layout and the full FB native layout. Any other value selects
     * the compact variants.
     */
    int imgUsgLevel;
    boolean excludeImage;
    Typeface bold, regular, italic;
    int themeType;
    String appLang;
    /**
     * fbAdType matters only when adType is the FB type. It decides whether ad placeholders are
     * drawn as FB or Mintegral ads. Before any setter runs it holds Java's default of 0.
     */
    int adType, fbAdType;
    Context context;

    public SearchRvAdpt(@NonNull DiffUtil.ItemCallback<Object> diffCallback, Context context, SearchActivity searchActivity, int imgUsgLevel, boolean excludeImage,
                        int themeType, Typeface bold, Typeface regular, Typeface italic, String appLang, int adType) {
        // The diff callback decides how a submitted list is compared with the current one, which
        // controls which rows are rebound.
        super(diffCallback);
        this.searchActivity = searchActivity;
        // The inflater and density come from searchActivity, while the context argument is kept
        // separately for Normetec ad binding.
        inflater = searchActivity.getLayoutInflater();
        density = searchActivity.getResources().getDisplayMetrics().density;
        this.imgUsgLevel = imgUsgLevel;
        this.excludeImage = excludeImage;
        this.bold = bold;
        this.regular = regular;
        this.italic = italic;
        this.themeType = themeType;
        this.appLang = appLang;
        this.adType = adType;
        this.context = context;
    }

    /**
     * Resets the FB ad state without notifying any row. Placeholders pick up the new type only
     * when they are next bound.
     */
    public void initFbAdType()
    {
        this.fbAdType = BaseMainViewModel.FBAD_INIT;
    }

    // Exposed publicly for GetItemInt
    @Override
    public Object getItem(int i) {return super.getItem(i);}

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any failure while building a holder is reported to Crashlytics and Timber, and then
        // rethrown.
        try {
            // Holders are configured once here (fonts, theme, layout flags). Per-item data is
            // applied later in onBindViewHolder.
            switch (viewType) {
                case NONE: {
                    View itemView = inflater.inflate(R.layout.empty_space, parent, false);
                    return new EmptyViewHolder(itemView);
                }

                case NOMORE_FINAL: {
                    View itemView = inflater.inflate(R.layout.item_rv_search_nomore_final, parent, false);
                    NoMoreFinalViewHolder noMoreFinalViewHolder = new NoMoreFinalViewHolder(itemView);
                    noMoreFinalViewHolder.setTypeface(regular);
                    return noMoreFinalViewHolder;
                }

                case FETCH_MORE: {
                    View itemView = inflater.inflate(R.layout.item_rv_search_fetchmore, parent, false);
                    SearchMoreViewHolder searchMoreViewHolder = new SearchMoreViewHolder(itemView);
                    searchMoreViewHolder.setTypeface(regular);
                    return searchMoreViewHolder;
                }

                case NOMORE_RECENT: {
                    View itemView = inflater.inflate(R.layout.item_rv_search_nomore_recent, parent, false);
                    NoMoreRecentViewHolder noMoreRecentViewHolder = new NoMoreRecentViewHolder(itemView);
                    noMoreRecentViewHolder.setTypeface(regular);
                    return noMoreRecentViewHolder;
                }

                case NEWS:
                case NEWS_MINIMG:
                case VIDEOS:
                case VIDEOS_MINIMG: {
                    // All four news and video types share one data-binding layout. Only thumbnail
                    // visibility differs between them.
                    ItemRecyclerviewFragMainNewsAndVideosBinding itemRecyclerviewFragMainNewsAndVideosBinding = DataBindingUtil.inflate(inflater, R.layout.item_recyclerview_frag_main_news_and_videos, parent, false);
                    GUIUtilFuncs.updateFonts(itemRecyclerviewFragMainNewsAndVideosBinding.getRoot(), bold, regular);
                    itemRecyclerviewFragMainNewsAndVideosBinding.setActivity(searchActivity);
                    // True only for NEWS and VIDEOS, which getItemViewType returns only when
                    // imgUsgLevel is 0 and an image link exists. For example, a news item with an
                    // empty link becomes NEWS_MINIMG: the thumbnail and nvTitle are hidden and
                    // nvTitleNoImg is shown.
                    boolean isNewThumbnail = (viewType == NEWS || viewType == VIDEOS);
                    itemRecyclerviewFragMainNewsAndVideosBinding.setHasThumbnailToShow(isNewThumbnail);
                    itemRecyclerviewFragMainNewsAndVideosBinding.getRoot().findViewById(R.id.nvThumbnail_iv).setVisibility(GUIUtilFuncs.getVisibility(isNewThumbnail));
                    itemRecyclerviewFragMainNewsAndVideosBinding.getRoot().findViewById(R.id.nvTitle_tv).setVisibility(GUIUtilFuncs.getVisibility(isNewThumbnail));
                    itemRecyclerviewFragMainNewsAndVideosBinding.getRoot().findViewById(R.id.nvTitleNoImg_tv).setVisibility(GUIUtilFuncs.getVisibility(!isNewThumbnail));
                    NvViewHolder nvViewHolder = new NvViewHolder(itemRecyclerviewFragMainNewsAndVideosBinding);
                    nvViewHolder.drawWRTDeviceWidth();
                    nvViewHolder.setCommonBindingParams(new NvEvHandler(), themeType, appLang, true, 100);
                    nvViewHolder.setVarsUsedWhenBindingData(searchActivity, themeType, imgUsgLevel);
                    return nvViewHolder;
                }

                case REG_SEARCH: {
                    View itemView = inflater.inflate(R.layout.item_recyclerview_search, parent, false);
                    SearchRecyclerViewHolder searchRecyclerViewHolder = new SearchRecyclerViewHolder(itemView);
                    searchRecyclerViewHolder.setTypeface(searchActivity, bold, regular);
                    searchRecyclerViewHolder.setFullLeagues(searchActivity);
                    searchRecyclerViewHolder.setDistortImage(excludeImage);
                    return searchRecyclerViewHolder;
                }


                case HEADER: {
                    View itemView = inflater.inflate(R.layout.item_rv_search_result_header, parent, false);
                    SearchHeaderViewHolder searchHeaderViewHolder = new SearchHeaderViewHolder(itemView);
                    searchHeaderViewHolder.setTypeface(italic);
                    return searchHeaderViewHolder;
                }

                case AD_NONE: {
                    View adItemView = inflater.inflate(R.layout.item_recyclerview_ad_empty, parent, false);
                    return new EmptyViewHolder(adItemView);
                }

                case AD_ADMOB: {

                    /*
                     * Set AdView params
                     */
                    Context context = parent.getContext();
                    // Shadows the density field. It is computed from the parent view's context, as
                    // are the screen width reads below.
                    float density = context.getResources().getDisplayMetrics().density;

                    RelativeLayout relativeLayout = new RelativeLayout(context);
                    // A 10dp horizontal padding in pixels. For example, density 2.0 gives 20px on
                    // each side.
                    int hPad = (int)(10 * density);
                    relativeLayout.setPadding(hPad,0,hPad,0);

                    /*
                     * Set AdView Background
                     */
                    NativeExpressAdView adView = new NativeExpressAdView(context);
                    // The slot height and background follow imgUsgLevel: 140dp with the news
                    // background when 0, otherwise 80dp with the feed background. Each size also
                    // uses its own ad unit id string.
                    if (imgUsgLevel == 0) {
                        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels, (int) (140 * density));
                        relativeLayoutParams.setMargins(0, hPad, 0, 0);
                        relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        relativeLayout.setLayoutParams(relativeLayoutParams);
                        relativeLayout.setBackground(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.main_ad_news_140, R.drawable.wh_ad_news_140})));
                        // The ad width is in dp: the screen width in dp minus 20, which matches
                        // the 10dp padding on each side. For example, 1080px at density 3 gives
                        // 360 - 20 = 340dp wide by 140dp tall.
                        adView.setAdSize(new AdSize((int) (context.getResources().getDisplayMetrics().widthPixels / density) - 20, 140));
                        adView.setAdUnitId(context.getResources().getString(R.string.native_main_newsvideo_basic));
                    } else {
                        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels, (int) (80 * density));
                        relativeLayoutParams.setMargins(0, hPad, 0, 0);
                        relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        relativeLayout.setLayoutParams(relativeLayoutParams);
                        relativeLayout.setBackground(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.main_ad_feed_80, R.drawable.wh_ad_to_news_80})));
                        adView.setAdSize(new AdSize((int) (context.getResources().getDisplayMetrics().widthPixels / density) - 20, 80));
                        adView.setAdUnitId(context.getResources().getString(R.string.native_main_newsvideo_nonbasic));
                    }
                    adView.setId(R.id.nativeAdView);
                    // Stops the ad view's children from taking focus. The ad itself is not
                    // requested here; loadAd runs at bind time.
                    adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    relativeLayout.addView(adView);

                    return new NativeAdViewHolderAdMob(relativeLayout);
                }

                case AD_MINTEGRAL: {

                    // The big/small choice must match the cast in onBindViewHolder. Both test the
                    // same imgUsgLevel, and that field is never changed after construction.
                    if (imgUsgLevel == 0) {
                        View adItemView = inflater.inflate(R.layout.ad_mobvista_native_medium_big, parent, false);
                        NativeAdViewHolderMobVistaBig nativeAdViewHolderMobVistaBig = new NativeAdViewHolderMobVistaBig(adItemView, 0);
                        nativeAdViewHolderMobVistaBig.setTypeface(bold, regular);
                        nativeAdViewHolderMobVistaBig.setBindingCommonParams(themeType);
                        return nativeAdViewHolderMobVistaBig;
                    }
                    else {
                        View adItemView = inflater.inflate(R.layout.ad_mobvista_native_small, parent, false);
                        NativeAdViewHolderMobVista nativeAdViewHolderMobVista = new NativeAdViewHolderMobVista(adItemView, 0);
                        nativeAdViewHolderMobVista.setTypeface(bold, regular);
                        nativeAdViewHolderMobVista.setCommonBindingParams(themeType);
                        return nativeAdViewHolderMobVista;
                    }
                }


                case AD_FB: {

                    // Same imgUsgLevel test as onBindViewHolder: level 0 gives a full native
                    // holder bound with nativeAd, any other level gives a banner holder bound with
                    // nativeBannerAd.
                    if (imgUsgLevel == 0) {
                        View adView = inflater.inflate(R.layout.ad_fb_native, parent, false);
                        FbAdVhNative fbAdVhNative = new FbAdVhNative(adView, themeType, 1, 0);
                        fbAdVhNative.setTypeface(bold, regular, 1);
                        return fbAdVhNative;
                    } else {
                        View adView = inflater.inflate(R.layout.ad_fb_native_banner, parent, false);
                        FbAdVhNativeBanner fbAdVhNativeBanner = new FbAdVhNativeBanner(adView, themeType, 0);
                        fbAdVhNativeBanner.setTypeface(bold, regular);
                        return fbAdVhNativeBanner;
                    }
                }

                case AD_NORMETEC: {
                    View adView = inflater.inflate(R.layout.ad_normetec_native, parent, false);
                    // Receives imgUsgLevel here and again at bind time.
                    NativeAdViewHolderNormetec nativeAdViewHolderNormetec =  new NativeAdViewHolderNormetec(adView, 1, imgUsgLevel);
                    nativeAdViewHolderNormetec.setThemeType(themeType);
                    return nativeAdViewHolderNormetec;
                }

                // Any other view-type id gets the same empty-space row as NONE.
                default: {
                    View emptyView = inflater.inflate(R.layout.empty_space, parent, false);
                    return new EmptyViewHolder(emptyView);
                }

            }
        }
        catch (Exception e)
        {
            Crashlytics.log("SearchRvAdpt");
            Crashlytics.logException(e);
            Timber.e(e);
            throw e;
        }

    }


    /**
     * Re-derives the view type from the current item rather than reading it from the holder. Each
     * cast below assumes the item at this position still maps to the type the holder was created
     * for.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case NONE: {
                // Do nothing
            } break;

            case NOMORE_FINAL: {
                ((NoMoreFinalViewHolder)holder).bindData(searchActivity, (NoMoreDataAvailable)getItem(position));
            } break;

            case FETCH_MORE: {
                ((SearchMoreViewHolder)holder).bindData(searchActivity, (FetchExtraData) getItem(position));
            } break;

            case NOMORE_RECENT: {
                ((NoMoreRecentViewHolder)holder).bindData(searchActivity, (NoMoreDataAvailable) getItem(position));
            } break;

            case NEWS:
            case NEWS_MINIMG: {
                ((NvViewHolder)holder).bindNewsData(searchActivity, (News)getItem(position), true, false, position);
            } break;

            case VIDEOS:
            case VIDEOS_MINIMG: {
                ((NvViewHolder)holder).bindVideoData(searchActivity, (Video)getItem(position), true, false, position);
            } break;

            case REG_SEARCH: {
                ((SearchRecyclerViewHolder)holder).bindData((Info)getItem(position), getItemCount(), position, appLang, themeType, density);
            } break;

            case HEADER: {
                ((SearchHeaderViewHolder)holder).bindData(searchActivity, (SearchTitleData)getItem(position));
            } break;

            case AD_NONE: {
                // Do nothing
            } break;

            // Starts an AdMob request each time the row is bound.
            case AD_ADMOB: {
                ((NativeAdViewHolderAdMob)holder).loadAd(searchActivity, false);
            } break;

            case AD_MINTEGRAL: {

                // Mintegral holders receive both the current and the previous campaign, as set by
                // setCampaignAndHandler, plus the native handler. All three may still be null if
                // no campaign has been supplied.
                if (imgUsgLevel == 0)
                    ((NativeAdViewHolderMobVistaBig)holder).bindData(searchActivity, lastCampaign, campaign, mvNativeHandler);
                else
                    ((NativeAdViewHolderMobVista)holder).bindData(searchActivity, lastCampaign, campaign, mvNativeHandler, false);

            } break;

            // nativeAd or nativeBannerAd may be null here if setFbAd has not yet supplied that
            // kind of ad.
            case AD_FB:
                if (imgUsgLevel == 0)
                    ((FbAdVhNative)holder).bindData(searchActivity, nativeAd);
                else
                    ((FbAdVhNativeBanner)holder).bindData(searchActivity, nativeBannerAd, false);
                break;

            // Uses the context passed to the constructor, not the activity. adInfo stays null
            // until setNewNormetecAd supplies one.
            case AD_NORMETEC: {
                ((NativeAdViewHolderNormetec)holder).bindData(context, adInfo, 1, imgUsgLevel);
            } break;

        }
    }

    /**
     * Replaces only the title of the video at index n and redraws that row. If the item at n is
     * not a Video, nothing happens. An index out of range throws inside getItem, and the exception
     * is logged rather than propagated.
     */
    public void updateNthVideo(Video video, int n)
    {
        try {
            if (getItem(n) instanceof Video) {
                ((Video) getItem(n)).setTitle(video.getTitle()); // Mutates the listed item in place instead of submitting a new list
                // Needed because the title was changed in place: without this call the visible row
                // keeps the old title.
                notifyItemChanged(n);
            }
        }
        catch (Exception e)
        {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }


    /**
     * Holds the campaign that was current before the latest setCampaignAndHandler call.
     */
    Campaign lastCampaign;
    Campaign campaign;
    MtgNativeHandler mvNativeHandler;
    NativeAd nativeAd;
    NativeBannerAd nativeBannerAd;
    AdInfo adInfo;
    /**
     * Always records the new campaign and handler and moves the old campaign into lastCampaign.
     * When adType is FB and over_writen is false, it stops there: the data is stored, but FB
     * placeholders keep their current type. Otherwise it switches FB placeholders to the Mintegral
     * type and refreshes every placeholder row. For a non-FB adType, the fbAdType change does not
     * affect the view type, but the rows are still rebound with the new campaign.
     */
    public void setCampaignAndHandler(Campaign campaign, MtgNativeHandler mvNativeHandler, boolean over_writen)
    {
        this.lastCampaign = this.campaign;
        this.campaign = campaign;
        this.mvNativeHandler = mvNativeHandler;
        if (adType == Constants.ADTYPE_FB && !over_writen) { return; }


        fbAdType = BaseMainViewModel.FBAD_MINTEGRAL;
        // Scans the whole list, because placeholders may sit at any position. Each
        // notifyItemChanged makes the row be re-typed and rebound with the updated ad fields.
        for (int i=0; i<getItemCount(); i++) {
            if (getItem(i) instanceof NativeAdPlaceHolder)
                notifyItemChanged(i);
        }
    }

    /**
     * Stores the ad as given, with no null check, and refreshes every placeholder row so Normetec
     * holders rebind with it.
     */
    public void setNewNormetecAd(AdInfo adInfo) {
        this.adInfo = adInfo;
        for (int i=0; i<getItemCount(); i++) {
            if (getItem(i) instanceof NativeAdPlaceHolder)
                notifyItemChanged(i);
        }
    }

    public void setFbAd(NativeAd nativeAd, NativeBannerAd nativeBannerAd)
    {
        // When both arguments are null, nothing changes: the stored ads, fbAdType and the rows all
        // stay as they were.
        if (nativeAd == null && nativeBannerAd == null)
            return;

        // Each argument replaces its stored ad only when non-null. For example, a call with only a
        // banner keeps the previous nativeAd.
        if (nativeAd != null)
            this.nativeAd = nativeAd;

        if (nativeBannerAd != null)
            this.nativeBannerAd = nativeBannerAd;

        // From here on, FB-type placeholders are drawn as FB ads instead of Mintegral ones, until
        // setCampaignAndHandler switches them back.
        if (fbAdType != BaseMainViewModel.FBAD_FB) {
            fbAdType = BaseMainViewModel.FBAD_FB;
        }

        for (int i=0; i<getItemCount(); i++) {
            if (getItem(i) instanceof NativeAdPlaceHolder)
                notifyItemChanged(i);
        }
    }

    /**
     * Checks item classes in a fixed order, and the first match wins. A placeholder whose adType
     * matches none of the five listed constants, or any unknown object, falls through to NONE.
     */
    @Override
    public int getItemViewType(int position) {
        Object object = getItem(position);
        if (object instanceof News)
        {
            if (showInBasicImg(((News)object).getImage_link()))
                return NEWS;
            else
                return NEWS_MINIMG;
        }
        else if (object instanceof Video)
        {
            if (showInBasicImg(((Video)object).getImage_link()))
                return VIDEOS;
            else
                return VIDEOS_MINIMG;
        }
        else if (object instanceof FetchExtraData)
        {
            return FETCH_MORE;
        }
        else if (object instanceof NoMoreDataAvailable)
        {
            // The item's isLastCall flag chooses between the final and the recent "no more"
            // layouts.
            return ((NoMoreDataAvailable)object).isLastCall() ? NOMORE_FINAL : NOMORE_RECENT;
        }
        else if (object instanceof SearchTitleData)
        {
            return HEADER;
        }
        else if (object instanceof Info)
        {
            return REG_SEARCH;
        }
        else if (object instanceof NativeAdPlaceHolder)
        {
            if (adType == Constants.ADTYPE_NONE) {
                return AD_NONE;
            }
            else if (adType == Constants.ADTYPE_ADMOB) {
                return AD_ADMOB;
            }
            else if (adType == Constants.ADTYPE_MOBVISTA) {
                return AD_MINTEGRAL;
            }
            else if (adType == Constants.ADTYPE_NORMETEC) {
                return AD_NORMETEC;
            }
            else if (adType == Constants.ADTYPE_FB) {
                // Only when adType is FB does fbAdType matter: the Mintegral value gives Mintegral
                // rows, and any other value, including the initial one, gives FB rows.
                if (fbAdType == BaseMainViewModel.FBAD_MINTEGRAL) { return AD_MINTEGRAL; }
                else { return AD_FB; }
            }
        }
        return NONE;
    }

    /**
     * True only when imgUsgLevel is 0 and the link is neither null nor empty. For example, at
     * level 1 every news and video item uses the minimal-image type, even if it has a link.
     */
    boolean showInBasicImg(String imgLink)
    {
        return imgUsgLevel == 0 && !DomainUtils.isStrNullOrEmpty(imgLink);
    }




}
