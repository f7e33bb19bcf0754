package co.normetec.data.storage;

import co.normetec.data.SessionDataRepository;
import co.normetec.data.storage.model.simple.RealmCountrySimple;
import co.normetec.data.storage.model.simple.RealmLeagueSimple;
import co.normetec.data.storage.model.simple.RealmPlayerSimple;
import co.normetec.data.storage.model.simple.RealmTeamSimple;
import co.normetec.data.storage.rx.RealmObservable;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.BoardHistory;
import co.normetec.domain.entities.BoardHistoryElement;
import co.normetec.domain.entities.MatchInfoAllAndMatch;
import co.normetec.domain.entities.preview.PreviewFt;
import co.normetec.domain.entities.preview.PreviewFtFixture;
import co.normetec.domain.entities.preview.PreviewFtKeyPl;
import co.normetec.domain.entities.preview.PreviewFtTopPl;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostListAndCommentsListReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.utils.DomainUtils;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Fills domain objects with names, sport, category and image cache levels taken from the locally
 * stored league, team, player and country records.
 */
public class DAO {
    private RealmConfiguration realmConfiguration;

    /**
     * Copies league-derived display fields onto a match. A null league resets country, category,
     * cache version and sport to 0 and the name to "".
     */
    private static void inputLeagueNameAndCountryToFeedMatch(String appLang, Match feed, RealmLeagueSimple realmLeagueSimple){

        if (realmLeagueSimple==null) {
            feed.setCountry(0);
            feed.setLeague_name("");
            feed.setLeagueCategory(0);
            feed.setLeagueImgCacheVersion(0);
            feed.setSport(0);
        } else {
            feed.setCountry(realmLeagueSimple.getCountry());
            feed.setLeague_name(realmLeagueSimple.getNameLocal(appLang));
            feed.setLeagueCategory(realmLeagueSimple.getCategory());
            // The league image URL field holds a cache version number. A value that cannot be
            // parsed becomes 0.
            feed.setLeagueImgCacheVersion(SessionDataRepository.parseIntReturnZeroIfFailed(realmLeagueSimple.getLeague_image_url()));
            feed.setSport(realmLeagueSimple.getSport());
        }
    }

    /**
     * Sets only category and sport, both 0 for a null league. Name, country and cache version are
     * left untouched.
     */
    private static void inputLeagueCategoryAndSportToMatchDirectly(Match feed, RealmLeagueSimple realmLeagueSimple){
        if (realmLeagueSimple==null) {
            feed.setLeagueCategory(0);
            feed.setSport(0);
        } else {
            feed.setLeagueCategory(realmLeagueSimple.getCategory());
            feed.setSport(realmLeagueSimple.getSport());
        }
    }
    /**
     * Writes the given values without any lookup, for callers that already hold them.
     */
    private static void inputLeagueCategoryAndSportToMatch(Match feed, int category, int sport, int leagueImageCacheLevel) {
        feed.setLeagueCategory(category);
        feed.setSport(sport);
        feed.setLeagueImgCacheVersion(leagueImageCacheLevel);
    }

