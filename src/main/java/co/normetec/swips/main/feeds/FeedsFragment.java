package co.normetec.swips.main.feeds;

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

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.normetec.data.retrofit.RetrofitException;
import co.normetec.data.youtube.YoutubeInfo;
import co.normetec.data.youtube.YoutubeRestApi;
import co.normetec.domain.entities.AdInfo;
import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.Feed2;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.NativeAdPlaceHolder;
import co.normetec.domain.entities.timeVariant.matchCommon.Upcoming;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.domain.presenters.Feed2Presenter;
import co.normetec.domain.presenters.PlayerPresenter;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.AdState;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.DeveloperKey;
import co.normetec.swips.ErrorLayoutHandler;
import co.normetec.swips.MyMintegralAdListener;
import co.normetec.swips.R;
import co.normetec.swips.Status;
import co.normetec.swips.TipcardVisibilityRep;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.main.BaseMainCallParams;
import co.normetec.swips.main.BaseMainViewModel;
import co.normetec.swips.main.BaseMainViewState;
import co.normetec.swips.main.ExtraCallFailed;
import co.normetec.swips.main.ExtraCallLoading;
import co.normetec.swips.main.FragmentVisibleInterface;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.main.MainActivityFragment;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.setting.leagueSelection.LeagueSelectionActivity;
import co.normetec.swips.setting.teamPlayerSelection.TeamPlayerSelectionActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.NativeBannerAd;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MtgNativeHandler;

import java.math.BigDecimal;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * Its two FragmentVisibleInterface callbacks are empty, so the work happens in lifecycle callbacks
 * and in calls the activity makes, such as refresh, partialUpdate and loadNativeAd.
 */
public class FeedsFragment extends MainActivityFragment implements FragmentVisibleInterface {

    /**
     * Used only as a prefix on the Timber debug lines logged for YouTube metadata results and
     * failures.
     */
    public static final String TAG = "MaFrPaAdFr";

    @BindView(R.id.rootLayout)
    RelativeLayout rootLayout;

    @BindView(R.id.data_rv)
    RecyclerView data_rv;

    @BindView(R.id.MainActivity_mainViewPager_SwipeRefreshLayout)
    SwipeRefreshLayout mainActivityMainViewPagerSwipeRefreshLayout;

    @BindView(R.id.moveToTop)
    ImageButton moveToTop;

    @BindView(R.id.rLTipCardLayout)
    RelativeLayout rLTipCardLayout;
    /**
     * The tip card view now inside rLTipCardLayout, or null. addFeedTipCardView sets it,
     * removeTipCardView and onDestroyView clear it, and the COMPLETE branch checks it so that a
     * second card is not stacked on a visible one.
     */
    public View tipcardLayout;

    @Inject
    @Named("RobotoMedium")
    Typeface robotoMedium;
    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;

    @Inject
    Context context;

    /**
     * Read from the "theme" preference in onCreate (default 0) and passed unchanged to the adapter
     * constructor.
     */
    int themeType;

    /**
     * Key used to look up this fragment's FeedViewModel in AllFeedViewModel, and compared with the
     * activity's current fragment index before ad views are counted. It must be set before
     * onActivityCreated, because the adapter receives it there.
     */
    int fragmentId;

    /**
     * Rebuilt in every onActivityCreated. Most observer and listener code dereferences it without
     * a null check, so it relies on onActivityCreated having already run.
     */
    FeedsFragmentRecyclerViewAdapter feedsFragmentRecyclerViewAdapter;

    /**
     * The RecyclerView's own layout manager, cast in onActivityCreated. Both ad-counting paths
     * read the first and last visible positions from it.
     */
    LinearLayoutManager lm;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls the
     * bound view fields.
     */
    private Unbinder unbinder;

    public void setFragmentId(int fragmentId) {
        this.fragmentId = fragmentId;
    }

    public int getFragmentId() {
        return this.fragmentId;
    }

    /**
     * Obtained from ViewModelProviders with the activity as owner, so it outlives this fragment's
     * view and is shared with the activity's other fragments. It stays null until
     * onActivityCreated.
     */
    AllFeedViewModel allFeedViewModel;
    /**
     * The FeedViewModel whose view state is currently observed. attachViewStateObserver reads its
     * following before swapping it out.
     */
    FeedViewModel feedViewModel;

    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;

    @Inject
    SharedPreferences pref;

    @Inject
    Feed2Presenter feed2Presenter;
    @Inject
    PlayerPresenter playerPresenter;

    @Inject
    RealmTeamSimplePresenter realmTeamSimplePresenter;
    @Inject
    RealmLeagueSimplePresenter realmLeagueSimplePresenter;
    @Inject
    RealmPlayerSimplePresenter realmPlayerSimplePresenter;

    // Requests the next page of the feed when the list reaches its end
    FeedRecyclerOnScrollListener endableListener = new FeedRecyclerOnScrollListener() {
        // Looks up the view model again on each call instead of using the cached field, so it
        // follows whatever model now belongs to fragmentId. It then stops the swipe spinner so a
        // bottom load does not show a top refresh indicator.
        @Override
        public void onLoadMore() {
            if (getActivity() != null) {
                FeedViewModel newFeedViewModel = allFeedViewModel.getFeedViewModelByFragIndex(fragmentId);
                if (newFeedViewModel != null) {
                    newFeedViewModel.fetch(new BaseMainCallParams<>(1, null, null, false,
                            UtilFuncs.isConnectedToTheNetwork(getContext())));
                }
                mainActivityMainViewPagerSwipeRefreshLayout.setRefreshing(false);
            }
        }
    };

    @Inject
    SubscribeOn subscribeOn;

    @Inject
    ObserveOn observeOn;

    @BindView(R.id.addFollowingsLayout)
    LinearLayout addFollowingsLayout;

    @BindView(R.id.addFollowings)
    TextView addFollowings;

    @BindView(R.id.addLeaguesLayout)
    RelativeLayout addLeaguesLayout;
    @BindView(R.id.addLeagues)
    TextView addLeagues;
    @BindView(R.id.addLeaguesSign)
    ImageView addLeaguesSign;

    @BindView(R.id.addPlayersLayout)
    RelativeLayout addPlayersLayout;
    @BindView(R.id.addPlayers)
    TextView addPlayers;
    @BindView(R.id.addPlayersSign)
    ImageView addPlayersSign;

    @BindView(R.id.addTeamsLayout)
    RelativeLayout addTeamsLayout;
    @BindView(R.id.addTeams)
    TextView addTeams;
    @BindView(R.id.addTeamsSign)
    ImageView addTeamsSign;

    @OnClick(R.id.moveToTop)
    public void moveToRecyclerViewToTop() {
        // adCountListener is removed so that jumping to position 0 does not count every ad passed
        // on the way as viewed; topButtonPressed tells farFromListner to put the listener back on
        // the user's next drag.
        try {
            data_rv.removeOnScrollListener(adCountListener);
            topButtonPressed = true;
            // The saved visible range and absY restart at 0, so the next scroll counts from the
            // top and the move-to-top button is hidden again.
            topVisibleElementIndex = 0;
            bottomVisibleElementIndex = 0;
            lm.scrollToPosition(0);
            absY = 0;

            if (getActivity() instanceof MainActivity){
                ((MainActivity) getActivity()).sendTodayEvent(2);
            }

        } catch (Exception e){
            Timber.e(e);
        }

    }

    @OnClick({R.id.addLeagues})
    public void openLeagueSelectionActivity(View view) {
        // Any failure, such as the activity not being a MainActivity, is logged to Crashlytics
        // instead of crashing the click.
        try {
            Bundle sportArg = new Bundle();
            // SPORT is passed as -1 in the argument bundle to LeagueSelectionActivity.
            sportArg.putInt("SPORT", -1);
            ((MainActivity) getActivity()).startAnotherActivity(new StartAnotherActivityEvent(LeagueSelectionActivity.class, sportArg, Constants.LEAGUESELECTIONACTIVITY_REQUESTCODE));
        }catch (Exception e){
            Crashlytics.logException(e);
        }

    }

    @OnClick(R.id.addTeams)
    public void startTeamSelectionActivity(View view) {
        // infoType 1 here and 2 in startPlayerSelectionActivity choose the list
        // TeamPlayerSelectionActivity opens; mainActivity marks the caller.
        Bundle infoType = new Bundle();
        infoType.putInt("infoType", 1);
        infoType.putBoolean("mainActivity", true);
        openTeamPlayerSelection(infoType);
    }

