package co.normetec.swips.details;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.BaseballLeaders;
import co.normetec.domain.entities.timeInvariant.BasketballLeaders;
import co.normetec.domain.entities.timeInvariant.FootballLeaders;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.Standings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentRoundStandings;
import co.normetec.domain.presenters.BkLeadersByLeaguePresenter;
import co.normetec.domain.presenters.BsLeadersByLeaguePresenter;
import co.normetec.domain.presenters.DetailedLeaguePresenter;
import co.normetec.domain.presenters.DetailedTeamPresenter;
import co.normetec.domain.presenters.FoLeadersByLeaguePresenter;
import co.normetec.domain.presenters.InjuriesByTeamPresenter;
import co.normetec.domain.presenters.StandingsByLeaguePresenter;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.BaseCallParams;
import co.normetec.swips.BaseServerData;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.details.common.discussionboard.DiscussionBoardFragment;
import co.normetec.swips.details.common.standings.StandingsFragment;
import co.normetec.swips.details.nonmatch.leagueLeaders.LeLeCallParams;
import co.normetec.swips.details.nonmatch.leagueLeaders.LeLeFragHandler;
import co.normetec.swips.details.nonmatch.leagueLeaders.LeLeServerData;
import co.normetec.swips.main.newsandvideos.NvFrag;
import co.normetec.swips.main.newsandvideos.NvMemento;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.OnKeyboardVisibilityListener;
import co.normetec.swips.utils.UtilFuncs;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.appbar.AppBarLayout;
import io.realm.RealmConfiguration;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Detail screen for a league, team or match. infoType picks the kind: 0 is a league, 1 a team and
 * 5 a match, and infoId is that entity's id.
 */
public class DetailedActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, ReadyToWriteInterface, ClearPopupViewInterface, OnKeyboardVisibilityListener {
    
    int standingsFragmentIndex;
    
    boolean leagueStandingsReceived;
    
    League standingsLeague;
    
    boolean teamStandingsInfoReceived;
    
    /**
     * Match standings go through three steps: received, processed, then pushed to the fragment.
     * startRetrievingStandingInfo clears all three before each fetch.
     */
    public boolean matchStandingsReceived;
    boolean matchStandingsProcessed;
    boolean matchStandingsFragmentUpdated;
    
    /**
     * Tab fragments, indexed by the *FragmentIndex fields. An index of -1 means that tab is
     * absent, so check it before indexing.
     */
    Fragment[] myFragments;
    
