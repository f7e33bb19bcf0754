/*
 * Runs the login screen, offering Facebook, Google, LINE and email sign-in. Each provider flow
 * starts the same way: it disables every login button and shows the host activity's progress
 * layout. It then collects a token, user id, name, picture URL and email, and hands them to
 * postLoginInfoAndGetUserFollowings. That method records the login type in SharedPreferences and
 * starts two presenter requests side by side: posting the login and fetching followings. A
 * successful fetch chains a third sync request. Two boolean flags track the two branches, and
 * moveBackAfterPostLoginAndGetUserFollowingsFromWeb leaves the screen only once both are true. The
 * host must be a LogInOrOutActivity, because the fragment casts getActivity() to it throughout.
 */
package co.normetec.swips.login.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.normetec.domain.entities.FollowingInfoReceivedFromLoggingIn;
import co.normetec.domain.entities.SwipsNotification;
import co.normetec.domain.presenters.GetUserFollowingsFromWebPresenter;
import co.normetec.domain.presenters.PostLoginInfoPresenter;
import co.normetec.domain.presenters.SyncAllUserFollowingPresenter;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.domain.views.WelcomeView;
import co.normetec.swips.BaseFragment;
import co.normetec.swips.R;
import co.normetec.swips.login.LogInOrOutActivity;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONObject;

import timber.log.Timber;

public class LogInFragment extends BaseFragment {
    /**
     * Used both to read request context (user agent, anonymous flag, language, country) and to
     * write login state under keys such as "logInType", per-platform ids and names, and the last
     * post and fetch results.
     */
    @Inject
    SharedPreferences pref;
    @Inject
    Context context;
    @Inject
    @Named("RobotoMedium")
    Typeface medium;
    @Inject
    @Named("RobotoRegular")
    Typeface regular;
    @BindView(R.id.wholeView) LinearLayout wholeView;

    @BindView(R.id.fLoginText) TextView fLoginText;
    @BindView(R.id.fLoginLayout) RelativeLayout fLoginLayout;
    @BindView(R.id.fLogin) LoginButton fbLoginButton;
    /**
     * Created anew in each onCreateView and registered with fbLoginButton. onActivityResult passes
     * to it every request code that is not Google, LINE or the Play Store return.
     */
    CallbackManager callbackManager;


    @BindView(R.id.gLoginText) TextView gLoginText;
    @BindView(R.id.gLoginLayout) RelativeLayout gLoginLayout;
    /**
     * The Google fields are filled from the signed-in account in handleGoogleSignInResult just
     * before being passed on to postLoginInfoAndGetUserFollowings.
     */
    String googleId;
    String googleAccessToken;
    String googleUserProfileImageUrl;
    String googleUserEmail;
    String googleUserName;

    @BindView(R.id.lLoginText) TextView lLoginText;
    @BindView(R.id.lLoginLayout) RelativeLayout lLoginLayout;
    /**
     * Set on LINE success in onActivityResult and passed as the user id and token of the "line"
     * login.
     */
    String lineId;
    String lineAccessToken;

    @BindView(R.id.eLoginText) TextView eLoginText;
    @BindView(R.id.emailLoginLayout) RelativeLayout emailLoginLayout;

    /**
     * Read from "AnonymousKey" with a default of 0. It is sent as an int with the post and fetch
     * requests, and as a String with the sync request.
     */
    int anonymous;
    String language;
    String country;
    String userAgent;
    /**
     * Built in onCreate as language + "-" + country. For example, "ja" and "JP" give "ja-JP",
     * while defaults with no stored country give "en-".
     */
    String locale;

    @BindView(R.id.logOutWarning) TextView logOutWarning;
    @BindView(R.id.normetecPolicy) TextView normetecPolicy;

    @Inject
    PostLoginInfoPresenter postLoginInfoPresenter;
    /**
     * Reset to false at the start of each login post and set true by either postLoginView
     * callback.
     */
    boolean postLoginInfoFinished;

    @Inject
    GetUserFollowingsFromWebPresenter getUserFollowingsFromWebPresenter;
    /**
     * Reset to false with the post flag. It turns true on a fetch error, when the fetch success
     * handler throws, or when the chained sync completes or fails. A plain fetch success does not
     * set it.
     */
    boolean getUserFollowingsFromWebFinished;

