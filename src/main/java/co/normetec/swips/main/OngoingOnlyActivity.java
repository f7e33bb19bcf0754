/*
 * Shows only ongoing matches: it starts from the league matches passed in the launching intent and
 * keeps them current by downloading again through MatchesByIdPresenter. initVar reads the intent
 * extras and preferences, sorts the matches by the start date of each league's first match, and
 * seeds a ScoresMemento. initView then adds the ScoresFragment that draws them. The first
 * onFragmentResumed call draws the seeded list without a network call, and later calls,
 * pull-to-refresh and returns from DetailedActivity go through downloadScores. Results arrive in
 * scoresShowInfoView, which either first sends the feed on to resolve missing team names, with the
 * outcome handled in fillMissingTeamNamesShowInfoView, or redraws fully or partially. The
 * memento's retrieving flag ties these together: downloadScores sets it, and the callbacks must
 * clear it before another download can start.
 */
package co.normetec.swips.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.normetec.data.storage.model.ParcelableLeagueMatch;
import co.normetec.domain.entities.UserPreference;
import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.FeedNew;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.presenters.FillTeamNamesInFeedNewPresenter;
import co.normetec.domain.presenters.MatchesByIdPresenter;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.domain.views.ShowInfoViewForFragmentCallTypeDataAndIsPartial;
import co.normetec.domain.views.ShowInfoViewForSpinnerFragmentCallTypeDataAndIsPartial;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.ErrorLayoutHandler;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.main.scores.ScoresFragFactory;
import co.normetec.swips.main.scores.ScoresFragment;
import co.normetec.swips.main.scores.ScoresMemento;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class OngoingOnlyActivity extends BaseActivity {

    @Inject
    @Named("RobotoRegular")
    Typeface regular;

    @Inject
    SharedPreferences pref;

    @Inject
    MatchesByIdPresenter matchesByIdPresenter;

    @Inject
    FillTeamNamesInFeedNewPresenter fillTeamNamesInFeedNewPresenter;

    @Inject
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;

    @Inject
    RealmTeamSimplePresenter realmTeamSimplePresenter;

    Unbinder unbinder;

    String userAgent;
    String userId;
    /**
     * Set in initVar from preferences. For Language "en,ko" and Country "KR", locale becomes
     * "en,ko-KR" while appLang keeps only the first entry, "en".
     */
    String language, appLang, country, locale;

    ScoresMemento scoresMemento;
    ScoresFragment scoresFragment;

    Handler mHandler;
    /**
     * True until the first onFragmentResumed call, which draws the intent's matches instead of
     * downloading.
     */
    boolean firstTime;

    /**
     * Snapshot of the stored user preferences; onActivityResult compares it with a fresh read to
     * decide whether to reload everything.
     */
    List<UserPreference> userPreferenceList;

    List<ParcelableLeagueMatch> leagueMatches;

    String matchIds;
    String infoId;
    int infoType;

    /**
     * Passed to showMatchesById with each request. It is cleared whenever a full reload starts and
     * is taken from the memento after every full redraw.
     */
    String ongoingIdsToKeepTrackOf;

    @BindView(R.id.entireLayout)
    LinearLayout entireLayout;

    @BindView(R.id.moveBack)
    FrameLayout moveBack;

    @BindView(R.id.refreshOngoings)
    SwipeRefreshLayout refreshOngoings;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.ongoingFragments)
    FrameLayout ongoingFragments;

    @BindView(R.id.preloadViewLayout)
    RelativeLayout preloadViewLayout;

    // WHEN ONGOING FEEDS ARE UPDATED
    ShowInfoViewForFragmentCallTypeDataAndIsPartial<FeedNew> scoresShowInfoView =
            new ShowInfoViewForFragmentCallTypeDataAndIsPartial<FeedNew>() {
                @Override
                public void onInfoReceived(FeedNew fn) {
                    Timber.d("fixtureStatus" + "info received");
                    // A non-empty unfound-ids string means some team names are unknown. The feed
                    // is then handed to the fill presenter and nothing is drawn here; drawing
                    // happens once the names come back.
                    if(!fn.getUnfoundTeamIds().equals("")){ // if there are unknown team names
                        fillTeamNamesInFeedNewPresenter.attachView(fillMissingTeamNamesShowInfoView, true);
                        // The raw List cast lets the fixtures be stored as VaryingInfo, and the
                        // fill callback later reads this same list back to patch the names in.
                        fn.setVaryingInfoListForUnfilledTeamNames((List<VaryingInfo>)(List)fn.getFixtures());
                        fn.setOriginatingInfoTypeForUnfilledTeamNamesCall(1);
                        fillTeamNamesInFeedNewPresenter.getUnfilledTeamNamesInFeedNew(fn, userAgent, userId, locale, appLang, fn.isPartialUpdate());
                    } else {
                        // Sorts ascending by the start date of each league's first match. For
                        // example, a league starting at 16:00 comes before one starting at 18:00.
                        // Any pair where either side lacks matches or a date compares as equal.
                        Collections.sort(fn.getFixtures(),new Comparator<LeagueMatch>() {
                            @Override
                            public int compare(final LeagueMatch object1, final LeagueMatch object2) {
                                if(object1==null || object2 == null) return 0;
                                List<Match> matches1=object1.getMatches();
                                List<Match> matches2=object2.getMatches();
                                if(matches1==null || matches1.isEmpty() || matches2==null || matches2.isEmpty()) return 0;
                                Match m1 = matches1.get(0);
                                Match m2 = matches2.get(0);
                                if(m1==null||m1.getStartdate()==null||m2==null||m2.getStartdate()==null) return 0;
                                return m1.getStartdate().compareTo(m2.getStartdate());
                            }
                        });
                        // Cleared before drawing so that the next downloadScores call is no longer
                        // skipped.
                        scoresMemento.setRetrievingPartialUpdateFeedItems(false);
                        // A full redraw happens when nothing is stored yet or the set of ongoing
                        // matches differs; otherwise only the changed positions are patched in the
                        // else branch.
                        if(scoresMemento.getAllLeagueMatchesAndAds().isEmpty()||scoresMemento.ongoingMatchesChanged(fn.getFixtures())) { // if nothing is saved yet, or the ongoing matches changed
                            scoresMemento.saveFirstVaryingInfoList((List)fn.getFixtures(),0,fn.getFixtures().size(),0,0);
                            drawFixturesElements(true, scoresMemento.getAllLeagueMatchesAndAds(), -2, true, 0, fn.getFixtures().size(),0,true);
                            // After the full draw, the same fixtures are run through the partial
                            // update and the returned indices are discarded. The tracked ongoing
                            // ids are then read back from the memento.
                            scoresMemento.updatePartiallyAndReturnIndicesUpdated((List<ParcelableLeagueMatch>)(List)fn.getFixtures(),false);
                            ongoingIdsToKeepTrackOf = scoresMemento.getOnGoings();
                        }
                        else{
                            // The returned indices are the memento positions whose data changed;
                            // only those are passed to the fragment for redrawing.
                            List<Integer> indicesUpdated = scoresMemento.updatePartiallyAndReturnIndicesUpdated((List<ParcelableLeagueMatch>)(List)fn.getFixtures(),false);
                            drawFixturesElementsForPartialUpdate(fn.getFixtures(), scoresMemento.getAllLeagueMatchesAndAds(), indicesUpdated, true);
                        }
                        // Stamped only once the feed is usable; the name-filling path sets its own
                        // time in the other callback.
                        scoresMemento.setLastUpdatedTime(DomainUtils.getUTCTimeStringFromDate(new Date()));
                    }
                }

                @Override
                public void onInfoReceptionComplete() {
                    Timber.d("fixtureStatus" + "completed");
                }


                @Override
                public void onErrorWhileReceivingInfo(Throwable t, int fragmentIndex, int status, boolean isPartial) {

                    // Each step has its own try block, so a failure while hiding the loading view
                    // does not stop the flag reset or the error layout.
                    try {
                        scoresFragment.hideLoadingOnly();
                    } catch (Exception e) {
                        Timber.e(e);
                        Crashlytics.logException(e);
                    }
                    try {
                        if (isPartial) {
                            scoresMemento.setRetrievingPartialUpdateFeedItems(false);
                        } else {
                            scoresMemento.setRetrievingPartialUpdateFeedItems(true);
                        }
                        try {
                            scoresMemento.setLastPastOrFutureCallFailed(status);
                            // Carries the failure status and fragment index, with spinner index 1,
                            // into the not-connected layout.
                            ExtraCallFailed extraCallFailed = new ExtraCallFailed();
                            extraCallFailed.setStatus(status);
                            extraCallFailed.setFragmentIndex(fragmentIndex);
                            extraCallFailed.setSpinnerIndex(1);
                            scoresFragment.showNotConnectedLayout(-2, extraCallFailed);
                        } catch (Exception e) {
                            Timber.e(e.toString());
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            };

    // WHEN UNKNOWN NAMES IN FEEDS ARE UPDATED
    ShowInfoViewForSpinnerFragmentCallTypeDataAndIsPartial<FeedNew> fillMissingTeamNamesShowInfoView =
            new ShowInfoViewForSpinnerFragmentCallTypeDataAndIsPartial<FeedNew>() {
                @Override
                public void onInfoReceived(FeedNew fn) {
                    // Patches the names into the list stored at the earlier cast, using local
                    // Realm team data, before the memento is updated and everything is redrawn.
                    realmTeamSimplePresenter.fillUnfilledTeamsInFeedNew(fn.getUnfoundTeamIndices(), fn.getVaryingInfoListForUnfilledTeamNames(), realm, appLang);
                    scoresMemento.setRetrievingPartialUpdateFeedItems(false);

                    scoresMemento.updatePartiallyAndReturnIndicesUpdated((List<ParcelableLeagueMatch>)(List)fn.getFixtures(),false);

                    scoresMemento.setLastUpdatedTime(DomainUtils.getUTCTimeStringFromDate(new Date()));
                    // Unlike the direct path, this always redraws fully, passing the feed's status
                    // and landing-date index rather than fixed values.
                    drawFixturesElements(true, scoresMemento.getAllLeagueMatchesAndAds(), fn.getStatus(), false, 0, 0,fn.getIndexOfOriginalLandingDate(),scoresMemento.isTodayIncluded());
                }
                @Override
                public void onInfoReceptionComplete() { }
                @Override
                public void onErrorWhileReceivingInfo(Throwable t, int spinnerIndex, int status, int fragmentIndex, boolean isPartial) {
                    try {
                        scoresFragment.hideLoadingOnly();
                    } catch (Exception e) {
                        Timber.e(e);
                        Crashlytics.logException(e);
                    }
                    try {
                        if (isPartial) {
                            scoresMemento.setRetrievingPartialUpdateFeedItems(false);
                        } else {
                            scoresMemento.setRetrievingNormalFeedItems(false);
                        }
                        try {
                            scoresFragment.showNotConnectedLayout(-2, null);
                        } catch (Exception e) {
                            Timber.e(e.toString());
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            };

    @OnClick(R.id.moveBack)
    public void backPressed() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters. initVar injects dependencies and builds the memento, initView creates the
        // fragment and binds the views, and initListeners needs the refresh layout that was bound
        // in initView.
        initVar(getIntent());
        initView();

        initListeners();

        sendPageMoveEvent("SC51", UtilFuncs.adOnlyMap(getIntent()));
    }

    public void initVar(Intent intent) {
        // Requires the intent to carry a "leagueMatches" parcelable list. It is sorted in place
        // with the same start-date comparator used for downloaded feeds.
        leagueMatches = intent.getExtras().getParcelableArrayList("leagueMatches");

        Collections.sort(leagueMatches, new Comparator<LeagueMatch>() {
            @Override
            public int compare(final LeagueMatch object1, final LeagueMatch object2) {
                if(object1==null || object2 == null) return 0;
                List<Match> matches1=object1.getMatches();
                List<Match> matches2=object2.getMatches();
                if(matches1==null || matches1.isEmpty() || matches2==null || matches2.isEmpty()) return 0;
                Match m1 = matches1.get(0);
                Match m2 = matches2.get(0);
                if(m1==null||m1.getStartdate()==null||m2==null||m2.getStartdate()==null) return 0;
                return m1.getStartdate().compareTo(m2.getStartdate());
            }
        });

        // Read without a default, so it is null if the extra is absent.
        ongoingIdsToKeepTrackOf = intent.getExtras().getString("ongoingIds");

        infoId = intent.getExtras().getString("infoId","");
        matchIds = intent.getExtras().getString("matchIds", "");

        // Defaults to 0 when the extra is missing; only -2 enables the preference comparison in
        // onActivityResult.
        infoType = intent.getExtras().getInt("infoType");

        // Injection has to run before pref and the presenters are used below.
        getApplicationComponent().inject(this);
        mHandler = new Handler();

        userAgent = pref.getString("userAgent", "");
        language = pref.getString("Language", "en");
        appLang = language.split(",")[0].trim();
        country = pref.getString("Country", "");
        locale = language + "-" + country;

        // The memento is seeded with the intent's matches, all counted as future elements, so the
        // first draw shows them as received.
        scoresMemento = new ScoresMemento(infoId, matchIds, infoType);
        scoresMemento.setAllLeagueMatchesAndAds((List) leagueMatches);
        scoresMemento.setNumFutureElementsAndAds(leagueMatches.size());

        firstTime = true;
        try {
            userPreferenceList = realmUserPreferenceSimplePresenter.getUserPreferences(realm);
        } catch (Exception e) {
            // On a read failure the snapshot is empty, so a later onActivityResult sees any stored
            // preferences as a size change and reloads.
            userPreferenceList = new ArrayList<>();
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    public void initView() {
        setContentView(R.layout.activity_ongoing);

        unbinder = ButterKnife.bind(this);

        scoresFragment = ScoresFragFactory.getScoresFrag(ErrorLayoutHandler.ACT_TYPE_MAIN, 0, 0);

        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();

        tx.add(R.id.ongoingFragments, scoresFragment);

        tx.commit();

        name.setTypeface(regular);
        name.setText(getString(R.string.WO237));
    }

    public void initListeners() {
        // Pull-to-refresh stops the swipe spinner at once and relies on the fragment's own loading
        // view. Passing first=true wipes the memento and the fragment before fetching.
        refreshOngoings.setOnRefreshListener(() -> {
            leagueMatches = new ArrayList<>();
            ongoingIdsToKeepTrackOf = "";
            refreshOngoings.setRefreshing(false);
            downloadScores(0, true, 0, true, null);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this info type checks for preference changes; every other type does an additive
        // download.
        if(infoType==-2) {
            // check if there are changes to user preferences and update activity accordingly
            boolean changed=true; // stays true if the check fails, so everything is reloaded
            try {
                boolean prefsChanged=false;
                List<UserPreference> currentUserPreferenceList = realmUserPreferenceSimplePresenter.getUserPreferences(realm);
                // The comparison is positional, so the same preferences in a different order also
                // count as changed.
                if (currentUserPreferenceList.size() != userPreferenceList.size()) { // different sizes
                    prefsChanged = true;
                } else { // same sizes, but different contents
                    SEARCH:
                    for (int a = 0; a < userPreferenceList.size(); a++) {
                        if (userPreferenceList.get(a).getInfoId() != currentUserPreferenceList.get(a).getInfoId() || userPreferenceList.get(a).getInfoType() != currentUserPreferenceList.get(a).getInfoType()) {
                            prefsChanged = true;
                            break SEARCH;
                        }
                    }
                }
                if (prefsChanged) {  // Update userPreferenceList, and replace the old infoId and matchId strings.

                    // Builds infoId as the type 0, 1 and 2 ids in groups. The first two groups end
                    // with ';' and the last has no terminator. For example, [a,b], [c], [d,e] give
                    // "a,b;c;d,e". An empty group adds nothing, so [], [c], [d] give "c;d".
                    StringBuilder stringBuilderInfo = new StringBuilder();
                    List<UserPreference> userPreferences = realmUserPreferenceSimplePresenter.getUserPreferencesOfCertainInfoTypeFromLeTePlMa(realm, 0);
                    for (int a = 0; a < userPreferences.size(); a++) {
                        stringBuilderInfo.append(userPreferences.get(a).getInfoId());
                        if (a < userPreferences.size() - 1) {
                            stringBuilderInfo.append(",");
                        } else {
                            stringBuilderInfo.append(";");
                        }
                    }
                    userPreferences = realmUserPreferenceSimplePresenter.getUserPreferencesOfCertainInfoTypeFromLeTePlMa(realm, 1);
                    for (int a = 0; a < userPreferences.size(); a++) {
                        stringBuilderInfo.append(userPreferences.get(a).getInfoId());
                        if (a < userPreferences.size() - 1) {
                            stringBuilderInfo.append(",");
                        } else {
                            stringBuilderInfo.append(";");
                        }
                    }
                    userPreferences = realmUserPreferenceSimplePresenter.getUserPreferencesOfCertainInfoTypeFromLeTePlMa(realm, 2);
                    for (int a = 0; a < userPreferences.size(); a++) {
                        stringBuilderInfo.append(userPreferences.get(a).getInfoId());
                        if (a < userPreferences.size() - 1) {
                            stringBuilderInfo.append(",");
                        }
                    }


                    // Match preference ids of type 5 are comma-joined separately into matchIds.
                    StringBuilder stringBuilderMatch = new StringBuilder();
                    userPreferences = realmUserPreferenceSimplePresenter.getUserPreferencesOfCertainInfoTypeFromLeTePlMa(realm, 5);
                    for (int a = 0; a < userPreferences.size(); a++) {
                        stringBuilderMatch.append(userPreferences.get(a).getInfoId());
                        if (a < userPreferences.size() - 1) {
                            stringBuilderMatch.append(",");
                        }
                    }
                    matchIds = stringBuilderMatch.toString();
                    infoId = stringBuilderInfo.toString();
                    // The snapshot is replaced only after both id strings are built, so an
                    // exception midway keeps the old snapshot and leaves changed true.
                    userPreferenceList = currentUserPreferenceList;

                }
                changed = prefsChanged;
            } catch (Exception e) {
                Timber.e(e);
                Crashlytics.logException(e);
            }
            if (changed) { // changed is true... so re-download, and replace the old fixtures
                downloadScores(0, true, 0, true, null);
            } else { // changed is false and onActivity Results was called.. so download, and add, but keep old ones.
                downloadScores(0, false, 0, true,null);
            }
        }
        else{
            downloadScores(0, false, 0, true, null);
        }
    }


    /**
     * The first resume draws the intent's list with no request. Later resumes fetch with
     * first=false, which keeps the stored items.
     */
    public void onFragmentResumed() {
        if(firstTime) {
            firstTime=false;
            drawFixturesElements(true, (List<VaryingInfo>)(List)leagueMatches, -2, true, 0, leagueMatches.size(),0,true);
        } else{
            downloadScores(0, false, 0, true,null);
        }
    }

    /**
     * Does nothing while a retrieval is in flight, so overlapping calls are dropped rather than
     * queued. With first=true it clears the memento and the fragment and reloads the current
     * preference ids into the memento.
     */
    public void downloadScores(int status, boolean first, int currentSize,boolean partial, String ts) {
        if (!scoresMemento.isRetrievingPartialUpdateFeedItems()) {
            boolean usePrefs = first;
            if (usePrefs) {
                scoresMemento.removeAllPreviouslySavedLeagueMatchesAndAds();
                scoresMemento.setUserPrefIds(infoId);
                scoresMemento.setMatchPrefs(matchIds);
                scoresMemento.setInfoType(infoType);
                scoresFragment.removeEverything();
                ongoingIdsToKeepTrackOf ="";
            }

            // The request window starts at the beginning of yesterday in local time, expressed in
            // UTC.
            String yesterday = DomainUtils.getBeginningOfYesterdayLocaltimeInUTC();

            // Set before the request so that repeated calls return early until a callback clears
            // the flag.
            scoresMemento.setRetrievingPartialUpdateFeedItems(true);
            int currentInfoType = scoresMemento.getInfoType();

            scoresFragment.showLoading();

            // The view is attached again on every call, so results always reach
            // scoresShowInfoView. The subscription is registered with the activity's disposable
            // manager.
            matchesByIdPresenter.attachView(scoresShowInfoView);
            getDisposableManager().add(
                    matchesByIdPresenter.showMatchesById(
                            scoresMemento.getUserPrefIds(), scoresMemento.getMatchPrefs(), userAgent, userId, locale, false, yesterday, DateUtilFuncs.getTimeZone(),0, ongoingIdsToKeepTrackOf, currentSize, currentInfoType,first,status, partial, true, 0));
        }
    }

    public void drawFixturesElements(boolean first, List<VaryingInfo> allLeagueMatches, int canCallFixturesFromThisSize, boolean isPartial, int page, int countedFromServer, int indexOfOriginalLandingDate, boolean todayIncluded) {
        // Only the list, the landing-date index and todayIncluded come from the arguments; the
        // past and future counts come from the memento.
        scoresFragment.saveLeagueMatchesForTheFirstTime(allLeagueMatches, scoresMemento.getNumPastElementsAndAds(), scoresMemento.getNumFutureElementsAndAds(), indexOfOriginalLandingDate, 0, todayIncluded, null);
        scoresFragment.updateEndableListenerStatus(true, true, true);
    }

    public void drawFixturesElementsForPartialUpdate(List<LeagueMatch> allLeagueMatches, List<VaryingInfo> allLeagueMatchesFromMemento, List<Integer> indices, boolean partial) {
        // The fragment patches only the given indices. The loading view is hidden here because
        // partial updates skip the full draw.
        scoresFragment.updatePartially(allLeagueMatches, allLeagueMatchesFromMemento, indices,partial);
        try {
            scoresFragment.hideLoadingOnly();
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }


    /**
     * Otto event handler that opens DetailedActivity with the event's fields.
     */
    @Subscribe
    public void startAnotherActivity(StartDetailedActivityEvent e)
    {
        Intent specificIntent;
        specificIntent = new Intent(this, DetailedActivity.class);
        specificIntent.putExtra("infoType", e.getInfoType());
        specificIntent.putExtra("sportType", e.getSportType());
        specificIntent.putExtra("infoId", e.getInfoId());
        specificIntent.putExtra("category_cd", e.getCategory_cd());
        specificIntent. putExtra("leagueCategory", e.getLeagueCategory());
        specificIntent.putExtra("pageNum", e.getPageNum());
        try {
            // If building the ad parameters fails, "[]" is sent and the list of viewed ads is left
            // uncleared.
            String ad = adParamsInString();
            specificIntent.putExtra("ad", ad);
            this.getAdsViewed().clear();
        } catch (Exception e2) {
            specificIntent.putExtra("ad", "[]");
        }

        // Applied last, so keys in the event's bundle override same-named extras set above.
        if(e.getBundle()!=null) {
            specificIntent.putExtras(e.getBundle());
        }

        // Started for a result, so returning from the detail screen triggers onActivityResult and
        // a new download.
        startActivityForResult(specificIntent,Constants.DETAILEDACTIVITY_REQUESTCODE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the ButterKnife view bindings made in initView.
        unbinder.unbind();

    }

    public Handler getmHandler() {
        return this.mHandler;
    }

}
