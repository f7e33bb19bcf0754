/*
 * Extends the shared details with league data: season dates, champions, team ids and counts,
 * several standings lists, matches and per-sport leader objects. Name resolution is overridden to
 * cover "id", "vi" and "pt" in addition to "ko" and "th", and unlike the base versions it skips
 * the mid-name fields. Matches can be replaced as a whole by setMatches or added one by one with
 * addMatch, which creates the list on first use. LeagueSportComparator orders leagues by sport
 * number and then by name.
 */
package co.normetec.domain.entities.timeInvariant;

import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.Standings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentConferenceStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentStandings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * League is an extended Object of Info Object and includes information about: follower, imageCacheVersion,
 * standings, matches, leaders and other league details like country, category, season etc..
 */

public class League extends Info implements Serializable {

    /**
     * Dates kept as strings; nothing here parses or checks them, so their format is whatever the
     * caller supplies.
     */
    String startdate;
    String enddate;
    /**
     * Champion stored both as an int and as a team string; the two are set separately and nothing
     * keeps them consistent.
     */
    int last_champion;

    String last_champion_team;

    int category;

    int imageCacheVersion;
    int country;

    /**
     * team_count, no_teams and the size of team_ids are independent fields; none is derived from
     * another.
     */
    List<Integer> team_ids;

    List<Standings> standings;

    //number of teams in the league
    int team_count;
    String category_cd;

    String league_shorten_name;
    int is_national_tournament;
    String founded;
    String no_teams;
    String season;
    String scale;
    String social;
    /**
     * Extra localized names read only by League's overrides of getNameLocal and getShort_name; the
     * base Info readers ignore them.
     */
    String name_vi;
    String name_pt;
    String name_id;
    String country_name;
    String division;

    /**
     * Kept as an int rather than a boolean and returned unchanged by both isDisplay_away_first and
     * getDisplay_away_first.
     */
    int display_away_first;

    String host;
    int follower;

    List<TournamentConferenceStandings> tournamentConferenceStandingsList;

    //World Cup Qualification standings
    List<List<TournamentConferenceStandings>> listOfTournamentConferenceStandingsForWCQ;

    List<TournamentStandings> tournamentStandingsList;

    /**
     * Plain stored value; getNameLocal does not read or update it, so the two can differ.
     */
    String league_name_local;

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getSocial() { return social; }

    public void setSocial(String social) {
        this.social = social;
    }

    /**
     * Checks the language against ko, th, id, vi and pt in turn and returns that localized name
     * only if it has text; any other code, or an empty match, gives name. For example "vi" with
     * name_vi "" returns name, and "en" always returns name. systemLang must not be null, since
     * equals is called on it.
     */
    @Override
    public String getNameLocal(String systemLang) {
        if (systemLang.equals("ko")){
            if ((name_ko != null) && (!name_ko.equals("")))
                return this.name_ko;
        }
        if (systemLang.equals("th")){
            if ((name_th != null) && (!name_th.equals("")))
                return this.name_th;
        }
        if (systemLang.equals("id")) {
            if ((name_id != null) && (!name_id.equals("")))
                return this.name_id;
        }
        if (systemLang.equals("vi")) {
            if ((name_vi != null) && (!name_vi.equals("")))
                return this.name_vi;
        }
        if (systemLang.equals("pt")) {
            if ((name_pt != null) && (!name_pt.equals("")))
                return this.name_pt;
        }
        return this.name;
    }

    /**
     * Unlike Info's version, falls back from short_name straight to the localized full name and
     * never to mid_name or its variants. With short_name null, "ko" and name_ko "K" the result is
     * "K"; with short_name "EPL" every language gets "EPL".
     */
    @Override
    public String getShort_name(String systemLang) {
        if ((short_name != null) && (!short_name.equals("")))
            return this.short_name;

        if (systemLang.equals("ko")){
            if ((name_ko != null) && (!name_ko.equals("")))
                return this.name_ko;
        }
        if (systemLang.equals("th")){
            if ((name_th != null) && (!name_th.equals("")))
                return this.name_th;
        }
        if (systemLang.equals("vi")){
            if ((name_vi != null) && (!name_vi.equals("")))
                return this.name_vi;
        }
        if (systemLang.equals("id")){
            if ((name_id != null) && (!name_id.equals("")))
                return this.name_id;
        }
        if (systemLang.equals("pt")){
            if ((name_pt != null) && (!name_pt.equals("")))
                return this.name_pt;
        }

        return this.name;
    }


    /**
     * Sorts ascending by sport number, and within one sport by name using String.compareTo, which
     * is case-sensitive. For sports 1 and 2 the sport-1 league comes first whatever the names; for
     * two sport-1 leagues named "Alpha" and "Beta", "Alpha" comes first. Names are only compared
     * when sports tie, and must then be non-null.
     */
    public static class LeagueSportComparator implements Comparator<League> {
        @Override
        public int compare(League left, League right) {
            // Boxing to Integer is why equals and compareTo are used; equals compares the values,
            // not identity.
            Integer leftSport = left.getSport();
            Integer rightSport = right.getSport();
            if (leftSport.equals(rightSport)) {
                // Bring alphabetical order if at same sport
                return left.getName().compareTo(right.getName());
            } else {
                // Bring Sport ordering
                return leftSport.compareTo(rightSport);
            }
        }
    }

