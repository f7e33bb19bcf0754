/*
 * Holds one board comment entry as a flat set of mutable fields, on top of the state inherited
 * from VaryingInfo. Besides the entry's own values (account, username, image, text, line and
 * comment counts, beg and end), it carries match context: sport, league, two teams with their
 * total scores, and player, to-team and from-team groups. No method checks or derives anything.
 * Each getter returns the stored field and each setter overwrites it, so every value is whatever
 * the last caller set.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

import co.normetec.domain.entities.timeVariant.VaryingInfo;

/**
 * Extends VaryingInfo, so instances also carry whatever state that class defines; nothing in this
 * class overrides or calls into it.
 */
public class BoardCommentElementGet extends VaryingInfo {
    /**
     * Fixed int codes 0, 1 and 2 for neutral, home and away; this class never compares a field
     * against them, so keeping a stored code within these values is up to callers.
     */
    public static final int MATCH_ITEM_TYPE_NEUTRAL = 0;
    public static final int MATCH_ITEM_TYPE_HOME = 1;
    public static final int MATCH_ITEM_TYPE_AWAY = 2;

    /**
     * Fields have package access, so classes in this package can read and write them without the
     * setters. An int never assigned reads 0 and a String reads null, so a real 0 or null cannot
     * be told apart from an unset value.
     */
    int id;
    String ut;
    String account_id;
    String username;
    String image_url;
    int imgCacheLevel;
    int item;
    String text;
    int lineCount;
    String type;
    int num_comment;
    int participant;
    int sport;
    int leagueCategory;
    int leagueId;
    /**
     * league is a boxed Integer, unlike the int leagueId beside it, so it starts as null and can
     * be set back to null; unboxing getLeague() into an int while it is null throws
     * NullPointerException.
     */
    Integer league;
    int team1;
    int team2;
    /**
     * Each score pairs with team1 or team2 only by position, and nothing links them, so swapping
     * the two teams also needs the two scores swapped.
     */
    int team1_total_score;
    int team2_total_score;
    /**
     * The player, to-team and from-team groups each spread one entity over an id, a name, an image
     * link and a cache counter; each setter is independent, so updating one field of a group
     * leaves the rest as they were.
     */
    int player_id;
    int to_team_id;
    int from_team_id;
    String player_name;
    String to_team_name;
    String from_team_name;
    String player_image_link;
    String to_team_image_link;
    String from_team_image_link;
    /**
     * The cache counters read 0 until set. fromTeamImageCacheLevel uses Level, like imgCacheLevel,
     * where the player and to-team counters use Version, and its getter and setter keep that name.
     */
    int playerImageCacheVersion;
    int toTeamImageCacheVersion;
    int fromTeamImageCacheLevel;

    String player_full_name;
    String player_mid_name;

    /**
     * beg and end are stored exactly as given, with no check that beg is not greater than end.
     */
    int beg;
    int end;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUt() {
        return ut;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getImgCacheLevel() {
        return imgCacheLevel;
    }

    public void setImgCacheLevel(int imgCacheLevel) {
        this.imgCacheLevel = imgCacheLevel;
    }

    public int getItem() {
        return item;
    }

    public void setItem(int item) {
        this.item = item;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getLineCount() {
        return lineCount;
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getNum_comment() {
        return num_comment;
    }

    public void setNum_comment(int num_comment) {
        this.num_comment = num_comment;
    }

    public int getParticipant() {
        return participant;
    }

    public void setParticipant(int participant) {
        this.participant = participant;
    }

    public int getSport() {
        return sport;
    }

    public void setSport(int sport) {
        this.sport = sport;
    }

    public int getLeagueCategory() {
        return leagueCategory;
    }

    public void setLeagueCategory(int leagueCategory) {
        this.leagueCategory = leagueCategory;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    /**
     * Returns the stored reference, which stays null until setLeague is given a value.
     */
    public Integer getLeague() {
        return league;
    }

    public void setLeague(Integer league) {
        this.league = league;
    }

    public int getTeam1() {
        return team1;
    }

    public void setTeam1(int team1) {
        this.team1 = team1;
    }

    public int getTeam2() {
        return team2;
    }

    public void setTeam2(int team2) {
        this.team2 = team2;
    }

    public int getTeam1_total_score() {
        return team1_total_score;
    }

    public void setTeam1_total_score(int team1_total_score) {
        this.team1_total_score = team1_total_score;
    }

    public int getTeam2_total_score() {
        return team2_total_score;
    }

    public void setTeam2_total_score(int team2_total_score) {
        this.team2_total_score = team2_total_score;
    }

    public int getPlayer_id() {
        return player_id;
    }

    public void setPlayer_id(int player_id) {
        this.player_id = player_id;
    }

    public int getTo_team_id() {
        return to_team_id;
    }

    public void setTo_team_id(int to_team_id) {
        this.to_team_id = to_team_id;
    }

    public int getFrom_team_id() {
        return from_team_id;
    }

    public void setFrom_team_id(int from_team_id) {
        this.from_team_id = from_team_id;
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

    public int getPlayerImageCacheVersion() {
        return playerImageCacheVersion;
    }

    public void setPlayerImageCacheVersion(int playerImageCacheVersion) {
        this.playerImageCacheVersion = playerImageCacheVersion;
    }

    public int getToTeamImageCacheVersion() {
        return toTeamImageCacheVersion;
    }

    public void setToTeamImageCacheVersion(int toTeamImageCacheVersion) {
        this.toTeamImageCacheVersion = toTeamImageCacheVersion;
    }

    public int getFromTeamImageCacheLevel() {
        return fromTeamImageCacheLevel;
    }

    public void setFromTeamImageCacheLevel(int fromTeamImageCacheLevel) {
        this.fromTeamImageCacheLevel = fromTeamImageCacheLevel;
    }

    public String getPlayer_full_name() {
        return player_full_name;
    }

    public void setPlayer_full_name(String player_full_name) {
        this.player_full_name = player_full_name;
    }

    public String getPlayer_mid_name() {
        return player_mid_name;
    }

    public void setPlayer_mid_name(String player_mid_name) {
        this.player_mid_name = player_mid_name;
    }

    public int getBeg() {
        return beg;
    }

    public void setBeg(int beg) {
        this.beg = beg;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
