/*
 * Declares a realmGet$ and realmSet$ pair for each field of a team record, using Realm's accessor
 * naming. Beyond the names it adds an image URL, an is_national field and three normalized name
 * strings.
 */
package io.realm;

public interface RealmTeamSimpleRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$league();
    public void realmSet$league(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$mid_name();
    public void realmSet$mid_name(String value);
    public String realmGet$short_name();
    public void realmSet$short_name(String value);
    /**
     * is_national is typed int, not boolean, so callers set and compare it as a number.
     */
    public int realmGet$is_national();
    public void realmSet$is_national(int value);
    public String realmGet$team_image_url();
    public void realmSet$team_image_url(String value);
    public String realmGet$name_ko();
    public void realmSet$name_ko(String value);
    public String realmGet$mid_name_ko();
    public void realmSet$mid_name_ko(String value);
    public String realmGet$name_th();
    public void realmSet$name_th(String value);
    public String realmGet$mid_name_th();
    public void realmSet$mid_name_th(String value);
    public int realmGet$country();
    public void realmSet$country(int value);
    /**
     * Each _normalized field is its own String and its setter takes any value, so nothing here
     * keeps it in step with the name it sits beside.
     */
    public String realmGet$short_name_normalized();
    public void realmSet$short_name_normalized(String value);
    public String realmGet$name_normalized();
    public void realmSet$name_normalized(String value);
    public String realmGet$mid_name_normalized();
    public void realmSet$mid_name_normalized(String value);
}
