/*
 * Reads player rows from a local Realm store and turns them into domain Player objects, optionally
 * enriched with team, league and country names for a given locale. Lookups try the
 * RealmPlayerSimple table first and fall back to RealmPlayerSimple2, which supplies names only.
 * Batch lookups by id return the list positions they could not resolve, so a caller can later fill
 * those slots with fillUnfilledElements or fillUnfilledElementsWhenPlayerTeamInfoAlreadyPut once
 * more RealmPlayerSimple2 rows are stored, for example through putRealmPlayerSimple2. Every method
 * works on a Realm handed in by the caller, and putRealmPlayerSimple2 is the only one that opens
 * its own transaction.
 */
package co.normetec.swips.realmDirectAccess;

import androidx.core.util.Pair;

import co.normetec.data.storage.model.simple.RealmCountrySimple;
import co.normetec.data.storage.model.simple.RealmLeagueSimple;
import co.normetec.data.storage.model.simple.RealmPlayerSimple;
import co.normetec.data.storage.model.simple.RealmPlayerSimple2;
import co.normetec.data.storage.model.simple.RealmTeamSimple;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeVariant.PlayerStat;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.utils.UtilFuncs;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class RealmPlayerSimplePresenter {



    @Inject
    public RealmPlayerSimplePresenter() {

    }


    /**
     * Appends one entry to playerList per id, in order, and records each miss as a pair of its
     * index in ids and the id. That index matches the playerList position only when playerList
     * starts empty. A null id adds a null entry but is not recorded as a miss. Example: ids [7,
     * null, 9] with player 9 unknown gives playerList [p7, null, null] and returns [(2, 9)].
     */
    public List<Pair<Integer, Integer>> getRealmPlayerSimplesByIdsConverted(List<Integer> ids, List<Player> playerList, boolean fetchCombinedInfo, Realm realm, final String locale) {

        List<Pair<Integer, Integer>> unfilledElements = new ArrayList<>();

        for (int i = 0; i < ids.size(); i++) {

            if (ids.get(i) == null) {

                playerList.add(null);

            } else {

                Player player = getRealmPlayerSimpleByIdConverted(ids.get(i), fetchCombinedInfo, realm, locale);

                playerList.add(player);

                if (player == null) {
                    // first is the list position and second the player id; the fill methods read
                    // the pair in this order.
                    Pair<Integer, Integer> pair = new Pair<>(i, ids.get(i));
                    unfilledElements.add(pair);
                }
            }
        }

        return unfilledElements;
    }


    /**
     * Copies the player's three name variants and its sport onto the stat; with a null player the
     * stat is left unchanged and only logged.
     */
    public static void fillCombinedPlayerStatHelper(PlayerStat playerStat, Player player) {

        if(player!=null) {

            playerStat.setPlayer_name(player.getName());
            playerStat.setPlayer_name_ko(player.getName_ko());
            playerStat.setPlayer_name_th(player.getName_th());
            playerStat.setSportType(player.getSport());

        }

        Timber.d("PlayerStat " + playerStat.getPlayer_name() + "," +  playerStat.getTeam1_name() + "," +  playerStat.getTeam2_name() );

    }

    /**
     * Returns null when the id is in neither table, or when only a RealmPlayerSimple2 row exists
     * and its name is null or empty. With fetchCombinedInfo, up to three more queries run: the
     * team by the player's team id, the league by that team's league id, and the country by the
     * player's country id.
     */
    public Player getRealmPlayerSimpleByIdConverted(int id, boolean fetchCombinedInfo, Realm realm, final String locale) {

        RealmResults<RealmPlayerSimple> result = realm.where(RealmPlayerSimple.class)
                .equalTo("id", id)
                .findAll();

        Player player;

        if (result.isEmpty()) {

            player = getPlayerFromRealmPlayerSimple2Id(realm, id);

            if(player == null || player.getName() == null || player.getName().isEmpty()) return null;

        } else {

            player = realmSimpleToPlayer(result.first());

        }


        if(fetchCombinedInfo) {


            RealmTeamSimple realmTeamSimple = null;

            // A team id of 0 means no team and skips the query; because the league is reached only
            // through the team, a player without a team also gets no league fields.
            if (player.getTeam() != 0) {

                realmTeamSimple = realm.where(RealmTeamSimple.class)
                        .equalTo("id", player.getTeam())
                        .findFirst();
            }

            RealmLeagueSimple leagueSimple = null;

            if (realmTeamSimple != null && realmTeamSimple.getLeague() != 0) {

                leagueSimple = realm.where(RealmLeagueSimple.class)
                        .equalTo("id", realmTeamSimple.getLeague())
                        .findFirst();
            }

            RealmCountrySimple realmCountrySimple = null;

            if(player.getCountry() != 0) {

                realmCountrySimple = realm.where(RealmCountrySimple.class)
                        .equalTo("id", player.getCountry())
                        .findFirst();
            }

            fillCombinedPlayerInfoHelper(locale, player, realmTeamSimple, leagueSimple, realmCountrySimple);

        }

        return player;
    }

    /**
     * Case-insensitive substring search over eight columns (name and mid_name, each plain,
     * normalized, Korean and Thai), sorted by name; a null name returns an empty list. Each match
     * is enriched the same way as in getRealmPlayerSimpleByIdConverted, which costs up to three
     * queries per player.
     */
    public List<Player> getRealmPlayerSimplesByName(String name, boolean fetchCombinedInfo, final String locale, Realm realm) {

        RealmResults<RealmPlayerSimple> realmPlayerSimpleList = null;

        List<Player> playerList = new ArrayList<>();

        if (name != null) {

            realmPlayerSimpleList = realm.where(RealmPlayerSimple.class)
                    .contains("name", name, Case.INSENSITIVE).or()
                    .contains("name_normalized", name, Case.INSENSITIVE).or()
                    .contains("name_ko", name, Case.INSENSITIVE).or()
                    .contains("name_th", name, Case.INSENSITIVE).or()
                    .contains("mid_name", name, Case.INSENSITIVE).or()
                    .contains("mid_name_normalized", name, Case.INSENSITIVE).or()
                    .contains("mid_name_ko", name, Case.INSENSITIVE).or()
                    .contains("mid_name_th", name, Case.INSENSITIVE)
                    .sort("name").findAll();


        }


        if (realmPlayerSimpleList != null && !realmPlayerSimpleList.isEmpty()) {

            for (int i = 0; i < realmPlayerSimpleList.size(); i++) {

                Player player = realmSimpleToPlayer(realmPlayerSimpleList.get(i));

                if(fetchCombinedInfo) {

                    RealmTeamSimple realmTeamSimple = null;

                    if (player.getTeam() != 0) {

                        realmTeamSimple = realm.where(RealmTeamSimple.class)
                                .equalTo("id", player.getTeam())
                                .findFirst();
                    }

                    RealmLeagueSimple leagueSimple = null;

                    if (realmTeamSimple != null && realmTeamSimple.getLeague() != 0) {

                        leagueSimple = realm.where(RealmLeagueSimple.class)
                                .equalTo("id", realmTeamSimple.getLeague())
                                .findFirst();
                    }

                    RealmCountrySimple realmCountrySimple = null;

                    if(player.getCountry() != 0) {

                        realmCountrySimple = realm.where(RealmCountrySimple.class)
                                .equalTo("id", player.getCountry())
                                .findFirst();
                    }

                    fillCombinedPlayerInfoHelper(locale, player, realmTeamSimple, leagueSimple, realmCountrySimple);

                }


                playerList.add(player);


            }

        }

        return playerList;
    }

    /**
     * Each null argument skips its group of fields, so a missing team, league or country leaves
     * those fields untouched. The league block also overwrites the player's sport with the
     * league's sport.
     */
    public void fillCombinedPlayerInfoHelper(final String locale, Player player, RealmTeamSimple teamSimple, RealmLeagueSimple leagueSimple, RealmCountrySimple countrySimple) {
        if(teamSimple != null) {

            player.setTeam_name(UtilFuncs.getRealmTeamSimpleNameLocal(locale, teamSimple));
            player.setTeam_mid_name(UtilFuncs.getRealmTeamSimpleMidNameLocal(locale, teamSimple));
            player.setTeam_shortened_name(UtilFuncs.getRealmTeamSimpleShortNameLocal(teamSimple));


            int image_cache_version =0;

            // The team's image url field is parsed as an integer cache version; a null or
            // non-numeric value throws and leaves 0. Example: "12" gives 12, "" gives 0.
            try {

                image_cache_version = Integer.parseInt(teamSimple.getTeam_image_url());

            } catch (Exception e) {

                //Assign zero
            }

            player.setTeamImageCacheVersion(image_cache_version);
        }

        if(leagueSimple != null) {
            player.setLeague_id(leagueSimple.getId());
            player.setSport(leagueSimple.getSport());
            player.setLeagueCategory(leagueSimple.getCategory());
            player.setLeague_name(DomainUtils.getName_local(locale, leagueSimple.getName(), leagueSimple.getName_id(), leagueSimple.getName_th(), leagueSimple.getName_vi(), leagueSimple.getName_pt(), leagueSimple.getName_ko()));
            player.setLeague_shortened_name(DomainUtils.getShort_name_local(locale, leagueSimple.getShort_name(), leagueSimple.getName(), leagueSimple.getName_id(), leagueSimple.getName_th(), leagueSimple.getName_vi(), leagueSimple.getName_pt(), leagueSimple.getName_ko()));
        }

        if(countrySimple != null) {

            player.setCountry_name_en(countrySimple.getName());
            player.setCountry_name_id(countrySimple.getName_id());
            player.setCountry_name_th(countrySimple.getName_th());
            player.setCountry_name_vi(countrySimple.getName_vi());
            player.setCountry_name_pt(countrySimple.getName_pt());
            player.setCountry_name_ko(countrySimple.getName_ko());
            player.setCountryImgCache(countrySimple.getImgCacheVersion());

        }
    }

    /**
     * True when the id is present in either RealmPlayerSimple or RealmPlayerSimple2.
     */
    public static boolean playerExists(int playerId, Realm realm){


        boolean playerSimpleExists = !realm.where(RealmPlayerSimple.class).equalTo(RealmPlayerSimple.idName, playerId).findAll().isEmpty();
        boolean playerSimple2Exists = !realm.where(RealmPlayerSimple2.class).equalTo("id", playerId).findAll().isEmpty();


        return playerSimpleExists || playerSimple2Exists;
    }

    /**
     * Returns null when there is no RealmPlayerSimple2 row, otherwise a names-only Player.
     */
    private Player getPlayerFromRealmPlayerSimple2Id(Realm realm, int id) {
        RealmResults<RealmPlayerSimple2> result2 = realm.where(RealmPlayerSimple2.class)
                .equalTo("id", id)
                .findAll();

        Player player;

        if (result2.isEmpty()) {

            return null;

        } else {

            player = realmSimpleToPlayer2(result2.first());

        }
        return player;
    }

    /**
     * findFirst yields null when no row matches, and any exception during the query is also turned
     * into null.
     */
    public RealmPlayerSimple getRealmPlayerSimpleById(Realm realm, int id) {

        try {

            return realm.where(RealmPlayerSimple.class)
                    .equalTo("id", id)
                    .findFirst();

        }catch (Exception e){

            return null;
        }

    }

    /**
     * Stores all non-null entries in one transaction; copyToRealmOrUpdate replaces an existing row
     * that has the same primary key. Realm does not allow nested transactions, so this must not be
     * called while the Realm is already in one.
     */
    public void putRealmPlayerSimple2(List<RealmPlayerSimple2> playerSimple2List, Realm realm) {

        realm.beginTransaction();

        for (int i =0; i < playerSimple2List.size(); i++) {

            if(playerSimple2List.get(i)!=null) {

                realm.copyToRealmOrUpdate(playerSimple2List.get(i));

            }
        }

        realm.commitTransaction();

    }

    /**
     * Replaces each recorded slot with a new Player built from RealmPlayerSimple2, or with a
     * placeholder that holds only the id and an empty name, so afterwards no recorded slot is
     * null. The pairs must come from getRealmPlayerSimplesByIdsConverted run against the same
     * list.
     */
    public void fillUnfilledElements(List<Pair<Integer, Integer>> unfilledElements, List<Player> playerList, Realm realm) {

        for (int i =0 ; i<unfilledElements.size(); i++) {

            playerList.set(unfilledElements.get(i).first, getFirstRealmPlayerSimple2Result(unfilledElements.get(i).second, realm));

        }

    }

    /**
     * Unlike fillUnfilledElements, this keeps the Player object already in each slot and
     * overwrites only its name fields, so earlier data such as team info survives. Each recorded
     * slot must already hold a Player, because getRealmPlayerSimplesByIdsConverted leaves those
     * slots null.
     */
    public void fillUnfilledElementsWhenPlayerTeamInfoAlreadyPut(List<Pair<Integer, Integer>> unfilledElements, List<Player> playerList, Realm realm){

        for (int i =0 ; i<unfilledElements.size(); i++) {

            fillRealmSimplePlayer2Result(playerList.get(unfilledElements.get(i).first), realm);

        }

    }
    /**
     * Never returns null: a missing row yields a placeholder with the id and an empty name.
     */
    private Player getFirstRealmPlayerSimple2Result(int playerId, Realm realm) {

        RealmResults<RealmPlayerSimple2> results = realm.where(RealmPlayerSimple2.class)
                .equalTo("id", playerId)
                .findAll();


        Player player;

        if (results.isEmpty()) {

            player = new Player();
            player.setId(playerId);
            player.setName("");

        } else {

            player = realmSimpleToPlayer2(results.first());

        }

        return player;

    }

    /**
     * With no matching row the player keeps its other fields but gets an empty name and info type
     * 2.
     */
    private void fillRealmSimplePlayer2Result(Player player, Realm realm) {

        RealmResults<RealmPlayerSimple2> results = realm.where(RealmPlayerSimple2.class)
                .equalTo("id", player.getId())
                .findAll();

        if (results.isEmpty()) {
            player.setName("");
            player.setInfoType(2);

        } else {
            RealmPlayerSimple2 playerKeyedInfo = results.first();
            combineRealmSimplePlayer2InfoToPlayer(playerKeyedInfo, player);
        }

    }

    /**
     * Info type is always set to 2, and the main image url is derived from the id alone. The
     * player_image_url column is parsed as an integer cache version, falling back to 0 when it is
     * null or not numeric.
     */
    private Player realmSimpleToPlayer(RealmPlayerSimple realmPlayerSimple){

        Player player = new Player();
        player.setName(realmPlayerSimple.getName());
        player.setId(realmPlayerSimple.getId());
        player.setInfoType(2);
        player.setName_th(realmPlayerSimple.getName_th());
        player.setName_ko(realmPlayerSimple.getName_ko());
        player.setMid_name(realmPlayerSimple.getMid_name());
        player.setMid_name_ko(realmPlayerSimple.getMid_name_ko());
        player.setMid_name_th(realmPlayerSimple.getMid_name_th());
        player.setShort_name(realmPlayerSimple.getShort_name());
        player.setTeam(realmPlayerSimple.getTeam());
        player.setShirt_number(realmPlayerSimple.getShirt_number());
        player.setPosition(realmPlayerSimple.getPosition());
        player.setMainImageUrl(Utils.getImageUrl(realmPlayerSimple.getId(), 2));

        int image_cache_version =0;

        try {

            image_cache_version = Integer.parseInt(realmPlayerSimple.getPlayer_image_url());

        } catch (Exception e) {

            //Assign zero
        }

        player.setImageCacheVersion(image_cache_version);

        return player;
    }
    
    /**
     * Only the id, names, short name, info type and image url are set; team, country, shirt number
     * and position stay at the Player defaults.
     */
    private Player realmSimpleToPlayer2(RealmPlayerSimple2 realmPlayerSimple2){

        Player player = new Player();
        player.setId(realmPlayerSimple2.getId());
       
        combineRealmSimplePlayer2InfoToPlayer(realmPlayerSimple2, player);

        return player;
    }

    private void combineRealmSimplePlayer2InfoToPlayer(RealmPlayerSimple2 realmPlayerSimple2, Player player) {
        player.setName(realmPlayerSimple2.getName());
        player.setName_ko(realmPlayerSimple2.getName_ko());
        player.setName_th(realmPlayerSimple2.getName_th());
        player.setMid_name(realmPlayerSimple2.getMid_name());
        player.setMid_name_th(realmPlayerSimple2.getMid_name_th());
        player.setMid_name_ko(realmPlayerSimple2.getMid_name_ko());
        player.setShort_name(realmPlayerSimple2.getShort_name());
        player.setInfoType(2);
        player.setName_th(realmPlayerSimple2.getName_th());
        player.setName_ko(realmPlayerSimple2.getName_ko());
        player.setShort_name(realmPlayerSimple2.getShort_name());
        player.setMainImageUrl(Utils.getImageUrl(realmPlayerSimple2.getId(), 2));
    }



    /**
     * Consults only RealmPlayerSimple and returns 0 when the player is missing there.
     */
    public static int getTeamIdFromPlayer(int playerId, Realm realm) {

        RealmResults<RealmPlayerSimple> result = realm.where(RealmPlayerSimple.class)
                .equalTo("id", playerId)
                .findAll();


        int teamId = 0;

        if (!result.isEmpty()) {


            RealmPlayerSimple player = result.first();

            teamId = player.getTeam();

        }


        return teamId;

    }


    /**
     * The position test is delegated to Player.isABaseballPitcher; a player missing from
     * RealmPlayerSimple counts as not a pitcher.
     */
    public static boolean isPitcher(int playerId, int sportId, Realm realm){
        RealmResults<RealmPlayerSimple> result = realm.where(RealmPlayerSimple.class)
                .equalTo("id", playerId)
                .findAll();

        boolean positionPitcher = false;

        if (!result.isEmpty()) {

            positionPitcher = Player.isABaseballPitcher(result.first().getPosition());

        }

        return positionPitcher;
    }

    /**
     * Returns 0 when the row is missing or when its image field is not an integer.
     */
    public int getImageCacheVersionOnly(Realm realm, int playerId) {


        RealmPlayerSimple player = realm.where(RealmPlayerSimple.class)
                .equalTo("id", playerId)
                .findFirst();

        if(player == null) return 0;

        int version_number = 0;

        try {

            version_number = Integer.parseInt(player.getPlayer_image_url());

        } catch (Exception e) {
            //Do nothing
        }

        return version_number;
    }
}
