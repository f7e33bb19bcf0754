/*
 * Runs one page of the tutorial pager, where the user picks teams and players to follow from two
 * horizontal lists that show followed entries marked as selected next to recommended ones.
 * onCreate reads preferences and the app language. onCreateView scales the layout to the screen
 * and builds the two adapters. fillRecommendedAndFollowedTeamPlayersData then builds recommended
 * ids from the country and the sports of previously chosen leagues, reads followed ids from Realm,
 * drops followed ids from the recommendations, and bulk-loads both adapters. Touch events come
 * over the Otto bus only while resumed and are sent to UpdateUserPreferencePresenter. Returning
 * from TeamPlayerSelectionActivity clears and refills both lists.
 */
package co.normetec.swips.tutorials.tu04TeamPlayerSelection;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.UserPreference;
import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.presenters.PlayerPresenter;
import co.normetec.domain.presenters.TeamPresenter;
import co.normetec.domain.presenters.UpdateUserPreferencePresenter;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.BaseFragment;
import co.normetec.swips.R;
import co.normetec.swips.adapters.UpdateUserPreferenceEvent;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.setting.teamPlayerSelection.TeamPlayerSelectionActivity;
import co.normetec.swips.tutorials.TutorialsActivity;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.LocaleUtils;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * Besides the ButterKnife click bindings, it acts as its own click listener for the two search
 * boxes, which are wired up in onViewCreated.
 */
public class TutorialsFragment3 extends BaseFragment  implements View.OnClickListener {

    public static final String TAG = "FiTiFr2";

    /**
     * Request codes passed to startActivityForResult; onActivityResult refills both lists
     * whichever code comes back.
     */
    public static final int TEAM_SELECT = 1;
    public static final int PLAYER_SELECT = 2;

    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;

    @Inject @Named("RobotoRegular")
    Typeface robotoRegular;

    @BindView(R.id.wholeLayout)
    LinearLayout wholeLayout;

    @BindView(R.id.teamSelectionMessage)
    TextView teamSelectionMessage;

    @BindView(R.id.searchForTeam) RelativeLayout searchForTeam;

    @BindView(R.id.teamSelector)
    RecyclerView teamSelector;

    @BindView(R.id.cLTeamSelector)
    ConstraintLayout cLTeamSelector;

    @BindView(R.id.teamIcon)
    ImageView teamIcon;

    @BindView(R.id.teamLayout)
    LinearLayout teamLayout;

    @BindView(R.id.team)
    TextView team;

    @BindView(R.id.searchForPlayer) RelativeLayout searchForPlayer;

    @BindView(R.id.playerSelector)
    RecyclerView playerSelector;

    @BindView(R.id.cLPlayerSelector)
    ConstraintLayout cLPlayerSelector;

    @BindView(R.id.playerIcon)
    ImageView playerIcon;

    @BindView(R.id.playerLayout)
    LinearLayout playerLayout;

    @BindView(R.id.player)
    TextView player;

    @BindView(R.id.modifyLater)
    AppCompatTextView modifyLater;

    @BindView(R.id.next_fragment_layout)
    FrameLayout nextFragmentLayout;

    @BindView(R.id.nextFragment)
    TextView nextFragment;

    @BindView(R.id.firstTimeActivity_fragment_skip_layout)
    LinearLayout firstTimeActivityFragmentSkipLayout;

    @BindView(R.id.firstTimeActivity_fragment_skip)
    TextView firstTimeActivityFragment2Skip;

    @BindView(R.id.arrowImg)
    ImageView arrowImg;

    /**
     * Theme index read from the "theme" preference in onCreateView and updated again after each
     * successful updateTheme; it is also handed to both adapters.
     */
    int mThemeType;

    @BindView(R.id.recommendedTeams) TextView recommendedTeams;
    @BindView(R.id.recommendedPlayers) TextView recommendedPlayers;

    //bus
    Bus bus;

    boolean currentlyLookingUpDB;

    /**
     * Screen height divided by a 640 baseline, set in onCreateView; updateTheme also uses it for
     * corner radii, so it stays 0 until the view has been created.
     */
    float heightRatio;

    /**
     * Display density from onCreateView; it divides the text scale and feeds the rounded button
     * border.
     */
    float density;

    String userAgent;
    String userId;

    @Inject
    SharedPreferences pref;

    @Inject
    UpdateUserPreferencePresenter updateUserPreferencePresenter;

    @Inject
    TeamPresenter teamPresenter;

    @Inject
    PlayerPresenter playerPresenter;

    @Inject
    Context context;

    String appLang;
    String country;

    boolean excludeImage;

    /**
     * Created only when null in onCreateView, so the same adapter instances outlive onDestroyView
     * and are attached again to the new RecyclerViews.
     */
    private TutorialsTeamPlayerRecyclerViewAdapter teamAdapter ;
    private TutorialsTeamPlayerRecyclerViewAdapter playerAdapter;

