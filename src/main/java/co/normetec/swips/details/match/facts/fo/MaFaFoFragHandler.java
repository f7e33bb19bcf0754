/*
 * Turns football match incidents into the facts timeline of the match facts page and resolves the
 * names of the players involved. fetchData asks the DetailedActivity to download the match info.
 * updateInfo walks the incident list, pairs related incidents, emits one MatchContent per shown
 * incident, and appends each involved player's id and name to parallel lists in the view data.
 * Players not found in the local Realm DB are recorded in missingIdsAndIndices, which
 * needExtraDataFetch checks and fetchExtraData resolves from the server. lastProcess then copies
 * the resolved names into the contents by list position and adds neutral entries for start, half
 * time, extra time, shootout and end.
 */
package co.normetec.swips.details.match.facts.fo;

import androidx.core.util.Pair;

import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.MatchContent;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchDetails;
import co.normetec.domain.utils.DomainUtils;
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
import java.util.List;

/**
 * deAct is used without a null check in the string lookups, fetchExtraData and
 * addGameStartHalfAndEndTime, so it must be set before those hooks run; only fetchData tolerates
 * null.
 */
public class MaFaFoFragHandler extends BasePgAdptFragHandler<MaFaFoViewData, MatchAllSpecificCallParams, MaFaFoServerData> {

    DetailedActivity deAct;
    /**
     * Selects the localized player name in both the DB lookup and fillPlayerNamesInMatchContents.
     */
    String appLang;

    /**
     * userAgent, userId and locale are only used to build the request for missing player names in
     * fetchExtraData.
     */
    String userAgent;
    String userId;
    String locale;

    //region Constructor
    public MaFaFoFragHandler(BaseViewState<MaFaFoViewData> baseViewState, RealmConfiguration realmConfiguration, DetailedActivity deAct, String appLang, String userAgent, String userID, String locale) {
        super(baseViewState, realmConfiguration);
        this.deAct = deAct;
        this.appLang = appLang;
        this.userAgent = userAgent;
        this.userId = userID;
        this.locale = locale;
    }
    //endregion


    public void setDeAct(DetailedActivity detailedActivity) {
        this.deAct = detailedActivity;
    }

    //region 1) GET DATA  2) VIEW PROCESS
    @Override
    public void fetchData(BaseCallParams<MatchAllSpecificCallParams> params) {
        // With no activity attached, the request is dropped without any error.
        if (deAct != null)
            deAct.startDownloadingMatchInfo(params);
    }

    /**
     * A special message is shown on the facts page when the match has not started yet.
     * */
    @Override
    public boolean showSpecialMsgPreProcessing(MaFaFoServerData dataRestored) {
        return isMatchNotStarted(dataRestored.getMatch());
    }

    boolean isMatchNotStarted(Match match){
        // A null match counts as started, so the special message is not shown for it.
        return match != null && match.getStatus_type().equals("notstarted");
    }

    /**
     * Returns SS013 if the match has not started, otherwise WO274.
     * */
    @Override
    public String specialMsgPreProcessing(MaFaFoServerData dataRestored) {
        if (isMatchNotStarted(dataRestored.getMatch())) {
            // Repeats the same status test as showSpecialMsgPreProcessing, so the text matches its
            // decision for the same data.
            return deAct.getString(R.string.SS013);
        } else {
            return deAct.getString(R.string.WO274);
        }
    }

    //endregion


    //region 3) POST-DATA PROCESS   4) LAST PROCESS
    /**
     * Converts the MaFaFoServerData model to the MaFaFoViewData model,
     * filling the player info available in the local DB.
     * */
    @Override
    public MaFaFoViewData fillExtraInfoFromDb(MaFaFoServerData serverData, RealmConfiguration realmConfiguration) {
        return updateInfo(serverData, realmConfiguration );
    }

    //Check whether need to fetch and set some new data.
    @Override
    public boolean needExtraDataFetch(MaFaFoViewData someSingleViewData) {
        // A null or empty list means every player position was resolved by updateInfo, so no
        // server request is made.
        return !DomainUtils.isNullOrEmptyList(someSingleViewData.getMissingIdsAndIndices());
    }