    @OnClick(R.id.addPlayers)
    public void startPlayerSelectionActivity(View view) {
        Bundle infoType = new Bundle();
        infoType.putInt("infoType", 2);
        infoType.putBoolean("mainActivity", true);
        openTeamPlayerSelection(infoType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first: pref, the typefaces and the presenters read below are all
        // injected fields.
        getApplicationComponent().inject(this);

        realm = ((BaseActivity) getActivity()).getRealm();

        userAgent = pref.getString("userAgent", "");
        country = pref.getString("Country", "");
        language = pref.getString("Language", "en");
        // appLang keeps only the first comma-separated part, and locale joins the full language
        // string and country with a hyphen; for example "en" and "US" give appLang "en" and locale
        // "en-US".
        appLang = language.split(",")[0];
        locale = language + "-" + country;
        // The anonymous key is stored as an int and kept as text; when the preference is missing
        // this gives "0".
        userId = String.valueOf(pref.getInt("AnonymousKey", 0));
        excludeImage = pref.getBoolean("ExcludeImage", false);
        imageUsageLevel = pref.getInt("dataLevel", 0);
        // facebookAppInstalled is defined on MainActivity, so a different host activity fails the
        // cast and the flag falls back to false.
        try{
            isFBInstalled = ((MainActivity) getActivity()).facebookAppInstalled();
        } catch (Exception e){
            isFBInstalled = false;
        }

        // Resets per-instance load state so that a re-created fragment does not carry old timing
        // or fetch flags.
        endTime = 0;
        isThisRefresh = false;
        retrievedInfoFromServerBefore = false;

        youtubeRestApi = new YoutubeRestApi();

        // Screen height in pixels. farFromListner shows the move-to-top button once the scrolled
        // distance passes twice this value.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        heightPixels = metrics.heightPixels;

        firstTime = true;
        if ( getActivity() != null ){
            // The host activity chooses the ad network for the small native size; without an
            // activity the Mintegral type is used. onActivityCreated and loadNativeAd both branch
            // on this value.
            adType =  ((BaseActivity) getActivity()).getAdType( Constants.ADSIZE_NATIVE_S );
        } else {
            adType = Constants.ADTYPE_MOBVISTA;
        }

        setAllOriginal( new ArrayList<>() );

        themeType = pref.getInt("theme", 0);

        // isReady is set before the visibility check, so a fragment already flagged visible has
        // fragmentBecameVisible run here.
        isReady = true;
        if ( fragmentIsVisible ){
            fragmentBecameVisible();
        }

        // Starts with ad id 0 through the one-argument overload, which passes the small native
        // size and FBAD_INIT.
        setCurrentAd( 0 );
    }

    @Override
    public void fragmentBecameVisible() {

    }

    @Override
    public void fragmentBecameInvisible() {

    }

    /**
     * Last visible range handled by the ad counters. adCountListener counts only positions that
     * enter beyond these bounds and then moves them, and countVisibleAdsAtTheMoment resets them to
     * the current range.
     */
    int bottomVisibleElementIndex = 0;
    int topVisibleElementIndex = 0;
    /**
     * Running sum of vertical scroll deltas since the last reset; it approximates distance from
     * the top.
     */
    int absY = 0;

    /**
     * Set by the move-to-top button and cleared on the next user drag, when adCountListener is
     * added back.
     */
    boolean topButtonPressed;
    /**
     * This listener is added in onActivityCreated and removed only in onDestroyView, so it keeps
     * working while adCountListener is detached.
     */
    RecyclerView.OnScrollListener farFromListner = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (topButtonPressed){
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Only a real user drag re-adds adCountListener; the programmatic scroll to
                    // position 0 does not, so the jump itself counts no ads.
                    if(recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                        topButtonPressed = false;
                        recyclerView.addOnScrollListener(adCountListener);
                    }
                }
            }

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            absY += dy;
            if (moveToTop != null){
                // With heightPixels 1920 the button appears once absY passes 3840 px and hides
                // again below that. moveToTop is null after ButterKnife unbinds the views, hence
                // the check.
                if (absY > heightPixels * 2) {
                    moveToTop.setVisibility(View.VISIBLE);
                } else {
                    moveToTop.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Counts ad placeholders as they scroll into view: new rows above the old top when moving up,
     * and new rows below the old bottom when moving down. It counts only while this fragment is
     * the activity's current page and the drawer is closed.
     */
    RecyclerView.OnScrollListener adCountListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int topVisibleElementIndexNew = lm.findFirstVisibleItemPosition();
            int bottomVisibleElementIndexNew = lm.findLastVisibleItemPosition();

            // Positions are read before this check, but without a MainActivity nothing is counted
            // and the saved range is not updated.
            if ( !(getActivity() instanceof MainActivity)) return;

            MainActivity activity = (MainActivity) getActivity();

            if (feedsFragmentRecyclerViewAdapter != null) {
                if (topVisibleElementIndex != topVisibleElementIndexNew) {
                    // Scrolling up from top 5 to top 2 checks positions 2, 3 and 4. Moving the top
                    // edge downward counts nothing.
                    if (topVisibleElementIndexNew < topVisibleElementIndex &&
                            FeedsFragment.this.fragmentId == activity.getCurrentFragmentIndex() && !activity.isDrawerOpen()
                    ) {
                        for (int i = topVisibleElementIndexNew; i < topVisibleElementIndex; i++) {
                            try {
                                if (feedsFragmentRecyclerViewAdapter.getItem(i) instanceof NativeAdPlaceHolder) {
                                    activity.updateAdsViewed(getCurrentAdId(), 1 );
                                }
                            } catch (Exception e){
                                // Failures are logged per position, so one bad index does not stop
                                // the rest of the range from being checked.
                                Timber.e(e);
                            }
                        }
                    }
                    // The saved top is updated even when counting was skipped (other page current
                    // or drawer open), so rows passed in that state are not counted later.
                    topVisibleElementIndex = topVisibleElementIndexNew;
                }

                if (bottomVisibleElementIndex != bottomVisibleElementIndexNew) {
                    if (bottomVisibleElementIndexNew > bottomVisibleElementIndex &&
                            FeedsFragment.this.fragmentId == activity.getCurrentFragmentIndex() && !activity.isDrawerOpen()
                    ) {
                        // Scrolling down from bottom 7 to bottom 10 checks positions 8, 9 and 10;
                        // the old bottom was counted before, so it is skipped.
                        for (int i = bottomVisibleElementIndex + 1; i <= bottomVisibleElementIndexNew; i++) {
                            try {
                                if (feedsFragmentRecyclerViewAdapter.getItem(i) instanceof NativeAdPlaceHolder) {
                                    activity.updateAdsViewed(getCurrentAdId(), 1 );
                                }
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                        }
                    }
                    bottomVisibleElementIndex = bottomVisibleElementIndexNew;
                }
            }


        }
    };

    int adType;
    String appLang, country;
    boolean isFBInstalled;
    boolean excludeImage;
    int imageUsageLevel;
    /**
     * Passed to the adapter constructor as its order argument; no shown code assigns it, so the
     * adapter gets 0.
     */
    int order;

    String userAgent, locale, language, userId;
    boolean firstTime;
    boolean isReady;
    boolean fragmentIsVisible;
    int heightPixels;
    MtgNativeHandler nativeHandle;
    MyMintegralAdListener myMintegralAdListener;
    /**
     * Adapter data observer registered around a pending submission by attachDataObserver. The
     * view-state and ad-state observers remove it when it is a loading-call observer.
     */
    MyAdapterDataObserver myAdapterDataObserver;
    MutableLiveData<BaseMainViewState<FeedViewState, Feed2>> viewState;
    /**
     * Moves the feed observer onto the view model for fragmentId. It saves the old model's
     * following for the follow-change check in COMPLETE, detaches the old observer, asks the
     * activity to create a model if none exists, and then observes with the view lifecycle owner,
     * so it must run after onCreateView.
     */
    public void attachViewStateObserver(){
        try {
            FeedViewModel newFeedViewModel = null;
            if (this.feedViewModel != null){
                // lastFeedFollowing holds the following the previous model used; viewStateObserver
                // compares it with the new model's following to detect that the user's follows
                // changed.
                lastFeedFollowing = this.feedViewModel.getFeedFollowing();
                try {
                    this.feedViewModel.getViewState().removeObserver(viewStateObserver);
                } catch (Exception e){
                    Timber.e(e);
                    Crashlytics.logException(e);
                }
            } else {
                lastFeedFollowing = null;
            }
            newFeedViewModel = allFeedViewModel.getFeedViewModelByFragIndex(fragmentId);
            MainActivity activity = (MainActivity) getActivity();
            if (newFeedViewModel == null) {
                if (activity != null){
                    activity.addFeedViewModel(fragmentId);
                }
                // The lookup is repeated because addFeedViewModel is expected to register a model
                // for this index; if it still returns null, nothing is observed.
                newFeedViewModel = allFeedViewModel.getFeedViewModelByFragIndex(fragmentId);
            }
            if (newFeedViewModel != null) {
                this.feedViewModel = newFeedViewModel;
                this.viewState = this.feedViewModel.getViewState();
                // A model that already holds feed items (for example after the view is re-created)
                // reloads its native ads at once, because no COMPLETE on a first load will arrive
                // to do it.
                if ( this.viewState.getValue() != null && this.viewState.getValue().getData() != null && !DomainUtils.isNullOrEmptyList(this.viewState.getValue().getData().getFeedList() )){
                    removeAllTasksInTimerAndReloadNativeAds(0, true);
                }
                // Observing with the view lifecycle owner ends the observation when the view is
                // destroyed, so a new view's observer does not run alongside an old one.
                this.viewState.observe(getViewLifecycleOwner(), viewStateObserver);
            }
        } catch (Exception e){
            Timber.e(e);
            Crashlytics.logException(e);
        }

    }
    /**
     * Maps each feed view state to screen changes. A null state clears the list and resets the
     * model to its initial state, which leads to the FIRST_TIME branch; the other statuses are
     * handled by status and call type.
     */
    Observer<BaseMainViewState<FeedViewState, Feed2>> viewStateObserver = new Observer<BaseMainViewState<FeedViewState, Feed2>>() {
        @Override
        public void onChanged(BaseMainViewState<FeedViewState, Feed2> feedBaseMainViewState) {
            if ( feedBaseMainViewState == null ) {
                feedsFragmentRecyclerViewAdapter.submitList(null);
                feedsFragmentRecyclerViewAdapter.initFbAdType();
                allFeedViewModel.getFeedViewModelByFragIndex(fragmentId).initState();
                return;
            }
            else {
                int callType = feedBaseMainViewState.getCallType();
                switch (feedBaseMainViewState.getStatus()) {
                    case FIRST_TIME: {

                        // FIRST_TIME clears the adapter, resets the saved short list so the
                        // same-list check starts fresh, and turns off pull-to-refresh until
                        // COMPLETE turns it on again.
                        feedsFragmentRecyclerViewAdapter.submitList(null);
                        feedsFragmentRecyclerViewAdapter.initFbAdType();
                        lastSmallVaryingInfoList = null;
                        feedsFragmentRecyclerViewAdapter.notifyDataSetChanged();
                        mainActivityMainViewPagerSwipeRefreshLayout.setEnabled(false);
                        feedViewModel = allFeedViewModel.getFeedViewModelByFragIndex(fragmentId);
                        // With no model, attachViewStateObserver has the activity create one and
                        // assigns feedViewModel, which the fetch below uses.
                        if ( feedViewModel == null ){
                            attachViewStateObserver();
                        }

                        addFollowingsLayout.setVisibility(View.GONE);
                        showNothingInErrorLayoutHandler();

                        // The first fetch of a cycle uses call type 100 with the current
                        // connectivity flag; its later result arrives here as LOADING and
                        // COMPLETE.
                        feedViewModel.fetch(
                                new BaseMainCallParams<>(
                                        100, null, null, false,
                                        UtilFuncs.isConnectedToTheNetwork(getContext())
                                )
                        );

                        // Resets the scroll distance so the move-to-top button starts hidden for
                        // the new list.
                        absY = 0;

                    }
                    break;

                    case  COMPLETE: {
                        // Call types 0 and 1 (initial load and next page) share this path; call
                        // type 2 is handled further down.
                        if ( callType == 0 || callType == 1) {

                            // Tip-card logic runs only on an initial load or when the adapter is
                            // still empty. The first rep seen is stored in AllFeedViewModel and
                            // reported once with TIP01, so later pages and pages of the same
                            // activity do not report it again.
                            if ( callType == 0 || feedsFragmentRecyclerViewAdapter.getItemCount() == 0 ){
                                TipcardVisibilityRep popUpCardVisibilityRep = feedBaseMainViewState.getData().getTipcardVisibilityRep();
                                if ( popUpCardVisibilityRep != null ){
                                    if ( allFeedViewModel.getTipcardVisibilityRep() == null ){
                                        sendTip01Event(popUpCardVisibilityRep);

                                        allFeedViewModel.setTipcardVisibilityRep(popUpCardVisibilityRep);

                                        // A shown card is recorded with mode 1, which lowers its
                                        // stored score; otherwise the shared rep is marked hidden.
                                        if (popUpCardVisibilityRep.isShow()){
                                            updateTipcardInfo(popUpCardVisibilityRep.getTipcardId(), 1);
                                        } else {
                                            allFeedViewModel.getTipcardVisibilityRep().setShow(false);
                                        }
                                    }

                                    // The card is added only if none is visible now, so repeated
                                    // COMPLETE events do not stack cards.
                                    if (popUpCardVisibilityRep.isShow() && (tipcardLayout == null || tipcardLayout.getVisibility() != View.VISIBLE) ){
                                        addFeedTipCardView(popUpCardVisibilityRep.getTipcardId());
                                    }
                                }
                            }

                            List<VaryingInfo> lastSmallVaryingInfoListMC = feedBaseMainViewState.getData().getFeedList();

                            // followChange is true only when both the current and the saved
                            // following exist and are not equal; if either is missing it stays
                            // false.
                            boolean followChange = false;
                            if (allFeedViewModel.getFeedViewModelByFragIndex(fragmentId) != null
                                    && allFeedViewModel.getFeedViewModelByFragIndex(fragmentId) != null
                                    && allFeedViewModel.getFeedViewModelByFragIndex(fragmentId).getFeedFollowing() != null
                                    && lastFeedFollowing != null) {
                                FeedViewModel feedViewModel = allFeedViewModel.getFeedViewModelByFragIndex(fragmentId);
                                FeedFollowing newFeedFollowing = feedViewModel.getFeedFollowing();
                                followChange = !newFeedFollowing.equals(lastFeedFollowing);
                            }

                            boolean sameSmallList = false;
                            // sameSmallList compares elements by identity: both lists must be
                            // non-empty, the same size, and hold the same non-null object at every
                            // index. It detects that the extra fetch started by updateVideoInfo
                            // returned the list saved there without adding anything.
                            if ( !DomainUtils.isNullOrEmptyList(lastSmallVaryingInfoList) && !DomainUtils.isNullOrEmptyList(lastSmallVaryingInfoListMC) && lastSmallVaryingInfoList.size() == lastSmallVaryingInfoListMC.size() ) {
                                sameSmallList = true;
                                for ( int i = 0; i < lastSmallVaryingInfoList.size(); i++){
                                    if ( lastSmallVaryingInfoList.get(i) == null || lastSmallVaryingInfoListMC.get(i) == null || lastSmallVaryingInfoList.get(i) != lastSmallVaryingInfoListMC.get(i)){
                                        sameSmallList = false;
                                        break;
                                    }
                                }
                            }


                            // A feed made of a single Upcoming item shows the WO278 message in the
                            // error layout instead of a plain list.
                            boolean onlyUpcoming = lastSmallVaryingInfoListMC.size() == 1 && lastSmallVaryingInfoListMC.get(0) instanceof Upcoming;
                            // Read as onlyUpcoming OR (no follow change AND same list); either way
                            // the list is shown and bottom fetching is marked finished.
                            if ( onlyUpcoming || (!followChange) && sameSmallList){
                                if ( onlyUpcoming ){
                                    showOtherErrorMessageInErrorLayoutHandler(getString(R.string.WO278), true);
                                } else {
                                    showDataInErrorLayoutHandler();
                                    removeAllTasksInTimerAndReloadNativeAds(0);
                                }
                                Timber.d("Loading off: no more data");
                                feedsFragmentRecyclerViewAdapter.submitList(lastSmallVaryingInfoListMC);
                                endableListener.setFetchDownDone(true);
                                endableListener.loadingDone();

                            } else {
                                showDataInErrorLayoutHandler();
                                Timber.d("Loading off: data received");
                                // Counts adapter rows while skipping trailing ExtraCallFailed and
                                // ExtraCallLoading rows. With 12 rows whose last two are loading
                                // rows, the count becomes 10 and the last real row is the one at
                                // index 9.
                                int lastSmallVaryingInfoWithoutNotPlayedItemsCount = feedsFragmentRecyclerViewAdapter.getItemCount();
                                VaryingInfo varyingInfoLastNotRemovable = null;
                                if ( lastSmallVaryingInfoWithoutNotPlayedItemsCount >0 ) {
                                    for ( int i = feedsFragmentRecyclerViewAdapter.getItemCount() -1; i >= 0; i--) {
                                        VaryingInfo varyingInfo = feedsFragmentRecyclerViewAdapter.getItem(i);
                                        if (varyingInfo instanceof ExtraCallFailed || varyingInfo instanceof ExtraCallLoading ){
                                            lastSmallVaryingInfoWithoutNotPlayedItemsCount = lastSmallVaryingInfoWithoutNotPlayedItemsCount -1 ;
                                        } else {
                                            varyingInfoLastNotRemovable = varyingInfo;
                                            break;
                                        }
                                    }
                                }

                                VaryingInfo varyingInfoLast = null;
                                if (!DomainUtils.isNullOrEmptyList(lastSmallVaryingInfoListMC)) {
                                    varyingInfoLast = lastSmallVaryingInfoListMC.get(lastSmallVaryingInfoListMC.size() - 1);
                                }

                                // Equal list sizes can still hide new data when the last league
                                // group grows; if the old last real row and the new last row are
                                // LeagueMatch with the same league flag (compared with ==) but
                                // match counts such as 3 and 5, teamNewData is set.
                                boolean teamNewData = false;
                                if (varyingInfoLastNotRemovable instanceof LeagueMatch && varyingInfoLast instanceof LeagueMatch) {
                                    LeagueMatch varyingInfoLastNotRemovableL = (LeagueMatch) varyingInfoLastNotRemovable;
                                    LeagueMatch varyingInfoLastL = (LeagueMatch) varyingInfoLast;
                                    int prevCount = DomainUtils.isNullOrEmptyList(varyingInfoLastNotRemovableL.getMatches()) ? 0 : varyingInfoLastNotRemovableL.getMatches().size();
                                    int newCount = DomainUtils.isNullOrEmptyList(varyingInfoLastL.getMatches()) ? 0 : varyingInfoLastL.getMatches().size();
                                    if (varyingInfoLastNotRemovableL.getLeagueflag() == varyingInfoLastL.getLeagueflag() && prevCount != newCount) {
                                        teamNewData = true;
                                    }
                                }

                                // Pull-to-refresh is turned on again here, having been off since
                                // FIRST_TIME or a manual refresh.
                                mainActivityMainViewPagerSwipeRefreshLayout.setEnabled(true);
                                // No new rows, no grown league group and no follow change mean the
                                // feed has ended: bottom fetching stops, the row where the loading
                                // footer stood is reported as removed, and the list is submitted
                                // as it is.
                                if (lastSmallVaryingInfoListMC.size() == lastSmallVaryingInfoWithoutNotPlayedItemsCount && !teamNewData
                                        && !followChange) {
                                    endableListener.setFetchDownDone(true);
                                    endableListener.loadingDone();
                                    feedsFragmentRecyclerViewAdapter.setStopFetchingBottom(true);
                                    feedsFragmentRecyclerViewAdapter.notifyItemRemoved(lastSmallVaryingInfoWithoutNotPlayedItemsCount);
                                    feedsFragmentRecyclerViewAdapter.submitList( lastSmallVaryingInfoListMC );
                                }
                                else {
                                    // A list ending in ExtraCallFailed keeps bottom fetching
                                    // finished so that scrolling does not retry at once; otherwise
                                    // load-more is turned on again.
                                    if ( lastSmallVaryingInfoListMC.get(lastSmallVaryingInfoListMC.size() -1 ) instanceof ExtraCallFailed){
                                        endableListener.setFetchDownDone( true );
                                    } else {
                                        endableListener.setFetchDownDone( false );
                                    }
                                    // Only rows after the old real count are new, so video
                                    // processing starts at that index.
                                    updateVideoInfo(callType, lastSmallVaryingInfoWithoutNotPlayedItemsCount, lastSmallVaryingInfoListMC);
                                }

                            }
                        } else if ( callType == 2){
                            showDataInErrorLayoutHandler();
                            Timber.d("Loading off: partial update");

                            // A leftover observer from a loading call is removed before the
                            // partial update's list goes to the adapter.
                            if ( myAdapterDataObserver != null && myAdapterDataObserver.isLoadingCall() ){
                                removeDataOberserver();
                            }

                            List<VaryingInfo> lastSmallVaryingInfoListMC = feedBaseMainViewState.getData().getFeedList();
                            feedsFragmentRecyclerViewAdapter.submitList(lastSmallVaryingInfoListMC);
                        }
                    }
                    break;

                    case LOADING:
                    case LOADING_EXTRA: {
                        // An initial load, or a next-page load with nothing shown yet, scrolls to
                        // the top and shows the full loading state.
                        if ( callType == 0 ||
                                (callType == 1 && feedsFragmentRecyclerViewAdapter.getItemCount() == 0 ) ) {
                            lm.scrollToPosition(0);
                            showLoading();

                        } else if (callType == 1) {
                            List<VaryingInfo> lastSmallVaryingInfoListMC = feedBaseMainViewState.getData().getFeedList();
                            // For a next-page load with rows on screen, a loading-status data
                            // observer is registered before the list the state carries is
                            // submitted, so it sees that change.
                            attachDataObserver(Status.LOADING);
                            feedsFragmentRecyclerViewAdapter.submitList(lastSmallVaryingInfoListMC);
                        }
                    }
                    break;

                    case ERROR: {
                        // Errors replace the screen only when nothing is shown; with rows present
                        // the data stays visible.
                        if (feedsFragmentRecyclerViewAdapter.getItemCount() == 0) {
                            if ( feedBaseMainViewState.getThrowable() instanceof SocketTimeoutException || ((feedBaseMainViewState.getThrowable() instanceof RetrofitException) && ((RetrofitException) feedBaseMainViewState.getThrowable()).isRecoverableError() )) {
                                try {
                                    ArrayMap<String, String> eventMap = new ArrayMap<>();
                                    // The event value is "900" for SocketTimeoutException, "800"
                                    // for a network RetrofitException, "502" for a JSON
                                    // RetrofitException, and otherwise the HTTP response code.
                                    eventMap.put("val_int", feedBaseMainViewState.getThrowable() instanceof SocketTimeoutException ? "900" :
                                            (((RetrofitException) feedBaseMainViewState.getThrowable()).getKind() == RetrofitException.Kind.NETWORK ? "800" :
                                                    (((RetrofitException) feedBaseMainViewState.getThrowable()).getKind() == RetrofitException.Kind.JSON ? "502" : String.valueOf(((RetrofitException) feedBaseMainViewState.getThrowable()).getResponse().code()))));
                                    ((MainActivity) getActivity()).sendRegularEvent("FAI01", eventMap);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                showNotConnectedMessageOrSomethingWentWrongMessageInErrorLayoutHandler();
                            } else {
                                showOtherErrorMessageInErrorLayoutHandler(getString(R.string.WO274));
                            }

                        } else {
                            showDataInErrorLayoutHandler();
                        }
                        Timber.d("Loading off: error");
                    }
                    break;

                    case SPECIAL_MSG: {
                        // The "follow" message hides the error layout and shows the prompt to add
                        // leagues, teams or players.
                        if (feedBaseMainViewState.getSpecialMsg().equals("follow")) {
                            showNothingInErrorLayoutHandler();
                            addFollowingsLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_main_feeds, container, false);
        // Binding must happen before the typeface and text calls below, which use the bound views.
        unbinder = ButterKnife.bind(this, view);

        addFollowings.setTypeface(robotoBold);
        addLeagues.setTypeface(robotoBold);
        addLeagues.setText(getString(R.string.WO027).toUpperCase());
        addTeams.setTypeface(robotoBold);
        addTeams.setText(getString(R.string.WO026).toUpperCase());
        addPlayers.setTypeface(robotoBold);
        addPlayers.setText(getString(R.string.WO025).toUpperCase());

        mainActivityMainViewPagerSwipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner stops at once and swiping is turned off until COMPLETE or
            // updateVideoInfo turns it on again, so refresh requests cannot pile up.
            mainActivityMainViewPagerSwipeRefreshLayout.setRefreshing(false);
            mainActivityMainViewPagerSwipeRefreshLayout.setEnabled(false);
            try {
                // Both ends of the endless-scroll listener are reset: the top is marked finished,
                // and the bottom is reopened in the listener and the adapter before refresh resets
                // the model.
                endableListener.setFetchUpDone(true);
                endableListener.loadingTopDone();
                endableListener.setFetchDownDone(false);
                endableListener.loadingDone();
                feedsFragmentRecyclerViewAdapter.setStopFetchingBottom(false);

            } catch (Exception e){
                Timber.e(e);
                Crashlytics.logException(e);
            }

            refresh();

        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A new adapter is built each time the view is created; the previous one is dropped
        // together with its old RecyclerView.
        DiffUtil.ItemCallback<VaryingInfo> diffUtil =  UtilFuncs.getVaryingInfoItemCallback();

        if (feedsFragmentRecyclerViewAdapter != null) {
            feedsFragmentRecyclerViewAdapter = null;
        }

        feedsFragmentRecyclerViewAdapter = new FeedsFragmentRecyclerViewAdapter(
                diffUtil, (MainActivity) getActivity(), FeedsFragment.this.context,
                FeedsFragment.this.robotoBold,
                FeedsFragment.this.robotoRegular,
                FeedsFragment.this.order,
                FeedsFragment.this.appLang,
                FeedsFragment.this.country,
                true,
                FeedsFragment.this.adType,
                FeedsFragment.this.fragmentId,
                FeedsFragment.this.excludeImage,
                FeedsFragment.this.imageUsageLevel,
                FeedsFragment.this.isFBInstalled,
                false,
                themeType

        );

        feedsFragmentRecyclerViewAdapter.initFbAdType();

        setRecyclerViewAdapter(feedsFragmentRecyclerViewAdapter);

        createErrorHandler(getActivity(), rootLayout, ErrorLayoutHandler.ACT_TYPE_MAIN_FEED);

        lm = (LinearLayoutManager) data_rv.getLayoutManager();

        // Clearing first removes listeners left from an earlier setup, so each of the three
        // listeners is attached once.
        data_rv.clearOnScrollListeners();
        data_rv.addOnScrollListener(endableListener);
        data_rv.addOnScrollListener(farFromListner);
        data_rv.addOnScrollListener( adCountListener );
        data_rv.setAdapter(feedsFragmentRecyclerViewAdapter);

        // Top fetching is marked finished from the start, so the endless listener asks only for
        // items at the bottom.
        endableListener.setFetchUpDone(true);
        endableListener.loadingTopDone();

        // allFeedViewModel must be assigned before attachViewStateObserver, which reads it at
        // once.
        allFeedViewModel = ViewModelProviders.of(getActivity()).get(AllFeedViewModel.class);
        attachViewStateObserver();

        MutableLiveData<AdState> tempAdStateLiveData;

        // The Mintegral handler is built for both the Mintegral and the Facebook ad types; the
        // Facebook path in loadNativeAd also loads Mintegral on the first attempt.
        if ( adType == Constants.ADTYPE_MOBVISTA || adType == Constants.ADTYPE_FB){

            Map<String, Object> properties = MtgNativeHandler.getNativeProperties("35899");
            properties.put("ad_num", 1);

            nativeHandle = new MtgNativeHandler(properties, getActivity() );

            // A listener left from an earlier view is destroyed before a new one is made, so only
            // one listener writes into the ad state.
            if (myMintegralAdListener != null){
                myMintegralAdListener.destroy();
                myMintegralAdListener = null;
            }

            // feedViewModel comes from attachViewStateObserver above; the listener posts ad
            // results into that model's ad-state LiveData, which the observer below reads.
            tempAdStateLiveData = feedViewModel.getAdState();
            myMintegralAdListener = new MyMintegralAdListener(tempAdStateLiveData, adType);
            try {
                nativeHandle.setAdListener(myMintegralAdListener);
                nativeHandle.setTrackingListener(getDefaultNativeTrackingListener());
            } catch ( Exception e){
                Crashlytics.logException(e);
            }

        }

        try {
            // FIRST_TIME resets the adapter's ad type and LOADING is ignored. Other statuses clear
            // any pending loading observer, hand a Facebook or Mintegral ad to the adapter, set
            // the current ad to that network, and count visible ads only when the status is
            // COMPLETE.
            allFeedViewModel.getFeedViewModelByFragIndex(fragmentId).getAdState().observe(getViewLifecycleOwner(), adState -> {
                try {
                    if ( adState.getStatus() == Status.FIRST_TIME ){
                        try {
                            feedsFragmentRecyclerViewAdapter.initFbAdType();
                        } catch (Exception e){
                            Timber.e(e);
                        }
                    }
                    else if ( adState.getStatus() != Status.LOADING) {
                        if ( myAdapterDataObserver != null && myAdapterDataObserver.isLoadingCall() ){
                            removeDataOberserver();
                        }
                        if (adState.getData() instanceof NativeBannerAd) {
                            feedsFragmentRecyclerViewAdapter.updateFbAd((NativeBannerAd) adState.getData());
                            setCurrentAd( 0, Constants.ADSIZE_NATIVE_S, BaseMainViewModel.FBAD_FB );
                            if ( adState.getStatus() == Status.COMPLETE ){
                                countVisibleAdsAtTheMoment();
                            }
                        } else if ( adState.getData() instanceof Campaign){
                            setCurrentAd( 0, Constants.ADSIZE_NATIVE_S, BaseMainViewModel.FBAD_MINTEGRAL );

                            feedsFragmentRecyclerViewAdapter.setCampaignAndHandler((Campaign) adState.getData(), nativeHandle, adState.isFbFailed());
                            if ( adState.getStatus() == Status.COMPLETE ){
                                countVisibleAdsAtTheMoment();
                            }
                        }
                    }
                } catch (Exception e){
                    Timber.e(e);
                }

            });
        }catch (Exception e){
            Timber.e(e);
        }

    }

    /**
     * Destroys the adapter data observer and then unregisters it. Any exception, including the one
     * raised when no observer exists yet, is logged, so attachDataObserver and onPause can call
     * this without checking.
     */
    public void removeDataOberserver(){
        try {
            myAdapterDataObserver.destroy();
            if (myAdapterDataObserver != null) {
                feedsFragmentRecyclerViewAdapter.unregisterAdapterDataObserver(myAdapterDataObserver);
            }
        } catch (Exception e){
            Timber.e(e);
        }
    }

    @Override
    public void onResume() {
        // Repeats the model lookup from attachViewStateObserver without registering the observer
        // again, because the view-lifecycle observation is still active.
        super.onResume();

        try {
            FeedViewModel newFeedViewModel = null;

            newFeedViewModel = allFeedViewModel.getFeedViewModelByFragIndex(fragmentId);
            MainActivity activity = (MainActivity) getActivity();
            if (newFeedViewModel == null) {
                if (activity != null){
                    activity.addFeedViewModel(fragmentId);
                }
                newFeedViewModel = allFeedViewModel.getFeedViewModelByFragIndex(fragmentId);
            }
            if (newFeedViewModel != null) {
                this.feedViewModel = newFeedViewModel;
                this.viewState = this.feedViewModel.getViewState();
                if ( this.viewState.getValue() != null && this.viewState.getValue().getData() != null && !DomainUtils.isNullOrEmptyList(this.viewState.getValue().getData().getFeedList() )){
                    removeAllTasksInTimerAndReloadNativeAds(0, true);
                }
                if ( activity != null ){
                    // startTime comes from onPause. After 1800000 ms (30 minutes) the feed is
                    // fully reset; after 60000 ms (1 minute) it gets a call type 2 partial update.
                    // A 5-minute pause gives a partial update, and on the first resume startTime
                    // is still 0, so the full refresh branch is taken.
                    endTime = System.currentTimeMillis();
                    if ((Math.abs(endTime - startTime)) >= 1800000L) {
                        refresh();
                    } else if ((Math.abs(endTime - startTime)) >= 60000L) {
                        if ( this.isResumed() ) {
                            this.feedViewModel.fetch(new BaseMainCallParams<>(2, null, null, false, UtilFuncs.isConnectedToTheNetwork(getContext())));
                        }

                    }
                }
            }
        } catch (Exception e){
            Timber.e(e);
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onPause() {
        // Pausing inside another host activity leaves the timestamp and handlers as they are.
        if ( getActivity() != null ){
            if (getActivity() instanceof MainActivity){
                // The timestamp taken here is compared in onResume to choose between refresh and
                // partial update.
                startTime = System.currentTimeMillis();
                clearTimeHandler();
                removeDataOberserver();
            }
        }

        super.onPause();
    }

    @Override
    public boolean didThisFragmentRetrieveFromTheServerBefore() {
        // onCreate resets this flag to false.
        return retrievedInfoFromServerBefore;
    }

    @Override
    public void onDestroyView() {
        if ( data_rv != null){
            // Detaching the layout manager, listeners and adapter removes the RecyclerView's
            // references to this fragment's objects before the views are unbound.
            data_rv.setLayoutManager(null);
            data_rv.removeOnScrollListener(endableListener);
            data_rv.removeOnScrollListener(farFromListner);
            data_rv.removeOnScrollListener( adCountListener);
            data_rv.setAdapter(null);
        }
        try {
            // The tip card's click listeners capture the fragment, so they are cleared before the
            // view reference is dropped.
            if ( tipcardLayout != null ){
                ( tipcardLayout.findViewById(R.id.nextButtonTouch_v) ).setOnClickListener(null);
                ( tipcardLayout.findViewById(R.id.removeTouch_v) ).setOnClickListener(null);
                tipcardLayout = null;
            }
        } catch (Exception e){
            Timber.e(e);
        }

        // Unbinding must happen before super.onDestroyView; after it, bound view fields such as
        // moveToTop are null.
        unbinder.unbind();

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The ad listener is kept across view re-creation and destroyed only here or when
        // onActivityCreated replaces it.
        if ( nativeHandle != null){
            nativeHandle = null;
        }
        if (myMintegralAdListener != null){
            myMintegralAdListener.destroy();
            myMintegralAdListener = null;
        }
        super.onDestroy();
    }

    @Override
    public void loadNativeAd( boolean force ) {
        try{
            adUpdate();
            if (getViewLifecycleOwner().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED || getViewLifecycleOwner().getLifecycle().getCurrentState() == Lifecycle.State.STARTED) {
                if (getActivity() instanceof MainActivity) {
                    // The partial-update handler is started again on every ad load that passes the
                    // lifecycle check.
                    setPartialUpdateHandler();
                    MainActivity activity = ((MainActivity)getActivity());
                    long time = System.currentTimeMillis();
                    switch (this.adType) {
                        // Type 1 reloads Mintegral unless adShouldNotReload rejects it for the
                        // current ad state and time, then records the load time.
                        case 1:{
                            try{
                                if ( allFeedViewModel.getFeedViewModelByFragIndex(fragmentId) != null ){
                                    FeedViewModel feedViewModelToUse = allFeedViewModel.getFeedViewModelByFragIndex(fragmentId);
                                    AdState AdState = feedViewModelToUse.getAdState().getValue();
                                    if ( adShouldNotReload(force, AdState, time) ) return;
                                    loadMintegralAds();
                                    updateLoadTime( feedViewModelToUse.getAdState(), AdState);
                                }
                            } catch (Exception e) {
                                Timber.e(e);
                            }

                        }
                        break;
                        case 2: {
                            // Type 2 runs on the UI thread and takes the ad at the index the
                            // activity picks from the application's native-ad list, sets its id as
                            // current, counts visible placeholders, and hands it to the adapter.
                            activity.runOnUiThread(() -> {
                                if ( feedsFragmentRecyclerViewAdapter != null) {
                                    if ( context instanceof AndroidApplication && getActivity() instanceof BaseActivity) {
                                        List<AdInfo> nativeSAdsList = ((AndroidApplication) context).getNativeSAdsList();
                                        AdInfo hdAdTile;
                                        hdAdTile = nativeSAdsList.get( ((BaseActivity) getActivity()).getIndexOfNormetecAdToShow( Constants.ADSIZE_NATIVE_S ));
                                        setCurrentAd(hdAdTile.getId());
                                        countVisibleAdsAtTheMoment();
                                        if (myAdapterDataObserver != null && myAdapterDataObserver.isLoadingCall()){
                                            removeDataOberserver();
                                        }
                                        feedsFragmentRecyclerViewAdapter.setNormetecAd(hdAdTile);

                                    }
                                }
                            });

                        }
                        break;
                        case 3: {
                            try {
                                // Type 3 runs only when adType is the Facebook constant. The first
                                // attempt loads both Facebook and Mintegral; later attempts pass
                                // the reload check and reload only the network the ad state
                                // records.
                                if (adType == Constants.ADTYPE_FB && allFeedViewModel.getFeedViewModelByFragIndex(fragmentId) != null) {
                                    MutableLiveData<AdState> mutableAdState = allFeedViewModel.getFeedViewModelByFragIndex(fragmentId).getAdState();
                                    AdState AdState = mutableAdState.getValue();
                                    if ( AdState.getStatus() == Status.FIRST_TIME){
                                        loadFbAds();
                                        loadMintegralAds();
                                        updateLoadTime( mutableAdState, AdState);
                                    } else {
                                        if ( adShouldNotReload(force, AdState, time) ) return;
                                        if (AdState.getAdType() == Constants.ADTYPE_FB) {
                                            loadFbAds();
                                            updateLoadTime( mutableAdState, AdState);
                                        } else if (AdState.getAdType() == Constants.ADTYPE_MOBVISTA) {
                                            loadMintegralAds();
                                            updateLoadTime( mutableAdState, AdState);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Timber.e(e);
                            }

                        }
                        break;
                        case 0:{
                            // Type 0 only counts the placeholders visible now and then reaches
                            // default, which just breaks.
                            activity.runOnUiThread(this::countVisibleAdsAtTheMoment);
                        }
                        default:
                            break;
                    }

                }
            }
        } catch (Exception e){
            Timber.e(e);
        }

    }

    /**
     * Counts every ad placeholder visible now, and only when this is the current page with the
     * drawer closed and the adapter has rows. It is used when an ad arrives, because the scroll
     * listener counts only rows that newly enter.
     */
    public void countVisibleAdsAtTheMoment() {
        FragmentActivity activity = getActivity();
        if ( (activity instanceof MainActivity ) && this.fragmentId == ((MainActivity) getActivity()).getCurrentFragmentIndex() && !((MainActivity) activity).isDrawerOpen() && feedsFragmentRecyclerViewAdapter.getItemCount() > 0){
            int topVisibleElementIndexNew = lm.findFirstVisibleItemPosition();
            int bottomVisibleElementIndexNew = lm.findLastVisibleItemPosition();

            // findFirstVisibleItemPosition and findLastVisibleItemPosition return -1 when nothing
            // is laid out, so counting is skipped.
            if (topVisibleElementIndexNew != -1 && bottomVisibleElementIndexNew != -1) {
                topVisibleElementIndex = lm.findFirstVisibleItemPosition();
                // The bottom is clamped to the last adapter index; with 12 rows and a last visible
                // position of 14 it becomes 11. The saved range is reset so that later scrolling
                // counts from here.
                bottomVisibleElementIndex = Math.min(lm.findLastVisibleItemPosition(), feedsFragmentRecyclerViewAdapter.getItemCount() - 1);
                for ( int i = topVisibleElementIndex; i <= bottomVisibleElementIndex; i++) {
                    try {
                        if (feedsFragmentRecyclerViewAdapter.getItem(i) instanceof NativeAdPlaceHolder) {
                            ((BaseActivity) getActivity()).updateAdsViewed( getCurrentAdId(), 1 );
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
            }

        }
    }

    /**
     * Loads on the UI thread; when nativeHandle was never created (for example with another ad
     * type) the exception is logged.
     */
    public void loadMintegralAds(){
        if ( getActivity() instanceof MainActivity ){
            ((MainActivity) getActivity()).runOnUiThread(() -> {
                try {
                    nativeHandle.load();
                } catch (Exception e){
                    Timber.e(e);
                }
            });
        }
    }

    /**
     * Passes the activity and this page's ad-state LiveData to loadFbFeedScoreAd, which writes the
     * Facebook result where the ad-state observer reads it.
     */
    public void loadFbAds (){
        FeedViewModel feedViewModelToUse = allFeedViewModel.getFeedViewModelByFragIndex(fragmentId);
        if ( getActivity() instanceof MainActivity && feedViewModelToUse != null){
            loadFbFeedScoreAd(
                    (MainActivity) getActivity(),
                    feedViewModelToUse.getAdState()
            );
        }
    }

    @Override
    public void partialUpdate(boolean force){
        // Fetches call type 2 on the UI thread, and only while the fragment is resumed, so a
        // partial update does not start for a page in the background.
        try {
            Timber.d("FeedsFragment_partial update called");
            FeedViewModel newFeedViewModel = null;
            newFeedViewModel = allFeedViewModel.getFeedViewModelByFragIndex(fragmentId);
            if (newFeedViewModel != null) {
                FeedViewModel finalNewFeedViewModel = newFeedViewModel;
                if ( getActivity() != null ) {
                    getActivity().runOnUiThread(() -> {
                        if ( this.isResumed() ) {
                            setPartialUpdateHandler();
                            finalNewFeedViewModel.fetch(new BaseMainCallParams<>(2, null, null, false, UtilFuncs.isConnectedToTheNetwork(getContext())));
                        }
                    });
                }
            }
        } catch (Exception e){
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    /**
     * startTime is set in onPause and endTime in onResume; their difference selects the resume
     * action.
     */
    long startTime;
    long endTime;
    boolean isThisRefresh;
    boolean retrievedInfoFromServerBefore;


    YoutubeRestApi youtubeRestApi;

    FeedFollowing lastFeedFollowing;
    /**
     * The list saved when a short first load starts an immediate extra fetch. COMPLETE compares
     * the next result with it by identity; FIRST_TIME and the end of updateVideoInfo clear it.
     */
    List<VaryingInfo> lastSmallVaryingInfoList;


    /**
     * The parameter shadows the field of the same name; the field is assigned explicitly where the
     * list has to be saved. Processing starts at startIndex, so only rows added by this result are
     * touched.
     */
    public void updateVideoInfo(int callType, int startIndex, List<VaryingInfo> lastSmallVaryingInfoList) {

        String videoId;
        for ( int i = startIndex; i < lastSmallVaryingInfoList.size(); i++)
        {
            if (lastSmallVaryingInfoList.get(i) instanceof Video) {
                Video video = (Video) lastSmallVaryingInfoList.get(i);

                String link = video.getLink();

                int videoType = UtilFuncs.getVideoType(link);
                video.setVideo_type(videoType);

                // For a link typed 1 it sets the id, source and default thumbnail from the link;
                // when the title is blank it fetches metadata, carrying the row index so the reply
                // can find its row later.
                if (videoType == 1) {
                    videoId = UtilFuncs.extractYoutubeId(link);
                    video.setVideo_id(videoId);
                    video.setVideo_source("youtube");

                    video.setImage_link(UtilFuncs.youtubeDefaultThumbnailUrl(videoId));

                    if (video.getTitle() == null || video.getTitle().trim().equals("")) {
                        final int index = i;
                        youtubeRestApi.getMetadata("snippet", videoId, DeveloperKey.getDeveloperKey(context), index)
                                .subscribeOn(subscribeOn.getScheduler())
                                .observeOn(observeOn.getScheduler())
                                .subscribe(youtubeInfo -> {
                                    Timber.d(TAG + youtubeInfo.getTitle());
                                    // The reply is applied through updateYoutubeVideoInfo, which
                                    // checks the index and id against the adapter at the time it
                                    // arrives.
                                    updateYoutubeVideoInfo(youtubeInfo);
                                }, throwable -> Timber.d(TAG + throwable.toString()));
                    } else {
                        video.setCurrentlyRetrievingInfo(false);
                    }
                }
            }
        }

        boolean firstDataload;
        // A load counts as first when it is call type 0 or the adapter is still empty.
        if ( callType == 0 || feedsFragmentRecyclerViewAdapter.getItemCount() == 0 ){
            firstDataload = true;
        } else {
            firstDataload = false;
        }

        LifecycleOwner owner = getViewLifecycleOwner();
        Lifecycle.State currentState = owner.getLifecycle().getCurrentState();

        // Only lists shorter than 10 rows are checked. A LeagueMatch adds its match count and any
        // other row adds 1; two league rows with 3 and 4 matches plus two videos give 9, which is
        // at most 10, so another page is fetched.
        if (firstDataload && lastSmallVaryingInfoList.size() < 10) {
            int currentCount = 0;
            for ( int i = 0; i < lastSmallVaryingInfoList.size(); i++) {
                if (lastSmallVaryingInfoList.get(i) != null && lastSmallVaryingInfoList.get(i) instanceof LeagueMatch) {
                    List<Match> matchList = ((LeagueMatch) lastSmallVaryingInfoList.get(i)).getMatches();
                    if (matchList != null) {
                        currentCount += matchList.size();
                    }
                } else {
                    currentCount++;
                }

                if (currentCount > 10) {
                    break;
                }
            }

            // Few items on the first load: fetch more right away
            if (currentCount <= 10) {
                FeedViewModel newFeedViewModel = allFeedViewModel.getFeedViewModelByFragIndex(fragmentId);
                if (newFeedViewModel != null) {
                    lastFeedFollowing = newFeedViewModel.getFeedFollowing();
                    this.lastSmallVaryingInfoList = lastSmallVaryingInfoList;
                    newFeedViewModel.fetch(new BaseMainCallParams<>(1, null, null, false, UtilFuncs.isConnectedToTheNetwork(getContext())));
                    // Returning early leaves the adapter unchanged; the saved list and following
                    // let COMPLETE tell whether the extra page added anything.
                    return;
                }
            }
        }

        // Only the field is cleared; the submit below uses the parameter list.
        this.lastSmallVaryingInfoList = null;

        // Ads reload on a first data load only while the view is visible to the user.
        if ((currentState == Lifecycle.State.STARTED || currentState == Lifecycle.State.RESUMED) && firstDataload  ) {
            removeAllTasksInTimerAndReloadNativeAds(0, true);
        }

        // The data observer is registered before submitList so that it observes this submission's
        // changes.
        attachDataObserver(Status.COMPLETE);
        feedsFragmentRecyclerViewAdapter.submitList(lastSmallVaryingInfoList);

        mainActivityMainViewPagerSwipeRefreshLayout.setEnabled(true);
    }

    public void updateYoutubeVideoInfo(YoutubeInfo youtubeInfo) {
        try {
            // The index is checked against the adapter's current size, and the video id must
            // match, because the list may have changed while the request was running; a non-Video
            // row at that index fails the cast and is logged.
            if (feedsFragmentRecyclerViewAdapter != null && youtubeInfo.getVideoIndex() < feedsFragmentRecyclerViewAdapter.getItemCount()) {
                VaryingInfo varyingInfo = feedsFragmentRecyclerViewAdapter.getItem(youtubeInfo.getVideoIndex());
                if (varyingInfo != null) {
                    Video tempVideo = (Video) varyingInfo;
                    if (tempVideo.getVideo_id() != null && tempVideo.getVideo_id().equals(youtubeInfo.getId())) {
                        tempVideo.setCurrentlyRetrievingInfo(false);
                        tempVideo.setTitle(youtubeInfo.getTitle());

                        feedsFragmentRecyclerViewAdapter.updateNthVideo(tempVideo, youtubeInfo.getVideoIndex());
                    }
                }
            }
        } catch (Exception e){
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    public void removeSwipeRefreshLayoutRefreshingStatus(){
        if ( mainActivityMainViewPagerSwipeRefreshLayout != null ){
            mainActivityMainViewPagerSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Resetting the model's state leads, through its view state, to FIRST_TIME handling and a new
     * first fetch; without a model nothing happens.
     */
    @Override
    public void refresh() {
        FeedViewModel feedViewModel = allFeedViewModel.getFeedViewModelByFragIndex(fragmentId);
        if ( feedViewModel != null ){
            clearTimeHandler();
            feedViewModel.initState();
        }
    }

    /**
     * The level changes only when the adapter exists; all rows are rebound so that images follow
     * the new level.
     */
    public void updateImgUsgLevel( int imgUsgLevel){
        if ( this.feedsFragmentRecyclerViewAdapter != null ){
            this.imageUsageLevel = imgUsgLevel;
            this.feedsFragmentRecyclerViewAdapter.setImageUsageLevel(imgUsgLevel);
            this.feedsFragmentRecyclerViewAdapter.notifyDataSetChanged();
        }

    }

    public void makeEntireViewGone(){
        try {
            // Hides the whole page; setVisibility is called only when the state actually changes.
            if (this.rootLayout != null && this.rootLayout.getVisibility() != View.GONE) {
                this.rootLayout.setVisibility(View.GONE);
            }
        } catch (Exception e){
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }



    public void makeRecycledViewVisible(){
        try{
            if (this.rootLayout != null && this.rootLayout.getVisibility() != View.VISIBLE) {
                this.rootLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e){
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }



    public void setCurrentAd( int adId ){
        // Uses the small native size and FBAD_INIT, the same defaults as in onCreate.
        setCurrentAd(adId, Constants.ADSIZE_NATIVE_S, BaseMainViewModel.FBAD_INIT );
    }

    public void addFeedTipCardView(int tipcardId){
        // The container is made visible before the card is built, so an unknown tipcardId leaves
        // it visible with no card in it.
        if ( rLTipCardLayout != null ){
            if ( rLTipCardLayout.getVisibility() == View.GONE ) {
                rLTipCardLayout.setVisibility(View.VISIBLE);
            }
        }
        View tipvardView = null;

        switch (tipcardId) {
            // Cards 0, 2 and 3 use the general layout with their own texts; card 1 inflates the
            // filter layout. Each action button removes the card, records mode 2 and then performs
            // the card's action.
            case 0: {
                tipvardView = getGeneralTipcardView();
                if (tipvardView != null) {
                    ((TextView) tipvardView.findViewById(R.id.title_tv)).setText(getString(R.string.SS090));
                    ((TextView) tipvardView.findViewById(R.id.subTitle_tv)).setText(getString(R.string.SS091));
                    tipvardView.findViewById(R.id.nextButtonTouch_v).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            removeTipCardView();
                            updateTipcardInfo(0, 2);
                            try {
                                ((BaseActivity) getActivity()).sendToGooglePlay();
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                        }
                    });
                }
            }
            break;
            case 1: {
                if (getActivity() != null) {
                    tipvardView = getActivity().getLayoutInflater().inflate(R.layout.popup_tipcard_filter, null, false);
                    tipvardView.findViewById(R.id.nextButtonTouch_v).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            removeTipCardView();
                            updateTipcardInfo(1, 2);
                            try {
                                ((MainActivity) getActivity()).createFilterCheckBoxesPopup();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    });
                }
            }
            break;
            case 2: {
                tipvardView = getGeneralTipcardView();
                if (tipvardView != null) {
                    ((TextView) tipvardView.findViewById(R.id.title_tv)).setText(getString(R.string.SS094));
                    ((TextView) tipvardView.findViewById(R.id.subTitle_tv)).setText(getString(R.string.SS095));
                    tipvardView.findViewById(R.id.nextButtonTouch_v).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // This action opens player selection (infoType 2) with showTips,
                            // before the card is removed and recorded.
                            Bundle infoType = new Bundle();
                            infoType.putInt("infoType", 2);
                            infoType.putBoolean("mainActivity", true);
                            infoType.putBoolean("showTips", true);
                            openTeamPlayerSelection(infoType);
                            removeTipCardView();
                            updateTipcardInfo(2, 2);
                        }
                    });
                }
            }
            break;
            case 3: {
                tipvardView = getGeneralTipcardView();
                if (tipvardView != null) {
                    ((TextView) tipvardView.findViewById(R.id.title_tv)).setText(getString(R.string.SS096));
                    ((TextView) tipvardView.findViewById(R.id.subTitle_tv)).setText(getString(R.string.SS097));
                    tipvardView.findViewById(R.id.nextButtonTouch_v).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            removeTipCardView();
                            updateTipcardInfo(3, 2);
                            try {
                                ((MainActivity) getActivity()).tabBarBoardLayoutClick();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    });
                }
            }
            break;
        }

        // The card's height is 88/360 of the screen width; a 1080 px wide screen gives 264 px,
        // aligned to the top of the container.
        if ( tipvardView != null ) {
            tipcardLayout = tipvardView;
            rLTipCardLayout.addView(tipcardLayout);
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    ((getResources().getDisplayMetrics().widthPixels) * 88 / 360));
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            tipcardLayout.setLayoutParams(relativeParams);

            setTypefaceIfViewNotNull(tipvardView.findViewById(R.id.title_tv), robotoBold);
            setTypefaceIfViewNotNull(tipvardView.findViewById(R.id.subTitle_tv), robotoRegular);
            // Not every card layout may contain all three text views, so each typeface call checks
            // for null.
            setTypefaceIfViewNotNull(tipvardView.findViewById(R.id.filter_tv), robotoRegular);

            // The close button uses mode 3 for every card id.
            tipvardView.findViewById(R.id.removeTouch_v).setOnClickListener(v -> {
                removeTipCardView();
                updateTipcardInfo(tipcardId, 3);
            });
        }
    }

    public View getGeneralTipcardView(){
        // Without an activity there is no inflater, so null is returned and the card cases skip
        // their setup.
        return getActivity() != null ? getActivity().getLayoutInflater().inflate(R.layout.popup_tipcard_feed, null, false) : null;
    }

    private void setTypefaceIfViewNotNull(TextView textView, Typeface typeface){
        if ( textView != null ) {
            textView.setTypeface(typeface);
        }
    }

    private void removeTipCardView(){
        if (tipcardLayout != null) {
            if ( rLTipCardLayout != null ){
                // The container is hidden once its card is removed.
                rLTipCardLayout.removeView(tipcardLayout);
                if ( rLTipCardLayout.getVisibility() == View.VISIBLE ) {
                    rLTipCardLayout.setVisibility(View.GONE);
                }
            }
            tipcardLayout = null;
        }
    }

    // mode 1: shown, 2: tip card action clicked, 3: tip card dismissed
    public void updateTipcardInfo(int tipcardId, int mode){
        try {
            // Cards 1, 2 and 3 lose 20 points when shown and 80 when acted on or dismissed; card 0
            // gets a zero delta, so its stored score never changes. Dismissing card 2 with a
            // stored score of 100 gives 20; with 50 the result of -30 is stored as 0.
            int scoreDelta = 0;
            switch (mode){
                case 1:{
                    scoreDelta = tipcardId != 0 ? (tipcardId == 1 || tipcardId == 2 || tipcardId == 3 ? -20 : 0 ): 0;
                    hideTipcardInfo(true);
                }
                break;
                case 2:{
                    scoreDelta = tipcardId != 0 ? (tipcardId == 1 || tipcardId == 2 || tipcardId == 3 ? -80 : 0) : 0;
                    sendTip02Or03Log(tipcardId, true );
                    hideTipcardInfo(false);
                }
                break;
                case 3:{
                    scoreDelta = tipcardId != 0 ? (tipcardId == 1 || tipcardId == 2 || tipcardId == 3 ? -80 : 0) : 0;
                    sendTip02Or03Log(tipcardId, false );
                    hideTipcardInfo(false);
                }
                break;
            }
            if( scoreDelta != 0 ){
                AndroidApplication appCont = (AndroidApplication) getActivity().getApplication();
                scoreDelta += appCont.getTipcardScoreList().get(tipcardId);
                appCont.updateTipcardInfo(tipcardId, scoreDelta >= 0 ? scoreDelta : 0);
            }
        } catch (Exception e){
            Timber.e(e);
        }
    }

    /**
     * The argument becomes the show flag on the shared rep and on the rep of the model at fragment
     * index 0, whatever this fragment's own fragmentId is.
     */
    public void hideTipcardInfo(boolean show){
        allFeedViewModel.getTipcardVisibilityRep().setShow( show );

        FeedViewModel tempVM = allFeedViewModel.getFeedViewModelByFragIndex(0);
        if ( tempVM != null && tempVM.getTipcardVisibilityRep() != null ) {
            tempVM.getTipcardVisibilityRep().setShow( show );
        }
    }

    public void sendTip01Event( TipcardVisibilityRep popUpCardVisibilityRep ){
        try {

            ArrayMap<String,String> eventMap = new ArrayMap<>();
            eventMap.put( "locale", locale );
            eventMap.put("val_int", String.valueOf( popUpCardVisibilityRep.getTipcardId() ));
            // Probabilities become whole percentages with half-up rounding: 0.375 gives 37.5,
            // which becomes 38. val_bol is "-1" when the card is not shown.
            eventMap.put("val_cnt", new BigDecimal(100.0 * popUpCardVisibilityRep.getpShowTipcard() ).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString() );
            eventMap.put( "val_bol", popUpCardVisibilityRep.isShow() ?  new BigDecimal(100.0 * popUpCardVisibilityRep.getpShowThisTipcard() ).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString() : "-1" );

            ((MainActivity) getActivity()).sendRegularEvent( "TIP01", eventMap );
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    public void sendTip02Or03Log (int tipcardId, boolean isCPC){
        try {
            String tipcardEvent;
            // An action click logs TIP02 and a dismissal logs TIP03, both with the locale and the
            // card id.
            if (isCPC){
                tipcardEvent = "TIP02";
            } else {
                tipcardEvent = "TIP03";
            }
            ArrayMap<String,String> eventMap = new ArrayMap<>();
            eventMap.put( "locale", locale );
            eventMap.put("val_int", String.valueOf( tipcardId ));
            ((MainActivity) getActivity()).sendRegularEvent( tipcardEvent, eventMap );
        }catch (Exception e){
            Crashlytics.logException(e);
        }

    }


    public void openTeamPlayerSelection( Bundle arg){
        try {
            ((MainActivity)getActivity()).startAnotherActivity(new StartAnotherActivityEvent( TeamPlayerSelectionActivity.class, arg, Constants.TEAMPLAYERSELECTIONACTIVITY_REQUESTCODE));
            ((MainActivity) getActivity()).setPageWhereLeftOff( "FE06" );
        } catch (Exception e){
            Crashlytics.logException(e);
        }

    }

    public void attachDataObserver(Status status){
        // Any earlier observer is removed first, so at most one of these observers is registered
        // at a time.
        removeDataOberserver();
        try {
            myAdapterDataObserver = new MyAdapterDataObserver( status, data_rv, endableListener, feedsFragmentRecyclerViewAdapter);
            feedsFragmentRecyclerViewAdapter.registerAdapterDataObserver(myAdapterDataObserver);
        } catch (Exception e){
            Timber.e(e);
        }
    }

    private void adUpdate(){
        // With no ad type configured, the ad update handler is not started.
        if ( adType != Constants.ADTYPE_NONE){
            setAdUpdateHandler();
        }

    }

}