    public String getLast_champion_team() {
        return last_champion_team;
    }

    public void setLast_champion_team(String last_champion_team) {
        this.last_champion_team = last_champion_team;
    }

    public String getCategory_cd() {
        return category_cd;
    }

    public void setCategory_cd(String category_cd) {
        this.category_cd = category_cd;
    }

    public String getLeague_shorten_name() {
        return league_shorten_name;
    }

    public void setLeague_shorten_name(String league_shorten_name) {
        this.league_shorten_name = league_shorten_name;
    }

    public int getIs_national_tournament() {
        return is_national_tournament;
    }

    public void setIs_national_tournament(int is_national_tournament) {
        this.is_national_tournament = is_national_tournament;
    }

    public String getFounded() {
        return founded;
    }

    public void setFounded(String founded) {
        this.founded = founded;
    }

    public String getNo_teams() {
        return no_teams;
    }

    public void setNo_teams(String no_teams) {
        this.no_teams = no_teams;
    }

    public int getFollower() {
        return follower;
    }

    public void setFollower(int follower) {
        this.follower = follower;
    }

    public int getCountry() {
        return country;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    /**
     * Returns the int flag, not a boolean, despite the is prefix; same value as
     * getDisplay_away_first.
     */
    public int isDisplay_away_first() {
        return display_away_first;
    }

    public void setDisplay_away_first(int display_away_first) {
        this.display_away_first = display_away_first;
    }

    public int getImageCacheVersion() {
        return imageCacheVersion;
    }

    public void setImageCacheVersion(int imageCacheVersion) {
        this.imageCacheVersion = imageCacheVersion;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public int getLast_champion() {
        return last_champion;
    }

    public void setLast_champion(int last_champion) {
        this.last_champion = last_champion;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }




    /**
     * One leaders holder per sport; nothing in this class ties which one is filled to getSport(),
     * so any of them may be null.
     */
    FootballLeaders allFootball;

    public FootballLeaders getAllFootball() {
        return allFootball;
    }

    public void setAllFootball(FootballLeaders allFootball) {
        this.allFootball = allFootball;
    }

    BasketballLeaders allBasketball;

    public BasketballLeaders getAllBasketball() {
        return allBasketball;
    }

    public void setAllBasketball(BasketballLeaders allBasketball) {
        this.allBasketball = allBasketball;
    }

    BaseballLeaders allBaseball;

    public BaseballLeaders getAllBaseball() {
        return allBaseball;
    }

    public void setAllBaseball(BaseballLeaders allBaseball) {
        this.allBaseball = allBaseball;
    }

    public List<Integer> getTeam_ids() {
        return team_ids;
    }

    public void setTeam_ids(List<Integer> team_ids) {
        this.team_ids = team_ids;
    }

    public List<Standings> getStandings() {
        return standings;
    }

    public void setStandings(List<Standings> standings) {
        this.standings = standings;
    }

    public int getTeam_count() {
        return team_count;
    }

    public void setTeam_count(int team_count) {
        this.team_count = team_count;
    }

    /**
     * Stays null until setMatches or the first addMatch, so getMatches can return null.
     */
    List<Match> matches;

    public List<Match> getMatches() {
        return matches;
    }

    public void setMatches(List<Match> matches) {
        this.matches = matches;
    }

    /**
     * Creates an ArrayList on first call so adding to a league with no matches works; otherwise
     * appends to the exact list passed to setMatches, so the caller's list sees the new match too.
     */
    public void addMatch(Match match) {
        if (matches == null) {
            matches = new ArrayList<>();
        }
        matches.add(match);
    }

    public String getLeague_name_local() {
        return league_name_local;
    }

    public void setLeague_name_local(String league_name_local) {
        this.league_name_local = league_name_local;
    }


    public int getDisplay_away_first() {
        return display_away_first;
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

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public List<TournamentConferenceStandings> getTournamentConferenceStandingsList() {
        return tournamentConferenceStandingsList;
    }

    public void setTournamentConferenceStandingsList(List<TournamentConferenceStandings> tournamentConferenceStandingsList) {
        this.tournamentConferenceStandingsList = tournamentConferenceStandingsList;
    }

    public List<List<TournamentConferenceStandings>> getListOfTournamentConferenceStandingsForWCQ() {
        return listOfTournamentConferenceStandingsForWCQ;
    }

    public void setListOfTournamentConferenceStandingsForWCQ(List<List<TournamentConferenceStandings>> listOfTournamentConferenceStandingsForWCQ) {
        this.listOfTournamentConferenceStandingsForWCQ = listOfTournamentConferenceStandingsForWCQ;
    }

    public List<TournamentStandings> getTournamentStandingsList() {
        return tournamentStandingsList;
    }

    /**
     * Stores the caller's list itself rather than a copy, as do the other list setters here.
     */
    public void setTournamentStandingsList(List<TournamentStandings> tournamentStandingsList) {
        this.tournamentStandingsList = tournamentStandingsList;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }
}
