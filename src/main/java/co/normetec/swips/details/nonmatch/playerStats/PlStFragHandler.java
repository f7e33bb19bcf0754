/*
 * Turns server player-statistics data into a flat list for a player stats screen, filling in
 * names, leagues and stat labels from the local Realm database. showSpecialMsgPreProcessing first
 * decides whether a single message replaces the data. If not, fillExtraInfoFromDb resolves the
 * player, team and league, prepares season rows (or a placeholder) and converts raw recent-game
 * rows per sport. needExtraDataFetch and fetchExtraData then download team names that were not
 * stored locally and fill them into the same view data object. lastProcess finally pairs team
 * names with recent rows and builds the header-and-row list; retrieval, string resources and the
 * team request all go through deAct, which the methods other than fetchData dereference without a
 * null check.
 */
package co.normetec.swips.details.nonmatch.playerStats;

import androidx.core.util.Pair;

import co.normetec.data.storage.model.simple.RealmLeagueSimple;
import co.normetec.data.storage.model.simple.RealmPlayerSimple;
import co.normetec.data.storage.model.simple.RealmTeamSimple;
import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.nonMatch.PersonalSeasonStat;
import co.normetec.domain.entities.timeVariant.nonMatch.RawRecentPersonalStats;
import co.normetec.domain.entities.timeVariant.nonMatch.RecentPersonalStats;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.BaseCallParams;
import co.normetec.swips.BasePgAdptFragHandler;
import co.normetec.swips.BaseViewState;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import timber.log.Timber;

/**
 * This class combines PlayerStat fragment with data repository
 * It will make events to be displayed on the screen, also it will make call params for API calls
*/
public class PlStFragHandler extends BasePgAdptFragHandler<PlStViewData, PlStCallParams, PlStServerData> {

    /**
     * Activity that starts retrieval, issues the team-name request and supplies string resources
     * and stat labels; it must be non-null whenever any method other than fetchData runs.
     */
    DetailedActivity deAct;
    /**
     * Language code passed to every localized name lookup and to the recent-game date formatting.
     */
    String appLang;
    /**
     * userAgent, userId and locale are only used to build the call parameters for the missing-team
     * request in fetchMissingTeamObservable.
     */
    String userAgent;
    String userId;
    String locale;



    public PlStFragHandler(BaseViewState<PlStViewData> viewState, RealmConfiguration rlc, DetailedActivity deAct, String appLang, String userAgent, String userId, String locale) {
        super(viewState, rlc);
        this.deAct = deAct;
        this.appLang = appLang;
        this.userAgent = userAgent;
        this.userId = userId;
        this.locale = locale;
    }

    /**
     * Replaces the activity reference; while it is null, fetchData starts nothing.
     */
    public void setDeAct(DetailedActivity deAct) {
        this.deAct = deAct;
    }

    /** delegates the retrieval to the activity */
    @Override
    public void fetchData(BaseCallParams<PlStCallParams> callParams) {
        // The call parameters are ignored; the activity decides what to request, and nothing
        // happens without an activity.
        if (deAct != null){
            deAct.startRetrievingPlayerStatInfo();
        }
    }


