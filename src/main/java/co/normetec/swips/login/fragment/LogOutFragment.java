/*
 * Shows the signed-in account's profile and logs the user out of it. The login method comes from
 * the shared preference "logInType": 1 Facebook, 2 Google, 3 LINE, 4 email. After the user
 * confirms, logout() signs out of every SDK and resets logInType to 0. It then posts a LogOutInfo
 * through the presenter, and postLogoutInfoView records the result in preferences and navigates
 * back. For email accounts, onResume shows a change-password control and checks whether the
 * address is confirmed; that check decides whether the resend-confirmation link appears. onCreate
 * must run first, since it injects fields and builds the LINE client used later. ButterKnife binds
 * views in onCreateView and unbinds them in onDestroyView.
 */
package co.normetec.swips.login.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.normetec.data.retrofit.RetrofitException;
import co.normetec.domain.entities.LogOutInfo;
import co.normetec.domain.presenters.CheckIfEmailConfirmedPresenter;
import co.normetec.domain.presenters.PostLogOutInfoPresenter;
import co.normetec.domain.presenters.RequestConfirmationEmailPresenter;
import co.normetec.domain.views.WelcomeView;
import co.normetec.swips.BaseFragment;
import co.normetec.swips.R;
import co.normetec.swips.login.LogInOrOutActivity;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.linecorp.linesdk.LineApiResponse;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.api.LineApiClient;
import com.linecorp.linesdk.api.LineApiClientBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * Most actions cast the host to LogInOrOutActivity for its disposable manager, Google API client
 * and navigation. These casts sit inside try blocks, so another host type makes the action do
 * nothing.
 */
public class LogOutFragment extends BaseFragment {

