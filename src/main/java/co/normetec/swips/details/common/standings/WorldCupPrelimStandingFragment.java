/*
 * Shows standings split over six tabs, where tab index 0 to 5 picks the same index in
 * listOfStandingsList, in the league's conference standings list and in three lists built from
 * them. Data comes either from the hosting DetailedActivity in onViewCreated or through
 * updateTournamentAllInfo; if the views are not bound yet, receivedInfo and updateLater hold the
 * work until onViewCreated. initialSetUp labels the tabs, builds the per-tab lists and then calls
 * updateInfo, which hands the open tab's entries to the RecyclerView adapter. Tab clicks move the
 * highlight with updateLookOfThePressedStatField and call updateInfo. A swipe refresh remembers
 * the open tab so updateInfo can reopen it after new data is set up.
 */
package co.normetec.swips.details.common.standings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeVariant.matchCommon.Standings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentConferenceStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentRoundStandings;
import co.normetec.domain.presenters.TeamPresenter;
import co.normetec.swips.BaseFragment;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.common.standings.helper.LeagueAllStandings;
import co.normetec.swips.details.common.standings.helper.TournamentAllStandings;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class WorldCupPrelimStandingFragment extends BaseFragment {
    public static final String TAG = "WCPreStFrag";

    @Inject
    Context context;

    /**
     * Three injected fonts: bold styles the tab labels and panel messages, and all three are
     * passed to the adapter.
     */
    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;

    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;

    /**
     * Source of the per-tab League objects built in createLeagueListsForStandings.
     */
    @Inject
    RealmLeagueSimplePresenter realmLeagueSimplePresenter;

    @Inject
    @Named("RobotoMedium")
    Typeface robotoMedium;



    @BindView(R.id.listOfStandings)
    RecyclerView listOfStandings;

    /**
     * Tab labels for indexes 0 to 5; the same index selects entries in every per-tab list.
     */
    @BindView(R.id.stat1) TextView stat1;
    @BindView(R.id.stat2) TextView stat2;
    @BindView(R.id.stat3) TextView stat3;
    @BindView(R.id.stat4) TextView stat4;
    @BindView(R.id.stat5) TextView stat5;
    @BindView(R.id.stat6) TextView stat6;


    /**
     * Five dividers toggled with the tabs: divider vk is shown or hidden by tabs k-1 and k,
     * counting tabs from 0. Tab 0 touches only v1, tab 5 only v5, and each middle tab touches two.
     */
    @BindView(R.id.v1) ImageView v1;
    @BindView(R.id.v2) ImageView v2;
    @BindView(R.id.v3) ImageView v3;
    @BindView(R.id.v4) ImageView v4;
    @BindView(R.id.v5) ImageView v5;

    /**
     * Top and bottom bar of each tab. The open tab has a main-color top bar and a transparent
     * bottom bar; closed tabs have the reverse.
     */
    @BindView(R.id.hTop1) ImageView hTop1;
    @BindView(R.id.hTop2) ImageView hTop2;
    @BindView(R.id.hTop3) ImageView hTop3;
    @BindView(R.id.hTop4) ImageView hTop4;
    @BindView(R.id.hTop5) ImageView hTop5;
    @BindView(R.id.hTop6) ImageView hTop6;

    @BindView(R.id.hBot1) ImageView hBot1;
    @BindView(R.id.hBot2) ImageView hBot2;
    @BindView(R.id.hBot3) ImageView hBot3;
    @BindView(R.id.hBot4) ImageView hBot4;
    @BindView(R.id.hBot5) ImageView hBot5;
    @BindView(R.id.hBot6) ImageView hBot6;


    @BindView(R.id.notConnectedMessage)
    TextView notConnectedTextView;

    /**
     * Not-connected panel, shown offline only while the adapter is empty; clicking it asks the
     * host to fetch standings again.
     */
    @BindView(R.id.notConnectedRefreshLayout) LinearLayout notConnectedRefreshLayout;
    @BindView(R.id.notConnectedRefreshButton) ImageView notConnectedRefreshButton;

    /**
     * Not-available panel, shown by updateInfo when there is neither a league nor per-tab data.
     */
    @BindView(R.id.notAvailableLayout)
    RelativeLayout notAvailableLayout;

    @BindView(R.id.notAvailableTextView)
    TextView notAvailableTextView;

    @BindView(R.id.notAvailableIcon) ImageView notAvailableIcon;

    /**
     * Container of the six tabs; initialSetUp makes it visible when the device is online.
     */
    @BindView(R.id.tab_6way_choice) RelativeLayout statChoicesLayout;
    @BindView(R.id.frag_detailed_wcp_swipeRefresh) SwipeRefreshLayout swipeRefreshLayout;

    /**
     * True from the end of onCreateView until onDestroyView. While it is false, incoming data is
     * held through updateLater instead of touching views.
     */
    boolean isViewReady;

    StandingsFragmentRecyclerViewAdapter viewAdapter;

    Unbinder unbinder;
    /**
     * Theme and image settings are read once in onCreate and handed to the adapter in
     * onCreateView.
     */
    int mThemeType;
    @Inject SharedPreferences pref;
    int imageUsageLevel;
    boolean excludeImage;

    List<Standings> standings;
    /**
     * One standings list per tab. updateInfo only fills the adapter when it holds exactly six
     * entries, and the builders read indexes 0 to 5.
     */
    List<List<Standings>> listOfStandingsList;

    League league;
    int homeTeamId;
    int awayTeamId;
    /**
     * Per-tab lists built by initialSetUp, indexed like the tabs; updateInfo reads them, so they
     * must be built before a tab is shown.
     */
    List<LeagueAllStandings> leagueAllStandingsByContinents;
    List<TournamentAllStandings> tournamentAllStandingsByContinents;
    List<League> listOfLeagues;
    /**
     * Set by updateInfo when a league is present but the views are not ready; onViewCreated then
     * calls updateInfo again.
     */
    boolean receivedInfo;

    /**
     * Set by a swipe refresh together with tabIdToShow, so that updateInfo can reopen that tab
     * after initialSetUp has moved the selection to tab 0.
     */
    boolean haveSpecificTabToShow;
    int tabIdToShow;

    /**
     * Index of the open tab, starting at 0. Only updateLookOfThePressedStatField and the restore
     * step in updateInfo change it.
     */
    int currentStat;

    @Inject SharedPreferences prefs;
    @Inject TeamPresenter teamPresenter;

    String userAgent;
    String userId;
    String language;
    String country;
    String appLang;
    String locale;

    boolean isFBLoggedIn;
    boolean isListOfStandingsCreated = false;
    /**
     * Set when data arrived while the views were unbound; onViewCreated clears it and runs
     * initialSetUp.
     */
    boolean updateLater;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before the preference reads below, because prefs is an injected
        // field.
        getApplicationComponent().inject(this);

        standings = new ArrayList<>();
        userAgent = prefs.getString("userAgent", "");
        // The stored int is kept as text, "0" when the key is missing.
        userId = String.valueOf(prefs.getInt("AnonymousKey", 0));
        language = prefs.getString("Language", "en");
        // appLang is the first comma-separated part of the language value, while locale keeps the
        // whole value. For example, language "en,fr" with country "US" gives appLang "en" and
        // locale "en,fr-US".
        appLang = language.split(",")[0];
        country = prefs.getString("Country", "");
        locale = language + '-' + country;
        // True when logInType is 0, which is also the default when the key is missing.
        isFBLoggedIn = prefs.getInt("logInType", 0) == 0;
        excludeImage = prefs.getBoolean("ExcludeImage", false);
        imageUsageLevel = prefs.getInt("dataLevel", 0);
        mThemeType = prefs.getInt("theme", 0);

        // The views are not bound yet, so any data pushed before onCreateView is deferred.
        isViewReady = false;
        updateLater = false;
        haveSpecificTabToShow = false;
        tabIdToShow = 0;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View rootView = inflater.inflate(R.layout.frag_detailed_common_standings_wcprelim, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        // Density stays 0 if reading the display metrics throws, and the adapter receives that
        // value as is.
        float density = 0;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception ignored) {
        }

        viewAdapter = new StandingsFragmentRecyclerViewAdapter(context, robotoBold, robotoRegular, robotoMedium, appLang, excludeImage, imageUsageLevel, mThemeType, density);
        listOfStandings.setAdapter(viewAdapter);

        notConnectedTextView.setTypeface(robotoBold);
        notConnectedTextView.setText(context.getResources().getString(R.string.SS032));

        // Both this listener and swipe refresh cast the host to DetailedActivity and ask it to
        // fetch standings again; the cast fails for any other host.
        notConnectedRefreshLayout.setOnClickListener(view -> {
            DetailedActivity activity = (DetailedActivity) getActivity();
            activity.startRetrievingStandingInfo();
        });

        swipeRefreshLayout.setOnRefreshListener(() -> {

            // Remember the open tab so updateInfo can reopen it after setup resets the selection.
            // The tabs stay unclickable until updateInfo turns them back on.
            haveSpecificTabToShow = true;
            tabIdToShow = currentStat;
            // The null checks cover the time after onDestroyView, when unbind has set the bound
            // fields to null.
            if (stat1 != null && stat2 != null && stat3 != null && stat4 != null && stat5 != null && stat6 != null) {
                stat1.setClickable(false);
                stat2.setClickable(false);
                stat3.setClickable(false);
                stat4.setClickable(false);
                stat5.setClickable(false);
                stat6.setClickable(false);
            }

            DetailedActivity activity = (DetailedActivity) getActivity();
            activity.startRetrievingStandingInfo();


        });


        notAvailableTextView.setTypeface(robotoBold);


        // From here on, updateTournamentAllInfo and updateInfo draw right away instead of
        // deferring.
        isViewReady = true;

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replays the data that updateInfo had to skip before the views were bound.
        if (receivedInfo) {
            updateInfo();
        }
        // updateLater is set when updateTournamentAllInfo got its data before the views were
        // bound. The setup it skipped runs now.
        if (updateLater) {
            updateLater = false;
            initialSetUp(league);
        }


        // Separately from the deferred work, take whatever the host already holds. If its standing
        // data is missing or empty, ask it to fetch; otherwise copy the league, the per-tab lists
        // and the team ids from it.
        if (getActivity() instanceof DetailedActivity) {

            if (((DetailedActivity) getActivity()).standingData == null || ((DetailedActivity) getActivity()).standingData.isNone()) {
                DetailedActivity activity = (DetailedActivity) getActivity();
                activity.startRetrievingStandingInfo();
            } else {

                standings = ((DetailedActivity) getActivity()).standingData.getStandings();
                listOfStandingsList = ((DetailedActivity) getActivity()).listOfWCQStandings;
                league = ((DetailedActivity) getActivity()).standingData.getLeague();
                homeTeamId = ((DetailedActivity) getActivity()).standingData.getHomeTeamId();
                awayTeamId = ((DetailedActivity) getActivity()).standingData.getAwayTeamId();

                // With a league, run the full setup. Without one, updateInfo can at most show or
                // hide the not-available panel, because its tab branch needs a league.
                if (league != null) initialSetUp(league);
                else updateInfo();

            }
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Later data pushes are now deferred through updateLater. unbind then sets the bound view
        // fields to null, which is why other methods check them for null.
        isViewReady = false;
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Returns 0 for a null league, so callers can pass the field without checking it.
     */
    private int getLeagueId(League league) {
        if (league == null) return 0;
        else return league.getId();
    }

    /**
     * Same null rule as getLeagueId, applied to the category.
     */
    private int getLeageCategory(League league) {
        if (league == null) return 0;
        else return league.getCategory();
    }

    /**
     * Stores the pushed league and per-tab lists. It then sets up at once if the views are bound,
     * or sets updateLater so onViewCreated runs initialSetUp with the stored league.
     */
    public void updateTournamentAllInfo(League league, List<List<Standings>> listOfStandingsList) {

        this.league = league;
        this.listOfStandingsList = listOfStandingsList;


        // If the view isn't ready yet, set up later
        if (isViewReady) {
            initialSetUp(this.league);
        } else {

            updateLater = true;
        }

    }

    /**
     * When offline, it only shows the not-connected panel if the adapter is empty, and leaves
     * labels and lists as they were. When online, it labels the tabs, moves the selection to tab 0
     * and rebuilds the three per-tab lists from the league field. It then calls updateInfo, which
     * relies on those lists.
     */
    public void initialSetUp(League league){

        if(!UtilFuncs.isConnectedToTheNetwork(context)){

            if(viewAdapter == null || viewAdapter.getItemCount() == 0){
                if(notConnectedRefreshLayout != null) notConnectedRefreshLayout.setVisibility(View.VISIBLE);
            }


        }  else{

            if(notConnectedRefreshLayout != null) notConnectedRefreshLayout.setVisibility(View.INVISIBLE);

            statChoicesLayout.setVisibility(View.VISIBLE);

            stat1.setText("UEFA");

            stat2.setText("AFC");

            stat3.setText("CMB");

            stat4.setText("CNCC");

            stat5.setText("CAF");

            stat6.setText("OFC");

            stat1.setTypeface(robotoBold);
            stat2.setTypeface(robotoBold);
            stat3.setTypeface(robotoBold);
            stat4.setTypeface(robotoBold);
            stat5.setTypeface(robotoBold);
            stat6.setTypeface(robotoBold);

            // Moves the highlight from the current tab to tab 0 and sets currentStat to 0. If
            // currentStat is already 0, the call returns without redrawing.
            updateLookOfThePressedStatField(currentStat, 0);

            // These builders read this.league and listOfStandingsList, each of which needs at
            // least six tab entries. They must run before updateInfo indexes their results.
            createLeagueListsForStandings();
            createLeagueAllStandingsListForStandings();
            createTournamentRoundListForStandings();

            updateInfo();
        }
    }

    /**
     * Fills listOfLeagues with six League objects, one per tab, each fetched by this.league's id
     * through realmLeagueSimplePresenter. For each tab it also gathers the distinct getInfo values
     * of that tab's standings, in first-seen order, into a local list; infos A, B, A give [A, B].
     */
    public void createLeagueListsForStandings(){
        listOfLeagues = new ArrayList<>();

        for(int i = 0; i < 6; i++){
            League league_i = realmLeagueSimplePresenter.getLeagueByIdConverted(this.league.getId(), realm);
            List<String> groupsList = new ArrayList<>();
            // The linear scan over groupsList keeps each info string once, so the work grows with
            // the square of the tab's list size.
            for(int j = 0; j<listOfStandingsList.get(i).size(); j++){
                Standings standings = listOfStandingsList.get(i).get(j);
                boolean found = false;
                for(int k = 0; k<groupsList.size(); k++){
                    if(groupsList.get(k).equals(standings.getInfo())) {
                        found = true;
                        break;
                    }
                }
                if(!found) groupsList.add(standings.getInfo());
            }
            listOfLeagues.add(league_i);
        }
    }

    /**
     * Builds one TournamentAllStandings per tab from the round standings of the league's
     * conference entry at the same index. The league needs at least six conference entries, or
     * get(i) throws.
     */
    public void createTournamentRoundListForStandings(){
        tournamentAllStandingsByContinents = new ArrayList<>();

        for(int i = 0; i < 6; i++){
            TournamentAllStandings tournamentAllStandingsByContinent = getTournamentAllStandingsFromTournamentRoundStandingsList(context, league.getTournamentConferenceStandingsList().get(i).getTournamentRoundStandingsList(), getLeagueId(league), getLeageCategory(league));

            tournamentAllStandingsByContinents.add(tournamentAllStandingsByContinent);
        }

    }

    /**
     * Builds one LeagueAllStandings per tab from listOfStandingsList.get(i) and the league's
     * sport, category and id, passing -1 for both team ids.
     */
    public void createLeagueAllStandingsListForStandings(){
        leagueAllStandingsByContinents = new ArrayList<>();

        for(int i = 0; i < 6; i++){
            LeagueAllStandings leagueAllStandings = getLeagueAllStandings(context, listOfStandingsList.get(i), league.getSport(), league.getCategory(), league.getId(), -1, -1);
            leagueAllStandingsByContinents.add(leagueAllStandings);
        }

    }

    public LeagueAllStandings getLeagueAllStandings(Context context, List<Standings> standings, int sport, int leagueCategory, int leagueId, int homeTeamId, int awayTeamId){
        return new LeagueAllStandings(context, standings, sport, leagueCategory, leagueId, homeTeamId, awayTeamId);
    }


    /**
     * First re-enables the tabs and stops the refresh spinner, so a refresh in progress ends on
     * every call. Offline it stops there. Online, it shows the not-available panel when there is
     * nothing to show, defers when the views or league are missing, and otherwise hands the open
     * tab's entries to the adapter.
     */
    public void updateInfo() {

        if (stat1 != null && stat2 != null && stat3 != null && stat4 != null && stat5 != null && stat6 != null) {
            stat1.setClickable(true);
            stat2.setClickable(true);
            stat3.setClickable(true);
            stat4.setClickable(true);
            stat5.setClickable(true);
            stat6.setClickable(true);
        }
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);

        if(!checkIfConnectedAndDisplayIconWhenAppropriate()) return;

        // This case holds only when the adapter is empty and neither a league nor per-tab lists
        // exist.
        if(noStandingsInfoToShow(this.league, this.listOfStandingsList)) {
            if(notAvailableLayout != null){
                notAvailableLayout.setVisibility(View.VISIBLE);
                notAvailableTextView.setText(context.getResources().getString(R.string.WO274));
            }
        } else {
            if(notAvailableLayout != null) notAvailableLayout.setVisibility(View.GONE);
            // Without bound views or a league, nothing is drawn. With a league, the two flags make
            // onViewCreated replay updateInfo and initialSetUp.
            if(!isViewReady || league == null){
                if (league != null) {
                    receivedInfo = true;
                    updateLater = true;
                }
            } else{

                // Restores the tab after a swipe refresh. It expects initialSetUp to have just set
                // the selection to tab 0, so 0 is passed as the previous tab. For example, a
                // refresh on tab 3 stores 3, setup moves to 0, and here the highlight goes back to
                // 3 and tab 3's entries are shown.
                if(haveSpecificTabToShow && tabIdToShow >= 0 && tabIdToShow <= 5 && listOfStandingsList.size() == 6){

                    this.haveSpecificTabToShow = false;
                    this.currentStat = this.tabIdToShow;
                    this.updateLookOfThePressedStatField(0, this.currentStat);

                    viewAdapter.setStandings(leagueAllStandingsByContinents.get(this.currentStat), tournamentAllStandingsByContinents.get(this.currentStat), listOfLeagues.get(this.currentStat), true);

                    this.tabIdToShow = 0;
                } else{

                    // Normal path: show the open tab only if its index is 0 to 5 and there are
                    // exactly six per-tab lists; otherwise the adapter keeps its content.
                    if(this.currentStat >= 0 && this.currentStat <= 5  && listOfStandingsList.size() == 6){
                        viewAdapter.setStandings(leagueAllStandingsByContinents.get(this.currentStat), tournamentAllStandingsByContinents.get(this.currentStat), listOfLeagues.get(this.currentStat), true);

                    }

                }
            }
        }


    }


    /**
     * Each tab handler moves the highlight to its own index, which also updates currentStat. It
     * then redraws through updateInfo once a league is known. Clicking the open tab skips the
     * redraw of the highlight but still calls updateInfo.
     */
    @OnClick(R.id.stat1)
    public void clickStat1(View view) {

        updateLookOfThePressedStatField(this.currentStat, 0);

        if(league != null) updateInfo();
    }

    @OnClick(R.id.stat2)
    public void clickStat2(View view) {

        updateLookOfThePressedStatField(this.currentStat, 1);

        if(league != null) updateInfo();

    }

    @OnClick(R.id.stat3)
    public void clickStat3(View view) {

        updateLookOfThePressedStatField(this.currentStat, 2);

        if(league != null) updateInfo();

    }

    @OnClick(R.id.stat4)
    public void clickStat4(View view) {

        updateLookOfThePressedStatField(this.currentStat, 3);

        if(league != null) updateInfo();

    }

    @OnClick(R.id.stat5)
    public void clickStat5(View view) {

        updateLookOfThePressedStatField(this.currentStat, 4);

        if(league != null) updateInfo();

    }

    @OnClick(R.id.stat6)
    public void clickStat6(View view) {

        updateLookOfThePressedStatField(this.currentStat, 5);

        if(league != null) updateInfo();

    }


    /**
     * Closes prevStat, opens newStat and stores newStat in currentStat. A closed tab gets a
     * main-color bottom bar, a transparent top bar, hidden neighbouring dividers and secondary
     * text color. An open tab gets the reverse, with main-color text. Equal indexes return at
     * once; an index outside 0 to 5 draws nothing but is still stored.
     */
    public void updateLookOfThePressedStatField(int prevStat, int newStat){
        // Update the look of the pressed stat field. i.e. if w field was open, close it. and if the w field has been clicked, open it
        if(prevStat == newStat) return;
        // The close step must run before the open step, because neighbouring tabs share a divider.
        // For example, going from 1 to 2 hides v1 and v2, then shows v2 and v3, so v2 stays
        // visible.
        switch(prevStat){
            case 0:

                hBot1.setBackgroundColor(GUIUtilFuncs.getColorMain(context, getThemeType()));
                hTop1.setBackgroundColor(UtilFuncs.getColorFromContext(context, android.R.color.transparent));
                v1.setVisibility(View.INVISIBLE);

                stat1.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, getThemeType()));
                break;
            case 1:

                hBot2.setBackgroundColor(GUIUtilFuncs.getColorMain(context, getThemeType()));
                hTop2.setBackgroundColor(UtilFuncs.getColorFromContext(context, android.R.color.transparent));
                v1.setVisibility(View.INVISIBLE);
                v2.setVisibility(View.INVISIBLE);

                stat2.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, getThemeType()));
                break;
            case 2:

                hBot3.setBackgroundColor(GUIUtilFuncs.getColorMain(context, getThemeType()));
                hTop3.setBackgroundColor(UtilFuncs.getColorFromContext(context, android.R.color.transparent));
                v2.setVisibility(View.INVISIBLE);
                v3.setVisibility(View.INVISIBLE);

                stat3.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, getThemeType()));
                break;
            case 3:

                hBot4.setBackgroundColor(GUIUtilFuncs.getColorMain(context, getThemeType()));
                hTop4.setBackgroundColor(UtilFuncs.getColorFromContext(context, android.R.color.transparent));
                v3.setVisibility(View.INVISIBLE);
                v4.setVisibility(View.INVISIBLE);

                stat4.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, getThemeType()));

                break;
            case 4:

                hBot5.setBackgroundColor(GUIUtilFuncs.getColorMain(context, getThemeType()));
                hTop5.setBackgroundColor(UtilFuncs.getColorFromContext(context, android.R.color.transparent));
                v4.setVisibility(View.INVISIBLE);
                v5.setVisibility(View.INVISIBLE);

                stat5.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, getThemeType()));

                break;


            case 5:

                hBot6.setBackgroundColor(GUIUtilFuncs.getColorMain(context, getThemeType()));
                hTop6.setBackgroundColor(UtilFuncs.getColorFromContext(context, android.R.color.transparent));
                v5.setVisibility(View.INVISIBLE);

                stat6.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, getThemeType()));

                break;
            default:
                break;
        }


        switch(newStat){
            case 0:

                hBot1.setBackgroundColor(UtilFuncs.getColorFromContext(context, android.R.color.transparent));
                hTop1.setBackgroundColor(GUIUtilFuncs.getColorMain(context, getThemeType()));
                v1.setVisibility(View.VISIBLE);

                stat1.setTextColor(GUIUtilFuncs.getColorMain(context, getThemeType()));


                break;
            case 1:

                hBot2.setBackgroundColor(UtilFuncs.getColorFromContext(context, android.R.color.transparent));
                hTop2.setBackgroundColor(GUIUtilFuncs.getColorMain(context, getThemeType()));
                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.VISIBLE);

                stat2.setTextColor(GUIUtilFuncs.getColorMain(context, getThemeType()));

                break;
            case 2:


                hBot3.setBackgroundColor(UtilFuncs.getColorFromContext(context, android.R.color.transparent));
                hTop3.setBackgroundColor(GUIUtilFuncs.getColorMain(context, getThemeType()));
                v2.setVisibility(View.VISIBLE);
                v3.setVisibility(View.VISIBLE);

                stat3.setTextColor(GUIUtilFuncs.getColorMain(context, getThemeType()));

                break;
            case 3:


                hBot4.setBackgroundColor(UtilFuncs.getColorFromContext(context, android.R.color.transparent));
                hTop4.setBackgroundColor(GUIUtilFuncs.getColorMain(context, getThemeType()));
                v3.setVisibility(View.VISIBLE);
                v4.setVisibility(View.VISIBLE);

                stat4.setTextColor(GUIUtilFuncs.getColorMain(context, getThemeType()));

                break;
            case 4:

                hBot5.setBackgroundColor(UtilFuncs.getColorFromContext(context, android.R.color.transparent));
                hTop5.setBackgroundColor(GUIUtilFuncs.getColorMain(context, getThemeType()));
                v4.setVisibility(View.VISIBLE);
                v5.setVisibility(View.VISIBLE);

                stat5.setTextColor(GUIUtilFuncs.getColorMain(context, getThemeType()));

                break;

            case 5:

                hBot6.setBackgroundColor(UtilFuncs.getColorFromContext(context, android.R.color.transparent));
                hTop6.setBackgroundColor(GUIUtilFuncs.getColorMain(context, getThemeType()));
                v5.setVisibility(View.VISIBLE);

                stat6.setTextColor(GUIUtilFuncs.getColorMain(context, getThemeType()));

                break;

            default:
                break;
        }

        // The next click or setup reads this to know which tab to close.
        this.currentStat = newStat;

    }



    /**
     * Wraps one conference's round standings with the league id, category, appLang and a false
     * flag.
     */
    public TournamentAllStandings getTournamentAllStandingsFromTournamentRoundStandingsList(Context context, List<TournamentRoundStandings> tournamentRoundStandingsList, int leagueId, int leagueCategory) {

        return new TournamentAllStandings(context, tournamentRoundStandingsList, leagueId, leagueCategory, appLang, false);

    }

    /**
     * Offline, it returns false, and only when the adapter has nothing does it show the
     * not-connected panel and hide not-available, so existing content stays on screen. Online, it
     * removes the not-connected panel and returns true.
     */
    public boolean checkIfConnectedAndDisplayIconWhenAppropriate(){
        if(!UtilFuncs.isConnectedToTheNetwork(context)){
            if(viewAdapter == null || viewAdapter.getItemCount() == 0){
                if(notConnectedRefreshLayout != null){
                    notConnectedRefreshLayout.setVisibility(View.VISIBLE);
                    notAvailableLayout.setVisibility(View.GONE);
                }
            }
            return false;

        }  else{
            if(notConnectedRefreshLayout != null) notConnectedRefreshLayout.setVisibility(View.GONE);
            return true;

        }
    }

    /**
     * True only when the adapter exists and is empty, no league is set, and the per-tab list is
     * null or empty. A null adapter gives false, so nothing is flagged before the first
     * onCreateView.
     */
    public boolean noStandingsInfoToShow(League league, List<List<Standings>> listStandings){
        return viewAdapter != null && viewAdapter.getItemCount() == 0 && league == null && (listStandings == null || listStandings.size() == 0);
    }

}
