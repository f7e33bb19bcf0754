package co.normetec.data.storage;

import androidx.core.util.Pair;

import co.normetec.data.SessionDataRepository;
import co.normetec.data.storage.model.simple.RealmCountrySimple;
import co.normetec.data.storage.model.simple.RealmLeagueSimple;
import co.normetec.data.storage.model.simple.RealmPlayerSimple;
import co.normetec.data.storage.model.simple.RealmTeamSimple;
import co.normetec.data.storage.rx.RealmObservable;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.utils.DomainUtils;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Each public query runs its callback inside a Realm opened by RealmObservable from
 * realmConfiguration. Methods that take a Realm must be called from within such a callback, on the
 * Realm's own thread.
 */
public class DAO {


    private RealmConfiguration realmConfiguration;


    public Observable<List<RealmLeagueSimple>> getAllLeaguesByName(final String query) {

        return RealmObservable.list(realmConfiguration, new Function<Realm, List<RealmLeagueSimple>>() {
            @Override
            public List<RealmLeagueSimple> apply(Realm realm) throws Exception {

                // A null query means no filter, so every league is returned, sorted by name.
                if (query != null) {

                    RealmResults<RealmLeagueSimple> result = realm.where(RealmLeagueSimple.class)
                            .contains("name", query, Case.INSENSITIVE)
                            .or()
                            .contains("name_id", query, Case.INSENSITIVE)
                            .or()
                            .contains("name_vi", query, Case.INSENSITIVE)
                            .or()
                            .contains("name_vi_normalized", query, Case.INSENSITIVE)
                            .or()
                            .contains("name_th", query)
                            .or()
                            .contains("name_ko", query)
                            .or()
                            .contains("name_pt", query, Case.INSENSITIVE)
                            .or()
                            .contains("name_pt_normalized", query, Case.INSENSITIVE)
                            .or()
                            .contains("short_name", query, Case.INSENSITIVE)
                            .or()
                            .contains("normalizedName", query, Case.INSENSITIVE)
                            .or()
                            .contains("normalizedShortName", query, Case.INSENSITIVE)
                            .findAll();

                    // sort returns a new sorted result and leaves the unsorted findAll result
                    // unchanged.
                    return result.sort("name");

                }

                return realm.where(RealmLeagueSimple.class).findAll().sort("name");
            }
        });
    }

