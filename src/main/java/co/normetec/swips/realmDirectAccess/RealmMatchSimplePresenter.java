/*
 * Writes, deletes and reads match records in a Realm database, keyed by match id, storing the two
 * team ids, the league id and the start date as given. Writes and deletes each open and commit
 * their own transaction, so callers must not already be inside one. getLeagueIdFromMatch is static
 * and returns 0 for an unknown match.
 */
package co.normetec.swips.realmDirectAccess;

import co.normetec.data.storage.model.simple.RealmMatchSimple;

import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;

public class RealmMatchSimplePresenter {

    @Inject
    public RealmMatchSimplePresenter() {
    }

    /**
     * copyToRealmOrUpdate replaces any stored match with the same id.
     */
    public void putRealmMatchSimple(int matchId, int team1Id, int team2Id, int leagueId, String startDate, Realm mRealm) {
        RealmMatchSimple realmMatchSimple = new RealmMatchSimple();
        realmMatchSimple.setId(matchId);
        realmMatchSimple.setTeam1(team1Id);
        realmMatchSimple.setTeam2(team2Id);
        realmMatchSimple.setLeague(leagueId);
        realmMatchSimple.setStartDate(startDate);

        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(realmMatchSimple);
        mRealm.commitTransaction();
    }

    /**
     * Skips the transaction when no match has this id.
     */
    public void removeMatchById(int matchId, Realm mRealm) {
        RealmResults<RealmMatchSimple> RealmResults = mRealm.where(RealmMatchSimple.class).equalTo(RealmMatchSimple.idColumnName, matchId).findAll();
        if (!RealmResults.isEmpty()) {
            mRealm.beginTransaction();
            RealmResults.deleteAllFromRealm();
            mRealm.commitTransaction();
        }
    }

    public static int getLeagueIdFromMatch(int matchId, Realm mRealm) {
        RealmResults<RealmMatchSimple> realmMatchSimpleRealmResults = mRealm.where(RealmMatchSimple.class).equalTo(RealmMatchSimple.idColumnName, matchId).findAll();

        if (realmMatchSimpleRealmResults.isEmpty()) {
            return 0;
        } else {
            return realmMatchSimpleRealmResults.first().getLeague();
        }
    }
}
