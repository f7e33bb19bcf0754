package co.normetec.data.storage;

import co.normetec.data.SessionDataRepository;
import co.normetec.data.storage.model.simple.RealmCountrySimple;
import co.normetec.data.storage.model.simple.RealmLeagueSimple;
import co.normetec.data.storage.model.simple.RealmPlayerSimple;
import co.normetec.data.storage.model.simple.RealmPlayerSimple2;
import co.normetec.data.storage.model.simple.RealmTeamSimple;
import co.normetec.data.storage.model.simple.RealmTeamSimple2;
import co.normetec.data.storage.rx.RealmCompletable;
import co.normetec.data.storage.rx.RealmObservable;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.PlayerStat;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.Feed2;
import co.normetec.domain.entities.timeVariant.matchCommon.MaContent;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.MissingTeamInfo;
import co.normetec.domain.entities.timeVariant.nonMatch.PersonalSeasonStat;
import co.normetec.domain.utils.DomainUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.text.Normalizer;
import java.util.List;

/**
 * Reads and writes Realm records through RealmObservable and RealmCompletable, always with
 * realmConfiguration. Domain objects passed in are filled in place and returned as the same
 * instance.
 */
public class DAO {

    private RealmConfiguration realmConfiguration;

    /**
     * Either record may be null; a null one leaves its team fields unchanged.
     */
    private void fillCombinedTeamInfoHelper(String lang, Team team, RealmLeagueSimple realmLeagueSimple, RealmCountrySimple realmCountrySimple) {

        if (realmLeagueSimple != null) {
            team.setLeague_short_name(DomainUtils.getShort_name_local(lang, realmLeagueSimple.getShort_name(), realmLeagueSimple.getName(),
                    realmLeagueSimple.getName_id(), realmLeagueSimple.getName_th(), realmLeagueSimple.getName_vi(),
                    realmLeagueSimple.getName_pt(), realmLeagueSimple.getName_ko()));
            team.setLeague_name(DomainUtils.getName_local(lang, realmLeagueSimple.getName(), realmLeagueSimple.getName_id(),
                    realmLeagueSimple.getName_th(), realmLeagueSimple.getName_vi(), realmLeagueSimple.getName_pt(),
                    realmLeagueSimple.getName_ko()));
            // The league image URL field is read as a cache version number and becomes 0 when it
            // does not parse.
            team.setLeagueImgCacheVersion(SessionDataRepository.parseIntReturnZeroIfFailed(realmLeagueSimple.getLeague_image_url()));
            team.setSport(realmLeagueSimple.getSport());
            team.setLeagueCategory(realmLeagueSimple.getCategory());
            // only club teams take their country from the league
            if (team.getIs_national() == 0) {
                team.setCountry(realmLeagueSimple.getCountry());
            }
        }

        if (realmCountrySimple != null) {
            team.setCountry_name(DomainUtils.getName_local(lang, realmCountrySimple.getName(), realmCountrySimple.getName_id(),
                    realmCountrySimple.getName_th(), realmCountrySimple.getName_vi(), realmCountrySimple.getName_pt(),
                    realmCountrySimple.getName_ko()));
            team.setCountryImgCache(realmCountrySimple.getImgCacheVersion());
        }
    }

