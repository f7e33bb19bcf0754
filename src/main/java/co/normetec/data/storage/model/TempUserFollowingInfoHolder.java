/*
 * Carries a UserFollowingList together with RealmUserFollowing query results, so both can be
 * passed around as one value.
 */
package co.normetec.data.storage.model;

import co.normetec.domain.entities.timeVariant.UserFollowingList;

import io.realm.RealmResults;

public class TempUserFollowingInfoHolder {
    UserFollowingList userFollowingList;
    /**
     * RealmResults stay tied to the Realm instance and thread that produced them. This holder must
     * not be read after that Realm is closed, or from another thread.
     */
    RealmResults<RealmUserFollowing> realmUserFollowingRealmResults;//content from database

    public UserFollowingList getUserFollowingList() {
        return userFollowingList;
    }

    public void setUserFollowingList(UserFollowingList userFollowingList) {
        this.userFollowingList = userFollowingList;
    }

    public RealmResults<RealmUserFollowing> getRealmUserFollowingRealmResults() {
        return realmUserFollowingRealmResults;
    }

    public void setRealmUserFollowingRealmResults(RealmResults<RealmUserFollowing> realmUserFollowingRealmResults) {
        this.realmUserFollowingRealmResults = realmUserFollowingRealmResults;
    }
}