    /**
     * Fetches the names of the players missing in the local DB from the server,
     * stores them and fills the missing entries of someSingleViewData.
     * */

    @Override
    public Observable<MaFaFoViewData> fetchExtraData(MaFaFoViewData someSingleViewData, RealmConfiguration realmConfiguration) {

        // Only the ids of the missing pairs go into the request parameter; their indices stay in
        // the view data for fillUnfilledElements.
        String missingIdsInStringForm = UtilFuncs.extractMissingIdsInString(someSingleViewData.getMissingIdsAndIndices());

        // The Realm is opened and closed inside the flatMap, so it lives only on the thread that
        // runs the lambda. subscribeOn(Schedulers.newThread()) moves both the request and this DB
        // work off the caller's thread.
        return deAct.getPlNamesObservable(new BaseCallParams<>(userAgent, userId, locale, false, missingIdsInStringForm)).flatMap(realmPlayerSimple_lists -> {
            //Store the newly fetched entities to DB
            Realm r = Realm.getInstance(realmConfiguration);
            try {
                RealmPlayerSimplePresenter realmPlayerSimplePresenter = new RealmPlayerSimplePresenter();
                realmPlayerSimplePresenter.putRealmPlayerSimple2(realmPlayerSimple_lists, r);

                // Writes the newly stored players into playersList at the recorded indices,
                // keeping the positions aligned with the contents' name slots.
                realmPlayerSimplePresenter.fillUnfilledElements(someSingleViewData.missingIdsAndIndices, someSingleViewData.playersList, r);
            } catch (Exception e) {
                // Failures are logged and swallowed, so the same view data is still emitted,
                // possibly with null players, which fillPlayerNamesInMatchContents skips.
                Crashlytics.logException(e);
            } finally {
                r.close();
            }

            return Observable.just(someSingleViewData);
        }).subscribeOn(Schedulers.newThread());
    }




    @Override
    public MaFaFoViewData lastProcess(MaFaFoViewData dataWithAllDocuments) {
        // Names must be copied before the neutral entries are added. The name pass matches players
        // to contents by position, and the neutral entries are inserted at the top and in the
        // middle of the list, which would shift those positions.
        fillPlayerNamesInMatchContents(dataWithAllDocuments);
        addGameStartHalfAndEndTime(dataWithAllDocuments);

        return dataWithAllDocuments;
    }

    //endregion


