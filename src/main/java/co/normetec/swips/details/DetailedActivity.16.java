package co.normetec.swips.details;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.matchBasketballRelated.MatchDetailsBasketball;
import co.normetec.domain.entities.timeVariant.matchBasketballRelated.RawMatchStatBasketball;
import co.normetec.domain.entities.timeVariant.matchCommon.CMatchLineups;
import co.normetec.domain.entities.timeVariant.matchCommon.FeedNew;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.MatchInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.MatchLineups;
import co.normetec.domain.entities.timeVariant.matchCommon.Standings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentRoundStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchCommentaryFootball;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchDetails;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchFootball;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.RawMatchStatFootball;
import co.normetec.domain.presenters.FillTeamNamesInFeedNewPresenter;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.BaseServerData;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.details.common.discussionboard.DiscussionBoardFragment;
import co.normetec.swips.details.common.discussionboard.PollAndCommentsMemento;
import co.normetec.swips.details.match.commentary.MaCoServerData;
import co.normetec.swips.details.match.facts.bkbs.MaFaBkServerData;
import co.normetec.swips.details.match.facts.fo.MaFaFoServerData;
import co.normetec.swips.details.match.info.MaInServerData;
import co.normetec.swips.details.match.lineup.MaLiFoServerData;
import co.normetec.swips.details.match.stats.bk.MaStBkServerData;
import co.normetec.swips.details.match.stats.fo.MaStFoServerData;
import co.normetec.swips.main.newsandvideos.NvFrag;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.OnKeyboardVisibilityListener;
import co.normetec.swips.utils.UtilFuncs;
import com.google.android.material.appbar.AppBarLayout;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class DetailedActivity extends BaseActivity
        implements AppBarLayout.OnOffsetChangedListener,
                   ReadyToWriteInterface,
                   ClearPopupViewInterface,
                   OnKeyboardVisibilityListener {


    // System Vars
    public static String TAG = "DetailedActivity";

    public String appLang;
    String locale, userAgent;
    int themeType;
    public int infoSportType;
    
    @Inject
    Context context;
    @Inject
    RealmTeamSimplePresenter realmTeamSimplePresenter;
    @Inject
    RealmLeagueSimplePresenter realmLeagueSimplePresenter;
    @Inject
    FillTeamNamesInFeedNewPresenter fillTeamNamesInFeedNewPresenter;

    // Bind Views.
    @BindView(R.id.detailedIconLayout)
    LinearLayout detailedIconLayout;
    @BindView(R.id.navigateToMainActivity)
    FrameLayout navigateToMainActivity;
    @BindView(R.id.navigateToMainActivityImage)
    ImageView navigateToMainActivityImage;
    @BindView(R.id.name)
    TextView name; // match detail league name
    ConstraintLayout leftTeamLayout, rightTeamLayout;
    public TextView leftTeamName, rightTeamName;
    ImageView leftTeamImage, rightTeamImage;
    int homeTeamImgCacheVersion, awayTeamImgCacheVersion, imageUsageLevel;
    boolean excludeImage;
    TextView left, right;

    // Match stuff
    public MatchFootball currentMatchFootball;
    public Match match;
    public Team team;
    List<TournamentStandings> listTournamentStandings;
    List<Standings> listStandings;
    List<TournamentRoundStandings> listTournamentRoundStandings;
    String matchStatusType, matchStartDate;
    int matchLeagueId, matchTeam1Id, matchTeam2Id;
    MatchInfo matchInfoFootball;
    boolean previewAvailable, reviewAvailable, takeoutHomeIcon, isAway,
            matchInfoProcessed, statusReceived, processingMatchAllAtTheMoment;
    boolean uploadTeamLogoLater;
    PollAndCommentsMemento pollAndCommentsMemento;

    Fragment[] myFragments;
    int standingsFragmentIndex, forumFragmentIndex, matchFactsFragmentIndex, matchStatsFragmentIndex, matchCommentaryFragmentIndex, matchLineupFragmentIndex, videosFragmentIndex;

    /**
     * Runs only for exactly two team ids (home first, away second) and does nothing otherwise.
     * Teams found locally are placed in team1AndTeam2List. Any id pairs returned as unfound are
     * fetched from the server at the end of this method.
     */
    public void getTeamFromRealmTeamSimpleForMatches(List<Integer> teamIds, int status) {
        if (teamIds != null && teamIds.size() == 2) {
            team1AndTeam2List = new ArrayList<>();
            List<Pair<Integer, Integer>> unfoundTeamPairs = realmTeamSimplePresenter.getRealmTeamSimplesByIdsConverted(teamIds, team1AndTeam2List, true, realm, appLang);
            // Either entry may be null. Each side block below runs only when its own team is
            // present.
            Team team1Temp = team1AndTeam2List.get(0);
            Team team2Temp = team1AndTeam2List.get(1);
            matchTeam1Id = teamIds.get(0);
            matchTeam2Id = teamIds.get(1);

            // The header setup runs until both flags become true. Both flags are set after the try
            // block even when it throws, so a failed pass is not repeated.
            if (!team1AndTeam2InfoReceivedForMatch || !statusReceived) {
                try {
                    // An index of -1 means that tab is absent. The board fragment and the memento
                    // get the same home/away ids.
                    if (forumFragmentIndex != -1) {
                        ((DiscussionBoardFragment) myFragments[forumFragmentIndex]).setHomeAndAwayTeamId(matchTeam1Id, matchTeam2Id);
                        pollAndCommentsMemento.setHomeAwayTeamId(matchTeam1Id, matchTeam2Id);
                    }

                    if (team1Temp != null && team2Temp != null && !team1AndTeam2InfoReceivedForMatch) {
                        // If the league lookup returns null, this throws. The catch below then
                        // skips the rest of the setup, but the flags are still set.
                        int leagueImageCacheVersion = realmLeagueSimplePresenter.getLeagueByIdConverted(match.getLeague(), realm).getImageCacheVersion();
                        preloadTeamEmblemsIntoBitmapForMatch(team1Temp.getImageCacheVersion(), team2Temp.getImageCacheVersion(), leagueImageCacheVersion);
                    }

                    matchStatusType = match.getStatus_type();
                    matchLeagueId = match.getLeague();
                    matchStartDate = match.getStartdate();
                    detailedIconLayout.setVisibility(View.VISIBLE);

                    // The dates are compared as strings, so matchStartDate must use the same
                    // sortable format as oneMonthLaterFromNowInString. A finished match, or one
                    // starting more than a month from now, gets the home icon. Every other match
                    // gets the follow icon and follow colouring.
                    if ((matchStatusType != null && matchStatusType.equals("finished"))|| (matchStartDate != null && matchStartDate.compareTo(DateUtilFuncs.oneMonthLaterFromNowInString()) > 0)) {
                        takeoutHomeIcon = false;
                        if (navigateToMainActivityImage != null) {
                            navigateToMainActivityImage.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_home));
                        }
                    } else {
                        takeoutHomeIcon = true;
                        if (navigateToMainActivity != null) {
                            navigateToMainActivityImage.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ma01_following_off));
                        }
                        colorFollowThisEntityIfTeam1OrTeam2FollowedInMatchDetail();
                    }

                    // When status was not yet received, the side blocks below load the logos in
                    // this same call. The flag is reset at the end of the method.
                    if (!statusReceived)
                        uploadTeamLogoLater = true;
                } catch (Exception e) {
                    Timber.e(e);
                }
                team1AndTeam2InfoReceivedForMatch = true;
                statusReceived = true;
            }

            // Each side needs context and both name views. Missing views skip that team's header
            // entirely, including the name back-fill into match.
            if (team2Temp != null && context != null && rightTeamName != null && leftTeamName != null) {

                int imageId = GUIUtilFuncs.defaultTeamIconResId(infoSportType, getThemeType());

                // For sport 1, team2 is shown on the right as away. Every other sport mirrors
                // this: team2 goes on the left and its cache version is stored as home.
                if (match.getSport() == 1) {
                    awayTeamImgCacheVersion = team2Temp.getImageCacheVersion();

                    if (uploadTeamLogoLater)
                        UtilFuncs.loadTeamPlayerImage(context, team2Temp.getMainImageUrl(), team2Temp.getImageCacheVersion(), imageId, rightTeamImage, excludeImage, imageUsageLevel);
                    adjustTeamNameTextSizeToFitOneLineIfNoSpaceInTeamName(rightTeamName, team2Temp.getNameLocal(appLang), imageUsageLevel);
                    if (right != null)
                        right.setText(getString(R.string.WO061));
                    setOnClickListenerToTeamEmblemOrNameInMatchDetailsPage(imageUsageLevel, rightTeamLayout, rightTeamName, team2Temp.getId(), match.getSport(), team2Temp.getLeagueCategory());
                    setOnClickListenerToTeamEmblemOrNameInMatchDetailsPage(imageUsageLevel, rightTeamImage, rightTeamName, team2Temp.getId(), match.getSport(), team2Temp.getLeagueCategory());

                } else {
                    homeTeamImgCacheVersion = team2Temp.getImageCacheVersion();

                    if (uploadTeamLogoLater) {
                        if (match.getSport() == 23) {
                            UtilFuncs.loadTeamPlayerImage(context, team2Temp.getMainImageUrl(), team2Temp.getImageCacheVersion(), imageId, leftTeamImage, excludeImage, imageUsageLevel);
                        } else {
                            UtilFuncs.loadTeamPlayerImage(context, team2Temp.getMainImageUrl(), team2Temp.getImageCacheVersion(), imageId, leftTeamImage, excludeImage, imageUsageLevel);
                        }
                    }
                    adjustTeamNameTextSizeToFitOneLineIfNoSpaceInTeamName(leftTeamName, team2Temp.getNameLocal(appLang), imageUsageLevel);
                    if (left != null)
                        left.setText(getString(R.string.WO061));
                    setOnClickListenerToTeamEmblemOrNameInMatchDetailsPage(imageUsageLevel, leftTeamLayout, leftTeamName, team2Temp.getId(), match.getSport(), team2Temp.getLeagueCategory());
                    setOnClickListenerToTeamEmblemOrNameInMatchDetailsPage(imageUsageLevel, leftTeamImage, leftTeamName, team2Temp.getId(), match.getSport(), team2Temp.getLeagueCategory());
                }

                // Name fields on match are filled only when null, so values already on the match
                // are kept.
                if (match.getAway_team_name() == null)
                    match.setAway_team_name(team2Temp.getNameLocal(appLang));

                if (match.getAway_team_short_name() == null)
                    match.setAway_team_short_name(team2Temp.getShort_name(appLang));

                if (match.getAway_team_mid_name() == null)
                    match.setAway_team_mid_name(team2Temp.getMidNameLocal(appLang));

                if (match.getAway_team_emblem_location() == null)
                    match.setAway_team_emblem_location(team2Temp.getMainImageUrl());
            }

            // This mirrors the team2 block. For sport 1, team1 is shown left as home. Otherwise it
            // goes right as away.
            if (team1Temp != null && context != null && rightTeamName != null && leftTeamName != null) {
                int imageId = GUIUtilFuncs.defaultTeamIconResId(infoSportType, getThemeType());

                if (match.getSport() == 1) {
                    homeTeamImgCacheVersion = team1Temp.getImageCacheVersion();

                    if (uploadTeamLogoLater)
                        UtilFuncs.loadTeamPlayerImage(context, team1Temp.getMainImageUrl(), team1Temp.getImageCacheVersion(), imageId, leftTeamImage, excludeImage, imageUsageLevel);
                    adjustTeamNameTextSizeToFitOneLineIfNoSpaceInTeamName(leftTeamName, team1Temp.getNameLocal(appLang), imageUsageLevel);
                    if (left != null)
                        left.setText(getString(R.string.WO060));
                    setOnClickListenerToTeamEmblemOrNameInMatchDetailsPage(imageUsageLevel, leftTeamLayout, leftTeamName, team1Temp.getId(), match.getSport(), team1Temp.getLeagueCategory());
                    setOnClickListenerToTeamEmblemOrNameInMatchDetailsPage(imageUsageLevel, leftTeamImage, leftTeamName, team1Temp.getId(), match.getSport(), team1Temp.getLeagueCategory());

                } else {
                    awayTeamImgCacheVersion = team1Temp.getImageCacheVersion();

                    if (uploadTeamLogoLater) {
                        if (match.getSport() == 23) {
                            UtilFuncs.loadTeamPlayerImage(context, team1Temp.getMainImageUrl(), team1Temp.getImageCacheVersion(), imageId, rightTeamImage, excludeImage, imageUsageLevel);
                        } else {
                            UtilFuncs.loadTeamPlayerImage(context, team1Temp.getMainImageUrl(), team1Temp.getImageCacheVersion(), imageId, rightTeamImage, excludeImage, imageUsageLevel);
                        }
                    }
                    adjustTeamNameTextSizeToFitOneLineIfNoSpaceInTeamName(rightTeamName, team1Temp.getNameLocal(appLang), imageUsageLevel);
                    if (right != null)
                        right.setText(getString(R.string.WO060));
                    setOnClickListenerToTeamEmblemOrNameInMatchDetailsPage(imageUsageLevel, rightTeamLayout, rightTeamName, team1Temp.getId(), match.getSport(), team1Temp.getLeagueCategory());
                    setOnClickListenerToTeamEmblemOrNameInMatchDetailsPage(imageUsageLevel, rightTeamLayout, rightTeamName, team1Temp.getId(), match.getSport(), team1Temp.getLeagueCategory());
                }
                isAway = true;

                if (match.getHome_team_name() == null)
                    match.setHome_team_name(team1Temp.getNameLocal(appLang));

                if (match.getHome_team_short_name() == null)
                    match.setHome_team_short_name(team1Temp.getShort_name(appLang));

                if (match.getHome_team_mid_name() == null)
                    match.setHome_team_mid_name(team1Temp.getMidNameLocal(appLang));

                if (match.getHome_team_emblem_location() == null)
                    match.setHome_team_emblem_location(team1Temp.getMainImageUrl());
            }

            // The flag is set only when both teams are known. A true value needs both teams to
            // have is_national > 0. If either team is missing, the previous value stays.
            if (team1Temp != null && team2Temp != null) {
                boolean team1National = team1Temp.getIs_national() > 0, team2National = team2Temp.getIs_national() > 0;
                match.setNationalMatch(team1National && team2National);
            }

            // Cleared so that later calls do not reload logos, unless the server fetch below sets
            // it again.
            uploadTeamLogoLater = false;

            // When every team was found locally, the header is finished now. Otherwise it waits
            // for the server lookup.
            if (unfoundTeamPairs.size() == 0)
                finishFillTeamsInMatchHeader(status);
            else {
                // Teams missing from realm are fetched from the server
                fillTeamNamesInFeedNewPresenter.attachView(recallTeamFromRealmShowView, false);
                // Set so that the next pass, once the missing teams are known, loads the logos.
                uploadTeamLogoLater = true;
                FeedNew feed = new FeedNew();
                feed.setStatus(status);
                // Both ids are sent as one pair, even if only one of them was unfound. Example:
                // ids [12, 34] give the indices [[12, 34]] and the string "12,34".
                int[] pair = new int[]{teamIds.get(0), teamIds.get(1)};
                List<int[]> list = new ArrayList<>();
                list.add(pair);
                feed.setUnfoundTeamIndices(list);
                feed.setUnfoundTeamIds(teamIds.get(0) + "," + teamIds.get(1));
                getDisposableManager().add(fillTeamNamesInFeedNewPresenter.getUnfilledTeamNamesInFeedNewType2(feed, userAgent, id, locale, appLang, false));
            }
        }
    }

    /**
     * Each create method wraps its payload together with a throwable. Every call in this class
     * passes null.
     */
    public BaseServerData<MaInServerData> createMaInServerData(Match m, MatchInfo info, List<Match> recentvs, List<Match> t1, List<Match> t2, String locale, Throwable e) {
        MaInServerData maInServerData = new MaInServerData(m, info, recentvs, t1, t2, locale);
        return new BaseServerData<>(maInServerData, e);
    }


    public BaseServerData<MaFaFoServerData> createMaFaFoServerData(List<MatchDetails> matchDetails, Match match, boolean hasActiveLiveVod, List<Video> liveVods, int standings_available, Throwable e) {
        MaFaFoServerData maFaFoServerData = new MaFaFoServerData(matchDetails, match, hasActiveLiveVod, liveVods, standings_available);
        return new BaseServerData<>(maFaFoServerData, e);
    }

    public BaseServerData<MaStFoServerData> createMaStFoServerData(Match m, List<RawMatchStatFootball> matchStats, Throwable e) {
        MaStFoServerData maStFoServerData = new MaStFoServerData(m, matchStats);
        return new BaseServerData<>(maStFoServerData, e);
    }

    public BaseServerData<MaCoServerData> createMaCoServerData(Match m, List<MatchCommentaryFootball> matchCommentary, Throwable e) {
        MaCoServerData maCoServerData = new MaCoServerData(matchCommentary, m);
        return new BaseServerData<>(maCoServerData, e);
    }

    public BaseServerData<MaLiFoServerData> createMaLiFoServerData(Match m, List<MatchLineups> matchLineups, List<CMatchLineups> cMatchLineups, int confirm_status, List<MatchDetails> details, int lineup_class, Throwable e) {
        MaLiFoServerData maLiFoServerData = new MaLiFoServerData(m, matchLineups, cMatchLineups, confirm_status, details, lineup_class);
        return new BaseServerData<>(maLiFoServerData, e);
    }

    boolean processingMatchInfoAtTheMoment;
    boolean team1AndTeam2InfoReceivedForMatch;
    boolean updateMatchInfoLater, updateMatchStandingsLater;
    List<Team> team1AndTeam2List;
    String id;

    /**
     * callType selects the work. 0 sends the full payload to every tab present, 1 handles match
     * info, 3 handles standings, and 4 redraws the header from match. Any other value does
     * nothing.
     */
    public void updateMatchFootballInfo(MatchFootball matchFootball, int callType) {
        if (callType == 0) {
            // A tab index below zero means the tab does not exist, and its update is skipped.
            processingMatchAllAtTheMoment = false;
            if (matchFactsFragmentIndex >= 0) {
                // hasActiveLiveVod is true only when vods is non-null and non-empty. Example: an
                // empty list gives false.
                BaseServerData<MaFaFoServerData> maFaFoServerDataBaseServerData = createMaFaFoServerData(matchFootball.getDetails(), match, matchFootball.getVods() != null && !matchFootball.getVods().isEmpty(), matchFootball.getLive_vods(), matchFootball.getStanding_available(), null);
                getMaFaFoFragHandler().updateNonUiThread(maFaFoServerDataBaseServerData);
            }
            if (matchLineupFragmentIndex >= 0) {
                BaseServerData<MaLiFoServerData> maLiFoServerDataBaseServerData = createMaLiFoServerData(match, matchFootball.getLineups(), matchFootball.getClineups(), matchFootball.getConfirmed(), matchFootball.getDetails(), matchFootball.getLineup_class(), null);
                getMaLiFoFragHandler().updateNonUiThread(maLiFoServerDataBaseServerData);
            }
            Timber.d(TAG, String.valueOf(match.getTeam1()));
            if (matchStatsFragmentIndex >= 0) {
                BaseServerData<MaStFoServerData> maStFoServerDataBaseServerData = createMaStFoServerData(match, matchFootball.getStats(), null);
                getMaStFoFragHandler().updateNonUiThread(maStFoServerDataBaseServerData);
            }
            if (matchCommentaryFragmentIndex >= 0) {
                // Commentary is read from currentMatchFootball, not from the argument, so
                // currentMatchFootball must already be set.
                BaseServerData<MaCoServerData> maCoServerDataBaseServerData = createMaCoServerData(match, currentMatchFootball.getLive(), null);
                getMaCoFragHandler().updateNonUiThread(maCoServerDataBaseServerData);
            }
            if (videosFragmentIndex >= 0) {
                ((NvFrag) myFragments[videosFragmentIndex]).saveVaryingInfoForTheFirstTime((List) matchFootball.getVods(), false);
            }

            // These are updates deferred by earlier calls. Each flag is cleared before its update
            // runs, so that update runs once.
            if (updateMatchStandingsLater) {
                updateMatchStandingsLater = false;
                updateAppropriateStandingsFragment();
            }
            if (updateMatchInfoLater) {
                updateMatchInfoLater = false;
                // The deferred info update also reads from currentMatchFootball.
                updateMatchInfoFragment(1, currentMatchFootball.getRecentvs(), currentMatchFootball.getTeam1(), currentMatchFootball.getTeam2(), currentMatchFootball.getInfo());
            }

        } else if (callType == 1) {
            processingMatchInfoAtTheMoment = false;
            matchInfoProcessed = true;
            // This is cached for later use. matchInfoProcessed records that info has arrived at
            // least once.
            matchInfoFootball = matchFootball.getInfo();

            updateMatchInfoFragment(1, matchFootball.getRecentvs(), matchFootball.getTeam1(), matchFootball.getTeam2(), matchFootball.getInfo());


            if (updateMatchStandingsLater) {
                updateMatchStandingsLater = false;
                updateAppropriateStandingsFragment();
            }

        } else if (callType == 3) {

            // Standings are stored only when a standings tab exists. Without one, the response is
            // dropped.
            if (standingsFragmentIndex >= 0) {
                listStandings = matchFootball.getStanding();
                listTournamentStandings = matchFootball.getTournamentStanding();
                listTournamentRoundStandings = matchFootball.getTournamentRoundStandingsList();

                fillStandingsTeamInfoPreRoutine();
            }


            if (updateMatchInfoLater) {
                updateMatchInfoLater = false;
                updateMatchInfoFragment(1, currentMatchFootball.getRecentvs(), currentMatchFootball.getTeam1(), currentMatchFootball.getTeam2(), currentMatchFootball.getInfo());
            }

        } else if (callType == 4) {
            // Redraws the league name and the score header from the current match fields. It does
            // not use the matchFootball argument.
            name.setText(match.getLeague_name());
            drawMatchStatus(String.valueOf(match.getTeam1_score()), String.valueOf(match.getTeam2_score()), match.getTeam1(), match.getTeam2(), match.getHomeTeamImageCacheVersion(), match.getAwayTeamImageCacheVersion(), match.getHome_team_name(), match.getAway_team_name(), match.getStatus_type(), match.getTeam1_league_category(), match.getTeam2_league_category(), previewAvailable, reviewAvailable);
        }
    }

    public BaseServerData<MaStBkServerData> createMaStBkServerData(Match m, List<RawMatchStatBasketball> matchStats, Throwable e) {
        MaStBkServerData maStBkServerData = new MaStBkServerData(m, matchStats);
        return new BaseServerData<>(maStBkServerData, e);
    }

    public BaseServerData<MaFaBkServerData> createMaFaBkServerData(Match m, List<MatchDetailsBasketball> matchDetails, boolean hasActiveLiveVod, List<Video> liveVods, Throwable e) {
        MaFaBkServerData maFaBkServerData = new MaFaBkServerData(matchDetails, m, hasActiveLiveVod, liveVods);
        return new BaseServerData<>(maFaBkServerData, e);
    }
}
