/*
 * Operations over one held Realm: opening and closing it, generic upserts, marking followings off,
 * user preference bookkeeping, and league and team lookups. In the implementation shown,
 * initRepository must run before any other method and destroyRepository ends its use.
 */
package co.normetec.swips.realmDirectAccess;

import co.normetec.data.storage.model.RealmUserPreference;
import co.normetec.data.storage.model.simple.RealmLeagueSimple;
import co.normetec.data.storage.model.simple.RealmTeamSimple;

import io.realm.RealmObject;

import java.util.List;

public interface RealmRepository {

    void initRepository();

    void destroyRepository();


    <T extends RealmObject> void insertOrUpdate(T object);

    <T extends RealmObject> void bulkInsertOrUpdate(List<T> object);

    void setRealmUserFollowingOff(int infoId, String infoType);

    int numUserPref();

    long getLastUserPrefPriority();

    List<RealmUserPreference> getUserPrefByInfoType(int infoType);

    List<RealmUserPreference> getUserPrefByIdInfoType(int infoId, int infoType);

    void delUserPrefByIdInfoType(int infoId, int infoType);

    RealmLeagueSimple getRealmLeagueById(int leagueId);

    int getLeagueCategoryByLeagueId(int leagueId);

    List<RealmLeagueSimple> getRealmLeagueListByCategory(int leagueCategory);

    List<RealmLeagueSimple> getRealmLeagueListByNameSport(String name, int sport);

    List<RealmLeagueSimple> getRealmLeagueListByCountrySport(String countryName, int sport);

    RealmTeamSimple getRealmTeamSimpleById(int teamId);
}
