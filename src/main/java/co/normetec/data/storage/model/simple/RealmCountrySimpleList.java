/*
 * Wraps a plain list of RealmCountrySimple records under the field countries. The list is null
 * until it is assigned.
 */
package co.normetec.data.storage.model.simple;

import java.util.List;

public class RealmCountrySimpleList {
    List<RealmCountrySimple> countries;

    public List<RealmCountrySimple> getCountries() {
        return countries;
    }

    public void setCountries(List<RealmCountrySimple> countries) {
        this.countries = countries;
    }
}
