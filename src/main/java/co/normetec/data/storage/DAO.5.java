package co.normetec.data.storage;

import co.normetec.data.SessionDataRepository;
import co.normetec.data.storage.model.RealmUserFollowing;
import co.normetec.data.storage.model.RealmUserPreference;
import co.normetec.data.storage.model.simple.RealmLeagueSimple;
import co.normetec.data.storage.model.simple.RealmMatchSimple;
import co.normetec.data.storage.model.simple.RealmTeamSimple;
import co.normetec.data.storage.rx.RealmObservable;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.UpdateStatus;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardCommentElementGet;
import co.normetec.domain.entities.timeVariant.matchCommon.FeedNew;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.PollAndCommentsReceived;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.List;

public class DAO {

    private RealmConfiguration realmConfiguration;

    private UpdateStatus createUpdateStatus(int progress) {
        UpdateStatus result = new UpdateStatus();
        result.setUpdateProgress(progress);
        return result;
    }

    /**
     * Returns false for null. The match is case-sensitive and exact, so only "pl", "te" or "le"
     * pass.
     */
    private boolean isOneOfTheThreeCategories(String categoryFlag) {
        return (categoryFlag != null && (categoryFlag.equals("pl") || categoryFlag.equals("te") || categoryFlag.equals("le")));
    }

    /**
     * Deletes the preference and followings for one entity. User preferences are matched on the
     * int infoType, but followings are matched on the string form from Utils.getInfoTypeString, so
     * both forms must describe the same type.
     */
    private void removeUserPreferenceAndRelatedUserFollowings(int infoId, int infoType, Realm realm) {
        RealmResults<RealmUserPreference> userPreferenceThatMatchesInfoIdAndType = entitiesFollowed(infoId, infoType, realm);

        String traditionalInfoType = Utils.getInfoTypeString(infoType);
        RealmResults<RealmUserFollowing> userFollowingsThatMAtchIdAndType = realm.where(RealmUserFollowing.class)
                .equalTo("id", infoId)
                .equalTo("type", traditionalInfoType).findAll();

        // Followings are deleted only when a preference exists for this id and type; without a
        // preference, the followings stay in the store.
        if (!userPreferenceThatMatchesInfoIdAndType.isEmpty()) {
            userPreferenceThatMatchesInfoIdAndType.deleteAllFromRealm();
            userFollowingsThatMAtchIdAndType.deleteAllFromRealm();
        }

        // Runs whether or not a preference was found, so a league's match data is cleared even
        // when nothing else matched.
        removeLeagueRelateMatchFollowingsAndPrefs(infoId, infoType, realm);

    }