    boolean isFBLoggedIn;

    //for butterknife injection
    Unbinder unbinder;

    @Inject
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;

    @Inject
    RealmTeamSimplePresenter realmTeamSimplePresenter;

    @Inject
    RealmPlayerSimplePresenter realmPlayerSimplePresenter;

    @Inject
    RealmLeagueSimplePresenter realmLeagueSimplePresenter;

    /**
     * Ordered ids shown as recommendations; resetRecommendedTeamsAndPlayers rebuilds it and
     * getFollowedTeamIdsAndPlayerIds then removes every id that is already followed.
     */
    List<Integer> recommendedTeamIds;

    /**
     * Ids of followed teams (Realm info type 1); it also selects which header text
     * fillAppropriateTextsForRecommendedTexts shows.
     */
    List<Integer> followedTeamIds;

    List<Integer> recommendedPlayerIds;

    /**
     * League preferences (info type 0) whose lowest priority per sport decides which sport's teams
     * and players are recommended first.
     */
    List<UserPreference> previouslyChosenLeaguePreferences;

    List<Integer> followedPlayerIds;

    /**
     * Opens the selection screen for teams; the search box tap in onClick does the same.
     */
    @OnClick(R.id.teamSelect)
    public void teamSelect(View v){
        goToTeamPlayerSelectActivity(true);
    }

    @OnClick(R.id.playerSelect)
    public void playerSelect(View v){
        goToTeamPlayerSelectActivity(false);
    }

    /**
     * Moves the tutorial pager to page index 3. Nothing happens when the host is not a
     * TutorialsActivity.
     */
    @OnClick(R.id.nextFragment)
    public void skipToFragment3(View v){
        if(getActivity() instanceof TutorialsActivity) {
            ((TutorialsActivity) getActivity()).getMyCustomViewPager().setCurrentItem(3);
        }
    }

