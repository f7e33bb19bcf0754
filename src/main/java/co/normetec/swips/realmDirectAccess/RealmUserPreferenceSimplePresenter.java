/*
 * Keeps the local Realm store of followed entities in step with push settings: each
 * RealmUserPreference row marks one followed entity by infoId and infoType, and RealmUserFollowing
 * rows hold one on/off flag per push code (pt) for that entity's id and type abbreviation. Adding
 * a preference writes the preference first and then a set of followings built from the DAO push
 * lists, while removal deletes the preference together with its followings. Cleanup methods delete
 * preferences whose entity record is gone or whose league has category 1000, and several one-off
 * methods add, copy or replace specific push codes across all stored followings. Many methods open
 * their own write transactions, so they must be called when no write transaction is open on the
 * same Realm; the executeTransaction methods apply all their writes atomically. New preferences
 * always go to the end of the order, at the current maximum priority plus one.
 */
package co.normetec.swips.realmDirectAccess;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.util.Pair;

import co.normetec.data.storage.DAO;
import co.normetec.data.storage.model.RealmUserFollowing;
import co.normetec.data.storage.model.RealmUserPreference;
import co.normetec.data.storage.model.simple.RealmLeagueSimple;
import co.normetec.data.storage.model.simple.RealmMatchSimple;
import co.normetec.data.storage.model.simple.RealmPlayerSimple;
import co.normetec.data.storage.model.simple.RealmTeamSimple;
import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.UserFollowing;
import co.normetec.domain.entities.UserPreference;
import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.swips.utils.DateUtilFuncs;

import com.crashlytics.android.Crashlytics;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Holds no fields, so one injected instance can serve every caller; each method works only on the
 * Realm or repository passed in, which must belong to the calling thread as Realm requires.
 */
public class RealmUserPreferenceSimplePresenter {

    /**
     * Empty constructor marked for injection; there is nothing to set up because every dependency
     * arrives as a method argument.
     */
    @Inject
    public RealmUserPreferenceSimplePresenter() {
    }