    /**
     * Sends freshly fetched standings to the right place for this screen kind. Any other infoType
     * is ignored.
     */
    public void updateAppropriateStandingsFragment() {
        if (infoType == 5) {
            matchStandingsProcessed = true;
            // The updated flag makes this run at most once per fetch. It also waits until both the
            // league and the match are known. processed is set even when the update is skipped.
            if (!this.matchStandingsFragmentUpdated && this.standingsLeague != null && this.match != null) {
                matchStandingsFragmentUpdated = true;
                ((StandingsFragment) myFragments[standingsFragmentIndex]).setParamsForNotConnectedLayoutInMatch();
                ((StandingsFragment) myFragments[standingsFragmentIndex]).updateInfo(listStandings, listTournamentRoundStandings, standingsLeague, match.getTeam1(), match.getTeam2(), null);
            }
        } else if (infoType == 0) {
    
            leagueStandingsReceived = true;
            if (isLeagueWCQ(leagueCategory, infoType, infoId)) {
    
                // World Cup qualifier standings are grouped into one list per confederation
                listOfWCQStandings = new ArrayList<>();
                // Exactly six lists, in the order UEFA, AFC, CONMEBOL, CONCACAF, CAF, OFC. The
                // count must match the cases below, or get(k) goes out of range.
                for (int j = 0; j < 6; j++) {
                    listOfWCQStandings.add(new ArrayList<>());
                }
    
                for (int j = 0; j < listStandings.size(); j++) {
                    Standings currentStandings = listStandings.get(j);
                    String conf = Utils.getConfInfoFromWCQStandingsInfo(currentStandings);
                    List<Standings> standingsList = null;
                    int k = -1;
                    // conf must not be null, because a switch on a null String throws
                    // NullPointerException. An unlisted confederation leaves k at -1, and that
                    // entry is dropped.
                    switch (conf) {
                        case "UEFA":
                            k = 0;
                            break;
                        case "AFC":
                            k = 1;
                            break;
                        case "CONMEBOL":
                            k = 2;
                            break;
                        case "CONCACAF":
                            k = 3;
                            break;
                        case "CAF":
                            k = 4;
                            break;
                        case "OFC":
                            k = 5;
                            break;
                    }
                    // For k in 0..5 this picks list k.
                    switch (k) {
                        case 0:
                            standingsList = listOfWCQStandings.get(0);
                            break;
                        case 1:
                            standingsList = listOfWCQStandings.get(1);
                            break;
                        case 2:
                            standingsList = listOfWCQStandings.get(2);
                            break;
                        case 3:
                            standingsList = listOfWCQStandings.get(3);
                            break;
                        case 4:
                            standingsList = listOfWCQStandings.get(4);
                            break;
                        case 5:
                            standingsList = listOfWCQStandings.get(5);
                            break;
                    }
                    if (standingsList != null) {
                        standingsList.add(currentStandings);
                    }
                }
                
                fillWCQStandingsFragmentsForTabsInLeagueDetails(listOfWCQStandings);
                
            } else {
                
                fillStandingsFragmentsForTabsInLeagueDetails();
                
            }
        } else if (infoType == 1) {
            // Only teams with is_national <= 0 get standings. For national teams the fragment is
            // left as it was.
            if (team.getIs_national() <= 0) {
                
                // Looks up the team's league in Realm on every call, replacing any earlier
                // standingsLeague.
                standingsLeague = realmLeagueSimplePresenter.getLeagueByIdConverted(team.getLeague(), realm);
                ((StandingsFragment) myFragments[standingsFragmentIndex]).updateInfo(listStandings, listTournamentRoundStandings, standingsLeague, team.getId());
            }
        }
    }
    
    @Inject
    StandingsByLeaguePresenter standingsByLeaguePresenter;
    
    @Inject
    InjuriesByTeamPresenter injuriesByTeamPresenter;
    int injuriesFragmentIndex;
    public List<Integer> injuredPlayerIds;
    public boolean isThisTeamInjury;
    
    private void preloadTeamEmblemsIntoBitmapForMatch(int team1Id, int team2Id, int leagueId) {
        teamEmblemIntoBitmapAsyncTask.execute(team1Id, team2Id, leagueId);
    }
    
    String userAgent;
    String id;
    String locale;
    public String appLang;
    
    @BindView(R.id.followingThis)
    FrameLayout followThisEntity;
    @BindView(R.id.followingThisImage)
    ImageView followThisEntityImage;
    
    @BindView(R.id.navigateToMainActivity)
    FrameLayout navigateToMainActivity;
    
    @BindView(R.id.navigateToMainActivityImage)
    ImageView navigateToMainActivityImage;
    @BindView(R.id.name)
    TextView name;
    
    @Inject
    Context context;
    
    @Inject
    SharedPreferences pref;
    @Inject
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;
    @Inject
    DetailedTeamPresenter detailedTeamPresenter;
    @Inject
    DetailedLeaguePresenter detailedLeaguePresenter;
    
    @Inject
    RealmTeamSimplePresenter realmTeamSimplePresenter;
    @Inject
    RealmLeagueSimplePresenter realmLeagueSimplePresenter;
    
    public Team team;
    public League league;
    public Match match;
    public int infoId;
    public int infoType;
    public int infoSportType;
    public int leagueCategory;
    int themeType;
    
    boolean retrievingLeagueInfoAtTheMoment;
    boolean leagueInfoReceived;
    int leagueId;
    
    boolean retrievingTeamInfoAtTheMoment;
    
    boolean teamInfoReceived;
    int matchTeam1Id;
    int matchTeam2Id;
    int matchLeagueId;
    String matchStartDate;
    String matchStatusType;
    
