/*
 * Holds the common display details of a sports entity (names in several forms, id, type, follower
 * count, image address, sport) and chooses which name to show for a language code. The three
 * language-aware readers getNameLocal, getMidNameLocal and getShort_name(String) read the same
 * name fields but try them in different orders, falling back to the plain name last. Only the
 * codes "ko" and "th" have their own fields here; any other code gets the unlocalized values. The
 * fields are package-visible, so League in the same package reads them directly in its own
 * overrides of these readers.
 */
package co.normetec.domain.entities.timeInvariant;

/**
 * Info is a general Object that contains basic details (names, id, type, image, sport...)
 * shared by the more specific entities.
 */
public class Info {

    /********  INFO_COMMON  ********/
    //Name of the object
    String name;
    /**
     * Localized full names; a null or empty value counts as absent, so the readers below fall back
     * instead of showing a blank.
     */
    String name_th;
    String name_ko;
    String nameInLanguage1;

    // Short name of the object
    String short_name;

    // 2nd Short Name of the object
    String mid_name;

    // 2nd Short Name of the object in Korean
    String mid_name_ko;

    // 2nd Short Name of the object in Thai
    String mid_name_th;

    //Object Id
    int id;
    int infoType;

    int numFollowers;
    int pageNum;
    int leagueCategory;

    String mainImageUrl;

    String description;
    int sport;

    boolean selected;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    public int getNumFollowers() {
        return numFollowers;
    }

    public void setNumFollowers(int numFollowers) {
        this.numFollowers = numFollowers;
    }

    public String getMid_name() {
        return mid_name;
    }

    public void setMid_name(String mid_name) {
        this.mid_name = mid_name;
    }

    public String getMid_name_ko() {
        return mid_name_ko;
    }

    public void setMid_name_ko(String mid_name_ko) {
        this.mid_name_ko = mid_name_ko;
    }

    public String getMid_name_th() {
        return mid_name_th;
    }

    public void setMid_name_th(String mid_name_th) {
        this.mid_name_th = mid_name_th;
    }

    /**
     * For "ko" or "th", tries the localized mid name and then the localized full name; for every
     * language, it then tries the plain mid name before name. For example with "ko", mid_name_ko
     * empty and name_ko "K", the result is "K" even if mid_name is set. systemLang must not be
     * null because equals is called on it; the result is null only when name is null and every
     * earlier candidate is absent.
     */
    public String getMidNameLocal(String systemLang) {
        if (systemLang.equals("ko")){
            if ((mid_name_ko != null) && (!mid_name_ko.equals("")))
                return this.mid_name_ko;
        }
        if (systemLang.equals("ko")){
            if ((name_ko != null) && (!name_ko.equals("")))
                return this.name_ko;
        }
        if (systemLang.equals("th")){
            if ((mid_name_th != null) && (!mid_name_th.equals("")))
                return this.mid_name_th;
        }
        if (systemLang.equals("th")) {
            if ((name_th != null) && (!name_th.equals("")))
                return this.name_th;
        }
        if ((mid_name != null) && (!mid_name.equals("")))
            return this.mid_name;

        return this.name;
    }

    /**
     * Returns short_name whenever it is non-empty, regardless of language; only when it is absent
     * does it walk the same chain as getMidNameLocal. With short_name "AB" and "th", "AB" wins
     * over name_th.
     */
    public String getShort_name(String systemLang) {
        if ((short_name != null) && (!short_name.equals("")))
            return this.short_name;

        if (systemLang.equals("ko")){
            if ((mid_name_ko != null) && (!mid_name_ko.equals("")))
                return this.mid_name_ko;
        }
        if (systemLang.equals("ko")){
            if ((name_ko != null) && (!name_ko.equals("")))
                return this.name_ko;
        }
        if (systemLang.equals("th")){
            if ((mid_name_th != null) && (!mid_name_th.equals("")))
                return this.mid_name_th;
        }
        if (systemLang.equals("th")) {
            if ((name_th != null) && (!name_th.equals("")))
                return this.name_th;
        }
        if ((mid_name != null) && (!mid_name.equals("")))
            return this.mid_name;

        return this.name;
    }


    /**
     * Raw field with no fallback, so it can be null or empty where getShort_name(String) would
     * return another name.
     */
    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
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


    public String getNameInLanguage1() {
        return nameInLanguage1;
    }

    public void setNameInLanguage1(String nameInLanguage1) {
        this.nameInLanguage1 = nameInLanguage1;
    }

    /**
     * Starts from name and replaces it only when the language is "th" or "ko" and that field has
     * text; mid names are never consulted. With "ko" and name_ko null, name is returned unchanged.
     */
    public String getNameLocal(String systemLang) {
        String localName = name;
        if (systemLang.equals("th")) {
            if ((name_th != null) && (name_th.length() > 0))
                localName = name_th;
        }
        if (systemLang.equals("ko")) {
            if ((name_ko != null) && (name_ko.length() > 0))
                localName = name_ko;
        }
        return localName;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getSport() {
        return sport;
    }

    public void setSport(int sport) {
        this.sport = sport;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getLeagueCategory() { return leagueCategory;}

    public void setLeagueCategory(int leagueCategory) {
        this.leagueCategory = leagueCategory;
    }

}
