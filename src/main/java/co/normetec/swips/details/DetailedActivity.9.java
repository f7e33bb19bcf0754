package co.normetec.swips.details;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Choreographer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import co.normetec.data.storage.model.simple.RealmTeamSimple2;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeVariant.matchCommon.Standings;
import co.normetec.domain.presenters.UpdateUserPreferencePresenter;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.details.common.standings.StandingData;
import co.normetec.swips.details.match.header.MatchHeaderView;
import co.normetec.swips.details.match.header.MatchHeaderViewFull;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.OnKeyboardVisibilityListener;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.MyViewPager;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.otto.Bus;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Detail screen for a match or another entity, chosen by infoType, with 5 meaning a match. Holds
 * the tab indexes, header and ad banner, and a one-minute match-info reload.
 */
public class DetailedActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, ReadyToWriteInterface, ClearPopupViewInterface, OnKeyboardVisibilityListener {


    boolean admobAdViewLoaded;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    public String appLang;
    @BindView(R.id.banner_ad_container)
    RelativeLayout bannerAdContainer;
    Bus bus;
    @BindView(R.id.cLComment)
    public ConstraintLayout cLComment;
    public String category_cd;
    @Inject
    Context context;
    String country;
    int defaultInterval;
    float density;
    @BindView(R.id.detailedActivityViewPager)
    MyViewPager detailedActivityViewPager;
    @BindView(R.id.detailedIconLayout)
    LinearLayout detailedIconLayout;
    private String[] dislikeFailedString;
    boolean enterFromHotEvent;
    boolean enteredFromPush;
    boolean excludeImage;
    boolean fbAdViewLoaded;
    String feedItems;
    boolean feedPresenterAttached;
    @BindView(R.id.followingThisImage)
    ImageView followThisEntityImage;
    int forumFragmentIndex;
    FragmentManager fragmentManager;
    String id;
    int imageUsageLevel;
    int infoFragmentIndex;
    public int infoId;
    public int infoSportType;
    public int infoType;
    int injuriesFragmentIndex;
    private boolean isResumed;
    boolean isThisFollowed;
    String language;
    long lastRefreshTime;
    int leadersFragmentIndex;
    public int leagueCategory;
    int leagueId;
    private String[] likeFailedString;
    public List<List<Standings>> listOfWCQStandings;
    String locale;
    int matchCommentaryFragmentIndex;
    int matchFactsFragmentIndex;
    boolean matchFillingFinishedOnce;
    boolean matchFillingStarted;
    MatchHeaderView matchHeaderView;
    public boolean matchInfoReceived;
    int matchLeagueId;
    int matchLineupFragmentIndex;
    public boolean matchReceived;
    String matchStartDate;
    int matchStatsFragmentIndex;
    String matchStatusType;
    boolean matchTeam1And2ImageReceived;
    int matchTeam1Id;
    int matchTeam2Id;
    boolean messagePosted;
    List<Pair<String, ShowInfoView<List<RealmTeamSimple2>>>> missingTeamNamesToBeAskedQueued;
    boolean mobvistaAdViewLoaded;
    @BindView(R.id.navigateToMainActivityImage)
    ImageView navigateToMainActivityImage;
    boolean newsCalledBefore;
    int newsFragmentIndex;
    int notificationLevel;
    int numWaitedForTeamImages;
    int personalStatFragmentIndex;
    @Inject
    SharedPreferences pref;
    boolean previewAvailable;
    int previousPageNum;
    @Inject
    RealmPlayerSimplePresenter realmPlayerSimplePresenter;
    @Inject
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;
    boolean reloadDownLoadInitiatedFromMyRunnable;
    boolean reviewAvailable;
    int rosterFragmentIndex;
    int scheduleFragmentIndex;
    boolean scoresCalledBefore;
    int screenSize;
    private boolean shouldJumpToPageNum;
    int socialFragmentIndex;
    public StandingData standingData;
    Bundle standingsFragmentArgs;
    int standingsFragmentIndex;
    boolean statusReceived;
    String status_type;
    boolean takeoutHomeIcon;
    boolean team1AndTeam2InfoReceivedForMatch;
    boolean teamNamesEnteredInMatchDetailForumFragment;
    int themeType;
    @BindView(R.id.toolbarAndHeaderLayout)
    FrameLayout toolbarAndHeaderLayout;
    int transferFragmentIndex;
    private Unbinder unbinder;
    @Inject
    UpdateUserPreferencePresenter updateUserPreferencePresenter;
    boolean uploadTeamLogoLater;
    String userAgent;
    boolean videoCalledBefore;
    int videosFragmentIndex;
    float xDpi;
    boolean isNationalFoTeam = false;
    boolean firstTime = false;
    boolean isMatchHeaderLaidOut = false;

