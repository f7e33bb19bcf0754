/*
 * Declares a realmGet$ and realmSet$ pair for each field of a player record, following the
 * accessor naming Realm uses for persisted models. Code that reads or writes a player through this
 * type goes through these pairs, and the interface itself holds no state and needs no call order.
 */
package io.realm;

public interface RealmPlayerSimpleRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * team is a plain int rather than a link to a team object, so nothing here ties it to a team
     * record.
     */
    public int realmGet$team();
    public void realmSet$team(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$mid_name();
    public void realmSet$mid_name(String value);
    public String realmGet$short_name();
    public void realmSet$short_name(String value);
    /**
     * shirt_number is a String, not an int, so callers handle it as text.
     */
    public String realmGet$shirt_number();
    public void realmSet$shirt_number(String value);
    public String realmGet$player_image_url();
    public void realmSet$player_image_url(String value);
    public String realmGet$name_ko();
    public void realmSet$name_ko(String value);
    public String realmGet$mid_name_ko();
    public void realmSet$mid_name_ko(String value);
    public String realmGet$name_th();
    public void realmSet$name_th(String value);
    public String realmGet$mid_name_th();
    public void realmSet$mid_name_th(String value);
    public String realmGet$position();
    public void realmSet$position(String value);
    public String realmGet$name_normalized();
    public void realmSet$name_normalized(String value);
    public String realmGet$mid_name_normalized();
    public void realmSet$mid_name_normalized(String value);
}
