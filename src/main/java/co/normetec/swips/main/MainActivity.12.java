package co.normetec.swips.main;
import android.content.SharedPreferences;
import android.widget.PopupWindow;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import co.normetec.data.storage.model.simple.RealmLeagueSimple;
import co.normetec.data.storage.model.simple.RealmPlayerSimple;
import co.normetec.data.storage.model.simple.RealmTeamSimple;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.HotEvent;
import co.normetec.domain.entities.UserPreference;
import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.presenters.SyncAllUserFollowingPresenter;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.domain.views.BaseView;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.main.feeds.AllFeedViewModel;
import co.normetec.swips.main.feeds.FeedFollowing;
import co.normetec.swips.main.feeds.FeedsFragment;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmMatchSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.views.MyViewPager;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class MainActivity extends BaseActivity
        implements
        NavigationView.OnNavigationItemSelectedListener,
        BaseView,
        GoogleApiClient.OnConnectionFailedListener,
        ReadyToWriteInterface,
        ClearPopupViewInterface {


    @BindView(R.id.mainActivityViewPager) MyViewPager mainActivityViewPager;

    @Inject SharedPreferences pref;
    @Inject SyncAllUserFollowingPresenter syncAllUserFollowingPresenter;

    @Inject RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;
    @Inject RealmTeamSimplePresenter realmTeamSimplePresenter;
    @Inject RealmPlayerSimplePresenter realmPlayerSimplePresenter;
    @Inject RealmLeagueSimplePresenter realmLeagueSimplePresenter;


    public PopupWindow upcomingPopupWindow;
    List<Integer> leaguePref, teamPref, playerPref, matchPref, popularLeaguesIds;

    List<Info> favoriteLeagues, favoriteTeams, favoritePlayers;
    List<Info> previousFavoriteLeagues, previousFavoriteTeams, previousFavoritePlayers;

    List<Info> allFollowedInfoObservingOrder;
    List<Info> popularLeagues;

    int[] preferencesType;

    String locale;
    String appLang;

    String[] tabNames;

    boolean firstTime;
    boolean changedPreferenceInNonFeedSpinner = false;

    int spinnerIndex;

    int leagueSize, teamSize, playerSize;
    int pastLeagueSize, pastTeamSize, pastPlayerSize;

    int[] leagueIds, teamIds, playerIds, matchIds;
    int[] pastLeagueIds, pastTeamIds, pastPlayerIds, pastMatchIds;

    boolean pauseAnyScoreDownload;
    boolean isFollowingFootballOnly;
    boolean keepCurrentFragmentManager;
    boolean matchPreferenceChanged;
    int previousFollowingSize;
    int currentFollowingSize;

    int playerCounter1;

    String userAgent, userId;

    List<HotEvent> hotEventList;

    boolean followingsChanged;

    List<UserPreference> prevAllUserPreferenceExceptMatch;
    List<UserPreference> allUserPreferenceExceptMatch;

    AllFeedViewModel allFeedViewModel;


    public void onUserPreferenceReceived(List<UserPreference> prevList, List<UserPreference> list) {
        boolean haveChangedFeedOrder = pref.getBoolean("haveChangedFeedOrder", false);
        int[] currentPopularLeagues = getPopularLeagueIds();
        initHotEventList();
        // Captured before setUpLeagueTeamPlayerMatchPrefs replaces matchPref, so the match
        // comparison below sees the old list. Empty on the first call.
        List<Integer> previousMatchPref = matchPref != null ? matchPref : new ArrayList<Integer>();

        // With a custom feed order, the fragments are kept only if every (type, id) pair sits at
        // the same position as before. Without one, the league, team and player id lists are
        // compared separately, position by position.
        if(haveChangedFeedOrder) {
            allFollowedInfoObservingOrder = new ArrayList<>();
            prevAllUserPreferenceExceptMatch = allUserPreferenceExceptMatch != null ? allUserPreferenceExceptMatch : new ArrayList<UserPreference>();
            // prevList becomes the current order and the earlier current list is kept for
            // comparison. The next call then compares against this one.
            allUserPreferenceExceptMatch = prevList;
            setUpLeagueTeamPlayerMatchPrefs(realmUserPreferenceSimplePresenter.getUserPreferences(realm));
            removeFollowedLeaguesFromPopularLeaguesList(currentPopularLeagues);
            removeFollowedEntitiesFromHotEvents(hotEventList);
            // The first run always rebuilds, even when the sizes match.
            keepCurrentFragmentManager = (prevAllUserPreferenceExceptMatch.size() == allUserPreferenceExceptMatch.size() && !firstTime);
            if(keepCurrentFragmentManager){
                for(int i = 0; i < allUserPreferenceExceptMatch.size(); i++){
                    if(prevAllUserPreferenceExceptMatch.get(i).getInfoType() != allUserPreferenceExceptMatch.get(i).getInfoType() ||
                            prevAllUserPreferenceExceptMatch.get(i).getInfoId() != allUserPreferenceExceptMatch.get(i).getInfoId()){
                        keepCurrentFragmentManager = false;
                        break;
                    }
                }
            }
            matchPreferenceChanged = false;
        }
        else {

            // leagueSize and teamSize still hold the counts from the last completed update. The
            // subList is a view of the old list object, and setUpLeagueTeamPlayerMatchPrefs
            // assigns new lists rather than changing this one.
            List<Integer> prevLeaguePref = leaguePref != null ? leaguePref.subList(0, leagueSize) : new ArrayList<Integer>();
            List<Integer> prevTeamPref = teamPref != null ? teamPref.subList(0, teamSize) : new ArrayList<Integer>();
            List<Integer> prevPlayerPref = playerPref != null ? playerPref : new ArrayList<Integer>();

            setUpLeagueTeamPlayerMatchPrefs(realmUserPreferenceSimplePresenter.getUserPreferences(realm));
            removeFollowedLeaguesFromPopularLeaguesList(currentPopularLeagues);
            removeFollowedEntitiesFromHotEvents(hotEventList);

            keepCurrentFragmentManager = (leaguePref.size() == prevLeaguePref.size() && teamPref.size() == prevTeamPref.size() && playerPref.size() == prevPlayerPref.size());
            // If nothing was followed before, the fragments are rebuilt even when nothing is
            // followed now.
            keepCurrentFragmentManager = (keepCurrentFragmentManager &&
                    (prevLeaguePref.size() != 0 || prevTeamPref.size() != 0 || prevPlayerPref.size() != 0));

            previousFollowingSize = prevLeaguePref.size() + prevTeamPref.size() + prevPlayerPref.size();
            currentFollowingSize = leaguePref.size() + teamPref.size() + playerPref.size();

            if(keepCurrentFragmentManager) {
                for (int i = 0; i < leaguePref.size(); i++)
                    if (!leaguePref.get(i).equals(prevLeaguePref.get(i))) {
                        keepCurrentFragmentManager = false;
                        break;
                    }
            }

            if(keepCurrentFragmentManager) {
                for (int i = 0; i < teamPref.size(); i++)
                    if (!teamPref.get(i).equals(prevTeamPref.get(i))) {
                        keepCurrentFragmentManager = false;
                        break;
                    }
            }


            if(keepCurrentFragmentManager) {
                for (int i = 0; i < playerPref.size(); i++)
                    if (!playerPref.get(i).equals(prevPlayerPref.get(i))) {
                        keepCurrentFragmentManager = false;
                        break;
                    }
            }
        }

        // matchPref is never null here because setUpLeagueTeamPlayerMatchPrefs has just assigned
        // it.
        boolean sameMatchPreferences = previousMatchPref.size() == matchPref.size();
        if(sameMatchPreferences)
            for(int i = 0; i < matchPref.size(); i++)
                if(!matchPref.get(i).equals(previousMatchPref.get(i))){
                    sameMatchPreferences = false;
                    break;
                }

        matchPreferenceChanged = !sameMatchPreferences;

        // These locals shadow the fields of the same names. The fields are only updated later, in
        // onUserPreferenceInfoReceptionComplete.
        int[] leagueIds = listOfIntegerToArrayOfInt(leaguePref);
        int[] teamIds = listOfIntegerToArrayOfInt(teamPref);
        int[] playerIds = listOfIntegerToArrayOfInt(playerPref);
        int[] matchIds = listOfIntegerToArrayOfInt(matchPref);

        if(!keepCurrentFragmentManager){

            if(spinnerIndex == 0)
                setPageWhereLeftOff("FE01");

            List<FeedFollowing> feedFollowings = new ArrayList<>();

            String s = DomainUtils.buildStringIds(leagueIds, teamIds, playerIds, matchIds);
            // The first feed combines every followed league, team, player and match id in one
            // entry, so it always sits at position 0 ahead of the per-entity feeds.
            FeedFollowing f = new FeedFollowing("fav", s, isFollowingFootballOnly);
            feedFollowings.add(f);

            if(haveChangedFeedOrder) {
                for(int i = 0; i < prevList.size(); i++){
                    FeedFollowing f1 = getFeedFollowing(prevList.get(i));
                    feedFollowings.add(f1);
                }
            }else {
                // The default feed order is players, then teams, then leagues. The tab names built
                // in onUserPreferenceInfoReceptionComplete use the same order, so tab i and feed i
                // match.
                for (Integer id : playerPref) {
                    f = getFeedFollowing(id, 2);
                    feedFollowings.add(f);
                }

                for (Integer id : teamPref) {
                    f = getFeedFollowing(id, 1);
                    feedFollowings.add(f);
                }

                for (Integer id : leaguePref) {
                    f = getFeedFollowing(id, 0);
                    feedFollowings.add(f);
                }
            }

            allFeedViewModel.changeFeedOrder(feedFollowings);

            int currentFragment = mainActivityViewPager.getCurrentItem();

            // Only the current page and its two neighbours are re-attached, using the "fe" + index
            // fragment tags. Negative indexes are skipped on the first page.
            for(int i = currentFragment - 1; i <= currentFragment + 1; i++) {
                if(i >= 0)
                try {
                    FeedsFragment feedsFragment = (FeedsFragment) getSupportFragmentManager().findFragmentByTag("fe" + i);
                    if(feedsFragment != null) {
                        // getViewLifecycleOwner throws when the fragment has no view. The catch
                        // below logs it and the loop moves on to the next page.
                        Lifecycle lifecycle = feedsFragment.getViewLifecycleOwner().getLifecycle();
                        if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED)
                            feedsFragment.attachViewStateObserver();
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
            }

        }else if(matchPreferenceChanged){
            addFeedViewModel(0);
            try {
                FeedsFragment feedsFragment = (FeedsFragment) getSupportFragmentManager().findFragmentByTag("fe" + 0);
                feedsFragment.attachViewStateObserver();
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        // Runs on every path, including when the existing fragments are kept.
        onUserPreferenceInfoReceptionComplete();
    }

    /**
     * Rebuilds the four id lists from scratch in the order of the given preferences. It also works
     * out whether everything followed belongs to sport 1. If an exception occurs, the lists keep
     * whatever was added before it.
     */
    public void setUpLeagueTeamPlayerMatchPrefs(List<UserPreference> list){
        leaguePref = new ArrayList<>();
        teamPref = new ArrayList<>();
        playerPref = new ArrayList<>();
        matchPref = new ArrayList<>();

        List<Integer> relevantLeagueIds = new ArrayList<>();
        List<Integer> relevantTeams = new ArrayList<>();

        // Starts as true, so an empty or unresolvable preference list counts as following football
        // only.
        isFollowingFootballOnly = true;

        try {
            for(int i = 0; i < list.size(); i++){
                UserPreference pref = list.get(i);
                int type = pref.getInfoType();
                int id = pref.getInfoId();

                if(type == 0) { // i.e. a league
                    RealmLeagueSimple league = realmLeagueSimplePresenter.getRealmLeagueSimpleById(id, realm);
                    // Leagues missing from the local store, or with category 1000, are not
                    // followed. Teams, players and matches are added even when they cannot be
                    // found locally.
                    if(league != null && league.getCategory() != 1000) {
                        leaguePref.add(pref.getInfoId());
                        if(isFollowingFootballOnly)
                            isFollowingFootballOnly = (league.getSport() == 1);
                    }
                }
                else if(type == 1) { // i.e. a team
                    teamPref.add(pref.getInfoId());
                    RealmTeamSimple realmTeamSimple = realmTeamSimplePresenter.getRealmTeamSimpleById(pref.getInfoId(), realm);
                    if(realmTeamSimple != null)
                        addToListAfterCheckingForDuplicates(relevantLeagueIds, realmTeamSimple.getLeague());

                }
                else if(type == 2){ // i.e. a player
                    playerPref.add(pref.getInfoId());

                    RealmPlayerSimple realmPlayerSimple = realmPlayerSimplePresenter.getRealmPlayerSimpleById(realm, pref.getInfoId());
                    if(realmPlayerSimple != null)
                        addToListAfterCheckingForDuplicates(relevantTeams, realmPlayerSimple.getTeam());
                }

                else if(type == 5){ // i.e. a match
                    matchPref.add(pref.getInfoId());
                    int leagueId = RealmMatchSimplePresenter.getLeagueIdFromMatch(pref.getInfoId(), realm);
                    // 0 means no league could be resolved for the match, so it does not take part
                    // in the sport check.
                    if(leagueId != 0) {
                        addToListAfterCheckingForDuplicates(relevantLeagueIds, leagueId);
                    }

                }
            }

            if(isFollowingFootballOnly) {
                if (!relevantLeagueIds.isEmpty()) {
                    List<RealmLeagueSimple> leagueSimpleList = realmLeagueSimplePresenter.getLeaguesByIds(relevantLeagueIds, realm);
                    isFollowingFootballOnly = !nonFootballLeagueFound(leagueSimpleList);
                }

                if (isFollowingFootballOnly && !relevantTeams.isEmpty()) {

                    // Marks where the leagues already checked end. Only the leagues added through
                    // the players' teams are queried again. For example, with [10, 20] already
                    // checked and team league 30 added, only [30] is looked up.
                    int leagueSize = relevantLeagueIds.size();

                    for (int teamId : relevantTeams) {
                        RealmTeamSimple realmTeamSimple = realmTeamSimplePresenter.getRealmTeamSimpleById(teamId, realm);
                        if (realmTeamSimple != null)
                            addToListAfterCheckingForDuplicates(relevantLeagueIds, realmTeamSimple.getLeague());
                    }

                    if (relevantLeagueIds.size() > leagueSize) {
                        List<RealmLeagueSimple> leagueSimpleList = realmLeagueSimplePresenter.getLeaguesByIds(relevantLeagueIds.subList(leagueSize, relevantLeagueIds.size()), realm);
                        isFollowingFootballOnly = !nonFootballLeagueFound(leagueSimpleList);
                    }
                }
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Null entries are skipped. An exception is logged and treated as no non-football league
     * found.
     */
    public boolean nonFootballLeagueFound(List<RealmLeagueSimple> leagueSimpleList){
        try {
            for(RealmLeagueSimple league : leagueSimpleList)
                if(league != null)
                    if(league.getSport() != 1)
                        return true;

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return false;
    }


    public void addToListAfterCheckingForDuplicates(List<Integer> list, int val){
        if(list != null && !sameElementFound(list, val))
            list.add(val);
    }

    /**
     * Linear scan. Null elements never match.
     */
    public boolean sameElementFound(List<Integer> list, int val){
        for(Integer element : list)
            if(element != null && element == val)
                return true;

        return false;
    }

    /**
     * Keeps the order of the popular ids. Each id is added and then dropped again if it is also in
     * leaguePref. leaguePref must already be set.
     */
    public void removeFollowedLeaguesFromPopularLeaguesList(int[] popularLeagueIds){
        popularLeaguesIds = new ArrayList<>();
        for(int i = 0; i < popularLeagueIds.length; i++){
            popularLeaguesIds.add(popularLeagueIds[i]);
            for(int j = 0; j < leaguePref.size(); j++)
                if(popularLeagueIds[i] == leaguePref.get(j)){
                    popularLeaguesIds.remove(popularLeaguesIds.size() -1);
                    break;
                }
        }
    }

    /**
     * Walks backwards so that removing an index does not skip the next event. Events with no
     * league, or whose league is not in the local store, are dropped. The rest get their display
     * fields from that league.
     */
    public void removeFollowedEntitiesFromHotEvents(List<HotEvent> hotEventList){

        for(int i = hotEventList.size()-1; i >= 0; i--) {
            HotEvent h = hotEventList.get(i);
            if(h.getLeague_id() == 0 && h.getMatch_league() == 0)
                hotEventList.remove(i);
            else {
                int id = 0;

                // league_id takes precedence, and match_league is used only when league_id is 0.
                if (h.getLeague_id() == 0)
                    id = h.getMatch_league();
                else id = h.getLeague_id();

                League l = realmLeagueSimplePresenter.getLeagueByIdConverted(id, realm);
                if(l == null){
                    hotEventList.remove(i);
                }
                else {
                    h.setMainImageUrl(Utils.getImageUrl(id,0));
                    h.setImageCacheVersion(l.getImageCacheVersion());
                    h.setName(l.getNameLocal(appLang));
                    h.setSport(l.getSport());
                    h.setLeagueCategory(l.getCategory());
                }
            }
        }
    }

    public void onUserPreferenceInfoReceptionComplete(){
        // Nothing to rebuild, so the previous favourite lists are restored and the fragments
        // restart as they were.
        if(keepCurrentFragmentManager && !matchPreferenceChanged){

            favoriteLeagues = previousFavoriteLeagues;
            favoriteTeams = previousFavoriteTeams;
            favoritePlayers = previousFavoritePlayers;
            pauseAnyScoreDownload = false;
            afterResumeRestartFragmentRoutine();
        }
        else {
            if (upcomingPopupWindow != null) {
                try {
                    upcomingPopupWindow.dismiss();
                } catch (Exception e) {
                    Timber.e(e);
                    Crashlytics.logException(e);
                }
            }

            int signInType = pref.getInt("logInType", 0);
            String userIdLocal = "";
            String signInIdType = "none";
            switch (signInType) {
                // Unknown sign-in types fall through to case 0, which means no local id and type
                // "none".
                default:
                case 0: {
                    break;
                }
                case 1: {
                    userIdLocal = pref.getString("fbId", "");
                    signInIdType = "facebook";
                    break;
                }
                case 2: {
                    userIdLocal = pref.getString("GoogleId", "");
                    signInIdType = "google";
                    break;
                }
                case 3: {
                    userIdLocal = pref.getString("LineId", "");
                    signInIdType = "line";
                    break;
                }
                case 4: {
                    userIdLocal = pref.getString("EmailId", "");
                    signInIdType = "email";
                    break;
                }

            }
            // When the flag is false, one sync is skipped and the flag is set back to true, so the
            // next update syncs again.
            boolean maySyncUserFollowings = pref.getBoolean("maySyncUserFollowings", true);
            if (maySyncUserFollowings) {
                int dataLevel = pref.getInt("dataLevel", 0);
                int notificationLevel = pref.getInt("notificationLevel", 1);
                int currentTheme = pref.getInt("theme", 0);
                syncAllUserFollowingPresenter.attachView(syncAllUserFollowingPresenterView);
                getDisposableManager().add(syncAllUserFollowingPresenter.syncAllUserFollowings(userAgent, userId, userIdLocal, signInIdType, locale, dataLevel, notificationLevel, currentTheme));
            } else {
                // commit returns false if the write fails. apply is then tried as a fallback.
                if (!pref.edit().putBoolean("maySyncUserFollowings", true).commit())
                    pref.edit().putBoolean("maySyncUserFollowings", true).apply();
            }

            followingsChanged = false;
            if (spinnerIndex != 0)
                changedPreferenceInNonFeedSpinner = true;

            // Tab 0 is the combined feed, and one tab follows for each league, team and player.
            // Matches get no tab. For example, 2 leagues, 3 teams and 1 player give 7 tabs.
            tabNames = new String[leaguePref.size() + 1 + teamPref.size() + playerPref.size()];

            tabNames[0] = getString(R.string.WO030);
            pastLeagueSize = leagueSize;
            // The previous ids are stored before they are overwritten. An empty selection is
            // stored as null rather than an empty array.
            pastLeagueIds = pastLeagueSize == 0 ? null : leagueIds;
            leagueSize = leaguePref.size();
            leagueIds = leagueSize == 0 ? null : listOfIntegerToArrayOfInt(leaguePref);

            pastTeamSize = teamSize;
            pastTeamIds = pastTeamSize == 0 ? null : teamIds;
            teamSize = teamPref.size();
            teamIds = teamSize == 0 ? null : listOfIntegerToArrayOfInt(teamPref);

            playerCounter1 = 0;

            pastPlayerSize = playerSize;
            pastPlayerIds = pastPlayerSize == 0 ? null : playerIds;
            playerSize = playerPref.size();
            playerIds = playerSize == 0 ? null : listOfIntegerToArrayOfInt(playerPref);

            pastMatchIds = matchIds;
            matchIds = matchPref.size() == 0 ? null : listOfIntegerToArrayOfInt(matchPref);

            // favoritePlayers and favoriteTeams are not reassigned here. The tab names below read
            // whatever these calls leave in the lists that are passed in.
            realmPlayerSimplePresenter.getRealmPlayerSimplesByIdsConverted(playerPref, (List<Player>) (List) favoritePlayers, true, realm, appLang);

            realmTeamSimplePresenter.getRealmTeamSimplesByIdsConverted(teamPref, (List<Team>) (List) favoriteTeams, true, realm, appLang);

            favoriteLeagues = (List<Info>) (List) realmLeagueSimplePresenter.getLeaguesByIdsConverted(leaguePref, realm);
            popularLeagues = (List<Info>) (List) realmLeagueSimplePresenter.getLeaguesByIdsConverted(popularLeaguesIds, realm);

            preferencesType = realmUserPreferenceSimplePresenter.getNumberOfLeaguesTeamsPlayers(realm);

            // In a custom order, each type keeps its own counter, so the nth preference of a type
            // takes the nth favourite of that type. For example, [team, league, team] gives
            // favoriteTeams[0], favoriteLeagues[0], favoriteTeams[1] as tabs 1 to 3.
            if (pref.getBoolean("haveChangedFeedOrder", false)) {
                int leagueCounter = 0, teamCounter = 0, playerCounter = 0;
                for (int i = 0; i < allUserPreferenceExceptMatch.size(); i++) {
                    switch (allUserPreferenceExceptMatch.get(i).getInfoType()) {
                        case 0:
                            allFollowedInfoObservingOrder.add(favoriteLeagues.get(leagueCounter++));
                            break;
                        case 1:
                            allFollowedInfoObservingOrder.add(favoriteTeams.get(teamCounter++));
                            break;
                        case 2:
                            allFollowedInfoObservingOrder.add(favoritePlayers.get(playerCounter++));
                            break;
                        default:
                            break;
                    }

                    tabNames[i + 1] = allFollowedInfoObservingOrder.get(i).getMidNameLocal(appLang);
                }
            } else {
                for (int i = 0; i < favoritePlayers.size(); i++) {
                    tabNames[i + 1] = favoritePlayers.get(i).getMidNameLocal(appLang);
                }

                for (int i = 0; i < favoriteTeams.size(); i++) {
                    // Teams start after the players. With 2 players and 3 teams, teams fill tabs 3
                    // to 5 and leagues start at tab 6.
                    tabNames[i + 1 + playerSize] = favoriteTeams.get(i).getMidNameLocal(appLang);
                }

                for (int i = 0; i < favoriteLeagues.size(); i++) {
                    tabNames[i + 1 + playerSize + teamSize] = favoriteLeagues.get(i).getMidNameLocal(appLang);
                }
            }

            routineAfterAllUserPrefInfoRetrievedFromTheDb();
        }
    }
}