    /**
     * Uses two separate Realm sessions: the first resolves player, team and league for the header
     * fields, the second fills team names and recent-row league details after the recent rows
     * exist. Either session may fail; the error is logged and whatever was gathered so far is
     * still returned.
     */
    @Override
    public PlStViewData fillExtraInfoFromDb(PlStServerData serverData, RealmConfiguration rlc) {
        Player thisPlayer = serverData.getPlayer();
        String position = serverData.getPosition();

        // Empty defaults so the placeholder season row gets "" as league name when no league is
        // found, which makes lastProcess hide it.
        String leagueName = "";

        String short_name = "";

        String playerNameLocal = null;
        // -1 marks unknown team and sport; the team lookup below still runs with -1 when the
        // player is not stored locally.
        int team_id = -1;
        String team_name = null;
        int sport = -1;

        RealmLeagueSimplePresenter rtlsp = new RealmLeagueSimplePresenter();
        RealmTeamSimplePresenter rtsp = new RealmTeamSimplePresenter();
        RealmPlayerSimplePresenter rpsp = new RealmPlayerSimplePresenter();

        Realm realm = null;

        try{
            realm = Realm.getInstance(rlc);
            if(thisPlayer != null) {
                RealmPlayerSimple rs=rpsp.getRealmPlayerSimpleById(realm, thisPlayer.getId());
                if(rs != null) {
                    playerNameLocal = rs.getNameLocal(appLang);
                    // The server position wins and the stored one only fills a gap; the filled
                    // value is used for stat labels and row filtering, while the view data below
                    // receives the original server position.
                    if(position == null || position.isEmpty()){
                        position = rs.getPosition();
                    }
                    team_id=rs.getTeam();
                }
                RealmTeamSimple rt=rtsp.getRealmTeamSimpleById(team_id, realm);
                if(rt != null) {
                    team_name=rt.getNameLocal(appLang);
                    // Writes the team's league onto the Player object held by serverData, but only
                    // when the player has none.
                    if(thisPlayer.getLeague() == null){
                        thisPlayer.setLeague(rt.getLeague());
                    }
                }

                if(thisPlayer.getLeague() != null) {
                    RealmLeagueSimple rls=rtlsp.getRealmLeagueSimpleById(thisPlayer.getLeague(), realm);
                    if(rls!=null) {
                        sport = rls.getSport();
                        leagueName=rls.getNameLocal(appLang);
                        short_name=rls.getShort_name();
                    }
                }

            }

        }catch(Exception e){
            // Any failure leaves the remaining defaults in place and processing continues.
            Timber.e(e);
        }finally {
            // Closed before the helper calls below, each of which opens its own instance.
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        //put league info into the season stats
        putSeasonLeagueInfoForPlayerStat(serverData.getPersonalSeasonStatsList(), rlc, position);

        // The placeholder is created only for a null or empty list and takes the player's league,
        // sport and position.
        List<PersonalSeasonStat> pssList = getPlaceHolderSeasonStatsIfNotAvailable(serverData.getPersonalSeasonStatsList(), leagueName, short_name, sport, position);
        // team_id is needed to pick the opponent for each row; position drives baseball pitcher
        // filtering and stat labels.
        List<RecentPersonalStats> recentList = processRecentStats(serverData.getPersonalRecentGamesStatsList(), sport, team_id, position);

        // first holds two team ids per recent row in row order (team1, team2); second holds one
        // league id per row.
        Pair<List<Integer>, List<Integer>> teLeIds=extractTeLeIdsFromRecentStatsList(recentList);

        PlStViewData pvd = new PlStViewData(sport, team_id, playerNameLocal, serverData.getPosition(), team_name, pssList, recentList);

        try{
            realm = Realm.getInstance(rlc);
            // Records which team ids were not found locally together with their indices in the
            // team list; a non-empty result makes needExtraDataFetch request them.
            pvd.setMissingTeamIdsAndIndices(rtsp.getRealmTeamSimplesByIdsConverted(teLeIds.first, pvd.getTeamList(), true, realm, appLang));

            List<League> leagueList=rtlsp.getLeaguesByIdsConverted(teLeIds.second, realm);
            // i indexes recentList, so this relies on leagueList following the order and length of
            // the requested league ids; empty leagues are skipped but still advance i.
            int i=0;
            for(League league:leagueList){
                if(!UtilFuncs.isLeagueEmpty(league)){
                    RecentPersonalStats rps=recentList.get(i);
                    String league_name="";
                    if(league.getNameLocal(appLang)!= null){
                        league_name=league.getNameLocal(appLang);
                    }
                    // A null local name becomes "", which lastProcess treats as no league and
                    // hides the row.
                    rps.setLeague_name(league_name);
                    String league_short_name=league.getShort_name(appLang);

                    rps.setLeague_short_name(league_short_name);
                    rps.setLeague_image_url(league.getMainImageUrl());
                    rps.setLeagueCategory(league.getCategory());

                }
                i++;

            }
        }catch(Exception e){
            // A failure here leaves later rows without league details, and those rows are then
            // hidden in lastProcess.
            Crashlytics.logException(e);
            Timber.w(e);
        }finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return pvd;

    }

    /** if the teams aren't fetched, don't provide data until all teams are! */
    @Override
    public boolean needExtraDataFetch(PlStViewData viewData) {

        //check if there are unfilled team list.

        return (!DomainUtils.isNullOrEmptyList(viewData.getMissingTeamIdsAndIndices()) );
    }

    /**
     * Only missing team names are fetched as extra data.
     */
    @Override
    public Observable<PlStViewData> fetchExtraData(PlStViewData viewData, RealmConfiguration rlc) {

        return fetchMissingTeamObservable(viewData);

    }


    private Observable<PlStViewData> fetchMissingTeamObservable(PlStViewData viewData) {
        // The missing ids are joined into the request string by UtilFuncs.
        String idString=UtilFuncs.extractMissingIdsInString(viewData.getMissingTeamIdsAndIndices());

        //The input of this function is the map with idx-teid. the team request url part is formed here.
        BaseCallParams<String> df = new BaseCallParams<>(userAgent, userId, locale, false, idString);


        // For each team response, stores the teams in Realm and fills the team-list entries at the
        // recorded missing indices, then re-emits the same viewData object. The Realm instance is
        // opened and closed inside the lambda because Realm instances are confined to the thread
        // that opened them, here the new thread chosen by subscribeOn.
        return  deAct.getTeNamesObservable(df).flatMap( teams -> {
            //put to database
            Realm realm=Realm.getInstance(realmConfiguration);


            try{
                RealmTeamSimplePresenter rtsp = new RealmTeamSimplePresenter();

                rtsp.putRealmTeamSimple2(teams, realm);
                rtsp.fillUnfilledElements(viewData.getMissingTeamIdsAndIndices(), viewData.getTeamList(), realm);

            }catch(Exception e){
                // On failure the same viewData is still emitted, with the missing entries left
                // unfilled.
                Crashlytics.logException(e);
            }finally {
                realm.close();
            }

            //viewData does not need updating here, because it is passed as a reference. its contents will be updated, not the address (pointer).
            return Observable.just(viewData);
        }).subscribeOn(Schedulers.newThread());

    }



    /**
     * last method that process viewData to make it displayable(by view holders)
     * */
    @Override
    public PlStViewData lastProcess(PlStViewData viewData) {
        // The team list holds two teams per recent row in the order built by
        // extractTeLeIdsFromRecentStatsList, so teams are consumed in pairs. For example, rows A
        // and B with teams [t1, t2, t3, t4] give A t1/t2 and B t3/t4; if the list runs short, the
        // remaining names become "".
        ListIterator<RecentPersonalStats> rpsIterator=viewData.recentStatsList.listIterator();
        ListIterator<Team> teamIterator=viewData.teamList.listIterator();

        //团队名的部分.
        while (rpsIterator.hasNext()){
            RecentPersonalStats thisRps=rpsIterator.next();

            String team1_mid_name="";
            if(teamIterator.hasNext()){
                team1_mid_name=teamIterator.next().getMidNameLocal(appLang);
            }
            thisRps.setTeam1_mid_name(team1_mid_name);

            String team2_mid_name="";
            if(teamIterator.hasNext()){
                team2_mid_name=teamIterator.next().getMidNameLocal(appLang);
            }
            thisRps.setTeam2_mid_name(team2_mid_name);

        }
        // Mixed list of PlStatHeaderTitle, PersonalSeasonStat and RecentPersonalStats objects, in
        // display order.
        List<Object> listToBeShown=new ArrayList<>();

        //add season stat list
        PersonalSeasonStat lastPss=null;
        // The season header is added only when there is at least one season entry, even if every
        // entry is later skipped.
        if(!DomainUtils.isNullOrEmptyList(viewData.seasonStatList)) {
            listToBeShown.add(new PlStatHeaderTitle(PlStatHeaderTitle.SEASON_HEADER, deAct.getString(R.string.WO241)));
            for (PersonalSeasonStat pss : viewData.seasonStatList) {
                String data_name = UtilFuncs.getLeagueAndSeasonName(pss);

                // Entries without a league name are skipped; this includes a placeholder whose
                // league was not found.
                if (pss.getLeague_name() != null && !pss.getLeague_name().equals("")) {
                    // football
                    if(pss.getSport()==ConstantsData.FOOTBALL) {
                        // Only football rows get their own league-and-season group title, placed
                        // before the row.
                        PlStatHeaderTitle leagueNameTitle = new PlStatHeaderTitle(PlStatHeaderTitle.GROUP, data_name, pss.getLeague(), pss.getLeague_category(), pss.getSport());
                        listToBeShown.add(leagueNameTitle);
                    }

                    listToBeShown.add(pss);

                    lastPss = pss;
                }
            }

            // Flags the last row actually shown in the section, not the last entry in the source
            // list.
            if(lastPss!=null){
                lastPss.setLastPostion(true);
            }

        }

        // Counts the season header, group titles and season rows, so the recent section starts at
        // this index. For example, a header plus two football seasons gives 1 + 2×2 = 5.
        viewData.setNumLinesSeasonStat(listToBeShown.size());

        RecentPersonalStats lastRps=null;
        //add recent stat list
        if(!DomainUtils.isNullOrEmptyList(viewData.recentStatsList)) {
            String recent = deAct.getString(R.string.WO157);
            PlStatHeaderTitle recentTitle = new PlStatHeaderTitle(PlStatHeaderTitle.RECENT_HEADER, recent);
            listToBeShown.add(recentTitle);
            for (RecentPersonalStats rps : viewData.recentStatsList) {
                // Rows whose league name stayed empty (no league details, or a league without a
                // local name) are left out.
                if (rps.getLeague_name() != null && !rps.getLeague_name().equals("")) {

                    listToBeShown.add(rps);
                    lastRps=rps;
                }
            }

            if(lastRps!=null){
                lastRps.setLastPostion(true);
            }

        }


        // The view data is returned ready for display, with the flat list and the last-row flags
        // set.
        viewData.listToBeShown = listToBeShown;
        return viewData;
    }



    /**
     * returns true if a special message is to be shown instead of the data
     */
    @Override
    public boolean showSpecialMsgPreProcessing(PlStServerData serverData) {
        // This check runs before fillExtraInfoFromDb and decides whether the normal processing
        // runs at all.
        Player thisPlayer = null;
        int sport = -1;

        // With null data or a null player, sport stays -1, so noSupport is true and the message is
        // shown.
        if (serverData != null && serverData.getPlayer()!=null ) {
            thisPlayer = serverData.getPlayer();
            sport = thisPlayer.getSport();
        }

        //has no data
        boolean hasNoData=(serverData != null && DomainUtils.isNullOrEmptyList(serverData.getPersonalRecentGamesStatsList()) && DomainUtils.isNullOrEmptyList(serverData.getPersonalSeasonStatsList()));

        // only football (1), basketball (23) and baseball (26) are supported
        boolean noSupport = sport!=ConstantsData.FOOTBALL && sport!=ConstantsData.BASKETBALL && sport!=ConstantsData.BASEBALL;

        // Only reached with a non-null serverData, because sport can only equal FOOTBALL when the
        // branch above ran.
        boolean notActive = sport==ConstantsData.FOOTBALL && !serverData.isPlayerStatActive();

        return (hasNoData || noSupport || notActive);
    }

    /**
     * it is before the normal processing (fillExtraInfoFromDB)
     * */
    @Override
    public String specialMsgPreProcessing(PlStServerData serverData) {
        // Returns one message whichever condition triggered it.
        return deAct.getString(R.string.WO274);
    }





    /**
     * Fills league name, stat labels and league category for every season entry. The list must not
     * be null: a null list throws inside the try, and the error is only logged.
     */
    public void putSeasonLeagueInfoForPlayerStat(List<PersonalSeasonStat> list, RealmConfiguration rlc, String position){
        //should put league name also in the same time.
        RealmLeagueSimplePresenter rtlsp = new RealmLeagueSimplePresenter();

        Realm realm=null;
        try{
            realm = Realm.getInstance(rlc);
            for(PersonalSeasonStat pss:list){
                // The position from fillExtraInfoFromDb (server value or the stored fallback) is
                // passed on for the league-name step.
                UtilFuncs.putLeagueNameToPlayerSeasonStat(pss, rtlsp.getLeagueByIdConverted(pss.getLeague(), realm), appLang, position);
                String[] statNames=UtilFuncs.getSeasonStatNames(deAct, pss.getSport(), pss.getPosition());
                pss.setStatNames(statNames);

                // A second direct query reads the category; category 0 is used when the league is
                // not stored.
                RealmLeagueSimple rl = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, pss.getLeague()).findFirst();
                if(rl != null) {
                    pss.setLeague_category(rl.getCategory());
                } else {
                    pss.setLeague_category(0);
                }

            }

        } catch (Exception e) {
            // An exception stops the loop, so later entries keep no league info or labels.
            Timber.e(e);
        }finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

    }