    /**
     * Every player leaves the loop with a league category. It is the category of the league
     * reached through player, team and league, or 0 when any link in that chain is 0 or has no
     * stored record. A null list is returned as is.
     */
    public Observable<List<Player>> fillPlayerCountryAndLeagueInfo(final List<Player> playerList, final boolean isNationalTeam, final int sport) {

        return RealmObservable.combineObjects(realmConfiguration, new Function<Realm, List<Player>>() {
            @Override
            public List<Player> apply(Realm realm) {
                if (playerList != null) {
                    for (Player player : playerList) {

                        player.setSport(sport);
                        int country = player.getCountry();

                        // Country id 0 means none, so no query is made. Country fields are filled
                        // even when the stored player record is missing.
                        RealmCountrySimple realmCountrySimple = (country == 0) ? null :
                                realm.where(RealmCountrySimple.class).equalTo("id", country).findFirst();

                        if (realmCountrySimple != null) {
                            fillPlayerCountryInfoHelper(player, realmCountrySimple);
                        }

                        int playerId = player.getId();
                        RealmPlayerSimple realmPlayerSimple = realm.where(RealmPlayerSimple.class).equalTo("id", playerId).findFirst();

                        // Name fields are overwritten only from a stored record; without one they
                        // keep their incoming values.
                        if (realmPlayerSimple != null) {

                            player.setName(realmPlayerSimple.getName());
                            player.setName_ko(realmPlayerSimple.getName_ko());
                            player.setName_th(realmPlayerSimple.getName_th());

                            player.setMid_name(realmPlayerSimple.getMid_name());
                            player.setMid_name_ko(realmPlayerSimple.getMid_name_ko());
                            player.setMid_name_th(realmPlayerSimple.getName_th());
                            player.setShort_name(realmPlayerSimple.getShort_name());

                            int teamId;
                            // With isNationalTeam, the team used for the league lookup comes from
                            // the stored player record instead of the player object.
                            if (isNationalTeam) {
                                teamId = realmPlayerSimple.getTeam();
                            } else {
                                teamId = player.getTeam();
                            }

                            // Each early exit sets category 0 before continue, so no value from an
                            // earlier fill survives on this player.
                            if (teamId == 0) {
                                player.setLeagueCategory(0);
                                continue;
                            }

                            RealmTeamSimple realmTeamSimple = realm.where(RealmTeamSimple.class).equalTo("id", teamId).findFirst();
                            if (realmTeamSimple == null) {
                                player.setLeagueCategory(0);
                                continue;
                            }

                            int leagueId = realmTeamSimple.getLeague();
                            if (leagueId == 0) {
                                player.setLeagueCategory(0);
                                continue;
                            }

                            RealmLeagueSimple realmLeagueSimple = realm.where(RealmLeagueSimple.class).equalTo("id", leagueId).findFirst();
                            if (realmLeagueSimple == null) {
                                player.setLeagueCategory(0);
                                continue;
                            }

                            player.setLeagueCategory(realmLeagueSimple.getCategory());

                        } else {
                            player.setLeagueCategory(0);
                        }
                    }
                }

                return playerList;
            }
        });
    }

    /**
     * The caller must pass a non-null record. All six language names and the image cache version
     * are copied.
     */
    public void fillPlayerCountryInfoHelper(Player player, RealmCountrySimple realmCountrySimple) {
        player.setCountry_name_en(realmCountrySimple.getName());
        player.setCountry_name_th(realmCountrySimple.getName_th());
        player.setCountry_name_ko(realmCountrySimple.getName_ko());
        player.setCountry_name_pt(realmCountrySimple.getName_pt());
        player.setCountry_name_vi(realmCountrySimple.getName_vi());
        player.setCountry_name_id(realmCountrySimple.getName_id());
        player.setCountryImgCache(realmCountrySimple.getImgCacheVersion());
    }

    /**
     * Team and league lookups are skipped for id 0. The country query has no such guard, and
     * finding nothing leaves the country fields as they are.
     */
    public Observable<Player> fillCombinedPlayerInfo(final Player player, final String lang) {
        return RealmObservable.combineObjects(realmConfiguration, new Function<Realm, Player>() {
            @Override
            public Player apply(Realm realm) {

                RealmTeamSimple realmTeamSimple = (player.getTeam() == 0) ? null :
                        realm.where(RealmTeamSimple.class).equalTo("id", player.getTeam()).findFirst();
                RealmLeagueSimple realmLeagueSimple = null;
                if (realmTeamSimple != null && realmTeamSimple.getLeague() != 0) {
                    realmLeagueSimple = realm.where(RealmLeagueSimple.class).equalTo("id", realmTeamSimple.getLeague()).findFirst();
                }
                final RealmCountrySimple realmCountrySimple = realm.where(RealmCountrySimple.class).equalTo("id", player.getCountry()).findFirst();

                fillCombinedPlayerInfoHelper(player, realmTeamSimple, realmLeagueSimple, realmCountrySimple, lang);

                // A season stat whose league has no stored record is left unchanged. A missing
                // local name is stored as "" rather than null.
                if (player.getPersonalSeasonStats() != null) {
                    for (PersonalSeasonStat personalSeasonStat : player.getPersonalSeasonStats()) {
                        RealmLeagueSimple realmLeagueSimpleForSeasonStat = getRealmLeagueSimpleById(realm, personalSeasonStat.getLeague());
                        if (realmLeagueSimpleForSeasonStat != null) {
                            String localName = realmLeagueSimpleForSeasonStat.getNameLocal(lang);
                            personalSeasonStat.setLeague_name((localName != null) ? localName : "");
                            personalSeasonStat.setLeague_category(realmLeagueSimpleForSeasonStat.getCategory());
                        }
                    }
                }

                // The active flag is only recomputed for status "active"; any other status keeps
                // its current value. Active requires a stored status league whose category is a
                // followable full football category.
                if (player.getStatus() != null && player.getStatus().equals("active")) {
                    RealmLeagueSimple realmLeagueSimpleForStatus = realm.where(RealmLeagueSimple.class).equalTo("id", player.getStatusLeague()).findFirst();
                    player.setActive(realmLeagueSimpleForStatus != null && Utils.isOneOfTheFollowableFullFootballLeagueCategories(realmLeagueSimpleForStatus.getCategory()));
                }

                return player;
            }
        });
    }

