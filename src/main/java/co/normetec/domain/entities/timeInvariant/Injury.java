/*
 * Holds one injury entry as plain fields with no logic: the mapper writes them through setters,
 * screens read them through getters, and each value is stored exactly as given.
 */
package co.normetec.domain.entities.timeInvariant;

/**
 * An injured player as InjuryWebMapper builds it from InjuryWeb. player is the player's id (the
 * entry's id when the server gives no player); sport, leagueCategory and imageCacheVersion are filled
 * on the device from the local records.
 */
public class Injury {

    /**
     * id has a getter but no setter, so it keeps 0 unless deserialization or reflection fills it;
     * player, which may fall back to this id, is set on its own and is not kept in step with it.
     */
    private int id;
    private int player;
    private int team;
    /**
     * country and shirt_number have setters only; nothing in the class reads them back.
     */
    private int country;
    private String name;
    private int shirt_number;
    private String position;
    private String injury;
    /**
     * sport, leagueCategory and imageCacheVersion read 0 before their setters run, and the class
     * cannot tell that from a stored 0.
     */
    private int sport;
    private int leagueCategory;
    private int imageCacheVersion;

    public int getId() {
        return id;
    }

    public int getPlayer() {
        return player;
    }

    public void setPlayer(int player) {
        this.player = player;
    }

    public int getTeam() {
        return team;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShirt_number(int shirt_number) {
        this.shirt_number = shirt_number;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getInjury() {
        return injury;
    }

    public void setInjury(String injury) {
        this.injury = injury;
    }

    public int getSport() {
        return sport;
    }

    public void setSport(int sport) {
        this.sport = sport;
    }

    public int getLeagueCategory() {
        return leagueCategory;
    }

    public void setLeagueCategory(int leagueCategory) {
        this.leagueCategory = leagueCategory;
    }

    public int getImageCacheVersion() {
        return imageCacheVersion;
    }

    public void setImageCacheVersion(int imageCacheVersion) {
        this.imageCacheVersion = imageCacheVersion;
    }
}
