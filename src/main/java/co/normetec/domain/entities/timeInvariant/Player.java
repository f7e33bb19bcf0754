/*
 * Holds one player's profile, lineup and per-match data as plain fields with getters and setters,
 * and supplies the rules used to sort lineups. shirtNumberCompare sorts by numeric shirt number
 * and puts missing numbers last. foStartersListCompare builds on it: goalkeepers first, then
 * players with a usable nonzero number, then the rest by localized mid name. matchPositionCompare
 * sorts by matchPosition alone. Static helpers classify raw position strings for baseball and
 * football, and getCountry_name_local picks a country name for a language code, falling back to
 * English.
 */
package co.normetec.domain.entities.timeInvariant;

import co.normetec.domain.entities.timeVariant.nonMatch.PersonalSeasonStat;
import co.normetec.domain.entities.timeVariant.nonMatch.RecentPersonalStats;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

/**
 * Sport, name and localized mid name are read through getSport, getName and getMidNameLocal, which
 * come from Info, so the comparators below rely on those inherited values being set.
 */
public class Player extends Info implements Serializable {


    /**
     * Codes matched against lineup_type; within these files only FO_LINEUP_TYPE_GOALKEEPER is
     * read, by foStartersListCompare, so the other codes carry no ordering meaning here.
     */
    public static final int FO_LINEUP_TYPE_GOALKEEPER = 1;
    public static final int FO_LINEUP_TYPE_DEFENCE = 2;
    public static final int FO_LINEUP_TYPE_MIDFIELD = 3;
    public static final int FO_LINEUP_TYPE_FORWARD = 4;
    public static final int FO_LINEUP_TYPE_SUBS = 5;
    public static final int FO_LINEUP_TYPE_INJURED = 7;
    public static final int FO_LINEUP_TYPE_SUSPENDED = 8;
    public static final int FO_LINEUP_TYPE_COACH = 10;
    public static final int FO_LINEUP_TYPE_STARTER = 14;

    /**
     * Position strings are matched with exact, case-sensitive equals, so "Keeper" or "Pitcher" do
     * not match.
     */
    public static final String FOOTBALL_POSITION_GOALKEEPER = "keeper";
    /**
     * isABaseballPitcher treats all three of starter, reliever and pitcher as pitchers.
     */
    public static final String BASEBALL_POSITION_STARTER = "starter";
    public static final String BASEBALL_POSITION_RELIEVER = "reliever";
    public static final String BASEBALL_PITCHER = "pitcher";

    private String position_detail;
    private int follower;
    /**
     * The int default of 0 matches none of the FO_LINEUP_TYPE codes, so a player whose type was
     * never set is never ranked as a goalkeeper.
     */
    private int lineup_type; //"1" : goal keeper, 2 : defence, 3 : midfield, 4 : forward
    private int lineup_number;
    /**
     * Sole key of matchPositionCompare, which sorts in ascending order.
     */
    private int matchPosition;
    /**
     * Kept as text, so every numeric use parses it; null, "0" and non-numeric values each take
     * their own branch in the comparators below.
     */
    private String shirt_number;
    private String position;

    private String draft;
    private String weight;
    private String height;
    private String date_of_birth;
    private int team;
    private String national_team;
    private String birth_country;
    private String birth_city;
    private String social;
    private String school;
    private int draft_rank;
    private String team_shortened_name;
    private int league_id;
    private int league_category;
    String league_shortened_name;
    private int country;
    String place_of_birth;
    private String national_en;
    private String national_ko;
    private String national_th;
    private String national_pt;
    private String national_vi;
    private String national_id;
    String league_name;
    private String birth_en;
    private String category_cd;
    private String injury;
    private int draft_year;
    private int imageCacheVersion;
    List<PlayerCareer> careers;
    private String status;
    private int statusLeague;
    private boolean active;
    /**
     * Boxed Integer, so unlike the int fields it can be null when never set.
     */
    private Integer league;
    private List<RecentPersonalStats> recentPersonalStats;
    private String abbreviatedPosition;
    private List<PersonalSeasonStat> personalSeasonStats;