    //region Auxiliary functions to implement
    /**
     * Generates MaFaFoViewData from MaFaFoServerData by turning the match incidents
     * into match contents and looking up the involved players in the local DB.
     * */
    public MaFaFoViewData updateInfo(MaFaFoServerData serverData, RealmConfiguration realmConfiguration) {
        List<MatchDetails> matchDetails;
        Match match;
        MaFaFoViewData maFaFoViewData;
        boolean isLive;

        matchDetails = serverData.matchDetails;
        match = serverData.match;

        // Only "inprogress" marks the match live; a null status gives false instead of throwing.
        isLive = match.getStatus_type() != null && match.getStatus_type().equals("inprogress");

        maFaFoViewData = new MaFaFoViewData(match, new ArrayList<>(), match.getStatus_type()
                , serverData.hasHighLights,  isLive, match.getBroadcast(), serverData.getLiveVideosList(), serverData.getStanding_available());

        // These locals alias the view data's own lists, so every add below lands directly in the
        // returned object.
        List<MatchContent> matchContents = maFaFoViewData.getMatchContentList();
        List<Integer> indicesToSkip = maFaFoViewData.indicesToSkip;

        // playersIds and tempNames grow in lockstep: every add to one is followed by an add to the
        // other. Index i of both therefore describes the same player, and playersList later uses
        // the same index.
        List<Integer> missingIdsToPutIntoRealmDirectAccess = maFaFoViewData.playersIds;
        List<String> tempNames = maFaFoViewData.getTempNames();

        MatchContent matchContent;

        // Duplicates are removed before the loop because indicesToSkip holds positions into this
        // list, and a later removal would shift them.
        removeAdditionalYellowCards(matchDetails);

        // Incidents already consumed as the partner of an earlier incident are listed in
        // indicesToSkip and skipped here.
        for (int i = 0; i < matchDetails.size(); i++) {
            boolean isIndexSkipped = false;
            for (int j = 0; j < indicesToSkip.size(); j++) {
                if (i == indicesToSkip.get(j)) {
                    isIndexSkipped = true;
                    break;
                }
            }
            if (isIndexSkipped) {
                continue;
            }

            MatchDetails event = matchDetails.get(i);
            int incidentType = event.getIncident_type();
            // Type 9 incidents never produce a content.
            if (incidentType == 9) continue;

            matchContent = new MatchContent();
            matchContent.setMatch_id(event.getMatch());
            matchContent.setTime(event.getElapsed());
            // The home flag is true when the incident's team equals team1 of the match.
            matchContent.setHomeStat(event.getTeam() == match.getTeam1());
            // -1 is only a placeholder: every branch that reaches the add at the end of the loop
            // sets its own type.
            matchContent.setType(-1);


            // Goal-like incidents may be paired with a following incident of type 34 of the same team and time.
            if (incidentType == 7 || incidentType == 8 || incidentType == 18 || incidentType == 28
                    || incidentType == 10 || incidentType == 41) {
                // The scorer is appended first, so its name later fills info1_name.
                missingIdsToPutIntoRealmDirectAccess.add(event.getPlayer());
                tempNames.add(event.getPlayer_name());

                // Types 10 and 41 store the negated player id in info1 with goal type 3; types 8
                // and 28 get goal type 2, and types 7 and 18 get goal type 1.
                if (incidentType == 10 || incidentType == 41) {
                    matchContent.setInfo1(-event.getPlayer());
                    matchContent.setGoalType(3);
                } else {
                    matchContent.setInfo1(event.getPlayer());
                    if (incidentType != 8 && incidentType != 28)
                        matchContent.setGoalType(1);
                    else
                        matchContent.setGoalType(2);
                }

                matchContent.setType(ConstantsData.MATCH_CONTENT_FOOTBALL_GOAL);

                //Look for a pair event with the same sort order first, then with the next one
                boolean isPairEventFound = false;
                // For example, a goal at elapsed 30 with sort order 4 first takes a later unused
                // type 34 of the same team at 30 with sort order 4. Only if none exists does the
                // second pass accept sort order 5.
                for (int j = i + 1; j < matchDetails.size(); j++) {
                    MatchDetails pairEvent = matchDetails.get(j);
                    if (pairEvent.getIncident_type() == 34
                            && pairEvent.getTeam() == event.getTeam()
                            && pairEvent.getElapsed() == event.getElapsed()
                            && pairEvent.getSortorder() == event.getSortorder()) {
                        boolean isThisPairEventAlreadyUsed = false;
                        // A partner already consumed by an earlier incident is passed over, and
                        // the search continues with the next index.
                        for (int k = 0; k < indicesToSkip.size(); k++) {
                            if (indicesToSkip.get(k) == j) {
                                isThisPairEventAlreadyUsed = true;
                                break;
                            }
                        }

                        if (!isThisPairEventAlreadyUsed) {
                            MatchDetails aPairEvent = matchDetails.get(j);
                            matchContent.setInfo2(aPairEvent.getPlayer());
                            // A partner with id 0 but a name sets info2 to 1. info2 is then
                            // non-zero, so fillPlayerNamesInMatchContents still reserves the next
                            // players entry for it. The id 0 and the name are appended so that
                            // updateInfo can later build a name-only Player.
                            if (aPairEvent.getPlayer() == 0) {
                                if (aPairEvent.getPlayer_name() != null && !aPairEvent.getPlayer_name().isEmpty()) {
                                    matchContent.setInfo2(1);
                                }
                            }
                            missingIdsToPutIntoRealmDirectAccess.add(aPairEvent.getPlayer());
                            tempNames.add(aPairEvent.getPlayer_name());


                            //Mark the pair event so that it is not processed again.
                            indicesToSkip.add(j);
                            isPairEventFound = true;

                            break;
                        }
                    }
                }

                // If neither pass finds a partner, info2 keeps MatchContent's own value and only
                // the scorer's id is appended.
                if (!isPairEventFound) {
                    for (int j = i + 1; j < matchDetails.size(); j++) {
                        MatchDetails pairEvent = matchDetails.get(j);
                        if (pairEvent.getIncident_type() == 34
                                && pairEvent.getTeam() == event.getTeam()
                                && pairEvent.getElapsed() == event.getElapsed()
                                && pairEvent.getSortorder() == event.getSortorder() + 1) {
                            boolean isThisPairEventAlreadyUsed = false;
                            for (int k = 0; k < indicesToSkip.size(); k++) {
                                if (indicesToSkip.get(k) == j) {
                                    isThisPairEventAlreadyUsed = true;
                                    break;
                                }
                            }

                            if (!isThisPairEventAlreadyUsed) {
                                MatchDetails aPairEvent = matchDetails.get(j);
                                matchContent.setInfo2(aPairEvent.getPlayer());
                                if (aPairEvent.getPlayer() == 0) {
                                    if (aPairEvent.getPlayer_name() != null && !aPairEvent.getPlayer_name().isEmpty()) {
                                        matchContent.setInfo2(1);
                                    }
                                }
                                missingIdsToPutIntoRealmDirectAccess.add(aPairEvent.getPlayer());
                                tempNames.add(aPairEvent.getPlayer_name());


                                //Mark the pair event so that it is not processed again.
                                indicesToSkip.add(j);

                                break;
                            }
                        }
                    }
                }


            } else if (incidentType == 34) {//This incident needs a paired goal-like incident
                // A type 34 seen before its partner looks later in the list for types 7, 8 or 18
                // of the same team and elapsed time. Goal type is 2 for type 8 and 1 otherwise;
                // info1 gets the partner's player and info2 this incident's player.
                boolean isPairEventFound = false;
                for (int j = i + 1; j < matchDetails.size(); j++) {
                    MatchDetails pairEvent = matchDetails.get(j);
                    int pairEventIncidentType = pairEvent.getIncident_type();
                    if (pairEventIncidentType == 7 || pairEventIncidentType == 8
                            || pairEventIncidentType == 18) {
                        if (pairEvent.getTeam() == event.getTeam()
                                && pairEvent.getElapsed() == event.getElapsed()
                                && pairEvent.getSortorder() == event.getSortorder()) {

                            //Mark the pair event so that it is not processed again.
                            boolean isThisPairEventAlreadyUsed = false;
                            for (int k = 0; k < indicesToSkip.size(); k++) {
                                if (indicesToSkip.get(k) == j) {
                                    isThisPairEventAlreadyUsed = true;
                                    break;
                                }
                            }

                            if (!isThisPairEventAlreadyUsed) {
                                MatchDetails aPairEvent = matchDetails.get(j);
                                matchContent.setInfo1(aPairEvent.getPlayer());
                                matchContent.setGoalType(pairEventIncidentType == 8 ? 2 : 1);
                                matchContent.setInfo2(event.getPlayer());
                                if (event.getPlayer() == 0) {
                                    if (event.getPlayer_name() != null && !event.getPlayer_name().isEmpty()) {
                                        matchContent.setInfo2(1);
                                    }
                                }
                                // The partner is appended before this incident's own player, to
                                // match the info1-then-info2 order, even though this incident
                                // comes first in the list.
                                missingIdsToPutIntoRealmDirectAccess.add(aPairEvent.getPlayer());
                                tempNames.add(aPairEvent.getPlayer_name());
                                missingIdsToPutIntoRealmDirectAccess.add(event.getPlayer());
                                tempNames.add(event.getPlayer_name());

                                matchContent.setType(ConstantsData.MATCH_CONTENT_FOOTBALL_GOAL);
                                indicesToSkip.add(j);
                                isPairEventFound = true;
                                break;
                            }
                        }
                    }
                }

                //Otherwise the pair may come with the previous sort order
                if (!isPairEventFound) {
                    // For example, a type 34 with sort order 6 first accepts a later goal with 6,
                    // and only then one with 5.
                    for (int j = i + 1; j < matchDetails.size(); j++) {
                        MatchDetails pairEvent = matchDetails.get(j);
                        int pairEventIncidentType = pairEvent.getIncident_type();
                        if (pairEventIncidentType == 7 || pairEventIncidentType == 8
                                || pairEventIncidentType == 18) {
                            if (pairEvent.getTeam() == event.getTeam()
                                    && pairEvent.getElapsed() == event.getElapsed()
                                    && pairEvent.getSortorder() == event.getSortorder() - 1) {

                                boolean isThisPairEventAlreadyUsed = false;
                                for (int k = 0; k < indicesToSkip.size(); k++) {
                                    if (indicesToSkip.get(k) == j) {
                                        isThisPairEventAlreadyUsed = true;
                                        break;
                                    }
                                }

                                if (!isThisPairEventAlreadyUsed) {
                                    MatchDetails aPairEvent = matchDetails.get(j);
                                    matchContent.setInfo1(aPairEvent.getPlayer());
                                    matchContent.setGoalType(pairEventIncidentType == 8 ? 2 : 1);
                                    matchContent.setInfo2(event.getPlayer());
                                    if (event.getPlayer() == 0) {
                                        if (event.getPlayer_name() != null && !event.getPlayer_name().isEmpty()) {
                                            matchContent.setInfo2(1);
                                        }
                                    }
                                    missingIdsToPutIntoRealmDirectAccess.add(aPairEvent.getPlayer());
                                    tempNames.add(aPairEvent.getPlayer_name());
                                    missingIdsToPutIntoRealmDirectAccess.add(event.getPlayer());
                                    tempNames.add(event.getPlayer_name());

                                    matchContent.setType(ConstantsData.MATCH_CONTENT_FOOTBALL_GOAL);
                                    indicesToSkip.add(j);
                                    isPairEventFound = true;
                                    break;
                                }
                            }
                        }
                    }
                }

                //Without a pair the incident is not shown
                if (!isPairEventFound) {
                    // Nothing was appended to the id lists on this path, so they stay aligned with
                    // the emitted contents.
                    continue;
                }
            } else if (incidentType == 32) {
                // The incident's own player goes into info2 and is appended first. The first later
                // unused type 20 incident of the same team, at any elapsed time, supplies info1
                // and is appended second.
                matchContent.setType(ConstantsData.MATCH_CONTENT_FOOTBALL_SUB);


                missingIdsToPutIntoRealmDirectAccess.add(event.getPlayer());
                tempNames.add(event.getPlayer_name());
                matchContent.setInfo2(event.getPlayer());
                // As with goals, an id of 0 with a non-empty name sets info2 to 1, so a name slot
                // is still reserved.
                if (event.getPlayer() == 0) {
                    if (event.getPlayer_name() != null && !event.getPlayer_name().isEmpty()) {
                        matchContent.setInfo2(1);
                    }
                }
                //Check whether there are more incidents to consider
                for (int j = i + 1; j < matchDetails.size(); j++) {
                    MatchDetails pairEvent = matchDetails.get(j);
                    if (pairEvent.getIncident_type() == 20) {
                        if (pairEvent.getTeam() == event.getTeam()) {
                            boolean isThisPairEventAlreadyUsed = false;
                            for (int k = 0; k < indicesToSkip.size(); k++) {
                                if (indicesToSkip.get(k) == j) {
                                    isThisPairEventAlreadyUsed = true;
                                    break;
                                }
                            }

                            if (!isThisPairEventAlreadyUsed) {
                                MatchDetails aPairEvent = matchDetails.get(j);
                                // No elapsed-time or sort-order check is made here. Without a
                                // partner, info1 keeps MatchContent's own value and only one id is
                                // appended.
                                matchContent.setInfo1(aPairEvent.getPlayer());

                                missingIdsToPutIntoRealmDirectAccess.add(aPairEvent.getPlayer());
                                tempNames.add(aPairEvent.getPlayer_name());

                                indicesToSkip.add(j);
                                break;
                            }
                        }
                    }
                }

            } else if (incidentType == 14 || incidentType == 15 || incidentType == 16) {
                // Types 14, 15 and 16 map to the yellow, double yellow and red card types; the
                // player goes into info1 and a single id is appended.
                missingIdsToPutIntoRealmDirectAccess.add(event.getPlayer());
                tempNames.add(event.getPlayer_name());
                matchContent.setInfo1(event.getPlayer());
                if (incidentType == 14) {
                    matchContent.setType(ConstantsData.MATCH_CONTENT_FOOTBALL_YELLOWCARD);
                } else if (incidentType == 15) {
                    matchContent.setType(ConstantsData.MATCH_CONTENT_FOOTBALL_DOUBLEYELLOWCARDS);
                } else {
                    matchContent.setType(ConstantsData.MATCH_CONTENT_FOOTBALL_REDCARD);
                }
            } else if (incidentType == 11 || incidentType == 12) {
                // Types 11 and 12 map to the shootout miss and goal types, with one player in
                // info1.
                missingIdsToPutIntoRealmDirectAccess.add(event.getPlayer());
                tempNames.add(event.getPlayer_name());
                matchContent.setInfo1(event.getPlayer());
                if (incidentType == 11) {
                    matchContent.setType(ConstantsData.MATCH_CONTENT_FOOTBALL_PENALTYSHOOTOUT_MISS);
                } else {
                    matchContent.setType(ConstantsData.MATCH_CONTENT_FOOTBALL_PENALTYSHOOTOUT_GOAL);
                }
            } else {
                // Any other incident type is dropped without touching the id lists.
                continue;
            }
            // Contents are added in incident order; addGameStartHalfAndEndTime later inserts its
            // neutral entries by time.
            matchContents.add(matchContent);
        }

        List<Player> playerList = maFaFoViewData.playersList;
        // playersList is filled from the local DB for the collected ids. The loops below rely on
        // it holding one entry per id, in the same order, with null where no player was found.
        Realm r = Realm.getInstance(realmConfiguration);
        try {
            RealmPlayerSimplePresenter realmPlayerSimplePresenter = new RealmPlayerSimplePresenter();
            realmPlayerSimplePresenter.getRealmPlayerSimplesByIdsConverted(missingIdsToPutIntoRealmDirectAccess, playerList, false, r, appLang);
        } catch (Exception e) {
            // A failed lookup is logged rather than thrown, and processing continues with whatever
            // playersList holds.
            Crashlytics.logException(e);
        } finally {
            r.close();
        }


        //For the one without player-id, but with player-name, we register the player-name.
        for (int i = 0; i < missingIdsToPutIntoRealmDirectAccess.size(); i++) {
            // An id of 0 cannot be looked up, so a non-null temp name becomes a name-only Player
            // at the same index. For example, ids [12, 0] with names [a, b] put a Player named b
            // at index 1.
            if (missingIdsToPutIntoRealmDirectAccess.get(i) == 0 && tempNames.get(i) != null) {
                Player aPlayerSimple = new Player();
                aPlayerSimple.setName(tempNames.get(i));

                playerList.set(i, aPlayerSimple);
            }
        }

        //Players still missing are recorded to be fetched later.
        for (int i = 0; i < playerList.size(); i++) {
            // Every position still null is recorded as (index, id), including id 0 entries whose
            // temp name was null. needExtraDataFetch and fetchExtraData consume this list.
            if (playerList.get(i) == null)
                maFaFoViewData.getMissingIdsAndIndices().add(new Pair<>(i, missingIdsToPutIntoRealmDirectAccess.get(i)));
        }
        return maFaFoViewData;
    }