    // search leagues and Countries
    public Observable<List<League>> getAllLeaguesByLeagueAndCountryNames(final String query, final String appLang) {
        return RealmObservable.nonRealmObjectList(realmConfiguration, new Function<Realm, List<League>>() {
            @Override
            public List<League> apply(Realm realm) throws Exception {

                List<League> results = new ArrayList<>();

                // With a null query this returns an empty list. getAllLeaguesByName instead
                // returns every league when the query is null.
                if (query != null) {

                    //=========================================================================================
                    //=========================RealmLeagueSimple===============================================
                    //=========================================================================================

                    RealmResults<RealmLeagueSimple> resultsSimple = realm.where(RealmLeagueSimple.class)
                            .contains("name", query, Case.INSENSITIVE)
                            .or()
                            .contains("name_id", query, Case.INSENSITIVE)
                            .or()
                            .contains("name_vi", query, Case.INSENSITIVE)
                            .or()
                            .contains("name_vi_normalized", query, Case.INSENSITIVE)
                            .or()
                            .contains("name_th", query)
                            .or()
                            .contains("name_ko", query)
                            .or()
                            .contains("name_pt", query, Case.INSENSITIVE)
                            .or()
                            .contains("name_pt_normalized", query, Case.INSENSITIVE)
                            .or()
                            .contains("short_name", query, Case.INSENSITIVE)
                            .or()
                            .contains("normalizedName", query, Case.INSENSITIVE)
                            .or()
                            .contains("normalizedShortName", query, Case.INSENSITIVE)
                            .findAll();

                    // Leagues matched by their own name get their country's local name filled in.
                    // The country is looked up by the league's country id and may be absent.
                    for (RealmLeagueSimple realmLeagueSimple : resultsSimple) {

                        RealmCountrySimple countryResult = realm.where(RealmCountrySimple.class)
                                .equalTo("id", realmLeagueSimple.getCountry())
                                .findFirst();

                        League league = SessionDataRepository.realmSimpleToLeague(realmLeagueSimple);
                        // If no country row exists, country_name stays as realmSimpleToLeague left
                        // it.
                        fillCombinedLeagueInfoHelper(league, countryResult, appLang);

                        results.add(league);
                    }

                    //=========================================================================================
                    //=========================RealmCountrySimple===============================================
                    //=========================================================================================
                    RealmResults<RealmCountrySimple> resultsCountrySimple = realm.where(RealmCountrySimple.class)
                            .contains("name", query, Case.INSENSITIVE)
                            .or()
                            .contains("name_id", query, Case.INSENSITIVE)
                            .or()
                            .contains("name_vi", query, Case.INSENSITIVE)
                            .or()
                            .contains("name_vi_normalized", query, Case.INSENSITIVE)
                            .or()
                            .contains("name_th", query)
                            .or()
                            .contains("name_ko", query)
                            .or()
                            .contains("name_pt", query, Case.INSENSITIVE)
                            .or()
                            .contains("name_pt_normalized", query, Case.INSENSITIVE)
                            .findAll();


                    // Every league belonging to a matching country is added, whether or not the
                    // league's own name matches the query.
                    for (RealmCountrySimple realmCountrySimple : resultsCountrySimple) {

                        RealmResults<RealmLeagueSimple> leagueResults = realm.where(RealmLeagueSimple.class)
                                .equalTo("country", realmCountrySimple.getId())
                                .findAll();

                        for (RealmLeagueSimple realmLeagueSimple : leagueResults) {
                            League league = SessionDataRepository.realmSimpleToLeague(realmLeagueSimple);
                            fillCombinedLeagueInfoHelper(league, realmCountrySimple, appLang);
                            results.add(league);
                        }
                    }

                    // The same league can be added twice, once for its own name and once because
                    // its country's name matched. Sorting by sport and then id puts such copies
                    // next to each other for the pass below.
                    Collections.sort(results, new Comparator<League>() {
                        @Override
                        public int compare(League first, League second) {

                            if (first.getSport() != second.getSport())
                                return first.getSport() < second.getSport() ? -1 : 1;

                            return first.getId() < second.getId() ? -1 : 1;

                        }
                    });

                    // sorted by sport and id, so duplicates are adjacent
                    if (results.size() > 1)
                        for (int i = results.size() - 1; i >= 1; i--) {
                            // The loop walks from the end so that removing index i never shifts an
                            // element that is still to be compared. After the sort, both copies of
                            // a league come from the same stored record and share its sport, so
                            // they sit side by side and only one is kept.
                            if (results.get(i).getId() == results.get(i - 1).getId())
                                results.remove(i);
                        }
                }

                return results;
            }
        });
    }

    /**
     * The country is looked up from the league's own country id, and the local name is written
     * onto the same League object that is emitted.
     */
    public Observable<League> fillCombinedLeagueInfo(final League league, final String appLang) {
        return RealmObservable.combineObjects(realmConfiguration, new Function<Realm, League>() {
            @Override
            public League apply(Realm realm) throws Exception {

                RealmCountrySimple country = null;

                // A country id of 0 is treated as "no country" and skips the query. A null league
                // reaches the helper only with a null country, which leaves it untouched, so this
                // returns null without throwing.
                if (league != null && league.getCountry() != 0) {
                    country = realm.where(RealmCountrySimple.class)
                            .equalTo("id", league.getCountry())
                            .findFirst();
                }

                fillCombinedLeagueInfoHelper(league, country, appLang);

                return league;
            }
        });
    }

    /**
     * This only writes country_name, picked from the country's translations by appLang. A null
     * country changes nothing.
     */
    private void fillCombinedLeagueInfoHelper(League league, RealmCountrySimple country, String appLang) {
        if (country != null) {
            league.setCountry_name(DomainUtils.getName_local(appLang, country.getName(), country.getName_id(),
                    country.getName_th(), country.getName_vi(), country.getName_pt(), country.getName_ko()));
        }
    }

