/*
 * Declares realmGet$/realmSet$ pairs for a preference record with String idNType and int infoId,
 * infoType and followers.
 */
package io.realm;

public interface RealmUserPreferenceRealmProxyInterface {
    public String realmGet$idNType();
    public void realmSet$idNType(String value);
    public int realmGet$infoId();
    public void realmSet$infoId(int value);
    public int realmGet$infoType();
    public void realmSet$infoType(int value);
    public int realmGet$followers();
    public void realmSet$followers(int value);
    /**
     * priority is the only long field here, while the other numeric fields are int.
     */
    public long realmGet$priority();
    public void realmSet$priority(long value);
}
