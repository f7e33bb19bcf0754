/*
 * Declares realmGet$/realmSet$ pairs for a smaller team record than
 * RealmTeamSimpleRealmProxyInterface. It keeps id, league, country and the name variants, but has
 * no image URL, no is_national field and no normalized names.
 */
package io.realm;

public interface RealmTeamSimple2RealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$league();
    public void realmSet$league(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$name_th();
    public void realmSet$name_th(String value);
    public String realmGet$name_ko();
    public void realmSet$name_ko(String value);
    public String realmGet$mid_name();
    public void realmSet$mid_name(String value);
    public String realmGet$mid_name_th();
    public void realmSet$mid_name_th(String value);
    public String realmGet$mid_name_ko();
    public void realmSet$mid_name_ko(String value);
    public String realmGet$short_name();
    public void realmSet$short_name(String value);
    /**
     * country is an int here, as in the larger team interface.
     */
    public int realmGet$country();
    public void realmSet$country(int value);
}