    /**
     * Ends the tutorial by writing the followings and opening the main screen. Any exception is
     * logged to Crashlytics and Timber and not rethrown, so the user simply stays on this page.
     */
    @OnClick(R.id.firstTimeActivity_fragment_skip)
    public void skipToMainActivity(View v){
        try {
            if(getActivity()instanceof TutorialsActivity) {
                ((TutorialsActivity) getActivity()).writeUserFollowingsAndStartMainActivity();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e("writeErrorWrite User Followings error");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariables();
    }

    public static TutorialsFragment3 newInstance() {
        return new TutorialsFragment3();
    }

    /**
     * Needs an attached activity, since it reads the application Bus from the activity's
     * application context. Preferences supply the user agent, the anonymous key as a string ("0"
     * when missing), the country and the image flag. isFBLoggedIn is true when "logInType" is 0 or
     * missing. The final block replays a fill that was requested before this method ran.
     */
    private void initVariables(){

        getApplicationComponent().inject(this);

        bus = ((AndroidApplication)getActivity().getApplicationContext()).getBus();

        userAgent = pref.getString("userAgent", "");
        userId = String.valueOf(pref.getInt("AnonymousKey", 0));
        country = pref.getString("Country", "");
        isFBLoggedIn = pref.getInt("logInType", 0)==0;
        excludeImage = pref.getBoolean("ExcludeImage", false);

        determineAppLangAtTheMomentFromContext();

        // Set before the replay check so that the replayed call to
        // fillRecommendedAndFollowedTeamPlayersData passes its own initVarComplete guard instead
        // of deferring again.
        initVarComplete = true;
        if(resetRecommendedPlayersLater){
            resetRecommendedPlayersLater = false;
            fillRecommendedAndFollowedTeamPlayersData();
        }
    }

    /**
     * Uses the device locale's language code, reduced by LocaleUtils to an app abbreviation. It
     * falls back to "en" when the code is null or empty or when the lookup throws. onCreateView
     * calls it again so the adapters get the current language.
     */
    public void determineAppLangAtTheMomentFromContext(){
        try {
            String langTest = LocaleUtils.getDeviceLocaleLangCode(getActivity());

            if (langTest == null || langTest.equals("") || langTest.isEmpty()) {
                appLang = "en";
            } else {
                appLang = LocaleUtils.extractAppropriateLangAbbreviation(langTest);
            }
        } catch (Exception e){
            appLang = "en";
        }
    }

    /**
     * Can be called from outside at any point in the lifecycle. Before initVariables it only sets
     * resetRecommendedPlayersLater. Before the adapters exist it does the Realm work but sets
     * fillRecommendedAndFollowedTeamPlayerDataLater, so onCreateView repeats the whole fill.
     * Recommendations must be rebuilt before followed ids are read, because the followed step
     * removes followed ids from the fresh recommended lists.
     */
    public void fillRecommendedAndFollowedTeamPlayersData(){
        if(initVarComplete) {
            // Realm comes from the hosting BaseActivity the first time it is needed; the cast
            // assumes the host is a BaseActivity.
            if(realm==null){
                realm = ((BaseActivity)getActivity()).getRealm();
            }
            resetRecommendedTeamsAndPlayers();

            getFollowedTeamIdsAndPlayerIds();

            // Recommended entries are loaded unselected and followed entries with selected set, so
            // the adapters can tell them apart.
            Pair<List<Team>, List<Player>> recommendedTeamsAndPlayers = getListOfTeamsAndPlayers(recommendedTeamIds, recommendedPlayerIds, false);

            Pair<List<Team>, List<Player>> followedTeamsAndPlayers = getListOfTeamsAndPlayers(followedTeamIds, followedPlayerIds, true);

            // If the adapters do not exist yet because the view has not been created, the flag
            // tells onCreateView to run this fill again.
            if (teamAdapter != null && playerAdapter != null) {

                // The unchecked cast through a raw List lets the Team and Player lists be passed
                // where List<Info> is expected; no elements are copied or converted.
                teamAdapter.updateByBulk((List<Info>) (List) recommendedTeamsAndPlayers.first, (List<Info>) (List) followedTeamsAndPlayers.first);
                playerAdapter.updateByBulk((List<Info>) (List) recommendedTeamsAndPlayers.second, (List<Info>) (List) followedTeamsAndPlayers.second);

                fillAppropriateTextsForRecommendedTexts();

                // Scrolls back to the start so the first entries of the newly loaded lists are
                // visible.
                teamSelector.scrollToPosition(0);
                playerSelector.scrollToPosition(0);

                fillRecommendedAndFollowedTeamPlayerDataLater = false;
            } else {
                fillRecommendedAndFollowedTeamPlayerDataLater = true;
            }
        } else {
            resetRecommendedPlayersLater = true;
        }
    }

    /**
     * Picks each header text from whether anything of that kind is followed, so teams and players
     * can show different headers. It must run after getFollowedTeamIdsAndPlayerIds, since the
     * lists it reads are null before then.
     */
    private void fillAppropriateTextsForRecommendedTexts(){
        if(followedTeamIds.size()>0){
            recommendedTeams.setText(getResources().getString(R.string.WO334));//WO334
        } else {
            recommendedTeams.setText(getResources().getString(R.string.WO288));//WO288
        }

        if(followedPlayerIds.size()>0){
            recommendedPlayers.setText(getResources().getString(R.string.WO335));//WO335
        } else {
            recommendedPlayers.setText(getResources().getString(R.string.WO289));//WO289
        }
    }

    /**
     * Deferral flags between the fill method, initVariables and onCreateView: each is set when the
     * fill cannot finish yet and cleared by whichever step replays it.
     */
    boolean fillRecommendedAndFollowedTeamPlayerDataLater = false;
    boolean initVarComplete = false;

    boolean resetRecommendedPlayersLater = false;

    /**
     * Picks recommended ids from the sports of previously followed leagues. For each of football,
     * basketball and baseball it keeps the lowest league priority, sorts the sports by that value
     * and branches on the top one or two. Example: football 2, basketball 0 and no baseball sorts
     * to basketball, football, baseball, so basketball teams and players come first, followed by
     * football ones.
     */
    public void resetRecommendedTeamsAndPlayers(){
        // The football list is the base of every branch; the basketball and baseball lists reuse
        // its first nine ids.
        List<Integer> teamIdsForFootballOnly = getTeamIdsForFootballOnly(country);

        if(teamIdsForFootballOnly != null) {
            previouslyChosenLeaguePreferences = realmUserPreferenceSimplePresenter.getUserPreferencesOfCertainInfoTypeFromLeTePlMa(realm, 0);

            // Integer.MAX_VALUE marks a sport with no chosen league; after sorting, a MAX_VALUE at
            // the head means no league of the three sports was chosen.
            int recommendedFootballPriority = Integer.MAX_VALUE;
            int recommendedBaseballPriority = Integer.MAX_VALUE;
            int recommendedBasketballPriority = Integer.MAX_VALUE;
            for(UserPreference previouslyChosenLeaguePreference : previouslyChosenLeaguePreferences) {
                int sport = realmLeagueSimplePresenter.getLeagueByIdConverted(previouslyChosenLeaguePreference.getInfoId(), realm).getSport();
                // League sports other than the three constants are ignored and do not affect the
                // recommendation.
                switch (sport) {
                    case ConstantsData.FOOTBALL: //football
                        if (recommendedFootballPriority > previouslyChosenLeaguePreference.getPriority())
                            recommendedFootballPriority = (int) previouslyChosenLeaguePreference.getPriority();
                        break;
                    case ConstantsData.BASKETBALL: //basketball
                        if (recommendedBasketballPriority > previouslyChosenLeaguePreference.getPriority())
                            recommendedBasketballPriority = (int) previouslyChosenLeaguePreference.getPriority();
                        break;
                    case ConstantsData.BASEBALL: //baseball
                        if (recommendedBaseballPriority > previouslyChosenLeaguePreference.getPriority())
                            recommendedBaseballPriority = (int) previouslyChosenLeaguePreference.getPriority();
                        break;
                }
            }

            // The first value of each pair is only a label compared below: 1 is football, 26
            // baseball, 23 basketball.
            List<Pair<Integer, Integer>> pairList = new ArrayList<>();
            pairList.add(new Pair<>(1, recommendedFootballPriority));
            pairList.add(new Pair<>(26, recommendedBaseballPriority));
            pairList.add(new Pair<>(23, recommendedBasketballPriority));

            // Sorts ascending by best priority. Collections.sort is stable, so equal priorities
            // keep the insertion order football, baseball, basketball; a football and baseball tie
            // at 0 therefore puts football first.
            Collections.sort(pairList, new Comparator<Pair<Integer, Integer>>() {
                @Override
                public int compare(Pair<Integer, Integer> o1, Pair<Integer, Integer> o2) {
                    return o1.second.compareTo(o2.second);
                }
            });

            if (pairList.get(0).second == Integer.MAX_VALUE) {  //empty
                recommendedTeamIds = teamIdsForFootballOnly;
                recommendedPlayerIds = getPlayerIdsForFootballOnly();
            } else {
                // When football leads, the second sport decides the mix: nothing else gives
                // football only; basketball or baseball adds that sport's ids after the football
                // ones.
                if (pairList.get(0).first==1){
                    if(pairList.get(1).second == Integer.MAX_VALUE){
                        recommendedTeamIds = teamIdsForFootballOnly;
                        recommendedPlayerIds = getPlayerIdsForFootballOnly();
                    } else {
                        if(pairList.get(1).first==23){
                            //for football and basketball
                            recommendedTeamIds = getTeamIdsForBasketballOnly(teamIdsForFootballOnly, false);
                            recommendedPlayerIds = getPlayerIdsForBasketball(false);
                        } else { //baseball
                            //for football and baseball
                            recommendedTeamIds = getTeamIdsForBaseballOnly(teamIdsForFootballOnly, false);
                            recommendedPlayerIds = getPlayerIdsForBaseball(false);
                        }
                    }
                } else {
                    // When another sport leads, its ids go first and are followed by football
                    // ones, whether or not a football league was chosen; the third sport is not
                    // used.
                    if (pairList.get(0).first==23) {
                        //for basketball first
                        recommendedTeamIds = getTeamIdsForBasketballOnly(teamIdsForFootballOnly, true);
                        recommendedPlayerIds = getPlayerIdsForBasketball(true);
                    } else if (pairList.get(0).first==26){
                        //for baseball first
                        recommendedTeamIds = getTeamIdsForBaseballOnly(teamIdsForFootballOnly, true);
                        recommendedPlayerIds = getPlayerIdsForBaseball(true);
                    } else { //default
                        recommendedTeamIds = teamIdsForFootballOnly;
                        recommendedPlayerIds = getPlayerIdsForFootballOnly();
                    }
                }
            }
        }
    }

    /**
     * Reads followed teams (info type 1) and players (info type 2) from Realm and replaces both
     * followed lists. Each followed id is removed from the matching recommended list so no entry
     * appears twice. It assumes resetRecommendedTeamsAndPlayers has already filled both
     * recommended lists.
     */
    public void getFollowedTeamIdsAndPlayerIds(){
        List<UserPreference> followedTeamPreferences = realmUserPreferenceSimplePresenter.getUserPreferencesOfCertainInfoTypeFromLeTePlMa(realm, 1);
        List<UserPreference> followedPlayerPreferences = realmUserPreferenceSimplePresenter.getUserPreferencesOfCertainInfoTypeFromLeTePlMa(realm, 2);

        followedTeamIds = new ArrayList<>();
        for(UserPreference followedTeamPreference : followedTeamPreferences){
            followedTeamIds.add(followedTeamPreference.getInfoId());
            // The loop stops right after the removal, which keeps the for-each iterator from being
            // advanced over a modified list; remove(i) with an Integer removes by value, not by
            // index.
            for(Integer i : recommendedTeamIds){
                if (i == followedTeamPreference.getInfoId()){
                    recommendedTeamIds.remove(i);
                    break;
                }
            }
        }

        followedPlayerIds = new ArrayList<>();
        for(UserPreference followedPlayerPreference : followedPlayerPreferences){
            followedPlayerIds.add(followedPlayerPreference.getInfoId());
            for(Integer i : recommendedPlayerIds){
                if (i == followedPlayerPreference.getInfoId()){
                    recommendedPlayerIds.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Loads Team and Player entities for the given ids in the current app language. With selected
     * true, every loaded entity is marked selected, which is how followed entries are flagged for
     * the adapters.
     */
    public Pair<List<Team>, List<Player>> getListOfTeamsAndPlayers(List<Integer> teamIds, List<Integer> playerIds, boolean selected){
        List<Team> teams =  new ArrayList<>();
        List<Player> players = new ArrayList<>();

        realmTeamSimplePresenter.getRealmTeamSimplesByIdsConverted(teamIds, teams, true, realm, appLang);
        realmPlayerSimplePresenter.getRealmPlayerSimplesByIdsConverted(playerIds, players, true, realm, appLang);

        if(selected) {
            for (Team t : teams) {
                t.setSelected(true);
            }
            for (Player p : players) {
                p.setSelected(true);
            }
        }

        return new Pair<>(teams, players);
    }

    /**
     * Builds the default football team list by country. TH, ID, VN and KR each start with one
     * country-specific team id, then the common first-eleven array, then that country's own tail
     * array. Any other country uses the common first-eleven array plus the common tail array. A
     * null country returns an empty list.
     */
    public List<Integer> getTeamIdsForFootballOnly(String country){
        List<Integer> ids = new ArrayList<>();
        if(country!=null) {
            switch (country) {
                case "TH":
                    ids.add(5788);
                    ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to11_football_t)));
                    ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.th_13to15_football_t)));
                    break;
                case "ID":
                    ids.add(6324);
                    ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to11_football_t)));
                    ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.id_13to15_football_t)));
                    break;
                case "VN":
                    ids.add(5894);
                    ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to11_football_t)));
                    ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.vn_13to15_football_t)));
                    break;
                case "KR":
                    ids.add(7804);
                    ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to11_football_t)));
                    ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.kr_13to15_football_t)));
                    break;
                default:
                    ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to11_football_t)));
                    ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_12to15_football_t)));
                    break;
            }
        }

        return ids;
    }

    /**
     * Mixes the common basketball team array with the first nine football ids; putFirst decides
     * which part leads. subList(0, 9) requires at least nine football ids, or it throws
     * IndexOutOfBoundsException.
     */
    public List<Integer> getTeamIdsForBasketballOnly(List<Integer> currentFootballTeams, boolean putFirst){
        List<Integer> ids = new ArrayList<>();
        if(putFirst) {
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to6_basketball_t)));
            ids.addAll(currentFootballTeams.subList(0, 9)); //total 15 teams
        } else {
            ids.addAll(currentFootballTeams.subList(0, 9)); //total 15 teams
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to6_basketball_t)));
        }
        return ids;
    }

    /**
     * Same mix as the basketball version, using the common baseball team array; it has the same
     * rule of at least nine football ids.
     */
    public List<Integer> getTeamIdsForBaseballOnly(List<Integer> currentFootballTeams, boolean putFirst){
        List<Integer> ids = new ArrayList<>();
        if(putFirst) {
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to6_baseball_t)));
            ids.addAll(currentFootballTeams.subList(0, 9)); //total 15 teams
        } else {
            ids.addAll(currentFootballTeams.subList(0, 9)); //total 15 teams
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to6_baseball_t)));
        }
        return ids;
    }



    /**
     * Football player recommendations: the common first-nine array followed by the common tail
     * array.
     */
    public List<Integer> getPlayerIdsForFootballOnly(){
        List<Integer> ids = new ArrayList<>();
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to9_football_p)));
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_10to15_football_p)));

        return ids;
    }

    /**
     * Combines the basketball player array with the first-nine football player array; putFirst is
     * true when basketball is the top-priority sport.
     */
    public List<Integer> getPlayerIdsForBasketball(boolean putFirst){
        List<Integer> ids = new ArrayList<>();
        if(putFirst) {
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to6_basketball_p)));
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to9_football_p)));
        } else {
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to9_football_p)));
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to6_basketball_p)));
        }

        return ids;
    }

    /**
     * Combines the baseball player array with the first-nine football player array; putFirst is
     * true when baseball is the top-priority sport.
     */
    public List<Integer> getPlayerIdsForBaseball(boolean putFirst){
        List<Integer> ids = new ArrayList<>();
        if(putFirst) {
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to6_baseball_p)));
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to9_football_p)));
        } else {
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to9_football_p)));
            ids.addAll(UtilFuncs.switchFromIntArrayToIntegerList(getResources().getIntArray(R.array.common_1to6_baseball_p)));
        }

        return ids;
    }

    /**
     * Inflates and binds the page, then scales every size against a 360 by 640 baseline. All
     * sizing, adapter setup, text and the deferred fill run only when an activity is attached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tutorials_3, container, false);

        unbinder = ButterKnife.bind(this, v);

        if(getActivity()!=null) {
            Display display = getActivity().getWindowManager().getDefaultDisplay();

            // Example: a 720 by 1280 display at density 2 gives baseRatio 2, heightRatio 2 and
            // textRatio 1, so the 18-unit heading stays 18 dp, and the 70-unit heading height
            // becomes 140 px.
            float baseRatio = UtilFuncs.getDisplayWidth(display) / 360f;
            heightRatio = UtilFuncs.getDisplayHeight(display) / 640f;

            density = UtilFuncs.getDisplayDensity(display);

            float textRatio = baseRatio / density;

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (70 * heightRatio));
            params.setMargins((int) (20 * baseRatio), (int) (10 * heightRatio), (int) (20 * baseRatio), 0);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            teamSelectionMessage.setLayoutParams(params);
            teamSelectionMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (18 * textRatio));

            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    (int) (25 * heightRatio));
            params.setMargins((int) (30 * baseRatio), 0, 0, 0);
            recommendedTeams.setLayoutParams(params);
            recommendedTeams.setGravity(Gravity.CENTER_VERTICAL);
            recommendedTeams.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (11 * textRatio));

            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (120 * heightRatio));
            params.setMargins((int) (20 * baseRatio), 0, (int) (20 * baseRatio), 0);
            cLTeamSelector.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (35 * heightRatio));
            params.setMargins((int) (20 * baseRatio), 0, (int) (20 * baseRatio), 0);
            searchForTeam.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(
                    (int) (15 * baseRatio), (int) (15 * baseRatio));
            params.setMargins(0, 0, (int) (7 * baseRatio), 0);
            params.gravity = Gravity.CENTER_VERTICAL;
            teamIcon.setLayoutParams(params);

            team.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13 * textRatio);

            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    (int) (25 * heightRatio));
            params.setMargins((int) (30 * baseRatio), (int) (5 * heightRatio), 0, 0);
            recommendedPlayers.setLayoutParams(params);
            recommendedPlayers.setGravity(Gravity.CENTER_VERTICAL);
            recommendedPlayers.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (11 * textRatio));

            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (120 * heightRatio));
            params.setMargins((int) (20 * baseRatio), 0, (int) (20 * baseRatio), 0);
            cLPlayerSelector.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (35 * heightRatio));
            params.setMargins((int) (20 * baseRatio), 0, (int) (20 * baseRatio), 0);
            searchForPlayer.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(
                    (int) (15 * baseRatio), (int) (15 * baseRatio));
            params.setMargins(0, 0, (int) (7 * baseRatio), 0);
            params.gravity = Gravity.CENTER_VERTICAL;
            playerIcon.setLayoutParams(params);

            player.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13 * textRatio);

            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (15 * heightRatio));
            params.setMargins(0, (int) (5 * heightRatio), 0, 0);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            modifyLater.setLayoutParams(params);
            // Lets the note shrink between 8 and 10 scaled dp in steps of 1 to fit its fixed
            // 15-unit height.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(modifyLater, (int) (8 * textRatio), (int) (10 * textRatio), 1, TypedValue.COMPLEX_UNIT_DIP);

            params = new LinearLayout.LayoutParams(
                    (int) (240 * baseRatio),
                    (int) (40 * heightRatio));
            params.setMargins(0, (int) (10 * heightRatio), 0, 0);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            nextFragmentLayout.setLayoutParams(params);

            nextFragment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (15 * textRatio));

            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    (int) (20 * heightRatio));
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.setMargins(0, (int) (10 * heightRatio), 0, 0);
            firstTimeActivityFragmentSkipLayout.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            firstTimeActivityFragment2Skip.setLayoutParams(params);
            firstTimeActivityFragment2Skip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (11 * textRatio));

            params = new LinearLayout.LayoutParams(
                    (int) (10 * baseRatio), (int) (12 * heightRatio));
            params.setMargins((int) (4 * baseRatio), 0, 0, 0);
            params.gravity = Gravity.CENTER_VERTICAL;
            arrowImg.setLayoutParams(params);

            mThemeType = pref.getInt("theme", 0);
            // Theme colours and backgrounds are applied after the layout params are set, because
            // updateTheme reads heightRatio and density for the button corners.
            updateTheme(mThemeType);

            wholeLayout.setVisibility(View.VISIBLE);

            determineAppLangAtTheMomentFromContext();

            // Adapters are built once with the notification level (default 1), language, image
            // flag and a team-or-player flag; later view recreations only reattach them and
            // refresh their theme.
            if(teamAdapter==null) {
                teamAdapter = new TutorialsTeamPlayerRecyclerViewAdapter(
                        context, robotoRegular, robotoBold, pref.getInt("notificationLevel", 1), appLang, excludeImage, true, display);
            }

            teamAdapter.setThemeType(mThemeType);
            teamSelector.setAdapter(teamAdapter);

            if(playerAdapter==null) {
                playerAdapter = new TutorialsTeamPlayerRecyclerViewAdapter(
                        context, robotoRegular, robotoBold, pref.getInt("notificationLevel", 1), appLang, excludeImage, false, display);
            }

            playerAdapter.setThemeType(mThemeType);
            playerSelector.setAdapter(playerAdapter);

            currentlyLookingUpDB = true;

            teamSelectionMessage.setText(getResources().getString(R.string.FS041));
            teamSelectionMessage.setTypeface(robotoBold);

            recommendedTeams.setTypeface(robotoBold);

            team.setTypeface(robotoRegular);
            team.setText(getString(R.string.SS063));

            recommendedPlayers.setTypeface(robotoBold);

            player.setTypeface(robotoRegular);
            player.setText(getString(R.string.SS064));

            modifyLater.setTypeface(robotoRegular);
            modifyLater.setText("*" + getString(R.string.FS024));

            nextFragment.setText(getResources().getString(R.string.WO002));
            nextFragment.setTypeface(robotoBold);

            // The trailing space is kept out of the underline and drawn at a small absolute size,
            // while italics cover the whole text including the space.
            SpannableString  content = new SpannableString(getString(R.string.SS038) + " ");
            content.setSpan(new UnderlineSpan(), 0, content.length() - 1, 0);
            content.setSpan(new AbsoluteSizeSpan(6),content.length()-1, content.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setSpan(new StyleSpan(Typeface.ITALIC), 0, content.length(), 0);
            firstTimeActivityFragment2Skip.setText(content);
            firstTimeActivityFragment2Skip.setTypeface(robotoRegular);

            // Replays a fill that ran before the adapters existed; the flag is cleared first so
            // the call does not defer itself again.
            if(fillRecommendedAndFollowedTeamPlayerDataLater){
                fillRecommendedAndFollowedTeamPlayerDataLater = false;
                fillRecommendedAndFollowedTeamPlayersData();
            }
        }

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchForPlayer.setOnClickListener(this);
        searchForTeam.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == searchForTeam.getId()){
            goToTeamPlayerSelectActivity(true);
        } else if(v.getId() == searchForPlayer.getId()){
            goToTeamPlayerSelectActivity(false);
        }
    }

    /**
     * Registers with the Otto bus so updateFromTouch receives events only while the page is
     * resumed; a registration failure is reported to Crashlytics instead of crashing.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            bus.register(this);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onPause() {

        super.onPause();
        bus.unregister(this);

    }

    /**
     * Opens TeamPlayerSelectionActivity with "infoType" 1 for teams or 2 for players, matching the
     * Realm info types used elsewhere, and uses the matching request code.
     */
    public void goToTeamPlayerSelectActivity(boolean teamSelect){
        Intent teamPlayerSelectIntent = new Intent(getActivity().getApplicationContext(), TeamPlayerSelectionActivity.class);
        Bundle teamPlayerBundle = new Bundle();
        if(teamSelect) {
            teamPlayerBundle.putInt("infoType", 1);
            teamPlayerSelectIntent.putExtras(teamPlayerBundle);
            startActivityForResult(teamPlayerSelectIntent, TEAM_SELECT);
        } else {
            teamPlayerBundle.putInt("infoType", 2);
            teamPlayerSelectIntent.putExtras(teamPlayerBundle);
            startActivityForResult(teamPlayerSelectIntent, PLAYER_SELECT);
        }
    }

    /**
     * Does not check the request code or result code: after any return it empties both adapters
     * and rebuilds everything from Realm, so changes made on the selection screen show up here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(teamAdapter!=null){
            teamAdapter.clearData();
        }

        if(playerAdapter!=null){
            playerAdapter.clearData();
        }

        fillRecommendedAndFollowedTeamPlayersData();
    }

    @Override
    public void onDestroyView() {
        // Unbinding releases the bound views, but the adapters stay in their fields for the next
        // onCreateView.
        super.onDestroyView();
        unbinder.unbind();
    }

    //Receives the outcome of UpdateUserPreferencePresenter.
    ShowInfoView<UserPreference> updateUserPreferenceView = new ShowInfoView<UserPreference>() {
        @Override
        public void onInfoReceived(UserPreference receivedInfoObject) {
            if(receivedInfoObject!=null){
                int infoType = receivedInfoObject.getInfoType();
                if(infoType==1){
                    followedTeamIds = new ArrayList<>();
                    followedTeamIds.add(receivedInfoObject.getInfoId());
                } else if(infoType==2){
                    followedPlayerIds = new ArrayList<>();
                    followedPlayerIds.add(receivedInfoObject.getInfoId());
                }
            }
        }

        @Override
        public void onInfoReceptionComplete() {
            // Once the update stream finishes, team ids are saved through the Realm presenter with
            // argument 1, and the update presenter is destroyed; updateFromTouch attaches the view
            // again before each new update.
            realmUserPreferenceSimplePresenter.saveUserPreferencesTeamIds(realm, 1, context);
            updateUserPreferencePresenter.destroy();
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            // Logging is wrapped so that an error raised while formatting the throwable is only
            // reported to Crashlytics.
            try {
                Timber.e("err: %s", e.toString());
            } catch (Exception noCrash){
                Crashlytics.logException(noCrash);
            }
        }
    };

    @Subscribe
    public void updateFromTouch(UpdateUserPreferenceEvent updateUserPreferenceEvent){
        if(updateUserPreferenceEvent.getInfoType() == 2){

            followedPlayerIds.remove(new Integer(updateUserPreferenceEvent.getViewId()));

            updateUserPreferencePresenter.attachView(updateUserPreferenceView);
            updateUserPreferencePresenter.updateUserPreference(updateUserPreferenceEvent.getViewId(), updateUserPreferenceEvent.getInfoType(), updateUserPreferenceEvent.getNotificationLevel(),
                    updateUserPreferenceEvent.getSportType(), updateUserPreferenceEvent.getIsPitcher(), updateUserPreferenceEvent.getLeagueCategory());
        } else if(updateUserPreferenceEvent.getInfoType() == 1){

            followedTeamIds.remove(new Integer(updateUserPreferenceEvent.getViewId()));

            updateUserPreferencePresenter.attachView(updateUserPreferenceView);
            updateUserPreferencePresenter.updateUserPreference(updateUserPreferenceEvent.getViewId(), updateUserPreferenceEvent.getInfoType(), updateUserPreferenceEvent.getNotificationLevel(),
                    updateUserPreferenceEvent.getSportType(), updateUserPreferenceEvent.getIsPitcher(), updateUserPreferenceEvent.getLeagueCategory());
        }

        Timber.d("update " + updateUserPreferenceEvent.getViewId());
    }


    /**
     * Forwards a language change to whichever adapters exist; before onCreateView both are null
     * and the call has no effect.
     */
    public void updateFromLanguageChange(String lang){
        if(teamAdapter != null) {
            teamAdapter.changeLanguage(lang);
        }

        if(playerAdapter != null){
            playerAdapter.changeLanguage(lang);
        }
    }

    /**
     * Applies text colours, the rounded next-button background and overlay, and the theme's box,
     * search and arrow drawables. Each themed drawable is chosen by theme index from a two-entry
     * array. Views are null-checked where they may be unbound, any exception is only logged at
     * debug level, and mThemeType is stored only when everything succeeds.
     */
    public void updateTheme(int themeType) {
        try {
            int textColorPrimary = GUIUtilFuncs.getTextColorPrimary(context, themeType);
            int textColorSecondary = GUIUtilFuncs.getTextColorSecondary(context, themeType);
            int textColorInverse = UtilFuncs.getColorFromContext(context, android.R.color.white);

            recommendedTeams.setTextColor(textColorPrimary);
            recommendedPlayers.setTextColor(textColorPrimary);
            teamSelectionMessage.setTextColor(textColorPrimary);
            player.setTextColor(textColorInverse);
            team.setTextColor(textColorInverse);
            firstTimeActivityFragment2Skip.setTextColor(textColorPrimary);
            modifyLater.setTextColor(textColorSecondary);
            nextFragment.setTextColor(textColorPrimary);

            // The corner radius is 20 height-scaled units, so this needs onCreateView to have set
            // heightRatio and density first.
            Drawable nextFragmentButton = GUIUtilFuncs.drawRoundedRectBoundary(context, themeType, R.attr.main, (heightRatio * 20), (int) density);
            nextFragmentLayout.setBackground(nextFragmentButton);
            Drawable nextFragmentButtonOverlay = GUIUtilFuncs.getOverlay(context, themeType, R.attr.color_overlay_inverse_10, heightRatio * 20);
            nextFragment.setBackground(nextFragmentButtonOverlay);

            if(cLTeamSelector != null && cLPlayerSelector != null && searchForTeam != null && searchForPlayer != null) {
                int selectorBackgroundResource = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{
                        R.drawable.tu04_box,
                        R.drawable.wh_tu04_box});
                int searchBackgroundResource = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{
                        R.drawable.sel_tu04_search_box,
                        R.drawable.sel_wh_tu04_search_box});

                cLTeamSelector.setBackground(UtilFuncs.getImageDrawableFromContext(context, selectorBackgroundResource));
                cLPlayerSelector.setBackground(UtilFuncs.getImageDrawableFromContext(context, selectorBackgroundResource));
                searchForTeam.setBackground(UtilFuncs.getImageDrawableFromContext(context,searchBackgroundResource));
                searchForPlayer.setBackground(UtilFuncs.getImageDrawableFromContext(context,searchBackgroundResource));
            }

            if(arrowImg != null){
                int arrowImgResource = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{
                        R.drawable.tu_skip_arrow,
                        R.drawable.wh_tu02_skip_arrow});

                arrowImg.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, arrowImgResource));
            }

            mThemeType = themeType;
        } catch (Exception e){
            Timber.d(e);
        }
    }
}
