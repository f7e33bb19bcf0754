/*
 * Runs the screen where a user enters an email address to ask for a password reset. Each edit
 * re-checks through a shared GUI helper whether the send button should look active, and leaving
 * the field, pressing Done or releasing the back key shows a check or a cross with a message. A
 * send with an address that passes validation blocks further taps, reads the request values from
 * shared preferences and hands them with the address to the presenter. The presenter answers
 * through lostPasswordView: success opens EmailResetPasswordActivity2 carrying the address and
 * return-route extras, while an HTTP 401 error shows a message, and both paths unblock the button.
 * onCreate must inject and bind before any injected field or bound view is touched.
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
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.normetec.data.retrofit.RetrofitException;
import co.normetec.domain.presenters.LostPasswordPresenter;
import co.normetec.domain.views.WelcomeView;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.OnKeyPrimeEditText;

import javax.inject.Inject;
import javax.inject.Named;

public class EmailResetPasswordActivity1 extends BaseActivity {

    /**
     * Holds the userAgent, AnonymousKey, Language and Country values, read fresh on every send.
     */
    @Inject
    SharedPreferences pref;

    /**
     * Injected context used for every string lookup and drawing helper on this screen.
     */
    @Inject
    Context context;

    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;

    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.moveBack)
    FrameLayout moveBack;

    @BindView(R.id.sendPasswordViaEmailButtonLayout)
    RelativeLayout sendPasswordViaEmailButtonLayout;

    @BindView(R.id.resetPasswordImg)
    ImageView resetPasswordImg;

    @BindView(R.id.resetPasswordText)
    TextView resetPasswordText;

    @BindView(R.id.email)
    TextView email;

    @BindView(R.id.sorryEmailAddress)
    ImageView sorryEmailAddress;

    /**
     * Uses OnKeyPrimeEditText so that back-key events from the keyboard can be caught through
     * setKeyImeChangeListener in onCreate.
     */
    @BindView(R.id.emailEditText)
    OnKeyPrimeEditText emailEditText;

    @BindView(R.id.sorryDescriptionEmail)
    TextView sorryDescriptionEmail;



    @BindView(R.id.sendPasswordViaEmailButton)
    TextView sendPasswordViaEmailButton;



    /**
     * Re-attached to lostPasswordView on every send, just before the request starts.
     */
    @Inject
    LostPasswordPresenter lostPasswordPresenter;

    //theme type
    int themeType;

    /**
     * Bound by the view binding to the moveBack frame, and gives the same result as the system
     * back action.
     */
    @OnClick(R.id.moveBack)
    public void moveBack(View v)
    {
        onBackPressed();
    }


    /**
     * An address that fails validation does nothing and leaves the button clickable. A valid one
     * turns clicks off before the request, so repeated taps or Done presses send nothing more
     * until a callback in lostPasswordView turns them back on.
     */
    @OnClick(R.id.sendPasswordViaEmailButton)
    public void sendNewPasswordRequestView() {
        try {
            if (UtilFuncs.isEmailValid(emailEditText.getText().toString())) {
                disableAllButtonClicks();
                // Missing values fall back to defaults: no userAgent sends an empty string, and no
                // AnonymousKey sends "0".
                String userAgent = pref.getString("userAgent", "");
                int AnonymousKey = pref.getInt("AnonymousKey", 0);
                // For example, Language "en" and Country "US" give "en-US". With no Country stored
                // it gives "en-", and with nothing stored at all it gives the same.
                String language_country = pref.getString("Language", "en") + "-" + pref.getString("Country", "");

                // Attaching first means results from the lostPassword call are delivered to
                // lostPasswordView.
                lostPasswordPresenter.attachView(lostPasswordView);
                // The subscription returned by the presenter is handed to the base activity's
                // disposable manager, which then owns its lifetime.
                getDisposableManager().add(lostPasswordPresenter.lostPassword(userAgent, String.valueOf(AnonymousKey), language_country, emailEditText.getText().toString()));

            }
        } catch (Exception e) {
            // If anything throws while the request is being built or started, no callback will
            // come, so the button is unblocked here.
            allowAllButtonClicks();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any injected field below is used; otherwise context and the typefaces
        // are still null.
        getApplicationComponent().inject(this);

        themeType = getThemeType();

        setContentView(R.layout.activity_email_resetpassword1);

        // Binding looks views up in the window's decor view, so it only works after setContentView
        // has inflated the layout.
        ButterKnife.bind(this);


        name.setTypeface(robotoRegular);
        resetPasswordText.setTypeface(robotoRegular);
        email.setTypeface(robotoBold);
        emailEditText.setTypeface(robotoRegular);
        sorryDescriptionEmail.setTypeface(robotoRegular);
        sendPasswordViaEmailButton.setTypeface(robotoRegular);


        name.setText(context.getString(R.string.WO323));
        // Shows two string resources on two lines by joining them with a newline.
        resetPasswordText.setText(context.getString(R.string.SS055) + '\n' + context.getString(R.string.SS056));
        email.setText(context.getString(R.string.WO169));
        sendPasswordViaEmailButton.setText(context.getString(R.string.WO243));

        sendPasswordViaEmailButtonLayout.setBackground(GUIUtilFuncs.drawRoundedRect(context, themeType, R.attr.textColorSecondary, sendPasswordViaEmailButtonLayout));

        // Fires on every edit, so the button's look follows the current text.
        emailEditText.addTextChangedListener(watchAllTextBoxesFilled);


        emailEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus validates the address, and gaining focus clears the message and
                // icon so old errors are hidden while the user edits.
                if (!hasFocus) {
                    updateEmailRelatedViews();
                } else {
                    try {
                        sorryDescriptionEmail.setText("");
                        sorryEmailAddress.setImageDrawable(null);
                    } catch (Exception e) { }
                }
            }
        });


        emailEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done validates the address, then simulates a tap only when the button is
                // clickable, which it is not while a request is in flight. Returning false leaves
                // the default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    updateEmailRelatedViews();
                    if (sendPasswordViaEmailButton.isClickable()) sendPasswordViaEmailButton.performClick();
                }

                return false;
            }
        });

        emailEditText.setKeyImeChangeListener(new OnKeyPrimeEditText.KeyImeChange() {
            @Override
            public boolean onKeyIme(int keyCode, KeyEvent event) {

                // Validates when the back key is released while the keyboard is open. Returning
                // false lets the key go on to normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    updateEmailRelatedViews();
                }

                return false;
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page event on every resume, not just the first, with a map built from the
        // launching intent.
        sendPageMoveEvent("LO04", UtilFuncs.adOnlyMap(getIntent()));
    }


    WelcomeView<String> lostPasswordView = new WelcomeView<String>() {


        @Override
        public void onSuccess(String email) {
            Intent intent = new Intent(EmailResetPasswordActivity1.this, EmailResetPasswordActivity2.class);
            intent.putExtra("Email", email);
            // The launching intent's "activityThatCalledLoginOut" extra (0 if absent) chooses
            // which return bundle to copy. The detailed-activity code uses one helper, and the
            // five other listed codes all use the transfer-comments helper. Any other value passes
            // only the Email extra.
            if(getIntent().getIntExtra("activityThatCalledLoginOut",0) == Constants.DETAILEDACTIVITY_REQUESTCODE) UtilFuncs.createBundleToReturnToDetailedActivityAfterLogIn(intent,getIntent() );
            else if(getIntent().getIntExtra("activityThatCalledLoginOut",0) == Constants.TRANSFERACTIVITY_REQUESTCODE) UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(intent,getIntent() );
            else if(getIntent().getIntExtra("activityThatCalledLoginOut",0) == Constants.BOARDACTIVITY_REQUESTCODE) UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(intent,getIntent() );
            else if(getIntent().getIntExtra("activityThatCalledLoginOut",0) == Constants.VIEWTHREADACTIVITY_REQUESTCODE) UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(intent,getIntent() );
            else if(getIntent().getIntExtra("activityThatCalledLoginOut",0) == Constants.INAPPBROWSER_REQUESTCODE) UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(intent,getIntent() );
            else if(getIntent().getIntExtra("activityThatCalledLoginOut",0) == Constants.NEWS_REPLY_ACTIVITY_REQUESTCODE) UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(intent,getIntent() );
            startActivity(intent);


            // Unblocking after the launch leaves the button usable if the user comes back to this
            // screen.
            allowAllButtonClicks();
        }


        @Override
        public void onError(String email, Throwable e) {

            // Unblocks first so the button is usable whatever the error.
            allowAllButtonClicks();
            if (e instanceof RetrofitException) {
                RetrofitException retrofitException = (RetrofitException) e;
                // Only an HTTP-kind RetrofitException with status 401 shows the SS043 message and
                // cross. Every other failure gives no visible feedback beyond the unblocked
                // button.
                if (retrofitException.getKind() == RetrofitException.Kind.HTTP && retrofitException.getResponse().code() == 401) {
                    try {
                        sorryDescriptionEmail.setText(context.getString(R.string.SS043));
                        UtilFuncs.setCrossImageDrawableInImageview(context, sorryEmailAddress, themeType);
                    } catch (Exception exception) { }
                }

            }
        }

    };


    /**
     * Only afterTextChanged acts; the other two callbacks are required by the interface and stay
     * empty.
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
     * A passing address clears the message and shows a check. Any other text shows the SS046
     * message with a cross. Exceptions from the views are swallowed.
     */
    public void updateEmailRelatedViews() {
        try {
            if (UtilFuncs.isEmailValid(emailEditText.getText().toString())) {
                sorryDescriptionEmail.setText("");
                UtilFuncs.setCheckImageDrawableInImageView(context, sorryEmailAddress, themeType);
            } else {
                sorryDescriptionEmail.setText(context.getString(R.string.SS046));
                UtilFuncs.setCrossImageDrawableInImageview(context, sorryEmailAddress, themeType);
            }
        } catch (Exception e) { }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Passes the decor view so the helper checks every edit box in the window, then styles both
     * the layout and the button.
     */
    public void activateIfallBoxesFilled() {
        GUIUtilFuncs.activateButtonIfAllEditTextBoxesFilledInWholeView(sendPasswordViaEmailButtonLayout, sendPasswordViaEmailButton, context, themeType, getWindow().getDecorView());
    }


    /**
     * Clickability gates both a real tap and the Done-key path in onCreate.
     */
    public void allowAllButtonClicks() {
        try {
            sendPasswordViaEmailButton.setClickable(true);
        } catch (Exception e) { }
    }

    public void disableAllButtonClicks() {
        try {
            sendPasswordViaEmailButton.setClickable(false);
        } catch (Exception e) { }
    }
}
