package co.normetec.swips.main.scores;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.normetec.domain.entities.AdInfo;
import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.NativeAdPlaceHolder;
import co.normetec.domain.presenters.TeamPresenter;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.AdState;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.MyMintegralAdListener;
import co.normetec.swips.R;
import co.normetec.swips.Status;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.main.BaseMainViewModel;
import co.normetec.swips.main.ExtraCallFailed;
import co.normetec.swips.main.FragmentVisibleInterface;
import co.normetec.swips.main.InfoIds;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.main.MainActivityFragment;
import co.normetec.swips.main.OngoingOnlyActivity;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.TeamsNamesFromWebPresenter;
import co.normetec.swips.setting.leagueSelection.LeagueSelectionActivity;
import co.normetec.swips.setting.teamPlayerSelection.TeamPlayerSelectionActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.EndableRecyclerOnScrollListener;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.NativeBannerAd;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MtgNativeHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * FragmentVisibleInterface's two visibility callbacks are implemented empty, so all
 * visibility-driven work runs from onResume and onPause.
 */
public class ScoresFragment extends MainActivityFragment implements FragmentVisibleInterface {

    public static final String TAG = "MaFr";


    /**
     * Bound in onCreateView. The layout must give this view a LinearLayoutManager, because
     * onCreateView casts its layout manager into lm.
     */
    @BindView(R.id.data_rv)
    RecyclerView matchesView;

