/*
 * Stores a country's numeric id, a default name, five language-specific name variants and an int
 * imgCacheVersion. getNameLocal chooses among the names by a language code string.
 */
package co.normetec.domain.entities.timeInvariant;

public class Country {

    /**
     * A primitive int, so an unset id reads as 0 rather than null.
     */
    int id;
    String name;
    String name_th;
    String name_ko;
    String name_vi;
    String name_pt;
    String name_id;
    int imgCacheVersion;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_th() {
        return name_th;
    }


    public void setName_th(String name_th) {
        this.name_th = name_th;
    }


    public String getName_ko() {
        return name_ko;
    }


    public void setName_ko(String name_ko) {
        this.name_ko = name_ko;
    }


    public String getName_vi() {
        return name_vi;
    }


    public void setName_vi(String name_vi) {
        this.name_vi = name_vi;
    }


    public String getName_pt() {
        return name_pt;
    }


    public void setName_pt(String name_pt) {
        this.name_pt = name_pt;
    }


    public String getName_id() {
        return name_id;
    }


    public void setName_id(String name_id) {
        this.name_id = name_id;
    }


    public int getImgCacheVersion() {
        return imgCacheVersion;
    }

    public void setImgCacheVersion(int imgCacheVersion) {
        this.imgCacheVersion = imgCacheVersion;
    }


    // Falls back to the default name when no localized name is set for the language.
    public String getNameLocal(String language) {
        // language must not be null, because equals is called on it before any fallback and would
        // throw NullPointerException. Matching is exact and case-sensitive, so "KO" skips every
        // branch and returns name.
        if (language.equals("ko")) {
            // An empty string counts the same as null. For example, language "ko" with name_ko set
            // to "" goes on to return name.
            if (name_ko != null && !name_ko.equals("")) {
                return name_ko;
            }
        }
        if (language.equals("th")) {
            if (name_th != null && !name_th.equals("")) {
                return name_th;
            }
        }
        if (language.equals("id")) {
            // The "id" branch reads the String name_id, not the numeric id field.
            if (name_id != null && !name_id.equals("")) {
                return name_id;
            }
        }
        if (language.equals("vi")) {
            if (name_vi != null && !name_vi.equals("")) {
                return name_vi;
            }
        }
        if (language.equals("pt")) {
            if (name_pt != null && !name_pt.equals("")) {
                return name_pt;
            }
        }
        // Reached for any other code, such as "en", or when the matching variant is null or empty.
        // It returns null if name itself was never set.
        return name;
    }
}