    @Inject
    FoLeadersByLeaguePresenter foLeadersByLeaguePresenter;
    
    @Inject
    BkLeadersByLeaguePresenter bkLeadersByLeaguePresenter;
    
    @Inject
    BsLeadersByLeaguePresenter bsLeadersByLeaguePresenter;
    
    LeLeFragHandler leLeFragHandler;
    int leadersFragmentIndex;
    
    List<Integer> leaders_ids;
    List<Integer> leaders_teams_ids;
    int playerCounter;
    public League leagueForLeagueLeaders;
    
    public List<List<Standings>> listOfWCQStandings;
    List<Standings> listStandings;
    List<TournamentRoundStandings> listTournamentRoundStandings;
    
    @Inject
    RealmConfiguration realmConfiguration;
    
    int newsFragmentIndex;
    int forumFragmentIndex;
    NvMemento videoMemento;
    NvMemento newsMemento;
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super receives this new intent, not the returned data. It carries only these extras,
        // plus val_cnt for matches.
        Intent backIntent = new Intent();
        backIntent.putExtra("activityName", "DetailedActivity");
        backIntent.putExtra("category", leagueCategory);
        backIntent.putExtra("val_int", infoId);
        if (infoType == 5) {
            backIntent.putExtra("val_cnt", matchLeagueId);
        }
        // If the ad string can't be taken from data, the empty JSON array "[]" is used instead.
        try {
            backIntent.putExtra("ad", UtilFuncs.adOnlyString(data));
        } catch (Exception e) {
            backIntent.putExtra("ad", "[]");
        }
        super.onActivityResult(requestCode, resultCode, backIntent);
        
        // Clears the in-flight flag so news and videos can fetch again after returning.
        if (isVideoMementoReady())
            videoMemento.setRetrievingAtTheMoment(false);
        if (isNewsMementoReady())
            newsMemento.setRetrievingAtTheMoment(false);
        
