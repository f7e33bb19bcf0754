/*
 * Identifies what a feed follows: a type code for favorites, team, league or player, an id string,
 * and a football-only flag. Equality and hashing use only the type and the id, so instances work
 * as map keys. The FeLogs getters turn these into numeric codes.
 */
package co.normetec.swips.main.feeds;

public class FeedFollowing {

    public static final String FAVORITE = "fav";
    public static final String TEAM = "te";
    public static final String LEAGUE = "le";
    public static final String PLAYER = "pl";

    boolean footballOnly;
    String type;
    String idStr;

    public FeedFollowing(String type, String idStr, boolean footballOnly) {
        this.type = type;
        this.idStr = idStr;
        this.footballOnly = footballOnly;
    }

    public String getType() {
        return type;
    }

    public String getIdStr() {
        return idStr;
    }

    public boolean isFootballOnly() {
        return footballOnly;
    }

    public int getInfoTypeForFeLogs() {
        // Maps fav to 1, pl to 2, te to 3 and le to 4; any other type ends in a
        // NullPointerException, and so does a null type in the switch.
        switch (type) {
            case FAVORITE:
                return 1;
            case LEAGUE:
                return 4;
            case TEAM:
                return 3;
            case PLAYER:
                return 2;
        }
        throw new NullPointerException();
    }

    public int getInfoIdForFeLogs() {
        switch (type) {
            case FAVORITE:
                return -1;
            case LEAGUE:
            case TEAM:
            case PLAYER:
                // Semicolons are removed before parsing, so "42;" yields 42; an id that is not
                // numeric makes parseInt throw NumberFormatException.
                return Integer.parseInt(idStr.replaceAll(";", "").trim());
        }
        throw new NullPointerException();
    }

    @Override
    public boolean equals(Object obj) {
        boolean eq = false;
        if (obj instanceof FeedFollowing) {
            FeedFollowing ff = (FeedFollowing) obj;
            // footballOnly is ignored, and an instance with a null type or id never equals
            // anything, not even another instance with the same nulls.
            eq = type != null && type.equals(ff.getType()) && idStr != null && idStr.equals(ff.getIdStr());
        }
        return eq;
    }

    @Override
    public int hashCode() {
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (idStr != null ? idStr.hashCode() : 0);
        return result;
    }

    public boolean isFeedAll() {
        return type != null && type.equals(FAVORITE);
    }

    public boolean hasNoFollowing() {
        boolean result;
        try {
            // True only for a favorites following whose id is empty once semicolons are stripped,
            // such as ";;"; a null id throws inside the try and yields false.
            result = isFeedAll() && idStr.replaceAll(";", "").trim().isEmpty();
        } catch (Exception ex) {
            result = false;
        }
        return result;
    }
}
