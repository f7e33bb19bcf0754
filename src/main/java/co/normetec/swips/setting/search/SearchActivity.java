/*
 * Hosts three stacked search screens, keyed 3001, 3002 and 3003, inside one FrameLayout and draws
 * each one from the AllSearchViewState that SearchViewModel publishes through LiveData. The state
 * observer picks the top screen, wires its view through addViewToFrameLayout, and feeds the
 * matching SearchRvAdpt. At creation the activity also chooses one native ad source; a second
 * observer pushes each loaded ad into whichever news and video adapters exist. Typed text, pushed
 * screens, searches and back presses go back into the view model, while analytics events record
 * page moves, searches and ad impressions. The screen stack survives recreation through the saved
 * instance state.
 */
package co.normetec.swips.setting.search;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.youtube.YoutubeInfo;
import co.normetec.data.youtube.YoutubeRestApi;
import co.normetec.domain.entities.AdInfo;
import co.normetec.domain.entities.Recent;
import co.normetec.domain.entities.timeVariant.matchCommon.NativeAdPlaceHolder;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.AdState;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.DeveloperKey;
import co.normetec.swips.FbNativeAdListener;
import co.normetec.swips.MyMintegralAdListener;
import co.normetec.swips.R;
import co.normetec.swips.Status;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.main.BaseMainViewModel;
import co.normetec.swips.setting.search.action.GetRecentMatchesAction;
import co.normetec.swips.setting.search.info.FetchExtraData;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MtgNativeHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * Keeps one view and one adapter per search screen. Each stays null until the state observer first
 * shows that screen, so code outside the observer tests them for null or runs inside a try block.
 */
public class SearchActivity extends BaseActivity {

    /**
     * Bundle key under which onSaveInstanceState stores the screen stack and onCreate reads it
     * back.
     */
    public static final String SEARCH_STACK_ORDER = "searchStackOrder";
    LinearLayout wholeView;
    String appLang;
    FrameLayout frameLayout;
    /**
     * Last screen key passed to updateTitle.
     */
    int infoType;
    Typeface italic;

    SearchRvAdpt regSearchRvAdpt;
    SearchRvAdpt newsSearchRvAdpt;
    SearchRvAdpt vodSearchRvAdpt;
    View regSearchView;
    View newsSearchView;
    View vodSearchView;

    TextView searchTitle;
    PopupWindow videoWarningPopupWindow;
    int themeType;

    String userId;
    String userAgent;

    /**
     * Read from the "dataLevel" preference. A value of 0 selects the medium native ad size and the
     * regular Mintegral unit; any other value selects the small size and the lite unit.
     */
    int imageUsageLevel;
    boolean excludeImg;

    /**
     * The ad handles and listeners below are created by setupMintegralAds, loadFbNvAd and
     * loadFbNvMinImgAd, and released in onDestroy.
     */
    MtgNativeHandler nativeHandle;
    NativeAd fbNvAd;
    NativeBannerAd fbNvMinImgAd;
    FbNativeAdListener<NativeAd> fbNvAdListener;
    FbNativeAdListener<NativeBannerAd> fbNvMinImgAdListener;
    //normetec
    AdInfo adInfo;

    /**
     * Used by updateVideoInfo to fetch missing YouTube titles.
     */
    YoutubeRestApi youtubeRestApi;

    String language;
    String country;
    /**
     * Built as language plus "-" plus country, so an unset country with the default language gives
     * "en-".
     */
    String locale;

    /**
     * Watcher built for the most recently wired search view. removeViewFromFrameLayout detaches
     * this same instance.
     */
    TextWatcher searchEditTextWatcher;
    /**
     * Ids of the next and last recent match for the row in currentEvent. startDetailedActivity
     * resets them to -1 for a new row, and the observer fills them from the recent-match list.
     * Only ids of 0 or more are opened.
     */
    int nextMatchId, nextLeagueId, nextLeagueCat, lastMatchId, lastLeagueId, lastLeagueCat;
    /**
     * Team or player row whose recent matches were last requested. Its category code is matched
     * against the popup index in the state observer.
     */
    StartDetailedActivityEvent currentEvent;
    boolean isFBLoggedIn;

    SearchViewModel searchViewModel;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;
    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;
    @Inject
    SharedPreferences pref;

    /**
     * Scroll listeners that count ad impressions in the news and video lists. Each is created once
     * in addViewToFrameLayout and linked to this activity only between onStart and onStop.
     */
    AdCountListener newsAdCountListener, vodAdCountListener;

