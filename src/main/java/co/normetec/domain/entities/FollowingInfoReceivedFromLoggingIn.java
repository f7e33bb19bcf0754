/*
 * Mutable holder combining an account id and type, an int anonymous key, three int follow
 * counters, a nested LogInInfo and a list of UserFollowing entries, each with a plain getter and
 * setter. The counters are stored apart from the list, so nothing here keeps them consistent with
 * its contents. All ints read 0 until set, while the object references stay null.
 */
package co.normetec.domain.entities;

import java.util.List;

public class FollowingInfoReceivedFromLoggingIn {

    String account_id;
    String account_type;
    /**
     * Declared int, so an unset key reads 0. AnonymousKey holds its own separate int id, and
     * nothing here links the two.
     */
    int annonymousKey;
    int flw_le_cnt;
    int flw_te_cnt;
    int flw_pl_cnt;
    LogInInfo logInInfo;
    List<UserFollowing> userFollowingList;

    public int getFlw_le_cnt() {
        return flw_le_cnt;
    }

    public void setFlw_le_cnt(int flw_le_cnt) {
        this.flw_le_cnt = flw_le_cnt;
    }

    public int getFlw_te_cnt() {
        return flw_te_cnt;
    }

    public void setFlw_te_cnt(int flw_te_cnt) {
        this.flw_te_cnt = flw_te_cnt;
    }

    public int getFlw_pl_cnt() {
        return flw_pl_cnt;
    }

    public void setFlw_pl_cnt(int flw_pl_cnt) {
        this.flw_pl_cnt = flw_pl_cnt;
    }

    public int getAnnonymousKey() {
        return annonymousKey;
    }

    public void setAnnonymousKey(int annonymousKey) {
        this.annonymousKey = annonymousKey;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public LogInInfo getLogInInfo() {
        return logInInfo;
    }

    public void setLogInInfo(LogInInfo logInInfo) {
        this.logInInfo = logInInfo;
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public List<UserFollowing> getUserFollowingList() {
        return userFollowingList;
    }

    public void setUserFollowingList(List<UserFollowing> userFollowingList) {
        this.userFollowingList = userFollowingList;
    }
}
