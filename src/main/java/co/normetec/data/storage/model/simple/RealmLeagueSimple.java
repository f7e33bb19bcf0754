/*
 * Holds one league as a Realm-persisted row keyed by an integer id. Alongside the id it stores a
 * default name, several per-language names, a short name, normalized name variants, playoff and
 * division settings, an image URL, and int category, country and sport values. Most members are
 * plain getters and setters over these fields. The two locale lookups pick a localized name by a
 * two-letter language code and fall back to the default name when that name is null or empty.
 * Static column-name strings give queries the field names to filter on.
 */
package co.normetec.data.storage.model.simple;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class RealmLeagueSimple extends RealmObject {

    /**
     * Realm needs a public no-argument constructor to create instances when it reads rows, so keep
     * it even if other constructors are added.
     */
    public RealmLeagueSimple() {
    }

    /**
     * Whenever this is non-null, getShortNameLocal returns it for every locale.
     */
    private String short_name;
    private String name_pt;
    private String name_vi;
    /**
     * Name used for the "id" locale code in the lookups below; it is unrelated to the integer
     * primary key id.
     */
    private String name_id;

    private int knockOutPlayoffTeams;
    private int leagueType;
    private int numConference;
    private int numDivisions;
    private boolean playOffTeamsApplicableToDivisions;
    private int playOffTeams;
    private int uefaTeams;
    private int wildCardTeams;
    private boolean wildCardTeamsApplicableToDivisions;
    private int knockOutTeams;

    private String league_image_url;

    /**
     * Primary key: Realm keeps at most one stored row per id value, and idName below holds this
     * field's name for queries.
     */
    @PrimaryKey
    private int id;
    private int country;
    private int sport;

    private String name_ko;
    private String name_th;
    private String name;
    /**
     * The normalized variants are stored next to the display names, but neither locale lookup
     * reads them.
     */
    private String normalizedMidName;
    private String normalizedShortName;
    private String normalizedName;
    private String name_pt_normalized;
    private String name_vi_normalized;

    private int category;

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public String getName_pt() {
        return name_pt;
    }

    public void setName_pt(String name_pt) {
        this.name_pt = name_pt;
    }

    public String getName_vi() {
        return name_vi;
    }

    public void setName_vi(String name_vi) {
        this.name_vi = name_vi;
    }

    public String getName_id() {
        return name_id;
    }

    public void setName_id(String name_id) {
        this.name_id = name_id;
    }

    public int getKnockOutPlayoffTeams() {
        return knockOutPlayoffTeams;
    }

    public void setKnockOutPlayoffTeams(int knockOutPlayoffTeams) {
        this.knockOutPlayoffTeams = knockOutPlayoffTeams;
    }

    public int getLeagueType() {
        return leagueType;
    }

    public void setLeagueType(int leagueType) {
        this.leagueType = leagueType;
    }

    public int getNumConference() {
        return numConference;
    }

    public void setNumConference(int numConference) {
        this.numConference = numConference;
    }

    public int getNumDivisions() {
        return numDivisions;
    }

    public void setNumDivisions(int numDivisions) {
        this.numDivisions = numDivisions;
    }

    public boolean isPlayOffTeamsApplicableToDivisions() {
        return playOffTeamsApplicableToDivisions;
    }

    public void setPlayOffTeamsApplicableToDivisions(boolean playOffTeamsApplicableToDivisions) {
        this.playOffTeamsApplicableToDivisions = playOffTeamsApplicableToDivisions;
    }

    public int getPlayOffTeams() {
        return playOffTeams;
    }

    public void setPlayOffTeams(int playOffTeams) {
        this.playOffTeams = playOffTeams;
    }

    public int getUefaTeams() {
        return uefaTeams;
    }

    public void setUefaTeams(int uefaTeams) {
        this.uefaTeams = uefaTeams;
    }

    public int getWildCardTeams() {
        return wildCardTeams;
    }

    public void setWildCardTeams(int wildCardTeams) {
        this.wildCardTeams = wildCardTeams;
    }

    public boolean isWildCardTeamsApplicableToDivisions() {
        return wildCardTeamsApplicableToDivisions;
    }

    public void setWildCardTeamsApplicableToDivisions(boolean wildCardTeamsApplicableToDivisions) {
        this.wildCardTeamsApplicableToDivisions = wildCardTeamsApplicableToDivisions;
    }

    public int getKnockOutTeams() {
        return knockOutTeams;
    }

    public void setKnockOutTeams(int knockOutTeams) {
        this.knockOutTeams = knockOutTeams;
    }

    public String getLeague_image_url() {
        return league_image_url;
    }

    public void setLeague_image_url(String league_image_url) {
        this.league_image_url = league_image_url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCountry() {
        return country;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public int getSport() {
        return sport;
    }

    public void setSport(int sport) {
        this.sport = sport;
    }

    public String getName_ko() {
        return name_ko;
    }

    public void setName_ko(String name_ko) {
        this.name_ko = name_ko;
    }

    public String getName_th() {
        return name_th;
    }

    public void setName_th(String name_th) {
        this.name_th = name_th;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNormalizedMidName() {
        return normalizedMidName;
    }

    public void setNormalizedMidName(String normalizedMidName) {
        this.normalizedMidName = normalizedMidName;
    }

    public String getNormalizedShortName() {
        return normalizedShortName;
    }

    public void setNormalizedShortName(String normalizedShortName) {
        this.normalizedShortName = normalizedShortName;
    }

    public String getNormalizedName() {
        return normalizedName;
    }

    public void setNormalizedName(String normalizedName) {
        this.normalizedName = normalizedName;
    }

    public String getName_pt_normalized() {
        return name_pt_normalized;
    }

    public void setName_pt_normalized(String name_pt_normalized) {
        this.name_pt_normalized = name_pt_normalized;
    }

    public String getName_vi_normalized() {
        return name_vi_normalized;
    }

    public void setName_vi_normalized(String name_vi_normalized) {
        this.name_vi_normalized = name_vi_normalized;
    }

    // Falls back to the default name when no localized name is set.
    public String getNameLocal(String locale) {
        // The code calls equals on locale, so a null locale throws NullPointerException. Codes
        // must match exactly, so "KO" falls through to the last branch and returns name. Example:
        // locale "th" with name_th "" and name "Premier" returns "Premier".
        if (locale.equals("ko")) {
            if (name_ko == null || name_ko.equals("")) {
                return name;
            } else {
                return name_ko;
            }
        } else if (locale.equals("th")) {
            if (name_th == null || name_th.equals("")) {
                return name;
            } else {
                return name_th;
            }
        } else if (locale.equals("id")) {
            if (name_id == null || name_id.equals("")) {
                return name;
            } else {
                return name_id;
            }
        } else if (locale.equals("vi")) {
            if (name_vi == null || name_vi.equals("")) {
                return name;
            } else {
                return name_vi;
            }
        } else if (locale.equals("pt")) {
            if (name_pt == null || name_pt.equals("")) {
                return name;
            } else {
                return name_pt;
            }
        } else {
            // Any locale without its own column, such as "en", gets the default name, which may
            // itself be null.
            return name;
        }
    }

    /**
     * Returns short_name for every locale as soon as it is non-null, even when it is an empty
     * string. Only a null short_name leads to the per-locale choice used by getNameLocal. Example:
     * with locale "ko" and name_ko "Kor", a short_name of "" returns "", while a null short_name
     * returns "Kor".
     */
    public String getShortNameLocal(String locale) {
        if (this.short_name != null) {
            return this.short_name;
        }
        // From here the branches repeat getNameLocal, so adding or changing a locale means editing
        // both methods to keep them in step.
        if (locale.equals("ko")) {
            if (name_ko == null || name_ko.equals("")) {
                return name;
            } else {
                return name_ko;
            }
        } else if (locale.equals("th")) {
            if (name_th == null || name_th.equals("")) {
                return name;
            } else {
                return name_th;
            }
        } else if (locale.equals("id")) {
            if (name_id == null || name_id.equals("")) {
                return name;
            } else {
                return name_id;
            }
        } else if (locale.equals("vi")) {
            if (name_vi == null || name_vi.equals("")) {
                return name;
            } else {
                return name_vi;
            }
        } else if (locale.equals("pt")) {
            if (name_pt == null || name_pt.equals("")) {
                return name;
            } else {
                return name_pt;
            }
        } else {
            return name;
        }
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    /**
     * Realm does not persist static fields. These strings name the category, sport and id fields
     * for query builders and must be updated if those fields are renamed.
     */
    public static String categoryColumnName = "category";
    public static String sportColumnName = "sport";
    public static String idName = "id";
}
