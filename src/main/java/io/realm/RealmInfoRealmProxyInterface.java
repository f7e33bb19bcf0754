/*
 * Declares realmGet$ and realmSet$ accessors for each stored field of an info record. These cover
 * names, numFollowers, the selected flag, sportType, infoType and two image URLs, and Realm
 * proxies use them to read and write the record.
 */
package io.realm;

public interface RealmInfoRealmProxyInterface {
    int realmGet$id();

    void realmSet$id(int value);

    String realmGet$name();

    void realmSet$name(String value);

    String realmGet$description();

    void realmSet$description(String value);

    int realmGet$numFollowers();

    void realmSet$numFollowers(int value);

    boolean realmGet$selected();

    void realmSet$selected(boolean value);

    int realmGet$sportType();

    void realmSet$sportType(int value);

    String realmGet$nameInLanguage1();

    void realmSet$nameInLanguage1(String value);

    String realmGet$mainImageUrl();

    void realmSet$mainImageUrl(String value);

    String realmGet$subImageUrl();

    void realmSet$subImageUrl(String value);

    int realmGet$infoType();

    void realmSet$infoType(int value);
}