    /**
     * Matches on RealmLeagueSimple.idName, not on the literal "id" used elsewhere in this class.
     */
    private RealmLeagueSimple getRealmLeagueSimpleById(Realm realm, int leagueId) {
        return realm.where(RealmLeagueSimple.class)
                .equalTo(RealmLeagueSimple.idName, leagueId)
                .findFirst();
    }

    /**
     * Each null record leaves the fields it would supply untouched, so callers may pass any mix of
     * nulls.
     */
    private void fillCombinedPlayerInfoHelper(Player player, RealmTeamSimple realmTeamSimple, RealmLeagueSimple realmLeagueSimple, RealmCountrySimple realmCountrySimple, String lang) {

        if (realmTeamSimple != null) {
            player.setTeam_name(Utils.getRealmTeamSimpleNameLocal(lang, realmTeamSimple));
            player.setTeam_mid_name(Utils.getRealmTeamSimpleMidNameLocal(lang, realmTeamSimple));
            player.setTeam_shortened_name(Utils.getRealmTeamSimpleShortNameLocal(realmTeamSimple));
            int teamImageVersion;
            // The team image URL field holds a cache version number. Null or non-numeric text
            // fails parseInt and gives 0; for example, "12" gives 12 and "abc" gives 0.
            try {
                teamImageVersion = Integer.parseInt(realmTeamSimple.getTeam_image_url());
            } catch (Exception ignore) {
                teamImageVersion = 0;
            }
            player.setTeamImageCacheVersion(teamImageVersion);
        }

        if (realmLeagueSimple != null) {
            player.setLeague_id(realmLeagueSimple.getId());
            player.setSport(realmLeagueSimple.getSport());
            player.setLeagueCategory(realmLeagueSimple.getCategory());

            String name = realmLeagueSimple.getName();
            String name_sa = realmLeagueSimple.getName_id();
            String name_thai = realmLeagueSimple.getName_th();
            String name_vi = realmLeagueSimple.getName_vi();
            String name_pt = realmLeagueSimple.getName_pt();
            String name_cn = realmLeagueSimple.getName_ko();
            player.setLeague_name(DomainUtils.getName_local(lang, name, name_sa, name_thai, name_vi, name_pt, name_cn));

            String shortName = realmLeagueSimple.getShort_name();
            // The short name is localized with the full names passed as well, since
            // getShort_name_local receives both.
            player.setLeague_shortened_name(DomainUtils.getShort_name_local(lang, shortName, name, name_sa, name_thai, name_vi, name_pt, name_cn));
        }

        if (realmCountrySimple != null) {
            player.setCountry_name_en(realmCountrySimple.getName());
            player.setCountry_name_id(realmCountrySimple.getName_id());
            player.setCountry_name_th(realmCountrySimple.getName_th());
            player.setCountry_name_vi(realmCountrySimple.getName_vi());
            player.setCountry_name_pt(realmCountrySimple.getName_pt());
            player.setCountry_name_ko(realmCountrySimple.getName_ko());
            player.setCountryImgCache(realmCountrySimple.getImgCacheVersion());
        }
    }

