package co.normetec.data.storage;

import android.content.Context;
import co.normetec.data.storage.model.RealmUserFollowing;
import co.normetec.data.storage.model.RealmUserPreference;
import co.normetec.data.storage.model.TempUserFollowingInfoHolder;
import co.normetec.data.storage.model.simple.RealmLeagueSimple;
import co.normetec.data.storage.model.simple.RealmPlayerSimple;
import co.normetec.data.storage.model.simple.RealmPlayerSimple2;
import co.normetec.data.storage.model.simple.RealmTeamSimple;
import co.normetec.data.storage.model.simple.RealmTeamSimple2;
import co.normetec.data.storage.rx.RealmObservable;
import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.UserFollowing;
import co.normetec.domain.entities.timeVariant.UserFollowingList;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;
import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import java.util.List;
import javax.inject.Inject;
import timber.log.Timber;
import androidx.core.util.Pair;
import co.normetec.data.SessionDataRepository;
import co.normetec.data.storage.model.simple.RealmCountrySimple;
import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.utils.DomainUtils;
import io.realm.Case;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import co.normetec.data.storage.rx.RealmCompletable;
import co.normetec.domain.entities.timeVariant.PlayerStat;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.Feed2;
import co.normetec.domain.entities.timeVariant.matchCommon.MaContent;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.MissingTeamInfo;
import co.normetec.domain.entities.timeVariant.nonMatch.PersonalSeasonStat;
import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import java.text.Normalizer;
import co.normetec.data.retrofit.ServiceGenerator;
import co.normetec.data.storage.model.simple.RealmInfoSimple;
import co.normetec.domain.entities.DbModify;
import co.normetec.domain.entities.ImageModify;
import co.normetec.domain.entities.UpdateStatus;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import java.util.Arrays;
import co.normetec.data.storage.model.simple.RealmMatchSimple;
import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardCommentElementGet;
import co.normetec.domain.entities.timeVariant.matchCommon.FeedNew;
import co.normetec.domain.entities.timeVariant.matchCommon.PollAndCommentsReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.Feed2Element;
import co.normetec.domain.entities.timeVariant.matchCommon.News;
import co.normetec.domain.entities.timeVariant.matchCommon.NewsList;
import co.normetec.domain.entities.timeVariant.matchCommon.Transfer;
import co.normetec.domain.entities.timeVariant.matchCommon.TransferList;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.domain.entities.timeVariant.matchCommon.VideoList;
import java.util.Collection;
import co.normetec.domain.entities.BoardHistory;
import co.normetec.domain.entities.BoardHistoryElement;
import co.normetec.domain.entities.MatchInfoAllAndMatch;
import co.normetec.domain.entities.preview.PreviewFt;
import co.normetec.domain.entities.preview.PreviewFtFixture;
import co.normetec.domain.entities.preview.PreviewFtKeyPl;
import co.normetec.domain.entities.preview.PreviewFtTopPl;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostListAndCommentsListReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostReceived;
import java.util.ListIterator;
import co.normetec.domain.entities.Recent;
import co.normetec.domain.entities.timeInvariant.Injury;

public class DAO {

    private final SubscribeOn subscribeOn;
    private final ObserveOn observeOn;


    private Context context;



    /**
     * Injected constructor. The configuration stored here is the only one used by every Realm this
     * class opens or asks a helper to open, so all lookups and writes go to the same database.
     */
    @Inject
    public DAO(Context context,
               SubscribeOn subscribeOn,
               ObserveOn observeOn,
               RealmConfiguration realmConfiguration) {
        this.context = context;
        this.subscribeOn = subscribeOn;
        this.observeOn = observeOn;
        this.realmConfiguration = realmConfiguration;
    }

    /**
     * Looks up the player row by its id inside the function given to
     * RealmObservable.objectOrFetchFromWeb. When no row is stored it returns a detached
     * placeholder from emptyRealmPlayerSimple instead of null, so downstream code can test for id
     * -1 rather than handle a missing value.
     */
    public Observable<RealmPlayerSimple> getPlayerSimpleInfoById(final int playerId) {
        return RealmObservable.objectOrFetchFromWeb(realmConfiguration, new Function<Realm, RealmPlayerSimple>() {
            @Override
            public RealmPlayerSimple apply(Realm realm) {
                RealmPlayerSimple out_temp = realm.where(RealmPlayerSimple.class).equalTo("id", playerId).findFirst();
                RealmPlayerSimple out = null;
                if (out_temp == null) {
                    out = emptyRealmPlayerSimple();
                } else {
                    out = out_temp;
                }
                return out;
            }
        });
    }


    /**
     * Builds a new, unmanaged RealmPlayerSimple whose only set field is id -1. It is not written
     * to Realm here; -1 is the marker the ...InfoById lookups in this class return when no row
     * exists.
     */
    public RealmPlayerSimple emptyRealmPlayerSimple() {
        RealmPlayerSimple emptyRealmPlayerSimple = new RealmPlayerSimple();
        emptyRealmPlayerSimple.setId(-1);
        return emptyRealmPlayerSimple;
    }

    /**
     * Same lookup-or-placeholder pattern as getPlayerSimpleInfoById, but against the
     * RealmPlayerSimple2 table; a missing row yields the id -1 object from
     * emptyRealmPlayerSimple2.
     */
    public Observable<RealmPlayerSimple2> getPlayerSimple2InfoById(final int playerId) {
        return RealmObservable.objectOrFetchFromWeb(realmConfiguration, new Function<Realm, RealmPlayerSimple2>() {
            @Override
            public RealmPlayerSimple2 apply(Realm realm) {
                RealmPlayerSimple2 out_temp = realm.where(RealmPlayerSimple2.class).equalTo("id", playerId).findFirst();
                RealmPlayerSimple2 out = null;
                if (out_temp == null) {
                    out = emptyRealmPlayerSimple2();
                } else {
                    out = out_temp;
                }
                return out;
            }
        });
    }


    /**
     * Placeholder for the RealmPlayerSimple2 lookup: a fresh unmanaged object with id -1 and every
     * other field at its default.
     */
    public RealmPlayerSimple2 emptyRealmPlayerSimple2() {
        RealmPlayerSimple2 emptyRealmPlayerSimple = new RealmPlayerSimple2();
        emptyRealmPlayerSimple.setId(-1);
        return emptyRealmPlayerSimple;
    }

    /**
     * Returns the stored RealmTeamSimple for teamId, or the id -1 placeholder from
     * emptyRealmTeamSimple when the team is not in the local table.
     */
    public Observable<RealmTeamSimple> getTeamSimpleInfoById(final int teamId) {
        return RealmObservable.objectOrFetchFromWeb(realmConfiguration, new Function<Realm, RealmTeamSimple>() {
            @Override
            public RealmTeamSimple apply(Realm realm) {
                RealmTeamSimple out_temp = realm.where(RealmTeamSimple.class).equalTo("id", teamId).findFirst();
                RealmTeamSimple out = null;
                if (out_temp == null) {
                    out = emptyRealmTeamSimple();
                } else {
                    out = out_temp;
                }
                return out;
            }
        });
    }


    /**
     * Private placeholder builder for getTeamSimpleInfoById; id -1 marks a team that is not
     * stored.
     */
    private RealmTeamSimple emptyRealmTeamSimple() {
        RealmTeamSimple emptyRealmTeamSimple = new RealmTeamSimple();
        emptyRealmTeamSimple.setId(-1);
        return emptyRealmTeamSimple;
    }

    /**
     * Returns the stored RealmTeamSimple2 row or, when absent, an id -1 placeholder. The id query
     * is written twice, once for the test and once for the return value, and both run on the same
     * Realm within one call of this function.
     */
    public Observable<RealmTeamSimple2> getTeamSimple2InfoById(final int teamId) {
        return RealmObservable.objectOrFetchFromWeb(realmConfiguration, new Function<Realm, RealmTeamSimple2>() {
            @Override
            public RealmTeamSimple2 apply(Realm realm) {
                if (realm.where(RealmTeamSimple2.class).equalTo("id", teamId).findFirst() == null)
                    return emptyRealmTeamSimple2();

                return realm.where(RealmTeamSimple2.class).equalTo("id", teamId).findFirst();
            }
        });
    }


    /**
     * Private placeholder builder for getTeamSimple2InfoById; id -1 marks a team that is not in
     * the RealmTeamSimple2 table.
     */
    private RealmTeamSimple2 emptyRealmTeamSimple2() {
        RealmTeamSimple2 emptyRealmTeamSimple = new RealmTeamSimple2();
        emptyRealmTeamSimple.setId(-1);
        return emptyRealmTeamSimple;
    }

    /**
     * Returns the stored RealmLeagueSimple for leagueId, or the id -1 placeholder from
     * emptyRealmLeagueSimple when no league row exists.
     */
    public Observable<RealmLeagueSimple> getLeagueSimpleInfoById(final int leagueId) {
        return RealmObservable.objectOrFetchFromWeb(realmConfiguration, new Function<Realm, RealmLeagueSimple>() {
            @Override
            public RealmLeagueSimple apply(Realm realm) {
                RealmLeagueSimple out_temp = realm.where(RealmLeagueSimple.class).equalTo("id", leagueId).findFirst();
                RealmLeagueSimple out = null;
                if (out_temp == null) {
                    out = emptyRealmLeagueSimple();
                } else {
                    out = out_temp;
                }
                return out;
            }
        });
    }

    /**
     * Placeholder for a missing league: an unmanaged RealmLeagueSimple with id -1.
     */
    public RealmLeagueSimple emptyRealmLeagueSimple() {
        RealmLeagueSimple emptyRealmLeagueSimple = new RealmLeagueSimple();
        emptyRealmLeagueSimple.setId(-1);
        return emptyRealmLeagueSimple;
    }

    /**
     * Builds the composite key for a RealmUserFollowing row by joining id, type code and push
     * option with commas, so (12, "te", 3) gives "12,te,3". updateUserPreference passes it to the
     * RealmUserFollowing constructor, getAllUserFollowings sorts by the idTypePt field, and
     * updateUserPrefAndRelatedUserFollowings rebuilds it for a migrated id, so every writer must
     * produce exactly this format.
     */
    public static String generateIdTypePt(int infoId, String infoTypeAbbreviation, int defaultShowing) {
        return String.valueOf(infoId) + "," + infoTypeAbbreviation + "," + String.valueOf(defaultShowing);
    }

    /**
     * Joins info id and numeric info type with a comma, so (12, 1) gives "12,1". The result is
     * stored through setIdNType on preferences created in updateUserPreference and in
     * updateUserPrefAndRelatedUserFollowings.
     */
    public static String generateIdNType(int infoId, int infoType) {
        return String.valueOf(infoId) + "," + String.valueOf(infoType);
    }


    /**
     * Returns every stored preference ordered by ascending priority. updateUserPreference gives
     * each newly followed item the current maximum plus one, so newly followed items sort last.
     */
    public Observable<List<RealmUserPreference>> getUserPreference() {

        return RealmObservable.list(realmConfiguration, new Function<Realm, List<RealmUserPreference>>() {
            @Override
            public List<RealmUserPreference> apply(Realm realm) {
                return realm.where(RealmUserPreference.class).findAll().sort("priority");
            }
        });


    }



    /**
     * Maps infoType to the same two-letter code that abbreviationForInfoType returns (league,
     * team, player, 21, and everything else to "ma") and returns only the rows switched on (on ==
     * 1) for that id. An empty result means no push option of the item is active; rows switched
     * off by an un-follow are not returned.
     */
    public Observable<RealmResults<RealmUserFollowing>> getUserFollowing(final int id, final int infoType) {

        return RealmObservable.results(realmConfiguration, new Function<Realm, RealmResults<RealmUserFollowing>>() {
            @Override
            public RealmResults<RealmUserFollowing> apply(Realm realm) {
                Timber.d(String.valueOf(id));
                String infoTypeAbbreviation;
                if (infoType == ConstantsData.TIMEINVARIANT_INFOTYPE_LEAGUE) {
                    infoTypeAbbreviation = "le";
                } else if (infoType == ConstantsData.TIMEINVARIANT_INFOTYPE_TEAM) {
                    infoTypeAbbreviation = "te";
                } else if (infoType == ConstantsData.TIMEINVARIANT_INFOTYPE_PLAYER) {
                    infoTypeAbbreviation = "pl";
                } else if (infoType == 21) {
                    infoTypeAbbreviation = "mi";
                } else {
                    infoTypeAbbreviation = "ma";
                }
                return realm.where(RealmUserFollowing.class).equalTo("id", id).equalTo("type", infoTypeAbbreviation).equalTo("on", 1).findAll();
            }
        });
    }


    /**
     * Pairs the caller's UserFollowingList with all active followings across every entity, sorted
     * by the idTypePt string. Because keys share the "id,type," prefix, rows for one id and type
     * end up next to each other, for example "12,te,1" then "12,te,3".
     */
    public Observable<TempUserFollowingInfoHolder> getAllUserFollowings(final UserFollowingList userFollowingList) {
        return RealmObservable.combineObjects(realmConfiguration, new Function<Realm, TempUserFollowingInfoHolder>() {
            @Override
            public TempUserFollowingInfoHolder apply(Realm realm) {
                TempUserFollowingInfoHolder out = new TempUserFollowingInfoHolder();
                out.setUserFollowingList(userFollowingList);
                out.setRealmUserFollowingRealmResults(realm.where(RealmUserFollowing.class).equalTo("on", 1).findAll().sort("idTypePt"));
                return out;
            }
        });
    }