    private void removeAdditionalYellowCards(List<MatchDetails> matchDetails) {
        // Null or empty input returns at once.
        if (matchDetails == null || matchDetails.isEmpty()) return;
        int matchDetailsSize = matchDetails.size();
        // The last element has no later element to compare with, hence size - 1. Each nameless (id
        // 0) yellow card with a non-empty name is checked against later ones with the same name
        // and team. If a match exists, the earlier card is removed and the later one is kept. For
        // example, such cards at indices 2 and 7 leave only the one at 7.
        for (int i = 0; i < matchDetailsSize - 1; i++) {
            MatchDetails matchDetails1 = matchDetails.get(i);
            if (matchDetails1.getIncident_type() == 14 && matchDetails1.getPlayer() == 0) {
                if (matchDetails1.getPlayer_name() != null && !matchDetails1.getPlayer_name().isEmpty()) {
                    String player_name = matchDetails1.getPlayer_name();
                    int team = matchDetails1.getTeam();

                    for (int j = i + 1; j < matchDetailsSize; j++) {
                        MatchDetails matchDetails2 = matchDetails.get(j);
                        if (matchDetails2.getIncident_type() == 14 && matchDetails2.getPlayer() == 0
                                && matchDetails2.getPlayer_name() != null && !matchDetails2.getPlayer_name().isEmpty()
                                && matchDetails2.getPlayer_name().equals(player_name) && team == matchDetails2.getTeam()) {
                            // After a removal, the size is decremented and i is stepped back, so
                            // the element that moved into position i is examined next.
                            matchDetails.remove(i);
                            matchDetailsSize--;
                            i--;
                            break;
                        }
                    }
                }
            }
        }
    }

