/*
 * Looks up teams in two Realm tables, RealmTeamSimple as the primary and RealmTeamSimple2 as the
 * secondary, and turns their rows into domain Team objects. It also patches names and emblem info
 * into feed items whose teams were not resolved earlier. Single-team lookups try the primary table
 * first and fall back to the secondary, and only primary rows get the league, country and
 * national-name details from fillCombinedTeamInfo. Batch conversion returns (index, id) pairs for
 * teams found in neither table. After new secondary rows are stored with putRealmTeamSimple2,
 * fillUnfilledElements can fill those slots. Queries run on the Realm instance each caller passes,
 * and the class keeps no state of its own.
 */
package co.normetec.swips.realmDirectAccess;

import androidx.core.util.Pair;

import co.normetec.data.SessionDataRepository;
import co.normetec.data.storage.model.simple.RealmCountrySimple;
import co.normetec.data.storage.model.simple.RealmLeagueSimple;
import co.normetec.data.storage.model.simple.RealmTeamSimple;
import co.normetec.data.storage.model.simple.RealmTeamSimple2;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.entities.timeVariant.PlayerStat;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.FeedNew;
import co.normetec.domain.entities.timeVariant.matchCommon.MaContent;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.utils.DomainUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class RealmTeamSimplePresenter {

    @Inject
    public RealmTeamSimplePresenter() {
    }

    /**
     * Fills the home or away team of fixture matches from the secondary table. Each entry of
     * getUnfoundTeamIndices is {fixture index, match index, side}, where side 1 means home and any
     * other value means away. Example: {2, 0, 1} sets the home team of match 0 in fixture 2.
     */
    public void fillUnfilledTeamsInFeedNew(FeedNew feedNew, Realm realm, String language){
        for(int[] unfoundTeamIndexes : feedNew.getUnfoundTeamIndices()){
            // Any exception for one entry, such as an index out of range, is swallowed and that
            // entry is skipped; the remaining entries are still processed.
            try{
                LeagueMatch leagueMatch = feedNew.getFixtures().get(unfoundTeamIndexes[0]);
                Match match = leagueMatch.getMatches().get(unfoundTeamIndexes[1]);

                int teamId;
                if(unfoundTeamIndexes[2] == 1){
                    teamId = match.getTeam1();
                } else {
                    teamId = match.getTeam2();
                }

                // Only the secondary table is queried here; a team absent there leaves the match
                // untouched.
                RealmTeamSimple2 team = realm.where(RealmTeamSimple2.class).equalTo("id", teamId).findFirst();

                if(team != null) {
                    //If home team
                    if (unfoundTeamIndexes[2] == 1) {
                        // The full, mid and short names all receive the same localized name.
                        match.setHome_team_name(teamNameFromRealmTeam2Simple(team, language));
                        match.setHome_team_mid_name(teamNameFromRealmTeam2Simple(team, language));
                        match.setHome_team_short_name(teamNameFromRealmTeam2Simple(team, language));
                        // The emblem URL is rebuilt from the team id alone, and the image cache
                        // version is reset to 0.
                        match.setHome_team_emblem_location(Utils.getImageUrl(teamId, 1));
                        match.setHomeTeamImageCacheVersion(0);
                    }
                    //Away team
                    else {
                        match.setAway_team_name(teamNameFromRealmTeam2Simple(team, language));
                        match.setAway_team_mid_name(teamNameFromRealmTeam2Simple(team, language));
                        match.setAway_team_short_name(teamNameFromRealmTeam2Simple(team, language));
                        match.setAway_team_emblem_location(Utils.getImageUrl(teamId, 1));
                        match.setAwayTeamImageCacheVersion(0);
                    }
                }

            }catch (Exception ex){

            }
        }
    }



    /**
     * Copies name info of the home team (homeAway 1) or the away team (any other value) from the
     * secondary table into the match; a team absent there leaves the match unchanged.
     */
    private void fillUnfilledTeamInfoInMatch(Match match, String language, int homeAway, Realm realm){
        //HomeTeam
        if(homeAway == 1){
            Team team = getFirstRealmTeamSimple2Result(match.getTeam1(), realm);
            if(team != null){
                match.setHomeTeamNameInfo(team, language);
            }
        } else {
            //AwayTeam
            Team team = getFirstRealmTeamSimple2Result(match.getTeam2(), realm);
            if(team != null){
                match.setAwayTeamNameInfo(team, language);
            }
        }
    }

    /**
     * Same home/away rule as fillUnfilledTeamInfoInMatch, applied to a player stat through its own
     * setters.
     */
    private void fillUnfilledTeamInfoInPlayerStat(PlayerStat playerStat, String language, int homeAway, Realm realm){
        //HomeTeam
        if(homeAway == 1){
            Team team = getFirstRealmTeamSimple2Result(playerStat.getTeam1(), realm);
            if(team != null){
                playerStat.setHomeTeamInfo(team, language);
            }
        } else {
            //AwayTeam
            Team team = getFirstRealmTeamSimple2Result(playerStat.getTeam2(), realm);
            if(team != null){
                playerStat.setAwayTeamInfo(team, language);
            }
        }
    }

    /**
     * Same home/away rule; only the localized name and image cache version are copied onto the
     * content's team 1 or team 2.
     */
    private void fillUnfilledTeamInfoInMaContentTypePreviewOrReview(MaContent maContent, String language, int homeAway, Realm realm){
        //HomeTeam
        if(homeAway == 1){
            Team team = getFirstRealmTeamSimple2Result(maContent.getTeam1(), realm);
            if(team != null){
                maContent.setTeam1Name(team.getNameLocal(language));
                maContent.setTeam1ImageCacheLevel(team.getImageCacheVersion());
            }
        } else {
            //AwayTeam
            Team team = getFirstRealmTeamSimple2Result(maContent.getTeam2(), realm);
            if(team != null){
                maContent.setTeam2Name(team.getNameLocal(language));
                maContent.setTeam2ImageCacheLevel(team.getImageCacheVersion());
            }
        }
    }

    /**
     *
     * @param unfoundTeamIndexes
     * Each element is made up of 3 integer values.
     * The first is the index of the element in varyingInfos.
     * The second is the index of the match inside that element (used for league matches).
     * The third tells which team is missing: 1 for the home team, anything else for the away team.
     * @param varyingInfos The feed elements whose missing team info is filled.
     * @param realm The handler for realm.
     * @param language UI language.
     */
    public void fillUnfilledTeamsInFeedNew(List<int[]> unfoundTeamIndexes, List<VaryingInfo> varyingInfos, Realm realm, String language){
        // A null index list means there is nothing to fill. A null varyingInfos with a non-null
        // list throws for each entry, and each throw is logged below.
        if(unfoundTeamIndexes != null) {
            for (int[] unfoundTeamIndex : unfoundTeamIndexes) {
                try {
                    // The feed index is not range-checked; an out-of-range value throws
                    // IndexOutOfBoundsException, which the catch logs before moving on to the next
                    // entry.
                    VaryingInfo varyingInfo = varyingInfos.get(unfoundTeamIndex[0]);

                    if(varyingInfo != null) {
                        if (varyingInfo instanceof LeagueMatch) {
                            List<Match> matches = ((LeagueMatch) varyingInfo).getMatches();
                            if (matches != null) {
                                // The match index is checked at both ends, so a bad second value
                                // skips the entry without logging.
                                if (unfoundTeamIndex[1] < matches.size() && unfoundTeamIndex[1] >= 0) {
                                    Match match = matches.get(unfoundTeamIndex[1]);

                                    fillUnfilledTeamInfoInMatch(match, language, unfoundTeamIndex[2], realm);
                                }
                            }
                        } else if (varyingInfo instanceof PlayerStat) {
                            // For player stats and content the second index is ignored, because
                            // the element itself holds the team ids.
                            fillUnfilledTeamInfoInPlayerStat((PlayerStat) varyingInfo, language, unfoundTeamIndex[2], realm);
                        } else if (varyingInfo instanceof MaContent) {
                            // Only content whose c_type is exactly "preview" or "review" gets team
                            // info; other types and null are left as they are.
                            if(((MaContent)varyingInfo).getC_type() != null && (((MaContent)varyingInfo).getC_type().equals("preview") || ((MaContent)varyingInfo).getC_type().equals("review"))){
                                fillUnfilledTeamInfoInMaContentTypePreviewOrReview((MaContent) varyingInfo, language, unfoundTeamIndex[2], realm);
                            }
                        }
                    }
                } catch(Exception exc){
                    Timber.d("Exception while filling missing info: " + exc.toString());
                }
            }
        }
    }

    /**
     * Returns the Thai or Korean name for "th" or "ko" when that field is non-null and non-empty,
     * otherwise the base name. For example, "th" with an empty Thai name returns getName().
     * language must not be null, because switching on a null String throws NullPointerException.
     */
    public String teamNameFromRealmTeam2Simple(RealmTeamSimple2 team, String language){
        switch(language){
            case "th":
                if(team.getName_th() != null && !team.getName_th().equals("")){
                    return team.getName_th();
                }
                return team.getName();
            case "ko":
                if(team.getName_ko() != null && !team.getName_ko().equals("")){
                    return team.getName_ko();
                }
                return team.getName();
            default:
                return team.getName();
        }
    }

    /**
     * Returns the managed primary-table row, or null when no row matches or the query throws.
     */
    public RealmTeamSimple getRealmTeamSimpleById(int teamId, Realm realm){
        RealmTeamSimple team = null;
        try{
            team = realm.where(RealmTeamSimple.class).equalTo("id", teamId).findFirst();
        } catch(Exception e){
            return null;
        }
        return team;
    }


    /**
     * Appends exactly one entry to teams_result per id, in order, so result positions match
     * teamIds only when teams_result starts empty. Example: ids [5, null, 9] with 9 found nowhere
     * give teams_result [team5, null, null] and pairs [(2, 9)]; a null id gets no pair.
     */
    public List<Pair<Integer, Integer>> getRealmTeamSimplesByIdsConverted(List<Integer> teamIds, List<Team> teams_result, boolean fillCombinedInfo, Realm realm, String language){
        List<Pair<Integer, Integer>> unfilledTeams = new ArrayList<>();
        for(int i = 0; i < teamIds.size(); i++){
            if(teamIds.get(i) == null){
                teams_result.add(null);
                continue;
            }
            Team team = getRealmTeamSimpleByIdConverted(teamIds.get(i), fillCombinedInfo, realm, language);
            if(team == null){
                teams_result.add(null);
                // A raw Pair whose first value is the position in teams_result and whose second is
                // the team id, the shape fillUnfilledElements reads.
                unfilledTeams.add(new Pair(i, teamIds.get(i)));
            } else{
                teams_result.add(team);
            }
        }
        return unfilledTeams;
    }

    /**
     *
     * @param teamId TeamId
     * @param fillCombinedInfo If false, it will only fill with the id, name, image url info. If true, it will fill more information such as league info, country info, etc.
     * @param realm Realm handler
     * @param language UI language.
     */
    public Team getRealmTeamSimpleByIdConverted(int teamId, boolean fillCombinedInfo, Realm realm, String language){
        Team convertedTeam = null;
        try{
            // The primary table wins when it has a row; the secondary table is tried only when it
            // has none.
            RealmResults<RealmTeamSimple> realmTeams = realm.where(RealmTeamSimple.class).equalTo("id", teamId).findAll();
            // A secondary-table team is returned as is: fillCombinedInfo is not applied to it, and
            // it lacks the image cache version, country and national flag that primary rows carry.
            if(realmTeams.isEmpty()){
                //get from secondary set
                Team team = getTeamFromRealmTeamSimple2Id(teamId, realm);
                if(team != null){
                    convertedTeam = team;
                }
            } else{
                convertedTeam = realmSimpleToTeam(realmTeams.first());
                if(fillCombinedInfo){
                    fillCombinedTeamInfo(convertedTeam, realm, language);
                }
            }

        } catch(Exception e){
            // Any query or conversion failure yields null, which getRealmTeamSimplesByIdsConverted
            // then reports as an unfilled team.
            return null;
        }
        return convertedTeam;
    }

    /**
     * This method will add several attributes to the team in question and sometimes overwrite previously saved (more generic in real team table) attributes.
     * Namely, names of national teams, league_name, league_short_name, sport, league category, country and country_name.
     * @param team
     * @param realm
     * @param language
     */
    public void fillCombinedTeamInfo(Team team, Realm realm, String language){
        RealmCountrySimple country = null;
        RealmLeagueSimple league = null;
        // League 0 means no league lookup, so league name, sport, category, country and country
        // name stay untouched.
        if(team.getLeague() != 0){
            league = realm.where(RealmLeagueSimple.class).equalTo("id", team.getLeague()).findFirst();
        }
        // For national teams (is_national > 0), the country row named by the team's country id
        // supplies one localized name for the full, short and mid names. That name overwrites the
        // team's own names; nameOriginal, when set, keeps the table name.
        if(team.getIs_national() > 0){
            RealmCountrySimple nationalCountry = realm.where(RealmCountrySimple.class).equalTo("id", team.getCountry()).findFirst();
            if (nationalCountry != null) {
                String name = DomainUtils.getName_local(language, nationalCountry.getName(), nationalCountry.getName_id(),
                        nationalCountry.getName_th(), nationalCountry.getName_vi(),
                        nationalCountry.getName_pt(), nationalCountry.getName_ko());
                team.setName(name);
                team.setShort_name(name);
                team.setMid_name(name);
            }
        }
        if (league != null) {
            if(league.getCountry() != 0){
                // Country name and country image cache come from the league's country, not the
                // team's, and are skipped when the league has country 0.
                country = realm.where(RealmCountrySimple.class).equalTo("id", league.getCountry()).findFirst();
            }
            team.setLeague_name(DomainUtils.getName_local(language, league.getName(), league.getName_id(),
                    league.getName_th(), league.getName_vi(),
                    league.getName_pt(), league.getName_ko()));
            // The league image URL field is parsed as an integer into the league image cache
            // version.
            team.setLeagueImgCacheVersion(SessionDataRepository.parseIntReturnZeroIfFailed(league.getLeague_image_url()));

            team.setLeague_short_name(DomainUtils.getShort_name_local(language, league.getShort_name(), league.getName(),
                    league.getName_id(), league.getName_th(), league.getName_vi(),
                    league.getName_pt(), league.getName_ko()));

            team.setSport(league.getSport());
            team.setLeagueCategory(league.getCategory());
            // Club teams get their country overwritten by the league's country, while national
            // teams keep their own.
            if(team.getIs_national() <= 0) {
                team.setCountry(league.getCountry());
            }
        }
        if(country != null){
            team.setCountry_name(DomainUtils.getName_local(language, country.getName(), country.getName_id(),
                    country.getName_th(), country.getName_vi(),
                    country.getName_pt(), country.getName_ko()));
            team.setCountryImgCache(country.getImgCacheVersion());
        }
    }

    /**
     * Returns null when the secondary table has no row with this id.
     */
    private Team getTeamFromRealmTeamSimple2Id(int teamId, Realm realm){
        RealmResults<RealmTeamSimple2> realmTeams = realm.where(RealmTeamSimple2.class).equalTo("id", teamId).findAll();
        if(realmTeams.isEmpty()){
            return null;
        }
        return realmSimpleToTeam2(realmTeams.first());
    }

    /**
     * Stores only teams that are not yet in the secondary table, so existing rows are never
     * updated even though copyToRealmOrUpdate could. The caller's list is modified: teams already
     * stored are removed from it.
     */
    public void putRealmTeamSimple2(List<RealmTeamSimple2> teams, Realm realm) {

        // Walking backwards keeps the indexes of unvisited elements valid while removing.
        for(int i = teams.size() - 1; i >= 0; i--){
            if(!realm.where(RealmTeamSimple2.class).equalTo("id", teams.get(i).getId()).findAll().isEmpty()){
                teams.remove(i);
            }
        }


        // copyToRealmOrUpdate must run inside a write transaction on this Realm.
        realm.beginTransaction();

        for (int i = 0; i < teams.size(); i++) {
            if (teams.get(i) != null) {
                realm.copyToRealmOrUpdate(teams.get(i));
            }
        }

        realm.commitTransaction();
    }

    /**
     * Meant to run after missing teams have been stored in the secondary table, for instance
     * through putRealmTeamSimple2. Each (index, id) pair from getRealmTeamSimplesByIdsConverted
     * sets teamData at that index. A team that is still missing sets null, which that slot already
     * held.
     */
    public void fillUnfilledElements(List<Pair<Integer, Integer>> unfilledTeams, List<Team> teamData, Realm realm) {
        for (int i = 0; i < unfilledTeams.size(); ++i) {


            Team t = getFirstRealmTeamSimple2Result(unfilledTeams.get(i).second, realm);
            teamData.set(unfilledTeams.get(i).first, t);
        }

    }

    private Team getFirstRealmTeamSimple2Result(int id, Realm realm){
        RealmResults<RealmTeamSimple2> realmTeams = realm.where(RealmTeamSimple2.class).equalTo("id", id).findAll();
        if(realmTeams.isEmpty()){
            return null;
        }
        return realmSimpleToTeam2(realmTeams.first());
    }

    /**
     * Converts the Realm Simple Team object into a Team object.
     * @param realmTeam Realm Team Object
     * @return Team Object
     */
    private Team realmSimpleToTeam(RealmTeamSimple realmTeam){
        Team team = new Team();
        // nameOriginal keeps the table name, because fillCombinedTeamInfo may later replace name
        // for national teams.
        team.setNameOriginal(realmTeam.getName());
        team.setName(realmTeam.getName());
        team.setName_th(realmTeam.getName_th());
        team.setName_ko(realmTeam.getName_ko());
        team.setMid_name(realmTeam.getMid_name());
        team.setMid_name_th(realmTeam.getMid_name_th());
        team.setMid_name_ko(realmTeam.getMid_name_ko());
        team.setShort_name(realmTeam.getShort_name());
        team.setId(realmTeam.getId());
        team.setInfoType(1);
        team.setLeague(realmTeam.getLeague());
        team.setMainImageUrl(Utils.getImageUrl(realmTeam.getId(), 1));
        // team_image_url is parsed as the image cache version; a null or non-numeric value throws
        // and falls back to 0.
        try{
            team.setImageCacheVersion(Integer.parseInt(realmTeam.getTeam_image_url()));
        } catch(Exception exception){
            team.setImageCacheVersion(0);
        }
        team.setCountry(realmTeam.getCountry());
        team.setIs_national(realmTeam.getIs_national());

        return team;
    }

    /**
     * Maps name, id, league and image URL the same way realmSimpleToTeam does, but sets no
     * nameOriginal, image cache version, country or national flag.
     */
    private Team realmSimpleToTeam2(RealmTeamSimple2 realmTeam){
        Team team = new Team();
        team.setName(realmTeam.getName());
        team.setName_th(realmTeam.getName_th());
        team.setName_ko(realmTeam.getName_ko());
        team.setMid_name(realmTeam.getMid_name());
        team.setMid_name_th(realmTeam.getMid_name_th());
        team.setMid_name_ko(realmTeam.getMid_name_ko());
        team.setShort_name(realmTeam.getShort_name());
        team.setId(realmTeam.getId());
        team.setInfoType(1);
        team.setLeague(realmTeam.getLeague());
        team.setMainImageUrl(Utils.getImageUrl(realmTeam.getId(), 1));

        return team;
    }

    /**
     * Reads only the primary table; 0 means the team was not found or its league is 0.
     */
    public static int getLeagueIdFromTeam(int teamId, Realm realm){
        int leagueId = 0;
        RealmResults results = realm.where(RealmTeamSimple.class).equalTo("id", teamId).findAll();
        if (results.isEmpty() == false){
            RealmTeamSimple team = (RealmTeamSimple) results.first();
            leagueId = team.getLeague();
        }
        return leagueId;
    }

    public boolean teamExists(int teamId, Realm realm){
        // True when either table has the id; the primary table is queried through the
        // RealmTeamSimple.idName field name and the secondary through "id".
        return !realm.where(RealmTeamSimple.class).equalTo(RealmTeamSimple.idName, teamId).findAll().isEmpty() || !realm.where(RealmTeamSimple2.class).equalTo("id", teamId).findAll().isEmpty();
    }

    /**
     * Only the primary table is checked, so a team known only in the secondary table reports
     * false, as does a query failure.
     */
    public static boolean isANationalTeam(int teamId, Realm realm){
        try{
            RealmTeamSimple team = realm.where(RealmTeamSimple.class).equalTo(RealmTeamSimple.idName, teamId).findFirst();

            if(team != null && team.getIs_national() > 0){
                return true;
            }
            return false;
        } catch(Exception e){
            return false;
        }
    }

}
