/*
 * Flat mutable record for one board history entry, extending VaryingInfo with many independent
 * fields for teams, players, scores, news and images, each with a plain getter and setter. The
 * Integer and String fields can be left null, while the primitive int fields read 0 when unset, so
 * for those a missing value cannot be told apart from a real zero. Nothing here checks that
 * related fields agree, such as type with typeInInt or an image link with its cache level, and no
 * setter validates its input.
 */
package co.normetec.domain.entities;

import co.normetec.domain.entities.timeVariant.VaryingInfo;

public class BoardHistoryElement extends VaryingInfo {
    /**
     * Kept alongside typeInInt, but setting one never updates the other, so code that fills the
     * entry must set both if both are read.
     */
    String type;
    String text;
    /**
     * Integer fields such as this one stay null when unset, and unboxing a null getter result into
     * an int throws NullPointerException.
     */
    Integer sport;
    String account_id;
    String ut;
    Integer item;
    Integer del;
    Integer team1;
    Integer team2;
    Integer league;
    /**
     * The two score fields are independent Integers, so either can be null while the other holds a
     * value; check both before comparing or summing them.
     */
    Integer team1_total_score;
    Integer team2_total_score;
    Integer player_id;
    Integer to_team_id;
    Integer from_team_id;
    /**
     * player_full_name, player_name and player_mid_name are stored separately, and no getter
     * derives one from the others.
     */
    String player_full_name;
    String player_name;
    String to_team_name;
    String from_team_name;
    /**
     * id, root_id and post_id are separate boxed values; nothing here links this entry to the
     * entries those ids refer to.
     */
    Integer id;
    Integer root_id;
    Integer post_id;
    /**
     * r_del is independent of del above, and either may be null.
     */
    Integer r_del;
    Integer participant;
    String participant_name;

    String player_mid_name;

    /**
     * root_type and b_type are free strings with no check against type.
     */
    String root_type;
    String b_type;
    /**
     * Width, height and rotation are nullable Integers, so a missing size yields null rather than
     * 0, and arithmetic on them must handle that.
     */
    Integer img_width;
    Integer img_height;
    Integer img_rot;
    String upload_img;
    /**
     * Each image link pairs with a cache level int below; the link may be null while its level
     * still reads 0.
     */
    String player_image_link;
    String to_team_image_link;
    String from_team_image_link;
    /**
     * Cache levels are primitives that read 0 by default, so an entry that never received a level
     * looks the same as one at level 0.
     */
    int player_image_cache_level;
    int to_team_image_cache_level;
    int from_team_image_cache_level;

    /**
     * These per-team and per-player categories are primitive ints that read 0 by default, and they
     * are stored apart from the entry-wide leagueCategory.
     */
    int from_team_league_category;
    int to_team_league_category;
    int player_league_category;

    /**
     * The news fields are plain strings left null unless set; news_id is a String, unlike the
     * Integer ids above.
     */
    String news_link;
    String news_title;
    String news_image_link;

    String news_id;

    /**
     * leagueCategory is declared after its accessors; as an int it reads 0 until setLeagueCategory
     * is called.
     */
    public int getLeagueCategory() {
        return leagueCategory;
    }

    public void setLeagueCategory(int leagueCategory) {
        this.leagueCategory = leagueCategory;
    }

    int leagueCategory;

    /**
     * typeInInt is a separate int that reads 0 by default. Nothing here derives it from the type
     * string, so it stays 0 unless set explicitly.
     */
    public int getTypeInInt() {
        return typeInInt;
    }

    public void setTypeInInt(int typeInInt) {
        this.typeInInt = typeInInt;
    }

    int typeInInt;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Integer getSport() {
        return sport;
    }