    /**
     * Deletes league preferences (infoType 0) whose league record has category 1000, together with
     * that league's "le" followings. It compares every such league against every league
     * preference, so the cost grows with the product of the two counts.
     */
    public void removeOutdatedLeaguesIfFollowed(Realm realm) {
        RealmResults<RealmLeagueSimple> outdatedLeagueSimples = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.categoryColumnName, 1000).findAll();
        RealmResults<RealmUserPreference> realmUserPreferences = realm.where(RealmUserPreference.class).equalTo("infoType", 0).findAll();
        for (int i = 0; i < outdatedLeagueSimples.size(); i++) {
            // The inner loop runs backward so that deleting a row from the live preference result
            // does not shift the indexes still to be visited; the break stops the scan once the
            // matching preference for this league has been removed.
            for (int j = realmUserPreferences.size() - 1; j >= 0; j--) {
                int leagueSimpleId = outdatedLeagueSimples.get(i).getId();
                if (leagueSimpleId == realmUserPreferences.get(j).getInfoId()) {
                    // One transaction per matching league, so if a later deletion fails, the
                    // earlier ones stay committed.
                    realm.beginTransaction();
                    RealmResults<RealmUserFollowing> following = realm.where(RealmUserFollowing.class)
                            .equalTo("id", leagueSimpleId).equalTo("type", "le")
                            .findAll();
                    realmUserPreferences.get(j).deleteFromRealm();
                    following.deleteAllFromRealm();
                    realm.commitTransaction();
                    break;
                }
            }
        }
    }

    /**
     * Tallies stored preferences by infoType into {leagues, teams, players}; any other type, such
     * as matches (5) or type 21, is ignored. Example: stored types 0, 0, 1, 5 give {2, 1, 0}. No
     * existence check is made on the entities.
     */
    public int[] getNumberOfLeaguesTeamsPlayers(Realm realm) {
        int numLeague = 0;
        int numTeam = 0;
        int numPlayer = 0;
        RealmResults<RealmUserPreference> realmUserPreferences = realm.where(RealmUserPreference.class).findAll();
        for (int i = 0; i < realmUserPreferences.size(); i++) {
            switch (realmUserPreferences.get(i).getInfoType()) {
                case 0:
                    numLeague++;
                    break;
                case 1:
                    numTeam++;
                    break;
                case 2:
                    numPlayer++;
                    break;
            }
        }
        return new int[] {numLeague, numTeam, numPlayer};
    }

    /**
     * Drops followed matches (infoType 5) whose start date is missing, empty or older than two
     * weeks, removing the preference, its followings and the match record itself through the given
     * match presenter.
     */
    public void removeOutdatedMatchesIfFollowed(Realm realm, RealmMatchSimplePresenter realmMatchSimplePresenter) {
        RealmResults<RealmMatchSimple> matchSimples = realm.where(RealmMatchSimple.class).findAll();
        RealmResults<RealmUserPreference> realmUserPreferences = realm.where(RealmUserPreference.class).equalTo("infoType", 5).findAll();
        // The outer loop runs backward because removeMatchById deletes from the same table the
        // live match result is drawn from; going from the end keeps the unvisited lower indexes
        // valid if the result shrinks.
        for (int i = matchSimples.size() - 1; i >= 0; i--) {
            RealmMatchSimple matchSimple = matchSimples.get(i);
            for (int j = realmUserPreferences.size() - 1; j >= 0; j--) {
                try {
                    int matchSimpleId = matchSimple.getId();
                    if (matchSimpleId == realmUserPreferences.get(j).getInfoId()) {
                        String matchStartDateTime = matchSimple.getStartDate();
                        String twoWeeksPriorToCurrentTimeInString = DateUtilFuncs.twoWeeksPriorToCurrentTimeInString();

                        // The age test is a plain string comparison, so it orders correctly only
                        // when both strings share a format whose lexical order follows time order;
                        // a start string that sorts before the two-weeks-ago string counts as
                        // expired.
                        if (matchStartDateTime == null || matchStartDateTime.equals("")
                                || twoWeeksPriorToCurrentTimeInString.compareTo(matchStartDateTime) > 0) {
                            removeUserPreferenceAndRelatedUserFollowings(matchSimpleId, 5, realm);
                            realmMatchSimplePresenter.removeMatchById(matchSimpleId,realm);
                            // Only one preference can match a given match id, so the scan of
                            // preferences stops after the removal.
                            break;
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Removes every preference except matches (infoType 5) whose entity is missing from its simple
     * table: leagues from RealmLeagueSimple, teams from RealmTeamSimple, players from
     * RealmPlayerSimple. Preferences of other types, such as 21, fall through the switch and are
     * kept.
     */
    public void removeLeTePlNotInDb(Realm realm) {
        try {
            RealmResults<RealmUserPreference> realmUserPreferences = realm.where(RealmUserPreference.class).notEqualTo("infoType", 5).findAll();
            if (!realmUserPreferences.isEmpty()) {
                // Backward iteration because each removal deletes from the same table this live
                // result reads, which can shrink it under the loop.
                for (int i = realmUserPreferences.size() - 1; i >= 0; i--) {
                    RealmUserPreference pref = realmUserPreferences.get(i);
                    int infoId = pref.getInfoId();
                    int infoType = pref.getInfoType();
                    switch (infoType) {
                        case 0:
                            if (realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, infoId).findAll()
                                    .isEmpty()) {
                                removeUserPreferenceAndRelatedUserFollowings(infoId, infoType, realm);
                            }
                            break;
                        case 1:
                            if (realm.where(RealmTeamSimple.class).equalTo(RealmTeamSimple.idName, infoId).findAll()
                                    .isEmpty()) {
                                removeUserPreferenceAndRelatedUserFollowings(infoId, infoType, realm);
                            }
                            break;
                        case 2:
                            if (realm.where(RealmPlayerSimple.class).equalTo(RealmPlayerSimple.idName, infoId).findAll()
                                    .isEmpty()) {
                                removeUserPreferenceAndRelatedUserFollowings(infoId, infoType, realm);
                            }
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // Removals made before the exception stay committed, since
            // removeUserPreferenceAndRelatedUserFollowings commits its own transaction each time.
            e.printStackTrace();
        }
    }

    /**
     * Returns league, team and player preferences ordered by priority. Because the results pass
     * through realmToUserPreferenceList, this getter can delete preferences whose entity record is
     * gone, so it needs a Realm in which a write transaction can be opened.
     */
    public List<UserPreference> getUserLeTePlPreferences(Realm realm) {
        return realmToUserPreferenceList(realm.where(RealmUserPreference.class)
                        .equalTo("infoType", 0).or()
                        .equalTo("infoType", 1).or()
                        .equalTo("infoType", 2)
                        .sort("priority")
                        .findAll(),
                realm);
    }

    /**
     * Returns every preference by priority after the same existence filter: matches (5) are always
     * kept, type 21 is left out of the list but stays stored, and other types with no entity
     * record are deleted.
     */
    public List<UserPreference> getUserPreferences(Realm realm) {
        return realmToUserPreferenceList(realm.where(RealmUserPreference.class).sort("priority").findAll(), realm);
    }

    /**
     * Same filtering and cleanup as getUserPreferences, limited to one infoType.
     */
    public List<UserPreference> getUserPreferencesOfCertainInfoTypeFromLeTePlMa(Realm realm, int infoType) {
        return realmToUserPreferenceList(getRealmUserPreferencesOfCertainInfoType(realm, infoType), realm);
    }

    /**
     * Raw query with no existence filter and no deletion; the returned list is the live
     * RealmResults, so it can change as the store changes.
     */
    public List<RealmUserPreference> getRealmUserPreferencesOfCertainInfoType(Realm realm, int infoType) {
        return realm.where(RealmUserPreference.class)
                .equalTo("infoType", infoType)
                .sort("priority")
                .findAll();
    }

    /**
     * Collects the infoIds of one type in priority order, skipping null entries; an empty store
     * gives an empty list.
     */
    public List<Integer> getUserPreferenceIdsOfCertainInfoType(Realm realm, int infoType) {
        List<Integer> userPreferenceEntityIds = new ArrayList<Integer>();
        List<RealmUserPreference> realmUserPreferences
                = getRealmUserPreferencesOfCertainInfoType(realm, infoType);
        for (int i = 0; i < realmUserPreferences.size(); i++) {
            RealmUserPreference pref = realmUserPreferences.get(i);
            if (pref != null) {
                userPreferenceEntityIds.add(pref.getInfoId());
            }
        }
        return userPreferenceEntityIds;
    }

    /**
     * Same result built from the repository's query, so the order is whatever the repository
     * returns.
     */
    public List<Integer> getUserPreferenceIdsOfCertainInfoType(RealmRepository realmRepository, int infoType) {
        List<Integer> userPreferenceEntityIds = new ArrayList<Integer>();
        List<RealmUserPreference> realmUserPreferences
                = realmRepository.getUserPrefByInfoType(infoType);
        for (RealmUserPreference pref : realmUserPreferences) {
            if (pref != null) {
                userPreferenceEntityIds.add(pref.getInfoId());
            }
        }
        return userPreferenceEntityIds;
    }

    /**
     * Keeps a preference when its league, team or player record exists, or when it is a match (5).
     * Any other preference, except type 21, is deleted along with its followings while the list is
     * being read; type 21 is simply left out of the result.
     */
    private List<UserPreference> realmToUserPreferenceList (List<RealmUserPreference> realmUserPreferences, Realm realm) {
        List<UserPreference> userPreferences = new ArrayList<UserPreference>();
        for (int i = 0; i < realmUserPreferences.size(); i++) {
            RealmUserPreference real = realmUserPreferences.get(i);
            if (    (real.getInfoType() == 0 && !realm.where(RealmLeagueSimple.class)
                            .equalTo(RealmLeagueSimple.idName, real.getInfoId())
                            .findAll().isEmpty())
                    ||
                    (real.getInfoType() == 1 && !realm.where(RealmTeamSimple.class)
                            .equalTo(RealmTeamSimple.idName, real.getInfoId())
                            .findAll().isEmpty())
                    ||
                    (real.getInfoType() == 2 && !realm.where(RealmPlayerSimple.class)
                            .equalTo(RealmPlayerSimple.idName, real.getInfoId())
                            .findAll().isEmpty())
                    ||
                    (real.getInfoType() == 5)
                )
                userPreferences.add(realmToUserPreference(real));
            else if (real.getInfoType() != 21){ // does not equal to "mi" my information push sending elements
                // The list is a live RealmResults here, so when the removal deletes the current
                // row the list can shrink. Decrementing i makes the loop re-read the same index,
                // which then holds the next row. Example: size 5, removing index 2 leaves size 4
                // and the loop reads index 2 again.
                int sizeBeforeRemoval = realmUserPreferences.size();
                removeUserPreferenceAndRelatedUserFollowings(real.getInfoId(), real.getInfoType(), realm);
                if (realmUserPreferences.size() < sizeBeforeRemoval)
                    i--;
            }
        }
        return userPreferences;
    }

    /**
     * Method to get the number of teams and players currently following.
     */
    public static int getNumOfTeamsAndPlayersFollowed(Realm realm) {
        // Sums the two counts with no existence check on the entities; league and match
        // preferences are not counted.
        return (realm.where(RealmUserPreference.class).equalTo("infoType",2).findAll().size()
                +realm.where(RealmUserPreference.class).equalTo("infoType",1).findAll().size());
    }

    /**
     * Copies infoId, followers, infoType and priority into a domain object detached from Realm;
     * idNType is not carried over.
     */
    private static UserPreference realmToUserPreference(RealmUserPreference realmUserPreference) {
        UserPreference userPreference = new UserPreference();
        userPreference.setInfoId(realmUserPreference.getInfoId());
        userPreference.setFollowers(realmUserPreference.getFollowers());
        userPreference.setInfoType(realmUserPreference.getInfoType());
        userPreference.setPriority(realmUserPreference.getPriority());
        return userPreference;
    }

    /**
     * Only matches (infoType 5) are limited; every other type returns true. The limit is checked
     * against all stored RealmMatchSimple records, not just match preferences.
     */
    public boolean ableToAddMoreUserPreference(int infoType, int numMaxElementsAllowed, Realm realm, RealmMatchSimplePresenter realmMatchSimplePresenter) {
        if (infoType == 5) {
            // Sorted ascending on the start-date column, so first() is the match with the earliest
            // start string.
            RealmResults<RealmMatchSimple> matchUserPreference = realm.where(RealmMatchSimple.class).sort(RealmMatchSimple.startDateColumnName).findAll();
            if (matchUserPreference.size() < numMaxElementsAllowed)
                return true;
            else {
                RealmMatchSimple oldestMatch = matchUserPreference.first();

                String matchStartDateTime = oldestMatch.getStartDate();
                String sixHoursPriorToCurrentTimeInString = DateUtilFuncs.sixHoursPriorToCurrentTimeInString();

                // Example: limit 10, ten matches stored, the earliest starting more than six hours
                // ago: its preference, followings and match record are removed and the method
                // returns true. If it started within the last six hours, the result is false. The
                // same string-order rule applies as in removeOutdatedMatchesIfFollowed.
                if (matchStartDateTime == null || matchStartDateTime.equals("")
                        || sixHoursPriorToCurrentTimeInString.compareTo(matchStartDateTime) > 0) {
                    removeUserPreferenceAndRelatedUserFollowings(oldestMatch.getId(), 5, realm);
                    realmMatchSimplePresenter.removeMatchById(oldestMatch.getId(),realm);
                }
                else
                    return false;
            }
        }
        return true;
    }

    /**
     * Rebuilds all followings of one entity from the DAO lists. The leagueId is passed to
     * getSportAndLeagueCategory with infoType 0, so that league record is read directly; a missing
     * league gives sport 0 and category 0.
     */
    private void updateUserFollowings(int infoId, int leagueId, int infoType, Realm realm, int pushFreq) {
        Pair<Integer, Integer> sportAndLeagueCategory = getSportAndLeagueCategory(leagueId, 0, realm);
        int sport = sportAndLeagueCategory.first;
        int leagueCategory = sportAndLeagueCategory.second;

        // by default always set isPitcher to false
        boolean isPitcher = false;
        // The pitcher lookup runs only for baseball, and the helper still returns false unless the
        // entity is a player (infoType 2).
        if (sport == ConstantsData.BASEBALL) {
            isPitcher = isPitcher(infoId,infoType,realm);
        }

        boolean isANationalTeam = isANationalTeam(infoId,infoType,realm);

        // allPossible decides which push codes get a row, and appropriate decides which of them
        // are on for this pushFreq. When allPossible is null nothing is written and any existing
        // rows stay as they were.
        int[][] allPossible = DAO.allPossibleUserPushList(infoType, sport, isPitcher, leagueCategory, isANationalTeam);
        int[][] appropriate = DAO.appropriateFollowingsList(infoType, sport, isPitcher, leagueCategory, pushFreq, isANationalTeam);
        if (null != allPossible)
            writeUpdateFollowings(infoId, infoType, allPossible, appropriate, realm);
    }

    /**
     * Writes one following per code in allPossible, keyed by DAO.generateIdTypePt(entityId, type,
     * pt), with on 1 only when the code appears in some non-null row of appropriate. Example:
     * allPossible {{1,2},{61}} and appropriate {{2}} give pt 1 off, pt 2 on, pt 61 off; a null
     * appropriate turns every code off.
     */
    private void writeUpdateFollowings(int entityId, int infoType, int[][] allPossible, int[][] appropriate, Realm realm) {
        String type = DAO.abbreviationForInfoType(infoType);
        List<RealmUserFollowing> realmUserFollowing = new ArrayList<RealmUserFollowing>();
        for (int i = 0; i < allPossible.length; i++) {
            for (int j = 0; j < allPossible[i].length; j++) {
                int pt = allPossible[i][j];

                RealmUserFollowing realmUserFollowingInstance = new RealmUserFollowing(DAO.generateIdTypePt(entityId, type, pt), pt, type, entityId);
                realmUserFollowingInstance.setOn(0);

                if (null != appropriate)
                {
                    // The flag lets the scan over the rows of appropriate stop as soon as the
                    // inner scan has found the code.
                    int flagOnBreakOut = 0;
                    for (int k = 0; k < appropriate.length; k++){
                        if(null == appropriate[k])
                            continue;
                        for (int l = 0; l < appropriate[k].length; l++){
                            if (appropriate[k][l] == allPossible[i][j]){
                                realmUserFollowingInstance.setOn(1);
                                flagOnBreakOut = 1;
                                break;
                            }
                        }
                        if (flagOnBreakOut == 1)
                            break;
                    }
                }
                realmUserFollowing.add(realmUserFollowingInstance);
            }
        }

        // Objects are built first and written in one short transaction. Realm does not allow
        // nested write transactions, so callers must not already be inside one on this Realm.
        // copyToRealmOrUpdate overwrites any row with the same key, resetting its on flag.
        realm.beginTransaction();
        for (int l = 0; l < realmUserFollowing.size(); l++)
            realm.copyToRealmOrUpdate(realmUserFollowing.get(l));
        realm.commitTransaction();

    }

    /**
     * Short-circuits on infoType, so the player lookup runs only for players.
     */
    private boolean isPitcher(int playerId, int infoType, Realm realm) {
        return infoType == 2 && RealmPlayerSimplePresenter.isPitcher(playerId,infoType,realm);
    }

    /**
     * Short-circuits on infoType, so the team lookup runs only for teams.
     */
    private boolean isANationalTeam(int teamId, int infoType, Realm realm) {
        return infoType == 1 && RealmTeamSimplePresenter.isANationalTeam(teamId,realm);
    }

    /**
     * Returns the sport and the category of the league the given entity belongs to.
     */
    private Pair<Integer, Integer> getSportAndLeagueCategory(int infoId, int infoType, Realm realm) {

        // Resolves the entity to a league id first; the sport and category below come from that
        // league record.
        int leagueId = getLeagueId(infoId, infoType,realm);

        RealmResults<RealmLeagueSimple> relevantLeagueSimple = realm.where(RealmLeagueSimple.class)
                .equalTo("id", leagueId)
                .findAll();
        // Both values stay 0 when no league with the resolved id exists.
        int sport = 0;
        int leagueCategory = 0;
        if (!relevantLeagueSimple.isEmpty()) {
            RealmLeagueSimple infoLeague = relevantLeagueSimple.first();
            sport = infoLeague.getSport();
            leagueCategory = infoLeague.getCategory();
        }
        return new Pair<>(sport,leagueCategory);
    }

    /**
     * Maps an entity to its league id: a league is its own league, a team uses its league, a
     * player goes through its team, and a match uses the match's league, each through the other
     * presenters. Any other infoType gives 0.
     */
    private int getLeagueId(int infoId, int infoType, Realm realm) {
        int id = 0;
        switch(infoType) {
            case 0:
                id = infoId;
                break;
            case 1:
                id = RealmTeamSimplePresenter.getLeagueIdFromTeam(infoId, realm);
                break;
            case 2:
                id = RealmTeamSimplePresenter.getLeagueIdFromTeam(RealmPlayerSimplePresenter.getTeamIdFromPlayer(infoId, realm), realm);
                break;
            case 5:
                id = RealmMatchSimplePresenter.getLeagueIdFromMatch(infoId, realm);
                break;
        }
        return id;
    }

    /**
     * Stores the preference at the end of the priority order, then builds its followings. The
     * preference is committed in its own transaction before updateUserFollowings runs, so a
     * failure there leaves the preference without followings. leagueId must be the entity's
     * league, because it supplies the sport and category.
     */
    public void addUserPreference(int infoId, int leagueId, int infoType, Realm realm, int pushFreq) {
        RealmUserPreference realmUserPreference = new RealmUserPreference();
        realmUserPreference.setInfoId(infoId);
        realmUserPreference.setInfoType(infoType);
        realmUserPreference.setIdNType(DAO.generateIdNType(infoId, infoType));
        realmUserPreference.setPriority(
                getNextKeyValueToUse(realm)
        );

        realm.beginTransaction();
        realm.copyToRealmOrUpdate(realmUserPreference);
        realm.commitTransaction();
        updateUserFollowings(infoId, leagueId, infoType, realm, pushFreq);
    }

    /**
     * Next priority is the current maximum plus one, or 0 when no preference exists. Example:
     * priorities 0, 3, 4 give 5; gaps left by deletions are never reused.
     */
    private long getNextKeyValueToUse (Realm realm) {
        long primaryKeyValue;
        RealmResults<RealmUserPreference> valuesInPrimaryKeyPriority = realm.where(RealmUserPreference.class).findAll();
        if (valuesInPrimaryKeyPriority.isEmpty())
            primaryKeyValue = 0;
        else
            primaryKeyValue = realm.where( RealmUserPreference.class ).max( "priority" ).longValue() + 1;

        return primaryKeyValue;
    }

    /**
     * Deletes every preference with this infoId and infoType, and every following with the same id
     * and the type string from Utils.getInfoTypeString. Followings are deleted only when at least
     * one preference matched, so followings with no preference stay. The method runs its own
     * transaction.
     */
    public void removeUserPreferenceAndRelatedUserFollowings(int infoId, int infoType, Realm realm) {
        RealmResults<RealmUserPreference> relevantUserPreference = entitiesFollowed(infoId, infoType,realm);
        String type = Utils.getInfoTypeString(infoType);
        RealmResults<RealmUserFollowing> relevantUserFollowings = realm.where(RealmUserFollowing.class).equalTo("id", infoId).equalTo("type", type).findAll();
        if (!relevantUserPreference.isEmpty()) {
            realm.beginTransaction();
            relevantUserPreference.deleteAllFromRealm();
            relevantUserFollowings.deleteAllFromRealm();
            realm.commitTransaction();
        }
    }

    /**
     * True when at least one preference matches the id and type; any query error is reported as
     * false.
     */
    public boolean isThisEntityFollowed(int infoId, int infoType, Realm realm) {
        boolean isAlready;
        try {
            isAlready = realm.where(RealmUserPreference.class).equalTo("infoId", infoId).equalTo("infoType", infoType).findAll().isEmpty() ? false : true;
        } catch (Exception e) {
            isAlready = false;
        }
        return isAlready;
    }

    private RealmResults<RealmUserPreference> entitiesFollowed(int infoId, int infoType, Realm realm) {
        return realm.where(RealmUserPreference.class).equalTo("infoId", infoId).equalTo("infoType", infoType).findAll();
    }

    /**
     * The result is the number of stored preferences with infoType 5.
     */
    public int numMatchElementsFollowed(int infoId, int infoType, Realm realm) {
        return realm.where(RealmUserPreference.class).equalTo("infoType", 5).findAll().size();
    }

    /**
     * Sets each preference's priority to its index in infos, so infos[0] gets 0 and the array
     * order becomes the stored order. All updates share one transaction: if any info has no stored
     * preference, first() throws, the transaction is cancelled so no priority changes, and the
     * error is logged through Timber.
     */
    public void updateUserPreferencePriority(Info[] infos, Realm realm) {
        try {
            RealmResults<RealmUserPreference> realmUserPreferences;
            realm.beginTransaction();
            for (int i=0;i<infos.length;i++) {
                realmUserPreferences =  realm.where(RealmUserPreference.class).equalTo("infoId", infos[i].getId()).equalTo("infoType",infos[i].getInfoType()).findAll();
                RealmUserPreference pick = realmUserPreferences.first();
                pick.setPriority(i);
            }
            realm.commitTransaction();
        } catch (Exception e) {
            if (realm.isInTransaction())
                realm.cancelTransaction();
            Timber.d(e.toString());
        }
    }

    /**
     * Writes the pt 1 following for the entity: on when pushFreq is not 2, off when it is 2,
     * overwriting any existing pt 1 flag.
     */
    public void addNewsFollowings(int infoId, int infoType, Realm realm, int pushFreq){
        int[][] a = null;
        int[][] b = {{1}};
        if (pushFreq != 2)
            a = new int[][]{{1}};

        writeUpdateFollowings(infoId, infoType, b, a, realm);
    }

    /**
     * Same as addNewsFollowings for pt 2: on unless pushFreq is 2.
     */
    public void addVideoFollowings(int infoId, int infoType, Realm realm, int pushFreq){
        int[][] a = null;
        int[][] b = {{2}};
        if (pushFreq != 2)
            a = new int[][]{{2}};

        writeUpdateFollowings(infoId, infoType, b, a, realm);
    }

    /**
     * Same pattern for pt 61: on unless pushFreq is 2.
     */
    public void addSocialFollowings(int infoId, int infoType, Realm realm, int pushFreq){
        int[][] a = null;
        int[][] b = {{61}};
        if (pushFreq != 2)
            a = new int[][]{{61}};

        writeUpdateFollowings(infoId, infoType, b, a, realm);
    }

    // updating outdated leagues and teams - adding pt 11
    public void addTransferFollowingsToTeamsAndLeagues(Realm realm) {

        // For every "le" or "te" following with pt 1, writes a pt 11 following for the same id;
        // both lists hold 11, so it is written on. The type is mapped back to infoType 0 or 1 for
        // writeUpdateFollowings. Each write commits its own transaction, and the new pt 11 rows
        // never enter this pt 1 result. Any exception goes to Crashlytics and leaves earlier
        // writes in place.
        try {
            RealmResults<RealmUserFollowing> relevantUserFollowings = realm.where(RealmUserFollowing.class)
                    .equalTo("pt", 1)
                    .findAll();

            for (RealmUserFollowing rUF : relevantUserFollowings) {
                String type = rUF.getType();
                if (type != null) {
                    switch (type) {
                        case "le":
                        case "te":

                            RealmQuery<RealmUserFollowing> isFollowingTransfer = realm.where(RealmUserFollowing.class)
                                    .equalTo("pt", 11)
                                    .equalTo("id", rUF.getId());

                            if (isFollowingTransfer != null) {
                                writeUpdateFollowings(rUF.getId(), type.equals("le") ? 0 : 1, new int[][]{{11}}, new int[][]{{11}}, realm);
                            }

                            break;
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Runs three passes over league, team and match preferences and adds pt 1 and pt 2 followings
     * where the league category qualifies. The empty catch means the first failure silently ends
     * all remaining passes, while writes already made stay committed.
     */
    public void addNewsAndVideoFollowingsForRegFootballLeTeMa(Realm realm, int pushFreq){
        try {
            RealmResults<RealmUserPreference> realmUserPreferences = realm.where(RealmUserPreference.class)
                    .equalTo("infoType", 0)
                    .findAll();
            for (RealmUserPreference pickers : realmUserPreferences) {
                RealmResults<RealmLeagueSimple> relevantLeagueSimple = realm.where(RealmLeagueSimple.class)
                        .equalTo(RealmLeagueSimple.idName, pickers.getInfoId())
                        .findAll();
                if (!relevantLeagueSimple.isEmpty()) {
                    // Leagues are tested with the detailed-page category check; the team and match
                    // passes below use the team-page check.
                    if (Utils.isOneOfTheFootballLeagueCategoriesWithIFTNVTabDetailedPage(relevantLeagueSimple.first().getCategory())) {
                        addNewsFollowings(relevantLeagueSimple.first().getId(), 0, realm, pushFreq);
                        addVideoFollowings(relevantLeagueSimple.first().getId(), 0, realm, pushFreq);
                    }
                }
            }

            realmUserPreferences = realm.where(RealmUserPreference.class)
                    .equalTo("infoType", 1)
                    .findAll();
            for (RealmUserPreference pickers : realmUserPreferences) {
                RealmResults<RealmTeamSimple> relevantTeamSimple = realm.where(RealmTeamSimple.class)
                        .equalTo(RealmTeamSimple.idName, pickers.getInfoId())
                        .findAll();
                if (!relevantTeamSimple.isEmpty()) {
                    // A team qualifies through its own league's category.
                    int leagueId = relevantTeamSimple.first().getLeague();
                    RealmResults<RealmLeagueSimple> relevantLeagueSimple = realm.where(RealmLeagueSimple.class)
                            .equalTo(RealmLeagueSimple.idName, leagueId)
                            .findAll();
                    if (!relevantLeagueSimple.isEmpty()) {
                        if (Utils.isOneOfTheFootballLeagueCategoriesWithIFTNVTeamPage(relevantLeagueSimple.first().getCategory())) {
                            addNewsFollowings(relevantTeamSimple.first().getId(), 1, realm, pushFreq);
                            addVideoFollowings(relevantTeamSimple.first().getId(), 1, realm, pushFreq);
                        }
                    }
                }
            }

            realmUserPreferences = realm.where(RealmUserPreference.class)
                    .equalTo("infoType", 5)
                    .findAll();
            for (RealmUserPreference pickers : realmUserPreferences) {
                RealmResults<RealmMatchSimple> relevantMatchSimple = realm.where(RealmMatchSimple.class)
                        .equalTo(RealmMatchSimple.idColumnName, pickers.getInfoId())
                        .findAll();
                // Matches receive only the pt 2 following, not pt 1.
                if (!relevantMatchSimple.isEmpty()) {
                    int leagueId = relevantMatchSimple.first().getLeague();
                    RealmResults<RealmLeagueSimple> relevantLeagueSimple = realm.where(RealmLeagueSimple.class)
                            .equalTo(RealmLeagueSimple.idName, leagueId)
                            .findAll();
                    if (!relevantLeagueSimple.isEmpty()) {
                        if (Utils.isOneOfTheFootballLeagueCategoriesWithIFTNVTeamPage(relevantLeagueSimple.first().getCategory())) {
                            addVideoFollowings(relevantMatchSimple.first().getId(), 5, realm, pushFreq);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds the followings of the league preference with id 9442 and of every followed team
     * whose league is 9442, recomputing on flags from the DAO lists for the given pushFreq. Errors
     * are swallowed.
     */
    public void addFollowingsForKBO(Realm realm, int pushFreq){
        try {
            // KBO specific
            RealmResults<RealmUserPreference> realmUserPreferences = realm.where(RealmUserPreference.class)
                    .equalTo("infoType", 0)
                    .findAll();
            for (RealmUserPreference pickers : realmUserPreferences) {
                // Every league preference is scanned, but only id 9442 triggers a rebuild.
                if (pickers.getInfoId() == 9442) {
                    updateUserFollowings(9442, 9442, 0, realm, pushFreq);
                }
            }
            realmUserPreferences = realm.where(RealmUserPreference.class)
                    .equalTo("infoType", 1)
                    .findAll();
            for (RealmUserPreference pickers : realmUserPreferences) {
                RealmResults<RealmTeamSimple> relevantTeamSimple = realm.where(RealmTeamSimple.class)
                        .equalTo(RealmTeamSimple.idName, pickers.getInfoId())
                        .findAll();
                if (!relevantTeamSimple.isEmpty() && relevantTeamSimple.first().getLeague() == 9442) {
                    updateUserFollowings(relevantTeamSimple.first().getId(), 9442, 1, realm, pushFreq);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each followed team with a nonzero is_national value has its followings rebuilt with league
     * 114 supplying the sport and category instead of the team's own league; updateUserFollowings
     * reads the national flag again from the team record.
     */
    public void addFollowingsForNationalTeams(Realm realm, int pushFreq){
        try {
            // National teams specific
            RealmResults<RealmUserPreference> realmUserPreferences = realm.where(RealmUserPreference.class)
                    .equalTo("infoType", 1)
                    .findAll();
            for (RealmUserPreference pickers : realmUserPreferences) {
                RealmResults<RealmTeamSimple> relevantTeamSimple = realm.where(RealmTeamSimple.class)
                        .equalTo(RealmTeamSimple.idName, pickers.getInfoId())
                        .findAll();
                if (!relevantTeamSimple.isEmpty() && relevantTeamSimple.first().getIs_national() != 0) {
                    updateUserFollowings(relevantTeamSimple.first().getId(), 114, 1, realm, pushFreq);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Followed teams whose league category passes the 7-tab team-page check get the pt 61
     * following, on unless pushFreq is 2. Errors silently stop the loop.
     */
    public void addSocialFollowingsForFullFootballTe(Realm realm, int pushFreq) {
        try {
            RealmResults<RealmUserPreference> realmUserPreferences = realm.where(RealmUserPreference.class)
                    .equalTo("infoType", 1)
                    .findAll();
            for (RealmUserPreference pickers : realmUserPreferences) {
                RealmResults<RealmTeamSimple> relevantTeamSimple = realm.where(RealmTeamSimple.class)
                        .equalTo(RealmTeamSimple.idName, pickers.getInfoId())
                        .findAll();
                if (!relevantTeamSimple.isEmpty()) {
                    int leagueId = relevantTeamSimple.first().getLeague();
                    RealmResults<RealmLeagueSimple> relevantLeagueSimple = realm.where(RealmLeagueSimple.class)
                            .equalTo(RealmLeagueSimple.idName, leagueId)
                            .findAll();
                    if (!relevantLeagueSimple.isEmpty()) {
                        if (Utils.isOneOfTheFootballLeagueCategoriesWith7TabTeamPage(relevantLeagueSimple.first().getCategory())) {
                            addSocialFollowings(relevantTeamSimple.first().getId(), 1, realm, pushFreq);
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Replaces every following with pt 82 or 75 by a pt 71 following of type "pl" with the same
     * id, keeping its on flag.
     */
    public void updateBaseballStartingPushCode(Realm realm) {
        try {
            RealmResults<RealmUserFollowing> realmUserFollowingsStartPickDeleting = realm.where(RealmUserFollowing.class)
                    .equalTo("pt", 82)
                    .or()
                    .equalTo("pt", 75)
                    .findAll();
            List<RealmUserFollowing> realmUserFollowingsStartPickWriting = new ArrayList<RealmUserFollowing>();

            // Replacements are built before the deletion because the values of deleted Realm
            // objects can no longer be read.
            for (RealmUserFollowing rUF : realmUserFollowingsStartPickDeleting) {
                int idNew = rUF.getId();
                int onNew = rUF.getOn();
                RealmUserFollowing newRealmUserFollowingInstance = new RealmUserFollowing(DAO.generateIdTypePt(idNew, "pl", 71), 71, "pl", idNew);
                newRealmUserFollowingInstance.setOn(onNew);
                realmUserFollowingsStartPickWriting.add(newRealmUserFollowingInstance);
            }

            // Deletion and insertion share one transaction, so either both happen or neither; when
            // nothing matched, no transaction is opened.
            if (!realmUserFollowingsStartPickDeleting.isEmpty()) {

                realm.beginTransaction();
                realmUserFollowingsStartPickDeleting.deleteAllFromRealm();
                realm.copyToRealmOrUpdate(realmUserFollowingsStartPickWriting);
                realm.commitTransaction();
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Writes all ids as league preferences in one transaction, with no followings. Priority is
     * recomputed inside the loop and sees this transaction's own writes, so ids get consecutive
     * priorities: with maximum 4 stored, ids [7, 9] get 5 and 6.
     */
    public void addLeaguesToPreferenceByIds(List<Integer> leagueIds, Realm realm) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (int i = 0; i < leagueIds.size(); i++) {
                    int infoId = leagueIds.get(i);
                    RealmUserPreference realmUserPreference = new RealmUserPreference();
                    realmUserPreference.setInfoId(infoId);
                    realmUserPreference.setInfoType(0);
                    realmUserPreference.setIdNType(DAO.generateIdNType(infoId, 0));
                    realmUserPreference.setPriority(
                            realm.where(RealmUserPreference.class).findAll().isEmpty()? 0 : realm.where( RealmUserPreference.class ).max( "priority" ).longValue() + 1
                    );
                    realm.copyToRealmOrUpdate(realmUserPreference);
                }
            }
        });
    }

    /**
     * For each followed team that has a stored pt 11 following with the same id and whose league
     * passes the full-football check, writes a pt 13 following whose on flag copies the pt 11
     * flag. Errors go to Crashlytics.
     */
    public void updateFootballMatchReviewPushCodeToFullFootballTeamsWithNewsFollowings(Realm realm) {
        try {
            RealmResults<RealmUserPreference> teamPreference = realm.where(RealmUserPreference.class)
                    .equalTo("infoType", 1)
                    .findAll();

            for (RealmUserPreference userPreference : teamPreference) {
                RealmTeamSimple teamSimple = realm.where(RealmTeamSimple.class)
                        .equalTo(RealmTeamSimple.idName, userPreference.getInfoId())
                        .findFirst();

                RealmUserFollowing isFollowingNews = realm.where(RealmUserFollowing.class)
                        .equalTo("pt", 11)
                        .equalTo("id", userPreference.getInfoId())
                        .findFirst();

                if ((teamSimple != null) && (isFollowingNews != null)) {
                    RealmLeagueSimple leagueSimple = realm.where(RealmLeagueSimple.class)
                            .equalTo(RealmLeagueSimple.idName, teamSimple.getLeague())
                            .findFirst();
                    if ((leagueSimple != null) && Utils.isAFollowableFullFootballTeam(leagueSimple.getCategory())) {
                        int[][] a;
                        // {{}} is one empty row that matches no code, so pt 13 is written off;
                        // when pt 11 is on, {{13}} turns it on.
                        if (isFollowingNews.getOn() == 1)
                            a = new int[][]{{13}};
                        else {
                            a = new int[][]{{}};
                        }

                        writeUpdateFollowings(userPreference.getInfoId(), 1, new int[][]{{13}}, a, realm);
                    }
                }
            }
        }  catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Same as the method above, but writes pt 12 copying the pt 11 flag.
     */
    public void updateFootballMatchPreviewPushCodeToFullFootballTeamsWithNewsFollowings(Realm realm) {
        try {
            RealmResults<RealmUserPreference> teamPreference = realm.where(RealmUserPreference.class)
                    .equalTo("infoType", 1)
                    .findAll();

            for (RealmUserPreference userPreference : teamPreference) {
                RealmTeamSimple teamSimple = realm.where(RealmTeamSimple.class)
                        .equalTo(RealmTeamSimple.idName, userPreference.getInfoId())
                        .findFirst();

                RealmUserFollowing isFollowingNews = realm.where(RealmUserFollowing.class)
                        .equalTo("pt", 11)
                        .equalTo("id", userPreference.getInfoId())
                        .findFirst();

                if ((teamSimple != null) && (isFollowingNews != null)) {
                    RealmLeagueSimple leagueSimple = realm.where(RealmLeagueSimple.class)
                            .equalTo(RealmLeagueSimple.idName, teamSimple.getLeague())
                            .findFirst();
                    if ((leagueSimple != null) && Utils.isAFollowableFullFootballTeam(leagueSimple.getCategory())) {
                        int[][] a;
                        // An empty row matches nothing, so pt 12 is written off unless pt 11 is
                        // on.
                        if (isFollowingNews.getOn() == 1)
                            a = new int[][]{{12}};
                        else {
                            a = new int[][]{{}};
                        }

                        writeUpdateFollowings(userPreference.getInfoId(), 1, new int[][]{{12}}, a, realm);
                    }
                }
            }
        }  catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Update UserPreference & UserFollowing based on user interaction.
     * [Add or Remove] the MyPost preference, and turn its following on or off when isFollow is set.
     * add - True / remove - False
     */

    public void addPrefForMyPost(Realm realm, boolean isPref, boolean isFollow){

        // Everything runs in one transaction. With isPref, the type 21 preference with infoId 0 is
        // added at the end of the priority order; without it, that preference is deleted. isFollow
        // then switches the pt 31 "mi" following on when adding and off when removing, and when
        // isFollow is false the following is left as it is.
        realm.executeTransaction(realm1 -> {
            if(isPref) { // Add Pref
                RealmUserPreference pref = new RealmUserPreference();
                pref.setInfoType(21); // My posts
                pref.setInfoId(0); // Fixed value - Myself
                pref.setIdNType(DAO.generateIdNType(0, 21));

                RealmResults<RealmUserPreference> feed = realm1.where(RealmUserPreference.class).findAll();
                long priority = 0;
                if (!feed.isEmpty()) {
                    // When max returns null the priority stays 0 before the increment, so it
                    // becomes 1; an empty store gives 0.
                    Number maxPriority = realm1.where(RealmUserPreference.class).max("priority");
                    if (maxPriority != null) {
                        priority = maxPriority.longValue();
                    }
                    priority += 1;
                }
                pref.setPriority(priority);

                realm1.copyToRealmOrUpdate(pref);
                if(isFollow) {
                    RealmResults<RealmUserFollowing> Following = realm1.where(RealmUserFollowing.class)
                            .equalTo("id", 0)
                            .equalTo("type", "mi")
                            .equalTo("pt", 31)
                            .findAll();

                    // The following is created on when missing, otherwise its existing row is
                    // switched on.
                    if (Following.isEmpty()) {
                        RealmUserFollowing newFollowing = new RealmUserFollowing();
                        newFollowing.setId(0);
                        newFollowing.setType("mi"); // My posts
                        newFollowing.setPt(31);
                        newFollowing.setIdTypePt(DAO.generateIdTypePt(0, "mi", 31));
                        newFollowing.setOn(1);
                        realm1.copyToRealmOrUpdate(newFollowing);
                    } else {
                        RealmUserFollowing updateFollowing = Following.first();
                        if (null != updateFollowing) {
                            updateFollowing.setOn(1);
                            realm1.copyToRealmOrUpdate(updateFollowing);
                        }
                    }
                }
            }
            else{ // Remove Pref
                // Removal deletes only the preference; the following row is kept and, with
                // isFollow, switched off below.
                realm1.where(RealmUserPreference.class)
                        .equalTo("infoType", 21)
                        .equalTo("infoId", 0)
                        .findAll()
                        .deleteAllFromRealm();

                if(isFollow) {
                    RealmResults<RealmUserFollowing> Following = realm1.where(RealmUserFollowing.class)
                            .equalTo("id", 0)
                            .equalTo("type", "mi")
                            .equalTo("pt", 31)
                            .findAll();
                    if (!Following.isEmpty()) {
                        RealmUserFollowing updateFollowing = Following.first();
                        if (null != updateFollowing) {
                            updateFollowing.setOn(0);
                            realm1.copyToRealmOrUpdate(updateFollowing);
                        }
                    }
                }
            }
        });
    }

    /**
     * Restores preferences and followings from a stored list in one transaction. Entries are
     * skipped when the type is null, when a league, team or player record is missing, when the
     * same league, team or player is already followed, when the league has category 1000, or when
     * the type is not "le", "te", "pl", "mi" or "ma". Each other entry gets a preference at the
     * end of the order and followings from DAO.allPossibleUserPushList.
     */
    public void updateUserPreferenceFromPreviouslyStoredUserId(Realm realm, List<UserFollowing> userFollowingList) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // Despite its name this holds every stored preference; it is a live result taken
                // before the loop.
                RealmResults<RealmUserPreference> relevantUserFollowings = realm.where(RealmUserPreference.class).findAll();
                RealmResults<RealmLeagueSimple> outdatedLeagueSimples = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.categoryColumnName, 1000).findAll();
                // Computed once, so when the store started empty the duplicate scan below is
                // skipped for every entry, including ones written earlier in this loop.
                boolean userPreferenceEmpty = relevantUserFollowings.isEmpty();

                for (int i = 0; i < userFollowingList.size(); i++) {
                    UserFollowing userFollowingInstance = userFollowingList.get(i);

                    int entityId = userFollowingInstance.getId();
                    String type = userFollowingInstance.getType();
                    boolean isAlreadyFollowing = false;

                    if (null != type) {

                        if (type.equals("le") && realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, entityId).findAll().isEmpty())
                            continue;

                        if (type.equals("te") && realm.where(RealmTeamSimple.class).equalTo(RealmTeamSimple.idName, entityId).findAll().isEmpty())
                            continue;

                        if (type.equals("pl") && realm.where(RealmPlayerSimple.class).equalTo(RealmPlayerSimple.idName, entityId).findAll().isEmpty())
                            continue;

                        if (!userPreferenceEmpty) {
                            // The duplicate test pairs only "le", "te" and "pl" with infoTypes 0,
                            // 1 and 2, so "mi" and "ma" entries are never counted as already
                            // followed and are written again.
                            for (int j = 0; j < relevantUserFollowings.size(); j++) {
                                RealmUserPreference realmUserPreferenceInstance = relevantUserFollowings.get(j);
                                if (userFollowingInstance.getId() == realmUserPreferenceInstance.getInfoId()
                                        && (
                                        (userFollowingInstance.getType().equals("le") && realmUserPreferenceInstance.getInfoType() == 0)
                                                || (userFollowingInstance.getType().equals("te") && realmUserPreferenceInstance.getInfoType() == 1)
                                                || (userFollowingInstance.getType().equals("pl") && realmUserPreferenceInstance.getInfoType() == 2)
                                )
                                ) {
                                    isAlreadyFollowing = true;
                                    break;
                                }
                            }
                        }

                        if (isAlreadyFollowing || isUserPreferenceAnOutdatedLeague(outdatedLeagueSimples, userFollowingInstance))
                            continue;


                        RealmUserPreference userPreferenceToWrite = new RealmUserPreference();
                        int infoId = userFollowingInstance.getId();
                        userPreferenceToWrite.setInfoId(infoId);
                        boolean isPitcher = false;
                        boolean isANationalTeam = false;
                        int infoType;
                        int leagueCategory = 0;
                        int sport = 0;

                        // Sport and category default to 0 when any record in the chain is missing;
                        // teams take the national flag from is_national > 0, and players reach
                        // their league through their team.
                        if (userFollowingInstance.getType().equals("le")) {
                            infoType = 0;

                            RealmResults<RealmLeagueSimple> relevantLeagueSimple = realm.where(RealmLeagueSimple.class)
                                    .equalTo("id", infoId)
                                    .findAll();
                            if (!relevantLeagueSimple.isEmpty()) {
                                RealmLeagueSimple infoLeague = relevantLeagueSimple.first();
                                sport = infoLeague.getSport();
                                leagueCategory = infoLeague.getCategory();
                            }
                        }

                        else if (userFollowingInstance.getType().equals("te")) {
                            infoType = 1;

                            RealmResults<RealmTeamSimple> relevantTeamSimple = realm.where(RealmTeamSimple.class)
                                    .equalTo("id", infoId)
                                    .findAll();
                            if (!relevantTeamSimple.isEmpty()) {
                                RealmTeamSimple team = relevantTeamSimple.first();
                                isANationalTeam = team.getIs_national() > 0;
                                RealmResults<RealmLeagueSimple> relevantLeagueSimple = realm.where(RealmLeagueSimple.class)
                                        .equalTo("id", team.getLeague())
                                        .findAll();
                                if (!relevantLeagueSimple.isEmpty()) {
                                    RealmLeagueSimple infoLeague = relevantLeagueSimple.first();
                                    sport = infoLeague.getSport();
                                    leagueCategory = infoLeague.getCategory();
                                }
                            }
                        }

                        else if (userFollowingInstance.getType().equals("pl")) {
                            infoType = 2;

                            RealmResults<RealmPlayerSimple> relevantPlayerSimple = realm.where(RealmPlayerSimple.class)
                                    .equalTo("id", infoId)
                                    .findAll();
                            if (!relevantPlayerSimple.isEmpty()) {
                                RealmPlayerSimple player = relevantPlayerSimple.first();
                                RealmResults<RealmTeamSimple> relevantTeamSimple = realm.where(RealmTeamSimple.class)
                                        .equalTo("id", player.getTeam())
                                        .findAll();
                                if (!relevantTeamSimple.isEmpty()) {
                                    RealmTeamSimple team = relevantTeamSimple.first();
                                    RealmResults<RealmLeagueSimple> relevantLeagueSimple = realm.where(RealmLeagueSimple.class)
                                            .equalTo("id", team.getLeague())
                                            .findAll();
                                    if (!relevantLeagueSimple.isEmpty()) {
                                        RealmLeagueSimple infoLeague = relevantLeagueSimple.first();
                                        sport = infoLeague.getSport();
                                        leagueCategory = infoLeague.getCategory();

                                        // A player counts as a pitcher only in baseball, judged
                                        // from the stored position.
                                        isPitcher = (sport == ConstantsData.BASEBALL && Player.isABaseballPitcher(player.getPosition()));
                                    }
                                }
                            }
                        }
                        else if (userFollowingInstance.getType().equals("mi")) {
                            infoType = 21;
                        }
                        else if (userFollowingInstance.getType().equals("ma")) {
                            infoType = 5;
                        }
                        else {
                            continue;
                        }

                        // update the user preference to write
                        userPreferenceToWrite.setInfoType(infoType);
                        userPreferenceToWrite.setIdNType(DAO.generateIdNType(infoId, userPreferenceToWrite.getInfoType()));
                        // Computed after the writes of earlier entries in this same transaction,
                        // so restored entries take consecutive priorities in list order.
                        userPreferenceToWrite.setPriority(
                                realm.where(RealmUserPreference.class).findAll().isEmpty()? 0 : realm.where( RealmUserPreference.class ).max( "priority" ).longValue() + 1
                        );

                        // writing realm user preference to realm
                        realm.copyToRealmOrUpdate(userPreferenceToWrite);

                        // get all possible user preference push list to write to realm
                        int[][] allPossible = DAO.allPossibleUserPushList(infoType, sport, isPitcher, leagueCategory, isANationalTeam);

                        // When allPossible is null the preference is still written, but with no
                        // followings.
                        if (null != allPossible) {
                            for (int j = 0; j < allPossible.length; j++) {
                                for (int k = 0; k < allPossible[j].length; k++) {
                                    int infoIdFollowing = userFollowingInstance.getId();
                                    String typeFollowing = userFollowingInstance.getType();
                                    int pt = allPossible[j][k];

                                    RealmUserFollowing realmUserFollowingInstance = new RealmUserFollowing(DAO.generateIdTypePt(infoIdFollowing, typeFollowing, pt), pt, typeFollowing, infoIdFollowing);
                                    int tn, nc, nv, tc;
                                    tn = nc = nv = tc = 0;
                                    // An array holding just 0 counts as no selection: no following
                                    // is switched on, and since no flags are set, none of the
                                    // derived rules below fire either.
                                    if (userFollowingInstance.getPt().length > 1 || (userFollowingInstance.getPt().length == 1 && userFollowingInstance.getPt()[0] != 0)) {
                                        // The scan records whether codes 1, 11, 12 and 13 are
                                        // present and switches this row on when pt itself is
                                        // present. It stops at the first match, so the flags
                                        // reflect only codes up to that point in the array.
                                        for (int l = 0; l < userFollowingInstance.getPt().length; l++) {
                                            if (userFollowingInstance.getPt()[l] == 1)
                                                tn = 1;
                                            if (userFollowingInstance.getPt()[l] == 11)
                                                tc = 1;
                                            if (userFollowingInstance.getPt()[l] == 12)
                                                nc = 1;
                                            if (userFollowingInstance.getPt()[l] == 13)
                                                nv = 1;

                                            if (userFollowingInstance.getPt()[l] == pt) {
                                                realmUserFollowingInstance.setOn(1);
                                                break;
                                            }
                                        }
                                    }

                                    // For leagues and teams, pt 11 is switched on when the stored
                                    // list has 1 but not 11. Example: stored {1, 5} for "le":
                                    // while writing pt 11 the scan sees 1, so tn = 1 and tc = 0,
                                    // and the row goes on.
                                    if ((userFollowingInstance.getType().equals("le") || userFollowingInstance.getType().equals("te")) && (allPossible[j][k] == 11) && (tn == 1) && (tc == 0)) {
                                        realmUserFollowingInstance.setOn(1);
                                    }

                                    // For teams in a full-football category with 1 stored, pt 12
                                    // and pt 13 go on when they are absent from the stored list.
                                    // Example: stored {1}: writing pt 12 gives nc = 0, so it is
                                    // on.
                                    if (userFollowingInstance.getType().equals("te") && (tn == 1) && Utils.isAFollowableFullFootballTeam(leagueCategory)) {
                                        if ((allPossible[j][k] == 12) && (nc == 0)) {
                                            realmUserFollowingInstance.setOn(1);
                                        }
                                        if ((allPossible[j][k] == 13) && (nv == 0)) {
                                            realmUserFollowingInstance.setOn(1);
                                        }
                                    }

                                    // copyToRealmOrUpdate replaces any existing row built from the
                                    // same DAO key, including its on flag.
                                    realm.copyToRealmOrUpdate(realmUserFollowingInstance);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * True only for "le" entries whose id appears in the given list; any other type returns false.
     * The lookup is a linear scan.
     */
    private boolean isUserPreferenceAnOutdatedLeague(List<RealmLeagueSimple> outdatedLeagueSimples, UserFollowing userFollowingInstance) {
        if (userFollowingInstance.getType().equals("le")) {
            for (int i = 0; i < outdatedLeagueSimples.size(); i++) {
                if (userFollowingInstance.getId() == outdatedLeagueSimples.get(i).getId())
                    return true;
            }
        }
        return false;
    }

    // Turns every following off, then turns on the followings appropriate for the given push frequency.
    public void updateUserFollowingsDueToPushFreqChange(Realm realm, int pushFreq){
        // Runs in one transaction. With pushFreq 2 every following ends off; for other values the
        // appropriate codes of each preference are switched back on, or created on. Missing entity
        // records leave sport and category at -1 when they are passed to the DAO.
        realm.executeTransaction(realm1 -> {
            RealmResults<RealmUserFollowing> realmUserFollowings = realm1.where(RealmUserFollowing.class).equalTo("on", 1).findAll();
            // Backward iteration: switching on to 0 can drop a row from this live result filtered
            // on on == 1, and going from the end keeps the remaining indexes valid.
            for (int k = realmUserFollowings.size() - 1; k >= 0; k--) {
                if (realmUserFollowings.get(k) != null) {
                    realmUserFollowings.get(k).setOn(0);
                }
            }

            if (pushFreq != 2) {
                // Sorting by idNType only fixes the order of the writes; it does not change which
                // rows end up on.
                RealmResults<RealmUserPreference> realmUserPreferences = realm1.where(RealmUserPreference.class).findAll().sort("idNType");

                if (!realmUserPreferences.isEmpty()) {

                    for (int i = 0; i < realmUserPreferences.size(); i++) {
                        RealmUserPreference pref = realmUserPreferences.get(i);
                        if (pref != null) {
                            int sport = -1;
                            int leagueCategory = -1;
                            int infoId = pref.getInfoId();
                            int infoType = pref.getInfoType();
                            boolean isPitcher = false;
                            boolean isANationalTeam = false;
                            switch (infoType) {
                                case 0:
                                    RealmLeagueSimple realmLeagueSimple = realm1.where(RealmLeagueSimple.class).equalTo("id", infoId).findFirst();
                                    if (realmLeagueSimple != null) {
                                        leagueCategory = realmLeagueSimple.getCategory();
                                        sport = realmLeagueSimple.getSport();
                                    }
                                    break;
                                case 1:
                                    RealmTeamSimple realmTeamSimple = realm1.where(RealmTeamSimple.class).equalTo("id", infoId).findFirst();
                                    int leagueId = -1;
                                    if (realmTeamSimple != null) {
                                        leagueId = realmTeamSimple.getLeague();
                                        isANationalTeam = realmTeamSimple.getIs_national() > 0;
                                        RealmLeagueSimple realmLeagueSimple1 = realm1.where(RealmLeagueSimple.class).equalTo("id", leagueId).findFirst();
                                        if (realmLeagueSimple1 != null) {
                                            leagueCategory = realmLeagueSimple1.getCategory();
                                            sport = realmLeagueSimple1.getSport();
                                        }
                                    }
                                    break;
                                case 2:
                                    RealmPlayerSimple realmPlayerSimple = realm1.where(RealmPlayerSimple.class).equalTo("id", infoId).findFirst();
                                    if (realmPlayerSimple != null) {
                                        int teamId = realmPlayerSimple.getTeam();
                                        RealmTeamSimple realmTeamSimple1 = realm1.where(RealmTeamSimple.class).equalTo("id", teamId).findFirst();
                                        if (realmTeamSimple1 != null) {
                                            int leagueId1 = realmTeamSimple1.getLeague();
                                            RealmLeagueSimple realmLeagueSimple1 = realm1.where(RealmLeagueSimple.class).equalTo("id", leagueId1).findFirst();
                                            if (realmLeagueSimple1 != null) {
                                                leagueCategory = realmLeagueSimple1.getCategory();
                                                sport = realmLeagueSimple1.getSport();
                                                isPitcher = (sport == ConstantsData.BASEBALL && Player.isABaseballPitcher(realmPlayerSimple.getPosition()));
                                            }
                                        }
                                    }
                                    break;
                                case 5:
                                    RealmMatchSimple realmMatchSimple = realm1.where(RealmMatchSimple.class).equalTo("id", infoId).findFirst();
                                    int leagueId2 = -1;
                                    if (realmMatchSimple != null) {
                                        leagueId2 = realmMatchSimple.getLeague();
                                        RealmLeagueSimple realmLeagueSimple1 = realm1.where(RealmLeagueSimple.class).equalTo("id", leagueId2).findFirst();
                                        if (realmLeagueSimple1 != null) {
                                            leagueCategory = realmLeagueSimple1.getCategory();
                                            sport = realmLeagueSimple1.getSport();
                                        }
                                    }
                                    break;
                            }
                            // Each code in the non-null rows of appropriate either turns on the
                            // existing following with the same id, pt and type, or creates one
                            // that is on.
                            int[][] appropriate = DAO.appropriateFollowingsList(infoType, sport, isPitcher, leagueCategory, pushFreq, isANationalTeam);
                            String type = DAO.abbreviationForInfoType(infoType);
                            if (null != appropriate) {
                                for (int j = 0; j < appropriate.length; j++) {
                                    if (null != appropriate[j]) {
                                        for (int k = 0; k < appropriate[j].length; k++) {
                                            RealmUserFollowing realmUserFollowing = realm1.where(RealmUserFollowing.class).equalTo("id", infoId).equalTo("pt", appropriate[j][k]).equalTo("type", type).findFirst();
                                            if (realmUserFollowing != null)
                                                realmUserFollowing.setOn(1);
                                            else {
                                                int pt = appropriate[j][k];
                                                RealmUserFollowing realmUserFollowingInstance = new RealmUserFollowing(DAO.generateIdTypePt(infoId, type, pt), pt, type, infoId);
                                                realmUserFollowingInstance.setOn(1);

                                                // copyToRealm is reached only when no row with this
                                                // id, pt and type was found.
                                                realm1.copyToRealm(realmUserFollowingInstance);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Applies individual changes in one transaction and never touches preferences. A negative code
     * means switch off the existing following whose pt is its absolute value; a missing row is
     * ignored. Zero or a positive code writes that following on, creating it if needed. Example:
     * {12, -13} gives pt 12 on and pt 13 off.
     */
    public void updateUserFollowings(Realm realm, List<UserFollowing> userFollowingList) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (int i = 0; i < userFollowingList.size(); i++) {
                    UserFollowing userFollowingInstance = userFollowingList.get(i);
                    for (int j = 0;j < userFollowingInstance.getPt().length;j++) {
                        if(userFollowingInstance.getPt()[j] < 0) { // 'off' for locally stored following
                            RealmUserFollowing followingWhereOn2Off = realm.where(RealmUserFollowing.class)
                                    .equalTo("id", userFollowingInstance.getId())
                                    .equalTo("pt", -userFollowingInstance.getPt()[j])
                                    .equalTo("type", userFollowingInstance.getType())
                                    .findFirst();
                            if (followingWhereOn2Off != null) {
                                followingWhereOn2Off.setOn(0);
                            }
                        }
                        else { // 'on' for locally stored following
                            int infoIdFollowing = userFollowingInstance.getId();
                            String typeFollowing = userFollowingInstance.getType();
                            int pt = userFollowingInstance.getPt()[j];

                            RealmUserFollowing realmUserFollowingInstance = new RealmUserFollowing(DAO.generateIdTypePt(infoIdFollowing, typeFollowing, pt), pt, typeFollowing, infoIdFollowing);
                            realmUserFollowingInstance.setOn(1);

                            realm.copyToRealmOrUpdate(realmUserFollowingInstance);
                        }
                    }
                }
            }
        });
    }

    /**
     * Works as a toggle. If a preference for this entity and type exists, it is deleted, its
     * followings are switched off through the repository (the rows are kept), and a new unsaved
     * object without a priority is returned. Otherwise the preference is inserted at the end of
     * the order and its followings are written. Sport and category come from the caller, and
     * isPitcher is 1 for true.
     */
    public RealmUserPreference updateUserPreference(RealmRepository realmRepository, int entityId, int infoType,
                                                    int pushFreq, int leagueCategory, int sport, int isPitcher){

        RealmUserPreference userPreference = new RealmUserPreference();
        String type = DAO.abbreviationForInfoType(infoType);

        userPreference.setInfoId(entityId);
        userPreference.setInfoType(infoType);
        userPreference.setIdNType(DAO.generateIdNType(entityId, infoType));

        if (!realmRepository.getUserPrefByIdInfoType(entityId, infoType).isEmpty()) {
            realmRepository.delUserPrefByIdInfoType(entityId, infoType);
            realmRepository.setRealmUserFollowingOff(entityId, type);
            return userPreference;
        }

        // Priority is 0 when no preference is stored, otherwise the repository's last priority
        // plus one.
        userPreference.setPriority(
                (realmRepository.numUserPref() == 0) ? 0 : realmRepository.getLastUserPrefPriority() + 1
        );
        realmRepository.insertOrUpdate(userPreference);

        boolean isANationalTeam = false;
        if(infoType==1){
            RealmTeamSimple realmTeamSimple = realmRepository.getRealmTeamSimpleById(entityId);
            // Only teams are checked for the national flag; a missing team record counts as not
            // national.
            isANationalTeam = realmTeamSimple != null && realmTeamSimple.getIs_national() > 0;
        }

        boolean isPitcherBoolean = isPitcher == 1;

        // Flattened so the codes can be tested with contains; a null DAO list becomes empty, in
        // which case only the pt 0 row is written.
        List<Integer> allPossible = flattenArray(DAO.allPossibleUserPushList(infoType, sport, isPitcherBoolean, leagueCategory, isANationalTeam));
        List<Integer> appropriate = flattenArray(DAO.appropriateFollowingsList(infoType, sport, isPitcherBoolean, leagueCategory, pushFreq, isANationalTeam));

        List<RealmUserFollowing> realmUserFollowings = new ArrayList<>();

        // Base following with pt 0, always on
        RealmUserFollowing myPush =  createRealmUserFollowing(entityId,  type,  0, true);
        realmUserFollowings.add(myPush);

        // Add the other possible pushes
        for (Integer pt : allPossible){
            // Example: allPossible {{1,11},{12}} with appropriate {{1}} gives rows pt 0 on, 1 on,
            // 11 off and 12 off.
            boolean on = appropriate.contains(pt);
            RealmUserFollowing localFollowing =  createRealmUserFollowing(entityId,  type,  pt, on);
            realmUserFollowings.add(localFollowing);
        }

        // All followings, including pt 0, are written together through the repository.
        realmRepository.bulkInsertOrUpdate(realmUserFollowings);

        return userPreference;
    }

    /**
     * Builds an unmanaged following keyed by DAO.generateIdTypePt, with on stored as 1 or 0.
     */
    private RealmUserFollowing createRealmUserFollowing(int id, String type, int pt, boolean on) {
        RealmUserFollowing localFollowing = new RealmUserFollowing(DAO.generateIdTypePt(id, type, pt), pt, type, id);
        localFollowing.setOn(on ? 1 : 0);
        return localFollowing;
    }

    /**
     * Flattens row by row: null input gives an empty list, null rows are skipped and duplicates
     * are kept. Example: {{1,2}, null, {3}} gives [1, 2, 3].
     */
    public List<Integer> flattenArray(int[][] arrays){
        List<Integer> list = new ArrayList<>();
        if(arrays==null)
            return list;
        for (int[] array : arrays){
            if(array == null)
                continue;
            for (int i : array){
                list.add(i);
            }
        }
        return list;
    }

    /**
     * Writes the ids of the given infoType, in priority order, as one string under key
     * widgetTeamQuery in the widget's shared preferences. Example: ids 4 and 7 give ";4,7;", and
     * no ids give ";;". apply() saves asynchronously.
     */
    public void saveUserPreferencesTeamIds(Realm realm, int infoType, Context context) {
        StringBuffer preference = new StringBuffer();
        final String IDNTYPE_DELIM = ";";
        preference.append(";");

        List<Integer> teamIds = getUserPreferenceIdsOfCertainInfoType(realm, infoType);

        for (Integer teamId : teamIds) {
            preference.append(teamId.toString());
            preference.append(",");
        }
        // A length of 1 means only the leading ";" is present; otherwise the last character is a
        // trailing comma, which is replaced by the closing delimiter.
        if (preference.length() <= 1) {
            preference.append(";");
        } else {
            preference.replace(preference.length() - 1, preference.length(), IDNTYPE_DELIM);
        }
        String prefTeam = preference.toString();
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences.Editor editor = context.getSharedPreferences("co.normetec.swipssports_widget", 0).edit();
        editor.putString("widgetTeamQuery", prefTeam)
                .apply();
    }

    /**
     * For each followed team: copies an on pt 44 "te" following to pt 43 (pt 44 is kept), adds the
     * pt 61 following, and for regular-football or national teams writes pt 46 to 49. There is no
     * try block, so an exception stops the loop, and each step commits its own transaction.
     */
    public void updateRTeam43PushAndCheerPushAndMatchFactsPush(Realm realm, int pushFreq){
        RealmResults<RealmUserPreference> realmUserPreferences = realm.where(RealmUserPreference.class).equalTo("infoType", 1).findAll();
        for (RealmUserPreference realmUserPreference : realmUserPreferences){
            // The query requires on == 1, so the copied on value is always 1.
            RealmUserFollowing realmUserFollowing = realm.where(RealmUserFollowing.class).equalTo("id", realmUserPreference.getInfoId())
                    .equalTo("pt", 44).equalTo("on", 1).equalTo("type", "te").findFirst();
            if(realmUserFollowing!=null){
                int id = realmUserFollowing.getId();
                String type = realmUserFollowing.getType();
                int onValue = realmUserFollowing.getOn();

                int pushNumber = 43;

                RealmUserFollowing newRealmUserFollowingInstance = new RealmUserFollowing(DAO.generateIdTypePt(id, type, pushNumber), pushNumber, type, id);
                newRealmUserFollowingInstance.setOn(onValue);
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(newRealmUserFollowingInstance);
                realm.commitTransaction();
            }

            this.addSocialFollowings(realmUserPreference.getInfoId(), 1, realm, pushFreq);

            RealmTeamSimple realmTeamSimple = realm.where(RealmTeamSimple.class).equalTo(RealmTeamSimple.idName, realmUserPreference.getInfoId()).findFirst();
            boolean isANationalTeam = false;

            RealmLeagueSimple realmLeagueSimple = null;
            if (realmTeamSimple != null) {
                realmLeagueSimple = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, realmTeamSimple.getLeague()).findFirst();
                // Here a team counts as national only when is_national equals 1.
                isANationalTeam = realmTeamSimple.getIs_national() == 1;
            }

            if ((realmLeagueSimple != null && Utils.isAFollowableRegFootballTeam(realmLeagueSimple.getCategory())) || isANationalTeam) {
                // Only pushFreq 0 writes pt 46 to 49 on; any other value writes them off,
                // overwriting earlier on flags.
                if (pushFreq == 0) {
                    writeUpdateFollowings(realmUserPreference.getInfoId(), 1, new int[][]{{46, 47, 48, 49}}, new int[][]{{46, 47, 48, 49}}, realm);
                } else
                    writeUpdateFollowings(realmUserPreference.getInfoId(), 1, new int[][]{{46, 47, 48, 49}}, null, realm);
            }
        }
    }

    /**
     * Counts the followings that are on for this id and type, leaving out pt 0, the base row that
     * updateUserPreference always writes on. Any exception gives 0.
     */
    public int getUserPushesNumber(Realm realm, int id, String type) {
        try {
            RealmResults<RealmUserFollowing> list = realm.where(RealmUserFollowing.class)
                    .equalTo("id",id)
                    .equalTo("type",type)
                    .equalTo("on",1)
                    .notEqualTo("pt",0)
                    .findAll();
            if (list != null)
                return list.size();
            else
                return 0;
        } catch (Exception e) {
            return 0;
        }
    }
}
