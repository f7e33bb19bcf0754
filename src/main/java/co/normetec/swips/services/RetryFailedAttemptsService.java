/*
 * Runs in the background to retry server calls and Facebook lookups whose earlier attempts were
 * recorded as failed or incomplete in SharedPreferences. Each run injects its dependencies,
 * derives an account id, user agent and locale string from preferences, then calls the handlers in
 * a fixed sequence: login or logout re-post, followings download, email confirmation check,
 * account-id lookup, and push-key upload. Every handler decides from preference flags whether work
 * is pending and, if so, attaches one of the callback fields to a presenter and starts the
 * request. The callbacks write results back into the same preferences, clearing the flags so later
 * runs skip finished work, or leaving them set so the next run tries again.
 */
package co.normetec.swips.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import co.normetec.domain.entities.FollowingInfoReceivedFromLoggingIn;
import co.normetec.domain.entities.LogOutInfo;
import co.normetec.domain.entities.UserInfo;
import co.normetec.domain.presenters.CheckIfEmailConfirmedPresenter;
import co.normetec.domain.presenters.GetUserFollowingsFromWebPresenter;
import co.normetec.domain.presenters.GetUserInfoPresenter;
import co.normetec.domain.presenters.PostLogOutInfoPresenter;
import co.normetec.domain.presenters.PostLoginInfoPresenter;
import co.normetec.domain.presenters.PutPushKeyPresenter;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.domain.views.WelcomeView;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;
import com.facebook.AccessToken;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Inject;

/**
 * Each handler reads from and writes back to the shared preferences in pref; the callback fields
 * below are the views handed to the presenters, so a presenter's result always lands in one of
 * them.
 */
public class RetryFailedAttemptsService extends IntentService {

    @Inject
    Context context;

    @Inject
    PostLoginInfoPresenter postLoginInfoPresenter;
    @Inject
    RealmConfiguration realmConfiguration;
    @Inject
    PostLogOutInfoPresenter postLogOutInfoPresenter;
    @Inject
    GetUserFollowingsFromWebPresenter getUserFollowingsFromWebPresenter;
    @Inject
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;
    @Inject
    CheckIfEmailConfirmedPresenter checkIfEmailConfirmedPresenter;
    @Inject
    GetUserInfoPresenter userInfoPresenter;

    /**
     * Holds every pending-work flag that the handlers read, and receives every result that the
     * callbacks write.
     */
    @Inject
    SharedPreferences pref;
    @Inject
    PutPushKeyPresenter putPushKeyPresenter;

    /**
     * IntentService needs a name for its worker thread; an empty string is passed here.
     */
    public RetryFailedAttemptsService() {
        super("");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // All the work happens inside this block, and it runs only while the injected fields are
        // still unset and the application is an AndroidApplication; if either test fails,
        // onHandleIntent does nothing at all.
        if (context == null && getApplicationContext() instanceof AndroidApplication) {
            ((AndroidApplication) getApplicationContext()).getOrCreateApplicationComponent().inject(this);
            String pushKeyUserAgent = pref.getString("userAgent", "");

            // An account id of 0 marks "no id yet", and every handler except the email check skips
            // its request when it sees 0.
            boolean idReceived = UtilFuncs.isIdReceived(pref);
            int accountId;
            // Falls back to 0 when the id was not received, even if AnonymousKey holds a stale
            // value.
            if (idReceived) {
                accountId = pref.getInt("AnonymousKey", 0);
            } else {
                accountId = 0;
            }

            // language and country sent to the server as "<language>-<country>"
            String languageExtractedTest = pref.getString("Language", "en");
            String[] languageAndCountry = languageExtractedTest.split(",");
            String languageOnly = languageAndCountry[0];
            // The full Language value goes into the string, not languageOnly. For example,
            // Language "en" with no Country stored gives "en-".
            String languageAndCountryString = languageExtractedTest + "-" + pref.getString("Country", "");

            // The handlers run one after another on this worker thread; each one reads its own
            // flags at call time.
            handlePostLoginIntent(accountId, pushKeyUserAgent, languageAndCountryString);
            handleGetUerFollowingIntent(accountId, pushKeyUserAgent, languageAndCountryString);
            handleEmailConfirmIntent(accountId, pushKeyUserAgent, languageAndCountryString);
            handleRetrieveCorrectAccountIdIntent(accountId, pushKeyUserAgent);

            // Defaulting to true means that when the key is missing, the push key is treated as
            // already sent and is not retried.
            boolean sentTokenToServer = pref.getBoolean("sentTokenToServer", true);

            if (idReceived && !sentTokenToServer) {
                retryPutPushKey(pref, accountId, pushKeyUserAgent, languageAndCountryString);
            }
        }
    }