    String country_name_en;
    String country_name_th;
    String country_name_vi;
    String country_name_id;
    String country_name_pt;
    String country_name_ko;
    private String on_null;
    private String on_loan;
    private String updated;

    int countryImgCache;
    private String birth_country_name;

    private boolean subIn;
    private boolean subOut;
    private String subInTime;
    private String subOutTime;
    private int numGoals;
    private String national_local;
    String team_mid_name;
    private String color;


    String team_name;
    String author;
    String license;
    String source;
    int teamImageCacheVersion;
    double score;
    private int numAssists;
    private int playedMinutes;
    int mom;
    private int card;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getStatusLeague() {
        return statusLeague;
    }

    public void setStatusLeague(int statusLeague) {
        this.statusLeague = statusLeague;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * May return null, and unboxing it into an int would throw a NullPointerException.
     */
    public Integer getLeague() {
        return league;
    }

    public void setLeague(Integer league) {
        this.league = league;
    }

    /**
     * Sorts ascending by the parsed number, not by text: "7" against "10" gives 7 < 10, so "7"
     * comes first, whereas a string compare would put "10" first.
     */
    public static class shirtNumberCompare implements Comparator<Player> {


        @Override
        public int compare(Player player, Player t1) {

            // Missing numbers, as judged by isPlayerShirtNumberNull, sort after every present
            // number; two missing numbers count as equal.
            if (isPlayerShirtNumberNull(player) && isPlayerShirtNumberNull(t1)) {
                return 0;
            } else if (isPlayerShirtNumberNull(player)) {
                return 1;
            } else if (isPlayerShirtNumberNull(t1)) {
                return -1;
            }

            // If either number does not parse, for example "12a", the pair is reported as equal
            // instead of throwing, so such players keep no fixed place relative to numbered ones.
            try {
                int shirt_number1 = Integer.parseInt(player.getShirt_number());
                int shirt_number2 = Integer.parseInt(t1.getShirt_number());

                // Integer.compareTo avoids the overflow that subtracting two large shirt numbers
                // could cause.
                return Integer.valueOf(shirt_number1).compareTo(shirt_number2);
            } catch (NumberFormatException e) {
                return 0;

            }
        }


    }

    /**
     * Sorts ascending by matchPosition; equal positions compare as 0 and keep no further order.
     */
    public static class matchPositionCompare implements Comparator<Player> {


        @Override
        public int compare(Player player, Player t1) {


            try {
                int shirt_number1 = player.getMatchPosition();
                int shirt_number2 = t1.getMatchPosition();

                return Integer.valueOf(shirt_number1).compareTo(shirt_number2);
            } catch (Error e) {
                return 0;

            }
        }


    }

    /**
     * Counts null as missing, and "0" as missing only when getSport() is 1. For sport 1 a "0"
     * sorts last; for any other sport "0" parses to 0 and sorts before 1. The player argument
     * itself must not be null.
     */
    public static boolean isPlayerShirtNumberNull(Player player) {
        return player.getShirt_number() == null || (player.getSport() == 1 && player.getShirt_number().equals("0"));
    }

    /**
     * Built per language, because the last tier of the ordering compares names localized for
     * appLang.
     */
    public static class foStartersListCompare implements Comparator<Player> {
        private String appLang;

        public foStartersListCompare(String mAppLang) {
            appLang = mAppLang;

        }

        /**
         * Stricter than isPlayerShirtNumberNull: "0" is rejected for every sport, and text that
         * fails to parse is rejected instead of throwing.
         */
        private static boolean hasValidNumber(Player player) {
            try {
                return player.getShirt_number() != null && Integer.parseInt(player.getShirt_number()) != 0;
            } catch (NumberFormatException e) {
                return false;
            }
        }

        @Override
        public int compare(Player player1, Player player2) {

            // goal keeper always comes first
            if (player1.getLineup_type() == FO_LINEUP_TYPE_GOALKEEPER) {
                // Two goalkeepers compare as equal and are not ordered further by number or name.
                return player2.getLineup_type() == FO_LINEUP_TYPE_GOALKEEPER ? 0 : -1;
            } else if (player2.getLineup_type() == FO_LINEUP_TYPE_GOALKEEPER) {
                return 1;
            }

            //players with a shirt number come next, in increasing shirt number order
            boolean hasPlayer1ValidNumber = hasValidNumber(player1);
            boolean hasPlayer2ValidNumber = hasValidNumber(player2);
            if (hasPlayer1ValidNumber && hasPlayer2ValidNumber) {
                // Both numbers here are non-null, numeric and nonzero, so shirtNumberCompare
                // always takes its parsing path: 3 against 11 returns -1.
                return new shirtNumberCompare().compare(player1, player2);
            } else if (hasPlayer1ValidNumber) {
                return -1;
            } else if (hasPlayer2ValidNumber) {
                return 1;
            }
            //otherwise by localized name
            return player1.getMidNameLocal(appLang).compareTo(player2.getMidNameLocal(appLang));

        }


    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getAbbreviatedPosition() {
        return abbreviatedPosition;
    }

    public void setAbbreviatedPosition(String abbreviatedPosition) {
        this.abbreviatedPosition = abbreviatedPosition;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this player's data;
     * it is null until a setter is called.
     */
    public List<RecentPersonalStats> getRecentPersonalStats() {
        return recentPersonalStats;
    }

    public void setRecentPersonalStats(List<RecentPersonalStats> recentPersonalStats) {
        this.recentPersonalStats = recentPersonalStats;
    }

    public List<PersonalSeasonStat> getPersonalSeasonStats() {
        return personalSeasonStats;
    }

    public void setPersonalSeasonStats(List<PersonalSeasonStat> personalSeasonStats) {
        this.personalSeasonStats = personalSeasonStats;
    }

    /**
     * Leaves every field at its Java default: null for references, 0 for numbers and false for
     * flags.
     */
    public Player() {
    }

    /**
     * Picks a suffix from the position: "reliever" gives "_pit", while "catcher" or null gives
     * "_bat".
     */
    public static String suffixForBaseballPlayerPosition(String position){
        if (isABaseballPitcher(position)){
            return "_pit";
        }else{
            return "_bat";
        }
    }
    /**
     * Returns false on null instead of throwing, so it can take an unset position directly.
     */
    public static boolean isABaseballPitcher(String position) {
        return position != null && (position.equals(BASEBALL_POSITION_STARTER) || position.equals(BASEBALL_POSITION_RELIEVER) || position.equals(BASEBALL_PITCHER));
    }
    /**
     * Only the exact string "keeper" matches; null returns false.
     */
    public static boolean isAFootballGoalkeeper(String position) {
        return position != null && position.equals(FOOTBALL_POSITION_GOALKEEPER);
    }


    public String getPosition_detail() {
        return position_detail;
    }

    public void setPosition_detail(String position_detail) {
        this.position_detail = position_detail;
    }


    public int getLineup_type() {
        return lineup_type;
    }

    public void setLineup_type(int lineup_type) {
        this.lineup_type = lineup_type;
    }

    public int getLineup_number() {
        return lineup_number;
    }

    public void setLineup_number(int lineup_number) {
        this.lineup_number = lineup_number;
    }

    public int getMatchPosition() {
        return matchPosition;
    }

    public void setMatchPosition(int matchPosition) {
        this.matchPosition = matchPosition;
    }

    public String getOn_null() {
        return on_null;
    }

    public void setOn_null(String on_null) {
        this.on_null = on_null;
    }

    public int getCountry() {
        return country;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public String getPlace_of_birth() {
        return place_of_birth;
    }

    public void setPlace_of_birth(String place_of_birth) {
        this.place_of_birth = place_of_birth;
    }

    public String getNational_en() {
        return national_en;
    }

    public void setNational_en(String national_en) {
        this.national_en = national_en;
    }

    public String getNational_ko() {
        return national_ko;
    }

    public void setNational_ko(String national_ko) {
        this.national_ko = national_ko;
    }

    public String getNational_th() {
        return national_th;
    }

    public void setNational_th(String national_th) {
        this.national_th = national_th;
    }

    public String getNational_pt() {
        return national_pt;
    }

    public void setNational_pt(String national_pt) {
        this.national_pt = national_pt;
    }

    public String getNational_vi() {
        return national_vi;
    }

    public void setNational_vi(String national_vi) {
        this.national_vi = national_vi;
    }

    public String getNational_id() {
        return national_id;
    }

    public void setNational_id(String national_id) {
        this.national_id = national_id;
    }

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    public String getLeague_shortened_name() {
        return league_shortened_name;
    }

    public String getBirth_en() {
        return birth_en;
    }

    public void setBirth_en(String birth_en) {
        this.birth_en = birth_en;
    }

    public String getCategory_cd() {
        return category_cd;
    }

    public void setCategory_cd(String category_cd) {
        this.category_cd = category_cd;
    }

    public String getInjury() {
        return injury;
    }

    public void setInjury(String injury) {
        this.injury = injury;
    }

    public int getDraft_year() {
        return draft_year;
    }

    public void setDraft_year(int draft_year) {
        this.draft_year = draft_year;
    }

    public int getImageCacheVersion() {
        return imageCacheVersion;
    }

    public void setImageCacheVersion(int imageCacheVersion) {
        this.imageCacheVersion = imageCacheVersion;
    }

    /**
     * Returns the stored list itself, not a copy; it may be null when no careers were set.
     */
    public List<PlayerCareer> getCareers() {
        return careers;
    }

    public void setCareers(List<PlayerCareer> careers) {
        this.careers = careers;
    }

    public int getCard() {
        return card;
    }

    public void setCard(int card) {
        this.card = card;
    }

    public boolean isSubIn() {
        return subIn;
    }

    public void setSubIn(boolean subIn) {
        this.subIn = subIn;
    }

    public boolean isSubOut() {
        return subOut;
    }

    public void setSubOut(boolean subOut) {
        this.subOut = subOut;
    }

    public String getSubInTime() {
        return subInTime;
    }

    public void setSubInTime(String subInTime) {
        this.subInTime = subInTime;
    }

    public String getSubOutTime() {
        return subOutTime;
    }

    public void setSubOutTime(String subOutTime) {
        this.subOutTime = subOutTime;
    }

    public int getNumGoals() {
        return numGoals;
    }

    public void setNumGoals(int numGoals) {
        this.numGoals = numGoals;
    }

    public String getTeam_mid_name() {
        return team_mid_name;
    }

    public void setTeam_mid_name(String team_mid_name) {
        this.team_mid_name = team_mid_name;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public int getTeam() {
        return team;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public String getPosition() {
        return position;
    }

    public String getShirt_number() {
        return shirt_number;
    }

    public void setShirt_number(String shirt_number) {
        this.shirt_number = shirt_number;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getNational_team() {
        return national_team;
    }

    public void setNational_team(String national_team) {
        this.national_team = national_team;
    }

    public String getBirth_country() {
        return birth_country;
    }

    public void setBirth_country(String birth_country) {
        this.birth_country = birth_country;
    }

    public String getBirth_city() {
        return birth_city;
    }

    public void setBirth_city(String birth_city) {
        this.birth_city = birth_city;
    }

    public int getFollower() {
        return follower;
    }

    public void setFollower(int follower) {
        this.follower = follower;
    }

    public String getSocial() {
        return social;
    }

    public void setSocial(String social) {
        this.social = social;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public int getDraft_rank() {
        return draft_rank;
    }

    public void setDraft_rank(int draft_rank) {
        this.draft_rank = draft_rank;
    }

    public String getTeam_shortened_name() {
        return team_shortened_name;
    }

    public void setTeam_shortened_name(String team_shortened_name) {
        this.team_shortened_name = team_shortened_name;
    }

    public int getLeague_id() {
        return league_id;
    }

    public void setLeague_id(int league_id) {
        this.league_id = league_id;
    }

    public int getLeague_category() {
        return league_category;
    }

    public void setLeague_category(int league_category) {
        this.league_category = league_category;
    }

    public void setLeague_shortened_name(String league_shortened_name) {
        this.league_shortened_name = league_shortened_name;
    }

    public String getCountry_name_en() {
        return country_name_en;
    }

    public void setCountry_name_en(String country_name_en) {
        this.country_name_en = country_name_en;
    }

    public String getCountry_name_th() {
        return country_name_th;
    }

    public void setCountry_name_th(String country_name_th) {
        this.country_name_th = country_name_th;
    }

    public String getCountry_name_vi() {
        return country_name_vi;
    }

    public void setCountry_name_vi(String country_name_vi) {
        this.country_name_vi = country_name_vi;
    }

    public String getCountry_name_id() {
        return country_name_id;
    }

    public void setCountry_name_id(String country_name_id) {
        this.country_name_id = country_name_id;
    }

    public String getCountry_name_pt() {
        return country_name_pt;
    }

    public void setCountry_name_pt(String country_name_pt) {
        this.country_name_pt = country_name_pt;
    }

    public String getCountry_name_ko() {
        return country_name_ko;
    }

    public void setCountry_name_ko(String country_name_ko) {
        this.country_name_ko = country_name_ko;
    }

    /**
     * For ko, th, vi, id and pt it returns that language's name when it is non-null and non-empty,
     * and otherwise falls through to English. Any other code, including "en", goes straight to
     * English. appLang must not be null, because equals is called on it.
     */
    public String getCountry_name_local(String appLang) {
        String name = null;

        if (appLang.equals("ko")) {
            name = this.country_name_ko;
            if (name != null && !name.equals(""))
                return this.country_name_ko;
        }

        if (appLang.equals("th")) {
            name = this.country_name_th;
            if (name != null && !name.equals(""))
                return this.country_name_th;
        }

        if (appLang.equals("vi")) {
            name = this.country_name_vi;
            if (name != null && !name.equals(""))
                return this.country_name_vi;
        }

        if (appLang.equals("id")) {
            name = this.country_name_id;
            if (name != null && !name.equals(""))
                return this.country_name_id;
        }

        if (appLang.equals("pt")) {
            name = this.country_name_pt;
            if (name != null && !name.equals(""))
                return this.country_name_pt;
        }

        // The English fallback is returned unchecked, so it can itself be null or empty. For
        // example, appLang "th" with an empty country_name_th returns country_name_en as it
        // stands.
        return country_name_en;
    }

    public int getCountryImgCache() {
        return countryImgCache;
    }

    public void setCountryImgCache(int countryImgCache) {
        this.countryImgCache = countryImgCache;
    }

    public String getBirth_country_name() {
        return birth_country_name;
    }

    public void setBirth_country_name(String birth_country_name) {
        this.birth_country_name = birth_country_name;
    }

    public String getOn_loan() {
        return on_loan;
    }

    public void setOn_loan(String on_loan) {
        this.on_loan = on_loan;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getTeamImageCacheVersion() {
        return teamImageCacheVersion;
    }

    /**
     * A double, unlike the other per-match counts, which are ints.
     */
    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setTeamImageCacheVersion(int teamImageCacheVersion) {
        this.teamImageCacheVersion = teamImageCacheVersion;
    }

    public int getNumAssists() {
        return numAssists;
    }

    public void setNumAssists(int numAssists) {
        this.numAssists = numAssists;
    }


    public int getPlayedMinutes() {
        return playedMinutes;
    }

    public void setPlayedMinutes(int playedMinutes) {
        this.playedMinutes = playedMinutes;
    }

    public int getMom() {
        return mom;
    }

    public void setMom(int mom) {
        this.mom = mom;
    }


}
