/*
 * Bundles a player id, a locale and a category code into one value, set by the constructor and
 * read through getters.
 */
package co.normetec.swips.details.nonmatch.playerStats;

public class PlStCallParams {

    int playerId;
    String locale;
    String category_cd;

    public PlStCallParams(int playerId, String locale, String category_cd) {
        this.playerId = playerId;
        this.locale = locale;
        this.category_cd = category_cd;
    }

    public int getPlayerId() {
        return playerId;
    }

    public String getLocale() {
        return locale;
    }

    public String getCategory_cd() {
        return category_cd;
    }
}
