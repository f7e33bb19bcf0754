package co.normetec.data.storage;

import androidx.core.util.Pair;

import co.normetec.data.SessionDataRepository;
import co.normetec.data.retrofit.ServiceGenerator;
import co.normetec.data.storage.model.simple.RealmCountrySimple;
import co.normetec.data.storage.model.simple.RealmLeagueSimple;
import co.normetec.data.storage.model.simple.RealmPlayerSimple;
import co.normetec.data.storage.model.simple.RealmTeamSimple;
import co.normetec.data.storage.model.simple.RealmTeamSimple2;
import co.normetec.data.storage.rx.RealmObservable;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.entities.timeVariant.PlayerStat;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardCommentElementGet;
import co.normetec.domain.entities.timeVariant.matchCommon.News;
import co.normetec.domain.entities.timeVariant.matchCommon.PollAndCommentsReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.Transfer;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import java.util.List;

/**
 * Fills display fields (names, image links, cache versions, sport, league category) on server
 * items from the local Realm tables. Items are changed in place, and an entity missing from Realm
 * leaves the server value or an empty default.
 */
public class DAO {

    private RealmConfiguration realmConfiguration;

    /**
     * Null items and types other than Video, News, Transfer and BoardCommentElementGet are left
     * unchanged. A "following" list names the entity the item is shown under; without one, the
     * item falls back to related type 5.
     */
    private void inputFavoriteInfo(Realm realm, VaryingInfo item, String appLang) {
        if (item == null) {
            // nothing to fill
        } else if (item instanceof Video) {
            Video tempVideo = (Video) item;
            if (tempVideo.getFollowing() != null) {
                // Mismatched or unparseable following/type lists give (0, ""), which resolves to
                // an empty name.
                Pair<Integer, String> idOfTheFollowings = getIdOfTheFollowings(tempVideo.getFollowing(), tempVideo.getType());
                String name = getMidNameLocalForUserPref(realm, idOfTheFollowings.first, idOfTheFollowings.second, appLang);
                tempVideo.setFirstFollowingName(name);
                tempVideo.setIdOfRelatedEntity(idOfTheFollowings.first);
                tempVideo.setInfoTypeOfRelatedEntity(Utils.getInfoTypeInt(idOfTheFollowings.second));
            } else {
                tempVideo.setFirstFollowingName("");
                // Without followings a video is tied to its match id, whereas News below uses 0.
                tempVideo.setIdOfRelatedEntity(tempVideo.getMatch_id());
                tempVideo.setInfoTypeOfRelatedEntity(5);
            }
        } else if (item instanceof News) {
            News tempnews = (News) item;
            if (tempnews.getFollowing() != null) {
                Pair<Integer, String> idOfTheFollowings = getIdOfTheFollowings(tempnews.getFollowing(), tempnews.getType());
                tempnews.setFirstFollowingName(getMidNameLocalForUserPref(realm, idOfTheFollowings.first, idOfTheFollowings.second, appLang));
                tempnews.setIdOfRelatedEntity(idOfTheFollowings.first);
                tempnews.setInfoTypeOfRelatedEntity(Utils.getInfoTypeInt(idOfTheFollowings.second));
            }else{
                tempnews.setFirstFollowingName("");
                // News has no match fallback, so the related id is 0 here.
                tempnews.setIdOfRelatedEntity(0);
                tempnews.setInfoTypeOfRelatedEntity(5);
            }
        } else if (item instanceof Transfer) {
            Transfer tempTransfer = (Transfer) item;
            // A team or player id of 0 means "none", so that side is skipped entirely.
            if (tempTransfer.getFrom_team_id() != 0) {
                // The image link depends only on the id, so it is set even when the team is not in
                // Realm.
                tempTransfer.setFrom_team_image_link(Utils.teamImageUrl(tempTransfer.getFrom_team_id()));
                Team team = getTeamFromRealm(realm, tempTransfer.getFrom_team_id(), appLang);
                // A team that is missing or has no name keeps the server-sent name and leaves
                // league category and sport unchanged.
                if (team == null || team.getName() == null || team.getName().isEmpty()) {
                    //do nothing
                } else {
                    tempTransfer.setFrom_team_name(getInfoNamesForTransfer(realm, tempTransfer.getFrom_team_id(), tempTransfer.getFrom_team_name(),
                            "te", appLang));
                    tempTransfer.setFrom_team_image_cache_level(team.getImageCacheVersion());
                    RealmLeagueSimple league = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, team.getLeague()).findFirst();
                    if (league != null) {
                        // Sport is only filled while still 0, so the from-team's league wins when
                        // both teams resolve.
                        if (tempTransfer.getSport() == 0)
                            tempTransfer.setSport(league.getSport());
                        tempTransfer.setFrom_team_league_category(league.getCategory());
                    }
                }

            }
            if (tempTransfer.getTo_team_id() != 0) {
                tempTransfer.setTo_team_image_link(Utils.teamImageUrl(tempTransfer.getTo_team_id()));
                Team team = getTeamFromRealm(realm, tempTransfer.getTo_team_id(), appLang);
                if (team == null || team.getName() == null || team.getName().isEmpty()) {
                    //do nothing
                } else {
                    tempTransfer.setTo_team_name(getInfoNamesForTransfer(realm, tempTransfer.getTo_team_id(), tempTransfer.getTo_team_name(),
                            "te", appLang));
                    tempTransfer.setTo_team_image_cache_level(team.getImageCacheVersion());
                    RealmLeagueSimple league = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, team.getLeague()).findFirst();
                    if (league != null) {
                        if (tempTransfer.getSport() == 0)
                            tempTransfer.setSport(league.getSport());
                        tempTransfer.setTo_team_league_category(league.getCategory());
                    }
                }
            }
            if (tempTransfer.getPlayer_id() != 0) {
                tempTransfer.setPlayer_image_link(Utils.playerImageUrl(tempTransfer.getPlayer_id()));
                Player player = getPlayerFromRealm(realm, tempTransfer.getPlayer_id(), appLang);
                if (player == null || player.getName() == null || player.getName().isEmpty()) {
                    //do nothing
                } else {
                    tempTransfer.setPlayer_name(player.getNameLocal(appLang));
                    tempTransfer.setPlayer_mid_name(player.getMidNameLocal(appLang));
                    tempTransfer.setPlayer_image_cache_level(player.getImageCacheVersion());
                    // This reuses the categories computed by the two team blocks above, so the
                    // player block must stay after them. Only a third team triggers a new lookup.
                    if (player.getTeam() == tempTransfer.getFrom_team_id()) {
                        tempTransfer.setPlayer_league_category(tempTransfer.getFrom_team_league_category());
                    } else if (player.getTeam() == tempTransfer.getTo_team_id()) {
                        tempTransfer.setPlayer_league_category(tempTransfer.getTo_team_league_category());
                    } else {
                        RealmTeamSimple team = realm.where(RealmTeamSimple.class)
                                .equalTo(RealmTeamSimple.idName, player.getTeam()).findFirst();
                        if (team != null) {
                            RealmLeagueSimple league = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, team.getLeague()).findFirst();
                            if (league != null)
                                tempTransfer.setPlayer_league_category(league.getCategory());
                        }
                    }
                }
            }
        } else if (item instanceof BoardCommentElementGet) {
            BoardCommentElementGet tempComment = (BoardCommentElementGet) item;
            // Only "tr" and "ma" comments are filled; a null or other type is left as received.
            if (tempComment.getType() != null && tempComment.getType().equals("tr")) {
                if (tempComment.getFrom_team_id() != 0) {
                    Team team = getTeamFromRealm(realm, tempComment.getFrom_team_id(), appLang);
                    tempComment.setFrom_team_image_link(Utils.teamImageUrl(tempComment.getFrom_team_id()));
                    if (team != null) {
                        if (team.getMidNameLocal(appLang) != null && !team.getMidNameLocal(appLang).isEmpty())
                            tempComment.setFrom_team_name(team.getMidNameLocal(appLang));
                        tempComment.setFromTeamImageCacheLevel(team.getImageCacheVersion());
                        RealmLeagueSimple league = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, team.getLeague()).findFirst();
                        if (league != null) {
                            // Unlike the to-team below and the Transfer case, the from-team's
                            // league sets sport unconditionally.
                            tempComment.setSport(league.getSport());
                        }
                    }
                }
                if (tempComment.getTo_team_id() != 0) {
                    tempComment.setTo_team_image_link(Utils.teamImageUrl(tempComment.getTo_team_id()));
                    Team team = getTeamFromRealm(realm, tempComment.getTo_team_id(), appLang);
                    if (team != null) {
                        if (team.getMidNameLocal(appLang) != null && !team.getMidNameLocal(appLang).isEmpty())
                            tempComment.setTo_team_name(team.getMidNameLocal(appLang));
                        tempComment.setToTeamImageCacheVersion(team.getImageCacheVersion());
                        if (tempComment.getSport() == 0) {
                            RealmLeagueSimple league = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, team.getLeague()).findFirst();
                            if (league != null) {
                                tempComment.setSport(league.getSport());
                            }
                        }
                    }
                }
                if (tempComment.getPlayer_id() != 0) {
                    Player player = getPlayerFromRealm(realm, tempComment.getPlayer_id(), appLang);
                    if (player == null || player.getName() == null || player.getName().isEmpty()) {
                        //do nothing
                    } else {
                        // player_name deliberately gets the mid name as well; the full name goes
                        // to player_full_name.
                        tempComment.setPlayer_name(player.getMidNameLocal(appLang));
                        tempComment.setPlayer_mid_name(player.getMidNameLocal(appLang));
                        tempComment.setPlayer_full_name(player.getNameLocal(appLang));
                        tempComment.setPlayerImageCacheVersion(player.getImageCacheVersion());
                        // Here the image link comes from the player record, not from
                        // Utils.playerImageUrl as in Transfer.
                        tempComment.setPlayer_image_link(player.getMainImageUrl());
                    }
                }

            } else if (tempComment.getType() != null && tempComment.getType().equals("ma")) {
                // The comment's own league is applied first, so the team lookups below only fill
                // sport if it is still 0.
                if (tempComment.getLeague() != null) {
                    RealmLeagueSimple league = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, tempComment.getLeague()).findFirst();
                    if (league != null) {
                        tempComment.setSport(league.getSport());
                        tempComment.setLeagueCategory(league.getCategory());
                        tempComment.setLeagueId(league.getId());
                    }
                }
                if (tempComment.getTeam1() != 0) {
                    // With a non-zero id this replaces the server-sent name with the lookup
                    // result, which is "" when the team is not found.
                    tempComment.setFrom_team_name(getInfoNamesForTransfer(realm, tempComment.getTeam1(), tempComment.getFrom_team_name(),
                            "te", appLang));
                    tempComment.setFrom_team_image_link(Utils.teamImageUrl(tempComment.getTeam1()));
                    Team team = getTeamFromRealm(realm, tempComment.getTeam1(), appLang);
                    if (team != null) {
                        tempComment.setFromTeamImageCacheLevel(team.getImageCacheVersion());
                        RealmLeagueSimple league = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, team.getLeague()).findFirst();
                        if (tempComment.getSport() == 0 && league != null)
                            tempComment.setSport(league.getSport());
                    } else {
                        RealmTeamSimple2 team2 = realm.where(RealmTeamSimple2.class).equalTo("id", tempComment.getTeam1()).findFirst();
                        if (team2 != null) {
                            tempComment.setFrom_team_name(RealmTeamSimple2.createTeam(team2).getMidNameLocal(appLang));
                        }
                    }
                }
                if (tempComment.getTeam2() != 0) {
                    tempComment.setTo_team_name(getInfoNamesForTransfer(realm, tempComment.getTeam2(), tempComment.getTo_team_name(),
                            "te", appLang));
                    tempComment.setTo_team_image_link(Utils.teamImageUrl(tempComment.getTeam2()));
                    Team team = getTeamFromRealm(realm, tempComment.getTeam2(), appLang);
                    if (team != null) {
                        tempComment.setToTeamImageCacheVersion(team.getImageCacheVersion());
                        if (tempComment.getSport() == 0) {
                            RealmLeagueSimple league = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, team.getLeague()).findFirst();
                            if (league != null)
                                tempComment.setSport(league.getSport());
                        }
                    } else {
                        RealmTeamSimple2 team2 = realm.where(RealmTeamSimple2.class).equalTo("id", tempComment.getTeam2()).findFirst();
                        if (team2 != null) {
                            tempComment.setTo_team_name(RealmTeamSimple2.createTeam(team2).getMidNameLocal(appLang));
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the fill inside RealmObservable.fillFeedNew with a Realm from this configuration and
     * emits the same object, now modified. A null input or null comment list is passed through
     * unchanged. The raw List cast lets the comment list go to the generic list filler.
     */
    public Observable<PollAndCommentsReceived> fillEntityNamesInMyCommentsList(final PollAndCommentsReceived pollAndCommentsReceived, final String appLang) {
        return RealmObservable.fillFeedNew(realmConfiguration, new Function<Realm, PollAndCommentsReceived>() {
            @Override
            public PollAndCommentsReceived apply(Realm realm) {
                if (pollAndCommentsReceived != null && pollAndCommentsReceived.getComment() != null)
                    inputFavoriteInfoList(realm, (List) pollAndCommentsReceived.getComment(), appLang);
                return pollAndCommentsReceived;
            }
        });
    }

    /**
     * An id of 0 keeps the given name. Any other id returns the lookup result even when it is "".
     */
    private String getInfoNamesForTransfer(Realm realm, int id, String realtedName, String infoType, String appLang) {
        if (id != 0) {
            return getMidNameLocalForUserPref(realm, id, infoType, appLang);
        }
        return realtedName;
    }

    /**
     * An empty data_type leaves both arrays null for the processors. The data_type and value lists
     * are split separately, so they must line up entry by entry. A null data_type throws.
     */
    private void fillPlayerStatInfo(PlayerStat item) {
        String[] data_type = null;
        String[] value = null;
        if (!item.getData_type().equals("")) {
            data_type = item.getData_type().split(",");
            value = item.getValue().split(",");
        }

        int position = item.getLineup_type();
        // Only sport types 1, 26 and 23 are processed; any other type is left as is.
        if (item.getSportType() == 1) {
            // only filled in when the match is in progress and no elapsed time was given
            int elapsedInt = 0;
            // The elapsed minute is derived only when none was given and the match is in progress.
            // The string from Utils keeps digits before the first "+" once its last character is
            // dropped: "67'" gives 67, and "45+2'" gives "45+2", then 45. Any parse failure gives
            // 0.
            if (item.getElapsed() == 0 && item.getStatus_type() != null && item.getStatus_type().equals("inprogress")) {
                // && binds tighter than ||: the time is parsed before the first half ends or after
                // the second half starts. Otherwise, at half time, 45 is used.
                if (item.getFirsthalfended() == null || item.getFirsthalfended().equals("") || item.getSecondhalfstarted() != null && !item.getSecondhalfstarted().equals("")) {
                    String remained_time = Utils.getMatchTimeFromPartiallyCoveredLeagues(item, false);
                    try {
                        String minAwayFromOriginalString = remained_time.substring(0, remained_time.length() - 1);
                        String[] parts = minAwayFromOriginalString.split("\\+");
                        elapsedInt = Integer.parseInt(parts[0]);
                    } catch (Exception e) {
                        elapsedInt = 0;
                    }
                } else {
                    elapsedInt = 45;
                }
            }
            ServiceGenerator.processFootballStats(item, position, data_type, value, elapsedInt);
            // Played minutes are never left at 0 for this sport after processing.
            if (item.getPlayedMin() == 0) {
                item.setPlayedMin(1);
            }
        } else if (item.getSportType() == 26) {
            ServiceGenerator.processBaseballStats(item, position, data_type, value);
        } else if (item.getSportType() == 23) {
            ServiceGenerator.processBasketballStats(item, position, data_type, value);
        }
    }

    /**
     * A non-empty short name wins in every locale. The locale-specific full names are tried only
     * for ko, th, vi, id and pt; otherwise getName() is used. Unlike getTeamFromRealm, "in" is not
     * treated as "id". A null appLocale throws once the short name is empty.
     */
    private String leagueShortNameFromRealmLeagueSimple(RealmLeagueSimple r, String appLocale) {
        if (r.getShort_name() != null && !r.getShort_name().equals("")) {
            return r.getShort_name();
        } else if (appLocale.equals("ko") && r.getName_ko() != null && !r.getName_ko().equals("")) {
            return r.getName_ko();
        } else if (appLocale.equals("th") && r.getName_th() != null && !r.getName_th().equals("")) {
            return r.getName_th();
        } else if (appLocale.equals("vi") && r.getName_vi() != null && !r.getName_vi().equals("")) {
            return r.getName_vi();
        } else if (appLocale.equals("id") && r.getName_id() != null && !r.getName_id().equals("")) {
            return r.getName_id();
        } else if (appLocale.equals("pt") && r.getName_pt() != null && !r.getName_pt().equals("")) {
            return r.getName_pt();
        } else {
            return r.getName();
        }
    }

    /**
     * Both arguments are parallel comma-separated lists, and type must be non-null. A single entry
     * is used whatever its type. With several, the first "pl" wins, then "te", then "le". For
     * example, "12,34,56" with "le,te,pl" gives (56, "pl"). split drops trailing empty entries, so
     * "1,2," counts as two.
     */
    private Pair<Integer, String> getIdOfTheFollowings(String following, String type) {
        String[] followings = following.split(",");
        String[] types = type.split(",");
        if (types.length != followings.length)
            return new Pair<>(0, "");
        else if (types.length == 1) {
            return idAndEntityFound(followings[0], types[0]);
        } else {
            int foundIndex = entityFound(types, "pl");
            if (foundIndex == -1) {
                foundIndex = entityFound(types, "te");
                if (foundIndex == -1) {
                    foundIndex = entityFound(types, "le");
                    if (foundIndex == -1) {
                        return new Pair<>(0, "");
                    } else {
                        return idAndEntityFound(followings[foundIndex], "le");
                    }
                } else {
                    return idAndEntityFound(followings[foundIndex], "te");
                }
            } else {
                return idAndEntityFound(followings[foundIndex], "pl");
            }
        }
    }

    /**
     * A non-numeric or out-of-range id gives (0, "") rather than throwing.
     */
    private Pair<Integer, String> idAndEntityFound(String sID, String type) {
        try {
            return new Pair<>(Integer.parseInt(sID), type);
        } catch (Exception e) {
            return new Pair<>(0, "");
        }
    }

    private int entityFound(String[] types, String entity) {
        if (types != null) {
            for (int i = 0; i < types.length; i++) {
                if (types[i].equals(entity)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * A missing Realm row makes the chained call throw, which is caught and returns "". Unknown
     * types also return "". A null type throws from the switch and is not caught.
     */
    private String getMidNameLocalForUserPref(Realm realm, int id, String type, String lang) {
        switch (type) {
            case "te":
                try {
                    return getTeamFromRealm(realm, id, lang).getMidNameLocal(lang);
                } catch (Exception e) {
                    return "";
                }
            case "pl":
                try {
                    return realm.where(RealmPlayerSimple.class).equalTo(RealmPlayerSimple.idName, id).findFirst().getMidNameLocal(lang);
                } catch (Exception e) {
                    return "";
                }
            case "le":
                try {
                    return getLeagueFromRealm(realm, id).getNameLocal(lang);
                } catch (Exception e) {
                    return "";
                }
            default:
                return "";
        }
    }

    /**
     * RealmTeamSimple is searched first, then RealmTeamSimple2; null is returned when neither has
     * the id.
     */
    private Team getTeamFromRealm(Realm realm, int teamID, String lang) {
        RealmTeamSimple r = realm.where(RealmTeamSimple.class).equalTo(RealmTeamSimple.idName, teamID).findFirst();
        if (r != null) {
            // National teams take the country's name in the app language. Mid and short names are
            // cleared so they do not override it. If the country row is missing, the team is
            // returned as stored.
            if (r.getIs_national() > 0) {
                Team team = RealmTeamSimple.createTeam(r);
                RealmCountrySimple c = realm.where(RealmCountrySimple.class).equalTo("id", team.getCountry()).findFirst();
                if (c != null) {
                    // Java's legacy code for Indonesian is "in", so it is accepted alongside "id".
                    if (lang.equals("id") || lang.equals("in"))
                        team.setName(c.getName_id());
                    else if (lang.equals("vi"))
                        team.setName(c.getName_vi());
                    else if (lang.equals("th"))
                        team.setName(c.getName_th());
                    else if (lang.equals("pt"))
                        team.setName(c.getName_pt());
                    else if (lang.equals("ko"))
                        team.setName(c.getName_ko());
                    else
                        team.setName(c.getName());
                    team.setMid_name("");
                    team.setShort_name("");
                }
                return team;
            } else {
                return RealmTeamSimple.createTeam(r);
            }
        } else {
            RealmTeamSimple2 r2 = realm.where(RealmTeamSimple2.class).equalTo("id", teamID).findFirst();
            if (r2 != null) {
                return RealmTeamSimple2.createTeam(r2);
            }
            return null;
        }
    }

    /**
     * Returns null when the player is not in Realm.
     */
    private Player getPlayerFromRealm(Realm realm, int id, String lang) {
        RealmPlayerSimple r = realm.where(RealmPlayerSimple.class).equalTo(RealmPlayerSimple.idName, id).findFirst();
        if (r != null) {
            return RealmPlayerSimple.createPlayerFromRealmInfoOnly(r);
        } else
            return null;
    }

    /**
     * A null league resets every league field to 0 or "" instead of leaving earlier values. The
     * image cache version is parsed from league_image_url, giving 0 when it is not a number.
     */
    private static void inputLeagueNameAndCountryToLeagueCategory(String appLang, LeagueMatch m, RealmLeagueSimple l) {
        if (l == null) {
            m.setCountry(0);
            m.setLeagueTitle("");
            m.setLeagueCategory(0);
            m.setLeagueImgCacheVersion(0);
            m.setSport(0);
        } else {
            m.setCountry(l.getCountry());
            m.setLeagueTitle(l.getNameLocal(appLang));
            m.setLeagueCategory(l.getCategory());
            m.setLeagueImgCacheVersion(SessionDataRepository.parseIntReturnZeroIfFailed(l.getLeague_image_url()));
            m.setSport(l.getSport());
        }
    }

}
