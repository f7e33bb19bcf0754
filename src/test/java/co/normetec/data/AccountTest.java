/*
 * Checks sign-up, sign-in and follows through presenters built on the session repository of a
 * DataGraph. Each presenter reports into a Seen that the test reads with last(). The sign-up test
 * signs up, signs in with the same credentials, and then tries to sign up again with the same
 * address. That second attempt must come back as an HTTP 401. The follow tests write preferences,
 * check the Realm rows, sync them to the server and read them back as a new login would. The tests
 * expect results to be in each Seen by the time the next line runs.
 */
package co.normetec.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import co.normetec.data.DataGraph.Seen;
import co.normetec.data.retrofit.RetrofitException;
import co.normetec.data.storage.model.RealmUserFollowing;
import co.normetec.data.storage.model.RealmUserPreference;
import co.normetec.domain.entities.EmailSignInResponseInfo;
import co.normetec.domain.entities.FollowingInfoReceivedFromLoggingIn;
import co.normetec.domain.entities.SwipsNotification;
import co.normetec.domain.entities.UserFollowing;
import co.normetec.domain.entities.UserPreference;
import co.normetec.domain.interactors.EmailSignInUseCase;
import co.normetec.domain.interactors.EmailSignUpUseCase;
import co.normetec.domain.interactors.GetUserFollowingFromWebUseCase;
import co.normetec.domain.interactors.SyncAllUserFollowingsUseCase;
import co.normetec.domain.interactors.userPreferenceUseCase.UpdateUserPreferenceUseCase;
import co.normetec.domain.presenters.EmailSignInPresenter;
import co.normetec.domain.presenters.EmailSignUpPresenter;
import co.normetec.domain.presenters.GetUserFollowingsFromWebPresenter;
import co.normetec.domain.presenters.SyncAllUserFollowingPresenter;
import co.normetec.domain.presenters.UpdateUserPreferencePresenter;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The e-mail sign-up and the follows the app keeps in Realm and syncs to the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountTest {

    /**
     * JUnit makes a new AccountTest for each test method, so every test builds its own DataGraph
     * and schedulers.
     */
    private final DataGraph g = new DataGraph();

    @Test
    public void emailSignUpMakesAnAccountAndIsRefusedWith401WhenTheAddressIsTaken() {
        EmailSignUpPresenter signUp = new EmailSignUpPresenter(new EmailSignUpUseCase(g.session, g.subscribeOn, g.observeOn));
        Seen<String> first = new Seen<>();
        // The view is attached before signUp is called, so the presenter has somewhere to deliver
        // the result or the error.
        signUp.attachView(first);
        // As EmailLoginSignupActivity: user agent, anonymous key, locale, user name, e-mail, password.
        signUp.signUp(DataGraph.USER_AGENT, "7", DataGraph.LOCALE, "Dana", "dana@example.com", "secret1");
        // last() throws if the first sign-up reported an error or nothing. A failed first account
        // then stops the test here instead of showing up later as a misleading 401.
        first.last();
        EmailSignInPresenter signIn = new EmailSignInPresenter(new EmailSignInUseCase(g.session, g.subscribeOn, g.observeOn));
        Seen<EmailSignInResponseInfo> signedIn = new Seen<>();
        signIn.attachView(signedIn);
        // As EmailLoginActivity: user agent, anonymous key, locale, e-mail, password.
        signIn.signInWithEmail(DataGraph.USER_AGENT, "7", DataGraph.LOCALE, "dana@example.com", "secret1");
        // A new Seen is attached to the same presenter, so the second attempt's outcome is not
        // mixed with the first result.
        Seen<String> second = new Seen<>();
        signUp.attachView(second);
        // Only the e-mail repeats: the anonymous key, user name and password all differ from the
        // first sign-up.
        signUp.signUp(DataGraph.USER_AGENT, "8", DataGraph.LOCALE, "Dana Two", "dana@example.com", "secret2");

        // last() also throws if the sign-in reported an error, so this checks that the account
        // made at the start can log in.
        assertEquals("Dana", signedIn.last().getUser_name());
        // The error is read directly, because last() would throw on it. If no error arrived,
        // refused is null and getKind throws. If the error is some other type, the cast throws.
        RetrofitException refused = (RetrofitException) second.error;
        assertEquals(RetrofitException.Kind.HTTP, refused.getKind());
        // getResponse() is the Retrofit response that carried the refusal, and code() is its HTTP
        // status.
        assertEquals(401, refused.getResponse().code());
    }

    @Test
    public void followingAPlayerKeepsTheFollowedTeamWithTheSameId() {
        // Only the second argument changes between the two follows below. That matches the
        // infoType values 1 and 2 queried afterwards.
        UpdateUserPreferencePresenter follow = new UpdateUserPreferencePresenter(new UpdateUserPreferenceUseCase(g.session, g.subscribeOn, g.observeOn));
        Seen<UserPreference> followed = new Seen<>();
        follow.attachView(followed);
        // Team 1001, then a player whose id is also 1001 (ids are counted per type).
        follow.updateUserPreference(1001, 1, 1, 1, 0, 11);
        follow.updateUserPreference(1001, 2, 1, 1, 0, 11);

        // try-with-resources closes this Realm instance at the end of the block.
        try (Realm realm = Realm.getInstance(g.realmConfiguration)) {
            // Each count must be exactly 1. The player follow neither replaced the team row with
            // the same infoId nor duplicated it.
            assertEquals(1, realm.where(RealmUserPreference.class).equalTo("infoId", 1001).equalTo("infoType", 1).findAll().size());
            assertEquals(1, realm.where(RealmUserPreference.class).equalTo("infoId", 1001).equalTo("infoType", 2).findAll().size());
        }
    }

    @Test
    public void followsInRealmAreSyncedToTheServer() {
        // Following team 1001 and league 47 as the detail page's follow button does (push level 1, football).
        UpdateUserPreferencePresenter follow = new UpdateUserPreferencePresenter(new UpdateUserPreferenceUseCase(g.session, g.subscribeOn, g.observeOn));
        Seen<UserPreference> followed = new Seen<>();
        follow.attachView(followed);
        // Team 1001 is followed with 1 as the second argument, and league 47 with 0.
        follow.updateUserPreference(1001, 1, 1, 1, 0, 11);
        follow.updateUserPreference(47, 0, 1, 1, 0, 11);
        // Throws if either follow reported an error, before Realm is read.
        followed.last();
        List<Integer> teamPushItems = new ArrayList<>();
        // Managed Realm objects cannot be read once their Realm is closed. The push item values
        // are therefore copied into the list inside the block.
        try (Realm realm = Realm.getInstance(g.realmConfiguration)) {
            // Only rows for id 1001 with on equal to 1 count, so items that are switched off are
            // not expected on the server.
            for (RealmUserFollowing item : realm.where(RealmUserFollowing.class).equalTo("id", 1001).equalTo("on", 1).findAll()) {
                teamPushItems.add(item.getPt());
            }
        }

        SyncAllUserFollowingPresenter sync = new SyncAllUserFollowingPresenter(new SyncAllUserFollowingsUseCase(g.session, g.subscribeOn, g.observeOn));
        Seen<List<SwipsNotification>> synced = new Seen<>();
        sync.attachView(synced);
        // As MainActivity after the follows changed, for the e-mail user sam@example.com.
        sync.syncAllUserFollowings(DataGraph.USER_AGENT, "7", "sam@example.com", "email", DataGraph.LOCALE, 1, 1, 0);
        // Makes the test stop here if the sync reported an error, before anything is fetched back.
        synced.last();

        // What a login on another device reads back (EmailLoginActivity).
        GetUserFollowingsFromWebPresenter fetch = new GetUserFollowingsFromWebPresenter(new GetUserFollowingFromWebUseCase(g.session, g.subscribeOn, g.observeOn));
        Seen<FollowingInfoReceivedFromLoggingIn> fetched = new Seen<>();
        fetch.attachView(fetched);
        fetch.getUserFollowingsInfoFromWeb(new FollowingInfoReceivedFromLoggingIn(), DataGraph.USER_AGENT, 9, "sam@example.com", "email", DataGraph.LOCALE);
        FollowingInfoReceivedFromLoggingIn back = fetched.last();

        // One league and one team follow are expected, matching league 47 and team 1001 followed
        // above.
        assertEquals(1, back.getFlw_le_cnt());
        assertEquals(1, back.getFlw_te_cnt());
        // Keeps the last following of type "te". If the server sent none, team stays null and the
        // next assertion throws a NullPointerException.
        UserFollowing team = null;
        for (UserFollowing following : back.getUserFollowingList()) {
            if (following.getType().equals("te")) {
                team = following;
            }
        }
        assertEquals(1001, team.getId());
        // The push items switched on in Realm, plus 0 (the follow itself).
        teamPushItems.add(0);
        List<Integer> sent = new ArrayList<>();
        for (int item : team.getPt()) {
            sent.add(item);
        }
        // Sorting both lists makes the comparison ignore order, while duplicates and missing items
        // still make it fail. For example, Realm items [3, 1] plus 0 become [0, 1, 3] and must
        // equal the sorted server list.
        Collections.sort(teamPushItems);
        Collections.sort(sent);
        assertEquals(teamPushItems, sent);
    }
}
