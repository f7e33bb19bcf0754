package co.normetec.swips.main;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;
import co.normetec.domain.entities.UserPreference;
import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.views.BaseView;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.board.TeamBoardFragment;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.main.events.SpinnerViewClickEvent;
import co.normetec.swips.main.feeds.FeedsFragment;
import co.normetec.swips.main.newsandvideos.NvCareTaker;
import co.normetec.swips.main.newsandvideos.NvFrag;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.setting.viewAllFollowings.ViewAllFollowingsRecyclerViewAdapter;
import co.normetec.swips.views.MyNavigationDrawer;
import co.normetec.swips.views.MyViewPager;
import com.crashlytics.android.Crashlytics;
import com.facebook.CallbackManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.navigation.NavigationView;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Main screen activity. It switches between the feed, scores, news, videos and
 * team board sections and opens the detailed activity.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, BaseView,
        GoogleApiClient.OnConnectionFailedListener, ReadyToWriteInterface, ClearPopupViewInterface {

    @BindView(R.id.drawer_layout)
    MyNavigationDrawer drawer;
    @BindView(R.id.leftNavRecyclerView)
    RecyclerView leftNavRecyclerView;
    @BindView(R.id.rightNavRecyclerView)
    RecyclerView rightMenus;
    @BindView(R.id.mainActivityViewPager)
    MyViewPager mainActivityViewPager;

    public PopupWindow upcomingPopupWindow;
    Intent createIntent;
    boolean mainLanguageUpdated;
    List<FeedsFragment> myFeedFragments;
    TeamBoardFragment[] teamBoardFragments;
    NvFrag[] newsFragments, videosFragments;
    int fragmentIndex;

    @Inject
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;
    @Inject
    Context context;

    PopupWindow firstWritePopupWindow;
    PopupWindow videoWarningPopupWindow;
    PopupWindow calendarPopupWindow;
    PopupWindow feedFiltercheckBoxes;
    PopupWindow needToLogInToWritePopupWindow;
    @Inject
    SharedPreferences pref;
    CallbackManager callbackManager;
    boolean enteredFromWidget;

    public boolean backPressedForExit;
    boolean justClosedTheOtherDrawer;
    Unbinder unbinder;
    int spinnerIndex;
    List<Info> favoriteTeams;
    List<Info> favoritePlayers;
    List<Info> favoriteLeagues;
    Bus bus;
    boolean isFromBackPressed;

    ViewAllFollowingsRecyclerViewAdapter rightNavRecyclerViewAdapter;
    List<UserPreference> allUserPreferenceExceptMatch;
    boolean fragmentBecameVisibleCalledAlready;

    boolean executeRefresh;
    int positionToScrollToInBoardFragmentOnReturn;
    boolean followingsChanged;
    boolean newsLangChanged, imageUsageLevelChanged;
    boolean notificationLevelChanged;
    boolean jumpedDirectlyToAFeedTab;
    int lastFeedIndex, lastScoresIndex, lastNewsIndex, lastVodsIndex;
    int fromWidgetSpinnerIndex;
    boolean checkRightDrawerStatus;

    int leagueSize, teamSize, playerSize;
    List<Integer> leaguePref, teamPref, playerPref;
    NvCareTaker nvCareTaker;
    NvCareTaker newsCareTaker;

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        try {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Every result starts with all change flags false, so a value left from an earlier return
        // cannot trigger a refresh.
        followingsChanged = false;
        newsLangChanged = false;
        imageUsageLevelChanged = false;
        executeRefresh = false;
        this.notificationLevelChanged = false;

        // The pager is hidden when the detailed activity starts and is shown again for every
        // result, whatever the request code.
        mainActivityViewPager.setVisibility(View.VISIBLE);

        // Clears the retrieving flag on every news and video holder so none stays marked busy
        // after returning.
        if (videosFragments != null && nvCareTaker != null) {
            for (int i = 0; i < videosFragments.length; i++) {
                if (nvCareTaker.getByIndex(i) != null) {
                    nvCareTaker.getByIndex(i).setRetrievingAtTheMoment(false);
                }
            }
        }
        if (newsFragments != null) {
            for (int i = 0; i < newsFragments.length; i++) {
                if (newsCareTaker.getByIndex(i) != null) {
                    newsCareTaker.getByIndex(i).setRetrievingAtTheMoment(false);
                }
            }
        }

        // These request codes all recheck sign-in state and force the full fragment restart below.
        switch (requestCode) {
            case 949:
            case 962:
            case 965:
            case 987:
            case 955:
            case 956:
            case 969:
            case 970:
            case 990:
            case 991:
            case 992:
            case 994:
                checkUserSigninStatusAndPopulateRelatedViews();
                executeRefresh = true;
                break;

            case 977:
                // data can be null for this code. Any failure reading it leaves executeRefresh
                // false.
                try {
                    executeRefresh = data.getBooleanExtra("feedOrderChanged", false);
                } catch (Exception e) {
                    executeRefresh = false;
                }
                break;

            case 998:
                if (data != null) {
                    followingsChanged = data.getBooleanExtra("FOLLOWINGS_CHANGED", false);
                }
                break;

            case 999:
                if (data != null) {
                    // An app language change finishes and relaunches the activity with
                    // createIntent. The return skips all later handling, including
                    // super.onActivityResult and the refresh.
                    if (data.getBooleanExtra("app_language_changed", false)) {
                        mainLanguageUpdated = true;
                        spinnerIndex = 0;
                        fragmentIndex = 0;
                        finish();
                        startActivity(createIntent);
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                        return;
                    }
                    newsLangChanged = data.getBooleanExtra("news_language_changed", false);
                    followingsChanged = data.getBooleanExtra("FOLLOWINGS_CHANGED", false);
                    imageUsageLevelChanged = data.getBooleanExtra("IMAGE_USAGE_LEVEL_CHANGED", false);
                    // News language and image level are reloaded before the full restart that
                    // executeRefresh triggers below.
                    if (newsLangChanged) {
                        getLanguageRoutine();
                    }
                    if (imageUsageLevelChanged) {
                        getImageUsageLevelRoutine();
                        updateLeftAndRightNavsAccordingToImageUsageLevel();
                    }
                }

                checkUserSigninStatusAndPopulateRelatedViews();
                executeRefresh = true;

                break;

            case 995:
            case 996:
                // The right drawer state is checked again on these codes, and content is
                // refreshed.
                checkRightDrawerStatus = true;
                executeRefresh = true;
                break;

            default:
                break;
        }

        // A removed post reloads team board 0. A changed post is patched in place. Otherwise, the
        // saved board flag decides whether boards reload.
        if (requestCode == 962 && data != null && data.getExtras() != null) {
            if (data.getBooleanExtra("postRemoved", false)) {
                if (mainActivityViewPager != null) {
                    if (checkIfTeamBoardFragmentReady(0))
                        showSavedTeamBoardPostsOrDownloadMore(0, true, -2, null);
                }
            } else if (data.getBooleanExtra("postStatusChanged", false)) {
                if (mainActivityViewPager != null) {
                    try {
                        // The flag is cleared because the post is updated directly here. A later
                        // result then won't reload the whole board.
                        pref.edit().putBoolean("updateBoardAfterExitingBoardActivity", false).apply();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    int index = getCurrentFragmentIndex();
                    if (checkIfTeamBoardFragmentReady(index)) {

                        int postIndex = data.getExtras().getInt("index", 0);
                        int post_id = data.getExtras().getInt("post_id", 0);
                        // Like status and counts default to -1 when absent. The post id and
                        // position default to 0.
                        int postLikeStatus = data.getExtras().getInt("postLikeStatus", -1);
                        int numComments = data.getExtras().getInt("numComments", -1);
                        int numLikes = data.getExtras().getInt("numLikes", -1);
                        String postText = data.getExtras().getString("postText");

                        try {
                            teamBoardFragments[index].updateLikeAndCommentStatus(2000, postIndex, post_id, postLikeStatus, numLikes, numComments, postText);

                            // Other team boards are updated only when the result carries post
                            // text.
                            if (postText != null) {
                                updateOtherTeamLikesAndNumComments(post_id, postLikeStatus, numLikes, numComments, postText);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            } else {
                if (pref != null) {
                    if (pref.getBoolean("updateBoardAfterExitingBoardActivity", false))
                        reloadAppropriateTeamBoardFragments();
                }
            }
        } else if (data != null && data.getExtras() != null && (requestCode == 992 || requestCode == 948)) {
            if (mainActivityViewPager != null) {
                try {
                    int index = getCurrentFragmentIndex();
                    int post_id = data.getExtras().getInt("postId", 0);
                    int likeCount = data.getExtras().getInt("likeCount", 0);
                    int commentCount = data.getExtras().getInt("replyCount", 0);
                    int statusLike = data.getExtras().getInt("is_Liked", 0);
                    int i = data.getExtras().getInt("index", 0);
                    int entryType = data.getExtras().getInt("entryType", -1);

                    // An update is applied only when the visible section matches the entry type:
                    // spinner 4 is the team board and spinner 2 is news.
                    switch (entryType) {
                        case 2002:
                            if (spinnerIndex == 4 && checkIfTeamBoardFragmentReady(index)) {
                                teamBoardFragments[index].updateLikeAndCommentStatus(2002, i, post_id, statusLike, likeCount, commentCount, "");
                            }
                            break;

                        case 2011:
                            if (spinnerIndex == 2 && checkIfNewsFragmentReady(index)) {
                                newsFragments[index].updateLikeAndCommentsStatus(i, post_id, likeCount, commentCount, statusLike);
                            }
                            break;
                    }
                } catch (Exception e) {
                    Timber.e(e);
                    Crashlytics.logException(e);
                }
            }
        } else if (data == null || data.getExtras() == null || (requestCode != 987 && requestCode != 970)) {
            // If reading the extras fails, toLive stays false and the scroll position is kept.
            // When toLive is true, the pager moves to page 2 before the board reloads.
            if (requestCode == 963) {
                boolean toLive = false;
                try {
                    toLive = data.getBooleanExtra("needToUpdate", false);
                    boolean needToScrollToTop = data.getBooleanExtra("needToScrollToTop", false);
                    if (needToScrollToTop) positionToScrollToInBoardFragmentOnReturn = 0;
                } catch (Exception e) {
                }

                if (toLive) {
                    try {
                        mainActivityViewPager.setCurrentItem(2);
                    } catch (Exception e) {
                    }

                }

                if (teamBoardFragments != null) {
                    showSavedTeamBoardPostsOrDownloadMore(0, toLive, -2, null);
                }
            } else if ((requestCode == 998 || requestCode == 999) && followingsChanged) {

                // Follower counts are re-read for each favorite using the type keys "le", "te" and
                // "pl". An exception partway through skips the adapter update.
                try {
                    for (Info info : favoriteLeagues) {
                        info.setNumFollowers(realmUserPreferenceSimplePresenter.getUserPushesNumber(realm, info.getId(), "le"));
                    }
                    for (Info info : favoriteTeams) {
                        info.setNumFollowers(realmUserPreferenceSimplePresenter.getUserPushesNumber(realm, info.getId(), "te"));
                    }
                    for (Info info : favoritePlayers) {
                        info.setNumFollowers(realmUserPreferenceSimplePresenter.getUserPushesNumber(realm, info.getId(), "pl"));
                    }

                    rightNavRecyclerViewAdapter.updateAllPreferences(favoriteLeagues, favoriteTeams, favoritePlayers);

                } catch (Exception e) {
                    Crashlytics.logException(e);
                    Timber.e(e);
                }

            } else if (pref.getBoolean("updateBoardAfterExitingBoardActivity", false)) {
                reloadAppropriateTeamBoardFragments();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);

        // Any change runs the full restart. Otherwise, only the current fragment is refreshed.
        if (followingsChanged || executeRefresh || newsLangChanged) {
            afterResumeRestartFragmentRoutine();
        } else {
            refreshCurrentFragmentWhenReturnedFromAnotherActivity();
        }
        // Marks the visible fragment as already notified for this return. onPause resets it.
        fragmentBecameVisibleCalledAlready = true;


    }


    @Override
    protected void onPause() {
        super.onPause();
        // Otto throws when unregistering an object that is not registered, so failures are ignored
        // here.
        try {
            enteredFromWidget = false;
            bus.unregister(this);
        } catch (Exception e) {
        }

        // A home-button exit is recorded only when the activity stays alive and back was not used
        // to leave. The back flag is then reset for the next pause.
        if (!isFinishing() && !backPressedForExit) {
            pref.edit().putBoolean("exitedFromMainUsingHomeButton", true).apply();
        }

        resendFailedLikeOrDislike();
        backPressedForExit = false;
        fragmentBecameVisibleCalledAlready = false;
    }

    @Override
    protected void onDestroy() {
        if (myFeedFragments != null) {
            myFeedFragments.clear();
            myFeedFragments = null;
        }

        // Adapters are detached before unbind, because Butter Knife's unbind clears these view
        // fields.
        if (leftNavRecyclerView != null) {
            leftNavRecyclerView.setAdapter(null);
        }

        if (rightMenus != null) {
            rightMenus.setAdapter(null);
        }

        if (mainActivityViewPager != null) {
            mainActivityViewPager.setAdapter(null);
        }

        unbinder.unbind();
        context = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        clearPlayerImageBitmapListForSharing();

        // Back closes one layer at a time: drawers first, then any open popup, then it returns to
        // the feed section. Only from the feed does it exit.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else if (drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawer(Gravity.END);
        } else if (feedFiltercheckBoxes != null && feedFiltercheckBoxes.isShowing()) {
            feedFiltercheckBoxes.dismiss();
        } else if (upcomingPopupWindow != null && upcomingPopupWindow.isShowing()) {
            upcomingPopupWindow.dismiss();
        } else if (calendarPopupWindow != null && calendarPopupWindow.isShowing()) {
            dismissCalendarViewAndMakeCalendarViewClickable();
        } else if (videoWarningPopupWindow != null && videoWarningPopupWindow.isShowing()) {
            videoWarningPopupWindow.dismiss();
        } else if (firstWritePopupWindow != null && firstWritePopupWindow.isShowing()) {
            firstWritePopupWindow.dismiss();
        } else if (needToLogInToWritePopupWindow != null && needToLogInToWritePopupWindow.isShowing()) {
            needToLogInToWritePopupWindow.dismiss();
        } else if (spinnerIndex != 0) {
            isFromBackPressed = true;
            moveToFeedFragmentToTop();
        } else {
            // commit writes synchronously, so the exit flag is stored before the activity
            // finishes. If commit reports failure, apply is tried as well.
            if (!pref.edit().putBoolean("backButtonPressedForExit", true).commit()) {
                pref.edit().putBoolean("backButtonPressedForExit", true).apply();
            }
            // The end event is sent only on a real exit, never when back just closes a layer.
            sendEndAppEvent(pref.getString("prev", ""), "12", adParamsInString());
            super.onBackPressed();
        }
    }

    @Subscribe
    public void clickSpinnerView(SpinnerViewClickEvent spinnerViewClickEvent) {

        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        }

        fromWidgetSpinnerIndex = -1;

        if (spinnerViewClickEvent.getIndex() > 0) {
            // Positive indexes of 100 and above pick a section by their hundreds digit: 1xx feed,
            // 2xx scores, 3xx news, 4xx videos, 5xx team board. Each switch is wrapped in the
            // before and after routines for that section number.
            switch (spinnerViewClickEvent.getIndex() / 100) {
                case 1:
                    routineBeforeSwitchingToAnotherSpinnerSpecificFragment(0);
                    switchCurrentSpinnerToMyFeed(lastFeedIndex);
                    routineAfterSwitchingToAnotherSpinnerSpecificFragment(0);
                    break;
                case 2:
                    routineBeforeSwitchingToAnotherSpinnerSpecificFragment(1);
                    switchCurrentSpinnerToScores(lastScoresIndex);
                    routineAfterSwitchingToAnotherSpinnerSpecificFragment(1);
                    break;
                case 3:
                    routineBeforeSwitchingToAnotherSpinnerSpecificFragment(2);
                    switchCurrentSpinnerToNews(lastNewsIndex);
                    routineAfterSwitchingToAnotherSpinnerSpecificFragment(2);
                    break;
                case 4:
                    routineBeforeSwitchingToAnotherSpinnerSpecificFragment(3);
                    switchCurrentSpinnerToVideos(lastVodsIndex);
                    routineAfterSwitchingToAnotherSpinnerSpecificFragment(3);
                    break;
                case 5:
                    routineBeforeSwitchingToAnotherSpinnerSpecificFragment(4);
                    switchCurrentSpinnerToTeamBoard(0);
                    routineAfterSwitchingToAnotherSpinnerSpecificFragment(4);
                    break;

                default:
                    // Indexes 1 to 99, and 600 or more, land here. If index - 1 is the current
                    // spinner it only scrolls to the first page; otherwise it switches and logs a
                    // page move.
                    if (spinnerViewClickEvent.getIndex() - 1 == spinnerIndex) {
                        mainActivityViewPager.setCurrentItem(0);
                    } else {
                        spinnerSelectionEquivalentFunc(spinnerViewClickEvent.getIndex() - 1);
                        sendPageMoveEvent("FE01", getParamMapWithAdsInStringForPageMoveEvent());
                    }
                    break;
            }
        } else if (spinnerViewClickEvent.getIndex() == 0) {
            justClosedTheOtherDrawer = true;
            openRightNav();
        } else {
            int index = 0;
            if (pref.getBoolean("haveChangedFeedOrder", false)) {
                try {
                    int infoId, infoType;
                    infoType = 0;
                    infoId = 0;
                    // Negative indexes encode a followed item as -(k+1), where k is its position
                    // in the leagues, then teams, then players list. For example, -3 gives k = 2.
                    index = -spinnerViewClickEvent.getIndex();
                    index--;
                    if (index < leagueSize) {
                        infoId = leaguePref.get(index);
                        infoType = 0;
                    } else if (index < leagueSize + teamSize) {
                        infoId = teamPref.get(index - leagueSize);
                        infoType = 1;
                    } else {
                        infoId = playerPref.get(index - leagueSize - teamSize);
                        infoType = 2;
                    }
                    // With a custom order, the page is the matching preference's position plus
                    // one. If nothing matches, index keeps the raw k. Any exception falls back to
                    // page 0.
                    for (int i = 0; i < allUserPreferenceExceptMatch.size(); i++) {
                        if (allUserPreferenceExceptMatch.get(i).getInfoId() == infoId &&
                                allUserPreferenceExceptMatch.get(i).getInfoType() == infoType) {
                            index = i + 1;
                            break;
                        }
                    }

                } catch (Exception e) {
                    index = 0;
                }
            } else {
                index = -spinnerViewClickEvent.getIndex();
                index--;
                // Default feed pages put page 0 first, then players, then teams, then leagues.
                // With 2 leagues, 3 teams and 4 players, k = 2 is the first team and maps to page
                // 2 - 2 + 4 + 1 = 5.
                if (index < leagueSize) index = index + playerSize + teamSize + 1;
                else if (index < leagueSize + teamSize) index = index - leagueSize + playerSize + 1;
                else index = index - (leagueSize + teamSize) + 1;
            }


            // Outside the feed section, it switches sections first and lands on the chosen page.
            // Inside it, only the pager moves.
            if (spinnerIndex != 0) {
                jumpedDirectlyToAFeedTab = true;
                routineBeforeSwitchingToAnotherSpinnerSpecificFragment(0);
                switchCurrentSpinnerToMyFeed(index);
                routineAfterSwitchingToAnotherSpinnerSpecificFragment(0);
            } else {
                mainActivityViewPager.setCurrentItem(index);
            }
        }
    }

    @Subscribe
    public void startDetailedActivity(StartDetailedActivityEvent startDetailedActivityEvent) {
        // Events that are not refreshes are ignored.
        if (startDetailedActivityEvent.isThisRefresh()) {
            Intent intent = new Intent(MainActivity.this, DetailedActivity.class);
            intent.putExtra("infoType", startDetailedActivityEvent.getInfoType());
            intent.putExtra("sportType", startDetailedActivityEvent.getSportType());
            intent.putExtra("infoId", startDetailedActivityEvent.getInfoId());
            intent.putExtra("category_cd", startDetailedActivityEvent.getCategory_cd());
            intent.putExtra("leagueCategory", startDetailedActivityEvent.getLeagueCategory());
            intent.putExtra("pageNum", startDetailedActivityEvent.getPageNum());
            intent.putExtra("index", startDetailedActivityEvent.getIndex());

            Timber.d("INDEX: %s", startDetailedActivityEvent.getIndex());
            if (startDetailedActivityEvent.getCategory_cd() != null) {
                if (startDetailedActivityEvent.getCategory_cd().contains("hotEventPressed")) {
                    sendHotEventLog(startDetailedActivityEvent);
                    intent.putExtra("enterFromHotEvent", true);
                }
            }

            try {
                // Viewed ads are serialized and then cleared, so each set is sent once. If that
                // fails, an empty list "[]" is sent instead.
                intent.putExtra("ad", adParamsInString());
                getAdsViewed().clear();
            } catch (Exception e) {
                intent.putExtra("ad", "[]");
            }

            try {
                if (startDetailedActivityEvent.getBundle() != null)
                    intent.putExtras(startDetailedActivityEvent.getBundle());
                // Request code 987 is handled in the refresh group of onActivityResult. The pager
                // is hidden only if the launch call did not throw.
                startActivityForResult(intent, 987);
                mainActivityViewPager.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }
    }

}
