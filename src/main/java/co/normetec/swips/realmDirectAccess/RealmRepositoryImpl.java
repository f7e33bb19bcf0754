/*
 * Wraps a single Realm instance that initRepository opens from the stored configuration and
 * destroyRepository closes. Every other method uses that field, so calling one before init fails
 * on a null field, and calling one after destroy fails because Realm rejects use of a closed
 * instance. Writes go through executeTransaction. Reads hand back live RealmResults or managed
 * objects that stay usable only while the instance is open and only on the thread that opened it.
 */
package co.normetec.swips.realmDirectAccess;

import co.normetec.data.storage.model.RealmUserFollowing;
import co.normetec.data.storage.model.RealmUserPreference;
import co.normetec.data.storage.model.simple.RealmCountrySimple;
import co.normetec.data.storage.model.simple.RealmLeagueSimple;
import co.normetec.data.storage.model.simple.RealmTeamSimple;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RealmRepositoryImpl implements RealmRepository {


    /**
     * Null until initRepository runs; shared by every query and write below.
     */
    Realm realm;

    RealmConfiguration realmConfiguration;

    public RealmRepositoryImpl(RealmConfiguration realmConfiguration) {

        this.realmConfiguration = realmConfiguration;

    }

    @Override
    public void initRepository() {

        realm = Realm.getInstance(realmConfiguration);

    }

    @Override
    public void destroyRepository(){
        // The close is skipped when the instance was never opened or is already closed; any error
        // is logged rather than rethrown.
        try {
            if(realm != null && !realm.isClosed()) {
                realm.close();
            }

        } catch(Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public <T extends RealmObject> void insertOrUpdate(T object) {

        // executeTransaction commits when the lambda returns and cancels the transaction if it
        // throws; copyToRealmOrUpdate needs T to have a primary key.
        realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(object));

    }

    @Override
    public <T extends RealmObject> void bulkInsertOrUpdate(List<T> objects) {

        realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(objects));

    }


    @Override
    public void setRealmUserFollowingOff(int infoId, String infoType) {

        // Matching rows are kept and their on flag set to 0 rather than deleted; when nothing
        // matches, the transaction commits with no change.
        realm.executeTransaction(realm1 -> {
            RealmResults<RealmUserFollowing> userFollowingResults = realm1.where(RealmUserFollowing.class).equalTo("id", infoId).equalTo("type", infoType).findAll();
            for (RealmUserFollowing following : userFollowingResults) {
                following.setOn(0);
            }
        });
    }

    @Override
    public int numUserPref() {

        return realm.where(RealmUserPreference.class).findAll().size();
    }

    @Override
    public long getLastUserPrefPriority() {

        // max returns null on an empty table, which is reported as -1. Example: no rows gives -1,
        // and priorities 3 and 5 give 5.
        Number prior = realm.where(RealmUserPreference.class)
                .max("priority");
        if(prior == null) {

            return -1;

        } else {

            return prior.longValue();

        }
    }

    @Override
    public List<RealmUserPreference> getUserPrefByInfoType(int infoType) {

        // Returns live results, which reflect later changes to the table.
        return realm.where(RealmUserPreference.class)
                .equalTo("infoType", infoType)
                .findAll();

    }

    @Override
    public List<RealmUserPreference> getUserPrefByIdInfoType(int infoId, int infoType) {
        return realm.where(RealmUserPreference.class)
                .equalTo("infoId", infoId)
                .equalTo("infoType", infoType)
                .findAll();
    }

    @Override
    public void delUserPrefByIdInfoType(int infoId, int infoType) {

        // The query runs outside the transaction; deleteAllFromRealm then removes every matched
        // row inside it.
        RealmResults<RealmUserPreference> realmUserPreferenceList = realm.where(RealmUserPreference.class)
                .equalTo("infoId", infoId)
                .equalTo("infoType", infoType)
                .findAll();


        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realmUserPreferenceList.deleteAllFromRealm();

            }
        });
    }

    @Override
    public int getLeagueCategoryByLeagueId(int leagueId) {
        // 0 is returned both for an unknown league and for a league whose category is 0.
        RealmLeagueSimple league = getRealmLeagueById(leagueId);
        if (league == null) {
            return 0;
        }
        return league.getCategory();
    }

    @Override
    public RealmLeagueSimple getRealmLeagueById(int leagueId) {
        return realm.where(RealmLeagueSimple.class)
                .equalTo(RealmLeagueSimple.idName, leagueId)
                .findFirst();
    }

    @Override
    public List<RealmLeagueSimple> getRealmLeagueListByCategory(int leagueCategory) {
        return realm.where(RealmLeagueSimple.class)
                .equalTo(RealmLeagueSimple.categoryColumnName, leagueCategory)
                .findAll();
    }

    /**
     * A null name yields an empty list. The begin and end group make the sport condition apply to
     * every name alternative, not only to the first. The Thai and Korean columns are compared
     * case-sensitively.
     */
    @Override
    public List<RealmLeagueSimple> getRealmLeagueListByNameSport(String name, int sport) {

        if (name != null) {
            RealmQuery<RealmLeagueSimple> query = realm.where(RealmLeagueSimple.class)
                    .equalTo(RealmLeagueSimple.sportColumnName, sport)
                    .beginGroup()
                    .contains("name", name, Case.INSENSITIVE).or()
                    .contains("name_id", name, Case.INSENSITIVE).or()
                    .contains("name_vi", name, Case.INSENSITIVE).or()
                    .contains("name_vi_normalized", name, Case.INSENSITIVE).or()
                    .contains("name_th", name).or()
                    .contains("name_ko", name).or()
                    .contains("name_pt", name, Case.INSENSITIVE).or()
                    .contains("name_pt_normalized", name, Case.INSENSITIVE).or()
                    .contains("short_name", name, Case.INSENSITIVE).or()
                    .contains("normalizedName", name, Case.INSENSITIVE).or()
                    .contains("normalizedShortName", name, Case.INSENSITIVE)
                    .endGroup();

            return query.findAll();
        }

        return new ArrayList<>();
    }

    @Override
    public List<RealmLeagueSimple> getRealmLeagueListByCountrySport(String countryName, int sport) {

        // Two steps: countries whose name in any listed column contains the text, then that
        // sport's leagues for each country, appended in country order. Each league holds a single
        // country id, so no league is added twice. A null name yields an empty list.
        List<RealmLeagueSimple> resultList = new ArrayList<>();


        if (countryName != null) {
            RealmQuery<RealmCountrySimple> query = realm.where(RealmCountrySimple.class)
                    .contains("name", countryName, Case.INSENSITIVE).or()
                    .contains("name_id", countryName, Case.INSENSITIVE).or()
                    .contains("name_vi", countryName, Case.INSENSITIVE).or()
                    .contains("name_vi_normalized", countryName, Case.INSENSITIVE).or()
                    .contains("name_th", countryName).or()
                    .contains("name_ko", countryName).or()
                    .contains("name_pt", countryName, Case.INSENSITIVE).or()
                    .contains("name_pt_normalized", countryName, Case.INSENSITIVE);

            RealmResults<RealmCountrySimple> countryResult = query.findAll();


            for (RealmCountrySimple countrySimple : countryResult) {
                resultList.addAll(realm.where(RealmLeagueSimple.class)
                        .equalTo(RealmLeagueSimple.sportColumnName, sport)
                        .equalTo("country", countrySimple.getId())
                        .findAll());
            }
        }

        return resultList;
    }

    @Override
    public RealmTeamSimple getRealmTeamSimpleById(int teamId) {
        // findFirst returns null when no team has this id.
        return realm.where(RealmTeamSimple.class)
                .equalTo(RealmTeamSimple.idName, teamId)
                .findFirst();
    }

}