    Observer<AllSearchViewState> searchViewStateObserver = new Observer<AllSearchViewState>() {
        @Override
        public void onChanged(AllSearchViewState state) {
            if(state!=null) {
                int currentTopView = state.getCurrentTopView();
                // Only the three known screen keys are drawn. Any other top value leaves the
                // screen untouched.
                if (currentTopView == 3001 || currentTopView == 3002 || currentTopView == 3003) {
                    updateTitle(currentTopView);
                    SearchViewState substate;
                    View layout = null;
                    switch (currentTopView) {
                        case 3001:
                            substate = state.getRegSearchState();
                            // addViewToFrameLayout returns the stored view when one exists, so the
                            // field keeps a single view per screen. Full wiring runs only when
                            // that view becomes the frame's child.
                            regSearchView = addViewToFrameLayout(regSearchView, currentTopView, substate.getButton1InfoType(), substate.getButton2InfoType(), substate.status);
                            layout = regSearchView;
                            // While recent matches are being looked up, the list is not
                            // resubmitted, so rows stay bound as they are for the row lookup by
                            // popupViewIndex further down.
                            if (!substate.isRecentListAction()) {
                                regSearchRvAdpt.submitList(substate.getRegSearchList());
                            }
                            break;
                        case 3002:
                            substate = state.getNewsSearchState();
                            newsSearchView = addViewToFrameLayout(newsSearchView, currentTopView, substate.getButton1InfoType(), substate.getButton2InfoType(), substate.status);
                            layout = newsSearchView;
                            newsSearchRvAdpt.submitList(substate.getRegSearchList());
                            break;
                        case 3003:
                            substate = state.getVodSearchState();
                            vodSearchView = addViewToFrameLayout(vodSearchView, currentTopView, substate.getButton1InfoType(), substate.getButton2InfoType(), substate.status);
                            layout = vodSearchView;
                            // Only items from the current adapter count onward are enriched before
                            // submission. With 20 items shown and a new list of 40, only positions
                            // 20 to 39 are examined.
                            updateVideoInfo(vodSearchRvAdpt.getItemCount(), substate.getRegSearchList());
                            break;
                        default:
                            return;
                    }
                    Status status = substate.status;
                    // FIRST_TIME shows the button layout and hides the list; every other status
                    // shows the list. The loading layout appears only for LOADING.
                    layout.findViewById(R.id.search_rv).setVisibility(GUIUtilFuncs.getVisibility(!(status == Status.FIRST_TIME)));
                    layout.findViewById(R.id.button_layout).setVisibility(GUIUtilFuncs.getVisibility(status == Status.FIRST_TIME));
                    layout.findViewById(R.id.loading_layout).setVisibility(GUIUtilFuncs.getVisibility(status == Status.LOADING));
                    if (currentTopView == 3001) {
                        // The not-found notice needs an empty list and a query of at least three
                        // bytes in the default charset. "ab" (2 bytes) never shows it, while a
                        // single three-byte UTF-8 character does.
                        boolean notFound = substate.getRegSearchList().isEmpty() && substate.getSearchStr().getBytes().length >= 3;
                        layout.findViewById(R.id.notFound_layout).setVisibility(GUIUtilFuncs.getVisibility(notFound));

                        List<Recent> recentList = state.getRegSearchState().getRecentList();
                        int popupViewIndex = state.getRegSearchState().getPopupViewIndex();
                        // The response applies only when the popup index equals the numeric
                        // category code of the row that made the request.
                        if (substate.isRecentListAction() && popupViewIndex == Integer.parseInt(currentEvent.getCategory_cd())) {
                            for (int i = 0; i < recentList.size(); i++) {
                                Recent recent = recentList.get(i);
                                // Entries tagged "next" fill the next fields and all others fill
                                // the last fields. Fields with no matching entry keep the -1 set
                                // by startDetailedActivity.
                                if (recent.getRecent().equals("next")) {
                                    nextMatchId = recent.getMatch();
                                    nextLeagueId = recent.getLeague();
                                    nextLeagueCat = recent.getLeagueCategory();
                                } else {
                                    lastMatchId = recent.getMatch();
                                    lastLeagueId = recent.getLeague();
                                    lastLeagueCat = recent.getLeagueCategory();
                                }
                            }

                            RecyclerView recyclerView = regSearchView.findViewById(R.id.search_rv);
                            LinearLayoutManager lm = (LinearLayoutManager) (recyclerView.getLayoutManager());
                            // A next id of -1 greys out the next-match text (argument 1) in the
                            // popup row. The adapter position is turned into a child index by
                            // subtracting the first visible position: row 7 with row 5 first
                            // visible gives child 2.
                            if (nextMatchId == -1) {
                                ((SearchRecyclerViewHolder) recyclerView.getChildViewHolder(lm.getChildAt(popupViewIndex - lm.findFirstVisibleItemPosition())))
                                        .showGreyTextsOnUnavailableMatchInfo(1, themeType);
                            }
                            // Same as above for the last match, argument 0.
                            if (lastMatchId == -1) {
                                ((SearchRecyclerViewHolder) recyclerView.getChildViewHolder(lm.getChildAt(popupViewIndex - lm.findFirstVisibleItemPosition())))
                                        .showGreyTextsOnUnavailableMatchInfo(0, themeType);
                            }
                        }
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the preferences, typefaces and factory below are used.
        getApplicationComponent().inject(this);

        userAgent = pref.getString("userAgent", "");
        // The id is stored as an int and kept as a string; a missing key gives "0".
        userId = String.valueOf(pref.getInt("AnonymousKey", 0));

        language = pref.getString("Language", "en");
        appLang = DomainUtils.extractAppLangFromLocaleOrLanguages(language);
        country = pref.getString("Country", "");
        locale = language + "-" + country;

        // True only when the stored login type is 0.
        isFBLoggedIn = pref.getInt("logInType", 0) == 0;

        imageUsageLevel = pref.getInt("dataLevel", 0);
        excludeImg = pref.getBoolean("ExcludeImage", false);//false include image, true don't

        themeType = getThemeType();

        setContentView(R.layout.activity_search);
        wholeView = findViewById(R.id.wholeView);
        searchTitle = findViewById(R.id.name);
        frameLayout = findViewById(R.id.frameLayout);

        searchTitle.setTypeface(robotoRegular);

        searchViewModel = ViewModelProviders.of(this, viewModelFactory).get(SearchViewModel.class);
        // The view model gets the agent, user id and locale before the stack is set.
        searchViewModel.init(userAgent, userId, locale);

        ArrayList<Integer> stackList;
        int latestInfoType;
        Map<String, String> firstMap;
        // On a fresh start the stack holds one screen from the "infoType" extra (3001 when
        // absent), and ad parameters come from the intent. On restore the saved stack is used and
        // its last element is the top screen.
        if (savedInstanceState == null) {
            stackList = new ArrayList<>();
            latestInfoType = getIntent().getIntExtra("infoType", 3001);
            stackList.add(latestInfoType);
            firstMap = UtilFuncs.adOnlyMap(getIntent());
        }else{
            stackList = savedInstanceState.getIntegerArrayList(SEARCH_STACK_ORDER);
            latestInfoType = stackList.get(stackList.size()-1);
            firstMap = getParamMapWithAdsInStringForPageMoveEvent();
        }
        searchViewModel.initStack(stackList);
        // The observer is bound to this activity's lifecycle, so states are delivered only while
        // it is started and never after destroy.
        searchViewModel.getViewStateLiveData().observe(this, searchViewStateObserver);

        final FrameLayout moveBack = findViewById(R.id.moveBack);
        // The back arrow hides the keyboard first, then follows the same path as the system back
        // key.
        moveBack.setOnClickListener(view -> {
            hideKeyboard(this);
            onBackPressed();
        });

        youtubeRestApi = new YoutubeRestApi();
        italic = ResourcesCompat.getFont(this, R.font.robotoitalic);


        // The size checked is medium when imageUsageLevel is 0 and small otherwise. The first
        // matching source wins, in the order Mintegral, Facebook, the application's ad lists, then
        // AdMob.
        if (imageUsageLevel == 0 && getAdType(Constants.ADSIZE_NATIVE_M) == Constants.ADTYPE_MOBVISTA || imageUsageLevel != 0 && getAdType(Constants.ADSIZE_NATIVE_S) == Constants.ADTYPE_MOBVISTA) {
            adType = Constants.ADTYPE_MOBVISTA;
            setupMintegralAds();
        } else if (imageUsageLevel == 0 && getAdType(Constants.ADSIZE_NATIVE_M) == Constants.ADTYPE_FB || imageUsageLevel != 0 && getAdType(Constants.ADSIZE_NATIVE_S) == Constants.ADTYPE_FB) {
            adType = Constants.ADTYPE_FB;
            // Facebook mode also starts a Mintegral load. Results from both arrive in the same
            // ad-state LiveData, and the Campaign branch of the ad observer reads isFbFailed.
            setupMintegralAds();
            if (imageUsageLevel == 0) {
                loadFbNvAd(getAdStateMutableLiveData());
            } else {
                loadFbNvMinImgAd(getAdStateMutableLiveData());
            }
        } else if (imageUsageLevel == 0 && getAdType(Constants.ADSIZE_NATIVE_M) == Constants.ADTYPE_NORMETEC || imageUsageLevel != 0 && getAdType(Constants.ADSIZE_NATIVE_S) == Constants.ADTYPE_NORMETEC) {
            adType = Constants.ADTYPE_NORMETEC;
            AdInfo newAd;
            if (imageUsageLevel == 0) {
                // Takes the ad at the index chosen by the base class from the application's medium
                // or small native ad list.
                newAd = ((AndroidApplication) getApplication()).getNativeMAdsList().get(getIndexOfNormetecAdToShow(Constants.ADSIZE_NATIVE_M));
            } else {
                newAd = ((AndroidApplication) getApplication()).getNativeSAdsList().get(getIndexOfNormetecAdToShow(Constants.ADSIZE_NATIVE_S));
            }
            setCurrentAdId(newAd.getId());
            // Adapters that already exist get the ad now. Adapters built later receive adInfo in
            // addViewToFrameLayout.
            if (newsSearchRvAdpt != null) {
                newsSearchRvAdpt.setNewNormetecAd(newAd);
            }
            if (vodSearchRvAdpt != null) {
                vodSearchRvAdpt.setNewNormetecAd(newAd);
            }
            adInfo = newAd;
        } else if (imageUsageLevel == 0 && getAdType(Constants.ADSIZE_NATIVE_M) == Constants.ADTYPE_ADMOB) {
            // AdMob loads nothing here and only records ad id -2 for the medium size or -1 for the
            // small size.
            setCurrentAdId(-2);
            adType = Constants.ADTYPE_ADMOB;
        } else if (imageUsageLevel != 0 && getAdType(Constants.ADSIZE_NATIVE_S) == Constants.ADTYPE_ADMOB) {
            setCurrentAdId(-1);
            adType = Constants.ADTYPE_ADMOB;
        }
        // Ignores FIRST_TIME and LOADING. For each loaded ad type it hands the ad to the existing
        // adapters, records fbAdType and the current ad id, and counts visible ads once the status
        // is COMPLETE.
        getAdStateMutableLiveData().observe(this, adState -> {
            try {
                if ((adState.getStatus() != Status.FIRST_TIME && adState.getStatus() != Status.LOADING)) {
                    if (adState.getData() instanceof com.facebook.ads.NativeBannerAd) {
                        NativeBannerAd fbNvMinImgAd = (NativeBannerAd) adState.getData();
                        if (newsSearchRvAdpt != null){
                            newsSearchRvAdpt.setFbAd(null, fbNvMinImgAd);
                        }
                        if (vodSearchRvAdpt != null){
                            vodSearchRvAdpt.setFbAd(null, fbNvMinImgAd);
                        }
                        fbAdType = BaseMainViewModel.FBAD_FB;
                        setCurrentAdId(-21);
                        if (adState.getStatus() == Status.COMPLETE) {
                            countVisibleAdsAtTheMoment();
                        }
                    } else if (adState.getData() instanceof com.facebook.ads.NativeAd) {
                        NativeAd fbNvAd = (NativeAd) adState.getData();
                        if (newsSearchRvAdpt != null){
                            newsSearchRvAdpt.setFbAd(fbNvAd, null);
                        }
                        if (vodSearchRvAdpt != null){
                            vodSearchRvAdpt.setFbAd(fbNvAd, null);
                        }
                        fbAdType = BaseMainViewModel.FBAD_FB;
                        setCurrentAdId(-22);
                        if (adState.getStatus() == Status.COMPLETE) {
                            countVisibleAdsAtTheMoment();
                        }
                    } else if (adState.getData() instanceof Campaign) {
                        Campaign bannerAd = (Campaign) adState.getData();
                        if (newsSearchRvAdpt != null){
                            newsSearchRvAdpt.setCampaignAndHandler(bannerAd, nativeHandle, adState.isFbFailed());
                        }
                        if (vodSearchRvAdpt != null){
                            vodSearchRvAdpt.setCampaignAndHandler(bannerAd, nativeHandle, adState.isFbFailed());
                        }
                        // A campaign is always handed to the adapters. The ad type and id change
                        // only when Mintegral is the configured source or the state reports that
                        // Facebook failed.
                        if (adType == Constants.ADTYPE_MOBVISTA || adState.isFbFailed()) {
                            fbAdType = BaseMainViewModel.FBAD_MINTEGRAL;
                            if (imageUsageLevel == 0) {
                                setCurrentAdId(-5);
                            } else {
                                setCurrentAdId(-4);
                            }
                        }
                        if (adState.getStatus() == Status.COMPLETE) {
                            countVisibleAdsAtTheMoment();
                        }
                    }
                }
            }catch(Exception e){
                Timber.e(e);
                Crashlytics.logException(e);
            }
        });

        // Sent only on a fresh creation, so a restored activity does not repeat the page event.
        if(savedInstanceState==null) {
            sendPageMoveEvent(latestInfoType, firstMap);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Links the activity back to the listeners. onStop sets them to null, so between stop and
        // start the listeners hold no reference to it.
        if (newsAdCountListener != null) {
            newsAdCountListener.setBaseActivity(this);
        }
        if (vodAdCountListener != null) {
            vodAdCountListener.setBaseActivity(this);
        }
    }

    @Override
    protected void onPause() {
        // Keyboard hiding and focus clearing run before the superclass pause; failures are logged.
        try {
            hideKeyboard(this);
            if (getCurrentFocus() != null) {
                getCurrentFocus().clearFocus();
            }
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (newsAdCountListener != null) {
            newsAdCountListener.setBaseActivity(null);
        }
        if (vodAdCountListener != null) {
            vodAdCountListener.setBaseActivity(null);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        try {
            // Releases the Mintegral handle and destroys the Facebook listeners and ads that were
            // created. Only nativeHandle is set to null afterwards.
            if (nativeHandle != null) {
                nativeHandle.release();
                nativeHandle = null;
            }
            if (fbNvAdListener != null) {
                fbNvAdListener.destroy();
            }
            if (fbNvMinImgAdListener != null) {
                fbNvMinImgAdListener.destroy();
            }
            if (fbNvAd != null) {
                fbNvAd.destroy();
            }
            if (fbNvMinImgAd != null) {
                fbNvMinImgAd.destroy();
            }
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // An open video popup absorbs the back press; only otherwise is the search text cleared
        // and the screen popped.
        if (videoWarningPopupWindow != null && videoWarningPopupWindow.isShowing()) {
            videoWarningPopupWindow.dismiss();
        } else {
            try {
                // Reading the state throws when none has been published yet. The failure is logged
                // and the pop below still runs.
                int curViewType = searchViewModel.getViewStateLiveData().getValue().getCurrentTopView();
                switch (curViewType) {
                    case 3001:
                        // Leaving the regular screen logs its current text as a SEA01 search. The
                        // -1 arguments are ignored for that category.
                        sendSearchEvent(3001, ((EditText) regSearchView.findViewById(R.id.search_et)).getText().toString(), -1, -1);
                        ((EditText) regSearchView.findViewById(R.id.search_et)).setText("");
                        break;
                    case 3002:
                        ((EditText) newsSearchView.findViewById(R.id.search_et)).setText("");
                        break;
                    case 3003:
                        ((EditText) vodSearchView.findViewById(R.id.search_et)).setText("");
                        break;
                }
            } catch (Exception e) {
                Timber.e(e);
                Crashlytics.logException(e);
            }
            // The view model pops the top screen with this activity passed in.
            searchViewModel.pressBackAction(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            // Saves the stack of screen keys. If no state exists, an empty list is saved instead.
            ArrayList<Integer> stackList = searchViewModel.getViewStateLiveData().getValue().getStack();
            outState.putIntegerArrayList(SEARCH_STACK_ORDER, stackList);
        }catch(Exception e){
            outState.putIntegerArrayList(SEARCH_STACK_ORDER,new ArrayList<>());
        }
    }

    /**
     * Builds a handler for the regular or lite unit, depending on imageUsageLevel. Results go
     * through MyMintegralAdListener into the shared ad-state LiveData, tagged with the current
     * adType, so adType must be set before the call, as onCreate does.
     */
    public void setupMintegralAds() {
        String tempAdUnitId;
        Map<String, Object> properties;
        if (imageUsageLevel == 0) {
            tempAdUnitId = "YOUR_MINTEGRAL_UNIT_ID_REGULAR";
        } else {
            tempAdUnitId = "YOUR_MINTEGRAL_UNIT_ID_LITE";
        }
        properties = MtgNativeHandler.getNativeProperties(tempAdUnitId);
        // Requests a single campaign per load.
        properties.put("ad_num", 1);
        nativeHandle = new MtgNativeHandler(properties, SearchActivity.this);
        try {
            nativeHandle.setAdListener(new MyMintegralAdListener(getAdStateMutableLiveData(), adType));
            nativeHandle.setTrackingListener(getDefaultNativeTrackingListener());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        nativeHandle.load();
    }

    /**
     * Destroys any previous small-ad listener first. A new NativeBannerAd is created only when
     * LiveData is given, and its result is posted there by FbNativeAdListener.
     */
    public void loadFbNvMinImgAd(MutableLiveData<AdState> adStateMutableLiveData) {
        try {
            if (fbNvMinImgAdListener != null) {
                fbNvMinImgAdListener.destroy();
            }
            if (adStateMutableLiveData != null) {
                fbNvMinImgAd = new NativeBannerAd(SearchActivity.this, getString(R.string.fbAdNvSmall));
                fbNvMinImgAdListener = new FbNativeAdListener<>("NvMinImg", adStateMutableLiveData, fbNvMinImgAd);
                fbNvMinImgAd.setAdListener(fbNvMinImgAdListener);
                fbNvMinImgAd.loadAd();
            }
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    /**
     * Same flow as loadFbNvMinImgAd but for the full NativeAd, with its own listener and ad unit
     * string.
     */
    public void loadFbNvAd(MutableLiveData<AdState> adStateMutableLiveData) {
        try {
            if (fbNvAdListener != null) {
                fbNvAdListener.destroy();
            }
            if (adStateMutableLiveData != null) {
                fbNvAd = new NativeAd(SearchActivity.this, getString(R.string.fbAdNvFull));
                fbNvAdListener = new FbNativeAdListener<>("Nv", adStateMutableLiveData, fbNvAd);
                fbNvAd.setAdListener(fbNvAdListener);
                fbNvAd.loadAd();
            }
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    /**
     * Unlike getCurrentView it does no null checks, so a state must already have been published.
     */
    public int getCurViewType(){
        return searchViewModel.getViewStateLiveData().getValue().getCurrentTopView();
    }

    /**
     * Keys other than the three known screens leave the title unchanged.
     */
    public void updateTitle(int infoType) {
        this.infoType = infoType;

        switch (infoType) {
            case 3001:
                searchTitle.setText(getString(R.string.WO054));
                break;
            case 3002:
                searchTitle.setText(getString(R.string.WO435));
                break;
            case 3003:
                searchTitle.setText(getString(R.string.WO436));
                break;
        }
    }

    /**
     * Static so any activity can be passed.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        if (imm != null) {
            View view = activity.getCurrentFocus();
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = new View(activity);
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            view.clearFocus();
        }
    }

    /**
     * Shows the keyboard only while resumed and only when the field actually takes focus.
     * addViewToFrameLayout calls it through post, so it runs after the current message, once the
     * view sits in the frame.
     */
    public void showKeyboard(EditText editText){
        try {
            if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED && editText.requestFocus()) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    /**
     * Inflates each screen's view once. Wiring runs only when that view is not already the frame's
     * child: the old child is swapped out and stripped of listeners, then buttons, search field, a
     * fresh adapter, scroll listeners and the current ad are set up, and a page event is sent. The
     * view is always returned for the caller to store.
     */
    public View addViewToFrameLayout(View prevView, int viewType, int button1InfoType, int button2InfoType, Status status) {
        View searchView;
        if (prevView == null) {
            searchView = getLayoutInflater().inflate(R.layout.frag_search, frameLayout, false);
            prevView = searchView;
        } else {
            searchView = prevView;
        }
        View curChildAt = frameLayout.getChildAt(0);
        // When the view is already shown, nothing is rewired and the same view is returned.
        if (curChildAt == null || curChildAt != searchView) {//only if actual frame layout change happens
            if (curChildAt != null){
                removeViewFromFrameLayout(curChildAt);
            }
            frameLayout.addView(prevView);
            //button
            TextView textView = searchView.findViewById(R.id.button_tv);
            switch(viewType){
                case 3001:
                    textView.setText(getString(R.string.SS098));
                    break;
                case 3002:
                    textView.setText(getString(R.string.SS099));
                    break;
                case 3003:
                    textView.setText(getString(R.string.SS100));
                    break;
            }
            textView.setTypeface(robotoBold);

            // Applied as left padding equal to one eighteenth of the screen width: 1080 px gives
            // 60 px.
            float buttonTextTopBottomPadding = (float)(getResources().getDisplayMetrics().widthPixels)/18.0f;
            textView = searchView.findViewById(R.id.button1_tv);
            textView.setText(getButtonName(button1InfoType));
            textView.setTypeface(robotoRegular);
            textView.setOnClickListener((v)-> {
                // The pushed screen is read from the latest state at click time, not from the
                // button1InfoType argument captured here.
                int pushableInfoType = searchViewModel.getViewStateLiveData().getValue().getTopViewState().getButton1InfoType();
                searchViewModel.pushViewAction(pushableInfoType);
            });
            textView.setPadding((int)buttonTextTopBottomPadding,0,0,0);
            textView = searchView.findViewById(R.id.button2_tv);
            textView.setText(getButtonName(button2InfoType));
            textView.setTypeface(robotoRegular);
            textView.setOnClickListener((v)-> {
                int pushableInfoType = searchViewModel.getViewStateLiveData().getValue().getTopViewState().getButton2InfoType();
                searchViewModel.pushViewAction(pushableInfoType);
            });
            textView.setPadding((int)buttonTextTopBottomPadding,0,0,0);

            final EditText searchET = searchView.findViewById(R.id.search_et);
            switch (viewType){
                case 3001:
                    searchET.setHint(R.string.WO054);
                    break;
                case 3002:
                    searchET.setHint(R.string.WO437);
                    break;
                case 3003:
                    searchET.setHint(R.string.WO438);
                    break;
            }
            searchET.setTypeface(robotoRegular);
            final View searchDelStr_v = searchView.findViewById(R.id.searchDelStr_v);
            final View searchAction_v = searchView.findViewById(R.id.searchAction_v);
            // The submit button and its spacers appear only on the news and video screens. The
            // regular screen relies on the watcher sending every change to the view model.
            searchAction_v.setVisibility(GUIUtilFuncs.getVisibility(viewType!=3001));
            searchView.findViewById(R.id.searchActionL_sp).setVisibility(GUIUtilFuncs.getVisibility(viewType!=3001));
            searchView.findViewById(R.id.searchActionR_sp).setVisibility(GUIUtilFuncs.getVisibility(viewType!=3001));
            searchAction_v.setOnClickListener((v)->{performSearch(searchET.getText().toString());});

            searchEditTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every text change reaches the view model, including setText calls in code
                    // such as the refresh below and the clearing on back press.
                    searchViewModel.typeSearchAction(s.toString());

                    searchDelStr_v.setVisibility(GUIUtilFuncs.getVisibility(s.length() > 0));

                    if(searchAction_v.getVisibility()== View.VISIBLE) {
                        // The submit button is enabled only for three or more bytes of text, the
                        // same limit the keyboard action uses.
                        if (s.toString().getBytes().length >= 3) {
                            searchAction_v.setBackground(GUIUtilFuncs.getDrawableFromAttr(SearchActivity.this, getThemeType(), R.attr.drawable_se06_search_button));
                            searchAction_v.setClickable(true);
                        } else {
                            searchAction_v.setBackground(GUIUtilFuncs.getDrawableFromAttr(SearchActivity.this, getThemeType(), R.attr.drawable_se06_search_button_off));
                            searchAction_v.setClickable(false);
                        }
                    }
                }
            };
            searchET.addTextChangedListener(searchEditTextWatcher);
            searchET.setOnEditorActionListener((v, actionId, event) -> {
                boolean handled = false;
                // Shorter text returns false, leaving the search key to its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && v.getText().toString().getBytes().length >= 3) {
                    performSearch(v.getText().toString());
                    handled = true;
                }
                return handled;
            });

            // The keyboard opens only if the status captured at wiring time is FIRST_TIME.
            searchET.post(() -> {
                if(status==Status.FIRST_TIME){
                    showKeyboard(searchET);
                }
            });
            // Setting the same text runs the watcher once, so the delete icon, the submit button
            // and the view model match the text already present.
            searchET.setText(searchET.getText().toString());

            //searchDelStr_v
            searchDelStr_v.setOnClickListener((v) -> {
                searchET.setText("");
            });

            final RecyclerView searchRv = searchView.findViewById(R.id.search_rv);
            // Each wiring builds a new adapter with the current display settings and ad type,
            // replacing the one stored for that screen.
            final SearchRvAdpt searchRvAdpt = new SearchRvAdpt(UtilFuncs.getSearchItemCallback(), getApplicationContext(), this, imageUsageLevel, excludeImg, themeType, robotoBold, robotoRegular, italic, appLang, adType);
            searchRvAdpt.initFbAdType();
            switch(viewType){
                case 3001:
                    regSearchRvAdpt = searchRvAdpt;
                    break;
                case 3002:
                    newsSearchRvAdpt = searchRvAdpt;
                    // The news listener is created once and reused, and is relinked if onStop
                    // detached it.
                    if (newsAdCountListener == null) {
                        newsAdCountListener = new AdCountListener();
                    }
                    if (newsAdCountListener.getBaseActivity() == null) {
                        newsAdCountListener.setBaseActivity(this);
                    }
                    searchRv.addOnScrollListener(newsAdCountListener);
                    break;
                case 3003:
                    vodSearchRvAdpt = searchRvAdpt;
                    // Same reuse rule as above, for the video listener.
                    if (vodAdCountListener == null) {
                        vodAdCountListener = new AdCountListener();
                    }
                    if (vodAdCountListener.getBaseActivity() == null) {
                        vodAdCountListener.setBaseActivity(this);
                    }
                    searchRv.addOnScrollListener(vodAdCountListener);
                    break;
            }
            // AdMob adapters get nothing here. Mintegral or Facebook adapters get any ad already
            // in LiveData. When no ad state exists yet, the else branch passes adInfo, which only
            // the list-based branch of onCreate assigns.
            if (adType != Constants.ADTYPE_ADMOB) {
                if ((adType == Constants.ADTYPE_MOBVISTA || adType == Constants.ADTYPE_FB) && getAdStateMutableLiveData().getValue() != null) {
                    Object adViewToLoad = getAdStateMutableLiveData().getValue().getData();
                    if (adViewToLoad instanceof Campaign) {
                        // Passes whether the mode is Facebook as the third argument, where the ad
                        // observer passes isFbFailed.
                        searchRvAdpt.setCampaignAndHandler((Campaign) adViewToLoad, nativeHandle, adType == Constants.ADTYPE_FB);
                    } else if (adViewToLoad instanceof NativeBannerAd) {
                        searchRvAdpt.setFbAd(null, (NativeBannerAd) adViewToLoad);
                    } else if (adViewToLoad instanceof NativeAd) {
                        searchRvAdpt.setFbAd((NativeAd) adViewToLoad, null);
                    }
                } else {
                    searchRvAdpt.setNewNormetecAd(adInfo);
                }
            }
            searchRv.setAdapter(searchRvAdpt);

            TextView notFoundTv = searchView.findViewById(R.id.notFound_tv);
            notFoundTv.setTypeface(robotoBold);

            // Every newly shown screen sends a page event with the current ad parameters.
            Map<String, String> param = getParamMapWithAdsInStringForPageMoveEvent(false);
            sendPageMoveEvent(viewType, param);
        }
        return searchView;
    }

    public void performSearch(String searchStr) {
        // The keyboard is hidden before the screen check, so even the ignored regular screen loses
        // it.
        hideKeyboard(this);
        int curViewType = getCurViewType();
        switch(curViewType){//only news and video searches run here; a new search string resets the visible-ad counters
            case 3001:
                return;
            case 3002:
                if (newsAdCountListener != null) {
                    newsAdCountListener.setBottomVisibleElementIndex(0);
                    newsAdCountListener.setTopVisibleElementIndex(0);
                }
                break;
            case 3003:
                if (vodAdCountListener != null) {
                    vodAdCountListener.setBottomVisibleElementIndex(0);
                    vodAdCountListener.setTopVisibleElementIndex(0);
                }
                // Cancels pending YouTube title requests from updateVideoInfo, whose indices point
                // into the old list.
                getDisposableManager().dispose();
                break;
            default:
                return;
        }
        // A new search starts at page 1 with no last id, and is logged with count 1 and no error.
        searchViewModel.newsVideoSearchAction(searchStr, null, 1);
        sendSearchEvent(curViewType, searchStr, 1, 0);
    }

    /**
     * The removed view keeps its content. addViewToFrameLayout can add it back and rewire it.
     */
    public void removeViewFromFrameLayout(View view){
        frameLayout.removeView(view);

        view.findViewById(R.id.button1_tv).setOnClickListener(null);
        view.findViewById(R.id.button2_tv).setOnClickListener(null);

        view.findViewById(R.id.searchDelStr_v).setOnClickListener(null);
        view.findViewById(R.id.searchAction_v).setOnClickListener(null);
        // Editor-field cleanup is guarded separately, so a failure there does not undo the
        // listener removals above.
        try{
            ((EditText)view.findViewById(R.id.search_et)).removeTextChangedListener(searchEditTextWatcher);
            ((EditText)view.findViewById(R.id.search_et)).setOnEditorActionListener(null);
        }catch(Exception e){
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    /**
     * Unknown keys give an empty string, so the button shows no text.
     */
    public String getButtonName(int buttonInfoType){
        String title = "";
        switch (buttonInfoType) {
            case 3001:
                title = getString(R.string.WO439);
                break;
            case 3002:
                title = getString(R.string.WO435);
                break;
            case 3003:
                title = getString(R.string.WO436);
                break;
        }
        return title;
    }

    /**
     * Loads the next page on the news or video screen. The regular screen returns without any
     * request. The search event marks an ERROR status with 1, and a failure while logging shows
     * the loading layout but still sends the request.
     */
    public void fetchMoreData(FetchExtraData extraData) {
        try {
            int curViewType = getCurViewType();
            Status curStatus = null;
            int boolValue;
            switch(curViewType){
                case 3001:
                    return;
                case 3002:
                    curStatus = searchViewModel.getViewStateLiveData().getValue().getNewsSearchState().status;
                    break;
                case 3003:
                    curStatus = searchViewModel.getViewStateLiveData().getValue().getVodSearchState().status;
                    break;
                default:
                    return;
            }
            // ERROR gives 1 and any other status 0; sendSearchEvent drops val_cnt when the value
            // is 1.
            boolValue = (curStatus== Status.ERROR) ? 1 : 0;
            int numConsecutiveSearch = extraData.getNumConsecutiveSearch();
            sendSearchEvent(curViewType, extraData.getSearchStr(), numConsecutiveSearch, boolValue);

            hideKeyboard(SearchActivity.this);
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
            if(getCurrentView()!=null){
                getCurrentView().findViewById(R.id.loading_layout).setVisibility(View.VISIBLE);
            }
        }
        // Reached after logging or after a caught failure, but not after the returns in the
        // switch.
        searchViewModel.newsVideoSearchAction(extraData.getSearchStr(), extraData.getLastIdStr(), extraData.getNumConsecutiveSearch());
    }

    public View getCurrentView(){
        // Returns null when no state exists or the top key is not one of the three screens.
        if(searchViewModel!=null && searchViewModel.getViewStateLiveData()!=null && searchViewModel.getViewStateLiveData().getValue() !=null) {
            int infoType = searchViewModel.getViewStateLiveData().getValue().getCurrentTopView();
            switch (infoType) {
                case 3001:
                    return regSearchView;
                case 3002:
                    return newsSearchView;
                case 3003:
                    return vodSearchView;
            }
        }
        return null;
    }

    public void startDetailedActivity(StartDetailedActivityEvent event) {
        // Nothing happens without a network connection.
        if (!UtilFuncs.isConnectedToTheNetwork(this)){
            return;
        }
        // An empty code or either of the two listed codes opens DetailedActivity directly. Any
        // other code is parsed as a team or player id and starts a recent-match lookup instead.
        if (event.getCategory_cd().equals("") ||
                event.getCategory_cd().equals("26_bat") ||
                event.getCategory_cd().equals("26_pit")) {

            Intent intent = new Intent(this, DetailedActivity.class);
            intent.putExtra("infoType", event.getInfoType());
            // For info type 5, page 0 opens the stored last match and page 1 the stored next
            // match, each only when its id is 0 or more. Otherwise nothing opens.
            if (event.getInfoType() == 5) {
                if (event.getPageNum() == 0 && lastMatchId >= 0) {
                    intent.putExtra("infoId", lastMatchId);
                    intent.putExtra("leagueId", lastLeagueId);
                    intent.putExtra("leagueCategory", lastLeagueCat);
                    intent.putExtra("pageNum", 102);
                    intent.putExtra("category_cd", "");
                } else if (event.getPageNum() == 1 && nextMatchId >= 0) {
                    intent.putExtra("infoId", nextMatchId);
                    intent.putExtra("leagueId", nextLeagueId);
                    intent.putExtra("leagueCategory", nextLeagueCat);
                    intent.putExtra("pageNum", 100);
                    intent.putExtra("category_cd", "");
                } else {
                    return;
                }
            } else {
                intent.putExtra("infoId", event.getInfoId());
                intent.putExtra("pageNum", event.getPageNum());
                intent.putExtra("leagueCategory", event.getLeagueCategory());
                if (!event.getCategory_cd().equals("")) {
                    intent.putExtra("category_cd", event.getCategory_cd());
                }
            }
            intent.putExtra("sportType", event.getSportType());

            try {
                // Viewed ads are cleared only after their parameters were attached; if building
                // them fails, "[]" is sent.
                intent.putExtra("ad", adParamsInString());
                getAdsViewed().clear();
            } catch (Exception e) {
                intent.putExtra("ad", "[]");
            }

            try {
                // The regular screen's current text is logged as a search before leaving.
                sendSearchEvent(3001, ((EditText) regSearchView.findViewById(R.id.search_et)).getText().toString(), -1, -1);
            } catch (Exception e) {
                Timber.e(e);
                Crashlytics.logException(e);
            }
            startActivityForResult(intent, Constants.DETAILEDACTIVITY_REQUESTCODE);
        }else{
            try{
                // A non-numeric code throws, which is logged, and no lookup starts.
                int teamOrPlayerId = Integer.parseInt(event.getCategory_cd());
                // Match ids reset only when the row changes, so tapping the same row again keeps
                // the values already fetched while the new request runs.
                if((this.currentEvent==null) || (this.currentEvent.getInfoId()!=event.getInfoId())){
                    nextMatchId = -1;
                    nextLeagueId = -1;
                    nextLeagueCat = -1;
                    lastMatchId = -1;
                    lastLeagueId = -1;
                    lastLeagueCat = -1;
                }
                this.currentEvent = event;
                searchViewModel.actionReducer(new GetRecentMatchesAction(teamOrPlayerId, event.getInfoId()));
            }catch(Exception e){
                Crashlytics.logException(e);
                Timber.e(e);
            }
        }
    }

    public void startAnotherActivity(StartAnotherActivityEvent event) {
        final Intent intent = new Intent(SearchActivity.this, event.getClass1());
        final Bundle bundle = event.getBundle();

        // Request code 993, or 992 with a bundle infoType of 4 (4 when absent), shows a
        // full-screen warning before opening newsUrl in an external app. Every other event starts
        // its target class directly.
        if(event.getRequestCode() == 993 || (event.getRequestCode() == 992 && event.getBundle().getInt("infoType", 4) == 4)) {
            View popupView = createVideoWarningPopupView(SearchActivity.this, bundle.getString("newsUrl"));
            videoWarningPopupWindow = new PopupWindow(popupView);
            // -1 equals MATCH_PARENT, so the popup fills the window.
            videoWarningPopupWindow.setHeight(-1);
            videoWarningPopupWindow.setWidth(-1);
            videoWarningPopupWindow.setOutsideTouchable(false);
            videoWarningPopupWindow.setBackgroundDrawable(null);
            videoWarningPopupWindow.showAtLocation(wholeView, Gravity.CENTER, 0, 0);

            RelativeLayout wrapItButton = popupView.findViewById(R.id.popup_video_warning_button);
            wrapItButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View click) {
                    bundle.putString("prev", pref.getString("prev", ""));
                    bundle.putString("userId", userId);
                    bundle.putString("ad", adParamsInString());
                    videoWarningPopupWindow.dismiss();

                    Intent secondIntent = new Intent(Intent.ACTION_VIEW);
                    secondIntent.setData(Uri.parse(bundle.getString("newsUrl")));
                    try {
                        // The viewing intent starts only when some activity can handle it;
                        // otherwise the popup just closes. The video event is sent first, and
                        // viewed ads are cleared after the start.
                        if (getPackageManager().queryIntentActivities(secondIntent, 0).size() > 0) {
                            sendVideosEvent(String.valueOf(bundle.getInt("idOfRelatedEntity", 0)), bundle.getInt("infoTypeOfRelatedEntity", -5), String.valueOf(bundle.getInt("content_id", 0)), bundle.getString("create_tmp", ""), bundle.getString("source", ""), "0", bundle.getString("prev", ""), bundle.getString("userId", "0"), adParamsInString());
                            startActivityForResult(secondIntent, event.getRequestCode());
                            getAdsViewed().clear();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            RelativeLayout close = popupView.findViewById(R.id.restOfVideoWarningLayout);
            // Tapping outside the button closes the popup without opening anything. onBackPressed
            // does the same.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View click) {
                    videoWarningPopupWindow.dismiss();
                }
            });
        }else{
            bundle.putString("ad", adParamsInString());
            getAdsViewed().clear();
            intent.putExtras(bundle);
            startActivityForResult(intent, event.getRequestCode());
        }
    }

    /**
     * Classifies each new Video by its link. Type 1 links get the YouTube id, source and default
     * thumbnail. Videos without a title start an async metadata request on the io scheduler,
     * delivered on the main thread and carrying the list index. The whole list is submitted before
     * any reply arrives.
     */
    public void updateVideoInfo(int startIndex, List<Object> list) {
        for(int i=startIndex; i<list.size(); i++){
            if(list.get(i) instanceof Video) {
                Video video = (Video)list.get(i);
                String link = video.getLink();
                int video_type = UtilFuncs.getVideoType(link);
                video.setVideo_type(video_type);
                if (video_type == 1) {
                    String id = UtilFuncs.extractYoutubeId(link);
                    video.setVideo_id(id);
                    video.setVideo_source("youtube");
                    video.setImage_link(UtilFuncs.youtubeDefaultThumbnailUrl(id));//just to be updated later
                    if(video.getTitle()==null || video.getTitle().trim().equals("")) {
                        Disposable youtubeDis = youtubeRestApi.getMetadata("snippet", id, DeveloperKey.getDeveloperKey(SearchActivity.this.getApplicationContext()), i).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<YoutubeInfo>() {
                            @Override
                            public void accept(YoutubeInfo youtubeInfo) throws Exception {
                                updateYoutubeVideoInfo(youtubeInfo);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                Timber.e(throwable);
                                Crashlytics.logException(throwable);
                            }
                        });
                        getDisposableManager().add(youtubeDis);
                    }else{
                        // Videos that already have a title are marked as no longer retrieving,
                        // with no request made.
                        video.setCurrentlyRetrievingInfo(false);
                    }
                }
            }
        }
        vodSearchRvAdpt.submitList(list);
    }

    public void updateYoutubeVideoInfo(YoutubeInfo youtubeInfo) {
        try {
            // A reply is applied only when its index is in range and the video there still has the
            // same id, so replies for a replaced list are dropped. A non-Video item at that index
            // throws, and the exception is logged.
            if(vodSearchRvAdpt!=null && youtubeInfo.getVideoIndex()<vodSearchRvAdpt.getItemCount()){
                Video video = (Video)vodSearchRvAdpt.getItem(youtubeInfo.getVideoIndex());
                if (video != null && video.getVideo_id() != null &&video.getVideo_id().equals(youtubeInfo.getId())) {
                    video.setCurrentlyRetrievingInfo(false);
                    video.setTitle(youtubeInfo.getTitle());
                    vodSearchRvAdpt.updateNthVideo(video, youtubeInfo.getVideoIndex());
                }
            }
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    public void sendPageMoveEvent(int infoType, Map<String, String> map) {
        String id;
        // Maps the screen key to a page id; 3001 and any unknown key fall to the default.
        switch (infoType) {
            case 3002:
                id = "SE06-1";
                break;
            case 3003:
                id = "SE06-2";
                break;
            default:
                id = "SE06";
                break;
        }
        sendPageMoveEvent(id, map);
        // Viewed ads are cleared after each page event, so the next event counts only ads seen
        // since.
        if (getAdsViewed() != null) {
            getAdsViewed().clear();
        }
    }

    public void sendSearchEvent(int curViewType, String searchStr, int numConsecutiveSearch, int boolValue){
        String eventCategory;
        // Unknown screen keys send nothing.
        switch (curViewType){
            case 3001:
                eventCategory = "SEA01";
                break;
            case 3002:
                eventCategory = "SEA02";
                break;
            case 3003:
                eventCategory = "SEA03";
                break;
            default:
                return;
        }

        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("locale", getLocale());
        param.put("val_str", searchStr);
        // News and video searches add the error flag, and the count only when there is no error. A
        // failed news search sends locale, val_str and val_bol "1". A regular search sends only
        // locale and val_str.
        if (!eventCategory.equals("SEA01")) {//SEA02 or SEA03
            if(boolValue==0){//not error
                param.put("val_cnt", Integer.toString(numConsecutiveSearch));
            }
            param.put("val_bol", Integer.toString(boolValue));
        }
        sendRegularEvent(eventCategory, param);
    }

    public void sendSearchDropDownEvent(int dropDownType, int videoBlockIndex){
        String type;
        // Only types 0, 1 and 2 map to a code; any other value sends nothing.
        switch(dropDownType){
            case 0:
                type="le";
                break;
            case 1:
                type="te";
                break;
            case 2:
                type="pl";
                break;
            default:
                return;
        }

        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("locale", getLocale());
        param.put("type", type);
        param.put("val_int", String.valueOf(videoBlockIndex));
        sendRegularEvent("SEA04", param);
    }

    /**
     * Each visible NativeAdPlaceHolder in the top list adds one view for the current ad id. With
     * positions 3 to 8 visible and placeholders at 4 and 8, updateAdsViewed runs twice. With no
     * state the key is -1 and nothing is counted.
     */
    public void countVisibleAdsAtTheMoment() {
        int curViewType = searchViewModel != null && searchViewModel.getViewStateLiveData() != null && searchViewModel.getViewStateLiveData().getValue() != null ? searchViewModel.getViewStateLiveData().getValue().getCurrentTopView() : -1;
        switch (curViewType) {//only the news and video search lists are counted
            case 3001:
                return;
            case 3002: {
                if (newsSearchView == null || newsSearchView.findViewById(R.id.search_rv) == null || newsSearchRvAdpt == null) {
                    return;
                }
                RecyclerView newsHolder = newsSearchView.findViewById(R.id.search_rv);
                LinearLayoutManager layoutManager = (LinearLayoutManager) newsHolder.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition(), lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // A negative position means no row is laid out, so nothing is counted.
                if (firstVisibleItem < 0 || lastVisibleItem < 0) {
                    return;
                }
                for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                    try {
                        // Each position is checked in its own try, so a failing item is logged and
                        // the loop goes on.
                        if (newsSearchRvAdpt.getItem(i) != null && newsSearchRvAdpt.getItemCount() > i && (newsSearchRvAdpt.getItem(i) instanceof NativeAdPlaceHolder)) {
                            updateAdsViewed(getCurrentAdId(), 1);
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                        Crashlytics.logException(e);
                    }
                }
                return;
            }
            case 3003: {
                if (vodSearchView == null || vodSearchView.findViewById(R.id.search_rv) == null || vodSearchRvAdpt == null) {
                    return;
                }
                RecyclerView videoHolder = vodSearchView.findViewById(R.id.search_rv);
                LinearLayoutManager layoutManager = (LinearLayoutManager) videoHolder.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition(), lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (firstVisibleItem < 0 || lastVisibleItem < 0) {
                    return;
                }
                for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                    try {
                        // Same per-position check as the news list, against the video adapter.
                        if (vodSearchRvAdpt.getItem(i) != null && vodSearchRvAdpt.getItemCount() > i && (vodSearchRvAdpt.getItem(i) instanceof NativeAdPlaceHolder)) {
                            updateAdsViewed(getCurrentAdId(), 1);
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                        Crashlytics.logException(e);
                    }
                }
                return;
            }
        }
    }
}
