/*
 * Player record that Realm persists and Gson can fill from JSON. Each @Expose/@SerializedName
 * field maps to the JSON key of the same name. Unlike RealmPlayerSimple, it stores no image
 * string. The image URL is computed from the id whenever it is requested.
 */
package co.normetec.data.storage.model.simple;

import co.normetec.data.utils.Utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmPlayerSimple2 extends RealmObject {

    /**
     * Final here, unlike idName in the other simple models, so it always names the "id" primary
     * key.
     */
    public static final String idName = "id";

    @Expose
    @SerializedName("id")
    @PrimaryKey
    private int id;

    @Expose
    @SerializedName("country")
    private int country;

    private int league;

    @Expose
    @SerializedName("mid_name")
    private String mid_name;

    @Expose
    @SerializedName("mid_name_ko")
    private String mid_name_ko;

    @Expose
    @SerializedName("mid_name_th")
    private String mid_name_th;

    @Expose
    @SerializedName("short_name")
    private String short_name;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("name_ko")
    private String name_ko;

    @Expose
    @SerializedName("name_th")
    private String name_th;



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

    public int getLeague() {
        return league;
    }

    public void setLeague(int league) {
        this.league = league;
    }

    public int getCountry() {
        return country;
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

    /**
     * Computed on every call from the current id with type 2. No field backs it, so nothing about
     * the image is stored in Realm for this record.
     */
    public String getPlayer_image_url() {
        // 2 is the player info type
        return Utils.getImageUrl(id,2);
    }
}