    /**
     * Returns the input unchanged when it has entries; otherwise returns a new one-element list
     * with a placeholder row.
     */
    public List<PersonalSeasonStat> getPlaceHolderSeasonStatsIfNotAvailable(List<PersonalSeasonStat> seasonStatList, String league_name, String short_league_name, int sport, String position){
        if(DomainUtils.isNullOrEmptyList(seasonStatList)){
            seasonStatList=new ArrayList<>();

            PersonalSeasonStat pss=new PersonalSeasonStat();
            // The placeholder carries labels for the player's sport and position, so the layout
            // matches a real season row.
            pss.setThisPlaceHolder(true);
            if(league_name == null){
                league_name="";
            }
            pss.setLeague_name(league_name);
            pss.setLeague_short_name(short_league_name);


            pss.setSport(sport);

            String[] statNames=UtilFuncs.getSeasonStatNames(deAct, sport, position);
            pss.setStatNames(statNames);

            seasonStatList.add(pss);

        }
        return seasonStatList;
    }

    /**
     * Builds a new list of display rows from the raw rows, removing filtered rows from the
     * caller's list as well, so serverData's raw list shrinks too.
     */
    public List<RecentPersonalStats> processRecentStats(List<RawRecentPersonalStats> recentPersonalStatsList, int player_sport, int player_team_id, String position){

        RealmLeagueSimplePresenter rtlsp = new RealmLeagueSimplePresenter();

        List<RecentPersonalStats> recentStatsList=new ArrayList<>();

        Realm realm = null;
        if (recentPersonalStatsList != null){
            ListIterator<RawRecentPersonalStats> rstatIterator = recentPersonalStatsList.listIterator();

            while(rstatIterator.hasNext()) {
                RawRecentPersonalStats rPlayerRs = rstatIterator.next();
                // baseball pitchers: drop lineup types 12 and 7
                if(player_sport==ConstantsData.BASEBALL){
                    if(Player.isABaseballPitcher(position)){
                        // For baseball pitchers, raw rows with lineup type 12 or 7 are removed and
                        // produce no display row.
                        if(rPlayerRs.getLineup_type() == 12 ||
                                (rPlayerRs.getLineup_type() == 7 && player_sport==ConstantsData.BASEBALL && Player.isABaseballPitcher(position))){
                            // Removes the row from the source list itself, so that list must
                            // support removal.
                            rstatIterator.remove();
                            continue;
                        }
                    }
                }

                int team1=rPlayerRs.getTeam1();
                int team2=rPlayerRs.getTeam2();

                RecentPersonalStats recentPersonalStats = new RecentPersonalStats();

                recentPersonalStats.setLeague(rPlayerRs.getLeague());

                recentPersonalStats.setTeam1(team1);
                recentPersonalStats.setTeam2(team2);
                recentPersonalStats.setPlayerTeam(player_team_id);



                recentPersonalStats.setMatch(rPlayerRs.getMatch());

                recentPersonalStats.setSport(player_sport);

                recentPersonalStats.setPosition(position);

                // Labels depend only on sport and position, so every row gets the same set.
                String[] statNames=UtilFuncs.getRecentStatNames(deAct, player_sport, position);

                recentPersonalStats.setStatNames(statNames);

                // basketball (23), football (1), otherwise baseball
                if (player_sport == ConstantsData.BASKETBALL) {
                    // Any sport other than basketball or football, including -1 for an unknown
                    // player, goes to a baseball branch chosen by the position.
                    processRecentStatForThisBasketballPlayer(rPlayerRs, recentPersonalStats);
                } else {
                    if(player_sport==ConstantsData.FOOTBALL) {
                        processRecentStatForThisFootballPlayer(rPlayerRs, recentPersonalStats);
                    }else if (Player.isABaseballPitcher(position)){
                        processRecentStatForThisBaseballPitcher(rPlayerRs, recentPersonalStats);
                    }else{
                        processRecentStatForThisBaseballBatter(rPlayerRs, recentPersonalStats);
                    }
                }

                //put other team id
                if (player_team_id == team1) {
                    // -1 when the player's team matches neither side, for example when team_id
                    // stayed -1.
                    recentPersonalStats.setOtherTeamId(team2);
                } else if (player_team_id == team2) {
                    recentPersonalStats.setOtherTeamId(team1);
                } else {
                    recentPersonalStats.setOtherTeamId(-1);
                }

                // The UTC start date becomes a localized month-day string.
                recentPersonalStats.setDate(DateUtilFuncs.getLocal_mmdd_TimeStringFromUTCDateString(rPlayerRs.getStartdate(), appLang));

                //keep only games whose league is known locally
                try {

                    // One Realm instance is opened lazily and reused for all rows, and reopened if
                    // a failure closed it.
                    if (realm == null || realm.isClosed()) {
                        realm=Realm.getInstance(realmConfiguration);
                    }
                    League league=rtlsp.getLeagueByIdConverted(recentPersonalStats.getLeague(), realm);
                    // Rows whose league is not stored locally are dropped without any log.
                    if(league != null) {
                        recentStatsList.add(recentPersonalStats);
                    }
                }catch (Exception e){
                    // On failure the row is skipped and the instance closed; the next row reopens
                    // it.
                    if (realm != null && !realm.isClosed()) {
                        realm.close();
                    }
                    Timber.w(e);
                }


            }
        }
        // Also reached when the input is null, in which case no instance was opened and an empty
        // list is returned.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }

        return recentStatsList;
    }