    private void fillPlayerNamesInMatchContents(MaFaFoViewData maFaFoViewData) {
        List<MatchContent> matchContentList = maFaFoViewData.getMatchContentList();
        // Works as a two-state cursor. While isInfoOne is true, the player names info1 of the
        // content at index. If that content's info2 is 0, the cursor moves to the next content;
        // otherwise the next player names its info2.
        boolean isInfoOne = true;
        int index = 0;
        // For example, contents [A with info2 0, B with info2 7] and players [p1, p2, p3]: p1
        // names A's info1, p2 names B's info1, and p3 names B's info2.
        for (Player player : maFaFoViewData.getPlayersList()) {
            if (isInfoOne) {
                // A null player leaves the name unset but still moves the cursor, keeping later
                // players aligned. Players past the last content are ignored.
                if (player != null && !matchContentList.isEmpty() && index < matchContentList.size()) {
                    matchContentList.get(index).setInfo1_name(player.getNameLocal(appLang));
                }
                if (index < matchContentList.size() && matchContentList.get(index).getInfo2() == 0) {
                    index++;
                } else {
                    isInfoOne = false;
                }
            } else {
                if (player != null && !matchContentList.isEmpty() && index < matchContentList.size()) {
                    matchContentList.get(index).setInfo2_name(player.getNameLocal(appLang));
                }
                index++;
                isInfoOne = true;
            }
        }
    }

