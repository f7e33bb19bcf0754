/*
 * Feeds a RecyclerView from one mixed list, allVaryingInfo, which holds league match cards, native
 * ad placeholders and retry rows. getItemViewType picks a layout from each row's class, from a
 * league match's call type, or from the current ad network and Facebook fallback state.
 * onCreateViewHolder and onBindViewHolder then build and fill the matching holder. refreshData
 * replaces the whole list, loadMoreData, showRefreshTop and showRefreshBottom change its ends, and
 * changeDatasetOnly swaps single matches in place. The ad setters store the newest ad objects and
 * rebind only placeholder rows, and setActivity must run before holders are created because it
 * supplies the inflater.
 */
package co.normetec.swips.main.scores;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.AdInfo;
import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.NativeAdPlaceHolder;
import co.normetec.swips.R;
import co.normetec.swips.main.BaseMainViewModel;
import co.normetec.swips.main.ExtraCallFailed;
import co.normetec.swips.main.FetchMoreViewHolder;
import co.normetec.swips.main.ads.FbAdVhNativeBanner;
import co.normetec.swips.main.ads.NativeAdViewHolderAdMob;
import co.normetec.swips.main.ads.NativeAdViewHolderNormetec;
import co.normetec.swips.main.ads.NativeAdViewHolderMobVista;
import co.normetec.swips.main.feeds.EmptyViewHolder;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MtgNativeHandler;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class NewLeagueSchedulesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int PAST = 0;
    private static final int PRESENT = 1;
    private static final int FUTURE = 2;


    /**
     * View type ids returned by getItemViewType. RecyclerView recycles holders by this id, so the
     * ids must stay distinct from each other and from the ad ids below.
     */
    public static final int VIEWTYPE_DATA = 0;
    public static final int VIEWTYPE_GETMORE_TOP = 2;
    public static final int VIEWTYPE_GETMORE_BOTTOM = 3;
    public static final int VIEWTYPE_NEW_DATA = 4;
    public static final int VIEWTYPE_MATCH = 5;
    public static final int VIEWTYPE_UPCOMING = 6;


    /**
     * Ad view type ids, one per holder class built in onCreateViewHolder; getItemViewType picks
     * among them from nativeAdType.
     */
    private static final int VIEWTYPE_AD_NONE = 60;
    private static final int VIEWTYPE_AD_ADMOB = 61;
    private static final int VIEWTYPE_AD_MINTEGRAL = 62;
    private static final int VIEWTYPE_AD_FB = 63;
    private static final int VIEWTYPE_AD_NORMETEC = 64;

    Context context;

    LayoutInflater inflater;
    /**
     * Set through setStopFetchingBottom, which also redraws the last row.
     */
    boolean stopFetchingBottom;
    Typeface bold;
    Typeface regular;
    ArrayList<AdRequest> adRequestsList;
    /**
     * Backing list for every row. An index in this list is also the adapter position, so each edit
     * here is followed by the matching notify call.
     */
    List<VaryingInfo> allVaryingInfo;
    /**
     * Ad network that decides which holder each NativeAdPlaceHolder row gets. It starts as AdMob
     * and changes only through setNativeAdType.
     */
    int nativeAdType;

    Activity activity;
    String appLang;
    String country;
    /**
     * Facebook ad state. setCampaignAndHandler can switch it to the Mintegral fallback and
     * updateFbAd switches it back to Facebook; getItemViewType reads it only while the network is
     * Facebook.
     */
    int fbAdType;
    /**
     * Row counts set by refreshData; the ongoing count is whatever remains after the past and
     * future counts.
     */
    int numOngoing;
    int numPast;
    int numFuture;
    float displayDensity;
    int adViewWidthModifier;
    boolean excludeImage;
    int imageUsageLevel;
    boolean showPreviewButton;
    int infoType;
    boolean fromMainActivity;
    float maxElevationInDp;
    /**
     * Current and previous Mintegral campaigns. setCampaignAndHandler shifts the current one into
     * lastCampaign, and both go to the Mintegral holder on bind.
     */
    Campaign campaign, lastCampaign;
    MtgNativeHandler mvNativeHandler;
    NativeBannerAd nativeBannerAd;
    AdInfo adInfo;
    int mThemeType;

    /**
     * Stores the flag and redraws the last row if there is one, so that row is bound again.
     */
    public void setStopFetchingBottom(boolean stopFetchingBottom) {
        this.stopFetchingBottom = stopFetchingBottom;

        // lastPosition gives -1 for a null or empty list, and then no notify is sent.
        final int endIndex = lastPosition();
        if (endIndex >= 0)
            notifyItemChanged(lastPosition());

    }


    /**
     * Finds the match with List.indexOf, so the match's own equals decides which row is found.
     * That row's match gets isExpand through setFolded and only that row is redrawn. A null list,
     * or a match that is not in the list, changes nothing.
     */
    public void foldOrUnfoldAllLeagueMatchCardsFromACertainLeague(LeagueMatch leagueMatch, boolean isExpand) {
        if (allVaryingInfo != null) {
            int leaguePosition = allVaryingInfo.indexOf(leagueMatch);

            if (leaguePosition != -1) {
                leagueMatch.setFolded(isExpand);
                notifyItemChanged(leaguePosition);
            }


        }


    }

    /**
     * Index of the last row, or -1 when there are no rows.
     */
    private int lastPosition() {

        if (allVaryingInfo != null && !allVaryingInfo.isEmpty()) {
            return allVaryingInfo.size() - 1;
        }

        return -1;
    }

    /**
     * True only for the final row; the league holders get this flag when they bind.
     */
    private boolean isLastElementWithSpace(int pos) {
        return pos == lastPosition();
    }

    /**
     * Starts with an empty list and the AdMob network. No inflater is set here, so setActivity has
     * to be called before the first holder is created.
     */
    public NewLeagueSchedulesRecyclerViewAdapter(Context context,
                                                 Typeface bold, Typeface regular, String appLang,
                                                 String country, boolean excludeImage, int imageUsageLevel,
                                                 boolean showPreviewButton, boolean fromMainActivity, int themeType) {
        this.context = context;
        this.bold = bold;
        this.regular = regular;
        this.adRequestsList = new ArrayList<>();
        this.allVaryingInfo = new ArrayList<>();
        nativeAdType = Constants.ADTYPE_ADMOB;
        this.appLang = appLang;
        this.country = country;
        displayDensity = context.getResources().getDisplayMetrics().density;
        // Example: density 3.0 gives 3.0 * 2.93 = 8.79, and the int cast truncates it to 8.
        adViewWidthModifier = (int) (displayDensity * 2.93);
        this.excludeImage = excludeImage;
        this.imageUsageLevel = imageUsageLevel;
        this.showPreviewButton = showPreviewButton;
        this.fromMainActivity = fromMainActivity;
        this.mThemeType = themeType;
        this.maxElevationInDp = 0;

    }

    /**
     * Takes the inflater from the activity and rebinds every row, because the holders bind with
     * this activity.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
        inflater = activity.getLayoutInflater();

        notifyDataSetChanged();
    }

    /**
     * Resets the Facebook state to its initial value; no rows are redrawn here.
     */
    public void initFbAdType() {
        fbAdType = BaseMainViewModel.FBAD_INIT;
    }

    /**
     * Changes the network only and redraws nothing, so existing placeholder rows keep their holder
     * until they are notified or rebound.
     */
    public void setNativeAdType(int nativeAdType) {
        this.nativeAdType = nativeAdType;
    }

    /**
     * Always stores the new campaign and keeps the previous one in lastCampaign. Placeholder rows
     * are redrawn only when the network is Mintegral, or Facebook with isFbDisplayed true. In that
     * case fbAdType becomes the Mintegral fallback, so Facebook placeholders move to the Mintegral
     * holder.
     */
    public void setCampaignAndHandler(Campaign campaign, MtgNativeHandler mvNativeHandler, boolean isFbDisplayed) {
        lastCampaign = this.campaign;
        this.campaign = campaign;
        this.mvNativeHandler = mvNativeHandler;
        if (nativeAdType == Constants.ADTYPE_MOBVISTA || (nativeAdType == Constants.ADTYPE_FB && isFbDisplayed)) {
            fbAdType = BaseMainViewModel.FBAD_MINTEGRAL;
            // Only NativeAdPlaceHolder rows are notified, so match cards are not bound again.
            for (int i = 0; i < getItemCount(); i++) {
                if (allVaryingInfo.get(i) instanceof NativeAdPlaceHolder) {
                    notifyItemChanged(i);
                }
            }
        }
    }


    /**
     * Stores the banner, sets the Facebook state and redraws every placeholder row whatever the
     * current network is. With the Facebook network set, this undoes an earlier Mintegral
     * fallback.
     */
    public void updateFbAd(NativeBannerAd nativeBannerAd) {
        this.nativeBannerAd = nativeBannerAd;
        if (fbAdType != BaseMainViewModel.FBAD_FB) {
            fbAdType = BaseMainViewModel.FBAD_FB;
        }
        for (int i = 0; i < getItemCount(); i++) {
            if (allVaryingInfo.get(i) instanceof NativeAdPlaceHolder) {
                notifyItemChanged(i);
            }
        }
    }

    
    /**
     * Stores the house ad, but redraws placeholder rows only while the network is ADTYPE_NORMETEC.
     * Under any other network the ad is kept for a later bind.
     */
    public void setNormetecAd(AdInfo adInfo) {
        this.adInfo = adInfo;
        if (nativeAdType == Constants.ADTYPE_NORMETEC) {
            for (int i = 0; i < getItemCount(); i++) {
                if (allVaryingInfo.get(i) instanceof NativeAdPlaceHolder) {
                    notifyItemChanged(i);
                }
            }
        }

    }

    /**
     * Adds a page at the top or the bottom. If that end holds a retry row, the first new item
     * replaces it and is reported as a change, and the remaining items are reported as inserts; a
     * null or empty page only removes the retry row. Without a retry row the page is inserted as
     * it is, so it must not be null. The list must not be empty, because the end row is read
     * first.
     */
    public void loadMoreData(List<VaryingInfo> newVaryingInfoList, boolean isTop, LinearLayoutManager layoutManager) {
        if (isTop) {
            if (allVaryingInfo.get(0) instanceof ExtraCallFailed) {
                allVaryingInfo.remove(0);
                if (newVaryingInfoList != null && !newVaryingInfoList.isEmpty()) {
                    allVaryingInfo.addAll(0, newVaryingInfoList);
                    // Example: a retry row at 0 and 3 new items. Position 0 is reported as changed
                    // and positions 0 to 1 as inserted, so 1 row becomes 3.
                    notifyItemRangeChanged(0, 1); // item = extra call failed -> allInfo
                    if (newVaryingInfoList.size() > 1)
                        notifyItemRangeInserted(0, newVaryingInfoList.size() - 1);
                    // After 3 items are put in front, the old first row sits at index 3; scrolling
                    // there keeps it in view, 40 dp below the top.
                    if (layoutManager != null)
                        layoutManager.scrollToPositionWithOffset(newVaryingInfoList.size(), (int) (context.getResources().getDisplayMetrics().density * 40));

                } else {
                    notifyItemRemoved(0);
                }
            } else {
                allVaryingInfo.addAll(0, newVaryingInfoList);
                notifyItemRangeInserted(0, newVaryingInfoList.size());
            }
        } else {
            // Index of the current last row, where a bottom retry row would sit.
            final int lastIndex = getItemCount() - 1;
            if (allVaryingInfo.get(lastIndex) instanceof ExtraCallFailed) {
                allVaryingInfo.remove(lastIndex);
                if (newVaryingInfoList != null && !newVaryingInfoList.isEmpty()) {
                    allVaryingInfo.addAll(newVaryingInfoList);
                    // Example: 10 rows with a retry row at 9 and 4 new items. Row 9 is reported as
                    // changed and rows 10 to 12 as inserted, giving 13 rows.
                    notifyItemRangeChanged(lastIndex, 1);
                    if (newVaryingInfoList.size() > 1)
                        notifyItemRangeInserted(lastIndex + 1, newVaryingInfoList.size() - 1);

                } else {
                    notifyItemRemoved(lastIndex);
                }
            } else {
                allVaryingInfo.addAll(newVaryingInfoList);
                // The new rows start right after the old last row.
                notifyItemRangeInserted(lastIndex + 1, newVaryingInfoList.size());
            }
        }
    }

    /**
     * Puts a retry row first. getItemViewType shows any row that is neither a match nor an ad at
     * position 0 as the top fetch-more row.
     */
    public void showRefreshTop(ExtraCallFailed extraCallFailed) {
        allVaryingInfo.add(0, extraCallFailed);
        notifyItemInserted(0);
    }

    /**
     * Appends a retry row; at any position other than 0 it shows as the bottom fetch-more row.
     */
    public void showRefreshBottom(ExtraCallFailed extraCallFailed) {
        allVaryingInfo.add(extraCallFailed);
        notifyItemInserted(allVaryingInfo.size() - 1);
    }

    /**
     * Replaces all rows and redraws them all. The ongoing count is the remainder: 20 rows with 5
     * past and 8 future gives 7.
     */
    public void refreshData(List<VaryingInfo> allVaryingInfoToAdd, int numPast, int numFuture) {
        allVaryingInfo.clear();
        allVaryingInfo.addAll(allVaryingInfoToAdd);
        this.numPast = numPast;
        this.numFuture = numFuture;
        this.numOngoing = allVaryingInfoToAdd.size() - this.numPast - this.numFuture;
        notifyDataSetChanged();
    }

    /**
     * Copies only the listed indices from the given list into the adapter's own list, so both
     * lists must line up at each index. An index is applied only when the old and the new entry
     * are both league matches. If the old match has a positive toggle, the new one is set to -1
     * before the swap. Each swapped row is notified, and if any lies in the visible range a
     * zero-distance scroll is made.
     */
    public void changeDatasetOnly(List<VaryingInfo> allVaryingInfo, List<Integer> changedMatchesIndex, RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        if (!changedMatchesIndex.isEmpty()) {
            // The visible range is read once before the loop, so every index is compared with the
            // same window.
            final int firstVisible = layoutManager.findFirstVisibleItemPosition(),
                    lastVisible = layoutManager.findLastVisibleItemPosition();
            int itemIndex;
            boolean needUpdate = false;
            for (int i = 0; i < changedMatchesIndex.size(); i++) {

                itemIndex = changedMatchesIndex.get(i);

                if (this.allVaryingInfo.get(itemIndex) instanceof LeagueMatch && allVaryingInfo.get(itemIndex) instanceof LeagueMatch) {
                    if (((LeagueMatch) this.allVaryingInfo.get(itemIndex)).getToggle() > 0) {
                        ((LeagueMatch) allVaryingInfo.get(itemIndex)).setToggle(-1);
                    }
                    // The caller's object itself is stored here, not a copy, so later changes to
                    // it also show in this adapter.
                    this.allVaryingInfo.set(itemIndex, allVaryingInfo.get(itemIndex));
                    notifyItemChanged(itemIndex);
                    if (itemIndex >= firstVisible && itemIndex <= lastVisible)
                        needUpdate = true;
                }
            }
            if (needUpdate)
                recyclerView.scrollBy(0, 0);
        }

    }


    /**
     * Any failure is logged and rethrown.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            RecyclerView.ViewHolder vh;
            // Screen width in pixels, used to size the Facebook and AdMob cards.
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            switch (viewType) {
                case VIEWTYPE_NEW_DATA:
                case VIEWTYPE_UPCOMING: {
                    View v;
                    // The swipe state passed to the holder is 0 for new-data cards and 1 for
                    // upcoming cards.
                    int stateOfSwipe = 0;
                    if (viewType == VIEWTYPE_NEW_DATA) {
                        v = inflater.inflate(R.layout.item_cardview_newleague_mainactivity, parent, false);
                    } else {
                        v = inflater.inflate(R.layout.item_cardview_newleague_mainactivity_upcoming, parent, false);
                        stateOfSwipe = 1;
                    }

                    NewLeagueScheduleViewHolder holder = new NewLeagueScheduleViewHolder(v, stateOfSwipe);
                    holder.setTypeface(context, bold, regular, mThemeType, displayDensity);
                    vh = holder;
                    break;
                }
                case VIEWTYPE_DATA: {
                    View v = inflater.inflate(R.layout.item_cardview_league_mainactivity, parent, false);
                    LeagueScheduleViewHolder holder = new LeagueScheduleViewHolder(v);
                    holder.setTypeface(context, bold, regular, mThemeType, displayDensity);
                    vh = holder;
                    break;
                }
                case VIEWTYPE_GETMORE_TOP:
                case VIEWTYPE_GETMORE_BOTTOM: {
                    View v;
                    if (viewType == VIEWTYPE_GETMORE_TOP)
                        v = inflater.inflate(R.layout.item_cardview_fetchmore_top_mainactivity, parent, false);
                    else
                        v = inflater.inflate(R.layout.item_cardview_fetchmore_bottom_mainactivity, parent, false);

                    vh = new FetchMoreViewHolder(v);
                    break;
                }

                case VIEWTYPE_AD_MINTEGRAL: {
                    View view =
                            inflater.inflate(R.layout.ad_mobvista_native_small, parent, false);
                    NativeAdViewHolderMobVista vh_Mv = new NativeAdViewHolderMobVista(view, 0);
                    vh_Mv.setTypeface(bold, regular);
                    vh_Mv.setCommonBindingParams(mThemeType);
                    vh = vh_Mv;

                }

                break;

                case VIEWTYPE_AD_FB:
                    View fbBanner_view =
                            inflater.inflate(R.layout.ad_fb_native_banner, parent, false);
                    // Example: a 1080 px wide screen gives 1080 / 36 = 30 px padding and a card
                    // 1080 * 5 / 18 = 300 px tall.
                    int basePadding = screenWidth / 36;
                    RelativeLayout.LayoutParams lpAdCard = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth * 5 / 18);
                    lpAdCard.setMargins(basePadding, basePadding, basePadding, 0);
                    FbAdVhNativeBanner vh_FbBanner = new FbAdVhNativeBanner(fbBanner_view, mThemeType, 0);
                    vh_FbBanner.setCommonBindingParams(mThemeType);

                    vh = vh_FbBanner;
                    break;

                // Any unknown view type gets the VIEWTYPE_AD_NORMETEC holder. The cases below
                // default are still reached through their own labels.
                case VIEWTYPE_AD_NORMETEC:
                default:
                    NativeAdViewHolderNormetec normetec_vh = new NativeAdViewHolderNormetec(
                            inflater.inflate(R.layout.ad_normetec_native_small,
                                    parent, false), 0, imageUsageLevel);

                    normetec_vh.setThemeType(mThemeType);
                    vh = normetec_vh;

                    break;

                // Builds the AdMob row in code: an outer container holding a card with a
                // NativeExpressAdView, and the last-league-match indicator placed under that card.
                case VIEWTYPE_AD_ADMOB:
                    RelativeLayout nativeAdContainer = new RelativeLayout(context);
                    nativeAdContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

                    RelativeLayout nativeCardView = new RelativeLayout(context);
                    // The card needs an id so the indicator can be placed under it with
                    // RelativeLayout.BELOW; the id comes from an integer resource.
                    nativeCardView.setId(context.getResources().getInteger(R.integer.views_drawn));
                    RelativeLayout.LayoutParams cardViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    cardViewLayoutParams.setMargins((int) (10 * displayDensity), (int) (10 * displayDensity), (int) (10 * displayDensity), 0);
                    cardViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    cardViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    nativeCardView.setLayoutParams(cardViewLayoutParams);

                    nativeCardView.setBackground(UtilFuncs.getImageDrawableFromContext(context, R.drawable.main_ad_feed_80));


                    NativeExpressAdView adView = new NativeExpressAdView(context);

                    // The ad size is in dp: the screen width in dp minus 20, which covers the 10
                    // dp margin on each side, by 80 dp. Example: 1080 px at density 3.0 gives 360
                    // - 20 = 340 dp.
                    adView.setAdSize(new AdSize((int) ((screenWidth) / displayDensity) - 20, 80));
                    adView.setAdUnitId(context.getResources().getString(R.string.native_main_feedscore));
                    adView.setId(R.id.nativeAdView);
                    adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    nativeCardView.addView(adView);

                    nativeAdContainer.addView(nativeCardView);
                    View lastLeaguematch = inflater.inflate(R.layout.item_lastleaguematchindicator, parent, false);
                    RelativeLayout.LayoutParams lastLeagueMatchParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    lastLeagueMatchParams.addRule(RelativeLayout.BELOW, nativeCardView.getId());
                    lastLeaguematch.setLayoutParams(lastLeagueMatchParams);
                    nativeAdContainer.addView(lastLeaguematch);


                    vh = new NativeAdViewHolderAdMob(nativeAdContainer);
                    break;

                case VIEWTYPE_AD_NONE:
                    vh = new EmptyViewHolder(
                            inflater.inflate(R.layout.item_recyclerview_ad_empty, parent, false));
                    break;
            }
            return vh;
        } catch (Exception ex) {
            Crashlytics.log("NewLeagueSchedulesRecyclerViewAdapter");
            Crashlytics.logException(ex);
            Timber.e(ex);
            throw ex;
        }
    }

    /**
     * Dispatches on getItemViewType, so a row must still map to the view type its holder was built
     * for. Each case casts both the row and the holder to the types that view type implies.
     * VIEWTYPE_AD_NONE has no case, so nothing is bound for it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case VIEWTYPE_NEW_DATA: {
                NewLeagueScheduleViewHolder vh = (NewLeagueScheduleViewHolder) holder;
                vh.setAppLangAndCountryShowDatesOptions(appLang, country, false, excludeImage, imageUsageLevel);
                vh.bindLeagueData(activity, (LeagueMatch) allVaryingInfo.get(position), fromMainActivity, false, isLastElementWithSpace(position), position, showPreviewButton, mThemeType);
                break;
            }
            // Upcoming cards bind exactly like new-data cards; only their layout and swipe state
            // differ.
            case VIEWTYPE_UPCOMING: {
                NewLeagueScheduleViewHolder vh = (NewLeagueScheduleViewHolder) holder;
                vh.setAppLangAndCountryShowDatesOptions(appLang, country, false, excludeImage, imageUsageLevel);
                vh.bindLeagueData(activity, (LeagueMatch) allVaryingInfo.get(position), fromMainActivity, false, isLastElementWithSpace(position), position, showPreviewButton, mThemeType);
                break;
            }
            case VIEWTYPE_DATA: {
                LeagueScheduleViewHolder vh = (LeagueScheduleViewHolder) holder;
                vh.setAppLangAndCountryShowDatesOptions(appLang, country, false, excludeImage, imageUsageLevel);
                // DATA cards pass true where the new-data holders pass fromMainActivity, and they
                // get no position.
                vh.bindLeagueData(activity, (LeagueMatch) allVaryingInfo.get(position), true, false, isLastElementWithSpace(position), showPreviewButton, mThemeType);
                break;
            }

            // A retry row hands its ExtraCallFailed to the fetch-more holder.
            case VIEWTYPE_GETMORE_TOP:
            case VIEWTYPE_GETMORE_BOTTOM:
                ((FetchMoreViewHolder) holder).bindData(activity, (ExtraCallFailed) allVaryingInfo.get(position));
                break;

            case VIEWTYPE_AD_ADMOB: {
                NativeAdViewHolderAdMob vh = (NativeAdViewHolderAdMob) holder;
                vh.loadAd(context, true, (NativeAdPlaceHolder) allVaryingInfo.get(position), mThemeType);
                break;
            }
            case VIEWTYPE_AD_FB: {
                FbAdVhNativeBanner vh = (FbAdVhNativeBanner) holder;
                vh.bindData(context, nativeBannerAd, (NativeAdPlaceHolder) allVaryingInfo.get(position));

                break;
            }

            case VIEWTYPE_AD_MINTEGRAL: {
                NativeAdViewHolderMobVista vh_mobVista = (NativeAdViewHolderMobVista) holder;
                // The Mintegral holder gets both the previous and the current campaign.
                vh_mobVista.bindData(context, lastCampaign, campaign, mvNativeHandler, (NativeAdPlaceHolder) allVaryingInfo.get(position));

                break;
            }

            case VIEWTYPE_AD_NORMETEC: {
                NativeAdViewHolderNormetec vh = (NativeAdViewHolderNormetec) holder;
                // The house ad set by setNormetecAd is bound here, and it may still be null if
                // none has arrived yet.
                vh.bindData(context, adInfo, 0, imageUsageLevel, (NativeAdPlaceHolder) allVaryingInfo.get(position));

                break;
            }

        }
    }

    /**
     * Call types -2 and -1 give NEW_DATA, 53 gives UPCOMING, and any other gives DATA. Ad mode -1
     * gives none, 0 AdMob, 1 Mintegral, and 2 or any unknown mode Normetec. Mode 3 gives FB unless
     * fbAdType is 1103.
     */
    @Override
    public int getItemViewType(int position) {
        int itemType = VIEWTYPE_DATA;

        VaryingInfo itemInfo = allVaryingInfo.get(position);

        if (itemInfo instanceof LeagueMatch) {

            LeagueMatch leagueMatch = (LeagueMatch) itemInfo;

            if (leagueMatch.getCallType() == -2 || leagueMatch.getCallType() == -1) {
                itemType = VIEWTYPE_NEW_DATA;
            } else if (leagueMatch.getCallType() == 53) {
                itemType = VIEWTYPE_UPCOMING;
            } else itemType = VIEWTYPE_DATA;

        } else if (itemInfo instanceof NativeAdPlaceHolder) {
            switch (nativeAdType) {
                case Constants.ADTYPE_NONE:
                    itemType = VIEWTYPE_AD_NONE;
                    break;
                case Constants.ADTYPE_ADMOB:
                    itemType = VIEWTYPE_AD_ADMOB;
                    break;
                case Constants.ADTYPE_MOBVISTA:
                    itemType = VIEWTYPE_AD_MINTEGRAL;
                    break;
                // default shares the ADTYPE_NORMETEC branch. ADTYPE_FB below it is still matched
                // through its own label.
                case Constants.ADTYPE_NORMETEC:
                default:
                    itemType = VIEWTYPE_AD_NORMETEC;
                    break;

                case Constants.ADTYPE_FB:
                    // The Mintegral holder is used only after setCampaignAndHandler has switched
                    // the Facebook state to the fallback.
                    if (fbAdType == BaseMainViewModel.FBAD_MINTEGRAL)
                        itemType = VIEWTYPE_AD_MINTEGRAL;
                    else
                        itemType = VIEWTYPE_AD_FB;
                    break;
            }

        } else {
            // Any row that is neither a league match nor an ad placeholder counts as a fetch-more
            // row, and it is the top one only at position 0.
            if (position == 0)
                itemType = VIEWTYPE_GETMORE_TOP;
            else
                itemType = VIEWTYPE_GETMORE_BOTTOM;
        }

        return itemType;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (allVaryingInfo != null) {
            return allVaryingInfo.size();
        }
        return 0;
    }

    /**
     * Empties the list, or creates one if it is null, and then redraws everything.
     */
    public void removeAllData() {
        if (allVaryingInfo != null) {
            allVaryingInfo.clear();
        } else {
            this.allVaryingInfo = new ArrayList<>();
        }
        notifyDataSetChanged();
    }
}