    /**
     * Reads the parallel comma-separated lists data_type and value, pairing entry idx of one with
     * entry idx of the other. value must be non-null and hold at least as many entries as
     * data_type.
     */
    public void processRecentStatForThisFootballPlayer(RawRecentPersonalStats rPlayerRs, RecentPersonalStats recentPersonalStats){
        int rcards=0;
        int ycards=0;
        int goals=0;
        int assists=0;
        int played=0;
        int sub_out=0;
        int lineup_type = rPlayerRs.getLineup_type();



        if(rPlayerRs.getData_type()!=null && rPlayerRs.getData_type().length()>0) {
            String[] dataType = rPlayerRs.getData_type().split(",");
            String[] dataValueString = rPlayerRs.getValue().split(",");

            for(int idx=0;idx<dataType.length;idx++) {
                // Codes 15, 16 and 20 set played from their value (a later one overwrites an
                // earlier one), and 32 sets sub_out. Code 14 sets ycards to 1 and 15 to 2, 16 sets
                // rcards to 1, each 7/8/10/18 adds a goal and each 34 adds an assist.
                if (dataType[idx].equals("14")) {
                    ycards=1;
                }else if (dataType[idx].equals("15")) {
                    played=UtilFuncs.parseIntReturn0IfFailed(dataValueString[idx]);
                    ycards=2;
                }else if (dataType[idx].equals("16")) {
                    played=UtilFuncs.parseIntReturn0IfFailed(dataValueString[idx]);
                    rcards=1;
                }else if (dataType[idx].equals("7") || dataType[idx].equals("8") || dataType[idx].equals("10") || dataType[idx].equals("18")) {
                    goals++;
                }else if (dataType[idx].equals("20")) {
                    played=UtilFuncs.parseIntReturn0IfFailed(dataValueString[idx]);
                }else if (dataType[idx].equals("32")) {
                    sub_out=UtilFuncs.parseIntReturn0IfFailed(dataValueString[idx]);
                }else if (dataType[idx].equals("34")) {
                    assists++;
                }

            }
        }


        // When no played value came from the codes, elapsed is used for the listed lineup types or
        // when sub_out is set. The result becomes 120 if it exceeds 120, or if it is not 90 and
        // gameended differs from secondhalfended; a remaining 0 becomes 90. For example, elapsed
        // 95 with differing end times gives 120, and elapsed 0 with a null gameended gives 90.
        if(lineup_type == 1 || lineup_type == 2
                || lineup_type == 3 || lineup_type == 4
                || lineup_type == 14 || sub_out>0){
            if(played == 0) {
                played=rPlayerRs.getElapsed();

                if (played > 120 || (played != 90 && rPlayerRs.getGameended() != null && !rPlayerRs.getGameended().equals(rPlayerRs.getSecondhalfended()))) {
                    played = 120;

                } else {
                    if(played == 0){
                        played = 90;
                    }
                }
            }
        }


        // Adds to the row's current counts; the row was created fresh in processRecentStats, so
        // the result is just this game's counts.
        recentPersonalStats.setRcards(rcards+recentPersonalStats.getRcards());
        recentPersonalStats.setYcards(ycards+recentPersonalStats.getYcards());
        recentPersonalStats.setGoals(goals+recentPersonalStats.getGoals());
        recentPersonalStats.setAssists(assists+recentPersonalStats.getAssists());
        // Minutes on the pitch are played minus sub_out; for example, played 90 and sub_out 60
        // give 30.
        if(sub_out == 0 && played == 0){
            recentPersonalStats.setPlayed(0);
        }else{
            int final_played=played-sub_out;

            if(final_played == 0){
                recentPersonalStats.setPlayed(1); //-- so that people know the player got substituted out while being in the bench
            }else {
                recentPersonalStats.setPlayed(final_played);
            }
        }

    }
    /**
     * points and assists keep the last matching value, rebounds sum codes 158 and 159, and code
     * 293 is rounded to the nearest minute. For example, 149 gives (149+30)/60 = 2 and 150 gives
     * 3; missing codes leave 0.
     */
    public void processRecentStatForThisBasketballPlayer(RawRecentPersonalStats rPlayerRs, RecentPersonalStats recentPersonalStats){
        int points=0;
        int min=0;
        int assists=0;
        int reb=0;


        if(rPlayerRs.getData_type()!=null && rPlayerRs.getData_type().length()>0) {
            String[] dataType = rPlayerRs.getData_type().split(",");
            String[] dataValueString = rPlayerRs.getValue().split(",");

            for(int idx=0;idx<dataType.length;idx++) {
                if (dataType[idx].equals("2")) {
                    points=UtilFuncs.parseIntReturn0IfFailed(dataValueString[idx]);
                }else if (dataType[idx].equals("152")) {
                    assists=UtilFuncs.parseIntReturn0IfFailed(dataValueString[idx]);
                }else if (dataType[idx].equals("158") || dataType[idx].equals("159")) {
                    reb+=UtilFuncs.parseIntReturn0IfFailed(dataValueString[idx]);
                }else if (dataType[idx].equals("293")) {
                    min=(UtilFuncs.parseIntReturn0IfFailed(dataValueString[idx])+30)/60; //to minutes
                }

            }
        }


        recentPersonalStats.setPoints(points);
        recentPersonalStats.setAssists(assists);
        recentPersonalStats.setReb(reb);
        recentPersonalStats.setMin(min);


    }

