/*
 * Shows the confirmation screen after a password-reset email has been sent, lets the user request
 * the email again, and returns to EmailLoginActivity on back or OK. onCreate injects dependencies,
 * binds the views, styles and fills them, then reads the address from the "Email" intent extra. A
 * resend click disables the OK and resend views, reads request parameters from SharedPreferences,
 * attaches the anonymous WelcomeView to the presenter and registers the returned disposable. The
 * view's callbacks show a dialog where needed, log an event and make the buttons clickable again.
 * onResume logs a page event on every resume.
 */
package co.normetec.swips.emaillogin;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.normetec.data.retrofit.RetrofitException;
import co.normetec.domain.presenters.LostPasswordPresenter;
import co.normetec.domain.views.WelcomeView;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.UtilFuncs;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class EmailResetPasswordActivity2 extends BaseActivity {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.moveBack)
    FrameLayout moveBack;
    @BindView(R.id.emailSentImg)
    ImageView emailSentImg;
    @BindView(R.id.emailSentText)
    TextView emailSentText;
    @BindView(R.id.emailSentStatus)
    TextView emailSentStatus;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.resendEmail)
    TextView resendEmail;

    @Inject
    SharedPreferences pref;
    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;
    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;
    @Inject
    Context context;

    /**
     * Set only in onCreate from the "Email" extra, and null if that extra is absent; the same
     * value is sent with every resend request and page event.
     */
    String sentEmail;

    @Inject
    LostPasswordPresenter lostPasswordPresenter;

    /**
     * The back arrow and OK both go through the onBackPressed override, so they open
     * EmailLoginActivity rather than simply finishing this screen.
     */
    @OnClick(R.id.moveBack)
    public void moveBack(View v){
        onBackPressed();
    }

    @OnClick(R.id.ok)
    public void returnToEmailLoginActivity(){
        onBackPressed();
    }

    /**
     * Clicks on OK and resend are blocked first so a second request can't start while one is
     * pending; they come back through the WelcomeView callbacks, or through the catch if building
     * the request throws. The back arrow stays clickable throughout.
     */
    @OnClick(R.id.resendEmail)
    public void resendResetPasswordEmail(){
        try {
            disableAllButtonClicks();
            String userAgent = pref.getString("userAgent", "");
            // A missing key yields 0, which is sent as the string "0".
            int AnonymousKey = pref.getInt("AnonymousKey", 0);
            // Builds a tag such as "en-US" from Language "en" and Country "US"; with no stored
            // Country the result ends in a bare dash, as in "en-".
            String language = pref.getString("Language", "en") + "-" + pref.getString("Country", "");
            // The view is attached before the request is made, so its callbacks have a target when
            // results arrive.
            lostPasswordPresenter.attachView(resendResetPasswordRequestView);
            getDisposableManager().add(lostPasswordPresenter.lostPassword(userAgent, String.valueOf(AnonymousKey), language, sentEmail));
        } catch (Exception e){
            allowAllButtonClicks();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the typefaces and context below are used.
        getApplicationComponent().inject(this);

        setContentView(R.layout.activity_email_resetpassword2);
        // Binding looks up the views in the window, so it must follow setContentView.
        ButterKnife.bind(this);

        name.setTypeface(robotoRegular);
        emailSentText.setTypeface(robotoBold);
        emailSentStatus.setTypeface(robotoRegular);
        ok.setTypeface(robotoRegular);
        resendEmail.setTypeface(robotoRegular);

        name.setText(context.getString(R.string.WO323));
        emailSentText.setText(context.getString(R.string.SS057));
        emailSentStatus.setText(context.getString(R.string.SS058));
        // The resend label is shown underlined so it reads as a link.
        resendEmail.setText(UtilFuncs.getUnderlinedSpannableString(context.getString(R.string.WO322)));

        sentEmail = getIntent().getStringExtra("Email");

    }

    @Override
    protected void onResume() {
        super.onResume();

        Map<String, String> eventMap = new ArrayMap<>();
        eventMap.put("val_str", sentEmail);
        eventMap.put("ad", UtilFuncs.adOnlyString(getIntent()));

        // Because this runs in onResume, the event is sent each time the screen comes back to the
        // foreground, not just on first display.
        sendPageMoveEvent("LO05", eventMap);
    }

    /**
     * Does not call super, so this activity is not finished here. With FLAG_ACTIVITY_CLEAR_TOP, an
     * EmailLoginActivity already in the back stack is brought forward and the activities above it,
     * this one included, are cleared. The extras copied onto the intent depend on the caller's
     * code: detailed and board callers get the detailed-activity bundle; transfer, view-thread,
     * in-app-browser and news-reply callers get the transfer-comments bundle. A missing code (0)
     * or an unknown one adds no extras.
     */
    @Override
    public void onBackPressed() {
        Intent myIntent = new Intent(EmailResetPasswordActivity2.this, EmailLoginActivity.class);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if(getIntent().getIntExtra("activityThatCalledLoginOut",0) == Constants.DETAILEDACTIVITY_REQUESTCODE){
            UtilFuncs.createBundleToReturnToDetailedActivityAfterLogIn(myIntent, getIntent());
        }
        else if (getIntent().getIntExtra("activityThatCalledLoginOut", 0) == Constants.TRANSFERACTIVITY_REQUESTCODE) {
            UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(myIntent, getIntent());
        }
        else if(getIntent().getIntExtra("activityThatCalledLoginOut",0) == Constants.BOARDACTIVITY_REQUESTCODE){
            UtilFuncs.createBundleToReturnToDetailedActivityAfterLogIn(myIntent, getIntent());
        }
        else if (getIntent().getIntExtra("activityThatCalledLoginOut", 0) == Constants.VIEWTHREADACTIVITY_REQUESTCODE) {
            UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(myIntent, getIntent());
        }
        else if (getIntent().getIntExtra("activityThatCalledLoginOut", 0) == Constants.INAPPBROWSER_REQUESTCODE) {
            UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(myIntent, getIntent());
        }
        else if (getIntent().getIntExtra("activityThatCalledLoginOut", 0) == Constants.NEWS_REPLY_ACTIVITY_REQUESTCODE) {
            UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(myIntent, getIntent());
        }
        startActivity(myIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Any exception is swallowed, so re-enabling never throws into the callbacks that call it.
     */
    public void allowAllButtonClicks() {
        try {
            resendEmail.setClickable(true);
            ok.setClickable(true);
        } catch (Exception e){ }
    }

    public void disableAllButtonClicks() {
        try {
            resendEmail.setClickable(false);
            ok.setClickable(false);
        } catch (Exception e){ }
    }

    /**
     * Created along with the activity and attached to the presenter on each resend. onError and
     * onSuccess each re-enable the buttons on every path, including their own catch blocks.
     */
    WelcomeView<String> resendResetPasswordRequestView = new WelcomeView<String>() {
        @Override
        public void onError(String value, Throwable e) {
            try{
                // Only an HTTP 401 response gets a dialog; any other failure just re-enables the
                // buttons.
                if (e instanceof RetrofitException && ((RetrofitException) e).getKind() == RetrofitException.Kind.HTTP && ((RetrofitException) e).getResponse().code() == 401){
                    // The dialog is built on the application's current activity rather than on
                    // this one.
                    new AlertDialog.Builder(((AndroidApplication)(EmailResetPasswordActivity2.this.context.getApplicationContext())).getCurrentActivity())
                            .setTitle(EmailResetPasswordActivity2.this.context.getResources().getString(R.string.SS043))
                            .setMessage(EmailResetPasswordActivity2.this.context.getResources().getString(R.string.SS043))
                            .setPositiveButton(EmailResetPasswordActivity2.this.context.getResources().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                                // Tapping OK also dismisses the dialog, so re-enabling runs twice;
                                // that is harmless because setting clickable is repeatable.
                                public void onClick(DialogInterface dialog, int which) {
                                    allowAllButtonClicks();
                                }
                            })
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    allowAllButtonClicks();
                                }
                            })
                            .show();
                } else {
                    allowAllButtonClicks();
                }
                // The failure event is logged with code 4 for every error kind, after the dialog
                // is shown.
                sendEmailLogRelatedFailedRegularEvents(4, e);
            } catch (Exception ex){
                allowAllButtonClicks();
            }
        }

        @Override
        public void onSuccess(String result) {
            try{
                // The resend event carries status 200 and is sent before the dialog appears.
                sendMailResendEvent(UtilFuncs.createParamsForLogEventsExcpetLog01(pref, 200));
                // Title and message use the same string resource.
                new AlertDialog.Builder(((AndroidApplication)(EmailResetPasswordActivity2.this.context.getApplicationContext())).getCurrentActivity())
                        .setTitle(EmailResetPasswordActivity2.this.context.getResources().getString(R.string.SS058))
                        .setMessage(EmailResetPasswordActivity2.this.context.getResources().getString(R.string.SS058))
                        .setPositiveButton(EmailResetPasswordActivity2.this.context.getResources().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                allowAllButtonClicks();
                            }
                        })
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                allowAllButtonClicks();
                            }
                        })
                        .show();
            } catch (Exception e){
                allowAllButtonClicks();
            }
        }
    };
}
