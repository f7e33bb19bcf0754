/*
 * Final tutorial screen where the user picks Facebook, Google, LINE or email sign-in, or skips
 * straight into the main activity. Each login button first disables every button, then either asks
 * TutorialsActivity to send the stored pushKey registration when no id has been received yet, or
 * launches that provider's sign-in; cancels and failures re-enable the buttons. Google and LINE
 * results come back through onActivityResult, Facebook through its LoginButton callback and a
 * Graph request, and these three success paths converge on postLoginInfoAndGetUserFollowings. That
 * method records the login type in SharedPreferences and fires two server requests; the followings
 * request chains a sync request. Two shared flags let startMainActivityAfterSuccessfulLogin open
 * the main activity only after both branches report back, whether they succeeded or failed, while
 * onCreateView scales the views from a 360 by 640 reference layout to the current display.
 */
package co.normetec.swips.tutorials.tu06LogInMethodSelection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import co.normetec.domain.entities.FollowingInfoReceivedFromLoggingIn;
import co.normetec.domain.entities.SwipsNotification;
import co.normetec.domain.presenters.GetUserFollowingsFromWebPresenter;
import co.normetec.domain.presenters.PostLoginInfoPresenter;
import co.normetec.domain.presenters.SyncAllUserFollowingPresenter;
import co.normetec.domain.presenters.WelcomePresenter;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.domain.views.WelcomeView;
import co.normetec.swips.BaseFragment;
import co.normetec.swips.R;
import co.normetec.swips.databinding.FragmentTutorials5Binding;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.tutorials.TutorialsActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.GUIUtilFuncs;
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
import com.google.android.gms.common.SignInButton;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Fields are injected through the application component in onCreate and the view fields are filled
 * from the data binding in onCreateView, so the views are null before onCreateView runs; this is
 * why the click-guard helpers null-check each one.
 */
public class TutorialsFragment5 extends BaseFragment {

    /**
     * Token and id from the last successful LINE login, filled in onActivityResult and passed
     * straight on to postLoginInfoAndGetUserFollowings.
     */
    String lineAccessToken, lineId;
    /**
     * Token and id from the Facebook LoginResult, kept as fields so the Graph request callback,
     * which runs later, can read them.
     */
    String fbAccessToken, fbId;
    /**
     * Join flags for the two parallel login branches: both are reset to false in
     * postLoginInfoAndGetUserFollowings, and the main activity starts only once each has been set
     * back to true by its callback chain.
     */
    boolean postLoginInfoFinished, getUserFollowingsFromWebFinished;

    FragmentTutorials5Binding binding;
    /**
     * Receives Facebook login results; created in onCreateView and fed from onActivityResult for
     * any request code not handled there.
     */
    CallbackManager callbackManager;

    TextView letsGetStarted;
    /**
     * The binding's Facebook SDK LoginButton; fLoginLayoutPressed triggers it with performClick,
     * so the custom layout row acts as the visible button.
     */
    LoginButton fbLoginButton;
    TextView personalInfoTreatment;
    TextView orThis;
    TextView signupOrLogin;
    TextView startMainActivity;

    LinearLayout allLoginLayout;
    TextView fLoginText;
    RelativeLayout fLoginLayout;
    SignInButton gLogin;
    TextView gLoginText;
    RelativeLayout gLoginLayout;
    TextView lLoginText;
    RelativeLayout lLoginLayout;
    TextView eLoginText;
    RelativeLayout emailLoginLayout;

    RelativeLayout or;
    ImageView leftOrLine;
    ImageView rightOrLine;
    ImageView logo;

    RelativeLayout startMainActivityLayout;
    LinearLayout wholeLayout;

    ImageView fLoginPressed, gLoginPressed, lLoginPressed, eLoginPressed;

    /**
     * Sends the login info to the server; its result arrives in postLoginInfoView.
     */
    @Inject
    PostLoginInfoPresenter postLoginInfoPresenter;

    /**
     * Started after the followings arrive; its completion or error is reported to
     * syncAllUserFollowingView.
     */
    @Inject
    SyncAllUserFollowingPresenter syncAllUserFollowingPresenter;

    /**
     * Fetches the user's followings for the new login; results go to getUserFollowingsFromWebView.
     */
    @Inject
    GetUserFollowingsFromWebPresenter getUserFollowingsFromWebPresenter;

    @Inject
    WelcomePresenter welcomePresenter;

    /**
     * Writes user preference rows through the activity's Realm instance, both before the
     * followings request and after followings arrive.
     */
    @Inject
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;

    /**
     * Holds the login type, per-platform ids and names, last request results, theme and other
     * settings read throughout this class; writes use commit, so each one completes synchronously
     * before the next line runs.
     */
    @Inject
    SharedPreferences pref;

    @Inject
    Context context;

    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;

    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;

    /**
     * Google button handler. When no id has been received, the tap only triggers the registration
     * request and does not start sign-in, so sign-in starts only on a tap made after the id
     * exists. Buttons are re-enabled here only when the host is not TutorialsActivity or the call
     * throws.
     */
    public void gLoginLayoutPressed() {
        // Disable every button first so a second tap cannot launch a parallel flow while this one
        // is pending.
        preventAllButtonClicks();

        // UtilFuncs.isIdReceived reads pref; on false, the stored pushKey, or an empty string when
        // none is stored, goes to sendRegistrationToServer instead of signing in.
        if (!UtilFuncs.isIdReceived(pref)) {
            try {
                if (getActivity() instanceof TutorialsActivity) {
                    ((TutorialsActivity) getActivity()).sendRegistrationToServer(pref.getString("pushKey", ""));
                } else {
                    allowAllButtonClicks();
                }
            } catch (Exception e) {
                allowAllButtonClicks();
                Crashlytics.logException(e);
            }
        } else {
            // Id already present: launch Google sign-in, whose result comes back through
            // onActivityResult with GSIGNINACTIVITY_REQUESTCODE.
            googleSignIn();
        }
    }

