/*
 * Runs the e-mail sign-up form: four OnKeyPrimeEditText fields for username, e-mail, password and
 * retyped password, each checked when it loses focus, on the keyboard's Done action and on a
 * back-key release, with a message and a check or cross image beside it. Tapping the registration
 * button re-checks all four and, if they pass, sends the sign-up through EmailSignUpPresenter. Its
 * success callback saves the login type and identity in SharedPreferences, then starts three
 * requests side by side: post-login info, following sync and the confirmation e-mail. Each of the
 * three callbacks sets its own finished flag and calls moveToSendConfirmationEmailActivity, so
 * whichever one finishes last opens EmailConfirmationActivity. A layout-change listener on the
 * root layout scrolls the form and gives focus back to the field last touched, which clickedView
 * records.
 */
package co.normetec.swips.emaillogin;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.normetec.data.retrofit.RetrofitException;
import co.normetec.domain.entities.FollowingInfoReceivedFromLoggingIn;
import co.normetec.domain.entities.LogInInfo;
import co.normetec.domain.entities.SwipsNotification;
import co.normetec.domain.presenters.EmailSignUpPresenter;
import co.normetec.domain.presenters.PostLoginInfoPresenter;
import co.normetec.domain.presenters.RequestConfirmationEmailPresenter;
import co.normetec.domain.presenters.SyncAllUserFollowingPresenter;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.domain.views.WelcomeView;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.tutorials.TutorialsActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.OnKeyPrimeEditText;

