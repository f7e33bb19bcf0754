/*
 * Owns one FeedViewModel per fragment index and keeps them in step as the follow order, locale or
 * shown info types change. Two maps do the bookkeeping: feedFollowingFragIndexMap gives each
 * FeedFollowing its current index, and fragIndexFeedViewModelMap gives each index its view model.
 * initStates must run before putFeedViewModel, and so must setTipcardVisibilityRep when index 0 is
 * built, because each new FeedViewModel is made from the stored initial state, data, user fields
 * and tipcard repository. When this view model is cleared, the tipcard score list is persisted
 * through TipcardInfo.
 */
package co.normetec.swips.main.feeds;

import android.content.SharedPreferences;

import androidx.collection.ArrayMap;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModel;

import co.normetec.domain.entities.timeVariant.matchCommon.Feed2;
import co.normetec.domain.presenters.Feed2Presenter;
import co.normetec.domain.presenters.FillTeamNamesInFeed2Presenter;
import co.normetec.swips.TipcardInfo;
import co.normetec.swips.TipcardVisibilityRep;
import co.normetec.swips.main.BaseMainViewState;

import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AllFeedViewModel extends ViewModel {
    SharedPreferences pref;
    BaseMainViewState<FeedViewState, Feed2> initialViewState;
    FeedData initialData;
    String userAgent;
    String userId;
    TipcardVisibilityRep tipcardVisibilityRep;
    /**
     * Both maps must change together, as changeFeedOrder does; this one relies on
     * FeedFollowing.equals and hashCode, which use only type and id.
     */
    Map<FeedFollowing, Integer> feedFollowingFragIndexMap = new ArrayMap();
    Map<Integer, FeedViewModel> fragIndexFeedViewModelMap = new ArrayMap();
    RealmConfiguration realmConfiguration;
    Feed2Presenter feed2Presenter;
    FillTeamNamesInFeed2Presenter fillTeamNamesInFeed2Presenter;
    List<Integer> tipcardScoreList;

    @Inject
    public AllFeedViewModel(RealmConfiguration realmConfiguration, SharedPreferences pref,
                            Feed2Presenter feed2Presenter,
                            FillTeamNamesInFeed2Presenter fillTeamNamesInFeed2Presenter) {
        this.pref = pref;
        this.realmConfiguration = realmConfiguration;
        this.feed2Presenter = feed2Presenter;
        this.fillTeamNamesInFeed2Presenter = fillTeamNamesInFeed2Presenter;
    }

    @Override
    protected void onCleared() {
        // A null list, meaning initStates never supplied one, skips the write.
        if (tipcardScoreList != null) {
            TipcardInfo.storeTipcardMapInfo(tipcardScoreList, pref);
        }
        super.onCleared();
    }

    public void initStates(BaseMainViewState<FeedViewState, Feed2> initialViewState,
                           FeedData initialData, String userAgent, String userId,
                           List<Integer> tipcardScoreList) {
        this.initialViewState = initialViewState;
        this.initialData = initialData;
        this.userAgent = userAgent;
        this.userId = userId;
        // Only the first non-null list is kept, so later calls cannot replace the scores that
        // onCleared will store.
        if (this.tipcardScoreList == null) {
            this.tipcardScoreList = tipcardScoreList;
        }
    }

    public FeedViewModel getFeedViewModelByFragIndex(int fragIndex) {
        // Returns null for an index that putFeedViewModel never filled or that changeFeedOrder
        // dropped.
        if (fragIndexFeedViewModelMap.containsKey(fragIndex)) {
            return fragIndexFeedViewModelMap.get(fragIndex);
        } else {
            return null;
        }
    }

    public void putFeedViewModel(int fragIndex, FeedFollowing feedFollowing,
                                 String locale, String typesToDisplay, List<Integer> tipcardScores) {
        // Putting a following that is already mapped at another index moves its index entry but
        // leaves the view model at the old index in place.
        feedFollowingFragIndexMap.put(feedFollowing, fragIndex);
        FeedViewModel feedViewModel = new FeedViewModel(initialViewState, initialData,
                feed2Presenter, fillTeamNamesInFeed2Presenter, realmConfiguration, feedFollowing, userAgent, userId);
        // Only the view model at index 0 receives the tipcard repository and scores.
        if (fragIndex == 0) {
            feedViewModel.setTipcardInfo(tipcardVisibilityRep, tipcardScores);
        }
        feedViewModel.setLocale(locale, false);
        feedViewModel.setFeedTypesToDisplay(typesToDisplay, false);
        feedViewModel.setFragmentId(fragIndex);
        fragIndexFeedViewModelMap.put(fragIndex, feedViewModel);
    }

    public void changeFeedOrder(List<FeedFollowing> feedFollowingList) {
        // Trace: with A at 0 and B at 1 and a new list [B, A, C], the pairs become (0, B's model)
        // and (1, A's model); C gets no pair because it has no view model.
        List<Pair<Integer, FeedViewModel>> fragIndexFeedViewModelPairList = new ArrayList<>();
        for (int fragIndex = 0; fragIndex < feedFollowingList.size(); fragIndex++) {
            FeedFollowing feedFollowing = feedFollowingList.get(fragIndex);
            if (feedFollowingFragIndexMap.containsKey(feedFollowing) && fragIndexFeedViewModelMap.containsKey(feedFollowingFragIndexMap.get(feedFollowing))) {
                fragIndexFeedViewModelPairList.add(new Pair(fragIndex, fragIndexFeedViewModelMap.get(feedFollowingFragIndexMap.get(feedFollowing))));
            }
        }

        // The index map is rebuilt from the whole list, so C still gets index 2 without a view
        // model, and followings missing from the list lose their entries.
        feedFollowingFragIndexMap.clear();
        for (int index = 0; index < feedFollowingList.size(); index++) {
            FeedFollowing feedFollowing = feedFollowingList.get(index);
            feedFollowingFragIndexMap.put(feedFollowing, index);
        }

        // Only the collected pairs come back, each told its new fragment id, so view models of
        // followings dropped from the list are no longer held here.
        fragIndexFeedViewModelMap.clear();
        for (Pair<Integer, FeedViewModel> fragIndexFeedViewModelPair : fragIndexFeedViewModelPairList) {
            fragIndexFeedViewModelMap.put(fragIndexFeedViewModelPair.first, fragIndexFeedViewModelPair.second);
            fragIndexFeedViewModelPair.second.setFragmentId(fragIndexFeedViewModelPair.first);
        }
    }

    public void changeLocale(String locale) {
        for (Map.Entry<Integer, FeedViewModel> fragIndexFeedViewModelEntry : fragIndexFeedViewModelMap.entrySet()) {
            fragIndexFeedViewModelEntry.getValue().setLocale(locale, true);
        }
    }

    public void changeInfoTypeReceived(String typesToDisplay, String followingType) {
        for (Map.Entry<Integer, FeedViewModel> fragIndexFeedViewModelEntry : fragIndexFeedViewModelMap.entrySet()) {
            FeedViewModel feedViewModel = fragIndexFeedViewModelEntry.getValue();
            // Only view models whose following type matches get the new types; for followingType
            // "te", every team feed is updated and the others are left as they are.
            if (feedViewModel != null && feedViewModel.getFeedFollowing().getType().equals(followingType)) {
                fragIndexFeedViewModelEntry.getValue().setFeedTypesToDisplay(typesToDisplay, true);
            }
        }
    }

    public TipcardVisibilityRep getTipcardVisibilityRep() {
        return tipcardVisibilityRep;
    }

    public void setTipcardVisibilityRep(TipcardVisibilityRep tipcardVisibilityRep) {
        this.tipcardVisibilityRep = tipcardVisibilityRep;
    }
}
