package co.normetec.data.storage;

import co.normetec.data.SessionDataRepository;
import co.normetec.data.storage.model.simple.RealmCountrySimple;
import co.normetec.data.storage.model.simple.RealmLeagueSimple;
import co.normetec.data.storage.model.simple.RealmPlayerSimple;
import co.normetec.data.storage.model.simple.RealmPlayerSimple2;
import co.normetec.data.storage.model.simple.RealmTeamSimple;
import co.normetec.data.storage.model.simple.RealmTeamSimple2;
import co.normetec.data.storage.rx.RealmObservable;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.Recent;
import co.normetec.domain.entities.timeInvariant.Injury;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.utils.DomainUtils;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import java.util.List;

// Helpers that fill domain entities (injuries, matches, leagues, teams, players, recents)
// from Realm cache objects, plus a cache version lookup and an info type abbreviation.
public class DAO {

    private RealmConfiguration realmConfiguration;


    /**
     * Fills each injury in place from the local Realm tables and emits the same list instance.
     * Name and position already set on an injury are kept, while the image cache version is always
     * overwritten when a player record is found.
     */
    public Observable<List<Injury>> fillInjuryList(List<Injury> injuryList, String appLang){

        return RealmObservable.nonRealmObjectList(realmConfiguration, new Function<Realm, List<Injury>>() {
            @Override
            public List<Injury> apply(Realm realm)  {

                // The checks below end with continue, so an injury that fails one keeps whatever
                // sport and league category it already had.
                for (Injury injury:injuryList) {
                    //fill player name, image version
                    //only if player exists

                    if(injury.getPlayer()==0){
                        continue;
                    }

                    RealmPlayerSimple temp = realm.where(RealmPlayerSimple.class).equalTo(RealmPlayerSimple.idName, injury.getPlayer()).findFirst();

                    if(temp!=null){
                        if(injury.getName()==null){
                            // Only the th and ko slots get their own names. Every other language
                            // slot receives the default name.
                            injury.setName(DomainUtils.getName_local(appLang, temp.getName(),temp.getName(),temp.getName_th(),temp.getName(),temp.getName(),temp.getName_ko()));
                        }
                        if(injury.getPosition()==null){
                            injury.setPosition(temp.getPosition());
                        }
                        // The image url column holds a version number. Text that does not parse
                        // gives 0.
                        injury.setImageCacheVersion(SessionDataRepository.parseIntReturnZeroIfFailed(temp.getPlayer_image_url()));
                    }else{
                        // This is the fallback table when the primary player table has no row. It
                        // supplies no position, so position is left as is.
                        RealmPlayerSimple2 temp2 = realm.where(RealmPlayerSimple2.class).equalTo("id", injury.getPlayer()).findFirst();
                        if(temp2!=null){
                            if(injury.getName()==null){
                                injury.setName(DomainUtils.getName_local(appLang, temp2.getName(),temp2.getName(),temp2.getName_th(),temp2.getName(),temp2.getName(),temp2.getName_ko()));
                            }
                            injury.setImageCacheVersion(SessionDataRepository.parseIntReturnZeroIfFailed(temp2.getPlayer_image_url()));
                        }
                    }
                    //sport, leagueCategory are looked up through the team's league
                    if(injury.getTeam()==0){
                        continue;
                    }

                    RealmTeamSimple temp3 = realm.where(RealmTeamSimple.class).equalTo(RealmTeamSimple.idName, injury.getTeam()).findFirst();

                    if(temp3!=null){

                        // A team with league 0 has no league to look up, so sport is not filled
                        // for this injury.
                        if(temp3.getLeague()==0){
                            continue;
                        }

                        RealmLeagueSimple temp4 = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, temp3.getLeague()).findFirst();

                        if(temp4!=null){
                            injury.setSport(temp4.getSport());
                            if(temp!=null){
                                injury.setLeagueCategory(temp4.getCategory());
                            }
                        }

                    }
                }
                return injuryList;
            }
        });



    }


    /**
     * Returns the ids of teams found in neither team table, each followed by a comma. For example,
     * "12,34," when both are missing, or "" when both are found. When skipLeague is true, the same
     * flag blanks missing teams instead of reporting them, so the result is always "".
     */
    private String fillMatchInfoAndReturnUnfoundTeams(Match match, Realm realm, String lang, boolean skipLeague){


        if(!skipLeague){
            fillLeagueRelatedMatchInfo(match, realm, lang);
        }


        String teamsNotinDb = "";
        // Home is filled before away, so a returned list naming both teams starts with team1.
        teamsNotinDb = teamsNotinDb + fillTeamRelatedMatchInfoAndReturnTeamIdIfNotInDb(match, realm, lang, true, skipLeague);
        teamsNotinDb = teamsNotinDb + fillTeamRelatedMatchInfoAndReturnTeamIdIfNotInDb(match, realm, lang, false, skipLeague);



        return teamsNotinDb;
    }

    private void fillLeagueRelatedMatchInfo(Match match, Realm realm, String lang){
        RealmLeagueSimple leagueInfo = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, match.getLeague()).findFirst();
        // Without a league row, the names are set to "" and category and sport to 0, so values
        // from an earlier fill never linger.
        if(leagueInfo!=null){
            match.setLeague_name(leagueInfo.getNameLocal(lang));
            match.setLeague_short_name(leagueInfo.getShortNameLocal(lang));
            match.setLeagueCategory(leagueInfo.getCategory());
            match.setSport(leagueInfo.getSport());
        }else{
            //no league info in db, fill empty values
            match.setLeague_name("");
            match.setLeague_short_name("");
            match.setLeagueCategory(0);
            match.setSport(0);
        }
    }

    /**
     * Looks up the primary team table first, then the RealmTeamSimple2 table. If neither has the
     * team, it either blanks the side (skipIfMissing) or returns "<id>," and leaves that side's
     * fields untouched.
     */
    private String fillTeamRelatedMatchInfoAndReturnTeamIdIfNotInDb(Match match, Realm realm, String lang, boolean isHome, boolean skipIfMissing){

        String unfoundTeamId = "";
        int teamId;
        if(isHome){
            teamId = match.getTeam1();
        }else{
            teamId = match.getTeam2();
        }

        RealmTeamSimple teamInfo = realm.where(RealmTeamSimple.class).equalTo(RealmTeamSimple.idName, teamId).findFirst();

        if(teamInfo!=null){
            int teamImageCacheVersion = SessionDataRepository.parseIntReturnZeroIfFailed(teamInfo.getTeam_image_url());
            // National teams use the country's local name for full, mid and short names alike.
            if(teamInfo.getIs_national()>0){
                //national teams are named after their country

                RealmCountrySimple countryInfo = realm.where(RealmCountrySimple.class).equalTo("id", teamInfo.getCountry()).findFirst();

                String countryName = "";
                // A missing country row makes countryInfo null. The caught exception leaves all
                // three names as "".
                try{
                    countryName = countryInfo.getLocalName(lang);
                }catch (Exception e) {}

                fillMatchTeamNameMidNameAndImageCacheVersion(match, isHome, countryName, countryName, countryName, teamImageCacheVersion);

            }else{
                fillMatchTeamNameMidNameAndImageCacheVersion(match, isHome, teamInfo.getNameLocal(lang), teamInfo.getMidNameLocal(lang), teamInfo.getShort_name(lang), teamImageCacheVersion);
            }
        }else{
            //if not in db, check in cache
            RealmTeamSimple2 teamInfo2 = realm.where(RealmTeamSimple2.class).equalTo("id", teamId).findFirst();

            if(teamInfo2!=null){
                int teamImageCacheVersion = SessionDataRepository.parseIntReturnZeroIfFailed(teamInfo2.getTeam_image_url());
                fillMatchTeamNameMidNameAndImageCacheVersion(match, isHome, teamInfo2.getNameLocal(lang), teamInfo2.getMidNameLocal(lang), teamInfo2.getShort_name(lang), teamImageCacheVersion);
            }else{
                //fill empty values when unfound teams are to be ignored
                if(skipIfMissing) {
                    fillMatchTeamNameMidNameAndImageCacheVersion(match, isHome, "", "", "", 0);
                }else{
                    //otherwise return the unfound team id, comma terminated
                    if (isHome) {
                        unfoundTeamId = unfoundTeamId + match.getTeam1() + ",";
                    } else {
                        unfoundTeamId = unfoundTeamId + match.getTeam2() + ",";
                    }
                }
            }
        }

        return unfoundTeamId;
    }

    /**
     * The emblem location is always built from the match's own team id, even when the names are
     * blanked.
     */
    private void fillMatchTeamNameMidNameAndImageCacheVersion(Match match, boolean isHome, String name, String midName, String shortName, int imageCacheVersion){
        if(isHome){
            match.setHome_team_name(name);
            match.setHome_team_mid_name(midName);
            match.setHome_team_short_name(shortName);
            match.setHomeTeamImageCacheVersion(imageCacheVersion);

            match.setHome_team_emblem_location(Utils.getImageUrl(1, match.getTeam1()));
        }else{
            match.setAway_team_name(name);
            match.setAway_team_mid_name(midName);
            match.setAway_team_short_name(shortName);
            match.setAwayTeamImageCacheVersion(imageCacheVersion);

            match.setAway_team_emblem_location(Utils.getImageUrl(1, match.getTeam2()));
        }
    }


    /**
     * A null leagueInfo leaves the league unchanged. Category is copied into both category and
     * leagueCategory.
     */
    public void fillLeagueInfo(League league, RealmLeagueSimple leagueInfo){
        if(leagueInfo!=null){
            league.setName(leagueInfo.getName());
            league.setName_th(leagueInfo.getName_th());
            league.setName_ko(leagueInfo.getName_ko());
            league.setName_vi(leagueInfo.getName_vi());
            league.setName_id(leagueInfo.getName_id());
            league.setName_pt(leagueInfo.getName_pt());
            league.setShort_name(leagueInfo.getShort_name());
            league.setCategory(leagueInfo.getCategory());
            league.setLeagueCategory(leagueInfo.getCategory());
            league.setId(leagueInfo.getId());
            league.setInfoType(0);
            league.setMainImageUrl(Utils.getImageUrl(leagueInfo.getId(), 0));

            int imageCacheVersion = 0;

            // A non-numeric or null version string leaves the image cache version at 0.
            try {
                imageCacheVersion = Integer.parseInt(leagueInfo.getLeague_image_url());
            } catch (Exception e) {}



            league.setImageCacheVersion(imageCacheVersion);

            league.setSport(leagueInfo.getSport());
            league.setCountry(leagueInfo.getCountry());
        }
    }

    /**
     * Tries the primary team table, then the RealmTeamSimple2 table. If neither has the id, the
     * team is left unchanged.
     */
    private void fillTeamInfoIfAvailable(Team team, Realm realm){
        if(team!=null){
            RealmTeamSimple teamInfo = realm.where(RealmTeamSimple.class).equalTo(RealmTeamSimple.idName, team.getId()).findFirst();

            if(teamInfo!=null){
                fillTeamFromRealmTeamSimple(team, teamInfo);
            }else{
                RealmTeamSimple2 cacheInfo = realm.where(RealmTeamSimple2.class).equalTo("id", team.getId()).findFirst();
                if(cacheInfo!=null){
                    fillTeamFromCache(team, cacheInfo);
                }
            }
        }
    }

    /**
     * The cache record carries no country, national flag or image version, so those keep their
     * previous values.
     */
    private void fillTeamFromCache(Team team, RealmTeamSimple2 teamCacheInfo){
        if(team!=null&&teamCacheInfo!=null){
            team.setName(teamCacheInfo.getName());

            team.setName_th(teamCacheInfo.getName_th());
            team.setName_ko(teamCacheInfo.getName_ko());



            team.setMid_name(teamCacheInfo.getMid_name());
            team.setMid_name_th(teamCacheInfo.getMid_name_th());
            team.setMid_name_ko(teamCacheInfo.getMid_name_ko());

            team.setShort_name(teamCacheInfo.getShort_name());
            team.setId(teamCacheInfo.getId());
            // Info type 1 marks a team, matching "te" in abbreviationForInfoType.
            team.setInfoType(1);
            team.setLeague(teamCacheInfo.getLeague());

            team.setMainImageUrl(Utils.getImageUrl(teamCacheInfo.getId(), 1));

        }
    }

    private void fillTeamFromRealmTeamSimple(Team team, RealmTeamSimple teamInfo){
        if(team!=null&&teamInfo!=null){


            team.setName(teamInfo.getName());
            team.setName_th(teamInfo.getName_th());
            team.setName_ko(teamInfo.getName_ko());

            team.setMid_name(teamInfo.getMid_name());
            team.setMid_name_th(teamInfo.getMid_name_th());
            team.setMid_name_ko(teamInfo.getMid_name_ko());

            team.setShort_name(teamInfo.getShort_name());


            team.setId(teamInfo.getId());
            team.setInfoType(1);
            team.setLeague(teamInfo.getLeague());


            team.setShort_name(teamInfo.getShort_name());


            // Country is copied only for national teams. A club keeps whatever country it already
            // had.
            if(teamInfo.getIs_national()>0){
                team.setCountry(teamInfo.getCountry());
            }

            team.setMainImageUrl(Utils.getImageUrl(teamInfo.getId(), 1));

            team.setIs_national(teamInfo.getIs_national());

            int imageCacheVersion = 0;

            try {
                imageCacheVersion = Integer.parseInt(teamInfo.getTeam_image_url());
            } catch (Exception e) {

            }

            team.setImageCacheVersion(imageCacheVersion);

        }
    }

    /**
     * Tries the primary player table, then the RealmPlayerSimple2 table. If neither has the id,
     * the player is left unchanged.
     */
    private void fillPlayerInfoIfAvailable(Player player, Realm realm){
        if(player!=null){
            RealmPlayerSimple playerInfo = realm.where(RealmPlayerSimple.class).equalTo(RealmPlayerSimple.idName, player.getId()).findFirst();

            if(playerInfo!=null){
                fillPlayerFromRealmPlayerSimple(player, playerInfo);
            }else{
                RealmPlayerSimple2 cacheInfo = realm.where(RealmPlayerSimple2.class).equalTo("id", player.getId()).findFirst();
                if(cacheInfo!=null){
                    fillPlayerFromCache(player, cacheInfo);
                }
            }
        }
    }

    private void fillPlayerFromCache(Player player, RealmPlayerSimple2 playerCacheInfo){
        if(player!=null&&playerCacheInfo!=null){
            // Names are taken from the cache only when the player has none, so a name already set
            // is kept. A null and an empty string are treated alike.
            if(player.getName()==null||player.getName().isEmpty()) {
                player.setName(playerCacheInfo.getName());
                player.setName_ko(playerCacheInfo.getName_ko());
                player.setName_th(playerCacheInfo.getName_th());
            }

            if(player.getMid_name()==null||player.getMid_name().isEmpty()) {
                player.setMid_name(playerCacheInfo.getMid_name());
                player.setMid_name_th(playerCacheInfo.getMid_name_th());
                player.setMid_name_ko(playerCacheInfo.getMid_name_ko());
            }

            player.setShort_name(playerCacheInfo.getShort_name());


            player.setId(playerCacheInfo.getId());
            // Info type 2 marks a player, matching "pl" in abbreviationForInfoType.
            player.setInfoType(2);
            player.setName_th(playerCacheInfo.getName_th());
            player.setName_ko(playerCacheInfo.getName_ko());

            player.setShort_name(playerCacheInfo.getShort_name());




            player.setMainImageUrl(Utils.getImageUrl(playerCacheInfo.getId(), 2));

        }
    }

    private void fillPlayerFromRealmPlayerSimple(Player player, RealmPlayerSimple playerInfo){
        if(player!=null&&playerInfo!=null){
            // Existing non-empty names win over the table values. Team, shirt number and position
            // are always overwritten.
            if(player.getName()==null||player.getName().isEmpty()) {
                player.setName(playerInfo.getName());
                player.setName_th(playerInfo.getName_th());
                player.setName_ko(playerInfo.getName_ko());
            }

            if(player.getMid_name()==null||player.getMid_name().isEmpty()) {
                player.setMid_name(playerInfo.getMid_name());
                player.setMid_name_ko(playerInfo.getMid_name_ko());
                player.setMid_name_th(playerInfo.getMid_name_th());
            }
            player.setId(playerInfo.getId());
            player.setInfoType(2);
            player.setShort_name(playerInfo.getShort_name());
            player.setTeam(playerInfo.getTeam());
            player.setShirt_number(playerInfo.getShirt_number());
            player.setPosition(playerInfo.getPosition());


            player.setMainImageUrl(Utils.getImageUrl(playerInfo.getId(), 2));

            int imageCacheVersion = 0;

            // An image version that is not numeric is stored as 0.
            try {
                imageCacheVersion = Integer.parseInt(playerInfo.getPlayer_image_url());
            } catch (Exception e) {

            }

            player.setImageCacheVersion(imageCacheVersion);
        }
    }


    /**
     * Sets the league category on each recent item whose league is known. A null list is passed
     * through as null, and league 0 means no league.
     */
    public Observable<List<Recent>> fillRecentList(List<Recent> recentList){

        return RealmObservable.nonRealmObjectList(realmConfiguration, new Function<Realm, List<Recent>>() {
            @Override
            public List<Recent> apply(Realm realm)  {

                if(recentList!=null){
                    for (Recent recent:recentList) {

                        if(recent.getLeague()!=0){
                            RealmLeagueSimple temp = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, recent.getLeague()).findFirst();
                            if(temp!=null){
                                recent.setLeagueCategory(temp.getCategory());
                            }
                        }
                    }
                }



                return recentList;
            }
        });



    }


    /**
     * Returns 0 when the team is missing or its stored version equals oldVersion. Otherwise it
     * returns the stored version as an int. For example, old "3" with stored "5" gives 5.
     */
    public int setCacheVersion(String oldVersion, int teamId){
        Realm realm  = Realm.getInstance(realmConfiguration);
        int imageVersion;
        if(realm!=null&&!realm.isClosed()){

            RealmTeamSimple teamInfo = realm.where(RealmTeamSimple.class).equalTo("id", teamId).findFirst();



            if(teamInfo!=null){
                String serverImageVersion = teamInfo.getTeam_image_url();

                // The realm is closed on each return path because this method opens its own
                // instance.
                if(oldVersion.equals(serverImageVersion)){
                    realm.close();
                    return 0;
                }else{
                    imageVersion = Integer.parseInt(teamInfo.getTeam_image_url());

                    realm.close();

                    return imageVersion;
                }

            }

            realm.close();

        }
        return 0;


    }

    /**
     * Values 0, 1 and 2 are the info types set by the fill methods above. Any other value except
     * 21, negative ones included, maps to "ma".
     */
    public static String abbreviationForInfoType(int value){
        if(value==0){
            return "le";
        }else if(value==1){
            return "te";
        }else if(value==2){
            return "pl";
        }else if(value==21){
            return "mi";
        }else{
            return "ma";
        }
    }


}
