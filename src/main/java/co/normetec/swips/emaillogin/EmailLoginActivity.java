/*
 * Runs the e-mail and password sign-in screen. It checks both fields as the user types and leaves
 * them, then sends the credentials through the sign-in presenter and stores the returned account
 * in shared preferences. After sign-in, two requests run side by side: one posts the login info
 * and one fetches the user's followings, and a successful followings fetch then starts a full
 * sync. The postLoginFinished and getUserFollowingsFromWebFinished flags are set by these
 * callbacks, and moveBackAfterPostLoginAndGetUserFollowingsFromWeb navigates only once both are
 * true. Where it goes depends on the "firstTime" preference and on the
 * "activityThatCalledLoginOut" request code in the launching intent. The same code is also
 * forwarded to the registration and reset-password screens.
 */
package co.normetec.swips.emaillogin;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.normetec.data.retrofit.RetrofitException;
import co.normetec.domain.entities.EmailSignInResponseInfo;
import co.normetec.domain.entities.FollowingInfoReceivedFromLoggingIn;
import co.normetec.domain.entities.LogInInfo;
import co.normetec.domain.entities.SwipsNotification;
import co.normetec.domain.presenters.EmailSignInPresenter;
import co.normetec.domain.presenters.GetUserFollowingsFromWebPresenter;
import co.normetec.domain.presenters.PostLoginInfoPresenter;
import co.normetec.domain.presenters.SyncAllUserFollowingPresenter;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.domain.views.WelcomeView;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.tutorials.TutorialsActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.EmailSignInErrorInfo;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.LocaleUtils;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.OnKeyPrimeEditText;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * Injected fields stay null until initVars calls getApplicationComponent().inject(this), and bound
 * views stay null until ButterKnife.bind in onCreate. Both must happen before any listener or
 * click handler runs.
 */
public class EmailLoginActivity extends BaseActivity {

    @Inject
    EmailSignInPresenter emailSignInPresenter;

    @Inject GetUserFollowingsFromWebPresenter getUserFollowingsFromWebPresenter;

    @Inject PostLoginInfoPresenter postLoginInfoPresenter;

    @Inject RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;

    @Inject SyncAllUserFollowingPresenter syncAllUserFollowingPresenter;

    /**
     * Preferences are both input and output here: userAgent, Language, Country, AnonymousKey and
     * firstTime are read from them, and login state, account ids and last-request result codes are
     * written to them.
     */
    @Inject SharedPreferences pref;

    @Inject @Named("RobotoBold") Typeface robotoBold;

    @Inject @Named("RobotoRegular")
    Typeface robotoRegular;
    /**
     * Built in initVars as language + "-" + country: Language "en" and Country "US" give "en-US",
     * and a missing Country (default "") gives "en-". Used by the post-login, followings and sync
     * requests.
     */
    String locale;
    String userAgent;
    String language;
    String country;
    /**
     * Filled by validateEmailView.onInfoReceived and read when the login info is built on
     * completion. If no info arrives before completion, both stay null and are passed on as null.
     */
    String received_picture_url;
    String received_user_name;

    @Inject
    Context context;

    /**
     * Read from "AnonymousKey" with default 0. It is passed as a String to the sign-in and sync
     * calls and as an int to the post-login and followings calls.
     */
    int anonymous;
    /**
     * Theme id from getThemeType, passed to every helper that picks drawables or colours so icons
     * and backgrounds match the theme.
     */
    int themeType;
    /**
     * Guards attachKeyboardListeners against adding the layout listener twice, and tells onDestroy
     * whether there is a listener to remove.
     */
    boolean keyboardListenersAttached;
    boolean isActivated;
    Unbinder unbinder;

