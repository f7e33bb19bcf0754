/*
 * Bundles a player row and a team row with a category string and a sport number; it is not itself
 * a Realm object. The fields are package-private, so code in this package can read them without
 * the accessors. There is no logic here: references stay null and sport stays 0 until they are
 * set.
 */
package co.normetec.data.storage.model.simple;

public class RealmPlayerSimpleHelper {

    RealmPlayerSimple realmPlayerSimple;
    RealmTeamSimple realmTeamSimple;
    String category;
    int sport;

    public RealmPlayerSimple getRealmPlayerSimple() {
        return realmPlayerSimple;
    }

    public void setRealmPlayerSimple(RealmPlayerSimple realmPlayerSimple) {
        this.realmPlayerSimple = realmPlayerSimple;
    }

    public RealmTeamSimple getRealmTeamSimple() {
        return realmTeamSimple;
    }

    public void setRealmTeamSimple(RealmTeamSimple realmTeamSimple) {
        this.realmTeamSimple = realmTeamSimple;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getSport() {
        return sport;
    }

    public void setSport(int sport) {
        this.sport = sport;
    }
}