    /**
     * Team search by name. With a query, the columns searched depend on appLang, and results are
     * sorted by name.
     */
    public Observable<List<RealmTeamSimple>> getAllTeamsByName(final String query, final String appLang) {


        return RealmObservable.list(realmConfiguration, new Function<Realm, List<RealmTeamSimple>>() {
            @Override
            public List<RealmTeamSimple> apply(Realm realm) throws Exception {

                if (query != null) {
                    // appLang must not be null whenever query is non-null, since equals is called
                    // on it. Each language branch adds only that language's name columns to the
                    // shared Latin and normalized columns.
                    if (appLang.equals("ko")) {
                        return realm.where(RealmTeamSimple.class)
                                .contains("name", query, Case.INSENSITIVE)
                                .or()
                                .contains("name_normalized", query, Case.INSENSITIVE)
                                .or()
                                .contains("name_ko", query, Case.INSENSITIVE)
                                .or()
                                .contains("mid_name", query, Case.INSENSITIVE)
                                .or()
                                .contains("mid_name_normalized", query, Case.INSENSITIVE)
                                .or()
                                .contains("mid_name_ko", query, Case.INSENSITIVE)
                                .or()
                                .contains("short_name", query, Case.INSENSITIVE)
                                .or()
                                .contains("short_name_normalized", query, Case.INSENSITIVE)
                                .findAll().sort("name");
                    } else if (appLang.equals("th")) {
                        return realm.where(RealmTeamSimple.class)
                                .contains("name", query, Case.INSENSITIVE)
                                .or()
                                .contains("name_normalized", query, Case.INSENSITIVE)
                                .or()
                                .contains("name_th", query)
                                .or()
                                .contains("mid_name", query, Case.INSENSITIVE)
                                .or()
                                .contains("mid_name_normalized", query, Case.INSENSITIVE)
                                .or()
                                .contains("mid_name_th", query)
                                .or()
                                .contains("short_name", query, Case.INSENSITIVE)
                                .or()
                                .contains("short_name_normalized", query, Case.INSENSITIVE)
                                .findAll().sort("name");
                    } else {
                        return realm.where(RealmTeamSimple.class)
                                .contains("name", query, Case.INSENSITIVE)
                                .or()
                                .contains("name_normalized", query, Case.INSENSITIVE)
                                .or()
                                .contains("mid_name", query, Case.INSENSITIVE)
                                .or()
                                .contains("mid_name_normalized", query, Case.INSENSITIVE)
                                .or()
                                .contains("short_name", query, Case.INSENSITIVE)
                                .or()
                                .contains("short_name_normalized", query, Case.INSENSITIVE)
                                .findAll().sort("name");
                    }
                }

                // A null query returns every team, sorted by name.
                return realm.where(RealmTeamSimple.class).findAll().sort("name");
            }
        });
    }

