/*
 * Declares a realmGet$ and realmSet$ pair for each stored country field, including per-language
 * names (some with _normalized forms) and imgCacheVersion. Realm proxy classes implement these to
 * route field access through the database.
 */
package io.realm;

public interface RealmCountrySimpleRealmProxyInterface {
    int realmGet$id();

    void realmSet$id(int value);

    String realmGet$name();

    void realmSet$name(String value);

    String realmGet$name_th();

    void realmSet$name_th(String value);

    String realmGet$name_ko();

    void realmSet$name_ko(String value);

    String realmGet$name_vi();

    void realmSet$name_vi(String value);

    String realmGet$name_vi_normalized();

    void realmSet$name_vi_normalized(String value);

    int realmGet$imgCacheVersion();

    void realmSet$imgCacheVersion(int value);

    String realmGet$name_pt();

    void realmSet$name_pt(String value);

    String realmGet$name_pt_normalized();

    void realmSet$name_pt_normalized(String value);

    String realmGet$name_id();

    void realmSet$name_id(String value);
}