    /**
     * Resets tab indexes to -1 and clears the per-entity match state. It needs pref to be injected
     * first.
     */
    public void setInitValue() {

        // -1 marks a tab that is absent for this entity. It never equals a real page position.
        forumFragmentIndex = -1;
        infoFragmentIndex = -1;
        scheduleFragmentIndex = -1;
        standingsFragmentIndex = -1;
        leadersFragmentIndex = -1;
        transferFragmentIndex = -1;
        newsFragmentIndex = -1;
        videosFragmentIndex = -1;
        socialFragmentIndex = -1;
        rosterFragmentIndex = -1;
        injuriesFragmentIndex = -1;
        personalStatFragmentIndex = -1;

        // Match
        matchFactsFragmentIndex = -1;
        matchCommentaryFragmentIndex = -1;
        matchLineupFragmentIndex = -1;
        matchStatsFragmentIndex = -1;
        matchTeam1Id = -1;
        matchTeam2Id = -1;
        team1AndTeam2InfoReceivedForMatch = false;
        statusReceived = false;

        // Resetting the queue drops any pending team-name requests.
        missingTeamNamesToBeAskedQueued = new ArrayList<>();
        firstTime = true;
        matchTeam1And2ImageReceived = false;
        numWaitedForTeamImages = 0;
        isNationalFoTeam = false;
        feedPresenterAttached = false;
        takeoutHomeIcon = false;
        isThisFollowed = false;
        standingData = new co.normetec.swips.details.common.standings.StandingData();
        listOfWCQStandings = new ArrayList<>();


        shouldJumpToPageNum = true;

// Match
        matchFillingStarted = false;
        matchInfoReceived = false;
        matchReceived = false;
        matchFillingFinishedOnce = false;
        videoCalledBefore = false;
        newsCalledBefore = false;
        scoresCalledBefore = false;
        // The default has five " " fields, so with nothing stored the array has five entries.
        likeFailedString = pref.getString("likeFailedPostIds", " ; ; ; ; ").split(";");
        dislikeFailedString = pref.getString("dislikeFailedPostIds", " ; ; ; ; ").split(";");
    }


    /**
     * Reads user settings from preferences. It must run before appLang is used by setInit.
     */
    public void setPrefValue() {
        userAgent = pref.getString("userAgent", "");
        // A missing AnonymousKey becomes the string "0".
        id = String.valueOf(pref.getInt("AnonymousKey", 0));
        language = pref.getString("Language", "en");
        // Only the first comma-separated language is used for the app language, while locale keeps
        // the whole stored string, e.g. "ko" and "KR" give "ko-KR". An empty Country gives a
        // locale ending in "-".
        appLang = language.split(",")[0];
        country = pref.getString("Country", "");
        locale = language + "-" + country;
        excludeImage = pref.getBoolean("ExcludeImage", false);
        imageUsageLevel = pref.getInt("dataLevel", 0);
        notificationLevel = pref.getInt("notificationLevel", 1);
    }