    @BindView(R.id.moveBack)
    FrameLayout moveBack;
    /**
     * The back arrow behaves exactly like the system back button.
     */
    @OnClick(co.normetec.swips.R.id.moveBack)
    public void moveBack(){
        onBackPressed();
    }

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.emailRegistrationLayout)
    RelativeLayout emailRegistrationLayout;

    @BindView(R.id.newToSwipsText)
    TextView newToSwipsText;
    @BindView(R.id.emailRegistration)
    TextView emailRegistration;
    /**
     * Forwards the caller's context to the registration screen. The request code is read with
     * default 0. DETAILEDACTIVITY and BOARDACTIVITY codes are copied with the detailed-activity
     * helper, and the other four known codes with the transfer-comments helper. Any other code
     * starts the screen with a plain intent. This activity is not finished, so back returns here.
     */
    @OnClick(co.normetec.swips.R.id.emailRegistration)
    public void registerWithEmail(){
        Intent intent = new Intent(this, EmailLoginSignupActivity.class);
        if (getIntent().getIntExtra("activityThatCalledLoginOut",0) == Constants.DETAILEDACTIVITY_REQUESTCODE){
            UtilFuncs.createBundleToReturnToDetailedActivityAfterLogIn(intent, getIntent());
        }
        else if (getIntent().getIntExtra("activityThatCalledLoginOut",0) == Constants.TRANSFERACTIVITY_REQUESTCODE){
            UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(intent, getIntent());
        }
        else if (getIntent().getIntExtra("activityThatCalledLoginOut",0) == Constants.BOARDACTIVITY_REQUESTCODE){
            UtilFuncs.createBundleToReturnToDetailedActivityAfterLogIn(intent, getIntent());
        }
        else if (getIntent().getIntExtra("activityThatCalledLoginOut",0) == Constants.VIEWTHREADACTIVITY_REQUESTCODE){
            UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(intent, getIntent());
        }
        else if (getIntent().getIntExtra("activityThatCalledLoginOut",0) == Constants.INAPPBROWSER_REQUESTCODE){
            UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(intent, getIntent());
        }
        else if (getIntent().getIntExtra("activityThatCalledLoginOut",0) == Constants.NEWS_REPLY_ACTIVITY_REQUESTCODE){
            UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(intent, getIntent());
        }
        startActivity(intent);
    }

    @BindView(R.id.orText)
    TextView orText;

    @BindView(R.id.emailLoginLayout)
    RelativeLayout emailLoginLayout;

    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.emailEditText)
    OnKeyPrimeEditText emailEditText;
    @BindView(R.id.sorryDescriptionEmail)
    TextView sorryDescriptionEmail;
    @BindView(R.id.sorryEmailAddress)
    ImageView sorryEmailAddress;

    @BindView(R.id.password)
    TextView password;
    @BindView(R.id.passwordEditText)
    OnKeyPrimeEditText passwordEditText;
    @BindView(R.id.sorryDescriptionPassword)
    TextView sorryDescriptionPassword;
    @BindView(R.id.sorryPassword)
    ImageView sorryPassword;
    @BindView(R.id.passwordIcon)
    ImageView passwordIcon;
    @BindView(R.id.emailIcon)
    ImageView emailIcon;

    @BindView(R.id.forgotPassword)
    TextView forgotPassword;
    /**
     * Uses the same request-code mapping as registerWithEmail, so the reset-password flow can
     * return the user to the screen that asked for login.
     */
    @OnClick(co.normetec.swips.R.id.forgotPassword)
    public void sendResetPasswordIntent(){
        Intent intent = new Intent(this,EmailResetPasswordActivity1.class);
        if (getIntent().getIntExtra("activityThatCalledLoginOut",0) == Constants.DETAILEDACTIVITY_REQUESTCODE){
            UtilFuncs.createBundleToReturnToDetailedActivityAfterLogIn(intent, getIntent());
        }
        else if (getIntent().getIntExtra("activityThatCalledLoginOut",0) == Constants.TRANSFERACTIVITY_REQUESTCODE){
            UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(intent, getIntent());
        }
        else if (getIntent().getIntExtra("activityThatCalledLoginOut",0) == Constants.BOARDACTIVITY_REQUESTCODE){
            UtilFuncs.createBundleToReturnToDetailedActivityAfterLogIn(intent, getIntent());
        }
        else if (getIntent().getIntExtra("activityThatCalledLoginOut",0) == Constants.VIEWTHREADACTIVITY_REQUESTCODE){
            UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(intent, getIntent());
        }
        else if (getIntent().getIntExtra("activityThatCalledLoginOut",0) == Constants.INAPPBROWSER_REQUESTCODE){
            UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(intent, getIntent());
        }
        else if (getIntent().getIntExtra("activityThatCalledLoginOut",0) == Constants.NEWS_REPLY_ACTIVITY_REQUESTCODE){
            UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(intent, getIntent());
        }
        startActivity(intent);
    }

    @BindView(R.id.emailLogin)
    TextView emailLogin;
    /**
     * Does nothing when the e-mail or password fails validation; the inline error messages come
     * from the focus, editor-action and IME-back handlers instead. On valid input it locks the
     * three buttons and shows the progress layout before the request, so a second tap cannot start
     * a second sign-in.
     */
    @OnClick(co.normetec.swips.R.id.emailLogin)
    public void loginWithEmail(){

        try {
            String email = emailEditText.getText().toString();
            String password = passwordEditText.getText().toString();
            if (UtilFuncs.isEmailValid(email) && UtilFuncs.isValidPassword(password)){
                disableButtonClicks();
                showProgressLayout();
                // These locals shadow the userAgent and locale fields and are re-read from
                // preferences at click time. The follow-up requests in onInfoReceptionComplete use
                // the field values set in initVars.
                String userAgent = pref.getString("userAgent","");
                String locale = pref.getString("Language", "en") + "-" + pref.getString("Country","");
                // The view must be attached before subscribing, or the result would have no
                // receiver. The subscription is added to the disposable manager so it can be
                // disposed with the activity.
                emailSignInPresenter.attachView(validateEmailView);
                getDisposableManager().add(emailSignInPresenter.signInWithEmail(userAgent, String.valueOf(anonymous), locale, email, password));
            }
        }
        catch (Exception e){
            // If anything above throws, the buttons and progress layout are restored so the screen
            // stays usable.
            allowAllButtonClicks();
            removeProgressLayout();
        }

    }

    @BindView(R.id.emailLoginScrollView)
    ScrollView emailLoginScrollView;

    @BindView(R.id.wholeView)
    RelativeLayout wholeView;

    @BindView(R.id.bottomEmptySpace)
    View bottomEmptySpace;

    /**
     * Values for clickedView. They record which field was touched last so keyboardAppearedListener
     * can give focus back to it after scrolling.
     */
    public static final int EMAIL_VIEW = 0;
    public static final int PASSWORDS_VIEW = 1;
    int clickedView;

    @BindView(R.id.preloadViewLayout)
    RelativeLayout preloadViewLayout;
    @BindView(R.id.preloadView)
    ProgressBar preloadView;

    /**
     * Shared by both fields: after every edit, the login button's active state is re-evaluated
     * from the current contents of the login layout.
     */
    TextWatcher watchAllTextBoxesFilled = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            activateIfallBoxesFilled();
        }
    };

    /**
     * Records which field was touched and gives it focus if it lacks it. Returning false lets the
     * EditText still handle the touch itself, placing the cursor and opening the keyboard.
     */
    View.OnTouchListener switchClickedViewListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (v == emailEditText){
                clickedView = EMAIL_VIEW;
            }
            else if (v == passwordEditText){
                clickedView = PASSWORDS_VIEW;
            }
            try{
                if (!v.hasFocus()){
                    v.requestFocus();
                }
            }catch (Exception e){
                e.printStackTrace();
                Crashlytics.logException(e);
            }
            return false;
        }
    };

    /**
     * Only the DONE action is handled. The field it came from is validated first, so its inline
     * error updates, and then the login button may be clicked for the user. The helper's return
     * value decides whether the action counts as consumed. Other actions return false and get
     * default handling.
     */
    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE){
                if (v == emailEditText && emailEditText != null){
                    checkIfEmailValidAndUpdateViewsAccordingly();
                }
                else if (v == passwordEditText && passwordEditText != null){
                    checkIfPasswordValidAndUpdateViewsAccordingly();
                }
                return emailLoginIfAllViewsFilledWhenKeyboardClicked(v);
            }
            return false;
        }
    };

    /**
     * Leaving a field validates it and shows the result. Entering a field clears its error text
     * and icon, so a stale error is not shown while the user corrects the input. Exceptions here
     * are swallowed, for example when the views are already unbound.
     */
    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (v == passwordEditText){
                if (!hasFocus){
                    checkIfPasswordValidAndUpdateViewsAccordingly();
                }
                else {
                    try {
                        sorryDescriptionPassword.setText("");
                        sorryPassword.setImageDrawable(null);
                    }
                    catch (Exception e){
                    }
                }
            }
            else if (v == emailEditText){
                if (!hasFocus){
                    checkIfEmailValidAndUpdateViewsAccordingly();
                }
                else {
                    try {
                        sorryDescriptionEmail.setText("");
                        sorryEmailAddress.setImageDrawable(null);
                    }
                    catch (Exception e){
                    }
                }
            }
        }
    };

    /**
     * Receives the sign-in result. onInfoReceived only stores the name and picture URL.
     * onInfoReceptionComplete saves the login and starts the two follow-up requests whose
     * callbacks drive navigation.
     */
    ShowInfoView<EmailSignInResponseInfo> validateEmailView = new ShowInfoView<EmailSignInResponseInfo>() {
        // Builds the login info from the typed e-mail and the name and picture returned by the sign-in call
        public FollowingInfoReceivedFromLoggingIn createFollowingInfoReceivedFromLogginInForEmailLogin() {
            return UtilFuncs.createFollowingInfoReceivedFromLogginIn("email", null, emailEditText.getText().toString(), received_user_name, received_picture_url, emailEditText.getText().toString());
        }

        @Override
        public void onInfoReceived(EmailSignInResponseInfo emailSignInResponseInfo) {

            received_picture_url = emailSignInResponseInfo.getPicture_url();
            received_user_name = emailSignInResponseInfo.getUser_name();
        }

        @Override
        public void onInfoReceptionComplete() {

            FollowingInfoReceivedFromLoggingIn followingInfoReceivedFromLoggingIn = createFollowingInfoReceivedFromLogginInForEmailLogin();
            LogInInfo logInInfo = followingInfoReceivedFromLoggingIn.getLogInInfo();

            // 4 is the value this e-mail path writes under "logInType". Each preference below is
            // written with its own synchronous commit.
            int logInType = 4;
            pref.edit().putInt("logInType", logInType).commit();
            pref.edit().putString("EmailId", logInInfo.getEmail()).commit();
            pref.edit().putString("EmailUserName", logInInfo.getUser_name()).commit();
            pref.edit().putString("EmailPictureUrl", logInInfo.getPicture_url()).commit();

            // Both gates are cleared before the requests start, so flags left over from an earlier
            // attempt cannot trigger navigation before these requests finish.
            postLoginFinished = false;
            getUserFollowingsFromWebFinished = false;

            postLoginInfoPresenter.attachView(postLoginInfoWithEmail);
            getDisposableManager().add(postLoginInfoPresenter.postLoginInfo(followingInfoReceivedFromLoggingIn, userAgent, anonymous, locale));
            // Only on first run (firstTime defaults to true when unset): the followings are
            // updated for the stored notification level (default 1), and the default preferences
            // are added through TutorialsActivity.addMiPref on the same realm.
            if (pref.getBoolean("firstTime", true)){
                int defaultNotiFreq = pref.getInt("notificationLevel", 1);
                realmUserPreferenceSimplePresenter.updateUserFollowingsDueToPushFreqChange(realm, defaultNotiFreq);
                TutorialsActivity.addMiPref(realm, realmUserPreferenceSimplePresenter, pref, defaultNotiFreq);
            }
            getUserFollowingsFromWebPresenter.attachView(getUserFollowingsFromWebView);
            // The login info is built a second time from the same field values. Its e-mail is
            // passed both inside the object and as the id argument, with "email" as the platform.
            getDisposableManager().add(getUserFollowingsFromWebPresenter.getUserFollowingsInfoFromWeb(createFollowingInfoReceivedFromLogginInForEmailLogin(), userAgent, anonymous, logInInfo.getEmail(), "email", locale));

        }

        // The buttons are re-enabled and the progress layout hidden first, so the screen is usable
        // even if reading the error below throws. Any exception inside this handler is caught and
        // sent to Crashlytics.
        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            try {
                Timber.e(e.toString());
                allowAllButtonClicks();
                removeProgressLayout();

                // Only an HTTP 401 from Retrofit has its error body parsed. A title of "email" or
                // "password" puts a message and cross icon on that field, and any other title
                // shows the generic failure popup. Network errors, other status codes and
                // non-Retrofit errors also get the popup.
                if (e instanceof RetrofitException
                        && ((RetrofitException) e).getKind() == RetrofitException.Kind.HTTP
                        && ((RetrofitException) e).getResponse().code() == 401){
                    EmailSignInErrorInfo emailSignInErrorInfo = ((RetrofitException) e).getErrorBodyAs(EmailSignInErrorInfo.class);
                    if (emailSignInErrorInfo.getTitle().equals("email")){
                        sorryDescriptionEmail.setText(context.getString(R.string.SS043));
                        UtilFuncs.setCrossImageDrawableInImageview(context, sorryEmailAddress, themeType);
                    }
                    else if (emailSignInErrorInfo.getTitle().equals("password")){
                        sorryDescriptionPassword.setText(context.getString(R.string.SS044));
                        UtilFuncs.setCrossImageDrawableInImageview(context, sorryPassword, themeType);
                    }
                    else {
                        UtilFuncs.createFailedPopup(context);
                    }
                }
                else
                    UtilFuncs.createFailedPopup(context);

                // Reported for every handled error, whether it was shown inline or as a popup.
                sendEmailLogRelatedFailedRegularEvents(2, e);

            }
            catch (Exception e2){
                Crashlytics.logException(e2);
            }
        }
    };

    /**
     * Set true by both callbacks of postLoginInfoWithEmail before any preference write, so a
     * failing write still opens this half of the gate.
     */
    boolean postLoginFinished;
    WelcomeView<FollowingInfoReceivedFromLoggingIn> postLoginInfoWithEmail = new WelcomeView<FollowingInfoReceivedFromLoggingIn>() {

        @Override
        public void onSuccess(FollowingInfoReceivedFromLoggingIn followingInfoReceivedFromLoggingIn) {
            postLoginFinished = true;
            try {

                // Success records result code 0 and clears the stored last-failed token, user id,
                // name, image and e-mail. Only the auth platform is kept. The account id and type
                // from the response are saved next.
                pref.edit().putInt("lastPostLogInOrOutResult", 0).commit();
                pref.edit().putString("lastFailedPostLogInOrOutAuthPlatform", followingInfoReceivedFromLoggingIn.getLogInInfo().getAuth_platform()).commit();
                pref.edit().putString("lastFailedPostLogInOrOutAccessToken", "").commit();
                pref.edit().putString("lastFailedPostLogInOrOutUserId", "").commit();
                pref.edit().putString("lastFailedPostLogInOrOutUserName", "").commit();
                pref.edit().putString("lastFailedPostLogInOrOutUserProfileImageUrl", "").commit();
                pref.edit().putString("lastFailedPostLogInOrOutUserEmail", "").commit();
                pref.edit().putString("AccountIdPref", followingInfoReceivedFromLoggingIn.getAccount_id()).commit();
                pref.edit().putString("AccountTypePref", followingInfoReceivedFromLoggingIn.getAccount_type()).commit();

                // Called on the normal path and in the catch, so a failed preference write never
                // leaves the user waiting on the progress layout.
                moveBackAfterPostLoginAndGetUserFollowingsFromWeb();
            }
            catch(Exception e){
                moveBackAfterPostLoginAndGetUserFollowingsFromWeb();
            }
        }

        @Override
        public void onError(FollowingInfoReceivedFromLoggingIn followingInfoReceivedFromLoggingIn, Throwable e) {
            postLoginFinished = true;
            try {
                // Failure records result code 2 and the platform, and clears the same last-failed
                // fields as success. The gate is then tried just as on success.
                pref.edit().putInt("lastPostLogInOrOutResult", 2).commit();
                pref.edit().putString("lastFailedPostLogInOrOutAuthPlatform", followingInfoReceivedFromLoggingIn.getLogInInfo().getAuth_platform()).commit();
                pref.edit().putString("lastFailedPostLogInOrOutAccessToken", "").commit();
                pref.edit().putString("lastFailedPostLogInOrOutUserId", "").commit();
                pref.edit().putString("lastFailedPostLogInOrOutUserName", "").commit();
                pref.edit().putString("lastFailedPostLogInOrOutUserProfileImageUrl", "").commit();
                pref.edit().putString("lastFailedPostLogInOrOutUserEmail", "").commit();
                moveBackAfterPostLoginAndGetUserFollowingsFromWeb();
            }
            catch (Exception exception){
                moveBackAfterPostLoginAndGetUserFollowingsFromWeb();
            }

        }
    };

    /**
     * Unlike postLoginFinished, this is not set on the normal success path of
     * getUserFollowingsFromWebView. It becomes true only when the follow-up sync completes or
     * fails, when the followings request fails, or when the success handler throws.
     */
    boolean getUserFollowingsFromWebFinished;

    WelcomeView<FollowingInfoReceivedFromLoggingIn> getUserFollowingsFromWebView = new WelcomeView<FollowingInfoReceivedFromLoggingIn>() {
        @Override
        public void onSuccess(FollowingInfoReceivedFromLoggingIn followingInfoReceivedFromLoggingIn) {
            try {
                // Success records result code 1 and clears the stored platform and id, which
                // onError fills in on failure.
                pref.edit().putInt("lastGetFollowingsResult", 1).commit();
                pref.edit().putString("lastGetFollowingsPlatform", "").commit();
                pref.edit().putString("lastGetFollowingsId", "").commit();

                boolean firstTime = pref.getBoolean("firstTime", true);
                int dataLevel = pref.getInt("dataLevel",0);
                int notificationLevel = pref.getInt("notificationLevel", 1);
                int theme = pref.getInt("theme", 0);

                // Analytics parameters take the three following counts from the response, with
                // firstTime read before finishEverythingInTheStackAndStartMainActivity clears it.
                Map<String, String> parameters = UtilFuncs.createParametersToSendForLog01Event(firstTime, true, "email", followingInfoReceivedFromLoggingIn.getLogInInfo().getAuth_platform(), followingInfoReceivedFromLoggingIn.getFlw_le_cnt(), followingInfoReceivedFromLoggingIn.getFlw_te_cnt(), followingInfoReceivedFromLoggingIn.getFlw_pl_cnt());
                sendLogInOrOutEvent(parameters);

                // Local preferences are updated from the received followings list, and then the
                // full sync starts. The gate stays closed until syncAllUserFollowingView reports.
                realmUserPreferenceSimplePresenter.updateUserPreferenceFromPreviouslyStoredUserId(realm, followingInfoReceivedFromLoggingIn.getUserFollowingList());
                syncAllUserFollowingPresenter.attachView(syncAllUserFollowingView);
                getDisposableManager().add(syncAllUserFollowingPresenter.syncAllUserFollowings(userAgent, String.valueOf(anonymous), followingInfoReceivedFromLoggingIn.getLogInInfo().getUser_id(), followingInfoReceivedFromLoggingIn.getLogInInfo().getAuth_platform(), locale, dataLevel, notificationLevel, theme));

            }
            catch (Exception e){
                // If any step throws, the sync is not awaited: the flag is set and the gate tried
                // so navigation can still happen.
                getUserFollowingsFromWebFinished = true;
                moveBackAfterPostLoginAndGetUserFollowingsFromWeb();
            }
        }

        @Override
        public void onError(FollowingInfoReceivedFromLoggingIn followingInfoReceivedFromLoggingIn, Throwable e) {
            // The flag is set before the try, so even a failing preference write lets the gate
            // open.
            getUserFollowingsFromWebFinished = true;
            try {
                pref.edit().putInt("lastGetFollowingsResult", 0).commit();
                pref.edit().putString("lastGetFollowingsPlatform", followingInfoReceivedFromLoggingIn.getLogInInfo().getAuth_platform()).commit();
                pref.edit().putString("lastGetFollowingsId", followingInfoReceivedFromLoggingIn.getLogInInfo().getUser_id()).commit();

                // -1 stands in for all three counts because no followings were received.
                Map<String, String> parameters = UtilFuncs.createParametersToSendForLog01Event(pref.getBoolean("firstTime", true), true, "email", followingInfoReceivedFromLoggingIn.getLogInInfo().getAuth_platform(), -1, -1, -1);
                sendLogInOrOutEvent(parameters);
                moveBackAfterPostLoginAndGetUserFollowingsFromWeb();
            }
            catch (Exception exception) {
                moveBackAfterPostLoginAndGetUserFollowingsFromWeb();
            }
        }
    };

    /**
     * The notifications themselves are ignored. Only completion or failure matters, and either one
     * closes out the followings half of the gate.
     */
    ShowInfoView<List<SwipsNotification>> syncAllUserFollowingView = new ShowInfoView<List<SwipsNotification>>() {
        @Override
        public void onInfoReceived(List<SwipsNotification> swipsNotifications) {

        }

        @Override
        public void onInfoReceptionComplete() {
            getUserFollowingsFromWebFinished = true;
            moveBackAfterPostLoginAndGetUserFollowingsFromWeb();
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            try {
                getUserFollowingsFromWebFinished = true;
                moveBackAfterPostLoginAndGetUserFollowingsFromWeb();
            }
            catch (Exception ex){
                Crashlytics.logException(ex);
            }
        }
    };

    /**
     * Called by each finishing callback; it does nothing until both flags are true, so whichever
     * request ends last triggers navigation. Example: post-login succeeds first (postLoginFinished
     * true, followings flag false), so the call returns. When the sync completes, both are true
     * and the screen moves on. A first run goes to MainActivity as a new task. Otherwise the
     * caller's request code picks the result bundle.
     */
    public void moveBackAfterPostLoginAndGetUserFollowingsFromWeb(){
        if (postLoginFinished && getUserFollowingsFromWebFinished){
            if (pref!=null){
                if (pref.getBoolean("firstTime", true)){
                    finishEverythingInTheStackAndStartMainActivity();
                }
                else if (getIntent().getIntExtra("activityThatCalledLoginOut",0) == Constants.DETAILEDACTIVITY_REQUESTCODE){
                    Intent intent = new Intent();
                    UtilFuncs.createBundleToReturnToDetailedActivityAfterLogIn(intent, getIntent());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                else if (getIntent().getIntExtra("activityThatCalledLoginOut",0) == Constants.TRANSFERACTIVITY_REQUESTCODE){
                    Intent intent = new Intent();
                    UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(intent, getIntent());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                else if (getIntent().getIntExtra("activityThatCalledLoginOut",0) == Constants.BOARDACTIVITY_REQUESTCODE){
                    Intent intent = new Intent();
                    UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(intent, getIntent());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                else if (getIntent().getIntExtra("activityThatCalledLoginOut",0) == Constants.VIEWTHREADACTIVITY_REQUESTCODE){
                    Intent intent = new Intent();
                    UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(intent, getIntent());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                else if (getIntent().getIntExtra("activityThatCalledLoginOut",0) == Constants.INAPPBROWSER_REQUESTCODE){
                    Intent intent = new Intent();
                    UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(intent, getIntent());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                else if (getIntent().getIntExtra("activityThatCalledLoginOut",0) == Constants.NEWS_REPLY_ACTIVITY_REQUESTCODE){
                    Intent intent = new Intent();
                    UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(intent, getIntent());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                else {
                    // With no known caller, MainActivity is started with FLAG_ACTIVITY_CLEAR_TOP.
                    // This activity is not finished explicitly; it is removed only if an existing
                    // MainActivity below it in the task is brought to the top.
                    Intent i = new Intent(this, MainActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initVars must run before setContentView and binding, because the code below needs the
        // injected context, typefaces and themeType.
        initVars();

        setContentView(R.layout.activity_email_login);
        // Binding must follow setContentView, since ButterKnife looks the views up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);

        // Pixel sizes are scaled by display density: a 20dp corner radius and 1dp stroke become
        // 40px and 2px at density 2.0.
        float displayDensity = UtilFuncs.getDisplayDensity(getWindowManager().getDefaultDisplay());
        emailRegistrationLayout.setBackground(GUIUtilFuncs.drawRoundedRectBoundary(context,themeType, R.attr.textColorPrimary,20.0f * displayDensity, (int) (1.0f * displayDensity)));
        emailRegistration.setBackground(GUIUtilFuncs.getOverlay(context, themeType, R.attr.color_overlay_inverse_10, GUIUtilFuncs.getOneHalfOfTheHeightOfTheView(emailRegistrationLayout)));

        emailLoginLayout.setBackground(GUIUtilFuncs.drawRoundedRect(context,themeType, R.attr.textColorSecondary, emailLoginLayout));

        name.setTypeface(robotoRegular);
        newToSwipsText.setTypeface(robotoRegular);
        emailRegistration.setTypeface(robotoRegular);
        orText.setTypeface(robotoBold);
        email.setTypeface(robotoBold);
        emailEditText.setTypeface(robotoRegular);
        sorryDescriptionEmail.setTypeface(robotoRegular);
        password.setTypeface(robotoBold);
        passwordEditText.setTypeface(robotoRegular);
        sorryDescriptionPassword.setTypeface(robotoRegular);
        forgotPassword.setTypeface(robotoRegular);
        emailLogin.setTypeface(robotoRegular);

        name.setText(context.getString(R.string.WO362));
        newToSwipsText.setText(context.getString(R.string.SS073));
        emailRegistration.setText(context.getString(R.string.WO318));
        orText.setText(context.getString(R.string.WO013));
        email.setText(context.getString(R.string.WO169));
        password.setText(context.getString(R.string.WO316));
        forgotPassword.setText(UtilFuncs.getUnderlinedSpannableString(context.getString(R.string.SS042)));
        emailLogin.setText(context.getString(R.string.WO317));

        // Listeners are attached last because they reference the views bound above.
        initListeners();

    }

    /**
     * Injects dependencies and caches theme, user agent, anonymous flag and locale from
     * preferences for the follow-up requests. isActivated starts false.
     */
    public void initVars(){
        getApplicationComponent().inject(this);
        themeType = getThemeType();
        isActivated = false;
        userAgent = pref.getString("userAgent","");
        anonymous = pref.getInt("AnonymousKey", 0);
        language = pref.getString("Language", "en");
        country = pref.getString("Country", "");
        locale = language+"-"+country;
    }

    /**
     * Both fields get the same text, focus, editor and touch listeners plus an IME back-key hook.
     * Hiding the keyboard with back does not move focus, so the focus listener would not run;
     * validating on back key-up covers that case. The hooks return false so the key is still
     * processed normally.
     */
    public void initListeners(){
        emailEditText.addTextChangedListener(watchAllTextBoxesFilled);
        emailEditText.setOnFocusChangeListener(focusChangeListener);
        emailEditText.setOnEditorActionListener(editorActionListener);
        emailEditText.setKeyImeChangeListener(new OnKeyPrimeEditText.KeyImeChange() {
            @Override
            public boolean onKeyIme(int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
                    checkIfEmailValidAndUpdateViewsAccordingly();
                }
                return false;
            }
        });
        emailEditText.setOnTouchListener(switchClickedViewListener);

        passwordEditText.addTextChangedListener(watchAllTextBoxesFilled);
        passwordEditText.setOnFocusChangeListener(focusChangeListener);
        passwordEditText.setOnEditorActionListener(editorActionListener);
        passwordEditText.setKeyImeChangeListener(new OnKeyPrimeEditText.KeyImeChange() {
            @Override
            public boolean onKeyIme(int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
                    checkIfPasswordValidAndUpdateViewsAccordingly();
                }
                return false;
            }
        });
        passwordEditText.setOnTouchListener(switchClickedViewListener);

        // The flag is reset before attaching so the guard in attachKeyboardListeners lets the
        // first attach through. The e-mail field is assumed touched until the user touches
        // another.
        keyboardListenersAttached = false;
        clickedView = EMAIL_VIEW;
        attachKeyboardListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, not only the first, with the ad-related extras taken from the
        // launching intent.
        sendPageMoveEvent("LO01",UtilFuncs.adOnlyMap(getIntent()));
    }

    /**
     * Valid input clears the message and shows a check icon; invalid input shows the message with
     * a cross icon. Exceptions are ignored, for example when the views are already gone.
     */
    public void checkIfEmailValidAndUpdateViewsAccordingly(){
        try {
            if (UtilFuncs.isEmailValid(emailEditText.getText().toString())){
                sorryDescriptionEmail.setText("");
                UtilFuncs.setCheckImageDrawableInImageView(context, sorryEmailAddress, themeType);
            }
            else {
                sorryDescriptionEmail.setText(context.getString(R.string.SS046));
                UtilFuncs.setCrossImageDrawableInImageview(context, sorryEmailAddress, themeType);
            }
        }
        catch (Exception e){}
    }

    /**
     * Unlike the e-mail check, valid input clears the icon instead of showing a check mark.
     * Invalid input shows an exclamation icon.
     */
    public void checkIfPasswordValidAndUpdateViewsAccordingly(){
        try {
            if (UtilFuncs.isValidPassword(passwordEditText.getText().toString())){
                sorryDescriptionPassword.setText("");
                if (sorryPassword != null)
                    sorryPassword.setImageDrawable(null);
            }
            else {
                sorryDescriptionPassword.setText(context.getString(R.string.SS048));
                UtilFuncs.setExclamationMarkImageDrawableInImageview(context, sorryPassword,themeType);
            }
        }
        catch (Exception e){}
    }

    /**
     * Lets the keyboard's DONE action press the login button for the user; the decision and the
     * return value come from the shared helper.
     */
    public boolean emailLoginIfAllViewsFilledWhenKeyboardClicked(final View view){
        return UtilFuncs.performViewClickIfAllEditTextsFilled(wholeView,emailLogin,view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Removes each listener that was added, so the anonymous listeners no longer link the views
     * and this activity. Every group has its own try, so one failure does not skip the rest.
     * Unbinding comes last because the steps before it still use the bound views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (keyboardListenersAttached)
                wholeView.removeOnLayoutChangeListener(keyboardAppearedListener);
            keyboardListenersAttached=false;
        }
        catch (Exception e){
            Crashlytics.logException(e);
        }
        try {
            this.emailEditText.setOnTouchListener(null);
            this.emailEditText.setKeyImeChangeListener(null);
            this.emailEditText.setOnEditorActionListener(null);
            this.emailEditText.setOnFocusChangeListener(null);
            this.emailEditText.removeTextChangedListener(watchAllTextBoxesFilled);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        try {
            this.passwordEditText.setOnTouchListener(null);
            this.passwordEditText.setKeyImeChangeListener(null);
            this.passwordEditText.setOnEditorActionListener(null);
            this.passwordEditText.setOnFocusChangeListener(null);
            this.passwordEditText.removeTextChangedListener(watchAllTextBoxesFilled);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        try {
            unbinder.unbind();
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Delegates to the shared helper with the login layout and the login button, so that button's
     * state follows what both fields contain.
     */
    public void activateIfallBoxesFilled(){
        GUIUtilFuncs.activateButtonIfAllEditTextBoxesFilledInWholeView(emailLoginLayout,emailLogin,context,themeType,getWindow().getDecorView());
    }

    /**
     * Re-enables the three actions that start a request or leave the screen. Called when sign-in
     * fails or throws; disableButtonClicks is the matching lock.
     */
    public void allowAllButtonClicks(){
        try {
            emailLogin.setClickable(true);
            emailRegistration.setClickable(true);
            forgotPassword.setClickable(true);
        }
        catch (Exception e){
        }
    }

    public void disableButtonClicks(){
        try {
            emailLogin.setClickable(false);
            emailRegistration.setClickable(false);
            forgotPassword.setClickable(false);
        }
        catch (Exception e){

        }
    }

    /**
     * Ends the first-run flow: logs "tutFinished", clears firstTime, sets the Vibration and Sound
     * preferences, sends the settings analytics and opens MainActivity in a fresh task. Any
     * exception is sent to Crashlytics, and then MainActivity is not started.
     */
    public void finishEverythingInTheStackAndStartMainActivity(){
        try{
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, "tutFinished");
            FirebaseAnalytics.getInstance(this).logEvent("tutFinished",params);

            // firstTime is written with apply, which returns at once and writes in the background.
            pref.edit().putBoolean("firstTime", false).apply();

            // Before Oreo there are no notification channels, so vibration and sound are both
            // turned on.
            if (!UtilFuncs.isOreoOrUp()){
                // commit returns false when the write fails; in that case the same value is
                // written again with apply.
                if (!pref.edit().putBoolean("Vibration", true).commit()){
                    pref.edit().putBoolean("Vibration", true).apply();
                }
                if (!pref.edit().putBoolean("Sound", true).commit()){
                    pref.edit().putBoolean("Sound", true).apply();
                }
            }
            else {
                try {
                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    // Vibration and sound are read from the "co_normetec_swips" channel. Each is on
                    // only if app notifications are not blocked, the channel importance is at
                    // least DEFAULT, and the channel vibrates or has a sound. If the channel is
                    // null, the exception is caught and both preferences keep their old values.
                    NotificationChannel notificationChannel = notificationManager.getNotificationChannel("co_normetec_swips");

                    if (!pref.edit().putBoolean("Vibration", notificationManager.getImportance() != NotificationManager.IMPORTANCE_NONE && notificationChannel.getImportance() >= NotificationManager.IMPORTANCE_DEFAULT && notificationChannel.shouldVibrate()).commit()) {
                        pref.edit().putBoolean("Vibration", notificationManager.getImportance() != NotificationManager.IMPORTANCE_NONE && notificationChannel.getImportance() >= NotificationManager.IMPORTANCE_DEFAULT && notificationChannel.shouldVibrate()).apply();
                    }

                    if (!pref.edit().putBoolean("Sound", notificationManager.getImportance() != NotificationManager.IMPORTANCE_NONE && notificationChannel.getImportance() >= NotificationManager.IMPORTANCE_DEFAULT && notificationChannel.getSound() != null).commit()){
                        pref.edit().putBoolean("Sound", notificationManager.getImportance() != NotificationManager.IMPORTANCE_NONE && notificationChannel.getImportance() >= NotificationManager.IMPORTANCE_DEFAULT && notificationChannel.getSound() != null).apply();
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }

            }

            // The three counts returned are sent in array order, with type indices 0, 1 and 2. The
            // settings event uses "xx" when Language is unset and the device's country when
            // Country is unset.
            int[] customs = realmUserPreferenceSimplePresenter.getNumberOfLeaguesTeamsPlayers(realm);

            sendFolllowingchangedFromSE03Event(true, 0, 0, customs[0]);
            sendFolllowingchangedFromSE03Event(true, 1, 0, customs[1]);
            sendFolllowingchangedFromSE03Event(true, 2, 0, customs[2]);
            sendSET01EventFromSettings("SET01",true,true,calculateThemeImageNotiLevelToLog(pref),pref.getString("Language", "xx") + "-" + pref.getString("Country", LocaleUtils.getDeviceLocaleCountryCode(context)));
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("fe01FirstTime",true);
            // NEW_TASK together with CLEAR_TASK clears every activity in the task, this one
            // included, so MainActivity becomes the only screen. The fe01FirstTime extra is set on
            // it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        catch (Exception e){
            Crashlytics.logException(e);
        }

    }

    /**
     * The null checks keep these safe to call after the views are unbound; showProgressLayout and
     * removeProgressLayout are paired around each sign-in request.
     */
    public void showProgressLayout(){
        if (preloadViewLayout!=null){
            preloadViewLayout.setVisibility(View.VISIBLE);
        }
    }

    public void removeProgressLayout(){
        if (preloadViewLayout!=null){
            preloadViewLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Idempotent: a second call returns early, so the layout listener is never added twice.
     */
    protected void attachKeyboardListeners() {
        if (keyboardListenersAttached) {
            return;
        }

        wholeView.addOnLayoutChangeListener(keyboardAppearedListener);
        keyboardListenersAttached = true;
    }

    // When the keyboard changes the layout height, scroll to the bottom and keep focus on the touched field
    View.OnLayoutChangeListener keyboardAppearedListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Runs only when the bottom edge moves, meaning the layout height changed, as when the
            // keyboard opens or closes. fullScroll moves focus to the bottom-most focusable view,
            // so focus is then given back to the field recorded in clickedView.
            if (oldBottom != bottom && emailLoginScrollView != null) {
                emailLoginScrollView.fullScroll(View.FOCUS_DOWN);
                if (clickedView == PASSWORDS_VIEW && passwordEditText!=null){
                    passwordEditText.requestFocus();
                }
                else if (clickedView == EMAIL_VIEW && emailEditText!=null){
                    emailEditText.requestFocus();
                }
            }
        }
    };
}