    /**
     * The player, team and league chain is followed only to take the league's sport; team fields
     * are not filled. A missing link leaves sportType unchanged.
     */
    public Observable<PlayerStat> fillCombinedPlayerStatInfo(final PlayerStat playerStat) {

        return RealmObservable.combineObjects(realmConfiguration, new Function<Realm, PlayerStat>() {
            @Override
            public PlayerStat apply(Realm realm) {

                RealmPlayerSimple realmPlayerSimple = realm.where(RealmPlayerSimple.class).equalTo("id", playerStat.getPlayer()).findFirst();
                RealmTeamSimple realmTeamSimple = (realmPlayerSimple == null || realmPlayerSimple.getTeam() == 0) ? null :
                        realm.where(RealmTeamSimple.class).equalTo("id", realmPlayerSimple.getTeam()).findFirst();
                RealmLeagueSimple realmLeagueSimple = null;
                if (realmTeamSimple != null && realmTeamSimple.getLeague() != 0) {
                    realmLeagueSimple = realm.where(RealmLeagueSimple.class).equalTo("id", realmTeamSimple.getLeague()).findFirst();
                }

                fillCombinedPlayerStatHelper(playerStat, realmPlayerSimple, realmLeagueSimple);

                return playerStat;
            }
        });
    }

    private void fillCombinedPlayerStatHelper(PlayerStat playerStat, RealmPlayerSimple realmPlayerSimple, RealmLeagueSimple realmLeagueSimple) {

        if (realmPlayerSimple != null) {
            playerStat.setPlayer_name(realmPlayerSimple.getName());
            playerStat.setPlayer_name_ko(realmPlayerSimple.getName_ko());
            playerStat.setPlayer_name_th(realmPlayerSimple.getName_th());
        }

        if (realmLeagueSimple != null) {
            playerStat.setSportType(realmLeagueSimple.getSport());
        }
    }

    /**
     * copyToRealmOrUpdate inserts, or overwrites the row with the same primary key. The object
     * passed in is returned, not the managed copy Realm creates.
     */
    public Observable<RealmTeamSimple2> writeTeam2(final RealmTeamSimple2 realmTeamSimple2) {
        return RealmObservable.objectWrite(realmConfiguration, realmTeamSimple2, new BiFunction<Realm, RealmTeamSimple2, RealmTeamSimple2>() {
            @Override
            public RealmTeamSimple2 apply(Realm realm, RealmTeamSimple2 team) {
                realm.copyToRealmOrUpdate(team);
                return team;
            }
        });
    }

    /**
     * The -1 returned is fixed and does not reflect how many teams were written. An empty list
     * writes nothing.
     */
    public Observable<Integer> writeTeam2List(final List<RealmTeamSimple2> realmTeamSimple2List) {
        return RealmObservable.objectWriteList(realmConfiguration, realmTeamSimple2List, new BiFunction<Realm, List<RealmTeamSimple2>, Integer>() {
            @Override
            public Integer apply(Realm realm, List<RealmTeamSimple2> team) {
                for (RealmTeamSimple2 realmTeamSimple2 : team) {
                    realm.copyToRealmOrUpdate(realmTeamSimple2);
                }
                return -1;
            }
        });
    }

    /**
     * Teams are written before the lookups below so that getFirstRealmTeamSimple2Result can find
     * them through this same Realm. Reversing the two steps would leave newly fetched teams
     * unfound.
     */
    public Observable<Feed2> writeTeam2ListToRealmAndFeed2(final Feed2 feed2, final String lang, final List<RealmTeamSimple2> realmTeamSimple2List) {
        return RealmObservable.objectWriteList(realmConfiguration, realmTeamSimple2List, new BiFunction<Realm, List<RealmTeamSimple2>, Feed2>() {
            @Override
            public Feed2 apply(Realm realm, List<RealmTeamSimple2> team) {
                for (RealmTeamSimple2 realmTeamSimple2 : team) {
                    realm.copyToRealmOrUpdate(realmTeamSimple2);
                }

                // The list must be non-null, and each index must be valid for the list its type
                // points to, or get() throws. A feedOrUpcoming value other than 1 or 2 is skipped.
                List<MissingTeamInfo> unfoundTeamIndices = feed2.getUnfoundTeamIndices();
                for (MissingTeamInfo missingTeamInfo : unfoundTeamIndices) {

                    int feedOrUpcoming = missingTeamInfo.getFeedOrUpcoming();
                    switch (feedOrUpcoming) {

                        // feed item
                        case 1:
                            VaryingInfo feed = feed2.getVaryingInfoList().get(missingTeamInfo.getIndex());
                            DAO.this.fillUnfilledTeamInfoInVaryingInfo(feed, lang, missingTeamInfo.getHomeOrAway(), realm);
                            break;

                        // upcoming match
                        case 2:
                            Match upcoming = feed2.getUpcomingMatchList().get(missingTeamInfo.getIndex());
                            DAO.this.fillUnfilledTeamInfoInMatch(upcoming, lang, missingTeamInfo.getHomeOrAway(), realm);
                            break;
                    }
                }
                return feed2;
            }
        });
    }