    private void removeLeagueRelateMatchFollowingsAndPrefs(int infoId, int infoType, Realm realm){
        // Only type 0 has dependent match entries to clear; every other type returns without
        // touching the store.
        if (infoType == 0) {
            //entity is also league, we need to remove all match simple with that league id
            RealmResults<RealmMatchSimple> matchSimplesToBeDeleted = realm.where(RealmMatchSimple.class).equalTo(RealmMatchSimple.leagueColumnName, infoId).findAll();
            // Match followings and match preferences both use type 5, the first as its string form
            // and the second as the raw int.
            String matchSimpleInfoTypeTraditional = Utils.getInfoTypeString(5);
            if (!matchSimplesToBeDeleted.isEmpty()) {
                // Walks backwards because each pass deletes from the store; going high to low
                // keeps the remaining indices valid while the live results shrink. Example: with 3
                // matches, indices 2, 1, 0 are visited and each is still present when read.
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
                    // Must stay last in the loop body, because the id used by the two queries
                    // above cannot be read once the object is deleted.
                    matchSimpleToBeDeleted.deleteFromRealm();
                }
            }
        }
    }

    /**
     * Moves preferences and followings from oldInfoId to newInfoId, then deletes everything under
     * oldInfoId. Like every method that deletes or copies here, it must run inside a Realm write
     * transaction.
     */
    private void updateUserPrefAndRelatedUserFollowings(int oldInfoId, int newInfoId, int infoType, Realm realm) {
        //if both old and new have UserPreferences, the new one is kept
        RealmResults<RealmUserPreference> oldInfoIdEntitiesFollowed = entitiesFollowed(oldInfoId, infoType, realm);
        RealmResults<RealmUserPreference> newInfoIdEntitiesFollowed = entitiesFollowed(newInfoId, infoType, realm);

        if (!oldInfoIdEntitiesFollowed.isEmpty()) {
            // The new preference takes its type, priority and followers from the first old match
            // only; any further old rows are deleted without being copied.
            if (newInfoIdEntitiesFollowed.isEmpty()) {
                //only old has userpref, we need to create a new userpref
                RealmUserPreference newRealmUserPreference = new RealmUserPreference();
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
                    // Pairs followings by pt only; the id and type already match through the
                    // queries.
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

                // When the new id has no following for this pt, the old one is copied with the new
                // id and keeps its on value.
                if (!isNewUserFollowingExist) {
                    //need to create new user following, and setting on or off properly
                    RealmUserFollowing newRealmUserFollowing = new RealmUserFollowing();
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
     * The returned results are live and can hold more than one row for the same id and type.
     */
    private RealmResults<RealmUserPreference> entitiesFollowed(int infoIdToQuery, int infoTypeToQuery, Realm realm) {
        return realm.where(RealmUserPreference.class)
                .equalTo("infoId", infoIdToQuery)
                .equalTo("infoType", infoTypeToQuery).findAll();
    }

    public Observable<FeedNew> getTeamSimpleInFeedNew(final FeedNew feedNew, final String appLang) {
        return RealmObservable.fillFeedNew(realmConfiguration, new Function<Realm, FeedNew>() {
            @Override
            public FeedNew apply(Realm realm) throws Exception {
                // Each entry is {list index, match index, side}, where side 1 is the home team and
                // side 2 is the away team. The list index refers to whichever list was filled
                // below.
                ArrayList<int[]> unfoundTeamIndices = new ArrayList<>();
                String unfoundTeamIds = "";
                // The processed list wins whenever it is non-empty; fixtures are used only when it
                // is null or empty.
                if (feedNew.getProcessedFixturesForFirstCall() != null && !feedNew.getProcessedFixturesForFirstCall().isEmpty()) {
                    for (int i = 0; i < feedNew.getProcessedFixturesForFirstCall().size(); i++) {
                        // Items that are not LeagueMatch are skipped here, but they still take up
                        // an index, so i keeps matching the list position.
                        if (feedNew.getProcessedFixturesForFirstCall().get(i) instanceof LeagueMatch) {
                            LeagueMatch leagueMatch = (LeagueMatch) feedNew.getProcessedFixturesForFirstCall().get(i);
                            RealmLeagueSimple leagueSimple = getLeagueFromRealm(realm, leagueMatch.getLeagueflag());
                            inputLeagueNameAndCountryToLeagueCategory(appLang, leagueMatch, leagueSimple);
                            leagueMatch.setCreate_tmp(leagueMatch.getDt());
                            for (int j = 0; j < leagueMatch.getMatches().size(); j++) {
                                Match match = (Match) leagueMatch.getMatches().get(j);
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

                } else if (feedNew.getFixtures() != null && !feedNew.getFixtures().isEmpty()) {
                    for (int i = 0; i < feedNew.getFixtures().size(); i++) {
                        LeagueMatch leagueMatch = (LeagueMatch) feedNew.getFixtures().get(i);
                        RealmLeagueSimple leagueSimple = getLeagueFromRealm(realm, leagueMatch.getLeagueflag());
                        inputLeagueNameAndCountryToLeagueCategory(appLang, leagueMatch, leagueSimple);
                        leagueMatch.setCreate_tmp(leagueMatch.getDt());
                        for (int j = 0; j < leagueMatch.getMatches().size(); j++) {
                            Match match = (Match) leagueMatch.getMatches().get(j);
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

                // Removes the trailing comma. Example: missing teams 12 and 34 give "12,34,",
                // stored as "12,34". An id missing in two matches appears twice. When nothing is
                // missing, the value is an empty string.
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


    public Observable<PollAndCommentsReceived> fillImageCacheLevel(final PollAndCommentsReceived pollAndCommentsReceived, final int team1Id, final int team2Id) {
        return RealmObservable.fillFeedNew(realmConfiguration, new Function<Realm, PollAndCommentsReceived>() {
            @Override
            public PollAndCommentsReceived apply(Realm realm) throws Exception {
                // Skips all filling when there are no comments or either team id is -1.
                if (pollAndCommentsReceived.getComment() != null && !pollAndCommentsReceived.getComment().isEmpty() && team1Id != -1 && team2Id != -1) {
                    fillImgUrlAndImgCacheLevel(realm, team1Id, team2Id, pollAndCommentsReceived.getComment());
                }
                return pollAndCommentsReceived;
            }
        });
    }

    public Observable<PollAndCommentsReceived> fillGetPollAndCommentsHeaderInfo(final PollAndCommentsReceived pollAndCommentsReceived, final int team1Id, final int team2Id, final int leagueId, final Match match, final String appLang) {
        return RealmObservable.fillFeedNew(realmConfiguration, new Function<Realm, PollAndCommentsReceived>() {

            @Override
            public PollAndCommentsReceived apply(Realm realm) throws Exception {
                // Unlike fillImageCacheLevel there is no guard here, so the comment list must be
                // non-null.
                fillImgUrlAndImgCacheLevel(realm, team1Id, team2Id, pollAndCommentsReceived.getComment());

                fillTeamAndLeagueName(realm, team1Id, team2Id, leagueId, match, appLang);


                return pollAndCommentsReceived;
            }
        });
    }


    /**
     * Each of the three lookups is independent; a missing team or league leaves its fields on the
     * match unchanged. Each team's league category comes from that team's own league, not from
     * leagueFlag.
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

    private void fillImgUrlAndImgCacheLevel(Realm realm, int homeTeamId, int awayTeamId, List<BoardCommentElementGet> comment) {
        RealmResults<RealmTeamSimple> team1 = realm.where(RealmTeamSimple.class).equalTo("id", homeTeamId).findAll();
        // The URL is built from the id even when the team is not stored locally. Only the cache
        // level falls back to 0.
        String homeTeamImgUrl = Utils.getImageUrl(homeTeamId, 1);
        int homeTeamImgCacheLevel = 0;
        if (!team1.isEmpty()) {
            RealmTeamSimple realmTeamSimple = team1.first();
            // The cache level is parsed from the team_image_url field, and it becomes 0 when the
            // field is not a number.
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
            // Only item 1 gets home-team images; every other value, including 0, gets away-team
            // images.
            if (boardCommentElementGet.getItem() == 1) {
                boardCommentElementGet.setImgCacheLevel(homeTeamImgCacheLevel);
                boardCommentElementGet.setImage_url(homeTeamImgUrl);
            } else {
                boardCommentElementGet.setImgCacheLevel(awayTeamImgCacheLevel);
                boardCommentElementGet.setImage_url(awayTeamImgUrl);
            }
        }
    }
}
