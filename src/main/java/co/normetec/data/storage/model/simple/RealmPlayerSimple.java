/*
 * Persists one player row in Realm, keyed by id, with base, Korean and Thai name variants plus
 * normalized name copies. getNameLocal and getMidNameLocal pick a display string for a language
 * code, falling back to the base fields when the localized one is null or empty.
 * createPlayerFromRealmInfoOnly turns a stored row into a domain Player: it copies the stored
 * names, position, short name, id and team, and sets info type 2. It builds the image URL from the
 * id, and reads the image cache version from the player_image_url string.
 */
package co.normetec.data.storage.model.simple;

import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.utils.DomainUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmPlayerSimple extends RealmObject {

    /**
     * Holds the name of the primary-key field so code can refer to it as a string; it is not
     * final, so it can be reassigned at runtime.
     */
    public static String idName = "id";

    @PrimaryKey
    private int id;
    private int team;
    private String shirt_number;
    private String position;
    private String name;
    private String name_ko;
    private String name_th;
    private String mid_name;
    private String mid_name_ko;
    private String mid_name_th;
    private String short_name;
    private String player_image_url;
    private String name_normalized;
    private String mid_name_normalized;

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

    public String getPlayer_image_url() {
        return player_image_url;
    }

    /**
     * The value stored here is what createPlayerFromRealmInfoOnly parses as the image cache
     * version, so a numeric string such as "3" is expected.
     */
    public void setPlayer_image_url(String team_image_url) {
        this.player_image_url = team_image_url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTeam() {
        return team;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public String getShirt_number() {
        return shirt_number;
    }

    public void setShirt_number(String shirt_number) {
        this.shirt_number = shirt_number;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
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

    /**
     * Returns name unless language is "th" or "ko" and the matching localized name is non-empty;
     * for example "th" with an empty name_th gives name. A null language throws
     * NullPointerException, and the result is null when the chosen field is null.
     */
    public String getNameLocal(String language) {
        String nameLocal = name;
        if(language.equals("th") && !DomainUtils.isStrNullOrEmpty(name_th)){
            nameLocal = name_th;
        }
        else if(language.equals("ko") && !DomainUtils.isStrNullOrEmpty(name_ko)){
            nameLocal = name_ko;
        }
        return nameLocal;
    }

    /**
     * Fallback chain for "ko" or "th": localized mid name, then localized full name, then
     * mid_name, then name. For example "ko" with mid_name_ko "" and name_ko "X" returns "X". Any
     * other code goes straight to mid_name and then name.
     */
    public String getMidNameLocal(String language) {
        if(language.equals("ko")){
            if(mid_name_ko!=null && !mid_name_ko.equals("")){
                return mid_name_ko;
            }
            else if(name_ko!=null && !name_ko.equals("")){
                return name_ko;
            }
        }
        if(language.equals("th")){
            if(mid_name_th!=null && !mid_name_th.equals("")){
                return mid_name_th;
            }
            else if(name_th!=null && !name_th.equals("")){
                return name_th;
            }
        }
        if(mid_name!=null && !mid_name.equals("")){
            return mid_name;
        }
        return name;
    }

    /**
     * The argument must be non-null. shirt_number and the normalized names are not copied into the
     * Player.
     */
    public static Player createPlayerFromRealmInfoOnly(RealmPlayerSimple realmPlayerSimple){

        Player player = new Player();
        player.setName(realmPlayerSimple.getName());
        player.setName_th(realmPlayerSimple.getName_th());
        player.setName_ko(realmPlayerSimple.getName_ko());
        player.setMid_name(realmPlayerSimple.getMid_name());
        player.setMid_name_th(realmPlayerSimple.getMid_name_th());
        player.setMid_name_ko(realmPlayerSimple.getMid_name_ko());
        player.setPosition(realmPlayerSimple.getPosition());
        player.setShort_name(realmPlayerSimple.getShort_name());
        player.setId(realmPlayerSimple.getId());
        // 2 is the player info type
        player.setInfoType(2);

        // The URL comes from the id and type 2 only, not from the stored player_image_url.
        player.setMainImageUrl(Utils.getImageUrl(realmPlayerSimple.getId(),2));

        player.setTeam(realmPlayerSimple.getTeam());
        int version = 0;
        // A null string or a non-numeric one such as "abc" throws, and the catch leaves version at
        // 0; "12" gives 12.
        try{
            // player_image_url holds the image cache version
            version = Integer.parseInt(realmPlayerSimple.getPlayer_image_url());

        }catch (Exception e){
            // missing or non-numeric version: keep 0
        }
        player.setImageCacheVersion(version);
        return player;
    }
}