    /**
     * Dispatches on runtime type. MaContent is filled only for c_type "preview" or "review"; any
     * other type or c_type is left unchanged.
     */
    private void fillUnfilledTeamInfoInVaryingInfo(VaryingInfo feed, String lang, int homeOrAway, Realm realm) {

        if (feed instanceof Match) {
            fillUnfilledTeamInfoInMatch((Match) feed, lang, homeOrAway, realm);
        } else if (feed instanceof PlayerStat) {
            fillUnfilledTeamInfoInPlayerStat((PlayerStat) feed, lang, homeOrAway, realm);
        } else if (feed instanceof MaContent) {
            MaContent std = (MaContent) feed;
            if (std.getC_type() != null &&
                    (std.getC_type().equals("preview") || std.getC_type().equals("review"))) {

                fillUnfilledTeamInfoInMaContentTypePreviewOrReview(std, lang, homeOrAway, realm);

            }
        }
    }

    /**
     * Returns null when no stored record has this id, so every caller checks for null before use.
     * Only the first match is converted to a Team.
     */
    private Team getFirstRealmTeamSimple2Result(int id, Realm realm) {
        RealmResults<RealmTeamSimple2> realmTeamSimple2RealmResults = realm.where(RealmTeamSimple2.class).equalTo("id", id).findAll();
        if (realmTeamSimple2RealmResults.isEmpty()) {
            return null;
        }
        return RealmTeamSimple2.createTeam(realmTeamSimple2RealmResults.first());
    }

    /**
     * When no stored team matches, the match is left unchanged.
     */
    private void fillUnfilledTeamInfoInMatch(Match std, String lang, int homeOrAway, Realm realm) {

        // 1 = home team, otherwise away team
        if (homeOrAway == 1) {
            Team team1 = getFirstRealmTeamSimple2Result(std.getTeam1(), realm);
            if (team1 != null) std.setHomeTeamNameInfo(team1, lang);
        } else {
            Team team2 = getFirstRealmTeamSimple2Result(std.getTeam2(), realm);
            if (team2 != null) std.setAwayTeamNameInfo(team2, lang);
        }
    }

    private void fillUnfilledTeamInfoInPlayerStat(PlayerStat std, String lang, int homeOrAway, Realm realm) {

        if (homeOrAway == 1) {
            Team team1 = getFirstRealmTeamSimple2Result(std.getTeam1(), realm);
            if (team1 != null) std.setHomeTeamInfo(team1, lang);
        } else {
            Team team2 = getFirstRealmTeamSimple2Result(std.getTeam2(), realm);
            if (team2 != null) std.setHomeTeamInfo(team2, lang);
        }
    }

    /**
     * Copies only the local name and the image cache version into the content's team slots.
     */
    private void fillUnfilledTeamInfoInMaContentTypePreviewOrReview(MaContent std, String lang, int homeOrAway, Realm realm) {

        if (homeOrAway == 1) {
            Team team1 = getFirstRealmTeamSimple2Result(std.getTeam1(), realm);
            if (team1 != null) {
                std.setTeam1Name(team1.getNameLocal(lang));
                std.setTeam1ImageCacheLevel(team1.getImageCacheVersion());
            }
        } else {
            Team team2 = getFirstRealmTeamSimple2Result(std.getTeam2(), realm);
            if (team2 != null) {
                std.setTeam2Name(team2.getNameLocal(lang));
                std.setTeam2ImageCacheLevel(team2.getImageCacheVersion());
            }
        }
    }

    /**
     * Same per-item write as writeTeam2List, but run through objectWriteListAndReturnSomething.
     */
    public Observable<Integer> writeTeam2ListAndReturnSomething(final List<RealmTeamSimple2> realmTeamSimple2List) {
        return RealmObservable.objectWriteListAndReturnSomething(realmConfiguration, realmTeamSimple2List, new BiFunction<Realm, List<RealmTeamSimple2>, Integer>() {
            @Override
            public Integer apply(Realm realm, List<RealmTeamSimple2> team) {
                for (RealmTeamSimple2 realmTeamSimple2 : team) {
                    realm.copyToRealmOrUpdate(realmTeamSimple2);
                }
                return -1;
            }
        });
    }