    /**
     * Adds the neutral entries for game start, half time, extra time,
     * penalty shootout and game end to the match contents.
     *
     * @param facts view data whose match contents are extended
     */
    public void addGameStartHalfAndEndTime(MaFaFoViewData facts) {
        Match match = facts.getMatch();

        List<MatchContent> content = facts.getMatchContentList();

        // The list is treated as ordered by descending time. Game start is appended at the end
        // with time 0, which places it last. It also guarantees that a content with time at most
        // 45 or 90 exists for the insertions below.
        MatchContent gameStarted = new MatchContent();
        gameStarted.setNeutralStatus(true);
        gameStarted.setInfo1_name(deAct.getString(R.string.SS014));
        gameStarted.setTime(0);
        content.add(gameStarted);
        // The end time defaults to 90 and becomes 120 when UtilFuncs reports extra time. The same
        // value times the game-end entry and the top shootout notice.
        int indexForExtraTime = 90;
        // Half time and the later markers are only added once the first half has ended or the
        // match is finished.
        if ((match.getFirsthalfended() != null && !match.getFirsthalfended().equals(""))
                || match.getStatus_type().equals("finished")) {

            MatchContent halfTime = createNeutralMatchContent(deAct.getResources().getString(R.string.WO059), 45);

            // For example, contents timed [80, 50, 30, 0] get half time before 30, giving [80, 50,
            // 45, 30, 0].
            addNeutralContentToListOfMatchContents(content, 45, halfTime);
            if (UtilFuncs.isExtraTimeFootball(match)) {
                MatchContent secondHalfStarted = createNeutralMatchContent(deAct.getResources().getString(R.string.WO299), 90);
                // In extra time, a marker timed 90 is inserted the same way, before the first
                // content at or before 90.
                addNeutralContentToListOfMatchContents(content, 90, secondHalfStarted);
                indexForExtraTime = 120;
            }
            if (UtilFuncs.isPenaltyShootOut(match)) {
                MatchContent penaltyShootOutIsUp = createNeutralMatchContent(deAct.getResources().getString(R.string.WO300), indexForExtraTime);

                // If the top content is of type 5 or 6, the notice goes after the leading run of
                // such contents. Otherwise it is put at the very top with time 90 or 120.
                if (isThisEventRelatedToPenaltyShootout(content.get(0))) {
                    addPenaltyShootOutBeginsNoticeToListOfMatchContents(content);
                } else {
                    content.add(0, penaltyShootOutIsUp);
                }
            }
        }
        if (match.getStatus_type().equals("finished")) {
            MatchContent gameEnds = createNeutralMatchContent(deAct.getString(R.string.SS025), indexForExtraTime);
            // Game end is inserted last at index 0, so it sits above every other entry, including
            // a shootout notice placed at the top.
            content.add(0, gameEnds);
        }
    }