    /**
     * LINE button handler, using the same registration gate as the Google handler.
     */
    public void lLoginLayoutPressed() {
        preventAllButtonClicks();

        if (!UtilFuncs.isIdReceived(pref)) {
            try {
                if (getActivity() instanceof TutorialsActivity) {
                    ((TutorialsActivity) getActivity()).sendRegistrationToServer(pref.getString("pushKey", ""));
                } else {
                    allowAllButtonClicks();
                }
            } catch (Exception e) {
                allowAllButtonClicks();
                Crashlytics.logException(e);
            }
        } else {
            try {
                // Builds the LINE login intent for the channel id stored in string resources.
                Intent loginIntent = LineLoginApi.getLoginIntent(context, getString(R.string.line_channel_id));

                if (getActivity() instanceof TutorialsActivity) {
                    // Started from the activity rather than the fragment, with
                    // LINELOGINACTIVITY_REQUESTCODE, which onActivityResult matches to parse the
                    // LINE result.
                    getActivity().startActivityForResult(loginIntent, Constants.LINELOGINACTIVITY_REQUESTCODE);
                } else {
                    allowAllButtonClicks();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
                allowAllButtonClicks();
            }

        }
    }

    /**
     * Facebook button handler, using the same registration gate as the other handlers.
     */
    public void fLoginLayoutPressed() {
        preventAllButtonClicks();

        if (!UtilFuncs.isIdReceived(pref)) {
            try {
                if (getActivity() instanceof TutorialsActivity) {
                    ((TutorialsActivity) getActivity()).sendRegistrationToServer(pref.getString("pushKey", ""));
                } else {
                    allowAllButtonClicks();
                }
            } catch (Exception e) {
                allowAllButtonClicks();
            }
        } else {
            // Forwards the tap to the SDK LoginButton, whose callback registered in onCreateView
            // handles the outcome; buttons stay disabled until that callback fails, cancels or
            // errors.
            fbLoginButton.performClick();
        }

    }

    /**
     * Email button handler; once the id is present it asks TutorialsActivity to open the email
     * login screen, and onActivityResult re-enables the buttons when
     * EMAILLOGINACTIVITY_REQUESTCODE returns.
     */
    public void eLoginLayoutPressed() {
        preventAllButtonClicks();

        if (!UtilFuncs.isIdReceived(pref)) {
            try {
                if (getActivity() instanceof TutorialsActivity) {
                    ((TutorialsActivity) getActivity()).sendRegistrationToServer(pref.getString("pushKey", ""));
                } else {
                    allowAllButtonClicks();
                }
            } catch (Exception e) {
                allowAllButtonClicks();
                Crashlytics.logException(e);
            }
        } else {
            try {
                if (getActivity() instanceof TutorialsActivity) {
                    ((TutorialsActivity) getActivity()).sendEmailLoginActivityIntent();
                } else {
                    allowAllButtonClicks();
                }
            } catch (Exception e) {
                allowAllButtonClicks();
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Disables the four login rows and the skip row. Each view is null-checked because the fields
     * are assigned only in onCreateView, and any exception is logged so a click handler never
     * fails from here.
     */
    public void preventAllButtonClicks() {
        try {
            if (fLoginLayout != null) {
                fLoginLayout.setClickable(false);
            }
            if (gLoginLayout != null) {
                gLoginLayout.setClickable(false);
            }
            if (lLoginLayout != null) {
                lLoginLayout.setClickable(false);
            }
            if (emailLoginLayout != null) {
                emailLoginLayout.setClickable(false);
            }
            if (startMainActivityLayout != null) {
                startMainActivityLayout.setClickable(false);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Mirror of preventAllButtonClicks; the cancel, failure and early-exit paths of the login
     * flows call this to hand control back to the user.
     */
    public void allowAllButtonClicks() {
        try {
            if (fLoginLayout != null) {
                fLoginLayout.setClickable(true);
            }
            if (gLoginLayout != null) {
                gLoginLayout.setClickable(true);
            }
            if (lLoginLayout != null) {
                lLoginLayout.setClickable(true);
            }
            if (emailLoginLayout != null) {
                emailLoginLayout.setClickable(true);
            }
            if (startMainActivityLayout != null) {
                startMainActivityLayout.setClickable(true);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Skip-login path: stores logInType 0, then lets TutorialsActivity write followings and open
     * the main activity.
     */
    public void onClickButtonStartMainActivity(View view) {
        // logInType codes used in this class: 0 for no provider, 1 Facebook, 2 Google, 3 LINE, 4
        // email.
        pref.edit().putInt("logInType", 0).commit();

        try {
            if (getActivity() instanceof TutorialsActivity) {
                ((TutorialsActivity) getActivity()).writeUserFollowingsAndStartMainActivity();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Factory with no arguments; the fragment reads everything it needs from injected fields.
     */
    public static TutorialsFragment5 newInstance() {
        return new TutorialsFragment5();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView, because onCreateView reads pref,
        // context and the typefaces.
        getApplicationComponent().inject(this);
    }

    /**
     * Creates the Facebook CallbackManager first so the LoginButton callback can be registered
     * against it, inflates the binding, copies the views into fields, then sizes them. All sizing,
     * text, theme and Facebook setup sits inside the getActivity null check, so with no activity
     * the root view is returned unstyled and without a Facebook callback.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Facebook
        callbackManager = CallbackManager.Factory.create();

        //binding
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tutorials_5, container, false);
        // Lets layout expressions refer to this fragment's public methods.
        binding.setFrag(this);

        letsGetStarted = binding.letsGetStarted;
        fbLoginButton = binding.fLogin;
        personalInfoTreatment = binding.personalInfoTreatment;
        orThis = binding.orThis;
        startMainActivity = binding.startMainActivity;
        fLoginText = binding.fLoginText;
        fLoginLayout = binding.fLoginLayout;
        gLogin = binding.gLogin;
        gLoginText = binding.gLoginText;
        gLoginLayout = binding.gLoginLayout;
        lLoginText = binding.lLoginText;
        lLoginLayout = binding.lLoginLayout;
        eLoginText = binding.eLoginText;
        emailLoginLayout = binding.emailLoginLayout;
        or = binding.or;
        leftOrLine = binding.leftOrLine;
        rightOrLine = binding.rightOrLine;
        logo = binding.logo;
        startMainActivityLayout = binding.startMainActivityLayout;
        wholeLayout = binding.wholeLayout;

        fLoginPressed = binding.fLoginPressed;
        gLoginPressed = binding.gLoginPressed;
        lLoginPressed = binding.lLoginPressed;
        eLoginPressed = binding.eLoginPressed;

        //Ratio calculations
        if (getActivity() != null) {
            // Scale factors against a 360 by 640 reference design: if getDisplayWidth and
            // getDisplayHeight return 1080 and 1920, both ratios are 3.0, so a 270 by 40 button
            // becomes 810 by 120 pixels.
            Display d = getActivity().getWindowManager().getDefaultDisplay();
            float ratioInWidth = UtilFuncs.getDisplayWidth(d) / 360f;
            float ratioInHeight = UtilFuncs.getDisplayHeight(d) / 640f;

            // Text sizes are set in dip, which Android already multiplies by density, so the width
            // ratio is divided by the density value first. With a width ratio of 3.0 and density
            // 3.0 this gives 1.0, so size 13 stays 13; with 2.7 over 3.0 it is 0.9, and 13 times
            // 0.9 = 11.7 is truncated by the int cast to 11.
            float ratioInDensity = ratioInWidth / UtilFuncs.getDisplayDensity(d);

            /* Layout params */
            LinearLayout.LayoutParams params;

            //Logo
            params = new LinearLayout.LayoutParams((int) (95f * ratioInWidth), (int) (40f * ratioInHeight));
            // Logo is 95 by 40 reference units with a 40-unit top margin, each converted to pixels
            // by truncation.
            params.setMargins(0, (int) (40f * ratioInHeight), 0, 0);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            logo.setLayoutParams(params);

            //Let's Get Started
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (30f * ratioInHeight));
            // Height and vertical margins scale with the height ratio while the width wraps the
            // content.
            params.setMargins(0, (int) (20f * ratioInHeight), 0, (int) (25f * ratioInHeight));
            params.gravity = Gravity.CENTER;
            letsGetStarted.setLayoutParams(params);
            letsGetStarted.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (23f * ratioInDensity));
            letsGetStarted.setText(getResources().getString(R.string.SS011));

            //Facebook
            params = new LinearLayout.LayoutParams((int) (270f * ratioInWidth), (int) (40f * ratioInHeight));
            // The four provider rows share the same 270 by 40 size and 20-unit bottom margin; only
            // the email row uses 10 units.
            params.setMargins(0, 0, 0, (int) (20f * ratioInHeight));
            params.gravity = Gravity.CENTER_HORIZONTAL;
            fLoginLayout.setLayoutParams(params);

            // Label takes 215 of the row's 270 units and is pinned to the right edge, leaving the
            // left part of the row free.
            RelativeLayout.LayoutParams rlParam = new RelativeLayout.LayoutParams((int) (215f * ratioInWidth), ViewGroup.LayoutParams.MATCH_PARENT);
            rlParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            fLoginText.setLayoutParams(rlParam);
            fLoginText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (13f * ratioInDensity));


            //Google
            params = new LinearLayout.LayoutParams((int) (270f * ratioInWidth), (int) (40f * ratioInHeight));
            params.setMargins(0, 0, 0, (int) (20f * ratioInHeight));
            params.gravity = Gravity.CENTER_HORIZONTAL;
            gLoginLayout.setLayoutParams(params);

            rlParam = new RelativeLayout.LayoutParams((int) (215f * ratioInWidth), ViewGroup.LayoutParams.MATCH_PARENT);
            rlParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            gLoginText.setLayoutParams(rlParam);
            gLoginText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (13f * ratioInDensity));

            //Line
            params = new LinearLayout.LayoutParams((int) (270f * ratioInWidth), (int) (40f * ratioInHeight));
            params.setMargins(0, 0, 0, (int) (20f * ratioInHeight));
            params.gravity = Gravity.CENTER_HORIZONTAL;
            lLoginLayout.setLayoutParams(params);

            rlParam = new RelativeLayout.LayoutParams((int) (215f * ratioInWidth), ViewGroup.LayoutParams.MATCH_PARENT);
            rlParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lLoginText.setLayoutParams(rlParam);
            lLoginText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (13f * ratioInDensity));

            //Email
            params = new LinearLayout.LayoutParams((int) (270f * ratioInWidth), (int) (40f * ratioInHeight));
            params.setMargins(0, 0, 0, (int) (10f * ratioInHeight));
            params.gravity = Gravity.CENTER_HORIZONTAL;
            emailLoginLayout.setLayoutParams(params);

            rlParam = new RelativeLayout.LayoutParams((int) (215f * ratioInWidth), ViewGroup.LayoutParams.MATCH_PARENT);
            rlParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            eLoginText.setLayoutParams(rlParam);
            eLoginText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (13f * ratioInDensity));

            //Personal info treatment
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (60f * ratioInHeight));
            // 45-unit side margins keep the notice narrower than the full width.
            params.setMargins((int) (45f * ratioInWidth), 0, (int) (45f * ratioInWidth), 0);
            personalInfoTreatment.setLayoutParams(params);
            personalInfoTreatment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (11f * ratioInDensity));

            //Or
            params = new LinearLayout.LayoutParams((int) (270f * ratioInWidth), (int) (20f * ratioInHeight));
            params.gravity = Gravity.CENTER_HORIZONTAL;
            or.setLayoutParams(params);

            // Two 110-unit lines plus the 50-unit label fill the 270-unit divider row exactly.
            rlParam = new RelativeLayout.LayoutParams((int) (110f * ratioInWidth), (int) (1f * ratioInHeight));
            rlParam.addRule(RelativeLayout.CENTER_VERTICAL);
            rlParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            leftOrLine.setLayoutParams(rlParam);

            rlParam = new RelativeLayout.LayoutParams((int) (110f * ratioInWidth), (int) (1f * ratioInHeight));
            rlParam.addRule(RelativeLayout.CENTER_VERTICAL);
            rlParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rightOrLine.setLayoutParams(rlParam);

            // orThis is null-checked wherever it is used; when it is null the divider lines are
            // still sized here, but updateThemeType leaves their color unset.
            if (orThis != null) {
                rlParam = new RelativeLayout.LayoutParams((int) (50f * ratioInWidth), (int) (20f * ratioInHeight));
                rlParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
                orThis.setLayoutParams(rlParam);
                orThis.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (15f * ratioInDensity));
                orThis.setText(getResources().getString(R.string.WO013));
            }

            //Start Main Activity
            params = new LinearLayout.LayoutParams((int) (270f * ratioInWidth), (int) (40f * ratioInHeight));
            params.setMargins(0, (int) (10f * ratioInHeight), 0, 0);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            startMainActivityLayout.setLayoutParams(params);

            startMainActivity.setText(getString(R.string.SS010));

            personalInfoTreatment.setTypeface(robotoRegular);
            // Notice text is an asterisk, one string, a line break, then a second string.
            personalInfoTreatment.setText("*" + getResources().getString(R.string.FS015) + "\n" + getResources().getString(R.string.FS016));

            // Theme index defaults to 0 when unset; it is pushed into the binding and applied to
            // the text colors.
            int themeType = pref.getInt("theme", 0);
            binding.setThemeType(themeType);
            updateThemeType(themeType);

            // Made visible only after the sizing and theming above are applied.
            wholeLayout.setVisibility(View.VISIBLE);
            letsGetStarted.setTypeface(robotoBold);


            /*Facebook form here*/
            fbLoginButton.setReadPermissions("public_profile");
            fbLoginButton.setReadPermissions("email");

            // Handles Facebook results delivered through callbackManager. Success leads to a Graph
            // request and then postLoginInfoAndGetUserFollowings; cancel, error or any exception
            // re-enables the buttons.
            fbLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                // Created only when the SDK has no current profile yet, and it stops itself on the
                // first profile change.
                private ProfileTracker mProfileTracker;

                @Override
                public void onSuccess(LoginResult loginResult) {
                    try {
                        if (Profile.getCurrentProfile() == null) {
                            mProfileTracker = new ProfileTracker() {
                                @Override
                                protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                                    //User changed
                                    mProfileTracker.stopTracking();
                                }
                            };
                            mProfileTracker.startTracking();
                        } else {
                            Log.v("facebook - profile", Profile.getCurrentProfile().getFirstName());
                        }

                        // Saved to fields so the Graph callback below, which runs later, can pass
                        // them on.
                        fbAccessToken = loginResult.getAccessToken().getToken();
                        fbId = loginResult.getAccessToken().getUserId();

                        // Requests the logged-in user's own node with the token the SDK now holds
                        // as current.
                        GraphRequest request = GraphRequest.newMeRequest(
                                AccessToken.getCurrentAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject fbResponse, GraphResponse response) {

                                        // Any exception here, including reading a null fbResponse,
                                        // re-enables the buttons instead of posting.
                                        try {
                                            String profileUrl = UtilFuncs.getFbProfileUrlStr(fbResponse);
                                            String email = "";
                                            String userName = "";

                                            // Email stays an empty string when the response has no
                                            // email field.
                                            if (fbResponse.has("email") && fbResponse.getString("email") != null) {
                                                email = fbResponse.getString("email");
                                            }

                                            // userName never stays null, even if the response has no name
                                            if (fbResponse.has("name") && fbResponse.getString("name") != null) {
                                                userName = fbResponse.getString("name");
                                            }

                                            // Converges with the Google and LINE paths; logInType
                                            // 1 is stored there.
                                            postLoginInfoAndGetUserFollowings("facebook", fbAccessToken, fbId, userName, profileUrl, email);

                                        } catch (Exception e) {
                                            Timber.d("fbLoginError: %s", e.toString());
                                            allowAllButtonClicks();
                                            Crashlytics.logException(e);
                                        }
                                    }

                                });

                        Bundle parameters = new Bundle();
                        // Restricts the response to name, email and picture, which the callback
                        // reads for the user name, email and profile URL.
                        parameters.putString("fields", "name,email,picture");
                        request.setParameters(parameters);
                        // Runs asynchronously; onCompleted fires later, so the buttons stay
                        // disabled until then.
                        request.executeAsync();


                    } catch (Exception e) {
                        Timber.d("FBErrorerror while sending facebook registration info");
                        allowAllButtonClicks();
                        Crashlytics.logException(e);
                    }

                }

                @Override
                public void onCancel() {

                    // User backed out of the Facebook dialog.
                    allowAllButtonClicks();
                }

                @Override
                public void onError(FacebookException exception) {
                    try {
                        Timber.e("SignUpActivity" + exception.toString());
                        allowAllButtonClicks();
                        // Resets the login type to no provider after a Facebook error.
                        pref.edit().putInt("logInType", 0).commit();

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            // Ties the LoginButton to this fragment so the SDK starts its login from here, which
            // routes the result into this fragment's onActivityResult and on to callbackManager.
            fbLoginButton.setFragment(this);

            if (orThis != null) {
                orThis.setTypeface(robotoBold);
            }

            if (signupOrLogin != null) {
                signupOrLogin.setTypeface(robotoBold);
            }

            startMainActivity.setTypeface(robotoBold);
            // Removes any text transformation, such as all-caps from a style, so the label shows
            // as written.
            startMainActivity.setTransformationMethod(null);

            fLoginText.setTypeface(robotoBold);
            fLoginText.setText(getResources().getString(R.string.SS009));
            gLoginText.setTypeface(robotoBold);
            gLoginText.setText(getResources().getString(R.string.SS039));
            lLoginText.setTypeface(robotoBold);
            lLoginText.setText(getResources().getString(R.string.SS040));
            eLoginText.setTypeface(robotoBold);
            eLoginText.setText(getResources().getString(R.string.SS041));

        }
        // Returned whether or not the activity was present.
        return binding.getRoot();
    }

    /**
     * Dispatches on request code: Google sign-in, LINE login, the store page opened after a LINE
     * internal error, and email login are handled here, and every other code goes to the Facebook
     * CallbackManager.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.GSIGNINACTIVITY_REQUESTCODE) {
            // Any non-OK result, including the user cancelling, just re-enables the buttons.
            if (resultCode == Activity.RESULT_OK) {
                // The SignedInAccount stores the ID and tokens and email address, if needed.
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                handleGoogleSignInResult(result);

            } else {
                allowAllButtonClicks();
            }
        } else if (requestCode == Constants.LINELOGINACTIVITY_REQUESTCODE) {
            try {
                // Anything thrown while parsing or reading the result reaches the outer catch,
                // which re-enables the buttons.
                LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);

                switch (result.getResponseCode()) {

                    // Reads the access token, user id, display name and picture URL from the LINE
                    // result.
                    case SUCCESS:
                        // Login successful

                        lineAccessToken = result.getLineCredential().getAccessToken().getAccessToken();
                        lineId = result.getLineProfile().getUserId();
                        String profileUrlStr = "";
                        // When getPictureUrl returns null, toString throws and the empty catch
                        // leaves profileUrlStr empty.
                        try {
                            profileUrlStr = result.getLineProfile().getPictureUrl().toString();
                        } catch (Exception e) {
                        }
                        // LINE passes null as the email, unlike Facebook and Google; logInType 3
                        // is stored there.
                        postLoginInfoAndGetUserFollowings("line", lineAccessToken, lineId, result.getLineProfile().getDisplayName(), profileUrlStr, null);

                        break;

                    case CANCEL:

                        // User cancelled LINE login.
                        allowAllButtonClicks();
                        break;

                    case NETWORK_ERROR:
                    case SERVER_ERROR:

                        // An expired LINE refresh token, a 401 with exactly "invalid
                        // refreshToken", resets logInType to 0 and shows a popup. In this branch
                        // the buttons are re-enabled as well.
                        if (result.getResponseCode() == LineApiResponseCode.SERVER_ERROR
                                && result.getErrorData().getHttpResponseCode() == 401
                                && result.getErrorData().getMessage() != null
                                && result.getErrorData().getMessage().equals("invalid refreshToken")) {

                            pref.edit().putInt("logInType", 0).commit();
                            createLineLoginFailedPopup();
                            allowAllButtonClicks();
                        } else {
                            allowAllButtonClicks();
                        }
                        break;


                    // Opens the store page named by the market URI with its own request code; the
                    // buttons stay disabled until that activity returns and onActivityResult
                    // re-enables them.
                    case INTERNAL_ERROR:
                        try {
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                            marketIntent.setData(Uri.parse("market://details?id=jp.naver.line.android"));
                            if (getActivity() != null) {
                                getActivity().startActivityForResult(marketIntent, Constants.MARKETPLACE_LINEUPDATE_REQUESTCODE);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        break;


                    // Any other response code simply re-enables the buttons.
                    default:
                        allowAllButtonClicks();
                        break;
                }
            } catch (Exception e) {
                allowAllButtonClicks();
                Crashlytics.logException(e);
                Timber.d("ERROR" + e.toString());
            }
        } else if (requestCode == Constants.MARKETPLACE_LINEUPDATE_REQUESTCODE) {
            // Return from the store page.
            allowAllButtonClicks();
        } else if (requestCode == Constants.EMAILLOGINACTIVITY_REQUESTCODE) {
            // Return from the email login screen; nothing from its result is read here.
            allowAllButtonClicks();
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Posts the dialog onto the activity's main thread; the cast throws when the host is not
     * TutorialsActivity, and the outer catch only logs it.
     */
    public void createLineLoginFailedPopup() {
        try {
            ((TutorialsActivity) getActivity()).getMainThread().post(() -> {
                try {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(String.format(getString(R.string.SS061), "LINE"))
                            .setMessage(String.format(getString(R.string.SS061), "LINE"))
                            .setPositiveButton(getResources().getString(android.R.string.ok), (dialog, which) -> {
                            })
                            .show();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            });
        } catch (Exception e) {
            Timber.d("lineloginError" + e.toString());
        }
    }

    /**
     * Shared exit for the provider logins. Stores the login type and the per-platform id and name,
     * reads userAgent, AnonymousKey and Language-Country, resets both join flags, then fires the
     * login-info post and the followings fetch, each tracked by the activity's disposable manager.
     * A null loginType re-enables the buttons; an unknown non-null one skips the preference writes
     * but still sends both requests.
     */
    public void postLoginInfoAndGetUserFollowings(String loginType, String accessToken, String user_id, String user_name, String profileUrlStr, String email) {
        try {
            if (loginType != null) {
                switch (loginType) {
                    case "google": {
                        pref.edit().putInt("logInType", 2).commit();

                        pref.edit().putString("GoogleId", user_id).commit();
                        pref.edit().putString("GoogleUserName", user_name).commit();
                        break;
                    }
                    case "line": {
                        pref.edit().putInt("logInType", 3).commit();

                        pref.edit().putString("LineId", user_id).commit();
                        pref.edit().putString("LineUserName", user_name).commit();
                        break;
                    }
                    case "email": {
                        pref.edit().putInt("logInType", 4).commit();

                        pref.edit().putString("EmailId", user_id).commit();
                        pref.edit().putString("EmailUserName", user_name).commit();
                        break;
                    }
                    case "facebook": {
                        pref.edit().putInt("logInType", 1).commit();

                        pref.edit().putString("fbId", user_id).commit();
                        pref.edit().putString("FBUserName", user_name).commit();
                        break;
                    }
                }

                String userAgent = pref.getString("userAgent", "");

                int anonymousKey = pref.getInt("AnonymousKey", 0);

                // Language defaults to en and country to empty, so with nothing stored this yields
                // "en-".
                String languageCountry = pref.getString("Language", "en") + "-" + pref.getString("Country", "");

                // Must be reset before either request starts, or a flag left true by an earlier
                // attempt could let the main activity open after only one of the new requests
                // finishes.
                postLoginInfoFinished = false;
                getUserFollowingsFromWebFinished = false;

                // Nothing is sent unless the host is TutorialsActivity.
                if (getActivity() instanceof TutorialsActivity) {
                    TutorialsActivity thisActivity = (TutorialsActivity) getActivity();

                    // Attached before the call so the presenter has somewhere to deliver its
                    // result.
                    postLoginInfoPresenter.attachView(postLoginInfoView);

                    // UtilFuncs packs the login type, token, id, name, picture URL and email into
                    // the request object for the login post.
                    thisActivity.getDisposableManager().add(postLoginInfoPresenter.postLoginInfo(UtilFuncs.createFollowingInfoReceivedFromLogginIn(loginType, accessToken, user_id, user_name, profileUrlStr, email), userAgent, anonymousKey, languageCountry));

                    // Notification level defaults to 1; it is written into the Realm preferences
                    // before the followings are fetched.
                    int pushFreq = pref.getInt("notificationLevel", 1);

                    // A Realm failure is only logged, so the followings request below still goes
                    // out.
                    try {
                        TutorialsActivity.addMiPref(thisActivity.getRealm(), realmUserPreferenceSimplePresenter, pref, pushFreq);
                        realmUserPreferenceSimplePresenter.updateUserFollowingsDueToPushFreqChange(thisActivity.getRealm(), pushFreq);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // Attached just before its request, like the login-post view above.
                    getUserFollowingsFromWebPresenter.attachView(getUserFollowingsFromWebView);

                    ((TutorialsActivity) getActivity()).getDisposableManager().add(getUserFollowingsFromWebPresenter.getUserFollowingsInfoFromWeb(UtilFuncs.createFollowingInfoReceivedFromLogginIn(loginType, accessToken, user_id, user_name, profileUrlStr, email), userAgent, anonymousKey, user_id, loginType, languageCountry));

                }
            } else {
                allowAllButtonClicks();
            }
        } catch (Exception e) {
            // Any exception, including one thrown after the first request was sent, re-enables the
            // buttons.
            allowAllButtonClicks();
        }
    }

    //responsible for posting login information to server
    WelcomeView<FollowingInfoReceivedFromLoggingIn> postLoginInfoView = new WelcomeView<FollowingInfoReceivedFromLoggingIn>() {
        // Login post succeeded: result code 0 is stored and the last-failed fields are cleared,
        // except the platform, which is set to the response's auth platform; account id and type
        // come from the response.
        @Override
        public void onSuccess(FollowingInfoReceivedFromLoggingIn response) {
            // After setting this flag, startMainActivityAfterSuccessfulLogin starts the main
            // activity if the other request has also finished.
            postLoginInfoFinished = true;

            try {
                pref.edit().putInt("lastPostLogInOrOutResult", 0).commit();

                pref.edit().putString("lastFailedPostLogInOrOutAuthPlatform", response.getLogInInfo().getAuth_platform()).commit();
                pref.edit().putString("lastFailedPostLogInOrOutAccessToken", "").commit();
                pref.edit().putString("lastFailedPostLogInOrOutUserId", "").commit();
                pref.edit().putString("lastFailedPostLogInOrOutUserName", "").commit();
                pref.edit().putString("lastFailedPostLogInOrOutUserProfileImageUrl", "").commit();
                pref.edit().putString("lastFailedPostLogInOrOutUserEmail", "").commit();

                pref.edit().putString("AccountIdPref", response.getAccount_id()).commit();
                pref.edit().putString("AccountTypePref", response.getAccount_type()).commit();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            startMainActivityAfterSuccessfulLogin();
        }

        @Override
        public void onError(FollowingInfoReceivedFromLoggingIn response, Throwable e) {
            Timber.d("frag3" + e.toString());
            // Set before the preference writes, so an exception there still lets the join proceed.
            postLoginInfoFinished = true;

            try {
                pref.edit().putInt("lastPostLogInOrOutResult", 1).commit();

                pref.edit().putString("lastFailedPostLogInOrOutAuthPlatform", response.getLogInInfo().getAuth_platform()).commit();
                pref.edit().putString("lastFailedPostLogInOrOutAccessToken", response.getLogInInfo().getAccess_token()).commit();
                pref.edit().putString("lastFailedPostLogInOrOutUserId", response.getLogInInfo().getUser_id()).commit();
                pref.edit().putString("lastFailedPostLogInOrOutUserName", response.getLogInInfo().getUser_name()).commit();
                pref.edit().putString("lastFailedPostLogInOrOutUserProfileImageUrl", response.getLogInInfo().getPicture_url()).commit();
                pref.edit().putString("lastFailedPostLogInOrOutUserEmail", response.getLogInInfo().getEmail()).commit();
            } catch (Exception e2) {
                Crashlytics.logException(e2);
            }
            startMainActivityAfterSuccessfulLogin();
        }
    };

    //responsible for receiving user following information from server (from web)
    WelcomeView<FollowingInfoReceivedFromLoggingIn> getUserFollowingsFromWebView = new WelcomeView<FollowingInfoReceivedFromLoggingIn>() {
        // Followings received: stores result code 1, where 1 means success here whereas
        // lastPostLogInOrOutResult uses 0. It then logs a login event with the three counts,
        // merges the following list into Realm and starts the full sync. The join flag is not set
        // here; the sync view's callbacks set it.
        @Override
        public void onSuccess(FollowingInfoReceivedFromLoggingIn followingInfoReceived) {
            try {
                pref.edit().putInt("lastGetFollowingsResult", 1).commit();

                pref.edit().putString("lastGetFollowingsPlatform", "").commit();
                pref.edit().putString("lastGetFollowingsId", "").commit();

                TutorialsActivity thisActivity = (TutorialsActivity) getActivity();

                // The two true flags and the platform, user id and three counts from the response
                // go into the event parameters.
                Map<String, String> parameters = UtilFuncs.createParametersToSendForLog01Event(true, true
                        , followingInfoReceived.getLogInInfo().getAuth_platform(), followingInfoReceived.getLogInInfo().getUser_id()
                        , followingInfoReceived.getFlw_le_cnt(), followingInfoReceived.getFlw_te_cnt(), followingInfoReceived.getFlw_pl_cnt());

                thisActivity.sendLogInOrOutEvent(parameters);

                // Applies the received following list to the stored preferences through the
                // activity's Realm.
                realmUserPreferenceSimplePresenter.updateUserPreferenceFromPreviouslyStoredUserId(thisActivity.getRealm(), followingInfoReceived.getUserFollowingList());

                String userAgent = pref.getString("userAgent", "");

                int anonymousKey = pref.getInt("AnonymousKey", 0);

                String languageCountry = pref.getString("Language", "en") + "-" + pref.getString("Country", "");

                // Defaults of dataLevel 0, notificationLevel 1 and theme 0 match the defaults read
                // elsewhere in this class.
                int dataLevel = pref.getInt("dataLevel", 0);

                int pushFreq = pref.getInt("notificationLevel", 1);

                int theme = pref.getInt("theme", 0);

                if (getActivity() instanceof TutorialsActivity) {
                    syncAllUserFollowingPresenter.attachView(syncAllUserFollowingView);

                    ((TutorialsActivity) getActivity()).getDisposableManager().add(syncAllUserFollowingPresenter.syncAllUserFollowings(userAgent, String.valueOf(anonymousKey), followingInfoReceived.getLogInInfo().getUser_id(), followingInfoReceived.getLogInInfo().getAuth_platform(), languageCountry, dataLevel, pushFreq, theme));
                }

            } catch (Exception e) {
                // Any failure before the sync starts sets the flag itself and tries the join, so
                // the main activity is not held back.
                Crashlytics.logException(e);
                getUserFollowingsFromWebFinished = true;
                startMainActivityAfterSuccessfulLogin();
            }
        }

        @Override
        public void onError(FollowingInfoReceivedFromLoggingIn followingInfoReceived, Throwable e) {
            // Set first so the join can complete even if the writes below throw; the event carries
            // -1 for each count because no followings came back.
            getUserFollowingsFromWebFinished = true;
            try {
                pref.edit().putInt("lastGetFollowingsResult", 0).commit();

                pref.edit().putString("lastGetFollowingsPlatform", followingInfoReceived.getLogInInfo().getAuth_platform()).commit();
                pref.edit().putString("lastGetFollowingsId", followingInfoReceived.getLogInInfo().getUser_id()).commit();

                Map<String, String> parameters = UtilFuncs.createParametersToSendForLog01Event(true, true
                        , followingInfoReceived.getLogInInfo().getAuth_platform(), followingInfoReceived.getLogInInfo().getUser_id()
                        , -1, -1, -1);

                ((TutorialsActivity) getActivity()).sendLogInOrOutEvent(parameters);

                startMainActivityAfterSuccessfulLogin();
            } catch (Exception e2) {
                Crashlytics.logException(e2);
                startMainActivityAfterSuccessfulLogin();
            }
        }
    };

    /**
     * Receives the sync started after followings arrive; completion and error each mark the
     * followings branch done.
     */
    ShowInfoView<List<SwipsNotification>> syncAllUserFollowingView = new ShowInfoView<List<SwipsNotification>>() {

        // Per-item results are ignored.
        @Override
        public void onInfoReceived(List<SwipsNotification> receivedSwipsNotificationList) {
        }

        @Override
        public void onInfoReceptionComplete() {
            getUserFollowingsFromWebFinished = true;

            startMainActivityAfterSuccessfulLogin();
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            try {
                getUserFollowingsFromWebFinished = true;
                startMainActivityAfterSuccessfulLogin();
            } catch (Exception e2) {
                Crashlytics.logException(e2);
            }
        }
    };

    /**
     * Join point called after a flag is set: the first caller finds one flag still false and
     * returns, and the next caller opens the main activity. Both flags are reset only in
     * postLoginInfoAndGetUserFollowings.
     */
    public void startMainActivityAfterSuccessfulLogin() {
        if (postLoginInfoFinished && getUserFollowingsFromWebFinished) {
            if (getActivity() instanceof TutorialsActivity) {
                ((TutorialsActivity) getActivity()).startMainActivity();
            }
        }
    }

    /**
     * Builds the sign-in intent from the activity's Google API client and starts it from the
     * activity; any failure, including a null or foreign host, re-enables the buttons.
     */
    private void googleSignIn() {
        try {
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(((TutorialsActivity) getActivity()).getmGoogleApiClient());
            if (getActivity() instanceof TutorialsActivity) {
                getActivity().startActivityForResult(signInIntent, Constants.GSIGNINACTIVITY_REQUESTCODE);
            } else { //when activity is dead kicks in
                allowAllButtonClicks();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            allowAllButtonClicks();
        }
    }

    /**
     * A successful result without a received id only triggers registration, as in the click
     * handlers, and leaves the buttons disabled; otherwise the account details go to
     * postLoginInfoAndGetUserFollowings.
     */
    private void handleGoogleSignInResult(GoogleSignInResult result) {
        try {
            if (result.isSuccess()) {
                if (!UtilFuncs.isIdReceived(pref)) {


                    ((TutorialsActivity) getActivity()).sendRegistrationToServer(pref.getString("pushKey", ""));

                } else {
                    GoogleSignInAccount acct = result.getSignInAccount();
                    if (acct != null) {
                        // acct.getId() lands in accessToken and acct.getIdToken() in id, and the
                        // call passes id first, so the ID token is sent as the access token
                        // argument and the account id becomes the user id stored under GoogleId.
                        String accessToken = acct.getId();
                        String id = acct.getIdToken();
                        // An account without a photo leaves this empty.
                        String profileUrlStr = acct.getPhotoUrl() != null ? acct.getPhotoUrl().toString() : "";
                        String userName = acct.getDisplayName();
                        String email = acct.getEmail();

                        postLoginInfoAndGetUserFollowings("google", id, accessToken, userName, profileUrlStr, email);


                    } else {
                        allowAllButtonClicks();
                    }

                }
            } else {
                allowAllButtonClicks();

            }
        } catch (Exception e) {
            allowAllButtonClicks();
        }
    }

    /**
     * Looks up primary and secondary text colors for the theme index. Primary goes to the heading
     * and, when orThis exists, to its text and both divider lines; secondary goes to the notice.
     * It reads views assigned in onCreateView, so it must run after them.
     */
    public void updateThemeType(int themeType) {
        int primary = GUIUtilFuncs.getTextColorPrimary(context, themeType);
        int secondary = GUIUtilFuncs.getTextColorSecondary(context, themeType);

        letsGetStarted.setTextColor(primary);

        if (orThis != null) {
            orThis.setTextColor(primary);
            leftOrLine.setBackgroundColor(primary);
            rightOrLine.setBackgroundColor(primary);
        }

        personalInfoTreatment.setTextColor(secondary);
    }
}
