/*
 * Runs the change-password screen for email login, with three fields: current password, new
 * password, and the new password typed again. Leaving a field, pressing Done or releasing the back
 * key checks that field and shows an error text and icon beside it; entering a field clears them,
 * and every edit re-evaluates the save button. Tapping save repeats all checks, disables save and
 * hands the request to the injected presenter, which reports back through
 * processSaveChangedPasswordView. onCreate must bind views before initListeners wires them, and
 * onDestroy detaches those listeners before unbinding.
 */
package co.normetec.swips.emaillogin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.normetec.data.retrofit.RetrofitException;
import co.normetec.domain.presenters.ChangePasswordPresenter;
import co.normetec.domain.views.WelcomeView;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.login.LogInOrOutActivity;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.OnKeyPrimeEditText;

import com.crashlytics.android.Crashlytics;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class EmailLoginChangePasswordActivity extends BaseActivity {

    /**
     * Values stored in clickedView to record which of the three fields was last touched, in screen
     * order from 0 to 2.
     */
    static public final int CURRENTPASSWORD_VIEW = 0;
    static public final int NEWPASSWORD_VIEW = 1;
    static public final int RETYPENEWPASSWORD_VIEW = 2;

    @Inject
    Context context;
    @Inject
    SharedPreferences pref;
    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;
    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;
    @Inject
    ChangePasswordPresenter changePasswordPresenter;

    Unbinder unbinder;
    /**
     * Read once in onCreate and passed to every icon and background helper, so drawables match the
     * active theme.
     */
    int themeType;
    @BindView(R.id.moveBack)
    FrameLayout moveBack;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.currentPassword)
    TextView currentPassword;
    @BindView(R.id.newPassword)
    TextView newPassword;
    @BindView(R.id.retypeNewPassword)
    TextView retypeNewPassword;

    @BindView(R.id.currentPasswordEditText)
    OnKeyPrimeEditText currentPasswordEditText;

    @BindView(R.id.newPasswordEditText)
    OnKeyPrimeEditText newPasswordEditText;

    @BindView(R.id.retypeNewPasswordEditText)
    OnKeyPrimeEditText retypeNewPasswordEditText;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.saveLayout)
    RelativeLayout saveLayout;

    @BindView(R.id.sorryCurrentPassword)
    ImageView sorryCurrentPassword;
    @BindView(R.id.sorryNewPassword)
    ImageView sorryNewPassword;
    @BindView(R.id.sorryRetypeNewPassword)
    ImageView sorryRetypeNewPassword;
    @BindView(R.id.sorryDescriptionRetypeNewPassword)
    TextView sorryDescriptionRetypeNewPassword;
    @BindView(R.id.sorryDescriptionNewPassword)
    TextView sorryDescriptionNewPassword;
    @BindView(R.id.sorryDescriptionCurrentPassword)
    TextView sorryDescriptionCurrentPassword;
    @BindView(R.id.wholeView)
    LinearLayout wholeView;


    /**
     * One listener shared by all three fields, told apart by identity. Losing focus runs that
     * field's check; gaining focus clears its error text and icon so no stale warning shows while
     * typing. The empty catches swallow any failure of those clears.
     */
    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (v == currentPasswordEditText) {
                if (!hasFocus) {
                    updateCurrentPasswordRelatedViews();
                } else {
                    try {
                        sorryDescriptionCurrentPassword.setText("");
                        sorryCurrentPassword.setImageDrawable(null);
                    } catch (Exception e) {

                    }
                }
            } else if (v == newPasswordEditText) {
                if (!hasFocus) {
                    updateNewPasswordRelatedViews();
                } else {
                    try {
                        sorryDescriptionNewPassword.setText("");
                        sorryNewPassword.setImageDrawable(null);
                    } catch (Exception e) {

                    }
                }
            } else if (v == retypeNewPasswordEditText) {
                if (!hasFocus) {
                    updateRetypeNewPasswordRelatedViews();
                } else {
                    try {
                        sorryDescriptionRetypeNewPassword.setText("");
                        sorryRetypeNewPassword.setImageDrawable(null);
                    } catch (Exception e) {

                    }
                }
            }
        }
    };


    /**
     * Acts only on the Done action: it checks the field that sent it, then returns the
     * keyboard-submit helper's result, which tells the framework whether the action was consumed.
     * Other actions return false so default handling runs.
     */
    TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (v == currentPasswordEditText) {
                    updateCurrentPasswordRelatedViews();
                } else if (v == newPasswordEditText) {
                    updateNewPasswordRelatedViews();
                } else if (v == retypeNewPasswordEditText) {
                    updateRetypeNewPasswordRelatedViews();
                }
                return emailChangePasswordIfAllViewsFilledWhenKeyboardClicked(v);
            }
            return false;
        }
    };

    /**
     * Records the touched field in clickedView and requests focus if the field lacks it, which
     * then fires focusChangeListener. Returning false leaves the touch to the field, so cursor
     * placement and the keyboard still work.
     */
    View.OnTouchListener switchClickedViewListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (v == currentPasswordEditText) {
                clickedView = CURRENTPASSWORD_VIEW;
            } else if (v == newPasswordEditText) {
                clickedView = NEWPASSWORD_VIEW;
            } else if (v == retypeNewPasswordEditText) {
                clickedView = RETYPENEWPASSWORD_VIEW;
            }
            try {
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }
            return false;
        }
    };

    /**
     * Only afterTextChanged acts: after any edit in any of the three fields it re-runs
     * activateIfallBoxesFilled, so the save button follows the current content.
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

    int clickedView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills the context, prefs, fonts and presenter used by the rest of onCreate, so
        // it has to come before them.
        getApplicationComponent().inject(this);
        setContentView(R.layout.activity_email_change_password);

        // Binds the @BindView fields and @OnClick handlers from the layout just set; any view
        // access before this would see null fields. The unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);

        themeType = getThemeType();

        name.setTypeface(robotoRegular);
        currentPassword.setTypeface(robotoBold);
        currentPasswordEditText.setTypeface(robotoRegular);
        sorryDescriptionCurrentPassword.setTypeface(robotoRegular);
        newPassword.setTypeface(robotoBold);
        newPasswordEditText.setTypeface(robotoRegular);
        sorryDescriptionNewPassword.setTypeface(robotoRegular);
        retypeNewPassword.setTypeface(robotoBold);
        retypeNewPasswordEditText.setTypeface(robotoRegular);
        sorryDescriptionRetypeNewPassword.setTypeface(robotoRegular);
        save.setTypeface(robotoRegular);

        name.setText(context.getString(R.string.WO324));
        currentPassword.setText(context.getString(R.string.WO325));
        newPassword.setText(context.getString(R.string.WO326));
        retypeNewPassword.setText(context.getString(R.string.WO320));
        save.setText(context.getString(R.string.WO327));

        // Rounded background for the save area, drawn in the theme's secondary text color.
        Drawable rectShapeDrawable = GUIUtilFuncs.drawRoundedRect(context, themeType, R.attr.textColorSecondary, saveLayout);
        saveLayout.setBackground(rectShapeDrawable);

        // The hint reuses the string that the current and new password checks show when a value is
        // invalid, so the password rule is visible before typing.
        newPasswordEditText.setHint(context.getString(R.string.SS048));

        // Sets the starting state of save for the empty fields; the text watcher only takes over
        // once initListeners has run.
        activateIfallBoxesFilled();

        initListeners();
    }

    /**
     * Wires each field to the four shared listeners plus its own back-key handler; the three
     * blocks differ only in which check the back key runs.
     */
    public void initListeners() {

        currentPasswordEditText.addTextChangedListener(watchAllTextBoxesFilled);
        currentPasswordEditText.setOnFocusChangeListener(focusChangeListener);
        currentPasswordEditText.setOnEditorActionListener(onEditorActionListener);
        currentPasswordEditText.setKeyImeChangeListener(new OnKeyPrimeEditText.KeyImeChange() {
            @Override
            public boolean onKeyIme(int keyCode, KeyEvent event) {
                // Runs the field's check on release of the back key only, so one press is not
                // handled twice. Returning false leaves the key to its normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    updateCurrentPasswordRelatedViews();
                }
                return false;
            }
        });
        currentPasswordEditText.setOnTouchListener(switchClickedViewListener);

        newPasswordEditText.addTextChangedListener(watchAllTextBoxesFilled);
        newPasswordEditText.setOnFocusChangeListener(focusChangeListener);
        newPasswordEditText.setOnEditorActionListener(onEditorActionListener);
        newPasswordEditText.setKeyImeChangeListener(new OnKeyPrimeEditText.KeyImeChange() {
            @Override
            public boolean onKeyIme(int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    updateNewPasswordRelatedViews();
                }
                return false;
            }
        });
        newPasswordEditText.setOnTouchListener(switchClickedViewListener);

        retypeNewPasswordEditText.addTextChangedListener(watchAllTextBoxesFilled);
        retypeNewPasswordEditText.setOnFocusChangeListener(focusChangeListener);
        retypeNewPasswordEditText.setOnEditorActionListener(onEditorActionListener);
        retypeNewPasswordEditText.setKeyImeChangeListener(new OnKeyPrimeEditText.KeyImeChange() {
            @Override
            public boolean onKeyIme(int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    updateRetypeNewPasswordRelatedViews();
                }
                return false;
            }
        });
        retypeNewPasswordEditText.setOnTouchListener(switchClickedViewListener);

        // The current-password field starts as the recorded selection.
        clickedView = CURRENTPASSWORD_VIEW;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, not only on creation, with a map built from the launching intent.
        sendPageMoveEvent("LO06", UtilFuncs.adOnlyMap(getIntent()));
    }

    /**
     * Uses UtilFuncs.isValidPassword. A valid value clears the message and icon; an invalid one
     * shows the password-rule message and an exclamation icon. Unlike the new-password check, a
     * valid value gets no check icon. The catch swallows any failure and leaves the views as they
     * were.
     */
    public void updateCurrentPasswordRelatedViews() {
        try {
            String input = currentPasswordEditText.getText().toString();
            if (UtilFuncs.isValidPassword(input)) {
                sorryDescriptionCurrentPassword.setText("");

                if (sorryCurrentPassword != null) {
                    sorryCurrentPassword.setImageDrawable(null);
                }
            } else {
                sorryDescriptionCurrentPassword.setText(context.getString(R.string.SS048));
                UtilFuncs.setExclamationMarkImageDrawableInImageview(context, sorryCurrentPassword, themeType);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Same rule as the current-password check, but a valid value shows a check icon instead of a
     * blank.
     */
    public void updateNewPasswordRelatedViews() {
        try {
            String input = newPasswordEditText.getText().toString();
            if (UtilFuncs.isValidPassword(input)) {
                sorryDescriptionNewPassword.setText("");
                UtilFuncs.setCheckImageDrawableInImageView(context, sorryNewPassword, themeType);
            } else {
                sorryDescriptionNewPassword.setText(context.getString(R.string.SS048));
                UtilFuncs.setExclamationMarkImageDrawableInImageview(context, sorryNewPassword, themeType);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Compares the two new-password fields by exact string equality only and does not call
     * isValidPassword. So two equal invalid values, or two empty fields ("".equals("") is true),
     * still get the check icon.
     */
    public void updateRetypeNewPasswordRelatedViews() {
        try {
            String input = newPasswordEditText.getText().toString();
            String retype_input = retypeNewPasswordEditText.getText().toString();
            if (input.equals(retype_input)) {
                sorryDescriptionRetypeNewPassword.setText("");
                UtilFuncs.setCheckImageDrawableInImageView(context, sorryRetypeNewPassword, themeType);
            } else {
                sorryDescriptionRetypeNewPassword.setText(context.getString(R.string.SS049));
                UtilFuncs.setExclamationMarkImageDrawableInImageview(context, sorryRetypeNewPassword, themeType);
            }
        } catch (Exception e) {

        }
    }


    @OnClick(R.id.moveBack)
    public void moveBack(View mb) {
        onBackPressed();
    }

    /**
     * Receives the presenter's result once saveChangedPassword attaches it.
     */
    WelcomeView<String> processSaveChangedPasswordView = new WelcomeView<String>() {

        @Override
        public void onError(String TAG, Throwable e) {

            // Save is re-enabled before any display work, so the user can retry even if the code
            // below throws.
            Timber.e(e.toString());
            allowAllButtonClicks();
            try {
                // HTTP 401 means the current password was rejected
                if(e instanceof RetrofitException && ((RetrofitException) e).getKind() == RetrofitException.Kind.HTTP && ((RetrofitException) e).getResponse().code() == 401) {
                    sorryDescriptionCurrentPassword.setText(context.getString(R.string.SS044));
                    UtilFuncs.setCrossImageDrawableInImageview(context, sorryCurrentPassword, themeType);

                }
                else {
                    UtilFuncs.createFailedPopup(context);
                }
                // The failure event is sent in both branches; a throw from either branch or from
                // the logging is swallowed.
                sendEmailLogRelatedFailedRegularEvents(5, e);
            } catch (Exception logError) {
            }
        }

        @Override
        public void onSuccess(String response) {
            // Logs success with status 200, then opens LogInOrOutActivity with
            // FLAG_ACTIVITY_CLEAR_TOP. If that activity is already in the back stack, the
            // activities above it, this screen included, are finished. Save is not re-enabled on
            // this path.
            sendChangeEmailLoginPasswordEvent(UtilFuncs.createParamsForLogEventsExcpetLog01(pref, 200));
            Intent intent = new Intent(EmailLoginChangePasswordActivity.this, LogInOrOutActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    };

    /**
     * Repeats the checks: the retype must equal the new password, and both current and new must
     * pass isValidPassword. If any check fails the method returns with no message, leaving the
     * per-field views to show the errors.
     */
    @OnClick(R.id.save)
    public void saveChangedPassword() {
        try {

            String cpinput = currentPasswordEditText.getText().toString();
            String npinput = newPasswordEditText.getText().toString();
            String rnpinput = retypeNewPasswordEditText.getText().toString();

            if (rnpinput.equals(npinput) && UtilFuncs.isValidPassword(cpinput)
                    && UtilFuncs.isValidPassword(npinput)) {


                // Disabling save before sending stops a second tap from issuing a duplicate
                // request; onError and the catch below re-enable it.
                disableAllButtonClicks();
                // Request values come from stored prefs, with fallbacks of an empty user agent and
                // email id, key 0 and language "en". Example: Language "en" and Country "US" give
                // "en-US"; with no country stored the result is "en-".
                String userAgent = pref.getString("userAgent", "");
                int anonymousKey = pref.getInt("AnonymousKey", 0);
                String dataLanguage = pref.getString("Language", "en") + "-" + pref.getString("Country", "");
                String emailId = pref.getString("EmailId", "");

                // The view is attached before the request starts so the result has a receiver. The
                // returned disposable is handed to the activity's disposable manager.
                changePasswordPresenter.attachView(processSaveChangedPasswordView);
                getDisposableManager().add(changePasswordPresenter.changePassword(userAgent, String.valueOf(anonymousKey), dataLanguage, emailId, cpinput, npinput));
            }
        } catch (Exception e) {
            // Any exception while reading the fields or starting the request re-enables save, so
            // the screen is not left stuck.
            allowAllButtonClicks();
        }
    }

    /**
     * Each field's listeners are cleared in a separate try, so a failure on one field does not
     * skip the others. Unbinding comes last because the blocks above still use the bound fields.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            currentPasswordEditText.setOnTouchListener(null);
            currentPasswordEditText.setKeyImeChangeListener(null);
            currentPasswordEditText.setOnEditorActionListener(null);
            currentPasswordEditText.setOnFocusChangeListener(null);
            currentPasswordEditText.removeTextChangedListener(watchAllTextBoxesFilled);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            newPasswordEditText.setOnTouchListener(null);
            newPasswordEditText.setKeyImeChangeListener(null);
            newPasswordEditText.setOnEditorActionListener(null);
            newPasswordEditText.setOnFocusChangeListener(null);
            newPasswordEditText.removeTextChangedListener(watchAllTextBoxesFilled);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            retypeNewPasswordEditText.setOnTouchListener(null);
            retypeNewPasswordEditText.setKeyImeChangeListener(null);
            retypeNewPasswordEditText.setOnEditorActionListener(null);
            retypeNewPasswordEditText.setOnFocusChangeListener(null);
            retypeNewPasswordEditText.removeTextChangedListener(watchAllTextBoxesFilled);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            unbinder.unbind();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Hands the save layout, its label, the theme and the window's root view to a shared helper
     * that decides the save button's state. Runs at startup and after every edit.
     */
    public void activateIfallBoxesFilled() {
        GUIUtilFuncs.activateButtonIfAllEditTextBoxesFilledInWholeView(saveLayout, save, context, themeType, getWindow().getDecorView());
    }

    /**
     * Together with disableAllButtonClicks this is the in-flight guard around the save request;
     * failures to change clickability are ignored.
     */
    public void allowAllButtonClicks() {
        try {
            save.setClickable(true);
        } catch (Exception e) {

        }
    }

    public void disableAllButtonClicks() {
        try {
            save.setClickable(false);
        } catch (Exception e) {

        }
    }

    /**
     * Passes the field that sent Done to the helper, and returns its result as the editor-action
     * listener's "consumed" value.
     */
    public boolean emailChangePasswordIfAllViewsFilledWhenKeyboardClicked(View v) {
        return UtilFuncs.performViewClickIfAllEditTextsFilled(wholeView, save, v);
    }
}