import com.crashlytics.android.Crashlytics;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class EmailLoginSignupActivity extends BaseActivity {

    @BindView(co.normetec.swips.R.id.emailRegistrationLayout)
    RelativeLayout emailRegistrationLayout;

    @BindView(co.normetec.swips.R.id.emailRegistration)
    TextView emailRegistration;

    @BindView(co.normetec.swips.R.id.usernameEditText)
    OnKeyPrimeEditText usernameEditText;

    @BindView(co.normetec.swips.R.id.emailEditText)
    OnKeyPrimeEditText emailEditText;

    @BindView(co.normetec.swips.R.id.passwordEditText)
    OnKeyPrimeEditText passwordEditText;

    @BindView(co.normetec.swips.R.id.retypePasswordEditText)
    OnKeyPrimeEditText retypePasswordEditText;

    @BindView(co.normetec.swips.R.id.name)
    TextView name;

    @BindView(co.normetec.swips.R.id.username)
    TextView username;

    @BindView(co.normetec.swips.R.id.sorryDescriptionUsername)
    TextView sorryDescriptionUsername;

    @BindView(co.normetec.swips.R.id.sorryUsername)
    ImageView sorryUsername;

    @BindView(co.normetec.swips.R.id.email)
    TextView email;

    @BindView(co.normetec.swips.R.id.sorryDescriptionEmail)
    TextView sorryDescriptionEmail;

    @BindView(co.normetec.swips.R.id.sorryEmailAddress)
    ImageView sorryEmailAddress;

    @BindView(co.normetec.swips.R.id.password)
    TextView password;

    @BindView(co.normetec.swips.R.id.sorryDescriptionPassword)
    TextView sorryDescriptionPassword;

    @BindView(co.normetec.swips.R.id.sorryPassword)
    ImageView sorryPassword;

    @BindView(co.normetec.swips.R.id.retypePassword)
    TextView retypePassword;

    @BindView(co.normetec.swips.R.id.sorryDescriptionRetypePassword)
    TextView sorryDescriptionRetypePassword;

    @BindView(co.normetec.swips.R.id.sorryRetypePassword)
    ImageView sorryRetypePassword;

    @BindView(R.id.moveBack)
    FrameLayout moveBack;

    @BindView(R.id.entireScrollView)
    ScrollView entireScrollView;

    /**
     * Hides the soft keyboard from the focused view first, then runs the normal back navigation.
     */
    @OnClick(R.id.moveBack)
    public void moveBack(View view){
        hideKeyboard();
        onBackPressed();
    }

    /**
     * Not bound by ButterKnife. It is looked up with findViewById before bind, so the keyboard
     * listener can be attached to it.
     */
    LinearLayout rootLayout;

    /**
     * The entered values are captured in signUpWithEmail and read again later by the sign-up
     * callback, createFollowingInfoReceivedFromLogginIn and the confirmation intent. locale is
     * built in onCreate as language-country, e.g. Language "en" and Country "US" give "en-US",
     * while the defaults give "en-".
     */
    String enteredUserName, enteredEmail, enteredPassword, userAgent, language, country, locale;
    /**
     * Read from the "AnonymousKey" preference. It is sent as a string to the sign-up and sync
     * calls and as an int to postLoginInfo.
     */
    int anonymous;


    @BindView(co.normetec.swips.R.id.spaceAtTop)
    View spaceAtTop;


    @Inject
    Context context;

    @Inject
    SharedPreferences pref;

    @Inject
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;

    @Inject
    EmailSignUpPresenter emailSignUpPresenter;

    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;

    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;

    // Scrolls the form into view and restores focus when the keyboard changes the layout height
    View.OnLayoutChangeListener keyboardAppearedListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {


            // Only reacts when the bottom edge moved, i.e. the layout was resized, as when the
            // keyboard opens or closes. The null checks cover layout passes that happen while the
            // bound views are not set, before bind or after unbind.
            if (oldBottom-bottom != 0 && entireScrollView != null && spaceAtTop != null) {

                // Scrolls so the view's top edge lands at the bottom of the top spacer; e.g. a
                // spacer ending at 120 px gives scrollY 120.
                entireScrollView.scrollTo(0, spaceAtTop.getBottom());;

                // The resize can move focus away from the field the user tapped, so focus is
                // requested again from the field that the touch listener stored in clickedView.
                if(clickedView == USERNAME_VIEW && usernameEditText != null){
                    usernameEditText.requestFocus();

                } else if(clickedView == EMAIL_VIEW && emailEditText != null){
                    emailEditText.requestFocus();

                } else if(clickedView == PASSWORDS_VIEW && passwordEditText != null){
                    passwordEditText.requestFocus();

                } else if(clickedView == RETYPEPASSWORDS_VIEW && retypePasswordEditText != null){
                    // if retype password clicked
                    retypePasswordEditText.requestFocus();
                }
            }
        }
    };

    /**
     * Holds one of the four constants below. It is set on each touch of a field and starts at
     * USERNAME_VIEW in initListeners.
     */
    int clickedView;
    public static final int USERNAME_VIEW = 0;
    public static final int EMAIL_VIEW = 1;
    public static final int PASSWORDS_VIEW = 2;
    public static final int RETYPEPASSWORDS_VIEW = 3;



    // TextWatchers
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
     * Only IME_ACTION_DONE is handled. The field that fired is validated, then the registration
     * button may be clicked. Any other action returns false, so the editor keeps its default
     * behaviour.
     */
    TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            boolean isValid = false;


            if (actionId == EditorInfo.IME_ACTION_DONE) {
                isValid = true;
            }
            if (isValid) {
                if(v == usernameEditText){
                    updateUsernameRelatedViews();

                } else if(v == emailEditText){
                    updateEmailRelatedViews();

                } else if(v == passwordEditText){
                    updatePasswordRelatedViews();

                } else if(v == retypePasswordEditText){
                    updateRetypePasswordRelatedViews();

                }
                // The helper's result becomes the "consumed" answer for the Done action.
                return emailSignupIfAllViewsFilledWhenKeyboardClicked(v);
            }
            return false;
        }
    };


    /**
     * Losing focus shows the field's validation result. Gaining focus clears that field's message
     * and icon, so no old verdict stays visible while the user edits. Exceptions are swallowed,
     * e.g. when the views are no longer bound.
     */
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if(v == usernameEditText){
                if(!hasFocus){
                    updateUsernameRelatedViews();
                } else{
                    try {
                        sorryDescriptionUsername.setText("");
                        sorryUsername.setImageDrawable(null);
                    } catch (Exception e){

                    }
                }

            } else if(v == emailEditText){
                if(!hasFocus){
                    updateEmailRelatedViews();
                } else{
                    try {
                        sorryDescriptionEmail.setText("");
                        sorryEmailAddress.setImageDrawable(null);
                    } catch (Exception e){

                    }
                }

            } else if(v == passwordEditText){
                if(!hasFocus){
                    updatePasswordRelatedViews();
                } else{
                    try{
                        sorryDescriptionPassword.setText("");
                        sorryPassword.setImageDrawable(null);
                    } catch (Exception e){

                    }

                }

            } else if(v == retypePasswordEditText){
                if(!hasFocus){
                    updateRetypePasswordRelatedViews();
                } else{
                    try{
                        sorryDescriptionRetypePassword.setText("");
                        sorryRetypePassword.setImageDrawable(null);
                    } catch (Exception e){

                    }
                }
            }
        }
    };

    /**
     * Records which field was touched so the layout listener can refocus it after a keyboard
     * resize. Returning false lets the EditText still handle the touch itself for cursor placement
     * and opening the keyboard.
     */
    View.OnTouchListener switchClickedViewListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if(v == usernameEditText){
                clickedView = USERNAME_VIEW;

            } else if(v == emailEditText){
                clickedView = EMAIL_VIEW;

            } else if(v == passwordEditText){
                clickedView = PASSWORDS_VIEW;

            } else if(v == retypePasswordEditText){
                clickedView = RETYPEPASSWORDS_VIEW;

            }

            // Focus is requested only when the field does not already have it. Failures are
            // printed and reported to Crashlytics instead of being thrown from the touch callback.
            try {
                if(!v.hasFocus()){
                    v.requestFocus();
                }
            } catch (Exception e){
                e.printStackTrace();
                Crashlytics.logException(e);
            }
            return false;
        }
    };

    /**
     * Reads all four fields and runs the same checks as the per-field validators, plus an exact
     * match between the two passwords. On any failure it re-enables the button and returns
     * silently, without updating the messages. Any exception also re-enables the button.
     */
    @OnClick(R.id.emailRegistration)
    public void signUpWithEmail(){
        try {
            enteredUserName =usernameEditText.getText().toString();
            enteredEmail =emailEditText.getText().toString();
            enteredPassword =passwordEditText.getText().toString();
            String enteredRetypedPassword =retypePasswordEditText.getText().toString();

            // Example: password "abc" with retype "abd" fails the equals test, so nothing is sent
            // even if both pass isValidPassword.
            if(!UtilFuncs.isValidUsername(enteredUserName) || !UtilFuncs.isEmailValid(enteredEmail) ||
                    !UtilFuncs.isValidPassword(enteredPassword) || !enteredPassword.equals(enteredRetypedPassword)){
                allowAllButtonClicks();

                return;
            }

            // Makes the button unclickable while the request runs; emailSignUpView's onError makes
            // it clickable again.
            disableAllButtonClicks();

            // The view is attached before signUp is subscribed, so the presenter has a target
            // before any result can arrive. The subscription is kept by the disposable manager.
            emailSignUpPresenter.attachView(emailSignUpView);
            getDisposableManager().add(
                    emailSignUpPresenter.signUp(userAgent, String.valueOf(anonymous), locale,
                            usernameEditText.getText().toString(), enteredEmail, enteredPassword));


        } catch (Exception e){
            allowAllButtonClicks();
            return;
        }

    }


    /**
     * Handles the sign-up result. An HTTP 401 puts a message and a cross under the e-mail field,
     * while any other error shows a generic failure popup. Both error cases log a failed event
     * with the value 3. Success moves straight to postLoginInfo.
     */
    WelcomeView<String> emailSignUpView = new WelcomeView<String>() {
        @Override
        public void onError(String loggedOut, Throwable e) {
            allowAllButtonClicks();
            try {
                // The casts run only after the instanceof test, and the status code is read only
                // when the kind is HTTP, thanks to the short-circuit &&.
                if(e instanceof RetrofitException && ((RetrofitException) e).getKind() == RetrofitException.Kind.HTTP && ((RetrofitException) e).getResponse().code() == 401){
                    sorryDescriptionEmail.setText(context.getString(R.string.SS047));
                    UtilFuncs.setCrossImageDrawableInImageview(context, sorryEmailAddress, themeType);
                } else{
                    UtilFuncs.createFailedPopup(context);
                }


                sendEmailLogRelatedFailedRegularEvents(3, e);
            } catch (Exception ge){
            }
        }

        @Override
        public void onSuccess(String loggedIn) {
            // The entered e-mail is passed as both the first and the third argument.
            postLoginInfo(enteredEmail, enteredUserName, enteredEmail);
        }
    };

    /**
     * Completion flags for the three requests started by postLoginInfo. They are reset to false
     * there, and each is set to true only by its own callback, on both success and error.
     */
    boolean postLoginFinished, getUserFollowingsFromWebFinished, requestConfirmationEmailFinished;

    @Inject
    PostLoginInfoPresenter postLoginInfoPresenter;

    @Inject
    SyncAllUserFollowingPresenter syncAllUserFollowingPresenter;

    @Inject
    RequestConfirmationEmailPresenter requestConfirmationEmailPresenter;

    /**
     * Builds the post-login payload with auth platform "email". The e-mail is used as both email
     * and user id, together with the entered username. Other LogInInfo fields are left as the
     * constructor sets them.
     */
    public FollowingInfoReceivedFromLoggingIn createFollowingInfoReceivedFromLogginIn(){
        FollowingInfoReceivedFromLoggingIn newLoggedInAccount = new FollowingInfoReceivedFromLoggingIn();
        LogInInfo logInInfo = new LogInInfo();
        logInInfo.setAuth_platform("email");
        logInInfo.setEmail(enteredEmail);
        logInInfo.setUser_id(enteredEmail);
        logInInfo.setUser_name(enteredUserName);
        newLoggedInAccount.setLogInInfo(logInInfo);

        return newLoggedInAccount;
    }

    // Proceeds only once the post-login, following sync and confirmation e-mail requests have all finished
    public void moveToSendConfirmationEmailActivity(){
        // Example: if the sync finishes first and the confirmation request second, both calls fall
        // through without doing anything. The post-login callback then finds all three flags true
        // and starts the confirmation screen.
        if(postLoginFinished && getUserFollowingsFromWebFinished && requestConfirmationEmailFinished){
            Intent intent= new Intent(EmailLoginSignupActivity.this, EmailConfirmationActivity.class);
            // The caller is identified by the "activityThatCalledLoginOut" extra, which defaults
            // to 0. For the detailed or transfer request codes, a return bundle built from the
            // incoming intent is added. Any other value adds no bundle.
            if(getIntent().getIntExtra("activityThatCalledLoginOut", 0) == Constants.DETAILEDACTIVITY_REQUESTCODE){
                UtilFuncs.createBundleToReturnToDetailedActivityAfterLogIn(intent, getIntent());

            } else if(getIntent().getIntExtra("activityThatCalledLoginOut", 0) == Constants.TRANSFERACTIVITY_REQUESTCODE){
                UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(intent, getIntent());

            }
            // The confirmation screen receives the e-mail to which the confirmation was requested.
            intent.putExtra("email", enteredEmail);
            startActivity(intent);
        }
    }

    /**
     * Saves login type 4, the e-mail and the username with synchronous commits. It then resets the
     * three flags before starting any request, so no callback sees a true flag left from an
     * earlier run. After that it starts post-login, sync and confirmation in that order.
     */
    public void postLoginInfo(String access_token, String userInputUsername, String enteredEmail){
        pref.edit().putInt("logInType", 4).commit();
        pref.edit().putString("EmailId", enteredEmail).commit();
        pref.edit().putString("EmailUserName", userInputUsername).commit();
        postLoginFinished= false;
        getUserFollowingsFromWebFinished =false;
        requestConfirmationEmailFinished = false;

        postLoginInfoPresenter.attachView(postLoginView);
        getDisposableManager().add(postLoginInfoPresenter.postLoginInfo(createFollowingInfoReceivedFromLogginIn(), userAgent, anonymous, locale));

        // The "firstTime" preference defaults to true. In that case the stored push level is
        // applied to the followings and the tutorial preferences. A failure is only reported to
        // Crashlytics and does not stop the requests below.
        int firstTime=pref.getBoolean("firstTime",true)?1:0;
        // personalization
        if (firstTime==1)
        {
            try {
                int prefpushNotification = pref.getInt("notificationLevel", 1);

                realmUserPreferenceSimplePresenter.updateUserFollowingsDueToPushFreqChange(realm, prefpushNotification);

                TutorialsActivity.addMiPref(realm, realmUserPreferenceSimplePresenter, pref, prefpushNotification);

            } catch (Exception e){
                Crashlytics.logException(e);
            }
        }



        // Defaults used when nothing is stored: dataLevel 0, notificationLevel 1, theme 0. All
        // three are passed to the following sync.
        int dataLevel = pref.getInt("dataLevel", 0);
        int prefpushNotification = pref.getInt("notificationLevel", 1);
        int prefTheme=pref.getInt("theme",0);

        // Sync progress and completion are delivered to syncAllUserFollowingView.
        syncAllUserFollowingPresenter.attachView(syncAllUserFollowingView);
        syncAllUserFollowingPresenter.syncAllUserFollowings(userAgent, String.valueOf(anonymous), enteredEmail, "email", locale, dataLevel, prefpushNotification, prefTheme);

        // Results arrive in requestConfirmationEmailView. Here the field enteredEmail is used,
        // which holds the same value passed in as the parameter.
        requestConfirmationEmailPresenter.attachView(requestConfirmationEmailView);
        getDisposableManager().add(
                requestConfirmationEmailPresenter.setRequestConfirmationEmailUseCase(userAgent, String.valueOf(anonymous), locale, this.enteredEmail));


    }

    /**
     * On failure the flag is still set and the navigation check still runs, so a failed post-login
     * does not stop the user from reaching the confirmation screen. For the "email" platform,
     * result 1 and the returned login details are stored under the lastFailedPostLogInOrOut keys.
     */
    WelcomeView<FollowingInfoReceivedFromLoggingIn> postLoginView = new WelcomeView<FollowingInfoReceivedFromLoggingIn>() {
        @Override
        public void onError(FollowingInfoReceivedFromLoggingIn followingInfoReceivedFromLoggingIn, Throwable e) {
            allowAllButtonClicks();
            postLoginFinished = true;
            // store info for next time
            if(followingInfoReceivedFromLoggingIn != null && followingInfoReceivedFromLoggingIn.getLogInInfo() != null
                    && followingInfoReceivedFromLoggingIn.getLogInInfo().getAuth_platform() != null
                    && followingInfoReceivedFromLoggingIn.getLogInInfo().getAuth_platform().equals("email")){
                try {
                    pref.edit().putInt("lastPostLogInOrOutResult", 1
                    ).commit();
                    pref.edit().putString("lastFailedPostLogInOrOutAuthPlatform", followingInfoReceivedFromLoggingIn.getLogInInfo().getAuth_platform()).commit();
                    pref.edit().putString("lastFailedPostLogInOrOutAccessToken", followingInfoReceivedFromLoggingIn.getLogInInfo().getAccess_token()).commit();
                    pref.edit().putString("lastFailedPostLogInOrOutUserId", followingInfoReceivedFromLoggingIn.getLogInInfo().getUser_id()).commit();
                    pref.edit().putString("lastFailedPostLogInOrOutUserName", followingInfoReceivedFromLoggingIn.getLogInInfo().getUser_name()).commit();
                    pref.edit().putString("lastFailedPostLogInOrOutUserProfileImageUrl", followingInfoReceivedFromLoggingIn.getLogInInfo().getPicture_url()).commit();
                    pref.edit().putString("lastFailedPostLogInOrOutUserEmail", followingInfoReceivedFromLoggingIn.getLogInInfo().getEmail()).commit();
                } catch (Exception ex){

                }
            }
            moveToSendConfirmationEmailActivity();
        }

        @Override
        public void onSuccess(FollowingInfoReceivedFromLoggingIn followingInfoReceivedFromLoggingIn) {
            postLoginFinished = true;

            // Success for the "email" platform stores result 0, clears the stored failure details
            // to empty strings, and saves account id and type before the navigation check. If a
            // write throws, the button is re-enabled and this callback does not attempt
            // navigation. A null result or another platform re-enables the button and runs the
            // check.
            if(followingInfoReceivedFromLoggingIn != null && followingInfoReceivedFromLoggingIn.getLogInInfo() != null
                    && followingInfoReceivedFromLoggingIn.getLogInInfo().getAuth_platform() != null
                    && followingInfoReceivedFromLoggingIn.getLogInInfo().getAuth_platform().equals("email")){
                try {
                    pref.edit().putInt("lastPostLogInOrOutResult", 0).commit();
                    pref.edit().putString("lastFailedPostLogInOrOutAuthPlatform", followingInfoReceivedFromLoggingIn.getLogInInfo().getAuth_platform()).commit();
                    pref.edit().putString("lastFailedPostLogInOrOutAccessToken", "").commit();
                    pref.edit().putString("lastFailedPostLogInOrOutUserId", "").commit();
                    pref.edit().putString("lastFailedPostLogInOrOutUserName", "").commit();
                    pref.edit().putString("lastFailedPostLogInOrOutUserProfileImageUrl", "").commit();
                    pref.edit().putString("lastFailedPostLogInOrOutUserEmail", "").commit();

                    pref.edit().putString("AccountIdPref", followingInfoReceivedFromLoggingIn.getAccount_id()).commit();
                    pref.edit().putString("AccountTypePref", followingInfoReceivedFromLoggingIn.getAccount_type()).commit();

                    moveToSendConfirmationEmailActivity();

                } catch (Exception e){
                    allowAllButtonClicks();
                }

            } else {
                allowAllButtonClicks();
                moveToSendConfirmationEmailActivity();
            }
        }
    };

    /**
     * Both outcomes mark the confirmation request finished and run the navigation check, so a
     * failed request does not block it.
     */
    WelcomeView<String> requestConfirmationEmailView = new WelcomeView<String>() {
        @Override
        public void onError(String s, Throwable e) {
            requestConfirmationEmailFinished = true;
            moveToSendConfirmationEmailActivity();

        }

        @Override
        public void onSuccess(String s) {
            requestConfirmationEmailFinished = true;
            moveToSendConfirmationEmailActivity();
        }
    };

    /**
     * The notification list passed to onInfoReceived is ignored. Only completion or an error
     * matters, and either one marks the sync finished and runs the navigation check.
     */
    ShowInfoView<List<SwipsNotification>> syncAllUserFollowingView = new ShowInfoView<List<SwipsNotification>>() {

        @Override
        public void onInfoReceived(List<SwipsNotification> swipsNotificationList) {

        }

        @Override
        public void onInfoReceptionComplete() {
            getUserFollowingsFromWebFinished = true;
            moveToSendConfirmationEmailActivity();
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            try {
                getUserFollowingsFromWebFinished = true;
                moveToSendConfirmationEmailActivity();
            } catch (Exception e1){
                e1.printStackTrace();
            }
        }
    };

    /**
     * Set from getThemeType in onCreate before any styling. It is passed to every drawable and
     * button-state helper.
     */
    int themeType;


    /**
     * The flag keeps the listener from being added twice and tells onDestroy whether there is one
     * to remove.
     */
    protected void attachKeyboardListeners(){
        if (keyboardListenersAttached) {
            return;
        }
        rootLayout.addOnLayoutChangeListener(keyboardAppearedListener);
        keyboardListenersAttached=true;
    }

    boolean keyboardListenersAttached;

    Unbinder unbinder;

    /**
     * The order matters. Injection comes first because pref is read right after it. setContentView
     * must precede findViewById and ButterKnife.bind. The button state is set before the listeners
     * are added.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getApplicationComponent().inject(this);
        userAgent =pref.getString("userAgent", "");
        anonymous =pref.getInt("AnonymousKey", 0);
        language =pref.getString("Language", "en");
        country =pref.getString("Country", "");
        locale =language+"-"+country;

        themeType =getThemeType();
        setContentView(R.layout.activity_email_registration);
        rootLayout=(LinearLayout)findViewById(R.id.fullLayout);
        attachKeyboardListeners();



        // From here on the @BindView fields are usable. The unbinder is released in onDestroy.
        unbinder=ButterKnife.bind(this);

        name.setTypeface(robotoRegular);
        username.setTypeface(robotoBold);
        usernameEditText.setTypeface(robotoRegular);
        sorryDescriptionUsername.setTypeface(robotoRegular);

        email.setTypeface(robotoBold);
        emailEditText.setTypeface(robotoRegular);
        sorryDescriptionEmail.setTypeface(robotoRegular);

        password.setTypeface(robotoBold);
        passwordEditText.setTypeface(robotoRegular);
        sorryDescriptionPassword.setTypeface(robotoRegular);

        retypePassword.setTypeface(robotoBold);
        retypePasswordEditText.setTypeface(robotoRegular);
        sorryDescriptionRetypePassword.setTypeface(robotoRegular);

        emailRegistration.setTypeface(robotoRegular);


        // Gives the registration button area a rounded background colored from the theme
        // attribute.
        emailRegistrationLayout.setBackground(GUIUtilFuncs.drawRoundedRect(context, themeType, R.attr.textColorSecondary, emailRegistrationLayout));


        name.setText(context.getString(R.string.WO318));

        username.setText(context.getString(R.string.WO319));
        usernameEditText.setHint(context.getString(R.string.SS045));

        email.setText(context.getString(R.string.WO169));

        password.setText(context.getString(R.string.WO316));
        passwordEditText.setHint(context.getString(R.string.SS048));

        retypePassword.setText(context.getString(R.string.WO320));

        emailRegistration.setText(context.getString(R.string.WO318));

        // Sets the initial button state for the still-empty form. The text watcher keeps it up to
        // date afterwards.
        activateIfallBoxesFilled();
        initListeners();
    }

    /**
     * Gives each field the same five hooks: text watcher, focus, editor action, key-IME and touch.
     * The key-IME hook validates on the release of the back key, so closing the keyboard with back
     * also shows the field's result. Returning false lets the back key keep its normal effect.
     */
    public void initListeners(){
        usernameEditText.addTextChangedListener(watchAllTextBoxesFilled);
        usernameEditText.setOnFocusChangeListener(onFocusChangeListener);
        usernameEditText.setOnEditorActionListener(onEditorActionListener);
        usernameEditText.setKeyImeChangeListener(new OnKeyPrimeEditText.KeyImeChange() {
            @Override
            public boolean onKeyIme(int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
                    updateUsernameRelatedViews();
                }
                return false;
            }
        });
        usernameEditText.setOnTouchListener(switchClickedViewListener);

        emailEditText.addTextChangedListener(watchAllTextBoxesFilled);
        emailEditText.setOnFocusChangeListener(onFocusChangeListener);
        emailEditText.setOnEditorActionListener(onEditorActionListener);
        emailEditText.setKeyImeChangeListener(new OnKeyPrimeEditText.KeyImeChange() {
            @Override
            public boolean onKeyIme(int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
                    updateEmailRelatedViews();
                }
                return false;
            }
        });
        emailEditText.setOnTouchListener(switchClickedViewListener);

        passwordEditText.addTextChangedListener(watchAllTextBoxesFilled);
        passwordEditText.setOnFocusChangeListener(onFocusChangeListener);
        passwordEditText.setOnEditorActionListener(onEditorActionListener);
        passwordEditText.setKeyImeChangeListener(new OnKeyPrimeEditText.KeyImeChange() {
            @Override
            public boolean onKeyIme(int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
                    updatePasswordRelatedViews();
                }
                return false;
            }
        });
        passwordEditText.setOnTouchListener(switchClickedViewListener);

        retypePasswordEditText.addTextChangedListener(watchAllTextBoxesFilled);
        retypePasswordEditText.setOnFocusChangeListener(onFocusChangeListener);
        retypePasswordEditText.setOnEditorActionListener(onEditorActionListener);
        retypePasswordEditText.setKeyImeChangeListener(new OnKeyPrimeEditText.KeyImeChange() {
            @Override
            public boolean onKeyIme(int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
                    updateRetypePasswordRelatedViews();
                }
                return false;
            }
        });
        retypePasswordEditText.setOnTouchListener(switchClickedViewListener);

        // Without a touch yet, a keyboard resize refocuses the username field.
        clickedView = USERNAME_VIEW;

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Sends the page-move event with the map that UtilFuncs.adOnlyMap builds from the
        // launching intent.
        sendPageMoveEvent("LO02", UtilFuncs.adOnlyMap(getIntent()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Removes the layout listener only if it was attached. The four fields are then detached in
     * separate try blocks, so a failure on one does not skip the others. unbind comes last because
     * the field references used above are released by it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(keyboardListenersAttached){
            rootLayout.removeOnLayoutChangeListener(keyboardAppearedListener);
            keyboardListenersAttached=false;
        }

        try {
            emailEditText.setOnTouchListener(null);
            emailEditText.setKeyImeChangeListener(null);
            emailEditText.setOnEditorActionListener(null);
            emailEditText.setOnFocusChangeListener(null);
            emailEditText.removeTextChangedListener(watchAllTextBoxesFilled);
        } catch (Exception e){e.printStackTrace();}

        try {
            usernameEditText.setOnTouchListener(null);
            usernameEditText.setKeyImeChangeListener(null);
            usernameEditText.setOnEditorActionListener(null);
            usernameEditText.setOnFocusChangeListener(null);
            usernameEditText.removeTextChangedListener(watchAllTextBoxesFilled);
        } catch (Exception e){e.printStackTrace();}

        try {
            passwordEditText.setOnTouchListener(null);
            passwordEditText.setKeyImeChangeListener(null);
            passwordEditText.setOnEditorActionListener(null);
            passwordEditText.setOnFocusChangeListener(null);
            passwordEditText.removeTextChangedListener(watchAllTextBoxesFilled);
        } catch (Exception e){e.printStackTrace();}

        try {
            retypePasswordEditText.setOnTouchListener(null);
            retypePasswordEditText.setKeyImeChangeListener(null);
            retypePasswordEditText.setOnEditorActionListener(null);
            retypePasswordEditText.setOnFocusChangeListener(null);
            retypePasswordEditText.removeTextChangedListener(watchAllTextBoxesFilled);
        } catch (Exception e){e.printStackTrace();}

        try {
            unbinder.unbind();
        } catch (Exception e){
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Only the registration button's clickability is toggled. Exceptions are swallowed, e.g. when
     * the view is no longer bound.
     */
    public void allowAllButtonClicks(){
        try {
            emailRegistration.setClickable(true);
        } catch (Exception e){

        }
    }
    public void disableAllButtonClicks(){
        try {
            emailRegistration.setClickable(false);
        } catch (Exception e){

        }
    }

    /**
     * All four update methods follow one pattern: a valid value clears the message and shows a
     * check, while an invalid one shows the message and a cross. Any exception leaves the views as
     * they were.
     */
    public void updateUsernameRelatedViews(){
        try{
            if(UtilFuncs.isValidUsername(usernameEditText.getText().toString())){
                sorryDescriptionUsername.setText("");
                UtilFuncs.setCheckImageDrawableInImageView(context, sorryUsername, themeType);
            } else{
                sorryDescriptionUsername.setText(context.getString(R.string.SS045));
                UtilFuncs.setCrossImageDrawableInImageview(context, sorryUsername, themeType);
            }
        } catch (Exception e){

        }
    }

    public void updateEmailRelatedViews(){
        try {
            if(UtilFuncs.isEmailValid(emailEditText.getText().toString())){
                sorryDescriptionEmail.setText("");
                UtilFuncs.setCheckImageDrawableInImageView(context, sorryEmailAddress, themeType);
            } else{
                sorryDescriptionEmail.setText(context.getString(R.string.SS046));
                UtilFuncs.setCrossImageDrawableInImageview(context, sorryEmailAddress, themeType);
            }
        } catch (Exception e){

        }
    }

    public void updatePasswordRelatedViews(){
        try {
            if(UtilFuncs.isValidPassword(passwordEditText.getText().toString())){
                sorryDescriptionPassword.setText("");
                UtilFuncs.setCheckImageDrawableInImageView(context, sorryPassword, themeType);
            } else{
                sorryDescriptionPassword.setText(context.getString(R.string.SS048));
                UtilFuncs.setCrossImageDrawableInImageview(context, sorryPassword, themeType);
            }
        } catch (Exception e){

        }
    }

    /**
     * Compares the exact strings, so two empty fields count as matching and show a check.
     */
    public void updateRetypePasswordRelatedViews(){
        try {
            if(passwordEditText.getText().toString().equals(retypePasswordEditText.getText().toString())){
                sorryDescriptionRetypePassword.setText("");
                UtilFuncs.setCheckImageDrawableInImageView(context, sorryRetypePassword, themeType);
            } else{
                sorryDescriptionRetypePassword.setText(context.getString(R.string.SS049));
                UtilFuncs.setCrossImageDrawableInImageview(context, sorryRetypePassword, themeType);
            }
        } catch (Exception e){

        }
    }

    /**
     * Passes the button layout, the button and the window's decor view to GUIUtilFuncs, which
     * decides whether every EditText is filled and styles the button for the theme.
     */
    public void activateIfallBoxesFilled(){
        GUIUtilFuncs.activateButtonIfAllEditTextBoxesFilledInWholeView(emailRegistrationLayout, emailRegistration, context, themeType, this.getWindow().getDecorView());
    }

    /**
     * Does nothing when no view has focus, because there is no window token to hide the keyboard
     * from.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The helper's result is returned so onEditorAction can report whether the Done action was
     * consumed.
     */
    public boolean emailSignupIfAllViewsFilledWhenKeyboardClicked(View v){
        return UtilFuncs.performViewClickIfAllEditTextsFilled(entireScrollView, emailRegistration, v);
    }

}