    /**
     * Each code fills one field, a repeated code keeps its last value, and absent codes leave 0.
     */
    public void processRecentStatForThisBaseballBatter(RawRecentPersonalStats rPlayerRs, RecentPersonalStats recentPersonalStats){
        int hits=0;
        int atbat=0;
        int rbi=0;
        int hr=0;
        int bb=0;
        int so=0;


        if(rPlayerRs.getData_type()!=null && rPlayerRs.getData_type().length()>0) {
            String[] dataType = rPlayerRs.getData_type().split(",");
            String[] dataValueString = rPlayerRs.getValue().split(",");

            for(int idx=0;idx<dataType.length;idx++) {
                if (dataType[idx].equals("221")) {
                    hits=UtilFuncs.parseIntReturn0IfFailed(dataValueString[idx]);
                }else if (dataType[idx].equals("190")) {
                    atbat=UtilFuncs.parseIntReturn0IfFailed(dataValueString[idx]);
                }else if (dataType[idx].equals("194")) {
                    rbi=UtilFuncs.parseIntReturn0IfFailed(dataValueString[idx]);
                }else if (dataType[idx].equals("191")) {
                    hr=UtilFuncs.parseIntReturn0IfFailed(dataValueString[idx]);
                }else if (dataType[idx].equals("195")) {
                    bb=UtilFuncs.parseIntReturn0IfFailed(dataValueString[idx]);
                }else if (dataType[idx].equals("196")) {
                    so=UtilFuncs.parseIntReturn0IfFailed(dataValueString[idx]);
                }
            }
        }


        recentPersonalStats.setHits(hits);
        recentPersonalStats.setAtBats(atbat);
        recentPersonalStats.setRbi(rbi);
        recentPersonalStats.setHr(hr);
        recentPersonalStats.setBb(bb);
        recentPersonalStats.setSo(so);



    }
    /**
     * Codes 182 and 184 always set the status to W or L. 229, 230 and 231 set it only while it is
     * still empty, so the first of those wins unless a W or L appears. ip is kept as the raw
     * string value, and runs is always set to 0.
     */
    public void processRecentStatForThisBaseballPitcher(RawRecentPersonalStats rPlayerRs, RecentPersonalStats recentPersonalStats){
        int p_hits=0;
        String ip="";
        int er=0;
        int p_bb=0;
        int p_so=0;

        String status="";


        if(rPlayerRs.getData_type()!=null && rPlayerRs.getData_type().length()>0) {
            String[] dataType = rPlayerRs.getData_type().split(",");
            String[] dataValueString = rPlayerRs.getValue().split(",");

            for(int idx=0;idx<dataType.length;idx++) {
                if (dataType[idx].equals("182")) {
                    status="W";
                }else if (dataType[idx].equals("184")) {
                    status="L";
                }else if (dataType[idx].equals("229") && status.equals("")) {
                    status="H";
                }else if (dataType[idx].equals("230") && status.equals("")) {
                    status="SV";
                }else if (dataType[idx].equals("231") && status.equals("")) {
                    status="BS";
                }else if (dataType[idx].equals("548")) {
                    ip=dataValueString[idx];
                }else if (dataType[idx].equals("234")) {
                    p_hits=UtilFuncs.parseIntReturn0IfFailed(dataValueString[idx]);
                }else if (dataType[idx].equals("236")) {
                    er=UtilFuncs.parseIntReturn0IfFailed(dataValueString[idx]);
                }else if (dataType[idx].equals("237")) {
                    p_bb=UtilFuncs.parseIntReturn0IfFailed(dataValueString[idx]);
                }else if (dataType[idx].equals("238")) {
                    p_so=UtilFuncs.parseIntReturn0IfFailed(dataValueString[idx]);
                }
            }
        }


        recentPersonalStats.setBb(p_bb);
        recentPersonalStats.setSo(p_so);
        recentPersonalStats.setRuns(0);
        recentPersonalStats.setEarnedRuns(er);
        recentPersonalStats.setStatus(status);
        recentPersonalStats.setIp(ip);
        recentPersonalStats.setHits(p_hits);


    }
    /**
     * Team ids come out two per row (team1 then team2) and league ids one per row, in row order.
     * lastProcess and the league loop in fillExtraInfoFromDb rely on this pairing and order.
     */
    public Pair<List<Integer>, List<Integer>> extractTeLeIdsFromRecentStatsList(List<RecentPersonalStats> list){
        List<Integer> teamIds=new ArrayList<>();
        List<Integer> leagueIds= new ArrayList<>();

        for(RecentPersonalStats rps:list){
            teamIds.add(rps.getTeam1());
            teamIds.add(rps.getTeam2());
            leagueIds.add(rps.getLeague());
        }

        return new Pair<>(teamIds, leagueIds);
    }
}
