/*
 * Declares realmGet$ and realmSet$ accessors for each stored field of a league record, which Realm
 * proxies implement to read and write through the database. Fields are ints and booleans alongside
 * strings for names and an image URL.
 */
package io.realm;

public interface RealmLeagueSimpleRealmProxyInterface {
    int realmGet$id();

    void realmSet$id(int value);

    String realmGet$name();

    void realmSet$name(String value);

    /**
     * country is stored as a plain int, as are category, leagueType and sport, not as linked
     * objects.
     */
    int realmGet$country();

    void realmSet$country(int value);

    int realmGet$category();

    void realmSet$category(int value);

    int realmGet$leagueType();

    void realmSet$leagueType(int value);

    String realmGet$name_id();

    void realmSet$name_id(String value);

    int realmGet$sport();

    void realmSet$sport(int value);

    String realmGet$short_name();

    void realmSet$short_name(String value);

    int realmGet$numConference();

    void realmSet$numConference(int value);

    int realmGet$numDivisions();

    void realmSet$numDivisions(int value);

    int realmGet$playOffTeams();

    void realmSet$playOffTeams(int value);

    int realmGet$uefaTeams();

    void realmSet$uefaTeams(int value);

    int realmGet$wildCardTeams();

    void realmSet$wildCardTeams(int value);

    /**
     * The two ApplicableToDivisions booleans are separate fields beside the playOffTeams and
     * wildCardTeams ints.
     */
    boolean realmGet$playOffTeamsApplicableToDivisions();

    void realmSet$playOffTeamsApplicableToDivisions(boolean value);

    boolean realmGet$wildCardTeamsApplicableToDivisions();

    void realmSet$wildCardTeamsApplicableToDivisions(boolean value);

    int realmGet$knockOutPlayoffTeams();

    void realmSet$knockOutPlayoffTeams(int value);

    int realmGet$knockOutTeams();

    void realmSet$knockOutTeams(int value);

    /**
     * Language names come as plain and _normalized pairs for pt and vi, and plain only for ko and
     * th.
     */
    String realmGet$name_pt();

    void realmSet$name_pt(String value);

    String realmGet$name_pt_normalized();

    void realmSet$name_pt_normalized(String value);

    String realmGet$name_vi();

    void realmSet$name_vi(String value);

    String realmGet$name_vi_normalized();

    void realmSet$name_vi_normalized(String value);

    String realmGet$name_ko();

    void realmSet$name_ko(String value);

    String realmGet$name_th();

    void realmSet$name_th(String value);

    String realmGet$league_image_url();

    void realmSet$league_image_url(String value);

    String realmGet$normalizedName();

    void realmSet$normalizedName(String value);

    String realmGet$normalizedMidName();

    void realmSet$normalizedMidName(String value);

    String realmGet$normalizedShortName();

    void realmSet$normalizedShortName(String value);
}
