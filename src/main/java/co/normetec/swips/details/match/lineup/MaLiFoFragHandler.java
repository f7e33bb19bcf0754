/*
 * Turns a match's raw lineup data into rows of players per team for a lineup screen, through the
 * overrides this handler supplies to its base class. updateInfo, reached through
 * fillExtraInfoFromDb, builds the view data from one of two sources: the detailed lineup list,
 * resolved into players through Realm, or the C lineup list when the detailed one does not hold
 * exactly 22 starter entries. fetchExtraData adds team names and downloads any player names Realm
 * lacked. lastProcess copies lineup fields onto players, applies cards, goals and substitutions
 * from match incidents, lays players out in rows and counts them. Every stage mutates one shared
 * MaLiFoViewData, and the counts read fixed row indices that depend on the order in which
 * sortPlayersIntoPositions appends rows.
 */
package co.normetec.swips.details.match.lineup;

import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeVariant.matchCommon.CMatchLineups;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.MatchLineups;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchDetails;
import co.normetec.swips.BaseCallParams;
import co.normetec.swips.BasePgAdptFragHandler;
import co.normetec.swips.BaseViewState;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.match.MatchAllSpecificCallParams;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MaLiFoFragHandler extends BasePgAdptFragHandler<MaLiFoViewData, MatchAllSpecificCallParams, MaLiFoServerData>{
    /**
     * Activity used for the match, team and player-name requests and for string resources.
     * fetchData does nothing while it is null, but the message and extra-data methods call it
     * directly, so it must be set by then; setDeAct can replace it.
     */
    DetailedActivity deAct;
    /**
     * Passed unchanged into each BaseCallParams for the team and player-name requests; appLang
     * also selects the localized team and player names.
     */
    String appLang, userAgent, userId, locale;

    public MaLiFoFragHandler(BaseViewState<MaLiFoViewData> vu, RealmConfiguration realmConfiguration, DetailedActivity deAct, String appLang, String userAgent, String userId, String locale){
        super(vu, realmConfiguration);
        this.deAct = deAct;
        this.appLang = appLang;
        this.userAgent = userAgent;
        this.userId = userId;
        this.locale = locale;
    }

    public void setDeAct(DetailedActivity _deAct){
        deAct = _deAct;
    }

    @Override
    public void fetchData(BaseCallParams<MatchAllSpecificCallParams> params){
        if (deAct != null) deAct.startDownloadingMatchInfo(params);
    }

    @Override
    public boolean showSpecialMsgPreProcessing(MaLiFoServerData serverData){
        List<CMatchLineups> cMatchLineupsList = serverData.getcMatchLineupsList();
        List<MatchLineups> matchLineupsList = serverData.getMatchLineupsList();


        return ( cMatchLineupsList == null || cMatchLineupsList.isEmpty() ) && ( matchLineupsList == null || matchLineupsList.isEmpty() );
    }

    /**
     * A null match counts as started, so the caller falls back to the generic message.
     */
    boolean isMatchNotStarted(Match match){
        return (match != null && match.getStatus_type().equals("notstarted"));
    }

    @Override
    public String specialMsgPreProcessing(MaLiFoServerData serverData){
        // SS015 is chosen for a match whose status_type is "notstarted", and WO274 for every other
        // case.
        if (isMatchNotStarted(serverData.getMatch())) return deAct.getString(R.string.SS015);
        return deAct.getString(R.string.WO274);
    }

    @Override
    public MaLiFoViewData fillExtraInfoFromDb(MaLiFoServerData serverData, RealmConfiguration realmConfiguration){
        // The Realm configuration comes from the base class; updateInfo opens and closes its own
        // instance from it.
        return updateInfo(serverData, realmConfiguration);
    }

    @Override
    public Observable<MaLiFoViewData> fetchExtraData(MaLiFoViewData finalViewData, RealmConfiguration realmConfiguration){

        // Index 0 is treated as the home team id; any team whose id differs is written as the away
        // team.
        List<Integer> homeAwayTeamIds = finalViewData.homeAwayTeamIds;

        // An empty string means Realm held every player, so only team names need fetching.
        String str_missingIds = UtilFuncs.extractMissingIdsInString(finalViewData.getMissingIndicesAndIds());

        if(str_missingIds.isEmpty()){
            return deAct
                    .getTeamsObservable(
                            new BaseCallParams<>(
                                    userAgent,
                                    userId,
                                    locale,
                                    false,
                                    homeAwayTeamIds
                            )
                    )
                    .map(team -> {
                        // Each emitted team sets one name and re-emits the same view data object,
                        // so a response with two teams gives two emissions of one instance.
                        if(team.getId() == homeAwayTeamIds.get(0)) finalViewData.homeTeamName = team.getMidNameLocal(appLang);
                        else finalViewData.awayTeamName = team.getMidNameLocal(appLang);

                        return finalViewData;
                    }).subscribeOn(Schedulers.newThread());
        }
        else{
            // The player-name and team requests run side by side on new threads, and merge
            // interleaves their emissions, all of which are the same finalViewData.
            return Observable.merge(

                    deAct
                            .getPlNamesObservable(
                                    new BaseCallParams<>(
                                            userAgent,
                                            userId,
                                            locale,
                                            false,
                                            str_missingIds
                                    )
                            )
                            .flatMap(
                                    realmPlayerSimples -> {
                                        // A fresh Realm instance is opened inside the callback
                                        // because it runs on its own thread, and it is closed in
                                        // finally even when storing fails.
                                        Realm realm = Realm.getInstance(realmConfiguration);

                                        try{
                                            RealmPlayerSimplePresenter realmPlayerSimplePresenter = new RealmPlayerSimplePresenter();
                                            // The fetched names are stored first so that
                                            // fillUnfilledElements can read them back from the
                                            // same Realm and fill the gaps recorded as missing
                                            // indices and ids.
                                            realmPlayerSimplePresenter.putRealmPlayerSimple2(realmPlayerSimples, realm);

                                            realmPlayerSimplePresenter.fillUnfilledElements(finalViewData.getMissingIndicesAndIds(), finalViewData.getPlayerList(), realm);
                                        }
                                        catch (Exception e){
                                            // On failure the error is only logged and the view
                                            // data is still emitted, with unfilled players left as
                                            // they were.
                                            Crashlytics.logException(e);
                                        }
                                        finally{
                                            realm.close();
                                        }

                                        return Observable.just(finalViewData);
                                    }
                            ).subscribeOn(Schedulers.newThread())

                    ,

                    deAct
                            .getTeamsObservable(
                                    new BaseCallParams<>(
                                            userAgent,
                                            userId,
                                            locale,
                                            false,
                                            homeAwayTeamIds
                                    )
                            )
                            .map(team -> {
                                if(team.getId() == homeAwayTeamIds.get(0)) finalViewData.homeTeamName = team.getMidNameLocal(appLang);
                                else finalViewData.awayTeamName = team.getMidNameLocal(appLang);

                                return finalViewData;
                            }).subscribeOn(Schedulers.newThread())

            ).subscribeOn(Schedulers.newThread());
        }

    }

    @Override
    public MaLiFoViewData lastProcess(MaLiFoViewData finalViewData){

        // Detailed-lineup fields are copied only on the non-C path; C players already carry name,
        // team, shirt number and position from fillPlayerInfoFromClineups.
        if(!finalViewData.useCLineup) fillRestOfPlayerInfo(finalViewData);

        // Must run after fillRestOfPlayerInfo, because sorting reads the team, lineup type and
        // match position set there, and before calcNumPlayers, which reads the rows built here.
        updatePlayerStatus(finalViewData);

        calcNumPlayers(finalViewData);


        return finalViewData;
    }

    @Override
    public boolean needExtraDataFetch(MaLiFoViewData finalViewData){
        return true;
    }


    /**
     * The C lineup is used only when it is non-empty and the detailed list does not hold exactly
     * 22 starter entries. For example, 20 starter entries with a non-empty C list switch to C, 22
     * entries keep the detailed list even when a C list is present, and an empty C list always
     * keeps the detailed list.
     */
    public MaLiFoViewData updateInfo(MaLiFoServerData serverData, RealmConfiguration realmConfiguration){

        List<MatchLineups> matchLineupsList = serverData.matchLineupsList;
        List<CMatchLineups> cMatchLineupsList = serverData.cMatchLineupsList;

        MaLiFoViewData finalViewData = new MaLiFoViewData(
                serverData.match
                , serverData.matchDetailsList
                , serverData.matchLineupsList
                , serverData.confirmedStatus
                , serverData.lineupClass
        );


        if(cMatchLineupsList != null && !cMatchLineupsList.isEmpty()){
            if( numStartersCounter(matchLineupsList) != 22) {
                finalViewData.setUseCLineup(true);
                fillPlayerInfoFromClineups(finalViewData, serverData.match, cMatchLineupsList);
            }
            else{
                finalViewData.setUseCLineup(false);
                fillPlayerInfo(finalViewData, matchLineupsList, realmConfiguration);
            }
        }
        else{
            finalViewData.setUseCLineup(false);
            fillPlayerInfo(finalViewData, matchLineupsList, realmConfiguration);
        }

        return finalViewData;
    }

    public void fillPlayerInfo(MaLiFoViewData finalViewData, List<MatchLineups> matchLineupsList, RealmConfiguration realmConfiguration) {

        // These are the view data's own lists, so appending to them fills the view data.
        List<Integer> playerIds = finalViewData.playerIds;
        List<Player> playerList = finalViewData.playerList;

        // Ids keep the lineup order, which fillRestOfPlayerInfo relies on when it pairs
        // playerList[i] with matchLineupsList[i].
        for(int i = 0; i < matchLineupsList.size(); i++){
            playerIds.add( matchLineupsList.get(i).getPlayer() );
        }

        RealmPlayerSimplePresenter realmPlayerSimplePresenter = new RealmPlayerSimplePresenter();


        Realm realm = Realm.getInstance(realmConfiguration);

        try{
            // Fills playerList from Realm and records the positions and ids it could not find,
            // which fetchExtraData later downloads. If this throws, the missing indices stay unset
            // and the error is only logged.
            finalViewData.setMissingIndicesAndIds(realmPlayerSimplePresenter.getRealmPlayerSimplesByIdsConverted(playerIds, playerList, true, realm, appLang));
        }
        catch (Exception e){
            Crashlytics.logException(e);
        }
        finally{

            // Closed in finally so the instance opened on this thread is released even when
            // conversion throws.
            realm.close();
        }

    }

    /**
     * Builds Player objects straight from the C entries without any Realm lookup. Only name, team,
     * shirt number, lineup number and position are set, so sortPlayersIntoPositions later groups
     * these players by lineup_number rather than by lineup type.
     */
    public void fillPlayerInfoFromClineups(MaLiFoViewData finalViewData, Match match, List<CMatchLineups> cMatchLineupsList) {


        List<Player> playerList = finalViewData.playerList;

        for(int i = 0; i < cMatchLineupsList.size(); i++) {

            Player player = new Player();

            player.setName(  cMatchLineupsList.get(i).getPlayer_name() );

            // team_type 1 maps to team1, the team sortPlayersIntoPositions treats as home; any
            // other value maps to team2.
            if(cMatchLineupsList.get(i).getTeam_type() == 1) player.setTeam( match.getTeam1() );
            else player.setTeam( match.getTeam2() );

            player.setShirt_number( String.valueOf( cMatchLineupsList.get(i).getShirt_number() ) );
            player.setLineup_number( cMatchLineupsList.get(i).getLineup_number() );

            player.setPosition( cMatchLineupsList.get(i).getPos_str() );

            playerList.add(player);
        }

        // Overrides the confirmedStatus copied from the server with 1 whenever the C list is used.
        finalViewData.setConfirmedStatus(1);

    }


    /**
     * Counts entries whose lineup_type is one that sortPlayersIntoPositions places in row 4, in
     * the tens-digit rows or in the final row (1, 2, 3, 4, 14). A null list or a null entry adds
     * nothing.
     */
    private int numStartersCounter(List<MatchLineups> matchLineupsList){
        int count = 0;


        if(matchLineupsList != null){
            for(int i = 0; i < matchLineupsList.size() ; i++){

                if(matchLineupsList.get(i) != null) {
                    int lineupType = matchLineupsList.get(i).getLineup_type();

                    if (lineupType == 1 || lineupType == 2 || lineupType == 3 || lineupType == 4 || lineupType == 14)
                        count++;
                }
            }
        }


        return count;
    }


    /**
     * Copies lineup fields by index, so playerList and matchLineupsList must share one order, and
     * matchLineupsList must be at least as long as playerList.
     */
    public void fillRestOfPlayerInfo(MaLiFoViewData finalViewData) {

        List<Player> playerList = finalViewData.getPlayerList();
        List<MatchLineups> matchLineupsList = finalViewData.getMatchLineupsList();

        for(int i = 0; i < playerList.size(); i++){
            Player player = playerList.get(i);

            player.setTeam( matchLineupsList.get(i).getTeam() );
            player.setShirt_number( String.valueOf(matchLineupsList.get(i).getShirt_number()) );
            player.setLineup_type( matchLineupsList.get(i).getLineup_type() );
            player.setMatchPosition( matchLineupsList.get(i).getPosition() );
            player.setScore(UtilFuncs.parseDoubleReturn0IfFailedOrNotIn0to10Range(matchLineupsList.get(i).getRating()));
            player.setMom( matchLineupsList.get(i).getMom() );
        }

    }

    public void updatePlayerStatus(MaLiFoViewData finalViewData) {

        List<MatchDetails> matchDetailsList = finalViewData.matchDetailsList;

        // C-lineup players get no incident data; only their row layout is built.
        if (finalViewData.useCLineup){
            sortPlayersIntoPositions(finalViewData, true);
        }
        else{
            try{

                // set initial to Zero
                for(Player player : finalViewData.playerList){
                    // Goals are incremented below, so they start from zero here; cards and
                    // substitution flags are not reset.
                    player.setNumGoals(0);
                }


                // fill goals and cards info
                for(MatchDetails matchDetail : matchDetailsList){

                    int playerId = matchDetail.getPlayer();
                    int incident_type = matchDetail.getIncident_type();


                    // Incidents outside these nine types are ignored, and types 7, 8, 18 and 28
                    // all fall through to the goal branch.
                    if(incident_type == 14 || incident_type == 15 || incident_type == 16 || incident_type == 20 || incident_type == 32  || incident_type == 7 || incident_type == 8 || incident_type == 18 || incident_type == 28){

                        // find the player involved in the incident
                        for(Player player : finalViewData.playerList){

                            // Matching is by player id. An incident whose player is not in the
                            // list changes nothing, and the break stops at the first match.
                            if(player.getId() == playerId){

                                // A yellow never downgrades a player who already has a red (4) or
                                // a yellow2red (2). For example, incidents 15 then 14 leave card
                                // 4, and 14 then 15 also end at 4.
                                if(incident_type == 14){
//                            0 - none, 1 - yellow, 2 - yellow2red, 3 - neutralYellow, 4 - red
                                    if(player.getCard() != 4 && player.getCard() != 2 ) player.setCard(1);

                                }
                                else if(incident_type == 15){
                                    // A red or a yellow2red overwrites whatever card value came
                                    // before.
                                    player.setCard(4);

                                }
                                else if(incident_type == 16){
                                    player.setCard(2);

                                }
                                else if(incident_type == 20){ //subed out
                                    player.setSubOut(true);
                                    player.setSubOutTime(String.valueOf(matchDetail.getElapsed()));

                                }
                                else if(incident_type == 32){ //subed in
                                    player.setSubIn(true);
                                    player.setSubInTime(String.valueOf(matchDetail.getElapsed()));

                                }
                                else{ // goal type

                                    player.setNumGoals(player.getNumGoals() + 1);

                                }

                                break;
                            }
                        }

                    }

                }

            }
            catch(Exception e){
                Crashlytics.logException(e);
            }

            // Sorting has its own try, so an exception in incident processing does not skip the
            // row layout.
            try{
                sortPlayersIntoPositions(finalViewData, false);
            }
            catch(Exception e){
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Appends five fixed rows (0 to 4) to each team, then the rows split by tens digit from types
     * 2, 3 and 4, then one final row from type 14. The last row is therefore the type-14 row, or
     * the starter row in grouping mode.
     */
    public void sortPlayersIntoPositions(MaLiFoViewData finalViewData, boolean groupMostMessedUpLineups) {

        List<List<Player>> homeTeamPlayers = finalViewData.homeTeamPlayers;
        List<List<Player>> awayTeamPlayers = finalViewData.awayTeamPlayers;

        List<Player> homeRow2 = new ArrayList<>();
        List<Player> awayRow2 = new ArrayList<>();
        List<Player> homeRow3 = new ArrayList<>();
        List<Player> awayRow3 = new ArrayList<>();
        List<Player> homeRow4 = new ArrayList<>();
        List<Player> awayRow4 = new ArrayList<>();
        List<Player> homeRow14 = new ArrayList<>();
        List<Player> awayRow14 = new ArrayList<>();

        // Rows are appended, so the fixed indices 0 to 4 used below hold only when both lists
        // start empty.
        for(int i = 0; i < 5; i++){
            homeTeamPlayers.add(new ArrayList<>());
            awayTeamPlayers.add(new ArrayList<>());
        }


        // Grouping mode ignores lineup type: lineup_number 11 or below goes to the final row and
        // higher numbers go to row 1. row2, row3 and row4 stay empty, so the addRowsToEndOfPlayers
        // calls add nothing and the final row lands at index 5.
        if(groupMostMessedUpLineups){

            for(Player player : finalViewData.getPlayerList()){
                if(player != null){
                    player.setSport(ConstantsData.FOOTBALL); // football

                    int lineup_number = player.getLineup_number();

                    // Any team other than team1 is treated as away.
                    if(player.getTeam() == finalViewData.getMatch().getTeam1()){ // home

                        if (lineup_number <= 11) homeRow14.add(player);
                        else homeTeamPlayers.get(1).add(player); // need to hope that the players are in the right order for the list


                    }
                    else{ // away

                        if (lineup_number <= 11) awayRow14.add(player);
                        else awayTeamPlayers.get(1).add(player); // need to hope that the players are in the right order for the list

                    }
                }
            }


            addRowsToEndOfPlayers(finalViewData, true, homeRow2);

            addRowsToEndOfPlayers(finalViewData, true, homeRow3);

            addRowsToEndOfPlayers(finalViewData, true, homeRow4);

            addRowOfPlayers(finalViewData, true, homeRow14, false);



            addRowsToEndOfPlayers(finalViewData, false, awayRow2);

            addRowsToEndOfPlayers(finalViewData, false, awayRow3);

            addRowsToEndOfPlayers(finalViewData, false, awayRow4);

            addRowOfPlayers(finalViewData, false, awayRow14, false);


        }
        else{

            for(Player player : finalViewData.getPlayerList()){
                if(player != null) {
                    player.setSport(ConstantsData.FOOTBALL); // football

                    int lineup_type = player.getLineup_type();

                    if (player.getTeam() == finalViewData.getMatch().getTeam1()) { // home

                        // Types 10, 5, 8 and 7 fill rows 0 to 3, and type 1 fills row 4 with its
                        // position forced to GK. Types 2, 3 and 4 are collected for tens-digit
                        // splitting and type 14 for the final row; any other type leaves the
                        // player out of every row.
                        if (lineup_type == 10) homeTeamPlayers.get(0).add(player);
                        else if (lineup_type == 5)
                            homeTeamPlayers.get(1).add(player); // need to hope that the players are in the right order for the list
                        else if (lineup_type == 8) homeTeamPlayers.get(2).add(player);
                        else if (lineup_type == 7) homeTeamPlayers.get(3).add(player);
                        else if (lineup_type == 1) {
                            player.setPosition("GK");
                            homeTeamPlayers.get(4).add(player);
                        } else if (lineup_type == 4) homeRow4.add(player);
                        else if (lineup_type == 3) homeRow3.add(player);
                        else if (lineup_type == 2) homeRow2.add(player);
                        else if (lineup_type == 14) homeRow14.add(player);

                    } else { // away

                        if (lineup_type == 10) awayTeamPlayers.get(0).add(player);
                        else if (lineup_type == 5)
                            awayTeamPlayers.get(1).add(player); // need to hope that the players are in the right order for the list
                        else if (lineup_type == 8) awayTeamPlayers.get(2).add(player);
                        else if (lineup_type == 7) awayTeamPlayers.get(3).add(player);
                        else if (lineup_type == 1) {
                            player.setPosition("GK");
                            awayTeamPlayers.get(4).add(player);
                        } else if (lineup_type == 4) awayRow4.add(player);
                        else if (lineup_type == 3) awayRow3.add(player);
                        else if (lineup_type == 2) awayRow2.add(player);
                        else if (lineup_type == 14) awayRow14.add(player);

                    }
                }

            }


            // Rows 1 to 3 are ordered by shirt number, while rows 0 and 4 keep list order.
            Collections.sort(homeTeamPlayers.get(1), new Player.shirtNumberCompare());
            Collections.sort(homeTeamPlayers.get(2), new Player.shirtNumberCompare());
            Collections.sort(homeTeamPlayers.get(3), new Player.shirtNumberCompare());

            Collections.sort(awayTeamPlayers.get(1), new Player.shirtNumberCompare());
            Collections.sort(awayTeamPlayers.get(2), new Player.shirtNumberCompare());
            Collections.sort(awayTeamPlayers.get(3), new Player.shirtNumberCompare());


            // Within each team the appended rows come from type 2, then 3, then 4, then 14, and
            // home rows are built before away rows.
            addRowsToEndOfPlayers(finalViewData, true, homeRow2);

            addRowsToEndOfPlayers(finalViewData, true, homeRow3);

            addRowsToEndOfPlayers(finalViewData, true, homeRow4);

            addRowOfPlayers(finalViewData, true, homeRow14, true);



            addRowsToEndOfPlayers(finalViewData, false, awayRow2);

            addRowsToEndOfPlayers(finalViewData, false, awayRow3);

            addRowsToEndOfPlayers(finalViewData, false, awayRow4);

            addRowOfPlayers(finalViewData, false, awayRow14, true);

        }

    }

    /**
     * Sorts by match position, then cuts the list into rows wherever the tens digit of
     * matchPosition changes between neighbours. For example, sorted positions 21, 25, 32, 33, 41
     * become rows [21, 25], [32, 33], [41]. An empty list adds no row.
     */
    public void addRowsToEndOfPlayers(MaLiFoViewData finalViewData, boolean isHome, List<Player> rowPlayers) {


        Collections.sort(rowPlayers, new Player.matchPositionCompare());

        List<Player> tempRowList = new ArrayList<>();

        if(!rowPlayers.isEmpty()){

            int lastTens;


            tempRowList.add(rowPlayers.get(0));

            // start a new row whenever the tens digit of the match position changes
            for(int i = 1; i < rowPlayers.size(); i++){

                // Each player is checked only against the last player in the current row, so
                // players sharing a tens digit form one row only if the sort puts them next to
                // each other.
                lastTens = tempRowList.get(tempRowList.size()-1).getMatchPosition() / 10 ;
                int currentTens = rowPlayers.get(i).getMatchPosition() / 10 ;

                if(lastTens !=  currentTens){
                    addRowOfPlayers(finalViewData, isHome, tempRowList, false);
                    tempRowList = new ArrayList<>();

                    tempRowList.add(rowPlayers.get(i));
                }
                else{
                    tempRowList.add(rowPlayers.get(i));
                }
            }


            // The last group is flushed after the loop, because inside the loop only a change of
            // tens digit triggers a flush.
            addRowOfPlayers(finalViewData, isHome, tempRowList, false);
        }

    }

    /**
     * Always appends exactly one row, even for an empty list, which keeps the type-14 row as the
     * last row that calcNumPlayers reads.
     */
    public void addRowOfPlayers(MaLiFoViewData finalViewData, boolean isHome, List<Player> rowPlayers, boolean sortNeeded) {

        if(sortNeeded) Collections.sort(rowPlayers, new Player.matchPositionCompare() );

        List<List<Player>> teamPlayers;
        if(isHome) teamPlayers = finalViewData.homeTeamPlayers;
        else teamPlayers = finalViewData.awayTeamPlayers;

        teamPlayers.add(new ArrayList<>());

        for(Player player : rowPlayers){
            teamPlayers.get(teamPlayers.size() - 1).add(player);
        }

    }

    public void calcNumPlayers(MaLiFoViewData finalViewData) {
        List<List<Player>> homeTeamPlayers = finalViewData.homeTeamPlayers;
        List<List<Player>> awayTeamPlayers = finalViewData.awayTeamPlayers;

        int numStartingHomePlayers = 0;
        int numStartingAwayPlayers = 0;

        // Starting players with position info are those in rows 4 through the second-to-last. The
        // total adds rows 1 to 3 and the last row, leaving row 0 out. For example, 1 in row 4, 10
        // in the type-2/3/4 rows, 7 in row 1 and empty rows 2, 3 and last give 11 starting and 18
        // in total. In grouping mode row 4 is empty and the starters sit in the last row, so the
        // starting count is 0.
        for(int i = 4; i < homeTeamPlayers.size() - 1; i++) numStartingHomePlayers += homeTeamPlayers.get(i).size();
        finalViewData.setNumStartingHomePlayersWithPositionInfo(numStartingHomePlayers);
        finalViewData.setNumAnyHomePlayersInfo( numStartingHomePlayers +
                homeTeamPlayers.get(1).size() +
                homeTeamPlayers.get(2).size() +
                homeTeamPlayers.get(3).size() +
                homeTeamPlayers.get(homeTeamPlayers.size()- 1).size()
        );

        for(int i = 4; i < awayTeamPlayers.size() - 1; i++) numStartingAwayPlayers += awayTeamPlayers.get(i).size();
        finalViewData.setNumStartingAwayPlayersWithPositionInfo(numStartingAwayPlayers);
        finalViewData.setNumAnyAwayPlayersInfo( numStartingAwayPlayers +
                awayTeamPlayers.get(1).size() +
                awayTeamPlayers.get(2).size() +
                awayTeamPlayers.get(3).size() +
                awayTeamPlayers.get(awayTeamPlayers.size()- 1).size()
        );

        // The flag is only ever set to true, when both sides have exactly 11; it is never cleared
        // here.
        if (numStartingAwayPlayers == 11 && numStartingHomePlayers == 11) finalViewData.setDrawStartingLineup(true);

    }

    @Override
    public boolean showSpecialMsgPostProcessing(MaLiFoViewData finalViewData){
        // True when neither side has a player in any counted row, which also covers lineups whose
        // players all sit in row 0 or were left out for an unknown lineup type.
        return (finalViewData.getNumAnyAwayPlayersInfo() == 0 && finalViewData.getNumAnyHomePlayersInfo() == 0);
    }

    @Override
    public String specialMsgPostProcessing(MaLiFoViewData finalViewData){
        // Same resource choice as specialMsgPreProcessing, but here the view data's match must be
        // non-null.
        if (finalViewData.getMatch().getStatus_type().equals("notstarted")) return deAct.getString(R.string.SS015);
        return deAct.getString(R.string.WO274);
    }
}
