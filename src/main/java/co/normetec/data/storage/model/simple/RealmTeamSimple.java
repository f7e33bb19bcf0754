/*
 * Persists one team row in Realm, keyed by id, with league, country and national flag numbers,
 * name variants per language and normalized copies. createTeam maps a row to a domain Team with
 * info type 1, an image URL built from the id, and an image cache version parsed from
 * team_image_url. Three locale helpers choose display strings. Each falls back from localized to
 * base fields when a value is null or empty.
 */
package co.normetec.data.storage.model.simple;

import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.Team;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmTeamSimple extends RealmObject {

    /**
     * Names the primary-key field as a string; it is not final, so assignments elsewhere would
     * change it for every caller.
     */
    public static String idName = "id";

    @PrimaryKey
    private int id;
    private int league;
    private int country;
    /**
     * Kept as an int and copied unchanged into Team by createTeam.
     */
    private int is_national;

    private String name;
    private String name_ko;
    private String name_th;

    private String mid_name;
    private String mid_name_ko;
    private String mid_name_th;

    private String short_name;
    /**
     * Read by createTeam as a numeric image cache version, not as a URL.
     */
    private String team_image_url;

    private String name_normalized;
    private String mid_name_normalized;
    private String short_name_normalized;

    public String getShort_name_normalized() {
        return short_name_normalized;
    }

    public void setShort_name_normalized(String short_name_normalized) {
        this.short_name_normalized = short_name_normalized;
    }

    public String getName_normalized() {
        return name_normalized;
    }

    public void setName_normalized(String name_normalized) {
        this.name_normalized = name_normalized;
    }

    public String getMid_name_normalized() {
        return mid_name_normalized;
    }

    public void setMid_name_normalized(String mid_name_normalized) {
        this.mid_name_normalized = mid_name_normalized;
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

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public String getTeam_image_url() {
        return team_image_url;
    }

    public void setTeam_image_url(String team_image_url) {
        this.team_image_url = team_image_url;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getCountry() {
        return country;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public int getIs_national() {
        return is_national;
    }

    public void setIs_national(int is_national) {
        this.is_national = is_national;
    }

    /**
     * The argument must be non-null. The three normalized name fields are not copied, but league,
     * country and is_national are.
     */
    public static Team createTeam(RealmTeamSimple realmTeamSimple){
        Team team = new Team();
        team.setName(realmTeamSimple.getName());
        team.setName_th(realmTeamSimple.getName_th());
        team.setName_ko(realmTeamSimple.getName_ko());
        team.setMid_name(realmTeamSimple.getMid_name());
        team.setMid_name_th(realmTeamSimple.getMid_name_th());
        team.setMid_name_ko(realmTeamSimple.getMid_name_ko());
        team.setShort_name(realmTeamSimple.getShort_name());
        team.setId(realmTeamSimple.getId());
        // 1 is the team info type
        team.setInfoType(1);
        team.setLeague(realmTeamSimple.getLeague());
        team.setMainImageUrl(Utils.getImageUrl(realmTeamSimple.getId(),1));

        int version = 0;
        // A null or non-numeric string throws and leaves version at 0, so a row that has never set
        // team_image_url yields cache version 0.
        try{
            // team_image_url holds the image cache version
            version = Integer.parseInt(realmTeamSimple.getTeam_image_url());

        }catch (Exception e){
            // missing or non-numeric version: keep 0
        }
        team.setImageCacheVersion(version);
        team.setCountry(realmTeamSimple.getCountry());
        team.setIs_national(realmTeamSimple.getIs_national());

        return team;
    }

    /**
     * Same choice as the player's getNameLocal, written with a length check: "th" or "ko" takes
     * the localized name only when it is non-null and non-empty, and otherwise name is returned. A
     * null language throws NullPointerException.
     */
    public String getNameLocal(String language) {
        String nameLocal = name;
        if(language.equals("th") && name_th!=null && name_th.length() > 0){
            nameLocal = name_th;
        }
        else if(language.equals("ko") && name_ko!=null && name_ko.length() > 0){
            nameLocal = name_ko;
        }
        return nameLocal;
    }

    /**
     * Chain for "ko" or "th": localized mid name, then localized full name, then mid_name, then
     * name. For example "th" with mid_name_th null and name_th "Y" gives "Y", while "en" skips to
     * mid_name.
     */
    public String getMidNameLocal(String language) {
        if(language.equals("ko") && mid_name_ko!=null && !mid_name_ko.equals(""))return mid_name_ko;
        else if(language.equals("ko") && name_ko!=null && !name_ko.equals(""))return name_ko;
        else if(language.equals("th") && mid_name_th!=null && !mid_name_th.equals(""))return mid_name_th;
        else if(language.equals("th") && name_th!=null && !name_th.equals(""))return name_th;
        else if(mid_name!=null && !mid_name.equals(""))return mid_name;
        return name;
    }

    /**
     * Unlike the no-argument getter, this falls back when short_name is null or empty. A non-empty
     * short_name wins for every language. Otherwise it follows the same chain as getMidNameLocal:
     * for example, an empty short_name with "ko" and mid_name_ko "A" returns "A".
     */
    public String getShort_name(String language) {
        if(short_name!=null && !short_name.equals(""))return short_name;
        else if(language.equals("ko") && mid_name_ko!=null && !mid_name_ko.equals(""))return mid_name_ko;
        else if(language.equals("ko") && name_ko!=null && !name_ko.equals(""))return name_ko;
        else if(language.equals("th") && mid_name_th!=null && !mid_name_th.equals(""))return mid_name_th;
        else if(language.equals("th") && name_th!=null && !name_th.equals(""))return name_th;
        else if(mid_name!=null && !mid_name.equals(""))return mid_name;
        return name;
    }
}