    @Inject
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;

    @Inject
    SyncAllUserFollowingPresenter syncAllUserFollowingPresenter;



    /**
     * Set in the Facebook onSuccess callback before the Graph request is sent, then read by that
     * request's callback.
     */
    String fbAccessToken;
    String fbId;
    String email;

    /**
     * Holds the ButterKnife binding from onCreateView so onDestroyView can release the views.
     */
    Unbinder unbinder;

    /**
     * Forwards the tap to the SDK's LoginButton. The rest of the Facebook flow runs in the
     * callback registered in onCreateView.
     */
    @OnClick(R.id.fLoginLayout)
    public void clickLoginButton(final View view) {
        // Disabling every button first keeps a second tap from starting a parallel login. Each
        // finishing path calls allowAllButtonClicks to undo this.
        preventAllButtonClicks();
        if (getActivity() != null) {
            ((LogInOrOutActivity) getActivity()).showProgressLayout();
        }
        fbLoginButton.performClick();
    }

    @OnClick(R.id.gLoginLayout)
    public void gLogInOnClick(final View view) {
        preventAllButtonClicks();
        if (getActivity() != null) {
            ((LogInOrOutActivity) getActivity()).showProgressLayout();
        }
        // The Google sign-in intent is started from the activity with GSIGNINACTIVITY_REQUESTCODE.
        // Its result reaches onActivityResult here only if the host activity passes it on.
        googleSignIn();
    }

    @OnClick(R.id.lLoginLayout)
    public void lLogInOnClick() {
        preventAllButtonClicks();
        if (getActivity() != null) {
            ((LogInOrOutActivity) getActivity()).showProgressLayout();
            Intent loginIntent = LineLoginApi.getLoginIntent(context, context.getString(R.string.line_channel_id));
            getActivity().startActivityForResult(loginIntent, Constants.LINELOGINACTIVITY_REQUESTCODE);
        }
    }

