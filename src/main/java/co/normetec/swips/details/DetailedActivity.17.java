package co.normetec.swips.details;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import co.normetec.domain.entities.timeInvariant.Injury;
import co.normetec.domain.entities.timeVariant.matchBaseballRelated.MatchBaseball;
import co.normetec.domain.entities.timeVariant.matchBaseballRelated.MatchCurrentStatusBaseball;
import co.normetec.domain.entities.timeVariant.matchBaseballRelated.RawMatchDetailsBaseball;
import co.normetec.domain.entities.timeVariant.matchBasketballRelated.MatchBasketball;
import co.normetec.domain.entities.timeVariant.matchBasketballRelated.RawMatchStatBasketball;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.MatchInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.Standings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentRoundStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.domain.presenters.InjuriesByTeamPresenter;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.BaseCallParams;
import co.normetec.swips.BaseServerData;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.MyMintegralAdListener;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.details.common.injuries.CoInFragHandler;
import co.normetec.swips.details.common.injuries.CoInServerData;
import co.normetec.swips.details.common.injuries.InjuriesSpecificCallParams;
import co.normetec.swips.details.match.facts.bkbs.MaFaBsServerData;
import co.normetec.swips.details.match.stats.bs.MaStBsServerData;
import co.normetec.swips.main.newsandvideos.NvFrag;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.OnKeyboardVisibilityListener;
import co.normetec.swips.utils.UtilFuncs;
import com.crashlytics.android.Crashlytics;
import com.facebook.ads.Ad;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.material.appbar.AppBarLayout;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MtgNativeHandler;
import io.realm.RealmConfiguration;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * Hosts the match detail tabs and the footer ad banner. It receives sport-specific updates and
 * sends each part to the tab that shows it, skipping tabs whose index is negative.
 */