    /**
     * True only when the following is a league ("le") and its id equals the id of one of the given
     * leagues; team and player followings always give false. It scans the list in order and stops
     * at the first match.
     */
    private boolean isUserPreferenceAnOutdatedLeague(List<RealmLeagueSimple> outdatedLeagues, UserFollowing following) {
        if (following.getType().equals("le")) {
            for (int i = 0; i < outdatedLeagues.size(); i++) {
                if (following.getId() == outdatedLeagues.get(i).getId()) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Updates user preference.
     *
     * @param idNInfoTypeNNotiLevelNSportType [] {id, infoType, notiLevel, sportType, isPitcher, category}.
     * @return {@link RealmUserPreference}
     */
    public Observable<RealmUserPreference> updateUserPreference(final int[] idNInfoTypeNNotiLevelNSportType) {
        // Toggles the preference for one item. If any preference with this infoId and infoType is stored, it is
        // deleted and its followings are switched off. Otherwise a preference is stored and one
        // following row is written for every push option of the item. The array needs at least six
        // elements, or reading index 5 throws. On the removal path the returned object is never
        // written to Realm and has no priority set.
        return RealmObservable.objectWrite(realmConfiguration, null, new BiFunction<Realm, RealmUserFollowing, RealmUserPreference>() {
            // The second argument is the null object passed to objectWrite above; all inputs come
            // from the captured array.
            @Override
            public RealmUserPreference apply(Realm realm, RealmUserFollowing o) {
                // Filled with infoId, infoType and idNType before the branch, so the caller can
                // identify the toggled item from either path.
                RealmUserPreference tempUserPreference_out = new RealmUserPreference();

                int id = idNInfoTypeNNotiLevelNSportType[0];
                int infoType = idNInfoTypeNNotiLevelNSportType[1];
                int notiLevel = idNInfoTypeNNotiLevelNSportType[2];
                int sportType = idNInfoTypeNNotiLevelNSportType[3];
                // Index 4 is a flag: only the value 1 makes the item a pitcher; any other value,
                // including 2 or -1, leaves it false.
                boolean isPitcher = false;
                if (idNInfoTypeNNotiLevelNSportType[4] == 1)
                    isPitcher = true;
                int category = idNInfoTypeNNotiLevelNSportType[5];

                // Computed before the branch because both paths look up or create following rows
                // by this code; it has to equal the code used when the rows were first written, or
                // the removal path will not find them.
                String infoTypeAbbreviation = abbreviationForInfoType(infoType);

                //set infoId
                tempUserPreference_out.setInfoId(id);

                //set infoType
                tempUserPreference_out.setInfoType(infoType);

                //set id concatenated with type
                tempUserPreference_out.setIdNType(generateIdNType(id, infoType));

                //check if a preference with this info id and type already exists in realm.
                RealmResults<RealmUserPreference> tempUserPreference = realm.where(RealmUserPreference.class).equalTo("infoId", idNInfoTypeNNotiLevelNSportType[0]).equalTo("infoType", infoType).findAll();
                // A non-empty result means the item is currently followed, so this call un-follows
                // it. If duplicate preferences exist for the pair, all of them are deleted
                // together.
                if (!tempUserPreference.isEmpty()) {
                    tempUserPreference.deleteAllFromRealm();


                    //turn off corresponding user followings.
                    RealmResults<RealmUserFollowing> tempUserFollowing = realm.where(RealmUserFollowing.class).equalTo("id", id).equalTo("type", infoTypeAbbreviation).findAll();
                    for (int i = 0; i < tempUserFollowing.size(); i++) {
                        tempUserFollowing.get(i).setOn(0);//off
                    }
                } else {//if not exist
                    //set priority
                    tempUserPreference_out.setPriority(realm.where(RealmUserPreference.class).findAll().isEmpty() ? 0L : realm.where(RealmUserPreference.class).max("priority").longValue() + 1L);

                    //realm insert or update user preference
                    realm.copyToRealmOrUpdate(tempUserPreference_out);

                    //get if team is a national team
                    boolean is_national = false;
                    // Only teams are checked. A team not yet stored in RealmTeamSimple counts as a
                    // club, so it cannot get the national-team option lists below.
                    if (infoType == ConstantsData.TIMEINVARIANT_INFOTYPE_TEAM) {
                        RealmTeamSimple tempTeamSimple = realm.where(RealmTeamSimple.class).equalTo(RealmTeamSimple.idName, id).findFirst();
                        if (tempTeamSimple != null && tempTeamSimple.getIs_national() > 0) is_national = true;
                    }

                    // insertList holds every push option the item can have, ifInsertList the
                    // options to switch on for this notiLevel. Only options in insertList become
                    // rows; a number that appears only in ifInsertList is never written. With
                    // notiLevel 2, ifInsertList is null and every row is written switched off.
                    int[][] insertList = allPossibleUserPushList(infoType, sportType, isPitcher, category, is_national);
                    int[][] ifInsertList = appropriateFollowingsList(infoType, sportType, isPitcher, category, notiLevel, is_national);

                    //insert every possible user following, turned on only if it is in the appropriate list
                    if (insertList != null) {
                        for (int k = 0; k < insertList.length; k++) {
                            for (int l = 0; l < insertList[k].length; l++) {
                                // Each int in the two-dimensional list is one push option number;
                                // rows are walked one after another, so how the numbers are
                                // grouped into rows does not change the result.
                                int defaultShowing = insertList[k][l];

                                RealmUserFollowing tempNewUserFollowing;
                                tempNewUserFollowing = new RealmUserFollowing(DAO.generateIdTypePt(id, infoTypeAbbreviation, defaultShowing), defaultShowing, infoTypeAbbreviation, id);
                                // Starts off and is switched on only when the same number appears
                                // anywhere in ifInsertList. Example: insertList {{1,2},{3}} with
                                // ifInsertList {{2}} writes option 1 off, 2 on and 3 off.
                                tempNewUserFollowing.setOn(0);
                                if (ifInsertList != null) {
                                    boolean alreadySet = false;
                                    for (int j = 0; j < ifInsertList.length; j++) {
                                        if (ifInsertList[j] != null) {
                                            for (int i = 0; i < ifInsertList[j].length; i++) {
                                                if (ifInsertList[j][i] == insertList[k][l]) {
                                                    tempNewUserFollowing.setOn(1);
                                                    alreadySet = true;
                                                    break;
                                                }
                                            }
                                            // Leaves the outer scan too once a match is found,
                                            // because one hit is enough to switch the option on.
                                            if (alreadySet) break;
                                        }
                                    }
                                }
                                tempNewUserFollowing.setType(infoTypeAbbreviation);

                                // copyToRealmOrUpdate replaces a row already stored under the same
                                // primary key, so a row left switched off by an earlier un-follow
                                // is reused and its on flag reset by the loop above.
                                realm.copyToRealmOrUpdate(tempNewUserFollowing);
                            }
                        }
                    }
                }
                return tempUserPreference_out;
            }
        });
    }

    /**
     * Chooses the full set of push options an item can have from infoType, sportType and category,
     * using ConstantsData lists and Utils category predicates. It returns null when no branch
     * matches, for example a team of an unhandled sport, a player whose category is not
     * followable, or an infoType outside the handled ones. It is static and reads no Realm, and
     * updateUserPreference writes one following row per number in the result.
     */
    public static int[][] allPossibleUserPushList(int infoType, int sportType, boolean isPitcher, int category, boolean is_national) {
        int[][] insertList = null;
        if (infoType == ConstantsData.TIMEINVARIANT_INFOTYPE_LEAGUE) {
            if (sportType == ConstantsData.FOOTBALL) {
                if (Utils.isOneOfTheFollowableFullFootballLeagueCategories(category)) {
                    insertList = ConstantsData.DEFAULT_LEAGUE_FOLLOWINGS;
                } else {
                    insertList = ConstantsData.DEFAULT_RLEAGUE_FOLLOWINGS;
                }
            } else if (Utils.isOneOfTheFollowableFullBasketballLeagueCategories(category) || Utils.isOneOfTheFollowableFullBaseballLeagueCategories(category)) {
                // For leagues of other sports, a full basketball or full baseball category returns
                // the league list at once; a category that is only a regular baseball one gets the
                // regular list, and any other category leaves null.
                return ConstantsData.DEFAULT_LEAGUE_FOLLOWINGS;
            } else if (Utils.isOneOfTheFollowableRegBaseballLeagueCategories(category)) {
                insertList = ConstantsData.DEFAULT_RLEAGUE_FOLLOWINGS;
            }
        } else if (infoType == ConstantsData.TIMEINVARIANT_INFOTYPE_TEAM) {
            if (sportType == ConstantsData.FOOTBALL) {
                if (Utils.isAFollowableFullFootballTeam(category)) {
                    insertList = ConstantsData.DEFAULT_FTEAM_FOLLOWINGS_FOOTBALL_PRO;
                } else if (Utils.isAFollowableRegFootballTeam(category) || is_national) {
                    // The is_national flag from updateUserPreference lets a football national team
                    // whose category is not a full followable one still get the regular-team list.
                    insertList = ConstantsData.DEFAULT_RTEAM_FOLLOWINGS_FOOTBALL_FULL;
                }
            } else if (sportType == ConstantsData.BASKETBALL) {
                if (Utils.isAFollowableFullBasketballTeam(category)) {
                    insertList = ConstantsData.DEFAULT_FTEAM_FOLLOWINGS_BASKETBALL_FULL;
                }
            } else if (sportType == ConstantsData.BASEBALL) {
                if (Utils.isAFollowableFullBaseballTeam(category)) {
                    insertList = ConstantsData.DEFAULT_FTEAM_FOLLOWINGS_BASEBALL_FULL;
                } else if (Utils.isAFollowableRegBaseballTeam(category)) {
                    insertList = ConstantsData.DEFAULT_RTEAM_FOLLOWINGS_BASEBALL_FULL;
                }
            }
        } else if (infoType == ConstantsData.TIMEVARYING_INFOTYPE_MATCH) {
            // Football and baseball matches always get a list, full or regular; a basketball match
            // gets one only when its category is a full one, otherwise null.
            if (sportType == ConstantsData.FOOTBALL) {
                if (Utils.isAFullFootballMatch(category)) {
                    insertList = ConstantsData.DEFAULT_FMATCH_FOLLOWINGS_FOOTBALL_FULL;
                } else {
                    insertList = ConstantsData.DEFAULT_RMATCH_FOLLOWINGS_FOOTBALL_FULL;
                }
            } else if (sportType == ConstantsData.BASKETBALL) {
                if (Utils.isAFullBasketballMatch(category)) {
                    insertList = ConstantsData.DEFAULT_FMATCH_FOLLOWINGS_BASKETBALL_FULL;
                }
            } else if (sportType == ConstantsData.BASEBALL) {
                if (Utils.isAFullBaseballMatch(category)) {
                    insertList = ConstantsData.DEFAULT_FMATCH_FOLLOWINGS_BASEBALL_FULL;
                } else {
                    insertList = ConstantsData.DEFAULT_RMATCH_FOLLOWINGS_BASEBALL_FULL;
                }
            }
        } else if (infoType == ConstantsData.TIMEINVARIANT_INFOTYPE_PLAYER) {
            if (Utils.isPlayerFollowable(category)) {
                if (sportType == ConstantsData.FOOTBALL) {
                    insertList = ConstantsData.DEFAULT_PLAYER_FOLLOWINGS_FOOTBALL;
                } else if (sportType == ConstantsData.BASKETBALL) {
                    insertList = ConstantsData.DEFAULT_PLAYER_FOLLOWINGS_BASKETBALL;
                } else if (sportType == ConstantsData.BASEBALL) {
                    // Baseball players get one of two lists depending on the pitcher flag;
                    // football and basketball players ignore it.
                    if (isPitcher) {
                        insertList = ConstantsData.DEFAULT_PLAYER_FOLLOWINGS_BASEBALL_P;
                    } else {
                        insertList = ConstantsData.DEFAULT_PLAYER_FOLLOWINGS_BASEBALL_B;
                    }
                }
            }
        } else if (infoType == 21) {
            // Items of infoType 21 get one fixed list with no sport or category check.
            insertList = ConstantsData.DEFAULT_MYPOST_FOLLOWINGS;
        }
        return insertList;
    }


    /**
     * Mirrors allPossibleUserPushList branch for branch, but picks per notiLevel the options to
     * switch on: 0 takes the full or pro list, any other value except 2 takes the basic list.
     * League items and infoType 21 ignore notiLevel and get the same list as
     * allPossibleUserPushList.
     */
    public static int[][] appropriateFollowingsList(int infoType, int sportType, boolean isPitcher, int category, int notiLevel, boolean is_national) {
        // notiLevel 2 returns before any category check, so updateUserPreference then writes every
        // option switched off.
        if (notiLevel == 2) return null;

        int[][] ifInsertList = null;
        if (infoType == ConstantsData.TIMEINVARIANT_INFOTYPE_LEAGUE) {
            if (sportType == ConstantsData.FOOTBALL) {
                if (Utils.isOneOfTheFollowableFullFootballLeagueCategories(category)) {
                    ifInsertList = ConstantsData.DEFAULT_LEAGUE_FOLLOWINGS;
                } else {
                    ifInsertList = ConstantsData.DEFAULT_RLEAGUE_FOLLOWINGS;
                }
            } else if (Utils.isOneOfTheFollowableFullBasketballLeagueCategories(category) || Utils.isOneOfTheFollowableFullBaseballLeagueCategories(category)) {
                // Same early return as in allPossibleUserPushList, so full basketball and baseball
                // leagues get the league list at every level except 2.
                return ConstantsData.DEFAULT_LEAGUE_FOLLOWINGS;
            } else if (Utils.isOneOfTheFollowableRegBaseballLeagueCategories(category)) {
                ifInsertList = ConstantsData.DEFAULT_RLEAGUE_FOLLOWINGS;
            }
        } else if (infoType == ConstantsData.TIMEINVARIANT_INFOTYPE_TEAM) {
            if (sportType == ConstantsData.FOOTBALL) {
                if (Utils.isAFollowableFullFootballTeam(category)) {
                    if (notiLevel == 0) {
                        ifInsertList = ConstantsData.DEFAULT_FTEAM_FOLLOWINGS_FOOTBALL_PRO;
                    } else {
                        ifInsertList = ConstantsData.DEFAULT_FTEAM_FOLLOWINGS_FOOTBALL_BASIC;
                    }
                } else if (Utils.isAFollowableRegFootballTeam(category) || is_national) {
                    if (notiLevel == 0) {
                        ifInsertList = ConstantsData.DEFAULT_RTEAM_FOLLOWINGS_FOOTBALL_FULL;
                    } else {
                        ifInsertList = ConstantsData.DEFAULT_RTEAM_FOLLOWINGS_FOOTBALL_BASIC;
                    }
                }
            } else if (sportType == ConstantsData.BASKETBALL) {
                if (Utils.isAFollowableFullBasketballTeam(category)) {
                    if (notiLevel == 0) {
                        ifInsertList = ConstantsData.DEFAULT_FTEAM_FOLLOWINGS_BASKETBALL_FULL;
                    } else {
                        ifInsertList = ConstantsData.DEFAULT_FTEAM_FOLLOWINGS_BASKETBALL_BASIC;
                    }
                }
            } else if (sportType == ConstantsData.BASEBALL) {
                if (Utils.isAFollowableFullBaseballTeam(category)) {
                    if (notiLevel == 0) {
                        ifInsertList = ConstantsData.DEFAULT_FTEAM_FOLLOWINGS_BASEBALL_PRO;
                    } else {
                        ifInsertList = ConstantsData.DEFAULT_FTEAM_FOLLOWINGS_BASEBALL_BASIC;
                    }
                } else {
                    // Any baseball team that is not a full one lands here, with no further
                    // category test, and gets the regular full or basic list by notiLevel.
                    if (notiLevel == 0) {
                        ifInsertList = ConstantsData.DEFAULT_RTEAM_FOLLOWINGS_BASEBALL_FULL;
                    } else {
                        ifInsertList = ConstantsData.DEFAULT_RTEAM_FOLLOWINGS_BASEBALL_BASIC;
                    }
                }
            }
        } else if (infoType == ConstantsData.TIMEVARYING_INFOTYPE_MATCH) {
            if (sportType == ConstantsData.FOOTBALL) {
                if (Utils.isAFullFootballMatch(category)) {
                    if (notiLevel == 0) {
                        ifInsertList = ConstantsData.DEFAULT_FMATCH_FOLLOWINGS_FOOTBALL_FULL;
                    } else {
                        ifInsertList = ConstantsData.DEFAULT_FMATCH_FOLLOWINGS_FOOTBALL_BASIC;
                    }
                } else {
                    if (notiLevel == 0) {
                        ifInsertList = ConstantsData.DEFAULT_RMATCH_FOLLOWINGS_FOOTBALL_FULL;
                    } else {
                        ifInsertList = ConstantsData.DEFAULT_RMATCH_FOLLOWINGS_FOOTBALL_BASIC;
                    }
                }
            } else if (sportType == ConstantsData.BASKETBALL) {
                if (Utils.isAFullBasketballMatch(category)) {
                    if (notiLevel == 0) {
                        ifInsertList = ConstantsData.DEFAULT_FMATCH_FOLLOWINGS_BASKETBALL_FULL;
                    } else {
                        ifInsertList = ConstantsData.DEFAULT_FMATCH_FOLLOWINGS_BASKETBALL_BASIC;
                    }
                }
            } else if (sportType == ConstantsData.BASEBALL) {
                if (Utils.isAFullBaseballMatch(category)) {
                    if (notiLevel == 0) {
                        ifInsertList = ConstantsData.DEFAULT_FMATCH_FOLLOWINGS_BASEBALL_PRO;
                    } else {
                        ifInsertList = ConstantsData.DEFAULT_FMATCH_FOLLOWINGS_BASEBALL_BASIC;
                    }
                } else {
                    if (notiLevel == 0) {
                        ifInsertList = ConstantsData.DEFAULT_RMATCH_FOLLOWINGS_BASEBALL_FULL;
                    } else {
                        ifInsertList = ConstantsData.DEFAULT_RMATCH_FOLLOWINGS_BASEBALL_BASIC;
                    }
                }
            }
        } else if (infoType == ConstantsData.TIMEINVARIANT_INFOTYPE_PLAYER) {
            if (Utils.isPlayerFollowable(category)) {
                if (sportType == ConstantsData.FOOTBALL) {
                    if (notiLevel == 0) {
                        ifInsertList = ConstantsData.DEFAULT_PLAYER_FOLLOWINGS_FOOTBALL;
                    } else {
                        ifInsertList = ConstantsData.DEFAULT_PLAYER_FOLLOWINGS_FOOTBALL_BASIC;
                    }
                } else if (sportType == ConstantsData.BASKETBALL) {
                    if (notiLevel == 0) {
                        ifInsertList = ConstantsData.DEFAULT_PLAYER_FOLLOWINGS_BASKETBALL;
                    } else {
                        ifInsertList = ConstantsData.DEFAULT_PLAYER_FOLLOWINGS_BASKETBALL_BASIC;
                    }
                } else if (sportType == ConstantsData.BASEBALL) {
                    if (isPitcher) {
                        if (notiLevel == 0) {
                            ifInsertList = ConstantsData.DEFAULT_PLAYER_FOLLOWINGS_BASEBALL_P;
                        } else {
                            ifInsertList = ConstantsData.DEFAULT_PLAYER_FOLLOWINGS_BASEBALL_P_BASIC;
                        }
                    } else {
                        if (notiLevel == 0) {
                            ifInsertList = ConstantsData.DEFAULT_PLAYER_FOLLOWINGS_BASEBALL_B;
                        } else {
                            ifInsertList = ConstantsData.DEFAULT_PLAYER_FOLLOWINGS_BASEBALL_B_BASIC;
                        }
                    }
                }
            }
        } else if (infoType == 21) {
            ifInsertList = ConstantsData.DEFAULT_MYPOST_FOLLOWINGS;
        }
        return ifInsertList;
    }


    /**
     * Set once in the constructor and used by every RealmObservable and RealmCompletable call and
     * by Realm.getInstance in writeAllInfo and setCacheVersion.
     */
    private RealmConfiguration realmConfiguration;


    /**
     * A non-null query matches leagues where any listed name column contains it. Most columns
     * compare case-insensitively; name_th and name_ko are matched with Realm's default
     * case-sensitive contains. Results sort by the name column. A null query returns every league,
     * also sorted by name.
     */
    public Observable<List<RealmLeagueSimple>> getAllLeaguesByName(final String query) {

        return RealmObservable.list(realmConfiguration, new Function<Realm, List<RealmLeagueSimple>>() {
            @Override
            public List<RealmLeagueSimple> apply(Realm realm) throws Exception {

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

                    return result.sort("name");

                }

                return realm.where(RealmLeagueSimple.class).findAll().sort("name");
            }
        });
    }

    // search leagues and Countries
    public Observable<List<League>> getAllLeaguesByLeagueAndCountryNames(final String query, final String appLang) {
        // Builds plain League objects, not managed rows, from two searches: leagues whose own
        // names contain the query, and every league of each country whose names contain it. Each
        // league gets a localized country_name through fillCombinedLeagueInfoHelper. The merged
        // list is sorted by sport, then id, and de-duplicated, so a league found both ways appears
        // once. A null query returns an empty list, unlike getAllLeaguesByName.
        return RealmObservable.nonRealmObjectList(realmConfiguration, new Function<Realm, List<League>>() {
            @Override
            public List<League> apply(Realm realm) throws Exception {

                List<League> results = new ArrayList<>();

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

                    for (RealmLeagueSimple realmLeagueSimple : resultsSimple) {

                        // One country lookup per matched league; a league whose country id has no
                        // stored row keeps its country_name unset.
                        RealmCountrySimple countryResult = realm.where(RealmCountrySimple.class)
                                .equalTo("id", realmLeagueSimple.getCountry())
                                .findFirst();

                        League league = SessionDataRepository.realmSimpleToLeague(realmLeagueSimple);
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


                    // Country matches widen the search: a query matching a country's name returns
                    // all of that country's leagues even when no league name contains it.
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

                    // Orders by sport, then by id, and gives 0 only when both are equal; comparing
                    // with < instead of subtracting avoids int overflow for far-apart ids.
                    Collections.sort(results, new Comparator<League>() {
                        @Override
                        public int compare(League first, League second) {

                            if (first.getSport() != second.getSport())
                                return first.getSport() < second.getSport() ? -1 : 1;

                            return first.getId() == second.getId() ? 0 : (first.getId() < second.getId() ? -1 : 1);

                        }
                    });

                    // sorted by sport and id, so duplicates are adjacent
                    if (results.size() > 1)
                        for (int i = results.size() - 1; i >= 1; i--) {
                            // Walks from the end so remove(i) never shifts an index still to be
                            // compared. With ids [3, 3, 5] in one sport, i = 2 keeps 5 and i = 1
                            // removes the second 3, leaving [3, 5]. Collections.sort is stable, so
                            // the copy kept is the one added first, from the league-name search.
                            if (results.get(i).getId() == results.get(i - 1).getId())
                                results.remove(i);
                        }
                }

                return results;
            }
        });
    }

    /**
     * Fills country_name on the given league in place and returns the same instance. A null league
     * or country id 0 skips the lookup; the helper is still called with a null country and then
     * changes nothing, so a null league comes back as null.
     */
    public Observable<League> fillCombinedLeagueInfo(final League league, final String appLang) {
        return RealmObservable.combineObjects(realmConfiguration, new Function<Realm, League>() {
            @Override
            public League apply(Realm realm) throws Exception {

                RealmCountrySimple country = null;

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
     * Sets only country_name, choosing the localized column through DomainUtils.getName_local by
     * appLang. Without a country row it does nothing, so any value set earlier is kept.
     */
    private void fillCombinedLeagueInfoHelper(League league, RealmCountrySimple country, String appLang) {
        if (country != null) {
            league.setCountry_name(DomainUtils.getName_local(appLang, country.getName(), country.getName_id(),
                    country.getName_th(), country.getName_vi(), country.getName_pt(), country.getName_ko()));
        }
    }

    /**
     * The searched columns depend on the app language: "ko" adds the _ko name columns, "th" adds
     * the _th ones (matched case-sensitively), and every other language searches only the base,
     * normalized and short names. The _normalized columns, written by addNormalizedNames without
     * diacritics, let "Sao" match a team stored as "São Paulo". appLang must be non-null whenever
     * query is non-null, since equals is called on it.
     */
    public Observable<List<RealmTeamSimple>> getAllTeamsByName(final String query, final String appLang) {


        return RealmObservable.list(realmConfiguration, new Function<Realm, List<RealmTeamSimple>>() {
            @Override
            public List<RealmTeamSimple> apply(Realm realm) throws Exception {

                if (query != null) {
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

                // A null query skips filtering and returns all teams sorted by name.
                return realm.where(RealmTeamSimple.class).findAll().sort("name");
            }
        });
    }

    // search leagues, teams (including national teams by country name) and players
    public Observable<List<Info>> getAllInfoByName(final String query, final String appLang, final boolean include_leagues, final boolean include_teams, final boolean include_players) {
        // Returns a mixed list of League, Team and Player objects in the fixed order leagues, club
        // teams, national teams, players, each filled with localized league and country data. The
        // three flags choose which groups are searched, and a null query returns an empty list.
        // Items are not de-duplicated across groups.
        return RealmObservable.fillFeedNew(realmConfiguration, new Function<Realm, List<Info>>() {
            @Override
            public List<Info> apply(Realm realm) throws Exception {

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

                            // Only leagues whose category and sport have a detailed page are
                            // returned; a league that matches the query but has none is dropped
                            // without notice.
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

                        // This team search covers both _ko and _th columns whatever appLang is,
                        // all case-insensitive, and sorts by id rather than by name.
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
                            // National teams are skipped here; they are only ever added by the
                            // country-name search below, where they take the country's name.
                            if (team.getIs_national() > 0) continue;
                            Team teamObject = RealmTeamSimple.createTeam(team);

                            // Gives the team's league and that league's country; either may be
                            // null, and the country is only looked up when the league exists.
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

                        // Each matching country adds at most one team, the first national team
                        // getRealmNationalTeamSimpleByCountryId finds for it.
                        for (int i = 0; i < resultsCountrySimples.size(); i++) {

                            int countryId = resultsCountrySimples.get(i).getId();

                            RealmTeamSimple team = getRealmNationalTeamSimpleByCountryId(countryId, realm);

                            if (team != null) {

                                Team teamObject = RealmTeamSimple.createTeam(team);

                                // For pt, id, th, ko and vi the team is renamed to the country's
                                // name in that language; any other language keeps the team's
                                // stored name. A null localized column gives a null name.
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

                                RealmLeagueSimple league = realm.where(RealmLeagueSimple.class)
                                        .equalTo(RealmLeagueSimple.idName, teamObject.getLeague())
                                        .findFirst();

                                RealmCountrySimple country = null;

                                // The country row is only attached when the team's league exists,
                                // so a national team with no stored league gets no country_name or
                                // country image.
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

                        // Player search over the base, normalized, _ko and _th columns of both
                        // name and mid name, sorted by id.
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

                            Player playerObject = RealmPlayerSimple.createPlayerFromRealmInfoOnly(player);

                            RealmTeamSimple team = realm.where(RealmTeamSimple.class)
                                    .equalTo("id", player.getTeam())
                                    .findFirst();

                            RealmLeagueSimple league = null;

                            // The league comes from the player's team, not from the player; a
                            // player whose team is not stored gets no league fields, but the
                            // country lookup below still runs on the player's own country id.
                            if (team != null)
                                league = realm.where(RealmLeagueSimple.class)
                                        .equalTo("id", team.getLeague())
                                        .findFirst();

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
     * Uses the caller's open Realm. Matches is_national exactly 1, not merely above 0, and returns
     * the first row in Realm's result order, or null when the country has no such team.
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
     * Builds the (league, country) pair for a team's league id. The league may be null; the
     * country is only queried when the league exists, so a missing league always gives a null
     * country too.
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
        // Mutates and returns the given team. The steps run in order: the national check sets
        // is_national on the team before the country branch reads it, and the country picked there
        // feeds fillCombinedTeamInfoHelper, which also reads is_national to decide whether the
        // league's country may overwrite the team's. A league id or team id of 0 skips that
        // lookup.
        return RealmObservable.combineObjects(realmConfiguration, new Function<Realm, Team>() {
            @Override
            public Team apply(Realm realm) throws Exception {

                RealmLeagueSimple league = null;
                RealmTeamSimple simpleTeam = null;
                RealmCountrySimple country = null;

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
                    // Sets the flag on the domain object to 1 whatever positive value the stored
                    // row has, so later checks of is_national > 0 see it as national.
                    team.setIs_national(1);
                    RealmCountrySimple nationalCountry = realm.where(RealmCountrySimple.class)
                            .equalTo("id", simpleTeam.getCountry())
                            .findFirst();

                    if (nationalCountry != null) {
                        String countryName = DomainUtils.getName_local(appLang, nationalCountry.getName(), nationalCountry.getName_id(),
                                nationalCountry.getName_th(), nationalCountry.getName_vi(), nationalCountry.getName_pt(),
                                nationalCountry.getName_ko());
                        // Name, mid name and short name all become the country name, so every
                        // display form of a national team shows the country.
                        team.setName(countryName);
                        team.setMid_name(countryName);
                        team.setShort_name(countryName);
                    }

                    // The ongoing competition is filled in place through fillLeagueInfo; if its
                    // league is not stored, fillLeagueInfo gets null and leaves it unchanged.
                    if (team.getNationalTeamOngoingCompetition() != null) {
                        RealmLeagueSimple competition = realm.where(RealmLeagueSimple.class)
                                .equalTo(RealmLeagueSimple.idName, team.getNationalTeamOngoingCompetition().getId())
                                .findFirst();
                        fillLeagueInfo(team.getNationalTeamOngoingCompetition(), competition);
                    }
                }

                // National team: get country from the team itself, otherwise from its league
                if (team.getIs_national() > 0) {
                    // A national team's country id 0 means no country lookup, so no country name
                    // or image is set.
                    if (team.getCountry() != 0) {
                        country = realm.where(RealmCountrySimple.class)
                                .equalTo("id", team.getCountry())
                                .findFirst();
                    }
                } else {
                    if (league != null && league.getCountry() != 0) {
                        country = realm.where(RealmCountrySimple.class)
                                .equalTo("id", league.getCountry())
                                .findFirst();
                    }
                }

                fillCombinedTeamInfoHelper(appLang, team, league, country);

                // A competition counts only when its name is non-empty and its id is set. Its name
                // is then replaced by the stored localized league name, or "" when that league is
                // not stored, and its image cache version comes from league_image_url parsed as an
                // int, 0 when not a number.
                if (team.getCompetitionName() != null && !team.getCompetitionName().isEmpty() && team.getCompetitionId() != null) {
                    RealmLeagueSimple r = realm.where(RealmLeagueSimple.class)
                            .equalTo(RealmLeagueSimple.idName, team.getCompetitionId())
                            .findFirst();
                    if (r != null) {
                        team.setCompetitionNameFromRealm(r.getNameLocal(appLang));
                        team.setCompetitionImageCacheVersion(SessionDataRepository.parseIntReturnZeroIfFailed(r.getLeague_image_url()));
                    } else {
                        team.setCompetitionNameFromRealm("");
                        team.setCompetitionImageCacheVersion(0);
                    }
                    team.setCompetitionImageUrl(Utils.getImageUrl(team.getCompetitionId(), 0));
                } else {
                    // Without a competition the image URL is built from the fixed id 77 with type
                    // 0, and the cache version is reset to 0.
                    team.setCompetitionImageUrl(Utils.getImageUrl(77, 0));
                    team.setCompetitionImageCacheVersion(0);
                }

                return team;
            }
        });
    }

    /**
     * Copies league data (localized short and full name, image cache version, sport, league
     * category) when the league is known, and the localized country name and country image cache
     * when the country is known. The two are independent, so a country can be set without a league
     * and the other way round.
     */
    private void fillCombinedTeamInfoHelper(String lang, Team team, RealmLeagueSimple realmLeagueSimple, RealmCountrySimple realmCountrySimple) {

        if (realmLeagueSimple != null) {
            team.setLeague_short_name(DomainUtils.getShort_name_local(lang, realmLeagueSimple.getShort_name(), realmLeagueSimple.getName(),
                    realmLeagueSimple.getName_id(), realmLeagueSimple.getName_th(), realmLeagueSimple.getName_vi(),
                    realmLeagueSimple.getName_pt(), realmLeagueSimple.getName_ko()));
            team.setLeague_name(DomainUtils.getName_local(lang, realmLeagueSimple.getName(), realmLeagueSimple.getName_id(),
                    realmLeagueSimple.getName_th(), realmLeagueSimple.getName_vi(), realmLeagueSimple.getName_pt(),
                    realmLeagueSimple.getName_ko()));
            // league_image_url is parsed as an integer; parseIntReturnZeroIfFailed turns anything
            // that is not a number into 0.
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
     * For each player: sets sport, attaches country names when the country is stored, then, only
     * when the player itself is stored, copies local names and follows player, team and league to
     * a league category. Any missing link (team id 0, team not stored, league id 0, league not
     * stored, player not stored) sets league category 0. With isNationalTeam the team id is read
     * from the stored player row instead of the incoming player.
     */
    public Observable<List<Player>> fillPlayerCountryAndLeagueInfo(final List<Player> playerList, final boolean isNationalTeam, final int sport) {

        return RealmObservable.combineObjects(realmConfiguration, new Function<Realm, List<Player>>() {
            @Override
            public List<Player> apply(Realm realm) {
                if (playerList != null) {
                    for (Player player : playerList) {

                        player.setSport(sport);
                        int country = player.getCountry();

                        // Country id 0 is treated as unknown and skips the query.
                        RealmCountrySimple realmCountrySimple = (country == 0) ? null :
                                realm.where(RealmCountrySimple.class).equalTo("id", country).findFirst();

                        if (realmCountrySimple != null) {
                            fillPlayerCountryInfoHelper(player, realmCountrySimple);
                        }

                        int playerId = player.getId();
                        RealmPlayerSimple realmPlayerSimple = realm.where(RealmPlayerSimple.class).equalTo("id", playerId).findFirst();

                        if (realmPlayerSimple != null) {

                            player.setName(realmPlayerSimple.getName());
                            player.setName_ko(realmPlayerSimple.getName_ko());
                            player.setName_th(realmPlayerSimple.getName_th());

                            player.setMid_name(realmPlayerSimple.getMid_name());
                            player.setMid_name_ko(realmPlayerSimple.getMid_name_ko());
                            player.setMid_name_th(realmPlayerSimple.getMid_name_th());
                            player.setShort_name(realmPlayerSimple.getShort_name());

                            int teamId;
                            if (isNationalTeam) {
                                teamId = realmPlayerSimple.getTeam();
                            } else {
                                teamId = player.getTeam();
                            }

                            if (teamId == 0) {
                                player.setLeagueCategory(0);
                                // continue only ends the work for this player; earlier players
                                // keep the values already set.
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
     * Copies all six localized country names and the image cache version. The country must be
     * non-null, since it is read without a check.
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
     * Mutates and returns the player. Team, the team's league and the player's country feed
     * fillCombinedPlayerInfoHelper; each season stat then gets its league's localized name and
     * category; last, an "active" player is marked active only when its status league is stored
     * and has a followable full football category. Players with any other status keep their
     * current active value.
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
                // Unlike the team query, this runs even for country id 0; the helper simply skips
                // a null result.
                final RealmCountrySimple realmCountrySimple = realm.where(RealmCountrySimple.class).equalTo("id", player.getCountry()).findFirst();

                fillCombinedPlayerInfoHelper(player, realmTeamSimple, realmLeagueSimple, realmCountrySimple, lang);

                if (player.getPersonalSeasonStats() != null) {
                    for (PersonalSeasonStat personalSeasonStat : player.getPersonalSeasonStats()) {
                        RealmLeagueSimple realmLeagueSimpleForSeasonStat = getRealmLeagueSimpleById(realm, personalSeasonStat.getLeague());
                        if (realmLeagueSimpleForSeasonStat != null) {
                            String localName = realmLeagueSimpleForSeasonStat.getNameLocal(lang);
                            // A stored league with a null localized name gives "" rather than
                            // null; a season stat whose league is not stored keeps its incoming
                            // name and category.
                            personalSeasonStat.setLeague_name((localName != null) ? localName : "");
                            personalSeasonStat.setLeague_category(realmLeagueSimpleForSeasonStat.getCategory());
                        }
                    }
                }

                if (player.getStatus() != null && player.getStatus().equals("active")) {
                    RealmLeagueSimple realmLeagueSimpleForStatus = realm.where(RealmLeagueSimple.class).equalTo("id", player.getStatusLeague()).findFirst();
                    // A missing status league sets active to false rather than leaving the old
                    // value.
                    player.setActive(realmLeagueSimpleForStatus != null && Utils.isOneOfTheFollowableFullFootballLeagueCategories(realmLeagueSimpleForStatus.getCategory()));
                }

                return player;
            }
        });
    }

    private RealmLeagueSimple getRealmLeagueSimpleById(Realm realm, int leagueId) {
        return realm.where(RealmLeagueSimple.class)
                .equalTo(RealmLeagueSimple.idName, leagueId)
                .findFirst();
    }

    private void fillCombinedPlayerInfoHelper(Player player, RealmTeamSimple realmTeamSimple, RealmLeagueSimple realmLeagueSimple, RealmCountrySimple realmCountrySimple, String lang) {

        if (realmTeamSimple != null) {
            player.setTeam_name(Utils.getRealmTeamSimpleNameLocal(lang, realmTeamSimple));
            player.setTeam_mid_name(Utils.getRealmTeamSimpleMidNameLocal(lang, realmTeamSimple));
            player.setTeam_shortened_name(Utils.getRealmTeamSimpleShortNameLocal(realmTeamSimple));
            int teamImageVersion;
            // team_image_url is parsed as a number; any failure, including a null value, gives 0.
            try {
                teamImageVersion = Integer.parseInt(realmTeamSimple.getTeam_image_url());
            } catch (Exception ignore) {
                teamImageVersion = 0;
            }
            player.setTeamImageCacheVersion(teamImageVersion);
        }

        if (realmLeagueSimple != null) {
            // League id, sport and category replace the player's values only when the league row
            // was found.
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
     * Looks up the stat's player, then the player's stored team, then that team's league; each
     * step is skipped when the previous row is missing or its id is 0. Only player names and sport
     * type are filled.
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

    /**
     * Names come only from the stored player, sport type only from the league; either part is
     * skipped when its row is null.
     */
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
     * Inserts or replaces one RealmTeamSimple2 by primary key inside RealmObservable.objectWrite,
     * and returns the instance it was given rather than the object copyToRealmOrUpdate returns.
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
     * Writes each team in list order; the return value is the fixed -1, not a count.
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
     * After writing the fetched teams, it revisits every spot getTeamSimpleInFeed2 recorded as
     * missing and fills it from the rows just written, within the same function. A FEED entry's
     * index points into feed2.getFeeds() and an UPCOMING entry's index into
     * feed2.getUpcomingMatchList(), so those lists must not change between the two calls.
     */
    public Observable<Feed2> writeTeam2ListToRealmAndFeed2(final Feed2 feed2, final String lang, final List<RealmTeamSimple2> realmTeamSimple2List) {
        return RealmObservable.objectWriteList(realmConfiguration, realmTeamSimple2List, new BiFunction<Realm, List<RealmTeamSimple2>, Feed2>() {
            @Override
            public Feed2 apply(Realm realm, List<RealmTeamSimple2> team) {
                for (RealmTeamSimple2 realmTeamSimple2 : team) {
                    realm.copyToRealmOrUpdate(realmTeamSimple2);
                }

                List<MissingTeamInfo> unfoundTeamIndices = feed2.getUnfoundTeamIndices();
                for (MissingTeamInfo missingTeamInfo : unfoundTeamIndices) {

                    int feedOrUpcoming = missingTeamInfo.getFeedOrUpcoming();
                    switch (feedOrUpcoming) {

                        // feed item
                        case MissingTeamInfo.FEED:
                            Feed2Element feedElement = feed2.getFeeds().get(missingTeamInfo.getIndex());
                            // A feed element holds a match, a stat or a content; the first
                            // non-null one, in that order, is the object whose team is filled, and
                            // the cast lets one dispatcher handle all three.
                            VaryingInfo feed = feedElement.getMatch() != null ? (VaryingInfo) feedElement.getMatch()
                                    : feedElement.getStat() != null ? (VaryingInfo) feedElement.getStat() : (VaryingInfo) feedElement.getMaContent();
                            DAO.this.fillUnfilledTeamInfoInVaryingInfo(feed, lang, missingTeamInfo.getHomeOrAway(), realm);
                            break;

                        // upcoming match
                        case MissingTeamInfo.UPCOMING:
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
     * Dispatches on runtime type. MaContent is filled only for "preview" and "review", the same
     * types for which getTeamSimpleInFeed2 records missing teams; other contents are left alone.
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
     * This path follows the RealmTeamSimple2 write in writeTeam2ListToRealmAndFeed2, so it reads
     * only that table. It returns a detached Team, or null when the id is absent.
     */
    private Team getFirstRealmTeamSimple2Result(int id, Realm realm) {
        RealmResults<RealmTeamSimple2> realmTeamSimple2RealmResults = realm.where(RealmTeamSimple2.class).equalTo("id", id).findAll();
        if (realmTeamSimple2RealmResults.isEmpty()) {
            return null;
        }
        return RealmTeamSimple2.createTeam(realmTeamSimple2RealmResults.first());
    }

    /**
     * Fills one side per call, since each MissingTeamInfo records a single side; a team still
     * missing leaves the match unchanged.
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

    /**
     * Same one-side fill as for matches, through the stat's home and away setters.
     */
    private void fillUnfilledTeamInfoInPlayerStat(PlayerStat std, String lang, int homeOrAway, Realm realm) {

        if (homeOrAway == 1) {
            Team team1 = getFirstRealmTeamSimple2Result(std.getTeam1(), realm);
            if (team1 != null) std.setHomeTeamInfo(team1, lang);
        } else {
            Team team2 = getFirstRealmTeamSimple2Result(std.getTeam2(), realm);
            if (team2 != null) std.setAwayTeamInfo(team2, lang);
        }
    }

    /**
     * Preview and review contents take the team's localized name and image cache version for the
     * given side only.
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
     * Same list write as writeTeam2List, passed to objectWriteListAndReturnSomething instead; the
     * returned -1 is fixed.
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

    /**
     * Inserts or replaces one RealmPlayerSimple2 and returns the instance it was given.
     */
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
     * Writes each player in list order; the parameter shadows the outer list of the same name,
     * which is the one passed in as the second argument. The return value is the fixed -1.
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
     * Backfills accent-free copies of league, team and player names for the name searches. NFKD
     * splits an accented letter into its base letter plus a combining mark, and the regex deletes
     * the marks, so "São" becomes "Sao". Only null normalized columns are filled, so a second run
     * changes nothing, and a name changed later keeps its earlier normalized value until that
     * column is cleared.
     */
    public Completable addNormalizedNames() {
        return RealmCompletable.objectModify(realmConfiguration, new Consumer<Realm>() {
            @Override
            public void accept(Realm realm) throws Exception {
                // Every row of each table is visited, so the cost grows with the whole local
                // database, not with the number of rows still missing a value.
                for (RealmLeagueSimple realmLeagueSimple : realm.where(RealmLeagueSimple.class).findAll()) {
                    String name = realmLeagueSimple.getName();
                    if (name != null) {
                        if (realmLeagueSimple.getNormalizedName() == null) {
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

    /**
     * Writes a full download in one transaction on its own Realm and reports progress as
     * UpdateStatus items. After the rows it parses infoSimple's original JSON for version,
     * image-exclusion flags, image_modify and db_modify, and applies each db_modify entry as a
     * delete or an id migration. Any recorded error throws, cancelling the whole transaction, so
     * either every row and change commits or none does, and the subscriber gets onError.
     * infoSimple is used without a null check.
     */
    public Observable<UpdateStatus> writeAllInfo(RealmInfoSimple infoSimple, final int numEntries) {

        return Observable.create(new ObservableOnSubscribe<UpdateStatus>() {
            @Override
            public void subscribe(ObservableEmitter<UpdateStatus> subscriber) throws Exception {

                // The Realm is opened per subscription and closed in finally on success or error;
                // the transaction begun here is either committed after all steps or cancelled in
                // the catch.
                Realm realm = Realm.getInstance(realmConfiguration);
                realm.beginTransaction();
                int versionCode = 0;
                int exclude_image_le_up = 0;
                int exclude_image_te_up = 0;
                int exclude_image_pl_up = 0;
                List<ImageModify> imageModifies = new ArrayList<ImageModify>();
                // Collects short error tags ("v,", "l,", "t,", "p,", "m,") and per-entry records;
                // any content at the end aborts the commit.
                String errorR = "";

                try {
                    // Counts rows across all three tables, so milestones track overall progress:
                    // numEntries 100 with 30 leagues, 40 teams and 30 players sends 65 at the 25th
                    // league, 75 at the 20th team and 85 at the 5th player. A milestone fires only
                    // when the count equals it exactly, at most one per row: numEntries 2 gives
                    // thresholds 0, 1 and 1, so only 75 is sent.
                    int processed = 0;

                    if (infoSimple.getLeagues() != null && !infoSimple.getLeagues().isEmpty()) {

                        for (RealmLeagueSimple object : infoSimple.getLeagues()) {
                            realm.copyToRealmOrUpdate(object);
                            processed++;
                            if (processed == numEntries / 4)
                                subscriber.onNext(createUpdateStatus(65));
                            else if (processed == numEntries / 2)
                                subscriber.onNext(createUpdateStatus(75));
                            else if (processed == numEntries * 3 / 4)
                                subscriber.onNext(createUpdateStatus(85));
                        }

                    }

                    if (infoSimple.getTeams() != null && !infoSimple.getTeams().isEmpty()) {

                        for (RealmTeamSimple object : infoSimple.getTeams()) {
                            realm.copyToRealmOrUpdate(object);
                            processed++;
                            if (processed == numEntries / 4)
                                subscriber.onNext(createUpdateStatus(65));
                            else if (processed == numEntries / 2)
                                subscriber.onNext(createUpdateStatus(75));
                            else if (processed == numEntries * 3 / 4)
                                subscriber.onNext(createUpdateStatus(85));
                        }

                    }

                    if (infoSimple.getPlayers() != null && !infoSimple.getPlayers().isEmpty()) {

                        for (RealmPlayerSimple object : infoSimple.getPlayers()) {
                            realm.copyToRealmOrUpdate(object);
                            processed++;
                            if (processed == numEntries / 4)
                                subscriber.onNext(createUpdateStatus(65));
                            else if (processed == numEntries / 2)
                                subscriber.onNext(createUpdateStatus(75));
                            else if (processed == numEntries * 3 / 4)
                                subscriber.onNext(createUpdateStatus(85));
                        }

                    }
                    // 95 is sent after all row writes and before the JSON modifications run.
                    subscriber.onNext(createUpdateStatus(95));

                    // The JSON step only runs when the original object is a String; otherwise
                    // version, flags and image changes keep their defaults of 0 and an empty list,
                    // and no db_modify entry is applied.
                    if (infoSimple.getOriginalObj() != null && (infoSimple.getOriginalObj() instanceof String)) {
                        JsonObject root = new JsonParser().parse(
                                infoSimple.getOriginalObj()).getAsJsonObject();
                        // A missing key gives null and the matching value keeps its default. A key
                        // of the wrong JSON kind makes getAsJsonArray or getAsJsonPrimitive throw,
                        // which reaches the outer catch and cancels the transaction.
                        JsonArray db_modify = root.getAsJsonArray("db_modify");
                        JsonArray image_modify = root.getAsJsonArray("image_modify");
                        JsonPrimitive primitive = root.getAsJsonPrimitive("version");
                        JsonPrimitive exclude_image_le = root.getAsJsonPrimitive("exclude_image_le");
                        JsonPrimitive exclude_image_te = root.getAsJsonPrimitive("exclude_image_te");
                        JsonPrimitive exclude_image_pl = root.getAsJsonPrimitive("exclude_image_pl");
                        Gson gson = ServiceGenerator.getGsonInstance();

                        // Each value is parsed in its own try, so one bad value adds its tag and
                        // parsing continues; the tags still abort the commit further down.
                        try {
                            if (primitive != null) {
                                versionCode = gson.fromJson(primitive, int.class);
                            }
                        } catch (Exception e) {
                            errorR += "v,";
                        }
                        try {
                            if (exclude_image_le != null) {
                                exclude_image_le_up = gson.fromJson(exclude_image_le, int.class);
                            }
                        } catch (Exception e) {
                            errorR += "l,";
                        }
                        try {
                            if (exclude_image_te != null) {
                                exclude_image_te_up = gson.fromJson(exclude_image_te, int.class);
                            }
                        } catch (Exception e) {
                            errorR += "t,";
                        }
                        try {
                            if (exclude_image_pl != null) {
                                exclude_image_pl_up = gson.fromJson(exclude_image_pl, int.class);
                            }
                        } catch (Exception e) {
                            errorR += "p,";
                        }
                        // image_modify is the only field whose failure is not recorded: a bad
                        // array becomes an empty list and does not stop the commit.
                        try {
                            if (image_modify != null) {
                                imageModifies = Arrays.asList(gson.fromJson(image_modify,
                                        ImageModify[].class));
                            }
                        } catch (Exception e) {
                            imageModifies = new ArrayList<>();
                        }

                        // A db_modify that fails to parse adds "m," and leaves dbModifies null, so
                        // no entry is applied before the abort.
                        List<DbModify> dbModifies = null;
                        try {
                            if (db_modify != null) {
                                dbModifies = Arrays.asList(gson.fromJson(db_modify, DbModify[].class));
                            }
                        } catch (Exception e) {
                            errorR += "m,";
                        }

                        if (dbModifies != null) {
                            for (int i = 0; i < dbModifies.size(); i++) {
                                try {
                                    // An entry with a non-empty migrate_item is a migration: item
                                    // is the old id and migrate_item the new id as text. A
                                    // migrate_item that is not an integer leaves the new id 0.
                                    if (dbModifies.get(i) != null && dbModifies.get(i).getMigrate_item() != null && !dbModifies.get(i).getMigrate_item().equals("")) {
                                        if (dbModifies.get(i).getType() != null) {
                                            // Migrated entry: drop the old one and move user preferences to the new id
                                            int id = 0;
                                            try {
                                                id = Integer.parseInt(dbModifies.get(i).getMigrate_item());
                                            } catch (Exception e) {
                                            }
                                            switch (dbModifies.get(i).getType()) {
                                                case "le":
                                                    RealmLeagueSimple RLS_remove = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, dbModifies.get(i).getItem()).findFirst();
                                                    // The old row is deleted and its follow data moved
                                                    // only when both the old row and the target row
                                                    // exist; otherwise the entry does nothing and
                                                    // records no error. The three type codes map to info
                                                    // types 0, 1 and 2.
                                                    if (RLS_remove != null && realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, id).findFirst() != null) {
                                                        RLS_remove.deleteFromRealm();
                                                        updateUserPrefAndRelatedUserFollowings(dbModifies.get(i).getItem(), id, 0, realm);
                                                    }
                                                    break;
                                                case "te":
                                                    RealmTeamSimple RTS_remove = realm.where(RealmTeamSimple.class).equalTo(RealmTeamSimple.idName, dbModifies.get(i).getItem()).findFirst();
                                                    if (RTS_remove != null && realm.where(RealmTeamSimple.class).equalTo(RealmTeamSimple.idName, id).findFirst() != null) {
                                                        RTS_remove.deleteFromRealm();
                                                        updateUserPrefAndRelatedUserFollowings(dbModifies.get(i).getItem(), id, 1, realm);
                                                    }
                                                    break;
                                                case "pl":
                                                    RealmPlayerSimple RPS_remove = realm.where(RealmPlayerSimple.class).equalTo(RealmPlayerSimple.idName, dbModifies.get(i).getItem()).findFirst();
                                                    if (RPS_remove != null && realm.where(RealmPlayerSimple.class).equalTo(RealmPlayerSimple.idName, id).findFirst() != null) {
                                                        RPS_remove.deleteFromRealm();
                                                        updateUserPrefAndRelatedUserFollowings(dbModifies.get(i).getItem(), id, 2, realm);
                                                    }
                                                    break;
                                            }
                                        }
                                    } else if (dbModifies.get(i) != null && dbModifies.get(i).getType() != null) {
                                        // No migration target: delete the entry and its user preferences
                                        switch (dbModifies.get(i).getType()) {
                                            case "le":
                                                // The null check always passes, since findAll
                                                // returns a possibly empty result, so preferences
                                                // and followings for the id are cleared even when no
                                                // row was stored.
                                                RealmResults<RealmLeagueSimple> leagueResults = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, dbModifies.get(i).getItem()).findAll();
                                                if (leagueResults != null) {
                                                    leagueResults.deleteAllFromRealm();
                                                    removeUserPreferenceAndRelatedUserFollowings(dbModifies.get(i).getItem(), 0, realm);
                                                }
                                                break;
                                            case "te":
                                                RealmResults<RealmTeamSimple> teamResults = realm.where(RealmTeamSimple.class).equalTo(RealmTeamSimple.idName, dbModifies.get(i).getItem()).findAll();
                                                if (teamResults != null) {
                                                    teamResults.deleteAllFromRealm();
                                                    removeUserPreferenceAndRelatedUserFollowings(dbModifies.get(i).getItem(), 1, realm);
                                                }
                                                break;
                                            case "pl":
                                                RealmResults<RealmPlayerSimple> playerResults = realm.where(RealmPlayerSimple.class).equalTo(RealmPlayerSimple.idName, dbModifies.get(i).getItem()).findAll();
                                                if (playerResults != null) {
                                                    playerResults.deleteAllFromRealm();
                                                    removeUserPreferenceAndRelatedUserFollowings(dbModifies.get(i).getItem(), 2, realm);
                                                }
                                                break;
                                        }
                                    }
                                } catch (Exception e) {
                                    // Record which entry failed
                                    if (dbModifies.get(i) != null && isOneOfTheThreeCategories(dbModifies.get(i).getType())) {
                                        // Entry 3 with id 7 and migrate_item "9" adds "3.7.9,";
                                        // without a migrate_item it adds "3.7.,"; a null entry or
                                        // one of another type adds "3...,".
                                        if (dbModifies.get(i).getMigrate_item() != null && !dbModifies.get(i).getMigrate_item().equals(""))
                                            errorR += Integer.toString(i) + "." + dbModifies.get(i).getId() + "." + dbModifies.get(i).getMigrate_item() + ",";
                                        else
                                            errorR += Integer.toString(i) + "." + dbModifies.get(i).getId() + ".,";
                                    } else {
                                        errorR += Integer.toString(i) + "...,";
                                    }
                                }
                            }
                        }
                    }

                    // Any tag aborts: the exception lands in the catch below, the transaction is
                    // cancelled and the tags reach the subscriber as the exception message.
                    if (!errorR.isEmpty()) {
                        throw new RuntimeException(errorR);
                    }

                    // Reached only with an empty errorR, so the final status always carries an
                    // empty error string.
                    realm.commitTransaction();
                    UpdateStatus updateStatus = new UpdateStatus();
                    updateStatus.setVersion(versionCode);
                    updateStatus.setExclude_image_le(exclude_image_le_up);
                    updateStatus.setExclude_image_te(exclude_image_te_up);
                    updateStatus.setExclude_image_pl(exclude_image_pl_up);
                    updateStatus.setImageModifyList(imageModifies);
                    updateStatus.setUpdateProgress(100);
                    updateStatus.setErrorDuringUpdate(errorR);
                    subscriber.onNext(updateStatus);
                    subscriber.onComplete();
                } catch (Exception e) {
                    // Undoes every row write and db_modify change from this run, including those
                    // before the failing step.
                    realm.cancelTransaction();
                    subscriber.onError(e);
                } finally {
                    realm.close();
                }
            }
        });

    }

    /**
     * Progress-only status: version, flags and image list stay at UpdateStatus defaults, so only
     * the final item of writeAllInfo carries them.
     */
    private UpdateStatus createUpdateStatus(int progress) {
        UpdateStatus result = new UpdateStatus();
        result.setUpdateProgress(progress);
        return result;
    }

    /**
     * Null-tolerant check for the three type codes handled by the db_modify switches; used to
     * choose the format of an error record.
     */
    private boolean isOneOfTheThreeCategories(String categoryFlag) {
        return (categoryFlag != null && (categoryFlag.equals("pl") || categoryFlag.equals("te") || categoryFlag.equals("le")));
    }

    /**
     * Runs inside the caller's transaction. Following rows for the id are deleted only when a
     * preference existed, so followings without a preference are kept; for leagues it then also
     * removes the league's stored matches and their follow data.
     */
    private void removeUserPreferenceAndRelatedUserFollowings(int infoId, int infoType, Realm realm) {
        RealmResults<RealmUserPreference> userPreferenceThatMatchesInfoIdAndType = entitiesFollowed(infoId, infoType, realm);

        String traditionalInfoType = Utils.getInfoTypeString(infoType);
        RealmResults<RealmUserFollowing> userFollowingsThatMAtchIdAndType = realm.where(RealmUserFollowing.class)
                .equalTo("id", infoId)
                .equalTo("type", traditionalInfoType).findAll();

        if (!userPreferenceThatMatchesInfoIdAndType.isEmpty()) {
            userPreferenceThatMatchesInfoIdAndType.deleteAllFromRealm();
            userFollowingsThatMAtchIdAndType.deleteAllFromRealm();
        }

        removeLeagueRelateMatchFollowingsAndPrefs(infoId, infoType, realm);

    }

    /**
     * Acts only for the league info type: every RealmMatchSimple of that league is deleted along
     * with its followings and preferences, looked up with info type 5 and the string
     * Utils.getInfoTypeString gives for it.
     */
    private void removeLeagueRelateMatchFollowingsAndPrefs(int infoId, int infoType, Realm realm){
        if (infoType == ConstantsData.TIMEINVARIANT_INFOTYPE_LEAGUE) {
            //entity is also league, we need to remove all match simple with that league id
            RealmResults<RealmMatchSimple> matchSimplesToBeDeleted = realm.where(RealmMatchSimple.class).equalTo(RealmMatchSimple.leagueColumnName, infoId).findAll();
            String matchSimpleInfoTypeTraditional = Utils.getInfoTypeString(5);
            if (!matchSimplesToBeDeleted.isEmpty()) {
                // Runs from the last index down so deleting the current match cannot shift the
                // matches not yet visited.
                for (int i = matchSimplesToBeDeleted.size() - 1; i >= 0; i--) {
                    RealmMatchSimple matchSimpleToBeDeleted = matchSimplesToBeDeleted.get(i);
                    RealmResults<RealmUserFollowing> matchSimpleFollowingToBeDeleted = realm.where(RealmUserFollowing.class)
                            .equalTo("id", matchSimpleToBeDeleted.getId())
                            .equalTo("type", matchSimpleInfoTypeTraditional).findAll();
                    if (!matchSimpleFollowingToBeDeleted.isEmpty()) {
                        matchSimpleFollowingToBeDeleted.deleteAllFromRealm();
                    }

                    RealmResults<RealmUserPreference> userPreferenceThatMatchesInfoIdAndType = realm.where(RealmUserPreference.class)
                            .equalTo("infoId", matchSimpleToBeDeleted.getId())
                            .equalTo("infoType", 5).findAll();
                    if (!userPreferenceThatMatchesInfoIdAndType.isEmpty()) {
                        userPreferenceThatMatchesInfoIdAndType.deleteAllFromRealm();
                    }
                    // The match row goes last, after its id was used by both lookups above.
                    matchSimpleToBeDeleted.deleteFromRealm();
                }
            }
        }
    }

    /**
     * Moves follow data from an old id to its replacement within the caller's transaction. If only
     * the old id had a preference, a new one is created with its type, priority and followers, and
     * old preferences are always deleted. Each old following is then merged into the new id's row
     * with the same pt, or copied when the new id lacks it, and the old row is deleted.
     */
    private void updateUserPrefAndRelatedUserFollowings(int oldInfoId, int newInfoId, int infoType, Realm realm) {
        //if both old and new have UserPreferences, the new one is kept
        RealmResults<RealmUserPreference> oldInfoIdEntitiesFollowed = entitiesFollowed(oldInfoId, infoType, realm);
        RealmResults<RealmUserPreference> newInfoIdEntitiesFollowed = entitiesFollowed(newInfoId, infoType, realm);

        if (!oldInfoIdEntitiesFollowed.isEmpty()) {
            if (newInfoIdEntitiesFollowed.isEmpty()) {
                //only old has userpref, we need to create a new userpref
                RealmUserPreference newRealmUserPreference = new RealmUserPreference();
                // Type, priority and followers come from the first old preference; further
                // duplicates are deleted with it.
                newRealmUserPreference.setIdNType(generateIdNType(newInfoId, oldInfoIdEntitiesFollowed.first().getInfoType()));
                newRealmUserPreference.setInfoId(newInfoId);
                newRealmUserPreference.setInfoType(oldInfoIdEntitiesFollowed.first().getInfoType());
                newRealmUserPreference.setPriority(oldInfoIdEntitiesFollowed.first().getPriority());
                newRealmUserPreference.setFollowers(oldInfoIdEntitiesFollowed.first().getFollowers());

                realm.copyToRealmOrUpdate(newRealmUserPreference);
            }
            //delete old userpref
            oldInfoIdEntitiesFollowed.deleteAllFromRealm();
        }

        //delete all matchsimple follows and prefs of the old id, if the entity is a league
        removeLeagueRelateMatchFollowingsAndPrefs(oldInfoId, infoType, realm);

        String traditionalInfoType = Utils.getInfoTypeString(infoType);
        RealmResults<RealmUserFollowing> oldInfoIdUserFollowings = realm.where(RealmUserFollowing.class)
                .equalTo("id", oldInfoId)
                .equalTo("type", traditionalInfoType).findAll();
        RealmResults<RealmUserFollowing> newInfoIdUserFollowings = realm.where(RealmUserFollowing.class)
                .equalTo("id", newInfoId)
                .equalTo("type", traditionalInfoType).findAll();


        if (!oldInfoIdUserFollowings.isEmpty()) {
            //go one by one, check if same pt exists in new and if card is on, then re-on the card
            for (RealmUserFollowing eachOldInfoIdUserFollowings : oldInfoIdUserFollowings) {
                boolean isNewUserFollowingExist = false;
                for (RealmUserFollowing eachNewInfoIdUserFollowings : newInfoIdUserFollowings) {
                    // Merging can only switch a new option on: old on sets new on, old off leaves
                    // the new value. Old pt 3 on with new pt 3 off gives on; old pt 4 off with new
                    // pt 4 on stays on.
                    if (eachOldInfoIdUserFollowings.getPt() == eachNewInfoIdUserFollowings.getPt()) {

                        //check if toggle is on for old pt
                        if (eachOldInfoIdUserFollowings.getOn() == 1) {
                            eachNewInfoIdUserFollowings.setOn(1);
                        }

                        //mark that the pt exists in new and break inner loop
                        isNewUserFollowingExist = true;
                        break;
                    }
                }

                if (!isNewUserFollowingExist) {
                    //need to create new user following, and setting on or off properly
                    RealmUserFollowing newRealmUserFollowing = new RealmUserFollowing();
                    // The key reuses the old row's type code and pt, in the same format
                    // generateIdTypePt gives everywhere else.
                    newRealmUserFollowing.setIdTypePt(generateIdTypePt(newInfoId, eachOldInfoIdUserFollowings.getType(), eachOldInfoIdUserFollowings.getPt()));
                    newRealmUserFollowing.setId(newInfoId);
                    newRealmUserFollowing.setType(eachOldInfoIdUserFollowings.getType());
                    newRealmUserFollowing.setPt(eachOldInfoIdUserFollowings.getPt());
                    newRealmUserFollowing.setOn(eachOldInfoIdUserFollowings.getOn());
                    realm.copyToRealmOrUpdate(newRealmUserFollowing);
                }
                //delete old one
                eachOldInfoIdUserFollowings.deleteFromRealm();
            }

        }

    }


    /**
     * All preferences for the id and numeric type; usually one, but callers handle several by
     * deleting all.
     */
    private RealmResults<RealmUserPreference> entitiesFollowed(int infoIdToQuery, int infoTypeToQuery, Realm realm) {
        return realm.where(RealmUserPreference.class)
                .equalTo("infoId", infoIdToQuery)
                .equalTo("infoType", infoTypeToQuery).findAll();
    }

    /**
     * Fills league and team data on fixtures in place. It uses getProcessedFixturesForFirstCall
     * when that list is non-empty and getFixtures otherwise, never both. Teams missing from both
     * team tables are collected as a comma-separated id string and {groupIndex, matchIndex, side}
     * triples, with side 1 for home and 2 for away.
     */
    public Observable<FeedNew> getTeamSimpleInFeedNew(final FeedNew feedNew, final String appLang) {
        return RealmObservable.fillFeedNew(realmConfiguration, new Function<Realm, FeedNew>() {
            @Override
            public FeedNew apply(Realm realm) throws Exception {
                ArrayList<int[]> unfoundTeamIndices = new ArrayList<>();
                String unfoundTeamIds = "";
                if (feedNew.getProcessedFixturesForFirstCall() != null && !feedNew.getProcessedFixturesForFirstCall().isEmpty()) {
                    for (int i = 0; i < feedNew.getProcessedFixturesForFirstCall().size(); i++) {
                        // Only LeagueMatch entries are filled; other entries are skipped but still
                        // count toward i, so recorded indices match positions in that list.
                        if (feedNew.getProcessedFixturesForFirstCall().get(i) instanceof LeagueMatch) {
                            LeagueMatch leagueMatch = (LeagueMatch) feedNew.getProcessedFixturesForFirstCall().get(i);
                            RealmLeagueSimple leagueSimple = getLeagueFromRealm(realm, leagueMatch.getLeagueflag());
                            inputLeagueNameAndCountryToLeagueCategory(appLang, leagueMatch, leagueSimple);
                            // create_tmp is set from the group's dt before its matches are
                            // processed.
                            leagueMatch.setCreate_tmp(leagueMatch.getDt());
                            for (int j = 0; j < leagueMatch.getMatches().size(); j++) {
                                Match match = leagueMatch.getMatches().get(j);
                                // Each match takes category, sport and league image version from
                                // its group, filled just above, so there is one league lookup per
                                // group rather than per match.
                                inputLeagueCategoryAndSportToMatch(match, leagueMatch.getLeagueCategory(), leagueMatch.getSport(), leagueMatch.getLeagueImgCacheVersion());
                                Team team = getTeamFromRealm(realm, match.getTeam1(), appLang);
                                if (team != null) {
                                    match.setHome_team_name(team.getNameLocal(appLang));
                                    match.setHome_team_short_name(team.getShort_name(appLang));
                                    match.setHome_team_emblem_location(team.getMainImageUrl());
                                    match.setHomeTeamImageCacheVersion(team.getImageCacheVersion());
                                    match.setHome_team_mid_name(team.getMidNameLocal(appLang));
                                } else {
                                    // A team id can appear several times in the string when it is
                                    // missing from several matches.
                                    unfoundTeamIds = unfoundTeamIds + match.getTeam1() + ",";
                                    unfoundTeamIndices.add(new int[]{i, j, 1});
                                }

                                Team team2 = getTeamFromRealm(realm, match.getTeam2(), appLang);
                                if (team2 != null) {
                                    match.setAway_team_name(team2.getNameLocal(appLang));
                                    match.setAway_team_short_name(team2.getShort_name(appLang));
                                    match.setAway_team_emblem_location(team2.getMainImageUrl());
                                    match.setAwayTeamImageCacheVersion(team2.getImageCacheVersion());
                                    match.setAway_team_mid_name(team2.getMidNameLocal(appLang));
                                } else {
                                    unfoundTeamIds = unfoundTeamIds + match.getTeam2() + ",";
                                    unfoundTeamIndices.add(new int[]{i, j, 2});
                                }
                            }
                        }
                    }

                } else if (feedNew.getFixtures() != null && !feedNew.getFixtures().isEmpty()) {
                    for (int i = 0; i < feedNew.getFixtures().size(); i++) {
                        LeagueMatch leagueMatch = feedNew.getFixtures().get(i);
                        RealmLeagueSimple leagueSimple = getLeagueFromRealm(realm, leagueMatch.getLeagueflag());
                        inputLeagueNameAndCountryToLeagueCategory(appLang, leagueMatch, leagueSimple);
                        leagueMatch.setCreate_tmp(leagueMatch.getDt());
                        for (int j = 0; j < leagueMatch.getMatches().size(); j++) {
                            Match match = leagueMatch.getMatches().get(j);
                            inputLeagueCategoryAndSportToMatch(match, leagueMatch.getLeagueCategory(), leagueMatch.getSport(), leagueMatch.getLeagueImgCacheVersion());
                            Team team = getTeamFromRealm(realm, match.getTeam1(), appLang);
                            if (team != null) {
                                match.setHome_team_name(team.getNameLocal(appLang));
                                match.setHome_team_short_name(team.getShort_name(appLang));
                                match.setHome_team_emblem_location(team.getMainImageUrl());
                                match.setHomeTeamImageCacheVersion(team.getImageCacheVersion());
                                match.setHome_team_mid_name(team.getMidNameLocal(appLang));
                            } else {
                                unfoundTeamIds = unfoundTeamIds + match.getTeam1() + ",";
                                unfoundTeamIndices.add(new int[]{i, j, 1});
                            }

                            Team team2 = getTeamFromRealm(realm, match.getTeam2(), appLang);
                            if (team2 != null) {
                                match.setAway_team_name(team2.getNameLocal(appLang));
                                match.setAway_team_short_name(team2.getShort_name(appLang));
                                match.setAway_team_emblem_location(team2.getMainImageUrl());
                                match.setAwayTeamImageCacheVersion(team2.getImageCacheVersion());
                                match.setAway_team_mid_name(team2.getMidNameLocal(appLang));
                            } else {
                                unfoundTeamIds = unfoundTeamIds + match.getTeam2() + ",";
                                unfoundTeamIndices.add(new int[]{i, j, 2});
                            }
                        }
                    }
                }

                // Strips the trailing comma, so "12,34," becomes "12,34"; with no misses the field
                // is set to "".
                if (!unfoundTeamIds.equals("")) {
                    feedNew.setUnfoundTeamIds(unfoundTeamIds.substring(0, unfoundTeamIds.length() - 1));
                } else {
                    feedNew.setUnfoundTeamIds("");
                }


                feedNew.setUnfoundTeamIndices(unfoundTeamIndices);
                return feedNew;
            }
        });
    }


    /**
     * Sets each comment's team image URL and cache level, but only when comments exist and neither
     * team id is -1.
     */
    public Observable<PollAndCommentsReceived> fillImageCacheLevel(final PollAndCommentsReceived pollAndCommentsReceived, final int team1Id, final int team2Id) {
        return RealmObservable.fillFeedNew(realmConfiguration, new Function<Realm, PollAndCommentsReceived>() {
            @Override
            public PollAndCommentsReceived apply(Realm realm) throws Exception {
                if (pollAndCommentsReceived.getComment() != null && !pollAndCommentsReceived.getComment().isEmpty() && team1Id != -1 && team2Id != -1) {
                    fillImgUrlAndImgCacheLevel(realm, team1Id, team2Id, pollAndCommentsReceived.getComment());
                }
                return pollAndCommentsReceived;
            }
        });
    }

    /**
     * Unlike fillImageCacheLevel it checks neither -1 ids nor an empty list, so getComment must be
     * non-null. It also fills the header match in place with team names, team league categories
     * and the league name.
     */
    public Observable<PollAndCommentsReceived> fillGetPollAndCommentsHeaderInfo(final PollAndCommentsReceived pollAndCommentsReceived, final int team1Id, final int team2Id, final int leagueId, final Match match, final String appLang) {
        return RealmObservable.fillFeedNew(realmConfiguration, new Function<Realm, PollAndCommentsReceived>() {

            @Override
            public PollAndCommentsReceived apply(Realm realm) throws Exception {
                fillImgUrlAndImgCacheLevel(realm, team1Id, team2Id, pollAndCommentsReceived.getComment());

                fillTeamAndLeagueName(realm, team1Id, team2Id, leagueId, match, appLang);


                return pollAndCommentsReceived;
            }
        });
    }


    /**
     * Each of the three lookups is independent; any row not found leaves the matching match fields
     * unchanged.
     */
    private void fillTeamAndLeagueName(Realm realm, int homeTeamId, int awayTeamId, int leagueFlag, Match footerMatch, String appLang) {
        RealmTeamSimple team1 = realm.where(RealmTeamSimple.class).equalTo("id", homeTeamId).findFirst();

        if (team1 != null) {
            footerMatch.setHome_team_name(team1.getNameLocal(appLang));
            footerMatch.setHome_team_mid_name(team1.getMidNameLocal(appLang));

            RealmLeagueSimple team1League = realm.where(RealmLeagueSimple.class).equalTo("id", team1.getLeague()).findFirst();
            if (team1League != null) {
                footerMatch.setTeam1_league_category(team1League.getCategory());
            }
        }


        RealmTeamSimple team2 = realm.where(RealmTeamSimple.class).equalTo("id", awayTeamId).findFirst();
        if (team2 != null) {
            footerMatch.setAway_team_name(team2.getNameLocal(appLang));
            footerMatch.setAway_team_mid_name(team2.getMidNameLocal(appLang));

            RealmLeagueSimple team2League = realm.where(RealmLeagueSimple.class).equalTo("id", team2.getLeague()).findFirst();
            if (team2League != null) {
                footerMatch.setTeam2_league_category(team2League.getCategory());
            }
        }


        RealmLeagueSimple league = realm.where(RealmLeagueSimple.class).equalTo("id", leagueFlag).findFirst();
        if (league != null) {
            footerMatch.setLeague_name(league.getNameLocal(appLang));
        }
    }

    /**
     * Builds both team images once and assigns them per comment: item 1 gets the home team's, any
     * other item value the away team's. URLs are built from the ids even when a team is not
     * stored; only the cache level falls back to 0.
     */
    private void fillImgUrlAndImgCacheLevel(Realm realm, int homeTeamId, int awayTeamId, List<BoardCommentElementGet> comment) {
        RealmResults<RealmTeamSimple> team1 = realm.where(RealmTeamSimple.class).equalTo("id", homeTeamId).findAll();
        String homeTeamImgUrl = Utils.getImageUrl(homeTeamId, 1);
        int homeTeamImgCacheLevel = 0;
        if (!team1.isEmpty()) {
            RealmTeamSimple realmTeamSimple = team1.first();
            homeTeamImgCacheLevel = SessionDataRepository.parseIntReturnZeroIfFailed(realmTeamSimple.getTeam_image_url());
        }

        RealmResults<RealmTeamSimple> team2 = realm.where(RealmTeamSimple.class).equalTo("id", awayTeamId).findAll();
        String awayTeamImgUrl = Utils.getImageUrl(awayTeamId, 1);
        int awayTeamImgCacheLevel = 0;
        if (!team2.isEmpty()) {
            RealmTeamSimple realmTeamSimple = team2.first();
            awayTeamImgCacheLevel = SessionDataRepository.parseIntReturnZeroIfFailed(realmTeamSimple.getTeam_image_url());
        }


        for (int i = 0; i < comment.size(); i++) {
            BoardCommentElementGet boardCommentElementGet = comment.get(i);
            if (boardCommentElementGet.getItem() == 1) {
                boardCommentElementGet.setImgCacheLevel(homeTeamImgCacheLevel);
                boardCommentElementGet.setImage_url(homeTeamImgUrl);
            } else {
                boardCommentElementGet.setImgCacheLevel(awayTeamImgCacheLevel);
                boardCommentElementGet.setImage_url(awayTeamImgUrl);
            }
        }
    }

    /**
     * Turns raw feed elements into display items in feed order: matches, player stats, preview or
     * review contents, transfers and, outside upcoming mode, news and videos. Elements failing
     * their filters are left out of varyingInfoList but keep their index ii, so MissingTeamInfo
     * indices refer to getFeeds(), not to the output list. Missing ids from all parts are merged
     * for writeTeam2ListToRealmAndFeed2.
     */
    public Observable<Feed2> getTeamSimpleInFeed2(final Feed2 feed2, String AppLanguage, boolean needFavoriteInfo) {

        return RealmObservable.fillFeedNew(realmConfiguration, new Function<Realm, Feed2>() {
            @Override
            public Feed2 apply(Realm realm) {


                ArrayList<VaryingInfo> varyingInfoList = new ArrayList<>();
                ArrayList<MissingTeamInfo> missingTeamInfoList = new ArrayList<>();

                String missingTeamIds = "";

                if (feed2.getFeeds() != null) {
                    for (int ii = 0; ii < feed2.getFeeds().size(); ++ii) {
                        Feed2Element feed2Element = feed2.getFeeds().get(ii);

                        if (feed2Element.getMatch() != null) {
                            Pair<String, List<MissingTeamInfo>> fillFeed2MatchInfoReturn = fillFeed2MatchInfo(feed2Element, ii, MissingTeamInfo.FEED, AppLanguage, realm);

                            missingTeamIds = missingTeamIds + fillFeed2MatchInfoReturn.first;
                            missingTeamInfoList.addAll((Collection) fillFeed2MatchInfoReturn.second);

                            varyingInfoList.add(feed2Element.getMatch());
                        } else if (feed2Element.getStat() != null) {

                            PlayerStat stat = feed2Element.getStat();


                            stat.setCreate_tmp(feed2Element.getDt());

                            //if lineup_type is 5 and data_type is null, empty or ",", then ignore it.
                            if (stat.getLineup_type() != 5 || (stat.getData_type() != null && !stat.getData_type().equals("") && !stat.getData_type().equals(","))) {

                                // Stats whose player is not stored locally are dropped entirely,
                                // with no missing-team record.
                                RealmPlayerSimple rps = realm.where(RealmPlayerSimple.class).equalTo(RealmPlayerSimple.idName, Integer.valueOf(stat.getPlayer())).findFirst();




                                if (rps != null) {

                                    int imageLevel = 0;
                                    try {
                                        // player_image_url is parsed as a number; any failure
                                        // leaves level 0.
                                        imageLevel = Integer.parseInt(rps.getPlayer_image_url());
                                    } catch (Exception e) {

                                    }
                                    stat.setImageCacheLevel(imageLevel);

                                    //if the lineup_type == 12, and sport type == 26, and the player is pitcher, then ignore it.
                                    if (!(stat.getLineup_type() == 12 && stat.getSportType() == ConstantsData.BASEBALL && Player.isABaseballPitcher(rps.getPosition()))) {


                                        // An ongoing stat takes its league from the stat's own
                                        // league id; otherwise from the player's stored team, and
                                        // a missing team leaves the league null.
                                        RealmLeagueSimple leagueSimple = null;

                                        if (stat.isOngoing()) {
                                            leagueSimple = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, Integer.valueOf(stat.getLeague())).findFirst();
                                        } else {
                                            RealmTeamSimple realmTeamSimple = realm.where(RealmTeamSimple.class).equalTo(RealmTeamSimple.idName, Integer.valueOf(rps.getTeam())).findFirst();
                                            if (realmTeamSimple != null) {
                                                leagueSimple = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, Integer.valueOf(realmTeamSimple.getLeague())).findFirst();
                                            }
                                        }

                                        //category:
                                        if (leagueSimple != null) {
                                            stat.setLeagueCategory(leagueSimple.getCategory());
                                            stat.setSportType(leagueSimple.getSport());
                                            stat.setTwoLetterPosition(Utils.twoLetterPosition(leagueSimple.getSport(), rps.getPosition()));
                                        }

                                        //if data_type isn't null, fill player names and stat info.
                                        if (stat.getData_type() != null) {
                                            stat.setPlayer_name(rps.getName());
                                            stat.setPlayer_name_ko(rps.getName_ko());
                                            stat.setPlayer_name_th(rps.getName_th());

                                            // Runs after setSportType above because
                                            // fillPlayerStatInfo chooses football, baseball or
                                            // basketball processing by sport type; without a
                                            // stored league the stat's incoming sport type is
                                            // used.
                                            fillPlayerStatInfo(stat);

                                        }

                                        //name
                                        Team team_test = getTeamFromRealm(realm, stat.getTeam1(), AppLanguage);

                                        if (team_test != null) {
                                            stat.setTeam1_name(team_test.getNameLocal(AppLanguage));
                                            stat.setTeam1_short_name(team_test.getShort_name(AppLanguage));
                                            stat.setTeam1_mid_name(team_test.getMidNameLocal(AppLanguage));
                                        } else {
                                            missingTeamIds = missingTeamIds + String.valueOf(stat.getTeam1()) + ",";
                                            // Stat sides use the same FEED tag as matches, with
                                            // index ii and side 1 or 2.
                                            missingTeamInfoList.add(new MissingTeamInfo(ii, 1, MissingTeamInfo.FEED));

                                        }


                                        team_test = getTeamFromRealm(realm, stat.getTeam2(), AppLanguage);

                                        if (team_test != null) {
                                            stat.setTeam2_name(team_test.getNameLocal(AppLanguage));
                                            stat.setTeam2_short_name(team_test.getShort_name(AppLanguage));
                                            stat.setTeam2_mid_name(team_test.getMidNameLocal(AppLanguage));
                                        } else {
                                            missingTeamIds = missingTeamIds + String.valueOf(stat.getTeam2()) + ",";
                                            missingTeamInfoList.add(new MissingTeamInfo(ii, 2, MissingTeamInfo.FEED));
                                        }


                                        varyingInfoList.add(stat);

                                    }


                                }
                            }
                        } else if (feed2Element.getMaContent() != null) {

                            MaContent maContent = feed2Element.getMaContent();

                            maContent.setCreate_tmp(feed2Element.getDt());

                            // Preview and review contents use the mid name for both teams; a
                            // missing league gives empty league names but the content is still
                            // kept.
                            if (maContent.getC_type() != null && (maContent.getC_type().equals("preview") || maContent.getC_type().equals("review"))) {

                                RealmLeagueSimple leagueSimple = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, Integer.valueOf(maContent.getLeague())).findFirst();
                                if (leagueSimple != null) {
                                    maContent.setLeagueCategory(leagueSimple.getCategory());
                                    maContent.setSportType(leagueSimple.getSport());
                                    maContent.setShortLeagueName(leagueShortNameFromRealmLeagueSimple(leagueSimple, AppLanguage));
                                    maContent.setFullLeagueName(leagueSimple.getNameLocal(AppLanguage));

                                } else {
                                    maContent.setShortLeagueName("");
                                    maContent.setFullLeagueName("");
                                }


                                Team team_test = getTeamFromRealm(realm, maContent.getTeam1(), AppLanguage);

                                if (team_test != null) {
                                    maContent.setTeam1Name(team_test.getMidNameLocal(AppLanguage));
                                    maContent.setTeam1ImageCacheLevel(team_test.getImageCacheVersion());
                                } else {
                                    missingTeamIds = missingTeamIds + String.valueOf(maContent.getTeam1()) + ",";
                                    missingTeamInfoList.add(new MissingTeamInfo(ii, 1, MissingTeamInfo.FEED));
                                }

                                team_test = getTeamFromRealm(realm, maContent.getTeam2(), AppLanguage);


                                if (team_test != null) {
                                    maContent.setTeam2Name(team_test.getMidNameLocal(AppLanguage));
                                    maContent.setTeam2ImageCacheLevel(team_test.getImageCacheVersion());
                                } else {
                                    missingTeamIds = missingTeamIds + String.valueOf(maContent.getTeam2()) + ",";
                                    missingTeamInfoList.add(new MissingTeamInfo(ii, 2, MissingTeamInfo.FEED));
                                }

                                varyingInfoList.add(maContent);

                            } else if (maContent.getC_type() != null && maContent.getC_type().equals("transfer")) {

                                // Transfer contents are wrapped in a Transfer and always get
                                // favorite info whatever needFavoriteInfo is; content of any other
                                // type is left out.
                                Transfer transfer = new Transfer(maContent);

                                inputFavoriteInfo(realm, transfer, AppLanguage);

                                varyingInfoList.add(transfer);
                            }


                        } else if (feed2Element.getNews() != null && !feed2.isUpcoming()) {
                            // News and videos are skipped entirely in upcoming mode and only get
                            // favorite info when needFavoriteInfo is set.
                            News news = feed2Element.getNews();

                            if (needFavoriteInfo) {
                                inputFavoriteInfo(realm, news, AppLanguage);
                            }

                            varyingInfoList.add(news);
                        } else if (feed2Element.getVideo() != null && !feed2.isUpcoming()) {
                            Video video = feed2Element.getVideo();

                            if (needFavoriteInfo) {
                                inputFavoriteInfo(realm, video, AppLanguage);
                            }

                            varyingInfoList.add(video);
                        }
                    }
                }

                List<Match> upcomingMatchList = new ArrayList<>();

                if (feed2.getUpcoming() != null) {
                    for (int ii = 0; ii < feed2.getUpcoming().size(); ++ii) {

                        Feed2Element feed2Element = feed2.getUpcoming().get(ii);

                        // Only upcoming elements with a match are kept, and ii counts every
                        // upcoming element.
                        if (feed2Element.getMatch() != null) {

                            Pair<String, List<MissingTeamInfo>> fillFeed2MatchInfoReturn = fillFeed2MatchInfo(feed2Element, ii, MissingTeamInfo.UPCOMING, AppLanguage, realm);

                            missingTeamIds = missingTeamIds + fillFeed2MatchInfoReturn.first;
                            missingTeamInfoList.addAll((Collection) fillFeed2MatchInfoReturn.second);

                            upcomingMatchList.add(feed2Element.getMatch());

                        }

                    }
                }


                // drop the trailing comma
                if (!missingTeamIds.equals("")) {
                    feed2.setUnfoundTeamIds(missingTeamIds.substring(0, missingTeamIds.length() - 1));
                } else {
                    feed2.setUnfoundTeamIds("");
                }

                feed2.setUnfoundTeamIndices(missingTeamInfoList);

                feed2.setVaryingInfoList(varyingInfoList);


                feed2.setUpcomingMatchList(upcomingMatchList);

                return feed2;
            }
        });

    }


    /**
     * Fills the match in place with local start time, team names, images and league info. It
     * returns the ids of teams not found locally, each followed by a comma ("" when both are
     * found), and their MissingTeamInfo entries tagged with index and feedOrUpcoming. Fields for a missing team
     * are left unset.
     */
    public Pair<String, List<MissingTeamInfo>> fillFeed2MatchInfo(Feed2Element feed2Element, int index, int feedOrUpcoming, String AppLanguage, Realm realm) {


        // Fills the match and reports its missing teams in the caller's shared Realm; the caller
        // appends the string and list to its totals.
        Match match = feed2Element.getMatch();

        List<MissingTeamInfo> missingTeamInfoList = new ArrayList<>();
        boolean ongoing = false;

        match.setCreate_tmp(feed2Element.getDt());
        // The UTC start time string is turned into a date, then into a local HH:mm string.
        match.setStartdateLocal(DomainUtils.getLocal_HHmm_StringFromDate(DomainUtils.getDateFromUTCTimeString(match.getStartdate())));

        // getStatus_type must be non-null, since equals is called on it; only "inprogress" marks
        // the match ongoing.
        if (match.getStatus_type().equals("inprogress")) {
            ongoing = true;
        }

        String missingTeamIds = "";
        // localDt holds "Ongoing" for matches in progress and "" for all others.
        match.setLocalDt(ongoing ? "Ongoing" : "");


        Team team_test = getTeamFromRealm(realm, match.getTeam1(), AppLanguage);

        if (team_test == null) {

            missingTeamIds = String.valueOf(match.getTeam1()) + ",";
            missingTeamInfoList.add(new MissingTeamInfo(index, 1, feedOrUpcoming));
        } else {
            match.setHome_team_name(team_test.getNameLocal(AppLanguage));
            match.setHome_team_short_name(team_test.getShort_name(AppLanguage));
            match.setHome_team_emblem_location(team_test.getMainImageUrl());
            match.setHomeTeamImageCacheVersion(team_test.getImageCacheVersion());
            match.setHome_team_mid_name(team_test.getMidNameLocal(AppLanguage));
        }


        team_test = getTeamFromRealm(realm, match.getTeam2(), AppLanguage);

        if (team_test == null) {

            missingTeamIds = missingTeamIds + String.valueOf(match.getTeam2()) + ",";
            missingTeamInfoList.add(new MissingTeamInfo(index, 2, feedOrUpcoming));

        } else {
            match.setAway_team_name(team_test.getNameLocal(AppLanguage));
            match.setAway_team_short_name(team_test.getShort_name(AppLanguage));
            match.setAway_team_emblem_location(team_test.getMainImageUrl());
            match.setAwayTeamImageCacheVersion(team_test.getImageCacheVersion());
            match.setAway_team_mid_name(team_test.getMidNameLocal(AppLanguage));
        }


        // A missing league resets country, name, category, image version and sport to empty or 0
        // through the helper.
        RealmLeagueSimple leagueSimple = getLeagueFromRealm(realm, match.getLeague());

        inputLeagueNameAndCountryToFeedMatch(AppLanguage, match, leagueSimple);

        return new Pair<>(missingTeamIds, missingTeamInfoList);

    }


    /**
     * Fills related-entity names for both the vods and landing lists; the raw List casts let the
     * shared helper take them as VaryingInfo.
     */
    public Observable<VideoList> fillFavoriteEntityNamesInVideoList(VideoList videoList, String AppLanguage) {

        return RealmObservable.fillFeedNew(realmConfiguration, new Function<Realm, VideoList>() {
            @Override
            public VideoList apply(Realm realm) {
                if (videoList != null) {
                    if (videoList.getVods() != null) {
                        inputFavoriteInfoList(realm, (List) videoList.getVods(), AppLanguage);
                    }

                    if (videoList.getLanding() != null) {
                        inputFavoriteInfoList(realm, (List) videoList.getLanding(), AppLanguage);
                    }
                }
                return videoList;
            }
        });

    }

    /**
     * Same fill as for videos, over the news and landing lists; a null list is returned as null.
     */
    public Observable<NewsList> fillFavoriteEntityNamesInNewsList(NewsList newsList, String AppLanguage) {

        return RealmObservable.fillFeedNew(realmConfiguration, new Function<Realm, NewsList>() {
            @Override
            public NewsList apply(Realm realm) {
                if (newsList != null) {
                    if (newsList.getNews() != null) {
                        inputFavoriteInfoList(realm, (List) newsList.getNews(), AppLanguage);
                    }

                    if (newsList.getLanding() != null) {
                        inputFavoriteInfoList(realm, (List) newsList.getLanding(), AppLanguage);
                    }
                }
                return newsList;
            }
        });
    }


    /**
     * Same fill over the transfer and landing lists of a TransferList.
     */
    public Observable<TransferList> fillEntityNamesInTransferList(TransferList transferList, String AppLanguage) {

        return RealmObservable.fillFeedNew(realmConfiguration, new Function<Realm, TransferList>() {
            @Override
            public TransferList apply(Realm realm) {
                if (transferList != null) {
                    if (transferList.getTransfer() != null) {
                        inputFavoriteInfoList(realm, (List) transferList.getTransfer(), AppLanguage);
                    }

                    if (transferList.getLanding() != null) {
                        inputFavoriteInfoList(realm, (List) transferList.getLanding(), AppLanguage);
                    }
                }
                return transferList;
            }
        });
    }


    /**
     * The transfer abstract is filled only when it has a player id; comment images only when
     * comments exist and neither team id is -1.
     */
    public Observable<PollAndCommentsReceived> fillTransferAbstract(PollAndCommentsReceived pollAndCommentsReceived, String AppLanguage, int fromTeamId, int toTeamId) {

        return RealmObservable.fillFeedNew(realmConfiguration, new Function<Realm, PollAndCommentsReceived>() {
            @Override
            public PollAndCommentsReceived apply(Realm realm) {
                if (pollAndCommentsReceived != null) {
                    if (pollAndCommentsReceived.getTransfer_abstract() != null && pollAndCommentsReceived.getTransfer_abstract().getPlayer_id() != null) {
                        inputFavoriteInfo(realm, pollAndCommentsReceived.getTransfer_abstract(), AppLanguage);
                    }

                    if (pollAndCommentsReceived.getComment() != null && !pollAndCommentsReceived.getComment().isEmpty() && fromTeamId != -1 && toTeamId != -1) {
                        fillImgUrlAndImgCacheLevel(realm, fromTeamId, toTeamId, pollAndCommentsReceived.getComment());
                    }
                }
                return pollAndCommentsReceived;
            }
        });
    }

    /**
     * Fills each element in list order through inputFavoriteInfo; the list must be non-null.
     */
    private void inputFavoriteInfoList(Realm realm, List<VaryingInfo> varyingInfoList, String AppLanguage) {
        for (int ii = 0; ii < varyingInfoList.size(); ++ii) {
            VaryingInfo info = varyingInfoList.get(ii);

            inputFavoriteInfo(realm, info, AppLanguage);
        }
    }

    /**
     * Fills display fields by runtime type: Video and News get the name, id and info type of one
     * followed entity; Transfer and "tr" comments get team and player names, images and league
     * categories; "ma" comments get league and team data. Null items and other types are left
     * unchanged.
     */
    private void inputFavoriteInfo(Realm realm, VaryingInfo item, String appLang) {
        if (item == null) {
            // nothing to fill
        } else if (item instanceof Video) {
            Video tempVideo = (Video) item;
            if (tempVideo.getFollowing() != null) {
                // Picks one entity from the comma lists through getIdOfTheFollowings, preferring a
                // player, then a team, then a league.
                Pair<Integer, String> idOfTheFollowings = getIdOfTheFollowings(tempVideo.getFollowing(), tempVideo.getType());
                String name = getMidNameLocalForUserPref(realm, idOfTheFollowings.first, idOfTheFollowings.second, appLang);
                tempVideo.setFirstFollowingName(name);
                tempVideo.setIdOfRelatedEntity(idOfTheFollowings.first);
                tempVideo.setInfoTypeOfRelatedEntity(Utils.getInfoTypeInt(idOfTheFollowings.second));
            } else {
                // Without a following, a video is tied to its match id with info type 5; news
                // without one gets id 0, also with type 5.
                tempVideo.setFirstFollowingName("");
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
                tempnews.setIdOfRelatedEntity(0);
                tempnews.setInfoTypeOfRelatedEntity(5);
            }
        } else if (item instanceof Transfer) {
            Transfer tempTransfer = (Transfer) item;
            // Team id 0 means no team. The image link is set from the id even when the team is not
            // stored; name, cache level and category only when a stored team has a non-empty name.
            if (tempTransfer.getFrom_team_id() != 0) {
                tempTransfer.setFrom_team_image_link(Utils.teamImageUrl(tempTransfer.getFrom_team_id()));
                Team team = getTeamFromRealm(realm, tempTransfer.getFrom_team_id(), appLang);
                if (team == null || team.getName() == null || team.getName().isEmpty()) {
                    //do nothing
                } else {
                    tempTransfer.setFrom_team_name(getInfoNamesForTransfer(realm, tempTransfer.getFrom_team_id(), tempTransfer.getFrom_team_name(),
                            "te", appLang));
                    tempTransfer.setFrom_team_image_cache_level(team.getImageCacheVersion());
                    RealmLeagueSimple league = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, team.getLeague()).findFirst();
                    if (league != null) {
                        // Sport comes from the from-team's league only when still 0; the to-team
                        // block uses the same rule, so the from-team's league wins when both are
                        // stored.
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
                    // The player's league category is copied from whichever transfer team matches
                    // the player's stored team; only when neither matches are the team and league
                    // queried again.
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
            // "tr" comments: teams and player are filled from local tables; missing rows leave the
            // server values.
            if (tempComment.getType() != null && tempComment.getType().equals("tr")) {
                if (tempComment.getFrom_team_id() != 0) {
                    Team team = getTeamFromRealm(realm, tempComment.getFrom_team_id(), appLang);
                    tempComment.setFrom_team_image_link(Utils.teamImageUrl(tempComment.getFrom_team_id()));
                    if (team != null) {
                        // A name is replaced only with a non-empty localized mid name, so a
                        // server-sent name survives a blank local one.
                        if (team.getMidNameLocal(appLang) != null && !team.getMidNameLocal(appLang).isEmpty())
                            tempComment.setFrom_team_name(team.getMidNameLocal(appLang));
                        tempComment.setFromTeamImageCacheLevel(team.getImageCacheVersion());
                        RealmLeagueSimple league = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, team.getLeague()).findFirst();
                        if (league != null) {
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
                        // Both player_name and player_mid_name get the mid name; only
                        // player_full_name gets the full localized name.
                        tempComment.setPlayer_name(player.getMidNameLocal(appLang));
                        tempComment.setPlayer_mid_name(player.getMidNameLocal(appLang));
                        tempComment.setPlayer_full_name(player.getNameLocal(appLang));
                        tempComment.setPlayerImageCacheVersion(player.getImageCacheVersion());
                        tempComment.setPlayer_image_link(player.getMainImageUrl());
                    }
                }

            } else if (tempComment.getType() != null && tempComment.getType().equals("ma")) {
                // "ma" comments: league data, then both teams, with sport taken from the first
                // source that sets it.
                if (tempComment.getLeague() != null) {
                    RealmLeagueSimple league = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, tempComment.getLeague()).findFirst();
                    if (league != null) {
                        tempComment.setSport(league.getSport());
                        tempComment.setLeagueCategory(league.getCategory());
                        tempComment.setLeagueId(league.getId());
                    }
                }
                if (tempComment.getTeam1() != 0) {
                    // With a non-zero id getInfoNamesForTransfer always answers from Realm, so the
                    // server name is replaced by the local mid name, or by "" when the team is not
                    // stored.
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
     * Fills names on all comments of the list; a null holder or null comment list is returned as
     * is.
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
     * For id 0 the given name is kept; any other id is looked up, so a stored name replaces it and
     * an unknown id gives "". The type code picks the table.
     */
    private String getInfoNamesForTransfer(Realm realm, int id, String realtedName, String infoType, String appLang) {
        if (id != 0) {
            return getMidNameLocalForUserPref(realm, id, infoType, appLang);
        }
        return realtedName;
    }

    /**
     * data_type and value are split on commas into parallel arrays; a data_type of "" leaves both
     * null. getData_type must be non-null (the caller checks) and getValue must be non-null when
     * data_type is not empty. lineup_type is passed on as the position argument.
     */
    private void fillPlayerStatInfo(PlayerStat item) {
        String[] data_type = null;
        String[] value = null;
        if (!item.getData_type().equals("")) {
            data_type = item.getData_type().split(",");
            value = item.getValue().split(",");
        }

        int position = item.getLineup_type();
        if (item.getSportType() == ConstantsData.FOOTBALL) {
            // only filled in when the match is in progress and no elapsed time was given
            int elapsedInt = 0;
            if (item.getElapsed() == 0 && item.getStatus_type() != null && item.getStatus_type().equals("inprogress")) {
                // && binds tighter than ||, so this reads as first half not ended, or second half
                // started; both take the minute from the match clock, otherwise 45 is used.
                if (item.getFirsthalfended() == null || item.getFirsthalfended().equals("") || item.getSecondhalfstarted() != null && !item.getSecondhalfstarted().equals("")) {
                    String remained_time = Utils.getMatchTimeFromPartiallyCoveredLeagues(item, false);
                    try {
                        // Drops the last character and keeps the part before any "+": "45+2'"
                        // gives "45+2" and then 45, "67'" gives 67, anything unparsable gives 0.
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
            // A played minute of 0 is raised to 1, so every football stat filled here reports at
            // least one minute.
            if (item.getPlayedMin() == 0) {
                item.setPlayedMin(1);
            }
        } else if (item.getSportType() == ConstantsData.BASEBALL) {
            ServiceGenerator.processBaseballStats(item, position, data_type, value);
        } else if (item.getSportType() == ConstantsData.BASKETBALL) {
            ServiceGenerator.processBasketballStats(item, position, data_type, value);
        }
    }

    /**
     * A non-empty short_name wins for every language; only without it does the localized full name
     * for ko, th, vi, id or pt apply, falling back to name. appLocale must be non-null once
     * short_name is empty.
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
     * following and type are parallel comma lists; different lengths give (0, ""). A single entry
     * is returned as is; with several, the first player wins, then the first team, then the first
     * league. "10,20,30" with "le,te,pl" gives (30, "pl"). Both strings must be non-null.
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
     * An id that is not an integer gives (0, ""), the same value as no match.
     */
    private Pair<Integer, String> idAndEntityFound(String sID, String type) {
        try {
            return new Pair<>(Integer.parseInt(sID), type);
        } catch (Exception e) {
            return new Pair<>(0, "");
        }
    }

    /**
     * Returns the first index whose code equals entity, or -1; a null array also gives -1.
     */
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
     * Each lookup is wrapped in a try, so a missing team, player or league makes the null
     * dereference land in the catch and return "". Leagues give their full localized name. An
     * unknown code gives ""; type must be non-null, as a switch on a null String throws.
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
     * Builds a detached Team from RealmTeamSimple, then from RealmTeamSimple2 when absent, else
     * null. For a national team with a stored country, name becomes the country's name in lang,
     * where "id" and "in" both select name_id, and mid and short names are set to "". lang must be
     * non-null for national teams.
     */
    private Team getTeamFromRealm(Realm realm, int teamID, String lang) {
        RealmTeamSimple r = realm.where(RealmTeamSimple.class).equalTo(RealmTeamSimple.idName, teamID).findFirst();
        if (r != null) {
            if (r.getIs_national() > 0) {
                Team team = RealmTeamSimple.createTeam(r);
                RealmCountrySimple c = realm.where(RealmCountrySimple.class).equalTo("id", team.getCountry()).findFirst();
                if (c != null) {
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
     * Only RealmPlayerSimple is read; a player stored only in RealmPlayerSimple2 gives null.
     */
    private Player getPlayerFromRealm(Realm realm, int id, String lang) {
        RealmPlayerSimple r = realm.where(RealmPlayerSimple.class).equalTo(RealmPlayerSimple.idName, id).findFirst();
        if (r != null) {
            return RealmPlayerSimple.createPlayerFromRealmInfoOnly(r);
        } else
            return null;
    }

    /**
     * A null league resets all five group fields to "" or 0 instead of leaving earlier values.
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

    /**
     * Same reset-or-copy as for groups, applied to a single match.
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
            feed.setLeagueImgCacheVersion(SessionDataRepository.parseIntReturnZeroIfFailed(realmLeagueSimple.getLeague_image_url()));
            feed.setSport(realmLeagueSimple.getSport());
        }
    }

    /**
     * Sets only category and sport, 0 for both when no league is given.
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
     * Copies group-level values onto a match without touching Realm.
     */
    private static void inputLeagueCategoryAndSportToMatch(Match feed, int category, int sport, int leagueImageCacheLevel) {
        feed.setLeagueCategory(category);
        feed.setSport(sport);
        feed.setLeagueImgCacheVersion(leagueImageCacheLevel);
    }

    /**
     * First league with the id, or null.
     */
    private RealmLeagueSimple getLeagueFromRealm(Realm realm, int id) {
        return realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, id).findFirst();
    }

    /**
     * language is turned into an app language code by
     * DomainUtils.extractAppLangFromLocaleOrLanguages before any lookup. Each board with a handled
     * type gets its type number and an image URL built from the participant id and, when the
     * entity is stored, image cache level, localized name and sport. Boards of other types are
     * skipped and keep their fields; the list itself is not filtered.
     */
    public Observable<BoardPostListAndCommentsListReceived> addParticipantRelatedInfo(BoardPostListAndCommentsListReceived boardPostListAndCommentsListReceived, String language) {

        return RealmObservable.fillFeedNew(realmConfiguration, (Function<Realm, BoardPostListAndCommentsListReceived>) realm -> {

            String appLang = DomainUtils.extractAppLangFromLocaleOrLanguages(language);


            List<BoardPostReceived> boardPostReceiveds = new ArrayList<>();

            if (boardPostListAndCommentsListReceived != null && boardPostListAndCommentsListReceived.getBoards() != null) {

                for (BoardPostReceived peek : boardPostListAndCommentsListReceived.getBoards()) {
                    String participantImgUrl = null;
                    String participantName = "";
                    int typeInt = 0;
                    int participantImgCacheLevel = 0;
                    int sport = 0;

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
                                // Only is_national exactly 1 takes the country's localized name; a
                                // missing country row leaves the name "".
                                if (realmTeamSimple.getIs_national() == 1) {
                                    RealmResults<RealmCountrySimple> realmCountrySimples = realm.where(RealmCountrySimple.class).equalTo("id", realmTeamSimple.getCountry()).findAll();
                                    if (!realmCountrySimples.isEmpty()) {
                                        participantName = Utils.getRealmCountrySimpleNameLocal(appLang, realmCountrySimples.get(0));
                                    }
                                } else {
                                    participantName = Utils.getRealmTeamSimpleNameLocal(appLang, realmTeamSimple);
                                }
                                RealmResults<RealmLeagueSimple> realmLeagueSimples1 = realm.where(RealmLeagueSimple.class)
                                        .equalTo("id", realmTeamSimple.getLeague()).findAll();
                                if (!realmLeagueSimples1.isEmpty()) {
                                    RealmLeagueSimple realmLeagueSimple = realmLeagueSimples1.first();
                                    // A team's sport comes from its league row; without it sport
                                    // stays 0.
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
     * Filters and fills board history in place, removing entries through the ListIterator so they
     * can be dropped while iterating. Entries with null type or participant, or a b_type other
     * than bo, br, re or ne, are removed. bo and br become team entries, re keeps only ma and tr
     * entries, ne becomes type 3 with no lookup. language is used unconverted here, unlike
     * addParticipantRelatedInfo.
     */
    public Observable<BoardHistory> fillParticipantNames(BoardHistory boardHistory, String language) {
        return RealmObservable.fillFeedNew(realmConfiguration, (Function<Realm, BoardHistory>) realm -> {

            int typeInt;
            if (boardHistory != null && boardHistory.getHistory() != null) {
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

                    // getParticipant was checked for null above, so unboxing here cannot throw.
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
                            // Both bo and br boards are treated as team boards named from
                            // RealmTeamSimple; a team that is not stored keeps its incoming name.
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
                                    // A match entry needs non-null, non-zero league and team ids
                                    // or it is removed; this break leaves the inner switch and the
                                    // outer break then ends the entry.
                                    if (peek.getLeague()==null || peek.getLeague()==0 || peek.getTeam1()==null || peek.getTeam1()==0 || peek.getTeam2()==null || peek.getTeam2()==0) {
                                        iter.remove();
                                        break;
                                    }
                                    // Match entries get type number 5, with sport and category
                                    // from the league when stored.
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

                                    // Transfer entries get type number 8.
                                    peek.setTypeInInt(8);

                                    // Ids 0 and 1 are both skipped for the teams and the player.
                                    if (peek.getFrom_team_id()!=0 && peek.getFrom_team_id()!=1) {
                                        peek.setFrom_team_image_link(Utils.teamImageUrl(peek.getFrom_team_id()));
                                        Team fromTeam = getTeamFromRealm(realm, peek.getFrom_team_id(), language);
                                        if (fromTeam != null && fromTeam.getName() != null && !fromTeam.getName().isEmpty()) {
                                            // The name is replaced only when the team is stored
                                            // with a non-empty name; getInfoNamesForTransfer then
                                            // returns its localized mid name.
                                            String fromTeamName = getInfoNamesForTransfer(realm, peek.getFrom_team_id(), peek.getFrom_team_name(), "te", language);
                                            peek.setFrom_team_name(fromTeamName);
                                        }
                                    }

                                    if (peek.getTo_team_id()!=0 && peek.getTo_team_id()!=1) {
                                        peek.setTo_team_image_link(Utils.teamImageUrl(peek.getTo_team_id()));
                                        Team toTeam = getTeamFromRealm(realm, peek.getTo_team_id(), language);
                                        if (toTeam != null && toTeam.getName() != null && !toTeam.getName().isEmpty()) {
                                            String toTeamName = getInfoNamesForTransfer(realm, peek.getTo_team_id(), peek.getTo_team_name(), "te", language);
                                            peek.setTo_team_name(toTeamName);
                                        }
                                    }

                                    if (peek.getPlayer_id()!=0 && peek.getPlayer_id()!=1) {
                                        Player player = getPlayerFromRealm(realm, peek.getPlayer_id(), language);
                                        if (player != null) {
                                            peek.setPlayer_full_name(player.getNameLocal(language));
                                            peek.setPlayer_mid_name(player.getMidNameLocal(language));
                                        }
                                    }

                                    break;
                                default:
                                    // Any other type under re is removed; the iterator has already
                                    // returned this entry, so remove takes out the right one.
                                    iter.remove();
                            }
                            break;
                        case 3:
                            peek.setTypeInInt(3);
                            break;
                    }
                }

            }

            return boardHistory;
        });
    }

    /**
     * Fills in place the fixture's league, both fixture teams, both team-stat teams, the two key
     * players and their teams, and the two top-player arrays, each from local tables with
     * RealmTeamSimple2 or RealmPlayerSimple2 as fallback. Nothing is reported missing; entities
     * absent from both tables keep their incoming values. The top-player arrays must be non-null,
     * since their length is read without a check.
     */
    public Observable<PreviewFt> fillPreviewFtRelatedInfo(PreviewFt previewFt) {

        return RealmObservable.fillFeedNew(realmConfiguration, new Function<Realm, PreviewFt>() {
            @Override
            public PreviewFt apply(Realm realm) throws Exception {
                if (previewFt != null) {
                    if (previewFt.getPreviewFtFixture() != null) {
                        PreviewFtFixture previewFtFixture = previewFt.getPreviewFtFixture();

                        if (previewFtFixture.getLeague() != null) {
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

                                if (previewFtKeyPlTeam1.getPlayer()!=null) {
                                    // Runs after fillTeamInfoIfAvailable, which may have replaced
                                    // the team's league id from Realm. The category is that
                                    // league's, and only when both the player and the league are
                                    // stored; otherwise 0.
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

                    // null slots, and slots without a player, are skipped.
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
     * Uses leagueId as given, not the player's own team; the player row only decides whether the
     * category or 0 is returned.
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
     * Fills the main match and the getRecentvs, getTeam1 and getTeam2 lists, appending each
     * match's missing team ids to one buffer; the last comma is then stripped, so "12,34," becomes
     * "12,34". With fromBackupDBJustCheckNames league fields are not touched and missing teams are
     * blanked instead of reported, so unfoundTeams ends up "".
     */
    public Observable<MatchInfoAllAndMatch> fillMatchInfoAllAndMatch(MatchInfoAllAndMatch matchInfoAllAndMatch, String appLang, boolean fromBackupDBJustCheckNames) {
        return RealmObservable.fillFeedNew(realmConfiguration, new Function<Realm, MatchInfoAllAndMatch>() {
            @Override
            public MatchInfoAllAndMatch apply(Realm realm) throws Exception {
                if (matchInfoAllAndMatch != null) {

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

                    if (!unfoundTeamsStringMaybeLastCommaNotDeleted.isEmpty()) {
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


    /**
     * For each injury with a player id: name and position only when unset, and image cache
     * version, come from RealmPlayerSimple, else name and image from RealmPlayerSimple2. Sport
     * comes from the team's league. Player id 0 skips the injury entirely, including the team
     * step; team id 0 or league id 0 skips the sport step. injuryList must be non-null.
     */
    public Observable<List<Injury>> fillInjuryList(List<Injury> injuryList, String appLang){

        return RealmObservable.nonRealmObjectList(realmConfiguration, new Function<Realm, List<Injury>>() {
            @Override
            public List<Injury> apply(Realm realm)  {

                for (Injury injury:injuryList) {
                    //fill player name, image version
                    //only if player exists

                    if(injury.getPlayer()==0){
                        continue;
                    }

                    RealmPlayerSimple temp = realm.where(RealmPlayerSimple.class).equalTo(RealmPlayerSimple.idName, injury.getPlayer()).findFirst();

                    if(temp!=null){
                        if(injury.getName()==null){
                            injury.setName(DomainUtils.getName_local(appLang, temp.getName(),temp.getName(),temp.getName_th(),temp.getName(),temp.getName(),temp.getName_ko()));
                        }
                        if(injury.getPosition()==null){
                            injury.setPosition(temp.getPosition());
                        }
                        injury.setImageCacheVersion(SessionDataRepository.parseIntReturnZeroIfFailed(temp.getPlayer_image_url()));
                    }else{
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

                        if(temp3.getLeague()==0){
                            continue;
                        }

                        RealmLeagueSimple temp4 = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, temp3.getLeague()).findFirst();

                        if(temp4!=null){
                            injury.setSport(temp4.getSport());
                            // temp is the RealmPlayerSimple lookup above, so a player found only
                            // in RealmPlayerSimple2, or not at all, gets sport but no league
                            // category.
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
     * Fills league fields unless skipLeague, then home and away teams; the same flag tells the
     * team step to blank a missing team instead of returning its id. Returns up to two
     * comma-terminated ids, such as "12,34,".
     */
    private String fillMatchInfoAndReturnUnfoundTeams(Match match, Realm realm, String lang, boolean skipLeague){


        if(!skipLeague){
            fillLeagueRelatedMatchInfo(match, realm, lang);
        }


        String teamsNotinDb = "";
        teamsNotinDb = teamsNotinDb + fillTeamRelatedMatchInfoAndReturnTeamIdIfNotInDb(match, realm, lang, true, skipLeague);
        teamsNotinDb = teamsNotinDb + fillTeamRelatedMatchInfoAndReturnTeamIdIfNotInDb(match, realm, lang, false, skipLeague);



        return teamsNotinDb;
    }

    /**
     * Copies localized name, short name, category and sport from the match's league, or sets ""
     * and 0 when the league is not stored.
     */
    private void fillLeagueRelatedMatchInfo(Match match, Realm realm, String lang){
        RealmLeagueSimple leagueInfo = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, match.getLeague()).findFirst();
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
     * Looks in RealmTeamSimple, then RealmTeamSimple2. A national team (is_national above 0) uses
     * its country's localized name for all three name forms. Returns "" when the team is found or
     * blanked, otherwise its id followed by a comma.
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
            // team_image_url is parsed as a number; anything else gives cache version 0.
            int teamImageCacheVersion = SessionDataRepository.parseIntReturnZeroIfFailed(teamInfo.getTeam_image_url());
            if(teamInfo.getIs_national()>0){
                //national teams are named after their country

                RealmCountrySimple countryInfo = realm.where(RealmCountrySimple.class).equalTo("id", teamInfo.getCountry()).findFirst();

                String countryName = "";
                try{
                    // A missing country row makes countryInfo null; the exception is swallowed and
                    // all three names stay "".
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
     * Writes the four values to the home or away side and rebuilds that side's emblem URL from the
     * match's team id with type 1, so the URL is set even when names are blanked.
     */
    private void fillMatchTeamNameMidNameAndImageCacheVersion(Match match, boolean isHome, String name, String midName, String shortName, int imageCacheVersion){
        if(isHome){
            match.setHome_team_name(name);
            match.setHome_team_mid_name(midName);
            match.setHome_team_short_name(shortName);
            match.setHomeTeamImageCacheVersion(imageCacheVersion);

            match.setHome_team_emblem_location(Utils.getImageUrl(match.getTeam1(), 1));
        }else{
            match.setAway_team_name(name);
            match.setAway_team_mid_name(midName);
            match.setAway_team_short_name(shortName);
            match.setAwayTeamImageCacheVersion(imageCacheVersion);

            match.setAway_team_emblem_location(Utils.getImageUrl(match.getTeam2(), 1));
        }
    }


    /**
     * Overwrites the domain league with every stored column, including id, and sets both category
     * fields to the same value; a null row leaves the league as it was. The image URL is built
     * from the stored id with type 0, and a league_image_url that is not a number gives cache
     * version 0.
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

            try {
                imageCacheVersion = Integer.parseInt(leagueInfo.getLeague_image_url());
            } catch (Exception e) {}



            league.setImageCacheVersion(imageCacheVersion);

            league.setSport(leagueInfo.getSport());
            league.setCountry(leagueInfo.getCountry());
        }
    }

    /**
     * A null team is ignored; a team in neither table keeps every incoming value.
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
     * Copies names, id, league and image URL from the RealmTeamSimple2 row, overwriting incoming
     * values; no image cache version, national flag or country is set on this path.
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
            team.setInfoType(1);
            team.setLeague(teamCacheInfo.getLeague());

            team.setMainImageUrl(Utils.getImageUrl(teamCacheInfo.getId(), 1));

        }
    }

    /**
     * Country is copied only for national teams, so a club keeps its incoming country; is_national
     * and the image cache version are always set, 0 when team_image_url is not a number.
     */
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
     * A null player is ignored; a player in neither table keeps every incoming value.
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

    /**
     * Names and mid names are copied only when the player's base field is null or empty, but
     * name_th and name_ko are then copied again without a check, so those two always come from the
     * cache row. No team, position or image cache version is set here.
     */
    private void fillPlayerFromCache(Player player, RealmPlayerSimple2 playerCacheInfo){
        if(player!=null&&playerCacheInfo!=null){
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
            player.setInfoType(2);
            player.setName_th(playerCacheInfo.getName_th());
            player.setName_ko(playerCacheInfo.getName_ko());

            player.setShort_name(playerCacheInfo.getShort_name());




            player.setMainImageUrl(Utils.getImageUrl(playerCacheInfo.getId(), 2));

        }
    }

    /**
     * Each name group is kept when its base field is already set; id, short name, team, shirt
     * number, position, image URL and cache version always come from the stored row.
     */
    private void fillPlayerFromRealmPlayerSimple(Player player, RealmPlayerSimple playerInfo){
        if(player!=null&&playerInfo!=null){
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

            try {
                imageCacheVersion = Integer.parseInt(playerInfo.getPlayer_image_url());
            } catch (Exception e) {

            }

            player.setImageCacheVersion(imageCacheVersion);
        }
    }


    /**
     * Only sets league category, and only for items with a non-zero league that is stored; a null
     * list is returned as null.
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
     * Opens and closes its own Realm on the calling thread. Returns 0 when the team is not stored
     * or its stored image version text equals oldVersion; otherwise returns the stored version
     * parsed as an int. oldVersion must be non-null.
     */
    public int setCacheVersion(String oldVersion, int teamId){
        Realm realm  = Realm.getInstance(realmConfiguration);
        int imageVersion;
        if(realm!=null&&!realm.isClosed()){

            RealmTeamSimple teamInfo = realm.where(RealmTeamSimple.class).equalTo("id", teamId).findFirst();



            if(teamInfo!=null){
                String serverImageVersion = teamInfo.getTeam_image_url();

                if(oldVersion.equals(serverImageVersion)){
                    realm.close();
                    return 0;
                }else{
                    realm.close();

                    imageVersion = Integer.parseInt(serverImageVersion);

                    return imageVersion;
                }

            }

            realm.close();

        }
        return 0;


    }

    /**
     * Every value not listed, including unknown ones, falls to "ma", so this never returns null;
     * getUserFollowing repeats the same mapping inline, and both must match the codes stored in
     * following rows.
     */
    public static String abbreviationForInfoType(int value){
        if(value==ConstantsData.TIMEINVARIANT_INFOTYPE_LEAGUE){
            return "le";
        }else if(value==ConstantsData.TIMEINVARIANT_INFOTYPE_TEAM){
            return "te";
        }else if(value==ConstantsData.TIMEINVARIANT_INFOTYPE_PLAYER){
            return "pl";
        }else if(value==21){
            return "mi";
        }else{
            return "ma";
        }
    }
}