    /**
     * Uploads the stored pushKey (empty string if absent) with the account id as text;
     * putPushKeyShowInfoView records the result.
     */
    public void retryPutPushKey(SharedPreferences pref, int accountIdPref, String pushKeyUserAgent, String languageAndCountry) {
        putPushKeyPresenter.attachView(putPushKeyShowInfoView);
        putPushKeyPresenter.pushKey(pushKeyUserAgent, String.valueOf(accountIdPref), languageAndCountry, pref.getString("pushKey", ""));
    }


    /**
     * Callback for the push-key upload; only completion changes state, and errors are just
     * reported to Crashlytics, so sentTokenToServer stays false and the upload is retried on the
     * next run.
     */
    ShowInfoView<Integer> putPushKeyShowInfoView = new ShowInfoView<Integer>() {
        @Override
        public void onInfoReceptionComplete() {
            // Setting the flag to true stops onHandleIntent from calling retryPutPushKey again.
            pref.edit().putBoolean("sentTokenToServer", true).apply();
        }

        @Override
        public void onInfoReceived(Integer integer) {
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            Crashlytics.logException(e);
        }
    };

    /**
     * Handles three exclusive cases in priority order: a Facebook login that lacks a stored fbId,
     * a failed login post (lastPostLogInOrOutResult 1), or a failed logout post
     * (lastPostLogInOrOutResult 2).
     */
    public void handlePostLoginIntent(int accountIdPref, String pushKeyUserAgent, String languageAndCountry) {
        // The Facebook path needs a non-zero account, logInType 1 (the value that
        // handleRetrieveCorrectAccountIdIntent maps to "facebook"), an empty fbId, and the retry
        // flag, which defaults to true when the key is missing.
        if (accountIdPref != 0 && (pref.getInt("logInType", 0) == 1) && (pref.getString("fbId", "").equals("")) && (pref.getBoolean("FB_Id_Null_Need_Login_Retry", true))) {
            try {
                // With no current token nothing is written, so the same conditions hold and the
                // lookup is attempted again on the next run.
                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                // The token string is captured before the asynchronous request so the callback can
                // include it in the login post.
                if (accessToken != null) {
                    final String accessTokenString = accessToken.getToken();
                    GraphRequest request = GraphRequest.newMeRequest(
                            accessToken,
                            (object, response) -> {
                                try {
                                    // On success the email, name and id each fall back to "" when
                                    // the field is absent from the Graph response.
                                    if (response.getError() == null) {
                                        final String profileImgUrlStr = UtilFuncs.getFbProfileUrlStr(object);
                                        String emailRtn = (object.has("email") && object.getString("email") != null) ? object.getString("email") : "";
                                        String faceBookUserNameRtn = (object.has("name") && object.getString("name") != null) ? object.getString("name") : "";
                                        String facebookUserIdRtn = (object.has("id") && object.getString("id") != null) ? object.getString("id") : "";
                                        // A response without an id ends the Facebook path for
                                        // good: logInType becomes 0, the retry flag becomes false,
                                        // and the Facebook session is logged out.
                                        if (facebookUserIdRtn.equals("")) {
                                            // commit() writes synchronously and returns false if
                                            // the write fails; in that case apply() queues the
                                            // same edit asynchronously. This pattern repeats for
                                            // every preference write in the file.
                                            if (!pref.edit().putInt("logInType", 0).commit()
                                                    ) {
                                                pref.edit().putInt("logInType", 0).apply();
                                            }
                                            if (!pref.edit().putBoolean("FB_Id_Null_Need_Login_Retry", false).commit()
                                                    ) {
                                                pref.edit().putBoolean("FB_Id_Null_Need_Login_Retry", false).apply();
                                            }
                                            LoginManager.getInstance().logOut();
                                        } else {
                                            // With an id, logInType, fbId and FBUserName are
                                            // stored first, so the fbId test in the entry
                                            // condition fails on later runs even if the post below
                                            // fails.
                                            if (!pref.edit().putInt("logInType", 1).commit()
                                                    ) {
                                                pref.edit().putInt("logInType", 1).apply();
                                            }
                                            if (!pref.edit().putString("fbId", facebookUserIdRtn).commit()
                                                    ) {
                                                pref.edit().putString("fbId", facebookUserIdRtn).apply();
                                            }
                                            if (!pref.edit().putString("FBUserName", faceBookUserNameRtn).commit()
                                                    ) {
                                                pref.edit().putString("FBUserName", faceBookUserNameRtn).apply();
                                            }
                                            // The login post result is handled by
                                            // postLogInInfoShowInfoView, which stores
                                            // AccountIdPref and AccountTypePref.
                                            postLoginInfoPresenter.attachView(postLogInInfoShowInfoView);
                                            postLoginInfoPresenter.postLoginInfo(UtilFuncs.createFollowingInfoReceivedFromLogginIn("facebook", accessTokenString, facebookUserIdRtn, faceBookUserNameRtn, profileImgUrlStr, emailRtn), pushKeyUserAgent, accountIdPref, languageAndCountry);
                                        }
                                    } else {
                                        // Errors in the TRANSIENT category change nothing, so the
                                        // lookup is retried on the next run; any other category
                                        // disables the retry flag, resets logInType to 0 and logs
                                        // out of Facebook.
                                        FacebookRequestError error = response.getError();
                                        if (error.getCategory() != FacebookRequestError.Category.TRANSIENT) {
                                            if (!pref.edit().putBoolean("FB_Id_Null_Need_Login_Retry", false).commit()
                                                    ) {
                                                pref.edit().putBoolean("FB_Id_Null_Need_Login_Retry", false).apply();
                                            }
                                            if (!pref.edit().putInt("logInType", 0).commit()
                                                    ) {
                                                pref.edit().putInt("logInType", 0).apply();
                                            }
                                            LoginManager.getInstance().logOut();
                                        }
                                    }

                                } catch (Exception e) {
                                    // An exception while parsing the response disables the retry
                                    // and resets logInType, but unlike the error branches it does
                                    // not log out of Facebook.
                                    if (!pref.edit().putBoolean("FB_Id_Null_Need_Login_Retry", false).commit()
                                            ) {
                                        pref.edit().putBoolean("FB_Id_Null_Need_Login_Retry", false).apply();
                                    }
                                    if (!pref.edit().putInt("logInType", 0).commit()
                                            ) {
                                        pref.edit().putInt("logInType", 0).apply();
                                    }
                                }
                            });
            /* make the API call */
                    Bundle parameters = new Bundle();
                    // Asks the Graph "me" endpoint only for these fields; picture feeds
                    // UtilFuncs.getFbProfileUrlStr.
                    parameters.putString("fields", "name,email,picture");
                    request.setParameters(parameters);
                    // Returns at once; the lambda above runs later, so the handlers that follow
                    // may run before any of its preference writes.
                    request.executeAsync();
                }
            } catch (Exception e) {
                // A failure while building or starting the request disables the retry in the same
                // way as a parse failure.
                if (!pref.edit().putInt("logInType", 0).commit()
                        ) {
                    pref.edit().putInt("logInType", 0).apply();
                }
                if (!pref.edit().putBoolean("FB_Id_Null_Need_Login_Retry", false).commit()
                        ) {
                    pref.edit().putBoolean("FB_Id_Null_Need_Login_Retry", false).apply();
                }
            }
        } else if (accountIdPref != 0 && pref.getInt("lastPostLogInOrOutResult", 0) == 1) {
            // Rebuilds the failed login payload from the lastFailedPostLogInOrOut* keys, each
            // defaulting to "" if missing.
            FollowingInfoReceivedFromLoggingIn info = UtilFuncs.createFollowingInfoReceivedFromLogginIn(
                    pref.getString("lastFailedPostLogInOrOutAuthPlatform", ""),
                    pref.getString("lastFailedPostLogInOrOutAccessToken", ""),
                    pref.getString("lastFailedPostLogInOrOutUserId", ""),
                    pref.getString("lastFailedPostLogInOrOutUserName", ""),
                    pref.getString("lastFailedPostLogInOrOutUserProfileImageUrl", ""),
                    pref.getString("lastFailedPostLogInOrOutUserEmail", ""));
            postLoginInfoPresenter.attachView(postLogInInfoShowInfoView);
            postLoginInfoPresenter.postLoginInfo(info, pushKeyUserAgent, accountIdPref, languageAndCountry);
        } else if (accountIdPref != 0 && pref.getInt("lastPostLogInOrOutResult", 0) == 2) {
            // A logout re-post needs only the platform and user id.
            LogOutInfo info = new LogOutInfo();
            info.setAuth_platform(pref.getString("lastFailedPostLogInOrOutAuthPlatform", ""));
            info.setUser_id(pref.getString("lastFailedPostLogInOrOutUserId", ""));
            postLogOutInfoPresenter.attachView(postLogOutInfoView);
            postLogOutInfoPresenter.postLogOutInfo(pushKeyUserAgent, String.valueOf(accountIdPref), info);
        }
    }