    public void setSport(Integer sport) {
        this.sport = sport;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getUt() {
        return ut;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }

    public Integer getItem() {
        return item;
    }

    public void setItem(Integer item) {
        this.item = item;
    }

    public Integer getDel() {
        return del;
    }

    public void setDel(Integer del) {
        this.del = del;
    }

    /**
     * team1 and team2 are nullable values with no ordering rule enforced between them.
     */
    public Integer getTeam1() {
        return team1;
    }

    public void setTeam1(Integer team1) {
        this.team1 = team1;
    }

    public Integer getTeam2() {
        return team2;
    }

    public void setTeam2(Integer team2) {
        this.team2 = team2;
    }

    public Integer getLeague() {
        return league;
    }

    public void setLeague(Integer league) {
        this.league = league;
    }

    public Integer getTeam1_total_score() {
        return team1_total_score;
    }

    public void setTeam1_total_score(Integer team1_total_score) {
        this.team1_total_score = team1_total_score;
    }

    public Integer getTeam2_total_score() {
        return team2_total_score;
    }

    public void setTeam2_total_score(Integer team2_total_score) {
        this.team2_total_score = team2_total_score;
    }

    public Integer getPlayer_id() {
        return player_id;
    }

    public void setPlayer_id(Integer player_id) {
        this.player_id = player_id;
    }

    public Integer getTo_team_id() {
        return to_team_id;
    }

    public void setTo_team_id(Integer to_team_id) {
        this.to_team_id = to_team_id;
    }

    public Integer getFrom_team_id() {
        return from_team_id;
    }

    public void setFrom_team_id(Integer from_team_id) {
        this.from_team_id = from_team_id;
    }

    public String getPlayer_full_name() {
        return player_full_name;
    }

    public void setPlayer_full_name(String player_full_name) {
        this.player_full_name = player_full_name;
    }

    public String getPlayer_name() {
        return player_name;
    }

    public void setPlayer_name(String player_name) {
        this.player_name = player_name;
    }

    public String getTo_team_name() {
        return to_team_name;
    }

    public void setTo_team_name(String to_team_name) {
        this.to_team_name = to_team_name;
    }

    public String getFrom_team_name() {
        return from_team_name;
    }

    public void setFrom_team_name(String from_team_name) {
        this.from_team_name = from_team_name;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getRoot_id() {
        return root_id;
    }

    public void setRoot_id(Integer root_id) {
        this.root_id = root_id;
    }

    public Integer getPost_id() {
        return post_id;
    }

    public void setPost_id(Integer post_id) {
        this.post_id = post_id;
    }

    public Integer getR_del() {
        return r_del;
    }

    public void setR_del(Integer r_del) {
        this.r_del = r_del;
    }

    public Integer getParticipant() {
        return participant;
    }

    public void setParticipant(Integer participant) {
        this.participant = participant;
    }

    public String getParticipant_name() {
        return participant_name;
    }

    public void setParticipant_name(String participant_name) {
        this.participant_name = participant_name;
    }

    public String getRoot_type() {
        return root_type;
    }

    public void setRoot_type(String root_type) {
        this.root_type = root_type;
    }

    public String getB_type() {
        return b_type;
    }

    public void setB_type(String b_type) {
        this.b_type = b_type;
    }

    public Integer getImg_width() {
        return img_width;
    }

    public void setImg_width(Integer img_width) {
        this.img_width = img_width;
    }

    public Integer getImg_height() {
        return img_height;
    }

    public void setImg_height(Integer img_height) {
        this.img_height = img_height;
    }

    public Integer getImg_rot() {
        return img_rot;
    }

    public void setImg_rot(Integer img_rot) {
        this.img_rot = img_rot;
    }

    public String getUpload_img() {
        return upload_img;
    }

    public void setUpload_img(String upload_img) {
        this.upload_img = upload_img;
    }

    public String getPlayer_image_link() {
        return player_image_link;
    }

    public void setPlayer_image_link(String player_image_link) {
        this.player_image_link = player_image_link;
    }

    public String getTo_team_image_link() {
        return to_team_image_link;
    }

    public void setTo_team_image_link(String to_team_image_link) {
        this.to_team_image_link = to_team_image_link;
    }

    public String getFrom_team_image_link() {
        return from_team_image_link;
    }

    public void setFrom_team_image_link(String from_team_image_link) {
        this.from_team_image_link = from_team_image_link;
    }

    /**
     * Returns 0 for a level that was never set, never null.
     */
    public int getPlayer_image_cache_level() {
        return player_image_cache_level;
    }

    public void setPlayer_image_cache_level(int player_image_cache_level) {
        this.player_image_cache_level = player_image_cache_level;
    }

    public int getTo_team_image_cache_level() {
        return to_team_image_cache_level;
    }

    public void setTo_team_image_cache_level(int to_team_image_cache_level) {
        this.to_team_image_cache_level = to_team_image_cache_level;
    }

    public int getFrom_team_image_cache_level() {
        return from_team_image_cache_level;
    }

    public void setFrom_team_image_cache_level(int from_team_image_cache_level) {
        this.from_team_image_cache_level = from_team_image_cache_level;
    }

    public int getFrom_team_league_category() {
        return from_team_league_category;
    }

    public void setFrom_team_league_category(int from_team_league_category) {
        this.from_team_league_category = from_team_league_category;
    }

    public int getTo_team_league_category() {
        return to_team_league_category;
    }

    public void setTo_team_league_category(int to_team_league_category) {
        this.to_team_league_category = to_team_league_category;
    }

    public String getPlayer_mid_name() {
        return player_mid_name;
    }

    public void setPlayer_mid_name(String player_mid_name) {
        this.player_mid_name = player_mid_name;
    }

    public int getPlayer_league_category() {
        return player_league_category;
    }

    public void setPlayer_league_category(int player_league_category) {
        this.player_league_category = player_league_category;
    }

    public String getNews_image_link() {
        return news_image_link;
    }

    public void setNews_image_link(String news_image_link) {
        this.news_image_link = news_image_link;
    }

    public String getNews_title() {
        return news_title;
    }

    public void setNews_title(String news_title) {
        this.news_title = news_title;
    }

    public String getNews_link() {
        return news_link;
    }

    public void setNews_link(String news_link) {
        this.news_link = news_link;
    }

    /**
     * Returns the string id as stored; no conversion to a number happens here.
     */
    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }
}