    // search leagues, teams (including national teams by country name) and players
    public Observable<List<Info>> getAllInfoByName(final String query, final String appLang, final boolean include_leagues, final boolean include_teams, final boolean include_players) {
        return RealmObservable.fillFeedNew(realmConfiguration, new Function<Realm, List<Info>>() {
            @Override
            public List<Info> apply(Realm realm) throws Exception {

                // The list is built in a fixed order: leagues by name, then club teams by id, then
                // national teams by country id, then players by id. None of these steps re-sorts
                // the whole list.
                List<Info> results = new ArrayList<>();

                if (query != null) {

                    //=========================================================================================
                    //=========================LEAGUES===============================================
                    //=========================================================================================
                    if (include_leagues) {

                        RealmResults<RealmLeagueSimple> resultsSimple = realm.where(RealmLeagueSimple.class)
                                .contains("name", query, Case.INSENSITIVE)
                                .or()
                                .contains("name_id", query, Case.INSENSITIVE)
                                .or()
                                .contains("name_vi", query, Case.INSENSITIVE)
                                .or()
                                .contains("name_vi_normalized", query, Case.INSENSITIVE)
                                .or()
                                .contains("name_th", query)
                                .or()
                                .contains("name_ko", query)
                                .or()
                                .contains("name_pt", query, Case.INSENSITIVE)
                                .or()
                                .contains("name_pt_normalized", query, Case.INSENSITIVE)
                                .or()
                                .contains("short_name", query, Case.INSENSITIVE)
                                .or()
                                .contains("normalizedName", query, Case.INSENSITIVE)
                                .or()
                                .contains("normalizedShortName", query, Case.INSENSITIVE)
                                .findAll()
                                .sort("name");


                        for (RealmLeagueSimple realmLeagueSimple : resultsSimple) {

                            // Only leagues whose category and sport pass this check are offered in
                            // the combined search. Other matching leagues are dropped.
                            if (Utils.isOneOfTheLeagueCategoriesWithDetailedPage(realmLeagueSimple.getCategory(), realmLeagueSimple.getSport())) {
                                League league = SessionDataRepository.realmSimpleToLeague(realmLeagueSimple);

                                RealmCountrySimple country = realm.where(RealmCountrySimple.class)
                                        .equalTo("id", league.getCountry())
                                        .findFirst();

                                fillCombinedLeagueInfoHelper(league, country, appLang);

                                results.add(league);
                            }
                        }
                    }

                    //=========================================================================================
                    //=========================TEAMS===============================================
                    //=========================================================================================

                    if (include_teams) {

                        // Unlike getAllTeamsByName, every language's columns are searched here
                        // regardless of appLang. Results are ordered by id.
                        RealmResults<RealmTeamSimple> resultsTeam = realm.where(RealmTeamSimple.class)
                                .contains("name", query, Case.INSENSITIVE)
                                .or()
                                .contains("name_normalized", query, Case.INSENSITIVE)
                                .or()
                                .contains("name_ko", query, Case.INSENSITIVE)
                                .or()
                                .contains("name_th", query, Case.INSENSITIVE)
                                .or()
                                .contains("mid_name", query, Case.INSENSITIVE)
                                .or()
                                .contains("mid_name_normalized", query, Case.INSENSITIVE)
                                .or()
                                .contains("mid_name_ko", query, Case.INSENSITIVE)
                                .or()
                                .contains("mid_name_th", query, Case.INSENSITIVE)
                                .findAll()
                                .sort("id");

                        for (RealmTeamSimple team : resultsTeam) {
                            // National teams are skipped here because they are added below through
                            // their country's name. Keeping them here too would list the same team
                            // twice when its name and its country's name both match.
                            if (team.getIs_national() > 0) continue;
                            Team teamObject = RealmTeamSimple.createTeam(team);

                            Pair<RealmLeagueSimple, RealmCountrySimple> leagueCountryResult = getRealmLeagueCountrySimplePairForATeam(teamObject.getLeague(), realm);
                            RealmLeagueSimple league = leagueCountryResult.first;
                            RealmCountrySimple country = leagueCountryResult.second;

                            fillCombinedTeamInfoHelper(appLang, teamObject, league, country);

                            results.add(teamObject);
                        }

                        // national teams are found by their country's name
                        RealmResults<RealmCountrySimple> resultsCountrySimples = realm.where(RealmCountrySimple.class)
                                .contains("name", query, Case.INSENSITIVE)
                                .or()
                                .contains("name_th", query, Case.INSENSITIVE)
                                .or()
                                .contains("name_ko", query, Case.INSENSITIVE)
                                .or()
                                .contains("name_vi", query, Case.INSENSITIVE)
                                .or()
                                .contains("name_pt", query, Case.INSENSITIVE)
                                .or()
                                .contains("name_id", query, Case.INSENSITIVE)
                                .or()
                                .contains("name_vi_normalized", query, Case.INSENSITIVE)
                                .or()
                                .contains("name_pt_normalized", query, Case.INSENSITIVE)
                                .findAll()
                                .sort("id");

                        // countryId is the country the national team is fetched by, and it is also
                        // the key for the country looked up further down.
                        for (int i = 0; i < resultsCountrySimples.size(); i++) {

                            int countryId = resultsCountrySimples.get(i).getId();

                            RealmTeamSimple team = getRealmNationalTeamSimpleByCountryId(countryId, realm);

                            if (team != null) {

                                Team teamObject = RealmTeamSimple.createTeam(team);

                                // For any appLang not listed here, the team keeps the name set by
                                // createTeam. For listed languages, the team's name is replaced by
                                // the country's name in that language.
                                switch (appLang) {
                                    case "pt":
                                        teamObject.setName(resultsCountrySimples.get(i).getName_pt());
                                        break;

                                    case "id":
                                        teamObject.setName(resultsCountrySimples.get(i).getName_id());
                                        break;

                                    case "th":
                                        teamObject.setName(resultsCountrySimples.get(i).getName_th());
                                        break;
                                    case "ko":
                                        teamObject.setName(resultsCountrySimples.get(i).getName_ko());
                                        break;
                                    case "vi":
                                        teamObject.setName(resultsCountrySimples.get(i).getName_vi());
                                        break;

                                }

                                // The league is found through the national team's own league id,
                                // not through the country.
                                RealmLeagueSimple league = realm.where(RealmLeagueSimple.class)
                                        .equalTo(RealmLeagueSimple.idName, teamObject.getLeague())
                                        .findFirst();

                                RealmCountrySimple country = null;

                                // The country is only looked up when the team's league exists
                                // locally. A national team without a local league row is therefore
                                // filled with a null league and a null country.
                                if (league != null)
                                    country = realm.where(RealmCountrySimple.class)
                                            .equalTo("id", countryId)
                                            .findFirst();

                                fillCombinedTeamInfoHelper(appLang, teamObject, league, country);
                                results.add(teamObject);
                            }
                        }
                    }


                    //=========================================================================================
                    //=========================PLAYERS===============================================
                    //=========================================================================================

                    if (include_players) {

                        RealmResults<RealmPlayerSimple> resultsPlayer = realm.where(RealmPlayerSimple.class)
                                .contains("name", query, Case.INSENSITIVE)
                                .or()
                                .contains("name_normalized", query, Case.INSENSITIVE)
                                .or()
                                .contains("name_ko", query, Case.INSENSITIVE)
                                .or()
                                .contains("name_th", query, Case.INSENSITIVE)
                                .or()
                                .contains("mid_name", query, Case.INSENSITIVE)
                                .or()
                                .contains("mid_name_normalized", query, Case.INSENSITIVE)
                                .or()
                                .contains("mid_name_ko", query, Case.INSENSITIVE)
                                .or()
                                .contains("mid_name_th", query, Case.INSENSITIVE)
                                .findAll()
                                .sort("id");

                        for (RealmPlayerSimple player : resultsPlayer) {

                            // The player object is built from the stored row only. Team, league
                            // and country are then looked up separately and filled in by the
                            // helper.
                            Player playerObject = RealmPlayerSimple.createPlayerFromRealmInfoOnly(player);

                            // A player's league is reached through its team. A player whose team
                            // is missing gets neither team nor league.
                            RealmTeamSimple team = realm.where(RealmTeamSimple.class)
                                    .equalTo("id", player.getTeam())
                                    .findFirst();

                            RealmLeagueSimple league = null;

                            if (team != null)
                                league = realm.where(RealmLeagueSimple.class)
                                        .equalTo("id", team.getLeague())
                                        .findFirst();

                            // The country comes from the player's own country field, not from the
                            // team or league.
                            RealmCountrySimple country = realm.where(RealmCountrySimple.class)
                                    .equalTo("id", playerObject.getCountry())
                                    .findFirst();

                            fillCombinedPlayerInfoHelper(playerObject, team, league, country, appLang);
                            results.add(playerObject);

                        }
                    }

                }

                return results;
            }
        });
    }

