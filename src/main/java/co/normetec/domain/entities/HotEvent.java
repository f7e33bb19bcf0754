/*
 * Mutable holder for one event entry: int ids for the event, its match and two league fields, a
 * match name and a name, a main image URL with an int cache version, and sport and league category
 * ints. Every numeric field is a primitive int, so unset values read 0 rather than null, and no
 * getter or setter validates or relates them.
 */
package co.normetec.domain.entities;

public class HotEvent {

    int id;
    int match_id;
    /**
     * league_id and match_league are independent ints; nothing here requires them to be equal or
     * sets one from the other.
     */
    int league_id;
    int match_league;
    String match_name;
    String name;
    int imageCacheVersion;
    String mainImageUrl;
    int sport;
    int leagueCategory;

    public int getLeague_id() {
        return league_id;
    }

    public void setLeague_id(int league_id) {
        this.league_id = league_id;
    }

    public int getMatch_league() {
        return match_league;
    }

    public void setMatch_league(int match_league) {
        this.match_league = match_league;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMatch_id() {
        return match_id;
    }

    public void setMatch_id(int match_id) {
        this.match_id = match_id;
    }

    public String getMatch_name() {
        return match_name;
    }

    public void setMatch_name(String match_name) {
        this.match_name = match_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImageCacheVersion() {
        return imageCacheVersion;
    }

    public void setImageCacheVersion(int imageCacheVersion) {
        this.imageCacheVersion = imageCacheVersion;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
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
}