    /**
     * Unlike the other three buttons, this one neither disables the buttons nor shows progress; it
     * hands control to the activity's email login. A failed cast or detached activity throws, and
     * the catch swallows it.
     */
    @OnClick(R.id.emailLoginLayout)
    public void emailLoginClick() {
        try {
            ((LogInOrOutActivity) getActivity()).moveToEmailLoginActivity();
        }
        catch (Exception e) {

        }
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the preference reads below, since pref is null until it runs.
        getApplicationComponent().inject(this);
        // Missing keys fall back to an empty user agent, anonymous 0, language "en" and an empty
        // country.
        userAgent = pref.getString("userAgent", "");
        anonymous = pref.getInt("AnonymousKey", 0);
        language = pref.getString("Language", "en");
        country = pref.getString("Country", "");
        locale = language + "-" + country;
    }

    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.frag_login, container, false);
        // Binding has to happen before any of the view fields below are touched.
        unbinder = ButterKnife.bind(this, view);

        logOutWarning.setTypeface(regular);
        normetecPolicy.setTypeface(regular);
        fLoginText.setTypeface(medium);
        gLoginText.setTypeface(medium);
        lLoginText.setTypeface(medium);
        eLoginText.setTypeface(medium);

        logOutWarning.setText(context.getString(R.string.FS023));

        fLoginText.setText(context.getResources().getString(R.string.SS009));
        gLoginText.setText(context.getResources().getString(R.string.SS039));
        lLoginText.setText(context.getResources().getString(R.string.SS040));
        eLoginText.setText(context.getResources().getString(R.string.SS041));

        normetecPolicy.setText("*" + context.getString(R.string.FS016));


        // Built as a local list that this method never passes to the button.
        final List<String> permissionNeeds = Arrays.asList("publish_actions");

        callbackManager = CallbackManager.Factory.create();
        fbLoginButton.setReadPermissions("public_profile");
        fbLoginButton.setReadPermissions("email");
        // Makes the SDK launch its login activity from this fragment. The result then arrives in
        // this fragment's onActivityResult and falls into its final else branch.
        fbLoginButton.setFragment(this);
        fbLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            // When no Profile is cached yet, a tracker is started that stops itself on the first
            // profile change. Login carries on at once without waiting for it.
            private ProfileTracker mProfileTracker;

            @Override
            public void onSuccess(final LoginResult loginResult) {

                if (Profile.getCurrentProfile() == null) {
                    mProfileTracker = new ProfileTracker() {
                        @Override
                        protected void onCurrentProfileChanged(final Profile profile1, final Profile profile2) {

                            mProfileTracker.stopTracking();
                        }
                    };
                    mProfileTracker.startTracking();
                }
                else {
                    Log.v("facebook - profile", Profile.getCurrentProfile().getFirstName());
                }

                // The token string comes from the SDK's current token, while the user id comes
                // from the token inside loginResult.
                final AccessToken accessToken = AccessToken.getCurrentAccessToken();

                fbAccessToken = accessToken.getToken();
                fbId = loginResult.getAccessToken().getUserId();

                // The Graph "me" request runs asynchronously, so posting the login waits until its
                // callback receives the JSON fields.
                final GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(final JSONObject jsonObject, final GraphResponse response) {
                        try {
                            // UtilFuncs pulls the picture URL out of the "picture" field requested
                            // below.
                            String profileImageUrl = UtilFuncs.getFbProfileUrlStr(jsonObject);

                            // Email and name start as "" and are replaced only when the response
                            // has those keys, so missing fields reach the post as empty strings.
                            String email = "";
                            String userName = "";

                            if ( jsonObject.has("email") ) {
                                if (jsonObject.getString("email") != null) {
                                    email = jsonObject.getString("email");
                                }
                            }

                            if ( jsonObject.has("name") ) {
                                if (jsonObject.getString("name") != null) {
                                    userName = jsonObject.getString("name");
                                }
                            }

                            // commit() returns false when the write fails, and apply() is then
                            // used as a second try. postLoginInfoAndGetUserFollowings writes
                            // logInType 1 again for "facebook".
                            if (!pref.edit().putInt("logInType", 1).commit()) {
                                pref.edit().putInt("logInType", 1).apply();
                            }

                            // Hands off to the shared path with platform "facebook". That path
                            // starts the post and followings requests whose callbacks finish the
                            // screen.
                            postLoginInfoAndGetUserFollowings("facebook", fbAccessToken, fbId, userName, profileImageUrl, email);


                        }
                        catch (Exception e) {


                            Timber.d("fbLoginError" + e.toString());

                        }

                    }
                });
                final Bundle parameters = new Bundle();
                // Limits the Graph response to name, email and picture, the three fields the
                // callback reads.
                parameters.putString("fields", "name,email,picture");
                request.setParameters(parameters);
                request.executeAsync();
            }

            // A cancelled Facebook login restores the buttons and hides progress, leaving
            // logInType as it was.
            @Override
            public void onCancel() {

                allowAllButtonClicks();
                if (getActivity() != null) {
                    ((LogInOrOutActivity) getActivity()).removeProgressLayout();
                }

            }

            // On a Facebook error, the buttons and progress are restored as on cancel, and
            // logInType is also reset to 0.
            @Override
            public void onError(final FacebookException exception) {
                try {
                    Timber.d("SignUpActivity" + exception.toString());
                    allowAllButtonClicks();
                    if (getActivity() != null) {
                        ((LogInOrOutActivity) getActivity()).removeProgressLayout();
                    }
                    if (!pref.edit().putInt("logInType", 0).commit()) {
                        pref.edit().putInt("logInType", 0).apply();
                    }
                }
                catch (Exception ee) {
                    ee.printStackTrace();
                }

            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views, after which the ButterKnife fields are null. The try blocks in
        // the click helpers absorb calls made after that point.
        unbinder.unbind();
    }



    /**
     * Dispatches on request code: Google sign-in, LINE login, return from the Play Store, and
     * finally Facebook for any other code.
     */
    @Override public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.GSIGNINACTIVITY_REQUESTCODE) {
            // A null or unreadable intent still goes into handleGoogleSignInResult, whose catch
            // restores the buttons.
            final GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleGoogleSignInResult(result);
        }
        else if (requestCode == Constants.LINELOGINACTIVITY_REQUESTCODE) {
            try {
                final LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
                // SUCCESS posts the login. A 401 server error resets logInType and shows a popup.
                // Other server errors, CANCEL and any other code restore the buttons.
                // INTERNAL_ERROR opens the LINE app's store page and keeps the buttons disabled
                // until the store returns.
                switch (result.getResponseCode()) {
                    case SUCCESS:
                        // Login successful
                        lineAccessToken = result.getLineCredential().getAccessToken().getAccessToken();
                        lineId = result.getLineProfile().getUserId();
                        // The picture URL falls back to "" when the profile has none; the null
                        // dereference throws and the inner catch drops it.
                        String lineProfilePictureUrl = "";
                        try {
                            lineProfilePictureUrl = result.getLineProfile().getPictureUrl().toString();
                        }
                        catch (Exception e) {

                        }
                        // LINE supplies no email, so null is passed as the email argument.
                        postLoginInfoAndGetUserFollowings("line", lineAccessToken, lineId, result.getLineProfile().getDisplayName(), lineProfilePictureUrl, null);
                        break;

                    case SERVER_ERROR:
                        // Server error
                        if (result.getErrorData().getHttpResponseCode() == 401) {
                            pref.edit().putInt("logInType", 0).commit();
                            createLineLoginFailedPopupInMainThread();
                            // Restores the buttons on the calling thread; the popup above is
                            // posted separately to the main thread.
                            allowAllButtonClicksInMainThread();
                        }
                        else {

                            allowAllButtonClicksInMainThread();
                        }
                        break;

                    case INTERNAL_ERROR:
                        // Open the LINE app's store page
                        Intent lineAppGetIntent = new Intent(Intent.ACTION_VIEW);
                        // A market: URI that opens the store listing for the LINE app. Starting it
                        // with MARKETPLACE_LINEUPDATE_REQUESTCODE routes the return to the branch
                        // below.
                        lineAppGetIntent.setData(Uri.parse("market://details?id=jp.naver.line.android"));
                        try {
                            if (getActivity() != null) {
                                getActivity().startActivityForResult(lineAppGetIntent, Constants.MARKETPLACE_LINEUPDATE_REQUESTCODE);
                            }
                        }
                        catch (Exception e) {

                        }

                        break;

                    case CANCEL:
                        // Login canceled by user
                        allowAllButtonClicksInMainThread();
                        break;

                    default:
                        allowAllButtonClicksInMainThread();
                        break;
                }
            }
            catch (Exception e) {
                // Any exception in the LINE branch, such as a null intent or result, restores the
                // buttons and hides progress, then logs.
                allowAllButtonClicksInMainThread();
                Timber.d("ERROR" + e.toString());
            }
        }
        else if (requestCode == Constants.MARKETPLACE_LINEUPDATE_REQUESTCODE) {
            // Returning from the store restores the screen whatever the result code, so the user
            // can try LINE again.
            allowAllButtonClicks();
            if (getActivity() != null) {
                ((LogInOrOutActivity) getActivity()).removeProgressLayout();
            }
        }
        else {
            // The CallbackManager dispatches this result to the FacebookCallback registered in
            // onCreateView.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }



    /**
     * Each setClickable call sits inside the try, so once the views are unbound a null field ends
     * the loop quietly.
     */
    public void preventAllButtonClicks() {
        try {
            fLoginLayout.setClickable(false);
            gLoginLayout.setClickable(false);
            lLoginLayout.setClickable(false);
            emailLoginLayout.setClickable(false);
        }
        catch (Exception e) {

        }
    }

    public void allowAllButtonClicks() {
        try {
            fLoginLayout.setClickable(true);
            gLoginLayout.setClickable(true);
            lLoginLayout.setClickable(true);
            emailLoginLayout.setClickable(true);
        }
        catch (Exception e) {

        }
    }

    /**
     * Restores the buttons and hides progress on whatever thread calls it; the LINE result
     * branches use it.
     */
    public void allowAllButtonClicksInMainThread() {
        try {
            allowAllButtonClicks();
            if (getActivity() != null) {
                ((LogInOrOutActivity) getActivity()).removeProgressLayout();
            }
        }
        catch (Exception e) {

        }
    }

    /**
     * Posts the dialog to the activity's main-thread handler, so it is built on the UI thread.
     * Title and message are the same string formatted with "LINE", and the OK button only closes
     * the dialog.
     */
    public void createLineLoginFailedPopupInMainThread() {
        try {
            ((LogInOrOutActivity) getActivity()).getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        new AlertDialog.Builder(getActivity())
                                .setTitle(String.format(context.getString(R.string.SS061), "LINE"))
                                .setMessage(String.format(context.getString(R.string.SS061), "LINE"))
                                .setPositiveButton(context.getResources().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).show();
                    }
                    catch (Exception e) {

                    }
                }
            });

        }
        catch (Exception e) {
            Timber.d("lineloginError" + e.toString());
        }
    }

    /**
     * Records logInType 1 to 4 for facebook, google, line or email, and stores the user id and
     * name under that platform's keys. Any other platform string writes nothing but still sends
     * both requests, while a null platform does nothing. Both requests start without waiting on
     * each other, and their disposables go to the activity's manager.
     */
    public void postLoginInfoAndGetUserFollowings(String auth_platform, String access_token, String user_id, String user_name, String picture_url, String email) {
        if (auth_platform != null) {
            switch (auth_platform) {
                case "facebook":
                    pref.edit().putInt("logInType", 1).commit();
                    pref.edit().putString("fbId", user_id).commit();
                    pref.edit().putString("FBUserName", user_name).commit();
                    break;
                case "google":
                    pref.edit().putInt("logInType", 2).commit();
                    pref.edit().putString("GoogleId", user_id).commit();
                    pref.edit().putString("GoogleUserName", user_name).commit();
                    break;
                case "line":
                    pref.edit().putInt("logInType", 3).commit();
                    pref.edit().putString("LineId", user_id).commit();
                    pref.edit().putString("LineUserName", user_name).commit();
                    break;
                case "email":
                    pref.edit().putInt("logInType", 4).commit();
                    pref.edit().putString("EmailId", user_id).commit();
                    pref.edit().putString("EmailUserName", user_name).commit();
                    break;
            }

            // Both flags are reset before either request starts, so a true value left from an
            // earlier attempt cannot end this one early.
            postLoginInfoFinished = false;
            getUserFollowingsFromWebFinished = false;

            if (getActivity() instanceof LogInOrOutActivity) {
                // The view is attached just before the request is subscribed, so the request's
                // result reaches postLoginView.
                postLoginInfoPresenter.attachView(postLoginView);
                ((LogInOrOutActivity) getActivity()).getDisposableManager().add(
                        postLoginInfoPresenter.postLoginInfo(UtilFuncs.createFollowingInfoReceivedFromLogginIn(auth_platform, access_token, user_id, user_name, picture_url, email), userAgent, anonymous, locale));

                // Each request gets its own object from UtilFuncs, built from the same six
                // arguments.
                getUserFollowingsFromWebPresenter.attachView(getUserFollowingsFromWebView);
                ((LogInOrOutActivity) getActivity()).getDisposableManager().add(
                        getUserFollowingsFromWebPresenter.getUserFollowingsInfoFromWeb(UtilFuncs.createFollowingInfoReceivedFromLogginIn(auth_platform, access_token, user_id, user_name, picture_url, email), userAgent, anonymous, user_id, auth_platform, locale));

            }
        }
    }

    /**
     * Callbacks for the login post. Both set postLoginInfoFinished and then try to leave the
     * screen, so a failed post does not block login.
     */
    WelcomeView<FollowingInfoReceivedFromLoggingIn> postLoginView = new WelcomeView<FollowingInfoReceivedFromLoggingIn>() {
        @Override
        public void onSuccess(final FollowingInfoReceivedFromLoggingIn followingInfoReceivedFromLogginIn) {

            postLoginInfoFinished = true;

            if (followingInfoReceivedFromLogginIn != null) {
                try {
                    // Only results for the four known platforms are recorded. In this key, 0 marks
                    // success, and success clears the stored fields of the last failed attempt.
                    if ((followingInfoReceivedFromLogginIn.getLogInInfo() != null) && (followingInfoReceivedFromLogginIn.getLogInInfo().getAuth_platform() != null) && (followingInfoReceivedFromLogginIn.getLogInInfo().getAuth_platform().equals("facebook") || followingInfoReceivedFromLogginIn.getLogInInfo().getAuth_platform().equals("google") || followingInfoReceivedFromLogginIn.getLogInInfo().getAuth_platform().equals("line") || followingInfoReceivedFromLogginIn.getLogInInfo().getAuth_platform().equals("email"))) {
                        pref.edit().putInt("lastPostLogInOrOutResult", 0).commit();
                        pref.edit().putString("lastFailedPostLogInOrOutAuthPlatform", followingInfoReceivedFromLogginIn.getLogInInfo().getAuth_platform()).commit();
                        pref.edit().putString("lastFailedPostLogInOrOutAccessToken", "").commit();
                        pref.edit().putString("lastFailedPostLogInOrOutUserId", "").commit();
                        pref.edit().putString("lastFailedPostLogInOrOutUserName", "").commit();
                        pref.edit().putString("lastFailedPostLogInOrOutUserProfileImageUrl", "").commit();
                        pref.edit().putString("lastFailedPostLogInOrOutUserEmail", "").commit();

                        // The account id and type from the server response are saved on success
                        // only.
                        pref.edit().putString("AccountIdPref", followingInfoReceivedFromLogginIn.getAccount_id()).commit();
                        pref.edit().putString("AccountTypePref", followingInfoReceivedFromLogginIn.getAccount_type()).commit();
                    }
                }
                catch (Exception e) {

                }
            }

            moveBackAfterPostLoginAndGetUserFollowingsFromWeb();
        }

        @Override
        public void onError(final FollowingInfoReceivedFromLoggingIn followingInfoReceivedFromLogginIn, final Throwable e) {
            try {
                // The flag is set first so the call to moveBack below counts this branch as
                // finished.
                postLoginInfoFinished = true;

                if ((followingInfoReceivedFromLogginIn != null) && (followingInfoReceivedFromLogginIn.getLogInInfo() != null) && (followingInfoReceivedFromLogginIn.getLogInInfo().getAuth_platform() != null)) {

                    if ((followingInfoReceivedFromLogginIn.getLogInInfo().getAuth_platform().equals("facebook") || followingInfoReceivedFromLogginIn.getLogInInfo().getAuth_platform().equals("google") || followingInfoReceivedFromLogginIn.getLogInInfo().getAuth_platform().equals("line") || followingInfoReceivedFromLogginIn.getLogInInfo().getAuth_platform().equals("email"))) {
                        if (pref != null) {
                            // Value 1 marks a failed post, and the failed attempt's platform,
                            // token, id, name, picture URL and email are saved under the
                            // lastFailed keys.
                            pref.edit().putInt("lastPostLogInOrOutResult", 1).commit();
                            pref.edit().putString("lastFailedPostLogInOrOutAuthPlatform", followingInfoReceivedFromLogginIn.getLogInInfo().getAuth_platform()).commit();
                            pref.edit().putString("lastFailedPostLogInOrOutAccessToken", followingInfoReceivedFromLogginIn.getLogInInfo().getAccess_token()).commit();
                            pref.edit().putString("lastFailedPostLogInOrOutUserId", followingInfoReceivedFromLogginIn.getLogInInfo().getUser_id()).commit();
                            pref.edit().putString("lastFailedPostLogInOrOutUserName", followingInfoReceivedFromLogginIn.getLogInInfo().getUser_name()).commit();
                            pref.edit().putString("lastFailedPostLogInOrOutUserProfileImageUrl", followingInfoReceivedFromLogginIn.getLogInInfo().getPicture_url()).commit();
                            pref.edit().putString("lastFailedPostLogInOrOutUserEmail", followingInfoReceivedFromLogginIn.getLogInInfo().getEmail()).commit();

                        }
                    }

                }

                moveBackAfterPostLoginAndGetUserFollowingsFromWeb();
            }
            catch (Exception ee) {
                Crashlytics.logException(ee);
            }
        }
    };

    /**
     * Callbacks for the followings fetch. Success does not set its flag; it starts the sync
     * request, and syncAllUserFollowingView sets the flag when that ends.
     */
    WelcomeView<FollowingInfoReceivedFromLoggingIn> getUserFollowingsFromWebView = new WelcomeView<FollowingInfoReceivedFromLoggingIn>() {
        @Override
        public void onSuccess(final FollowingInfoReceivedFromLoggingIn followingInfoReceivedFromLogginIn) {

            try {
                // In this key the values are reversed from the post: 1 marks a successful fetch, 0
                // a failed one.
                pref.edit().putInt("lastGetFollowingsResult", 1).commit();
                pref.edit().putString("lastGetFollowingsPlatform", "").commit();
                pref.edit().putString("lastGetFollowingsId", "").commit();

                // Defaults passed to the sync when unset: dataLevel 0, notificationLevel 1, theme
                // 0.
                int dataLevel = pref.getInt("dataLevel", 0);
                int notificationLevel = pref.getInt("notificationLevel", 1);
                int theme = pref.getInt("theme", 0);

                if (getActivity() instanceof LogInOrOutActivity) {
                    LogInOrOutActivity mainActivity = (LogInOrOutActivity) getActivity();

                    // Updates the stored user preferences in the activity's Realm from the fetched
                    // following list before the sync runs.
                    realmUserPreferenceSimplePresenter.updateUserPreferenceFromPreviouslyStoredUserId(mainActivity.getRealm(), followingInfoReceivedFromLogginIn.getUserFollowingList());

                    // Sends a login event carrying the three following counts from the response.
                    mainActivity.sendLogInOrOutEvent(UtilFuncs.createParametersToSendForLog01Event(false, true, followingInfoReceivedFromLogginIn.getLogInInfo().getAuth_platform(), followingInfoReceivedFromLogginIn.getLogInInfo().getUser_id(), followingInfoReceivedFromLogginIn.getFlw_le_cnt(), followingInfoReceivedFromLogginIn.getFlw_te_cnt(), followingInfoReceivedFromLogginIn.getFlw_pl_cnt()));

                    syncAllUserFollowingPresenter.attachView(syncAllUserFollowingView);
                    mainActivity.getDisposableManager().add(
                            syncAllUserFollowingPresenter.syncAllUserFollowings(userAgent, String.valueOf(anonymous), followingInfoReceivedFromLogginIn.getLogInInfo().getUser_id(), followingInfoReceivedFromLogginIn.getLogInInfo().getAuth_platform(), locale, dataLevel, notificationLevel, theme));

                }

            }
            catch (Exception e) {
                // If anything above throws, the branch is marked finished here, since the sync
                // that would set the flag may never have started.
                getUserFollowingsFromWebFinished = true;
                moveBackAfterPostLoginAndGetUserFollowingsFromWeb();
            }
        }

        @Override
        public void onError(final FollowingInfoReceivedFromLoggingIn followingInfoReceivedFromLogginIn, final Throwable e) {
            // Set outside the try, so preference writes that throw cannot keep the screen from
            // finishing.
            getUserFollowingsFromWebFinished = true;
            try {
                pref.edit().putInt("lastGetFollowingsResult", 0).commit();
                pref.edit().putString("lastGetFollowingsPlatform", followingInfoReceivedFromLogginIn.getLogInInfo().getAuth_platform()).commit();
                pref.edit().putString("lastGetFollowingsId", followingInfoReceivedFromLogginIn.getLogInInfo().getUser_id()).commit();

                Map<String, String> params = null;
                // The three counts are sent as -1 because the fetch returned none.
                params = UtilFuncs.createParametersToSendForLog01Event(false, true, followingInfoReceivedFromLogginIn.getLogInInfo().getAuth_platform(), followingInfoReceivedFromLogginIn.getLogInInfo().getUser_id(), -1, -1, -1);

                if (getActivity() != null) {
                    ((LogInOrOutActivity) getActivity()).sendLogInOrOutEvent(params);
                }
            }
            catch (Exception ee) {
                Crashlytics.logException(ee);
            }

            moveBackAfterPostLoginAndGetUserFollowingsFromWeb();


        }
    };

    /**
     * Only completion and error matter here; each item list delivered through onInfoReceived is
     * ignored.
     */
    ShowInfoView<List<SwipsNotification>> syncAllUserFollowingView = new ShowInfoView<List<SwipsNotification>>() {

        @Override public void onInfoReceived(final List<SwipsNotification> swipsNotifications) {

        }

        @Override
        public void onInfoReceptionComplete() {
            // The followings branch ends only when the chained sync finishes.
            getUserFollowingsFromWebFinished = true;
            moveBackAfterPostLoginAndGetUserFollowingsFromWeb();
        }

        @Override
        public void onErrorWhileReceivingInfo(final Throwable e) {
            try {
                getUserFollowingsFromWebFinished = true;

                moveBackAfterPostLoginAndGetUserFollowingsFromWeb();
            }
            catch (Exception ee) {
                Crashlytics.logException(ee);
            }
        }
    };

    // Leaves the login screen only once both the login post and the followings fetch have finished.
    public void moveBackAfterPostLoginAndGetUserFollowingsFromWeb() {
        // It is called from every completion path of both branches, so whichever branch finishes
        // second is the one that goes through. For example, if the post succeeds first, its call
        // does nothing; the sync's later completion then passes the check and navigates.
        if (getUserFollowingsFromWebFinished && postLoginInfoFinished) {

            try {
                allowAllButtonClicks();
                if (getActivity() != null && getActivity() instanceof LogInOrOutActivity) {


                    ((LogInOrOutActivity) getActivity()).removeProgressLayout();
                    ((LogInOrOutActivity) getActivity()).moveBackToMainActivityOrDetailedActivity();


                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }


        }
    }


    /**
     * Builds the sign-in intent from the activity's GoogleApiClient. If the cast or intent fails,
     * the catch restores the buttons and hides progress.
     */
    private void googleSignIn() {
        try {
            if (getActivity() != null) {
                final Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(((LogInOrOutActivity) getActivity()).getmGoogleApiClient());
                getActivity().startActivityForResult(signInIntent, Constants.GSIGNINACTIVITY_REQUESTCODE);
            }
        }
        catch (Exception e) {
            allowAllButtonClicks();
            if (getActivity() != null) {
                ((LogInOrOutActivity) getActivity()).removeProgressLayout();
            }
        }

    }
    /**
     * Only a successful result with a non-null account continues to the post; every other outcome,
     * including exceptions, restores the buttons and hides progress.
     */
    private void handleGoogleSignInResult(final GoogleSignInResult result) {
        try {
            if (result.isSuccess()) {
                // Signed in successfully
                final GoogleSignInAccount acct = result.getSignInAccount();
                if (acct != null) {
                    googleId = acct.getId();
                    // The account's ID token, not an OAuth access token, is sent as the
                    // access_token for "google".
                    googleAccessToken = acct.getIdToken();
                    // Photo URL and display name fall back to "", while the email is passed on as
                    // returned, which can be null.
                    if (acct.getPhotoUrl() == null) {
                        googleUserProfileImageUrl = "";
                    }
                    else {
                        googleUserProfileImageUrl = acct.getPhotoUrl().toString();
                    }
                    googleUserEmail = acct.getEmail();
                    if (acct.getDisplayName() != null) {
                        googleUserName = acct.getDisplayName();
                    }
                    else {
                        googleUserName = "";
                    }


                    postLoginInfoAndGetUserFollowings("google", googleAccessToken, googleId, googleUserName, googleUserProfileImageUrl, googleUserEmail);

                }
                else {
                    allowAllButtonClicks();
                    if (getActivity() != null) {
                        ((LogInOrOutActivity) getActivity()).removeProgressLayout();
                    }
                }
            }
            else {

                allowAllButtonClicks();
                if (getActivity() != null) {
                    ((LogInOrOutActivity) getActivity()).removeProgressLayout();
                }
            }
        }

        catch (Exception e) {
            allowAllButtonClicks();
            if (getActivity() != null) {
                ((LogInOrOutActivity) getActivity()).removeProgressLayout();
            }
        }
    }

    /**
     * Logs the failed connection and re-enables the buttons. It does not remove the progress
     * layout.
     */
    GoogleApiClient.OnConnectionFailedListener googleConnectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
        @Override
        public void onConnectionFailed(final ConnectionResult connectionResult) {
            Timber.d("GSignin, onConnectionFailed:" + connectionResult);
            allowAllButtonClicks();
        }
    };

}
