/*
 * Shows a scrollable list of news or video items in a RecyclerView and mixes native ads into it,
 * inside either MainActivity or DetailedActivity. The fragment never fetches items itself:
 * downloadMoreVideoOrNews asks the host activity to load saved data or download more, and the
 * activity answers through saveVaryingInfoForTheFirstTime, saveMoreVaryingInfo or handleError.
 * Items live in the list returned by getAllOriginal(), which is kept index-aligned with the
 * adapter so that YouTube titles fetched later and like counts can be patched in by position. For
 * ads, setupAds builds a Mintegral handler whose listener posts AdState values into
 * adStateMutableLiveData, and the observer registered in onActivityCreated hands each finished ad
 * to the adapter. Scroll listeners then count ad placeholders as they come into view. onCreate
 * must run before onCreateView and onActivityCreated, because it injects preferences and creates
 * the LiveData that both of them use.
 */
package co.normetec.swips.main.newsandvideos;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import co.normetec.data.retrofit.RetrofitException;
import co.normetec.data.youtube.YoutubeInfo;
import co.normetec.data.youtube.YoutubeRestApi;
import co.normetec.domain.entities.AdInfo;
import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.NativeAdPlaceHolder;
import co.normetec.domain.entities.timeVariant.matchCommon.News;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;
import co.normetec.swips.AdState;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.DeveloperKey;
import co.normetec.swips.MyMintegralAdListener;
import co.normetec.swips.R;
import co.normetec.swips.Status;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.main.BaseMainViewModel;
import co.normetec.swips.main.ExtraCallFailed;
import co.normetec.swips.main.FragmentVisibleInterface;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.main.MainActivityFragment;
import co.normetec.swips.setting.leagueSelection.LeagueSelectionActivity;
import co.normetec.swips.setting.teamPlayerSelection.TeamPlayerSelectionActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.EndableRecyclerOnScrollListener;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MtgNativeHandler;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class NvFrag extends MainActivityFragment implements FragmentVisibleInterface {

    public static final String TAG = "ViFr";
    public static final int ERROR_CODE = -5;

    int fragmentIndex;
    int spinnerIndex;
    int sportType;
    boolean includeNativeAd;
    /**
     * Refresh interval in milliseconds; 0 means unset. onCreate turns 0 into 1800000 (30 minutes),
     * setIds puts it back to 0 unless spinnerIndex is 3, and updateMatchOrCategoryInfo sets 60000
     * (one minute).
     */
    long refreshTimer = 0;
    boolean messagePosted;
    boolean showDates;
    @Inject
    SharedPreferences pref;
    @BindView(R.id.moveToTop)
    ImageButton moveToTop;
    @BindView(R.id.wrappingScrollView)
    NestedScrollView wrappingScrollView;
    @BindView(R.id.nothingAvailable)
    RelativeLayout nothingAvailable;
    @BindView(R.id.nothingAvailableText)
    TextView nothingAvailableText;
    @BindView(R.id.notAvailableIcon)
    ImageView nothingAvailableIcon;
    @BindView(R.id.addLeagues)
    TextView addLeagues;
    @BindView(R.id.addLeaguesLayout)
    RelativeLayout addLeaguesLayout;
    @BindView(R.id.addTeamsLayout)
    RelativeLayout addTeamsLayout;
    @BindView(R.id.addPlayersLayout)
    RelativeLayout addPlayersLayout;
    @BindView(R.id.addLeaguesSign)
    ImageView addLeaguesSign;
    @BindView(R.id.addTeamsSign)
    ImageView addTeamsSign;
    @BindView(R.id.addPlayersSign)
    ImageView addPlayersSign;
    @BindView(R.id.addTeams)
    TextView addTeams;
    @BindView(R.id.addPlayers)
    TextView addPlayers;
    @BindView(R.id.addFollowingsLayout)
    LinearLayout addFollowingsLayout;
    @BindView(R.id.addFollowings)
    TextView addFollowings;
    /**
     * Becomes true once the first batch of items is shown. handleError uses it to choose between a
     * full-screen error and a retry row appended at the bottom of the list.
     */
    boolean firstViewDrawn;
    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;
    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;
    /**
     * Set while the list jumps to the top with adCountListener detached. farFromListner clears it
     * and re-attaches that listener on the next user drag.
     */
    boolean topButtonPressed;
    /**
     * Set by setIds. onCreateView then forces matchOrCategoryId to -1, so a fragment driven by id
     * arrays has no match or category id.
     */
    boolean idsSet = false;
    boolean imageUsageLevelChanged = false;
    /**
     * Returned by didThisFragmentRetrieveFromTheServerBefore. onCreate, setIds, updateFollowings
     * and setNewsLangOrImageUsageLevel each reset it to false.
     */
    boolean retrievedInfoFromServerBefore = false;
    /**
     * Ad network chosen by the last removeAllTasksInTimerAndReloadNativeAds call. loadNativeAd
     * switches on it, and adUpdate schedules nothing while it equals ADTYPE_NONE.
     */
    int adType;
    @Inject
    Context context;
    @BindView(R.id.listVideos)
    RecyclerView recyclerView;
    Unbinder unbinder;
    @BindView(R.id.refreshNews)
    SwipeRefreshLayout refreshLayout;
    LinearLayoutManager lm;
    /**
     * onPause stamps startTime and onResume stamps endTime (spinnerIndex 2 or 3 inside
     * MainActivity only). If they are at least 1800000 ms apart, the list is refreshed: paused for
     * 31 minutes gives 1860000 ≥ 1800000, so it refreshes.
     */
    long startTime;
    long endTime;
    boolean firstTime;
    NvRVAdpt videoAdapter;
    YoutubeRestApi youtubeRestApi;
    String country;
    String language;
    String appLang;
    String locale;
    String userAgent;
    String userId;

    /**
     * True after an empty first result or an adapter reset; refreshEverything sets it back to
     * false. Read through isEmpty().
     */
    boolean isEmpty;
    int matchOrCategoryId;
    int infoType;
    /**
     * Logging pair. setIds fills it when exactly one id array is non-null, and
     * updateMatchOrCategoryInfo fills it when infoType is 5.
     */
    int infoTypeToLog;
    int leagueTeamPlayerOrMatchIdToLog;
    int pushedVideoId;
    /**
     * A null array means nothing of that kind is followed. isFollowingNothing is true only when
     * all four arrays are null.
     */
    int[] league_ids;
    int[] team_ids;
    int[] player_ids;
    int[] match_ids;
    /**
     * Running sum of vertical scroll deltas from farFromListner, used to show the move-to-top
     * button. moveRecyclerViewToTop and makeTopButtonInvisibleAndSetAbsYToZero reset it to 0.
     */
    int absY = 0;
    int heightPixels;
    /**
     * Last visible adapter range that has already been counted for ad views. adCountListener
     * counts only positions that newly enter outside this range, so an ad placeholder is not
     * counted twice while it stays on screen.
     */
    int topVisibleElementIndex = 0;
    int bottomVisibleElementIndex = 0;
    boolean matchOrCategoryIdSet;
    List<Info> followings;
    /**
     * When true, endableListener ends its loading state instead of fetching another page. It is
     * set on an empty page, and from onCreate when infoType is 5.
     */
    boolean stopCallingMoreData;
    /**
     * Records a language or image-level change that arrived while the fragment was paused or
     * offline. onResume consumes it and rebuilds the adapter.
     */
    boolean newsLangOrImageUsageLevelChanged;
    /**
     * The "dataLevel" preference. 0 selects ADSIZE_NATIVE_M and any other value ADSIZE_NATIVE_S
     * (see getAdSize); loadFbAd and setupAds act only on 0 and 1.
     */
    int imageUsageLevel;
    MyMintegralAdListener myMintegralAdListener;
    MtgNativeHandler nativeHandle;
    /**
     * Shared ad state. MyMintegralAdListener and the Facebook loaders post into it, the observer
     * in onActivityCreated consumes it, and loadFbAd and loadMobvistaNativeAds read its current
     * value to decide whether to reload.
     */
    MutableLiveData<AdState> adStateMutableLiveData;
    @Inject
    ObserveOn observeOn;
    @Inject
    SubscribeOn subscribeOn;

    public NvFrag() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because every following read goes through the injected
        // pref.
        getApplicationComponent().inject(this);
        userAgent = pref.getString("userAgent", "");
        country = pref.getString("Country", "");
        language = pref.getString("Language", "en");
        // appLang is the first comma-separated entry of the language string, e.g. "en,fr" gives
        // "en". locale joins language and country with a dash, e.g. "en" and "US" give "en-US";
        // with the defaults ("en" and "") it is "en-".
        appLang = language.split(",")[0];
        locale = language + "-" + country;
        // Anonymous user key as text; it is "0" when the key is absent.
        userId = String.valueOf(pref.getInt("AnonymousKey", 0));
        imageUsageLevel = pref.getInt("dataLevel", 0);
        youtubeRestApi = new YoutubeRestApi();

        // Screen height in pixels; farFromListner shows the move-to-top button after scrolling
        // more than twice this distance.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        heightPixels = displayMetrics.heightPixels;
        // Only a still-unset timer gets the 30-minute default, so a value assigned before onCreate
        // is kept.
        if (refreshTimer == 0)
            refreshTimer = 1800000L;

        firstTime = true;
        imageUsageLevelChanged = false;
        retrievedInfoFromServerBefore = false;
        endTime = 0;
        // Starts the endless-scroll listener with no top threshold and no load pending at the top.
        endableListener.setVisibleThresholdTop(0);
        endableListener.loadingTopDone();


        // For infoType 5 the list is a single batch, so paging is switched off from the start.
        // infoType must therefore already be set through updateMatchOrCategoryInfo.
        if (infoType == 5)
            setStopCallingMoreData(true);

        // A fresh, empty backing list that the adapter and the scroll listeners index into.
        setAllOriginal(new ArrayList<>());
        firstViewDrawn = false;
        setCurrentAd(0);

        // postValue delivers the initial state on the main thread later, so the observer attached
        // in onActivityCreated sees a FIRST_TIME state first.
        adStateMutableLiveData = new MutableLiveData<>();
        adStateMutableLiveData.postValue(AdState.initState());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView;
        // infoType 5 uses its own layout. Both layouts must contain the views bound below.
        if (infoType == 5)
            rootView = inflater.inflate(R.layout.frag_main_news_and_videos_match, container, false);
        else
            rootView = inflater.inflate(R.layout.frag_main_news_and_videos, container, false);
        // Binding must come before any use of the @BindView fields; onDestroyView releases it
        // through unbinder.
        unbinder = ButterKnife.bind(this, rootView);

        createNotConnectedHandler(context, rootView);
        refreshLayout = rootView.findViewById(R.id.refreshNews);
        recyclerView = rootView.findViewById(R.id.listVideos);
        // adCountListener counts ad views and endableListener requests more pages; both stay
        // attached for the life of the view.
        recyclerView.addOnScrollListener(adCountListener);
        recyclerView.addOnScrollListener(endableListener);
        nothingAvailable.setVisibility(View.GONE);
        nothingAvailableText.setTypeface(robotoBold);
        // Default empty-state text. saveVaryingInfoForTheFirstTime may switch it to the news
        // variant.
        nothingAvailableText.setText(context.getString(R.string.WO266));

        if (idsSet)
            matchOrCategoryId = -1;

        addListeners();
        // The follow prompt views, and farFromListner that drives the move-to-top button, are set
        // up only when the prompt layout is bound.
        if (addFollowingsLayout != null) {
            recyclerView.addOnScrollListener(farFromListner);
            addFollowings.setTypeface(robotoBold);
            addFollowings.setText(context.getString(R.string.FS042));
            addLeagues.setTypeface(robotoBold);
            addLeagues.setText(context.getResources().getString(R.string.WO027).toUpperCase());
            addTeams.setTypeface(robotoBold);
            addTeams.setText(context.getResources().getString(R.string.WO026).toUpperCase());
            addPlayers.setTypeface(robotoBold);
            addPlayers.setText(context.getResources().getString(R.string.WO025).toUpperCase());
        }
        // The empty-state container stays hidden until an empty result or an error reveals it.
        if (wrappingScrollView != null)
            wrappingScrollView.setVisibility(View.GONE);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);


        // The adapter outlives view recreation: a new one is built only when none exists, so items
        // survive a rotation or a back-stack return.
        if (videoAdapter == null)
            videoAdapter = createNvRVAdpt();

        videoAdapter.setBaseActivity((BaseActivity) getActivity());
        setRecyclerViewAdapter(videoAdapter);
        recyclerView.setAdapter(videoAdapter);
        // The scroll listeners and countVisibleAdsAtTheMoment read visible positions through lm,
        // so the layout must use a LinearLayoutManager.
        lm = (LinearLayoutManager) recyclerView.getLayoutManager();

        // The Mintegral handler has to exist before the observer below can pass it to the adapter
        // with a Campaign.
        setupAds();
        try {
            // Observing with the view lifecycle owner removes the observer together with the view,
            // so a recreated view does not get duplicate callbacks.
            adStateMutableLiveData.observe(getViewLifecycleOwner(), adState -> {
                try {
                    // FIRST_TIME comes from AdState.initState(), posted on create, refresh and
                    // adapter reset; the adapter then resets its Facebook ad type and shows no ad
                    // yet.
                    if (adState.getStatus() == Status.FIRST_TIME) {
                        try {
                            videoAdapter.initFbAdType();
                        } catch (Exception e) {
                            Timber.e(e);
                            Crashlytics.logException(e);
                        }
                    } else if (adState.getStatus() != Status.LOADING) {
                        // A Facebook banner-style ad is used only when its state is not ERROR.
                        // Views are counted right away only on COMPLETE, so visible placeholders
                        // register an impression as soon as the ad is ready.
                        if (adState.getData() instanceof NativeBannerAd && adState.getStatus() != Status.ERROR) {
                            videoAdapter.setFbAd(null, (NativeBannerAd) adState.getData());
                            setCurrentAd(0, getAdSize(), BaseMainViewModel.FBAD_FB);
                            if (adState.getStatus() == Status.COMPLETE)
                                countVisibleAdsAtTheMoment();
                        } else if (adState.getData() instanceof NativeAd && adState.getStatus() != Status.ERROR) {
                            setCurrentAd(0, getAdSize(), BaseMainViewModel.FBAD_FB);
                            videoAdapter.setFbAd((NativeAd) adState.getData(), null);
                            if (adState.getStatus() == Status.COMPLETE)
                                countVisibleAdsAtTheMoment();
                        } else if (adState.getData() instanceof Campaign) {
                            if (imageUsageLevel == 0)
                                setCurrentAd(0, getAdSize(), BaseMainViewModel.FBAD_INIT);
                            else
                                setCurrentAd(0, getAdSize(), BaseMainViewModel.FBAD_INIT);

                            videoAdapter.setCampaignAndHandler((Campaign) adState.getData(), nativeHandle, adState.isFbFailed());
                            if (adState.getStatus() == Status.COMPLETE)
                                countVisibleAdsAtTheMoment();
                        }
                    }
                } catch (Exception e) {
                    Timber.e(e);
                    Crashlytics.logException(e);
                }
            });
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }

    }

    EndableRecyclerOnScrollListener endableListener = new EndableRecyclerOnScrollListener() {
        @Override
        public void onLoadMore(int current_page) {
            Timber.d("onLoadMore called");
            if (!stopCallingMoreData)
                fetchMoreData();
            else
                loadingDone();
        }

    };

    /**
     * Counts ad views as placeholders scroll into sight. Example: the range moves from 5..8 to
     * 3..10, so positions 3 and 4 (top loop) and 9 and 10 (bottom loop) are checked. Only the
     * current MainActivity tab with the drawer closed, or a DetailedActivity, counts.
     */
    RecyclerView.OnScrollListener adCountListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int about_to_come_view_top_idx = lm.findFirstVisibleItemPosition();
            int about_to_come_view_bottom_idx = lm.findLastVisibleItemPosition();

            FragmentActivity activity = getActivity();

            if (activity instanceof BaseActivity) {

                if (topVisibleElementIndex != about_to_come_view_top_idx) {

                    if (about_to_come_view_top_idx < topVisibleElementIndex && ((activity instanceof MainActivity && fragmentIndex == ((MainActivity) activity).getCurrentFragmentIndex() && !((MainActivity) activity).isDrawerOpen()) || activity instanceof DetailedActivity)) {
                        // these items are about to come on the top of the screen and their view
                        // has not been counted yet.
                        for (int i = about_to_come_view_top_idx; i < topVisibleElementIndex; i++) {
                            try {
                                // The size check skips adapter positions past the end of the
                                // backing list.
                                if (getAllOriginal() != null && getAllOriginal().size() > i && getAllOriginal().get(i) instanceof NativeAdPlaceHolder)
                                    ((BaseActivity) activity).updateAdsViewed(getCurrentAdId(), 1);
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                        }
                    }
                    // The range is updated even when nothing was counted, so the next scroll
                    // compares against what is really on screen.
                    topVisibleElementIndex = about_to_come_view_top_idx;
                }
                if (bottomVisibleElementIndex != about_to_come_view_bottom_idx) {
                    if (about_to_come_view_bottom_idx > bottomVisibleElementIndex && ((activity instanceof MainActivity && fragmentIndex == ((MainActivity) activity).getCurrentFragmentIndex() && !((MainActivity) activity).isDrawerOpen()) || activity instanceof DetailedActivity)) {
                        // these items are about to come on the bottom of the screen and their view
                        // has not been counted yet.
                        for (int i = bottomVisibleElementIndex + 1; i <= about_to_come_view_bottom_idx; i++) {
                            try {
                                if (getAllOriginal() != null && getAllOriginal().size() > i && getAllOriginal().get(i) instanceof NativeAdPlaceHolder)
                                    ((BaseActivity) activity).updateAdsViewed(getCurrentAdId(), 1);
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                        }
                    }
                    bottomVisibleElementIndex = about_to_come_view_bottom_idx;
                }
            }

        }
    };

    RecyclerView.OnScrollListener farFromListner = new RecyclerView.OnScrollListener() {

        // After a jump to the top, the first real drag re-attaches adCountListener. Both newState
        // and the current state must be DRAGGING.
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (topButtonPressed) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                        topButtonPressed = false;
                        recyclerView.addOnScrollListener(adCountListener);
                    }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            absY += dy;
            // show the "move to top" button once scrolled more than two screens down
            if (absY > 2 * heightPixels) {
                if (moveToTop != null)
                    moveToTop.setVisibility(View.VISIBLE);
            } else {
                if (moveToTop != null)
                    moveToTop.setVisibility(View.GONE);
            }
        }
    };


    public void addListeners() {
        // A pull resends any failed like or dislike through the host activity first, then reloads.
        // The spinner is cleared right away, and the save and error paths clear it again.
        refreshLayout.setOnRefreshListener(() -> {
            if (getActivity() instanceof MainActivity)
                ((MainActivity) getActivity()).resendFailedLikeOrDislike();
            else if (getActivity() instanceof DetailedActivity)
                ((DetailedActivity) getActivity()).resendFailedLikeOrDislike();

            refresh();
            refreshLayout.setRefreshing(false);
        });
    }

    @Override
    public void refresh() {
        // Updates the follow prompt and offline state first. When the user must follow something
        // first, no timer is cleared and nothing is downloaded.
        drawOrRemoveAddFollowingsLayout();
        if (!shouldDirectUsersToFollowSomething()) {
            clearTimeHandler();
            refreshEverything();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                endTime = System.currentTimeMillis();
                // Only spinner tabs 2 and 3 inside MainActivity refresh after 30 minutes away;
                // both use the same 1800000 ms threshold.
                if (spinnerIndex == 2) {
                    if (Math.abs(endTime - startTime) >= 1800000L) {

                        refresh();
                        refreshLayout.setRefreshing(false);
                    }

                } else if (spinnerIndex == 3) {
                    if (Math.abs(endTime - startTime) >= 1800000L) {

                        refresh();
                        refreshLayout.setRefreshing(false);
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
        // Unless the base class says not to resume, the list is filled from saved data or the
        // network with startIndex -2.
        if (!isDontResume()) {
            // A change deferred by setNewsLangOrImageUsageLevel is applied here: language is
            // re-read, the adapter rebuilt, then items reloaded.
            if (newsLangOrImageUsageLevelChanged) {
                newsLangOrImageUsageLevelChanged = false;
                language = pref.getString("Language", "en");
                appLang = language.split(",")[0];
                locale = language + "-" + country;

                drawOrRemoveAddFollowingsLayout();
                resetVideoAdapter();
                if (!shouldDirectUsersToFollowSomething())
                    downloadMoreVideoOrNews(false, -2);

            } else {
                drawOrRemoveAddFollowingsLayout();
                if (!shouldDirectUsersToFollowSomething())
                    downloadMoreVideoOrNews(false, -2);
            }
        }

    }

    @Override
    public void onPause() {
        // Stops the base class timers before the pause so no ad or refresh task fires in the
        // background.
        clearTimeHandler();
        try {
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                // Stamps the pause time that onResume compares against for spinner tabs 2 and 3.
                if (spinnerIndex == 2) {
                    startTime = System.currentTimeMillis();
                } else if (spinnerIndex == 3) {
                    startTime = System.currentTimeMillis();
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
        super.onPause();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields must not be touched until onCreateView binds them
        // again.
        unbinder.unbind();
    }

    @Optional
    @OnClick(R.id.addLeaguesLayout)
    public void openLeagueSelectionActivity(View v) {
        try {
            Bundle extras = new Bundle();
            // SPORT -1 is passed as the sport filter to the league picker.
            extras.putInt("SPORT", -1);
            ((MainActivity) getActivity()).startAnotherActivity(new StartAnotherActivityEvent(LeagueSelectionActivity.class, extras, Constants.LEAGUESELECTIONACTIVITY_REQUESTCODE));
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    @Optional
    @OnClick(R.id.addTeamsLayout)
    public void startTeamSelectionActivity(View v) {
        try {
            Bundle extras = new Bundle();
            // Team picker: infoType 1; the player picker below uses 2. Both flag that they were
            // started from the main activity.
            extras.putInt("infoType", 1);
            extras.putBoolean("mainActivity", true);
            ((MainActivity) getActivity()).startAnotherActivity(new StartAnotherActivityEvent(TeamPlayerSelectionActivity.class, extras, Constants.TEAMPLAYERSELECTIONACTIVITY_REQUESTCODE));
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    @Optional
    @OnClick(R.id.addPlayersLayout)
    public void startPlayerSelectionActivity(View v) {
        try {
            Bundle extras = new Bundle();
            extras.putInt("infoType", 2);
            extras.putBoolean("mainActivity", true);
            ((MainActivity) getActivity()).startAnotherActivity(new StartAnotherActivityEvent(TeamPlayerSelectionActivity.class, extras, Constants.TEAMPLAYERSELECTIONACTIVITY_REQUESTCODE));
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    @Optional
    @OnClick(R.id.moveToTop)
    public void moveRecyclerViewToTop() {

        try {
            recyclerView.removeOnScrollListener(adCountListener);
            topVisibleElementIndex = 0;
            bottomVisibleElementIndex = 0;

            topButtonPressed = true;
            recyclerView.scrollToPosition(0);
            absY = 0;
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity)
                ((MainActivity) activity).sendTodayEvent(2);
            else if (activity instanceof DetailedActivity)
                ((DetailedActivity) activity).sendTodayEvent(2);
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    public NvRVAdpt createNvRVAdpt() {
        // The adapter captures language, country, indices and image level when it is built; later
        // changes to these need resetVideoAdapter or a rebuild.
        NvRVAdpt videoAdpt = new NvRVAdpt(context, this, robotoBold, robotoRegular, appLang, country, fragmentIndex, spinnerIndex, imageUsageLevel);
        videoAdpt.setShowDates(showDates);
        videoAdpt.initFbAdType();
        return videoAdpt;
    }

    public int getInfoType() {
        return this.infoType;
    }

    public void setNewsLangOrImageUsageLevel(boolean clearPossibleOldLinks, boolean imageUsageLevelChanged) {
        // A null pref means onCreate has not injected yet, so the call is ignored and the onCreate
        // defaults apply.
        if (pref != null) {
            firstTime = true;
            retrievedInfoFromServerBefore = false;
            this.imageUsageLevelChanged = imageUsageLevelChanged;
            if (imageUsageLevelChanged)
                setupAds();

            // With clearPossibleOldLinks the list is emptied at once, so stale items are not
            // reused before the reload.
            if (clearPossibleOldLinks && getAllOriginal() != null)
                getAllOriginal().clear();

            // When the fragment is not resumed or there is no network, the change is only flagged
            // and onResume applies it.
            if (!this.isResumed() || !UtilFuncs.isConnectedToTheNetwork(context))
                newsLangOrImageUsageLevelChanged = true;
            else {
                String previousLanguage = language;
                language = pref.getString("Language", "en");
                appLang = language.split(",")[0];
                locale = language + "-" + country;

                // The adapter is rebuilt only when the image level changed or the language really
                // differs, e.g. "en" to "de"; otherwise refreshEverything just reloads into the
                // current one.
                if (imageUsageLevelChanged || !language.equals(previousLanguage)) {
                    resetVideoAdapter();
                    this.imageUsageLevelChanged = false;
                }

                firstTime = false;
                refreshEverything();
            }
        }
    }


    public void setupAds() {
        // Reads the preference directly instead of the imageUsageLevel field, so the ad unit
        // follows the latest setting even before resetVideoAdapter runs.
        int imageUsageLevel = pref.getInt("dataLevel", 0);

        if (getActivity() instanceof MainActivity || getActivity() instanceof DetailedActivity) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            if (imageUsageLevel == 0) {
                // For both ADTYPE_MOBVISTA and ADTYPE_FB a Mintegral handler is built; the second
                // argument (1 or 3) is the ad type the listener reports. Other ad types, or levels
                // other than 0 and 1, leave any earlier handler in place.
                switch (baseActivity.getAdType(Constants.ADSIZE_NATIVE_M)) {
                    case Constants.ADTYPE_MOBVISTA:
                        setupMobvistaAd(MtgNativeHandler.getNativeProperties("YOUR_MINTEGRAL_UNIT_ID_1"), 1);
                        break;
                    case Constants.ADTYPE_FB:
                        setupMobvistaAd(MtgNativeHandler.getNativeProperties("YOUR_MINTEGRAL_UNIT_ID_1"), 3);
                        break;
                }
            } else if (imageUsageLevel == 1) {
                switch (baseActivity.getAdType(Constants.ADSIZE_NATIVE_S)) {
                    case Constants.ADTYPE_MOBVISTA:
                        setupMobvistaAd(MtgNativeHandler.getNativeProperties("YOUR_MINTEGRAL_UNIT_ID_0"), 1);
                        break;
                    case Constants.ADTYPE_FB:
                        setupMobvistaAd(MtgNativeHandler.getNativeProperties("YOUR_MINTEGRAL_UNIT_ID_0"), 3);
                        break;
                }
            }
        }

    }

    public void setupMobvistaAd(Map<String, Object> nativeProperties, int adType) {
        // Requests a single ad per load.
        nativeProperties.put("ad_num", 1);

        // The old listener is destroyed before it is replaced, so a late callback cannot post into
        // the LiveData alongside the new one.
        if (myMintegralAdListener != null) {
            myMintegralAdListener.destroy();
            myMintegralAdListener = null;
        }
        myMintegralAdListener = new MyMintegralAdListener(adStateMutableLiveData, adType);
        // The handler is created against the current activity. Failures while attaching listeners
        // are reported but do not stop the fragment.
        nativeHandle = new MtgNativeHandler(nativeProperties, getActivity());
        try {
            nativeHandle.setAdListener(myMintegralAdListener);
            nativeHandle.setTrackingListener(getDefaultNativeTrackingListener());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void resetVideoAdapter() {

        try {
            // The old adapter is cleared with the new image level before it is dropped, then a
            // fresh one takes its place on the RecyclerView.
            imageUsageLevel = pref.getInt("dataLevel", 0);
            if (videoAdapter != null) {
                videoAdapter.setImageUsageLevel(imageUsageLevel);
                videoAdapter.removeEverything();
            }
            videoAdapter = createNvRVAdpt();
            videoAdapter.setBaseActivity((BaseActivity) getActivity());
            recyclerView.setAdapter(videoAdapter);
            // Marks the list empty and re-posts the initial ad state, so the observer resets ad
            // handling for the new adapter.
            isEmpty = true;
            adStateMutableLiveData.postValue(AdState.initState());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public boolean didThisFragmentRetrieveFromTheServerBefore() {
        return this.retrievedInfoFromServerBefore;
    }

    public void updateFollowings(List<Info> followings) {
        // New followings invalidate the earlier server result.
        this.followings = followings;
        retrievedInfoFromServerBefore = false;
    }

    public void saveMoreDataToAdapter(List<VaryingInfo> moreNewsOrVideos, boolean ceckToLoadAd, int previousSize) {
        // Ends the pending page load first, so the endless listener can ask for the next page even
        // if this batch is empty.
        endableListener.loadingDone();
        // A null refreshLayout means no view is bound, so nothing is processed.
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            Timber.d("refreshData called");

            for (int i = 0; i < moreNewsOrVideos.size(); i++) {
                VaryingInfo varyingInfo = moreNewsOrVideos.get(i);
                if (varyingInfo instanceof Video) {
                    Video video = ((Video) varyingInfo);
                    String videoLink = video.getLink();
                    // Each Video gets a type from its link. For YouTube links (type 1) the id and
                    // default thumbnail are filled in locally.
                    int videoType = UtilFuncs.getVideoType(videoLink);
                    video.setVideo_type(videoType);
                    if (videoType == 1) {
                        String videoId = UtilFuncs.extractYoutubeId(videoLink);
                        video.setVideo_id(videoId);
                        video.setVideo_source("youtube");
                        video.setImage_link(UtilFuncs.youtubeDefaultThumbnailUrl(videoId));
                        // A blank title is fetched from the YouTube API. The request carries the
                        // absolute list index: with previousSize 20 and i 3 it asks for index 23,
                        // which updateYoutubeVideoInfo uses to find the item later.
                        if (video.getTitle() == null || video.getTitle().trim().equals("")) {
                            Timber.d("videoId:" + videoId + ", fragmentIndex: " + fragmentIndex + ", spinnerIndex: " + spinnerIndex);
                            youtubeRestApi.getMetadata("snippet", videoId, DeveloperKey.getDeveloperKey(context), previousSize + i)
                                    .subscribeOn(subscribeOn.getScheduler())
                                    .observeOn(observeOn.getScheduler())
                                    .subscribe(youtubeVideo -> {
                                        Timber.d(youtubeVideo.getTitle());
                                        updateYoutubeVideoInfo(youtubeVideo);
                                    }, e -> Timber.d(e.toString()));
                        } else {
                            video.setCurrentlyRetrievingInfo(false);
                        }
                    }
                }
            }
            if (videoAdapter != null) {
                videoAdapter.loadMoreData(moreNewsOrVideos);
            }
            // Only the first batch triggers an ad reload; later pages pass false.
            if (ceckToLoadAd) {
                if (imageUsageLevel == 0)
                    removeAllTasksInTimerAndReloadNativeAds(Constants.ADSIZE_NATIVE_M);
                else
                    removeAllTasksInTimerAndReloadNativeAds(Constants.ADSIZE_NATIVE_S);
            }
        }
    }

    /**
     * The resolved type is kept in adType, which loadNativeAd uses later. Type 1 goes to the
     * Mintegral path, type 2 to loadNormetecAd and type 3 to loadFbAd.
     */
    @Override
    public void removeAllTasksInTimerAndReloadNativeAds(int adTypeForTimer) {

        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            adType = ((BaseActivity) activity).getAdType(adTypeForTimer);
            switch (adType) {
                case Constants.ADTYPE_MOBVISTA:
                    // Within MainActivity the visible ads are counted before the new ad is
                    // requested, so the outgoing one keeps its current impressions.
                    if (activity instanceof MainActivity)
                        countVisibleAdsAtTheMoment();
                    loadMobvistaNativeAds(true);
                    break;
                case Constants.ADTYPE_NORMETEC:
                    loadNormetecAd();
                    break;
                case Constants.ADTYPE_FB:
                    if (activity instanceof MainActivity)
                        countVisibleAdsAtTheMoment();
                    loadFbAd(true);
                    break;
                default:
                    if (activity instanceof MainActivity)
                        countVisibleAdsAtTheMoment();
                    break;
            }

            // After choosing the network, MainActivity schedules the next ad update unless the
            // type is ADTYPE_NONE.
            if (getActivity() instanceof MainActivity)
                adUpdate();
        }
    }

    public void updateYoutubeVideoInfo(YoutubeInfo youtubeVideo) {
        // The list may be cleared or refilled while the request is in flight, so the slot must
        // still exist and hold a Video with the same YouTube id before the title is written.
        if (getAllOriginal() != null && getAllOriginal().size() > youtubeVideo.getVideoIndex()) {
            final VaryingInfo retrievedVideo = getAllOriginal().get(youtubeVideo.getVideoIndex());
            if (retrievedVideo instanceof Video) {
                Video video = (Video) retrievedVideo;
                if (video != null && video.getVideo_id() != null && video.getVideo_id().equals(youtubeVideo.getId())) {
                    video.setCurrentlyRetrievingInfo(false);
                    video.setTitle(youtubeVideo.getTitle());

                    // The adapter is notified only when the index is within its current item
                    // count.
                    if (videoAdapter != null && youtubeVideo.getVideoIndex() < videoAdapter.getItemCount()) {
                        videoAdapter.updateNthNewsOrVideoInfo(youtubeVideo.getVideoIndex(), video);
                    }
                }
            }

        }
    }

    /**
     * startIndex -2 means a first load or reload and -1 the next page. Any host that is not
     * MainActivity is treated as a DetailedActivity.
     */
    private void downloadMoreVideoOrNews(boolean firstTime, int startIndex) {
        if (getActivity() != null) {
            if (getActivity() instanceof MainActivity) {
                // In MainActivity, spinnerIndex 2 routes to news and any other value to videos.
                if (spinnerIndex == 2)
                    ((MainActivity) getActivity()).showSavedNewsOrDownloadMore(fragmentIndex, firstTime, startIndex);
                else
                    ((MainActivity) getActivity()).showSavedVideosOrDownloadMore(fragmentIndex, firstTime, startIndex);
            } else {
                // In DetailedActivity, spinnerIndex -2 routes to news. infoType 5 reloads the
                // whole match info instead, whatever firstTime and startIndex are.
                if (spinnerIndex == -2)
                    ((DetailedActivity) getActivity()).showSavedNewsOrDownloadMore(fragmentIndex, firstTime, startIndex);
                else {
                    if (infoType == 5) {
                        ((DetailedActivity) getActivity()).startDownloadingMatchInfo(((DetailedActivity) getActivity()).getMatchAllInitParams(false));
                    } else
                        ((DetailedActivity) getActivity()).showSavedVideosOrDownloadMore(fragmentIndex, firstTime, startIndex);
                }
            }
        }
    }

    private void drawOrRemoveAddFollowingsLayout() {
        // Online: show either the follow prompt or the list. Offline: keep the list when the
        // adapter has items, otherwise show the not-connected message.
        if (UtilFuncs.isConnectedToTheNetwork(context)) {
            hideNotConnectedMessage();
            if (shouldDirectUsersToFollowSomething()) {
                if (addFollowingsLayout != null && addFollowingsLayout.getVisibility() != View.VISIBLE)
                    addFollowingsLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                if (addFollowingsLayout != null)
                    addFollowingsLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            if (addFollowingsLayout != null)
                addFollowingsLayout.setVisibility(View.GONE);

            if (videoAdapter != null && videoAdapter.getItemCount() != 0) {
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                    hideNotConnectedMessage();
                }
            } else {
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.GONE);
                    showNotConnectedMessageOrOtherErrorMessage(context);
                }
            }
        }
    }

    private boolean shouldDirectUsersToFollowSomething() {
        // True only for fragment index 0 inside MainActivity when the user has no preferences.
        return fragmentIndex == 0 && getActivity() instanceof MainActivity && !((MainActivity) getActivity()).isThereAnyUserPref();
    }

    public void setIds(int[] leagues, int[] teams, int[] players, int[] matches, boolean includeNativeAd) {
        this.league_ids = leagues;
        this.team_ids = teams;
        this.player_ids = players;
        this.match_ids = matches;
        idsSet = true;
        retrievedInfoFromServerBefore = false;
        this.includeNativeAd = includeNativeAd;
        // Every tab except spinnerIndex 3 goes back to an unset refresh timer.
        if (spinnerIndex != 3)
            refreshTimer = 0;

        // For fragment 0 with the fragment resumed and online, no ids at all shows the follow
        // prompt and anything else triggers a reload; otherwise firstTime is set to defer the
        // load.
        if (fragmentIndex == 0) {
            if (this.isResumed() && UtilFuncs.isConnectedToTheNetwork(context)) {
                if (isFollowingNothing()) {
                    if (addFollowingsLayout != null)
                        addFollowingsLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    if (addFollowingsLayout != null)
                        addFollowingsLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    firstTime = false;
                    idsSet = false;
                    refreshEverything();
                }
            } else
                firstTime = true;
        } else {

            // Logging needs exactly one non-null array, and its first element is read, so that
            // array must not be empty. Example: teams {42} with the rest null gives infoTypeToLog
            // 1 and id 42. Any other mix leaves the previous values.
            if (league_ids != null && team_ids == null && player_ids == null && match_ids == null) {
                leagueTeamPlayerOrMatchIdToLog = league_ids[0];
                infoTypeToLog = 0;
            } else if (league_ids == null && team_ids != null && player_ids == null && match_ids == null) {
                leagueTeamPlayerOrMatchIdToLog = team_ids[0];
                infoTypeToLog = 1;
            } else if (league_ids == null && team_ids == null && player_ids != null && match_ids == null) {
                leagueTeamPlayerOrMatchIdToLog = player_ids[0];
                infoTypeToLog = 2;
            } else if (league_ids == null && team_ids == null && player_ids == null && match_ids != null) {
                leagueTeamPlayerOrMatchIdToLog = match_ids[0];
                infoTypeToLog = 5;
            }
        }
    }

    public void setPushedVideoId(int pushedVideoId) {
        this.pushedVideoId = pushedVideoId;
    }

    public void updateMatchOrCategoryInfo(int matchOrCategoryId, int infoType, int sportType) {
        this.matchOrCategoryId = matchOrCategoryId;
        this.infoType = infoType;
        this.sportType = sportType;
        this.matchOrCategoryIdSet = true;

        // Match or category views refresh every minute (60000 ms).
        refreshTimer = 1000 * 60;

        if (infoType == 5) {
            infoTypeToLog = 5;
            leagueTeamPlayerOrMatchIdToLog = matchOrCategoryId;
        }
        // Reloads immediately only when resumed and online; otherwise firstTime stays true for a
        // later load.
        if (this.isResumed() && UtilFuncs.isConnectedToTheNetwork(context)) {
            firstTime = false;
            messagePosted = false;
            this.matchOrCategoryIdSet = false;
            refreshEverything();
        } else
            firstTime = true;
    }

    public void setSpinnerAndFragmentIndices(int fragmentIndex, int spinnerIndex) {
        this.fragmentIndex = fragmentIndex;
        this.spinnerIndex = spinnerIndex;
    }

    public void setShowDates(boolean showDates) {
        this.showDates = showDates;
    }

    public void fetchMoreData() {
        // Next-page request, so startIndex is -1.
        downloadMoreVideoOrNews(false, -1);
    }

    public void setStopCallingMoreData(boolean stopCallingMoreData) {
        // Keeps the endless listener in step: it stops or resumes downward fetching and ends any
        // pending load.
        this.stopCallingMoreData = stopCallingMoreData;
        endableListener.setFetchDownDone(stopCallingMoreData);
        endableListener.loadingDone();

    }


    private boolean isVideoFavoriteFragment() {
        return spinnerIndex == 3 && fragmentIndex == 0;
    }

    private boolean isFollowingNothing() {
        if (player_ids == null && team_ids == null && league_ids == null && match_ids == null)
            return true;
        else {
            return false;
        }
    }

    @Override
    public int getItemCount() {
        // -1 tells "no adapter yet" apart from an empty adapter (0).
        if (videoAdapter == null)
            return -1;

        return videoAdapter.getItemCount();
    }

    public int getValidItemCount() {
        if (getAllOriginal() != null && !getAllOriginal().isEmpty()) {
            // A trailing ExtraCallFailed retry row is not a real item: 11 entries ending in that
            // row count as 10.
            if (getAllOriginal().get(getAllOriginal().size() - 1) instanceof ExtraCallFailed) {
                return getAllOriginal().size() - 1;
            } else
                return getAllOriginal().size();
        } else
            return 0;
    }

    public void refreshEverything() {

        // Order matters: paging is re-enabled (except for infoType 5) and the ad state reset
        // before items are cleared, so the new first batch starts from a clean state.
        isEmpty = false;
        firstViewDrawn = false;
        if (endableListener != null && infoType != 5)
            setStopCallingMoreData(false);

        adStateMutableLiveData.postValue(AdState.initState());

        if (getActivity() != null) {
            // Without an activity nothing is cleared or requested.
            if (!getAllOriginal().isEmpty())
                getAllOriginal().clear();
            if (videoAdapter != null) {
                videoAdapter.setImageUsageLevel(imageUsageLevel);
                videoAdapter.initFbAdType();
                if (videoAdapter.getItemCount() > 0) {
                    videoAdapter.removeEverything();
                    videoAdapter.notifyDataSetChanged();
                }
            }
            // The request goes out only when the list and empty-state views are bound, with
            // firstTime true and startIndex -2.
            if (recyclerView != null && nothingAvailable != null) {
                recyclerView.setVisibility(View.VISIBLE);
                nothingAvailable.setVisibility(View.GONE);
                downloadMoreVideoOrNews(true, -2);
            }
        }
    }

    public void saveVaryingInfoForTheFirstTime(List<VaryingInfo> newVaryingInfoList, boolean force) {
        // Results arriving before the adapter exists are dropped.
        if (videoAdapter == null)
            return;

        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);

        firstViewDrawn = true;

        // Empty result: the list hides. Unless the follow prompt applies, the empty-state view is
        // shown and isEmpty is set.
        if (newVaryingInfoList.size() == 0) {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            if (!shouldDirectUsersToFollowSomething()) {
                if (addFollowingsLayout != null)
                    addFollowingsLayout.setVisibility(View.GONE);
                if (wrappingScrollView != null)
                    wrappingScrollView.setVisibility(View.VISIBLE);
                hideNotConnectedMessage();

                if (nothingAvailable != null) {
                    nothingAvailable.setVisibility(View.VISIBLE);

                    // spinnerIndex 2 (MainActivity) or -2 (DetailedActivity) get the news wording;
                    // every other tab gets the default text.
                    if (spinnerIndex == 2 || -spinnerIndex == 2)
                        nothingAvailableText.setText(context.getString(R.string.WO267));
                    else
                        nothingAvailableText.setText(context.getResources().getString(R.string.WO266));
                }
                isEmpty = true;
            } else {
                if (addFollowingsLayout != null)
                    addFollowingsLayout.setVisibility(View.VISIBLE);
                hideNotConnectedMessage();
                nothingAvailable.setVisibility(View.GONE);
            }
        } else {
            if (wrappingScrollView != null)
                wrappingScrollView.setVisibility(View.GONE);
            if (nothingAvailable != null) {
                nothingAvailable.setVisibility(View.GONE);
                hideNotConnectedMessage();

                if (recyclerView != null)
                    recyclerView.setVisibility(View.VISIBLE);
            }
            if (getAllOriginal() == null)
                setAllOriginal(new ArrayList<>());

            // The list is cleared first, so previousSize is always 0 here and the YouTube indexes
            // start at 0.
            if (!getAllOriginal().isEmpty())
                getAllOriginal().clear();
            int previousSize = getAllOriginal().size();
            getAllOriginal().addAll(newVaryingInfoList);
            if (videoAdapter != null) {
                videoAdapter.initFbAdType();
                videoAdapter.removeEverything();
                // force decides whether the adapter includes its landing item.
                videoAdapter.setIncludeLanding(force);
                int adTypeToShow;
                if (imageUsageLevel == 0)
                    adTypeToShow = ((BaseActivity) getActivity()).getAdType(Constants.ADSIZE_NATIVE_M);
                else
                    adTypeToShow = ((BaseActivity) getActivity()).getAdType(Constants.ADSIZE_NATIVE_S);

                // A native ad slot is allowed when the ids requested it or for infoType 5. The ad
                // type depends on the image level, as in getAdSize.
                videoAdapter.setNativeAdAndAdType(includeNativeAd || infoType == 5, adTypeToShow);
            }
            // For infoType 5 the placeholder goes into both the backing list and the batch handed
            // to the adapter, so the two stay index-aligned.
            if (infoType == 5) {
                NativeAdPlaceHolder placeHolder = new NativeAdPlaceHolder();
                getAllOriginal().add(placeHolder);
                newVaryingInfoList.add(placeHolder);
            }

            saveMoreDataToAdapter(newVaryingInfoList, true, previousSize);
        }
    }

    public void saveMoreVaryingInfo(List<VaryingInfo> moreVaryingInfo) {

        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);

        // A trailing retry row from an earlier failed page is removed from both the list and the
        // adapter before new items are appended, so positions stay aligned.
        if (!getAllOriginal().isEmpty() && getAllOriginal().get(getAllOriginal().size() - 1) instanceof ExtraCallFailed) {
            getAllOriginal().remove(getAllOriginal().size() - 1);
            if (videoAdapter != null) {
                videoAdapter.removeRefreshButtonAtTheBottom();
            }
        }
        try {
            // An empty page means the end of the data, so paging stops.
            if (moreVaryingInfo.isEmpty())
                setStopCallingMoreData(true);
            else {
                // The size is taken before appending, so the indexes of new YouTube title requests
                // point at the appended items.
                int previousSize = getAllOriginal().size();
                getAllOriginal().addAll(moreVaryingInfo);
                saveMoreDataToAdapter(moreVaryingInfo, false, previousSize);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public void handleError(Throwable e) {

        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);

        // Three cases. First, nothing drawn yet and an empty list: the empty-state view is shown,
        // and the offline message appears only for a recoverable RetrofitException or a
        // SocketTimeoutException, read as (A and B) or C.
        if (!firstViewDrawn) {
            if (getAllOriginal().isEmpty()) {
                if (wrappingScrollView != null)
                    wrappingScrollView.setVisibility(View.VISIBLE);
                if (e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError() || (e instanceof SocketTimeoutException))
                    showNotConnectedMessageOrOtherErrorMessage(context);

                if (nothingAvailable != null)
                    nothingAvailable.setVisibility(View.GONE);
            }
        } else if (videoAdapter != null && !getAllOriginal().isEmpty()) {
            // Second, items already shown: one ExtraCallFailed retry row is appended, unless one
            // is already last or the error is an IndexOutOfBoundsException.
            if (videoAdapter != null && !(getAllOriginal().get(getAllOriginal().size() - 1) instanceof ExtraCallFailed) && !(e instanceof IndexOutOfBoundsException)) {
                ExtraCallFailed extraCallFailed = new ExtraCallFailed();
                extraCallFailed.setSpinnerIndex(spinnerIndex);
                extraCallFailed.setFragmentIndex(fragmentIndex);
                getAllOriginal().add(extraCallFailed);
                videoAdapter.addRefreshButtonAtTheBottom(extraCallFailed);
            }
        } else {
            // Third, anything else: the empty-state view and the error message are both shown.
            if (wrappingScrollView != null)
                wrappingScrollView.setVisibility(View.VISIBLE);
            if (nothingAvailable != null)
                nothingAvailable.setVisibility(View.VISIBLE);

            showNotConnectedMessageOrOtherErrorMessage(context);
        }
    }

    public void loadMobvistaNativeAds(boolean shouldLoad) {
        if (getActivity() instanceof BaseActivity) {
            // Runs on the UI thread. adShouldNotReload decides from the current state and time
            // whether a new Mintegral load is due; the result comes back through the listener into
            // the LiveData.
            getActivity().runOnUiThread(() -> {
                try {

                    AdState currentAdState = adStateMutableLiveData.getValue();

                    if (adShouldNotReload(shouldLoad, currentAdState, System.currentTimeMillis()))
                        return;

                    if (nativeHandle != null)
                        nativeHandle.load();

                } catch (Exception e) {
                    Timber.e(e);
                    Crashlytics.logException(e);
                }
            });
        }
    }

    public void loadFbAd(boolean shouldLoad) {

        Timber.d("loadFbAd called. getActivity() null: " + (getActivity() == null));
        if (getActivity() != null) {

            // The image level is re-read from the preference. Level 0 uses the regular Facebook
            // native loader and level 1 the minimal-image one; other levels load nothing.
            int imgUsageLevel = pref.getInt("dataLevel", 0);

            long currentTime = System.currentTimeMillis();

            if (imgUsageLevel == 0) {
                try {

                    AdState currentAdState = adStateMutableLiveData.getValue();
                    FragmentActivity activity = getActivity();
                    // On FIRST_TIME both Facebook and Mintegral are requested and the load time
                    // recorded. Later, a LOADING state is skipped, and otherwise the network that
                    // supplied the current state is reloaded if adShouldNotReload allows it.
                    if (currentAdState.getStatus() == Status.FIRST_TIME) {
                        loadFbNvAd(activity, adStateMutableLiveData);
                        loadMobvistaNativeAds(shouldLoad);
                        updateLoadTime(adStateMutableLiveData, currentAdState);
                    } else if (currentAdState.getStatus() != Status.LOADING) {

                        if (adShouldNotReload(shouldLoad, currentAdState, currentTime))
                            return;
                        else if (currentAdState.getAdType() == Constants.ADTYPE_FB) {
                            loadFbNvAd(activity, adStateMutableLiveData);
                            updateLoadTime(adStateMutableLiveData, currentAdState);
                        } else if (currentAdState.getAdType() == Constants.ADTYPE_MOBVISTA) {
                            loadMobvistaNativeAds(shouldLoad);
                            updateLoadTime(adStateMutableLiveData, currentAdState);
                        }
                    }
                } catch (Exception e) {
                    Timber.e(e);
                    Crashlytics.logException(e);
                }
            } else if (imgUsageLevel == 1) {
                try {

                    FragmentActivity activity = getActivity();
                    AdState currentAdState = adStateMutableLiveData.getValue();
                    // Same flow as level 0, except that states other than FIRST_TIME are not
                    // screened for LOADING here; adShouldNotReload alone decides.
                    if (currentAdState.getStatus() == Status.FIRST_TIME) {
                        loadFbNvMinImgAd(activity, adStateMutableLiveData);
                        loadMobvistaNativeAds(shouldLoad);
                        updateLoadTime(adStateMutableLiveData, currentAdState);
                    } else {

                        if (adShouldNotReload(shouldLoad, currentAdState, currentTime))
                            return;
                        else if (currentAdState.getAdType() == Constants.ADTYPE_FB) {
                            loadFbNvMinImgAd(activity, adStateMutableLiveData);
                            updateLoadTime(adStateMutableLiveData, currentAdState);
                        } else if (currentAdState.getAdType() == Constants.ADTYPE_MOBVISTA) {
                            loadMobvistaNativeAds(shouldLoad);
                            updateLoadTime(adStateMutableLiveData, currentAdState);
                        }
                    }
                } catch (Exception e) {
                    Timber.e(e);
                    Crashlytics.logException(e);
                }
            }
        }
    }

    public void countVisibleAdsAtTheMoment() {
        FragmentActivity activity = getActivity();
        // Counts every ad placeholder now visible, once each, and resets the tracked range to it,
        // so adCountListener afterwards counts only items that newly enter. Positions of -1
        // (nothing laid out) skip counting.
        if (activity != null && lm != null) {
            if ((activity instanceof MainActivity && fragmentIndex == ((MainActivity) getActivity()).getCurrentFragmentIndex() && !((MainActivity) activity).isDrawerOpen()) || activity instanceof DetailedActivity) {
                int about_to_come_view_top_idx = lm.findFirstVisibleItemPosition();
                int about_to_come_view_bottom_idx = lm.findLastVisibleItemPosition();
                if (about_to_come_view_top_idx != -1 && about_to_come_view_bottom_idx != -1) {
                    topVisibleElementIndex = lm.findFirstVisibleItemPosition();
                    bottomVisibleElementIndex = lm.findLastVisibleItemPosition();
                    for (int i = topVisibleElementIndex; i <= bottomVisibleElementIndex; i++) {
                        try {
                            if (getAllOriginal() != null && getAllOriginal().size() > i && getAllOriginal().get(i) instanceof NativeAdPlaceHolder) {
                                ((BaseActivity) getActivity()).updateAdsViewed(getCurrentAdId(), 1);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            Timber.e(e);
                        }
                    }
                }
            }
        }
    }


    public void loadNormetecAd() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // The ad comes from the application-wide list for the current size, at the index
                // the activity supplies. setCurrentAd records its id, so later view counts go to
                // this ad.
                if (videoAdapter != null && context instanceof AndroidApplication && getActivity() instanceof BaseActivity) {
                    AdInfo adInfo;
                    if (imageUsageLevel == 0)
                        adInfo = ((AndroidApplication) context).getNativeMAdsList().get(((BaseActivity) getActivity()).getIndexOfNormetecAdToShow(Constants.ADSIZE_NATIVE_M));
                    else
                        adInfo = ((AndroidApplication) context).getNativeSAdsList().get(((BaseActivity) getActivity()).getIndexOfNormetecAdToShow(Constants.ADSIZE_NATIVE_S));

                    setCurrentAd(adInfo.getId());
                    videoAdapter.setNewNormetecAd(adInfo);
                }
            });
        }

    }

    @Override
    public void loadNativeAd(boolean shouldLoad) {
        // Runs only while resumed inside MainActivity. It uses the adType chosen by the last
        // removeAllTasksInTimerAndReloadNativeAds and reschedules the update timer before loading.
        if (this.isResumed()) {
            if (getActivity() instanceof MainActivity) {
                adUpdate();
                switch (adType) {
                    case Constants.ADTYPE_MOBVISTA:
                        countVisibleAdsAtTheMoment();
                        loadMobvistaNativeAds(shouldLoad);
                        break;
                    case Constants.ADTYPE_NORMETEC:
                        loadNormetecAd();
                        break;
                    case Constants.ADTYPE_FB:
                        countVisibleAdsAtTheMoment();
                        loadFbAd(shouldLoad);
                        break;
                    default:
                        countVisibleAdsAtTheMoment();
                        break;
                }
            }
        }
    }

    @Override
    public void removeEverything() {
        // Clears the base class state, then the adapter, resetting its Facebook ad type first.
        super.removeEverything();
        if (videoAdapter != null) {
            videoAdapter.initFbAdType();

            videoAdapter.removeEverything();
        }
    }


    @Override
    public void partialUpdate(boolean force) {
        try {
            if (getActivity() != null && getActivity() instanceof MainActivity)
                ((MainActivity) getActivity()).getmHandler().post(() -> {
                    switch (spinnerIndex) {
                        case 2:
                            if (isResumed())
                                ((MainActivity) getActivity()).showSavedNewsOrDownloadMore(fragmentIndex, false, -2);
                            break;
                        case 3:
                            if (isResumed())
                                ((MainActivity) getActivity()).showSavedVideosOrDownloadMore(fragmentIndex, false, -2);
                            break;
                        default:
                            break;
                    }
                });
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }

    }

    public boolean isEmpty() {
        return isEmpty;
    }

    private void adUpdate() {
        // Schedules the periodic ad update only when an ad network is in use.
        if (adType != Constants.ADTYPE_NONE) {
            setAdUpdateHandler();
        }
    }

    @Override
    public void fragmentBecameVisible() {

    }

    @Override
    public void fragmentBecameInvisible() {

    }

    public void setCurrentAd(int id) {
        // Records the ad id with the current size and the initial Facebook ad state.
        setCurrentAd(id, getAdSize(), BaseMainViewModel.FBAD_INIT);
    }

    public int getAdSize() {
        return imageUsageLevel == 0 ? Constants.ADSIZE_NATIVE_M : Constants.ADSIZE_NATIVE_S;
    }

    public void makeTopButtonInvisibleAndSetAbsYToZero() {
        // absY is reset only when the button view is bound.
        if (moveToTop != null) {
            moveToTop.setVisibility(View.GONE);
            absY = 0;
        }
    }

    public void updateLikeAndComments(int index, int newsOrVideoId, int likes, int replies, int status) {
        // Updates only the model, without notifying the adapter. Both the index and the item id
        // must match, so a stale index after the list changed is ignored. Videos take no reply
        // count.
        if (getAllOriginal() != null && index < getAllOriginal().size() && index >= 0) {
            if (getAllOriginal().get(index) instanceof News) {
                News news = (News) getAllOriginal().get(index);
                if (news.getId() == newsOrVideoId) {
                    news.setIs_liked(status);
                    news.setLike(likes);
                    news.setReply(replies);
                }
            } else if (getAllOriginal().get(index) instanceof Video) {
                Video video = (Video) getAllOriginal().get(index);
                if (video.getId() == newsOrVideoId) {
                    video.setIs_liked(status);
                    video.setLike(likes);
                }
            }
        }
    }

    public void updateLikeAndCommentsStatus(int index, int newsOrVideoId, int likes, int replies, int status) {
        // Same checks as updateLikeAndComments, but also pushes the changed item to the adapter at
        // that index so the row redraws.
        if (getAllOriginal() != null && index < getAllOriginal().size() && index >= 0) {
            if (getAllOriginal().get(index) instanceof News) {
                News news = (News) getAllOriginal().get(index);
                if (news.getId() == newsOrVideoId) {
                    news.setIs_liked(status);
                    news.setLike(likes);
                    news.setReply(replies);
                    videoAdapter.updateNthNewsOrVideoInfo(index, news);
                }
            } else if (getAllOriginal().get(index) instanceof Video) {
                Video video = (Video) getAllOriginal().get(index);
                if (video.getId() == newsOrVideoId) {
                    video.setIs_liked(status);
                    video.setLike(likes);
                    videoAdapter.updateNthNewsOrVideoInfo(index, video);
                }
            }
        }
    }


}