public class DetailedActivity extends BaseActivity
        implements AppBarLayout.OnOffsetChangedListener, ReadyToWriteInterface, ClearPopupViewInterface, OnKeyboardVisibilityListener {

    @Inject
    Context context;
    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;
    @Inject
    SharedPreferences pref;
    @Inject
    RealmConfiguration realmConfiguration;
    @Inject
    InjuriesByTeamPresenter injuriesByTeamPresenter;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.adView)
    com.google.android.gms.ads.AdView mAdView;
    @BindView(R.id.banner_ad_container)
    RelativeLayout bannerAdContainer;
    com.facebook.ads.AdView fbAdView;
    MtgNativeHandler nativeHandle;
    public int infoId;
    public Match match;
    public boolean isThisTeamInjury;

    List<Standings> listStandings;
    List<TournamentStandings> listTournamentStandings;
    List<TournamentRoundStandings> listTournamentRoundStandings;
    MatchInfo matchInfoFootball;
    MatchInfo matchInfoBasketball;
    MatchInfo matchInfoBaseball;
    public MatchBasketball currentMatchBasketball;
    public MatchBaseball currentMatchBaseball;

    /*misc. data*/
    AdRequest adRequest;
    Fragment[] myFragments;
    CoInFragHandler coInFragHandler;
    public int infoType;
    String userAgent;
    public String appLang;
    String id;
    String locale;
    int themeType;

    boolean admobAdViewLoaded;
    boolean mobvistaAdViewLoaded;
    boolean fbAdViewLoaded;
    boolean matchInfoProcessed;
    boolean updateMatchStandingsLater;
    boolean updateMatchInfoLater;
    public boolean matchInfoReceived;
    boolean previewAvailable;
    boolean reviewAvailable;
    View currentAdView;
    Campaign currentCampaign;
    boolean processingMatchInfoAtTheMoment;
    boolean processingMatchAllAtTheMoment;

    /*inner tab layout*/
    int matchFactsFragmentIndex;
    int matchStatsFragmentIndex;
    int standingsFragmentIndex;
    int infoFragmentIndex;
    int videosFragmentIndex;
    int injuriesFragmentIndex;
    ImageView bsTopOrBot;

    public void updateMatchBasketballInfo(MatchBasketball matchBasketball, int subObserverCode) {
        // Code 0 delivers the full match data for facts, stats and videos. Code 3 delivers
        // standings, 1 delivers match info and 4 redraws the header. Any other code is ignored.
        if (subObserverCode == 0) {
            processingMatchAllAtTheMoment = false;
            // A fragment index below 0 means that tab is not present, so its update is skipped.
            if (matchFactsFragmentIndex >= 0) {
                getMaFaBkFragHandler().updateNonUiThread(createMaFaBkServerData(match,
                        matchBasketball.getDetails(),
                        matchBasketball.getVods() != null && !matchBasketball.getVods().isEmpty(),
                        matchBasketball.getLive_vods(), null));
            }
            if (matchStatsFragmentIndex >= 0) {
                getMaStBkFragHandler().updateNonUiThread(createMaStBkServerData(match,
                        matchBasketball.getStats(), null));
            }
            if (videosFragmentIndex >= 0) {
                NvFrag nvFrag = (NvFrag) myFragments[videosFragmentIndex];
                // The raw List cast bypasses the generic type check between the vods list and what
                // NvFrag accepts.
                nvFrag.saveVaryingInfoForTheFirstTime((List) matchBasketball.getVods(), false);
            }
            // A match info refresh that was postponed earlier runs here. The flag is cleared
            // first, so the refresh happens once. It reads currentMatchBasketball, not the
            // matchBasketball argument.
            if (updateMatchInfoLater) {
                updateMatchInfoLater = false;
                updateMatchInfoFragment(23, currentMatchBasketball.getRecentvs(),
                        currentMatchBasketball.getTeam1(), currentMatchBasketball.getTeam2(),
                        currentMatchBasketball.getInfo());
            }
        } else if (subObserverCode == 3) {
            if (standingsFragmentIndex >= 0) {
                listStandings = matchBasketball.getStanding();
                listTournamentStandings = matchBasketball.getTournamentStanding();
                listTournamentRoundStandings = matchBasketball.getTournamentRoundStandingsList();
                // The three standings lists are stored before the pre-routine runs, so it sees the
                // new data.
                fillStandingsTeamInfoPreRoutine();
            }
            if (updateMatchInfoLater) {
                updateMatchInfoLater = false;
                updateMatchInfoFragment(23, currentMatchBasketball.getRecentvs(),
                        currentMatchBasketball.getTeam1(), currentMatchBasketball.getTeam2(),
                        currentMatchBasketball.getInfo());
            }
        } else if (subObserverCode == 1) {
            processingMatchInfoAtTheMoment = false;
            matchInfoProcessed = true;
            // Stored before updateMatchInfoFragment because that method reads this field rather
            // than its argument.
            matchInfoBasketball = matchBasketball.getInfo();
            updateMatchInfoFragment(23, matchBasketball.getRecentvs(),
                    matchBasketball.getTeam1(), matchBasketball.getTeam2(), matchBasketball.getInfo());
        } else if (subObserverCode == 4) {
            // Header redraw. It uses the activity's match, not the argument, so match must already
            // hold the latest scores and status.
            name.setText(match.getLeague_name());
            drawMatchStatus(String.valueOf(match.getTeam1_score()), String.valueOf(match.getTeam2_score()),
                    match.getTeam1(), match.getTeam2(),
                    match.getHomeTeamImageCacheVersion(), match.getAwayTeamImageCacheVersion(),
                    match.getHome_team_name(), match.getAway_team_name(),
                    match.getStatus_type(), match.getTeam1_league_category(), match.getTeam2_league_category(),
                    previewAvailable, reviewAvailable);
        }
    }

    /**
     * Bundles the raw stats with two localized strings. A null throwable is passed by the callers
     * when the data arrived normally.
     */
    public BaseServerData<MaStBsServerData> createMaStBsServerData(Match match, List<RawMatchStatBasketball> stats, Throwable throwable) {
        return new BaseServerData<>(new MaStBsServerData(
                match,
                stats,
                getString(R.string.WO108),
                getString(R.string.WO107)
        ), throwable);
    }

    public BaseServerData<MaFaBsServerData> createMaFaBsServerData(Match match,
                                                                   List<RawMatchStatBasketball> stats,
                                                                   List<MatchCurrentStatusBaseball> currentStatuses,
                                                                   List<RawMatchDetailsBaseball> details,
                                                                   boolean hasVods,
                                                                   List<Video> videos,
                                                                   Throwable throwable) {
        return new BaseServerData<>(new MaFaBsServerData(
                match,
                stats,
                currentStatuses,
                details,
                hasVods,
                videos
        ), throwable);
    }

    public void updateMatchBaseballInfo(MatchBaseball matchBaseball, int subObserverCode) {
        if (subObserverCode == 0) {
            processingMatchAllAtTheMoment = false;
            if (matchFactsFragmentIndex >= 0) {
                getMaFaBsFragHandler().updateNonUiThread(createMaFaBsServerData(
                        match,
                        matchBaseball.getStats(),
                        matchBaseball.getCurrent(),
                        matchBaseball.getDetails(),
                        matchBaseball.getVods() != null && !matchBaseball.getVods().isEmpty(),
                        matchBaseball.getLive_vods(),
                        null));
            }
            if (matchStatsFragmentIndex >= 0) {
                Timber.d("matchBaseball.getStats(): " + matchBaseball.getStats().size());
                getMaStBsFragHandler().updateNonUiThread(createMaStBsServerData(
                        match,
                        matchBaseball.getStats(),
                        null
                ));
            }
            if (videosFragmentIndex >= 0) {
                NvFrag nvFrag = (NvFrag) myFragments[videosFragmentIndex];
                nvFrag.saveVaryingInfoForTheFirstTime((List) matchBaseball.getVods(), false);
            }
            // The same postponed info refresh as for basketball, using sport code 26 and
            // currentMatchBaseball.
            if (updateMatchInfoLater) {
                updateMatchInfoLater = false;
                updateMatchInfoFragment(26, currentMatchBaseball.getRecentvs(),
                        currentMatchBaseball.getTeam1(), currentMatchBaseball.getTeam2(),
                        currentMatchBaseball.getInfo());    //26: BASEBALL SPORT NUM
            }
        } else if (subObserverCode == 3) {
            if (standingsFragmentIndex >= 0) {
                listStandings = matchBaseball.getStanding();
                listTournamentStandings = matchBaseball.getTournamentStanding();
                listTournamentRoundStandings = matchBaseball.getTournamentRoundStandingsList();
                fillStandingsTeamInfoPreRoutine();
            }
            if (updateMatchInfoLater) {
                updateMatchInfoLater = false;
                updateMatchInfoFragment(26, currentMatchBaseball.getRecentvs(),
                        currentMatchBaseball.getTeam1(), currentMatchBaseball.getTeam2(),
                        currentMatchBaseball.getInfo());    //26: BASEBALL SPORT NUM
            }
        } else if (subObserverCode == 1) {
            processingMatchInfoAtTheMoment = false;
            matchInfoProcessed = true;
            // For baseball, the sport is set and the info stored only when the info tab exists. A
            // standings update that was postponed until info arrived runs afterwards.
            if (infoFragmentIndex >= 0) {
                match.setSport(26);
                this.matchInfoBaseball = matchBaseball.getInfo();
                updateMatchInfoFragment(26, matchBaseball.getRecentvs(),
                        matchBaseball.getTeam1(), matchBaseball.getTeam2(), matchBaseball.getInfo());
            }
            if (updateMatchStandingsLater) {
                updateAppropriateStandingsFragment();
            }
        } else if (subObserverCode == 4) {
            name.setText(match.getLeague_name());
            drawMatchStatus(String.valueOf(match.getTeam1_score()), String.valueOf(match.getTeam2_score()),
                    match.getTeam1(), match.getTeam2(),
                    match.getHomeTeamImageCacheVersion(), match.getAwayTeamImageCacheVersion(),
                    match.getHome_team_name(), match.getAway_team_name(),
                    match.getStatus_type(), match.getTeam1_league_category(), match.getTeam2_league_category(),
                    previewAvailable, reviewAvailable);
        }
    }

    public BaseCallParams<InjuriesSpecificCallParams> getInjuriesInitParams(
            boolean isThisTeamInjury) {
        // The user agent and anonymous key are read from preferences here, not from the userAgent
        // and id fields. A missing AnonymousKey becomes the string "0".
        return new BaseCallParams<>(
                pref.getString("userAgent", ""),
                String.valueOf(pref.getInt("AnonymousKey", 0)),
                locale,
                isThisTeamInjury,
                new InjuriesSpecificCallParams(
                        infoType,
                        infoId
                )
        );
    }

    /**
     * Built lazily on first request, so it uses appLang, userAgent, id and locale as they are at
     * that moment.
     */
    public CoInFragHandler getCoInFragHandler() {
        if (coInFragHandler == null) {
            initCoInFragHandler();
        }
        return coInFragHandler;
    }

    private void initCoInFragHandler() {
        coInFragHandler = new CoInFragHandler(
                getInitialViewState(),
                realmConfiguration,
                this,
                appLang,
                userAgent,
                id,
                locale
        );
    }

    public void startRetrievingMatchInjuriesInfo() {
        // -1 means there is no injuries tab. isThisTeamInjury is false because this is the
        // match-level request. The subscription is handed to the disposable manager.
        if (injuriesFragmentIndex != -1) {
            isThisTeamInjury = false;
            showProgressLayout();
            injuriesByTeamPresenter.attachView(showInjuriesMatchFromWebView);
            getDisposableManager().add(injuriesByTeamPresenter.
                    fetchInjuriesByFromWeb(
                            infoId, userAgent, id, locale, false));
        }
    }

    /**
     * themeType picks one of the two drawables in each array. When show is false, the indicator is
     * removed from layout with GONE, not just hidden.
     */
    public void setBsTopOrBotDrawable(boolean show, boolean isTop) {
        Drawable drawable;
        if (show) {
            bsTopOrBot.setVisibility(View.VISIBLE);

            if (isTop) {
                drawable = UtilFuncs.getImageDrawableFromContext(context,
                        GUIUtilFuncs.chooseDrawableFromAppropriateTheme(
                                themeType,
                                new int[]{
                                        R.drawable.inning_top,
                                        R.drawable.wh_ma02_bs_top
                                }
                        ));
                bsTopOrBot.setImageDrawable(drawable);
            } else {
                drawable = UtilFuncs.getImageDrawableFromContext(context,
                        GUIUtilFuncs.chooseDrawableFromAppropriateTheme(
                                themeType,
                                new int[]{
                                        R.drawable.inning_bottom,
                                        R.drawable.wh_ma02_bs_bottom
                                }
                        ));
                bsTopOrBot.setImageDrawable(drawable);
            }
        } else {
            bsTopOrBot.setVisibility(View.GONE);
        }
    }

    public BaseServerData<CoInServerData> createMatchInjuriesServerData(
            List<Injury> home_injury,
            List<Injury> away_injury,
            String home_team,
            String away_team,
            Throwable throwable
    ) {
        return new BaseServerData<>(new CoInServerData(
                home_injury,
                away_injury,
                home_team,
                away_team
        ), throwable);
    }

    public void setMatchInfoReceived(boolean matchInfoReceived) {
        this.matchInfoReceived = matchInfoReceived;
    }

    public void updateMatchInfoFragment(int sport,
                                        List<Match> recentVs,
                                        List<Match> recentTeam1,
                                        List<Match> recentTeam2,
                                        MatchInfo matchInfo) {
        // A null matchInfo does nothing. Only sport codes 1, 23 and 26 are handled, and any other
        // value is ignored. Each case sets the sport on match before building the data.
        if (matchInfo != null) {
            switch (sport) {
                case 1:    //Football(Soccer)
                    if (infoFragmentIndex >= 0) {
                        final String referee = matchInfo.getReferee();
                        match.setSport(1);
                        getMaInFragHandler().updateNonUiThread(createMaInServerData(
                                match,
                                matchInfoFootball,
                                recentVs,
                                recentTeam1,
                                recentTeam2,
                                referee,
                                null
                        ));
                    }
                    break;
                case 23:    //Basketball
                    if (infoFragmentIndex >= 0) {
                        final String referee = matchInfo.getReferee();
                        match.setSport(23);
                        // The MatchInfo passed on is the stored field matchInfoBasketball, not the
                        // matchInfo argument. The argument is used only for the null check and the
                        // referee. The field must therefore be set before this method is called.
                        getMaInFragHandler().updateNonUiThread(createMaInServerData(
                                match,
                                matchInfoBasketball,
                                recentVs,
                                recentTeam1,
                                recentTeam2,
                                referee,
                                null
                        ));
                    }
                    break;
                case 26:    //BASEBALL SPORT NUM
                    if (infoFragmentIndex >= 0) {
                        final String referee = matchInfo.getReferee();
                        match.setSport(26);

                        getMaInFragHandler().updateNonUiThread(createMaInServerData(
                                match,
                                matchInfoBaseball,
                                recentVs,
                                recentTeam1,
                                recentTeam2,
                                referee,
                                null
                        ));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public void loadAdBanner() {
        try {
            if (adType == 0) {
                // The container is cleared and a new AdView is built on the application context
                // each time this runs before the loaded flag is set.
                if (!admobAdViewLoaded) {
                    if (bannerAdContainer != null) {
                        bannerAdContainer.removeAllViews();
                    }
                    mAdView = new com.google.android.gms.ads.AdView(this.getApplicationContext());
                    mAdView.setAdSize(AdSize.SMART_BANNER);
                    mAdView.setAdUnitId(getString(R.string.banner_detailed_footer));
                    bannerAdContainer.addView(mAdView);
                    mAdView.loadAd(adRequest);
                }
            }
            if (adType == 3 && !fbAdViewLoaded) {
                // 1100 always builds a fresh Facebook banner. 1102 builds one only if none exists.
                // Any other value, including 1103, leaves the container alone.
                switch (fbAdType) {
                    case 1100:
                        initFbAdView();
                        break;
                    case 1102:
                        if (fbAdView == null) {
                            initFbAdView();
                        }
                }
            }
            // && binds tighter than ||, so this reads (adType 3 and Facebook not loaded) or
            // (adType 1 and native not loaded). For type 3 the native handler is prepared next to
            // the Facebook banner so it can take over when Facebook fails.
            if (adType == 3 && !fbAdViewLoaded || adType == 1 && !mobvistaAdViewLoaded) {
                Map<String, Object> preloadprop = MtgNativeHandler.getNativeProperties("YOUR_MINTEGRAL_UNIT_ID");
                preloadprop.put("ad_num", 1);
                nativeHandle = new MtgNativeHandler(preloadprop, this);
                try {
                    nativeHandle.setAdListener(new MyMintegralAdListener(getAdStateMutableLiveData(), adType));
                    nativeHandle.setTrackingListener(getDefaultNativeTrackingListener());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // The activity is the lifecycle owner, so LiveData stops delivering states to this
                // observer once the activity is destroyed.
                getAdStateMutableLiveData().observe(this, state -> {
                    try {
                        switch (state.getStatus()) {
                            // FIRST_TIME and LOADING are ignored. Only later states carry a
                            // Campaign or a Facebook Ad to act on.
                            case FIRST_TIME:
                                break;
                            case LOADING:
                                break;
                            default:
                                if (state.getData() instanceof Campaign) {
                                    // Runs at most once. The fbAdType != 1103 guard stops a second
                                    // destroy. Once fbAdType is 1103, the branch below renders
                                    // native campaigns exactly as it does for adType 1.
                                    if (adType == 3 && fbAdType != 1103 && state.isFbFailed()) {
                                        fbAdType = 1103;
                                        try {
                                            if (fbAdView != null) {
                                                fbAdView.destroy();
                                            }
                                        } catch (Exception e) {
                                            Timber.e(e);
                                            Crashlytics.logException(e);
                                        }
                                    }
                                    try {
                                        if (adType == 1 || fbAdType == 1103) {
                                            updateAdsViewed(-6, 1);
                                            final Campaign campaign = (Campaign) state.getData();
                                            if (bannerAdContainer != null && campaign != null) {
                                                bannerAdContainer.setBackgroundColor(GUIUtilFuncs.getColorCardBackground(context, getThemeType()));
                                                // The old view is unregistered before the container
                                                // is cleared, so the handler stops tracking a view
                                                // that is about to leave the layout. The order is
                                                // unregister, clear, inflate, add, then register.
                                                if (currentCampaign != null && currentAdView != null) {
                                                    nativeHandle.unregisterView(currentAdView, currentCampaign);
                                                }

                                                if (currentCampaign != null) {
                                                    currentCampaign = null;
                                                }

                                                bannerAdContainer.removeAllViews();

                                                currentCampaign = campaign;
                                                currentAdView = getLayoutInflater().inflate(R.layout.ad_mobvista_banner, null, false);

                                                TextView adGet = currentAdView.findViewById(R.id.adGet);
                                                GUIUtilFuncs.add1dpRoundedRectDrawableAsBackground(adGet, getWindowManager().getDefaultDisplay(), context, getThemeType(), R.attr.textColorPrimary);
                                                ImageView adDrawable = currentAdView.findViewById(R.id.adDrawable);
                                                TextView adTitle = currentAdView.findViewById(R.id.adTitle);
                                                TextView adDescription = currentAdView.findViewById(R.id.adDescription);

                                                adTitle.setTypeface(robotoRegular);
                                                adDescription.setTypeface(robotoRegular);
                                                adGet.setTypeface(robotoRegular);

                                                UtilFuncs.loadLeagueImage(context, currentCampaign.getIconUrl(), 0, adDrawable, false, 0);

                                                adTitle.setText(currentCampaign.getAppName());
                                                adDescription.setText(currentCampaign.getAppDesc());
                                                adGet.setText(currentCampaign.getAdCall());

                                                bannerAdContainer.addView(currentAdView);

                                                // Registration comes last, after the view is filled
                                                // and attached, so the handler tracks the view that
                                                // is actually on screen.
                                                nativeHandle.registerView(currentAdView, currentCampaign);
                                            }
                                        }
                                    } catch (Exception e) {
                                        //Mobvista ad failed.
                                        e.printStackTrace();
                                    }
                                } else if (state.getData() instanceof Ad && state.getStatus() != co.normetec.swips.Status.ERROR) {
                                    // A Facebook ad that loaded without error sets 1102. A later
                                    // loadAdBanner then reuses the existing fbAdView and only
                                    // builds a new one when it is null.
                                    fbAdType = 1102;
                                    updateAdsViewed(-23, 1);
                                }
                        }
                    } catch (Exception e) {
                        //Mobvista campaign error.
                        Timber.e(e);
                        Crashlytics.logException(e);
                    }
                });
            }

            // All three flags are set together, so loadNative runs once per activity whichever ad
            // type is active. After this, later calls skip the AdMob rebuild, the Facebook init
            // and the native handler setup, because each of those is guarded by one of these
            // flags.
            if ((adType == 1 || adType == 2) && !mobvistaAdViewLoaded
                    || adType == 0 && !admobAdViewLoaded
                    || adType == 3 && !fbAdViewLoaded) {
                mobvistaAdViewLoaded = true;
                admobAdViewLoaded = true;
                fbAdViewLoaded = true;

                loadNative();
            }
        } catch (Exception e) {
            // Any failure while setting up ads is logged and swallowed, so a banner problem never
            // stops the screen.
            Timber.e(e.toString());
        }
    }

    /**
     * The container is cleared and a wrapper layout is inflated. The Facebook AdView goes into its
     * ad_layout child. The listener is set before loadAd so that load results reach it.
     */
    public void initFbAdView() {
        if (bannerAdContainer != null) {
            bannerAdContainer.removeAllViews();
        }
        RelativeLayout ad_fb_banner = (RelativeLayout) getLayoutInflater().inflate(R.layout.ad_fb_banner, null, false);
        bannerAdContainer.addView(ad_fb_banner);
        fbAdView = new com.facebook.ads.AdView(this, getString(R.string.fbAdBanner),
                com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        RelativeLayout adContainer = ad_fb_banner.findViewById(R.id.ad_layout);
        adContainer.addView(fbAdView);
        fbAdView.setAdListener(getFbBannerAdListener());
        fbAdView.loadAd();
    }
}
