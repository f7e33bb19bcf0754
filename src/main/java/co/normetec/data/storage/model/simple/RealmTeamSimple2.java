/*
 * Stores one team as a Realm record keyed by its integer id, with Gson mappings so the same class
 * can be filled from JSON. Besides plain accessors, it picks display names by language, preferring
 * a non-empty Thai or Korean variant and falling back to the default fields. createTeam copies the
 * stored values into a domain Team and derives its image URL from the id.
 */
package co.normetec.data.storage.model.simple;

import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.Team;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmTeamSimple2 extends RealmObject {
    @Expose
    @SerializedName("name_th")
    private String name_th;
    @Expose
    @SerializedName("name_ko")
    private String name_ko;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("country")
    private int country;
    @Expose
    @SerializedName("short_name")
    private String short_name;
    @Expose
    @SerializedName("league")
    private int league;
    @Expose
    @SerializedName("mid_name_th")
    private String mid_name_th;
    @Expose
    @SerializedName("mid_name_ko")
    private String mid_name_ko;
    @Expose
    @SerializedName("mid_name")
    private String mid_name;
    /**
     * Realm primary key, so at most one stored record exists for each id value.
     */
    @Expose
    @PrimaryKey
    @SerializedName("id")
    private int id;
    /**
     * Matches the id field's name, so a Realm query on the primary key can use this constant
     * instead of the literal.
     */
    public static final String idName = "id";

    /**
     * Realm needs a public no-argument constructor on model classes to create instances.
     */
    public RealmTeamSimple2() {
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


    public int getLeague() {
        return league;
    }

    public void setLeague(int league) {
        this.league = league;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Not stored: the URL is computed on each call from this team's id, with the same second
     * argument, 1, that createTeam uses.
     */
    public String getTeam_image_url() {
        return Utils.getImageUrl(id, 1);
    }

    /**
     * Returns name_th for "th" or name_ko for "ko" only when that variant is non-empty, otherwise
     * the default name, which may itself be null. For example, "th" with name_th "" returns name.
     * A null locale throws NullPointerException.
     */
    public String getNameLocal(String locale) {
        String name = this.name;
        if (locale.equals("th") && this.name_th != null && this.name_th.length() > 0)
            name = this.name_th;

        else if (locale.equals("ko") && this.name_ko != null && this.name_ko.length() > 0)
            name = this.name_ko;

        return name;
    }

    /**
     * The order is localized mid name, then localized full name, then mid_name, then name. So "ko"
     * with mid_name_ko null and name_ko "A" returns "A" even when mid_name is set. Empty strings
     * count as missing, and any language other than "ko" or "th" goes straight to mid_name.
     */
    public String getMidNameLocal(String language) {
        if(language.equals("ko") && mid_name_ko != null && !mid_name_ko.equals("")){
            return mid_name_ko;
        }
        else if(language.equals("ko") && name_ko != null && !name_ko.equals("")){
            return name_ko;
        }
        else if(language.equals("th") && mid_name_th != null && !mid_name_th.equals("")){
            return mid_name_th;
        }
        else if(language.equals("th") && name_th != null && !name_th.equals("")){
            return name_th;

        }
        else if(mid_name != null && !mid_name.equals("")){
            return mid_name;
        }
        else{
            return name;
        }
    }

    /**
     * Uses the same chain as getMidNameLocal, but a non-empty short_name wins first for every
     * language. With short_name "" and "th", mid_name_th is tried next.
     */
    public String getShort_name(String language) {
        if(short_name != null && !short_name.equals("")){
            return short_name;
        }
        else if(language.equals("ko") && mid_name_ko != null && !mid_name_ko.equals("")){
            return mid_name_ko;
        }
        else if(language.equals("ko") && name_ko != null && !name_ko.equals("")){
            return name_ko;
        }
        else if(language.equals("th") && mid_name_th != null && !mid_name_th.equals("")){
            return mid_name_th;
        }
        else if(language.equals("th") && name_th != null && !name_th.equals("")){
            return name_th;

        }
        else if(mid_name != null && !mid_name.equals("")){
            return mid_name;
        }
        else{
            return name;
        }

    }

    /**
     * Sets infoType to 1 on every call and computes the image URL from the id exactly as
     * getTeam_image_url does. The argument must not be null.
     */
    public static Team createTeam(RealmTeamSimple2 realmTeamSimple2) {
        Team team = new Team();
        team.setName(realmTeamSimple2.getName());
        team.setName_th(realmTeamSimple2.getName_th());
        team.setName_ko(realmTeamSimple2.getName_ko());
        team.setMid_name(realmTeamSimple2.getMid_name());
        team.setMid_name_th(realmTeamSimple2.getMid_name_th());
        team.setMid_name_ko(realmTeamSimple2.getMid_name_ko());
        team.setShort_name(realmTeamSimple2.getShort_name());
        team.setId(realmTeamSimple2.getId());
        team.setInfoType(1);
        team.setLeague(realmTeamSimple2.getLeague());
        team.setMainImageUrl(Utils.getImageUrl(realmTeamSimple2.getId(), 1));
        return team;
    }
}
