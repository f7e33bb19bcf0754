package co.normetec.swips.main;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import co.normetec.domain.entities.HotEvent;
import co.normetec.domain.entities.UserPreference;
import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.presenters.SyncAllUserFollowingPresenter;
import co.normetec.domain.views.BaseView;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.board.TeamBoardFragment;
import co.normetec.swips.main.feeds.AllFeedViewModel;
import co.normetec.swips.main.feeds.FeedFollowing;
import co.normetec.swips.main.feeds.FeedsFragment;
import co.normetec.swips.main.leftNav.MainLeftNavRecyclerViewAdapter;
import co.normetec.swips.main.mycomments.MyCommentsActivity;
import co.normetec.swips.main.newsandvideos.NvCareTaker;
import co.normetec.swips.main.newsandvideos.NvFrag;
import co.normetec.swips.main.scores.ScoresFragment;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.setting.viewAllFollowings.ViewAllFollowingsRecyclerViewAdapter;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.LocaleUtils;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.MyNavigationDrawer;
import co.normetec.swips.views.MyViewPager;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class MainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, BaseView, GoogleApiClient.OnConnectionFailedListener, ReadyToWriteInterface, ClearPopupViewInterface {
    MainLeftNavRecyclerViewAdapter mainLeftNavRecyclerViewAdapter;
    @BindView(R.id.drawer_layout)
    MyNavigationDrawer drawer;
    @BindView(R.id.mainActivityViewPager)
    MyViewPager mainActivityViewPager;
    @Inject
    SyncAllUserFollowingPresenter syncAllUserFollowingPresenter;
    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;
    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;
    @BindView(R.id.userName)
    AppCompatTextView userNameLeftNav;
    AllFeedViewModel allFeedViewModel;
    boolean isChoiceFixtureShowing, isChoiceVideoShowing, isChoiceMatchPreviewShowing, isChoiceStatShowing, isChoiceNewsShowing;
    TextView choiceFixtures, choiceNews, choiceStat, choiceVideo, choiceMatchPreview;
    RelativeLayout choice_matchpreview_layout;
    ImageView choiceFixturesButton, choiceNewsButton, choiceStatButton, choiceVideoButton, choiceMatchPreviewButton;
    List<League> allRelevantLeagues;
    @BindView(R.id.rightNav)
    RelativeLayout navView2;
    @BindView(R.id.tVViewAllLeagueText)
    TextView tVViewAllLeagueText;
    @BindView(R.id.myCommentsImage)
    ImageView myCommentsImg;
    @BindView(R.id.myCommentsText)
    TextView myCommentsText;
    @BindView(R.id.myCommentsLayout)
    RelativeLayout myCommentsLayout;
    @Inject
    SharedPreferences pref;
    @Inject
    Context context;
    List<HotEvent> hotEventList;
    int imageUsageLevel;
    String language, userAgent, locale, userId, appLang;
    int themeType;
    boolean executeRefresh,
            isFromBackPressed,
            newsLangChanged,
            imageUsageLevelChanged,
            checkRightDrawerStatus,
            followingsChanged,
            pauseAnyScoreDownload,
            firstTime;
    String country;
    int spinnerIndex;
    @Inject
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;
    ViewAllFollowingsRecyclerViewAdapter rightNavRecyclerViewAdapter;
    List<Info> popularLeagues, favoriteLeagues, previousFavoriteLeagues, favoriteTeams, previousFavoriteTeams, favoritePlayers, previousFavoritePlayers;
    List<FeedsFragment> myFeedFragments;
    NvFrag[] videosFragments, newsFragments;
    NvCareTaker newsCareTaker, nvCareTaker;
    TeamBoardFragment[] teamBoardFragments;
    ScoresFragment[] scoresFragments;

    /**
     * Reruns after resume: only the first matching branch runs (full refresh, then followings
     * sync, then news language or image level, then a plain refresh). Any exception is logged at
     * debug level only.
     */
    public void afterResumeRestartFragmentRoutine(){
        try {
            int username = pref.getInt("logInType", 0);
            String id;

            String key = "";
            // Picks the id and key for the stored login type; an unknown or missing type gives an
            // empty id and "none". Only the followings sync below uses them.
            switch (username) {
                case 4:
                    key = "email";
                    id = pref.getString("EmailId", "");
                    break;
                case 1:
                    key = "facebook";
                    id = pref.getString("fbId", "");
                    break;
                case 2:
                    key = "google";
                    id = pref.getString("GoogleId", "");
                    break;
                case 3:
                    key = "line";
                    id = pref.getString("LineId", "");
                    break;
                default:
                    id = "";
                    key = "none";
            }

            if (executeRefresh) {
                executeRefresh = false;
                isFromBackPressed = false;

                //Preparation
                previousFavoriteLeagues = favoriteLeagues;
                previousFavoriteTeams = favoriteTeams;
                previousFavoritePlayers = favoritePlayers;
                favoriteLeagues = new ArrayList<>();
                favoriteTeams = new ArrayList<>();
                favoritePlayers = new ArrayList<>();
                popularLeagues = new ArrayList<>();
                hotEventList = new ArrayList<>();
                allRelevantLeagues = new ArrayList<>();


                List<UserPreference> allUserPreferenceExceptMatch = realmUserPreferenceSimplePresenter.getUserLeTePlPreferences(realm);
                List<UserPreference> allUserMatchPreferences = realmUserPreferenceSimplePresenter.getUserPreferencesOfCertainInfoTypeFromLeTePlMa(realm, 5);
                // The right drawer opens at most once per request, since the flag is cleared first
                // and an already open drawer is left alone.
                if (checkRightDrawerStatus) {
                    checkRightDrawerStatus = false;
                    if (!drawer.isDrawerOpen(navView2))
                        openRightNav();
                }

                // Set before the call, so onUserPreferenceReceived already sees downloads paused.
                pauseAnyScoreDownload = true;
                onUserPreferenceReceived(allUserPreferenceExceptMatch, allUserMatchPreferences);

            } else if (followingsChanged) {
                // Defaults used when the settings were never saved: 0, 1 and 0.
                int alarm = pref.getInt("dataLevel", 0);
                int push = pref.getInt("notificationLevel", 1);
                int theme = pref.getInt("theme", 0);
                syncAllUserFollowingPresenter.attachView(syncAllUserFollowingPresenterView);
                // Registered with the disposable manager, so the subscription is tied to this
                // activity.
                getDisposableManager().add(syncAllUserFollowingPresenter.syncAllUserFollowings(userAgent, userId, id, key, locale, alarm, push, theme));
                followingsChanged = false;

                refreshCurrentFragmentWhenReturnedFromAnotherActivity();

            } else if (newsLangChanged || imageUsageLevelChanged) {
                // Each news page gets the change flags, and its saved state is cleared only where
                // the care taker already holds an entry for that index.
                for (int i = 0; i < newsFragments.length; i++) {
                    newsFragments[i].setNewsLangOrImageUsageLevel(newsLangChanged, imageUsageLevelChanged);

                    if (checkIfNewsCareTakerIsReady(i))
                        newsCareTaker.getByIndex(i).removeAllPreviouslySavedVaryingInfo();
                }

                for (int i = 0; i < videosFragments.length; i++) {
                    videosFragments[i].setNewsLangOrImageUsageLevel(newsLangChanged, imageUsageLevelChanged);

                    if (checkIfVideoCareTakerIsReady(i))
                        nvCareTaker.getByIndex(i).removeAllPreviouslySavedVaryingInfo();
                }

                // A language change reloads the feeds through the new locale. An image level
                // change alone updates only the feed pages that are already built.
                if (newsLangChanged){
                    allFeedViewModel.changeLocale(locale);
                }else {
                    if (spinnerIndex == 0) {
                        // This local shadows the field and is read fresh from preferences, so the
                        // field itself is not updated here.
                        int imageUsageLevel = pref.getInt("dataLevel", 0);
                        int currentIndex = mainActivityViewPager.getCurrentItem();
                        // Covers the current page and its neighbours. The i >= 0 test skips -1 on
                        // the first page. An index past the last page finds no fragment by tag and
                        // is skipped by the null check.
                        for (int i = currentIndex - 1; i <= currentIndex + 1; i++) {
                            // Each page has its own try, so one failing fragment does not stop the
                            // others.
                            try {
                                if (i >= 0) {
                                    FeedsFragment fragment = (FeedsFragment) getSupportFragmentManager().findFragmentByTag("fe" + i);
                                    if (fragment != null && fragment.getViewLifecycleOwner().getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                                        fragment.updateImgUsgLevel(imageUsageLevel);
                                    }
                                }
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                        }
                    }

                }

                // Flags are cleared only after every fragment has received them.
                if (spinnerIndex == 0 || spinnerIndex == 2 || spinnerIndex == 3)
                    refreshCurrentFragmentWhenReturnedFromAnotherActivity();
                newsLangChanged = false;
                imageUsageLevelChanged = false;

            } else {
                refreshCurrentFragmentWhenReturnedFromAnotherActivity();
            }
        }catch (Exception e){
            Timber.d("afterResumeRestartFragmentRoutine: %s", e.toString());
        }
    }

    /**
     * Reads a flag string of at least four characters. Any character other than '0' means shown.
     * Index 4 is ignored, and index 5 is read only when the length is exactly 6. Otherwise match
     * preview is off.
     */
    public void setChecked(String s) {
        isChoiceFixtureShowing = s.charAt(0) != '0';
        checkFeedChoices(choiceFixtures, choiceFixturesButton, isChoiceFixtureShowing);


        isChoiceNewsShowing = s.charAt(1) != '0';
        checkFeedChoices(choiceNews, choiceNewsButton, isChoiceNewsShowing);

        isChoiceStatShowing = s.charAt(2) != '0';
        checkFeedChoices(choiceStat, choiceStatButton, isChoiceStatShowing);

        isChoiceVideoShowing = s.charAt(3) != '0';
        checkFeedChoices(choiceVideo, choiceVideoButton, isChoiceVideoShowing);

        if (s.length() == 6)
            isChoiceMatchPreviewShowing = s.charAt(5) != '0';
        else
            isChoiceMatchPreviewShowing = false;
        checkFeedChoices(choiceMatchPreview, choiceMatchPreviewButton, isChoiceMatchPreviewShowing);
    }

    public void checkFeedChoices(TextView textView, ImageView button, boolean isChecked){
        if (isChecked) {
            textView.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
            button.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context,R.drawable.filter_check));
        } else {
            textView.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
            button.setImageDrawable(null);
        }
    }

    /**
     * Builds the string setChecked reads: "2" or "0" per choice, a fixed "0" fifth, and a sixth
     * character only while the match preview row is visible. For example, fixtures and video on
     * with preview visible and on gives "200201". Without the sixth character, setChecked turns
     * preview off.
     */
    public String getChecked() {
        String result = "";
        if (isChoiceFixtureShowing) result = result + "2";
        else result = result + "0";
        if (isChoiceNewsShowing) result = result + "2";
        else result = result + "0";
        if (isChoiceStatShowing) result = result + "2";
        else result = result + "0";
        if (isChoiceVideoShowing) result = result + "2";
        else result = result + "0";
        result = result + "0";
        if (choiceMatchPreview != null && choice_matchpreview_layout.getVisibility() == View.VISIBLE) {
            if (isChoiceMatchPreviewShowing) result = result + "1";
            else result = result + "0";
        }
        return result;
    }

    public void getLanguageRoutine() {

        language = pref.getString("Language", "en");
        String oldAppLang = appLang;
        // The stored value may list several languages separated by commas; the first, trimmed, is
        // the app language. For example, "ko, en" gives "ko".
        appLang = language.split(",")[0].trim();

        // A failure here is only reported, so the rest of the language setup still runs.
        try {
            ((AndroidApplication) getApplication()).updateLangBasedScore(appLang);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // The app language is reapplied only on the first call or when it actually changed.
        if (oldAppLang == null || !oldAppLang.equals(appLang))
            LocaleUtils.updateAppLanguage(context, appLang);
        Timber.d("countryCodeMain: %s", country);
        // Built from the whole stored string, not appLang. For example, "en" with country "US"
        // gives "en-US".
        locale = language + "-" + country;
    }

    public void getImageUsageLevelRoutine(){
        imageUsageLevel = pref.getInt("dataLevel", 0);
    }

    public void updateLeftAndRightNavsAccordingToImageUsageLevel(){
        mainLeftNavRecyclerViewAdapter.updateImageUsageLevel(imageUsageLevel);
        rightNavRecyclerViewAdapter.updateImageUsageLevel(imageUsageLevel);
    }

    @SuppressWarnings("Duplicates")
    private void sendMoveEventToCurrentPage(int firstIndex) {
        try {
            switch (spinnerIndex) {
                case 0:
                    FeedFollowing feedFollowing = allFeedViewModel.getFeedViewModelByFragIndex(firstIndex).getFeedFollowing();
                    int infoType = feedFollowing.getInfoTypeForFeLogs();
                    int infoId = feedFollowing.getInfoIdForFeLogs();
                    createAndSendPageMoveEventLandingInFeed(UtilFuncs.createPageMoveEventNameForLogging("FE", infoType), infoId, firstIndex);

                    break;
                case 1:
                    // Score pages are logged as pager position plus one.
                    sendPageMoveEvent(UtilFuncs.createPageMoveEventNameForLogging("SC", mainActivityViewPager.getCurrentItem() + 1), getParamMapWithAdsInStringForPageMoveEvent());
                    getAdsViewed().clear();
                    scoresFragments[firstIndex].countVisibleAdsAtTheMoment();
                    break;
                case 2: {
                    int currentIndex = mainActivityViewPager.getCurrentItem();
                    int i = 1;
                    // News pages map 0→1, 1→3, 2→4 and 3→5. Any other position keeps 1.
                    switch (currentIndex) {
                        case 0:
                            i = 1;
                            break;
                        case 1:
                            i = 3;
                            break;
                        case 2:
                            i = 4;
                            break;
                        case 3:
                            i = 5;
                            break;
                    }
                    sendPageMoveEvent(UtilFuncs.createPageMoveEventNameForLogging("NE", i), getParamMapWithAdsInStringForPageMoveEvent());
                    getAdsViewed().clear();
                    newsFragments[firstIndex].countVisibleAdsAtTheMoment();
                    break;
                }

                case 3: {
                    int currentIndex = mainActivityViewPager.getCurrentItem();
                    int i = 1;
                    // Same position mapping as for news.
                    switch (currentIndex) {
                        case 0:
                            i = 1;
                            break;
                        case 1:
                            i = 3;
                            break;
                        case 2:
                            i = 4;
                            break;
                        case 3:
                            i = 5;
                            break;
                    }
                    sendPageMoveEvent(UtilFuncs.createPageMoveEventNameForLogging("VI", i), getParamMapWithAdsInStringForPageMoveEvent());
                    getAdsViewed().clear();
                    videosFragments[firstIndex].countVisibleAdsAtTheMoment();
                    break;
                }
                case 4: {
                    sendPageMoveEvent(UtilFuncs.createPageMoveEventNameForLogging("FZ", 0), getParamMapWithAdsInStringForPageMoveEvent());
                    getAdsViewed().clear();
                    teamBoardFragments[firstIndex].countVisibleAdsAtTheMoment();
                    break;
                }
            }
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    /**
     * Recounts visible ads on the current page of the selected section. Missing arrays or entries
     * are skipped. An index outside the list or array throws and is only logged.
     */
    public void refreshCurrentFragmentWhenReturnedFromAnotherActivity() {
        try {
            int currentIndex = mainActivityViewPager.getCurrentItem();
            switch (spinnerIndex) {
                case 0:
                    if (myFeedFragments != null && myFeedFragments.get(currentIndex) != null)
                        myFeedFragments.get(currentIndex).countVisibleAdsAtTheMoment();
                    break;
                case 1:
                    if (scoresFragments != null && scoresFragments[currentIndex] != null)
                        scoresFragments[currentIndex].countVisibleAdsAtTheMoment();
                    break;
                case 2:
                    if (newsFragments != null && newsFragments[currentIndex] != null)
                        newsFragments[currentIndex].countVisibleAdsAtTheMoment();
                    break;
                case 3:
                    if (videosFragments != null && videosFragments[currentIndex] != null)
                        videosFragments[currentIndex].countVisibleAdsAtTheMoment();
                    break;
                case 4:
                    if (teamBoardFragments != null && teamBoardFragments[currentIndex] != null)
                        teamBoardFragments[currentIndex].countVisibleAdsAtTheMoment();
                    break;
            }
        }catch (Exception e){
            Timber.d("refreshWhenReturned%s", e.toString());
        }
    }

    /**
     * Returns -1 while the pager is not bound.
     */
    public int getCurrentFragmentIndex(){
        int returnValue = -1;
        if (mainActivityViewPager != null)
            returnValue = mainActivityViewPager.getCurrentItem();
        return returnValue;
    }

    public void setupUserNameLeftNav(){


        // Runs only on first setup or after an image level change; at other times the left-nav
        // labels and click handler are left as they were.
        if (imageUsageLevelChanged || firstTime) {
            userNameLeftNav.setTypeface(robotoBold);
            tVViewAllLeagueText.setTypeface(robotoBold);
            tVViewAllLeagueText.setText(getString(R.string.SS012));

            myCommentsText.setTypeface(robotoRegular);
            myCommentsText.setTextColor(GUIUtilFuncs.getTextColorMyPost(context, themeType));
            myCommentsText.setText(getString(R.string.WO370));

            myCommentsImg.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context,GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType,new int[]{R.drawable.fe05_myposts_arrow,R.drawable.wh_fe05_myposts_arrow})));
            myCommentsLayout.setOnClickListener(v -> {
                Bundle extras = new Bundle();
                // Opens the comments screen with empty extras and request code 969.
                startAnotherActivity(new StartAnotherActivityEvent(MyCommentsActivity.class, extras, 969));
            });
        }
    }


}