    /**
     * Floating button that scrolls back to today. showTodayButton and showRefreshButton always
     * show either this button or iVRefresh, never both.
     */
    @BindView(R.id.moveToToday)
    ImageView todayButton;
    /**
     * Shown by showOngoingFailedLayout in place of the ongoing label when an ongoing-match
     * download fails.
     */
    @BindView(R.id.rLOnGoingFailedLayout)
    RelativeLayout rLOnGoingFailedLayout;
    @BindView(R.id.iVOnGoingRefresh)
    AppCompatImageView iVOnGoingRefresh;
    /**
     * Replaces iVOnGoingRefresh while a manual ongoing refresh is running; hideOnGoingLoading
     * swaps the two back.
     */
    @BindView(R.id.pBOnGoingRefresh)
    ProgressBar pBOnGoingRefresh;
    @BindView(R.id.iVRefresh)
    ImageView iVRefresh;
    @BindView(R.id.calendar)
    ImageView calendar;
    @BindView(R.id.dayOfTheWeek)
    TextView dayOfTheWeek;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.ongoing)
    TextView ongoing;
    /**
     * Visible only when spinnerIndex is 1. In that mode the date header and the calendar button
     * are also set up.
     */
    @BindView(R.id.scoresHeaderLayout)
    LinearLayout scoresHeaderLayout;

    /**
     * Prompt to follow leagues, teams or players. drawOrRemoveAddFollowingsLayout shows it only
     * when shouldDirectUsersToFollowSomething is true.
     */
    @BindView(R.id.addFollowingsLayout)
    LinearLayout addFollowingsLayout;
    @BindView(R.id.addFollowings)
    TextView addFollowings;

    @BindView(R.id.addLeagues)
    TextView addLeagues;
    @BindView(R.id.addTeams)
    TextView addTeams;
    @BindView(R.id.addPlayers)
    TextView addPlayers;
    @BindView(R.id.addLeaguesSign)
    ImageView addLeaguesSign;
    @BindView(R.id.addTeamsSign)
    ImageView addTeamsSign;
    @BindView(R.id.addPlayersSign)
    ImageView addPlayersSign;
    @BindView(R.id.addLeaguesLayout)
    RelativeLayout addLeaguesLayout;
    @BindView(R.id.addTeamsLayout)
    RelativeLayout addTeamsLayout;
    @BindView(R.id.addPlayersLayout)
    RelativeLayout addPlayersLayout;
    /**
     * Released in onDestroyView. ButterKnife's unbind sets the bound views to null, which is why
     * most view helpers below check for null first.
     */
    Unbinder unbinder;

    @Inject
    @Named("RobotoBold")
    Typeface bold;

    @Inject
    @Named("RobotoMedium")
    Typeface medium;

    @Inject
    @Named("RobotoRegular")
    Typeface regular;

    /**
     * Taken from matchesView in onCreateView. All visible-position queries and programmatic
     * scrolls go through it.
     */
    LinearLayoutManager lm;
    /**
     * Vertical scroll offset recorded when the today row was reached. FarFromListener compares it
     * with absY to decide which floating button to show.
     */
    int todayY;//for the today button
    /**
     * Running scroll offset, built up from every dy in FarFromListener. moveToToday and
     * makeTodayButtonInvisibleAndSetAbsYToZero reset it to 0.
     */
    int absY;//for the today button
    boolean firstTime;
    boolean retrievedInfoFromServerBefore;
    boolean receivedAllNeccessaryInfoAtFirst;
    boolean viewVisible;
    /**
     * Set by showOngoingFailedLayout and cleared by updatePartially. A short pause and resume then
     * reloads the scores instead of only restoring the ongoing label.
     */
    boolean onGoingFailed;
    boolean hasNativeAd;
    /**
     * Starts as a local LiveData holding AdState.initState(). saveLeagueMatchesForTheFirstTime
     * replaces it with the host's LiveData and moves adStateObserver over to it.
     */
    MutableLiveData<AdState> adStateMutableLiveData;
    Observer<AdState> adStateObserver;

    /**
     * startTime is stamped in onPause and endTime in onResume. The gap between them picks how much
     * onResume reloads.
     */
    long endTime, startTime;

    @Inject
    TeamsNamesFromWebPresenter teamsNamesFromWebPresenter;
    @Inject
    RealmTeamSimplePresenter realmTeamSimplePresenter;
    @Inject
    Context context;
    @Inject
    TeamPresenter teamPresenter;
    @Inject
    SharedPreferences pref;
    @Inject
    SessionRepository sessionRepository;
    /**
     * The locale fields below are read from SharedPreferences once, in onCreate, and passed to the
     * adapter when it is built.
     */
    String userAgent;
    String country;
    String language;
    String appLang;
    String locale;
    String userId;
    boolean excludeImage;
    int imageUsageLevel;

    /**
     * Both timestamps are set to the same moment by removeEverythingBeforeRefresh at every full
     * reload.
     */
    long lastRefreshAllTime;//the time when we refresh all data to reload
    long lastPartialUpdateTime;//when was the last time we check partial update
    /**
     * Infinite-scroll listener. Reaching the bottom loads future matches and reaching the top
     * loads past ones. The fetchDownDone and fetchUpDone flags block further calls, and
     * loadingDone or loadingTopDone must be called after every request before that end can fire
     * again.
     */
    EndableRecyclerOnScrollListener endableListener = new EndableRecyclerOnScrollListener() {
        @Override
        public void onLoadMore(int current_page) {
            loadMoreFutureData();
        }

        @Override
        public void onLoadTopMore() {
            loadMorePastData();
        }
    };

    /**
     * The window of adapter positions already counted for ad views. Inserting rows above shifts
     * both indices so the window keeps pointing at the same rows.
     */
    int topVisibleElementIndex = 0;
    int bottomVisibleElementIndex = 0;

    /**
     * The list holds numPastData past rows, then numOnGoing ongoing rows, then numFutureData
     * future rows. moveToToday treats position numPastData as the first row of today.
     */
    int numOnGoing, numPastData, numFutureData;

    NewLeagueSchedulesRecyclerViewAdapter leagueSchedulesRecyclerViewAdapter;

    boolean doingUIWorkAtTheMoment;
    boolean everythingProcessedForTheFirstTime;
    /**
     * Holds at most 10 entries. removeEverythingBeforeRefresh clears it, together with the two
     * flags above, at every full reload.
     */
    Queue<Integer> queuesForWorksAfterProcessingPastOngoingOrFutureData = new ArrayBlockingQueue<>(10);

    boolean refreshedJustNow;

    /**
     * Tab index passed to every host download call. Index 0 under MainActivity is the tab that can
     * ask the user to follow something.
     */
    int fragmentIndex;

    /**
     * Must be set through setSpinnerAndFragmentIndices before onCreateView. A value of 1 enables
     * the header, ad counting and ads; -1 enables only FarFromListener.
     */
    int spinnerIndex;

    /**
     * Comma-terminated match ids built by updateOngoing. For example, matches 12 and 34 give
     * "12,34,".
     */
    String ongoingMatchIdsInString;
    /**
     * Decides whether tapping the ongoing label opens OngoingOnlyActivity. It is kept across
     * recreation under the "ongoing" key.
     */
    boolean isOngoingAvailable;

    /**
     * True when the loaded rows reach today. moveToToday then scrolls inside the list; otherwise
     * it reloads everything.
     */
    boolean isTodayInRange;

    boolean makeTodayVisibleFromBeginning;

    int themeType;

    /**
     * The followed ids, stored by setIdsAndImageUsageLevel.
     */
    int[] team_ids;
    int[] player_ids;

    int[] league_ids;
    int[] match_ids;

    int savedOngoingViewState;

    /**
     * Set when setIdsAndImageUsageLevel runs while the fragment is not resumed. onResume then
     * rebinds and reloads, and clears the flag.
     */
    boolean idsOrImageUsageLevelChanged;

    /**
     * Native small ad type chosen by the host BaseActivity. It selects which branch loadNativeAd
     * takes.
     */
    int adType;

    //mintegral
    MtgNativeHandler nativeHandle;
    /**
     * Bound to one AdState LiveData. saveLeagueMatchesForTheFirstTime builds a new one whenever
     * the LiveData changes and attaches it to nativeHandle.
     */
    MyMintegralAdListener myMintegralAdListener;

    public void setEndableListenerFetchDownDone(boolean fetchDownDone) {
        endableListener.setFetchDownDone(fetchDownDone);
    }

    public void setEndableListenerFetchUpDone(boolean fetchUpDone) {
        endableListener.setFetchUpDone(fetchUpDone);
    }


    //number of rows in matches recycler view
    @Override
    public int getItemCount() {
        // Returns -1 when the adapter is not built yet, so callers that test for <= 0 treat "no
        // adapter" the same as an empty list.
        return leagueSchedulesRecyclerViewAdapter == null ? -1 : leagueSchedulesRecyclerViewAdapter.getItemCount();
    }

    @OnClick(R.id.moveToToday)
    public void moveToToday() {
        try {
            if (!isTodayInRange) {
                refresh();
                setFirstTimeToFalseInFarFromListener();
            } else {
                matchesView.removeOnScrollListener(adCountListener);
                setFirstTimeToFalseInFarFromListener();
                topButtonPressed = true;
                // Puts the counted window at the target row, so ad counting starts again from
                // there once adCountListener is back.
                topVisibleElementIndex = numPastData;
                bottomVisibleElementIndex = numPastData;
                // With refreshStyle 0, a target equal to the list size (every row is past) scrolls
                // to the last row; any other target scrolls straight to that row.
                moveByNPastData(true, numPastData, 0);
                showRefreshButton();
                // Resetting both offsets restarts the 4000 px distance check in FarFromListener
                // from this position.
                todayY = 0;
                absY = 0;
            }

            // Reports the press to whichever host shows this fragment. The refresh button sends
            // code 3 through the same call.
            if (getActivity() instanceof MainActivity)
                ((MainActivity) getActivity()).sendTodayEvent(1);
            else if (getActivity() instanceof DetailedActivity)
                ((DetailedActivity) getActivity()).sendTodayEvent(1);

        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }

    }

    @OnClick(R.id.iVRefresh)
    public void clickRefreshFloatingBtn() {

        try {
            refreshBtnEnabled(false);
            onGoingRefreshBtnEnabled(false);
            if (getActivity() instanceof MainActivity)
                ((MainActivity) getActivity()).sendTodayEvent(3);
            else if (getActivity() instanceof DetailedActivity)
                ((DetailedActivity) getActivity()).sendTodayEvent(3);
            refresh();
            // refresh() stops the timers through clearTimeHandler, so the partial-update timer has
            // to be started again afterwards.
            setPartialUpdateHandler();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @OnClick(R.id.iVOnGoingRefresh)
    public void clickOnGoingRefreshBtn() {

        try {
            showOnGoingLoading();

            if (getActivity() instanceof MainActivity && isResumed())
                ((MainActivity) getActivity()).downloadScores(fragmentIndex, false, 0, true, false, null);
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }

    }


    @OnClick(R.id.addLeaguesLayout)
    public void openLeagueSelectionActivity(View v) {
        try {

            Bundle bundle = new Bundle();
            bundle.putInt("SPORT", -1);

            if (getActivity() instanceof MainActivity)
                ((MainActivity) getActivity()).startAnotherActivity(new StartAnotherActivityEvent(LeagueSelectionActivity.class, bundle, Constants.LEAGUESELECTIONACTIVITY_REQUESTCODE));
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    @OnClick(R.id.addTeamsLayout)
    public void startTeamSelectionActivity(View v) {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("infoType", 1);
            bundle.putBoolean("mainActivity", true);
            if (getActivity() instanceof MainActivity)
                ((MainActivity) getActivity()).startAnotherActivity(new StartAnotherActivityEvent(TeamPlayerSelectionActivity.class, bundle, Constants.TEAMPLAYERSELECTIONACTIVITY_REQUESTCODE));
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    @OnClick(R.id.addPlayersLayout)
    public void startPlayerSelectionActivity(View v) {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("infoType", 2);
            bundle.putBoolean("mainActivity", true);
            if (getActivity() instanceof MainActivity)
                ((MainActivity) getActivity()).startAnotherActivity(new StartAnotherActivityEvent(TeamPlayerSelectionActivity.class, bundle, Constants.TEAMPLAYERSELECTIONACTIVITY_REQUESTCODE));
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    @OnClick(R.id.ongoing)
    public void checkOngoingMatches(View v) {

        if (isOngoingAvailable) {
            Bundle bundle = new Bundle();
            bundle.putInt("fragmentIndex", fragmentIndex);
            if (getActivity() instanceof MainActivity)
                ((MainActivity) getActivity()).startAnotherActivity(new StartAnotherActivityEvent(OngoingOnlyActivity.class, bundle, Constants.ONGOINGSONLYACTIVITY_REQUESTCODE));
        }
    }

    /**
     * Sets or clears the bottom "done" flag and releases the bottom loading lock. The adapter gets
     * the same flag; the past-side method has no adapter counterpart.
     */
    public void setStopCallingFutureData(boolean v) {
        Timber.d("LoadingDone Stop Future");
        setEndableListenerFetchDownDone(v);
        endableListener.loadingDone();
        if (leagueSchedulesRecyclerViewAdapter != null)
            leagueSchedulesRecyclerViewAdapter.setStopFetchingBottom(v);
    }

    public void setStopCallingPastData(boolean v) {
        Timber.d("LoadingDone Stop Past");
        setEndableListenerFetchUpDone(v);
        endableListener.loadingTopDone();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplicationComponent().inject(this);
        firstTime = true;
        retrievedInfoFromServerBefore = false;
        receivedAllNeccessaryInfoAtFirst = false;
        viewVisible = false;
        onGoingFailed = false;

        endTime = 0;

        userAgent = pref.getString("userAgent", "");
        country = pref.getString("Country", "");
        language = pref.getString("Language", "en");
        // appLang is the first comma-separated tag. For example, Language "th,en" with Country
        // "TH" gives appLang "th" and locale "th,en-TH".
        appLang = language.split(",")[0];
        locale = language + "-" + country;
        excludeImage = pref.getBoolean("ExcludeImage", false);
        imageUsageLevel = pref.getInt("dataLevel", 0);

        lastRefreshAllTime = 0;
        lastPartialUpdateTime = 0;

        themeType = getThemeType();

        // The key is stored as an int, so an absent key becomes "0".
        userId = String.valueOf(pref.getInt("AnonymousKey", 0));

        // Under DetailedActivity today counts as reachable from the start. Under MainActivity it
        // becomes reachable only once loaded data shows it.
        if (getActivity() instanceof DetailedActivity) {
            isTodayInRange = true;
            makeTodayVisibleFromBeginning = false;
        } else if (getActivity() instanceof MainActivity) {
            onGoingRefreshBtnEnabled(false);

            isTodayInRange = false;
            makeTodayVisibleFromBeginning = false;
        }

        FragmentActivity activity = getActivity();
        // The host must extend BaseActivity; this cast is outside any try block.
        adType = ((BaseActivity) activity).getAdType(Constants.ADSIZE_NATIVE_S);

        // Restores the ongoing-availability flag saved in onSaveInstanceState, or starts as false.
        if (savedInstanceState != null && savedInstanceState.containsKey("ongoing"))
            isOngoingAvailable = savedInstanceState.getBoolean("ongoing");
        else isOngoingAvailable = false;

        setAllOriginal(new ArrayList<VaryingInfo>());

        setCurrentAd(0);

        adStateMutableLiveData = new MutableLiveData<>();
        // postValue delivers asynchronously on the main thread. The observer is attached later, in
        // saveLeagueMatchesForTheFirstTime.
        adStateMutableLiveData.postValue(AdState.initState());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        // activityType is set beforehand through setActivityType.
        createErrorHandler(activity, getView(), activityType);

        if (todayButton != null) {

            Drawable drawable = null;
            // Languages not listed here use the English today-button image.
            switch (appLang) {
                case "th":
                    drawable = UtilFuncs.getImageDrawableFromContext(activity, R.drawable.sel_th_today);
                    break;
                case "ko":
                    drawable = UtilFuncs.getImageDrawableFromContext(activity, R.drawable.sel_ko_today);
                    break;
                case "id":
                    drawable = UtilFuncs.getImageDrawableFromContext(activity, R.drawable.sel_id_today);
                    break;
                case "pt":
                    drawable = UtilFuncs.getImageDrawableFromContext(activity, R.drawable.sel_pt_today);
                    break;
                case "vi":
                    drawable = UtilFuncs.getImageDrawableFromContext(activity, R.drawable.sel_vi_today);
                    break;
                default:
                    drawable = UtilFuncs.getImageDrawableFromContext(activity, R.drawable.sel_en_today);
            }
            todayButton.setImageDrawable(drawable);
        }


        if (iVRefresh != null) {

            iVRefresh.setImageResource(R.drawable.floating_refresh);
        }


        // The adapter is created only once per fragment instance and attached again to every new
        // RecyclerView, so its data outlives view recreation.
        if (leagueSchedulesRecyclerViewAdapter == null) {
            leagueSchedulesRecyclerViewAdapter = new NewLeagueSchedulesRecyclerViewAdapter(context, bold, regular, appLang, country, excludeImage, imageUsageLevel, true, activity instanceof MainActivity, themeType);
            leagueSchedulesRecyclerViewAdapter.initFbAdType();
            setRecyclerViewAdapter(leagueSchedulesRecyclerViewAdapter);
        }
        leagueSchedulesRecyclerViewAdapter.setNativeAdType(adType);
        leagueSchedulesRecyclerViewAdapter.setActivity(activity);
        matchesView.setAdapter(leagueSchedulesRecyclerViewAdapter);


        if (activity instanceof MainActivity) {

            int adType = ((BaseActivity) getActivity()).getAdType(Constants.ADSIZE_NATIVE_S);

            // The Mintegral handler is built for both ad types, because the FB branch of
            // loadNativeAd also calls loadMintegralAds on its first load.
            if (adType == Constants.ADTYPE_MOBVISTA || adType == Constants.ADTYPE_FB) {
                Map<String, Object> properties = MtgNativeHandler.getNativeProperties("35899");
                properties.put("ad_num", 1); // number of ads requested per load
                nativeHandle = new MtgNativeHandler(properties, getActivity());

                // Dropping the old listener leaves myMintegralAdListener null, so
                // saveLeagueMatchesForTheFirstTime builds a new one and attaches it to this new
                // handler.
                if (myMintegralAdListener != null) {
                    myMintegralAdListener.destroy();
                    myMintegralAdListener = null;
                }

            }
        }


        try {

            // A FIRST_TIME state resets the adapter's FB ad type, and LOADING is ignored. Any
            // other state passes its ad to the adapter according to the data type; COMPLETE also
            // counts the ads now on screen.
            adStateObserver = state -> {
                try {
                    if (state.getStatus() == Status.FIRST_TIME) {
                        try {
                            leagueSchedulesRecyclerViewAdapter.initFbAdType();
                        } catch (Exception e) {
                            Timber.e(e);
                            Crashlytics.logException(e);
                        }
                    } else if (state.getStatus() != Status.LOADING) {

                        if (state.getData() instanceof NativeBannerAd) {

                            leagueSchedulesRecyclerViewAdapter.updateFbAd((NativeBannerAd) state.getData());
                            // Records which network supplied the ad currently shown, so view
                            // counts go to the right ad.
                            setCurrentAd(0, Constants.ADSIZE_NATIVE_S, BaseMainViewModel.FBAD_FB);

                            if (state.getStatus() == Status.COMPLETE) {
                                countVisibleAdsAtTheMoment();
                            }

                        } else if (state.getData() instanceof Campaign) {
                            setCurrentAd(0, Constants.ADSIZE_NATIVE_S, BaseMainViewModel.FBAD_MINTEGRAL);
                            leagueSchedulesRecyclerViewAdapter.setCampaignAndHandler((Campaign) state.getData(), nativeHandle, state.isFbFailed());

                            if (state.getStatus() == Status.COMPLETE) {
                                countVisibleAdsAtTheMoment();
                            }
                        }
                    }


                } catch (Exception e) {
                    Timber.e(e);
                    Crashlytics.logException(e);
                }

            };

        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onResume() {

        super.onResume();

        try {
            hideLoadingOnly();
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }

        try {
            if (getActivity() != null) {
                if (getActivity() instanceof MainActivity) {
                    endTime = System.currentTimeMillis();
                    // startTime is 0 until the first onPause, so the first resume under
                    // MainActivity or OngoingOnlyActivity always takes this full-refresh branch.
                    // Math.abs also handles a clock that moved backwards.
                    if (Math.abs(endTime - startTime) >= 1000 * 60 * 30) {
                        refresh();
                    } else if (Math.abs(endTime - startTime) >= 1000 * 60) {
                        // Posted to the activity handler, so it runs after the current resume
                        // pass.
                        if (isResumed())
                            ((MainActivity) getActivity()).getmHandler().post(() -> ((MainActivity) getActivity()).showSavedScoresOrDownloadMore(fragmentIndex, false, 0, false, null));
                    } else if (Math.abs(endTime - startTime) < 1000 * 60) {
                        if (onGoingFailed) {
                            ((MainActivity) getActivity()).showSavedScoresOrDownloadMore(fragmentIndex, false, 0, false, null);
                        } else
                            keepPreviousOngoingViewState();
                    }
                } else if (getActivity() instanceof OngoingOnlyActivity) {
                    endTime = System.currentTimeMillis();
                    if (Math.abs(endTime - startTime) >= 1000 * 60 * 30) {
                        refresh();
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }

        // This block runs even after the branches above have reloaded or restored state.
        if (!isDontResume()) {

            drawOrRemoveAddFollowingsLayout();

            // A followings or image-level change made while paused rebinds the current rows first.
            // It then reloads from scratch unless the user still has to follow something.
            if (idsOrImageUsageLevelChanged) {
                imageUsageLevel = pref.getInt("dataLevel", 0);
                leagueSchedulesRecyclerViewAdapter.removeAllData();
                leagueSchedulesRecyclerViewAdapter.refreshData(getAllOriginal(), numPastData, numFutureData);
                idsOrImageUsageLevelChanged = false;
                if (!shouldDirectUsersToFollowSomething()) {
                    refreshAfterImageUsageLevelOrFollowingEntitiesChanged(league_ids, team_ids, player_ids, match_ids);
                }
            } else if (getActivity() != null && !shouldDirectUsersToFollowSomething()) {

                // Any host that is not MainActivity or OngoingOnlyActivity is cast to
                // DetailedActivity in the last branch.
                if (getActivity() instanceof MainActivity) {
                    if (leagueSchedulesRecyclerViewAdapter.getItemCount() == 0) {
                        ((MainActivity) getActivity()).showSavedScoresOrDownloadMore(fragmentIndex, false, 0, false, null);
                    }
                    // Both timers are started again here because onPause cleared them.
                    setPartialUpdateHandler();
                    adUpdate();
                } else if (getActivity() instanceof OngoingOnlyActivity) {
                    ((OngoingOnlyActivity) getActivity()).onFragmentResumed();
                    setPartialUpdateHandler();
                } else
                    ((DetailedActivity) getActivity()).showSavedScoresOrDownloadMore(false);
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View inflatedView = inflater.inflate(R.layout.frag_main_scores, container, false);

        unbinder = ButterKnife.bind(this, inflatedView);

        createNotConnectedHandler(context, inflatedView);

        lm = (LinearLayoutManager) matchesView.getLayoutManager();

        // Without an item animator, inserts at the top and in-place ongoing updates are applied
        // with no animation.
        matchesView.setItemAnimator(null);

        addFollowings.setTypeface(bold);
        addFollowings.setText(getString(R.string.FS042));
        addLeagues.setTypeface(bold);
        addLeagues.setText(getString(R.string.WO027).toUpperCase());
        addTeams.setTypeface(bold);
        addTeams.setText(getString(R.string.WO026).toUpperCase());
        addPlayers.setTypeface(bold);
        addPlayers.setText(getString(R.string.WO025).toUpperCase());

        // Future rows load once the last row is reached (threshold 0); past rows load when one row
        // remains above (threshold 1).
        endableListener.setVisibleThreshold(0);
        endableListener.setVisibleThresholdTop(1);
        matchesView.addOnScrollListener(endableListener);

        // spinnerIndex 1 adds the header, ad counting and button switching; -1 adds only button
        // switching. Any other value keeps just the infinite-scroll listener.
        if (spinnerIndex == 1) {

            matchesView.addOnScrollListener(farFromListener);
            matchesView.addOnScrollListener(adCountListener);
            scoresHeaderLayout.setVisibility(View.VISIBLE);
            ongoing.setTypeface(bold);
            date.setTypeface(bold);
            date.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
            dayOfTheWeek.setTypeface(regular);
            dayOfTheWeek.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
            int[] drawableIds = null;
            drawableIds = new int[]{R.drawable.sc_calendar, R.drawable.wh_sc_calendar};
            calendar.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, drawableIds)));


            // The calendar stays unclickable after opening the popup until something calls
            // setCalendarClickable(true).
            calendar.setOnClickListener(view -> {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).createCalendarPopup("");
                    this.setCalendarClickable(false);
                }
            });

        } else if (spinnerIndex == -1) {
            matchesView.addOnScrollListener(farFromListener);
            scoresHeaderLayout.setVisibility(View.GONE);
        }

        viewVisible = true;

        return inflatedView;

    }


    //reloads everything from scratch
    @Override
    public void refresh() {

        hideOngoingFailedLayout();
        removeEverythingBeforeRefresh();
        drawOrRemoveAddFollowingsLayout();
        if (!shouldDirectUsersToFollowSomething()) {
            onGoingRefreshBtnEnabled(false);
            clearTimeHandler();

            makeFirstGetDataCall();
        }

    }

    @Override
    public void onDestroy() {
        try {
            if (nativeHandle != null) nativeHandle = null;
            if (myMintegralAdListener != null) {
                myMintegralAdListener.destroy();
                myMintegralAdListener = null;
            }
            if (adStateMutableLiveData != null) {
                adStateMutableLiveData.removeObserver(adStateObserver);
                adStateMutableLiveData = null;
            }
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }

        removeEverything();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }


    /**
     * When online, it shows the follow prompt and hides both floating buttons if the user must
     * follow something; otherwise it shows the data. When offline, it shows the not-connected
     * message only if there are no rows to fall back on.
     */
    private void drawOrRemoveAddFollowingsLayout() {

        if (UtilFuncs.isConnectedToTheNetwork(context)) {
            if (shouldDirectUsersToFollowSomething()) {
                if (addFollowingsLayout != null) {
                    showNothingInErrorLayoutHandler();
                    addFollowingsLayout.setVisibility(View.VISIBLE);
                }
                hideAllFloatingButton();
            } else {
                if (addFollowingsLayout != null) {
                    showDataInErrorLayoutHandler();
                    addFollowingsLayout.setVisibility(View.GONE);
                }

            }
        } else {
            if (addFollowingsLayout != null)
                addFollowingsLayout.setVisibility(View.GONE);
            if (leagueSchedulesRecyclerViewAdapter == null || leagueSchedulesRecyclerViewAdapter.getItemCount() == 0)
                showNotConnectedMessageOrSomethingWentWrongMessageInErrorLayoutHandler();
            else
                showDataInErrorLayoutHandler();

        }
    }

    /**
     * periodIndex -2 is the first load (makeFirstGetDataCall asks with -2), 1 is the future end
     * and -1 is the past end. A failed end gets a single ExtraCallFailed row, counted in that
     * end's total, and the end is marked done until saveMoreLeagueMatches removes the row.
     */
    public void showNotConnectedLayout(int periodIndex, ExtraCallFailed extraCallFailed) {

        if (periodIndex == -2) {
            showNotConnectedMessageOrSomethingWentWrongMessageInErrorLayoutHandler();
        } else {
            showDataInErrorLayoutHandler();
            if (periodIndex == 1) {
                // The marker is added only when the last row is not already one, so repeated
                // failures leave just one marker.
                if (!(getAllOriginal().get(getAllOriginal().size() - 1) instanceof ExtraCallFailed)) {
                    getAllOriginal().add(extraCallFailed);
                    numFutureData++;
                    if (leagueSchedulesRecyclerViewAdapter != null) {
                        leagueSchedulesRecyclerViewAdapter.showRefreshBottom(extraCallFailed);
                    }
                    endableListener.setFetchDownDone(true);
                    endableListener.loadingDone();
                }
            } else if (periodIndex == -1) {
                // A new first row shifts every position by one. For example, with 20 rows the
                // former row 0 becomes row 1, so numPastData and both visible indices go up by
                // one.
                if (!(getAllOriginal().get(0) instanceof ExtraCallFailed)) {
                    getAllOriginal().add(0, extraCallFailed);
                    numPastData++;
                    topVisibleElementIndex++;
                    bottomVisibleElementIndex++;
                    if (leagueSchedulesRecyclerViewAdapter != null) {
                        leagueSchedulesRecyclerViewAdapter.showRefreshTop(extraCallFailed);
                    }
                    endableListener.setFetchUpDone(true);
                    endableListener.loadingTopDone();
                }
            }
        }
    }

    /**
     * True only on tab 0 of MainActivity when the user follows nothing.
     */
    private boolean shouldDirectUsersToFollowSomething() {

        return fragmentIndex == 0 && getActivity() instanceof MainActivity && !((MainActivity) getActivity()).isThereAnyUserPref();
    }


    /**
     * Relabels every given card's local time as "Ongoing" and stores the ids of all their matches.
     */
    private void updateOngoing(List<LeagueMatch> leagueMatchesList) {

        String ongoingMatchIdsInString = "";
        for (int i = 0; i < leagueMatchesList.size(); i++) {
            LeagueMatch leagueMatch = leagueMatchesList.get(i);
            leagueMatch.setLocalDt("Ongoing");

            //updating ongoing matches
            for (int j = 0; j < leagueMatch.getMatches().size(); j++) {
                ongoingMatchIdsInString += String.valueOf(leagueMatch.getMatches().get(j).getId()) + ",";
            }
        }
        this.ongoingMatchIdsInString = ongoingMatchIdsInString;

    }

    /**
     * refreshStyle 1, or a today target equal to the list size, scrolls to the row before
     * javaIndex; style 2 scrolls to the row after it; anything else scrolls to javaIndex itself. A
     * list made only of past rows marks today as reachable.
     */
    public void moveByNPastData(boolean showToday, int javaIndex, int refreshStyle) {
        if ((showToday && javaIndex == getAllOriginal().size()) || refreshStyle == 1) {
            topVisibleElementIndex = bottomVisibleElementIndex = javaIndex - 1;
            // Without future rows, the last row is pinned to the top edge at offset 0.
            if (numFutureData == 0)
                lm.scrollToPositionWithOffset(javaIndex - 1, 0);
            else
                lm.scrollToPosition(javaIndex - 1);
            if (numPastData == getAllOriginal().size()) {
                isTodayInRange = true;
            }
        } else if (refreshStyle == 2) {
            topVisibleElementIndex = bottomVisibleElementIndex = javaIndex + 1;
            lm.scrollToPosition(javaIndex + 1);
            if (numPastData == getAllOriginal().size()) {
                isTodayInRange = true;
            }
        } else {
            // The default case sets the counted window to the target row itself.
            topVisibleElementIndex = bottomVisibleElementIndex = javaIndex;

            // Target 0 with no past rows means the list starts at today.
            if (showToday && javaIndex == 0 && numPastData == 0) {
                isTodayInRange = true;
            }

            // The scrollToPositionWithOffset call below replaces this pending target, adding an
            // offset.
            lm.scrollToPosition(javaIndex);

            // In header mode the row is pulled up under the header: -55 dp on tab 0, -50 dp
            // elsewhere. For example, density 2.0 on tab 0 gives -110 px. Other modes use a 1 px
            // offset.
            if (spinnerIndex != 1)
                lm.scrollToPositionWithOffset(javaIndex, 1);
            else {
                try {
                    if (fragmentIndex == 0) {
                        lm.scrollToPositionWithOffset(javaIndex, (int) (-55.0f * UtilFuncs.getDisplayDensity(getActivity().getWindowManager().getDefaultDisplay())));
                    } else {
                        lm.scrollToPositionWithOffset(javaIndex, (int) (-50.0f * UtilFuncs.getDisplayDensity(getActivity().getWindowManager().getDefaultDisplay())));
                    }
                } catch (Exception e) {
                    Timber.e(e);
                    Crashlytics.logException(e);
                }
            }
        }
    }


    //this is to identify if this fragment has received response from the server before
    @Override
    public boolean didThisFragmentRetrieveFromTheServerBefore() {
        return retrievedInfoFromServerBefore;
    }


    //when there are changes involved in followed entities
    public void setIdsAndImageUsageLevel(InfoIds infoIds, boolean hasNativeAd) {
        league_ids = infoIds.getLeagueIds();
        team_ids = infoIds.getTeamIds();
        player_ids = infoIds.getPlayerIds();
        match_ids = infoIds.getMatchIds();
        this.hasNativeAd = hasNativeAd;
        firstTime = true;

        if (isResumed()) {
            leagueSchedulesRecyclerViewAdapter.removeAllData();
            leagueSchedulesRecyclerViewAdapter.refreshData(getAllOriginal(), numPastData, numFutureData);
        } else
            idsOrImageUsageLevelChanged = true;
    }

    //reloads the list after the followed entities or the image usage level changed
    public void refreshAfterImageUsageLevelOrFollowingEntitiesChanged(int[] competitionIds, int[] teamIds, int[] playerIds, int[] match_ids) {

        // Does nothing unless the fragment is resumed; otherwise it clears the list and requests
        // the first page again.
        if (isResumed())
            try {
                removeEverythingBeforeRefresh();
                drawOrRemoveAddFollowingsLayout();
                if (!shouldDirectUsersToFollowSomething()) {
                    makeFirstGetDataCall();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

    }

    /**
     * Must run before onCreateView, which reads spinnerIndex to choose the listeners and the
     * header.
     */
    public void setSpinnerAndFragmentIndices(int fragmentIndex, int spinnerIndex) {
        this.spinnerIndex = spinnerIndex;
        this.fragmentIndex = fragmentIndex;
    }


    public void removeEverythingBeforeRefresh() {

        // A single timestamp is used so both refresh times match exactly.
        long standardTime = new Date().getTime();

        // Clearing both done flags and releasing both loading locks lets each end fetch again once
        // the new first page arrives.
        setStopCallingFutureData(false);
        setStopCallingPastData(false);
        endableListener.loadingDone();
        endableListener.loadingTopDone();

        lastRefreshAllTime = standardTime;
        lastPartialUpdateTime = standardTime;
        doingUIWorkAtTheMoment = false;
        queuesForWorksAfterProcessingPastOngoingOrFutureData.clear();
        everythingProcessedForTheFirstTime = false;

        // All three section counts return to 0 together with the list, so index arithmetic starts
        // fresh.
        numOnGoing = 0;
        numPastData = 0;
        numFutureData = 0;

        refreshedJustNow = true;
        removeEverything();
        if (leagueSchedulesRecyclerViewAdapter != null && leagueSchedulesRecyclerViewAdapter.getItemCount() > 0) {
            ArrayList<VaryingInfo> arrayList = new ArrayList<>();
            leagueSchedulesRecyclerViewAdapter.refreshData(arrayList, 0, 0);
        }

        // A visible today button is replaced by the refresh button, since the emptied list has no
        // today row to jump to.
        if (todayButton != null && todayButton.getVisibility() == View.VISIBLE) {
            showRefreshButton();
        }

    }

    /**
     * MainActivity is asked with direction -2, the first-load marker; a failure then comes back
     * through showNotConnectedLayout as -2. OngoingOnlyActivity downloads directly.
     */
    public void makeFirstGetDataCall() {
        if (getActivity() != null && !shouldDirectUsersToFollowSomething()) {
            if (getActivity() instanceof MainActivity)
                ((MainActivity) getActivity()).showSavedScoresOrDownloadMore(fragmentIndex, true, -2, false, null);
            else if (getActivity() instanceof OngoingOnlyActivity)
                ((OngoingOnlyActivity) getActivity()).downloadScores(0, true, 0, true, null);
            else
                ((DetailedActivity) getActivity()).showSavedScoresOrDownloadMore(true);
        }
    }


    /**
     * Supplies the header's date and weekday from the card at the top of the screen, or null if
     * there is none.
     */
    public Pair<String, String> getTopVisibleElementDateAndDayOfTheWeek() {

        LeagueMatch lm = getTopVisibleLeagueMatch();
        if (lm != null) {
            return new Pair<>(lm.getLocalYYMMDDInRespectiveLangOnTopOfTheList(), lm.getDayOfTheWeek());
        } else
            return null;
    }

    public String getTopVisibleElementDt() {

        LeagueMatch temp = getTopVisibleLeagueMatch();

        if (temp != null) {
            return temp.getDt();
        } else
            return null;

    }

    /**
     * Uses the first visible row, or the row below it when the first is an ad or marker. Any
     * exception yields null, for example get(-1) when nothing is laid out.
     */
    private LeagueMatch getTopVisibleLeagueMatch() {

        try {
            int index = lm.findFirstVisibleItemPosition();
            VaryingInfo varyingInfo = getAllOriginal().get(index);
            VaryingInfo varyingInfo1 = index + 1 < getAllOriginal().size() ? getAllOriginal().get(index + 1) : null;

            if (getAllOriginal() != null) {
                if (varyingInfo instanceof LeagueMatch) {
                    return (LeagueMatch) varyingInfo;
                } else if (varyingInfo1 instanceof LeagueMatch) {
                    return (LeagueMatch) varyingInfo1;
                }
            }
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * True only for view pager position 1 combined with fragment index 0.
     */
    public boolean isThisFixturesFavoriteFragment(int viewPagerPosition, int fragmentIndex) {
        return isThisFromMainActivity(viewPagerPosition) && fragmentIndex == 0;
    }

    public boolean isThisFromMainActivity(int viewPagerPosition) {
        return viewPagerPosition == 1;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (ongoing != null)
            outState.putBoolean("ongoing", isOngoingAvailable);
    }

    @Override
    public void onPause() {

        super.onPause();
        clearTimeHandler();

        try {
            if (getActivity() != null) {
                if (getActivity() instanceof MainActivity) {
                    startTime = System.currentTimeMillis();
                } else if (getActivity() instanceof OngoingOnlyActivity) {
                    startTime = System.currentTimeMillis();
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Installs the first page. If the host passes a new AdState LiveData, the observer moves to it
     * and a matching Mintegral listener is made. The done flags for each end follow index, the
     * list and adapter are filled, the view scrolls to index, and an ad reload is started.
     */
    public void saveLeagueMatchesForTheFirstTime(List<VaryingInfo> list, int numP, int numF, int index, int javaIndex, boolean isDataToday, MutableLiveData<AdState> adStateLiveData) {

        if (adStateLiveData != null) {
            if (adStateMutableLiveData != null && adStateMutableLiveData != adStateLiveData) {
                try {
                    adStateMutableLiveData.removeObserver(adStateObserver);
                } catch (Exception e1) {
                    Timber.e(e1);
                }
            }
            adStateMutableLiveData = adStateLiveData;
            // Observing with the view lifecycle requires the view to exist and detaches the
            // observer when the view is destroyed.
            adStateMutableLiveData.observe(getViewLifecycleOwner(), adStateObserver);

            if (myMintegralAdListener == null || myMintegralAdListener.getAdStateMutableLiveData() != adStateLiveData) {
                myMintegralAdListener = new MyMintegralAdListener(adStateLiveData, adType);
                try {
                    // nativeHandle is null unless onActivityCreated built it; the exception is
                    // caught and logged here.
                    nativeHandle.setAdListener(myMintegralAdListener);
                    nativeHandle.setTrackingListener(getDefaultNativeTrackingListener());
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }

        Timber.d("Index Jump to: %s", index);

        boolean topDone, bottomDone;
        // No rows above index means nothing older to fetch; index equal to the list size means
        // nothing newer. For example, index 0 in a 30-row page stops past loading.
        topDone = index == 0;
        bottomDone = index == list.size();
        updateEndableListenerStatus(true, topDone, bottomDone);


        refreshBtnEnabled(true);
        todayBtnEnabled(true);


        if (getActivity() instanceof MainActivity) {
            isTodayInRange = isDataToday;
            // When the jump target is not the today row, FarFromListener is armed to record todayY
            // once the user scrolls to it.
            if (numP != index)
                setFirstTimeToTrueInFarFromListener();
        } else if (getActivity() instanceof DetailedActivity) {
            isTodayInRange = true;
        }


        if (list != null) {

            // Only a page that is empty while nothing is shown gets the empty-list message.
            if (getItemCount() <= 0 && list.isEmpty()) {
                showOtherErrorMessageInErrorLayoutHandler(getString(R.string.WO274));
            } else {
                showDataInErrorLayoutHandler();
                endableListener.loadingDone();
                endableListener.loadingTopDone();


                getAllOriginal().addAll(list);
                numPastData = numP;
                numFutureData = numF;
                // The remaining rows are ongoing. For example, a 50-row list with numP 20 and numF
                // 25 gives 5 ongoing.
                numOnGoing = list.size() - numP - numF;


                addDayOfTheWeek(list);

                // The adapter receives the same list that was just appended to getAllOriginal(),
                // keeping both in step.
                leagueSchedulesRecyclerViewAdapter.refreshData(list, numP, numF);

                leagueSchedulesRecyclerViewAdapter.initFbAdType();

                // Index -1 means no jump target, so the view goes to the today row numP instead.
                // For example, index -1 and numP 20 scroll to row 20.
                if (index != numP && index == -1) {
                    setFirstTimeToFalseInFarFromListener();
                    moveByNPastData(true, numP, javaIndex);

                } else {
                    moveByNPastData(true, index, javaIndex);
                }

                // Delay 0 reloads native ads at once for the new rows.
                removeAllTasksInTimerAndReloadNativeAds(0);

            }

            if (getActivity() instanceof MainActivity) {
                onGoingRefreshBtnEnabled(true);
            }

        }
    }


    /**
     * Applies a partial refresh of ongoing matches. Each position in indices is copied from
     * allMatches into both the list and the adapter, so every index must exist in both lists. The
     * ongoing label turns on or off depending on whether ongoingList has entries.
     */
    public void updatePartially(List<LeagueMatch> ongoingList, List<VaryingInfo> allMatches, List<Integer> indices, boolean needsAdUpdate) {

        onGoingRefreshBtnEnabled(true);

        onGoingFailed = false;


        if (ongoingList != null && !ongoingList.isEmpty()) {

            if (ongoing != null) {
                ongoing.setVisibility(View.VISIBLE);
                int[] drawableIds = null;

                drawableIds = new int[]{R.drawable.sc_ongoing, R.drawable.wh_sc_ongoing};
                ongoing.setBackground(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, drawableIds)));
                ongoing.setTextColor(GUIUtilFuncs.getColorFromAttr(context, themeType, R.attr.color_ma01_ongoing_text_on));
                isOngoingAvailable = true;

            }


            if (indices != null && !indices.isEmpty()) {
                for (int i = 0; i < indices.size(); i++) {
                    int index = indices.get(i);
                    getAllOriginal().set(index, allMatches.get(index));
                }
                leagueSchedulesRecyclerViewAdapter.changeDatasetOnly(allMatches, indices, matchesView, lm);
            }

            if (needsAdUpdate)
                removeAllTasksInTimerAndReloadNativeAds(0);

        } else {
            if (ongoing != null) {
                ongoing.setVisibility(View.VISIBLE);
                int[] drawableIds = null;

                drawableIds = new int[]{R.drawable.sc_ongoing_off, R.drawable.wh_sc_ongoing_off};

                ongoing.setBackground(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, drawableIds)));
                ongoing.setTextColor(GUIUtilFuncs.getColorFromAttr(context, themeType, R.attr.color_ma01_ongoing_text_off));
                isOngoingAvailable = false;
            }

        }

    }

    /**
     * Restores the label's on or off style from the saved flag without downloading anything.
     */
    public void keepPreviousOngoingViewState() {
        if (ongoing != null) {
            ongoing.setVisibility(View.VISIBLE);
            if (isOngoingAvailable) {

                int[] drawableIds = new int[]{R.drawable.sc_ongoing, R.drawable.wh_sc_ongoing};

                ongoing.setBackground(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, drawableIds)));
                ongoing.setTextColor(GUIUtilFuncs.getColorFromAttr(context, themeType, R.attr.color_ma01_ongoing_text_on));
            } else {
                int[] drawableIds = new int[]{R.drawable.sc_ongoing_off, R.drawable.wh_sc_ongoing_off};
                ongoing.setBackground(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, drawableIds)));
                ongoing.setTextColor(GUIUtilFuncs.getColorFromAttr(context, themeType, R.attr.color_ma01_ongoing_text_off));
            }
        }

    }


    /**
     * A true done flag is always set. A false one clears the flag only when justLoaded is true, so
     * after a partial load a previously reached end stays done.
     */
    public void updateEndableListenerStatus(boolean justLoaded, boolean toUpToDone, boolean toDownDone) {

        if (toDownDone)
            endableListener.setFetchDownDone(true);
        else if (justLoaded)
            endableListener.setFetchDownDone(false);

        if (toUpToDone)
            endableListener.setFetchUpDone(true);
        else if (justLoaded)
            endableListener.setFetchUpDone(false);

    }

    /**
     * Day-of-week rows are added only in header mode.
     */
    public void addDayOfTheWeek(List<VaryingInfo> list) {

        if (spinnerIndex == 1) {
            UtilFuncs.addDayOfTheWeek(list, appLang, context, true);
        }
    }


    public void setFirstTimeToTrueInFarFromListener() {
        try {
            farFromListener.setFirstTimeScrolledToTrue();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFirstTimeToFalseInFarFromListener() {
        try {
            farFromListener.setFirstTimeScrolledToFalse();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Direction -1 prepends an older page and 1 appends a newer one. Any failure marker at that
     * end is removed first, both counts grow by the page's numPe and numAf, and the adapter is
     * updated on the UI thread.
     */
    public void saveMoreLeagueMatches(List<VaryingInfo> leagueMatchesList, boolean toUpToDone, boolean toDownDone, boolean success, int direction, int numPe, int numAf, boolean resUsed)
            throws NullPointerException {

        boolean topDone, bottomDone;
        topDone = toUpToDone;
        bottomDone = toDownDone;
        updateEndableListenerStatus(false, topDone, bottomDone);

        // If a page fills a section that was empty, today's boundary is now in the list. For
        // example, with no past rows, a past page with 5 rows makes today reachable and arms
        // FarFromListener.
        if (!isTodayInRange)
            if (((direction == -1 && numPastData == 0 && numPe > 0)) ||
                    (direction == 1 && numFutureData == 0 && numAf > 0)) {
                isTodayInRange = true;
                setFirstTimeToTrueInFarFromListener();
            }


        if (leagueMatchesList != null) {

            if (getItemCount() <= 0 && leagueMatchesList.isEmpty()) {
                showOtherErrorMessageInErrorLayoutHandler(getString(R.string.WO274));
            } else {
                showDataInErrorLayoutHandler();
                todayBtnEnabled(true);
                refreshBtnEnabled(true);


                if (direction == -1) {

                    // The top failure marker is removed before the prepend, so it does not end up
                    // in the middle of the list. Each counter that counted it is reduced.
                    if (getAllOriginal().get(0) instanceof ExtraCallFailed) {
                        try {
                            endableListener.setFetchUpDone(false);
                            getAllOriginal().remove(0);
                            numPastData--;
                            topVisibleElementIndex--;
                            bottomVisibleElementIndex--;
                        } catch (Exception e) {
                        }
                    }

                    getAllOriginal().addAll(0, leagueMatchesList);
                    // Both counts grow by the page's own split, even on a prepend.
                    numPastData += numPe;
                    numFutureData += numAf;

                    // Rows inserted above push the counted window down by the page size.
                    topVisibleElementIndex += leagueMatchesList.size();
                    bottomVisibleElementIndex += leagueMatchesList.size();

                    addDayOfTheWeek(leagueMatchesList);

                    // getAllOriginal() is updated on the calling thread, while the adapter
                    // receives the page on the UI thread.
                    if (getActivity() != null)
                        getActivity().runOnUiThread(() -> leagueSchedulesRecyclerViewAdapter.loadMoreData(leagueMatchesList, true, lm));


                    if (toUpToDone) {
                        setStopCallingPastData(true);
                        resetTodayButtonIfApplicable(false);
                    }

                    endableListener.loadingTopDone();

                } else if (direction == 1) {

                    // The bottom failure marker, if present, is the last row.
                    int index = getAllOriginal().size() - 1;

                    if (getAllOriginal().get(index) instanceof ExtraCallFailed) {
                        getAllOriginal().remove(index);
                        numFutureData--;
                        endableListener.setFetchDownDone(false);
                    }
                    getAllOriginal().addAll(leagueMatchesList);
                    numPastData += numPe;
                    numFutureData += numAf;

                    addDayOfTheWeek(leagueMatchesList);
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            leagueSchedulesRecyclerViewAdapter.loadMoreData(leagueMatchesList, false, lm);
                            //triggers a layout pass after the new items are added
                            matchesView.scrollBy(0, 0);
                        });
                    }

                    if (bottomDone) {
                        setStopCallingFutureData(true);
                        resetTodayButtonIfApplicable(true);
                    }

                    endableListener.loadingDone();
                }

            }
        }
    }

    /**
     * Passed true when the bottom end is reached and false when the top end is reached. If the
     * list is then entirely past rows, or entirely future rows, today lies at its edge and becomes
     * reachable.
     */
    private void resetTodayButtonIfApplicable(boolean up) {


        if (todayButton == null) {
        } else {
            if (!isTodayInRange && up && numPastData == getAllOriginal().size())
                isTodayInRange = true;
            else if (!isTodayInRange && !up && numFutureData == getAllOriginal().size())
                isTodayInRange = true;
        }

    }


    /**
     * Native ads are shown only in header mode.
     */
    public boolean checkIfShowingNativeAds() {
        return spinnerIndex == 1;
    }

    /**
     * Starts the ad timer unless the host uses no ads.
     */
    private void adUpdate() {

        if (adType != Constants.ADTYPE_NONE)
            setAdUpdateHandler();

    }


    @Override
    public void loadNativeAd(boolean isTimeBased) {

        if (isResumed() && getActivity() instanceof MainActivity) {

            adUpdate();
            MainActivity mainActivity = (MainActivity) getActivity();
            long now = System.currentTimeMillis();

            switch (adType) {
                case Constants.ADTYPE_ADMOB:
                    mainActivity.runOnUiThread(this::countVisibleAdsAtTheMoment);
                    break;
                case Constants.ADTYPE_MOBVISTA:
                    try {
                        if (adStateMutableLiveData != null) {
                            AdState adState = adStateMutableLiveData.getValue();

                            // A reload that adShouldNotReload rejects returns early, before
                            // updateLoadTime.
                            if (adShouldNotReload(isTimeBased, adState, now))
                                return;

                            loadMintegralAds();
                            updateLoadTime(adStateMutableLiveData, adState);
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                        Crashlytics.logException(e);
                    }
                    break;
                case Constants.ADTYPE_NORMETEC:
                    mainActivity.runOnUiThread(() -> {
                        // Takes the ad at the index the activity chooses from the application's
                        // native ad list, which requires context to be the AndroidApplication.
                        if (leagueSchedulesRecyclerViewAdapter != null && context instanceof AndroidApplication && getActivity() instanceof BaseActivity) {
                            int index = ((BaseActivity) getActivity()).getIndexOfNormetecAdToShow(Constants.ADSIZE_NATIVE_S);
                            AdInfo adInfo = ((AndroidApplication) context).getNativeSAdsList().get(index);
                            setCurrentAd(adInfo.getId());
                            countVisibleAdsAtTheMoment();
                            leagueSchedulesRecyclerViewAdapter.setNormetecAd(adInfo);
                        }
                    });
                    break;
                case Constants.ADTYPE_FB:
                    try {
                        if (adStateMutableLiveData != null) {
                            AdState adState = adStateMutableLiveData.getValue();
                            // The first FB load requests both networks, and the break skips the
                            // reload check.
                            if (adState.getStatus() == Status.FIRST_TIME) {
                                loadFbAds();
                                loadMintegralAds();
                                updateLoadTime(adStateMutableLiveData, adState);
                                break;
                            }

                            if (adShouldNotReload(isTimeBased, adState, now))
                                return;

                            // Later loads depend on the network recorded in the current AdState.
                            if (adState.getAdType() == Constants.ADTYPE_FB) {
                                loadFbAds();
                                updateLoadTime(adStateMutableLiveData, adState);
                            } else if (adState.getAdType() == Constants.ADTYPE_MOBVISTA) {
                                loadMintegralAds();
                                updateLoadTime(adStateMutableLiveData, adState);
                            }
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                        Crashlytics.logException(e);
                    }
                    break;
                default:
                    break;
            }

        }

    }


    /**
     * Runs only when this tab is the current one and the drawer is closed. It resets the counted
     * window to what is on screen and reports one view per ad row; for example, rows 3 to 9 with
     * ads at 4 and 8 give two reports.
     */
    public void countVisibleAdsAtTheMoment() {

        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof MainActivity && fragmentIndex == ((MainActivity) getActivity()).getCurrentFragmentIndex() && !((MainActivity) fragmentActivity).isDrawerOpen()) {

            int firstVisibleElement = lm.findFirstVisibleItemPosition();
            int lastVisibleElement = lm.findLastVisibleItemPosition();

            // Either position is -1 when nothing is laid out, and then nothing is counted.
            if (firstVisibleElement != -1 && lastVisibleElement != -1) {

                topVisibleElementIndex = firstVisibleElement;
                bottomVisibleElementIndex = lastVisibleElement;
                for (int i = topVisibleElementIndex; i <= bottomVisibleElementIndex; i++) {
                    try {
                        if (getAllOriginal() != null && getAllOriginal().size() > i) {

                            VaryingInfo info = getAllOriginal().get(i);
                            if (info instanceof NativeAdPlaceHolder) {
                                ((BaseActivity) getActivity()).updateAdsViewed(getCurrentAdId(), 1);
                                Timber.d("adsT count : " + String.valueOf(i) + ", top: " + String.valueOf(topVisibleElementIndex) + ", bottom: " + String.valueOf(bottomVisibleElementIndex));
                            }
                        }

                    } catch (Exception e) {
                        Timber.e(e);
                        Crashlytics.logException(e);
                    }
                }
            }
        }
    }

    /**
     * Loads on the UI thread. A missing nativeHandle is caught and logged.
     */
    public void loadMintegralAds() {

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).runOnUiThread(() -> {
                try {
                    nativeHandle.load();
                } catch (Exception e) {
                    Timber.e(e);
                    Crashlytics.logException(e);
                }
            });
        }
    }

    /**
     * The result comes back through adStateMutableLiveData to adStateObserver.
     */
    public void loadFbAds() {
        if (getActivity() instanceof MainActivity && adStateMutableLiveData != null) {
            loadFbFeedScoreAd((MainActivity) getActivity(), adStateMutableLiveData);
        }
    }

    @Override
    public void partialUpdate(boolean shouldStartFreshApiCall) {

        try {

            Timber.d("ScoresFragment_partial update called");

            if (getActivity() != null) {
                if (getActivity() instanceof MainActivity) {
                    if (isResumed()) {
                        setPartialUpdateHandler();
                        ((MainActivity) getActivity()).getmHandler().post(() -> ((MainActivity) getActivity()).showSavedScoresOrDownloadMore(fragmentIndex, false, 0, false, null));
                    }
                } else if (getActivity() instanceof OngoingOnlyActivity) {
                    if (isResumed()) {
                        setPartialUpdateHandler();
                        ((OngoingOnlyActivity) getActivity()).getmHandler().post(() -> ((OngoingOnlyActivity) getActivity()).downloadScores(0, false, 0, false, null));
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }

    }

    @Override
    public void removeEverything() {

        if (leagueSchedulesRecyclerViewAdapter != null && leagueSchedulesRecyclerViewAdapter.getItemCount() > 0) {
            leagueSchedulesRecyclerViewAdapter.removeAllData();
            leagueSchedulesRecyclerViewAdapter.notifyDataSetChanged();
        }
        super.removeEverything();
    }

    /**
     * Offline, or with the bottom marked done, the loading lock is released at once so the
     * listener is not stuck waiting. Otherwise the buttons are disabled until the page arrives.
     */
    public void loadMoreFutureData() {

        if (UtilFuncs.isConnectedToTheNetwork(context) && !endableListener.isFetchDownDone()) {
            if (getActivity() != null) {

                if (getActivity() instanceof MainActivity) {
                    todayBtnEnabled(false);
                    refreshBtnEnabled(false);
                    ((MainActivity) getActivity()).showSavedScoresOrDownloadMore(fragmentIndex, false, 1, false, null);
                } else {
                    ((DetailedActivity) getActivity()).downloadScores(false, 1, false);
                }

            }
        } else {
            Timber.d("LoadingDone After Future Stopped");
            endWaiting(false);

        }
    }


    /**
     * Releases the loading lock for the given end without changing its done flag.
     */
    public void endWaiting(boolean isPast) {
        if (isPast)
            endableListener.loadingTopDone();
        else
            endableListener.loadingDone();
    }

    /**
     * The past-side counterpart of loadMoreFutureData, sending direction -1.
     */
    public void loadMorePastData() {
        if (UtilFuncs.isConnectedToTheNetwork(context) && !endableListener.isFetchUpDone()) {

            if (getActivity() != null) {
                if (getActivity() instanceof MainActivity) {
                    todayBtnEnabled(false);
                    refreshBtnEnabled(false);
                    ((MainActivity) getActivity()).showSavedScoresOrDownloadMore(fragmentIndex, false, -1, false, null);
                } else {
                    ((DetailedActivity) getActivity()).downloadScores(false, -1, false);
                }

            }
        } else {

            Timber.d("LoadingDone After Past Stopped");
            endWaiting(true);

        }

    }


    @Override
    public void fragmentBecameVisible() {
    }

    @Override
    public void fragmentBecameInvisible() {

    }

    /**
     * Records the ad under the FBAD_INIT source.
     */
    public void setCurrentAd(int adId) {
        setCurrentAd(adId, Constants.ADSIZE_NATIVE_S, BaseMainViewModel.FBAD_INIT);
    }

    /**
     * Acts only when the card's current state differs from the request. For example, a folded card
     * with goFold true changes nothing.
     */
    public void foldLeagueCards(int leagueFlag, String date, int position, boolean goFold) {

        LeagueMatch temp = identifyCorrectLeagueMatchCard(leagueFlag, date, position);

        if (temp != null) {

            boolean goFoldTempOne = isThisLeagueMatchCardFolded(temp);
            if ((goFoldTempOne && !goFold) || (!goFoldTempOne && goFold)) {

                if (isRecyclerViewAdapterReady())
                    leagueSchedulesRecyclerViewAdapter.foldOrUnfoldAllLeagueMatchCardsFromACertainLeague(temp, goFold);
            }
        }
    }

    public boolean isThisLeagueMatchCardFolded(LeagueMatch temp) {
        return temp.isFolded();
    }

    //try identify which one is the one that clicked by the user
    public LeagueMatch identifyCorrectLeagueMatchCard(int leagueFlag, String date, int position) {

        if (getAllOriginal() != null) {
            //this position is the one clicked by the user
            if (getAllOriginal().size() > position && position >= 0 && getAllOriginal().get(position) instanceof LeagueMatch) {
                LeagueMatch temp = (LeagueMatch) getAllOriginal().get(position);
                if (temp.getLeagueflag() == leagueFlag && date != null && date.equals(temp.getLocalYYMMDD()))
                    return temp;
            } else {
                //otherwise search throughout the entire list
                for (VaryingInfo info : getAllOriginal()) {
                    if (info instanceof LeagueMatch) {
                        LeagueMatch temp = (LeagueMatch) info;
                        if (temp.getLeagueflag() == leagueFlag && date != null && date.equals(temp.getLocalYYMMDD()))
                            return temp;
                    }
                }
            }
        }
        return null;
    }


    /**
     * Returns -1 for dates outside the loaded range. Otherwise it estimates the position from how
     * far the date lies between the first and last cards, then searches from there.
     */
    public int indexOfThisDate(Date date) {
        try {
            if (getAllOriginal() == null || getAllOriginal().isEmpty())
                return -1;

            long toSeek = date.getTime();
            long first = getFirstLeagueMatchDate().getTime();
            long last = getLastLeagueMatchDate().getTime();

            long toFirst = toSeek - first;
            // Dates up to 999 ms before the first card count as lying on it; the last card gets
            // the same tolerance.
            if (toFirst < 0 && toFirst > -1000)
                toFirst = 0;

            long toLast = last - toSeek;
            if (toLast < 0 && toLast > -1000)
                toLast = 0;

            if (toFirst < 0 || toLast < 0)
                return -1;


            // For example, with the first card at day 0, the last at day 10 and a target at day
            // 2.5, the ratio is 0.25, so a 200-row list starts searching near row 50. If first
            // equals last, 0/0 gives NaN, which casts to 0.
            return indexOfTheFirstLeagueMatchOfTheDay(DomainUtils.getLocal_yyyyMMdd_StringFromDate(date), (float) toFirst / (last - first));
        } catch (Exception e) {
            Crashlytics.logException(e);
            return -1;
        }
    }

    /**
     * Scans from the end for the last league card and parses its UTC time. It returns null when
     * there is no league card, which indexOfThisDate turns into -1.
     */
    public Date getLastLeagueMatchDate() {
        if (getAllOriginal() == null || getAllOriginal().isEmpty())
            return null;
        for (int i = getAllOriginal().size() - 1; i >= 0; i--) {
            if (getAllOriginal().get(i) instanceof LeagueMatch)
                return DomainUtils.getDateFromUTCTimeString(((LeagueMatch) getAllOriginal().get(i)).getDt());
        }
        return null;
    }

    public Date getFirstLeagueMatchDate() {
        if (getAllOriginal() == null || getAllOriginal().isEmpty())
            return null;
        for (int i = 0; i < getAllOriginal().size(); i++) {
            if (getAllOriginal().get(i) instanceof LeagueMatch)
                return DomainUtils.getDateFromUTCTimeString(((LeagueMatch) getAllOriginal().get(i)).getDt());
        }
        return null;
    }

    public int indexOfTheFirstLeagueMatchOfTheDay(String localYYMMDD, float r) {
        try {
            // The first loop stops at a league card dated before the target, or at -1. For
            // example, with days A, B, C and target B, it stops on the last A card; the second
            // loop then returns the first B card.
            int i;

            //first, walk up from the estimated position to a league match of an earlier day
            for (i = Math.min((int) (r * getAllOriginal().size()), getAllOriginal().size() - 1); i >= 0 && (!(getAllOriginal().get(i) instanceof LeagueMatch) || localYYMMDD.compareTo(((LeagueMatch) getAllOriginal().get(i)).getLocalYYMMDD()) <= 0); i--) {
            }

            //then search below for the very first league match of this day
            for (i = Math.max(i, 0); i < getAllOriginal().size(); i++) {
                // If the target day has no cards, the first card of the next later day is
                // returned; -1 means every card is earlier.
                if (getAllOriginal().get(i) instanceof LeagueMatch && localYYMMDD.compareTo(((LeagueMatch) getAllOriginal().get(i)).getLocalYYMMDD()) <= 0)
                    return i;
            }
            return -1;
        } catch (Exception e) {
            Crashlytics.logException(e);
            return -1;
        }
    }


    /**
     * Follows how far the user has scrolled from the today row. It switches between the today and
     * refresh buttons and keeps the header date in step with the top card.
     */
    private class FarFromListener extends RecyclerView.OnScrollListener {

        /**
         * While true, the today button stays visible. It turns false once the today row is reached
         * and todayY is recorded.
         */
        boolean firstTimeScrolled;

        public void setFirstTimeScrolledToTrue() {
            firstTimeScrolled = true;
        }

        public void setFirstTimeScrolledToFalse() {
            firstTimeScrolled = false;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // After moveToToday, the first real drag ends the programmatic jump and adds
            // adCountListener back.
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

            if (firstTimeScrolled && isTodayInRange) {
                // && binds first: the check passes when the today row is at the top, or when the
                // last past row is fully visible and no future rows will load.
                if ((lm.findFirstVisibleItemPosition() == numPastData || lm.findLastCompletelyVisibleItemPosition() == numPastData - 1 && endableListener.isFetchDownDone())) {
                    firstTimeScrolled = false;
                    int index = numPastData;
                    // The offset when today is reached becomes the reference for the distance
                    // check below.
                    todayY = recyclerView.computeVerticalScrollOffset();
                    absY = todayY;
                }
            }


            if (todayButton != null) {
                if (firstTimeScrolled) {
                    showTodayButton();
                } else if ((absY - todayY > 4000 || absY - todayY < -4000) && todayButton != null) {
                    isTodayInRange = true;
                    showTodayButton();
                } else {
                    showRefreshButton();
                }
            } else {
                showRefreshButton();
            }

            // absY is updated after the check, so each decision uses the offset from before this
            // scroll step.
            absY += dy;


            // The header text is set even when the header is hidden, because the bound views still
            // exist.
            Pair<String, String> pairs = getTopVisibleElementDateAndDayOfTheWeek();

            if (pairs != null) {
                if (pairs.first != null) {
                    date.setText(pairs.first);
                }
                if (pairs.second != null) {
                    dayOfTheWeek.setText(pairs.second);
                }
            }

        }
    }

    public void setCalendarClickable(boolean clickable) {
        if (calendar != null)
            calendar.setClickable(clickable);
    }

    /**
     * Resetting absY together with hiding the button restarts the distance check.
     */
    public void makeTodayButtonInvisibleAndSetAbsYToZero() {
        if (todayButton != null) {
            todayButton.setVisibility(View.GONE);
            absY = 0;
        }
    }

    private void showTodayButton() {

        if (iVRefresh != null)
            iVRefresh.setVisibility(View.GONE);
        if (todayButton != null)
            todayButton.setVisibility(View.VISIBLE);
    }

    private void showRefreshButton() {

        if (todayButton != null)
            todayButton.setVisibility(View.GONE);
        if (iVRefresh != null)
            iVRefresh.setVisibility(View.VISIBLE);
    }

    public void hideAllFloatingButton() {
        if (todayButton != null)
            todayButton.setVisibility(View.GONE);
        if (iVRefresh != null)
            iVRefresh.setVisibility(View.GONE);
    }

    /**
     * Sets the flag that onResume reads and hides the ongoing label in favour of the failure row.
     */
    public void showOngoingFailedLayout() {
        onGoingFailed = true;
        if (ongoing != null)
            ongoing.setVisibility(View.INVISIBLE);
        if (rLOnGoingFailedLayout != null)
            rLOnGoingFailedLayout.setVisibility(View.VISIBLE);
        hideOnGoingLoading();
    }

    public void hideOngoingFailedLayout() {
        if (rLOnGoingFailedLayout != null)
            rLOnGoingFailedLayout.setVisibility(View.GONE);
        if (ongoing != null)
            ongoing.setVisibility(View.VISIBLE);
        hideOnGoingLoading();
    }

    private void showOnGoingLoading() {
        if (iVOnGoingRefresh != null)
            iVOnGoingRefresh.setVisibility(View.GONE);
        if (pBOnGoingRefresh != null)
            pBOnGoingRefresh.setVisibility(View.VISIBLE);

    }

    private void hideOnGoingLoading() {
        if (pBOnGoingRefresh != null)
            pBOnGoingRefresh.setVisibility(View.GONE);
        if (iVOnGoingRefresh != null)
            iVOnGoingRefresh.setVisibility(View.VISIBLE);

    }

    public void onGoingRefreshBtnEnabled(boolean var) {
        if (iVOnGoingRefresh != null)
            iVOnGoingRefresh.setEnabled(var);
    }

    public void todayBtnEnabled(boolean var) {
        if (todayButton != null)
            todayButton.setEnabled(var);
    }

    public void refreshBtnEnabled(boolean var) {
        if (iVRefresh != null)
            iVRefresh.setEnabled(var);
    }

    /**
     * Set by moveToToday and cleared on the next user drag, which adds adCountListener back.
     */
    boolean topButtonPressed;

    /**
     * Built together with the fragment, so onCreateView can add it and the setFirstTime methods
     * can use it before any view exists.
     */
    FarFromListener farFromListener = new FarFromListener();

    /**
     * Reports only rows that have just entered the window. For example, top moving from 10 to 7
     * checks rows 7, 8 and 9. Rows that leave only shrink the window, so an ad scrolled out and
     * back in is counted again.
     */
    RecyclerView.OnScrollListener adCountListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int currTop = lm.findFirstVisibleItemPosition();
            int currBottom = lm.findLastVisibleItemPosition();

            FragmentActivity activity = getActivity();
            // The same conditions as countVisibleAdsAtTheMoment apply: this tab must be current
            // and the drawer closed.
            if (activity instanceof MainActivity && fragmentIndex == ((MainActivity) getActivity()).getCurrentFragmentIndex() && !((MainActivity) activity).isDrawerOpen()) {

                // Only upward growth is counted. When the top moves down, the index is simply
                // updated.
                if (topVisibleElementIndex != currTop) {
                    if (currTop < topVisibleElementIndex) //items above came into view
                        for (int i = currTop; i < topVisibleElementIndex; i++) {
                            try {
                                if (getAllOriginal() != null && getAllOriginal().size() > i) {
                                    VaryingInfo info = getAllOriginal().get(i);
                                    if (info instanceof NativeAdPlaceHolder) {

                                        ((BaseActivity) activity).updateAdsViewed(getCurrentAdId(), 1);

                                    }
                                }
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                        }


                    topVisibleElementIndex = currTop; // set top index as first visible element
                }

                // Only downward growth is counted, starting from the row after the old bottom.
                if (bottomVisibleElementIndex != currBottom) {
                    if (currBottom > bottomVisibleElementIndex) //items below came into view
                        for (int i = bottomVisibleElementIndex + 1; i <= currBottom; i++) {
                            try {
                                if (getAllOriginal() != null && getAllOriginal().size() > i) {
                                    VaryingInfo info = getAllOriginal().get(i);
                                    if (info instanceof NativeAdPlaceHolder) {

                                        ((BaseActivity) activity).updateAdsViewed(getCurrentAdId(), 1);
                                    }
                                }
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                        }

                    bottomVisibleElementIndex = currBottom; // set bottom index as last visible element
                }
            }
        }
    };

}