    /**
     * Among teams of this country with is_national equal to 1, the first in the query result is
     * returned, or null when there is none. The caller must pass a Realm that is open on the
     * current thread.
     */
    public RealmTeamSimple getRealmNationalTeamSimpleByCountryId(int countryId, Realm realm) {

        RealmResults<RealmTeamSimple> resultsCountrySimples = realm.where(RealmTeamSimple.class)
                .equalTo("country", countryId)
                .equalTo("is_national", 1)
                .findAll();

        RealmTeamSimple national_team = null;

        if (!resultsCountrySimples.isEmpty()) {
            national_team = resultsCountrySimples.first();
        }

        return national_team;
    }

    /**
     * This returns a (league, country) pair for a team's league id. Either side may be null.
     */
    private Pair<RealmLeagueSimple, RealmCountrySimple> getRealmLeagueCountrySimplePairForATeam(int team_league_id, Realm realm) {

        RealmLeagueSimple simpleLeague = realm.where(RealmLeagueSimple.class)
                .equalTo(RealmLeagueSimple.idName, team_league_id)
                .findFirst();

        RealmCountrySimple country = null;

        if (simpleLeague != null) {
            country = realm.where(RealmCountrySimple.class)
                    .equalTo("id", simpleLeague.getCountry())
                    .findFirst();
        }

        // When a country was found it is fetched again by the same id, so country2 ends up as that
        // country or null. If the league is missing, both league and country are null in the pair.
        RealmCountrySimple country2 = country;

        if (country != null) {
            country2 = realm.where(RealmCountrySimple.class)
                    .equalTo("id", simpleLeague.getCountry())
                    .findFirst();
        }

        return new Pair<>(simpleLeague, country2);
    }