    /**
     * findFirst gives null when no league has this id, so callers must check for null.
     */
    private RealmLeagueSimple getLeagueFromRealm(Realm realm, int id) {
        return realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, id).findFirst();
    }

    /**
     * Adds participant name, image URL, image cache level and sport to each league, team or player
     * board, changing the given boards in place. A null input or a null board list is returned
     * unchanged.
     */
    public Observable<BoardPostListAndCommentsListReceived> addParticipantRelatedInfo(BoardPostListAndCommentsListReceived boardPostListAndCommentsListReceived, String language) {

        // The lookup runs inside the Function given to fillFeedNew, which supplies the Realm, and
        // it returns the same object after changing it in place.
        return RealmObservable.fillFeedNew(realmConfiguration, (Function<Realm, BoardPostListAndCommentsListReceived>) realm -> {

            String appLang = DomainUtils.extractAppLangFromLocaleOrLanguages(language);


            List<BoardPostReceived> boardPostReceiveds = new ArrayList<>();

            if (boardPostListAndCommentsListReceived != null && boardPostListAndCommentsListReceived.getBoards() != null) {

                for (BoardPostReceived peek : boardPostListAndCommentsListReceived.getBoards()) {
                    // Defaults used when no local record matches: empty name and zero cache level
                    // and sport. The image URL is still built from the participant id alone.
                    String participantImgUrl = null;
                    String participantName = "";
                    int typeInt = 0;
                    int participantImgCacheLevel = 0;
                    int sport = 0;

                    // Boards whose type maps outside 0 to 2 are skipped with no field set, so they
                    // keep whatever values they arrived with.
                    typeInt = Utils.getInfoTypeInt(peek.getType());
                    // Only league (0), team (1) and player (2) boards carry participant info
                    if (!(typeInt == 0 || typeInt == 1 || typeInt == 2)) {
                        continue;
                    }

                    int participant = peek.getParticipant();

                    switch (typeInt) {
                        case 0:
                            RealmResults<RealmLeagueSimple> realmLeagueSimples = realm.where(RealmLeagueSimple.class).equalTo("id", participant).findAll();
                            participantImgUrl = Utils.getImageUrl(participant, 0);

                            if (!realmLeagueSimples.isEmpty()) {
                                RealmLeagueSimple realmLeagueSimple = realmLeagueSimples.first();
                                // The stored image URL field is read as an integer cache level. A
                                // value that cannot be parsed gives 0.
                                participantImgCacheLevel = SessionDataRepository.parseIntReturnZeroIfFailed(realmLeagueSimple.getLeague_image_url());
                                participantName = Utils.getRealmLeagueSimpleNameLocal(appLang, realmLeagueSimple);
                                sport = realmLeagueSimple.getSport();
                            }
                            break;
                        case 1:
                            RealmResults<RealmTeamSimple> realmTeamSimples = realm.where(RealmTeamSimple.class).equalTo("id", participant).findAll();
                            participantImgUrl = Utils.getImageUrl(participant, 1);

                            if (!realmTeamSimples.isEmpty()) {
                                RealmTeamSimple realmTeamSimple = realmTeamSimples.first();
                                participantImgCacheLevel = SessionDataRepository.parseIntReturnZeroIfFailed(realmTeamSimple.getTeam_image_url());
                                // National teams are named after their country. If the country
                                // record is missing, the name stays empty.
                                if (realmTeamSimple.getIs_national() == 1) {
                                    RealmResults<RealmCountrySimple> realmCountrySimples = realm.where(RealmCountrySimple.class).equalTo("id", realmTeamSimple.getCountry()).findAll();
                                    if (!realmCountrySimples.isEmpty()) {
                                        participantName = Utils.getRealmCountrySimpleNameLocal(appLang, realmCountrySimples.get(0));
                                    }
                                } else {
                                    participantName = Utils.getRealmTeamSimpleNameLocal(appLang, realmTeamSimple);
                                }
                                // A team's sport comes from its league record and stays 0 if that
                                // league is not stored.
                                RealmResults<RealmLeagueSimple> realmLeagueSimples1 = realm.where(RealmLeagueSimple.class)
                                        .equalTo("id", realmTeamSimple.getLeague()).findAll();
                                if (!realmLeagueSimples1.isEmpty()) {
                                    RealmLeagueSimple realmLeagueSimple = realmLeagueSimples1.first();
                                    sport = realmLeagueSimple.getSport();
                                }
                            }
                            break;
                        case 2:
                            RealmResults<RealmPlayerSimple> realmPlayerSimples = realm.where(RealmPlayerSimple.class).equalTo("id", participant).findAll();
                            participantImgUrl = Utils.getImageUrl(participant, 2);

                            if (!realmPlayerSimples.isEmpty()) {
                                RealmPlayerSimple realmPlayerSimple = realmPlayerSimples.first();
                                participantImgCacheLevel = SessionDataRepository.parseIntReturnZeroIfFailed(realmPlayerSimple.getPlayer_image_url());
                                participantName = Utils.getRealmPlayerSimpleNameLocal(appLang, realmPlayerSimple);
                                // A player's sport is found through player, then team, then
                                // league. A missing link anywhere leaves it 0.
                                RealmResults<RealmTeamSimple> realmTeamSimples1 = realm.where(RealmTeamSimple.class)
                                        .equalTo("id", realmPlayerSimple.getTeam()).findAll();
                                if (!realmTeamSimples1.isEmpty()) {
                                    RealmTeamSimple realmTeamSimple = realmTeamSimples1.first();
                                    RealmResults<RealmLeagueSimple> realmLeagueSimples1 = realm.where(RealmLeagueSimple.class)
                                            .equalTo("id", realmTeamSimple.getLeague()).findAll();
                                    if (!realmLeagueSimples1.isEmpty()) {
                                        RealmLeagueSimple realmLeagueSimple = realmLeagueSimples1.first();
                                        sport = realmLeagueSimple.getSport();
                                    }
                                }
                            }
                            break;
                    }

                    // All five fields are written for every board of type 0 to 2, overwriting
                    // earlier values even when nothing was found.
                    peek.setTypeInInt(typeInt);
                    peek.setParticipantImgCacheLevel(participantImgCacheLevel);
                    peek.setParticipantImgUrl(participantImgUrl);
                    peek.setSport(sport);
                    peek.setParticipantName(participantName);
                }

            }

            return boardPostListAndCommentsListReceived;
        });


    }

    /**
     * Resolves names and type codes for history entries, changing the list in place. Entries with
     * a null type, participant or b_type, or with an unrecognised type, are removed.
     */
    public Observable<BoardHistory> fillParticipantNames(BoardHistory boardHistory, String language) {
        return RealmObservable.fillFeedNew(realmConfiguration, (Function<Realm, BoardHistory>) realm -> {

            int typeInt;
            if (boardHistory != null && boardHistory.getHistory() != null) {
                // A ListIterator is used so invalid entries can be dropped with iter.remove()
                // while looping, without a ConcurrentModificationException.
                for (ListIterator<BoardHistoryElement> iter = boardHistory.getHistory().listIterator(); iter.hasNext();) {

                    BoardHistoryElement peek = iter.next();

                    if(peek.getType() == null || peek.getParticipant() == null) {
                        iter.remove();
                        continue;
                    }

                    String boardType = peek.getB_type();
                    String type = peek.getType();

                    if(type == null || boardType == null) {
                        iter.remove();
                        continue;
                    }

                    int participant = peek.getParticipant();

                    //Should remove 'not valid events'
                    if (boardType.equals("bo")) {
                        typeInt = 0;
                    } else if (boardType.equals("br")) {
                        typeInt = 1;
                    } else if (boardType.equals("re")) {
                        typeInt = 2;
                    } else if (boardType.equals("ne")) {
                        typeInt = 3;
                    } else {
                        iter.remove();
                        continue;
                    }

                    switch (typeInt) {
                        case 0:
                        case 1:
                            // Both "bo" and "br" boards are marked as type 1. The name is set only
                            // when a local team record exists.
                            peek.setTypeInInt(1);
                            RealmResults<RealmTeamSimple> realmTeamSimples = realm.where(RealmTeamSimple.class)
                                    .equalTo(RealmTeamSimple.idName, participant).findAll();
                            if (!realmTeamSimples.isEmpty()) {
                                peek.setParticipant_name(Utils.getRealmTeamSimpleNameLocal(language, realmTeamSimples.first()));
                            }
                            break;
                        case 2:
                            switch (type) {
                                case "ma":
                                    // Match entries need a non-zero league and both teams. After
                                    // iter.remove() this break only leaves the inner switch, and
                                    // the outer break below then ends processing for the removed
                                    // entry.
                                    if (peek.getLeague()==null || peek.getLeague()==0 || peek.getTeam1()==null || peek.getTeam1()==0 || peek.getTeam2()==null || peek.getTeam2()==0) {
                                        iter.remove();
                                        break;
                                    }
                                    // Marks valid match entries as type 5. Sport and category are
                                    // copied only when the league is stored locally, and stay
                                    // unchanged otherwise.
                                    peek.setTypeInInt(5);

                                    RealmLeagueSimple realmLeagueSimple = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, peek.getLeague()).findFirst();
                                    if (realmLeagueSimple!=null) {
                                        peek.setSport(realmLeagueSimple.getSport());
                                        peek.setLeagueCategory(realmLeagueSimple.getCategory());
                                    }

                                    String from_team_name = getInfoNamesForTransfer(realm, peek.getTeam1(), peek.getFrom_team_name(), "te", language);
                                    peek.setFrom_team_name(from_team_name);
                                    String to_team_name = getInfoNamesForTransfer(realm, peek.getTeam2(), peek.getTo_team_name(), "te", language);
                                    peek.setTo_team_name(to_team_name);
                                    break;
                                case "tr":

                                    // Transfer entries are marked as type 8 before any team or
                                    // player check, so they keep that type even when no ids are
                                    // usable.
                                    peek.setTypeInInt(8);

                                    // Team ids 0 and 1 are skipped: no image link is set and no
                                    // name lookup is done.
                                    if (peek.getFrom_team_id()!=0 && peek.getFrom_team_id()!=1) {
                                        peek.setFrom_team_image_link(Utils.teamImageUrl(peek.getFrom_team_id()));
                                        Team fromTeam = getTeamFromRealm(realm, peek.getFrom_team_id(), language);
                                        // The from-team name is replaced only when a local team
                                        // record with a non-empty name exists. Otherwise the name
                                        // already on the entry is kept.
                                        if (fromTeam != null && fromTeam.getName() != null && !fromTeam.getName().isEmpty()) {
                                            String fromTeamName = getInfoNamesForTransfer(realm, peek.getFrom_team_id(), peek.getFrom_team_name(), "te", language);
                                            peek.setFrom_team_name(fromTeamName);
                                        }
                                    }

                                    if (peek.getTo_team_id()!=0 && peek.getTo_team_id()!=1) {
                                        peek.setTo_team_image_link(Utils.teamImageUrl(peek.getTo_team_id()));
                                        Team toTeam = getTeamFromRealm(realm, peek.getTo_team_id(), language);
                                        // Same rule as the from-team: the name is replaced only
                                        // when a non-empty local name exists.
                                        if (toTeam != null && toTeam.getName() != null && !toTeam.getName().isEmpty()) {
                                            String toTeamName = getInfoNamesForTransfer(realm, peek.getTo_team_id(), peek.getTo_team_name(), "te", language);
                                            peek.setTo_team_name(toTeamName);
                                        }
                                    }

                                    // Player ids 0 and 1 are skipped, and their names are left
                                    // unset.
                                    if (peek.getPlayer_id()!=0 && peek.getPlayer_id()!=1) {
                                        Player player = getPlayerFromRealm(realm, peek.getPlayer_id(), language);
                                        peek.setPlayer_full_name(player.getNameLocal(language));
                                        peek.setPlayer_mid_name(player.getMidNameLocal(language));
                                    }

                                    break;
                                // Any "re" entry whose type is neither "ma" nor "tr" is removed.
                                default:
                                    iter.remove();
                            }
                            break;
                        case 3:
                            // News entries are kept as type 3 and need no lookup.
                            peek.setTypeInInt(3);
                            break;
                    }
                }

            }

            return boardHistory;
        });
    }

    /**
     * Fills league, team and player details of a preview from local records. A null preview is
     * returned as null.
     */
    public Observable<PreviewFt> fillPreviewFtRelatedInfo(PreviewFt previewFt) {

        return RealmObservable.fillFeedNew(realmConfiguration, new Function<Realm, PreviewFt>() {
            @Override
            public PreviewFt apply(Realm realm) throws Exception {
                if (previewFt != null) {
                    if (previewFt.getPreviewFtFixture() != null) {
                        PreviewFtFixture previewFtFixture = previewFt.getPreviewFtFixture();

                        if (previewFtFixture.getLeague() != null) {
                            // The league lookup result may be null, and it is passed to
                            // fillLeagueInfo as it is.
                            RealmLeagueSimple realmLeagueSimple = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, previewFtFixture.getLeague().getId()).findFirst();
                            fillLeagueInfo(previewFtFixture.getLeague(), realmLeagueSimple);
                        }

                        if (previewFtFixture.getTeam1() != null) {
                            fillTeamInfoIfAvailable(previewFtFixture.getTeam1(), realm);
                        }

                        if (previewFtFixture.getTeam2() != null) {
                            fillTeamInfoIfAvailable(previewFtFixture.getTeam2(), realm);
                        }

                    }

                    if (previewFt.getTeam1PreviewFtTeamStat() != null && previewFt.getTeam1PreviewFtTeamStat().getTeam() != null) {
                        fillTeamInfoIfAvailable(previewFt.getTeam1PreviewFtTeamStat().getTeam(), realm);
                    }

                    if (previewFt.getTeam2PreviewFtTeamStat() != null && previewFt.getTeam2PreviewFtTeamStat().getTeam() != null) {
                        fillTeamInfoIfAvailable(previewFt.getTeam2PreviewFtTeamStat().getTeam(), realm);
                    }

                    if (previewFt.getPreviewFtTeam1KeyPl() != null) {
                        PreviewFtKeyPl previewFtKeyPlTeam1 = previewFt.getPreviewFtTeam1KeyPl();
                        if (previewFtKeyPlTeam1 != null) {
                            if (previewFtKeyPlTeam1.getTeam() != null) {
                                fillTeamInfoIfAvailable(previewFtKeyPlTeam1.getTeam(), realm);

                                // The player's category is computed from the team's league, so it
                                // needs a team and is skipped when the team is null.
                                if (previewFtKeyPlTeam1.getPlayer()!=null) {
                                    previewFtKeyPlTeam1.getPlayer().setLeagueCategory(getPlayersLeagueCategory(previewFtKeyPlTeam1.getTeam().getLeague(), previewFtKeyPlTeam1.getPlayer().getId(), realm));
                                }
                            }
                            if (previewFtKeyPlTeam1.getPlayer() != null) {
                                fillPlayerInfoIfAvailable(previewFtKeyPlTeam1.getPlayer(), realm);
                            }
                        }
                    }

                    if (previewFt.getPreviewFtTeam2KeyPl() != null) {
                        PreviewFtKeyPl previewFtKeyPlTeam2 = previewFt.getPreviewFtTeam2KeyPl();
                        if (previewFtKeyPlTeam2 != null) {
                            if (previewFtKeyPlTeam2.getTeam() != null) {
                                fillTeamInfoIfAvailable(previewFtKeyPlTeam2.getTeam(), realm);

                                if (previewFtKeyPlTeam2.getPlayer()!=null) {
                                    previewFtKeyPlTeam2.getPlayer().setLeagueCategory(getPlayersLeagueCategory(previewFtKeyPlTeam2.getTeam().getLeague(), previewFtKeyPlTeam2.getPlayer().getId(), realm));
                                }
                            }
                            if (previewFtKeyPlTeam2.getPlayer() != null) {
                                fillPlayerInfoIfAvailable(previewFtKeyPlTeam2.getPlayer(), realm);
                            }
                        }
                    }

                    // Each top-player slot may be null or may have no player. Such slots are
                    // skipped.
                    for (int i = 0;i < previewFt.getPreviewFtTeam1TopPl().length;i++) {
                        PreviewFtTopPl team1Player = previewFt.getPreviewFtTeam1TopPl()[i];
                        if (team1Player != null && team1Player.getPlayer() != null) {
                            fillPlayerInfoIfAvailable(team1Player.getPlayer(), realm);
                        }
                    }

                    for (int i = 0;i < previewFt.getPreviewFtTeam2TopPl().length;i++) {
                        PreviewFtTopPl team2Player = previewFt.getPreviewFtTeam2TopPl()[i];
                        if (team2Player != null && team2Player.getPlayer() != null) {
                            fillPlayerInfoIfAvailable(team2Player.getPlayer(), realm);
                        }
                    }

                }

                return previewFt;
            }
        });

    }

    /**
     * Returns the league's category only when both the player and the league are stored locally,
     * and 0 otherwise. The player record is only checked for existence.
     */
    public int getPlayersLeagueCategory(int leagueId, int playerId, Realm realm) {
        RealmPlayerSimple realmPlayerSimple = realm.where(RealmPlayerSimple.class).equalTo(RealmPlayerSimple.idName, playerId).findFirst();
        RealmLeagueSimple realmLeagueSimple = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, leagueId).findFirst();

        if (realmPlayerSimple != null && realmLeagueSimple != null) {
            return realmLeagueSimple.getCategory();
        }

        return 0;
    }

    /**
     * Fills every match in the bundle and records the teams that could not be found locally.
     * fromBackupDBJustCheckNames is passed to each match unchanged.
     */
    public Observable<MatchInfoAllAndMatch> fillMatchInfoAllAndMatch(MatchInfoAllAndMatch matchInfoAllAndMatch, String appLang, boolean fromBackupDBJustCheckNames) {
        return RealmObservable.fillFeedNew(realmConfiguration, new Function<Realm, MatchInfoAllAndMatch>() {
            @Override
            public MatchInfoAllAndMatch apply(Realm realm) throws Exception {
                if (matchInfoAllAndMatch != null) {

                    // Collects unfound-team text from the main match, then recentvs, then team1,
                    // then team2, in that order, so the result follows that order.
                    StringBuilder unfoundTeamsAll = new StringBuilder();

                    if (matchInfoAllAndMatch.getMatch() != null) {
                        Match match = matchInfoAllAndMatch.getMatch();
                        unfoundTeamsAll.append(fillMatchInfoAndReturnUnfoundTeams(match, realm, appLang, fromBackupDBJustCheckNames));
                    }
                    if (matchInfoAllAndMatch.getRecentvs() != null) {
                        for (Match match : matchInfoAllAndMatch.getRecentvs()) {
                            unfoundTeamsAll.append(fillMatchInfoAndReturnUnfoundTeams(match, realm, appLang, fromBackupDBJustCheckNames));
                        }
                    }
                    if (matchInfoAllAndMatch.getTeam1() != null) {
                        for (Match match : matchInfoAllAndMatch.getTeam1()) {
                            unfoundTeamsAll.append(fillMatchInfoAndReturnUnfoundTeams(match, realm, appLang, fromBackupDBJustCheckNames));
                        }
                    }
                    if (matchInfoAllAndMatch.getTeam2() != null) {
                        for (Match match : matchInfoAllAndMatch.getTeam2()) {
                            unfoundTeamsAll.append(fillMatchInfoAndReturnUnfoundTeams(match, realm, appLang, fromBackupDBJustCheckNames));
                        }
                    }

                    String unfoundTeamsStringMaybeLastCommaNotDeleted = unfoundTeamsAll.toString();

                    String unfoundTeamsString;

                    // Guards the substring below, since an empty string would make it substring(0,
                    // -1) and throw.
                    if (!unfoundTeamsStringMaybeLastCommaNotDeleted.isEmpty()) {
                        // Drops exactly one trailing character, whatever it is, so each appended
                        // piece is expected to end with a separator. For example "12,34," becomes
                        // "12,34".
                        unfoundTeamsString = unfoundTeamsStringMaybeLastCommaNotDeleted.substring(0, unfoundTeamsStringMaybeLastCommaNotDeleted.length() - 1);
                    } else {
                        unfoundTeamsString = unfoundTeamsStringMaybeLastCommaNotDeleted;
                    }

                    matchInfoAllAndMatch.setUnfoundTeams(unfoundTeamsString);
                }

                return matchInfoAllAndMatch;
            }
        });

    }
}
