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

/**
 * Reads and writes locally stored player, team, league, preference and following rows through
 * RealmObservable, using the injected Realm configuration.
 */
public class DAO {

    private final SubscribeOn subscribeOn;
    private final ObserveOn observeOn;


    private Context context;
    private RealmConfiguration realmConfiguration;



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
     * A player that is not stored locally yields a placeholder with id -1 instead of null, so the
     * observable always has a value to emit.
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
     * id -1 marks the placeholder for "not stored". Callers can test for it before using the other
     * fields, which stay at their defaults.
     */
    public RealmPlayerSimple emptyRealmPlayerSimple() {
        RealmPlayerSimple emptyRealmPlayerSimple = new RealmPlayerSimple();
        emptyRealmPlayerSimple.setId(-1);
        return emptyRealmPlayerSimple;
    }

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


    public RealmPlayerSimple2 emptyRealmPlayerSimple2() {
        RealmPlayerSimple2 emptyRealmPlayerSimple = new RealmPlayerSimple2();
        emptyRealmPlayerSimple.setId(-1);
        return emptyRealmPlayerSimple;
    }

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


    private RealmTeamSimple emptyRealmTeamSimple() {
        RealmTeamSimple emptyRealmTeamSimple = new RealmTeamSimple();
        emptyRealmTeamSimple.setId(-1);
        return emptyRealmTeamSimple;
    }

    public Observable<RealmTeamSimple2> getTeamSimple2InfoById(final int teamId) {
        return RealmObservable.objectOrFetchFromWeb(realmConfiguration, new Function<Realm, RealmTeamSimple2>() {
            @Override
            public RealmTeamSimple2 apply(Realm realm) {
                // Runs the same query twice, once to test for absence and once to return the row,
                // so a missing team yields the id -1 placeholder.
                if (realm.where(RealmTeamSimple2.class).equalTo("id", teamId).findFirst() == null)
                    return emptyRealmTeamSimple2();

                return realm.where(RealmTeamSimple2.class).equalTo("id", teamId).findFirst();
            }
        });
    }


    private RealmTeamSimple2 emptyRealmTeamSimple2() {
        RealmTeamSimple2 emptyRealmTeamSimple = new RealmTeamSimple2();
        emptyRealmTeamSimple.setId(-1);
        return emptyRealmTeamSimple;
    }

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

    public RealmLeagueSimple emptyRealmLeagueSimple() {
        RealmLeagueSimple emptyRealmLeagueSimple = new RealmLeagueSimple();
        emptyRealmLeagueSimple.setId(-1);
        return emptyRealmLeagueSimple;
    }

    /**
     * Builds the RealmUserFollowing key, e.g. (12, "te", 3) gives "12,te,3". getAllUserFollowings
     * sorts on this string.
     */
    public static String generateIdTypePt(int infoId, String infoTypeAbbreviation, int defaultShowing) {
        return String.valueOf(infoId) + "," + infoTypeAbbreviation + "," + String.valueOf(defaultShowing);
    }

    /**
     * Builds the preference's idNType, e.g. (12, 1) gives "12,1".
     */
    public static String generateIdNType(int infoId, int infoType) {
        return String.valueOf(infoId) + "," + String.valueOf(infoType);
    }


    public Observable<List<RealmUserPreference>> getUserPreference() {

        return RealmObservable.list(realmConfiguration, new Function<Realm, List<RealmUserPreference>>() {
            @Override
            public List<RealmUserPreference> apply(Realm realm) {
                // Ascending priority, so the earliest added preference comes first.
                return realm.where(RealmUserPreference.class).findAll().sort("priority");
            }
        });


    }



    /**
     * infoType 0 maps to "le", 1 to "te", 2 to "pl" and 21 to "mi". Every other value, including
     * 5, maps to "ma". Only rows switched on (on == 1) are returned.
     */
    public Observable<RealmResults<RealmUserFollowing>> getUserFollowing(final int id, final int infoType) {

        return RealmObservable.results(realmConfiguration, new Function<Realm, RealmResults<RealmUserFollowing>>() {
            @Override
            public RealmResults<RealmUserFollowing> apply(Realm realm) {
                Timber.d(String.valueOf(id));
                String infoTypeAbbreviation;
                if (infoType == 0) {
                    infoTypeAbbreviation = "le";
                } else if (infoType == 1) {
                    infoTypeAbbreviation = "te";
                } else if (infoType == 2) {
                    infoTypeAbbreviation = "pl";
                } else if (infoType == 21) {
                    infoTypeAbbreviation = "mi";
                } else {
                    infoTypeAbbreviation = "ma";
                }
                // The id filter uses the item id, not the idTypePt key, so every option row of
                // that item that is switched on is returned.
                return realm.where(RealmUserFollowing.class).equalTo("id", id).equalTo("type", infoTypeAbbreviation).equalTo("on", 1).findAll();
            }
        });
    }