    /**
     * Holds all login state read and written here: logInType, the per-platform ids and names,
     * userAgent, AnonymousKey, language and country, and the last-result bookkeeping keys.
     */
    @Inject
    SharedPreferences pref;
    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;
    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;
    @Inject
    PostLogOutInfoPresenter postLogOutInfoPresenter;
    @Inject
    CheckIfEmailConfirmedPresenter checkIfEmailConfirmedPresenter;
    @Inject
    Context context;
    @Inject
    RequestConfirmationEmailPresenter requestConfirmationEmailPresenter;
    @BindView(R.id.profileImage)
    CircleImageView profileImage;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.userId)
    TextView userId;
    @BindView(R.id.loginType)
    TextView loginType;
    @BindView(R.id.logOutText)
    TextView logOutText;
    @BindView(R.id.logOutLayout)
    RelativeLayout logOutLayout;
    @BindView(R.id.emailConfirmation)
    TextView emailConfirmation;
    @BindView(R.id.changePasswordText)
    TextView changePasswordText;
    @BindView(R.id.changePasswordTextLayout)
    RelativeLayout changePasswordTextLayout;
    /**
     * Created in onCreate; onActivityResult forwards every activity result to it.
     */
    CallbackManager callbackManager;
    @BindView(R.id.fbLogout)
    LoginButton fbLogout;
    @BindView(R.id.loginSyncImg)
    ImageView loginSyncImg;
    @BindView(R.id.wholeView)
    RelativeLayout wholeView;
    Unbinder unbinder;
    /**
     * Copied from "dataLevel" in onCreate and passed unchanged to the image loader in
     * loadProfileImage.
     */
    int imageUsageLevel;

    /**
     * Static, so every instance shares it, and each onCreate replaces it. It is used for the LINE
     * logout and the LINE profile fetch.
     */
    private static LineApiClient lineApiClient;

    /**
     * Attached to postLogOutInfoPresenter in logout(). Both callbacks navigate back to the host's
     * previous screen once preferences are written.
     */
    WelcomeView<LogOutInfo> postLogoutInfoView = new WelcomeView<LogOutInfo>() {
        @Override
        public void onSuccess(LogOutInfo model) {

            try {
                // Result code 0 marks a successful logout. The platform is kept, and every other
                // failed-attempt field is cleared to an empty string.
                pref.edit().putInt("lastPostLogInOrOutResult", 0).commit();

                pref.edit().putString("lastFailedPostLogInOrOutAuthPlatform", model.getAuth_platform()).commit();
                pref.edit().putString("lastFailedPostLogInOrOutAccessToken", "").commit();
                pref.edit().putString("lastFailedPostLogInOrOutUserId", "").commit();
                pref.edit().putString("lastFailedPostLogInOrOutUserName", "").commit();
                pref.edit().putString("lastFailedPostLogInOrOutUserProfileImageUrl", "").commit();
                pref.edit().putString("lastFailedPostLogInOrOutUserEmail", "").commit();

                // Both outcomes set lastGetFollowingsResult to 1 and clear its platform and id.
                pref.edit().putInt("lastGetFollowingsResult", 1).commit();
                pref.edit().putString("lastGetFollowingsPlatform", "").commit();
                pref.edit().putString("lastGetFollowingsId", "").commit();


                // Only the success path removes the stored account id; onError leaves it in place.
                pref.edit().putString("AccountIdPref", null).commit();

                // getActivity() is null after detach, so instanceof is false and navigation is
                // skipped rather than throwing.
                if (getActivity() instanceof LogInOrOutActivity) {
                    ((LogInOrOutActivity) getActivity()).moveBackToMainActivityOrDetailedActivity();
                }
            } catch (Exception e) {
                // An exception partway through leaves the remaining preference writes and the
                // navigation undone; it is only logged.
                Crashlytics.logException(e);
            }


        }

        @Override
        public void onError(LogOutInfo model, Throwable error) {

            try {
                // Same writes as onSuccess, except the result code is 2, the user id is kept for
                // RetryFailedAttemptsService to replay the logout, and AccountIdPref stays in
                // place. Navigation back still happens.
                pref.edit().putInt("lastPostLogInOrOutResult", 2).commit();

                pref.edit().putString("lastFailedPostLogInOrOutAuthPlatform", model.getAuth_platform()).commit();
                pref.edit().putString("lastFailedPostLogInOrOutAccessToken", "").commit();
                // This is the platform-specific id that logout() read. For example, with logInType
                // 2 it is the "GoogleId" value.
                pref.edit().putString("lastFailedPostLogInOrOutUserId", model.getUser_id()).commit();
                pref.edit().putString("lastFailedPostLogInOrOutUserName", "").commit();
                pref.edit().putString("lastFailedPostLogInOrOutUserProfileImageUrl", "").commit();
                pref.edit().putString("lastFailedPostLogInOrOutUserEmail", "").commit();

                pref.edit().putInt("lastGetFollowingsResult", 1).commit();
                pref.edit().putString("lastGetFollowingsPlatform", "").commit();
                pref.edit().putString("lastGetFollowingsId", "").commit();

                if (getActivity() instanceof LogInOrOutActivity) {
                    ((LogInOrOutActivity) getActivity()).moveBackToMainActivityOrDetailedActivity();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
    };
    /**
     * Receives the result of the confirmation check that onResume starts for email accounts. On
     * success the address is confirmed, so the resend link is hidden.
     */
    WelcomeView<String> checkIfEmailConfirmedView = new WelcomeView<String>() {
        @Override
        public void onSuccess(String model) {
            try {
                // After onDestroyView the bound view is null; the resulting NullPointerException
                // is caught and ignored.
                emailConfirmation.setVisibility(View.GONE);
            } catch (Exception e) {

            }
        }

        @Override
        public void onError(String model, Throwable error) {
            try {
                if (emailConfirmation != null) {
                    // Only an HTTP 401 from Retrofit shows the resend link. A 500, a network
                    // failure with no response, or any other throwable hides it. For example, a
                    // response code of 401 makes the link visible, while 404 hides it.
                    if (error instanceof RetrofitException
                            && ((RetrofitException) error).getResponse() != null
                            && ((RetrofitException) error).getResponse().code() == 401) {
                        emailConfirmation.setVisibility(View.VISIBLE);
                    } else {
                        emailConfirmation.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    };
    /**
     * Both outcomes of the resend request open the confirmation-email screen, so the user moves on
     * even when the request fails.
     */
    WelcomeView<String> requestConfirmationEmailView = new WelcomeView<String>() {
        @Override
        public void onSuccess(String model) {
            try {
                ((LogInOrOutActivity) getActivity()).moveToSendConfirmationEmailActivity();
            } catch (Exception e) {

            }

        }

        @Override
        public void onError(String model, Throwable error) {
            // Same navigation as onSuccess; only this path logs a failure.
            try {
                ((LogInOrOutActivity) getActivity()).moveToSendConfirmationEmailActivity();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


        }
    };

    /**
     * The control is only visible for email accounts (see onResume). A non-LogInOrOutActivity host
     * throws ClassCastException, which is swallowed.
     */
    @OnClick(R.id.changePasswordText)
    public void changePassword() {
        try {
            ((LogInOrOutActivity) getActivity()).sendChangePasswordIntent();
        } catch (Exception e) {

        }

    }

    /**
     * Sends the same parameters as the check in onResume. The language code joins "Language" and
     * "Country" with a dash: "ja" and "JP" give "ja-JP", while the defaults give "en-". A missing
     * AnonymousKey is sent as "0".
     */
    @OnClick(R.id.emailConfirmation)
    public void sendEmailConfirmation() {
        String userAgent = pref.getString("userAgent", "");

        int anonymousKey = pref.getInt("AnonymousKey", 0);

        String languageCode = pref.getString("Language", "en") + "-" + pref.getString("Country", "");
        String emailStr = pref.getString("EmailId", "");
        if (getActivity() instanceof LogInOrOutActivity) {
            // The returned disposable goes to the activity's manager, so the activity controls the
            // request's lifetime rather than this fragment.
            requestConfirmationEmailPresenter.attachView(requestConfirmationEmailView);
            ((LogInOrOutActivity) getActivity()).getDisposableManager().add(
                    requestConfirmationEmailPresenter.setRequestConfirmationEmailUseCase(
                            userAgent, String.valueOf(anonymousKey), languageCode, emailStr
                    )
            );
        }

    }

    /**
     * Asks for confirmation with the same WO244 title used on the button. Cancel and dismiss do
     * nothing, and any failure building the dialog is swallowed.
     */
    @OnClick(R.id.logOutText)
    public void clickLogOutButton() {
        try {
            new AlertDialog.Builder((Context) getActivity())
                    .setTitle(context.getString(R.string.WO244))
                    .setMessage(context.getString(R.string.FS022))
                    .setNegativeButton(context.getResources().getString(android.R.string.cancel), (dialog, which) -> {

                    })
                    .setPositiveButton(context.getResources().getString(android.R.string.ok), (dialog, which) -> {

                        // logout() only starts the sign-outs and the post, so the progress layout
                        // is shown while the presenter callback is still pending. That callback
                        // later navigates away.
                        logout();
                        if (getActivity() != null) {
                            ((LogInOrOutActivity) getActivity()).showProgressLayout();
                        }

                    })
                    .setOnDismissListener(dialog -> {

                    })
                    .show();

        } catch (Exception e) {

        }
    }

    /**
     * Maps the current login type to the platform name and the id stored for it, clears the local
     * login, then reports the logout to the server.
     */
    private void logout() {
        try {
            String authPlatform = "";
            String id = "";
            // For example, logInType 3 gives "line" and the "LineId" value. Any value outside 1–4,
            // such as the default 0, leaves both strings empty, and the post still goes out with
            // them.
            switch (pref.getInt("logInType", 0)) {
                case 1:
                    authPlatform = "facebook";
                    id = pref.getString("fbId", "");
                    break;
                case 2:
                    authPlatform = "google";
                    id = pref.getString("GoogleId", "");
                    break;
                case 3:
                    authPlatform = "line";
                    id = pref.getString("LineId", "");
                    break;
                case 4:
                    authPlatform = "email";
                    id = pref.getString("EmailId", "");
                    // Only email logouts clear the stored confirmation flag, so a later email
                    // login starts unconfirmed.
                    pref.edit().putBoolean("emailLoginConfirmed", false).commit();
                    break;
            }
            // Signs out of LINE, Facebook and Google whatever the current type is.
            logoutFromEverything();
            // Reset before the post, so the user is logged out locally even if the server call
            // fails or the host is not LogInOrOutActivity.
            pref.edit().putInt("logInType", 0).commit();

            String userAgent = pref.getString("userAgent", "");
            int anonymousKey = pref.getInt("AnonymousKey", 0);

            // Carries only the platform and user id; no access token is set here.
            LogOutInfo outInfo = new LogOutInfo();
            outInfo.setAuth_platform(authPlatform);
            outInfo.setUser_id(id);

            if (getActivity() instanceof LogInOrOutActivity) {
                postLogOutInfoPresenter.attachView(postLogoutInfoView);
                ((LogInOrOutActivity) getActivity()).getDisposableManager().add(
                        postLogOutInfoPresenter.postLogOutInfo(
                                userAgent, String.valueOf(anonymousKey), outInfo
                        )
                );


                // Built from the same platform and id as the post and sent through the activity.
                Map<String, String> logInOrOutMap = UtilFuncs.createParametersToSendForLog01Event(false, false, authPlatform, id, 0, 0, 0);

                ((LogInOrOutActivity) getActivity()).sendLogInOrOutEvent(logInOrOutMap);
            }


        } catch (Exception e) {
            // Any failure here is recorded only as a debug log; nothing is shown to the user.
            Timber.d("logoutE" + "logoutError");
        }
    }

    /**
     * The LINE logout runs on a background AsyncTask because the SDK call blocks, so it may finish
     * after this method returns. The Facebook logout and the Google revoke are issued right after.
     */
    private void logoutFromEverything() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // If lineApiClient was never built, the NullPointerException is caught and the
                    // LINE logout is skipped.
                    lineApiClient.logout();
                } catch (Exception e) {
                }

                return null;
            }
        }.execute();

        LoginManager.getInstance().logOut();

        revokeGSigninAccess();
    }

    /**
     * Revokes Google access through the host's API client and ignores the returned status. A wrong
     * host type or an unusable client throws, and that exception is swallowed.
     */
    private void revokeGSigninAccess() {
        try {
            Auth.GoogleSignInApi.revokeAccess(((LogInOrOutActivity) getActivity()).getmGoogleApiClient()).setResultCallback(
                    new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {
                        }
                    }
            );
        } catch (Exception e) {

        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the preference read below, because pref is null until then.
        getApplicationComponent().inject(this);

        imageUsageLevel = pref.getInt("dataLevel", 0);

        callbackManager = CallbackManager.Factory.create();


        // Line
        lineApiClient = new LineApiClientBuilder(context, context.getString(R.string.line_channel_id)).build();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_logout, container, false);

        // From here until onDestroyView the bound views are non-null.
        unbinder = ButterKnife.bind(this, rootView);

        userName.setTypeface(robotoBold);
        userId.setTypeface(robotoRegular);
        logOutText.setTypeface(robotoRegular);
        emailConfirmation.setTypeface(robotoRegular);
        changePasswordText.setTypeface(robotoRegular);

        loginType.setTypeface(robotoRegular);

        // The button reuses the dialog title string, upper-cased.
        logOutText.setText(context.getString(R.string.WO244).toUpperCase());

        try {
            // Draws a red rounded border on the layout and an overlay on the text; any failure is
            // logged and the default background stays.
            createButtonAndSelectorBackground(getActivity(), getThemeType(), logOutText, logOutLayout, R.attr.red, R.attr.color_overlay_inverse_10, UtilFuncs.getDisplayDensity(getActivity().getWindowManager().getDefaultDisplay()), 1.0f);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        emailConfirmation.setText(UtilFuncs.getUnderlinedSpannableString(context.getString(R.string.WO321)));
        changePasswordText.setText(context.getString(R.string.WO324));

        // show the profile of the current login type
        switch (pref.getInt("logInType", 0)) {
            // Asks the Graph API for name, email and picture, then fills the views and saves
            // "FBUserName" when the reply arrives. With no current token, the name and id fields
            // keep their layout defaults.
            case 1:
                loginType.setText("Facebook");
                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                if (accessToken != null) {
                    GraphRequest request = GraphRequest.newMeRequest(accessToken, (object, response) -> {
                        try {

                            loadProfileImage(UtilFuncs.getFbProfileUrlStr(object));

                            // getString throws if a field is missing. Because the picture loads
                            // first, it is still shown, but the name save is skipped.
                            userName.setText(UtilFuncs.returnEmptyStringIfNull(object.getString("name")));
                            userId.setText(UtilFuncs.returnEmptyStringIfNull(object.getString("email")));

                            pref.edit().putString("FBUserName", object.getString("name")).commit();
                        } catch (Exception e) {
                            Timber.d("fbLogin" + "Error" + e.toString());
                        }
                    });

                    Bundle parameters = new Bundle();
                    parameters.putString("fields", "name,email,picture");
                    request.setParameters(parameters);
                    request.executeAsync();
                }
                break;
            case 2:
                // Silent sign-in yields the account either at once or through a callback; both
                // paths go to handleGoogleSignInResult.
                loginType.setText("Google");

                try {
                    OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(((LogInOrOutActivity) getActivity()).getmGoogleApiClient());
                    if (opr.isDone()) {
                        // the result is available instantly
                        GoogleSignInResult result = opr.get();
                        handleGoogleSignInResult(result);
                    } else {
                        // otherwise wait for the silent sign-in to finish
                        opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                            @Override
                            public void onResult(GoogleSignInResult googleSignInResult) {
                                handleGoogleSignInResult(googleSignInResult);
                            }
                        });
                    }
                } catch (Exception e) {

                }
                break;
            case 3:
                // Fetches the LINE profile off the main thread. The result is a three-element
                // array (user id, display name, picture URL) on success, ["401"] for an expired
                // login, and null otherwise.
                new AsyncTask<Integer, Void, String[]>() {
                    @Override
                    protected String[] doInBackground(Integer... voids) {
                        try {
                            LineApiResponse<LineProfile> lineProfileApiResponse = lineApiClient.getProfile();

                            switch (lineProfileApiResponse.getResponseCode()) {
                                case SUCCESS:
                                    if (lineProfileApiResponse.getResponseData() instanceof LineProfile) {
                                        LineProfile lineProfile = lineProfileApiResponse.getResponseData();
                                        String[] lineProfileInfo = new String[]{lineProfile.getUserId(), lineProfile.getDisplayName(), ""};
                                        try {
                                            // A missing picture URL throws here and leaves the
                                            // third element as an empty string.
                                            lineProfileInfo[2] = lineProfile.getPictureUrl().toString();
                                        } catch (Exception e) {

                                        }
                                        return lineProfileInfo;
                                    } else {
                                        return null;
                                    }
                                case SERVER_ERROR:
                                    // A server error other than 401 falls through to default and
                                    // returns null.
                                    if (lineProfileApiResponse.getErrorData().getHttpResponseCode() == 401) {
                                        return new String[]{"401"};
                                    }
                                default:
                                    return null;
                            }


                        } catch (Exception e) {
                            return null;
                        }
                    }

                    @Override
                    protected void onPostExecute(String[] lineProfileInfo) {
                        try {
                            // Only the display name and picture are shown; element 0, the user id,
                            // is not displayed. A one-element result clears the login type and
                            // asks the host to switch fragments.
                            if (lineProfileInfo != null && lineProfileInfo.length == 3) {
                                userName.setText(lineProfileInfo[1]);
                                loadProfileImage(lineProfileInfo[2]);
                                loginType.setText("LINE");
                                pref.edit().putString("LineUserName", lineProfileInfo[1]).commit();
                            } else if (lineProfileInfo != null && lineProfileInfo.length == 1) {
                                pref.edit().putInt("logInType", 0).commit();
                                ((LogInOrOutActivity) getActivity()).changeFragment();
                            }
                        } catch (Exception e) {

                        }
                    }
                }.execute(1);
                break;

            case 4:
                // Email profiles come entirely from preferences, with no network call.
                loginType.setText(context.getString(R.string.WO169));

                loadProfileImage(pref.getString("EmailPictureUrl", ""));

                userName.setText(pref.getString("EmailUserName", ""));
                userId.setText(pref.getString("EmailId", ""));

                break;
        }

        return rootView;
    }

    @Override
    public void onResume() {
        // Runs on each resume, so an email account's confirmation status is rechecked every time
        // the screen returns. Other login types just hide the change-password control.
        super.onResume();


        try {
            if (pref.getInt("logInType", 0) == 4) {
                changePasswordTextLayout.setVisibility(View.VISIBLE);
                try {

                    if (getActivity() != null) {
                        // Draws the change-password button with the primary text colour as its
                        // border.
                        createButtonAndSelectorBackground(getActivity(), getThemeType(), changePasswordText, changePasswordTextLayout, R.attr.textColorPrimary, R.attr.color_overlay_inverse_10, UtilFuncs.getDisplayDensity(getActivity().getWindowManager().getDefaultDisplay()), 1.0f);
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


                String userAgent = pref.getString("userAgent", "");

                int anonymousKey = pref.getInt("AnonymousKey", 0);

                String languageCode = pref.getString("Language", "en") + "-" + pref.getString("Country", "");
                String emailStr = pref.getString("EmailId", "");
                if (getActivity() instanceof LogInOrOutActivity) {
                    checkIfEmailConfirmedPresenter.attachView(checkIfEmailConfirmedView, 1);
                    ((LogInOrOutActivity) getActivity()).getDisposableManager().add(
                            checkIfEmailConfirmedPresenter.checkIfEmailConfirmed(
                                    userAgent, String.valueOf(anonymousKey), languageCode, emailStr
                            )
                    );
                }

            } else {
                changePasswordTextLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Facebook callback manager created in onCreate.
        callbackManager.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Afterwards the bound fields are null, so late async callbacks either check for null or
        // end in a caught exception.
        unbinder.unbind();
    }

    /**
     * Chooses the placeholder drawable by theme from two user-image drawables and passes the data
     * level read in onCreate.
     */
    public void loadProfileImage(String profileImageUrlStr) {

        UtilFuncs.loadTeamPlayerImage(getActivity(), profileImageUrlStr, 0, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(getThemeType(), new int[]{R.drawable.fe05_user_image, R.drawable.wh_fe05_user_image}), profileImage, false, imageUsageLevel);

    }

    private void handleGoogleSignInResult(GoogleSignInResult result) {
        // A failed sign-in or a null account leaves the views unchanged.
        if (result.isSuccess()) {

            // Signed in successfully, show authenticated UI.
            GoogleSignInAccount acct = result.getSignInAccount();

            if (acct == null) {
                return;
            }

            userName.setText(UtilFuncs.returnEmptyStringIfNull(acct.getDisplayName()));
            userId.setText(UtilFuncs.returnEmptyStringIfNull(acct.getEmail()));

            if (acct.getPhotoUrl() != null) {
                loadProfileImage(UtilFuncs.returnEmptyStringIfNull(acct.getPhotoUrl().toString()));
            } else {
                // With no photo URL, an empty string is passed so the loader falls back to the
                // placeholder drawable.
                loadProfileImage("");
            }

            //saving user name

            pref.edit().putString("GoogleUserName", UtilFuncs.returnEmptyStringIfNull(acct.getDisplayName())).commit();
        }
    }

    /**
     * The corner radius is half the layout's current height. The border stroke is displayDensity
     * times baseDensity, truncated to int; for example, 2.75 × 1.0 gives 2. The border goes on the
     * layout, and an overlay with the same radius goes on the inner view.
     */
    private void createButtonAndSelectorBackground(Context context, int themeType, View view, View layoutView, int cornerColorResId, int overlayColorResId, float displayDensity, float baseDensity) {
        float buttonRadius = GUIUtilFuncs.getOneHalfOfTheHeightOfTheView(layoutView);
        Drawable circularBtnBorder = GUIUtilFuncs.drawRoundedRectBoundary(
                context, themeType, cornerColorResId, buttonRadius,
                (int) (displayDensity * baseDensity));
        layoutView.setBackground(circularBtnBorder);
        view.setBackground(GUIUtilFuncs.getOverlay(context, themeType, overlayColorResId, buttonRadius));
    }
}