    /**
     * Callback for both login-post paths; onError does nothing, so lastPostLogInOrOutResult keeps
     * its failed value and the post is repeated on the next run.
     */
    WelcomeView<FollowingInfoReceivedFromLoggingIn> postLogInInfoShowInfoView = new WelcomeView<FollowingInfoReceivedFromLoggingIn>() {
        @Override
        public void onSuccess(FollowingInfoReceivedFromLoggingIn receivedFollowingInfo) {
            try {
                // Once AccountIdPref is stored, handleRetrieveCorrectAccountIdIntent's null test
                // fails and that lookup stops.
                if (!pref.edit().putString("AccountIdPref", receivedFollowingInfo.getAccount_id()).commit()) {
                    pref.edit().putString("AccountIdPref", receivedFollowingInfo.getAccount_id()).apply();
                }
                if (!pref.edit().putString("AccountTypePref", receivedFollowingInfo.getAccount_type()).commit()) {
                    pref.edit().putString("AccountTypePref", receivedFollowingInfo.getAccount_type()).apply();
                }

                // Runs only if both writes above did not throw, since the catch swallows any
                // exception and skips it.
                updateLastPostLogInOrOutResultToSuccess(receivedFollowingInfo.getLogInInfo().getAuth_platform());
            } catch (Exception e) {
            }
        }

        @Override
        public void onError(FollowingInfoReceivedFromLoggingIn followingInfoReceivedFromLoggingIn, Throwable e) {
        }
    };