    public Observable<RealmPlayerSimple2> writePlayer2(final RealmPlayerSimple2 realmPlayerSimple2) {
        return RealmObservable.objectWrite(realmConfiguration, realmPlayerSimple2, new BiFunction<Realm, RealmPlayerSimple2, RealmPlayerSimple2>() {
            @Override
            public RealmPlayerSimple2 apply(Realm realm, RealmPlayerSimple2 player) {
                realm.copyToRealmOrUpdate(player);
                return player;
            }
        });
    }

    /**
     * Upserts each player by primary key; the -1 returned is fixed.
     */
    public Observable<Integer> writePlayer2ListAndReturnSomething(final List<RealmPlayerSimple2> realmPlayerSimple2List) {
        return RealmObservable.objectWriteListAndReturnSomething(realmConfiguration, realmPlayerSimple2List, new BiFunction<Realm, List<RealmPlayerSimple2>, Integer>() {
            @Override
            public Integer apply(Realm realm, List<RealmPlayerSimple2> realmPlayerSimple2List) {
                for (RealmPlayerSimple2 realmPlayerSimple2 : realmPlayerSimple2List) {
                    realm.copyToRealmOrUpdate(realmPlayerSimple2);
                }
                return -1;
            }
        });
    }

    /**
     * Fills normalized names only where the normalized field is still null, so running it again
     * changes nothing. It also never refreshes a normalized value after its source name changes.
     * It scans every league, team and player row. Players get name and mid name only; teams also
     * get short name.
     */
    public Completable addNormalizedNames() {
        return RealmCompletable.objectModify(realmConfiguration, new Consumer<Realm>() {
            @Override
            public void accept(Realm realm) throws Exception {
                for (RealmLeagueSimple realmLeagueSimple : realm.where(RealmLeagueSimple.class).findAll()) {
                    String name = realmLeagueSimple.getName();
                    if (name != null) {
                        if (realmLeagueSimple.getNormalizedName() == null) {
                            // NFKD splits accented letters into a base letter plus combining
                            // marks, and the regex then drops the marks. For example, "Atlético"
                            // becomes "Atletico" and the "ﬁ" ligature becomes "fi". Letters with
                            // no decomposition, such as "ø", are kept unchanged.
                            String normalized = Normalizer.normalize(name, Normalizer.Form.NFKD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
                            realmLeagueSimple.setNormalizedName(normalized);
                        }
                    }

                    String sname = realmLeagueSimple.getShort_name();
                    if (sname != null) {
                        if (realmLeagueSimple.getNormalizedShortName() == null) {
                            String normalized = Normalizer.normalize(sname, Normalizer.Form.NFKD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
                            realmLeagueSimple.setNormalizedShortName(normalized);
                        }
                    }
                }

                for (RealmTeamSimple realmTeamSimple : realm.where(RealmTeamSimple.class).findAll()) {
                    String name = realmTeamSimple.getName();
                    if (name != null) {
                        if (realmTeamSimple.getName_normalized() == null) {
                            String normalized = Normalizer.normalize(name, Normalizer.Form.NFKD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
                            realmTeamSimple.setName_normalized(normalized);
                        }
                    }

                    String mname = realmTeamSimple.getMid_name();
                    if (mname != null) {
                        if (realmTeamSimple.getMid_name_normalized() == null) {
                            String normalized = Normalizer.normalize(mname, Normalizer.Form.NFKD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
                            realmTeamSimple.setMid_name_normalized(normalized);
                        }
                    }

                    String sname = realmTeamSimple.getShort_name();
                    if (sname != null) {
                        if (realmTeamSimple.getShort_name_normalized() == null) {
                            String normalized = Normalizer.normalize(sname, Normalizer.Form.NFKD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
                            realmTeamSimple.setShort_name_normalized(normalized);
                        }
                    }
                }

                for (RealmPlayerSimple realmPlayerSimple : realm.where(RealmPlayerSimple.class).findAll()) {
                    String name = realmPlayerSimple.getName();
                    if (name != null) {
                        if (realmPlayerSimple.getName_normalized() == null) {
                            String normalized = Normalizer.normalize(name, Normalizer.Form.NFKD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
                            realmPlayerSimple.setName_normalized(normalized);
                        }
                    }

                    String mname = realmPlayerSimple.getMid_name();
                    if (mname != null) {
                        if (realmPlayerSimple.getMid_name_normalized() == null) {
                            String normalized = Normalizer.normalize(mname, Normalizer.Form.NFKD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
                            realmPlayerSimple.setMid_name_normalized(normalized);
                        }
                    }
                }
            }
        });
    }
}