    public void setInit() {

        standingsFragmentArgs = new Bundle();

        bus = ((AndroidApplication) getApplicationContext()).getBus();

        // The "vc" extra marks a launch from a notification. That notification is cancelled by its
        // "index" extra, which defaults to 0.
        if (getIntent().getStringExtra("vc") != null) {
            int index = getIntent().getIntExtra("index", 0);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(index);
        }

        // Category Code for this content

        if (infoType == 2) {
            // Players use their sport type number as the category. Baseball (26) players also get
            // a suffix for their position when the player is found in realm.
            category_cd = String.valueOf(infoSportType);
            if (infoSportType == 26) {
                Player player = realmPlayerSimplePresenter.getRealmPlayerSimpleByIdConverted(infoId, true, realm, appLang);

                if (player != null) {

                    category_cd += Player.suffixForBaseballPlayerPosition(player.getPosition());
                }
            }
        } else if (category_cd == null) {
            if (infoType != 5) {
                // Sport 1 maps to "fo", 26 to "bs", and any other sport to "bk".
                if (infoSportType == 1)
                    category_cd = "fo";
                else if (infoSportType == 26)
                    category_cd = "bs";
                else
                    category_cd = "bk";
            } else {
                category_cd = "";
            }
        }

        // Interval by info type: matches 2, types 2 and 1 get 14, others 7 for sport 1 and 2
        // otherwise.
        if (infoType == 5) defaultInterval = 2;
        else if (infoType == 2) defaultInterval = 14;
        else if (infoType == 1) defaultInterval = 14;
        else if (infoSportType == 1) defaultInterval = 7;
        else defaultInterval = 2;


        feedItems = "12222";


        density = context.getResources().getDisplayMetrics().density;
        xDpi = context.getResources().getDisplayMetrics().xdpi;

        // Keeps only the screen-size bucket bits of screenLayout.
        screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;


    }


    public void setInitComponentView() {

        // With no open realm the method returns before views are bound, so every @BindView field
        // stays null.
        if (realm == null || realm.isClosed()) {
            return;
        }

        unbinder = ButterKnife.bind(this);


        fragmentManager = getSupportFragmentManager();

        // Screen height in dp
        float dp = getResources().getDisplayMetrics().density;
        float pixels = (float) getResources().getDisplayMetrics().heightPixels;
        // Height in dp, e.g. 1920 px at density 3.0 is 640 dp. That falls in neither resize
        // branch, so the banner keeps its layout params.
        int screenHeightDp = (int) (pixels / dp);


        // Tall screens (over 720 dp) get a 90 dp banner pinned to the bottom, and short ones (400
        // dp or less) a 32 dp banner. Both apply only when adType is 0. Any other adType except -1
        // shows ads unresized, and -1 hides them.
        if (screenHeightDp > 720 && adType == 0) {
            showAdView();

            if (bannerAdContainer != null)
                bannerAdContainer.setVisibility(View.VISIBLE);

            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, (int) (90 * density));
            params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;

            bannerAdContainer.setLayoutParams(params);
        } else if (screenHeightDp <= 400 && adType == 0) {
            showAdView();

            if (bannerAdContainer != null)
                bannerAdContainer.setVisibility(View.VISIBLE);

            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, (int) (32 * density));
            params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;