    /**
     * Returns every following that is switched on, together with the given list. The sort is on
     * the idTypePt string, so ids order as text: "10,te,1" comes before "9,te,1".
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
     * Only followings of type "le" can match. Ids are compared by a linear scan, and an empty list
     * gives false.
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
        // Toggles the preference for one item. If any preference with this infoId is stored, it is
        // deleted and its followings are switched off. Otherwise a preference is stored and one
        // following row is written for every push option of the item. The array needs at least six
        // elements, or reading index 5 throws. On the removal path the returned object is never
        // written to Realm and has no priority set.
        return RealmObservable.objectWrite(realmConfiguration, null, new BiFunction<Realm, RealmUserFollowing, RealmUserPreference>() {
            @Override
            public RealmUserPreference apply(Realm realm, RealmUserFollowing o) {
                RealmUserPreference tempUserPreference_out = new RealmUserPreference();

                int id = idNInfoTypeNNotiLevelNSportType[0];
                int infoType = idNInfoTypeNNotiLevelNSportType[1];
                int notiLevel = idNInfoTypeNNotiLevelNSportType[2];
                int sportType = idNInfoTypeNNotiLevelNSportType[3];
                boolean isPitcher = false;
                if (idNInfoTypeNNotiLevelNSportType[4] == 1)
                    isPitcher = true;
                int category = idNInfoTypeNNotiLevelNSportType[5];

                String infoTypeAbbreviation = abbreviationForInfoType(infoType);

                //set infoId
                tempUserPreference_out.setInfoId(id);

                //set infoType
                tempUserPreference_out.setInfoType(infoType);

                //set id concatenated with type
                tempUserPreference_out.setIdNType(generateIdNType(id, infoType));

                //check if a preference with this info id already exists in realm.
                RealmResults<RealmUserPreference> tempUserPreference = realm.where(RealmUserPreference.class).equalTo("infoId", idNInfoTypeNNotiLevelNSportType[0]).findAll();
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
                    // Only teams (infoType 1) check the national flag. A team not yet stored
                    // locally counts as not national.
                    if (infoType == 1) {
                        RealmTeamSimple tempTeamSimple = realm.where(RealmTeamSimple.class).equalTo(RealmTeamSimple.idName, id).findFirst();
                        if (tempTeamSimple != null && tempTeamSimple.getIs_national() > 0) is_national = true;
                    }

                    // insertList holds every option the item can have. ifInsertList holds the
                    // subset to switch on for this notiLevel. With notiLevel 2 it is null, so
                    // every row is written switched off.
                    int[][] insertList = allPossibleUserPushList(infoType, sportType, isPitcher, category, is_national);
                    int[][] ifInsertList = appropriateFollowingsList(infoType, sportType, isPitcher, category, notiLevel, is_national);

                    //insert every possible user following, turned on only if it is in the appropriate list
                    if (insertList != null) {
                        for (int k = 0; k < insertList.length; k++) {
                            for (int l = 0; l < insertList[k].length; l++) {
                                int defaultShowing = insertList[k][l];

                                RealmUserFollowing tempNewUserFollowing;
                                // The key is "id,abbreviation,defaultShowing". copyToRealmOrUpdate
                                // overwrites a row that has the same key, so following an item
                                // again resets every option to the current notiLevel.
                                tempNewUserFollowing = new RealmUserFollowing(DAO.generateIdTypePt(id, infoTypeAbbreviation, defaultShowing), defaultShowing, infoTypeAbbreviation, id);
                                tempNewUserFollowing.setOn(0);
                                if (ifInsertList != null) {
                                    boolean alreadySet = false;
                                    for (int j = 0; j < ifInsertList.length; j++) {
                                        if (ifInsertList[j] != null) {
                                            for (int i = 0; i < ifInsertList[j].length; i++) {
                                                // An option is switched on if its value appears
                                                // anywhere in ifInsertList. The break statements
                                                // stop at the first match across both levels.
                                                if (ifInsertList[j][i] == insertList[k][l]) {
                                                    tempNewUserFollowing.setOn(1);
                                                    alreadySet = true;
                                                    break;
                                                }
                                            }
                                            if (alreadySet) break;
                                        }
                                    }
                                }
                                tempNewUserFollowing.setType(infoTypeAbbreviation);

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
     * Picks the full set of push options for an item, or null when no combination matches.
     * sportType 1 takes the football lists, 23 basketball and 26 baseball.
     */
    public static int[][] allPossibleUserPushList(int infoType, int sportType, boolean isPitcher, int category, boolean is_national) {
        int[][] insertList = null;
        // For leagues, sportType is checked only for 1. Any other sport is chosen by category
        // alone.
        if (infoType == 0) {
            if (sportType == 1) {
                if (Utils.isOneOfTheFollowableFullFootballLeagueCategories(category)) {
                    insertList = ConstantsData.DEFAULT_LEAGUE_FOLLOWINGS;
                } else {
                    insertList = ConstantsData.DEFAULT_RLEAGUE_FOLLOWINGS;
                }
            } else if (Utils.isOneOfTheFollowableFullBasketballLeagueCategories(category) || Utils.isOneOfTheFollowableFullBaseballLeagueCategories(category)) {
                // Returning here has the same effect as assigning and falling through.
                return ConstantsData.DEFAULT_LEAGUE_FOLLOWINGS;
            } else if (Utils.isOneOfTheFollowableRegBaseballLeagueCategories(category)) {
                insertList = ConstantsData.DEFAULT_RLEAGUE_FOLLOWINGS;
            }
        } else if (infoType == 1) {
            if (sportType == 1) {
                if (Utils.isAFollowableFullFootballTeam(category)) {
                    insertList = ConstantsData.DEFAULT_FTEAM_FOLLOWINGS_FOOTBALL_PRO;
                } else if (Utils.isAFollowableRegFootballTeam(category) || is_national) {
                    insertList = ConstantsData.DEFAULT_RTEAM_FOLLOWINGS_FOOTBALL_FULL;
                }
            } else if (sportType == 23) {
                if (Utils.isAFollowableFullBasketballTeam(category)) {
                    insertList = ConstantsData.DEFAULT_FTEAM_FOLLOWINGS_BASKETBALL_FULL;
                }
            } else if (sportType == 26) {
                if (Utils.isAFollowableFullBaseballTeam(category)) {
                    insertList = ConstantsData.DEFAULT_FTEAM_FOLLOWINGS_BASEBALL_FULL;
                } else if (Utils.isAFollowableRegBaseballTeam(category)) {
                    insertList = ConstantsData.DEFAULT_RTEAM_FOLLOWINGS_BASEBALL_FULL;
                }
            }
        } else if (infoType == 5) {
            if (sportType == 1) {
                if (Utils.isAFullFootballMatch(category)) {
                    insertList = ConstantsData.DEFAULT_FMATCH_FOLLOWINGS_FOOTBALL_FULL;
                } else {
                    insertList = ConstantsData.DEFAULT_RMATCH_FOLLOWINGS_FOOTBALL_FULL;
                }
            } else if (sportType == 23) {
                if (Utils.isAFullBasketballMatch(category)) {
                    insertList = ConstantsData.DEFAULT_FMATCH_FOLLOWINGS_BASKETBALL_FULL;
                }
            } else if (sportType == 26) {
                if (Utils.isAFullBaseballMatch(category)) {
                    insertList = ConstantsData.DEFAULT_FMATCH_FOLLOWINGS_BASEBALL_FULL;
                } else {
                    insertList = ConstantsData.DEFAULT_RMATCH_FOLLOWINGS_BASEBALL_FULL;
                }
            }
        } else if (infoType == 2) {
            // Players get a list only when their category is followable. Baseball players are
            // split by the pitcher flag.
            if (Utils.isPlayerFollowable(category)) {
                if (sportType == 1) {
                    insertList = ConstantsData.DEFAULT_PLAYER_FOLLOWINGS_FOOTBALL;
                } else if (sportType == 23) {
                    insertList = ConstantsData.DEFAULT_PLAYER_FOLLOWINGS_BASKETBALL;
                } else if (sportType == 26) {
                    if (isPitcher) {
                        insertList = ConstantsData.DEFAULT_PLAYER_FOLLOWINGS_BASEBALL_P;
                    } else {
                        insertList = ConstantsData.DEFAULT_PLAYER_FOLLOWINGS_BASEBALL_B;
                    }
                }
            }
        } else if (infoType == 21) {
            // infoType 21 gets the same list whatever the sport or category.
            insertList = ConstantsData.DEFAULT_MYPOST_FOLLOWINGS;
        }
        return insertList;
    }


