/*
 * Pairs a RealmTeamSimple with a RealmLeagueSimple in one mutable holder. Both fields start null,
 * and the setters and getters store and return the given references without checks.
 */
package co.normetec.data.storage.model.simple;

public class RealmTeamSimpleHelper {
    RealmTeamSimple realmTeamSimple;
    RealmLeagueSimple realmLeagueSimple;

    public RealmTeamSimpleHelper() {
    }

    public RealmTeamSimple getRealmTeamSimple() {
        return realmTeamSimple;
    }

    public void setRealmTeamSimple(RealmTeamSimple realmTeamSimple) {
        this.realmTeamSimple = realmTeamSimple;
    }

    public RealmLeagueSimple getRealmLeagueSimple() {
        return realmLeagueSimple;
    }

    public void setRealmLeagueSimple(RealmLeagueSimple realmLeagueSimple) {
        this.realmLeagueSimple = realmLeagueSimple;
    }


}