            bannerAdContainer.setLayoutParams(params);
        } else if (adType != -1) {
            showAdView();
        } else if (adType == -1) {
            hideAdView();
        }


        onUserPreferenceInfoReceived(realmUserPreferenceSimplePresenter.getUserPreferences(realm));

        setKeyboardVisibilityListener(this);

        // The preference presenter is attached only when neither match team is followed.
        if (!isFollowingATeamInThisMatch(matchTeam1Id, matchTeam2Id))
            updateUserPreferencePresenter.attachView(updateUserPreferenceView);

        if (infoType == 5) {
            updateCommentLayout();
        }

    }

    /**
     * Builds the match header only for infoType 5. It parses category_cd as
     * "team1Id,team2Id;statusType;leagueId;startDate", where every field after the first is
     * optional.
     */
    public void setHeaderView() {

        if (realm == null || realm.isClosed()) {
            return;
        }

        Bundle br = new Bundle();


        if (infoType == 5) {

            matchLeagueId = leagueId;

            // The icon row is hidden for push entries. For hot-event entries it is hidden only
            // when both icon views are bound.
            if (enteredFromPush || (enterFromHotEvent && navigateToMainActivityImage != null && followThisEntityImage != null)) {
                detailedIconLayout.setVisibility(View.INVISIBLE);
            }

            matchHeaderView = new MatchHeaderViewFull(context, null);
            matchHeaderView.findViewById(R.id.greyCircleBackground).setBackground(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ring_grey));
            ((ProgressBar) matchHeaderView.findViewById(R.id.centerCircle)).setProgressDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_circular));
            matchHeaderView.setSportType(infoSportType);
            if (toolbarAndHeaderLayout != null)
                toolbarAndHeaderLayout.addView(matchHeaderView);

            appBarLayout.addOnOffsetChangedListener(this);

            // Runs after the header has been attached and laid out, so code can check this flag
            // before measuring it.
            matchHeaderView.post(new Runnable() {
                @Override
                public void run() {
                    isMatchHeaderLaidOut = true;
                }
            });

            followThisEntityImage.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ma01_top_share));


            populateMatchHeaderView(imageUsageLevel);


            br.putInt("infoType", 5);

            // category_cd for a match: "team1Id,team2Id;statusType;leagueId;startDate"
            String[] st = category_cd.split(";");
            String[] st2 = st[0].split(",");

            if (st2.length == 2) {
                matchTeam1Id = UtilFuncs.parseIntReturnNegative1IfFailed(st2[0]);
                matchTeam2Id = UtilFuncs.parseIntReturnNegative1IfFailed(st2[1]);

                // parseIntReturnNegative1IfFailed gives -1 on bad input, so one unparsable id
                // makes this false.
                team1AndTeam2InfoReceivedForMatch = matchTeam1Id != -1 && matchTeam2Id != -1;

                if (team1AndTeam2InfoReceivedForMatch && getIntent().getExtras() != null) {
                    preloadTeamEmblemsIntoBitmapForMatch(getIntent().getExtras().getInt("homeTeamImgCacheVersion", 0), getIntent().getExtras().getInt("awayTeamImgCacheVersion", 0), getIntent().getExtras().getInt("leagueImgCacheVersion", 0));
                }
            }


            if (st.length > 1) {
                matchStatusType = st[1];
            }
            if (st.length > 2) {
                // Replaces the leagueId copied above. A non-numeric field gives 0.
                matchLeagueId = UtilFuncs.parseIntReturn0IfFailed(st[2]);
            }

            if (st.length > 3) {
                matchStartDate = st[3];
            }


            if (matchStatusType == null || !matchStatusType.equals("finished")) {
                // Compares strings, so it is only correct if matchStartDate uses the same sortable
                // format as oneMonthLaterFromNowInString. A null date counts as near.
                if (matchStartDate == null || matchStartDate.compareTo(DateUtilFuncs.oneMonthLaterFromNowInString()) <= 0) {
                    takeoutHomeIcon = true;

                    if (team1AndTeam2InfoReceivedForMatch) {
                        navigateToMainActivityImage.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ma01_following_off));


                        colorFollowThisEntityIfTeam1OrTeam2FollowedInMatchDetail();
                    }
                }
            }


            final Bundle extras = getIntent().getExtras();


            if (extras != null) {

                // Runs 100 ms after the header is added, using the launching intent's extras.
                // getInt returns 0 for a missing team id, which sets uploadTeamLogoLater.
                matchHeaderView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String team1Score = "";
                        String team2Score = "";

                        // A failed read leaves the score as "".
                        try {
                            team1Score = extras.getString("team1Score");
                        } catch (Exception e) {
                        }
                        try {
                            team2Score = extras.getString("team2Score");
                        } catch (Exception e) {
                        }

                        int team1Id = extras.getInt("team1Id");
                        int team2Id = extras.getInt("team2Id");
                        int homeTeamImgCacheVersion = extras.getInt("homeTeamImgCacheVersion", 0);
                        int awayTeamImgCacheVersion = extras.getInt("awayTeamImgCacheVersion", 0);
                        String team1Name = extras.getString("team1Name");
                        String team2Name = extras.getString("team2Name");
                        status_type = extras.getString("status_type");

                        uploadTeamLogoLater = team1Id == 0 || team2Id == 0;

                        drawMatchStatus(team1Score, team2Score, team1Id, team2Id, homeTeamImgCacheVersion, awayTeamImgCacheVersion, team1Name, team2Name, status_type, 0, 0, previewAvailable, reviewAvailable);
                    }
                }, 100);


            }


        }
    }


    /**
     * Reloads match info when stale and otherwise schedules it. It does nothing realm-related when
     * the realm is closed, but still posts the banner redraw.
     */
    public void setOnResume() {

        if (realm != null && !realm.isClosed()) {

            // These flags are reset on every resume so loadAdBanner starts the ad loads again.
            admobAdViewLoaded = false;
            mobvistaAdViewLoaded = false;
            fbAdViewLoaded = false;


            reloadDownLoadInitiatedFromMyRunnable = false;

            teamNamesEnteredInMatchDetailForumFragment = false;

            // Bus registration happens only when isResumed is set. Any exception from registering
            // or hiding the keyboard is printed and ignored.
            if (isResumed) {
                try {
                    bus.register(this);


                    hideKeyboard();
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }


            if (detailedActivityViewPager != null) {
                previousPageNum = detailedActivityViewPager.getCurrentItem();

                // A new listener is added on every call to this method.
                detailedActivityViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int pageNum) {

                        // previousPageNum is updated only at the end, so the keyboard check below
                        // still sees the page being left.
                        if (previousPageNum != pageNum) {
                            sendPageMoveEvent(infoType, infoId, pageNumber(pageNum, infoType, infoSportType, leagueCategory), leagueCategory, false);

                            if (isPollAndCommentsFragmentReadyAndResumed()) {

                                // The comment bar shows only on the forum page, and only when the
                                // poll-and-comments fragment is ready and resumed. An index of -1
                                // never matches a page, so it stays hidden.
                                if (pageNum == forumFragmentIndex) {
                                    if (cLComment != null)
                                        cLComment.setVisibility(View.VISIBLE);
                                } else {
                                    if (cLComment != null)
                                        cLComment.setVisibility(View.GONE);

                                }
                            } else {
                                if (cLComment != null)
                                    cLComment.setVisibility(View.GONE);
                            }
                            if (infoType == 5 && previousPageNum == forumFragmentIndex) {
                                try {
                                    hideKeyboard();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                    Timber.e(e);
                                }
                            }

                            previousPageNum = pageNum;
                        }

                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
            }


            if (infoType == 5) {

                long timeNow = new Date().getTime();

                // Reload match info when the last refresh is more than a minute old, otherwise schedule it
                if (lastRefreshTime + 60000L < timeNow)
                    startDownloadingMatchInfo(getMatchAllInitParams(false));
                else {
                    if (!messagePosted) {
                        messagePosted = true;
                        // Schedules the reload for when the last refresh turns one minute old. For
                        // example, a refresh 20 s ago gives a delay of 60000 - 20000 = 40000 ms.
                        // The messagePosted flag keeps repeated resumes from stacking several
                        // copies of the runnable.
                        mHandler.postDelayed(matchInfoOneMinuteReloadRunnable, 60000L - (timeNow - lastRefreshTime));

                        loadAdBanner();
                    }
                }
            } else {
                loadAdBanner();
            }
        }


        // A one-shot callback that redraws the banner container on the next frame.
        Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                if (bannerAdContainer != null)
                    bannerAdContainer.invalidate();
            }


        };
        Choreographer.getInstance().postFrameCallback(frameCallback);



    }


    Handler mHandler;
    /**
     * Clears messagePosted so a later resume can schedule again. It also marks that this download
     * came from the timer; setOnResume resets that mark to false.
     */
    Runnable matchInfoOneMinuteReloadRunnable = new Runnable() {
        @Override
        public void run() {
            messagePosted = false;
            reloadDownLoadInitiatedFromMyRunnable = true;
            startDownloadingMatchInfo(getMatchAllInitParams(false));
        }
    };

}
