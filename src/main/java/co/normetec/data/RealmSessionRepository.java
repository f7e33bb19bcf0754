/*
 * Declares three asynchronous lookups returned as RxJava Observables. Player and team name lists
 * are looked up by an id string together with a user agent, an anonymous key and a language, and
 * league data by a list of ids with a combine flag.
 */
package co.normetec.data;

import co.normetec.data.storage.model.simple.RealmLeagueSimple;
import co.normetec.data.storage.model.simple.RealmPlayerSimple2;
import co.normetec.data.storage.model.simple.RealmTeamSimple2;

import io.reactivex.Observable;

import java.util.List;

public interface RealmSessionRepository {

    Observable<List<RealmPlayerSimple2>> getPlayersNamesFromWebByIds(String playerIds, String userAgent, String anonymousKey, String language);

    Observable<List<RealmTeamSimple2>> getTeamsNamesFromWebByIds(String teamIds, String userAgent, String anonymousKey, String language);

    Observable<RealmLeagueSimple> getRealmLeagueSimpleByIds(List<Integer> leagueIds, boolean combineInfo);

}
