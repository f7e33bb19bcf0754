/*
 * Declares realmGet$/realmSet$ pairs for a following record with int id, on and pt, and String
 * type and idTypePt.
 */
package io.realm;

public interface RealmUserFollowingRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public int realmGet$on();
    public void realmSet$on(int value);
    public int realmGet$pt();
    public void realmSet$pt(int value);
    public String realmGet$idTypePt();
    public void realmSet$idTypePt(String value);
}
