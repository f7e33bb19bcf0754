/*
 * Looks up a country by id in a Realm supplied by the caller and turns it into a Country domain
 * object. The query matches RealmCountrySimple rows whose "id" field equals the given id, takes
 * the first match, and copies its id and six name fields into a new Country. When nothing matches,
 * the caller still gets a Country holding the requested id and empty names, never null.
 */
package co.normetec.swips.realmDirectAccess;

import co.normetec.data.storage.model.simple.RealmCountrySimple;
import co.normetec.domain.entities.timeInvariant.Country;

import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;

public class RealmCountrySimplePresenter {

    @Inject
    public RealmCountrySimplePresenter(){}

    /**
     * Gets the Country Object using Country Id (DataBase access)
     * @param countryId - Country ID
     * @return Country Object
     */
    public Country getCountry(int countryId, Realm realm) {

        RealmCountrySimple country = getRealmCountrySimpleById(countryId, realm);

        return realmToCountry(country, countryId);
    }

    private static RealmCountrySimple getRealmCountrySimpleById(int countryId, Realm realm){

        // findAll runs synchronously on the given Realm, so the call has to happen on the thread
        // that owns that Realm instance.
        RealmResults<RealmCountrySimple> countrySimple = realm.where(RealmCountrySimple.class).equalTo("id", countryId).findAll();

        // With duplicate ids the first result wins; an empty result becomes null, and
        // realmToCountry handles that case.
        if(countrySimple.isEmpty()){
            return null;
        }else {
            return countrySimple.first();
        }
    }



    /**
     * countryId is used only for the fallback, so the returned id is the same whether or not a row
     * was found.
     */
    private static Country realmToCountry(RealmCountrySimple realmCountrySimple, int countryId){

        Country country = new Country();

        if(realmCountrySimple!=null){
            country.setId(realmCountrySimple.getId());
            country.setName(realmCountrySimple.getName());
            country.setName_id(realmCountrySimple.getName_id());
            country.setName_vi(realmCountrySimple.getName_vi());
            country.setName_th(realmCountrySimple.getName_th());
            country.setName_ko(realmCountrySimple.getName_ko());
            country.setName_pt(realmCountrySimple.getName_pt());
        }else {
            // Example: getCountry(7, realm) with no row for id 7 returns a Country with id 7 and
            // all six names set to "".
            country.setId(countryId);
            country.setName("");
            country.setName_id("");
            country.setName_vi("");
            country.setName_th("");
            country.setName_ko("");
            country.setName_pt("");
        }

        return country;
    }
}
