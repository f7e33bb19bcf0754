/*
 * Stores one country as a Realm record keyed by a numeric id. It holds a default name,
 * per-language names, normalised Portuguese and Vietnamese names, and an image cache version.
 * getLocalName picks the name to show from a language code and falls back to the default name.
 */
package co.normetec.data.storage.model.simple;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmCountrySimple extends RealmObject {
    /**
     * Holds the primary key field name as a constant, so Realm queries can name the id field
     * without repeating the literal.
     */
    public static final String idName = "id";
    /**
     * Realm keeps ids unique. Storing a second country with an existing id either fails or
     * overwrites the record, depending on which insert method is used.
     */
    @PrimaryKey
    private int id;
    /**
     * The normalised names are stored apart from the display names, and getLocalName never returns
     * them.
     */
    private String name_pt_normalized;
    private String name_vi_normalized;
    private String name;
    private String name_th;
    private String name_ko;
    private String name_vi;
    private String name_pt;
    private String name_id;
    private int imgCacheVersion;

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

    public int getImgCacheVersion() {
        return imgCacheVersion;
    }

    public void setImgCacheVersion(int imgCacheVersion) {
        this.imgCacheVersion = imgCacheVersion;
    }

    /**
     * Maps a language code to one stored name. The codes th, ko, vi, pt and id each return their
     * own field, while null, en and any other code return name. For example, "ko" gives name_ko
     * and "fr" gives name. The chosen field is returned even when it is null, so a missing
     * translation yields null instead of the default name.
     */
    public String getLocalName(String locale) {
        String localName = null;

        // A null locale is handled before the switch, because switching on a null String throws
        // NullPointerException.
        if (locale == null) {
            localName = name;
        } else {
            switch (locale) {
                case "th":
                    localName = name_th;
                    break;

                case "ko":
                    localName = name_ko;
                    break;

                case "vi":
                    localName = name_vi;
                    break;

                case "pt":
                    localName = name_pt;
                    break;

                case "id":
                    localName = name_id;
                    break;

                // en shares the default branch, so an unrecognised code behaves like English.
                case "en":
                default:
                    localName = name;

            }
        }

        return localName;
    }
}