    // This only fills up the team's info. Not the other info
    public Observable<Team> fillCombinedTeamInfo(final String appLang, final Team team) {
        // The team is filled with its league, its country and its competition name and image, in
        // that order. The country source depends on whether the team is national.
        return RealmObservable.combineObjects(realmConfiguration, new Function<Realm, Team>() {
            @Override
            public Team apply(Realm realm) throws Exception {

                RealmLeagueSimple league = null;
                RealmTeamSimple simpleTeam = null;
                RealmCountrySimple country = null;

                // An id of 0 means "unset", so no lookup is made. The league or team then stays
                // null for the helper calls below.
                if (team.getLeague() != 0) {
                    league = realm.where(RealmLeagueSimple.class)
                            .equalTo("id", team.getLeague())
                            .findFirst();
                }

                if (team.getId() != 0) {
                    simpleTeam = realm.where(RealmTeamSimple.class)
                            .equalTo("id", team.getId())
                            .findFirst();
                }

                // This gets the country name in case we are dealing with a national team
                // Also to get the ongoing competition for the national team
                if (simpleTeam != null && simpleTeam.getIs_national() > 0) {
                    team.setIs_national(1);
                    RealmCountrySimple nationalCountry = realm.where(RealmCountrySimple.class)
                            .equalTo("id", simpleTeam.getCountry())
                            .findFirst();

                    // When the country is known, all three name fields are set to the country's
                    // local name, so a national team shows the country's name at every length.
                    if (nationalCountry != null) {
                        String countryName = DomainUtils.getName_local(appLang, nationalCountry.getName(), nationalCountry.getName_id(),
                                nationalCountry.getName_th(), nationalCountry.getName_vi(), nationalCountry.getName_pt(),
                                nationalCountry.getName_ko());
                        team.setName(countryName);
                        team.setMid_name(countryName);
                        team.setShort_name(countryName);
                    }

                    if (team.getNationalTeamOngoingCompetition() != null) {
                        RealmLeagueSimple competition = realm.where(RealmLeagueSimple.class)
                                .equalTo(RealmLeagueSimple.idName, team.getNationalTeamOngoingCompetition().getId())
                                .findFirst();
                        // competition is null when the ongoing competition's id is not stored
                        // locally.
                        fillLeagueInfo(team.getNationalTeamOngoingCompetition(), competition);
                    }
                }

                // National team: get country from the team itself, otherwise from its league
                if (team.getIs_national() > 0) {
                    // Country id 0 is treated as unset, so the country stays null.
                    if (team.getCountry() != 0) {
                        country = realm.where(RealmCountrySimple.class)
                                .equalTo("id", team.getCountry())
                                .findFirst();
                    }
                } else {
                    // A club team takes its country from its league. Without a league, or with
                    // country 0, the country stays null.
                    if (league != null && league.getCountry() != 0) {
                        country = realm.where(RealmCountrySimple.class)
                                .equalTo("id", league.getCountry())
                                .findFirst();
                    }
                }

                fillCombinedTeamInfoHelper(appLang, team, league, country);

                // Only a competition with a non-empty name and an id gets its local name and cache
                // version. When the id is not found locally, the name becomes empty and the
                // version 0. The image url and cache version are set on every path.
                if (team.getCompetitionName() != null && !team.getCompetitionName().isEmpty() && team.getCompetitionId() != null) {
                    RealmLeagueSimple r = realm.where(RealmLeagueSimple.class)
                            .equalTo(RealmLeagueSimple.idName, team.getCompetitionId())
                            .findFirst();
                    if (r != null) {
                        team.setCompetitionNameFromRealm(r.getNameLocal(appLang));
                        // league_image_url is read as an integer cache version. A value that does
                        // not parse gives 0.
                        team.setCompetitionImageCacheVersion(SessionDataRepository.parseIntReturnZeroIfFailed(r.getLeague_image_url()));
                    } else {
                        team.setCompetitionNameFromRealm("");
                        team.setCompetitionImageCacheVersion(0);
                    }
                    team.setCompetitionImageUrl(Utils.getImageUrl(team.getCompetitionId(), 0));
                } else {
                    // Without a usable competition, the image url is built from the fixed id 77
                    // with version 0.
                    team.setCompetitionImageUrl(Utils.getImageUrl(77, 0));
                    team.setCompetitionImageCacheVersion(0);
                }

                return team;
            }
        });
    }

}