    /**
     * Picks the options to switch on for a notiLevel. notiLevel 0 takes the full or pro list, and
     * any other value except 2 takes the basic list. Only values that also appear in
     * allPossibleUserPushList for the same arguments take effect, since only those rows are
     * written.
     */
    public static int[][] appropriateFollowingsList(int infoType, int sportType, boolean isPitcher, int category, int notiLevel, boolean is_national) {
        // notiLevel 2 means nothing is switched on.
        if (notiLevel == 2) return null;

        int[][] ifInsertList = null;
        if (infoType == 0) {
            if (sportType == 1) {
                if (Utils.isOneOfTheFollowableFullFootballLeagueCategories(category)) {
                    ifInsertList = ConstantsData.DEFAULT_LEAGUE_FOLLOWINGS;
                } else {
                    ifInsertList = ConstantsData.DEFAULT_RLEAGUE_FOLLOWINGS;
                }
            } else if (Utils.isOneOfTheFollowableFullBasketballLeagueCategories(category) || Utils.isOneOfTheFollowableFullBaseballLeagueCategories(category)) {
                // For leagues, notiLevel does not change the list, so every league option is
                // switched on unless notiLevel is 2.
                return ConstantsData.DEFAULT_LEAGUE_FOLLOWINGS;
            } else if (Utils.isOneOfTheFollowableRegBaseballLeagueCategories(category)) {
                ifInsertList = ConstantsData.DEFAULT_RLEAGUE_FOLLOWINGS;
            }
        } else if (infoType == 1) {
            if (sportType == 1) {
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
            } else if (sportType == 23) {
                if (Utils.isAFollowableFullBasketballTeam(category)) {
                    if (notiLevel == 0) {
                        ifInsertList = ConstantsData.DEFAULT_FTEAM_FOLLOWINGS_BASKETBALL_FULL;
                    } else {
                        ifInsertList = ConstantsData.DEFAULT_FTEAM_FOLLOWINGS_BASKETBALL_BASIC;
                    }
                }
            } else if (sportType == 26) {
                if (Utils.isAFollowableFullBaseballTeam(category)) {
                    if (notiLevel == 0) {
                        ifInsertList = ConstantsData.DEFAULT_FTEAM_FOLLOWINGS_BASEBALL_PRO;
                    } else {
                        ifInsertList = ConstantsData.DEFAULT_FTEAM_FOLLOWINGS_BASEBALL_BASIC;
                    }
                } else {
                    if (notiLevel == 0) {
                        ifInsertList = ConstantsData.DEFAULT_RTEAM_FOLLOWINGS_BASEBALL_FULL;
                    } else {
                        ifInsertList = ConstantsData.DEFAULT_RTEAM_FOLLOWINGS_BASEBALL_BASIC;
                    }
                }
            }
        } else if (infoType == 5) {
            if (sportType == 1) {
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
            } else if (sportType == 23) {
                if (Utils.isAFullBasketballMatch(category)) {
                    if (notiLevel == 0) {
                        ifInsertList = ConstantsData.DEFAULT_FMATCH_FOLLOWINGS_BASKETBALL_FULL;
                    } else {
                        ifInsertList = ConstantsData.DEFAULT_FMATCH_FOLLOWINGS_BASKETBALL_BASIC;
                    }
                }
            } else if (sportType == 26) {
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
        } else if (infoType == 2) {
            if (Utils.isPlayerFollowable(category)) {
                if (sportType == 1) {
                    if (notiLevel == 0) {
                        ifInsertList = ConstantsData.DEFAULT_PLAYER_FOLLOWINGS_FOOTBALL;
                    } else {
                        ifInsertList = ConstantsData.DEFAULT_PLAYER_FOLLOWINGS_FOOTBALL_BASIC;
                    }
                } else if (sportType == 23) {
                    if (notiLevel == 0) {
                        ifInsertList = ConstantsData.DEFAULT_PLAYER_FOLLOWINGS_BASKETBALL;
                    } else {
                        ifInsertList = ConstantsData.DEFAULT_PLAYER_FOLLOWINGS_BASKETBALL_BASIC;
                    }
                } else if (sportType == 26) {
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

}