        // Codes 987, 970 and 994 recompute the follow icon from Realm, since the follow state may
        // have changed in the launched screen.
        if (requestCode == 987 || requestCode == 970 || requestCode == 994) {
            boolean isFollowing = realmUserPreferenceSimplePresenter.isThisEntityFollowed(infoId, infoType, realm);
            
            Drawable drawableFollowingEntity_off = GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ma01_following_off);
            Drawable drawableFollowingEntity_on = GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ma01_following_on);
            
            if (infoType == 5) {
                
                // Refreshes the forum's account and login-dependent input. Any failure is ignored.
                try {
                    if (forumFragmentIndex != -1 && myFragments != null && myFragments.length > forumFragmentIndex && myFragments[forumFragmentIndex] instanceof DiscussionBoardFragment) {
                        ((DiscussionBoardFragment) myFragments[forumFragmentIndex]).resetUserAccountId();
                        ((DiscussionBoardFragment) myFragments[forumFragmentIndex]).updateEditTextBasedOnLogInStatus();
                    }
                } catch (Exception e) {
                }
    
                // The match icon changes only for unfinished matches that start from six hours ago
                // up to one month from now. These are plain string comparisons, so they need the
                // same sortable date format that DateUtilFuncs produces. A null start date passes
                // both checks.
                if (matchStatusType == null || !matchStatusType.equals("finished")) {
            
                    if (matchStartDate == null || matchStartDate.compareTo(DateUtilFuncs.sixHoursPriorToCurrentTimeInString()) >= 0) {
                
                        if (matchStartDate == null || matchStartDate.compareTo(DateUtilFuncs.oneMonthLaterFromNowInString()) <= 0) {
                            if (navigateToMainActivityImage != null && realmUserPreferenceSimplePresenter != null) {
                                // Following either team (type 1) lights the icon even when the
                                // match itself isn't followed.
                                if (realmUserPreferenceSimplePresenter.isThisEntityFollowed(matchTeam1Id, 1, realm) || realmUserPreferenceSimplePresenter.isThisEntityFollowed(matchTeam2Id, 1, realm)) {
                                    
                                    navigateToMainActivityImage.setImageDrawable(drawableFollowingEntity_on);
                                } else {
                                    if (isFollowing) {
                                        
                                        navigateToMainActivityImage.setImageDrawable(drawableFollowingEntity_on);
                                    } else {
                                        navigateToMainActivityImage.setImageDrawable(drawableFollowingEntity_off);
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (infoType == 0 && !Utils.isOneOfTheFollowableLeagueCategories(leagueCategory, infoSportType)) {
                // Leagues outside the followable categories lose the follow button entirely.
                removeFollowingsButton();//Entity not followable then remove follow icon
            } else {
                // Leagues and teams use the followThisEntity button, not the match icon.
                if (isFollowing && followThisEntity != null && context != null) {
                    
                    followThisEntityImage.setImageDrawable(drawableFollowingEntity_on);
                } else {
                    if (followThisEntity != null && context != null) {
                        
                        followThisEntityImage.setImageDrawable(drawableFollowingEntity_off);
                    }
                }
            }
        } else if (requestCode == 992 || requestCode == 948) {
            // Codes 992 and 948 copy like and reply counts back into the news list item at the
            // returned index. Missing extras read as 0.
            Bundle bundle = data != null ? data.getExtras() : null;
            if (bundle != null && (requestCode == 992 || requestCode == 948)) {
                try {
                    // A newsFragmentIndex of -1 or out of range throws here, and the exception is
                    // logged below.
                    if (myFragments != null && myFragments[newsFragmentIndex] != null) {
                        int tempLikeCount = data.getExtras().getInt("likeCount", 0);
                        int tempLike = data.getExtras().getInt("is_Liked", 0);
                        int tempReplyCount = data.getExtras().getInt("replyCount", 0);
                        int origNewsItemIndex = data.getExtras().getInt("index", 0);
                        int currentItemId = data.getExtras().getInt("postId", 0);
                        ((NvFrag) myFragments[newsFragmentIndex]).updateLikeAndCommentsStatus(origNewsItemIndex, currentItemId, tempLikeCount, tempReplyCount, tempLike);
                    }
                } catch (Exception e) {
                    Timber.e(e);
                    Crashlytics.logException(e);
                }
            }
        }
        
        try {
            // Code 973 is forwarded to the forum fragment with the original data, but only for OK
            // or CANCELED results.
            if (forumFragmentIndex != -1 && myFragments != null && myFragments.length > forumFragmentIndex && myFragments[forumFragmentIndex] instanceof DiscussionBoardFragment && requestCode == 973) {
                if (resultCode == RESULT_OK || resultCode == RESULT_CANCELED) {
                    myFragments[forumFragmentIndex].onActivityResult(requestCode, resultCode, data);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    
    /**
     * Lights the match icon if team 1, team 2 or the match itself is followed. It only ever
     * switches the icon on, never back to off.
     */
    private void colorFollowThisEntityIfTeam1OrTeam2FollowedInMatchDetail() {
        try {
            if ((realmUserPreferenceSimplePresenter != null
                    && realmUserPreferenceSimplePresenter.isThisEntityFollowed(matchTeam1Id, 1, realm)
                    || realmUserPreferenceSimplePresenter.isThisEntityFollowed(matchTeam2Id, 1, realm)
                    || realmUserPreferenceSimplePresenter.isThisEntityFollowed(infoId, 5, realm))
            ) {
                if (navigateToMainActivity != null) {
                    navigateToMainActivityImage.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ma01_following_on));
                }
            }
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }
    
    /**
     * Hides the follow button and zeroes the title padding.
     */
    private void removeFollowingsButton() {
        if (followThisEntity != null)
            followThisEntity.setVisibility(View.GONE);
        if (name != null)
            name.setPadding(0, 0, 0, 0);
    }
    
    /**
     * Leagues not already set and not found in Realm are left untouched. Leagues in the FT and
     * FTNV football categories are shown from local data only, with no server call. Other leagues
     * fetch from the server unless a fetch is already running.
     */
    public void startRetrievingLeagueInfo(boolean isSwipeRefreshPulling) {
        if (realmLeagueSimplePresenter != null) {
            if (league == null) {
                league = realmLeagueSimplePresenter.getLeagueByIdConverted(infoId, realm);
            }
            if (league != null) {
                if (Utils.isOneOfTheFootballLeagueCategoriesWithFTTabDetailedPage(leagueCategory) || Utils.isOneOfTheFootballLeagueCategoriesWithFTNVTabDetailedPage(leagueCategory)) {
                    leagueInfoReceived = true;
                    if (league.getNameLocal(appLang) != null) {
                        name.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
                        name.setText(UtilFuncs.remove20InString(league.getNameLocal(appLang)));
                        // Posted so the layout adjustment runs after the new title text has been
                        // laid out.
                        name.post(adjustTitleTextViewLayoutParams);
                    }
                    setPagerAdapter();
                } else if (!retrievingLeagueInfoAtTheMoment) {
                    
                    leagueInfoReceived = false;
                    // Blocks duplicate league requests while one is in flight.
                    retrievingLeagueInfoAtTheMoment = true;
                    
                    showProgressLayout();
                    
                    detailedLeaguePresenter.attachView(showDetailedLeagueInfoFromWebView);
                    detailedLeaguePresenter.getLeagueByASingleId(infoId, userAgent, id, locale, leagueId, false);
                }
                
            }
        }
        
    }
    
    /**
     * The checks run in order: a league first, then a team, and when neither is set a match is
     * assumed. A league found in Realm under infoId therefore takes precedence.
     */
    public void startRetrievingStandingInfo() {
        if (realmLeagueSimplePresenter != null) {
            if (league == null) {
                league = realmLeagueSimplePresenter.getLeagueByIdConverted(infoId, realm);
            }
            showProgressLayout();
            if (league != null) {
                leagueStandingsReceived = false;
                standingsByLeaguePresenter.attachView(leagueStandingsShowInfoView);
                // The type code passed (0, 1 or 5) matches the infoType whose branch the standings
                // later take.
                getDisposableManager().add(standingsByLeaguePresenter.getStandingsFromTheServer(String.valueOf(infoId), userAgent, id, locale, true, leagueCategory, infoSportType, 0, infoId));
            } else if (team != null) {
                teamStandingsInfoReceived = false;
                standingsByLeaguePresenter.attachView(showLeagueStandingsForTeamView);
                getDisposableManager().add(standingsByLeaguePresenter.getStandingsFromTheServer(String.valueOf(team.getLeague()), userAgent, id, locale, true, leagueCategory, infoSportType, 1, team.getLeague()));
            } else {
                matchStandingsReceived = false;
                matchStandingsProcessed = false;
                matchStandingsFragmentUpdated = false;
                standingsByLeaguePresenter.attachView(matchStandingsShowView);
                // For a match, infoId is the match id. matchLeagueId is passed separately, and the
                // boolean flag is false here, unlike the other two branches.
                getDisposableManager().add(standingsByLeaguePresenter.getStandingsFromTheServer(String.valueOf(infoId), userAgent, id, locale, false, leagueCategory, infoSportType, 5, matchLeagueId));
            }
        }
    }
    
    private void initLeLeFragHandler() {
        leLeFragHandler = new LeLeFragHandler(getInitialViewState(), realmConfiguration, this, appLang, userAgent, id, locale);
    }
    
    public BaseCallParams<LeLeCallParams> getLeagueLeadersInitParams(boolean isSwipeRefreshPulling) {
        // Reads the user agent and key from preferences, not from the fields. A missing
        // AnonymousKey becomes "0".
        return new BaseCallParams<>(pref.getString("userAgent", ""), String.valueOf(pref.getInt("AnonymousKey", 0)), locale, isSwipeRefreshPulling, new LeLeCallParams(infoId, infoSportType));
    }
    
    public LeLeFragHandler getLeLeFragHandler() {
        if (leLeFragHandler == null) {
            initMaInFragHandler();
        }
        return leLeFragHandler;
    }
    
    private BaseServerData<LeLeServerData> createLeLeServerData(int sport, int leagueId, int season, FootballLeaders footballLeaders, BasketballLeaders basketballLeaders, BaseballLeaders baseballLeaders, Throwable e) {
        return new BaseServerData<>(new LeLeServerData(sport, leagueId, season, footballLeaders, basketballLeaders, baseballLeaders), e);
    }
    
    public void startRetrievingLeagueLeaders(BaseCallParams<LeLeCallParams> callParams) {
        // Reset before each fetch so that ids and counts from an earlier load don't pile up.
        playerCounter = 0;
        leaders_ids = new ArrayList<>();
        leaders_teams_ids = new ArrayList<>();
        leagueForLeagueLeaders = new League();
        if (leadersFragmentIndex != -1) {
            
            // Sport 1 uses foLeadersByLeaguePresenter, 26 uses bsLeadersByLeaguePresenter and 23
            // uses bkLeadersByLeaguePresenter. Any other sport fetches nothing and shows no
            // progress layout.
            switch (callParams.getExtraData().getSport()) {
                case 1:
                    if (foLeadersByLeaguePresenter != null) {
                        foLeadersByLeaguePresenter.attachView(showFoLeadersByLeagueView);
                        foLeadersByLeaguePresenter.fetchLeagueLeadersFromWeb(callParams.getExtraData().getLeagueId(), callParams.getUserAgent(), callParams.getUserId(), callParams.getLocale());
                        showProgressLayout();
                    }
                    break;
                case 26:
                    if (bsLeadersByLeaguePresenter != null) {
                        bsLeadersByLeaguePresenter.attachView(showBsLeadersByLeagueView);
                        bsLeadersByLeaguePresenter.fetchLeagueLeadersFromWeb(callParams.getExtraData().getLeagueId(), callParams.getUserAgent(), callParams.getUserId(), callParams.getLocale());
                        showProgressLayout();
                    }
                    break;
                case 23:
                    if (bkLeadersByLeaguePresenter != null) {
                        bkLeadersByLeaguePresenter.attachView(showBkLeadersByLeagueView);
                        bkLeadersByLeaguePresenter.fetchLeagueLeadersFromWeb(callParams.getExtraData().getLeagueId(), callParams.getUserAgent(), callParams.getUserId(), callParams.getLocale());
                        showProgressLayout();
                    }
                    break;
            }
        }
    }
    
    public void startRetrievingTeamInfo(boolean isSwipeRefreshPulling) {
        if (realmTeamSimplePresenter != null) {
            
            // Reloads the team from Realm on every call, replacing the field. It fetches only when
            // the team exists locally and no fetch is running.
            team = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(infoId, true, realm, appLang);
            if (team != null && !retrievingTeamInfoAtTheMoment) {
                teamInfoReceived = false;
                retrievingTeamInfoAtTheMoment = true;
                
                showProgressLayout();
                detailedTeamPresenter.attachView(showDetailedTeamInfoFromWebView);
                getDisposableManager().add(detailedTeamPresenter.getTeamByASingleId(infoId, userAgent, id, locale));
            }
        }
    }
    
    public void startRetrievingTeamInjuriesInfo() {
        // && binds tighter than ||. So this runs when the injuries tab exists, or when the sport
        // is 1 or 23 with a leagueCategory ending in 1 (for example 21 % 10 == 1).
        if (injuriesByTeamPresenter != null && (injuriesFragmentIndex != -1 || infoSportType == 1 && (leagueCategory % 10) == 1 || infoSportType == 23 && (leagueCategory % 10) == 1)) {
            injuredPlayerIds = new ArrayList<>();
            this.isThisTeamInjury = true;
            showProgressLayout();
            injuriesByTeamPresenter.attachView(showInjuriesFromWebView);
            // team must already be set, because its id is read without a check.
            getDisposableManager().add(injuriesByTeamPresenter.fetchInjuriesByFromWeb(team.getId(), userAgent, id, locale, true));
        }
    }
}