    /**
     * Marks the last login or logout post as done: result 0 matches neither retry branch in
     * handlePostLoginIntent, and the saved payload fields are blanked.
     */
    private void updateLastPostLogInOrOutResultToSuccess(String authPlatform) {
        try {
            if (!pref.edit().putInt("lastPostLogInOrOutResult", 0).commit()
                    ) {
                pref.edit().putInt("lastPostLogInOrOutResult", 0).apply();
            }
            // The auth platform is kept (overwritten with the confirmed value) while the token,
            // user id, name, image URL and email are cleared.
            if (!pref.edit().putString("lastFailedPostLogInOrOutAuthPlatform", authPlatform).commit()
                    ) {
                pref.edit().putString("lastFailedPostLogInOrOutAuthPlatform", authPlatform).apply();
            }
            if (!pref.edit().putString("lastFailedPostLogInOrOutAccessToken", "").commit()
                    ) {
                pref.edit().putString("lastFailedPostLogInOrOutAccessToken", "").apply();
            }
            if (!pref.edit().putString("lastFailedPostLogInOrOutUserId", "").commit()
                    ) {
                pref.edit().putString("lastFailedPostLogInOrOutUserId", "").apply();
            }
            if (!pref.edit().putString("lastFailedPostLogInOrOutUserName", "").commit()
                    ) {
                pref.edit().putString("lastFailedPostLogInOrOutUserName", "").apply();
            }
            if (!pref.edit().putString("lastFailedPostLogInOrOutUserProfileImageUrl", "").commit()
                    ) {
                pref.edit().putString("lastFailedPostLogInOrOutUserProfileImageUrl", "").apply();
            }
            if (!pref.edit().putString("lastFailedPostLogInOrOutUserEmail", "").commit()
                    ) {
                pref.edit().putString("lastFailedPostLogInOrOutUserEmail", "").apply();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Callback for a logout re-post; onError leaves the result at 2, so the logout is retried on
     * the next run.
     */
    WelcomeView<LogOutInfo> postLogOutInfoView = new WelcomeView<LogOutInfo>() {
        @Override
        public void onSuccess(LogOutInfo info) {
            updateLastPostLogInOrOutResultToSuccess(info.getAuth_platform());
            // After a logout, any pending followings download is also cancelled by setting the
            // result to 1 and clearing its id and platform.
            if (!pref.edit().putInt("lastGetFollowingsResult", 1).commit()
                    ) {
                pref.edit().putInt("lastGetFollowingsResult", 1).apply();
            }
            if (!pref.edit().putString("lastGetFollowingsId", "").commit()
                    ) {
                pref.edit().putString("lastGetFollowingsId", "").apply();
            }
            if (!pref.edit().putString("lastGetFollowingsPlatform", "").commit()
                    ) {
                pref.edit().putString("lastGetFollowingsPlatform", "").apply();
            }
        }

        @Override
        public void onError(LogOutInfo logOutInfo, Throwable e) {
        }
    };

    /**
     * Retries a failed followings download, marked by lastGetFollowingsResult 0; the default of 1
     * means no retry when the key is missing.
     */
    public void handleGetUerFollowingIntent(int accountIdPref, String pushKeyUserAgent, String languageAndCountry) {
        if (accountIdPref != 0 && pref.getInt("lastGetFollowingsResult", 1) == 0) {
            FollowingInfoReceivedFromLoggingIn info = UtilFuncs.createFollowingInfoReceivedFromLogginIn(
                    pref.getString("lastGetFollowingsPlatform", ""),
                    pref.getString("lastGetFollowingsPlatform", ""),
                    pref.getString("lastGetFollowingsId", ""),
                    pref.getString("lastFailedPostLogInOrOutUserName", ""),
                    pref.getString("lastFailedPostLogInOrOutUserProfileImageUrl", ""),
                    pref.getString("lastFailedPostLogInOrOutUserEmail", ""));
            String loginId = "";
            String loginType = "";
            // Maps the stored platform name to the preference key that holds that platform's id;
            // for example "google" reads GoogleId.
            switch (pref.getString("lastGetFollowingsPlatform", "")) {
                case "facebook":
                    loginType = "facebook";
                    loginId = pref.getString("fbId", "");
                    break;
                case "google":
                    loginType = "google";
                    loginId = pref.getString("GoogleId", "");
                    break;
                case "line":
                    loginType = "line";
                    loginId = pref.getString("LineId", "");
                    break;
                case "email":
                    loginType = "email";
                    loginId = pref.getString("EmailId", "");
                    break;
                // Any other platform, including the "" default, is sent as type "none" with an
                // empty id rather than being skipped.
                default:
                    loginType = "none";
                    loginId = "";
                    break;
            }
            getUserFollowingsFromWebPresenter.attachView(getUserFollowingsFromWebView);
            getUserFollowingsFromWebPresenter.getUserFollowingsInfoFromWeb(info, pushKeyUserAgent, accountIdPref, loginId, loginType, languageAndCountry);
        }
    }

    /**
     * Callback for the followings download; on success it updates stored user preferences through
     * Realm and then clears the pending state.
     */
    WelcomeView<FollowingInfoReceivedFromLoggingIn> getUserFollowingsFromWebView = new WelcomeView<FollowingInfoReceivedFromLoggingIn>() {
        @Override
        public void onSuccess(FollowingInfoReceivedFromLoggingIn followingInfo) {
            try {
                // A fresh Realm instance is opened for this update and closed in finally, so no
                // instance stays open after the callback.
                Realm realm = Realm.getInstance(realmConfiguration);
                try {
                    realmUserPreferenceSimplePresenter.updateUserPreferenceFromPreviouslyStoredUserId(realm,
                            followingInfo.getUserFollowingList());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                } finally {
                    if (realm != null && !realm.isClosed()) {
                        realm.close();
                    }
                }
                // Runs even when the Realm update threw, because that exception is caught and
                // logged above; only a failure in Realm.getInstance skips it.
                updateLastGetUserFollowingsResultToSuccess();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        // On error the pending result stays 0, so the download is retried on the next run, and
        // maySyncUserFollowings is set to false.
        @Override
        public void onError(FollowingInfoReceivedFromLoggingIn response, Throwable e) {
            try {
                if (!pref.edit().putBoolean("maySyncUserFollowings", false).commit()
                        ) {
                    pref.edit().putBoolean("maySyncUserFollowings", false).apply();
                }
            } catch (Exception e2) {
            }
        }
    };

    /**
     * Result 1 is what handleGetUerFollowingIntent treats as "nothing pending"; the id and
     * platform are blanked alongside it.
     */
    private void updateLastGetUserFollowingsResultToSuccess() {
        try {
            if (!pref.edit().putInt("lastGetFollowingsResult", 1).commit()
                    ) {
                pref.edit().putInt("lastGetFollowingsResult", 1).apply();
            }
            if (!pref.edit().putString("lastGetFollowingsId", "").commit()
                    ) {
                pref.edit().putString("lastGetFollowingsId", "").apply();
            }
            if (!pref.edit().putString("lastGetFollowingsPlatform", "").commit()
                    ) {
                pref.edit().putString("lastGetFollowingsPlatform", "").apply();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Unlike the other handlers, this one does not test for a zero account id, so it can send "0"
     * as the account.
     */
    public void handleEmailConfirmIntent(int accountIdPref, String pushKeyUserAgent, String languageAndCountry) {
        if (pref != null && UtilFuncs.isEmailLoggedInButNotConfirmed(pref)) {
            checkIfEmailConfirmedPresenter.attachView(checkIfEmailConfirmedView, 1);
            checkIfEmailConfirmedPresenter.checkIfEmailConfirmed(pushKeyUserAgent, String.valueOf(accountIdPref), languageAndCountry, pref.getString("EmailId", ""));
        }
    }

    /**
     * Callback for the email check; success sets emailLoginConfirmed to true, and errors change
     * nothing, so the check repeats on the next run.
     */
    WelcomeView<String> checkIfEmailConfirmedView = new WelcomeView<String>() {
        @Override
        public void onSuccess(String response) {
            if (!pref.edit().putBoolean("emailLoginConfirmed", true).commit()
                    ) {
                pref.edit().putBoolean("emailLoginConfirmed", true).apply();
            }
        }

        @Override
        public void onError(String response, Throwable e) {
        }
    };

    /**
     * Looks up the server account id when the user is logged in with some platform but
     * AccountIdPref has never been stored.
     */
    public void handleRetrieveCorrectAccountIdIntent(int accountIdPref, String pushKeyUserAgent) {
        // The null default distinguishes a missing key from a stored empty string; a stored ""
        // counts as present and skips the lookup.
        if (accountIdPref != 0 && pref.getInt("logInType", 0) != 0 && pref.getString("AccountIdPref", null) == null) {
            String loginId = "";
            String loginType = "";
            switch (pref.getInt("logInType", 0)) {
                case 1:
                    loginType = "facebook";
                    loginId = pref.getString("fbId", "");
                    break;
                case 2:
                    loginType = "google";
                    loginId = pref.getString("GoogleId", "");
                    break;
                case 3:
                    loginType = "line";
                    loginId = pref.getString("LineId", "");
                    break;
                case 4:
                    loginType = "email";
                    loginId = pref.getString("EmailId", "");
                    break;
            }
            // logInType values outside 1 to 4 leave loginType empty, and a platform with no stored
            // id leaves loginId empty; either way no request is made.
            if (!loginType.equals("") && !loginId.equals("")) {
                userInfoPresenter.attachView(getUserInfoView);
                // AnonymousKey is read again here, and it equals accountIdPref because a non-zero
                // account id is only possible after that same key was read.
                userInfoPresenter.getUserInfo(pushKeyUserAgent, pref.getInt("AnonymousKey", 0), loginType, loginId);
            }
        }
    }

    /**
     * Callback for the account lookup; storing AccountIdPref makes the entry check in
     * handleRetrieveCorrectAccountIdIntent fail on later runs, while errors leave the key unset so
     * the lookup repeats.
     */
    ShowInfoView<UserInfo> getUserInfoView = new ShowInfoView<UserInfo>() {
        @Override
        public void onInfoReceived(UserInfo userInfo) {
            if (!pref.edit().putString("AccountIdPref", userInfo.getAccount_id()).commit()) {
                pref.edit().putString("AccountIdPref", userInfo.getAccount_id()).apply();
            }
            if (!pref.edit().putString("AccountTypePref", userInfo.getType()).commit()) {
                pref.edit().putString("AccountTypePref", userInfo.getType()).apply();
            }
        }

        @Override
        public void onInfoReceptionComplete() {
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
        }
    };
}
