/*
 * Declares realmGet$ and realmSet$ accessors for a match record: id, startDate as a String, and
 * team1, team2 and league as ints.
 */
package io.realm;

public interface RealmMatchSimpleRealmProxyInterface {
    int realmGet$id();

    void realmSet$id(int value);

    String realmGet$startDate();

    void realmSet$startDate(String value);

    int realmGet$team1();

    void realmSet$team1(int value);

    int realmGet$team2();

    void realmSet$team2(int value);

    int realmGet$league();

    void realmSet$league(int value);
}
