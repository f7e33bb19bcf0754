package co.normetec.swips.details;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.TextView;
import androidx.core.util.Pair;

import butterknife.BindView;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeVariant.matchBaseballRelated.MatchBaseball;
import co.normetec.domain.entities.timeVariant.matchBasketballRelated.MatchBasketball;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchFootball;
import co.normetec.domain.presenters.MatchBaseballPresenter;
import co.normetec.domain.presenters.MatchBasketballPresenter;
import co.normetec.domain.presenters.MatchFootballPresenter;
import co.normetec.domain.presenters.MatchInfoAndMatchPresenter;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.BaseCallParams;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.details.match.MatchAllSpecificCallParams;
import co.normetec.swips.details.match.commentary.MaCoFragHandler;
import co.normetec.swips.details.match.facts.bkbs.MaFaBkFragHandler;
import co.normetec.swips.details.match.facts.bkbs.MaFaBsFragHandler;
import co.normetec.swips.details.match.facts.fo.MaFaFoFragHandler;
import co.normetec.swips.details.match.info.MaInFragHandler;
import co.normetec.swips.details.match.info.MatchInfoSpecificCallParams;
import co.normetec.swips.details.match.lineup.MaLiFoFragHandler;
import co.normetec.swips.details.match.stats.bk.MaStBkFragHandler;
import co.normetec.swips.details.match.stats.bs.MaStBsFragHandler;
import co.normetec.swips.details.match.stats.fo.MaStFoFragHandler;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.OnKeyboardVisibilityListener;
import co.normetec.swips.utils.UtilFuncs;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.appbar.AppBarLayout;
import io.reactivex.disposables.Disposable;
import io.realm.RealmConfiguration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class DetailedActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, ReadyToWriteInterface, ClearPopupViewInterface,
        OnKeyboardVisibilityListener
{
    int matchLeagueId;
    public String appLang;
    public String category_cd;
    String id;
    String locale;
    String status_type;
    int themeType;
    String userAgent;
    MaInFragHandler maInFragHandler;
    MaCoFragHandler maCoFragHandler;
    MaFaBkFragHandler maFaBkFragHandler;
    MaFaBsFragHandler maFaBsFragHandler;
    MaFaFoFragHandler maFaFoFragHandler;
    MaLiFoFragHandler maLiFoFragHandler;
    MaStBkFragHandler maStBkFragHandler;
    MaStBsFragHandler maStBsFragHandler;
    MaStFoFragHandler maStFoFragHandler;
    Disposable matchInfoAllAndMatchDisposable;
    long lastRefreshTime;
    Handler mHandler;
    boolean messagePosted;
    boolean reloadDownLoadInitiatedFromMyRunnable;
    public Match match;
    public int infoId;
    public int infoSportType;
    public int leagueCategory;
    @BindView(R.id.name)
    TextView name;
    boolean updateMatchAllLater;
    boolean processingMatchAllAtTheMoment;
    boolean processingMatchInfoAtTheMoment;
    public boolean matchAllReceived;
    boolean matchInfoProcessed;
    boolean standingsLeagueUpdated;
    League standingsLeague;
    boolean mobvistaAdViewLoaded;
    @Inject
    Context context;
    @Inject
    SharedPreferences pref;
    @Inject
    RealmConfiguration realmConfiguration;
    @Inject
    RealmLeagueSimplePresenter realmLeagueSimplePresenter;
    @Inject
    MatchFootballPresenter matchFootballPresenter;
    public MatchFootball currentMatchFootball;

    public MatchBasketball currentMatchBasketball;
    @Inject
    MatchBasketballPresenter matchBasketballPresenter;

    public MatchBaseball currentMatchBaseball;
    @Inject
    MatchBaseballPresenter matchBaseballPresenter;

    @Inject
    MatchInfoAndMatchPresenter matchInfoAndMatchPresenter;
    Runnable matchInfoOneMinuteReloadRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // Cleared first because this posting has now fired. The flag then tells
            // startDownloadingMatchInfo that the call came from the timer, which limits the
            // download to matches that are live or starting soon.
            messagePosted = false;
            reloadDownLoadInitiatedFromMyRunnable = true;
            startDownloadingMatchInfo(getMatchAllInitParams(false));
        }
    };

    /**
     * Handlers capture appLang, userAgent, id and locale at creation. Later changes to these
     * fields do not reach a handler that already exists.
     */
    private void initMaStBkFragHandler()
    {
        maStBkFragHandler = new MaStBkFragHandler(getInitialViewState(), realmConfiguration, this, appLang, userAgent, id, locale);
    }

    /**
     * Created on first access and reused after that.
     */
    public MaFaBkFragHandler getMaFaBkFragHandler()
    {
        if (maFaBkFragHandler == null)
            initMaFaBkFragHandler();
        return maFaBkFragHandler;
    }

    private void initMaFaBkFragHandler()
    {
        maFaBkFragHandler = new MaFaBkFragHandler(getInitialViewState(), realmConfiguration, this, appLang, userAgent, id, locale);
    }


    public MaStBsFragHandler getMaStBsFragHandler()
    {
        if (maStBsFragHandler == null)
            initMaStBsFragHandler();
        return maStBsFragHandler;
    }

    private void initMaStBsFragHandler()
    {
        maStBsFragHandler = new MaStBsFragHandler(getInitialViewState(), realmConfiguration, this, appLang, userAgent, id, locale);
    }

    public MaFaBsFragHandler getMaFaBsFragHandler()
    {
        if (maFaBsFragHandler == null)
            initMaFaBsFragHandler();
        return maFaBsFragHandler;
    }

    private void initMaFaBsFragHandler()
    {
        maFaBsFragHandler = new MaFaBsFragHandler(getInitialViewState(), realmConfiguration, this, appLang, userAgent, id, locale);
    }

    public void startDownloadingMatchInfo(BaseCallParams<MatchAllSpecificCallParams> baseCallParams)
    {

        // Nothing runs, including the reload scheduling, unless all three sport presenters have
        // been injected.
        if (matchFootballPresenter != null && matchBaseballPresenter != null && matchBasketballPresenter != null)
        {
            Pair<String, String> authPlatformNameAndUserId = UtilFuncs.getAuthPlatformNameAndUserId(pref);

            // Fresh entity holders replace the previous ones on every call, including timer calls
            // that skip the download. getLeagueFromRealmLeagueSimpleForMatches reads these
            // holders.
            currentMatchFootball = new MatchFootball();

            currentMatchBasketball = new MatchBasketball();

            currentMatchBaseball = new MatchBaseball();

            // Set before the window check below, so the ten-minute comparison uses this call's
            // time, not the previous refresh.
            lastRefreshTime = new Date().getTime();

            // messagePosted tracks whether the one-minute reload runnable is pending
            if (messagePosted)
                mHandler.removeCallbacks(matchInfoOneMinuteReloadRunnable);
            else if (match == null && status_type != null && !status_type.equals("finished"))
            {
                messagePosted = true;
            } else if (match != null && match.getStatus_type() != null && !match.getStatus_type().equals("finished"))
            {
                messagePosted = true;
            }

            // Posted only while the status is known and not "finished". Since any pending runnable
            // was removed above, at most one reload is queued at a time. A null status on both
            // match and status_type stops the periodic reload.
            if (match == null && status_type != null && !status_type.equals("finished"))
            {
                mHandler.postDelayed(matchInfoOneMinuteReloadRunnable, 1000 * 60);
            } else if (match != null && match.getStatus_type() != null && !match.getStatus_type().equals("finished"))
            {
                mHandler.postDelayed(matchInfoOneMinuteReloadRunnable, 1000 * 60);
            }

            // a periodic reload only downloads again for matches in progress or starting within ten minutes
            if (!reloadDownLoadInitiatedFromMyRunnable || (((match != null && match.getStatus_type() != null && match.getStatus_type().equals("notstarted") && match.getStartdate() != null && lastRefreshTime + 1000 * 60 * 10 > DomainUtils.getDateFromUTCTimeString(match.getStartdate()).getTime()) || (match == null && status_type != null && status_type.equals("inprogress"))) || (match != null && match.getStatus_type() != null && match.getStatus_type().equals("inprogress"))))
            {
                updateMatchAllLater = false;
                processingMatchAllAtTheMoment = true;

                if (infoSportType == 1)
                {
                    // Only the football branch resets standingsLeagueUpdated. The basketball and
                    // baseball branches mark it as already done.
                    standingsLeagueUpdated = false;
                    matchAllReceived = false;

                    showProgressLayout();
                    matchFootballPresenter.attachView(matchFootballAllView);
                    getDisposableManager().add(
                            matchFootballPresenter.showMatchFootballById(
                                    infoId, userAgent, id, locale, infoSportType,
                                    matchLeagueId, authPlatformNameAndUserId.first, authPlatformNameAndUserId.second
                            ));
                    // Only handlers already created through their getters are refreshed. A
                    // fragment whose handler does not exist yet fetches nothing here.
                    if (maFaFoFragHandler != null)
                        maFaFoFragHandler.fetch(baseCallParams, true);
                    if (maStFoFragHandler != null)
                        maStFoFragHandler.fetch(baseCallParams, true);
                    if (maCoFragHandler != null)
                        maCoFragHandler.fetch(baseCallParams, true);
                    if (maLiFoFragHandler != null)
                        maLiFoFragHandler.fetch(baseCallParams, true);

                } else if (infoSportType == 23)
                {
                    standingsLeagueUpdated = true;
                    matchAllReceived = false;

                    showProgressLayout();
                    matchBasketballPresenter.attachView(matchBasketballShowInfoView);

                    getDisposableManager().add(
                            matchBasketballPresenter.showMatchBasketballById(
                                    infoId, userAgent, id, locale, infoSportType,
                                    matchLeagueId, authPlatformNameAndUserId.first, authPlatformNameAndUserId.second
                            ));
                    if (maFaBkFragHandler != null)
                        maFaBkFragHandler.fetch(baseCallParams, true);
                    if (maStBkFragHandler != null)
                        maStBkFragHandler.fetch(baseCallParams, true);

                } else if (infoSportType == 26)
                {
                    standingsLeagueUpdated = true;
                    matchAllReceived = false;

                    showProgressLayout();
                    matchBaseballPresenter.attachView(matchBaseballShowInfoView);

                    if (maStBsFragHandler != null)
                        maStBsFragHandler.fetch(baseCallParams, true);
                    getDisposableManager().add(
                            matchBaseballPresenter.showMatchBaseballById(
                                    infoId, userAgent, id, locale, infoSportType,
                                    matchLeagueId, authPlatformNameAndUserId.first, authPlatformNameAndUserId.second
                            ));
                }
            }

            // Reset after each timer-driven call so the next call from elsewhere always downloads.
            // mobvistaAdViewLoaded is set only on this path.
            if (reloadDownLoadInitiatedFromMyRunnable)
            {
                mobvistaAdViewLoaded = true;
                reloadDownLoadInitiatedFromMyRunnable = false;
            }

        }

    }

    public MaInFragHandler getMaInFragHandler()
    {
        if (maInFragHandler == null)
            initMaInFragHandler();
        return maInFragHandler;
    }

    private void initMaInFragHandler()
    {
        maInFragHandler = new MaInFragHandler(getInitialViewState(), realmConfiguration, this, appLang, userAgent, id, locale);
    }

    public void startDownloadingMatchInfoForMatchInfoFragment(BaseCallParams<MatchInfoSpecificCallParams> callParams)
    {
        if (matchInfoAndMatchPresenter != null)
        {
            showProgressLayout();
            processingMatchInfoAtTheMoment = true;
            matchInfoProcessed = false;

            // Any match-info request still in flight is cancelled, so only the newest response
            // reaches matchInfoAllShowView.
            if (matchInfoAllAndMatchDisposable != null && !matchInfoAllAndMatchDisposable.isDisposed())
                matchInfoAllAndMatchDisposable.dispose();


            if (maInFragHandler != null)
                maInFragHandler.fetch(callParams, true);
            matchInfoAndMatchPresenter.attachView(matchInfoAllShowView);
            matchInfoAllAndMatchDisposable = matchInfoAndMatchPresenter
                    .showMatchInfoById(userAgent, id, locale, infoId, leagueCategory, infoSportType);

            // The request is also registered with the disposable manager, so it is released along
            // with the activity's other subscriptions.
            getDisposableManager().add(matchInfoAllAndMatchDisposable);

        }

    }

    public void getLeagueFromRealmLeagueSimpleForMatches(List<Integer> leagueIds, int teamId)
    {
        List<Integer> teamIdsNew = new ArrayList<>();
        // Only the first id is used. An empty list throws IndexOutOfBoundsException before
        // anything else happens.
        League tempLeague = realmLeagueSimplePresenter.getLeagueByIdConverted(leagueIds.get(0), realm);
        if (tempLeague != null)
        {
            // The first league found is kept. Later calls do not replace standingsLeague.
            if (standingsLeague == null)
                standingsLeague = tempLeague;

            // if there are no toolbar values
            if (name != null && (name.getText() == null || name.getText().equals("")))
            {
                name.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));

                name.setText(UtilFuncs.remove20InString(tempLeague.getNameLocal(appLang)));
                name.post(adjustTitleTextViewLayoutParams);

                // A failure while choosing the click behaviour is logged and does not undo the
                // title that was just set.
                try
                {
                    if (
                            Utils.isOneOfTheSearchableLeagueCategories(leagueCategory)
                            )
                    {
                        // The listener captures matchLeagueId, infoSportType and the category
                        // fields at the time of the click, not at the time it is set.
                        name.setOnClickListener(v -> startDetailedActivity(new StartDetailedActivityEvent(matchLeagueId, 0, infoSportType, 106, true, category_cd, leagueCategory)));
                    } else
                    {
                        name.setOnClickListener(null);
                    }
                } catch (Exception e)
                {
                    Crashlytics.logException(e);
                    Timber.e(e);
                }

            }

            // For any infoSportType other than 1, 23 or 26, teamIdsNew stays empty and is passed
            // on as an empty list.
            if (infoSportType == 1)
            {
                currentMatchFootball.getMatch().setLeagueCategory(tempLeague.getCategory());
                teamIdsNew = extractHomeAndAwayTeamIds(currentMatchFootball.getMatch());

            } else if (infoSportType == 23)
            {
                currentMatchBasketball.getMatch().setLeagueCategory(tempLeague.getCategory());
                teamIdsNew = extractHomeAndAwayTeamIds(currentMatchBasketball.getMatch());

            } else if (infoSportType == 26)
            {
                currentMatchBaseball.getMatch().setLeagueCategory(tempLeague.getCategory());
                teamIdsNew = extractHomeAndAwayTeamIds(currentMatchBaseball.getMatch());
            }


            getTeamFromRealmTeamSimpleForMatches(teamIdsNew, teamId);

        }
    }

    /**
     * Always returns two elements, with team1 first and team2 second.
     */
    public List<Integer> extractHomeAndAwayTeamIds(Match match)
    {
        List<Integer> tempIds = new ArrayList<>();
        tempIds.add(Integer.valueOf(match.getTeam1()));
        tempIds.add(Integer.valueOf(match.getTeam2()));

        return tempIds;
    }


}
