/*
 * Shows a pull-to-refresh, endlessly scrolling list of transfer entries for a sport, and leaves
 * all fetching to the hosting DetailedActivity. The fragment only asks the activity through
 * showSavedTransferOrDownloadMore. The activity answers by calling saveVaryingInfoForTheFirstTime
 * for a first page, saveMoreVaryingInfo for later pages, or handleError. getAllOriginal() is kept
 * in step with the adapter's rows, and an ExtraCallFailed at its end stands for the retry row at
 * the bottom of the list. Calls follow the lifecycle: onCreate reads preferences after injection,
 * onCreateView binds views, onActivityCreated attaches the adapter, and onResume requests data.
 */
package co.normetec.swips.main.transfer;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.normetec.data.youtube.YoutubeRestApi;
import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.Upcoming;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.main.ExtraCallFailed;
import co.normetec.swips.main.MainActivityFragment;
import co.normetec.swips.views.EndableRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class TransferFragment extends MainActivityFragment{
    public static final String TAG = "ViFr";
    /**
     * Passed with visible set to false by showNothingAvailableLayout and showNormalLayout; on that
     * path updateNotConnectedLayoutVisibility only hides the message and does not read the code.
     */
    public static final int ERROR_CODE = -5;
    int heightPixels;
    @BindView(R.id.nothingAvailable)
    RelativeLayout nothingAvailable;
    @BindView(R.id.listVideos)
    RecyclerView recyclerView;
    @BindView(R.id.refreshNews)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.nothingAvailableText)
    TextView nothingAvailableText;
    @BindView(R.id.notAvailableIcon)
    ImageView nothingAvailableIcon;
    @BindView(R.id.wrappingScrollView)
    NestedScrollView wrappingScrollView;
    @Inject
    Context context;
    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;
    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;
    @Inject
    SubscribeOn subscribeOn;
    @Inject
    ObserveOn observeOn;
    @Inject
    SharedPreferences pref;
    YoutubeRestApi youtubeRestApi;
    boolean isEmpty;
    boolean messagePosted;
    TransferRecyclerViewAdapter transferRecyclerViewAdapter;
    String userId;
    String appLang;
    String country;
    String locale;
    String language;
    String userAgent;
    int pushedVideoId;
    int sportType;
    int[] league_ids;
    int[] match_ids;
    int[] team_ids;
    int[] player_ids;
    int matchOrCategoryId;
    boolean stopCallingMoreData;
    /**
     * Stays false until a first page arrives; handleError reads it to choose between a full-screen
     * error and a retry row under existing items.
     */
    boolean firstViewDrawn;
    boolean idsSet;
    boolean firstTime;
    boolean matchOrCategoryIdSet;
    boolean includeNativeAd;
    boolean showDates;
    List<Info> followings;

    /**
     * A value of 5 turns off paging in onCreate and keeps refreshEverything from turning it back
     * on.
     */
    int infoType;
    int fragmentIndex;
    int spinnerIndex;

    int themeType;
    /**
     * Set when the first load held no transfers, so onResume shows the empty layout instead of
     * requesting again; refreshEverything and removeEverything clear it.
     */
    boolean hasNoTransfer;

    Unbinder unbinder;
    @BindView(R.id.moveToTop)
    ImageButton moveToTop;
    long refreshTimer=0;
    int imageUsageLevel;
    boolean imageUsageLevelChanged;
    boolean excludeImage;
    boolean retrievedInfoFromServerBefore;

    int absY=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the fragment must be created with an arguments bundle; a
        // missing "sport" key gives 0.
        sportType = getArguments().getInt("sport",0);
        super.onCreate(savedInstanceState);
        // Injection has to come before the preference reads below, since pref is one of the
        // injected fields.
        getApplicationComponent().inject(this);
        userAgent = pref.getString("userAgent", "");
        country = pref.getString("Country", "");
        language = pref.getString("Language", "en");
        // Only the first comma-separated entry becomes the app language, so "en,fr" gives "en".
        // The locale joins the full language string and the country, so "en" and "US" give
        // "en-US".
        appLang = language.split(",")[0];
        locale = language + "-" + country;
        // The stored int key becomes the user id text, which is "0" when none is stored.
        userId = String.valueOf(pref.getInt("AnonymousKey",0));
        imageUsageLevel = pref.getInt("dataLevel", 0);
        excludeImage = pref.getBoolean("ExcludeImage", false);
        themeType = pref.getInt("theme", 0);


        youtubeRestApi = new YoutubeRestApi();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        heightPixels = displaymetrics.heightPixels;
        // Only filled when still zero, and then set to 30*60000 = 1,800,000.
        if(refreshTimer==0){
            refreshTimer=30*60000;
        }
        firstTime = true;
        imageUsageLevelChanged = false;
        retrievedInfoFromServerBefore = false;
        // The shared scroll listener's top-loading state is set up here, before any list is
        // attached to it.
        endableListener.setVisibleThresholdTop(0);
        endableListener.loadingTopDone();

        if(infoType==5){
            setStopCallingMoreData(true);
        }

        // Starts with an empty list so later calls such as refreshEverything and
        // saveMoreVaryingInfo can call isEmpty() on it directly.
        setAllOriginal(new ArrayList<>());
        firstViewDrawn = false;
        hasNoTransfer = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View rootView = inflater.inflate(R.layout.frag_main_news_and_videos, container, false);
        // The unbinder is kept so onDestroyView can drop the view references bound here.
        unbinder = ButterKnife.bind(this, rootView);
        //initializing notConnected xml elements
        createNotConnectedHandler(context,rootView);

        //initializing views
        moveToTop.setVisibility(View.GONE);
        refreshLayout = rootView.findViewById(R.id.refreshNews);
        recyclerView = rootView.findViewById(R.id.listVideos);
        // The listener's onLoadMore asks for the next page as the user scrolls.
        recyclerView.addOnScrollListener(endableListener);
        nothingAvailable.setVisibility(View.GONE);
        nothingAvailableText.setTypeface(robotoBold);
        nothingAvailableText.setText(getString(R.string.WO278));

        // When ids were set, matchOrCategoryId is forced to -1.
        if(idsSet) matchOrCategoryId = -1;

        //pull down to refresh
        refreshLayout.setOnRefreshListener(() -> {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
            refreshEverything();
        });
        // This view may be absent from the layout; it stays hidden until handleError shows it for
        // an error.
        if(wrappingScrollView!=null) wrappingScrollView.setVisibility(View.GONE);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //reset view adapter
        if(transferRecyclerViewAdapter == null){
            transferRecyclerViewAdapter = new TransferRecyclerViewAdapter(getActivity(), robotoBold, robotoRegular, appLang, country, fragmentIndex, imageUsageLevel, excludeImage, sportType, themeType);
            setRecyclerViewAdapter(transferRecyclerViewAdapter);
            transferRecyclerViewAdapter.setShowDates(showDates);
        }else{
            transferRecyclerViewAdapter.setActivity(getActivity());
        }
        // Attached every time because each onCreateView gives a new RecyclerView.
        recyclerView.setAdapter(transferRecyclerViewAdapter);
    }

    @Override
    public void refresh() {
        refreshEverything();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume asks the activity again with amIInit false and position -2. If the last
        // first load was empty, the empty layout is shown instead and no request is made.
        if(!hasNoTransfer) downloadMoreTransfer(false, -2);
        else showNothingAvailableLayout();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    public int getInfoType(){
        return infoType;
    }

    @Override
    public boolean didThisFragmentRetrieveFromTheServerBefore() {
        return retrievedInfoFromServerBefore;
    }

    /**
     * Ends the listener's loading state first so scrolling can ask for another page. The rows
     * reach the adapter only while views are bound, and the first page passes true to reload
     * native ads.
     */
    public void saveMoreDataToAdapter(List<VaryingInfo> varyingInfos, boolean loadNativeAds, int lastSize) {
        endableListener.loadingDone();

        if(refreshLayout!=null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }

            if (transferRecyclerViewAdapter != null) {
                transferRecyclerViewAdapter.loadMoreData(varyingInfos);
            }
            if (loadNativeAds) removeAllTasksInTimerAndReloadNativeAds(0);
        }
    }

    /**
     * Requires the host to be a DetailedActivity, otherwise the cast fails; when the fragment is
     * detached it does nothing. Callers pass position -2 for resume and refresh, and -1 for
     * paging.
     */
    private void downloadMoreTransfer(boolean amIInit, int position) {
        if(getActivity()!=null){
            DetailedActivity detailedActivity = ((DetailedActivity)getActivity());
            detailedActivity.showSavedTransferOrDownloadMore(fragmentIndex, amIInit, position);
        }
    }


    public void setPushedTransferId(int id) {
        pushedVideoId = id;
    }

    public void setSpinnerAndFragmentIndices(int fragmentIndex, int spinnerIndex) {
        this.fragmentIndex = fragmentIndex;
        this.spinnerIndex = spinnerIndex;
    }

    public void setShowDates(boolean showDates){
        this.showDates = showDates;
    }

    public void fetchMoreData(){
        downloadMoreTransfer(false, -1);
    }

    /**
     * Keeps the flag and the listener in step, and clears loading so the listener is not left
     * waiting.
     */
    public void setStopCallingMoreData(boolean bool){
        stopCallingMoreData = bool;
        endableListener.setFetchDownDone(bool);
        endableListener.loadingDone();
    }

    @Override
    public int getItemCount(){
        // Returns -1 before the adapter exists, so callers can tell that case apart from an empty
        // list.
        if(transferRecyclerViewAdapter == null) return -1;
        return transferRecyclerViewAdapter.getItemCount();
    }

    /**
     * Leaves out a trailing retry row, so three stored entries ending in ExtraCallFailed give 2.
     */
    public int getValidItemCount(){
        if(getAllOriginal() == null || getAllOriginal().isEmpty()) return 0;

        if(getAllOriginal().get(getAllOriginal().size()-1) instanceof ExtraCallFailed) return getAllOriginal().size()-1;
        else return getAllOriginal().size();
    }


    /**
     * Resets the flags, re-enables paging unless infoType is 5, and clears the stored list and the
     * adapter. It then shows the list and asks for a first page with amIInit true. With no
     * activity, or with views unbound, only the flags change.
     */
    public void refreshEverything() {
        isEmpty = false;
        firstViewDrawn = false;
        hasNoTransfer = false;
        if(endableListener!=null) {
            if(infoType != 5) setStopCallingMoreData(false);
        }
        if (getActivity() != null) {
            if(!getAllOriginal().isEmpty()) {
                getAllOriginal().clear();
            }
            if(transferRecyclerViewAdapter!=null) {
                transferRecyclerViewAdapter.setImageUsageLevel(imageUsageLevel);
                if(transferRecyclerViewAdapter.getItemCount() > 0){
                    transferRecyclerViewAdapter.removeEverything();
                    transferRecyclerViewAdapter.notifyDataSetChanged();
                }
            }

            if (recyclerView != null && nothingAvailable != null) {
                recyclerView.setVisibility(View.VISIBLE);
                nothingAvailable.setVisibility(View.GONE);

                downloadMoreTransfer(true, -2);
            }
        }
    }

    /**
     * Puts an Upcoming header with upcomingExists false at index 0 of the caller's list, so that
     * list must be mutable. If the adapter has at most one row and the list then holds only that
     * header, the empty layout is shown and hasNoTransfer is set; an empty response becomes size 1
     * and takes this path. Otherwise the header and entries replace what was stored and shown. A
     * null list only stops the spinner and marks the first view drawn. The adapter must already
     * exist from onActivityCreated.
     */
    public void saveVaryingInfoForTheFirstTime(List<VaryingInfo> varying, boolean isLandingPage) {
        if(refreshLayout!=null) {
            refreshLayout.setRefreshing(false);
        }
        firstViewDrawn = true;

        if(varying != null){
            Upcoming landing = new Upcoming();
            landing.setUpcomingExists(false);
            varying.add(0, landing);

            endableListener.loadingDone();
            if(transferRecyclerViewAdapter.getItemCount() <= 1 && varying.size() == 1){
                //update "no transfer" layout visibility (text and icon)
                showNothingAvailableLayout();

                hasNoTransfer = true;
                transferRecyclerViewAdapter.loadMoreData(varying);
            }else{
                //hide "no transfer" layout
                showNormalLayout();

                if(getAllOriginal() == null) setAllOriginal(new ArrayList<>());
                if(getAllOriginal() == null) setAllOriginal(new ArrayList<>());

                if (!getAllOriginal().isEmpty()) {
                    getAllOriginal().clear();
                }
                // This is 0 here, after the clear.
                int newCount = getAllOriginal().size();
                transferRecyclerViewAdapter.setIncludeLanding(isLandingPage);
                // The header is stored too, so getAllOriginal() matches the adapter row for row.
                getAllOriginal().addAll(varying);

                // The adapter is cleared first so this page replaces its rows rather than adding
                // to them.
                transferRecyclerViewAdapter.removeEverything();
                saveMoreDataToAdapter(varying, true, newCount);
            }
        }
    }

    public void showNothingAvailableLayout(){
        removeSwipeRefreshLayoutRefreshingStatus();
        updateNothingAvailableTextAndIconVisibility(true);
        updateNotConnectedLayoutVisibility(false, ERROR_CODE, -3);
    }

    public void showNormalLayout(){
        removeSwipeRefreshLayoutRefreshingStatus();
        updateNothingAvailableTextAndIconVisibility(false);
        updateNotConnectedLayoutVisibility(false, ERROR_CODE, -3);
    }
    /**
     * Each view is null-checked because this can run after unbind, and any exception is logged
     * with TAG instead of being thrown.
     */
    public void updateNothingAvailableTextAndIconVisibility(boolean visible){
        try {
            if (nothingAvailable != null) {
                if(visible) nothingAvailable.setVisibility(View.VISIBLE);
                else nothingAvailable.setVisibility(View.GONE);
            }
            if (nothingAvailableIcon != null) {
                if(visible) nothingAvailableIcon.setVisibility(View.VISIBLE);
                else nothingAvailableIcon.setVisibility(View.GONE);
            }
            if (nothingAvailableText != null) {
                if(visible) {
                    nothingAvailableText.setVisibility(View.VISIBLE);
                    nothingAvailableText.setText(getString(R.string.WO278));
                }
                else nothingAvailableText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Timber.d(TAG  + e.toString());
        }
    }

    /**
     * When visible and items exist, one retry row with status -1 and spinner index 0 is appended,
     * unless the list already ends with one. With no items, the full-screen message is shown
     * instead. The fragmentIndex parameter hides the field of the same name.
     */
    public void updateNotConnectedLayoutVisibility(boolean visible, int errorCode, int fragmentIndex){
        if (visible) {
            if(isThereAnyElements()){
                hideNotConnectedMessage();
                //This does nothing if the refresh button exists. If the list does not have a refresh button, this adds one
                if(!(getAllOriginal().get(getAllOriginal().size() - 1) instanceof ExtraCallFailed)){
                    ExtraCallFailed extraCallFailed = new ExtraCallFailed();
                    extraCallFailed.setStatus(-1);
                    extraCallFailed.setFragmentIndex(fragmentIndex);
                    extraCallFailed.setSpinnerIndex(0);
                    getAllOriginal().add(extraCallFailed);
                    transferRecyclerViewAdapter.addRefreshButtonAtTheBottom(extraCallFailed);
                }
            }else{
                showNotConnectedMessageOrOtherErrorMessage(context);
            }
        } else {
            hideNotConnectedMessage();
        }
    }

    public void removeSwipeRefreshLayoutRefreshingStatus() {
        if(refreshLayout!=null){
            refreshLayout.setRefreshing(false);
        }
    }
    /**
     * A trailing retry row is removed first so new entries follow the real data. An empty page
     * means the end was reached and stops paging. Otherwise the size before adding is captured,
     * and the entries go to both the stored list and the adapter.
     */
    public void saveMoreVaryingInfo(List<VaryingInfo> varyingInfos) {
        if(refreshLayout!=null) {
            refreshLayout.setRefreshing(false);
        }

        //remove extraCallFailed and the refresh button at the bottom (extraCallFailed is always the last element)
        if(!getAllOriginal().isEmpty() && getAllOriginal().get(getAllOriginal().size() - 1) instanceof ExtraCallFailed){
            getAllOriginal().remove(getAllOriginal().size() - 1);
            transferRecyclerViewAdapter.removeRefreshButtonAtTheBottom();
        }

        if(varyingInfos.isEmpty()){
            setStopCallingMoreData(true);
        }else{
            int lastItemCount = getAllOriginal().size();
            getAllOriginal().addAll(varyingInfos);
            saveMoreDataToAdapter(varyingInfos, false, lastItemCount);
        }
    }


    /**
     * Before the first page, with nothing stored, it shows the scroll view and the error message
     * and hides the empty layout. After the first page, with no adapter or nothing stored, it
     * shows both the empty layout and the error. Otherwise it appends one retry row carrying the
     * current spinner and fragment indices, unless the list already ends with one.
     */
    public void handleError() {
        if(refreshLayout!=null) {
            refreshLayout.setRefreshing(false);
        }

        if(!firstViewDrawn){
            if(getAllOriginal().isEmpty()) {
                if(wrappingScrollView!=null) wrappingScrollView.setVisibility(View.VISIBLE);
                showNotConnectedMessageOrOtherErrorMessage(context);
                if(nothingAvailable!=null) nothingAvailable.setVisibility(View.GONE);
            }
        }else{
            if(transferRecyclerViewAdapter == null || getAllOriginal().isEmpty()){
                if(wrappingScrollView!=null) wrappingScrollView.setVisibility(View.VISIBLE);
                if(nothingAvailable!=null) nothingAvailable.setVisibility(View.VISIBLE);

                showNotConnectedMessageOrOtherErrorMessage(context);
            }else if(transferRecyclerViewAdapter != null && !((getAllOriginal().get(getAllOriginal().size() - 1)) instanceof ExtraCallFailed)){
                ExtraCallFailed extraCallFailed = new ExtraCallFailed();
                extraCallFailed.setSpinnerIndex(spinnerIndex);
                extraCallFailed.setFragmentIndex(fragmentIndex);
                getAllOriginal().add(extraCallFailed);
                transferRecyclerViewAdapter.addRefreshButtonAtTheBottom(extraCallFailed);
            }
        }
    }

    @Override
    public void loadNativeAd(boolean forced) {}
    @Override
    public void removeEverything() {
        // Clearing hasNoTransfer afterwards lets the next onResume request data again.
        super.removeEverything();
        hasNoTransfer = false;
        if(transferRecyclerViewAdapter != null){
            transferRecyclerViewAdapter.removeEverything();
            transferRecyclerViewAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void partialUpdate(boolean updatePlayTime) {}

    public boolean isEmpty() {
        return isEmpty;
    }

    /**
     * Created as a field initializer, so it exists before onCreate configures it. When paging is
     * stopped, onLoadMore still calls loadingDone so the listener does not stay in its loading
     * state; the page number is ignored.
     */
    EndableRecyclerOnScrollListener endableListener = new EndableRecyclerOnScrollListener() {
        @Override
        public void onLoadMore(int current_page) {
            if(!stopCallingMoreData){
                fetchMoreData();
            }else{
                loadingDone();
            }
        }
    };
}