    /**
     * Inserts a neutral content before the first content whose time is not later than the given time.
     *
     * @param content           list of match contents
     * @param timeToInsert      Time of event
     * @param matchContentToAdd A content of what to add to the corresponding time position
     */
    public void addNeutralContentToListOfMatchContents(List<MatchContent> content, int timeToInsert, MatchContent matchContentToAdd) {
        for (int i = 0; i < content.size(); i++) {
            // The new entry goes before the first content whose time is not later than
            // timeToInsert, so it comes ahead of existing entries with an equal time. If no
            // content qualifies, nothing is inserted.
            if (content.get(i).getTime() <= timeToInsert) {
                content.add(i, matchContentToAdd);
                break;
            }
        }
    }

    /**
     * Generate a matchContent object for neutralStatus information
     *
     * @param description text of the content
     * @param time The time of the content
     * @return matchContentToAdd MatchContent object in specific match situation
     */

    public MatchContent createNeutralMatchContent(String description, int time) {
        MatchContent matchContentToAdd = new MatchContent();
        matchContentToAdd.setNeutralStatus(true);
        // The text goes into info1_name, the same field that fillPlayerNamesInMatchContents fills
        // for player contents.
        matchContentToAdd.setInfo1_name(description);
        matchContentToAdd.setTime(time);
        return matchContentToAdd;
    }

    /**
     * @param content content to check
     * @return true if it is anyhow related to penalty shootout, otherwise false
     */
    private boolean isThisEventRelatedToPenaltyShootout(MatchContent content) {
        int contentType = content.getType();

        // Only the type is compared; the time and the neutral flag are ignored.
        return contentType == 6 || contentType == 5;
    }

    /**
     * Inserts the shootout notice after the leading shootout-related contents.
     *
     * @param contents list of match contents
     */
    public void addPenaltyShootOutBeginsNoticeToListOfMatchContents(List<MatchContent> contents) {
        // Starts at 1 because the caller has already checked that index 0 is of type 5 or 6. The
        // notice takes the time of the last such content and is inserted right after it; for
        // example, types [6, 5, 2] put it at index 2. If every entry after index 0 is of type 5 or
        // 6, nothing is added.
        for (int i = 1; i < contents.size(); i++) {
            int contentType = contents.get(i).getType();

            if (contentType != 6 && contentType != 5) {
                MatchContent shootOutBeginsNotice = createNeutralMatchContent(deAct.getResources().getString(R.string.WO300), contents.get(i - 1).getTime());
                contents.add(i, shootOutBeginsNotice);

                break;
            }

        }
    }
    //endregion
}
