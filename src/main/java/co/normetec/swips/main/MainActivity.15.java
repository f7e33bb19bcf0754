package co.normetec.swips.main;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.collection.ArrayMap;
import androidx.core.util.Pair;

import butterknife.BindView;
import co.normetec.data.swips.model.common.req.ReqBodyFanzonePoll;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostSent;
import co.normetec.domain.presenters.CheckIfEmailConfirmedPresenter;
import co.normetec.domain.presenters.GetBoardPostAndCommentListPresenter;
import co.normetec.domain.presenters.PostDelOrPutBoardEntryPresenter;
import co.normetec.domain.views.BaseView;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.board.PostsAndCommentsCareTaker;
import co.normetec.swips.board.PostsAndCommentsMemento;
import co.normetec.swips.board.StartThreadActivity;
import co.normetec.swips.board.TeamBoardFragment;
import co.normetec.swips.linkedContentsConnectors.InAppBrowserActivity;
import co.normetec.swips.login.LogInOrOutActivity;
import co.normetec.swips.main.newsandvideos.NvCareTaker;
import co.normetec.swips.main.newsandvideos.NvFrag;
import co.normetec.swips.main.newsandvideos.NvMemento;
import co.normetec.swips.main.scores.ScoresFragment;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.MyNavigationDrawer;
import co.normetec.swips.views.MyViewPager;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.navigation.NavigationView;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, BaseView, GoogleApiClient.OnConnectionFailedListener, ReadyToWriteInterface, ClearPopupViewInterface {

    @Inject
    Context context;

    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;
    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;
    @Inject
    SharedPreferences pref;

    @Inject
    CheckIfEmailConfirmedPresenter checkIfEmailConfirmedPresenter;
    boolean checkingEmailConfirmationAtTheMoment;

    @BindView(R.id.mainActivityViewPager)
    MyViewPager mainActivityViewPager;

    @BindView(R.id.drawer_layout)
    MyNavigationDrawer drawer;
    @BindView(R.id.leftNav)
    RelativeLayout leftNavLayout;
    @BindView(R.id.rightNav)
    RelativeLayout navView2;


    String userId;
    String locale;
    String appLang;

    String language;

    @Inject
    PostDelOrPutBoardEntryPresenter postDelOrPutBoardEntryPresenter;
    @Inject
    GetBoardPostAndCommentListPresenter getBoardPostAndCommentListPresenter;

    PostsAndCommentsCareTaker postsAndCommentsCareTaker;
    TeamBoardFragment[] teamBoardFragments;
    NvCareTaker newsCareTaker;
    NvFrag[] newsFragments;
    ScoresFragment[] scoresFragments;

    /**
     * Selects which fragment set the pager shows. The draw methods act only on 2 for news and 4
     * for the team board.
     */
    int spinnerIndex;

    String userAgent;
    boolean isFollowingFootballOnly;

    Handler mHandler;

    /**
     * Set by a back press so that the next today event is skipped.
     */
    boolean isFromBackPressed;

    PopupWindow calendarPopupWindow;
    PopupWindow firstWritePopupWindow;
    PopupWindow needToLogInToWritePopupWindow;
    PopupWindow videoWarningPopupWindow;

    //should correspond to the position of the first article in the data of VaryingInfo
    // of the PostAndCommentsMemento at some position
    int positionToScrollToInBoardFragmentOnReturn;

    /**
     * Results are dropped unless the pager exists, the spinner is on news (2), and both the
     * fragment and the caretaker at requestOrigin are ready.
     */
    public void drawNewsElements(int requestOrigin, boolean firstTime, List<VaryingInfo> savedVaryingInfo, int savedContentTbc, Throwable exception) {
        if (!(mainActivityViewPager != null && spinnerIndex == 2)) {
            Timber.d("fixtureStatusspinnerIndex=" + spinnerIndex);
            return;
        }
        if (!checkIfNewsFragmentReadyAndResumed(requestOrigin)) {
            return;
        }
        if (!checkIfNewsCareTakerIsReady(requestOrigin)) {
            return;
        }
        NvFrag fragment = newsFragments[requestOrigin];
        NvMemento memento = newsCareTaker.getByIndex(requestOrigin);
        // The error code -5 is checked before firstTime, so an error is shown even on a first
        // load. With firstTime, -2 replaces the content and any other code appends to it.
        if (savedContentTbc == -5) {
            fragment.handleError(exception);
            return;
        } else if (firstTime) {
            if (savedContentTbc == -2) {
                fragment.saveVaryingInfoForTheFirstTime(savedVaryingInfo, memento.isIncludeLanding());
            } else {
                fragment.saveMoreVaryingInfo(savedVaryingInfo);
            }
        } else {
            if (!fragment.isEmpty()) {
                // When the fresh list has the same number of items as the fragment or one fewer,
                // only the ads are refreshed and the list is kept. For example, with 20 items
                // shown, 20 or 19 fresh items reload the ads, but 18 redraws the whole list from
                // the memento.
                if (savedVaryingInfo.size() == fragment.getAllOriginal().size() || savedVaryingInfo.size() == fragment.getAllOriginal().size() - 1) {
                    fragment.removeAllTasksInTimerAndReloadNativeAds(fragment.getAdSize());
                    return;
                }
            }
            fragment.saveVaryingInfoForTheFirstTime(memento.getSavedVaryingInfo(), memento.isIncludeLanding());
        }
    }

    /**
     * The caretaker is checked before the spinner and the fragment. Any exception is logged and
     * the request is abandoned.
     */
    public void showSavedTeamBoardPostsOrDownloadMore(int position, boolean forceDownload, int loadMoreDirection, ReqBodyFanzonePoll source) {
        try {
            if (!checkIfTeamBoardCareTakerIsReady(position)) {
                return;
            }
            if (!(spinnerIndex == 4 && mainActivityViewPager != null)) {
                return;
            }
            if (!checkIfTeamBoardFragmentReadyAndResumed(position)) {
                return;
            }
            PostsAndCommentsMemento memento = postsAndCommentsCareTaker.getByIndex(position);
            // A full reload happens when it is forced, when nothing is saved, or when the saved
            // count differs from what the fragment shows. For example, 30 saved items against 28
            // valid items triggers a reload. Without any of these, only direction -1 fetches more,
            // and every other direction does nothing.
            if (forceDownload || memento.getSavedVaryingInfo().isEmpty() || memento.getSavedVaryingInfo().size() != teamBoardFragments[position].getValidItemCount()) {
                //first time
                downloadTeamBoardPosts(position, true, -2, source);
            } else if (loadMoreDirection == -1) {
                //load more
                downloadTeamBoardPosts(position, false, loadMoreDirection, null);
            }
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    public void downloadTeamBoardPosts(int position, boolean firstTime, int loadMoreDirection, ReqBodyFanzonePoll source) {
        PostsAndCommentsMemento memento = postsAndCommentsCareTaker.getByIndex(position);
        // A null memento, or one already retrieving, skips the call, so only one request per
        // position runs at a time.
        if (memento != null && !memento.isRetrievingAtTheMoment()) {
            if (firstTime) {
                // Old content is cleared only when a fragment exists at this index. Otherwise the
                // memento's saved items are kept even on a first-time load.
                if (teamBoardFragments != null && teamBoardFragments.length > position && teamBoardFragments[position] != null) {
                    teamBoardFragments[position].removeEverything();
                    memento.removeAllPreviouslySavedVaryingInfo();
                }
            }
            // The flag is set before the request, so later calls are skipped until it is cleared.
            memento.setRetrievingAtTheMoment(true);
            getBoardPostAndCommentListPresenter.attachView(boardPostListAndCommentsListReceivedShowInfoViewForFragmentAndCallTypeData);
            String timeStamp;
            // A first load sends no timestamp. Later loads page from the memento's last feed time.
            if (firstTime) {
                timeStamp = null;
            } else {
                timeStamp = memento.getLastFeedTime();
            }
            showProgressLayout();
            Pair<String, String> pair = UtilFuncs.getAuthPlatformNameAndUserId(pref);
            // Positions 0 and 2 send the user's preference ids and the poll source. Other
            // positions send a rank instead, defaulting to "1", and never send the source.
            if (position == 0 || position == 2) {
                getDisposableManager().add(getBoardPostAndCommentListPresenter.getBoardPostsOnly(userAgent, UtilFuncs.parseIntReturn0IfFailed(userId),
                        locale, memento.getUserPrefInfoType(), memento.getUserPrefIds(), timeStamp, pair.first, pair.second, 0, position, loadMoreDirection, "2", source));

            } else {
                String rank_ = memento.getNextRank() != null ? memento.getNextRank() : "1";
                getDisposableManager().add(getBoardPostAndCommentListPresenter.getBoardPostsOnly(userAgent, UtilFuncs.parseIntReturn0IfFailed(userId),
                        locale, memento.getUserPrefInfoType(), rank_, timeStamp, pair.first, pair.second, 0, position, loadMoreDirection, "2", null));
            }
        }
    }

    /**
     * Results are dropped unless the pager exists, the spinner is on the team board (4), and both
     * the fragment and the caretaker at requestOrigin are ready.
     */
    public void drawTeamBoardElements(int requestOrigin, boolean firstTime, List<VaryingInfo> savedVaryingInfo, int savedContentTbc) {
        if (!(mainActivityViewPager != null && spinnerIndex == 4)) {
            Timber.d("fixtureStatus spinnerIndex=" + spinnerIndex);
            return;
        }
        if (!checkIfTeamBoardFragmentReadyAndResumed(requestOrigin)) {
            return;
        }
        if (!checkIfTeamBoardCareTakerIsReady(requestOrigin)) {
            return;
        }
        TeamBoardFragment feedFragment = teamBoardFragments[requestOrigin];
        PostsAndCommentsMemento memento = postsAndCommentsCareTaker.getByIndex(requestOrigin);
        if (savedContentTbc == -5) {
            feedFragment.handleError();
            return;
        } else if (firstTime) {
            if (savedContentTbc == -2) {
                // Only position 0 restores the saved scroll position. It is then reset to -1 so
                // the position is used once.
                if (requestOrigin == 0) {
                    feedFragment.saveVaryingInfoForTheFirstTime(savedVaryingInfo, memento.isIncludeLanding(), positionToScrollToInBoardFragmentOnReturn, memento.getAdStateMutableLiveData());
                    positionToScrollToInBoardFragmentOnReturn = -1;
                } else {
                    feedFragment.saveVaryingInfoForTheFirstTime(savedVaryingInfo, memento.isIncludeLanding(), -1, memento.getAdStateMutableLiveData());
                }
            } else {
                feedFragment.saveMoreVaryingInfo(savedVaryingInfo);
            }
        } else {
            if (!feedFragment.isEmpty()) {
                // As for news, a fresh list of the same size or one item shorter only reloads the
                // ads. The board always passes 3 here, while news uses the fragment's own ad size.
                if (savedVaryingInfo.size() == feedFragment.getAllOriginal().size() || savedVaryingInfo.size() == feedFragment.getAllOriginal().size() - 1) {
                    feedFragment.removeAllTasksInTimerAndReloadNativeAds(3);
                    return;
                }
            }
            feedFragment.saveVaryingInfoForTheFirstTime(memento.getSavedVaryingInfo(), memento.isIncludeLanding(), -1, memento.getAdStateMutableLiveData());
        }
    }

    public void sendUpcomingEvent() {
        Map<String, String> params = new ArrayMap<>();

        if (isFollowingFootballOnly) {
            params.put("val_bol", "1");
        } else {
            params.put("val_bol", "0");
        }

        sendRegularEvent("UPC01", params);
    }

    public void sendTodayEvent(int date) {
        try {
            Map<String, String> params = new ArrayMap<>();
            // The event is skipped once after a back press. The flag is reset afterwards even if
            // sending threw, so only one call is skipped.
            if (!isFromBackPressed) {
                params.put("val_int", String.valueOf(date));

                sendRegularEvent("TOD01", params);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        isFromBackPressed = false;
    }


    public Handler getmHandler() {
        return mHandler;
    }

    public void openMobvistaAppWall() {
        try {
            // The activity class is looked up by name, so a missing class is logged instead of
            // crashing.
            Class mtgActivity = Class.forName("com.mintegral.msdk.shell.MTGActivity");
            Intent intent = new Intent(this, mtgActivity);
            intent.putExtra("unit_id", "YOUR_MINTEGRAL_UNIT_ID");
            // The color extras pass resource ids, not resolved color values.
            intent.putExtra("wall_navigation_color", android.R.color.black);
            intent.putExtra("wall_title_background_color", R.color.navigation);
            intent.putExtra("wall_tab_background_id", R.color.navigation);
            intent.putExtra("wall_tab_selected_text_color", R.color.main_000);
            intent.putExtra("wall_tab_unselected_text_color", R.color.normetec_grey_text);
            intent.putExtra("wall_tab_line_background_id", R.color.main_000);
            intent.putExtra("wall_button_background_id", R.color.feedBox);
            startActivity(intent);
        } catch (Exception e) {
            Log.e("MVActivity", "", e);
        }
    }

    public void preloadWall() {
        MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
        Map<String, Object> preloadMap = new HashMap<>();
        preloadMap.put("layout_type", 3);
        preloadMap.put("unit_id", "YOUR_MINTEGRAL_UNIT_ID");
        sdk.preload(preloadMap);
    }


    /**
     * The viewed-ads list is cleared only after it has been serialized. If that fails, an empty
     * bundle is returned and the list is left as is.
     */
    public Bundle adBundle() {
        Bundle ad = new Bundle();
        try {
            ad.putString("ad", adParamsInString());
            getAdsViewed().clear();
        } catch (Exception e) {
        }
        return ad;
    }

    public boolean isDrawerOpen() {
        try {
            // This returns true if either the left or the right drawer is open. Any exception is
            // reported as closed.
            if (drawer != null && (drawer.isDrawerOpen(leftNavLayout) || drawer.isDrawerOpen(navView2))) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public void postOrDelLike(int isStateLiked, String vid) {
        try {
            Pair<String, String> pair = UtilFuncs.getAuthPlatformNameAndUserId(pref);
            BoardPostSent boardPostSent = new BoardPostSent();
            boardPostSent.setAuth_platform(pair.first);
            boardPostSent.setUser_id(pair.second);
            postDelOrPutBoardEntryPresenter.attachView(postLikeView);
            // A positive isStateLiked means the post is currently liked, so it is sent with 0
            // flags. Otherwise it is sent with 1 flags.
            if (isStateLiked > 0) {
                postDelOrPutBoardEntryPresenter.postOrDelLikeBoardPost(0, userAgent, UtilFuncs.parseIntReturn0IfFailed(userId), locale, -1, "",
                        vid + ";;;;", boardPostSent, 0, 0);
            } else {
                postDelOrPutBoardEntryPresenter.postOrDelLikeBoardPost(1, userAgent, UtilFuncs.parseIntReturn0IfFailed(userId), locale, -1, "",
                        vid + ";;;;", boardPostSent, 0, 1);
            }
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    /**
     * The stored scroll position is reset so the forced reload of position 0 does not jump to a
     * stale place.
     */
    public void reloadAppropriateTeamBoardFragments() {
        pref.edit().putBoolean("updateBoardAfterExitingBoardActivity", false).apply();
        positionToScrollToInBoardFragmentOnReturn = -1;
        if (teamBoardFragments != null) {
            showSavedTeamBoardPostsOrDownloadMore(0, true, -2, null);
        }
    }

    public void createNeedToLoginToWriteCheckPopup(StartAnotherActivityEvent startAnotherActivityEvent) {
        try {
            // A new popup is built only when none is showing, so repeated taps never stack popups.
            if (needToLogInToWritePopupWindow == null || !needToLogInToWritePopupWindow.isShowing()) {
                View popupView = createNeedToLoginToWritePopupView(context);
                needToLogInToWritePopupWindow = createPopupWindowWithTheGivenViewAtTheCenter(drawer, popupView);

                TextView textYes = (TextView) popupView.findViewById(R.id.popup_text_yes);
                // The field is cleared before the login activity starts, so the next call builds a
                // fresh popup.
                textYes.setOnClickListener((v2) -> {
                    if (needToLogInToWritePopupWindow != null) {
                        needToLogInToWritePopupWindow.dismiss();
                    }
                    needToLogInToWritePopupWindow = null;
                    try {
                        StartAnotherActivityEvent startAnotherActivityEvent2 = new StartAnotherActivityEvent(LogInOrOutActivity.class, new Bundle(), 994);
                        startAnotherActivityWithAdInfoInBundle(new Bundle(), new Intent(this, LogInOrOutActivity.class), startAnotherActivityEvent2);
                    } catch (Exception ae) {
                        ae.printStackTrace();
                    }
                });

                TextView textNo = (TextView) popupView.findViewById(R.id.popup_text_no);
                // Only the yes button is offered. Tapping the surrounding layout also dismisses
                // the popup.
                textNo.setVisibility(View.GONE);

                RelativeLayout postFailedLayout = (RelativeLayout) popupView.findViewById(R.id.postFailedLayout);
                postFailedLayout.setOnClickListener((v2) -> {
                    if (needToLogInToWritePopupWindow != null) {
                        needToLogInToWritePopupWindow.dismiss();
                    }
                    needToLogInToWritePopupWindow = null;
                });
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public View createNeedToLoginToWritePopupView(Context context) {
        View popupView = getLayoutInflater().inflate(R.layout.popup_activity_startthread_postfailed, null, false);
        TextView textView1 = (TextView) popupView.findViewById(R.id.popup_text);
        TextView textView2 = (TextView) popupView.findViewById(R.id.popup_text_no);
        TextView textView3 = (TextView) popupView.findViewById(R.id.popup_text_yes);

        textView1.setTypeface(robotoRegular);
        textView2.setTypeface(robotoRegular);
        textView3.setTypeface(robotoBold);
        try {
            boolean emailLoginAndNotConfirmed = UtilFuncs.isEmailLoggedInButNotConfirmed(pref);
            // The message depends on whether the user is logged in by email but not yet confirmed.
            if (emailLoginAndNotConfirmed) {
                textView1.setText(getString(R.string.SS060));
            } else {
                textView1.setText(getString(R.string.SS059));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        textView2.setText("");
        textView3.setText(getString(android.R.string.yes));
        return popupView;
    }

    @Override
    public void clearPopupViews(int type) {
        // Type 1 is the first-write popup and type 2 the video warning. Other types are ignored.
        // Clearing the field lets the create methods build a new popup.
        switch (type) {
            case 1:
                dismissPopupWindowView(firstWritePopupWindow);
                firstWritePopupWindow = null;
                break;
            case 2:
                dismissPopupWindowView(videoWarningPopupWindow);
                videoWarningPopupWindow = null;
                break;
        }
    }

    @Override
    public void actionToTakeWhenReadyToWrite() {
        int viewPagerCurrentItem = mainActivityViewPager.getCurrentItem();
        // This acts only on the team board and only when the fragment for the current page is
        // ready. The first-write popup is cleared before the thread activity starts.
        if (spinnerIndex == 4 && checkIfTeamBoardFragmentReady(viewPagerCurrentItem)) {
            try {
                clearPopupViews(1);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            Bundle startThreadActivityBundle = teamBoardFragments[viewPagerCurrentItem].createBundleForStartingStartThreadActivity();
            StartAnotherActivityEvent startAnotherActivityEvent2 = new StartAnotherActivityEvent(StartThreadActivity.class, startThreadActivityBundle, 963);
            startAnotherActivity(startAnotherActivityEvent2);
        }
    }

    public void createFirstWriteTermsOfUsePopup() {
        try {
            if (firstWritePopupWindow == null || !firstWritePopupWindow.isShowing()) {
                View popupView = createFirstWriteWarningPopupView(context, UtilFuncs.getDisplayDensity(getWindowManager().getDefaultDisplay()));
                firstWritePopupWindow = createPopupWindowWithTheGivenViewAtTheCenter(drawer, popupView);

                attachFirstWritePopupWindowRelatedListeners(firstWritePopupWindow, popupView, new Intent(this, InAppBrowserActivity.class), this, this, appLang);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void checkIfEmailConfirmed() {
        if (UtilFuncs.isEmailLoggedInButNotConfirmed(pref)) {       // email logged in but not confirmed
            // This guard keeps a second confirmation request from starting while one is pending.
            if (!checkingEmailConfirmationAtTheMoment) {
                checkingEmailConfirmationAtTheMoment = true;
                showProgressLayout();
                checkIfEmailConfirmedPresenter.attachView(checkIfEmailConfirmedView, 0);
                getDisposableManager().add(checkIfEmailConfirmedPresenter.checkIfEmailConfirmed(userAgent, String.valueOf(userId), locale, pref.getString("EmailId", "")));
            }
        }
    }

    public void checkIfEmailConfirmedAndStartAnotherActivityIfNecessary() {
        int logInType = pref.getInt("logInType", 0);
        // This checks logInType 4 and the stored confirmation flag directly. It uses language
        // rather than locale and view mode 2.
        if (logInType == 4 && !pref.getBoolean("emailLoginConfirmed", false)) {       // email logged in but not confirmed
            if (!checkingEmailConfirmationAtTheMoment) {
                checkingEmailConfirmationAtTheMoment = true;
                showProgressLayout();
                try {
                    checkIfEmailConfirmedPresenter.attachView(checkIfEmailConfirmedView2, 2);
                    getDisposableManager().add(checkIfEmailConfirmedPresenter.checkIfEmailConfirmedView2(userAgent, String.valueOf(userId), language, pref.getString("EmailId", "")));
                } catch (Exception ae) {
                    checkingEmailConfirmationAtTheMoment = false;
                    try {
                        removeProgressLayout();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }


    public void dismissCalendarViewAndMakeCalendarViewClickable() {
        if (calendarPopupWindow != null && calendarPopupWindow.isShowing()) {
            calendarPopupWindow.dismiss();
        }
        // After the calendar closes, the scores fragment on the current page accepts calendar taps
        // again.
        int viewPagerCurrentItem = mainActivityViewPager.getCurrentItem();
        if (checkIfScoresFragmentReady(viewPagerCurrentItem)) {
            scoresFragments[viewPagerCurrentItem].setCalendarClickable(true);
        }
    }


    public void enterWidgetRelatedLogs(Intent intent) {
        setUserIdEnterFromPushOrWidget();

        try {
            String wid02_error_ts = pref.getString("wid02_error_ts", "");
            String wid02_error_cur = pref.getString("wid02_error_cur", "");
            String wid02_error_val_int = pref.getString("wid02_error_val_int", "");
            String[] wid02_error_ts_separated = wid02_error_ts.split(",");
            String[] wid02_error_cur_separated = wid02_error_cur.split(",");
            String[] wid02_error_val_int_separated = wid02_error_val_int.split(",");

            // The three preferences are parallel comma-separated lists. They are sent only when
            // all three have the same count. For example, ts "a,b", cur "x,y" and val_int "1,2"
            // send two events, while mismatched counts send none.
            if (!wid02_error_ts.isEmpty() && wid02_error_ts_separated.length == wid02_error_cur_separated.length && wid02_error_cur_separated.length == wid02_error_val_int_separated.length) {
                for (int i = 0; i < wid02_error_ts_separated.length; i++) {
                    ArrayMap<String, String> params = new ArrayMap<>();
                    params.put("ts", wid02_error_ts_separated[i]);
                    params.put("cur", wid02_error_cur_separated[i]);
                    params.put("val_int", wid02_error_val_int_separated[i]);
                    sendWidgetErrorFlurryEvent("FAI01", params);
                }
            }

            // The lists are cleared on both success and failure, so no entry is ever sent twice.
            pref.edit().putString("wid02_error_ts", "").apply();
            pref.edit().putString("wid02_error_cur", "").apply();
            pref.edit().putString("wid02_error_val_int", "").apply();
        } catch (Exception e) {
            pref.edit().putString("wid02_error_ts", "").apply();
            pref.edit().putString("wid02_error_cur", "").apply();
            pref.edit().putString("wid02_error_val_int", "").apply();
            Timber.e(e);
        }

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("cur", "");
        int infoId = getIntent().getIntExtra("infoId", 0);
        int infoType = getIntent().getIntExtra("infoType", 0);
        // Only infoType 2 adds a content id. Any type other than 1 or 2 is reported as "0".
        if (infoType == 2) {
            params.put("val_int", "2");
            params.put("content_id", String.valueOf(infoId));
        } else if (infoType == 1) {
            params.put("val_int", "1");
        } else {
            params.put("val_int", "0");
        }

        sendEnteredFromAppwidget(params);
        // fall back to an asynchronous write if the synchronous one failed
        if (!pref.edit().putBoolean("EnteredFromWidgetButNotReachedMainPref", true).commit()) {
            pref.edit().putBoolean("EnteredFromWidgetButNotReachedMainPref", true).apply();
        }
    }

    /**
     * Index 0 is the feed. The before-switch routine, the switch itself and the after-switch
     * routine must run in this order.
     */
    public void moveToFeedFragmentToTop() {
        int switchTo = 0;
        routineBeforeSwitchingToAnotherSpinnerSpecificFragment(switchTo);
        switchCurrentSpinnerToMyFeed(switchTo);
        routineAfterSwitchingToAnotherSpinnerSpecificFragment(switchTo);
        tabBarFeedLayoutClick();
    }

}
