/*
 * Shows the screen that follows a confirmation email sent to the address stored under "EmailId",
 * and lets the user ask for another one. onCreate reads the email, user agent, anonymous id and
 * locale from shared preferences, styles and fills the bound views, and hides the resend link
 * while "firstTime" is still true. Tapping resend disables the link and asks
 * checkIfEmailConfirmedPresenter about the address. An HTTP 401 from that check chains into
 * requestConfirmationEmailPresenter to send a new email, and the other outcomes show a dialog or a
 * failure popup. Going back either completes the first run, storing notification flags, logging
 * analytics and restarting MainActivity in a fresh task, or returns to the screen named by the
 * "activityThatCalledLoginOut" extra.
 */
package co.normetec.swips.emaillogin;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.normetec.data.retrofit.RetrofitException;
import co.normetec.domain.presenters.CheckIfEmailConfirmedPresenter;
import co.normetec.domain.presenters.RequestConfirmationEmailPresenter;
import co.normetec.domain.views.WelcomeView;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.board.BoardActivity;
import co.normetec.swips.board.ViewThreadActivity;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.TransferCommentsActivity;
import co.normetec.swips.linkedContentsConnectors.InAppBrowserActivity;
import co.normetec.swips.linkedContentsConnectors.reply.ActivityNewsReply;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.LocaleUtils;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Injection in onCreate must run before any field below is read; the two presenter callbacks share
 * the request fields and views through this instance.
 */
public class EmailConfirmationActivity extends BaseActivity {
    @Inject
    Context context;

    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;

    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;

    /**
     * These request fields are filled once in onCreate and passed unchanged to both presenters, so
     * a resend after a failed check uses exactly the same arguments.
     */
    String locale;
    String language;
    String country;
    String email;
    String userAgent;
    int anonymousId;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.moveBack)
    FrameLayout moveBack;
    @BindView(R.id.okLayout)
    RelativeLayout okLayout;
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
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;

    @Inject
    CheckIfEmailConfirmedPresenter checkIfEmailConfirmedPresenter;
    /**
     * Receives the confirmation check; success means the server accepted the address as confirmed,
     * and failure may start a new email request.
     */
    WelcomeView<String> checkIfEmailConfirmedView = new WelcomeView<String>() {
        @Override
        public void onSuccess(String resultOfCheckIfEmailConfirmed) {
            try {
                // The confirmed flag is stored only for logInType 4; commit writes synchronously,
                // so the flag is on disk before the dialog appears.
                if (pref.getInt("logInType", 0) == 4) {
                    pref.edit().putBoolean("emailLoginConfirmed", true).commit();
                }

                // The dialog is attached to whatever activity AndroidApplication reports as
                // current, which need not be this one; the injected context only supplies the
                // strings, and the empty listener just lets the button close the dialog.
                new AlertDialog.Builder(((AndroidApplication) context.getApplicationContext()).getCurrentActivity())
                        .setTitle(context.getResources().getString(R.string.SS054))
                        .setMessage(context.getResources().getString(R.string.SS054))
                        .setPositiveButton(context.getResources().getString(android.R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {

                                    }
                                }).show();
            } catch (Exception e) {

            }
        }

        @Override
        public void onError(String message, Throwable e) {
            try {
                // Only an HTTP-kind RetrofitException whose response code is 401 leads to a fresh
                // confirmation-email request; network, conversion and other status errors
                // re-enable the link and show the failure popup instead.
                if (e instanceof RetrofitException && ((RetrofitException) e).getKind() == RetrofitException.Kind.HTTP && ((RetrofitException) e).getResponse().code() == 401) {
                    // The view is attached before subscribing so the result has a receiver; the
                    // link stays disabled until reRequestConfirmationEmailView re-enables it.
                    requestConfirmationEmailPresenter.attachView(reRequestConfirmationEmailView);
                    getDisposableManager().add(requestConfirmationEmailPresenter.setRequestConfirmationEmailUseCase(userAgent, String.valueOf(anonymousId), locale, email));
                } else {
                    allowAllButtonClicks();
                    UtilFuncs.createFailedPopup(context);
                }
            } catch (Exception crash) {
                Crashlytics.logException(crash);
                allowAllButtonClicks();
            }
        }
    };

    @Inject
    RequestConfirmationEmailPresenter requestConfirmationEmailPresenter;
    /**
     * Receives the result of the resend request started from checkIfEmailConfirmedView.onError.
     */
    WelcomeView<String> reRequestConfirmationEmailView = new WelcomeView<String>() {
        @Override
        public void onSuccess(String resultOfRequestConfirmationEmail) {
            // The link is re-enabled before the dialog is built, so a failure while showing the
            // dialog cannot leave it disabled.
            allowAllButtonClicks();

            try {
                new AlertDialog.Builder(((AndroidApplication) context.getApplicationContext()).getCurrentActivity())
                        .setTitle(context.getResources().getString(R.string.SS053))
                        .setMessage(context.getResources().getString(R.string.SS053))
                        .setPositiveButton(context.getResources().getString(android.R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {

                                    }
                                }).show();


                // The resend event is sent only after show() returns; if building or showing the
                // dialog throws, the event is skipped.
                Map<String, String> params = UtilFuncs.createParamsForLogEventsExcpetLog01(pref, 200);
                sendMailResendEvent(params);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onError(String message, Throwable e) {
            allowAllButtonClicks();
            try {
                UtilFuncs.createFailedPopup(context);
                // The failure is logged with code 4 and the throwable; exceptions from the popup
                // or the logging are ignored.
                sendEmailLogRelatedFailedRegularEvents(4, e);
            } catch (Exception e1) {
                // empty
            }
        }
    };

    /**
     * The back arrow and OK both route through onBackPressed, so every exit follows the same
     * navigation choice.
     */
    @OnClick(R.id.moveBack)
    public void moveBack(View view) {
        onBackPressed();
    }

    @OnClick(R.id.ok)
    public void okPressed() {
        onBackPressed();
    }

    @OnClick(R.id.resendEmail)
    public void resendConfirmationEmail() {
        // Disabling first keeps repeated taps from starting parallel checks; each callback path is
        // responsible for re-enabling the link.
        disableAllButtonClicks();

        checkIfEmailConfirmedPresenter.attachView(checkIfEmailConfirmedView, 1);
        // The subscription is handed to the base activity's disposable manager instead of being
        // kept here.
        getDisposableManager().add(checkIfEmailConfirmedPresenter.checkIfEmailConfirmed(userAgent, String.valueOf(anonymousId), locale, email));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must precede the preference reads below, because pref, context and the
        // typefaces stay null until then.
        getApplicationComponent().inject(this);
        setContentView(R.layout.activity_email_confirmation);
        // A missing EmailId gives an empty string, and a missing AnonymousKey gives 0, which is
        // later sent as "0".
        email = pref.getString("EmailId", "");
        // Binding must happen before any view field is touched below.
        ButterKnife.bind(this);

        userAgent = pref.getString("userAgent", "");
        anonymousId = pref.getInt("AnonymousKey", 0);

        language = pref.getString("Language", "en");
        country = pref.getString("Country", "");
        // For example "ja" and "JP" give "ja-JP"; with no Country stored the result is "ja-", and
        // with no Language it starts with "en".
        locale = language + "-" + country;

        okLayout.setBackground(GUIUtilFuncs.drawRoundedRect(context, getThemeType(), R.attr.main, okLayout));

        name.setTypeface(robotoRegular);
        emailSentText.setTypeface(robotoBold);
        emailSentStatus.setTypeface(robotoRegular);
        ok.setTypeface(robotoRegular);
        resendEmail.setTypeface(robotoRegular);

        name.setText(context.getString(R.string.WO321));

        // The address goes on the first line and the sent message on the next.
        emailSentText.setText(email + "\n" + context.getString(R.string.SS050));
        emailSentStatus.setText(context.getString(R.string.SS051) + "\n" + context.getString(R.string.SS052));


        // Only the arrow is hidden; the system back key still reaches onBackPressed.
        moveBack.setVisibility(View.INVISIBLE);

        // "firstTime" defaults to true when absent, so the link shows only once the flag has been
        // stored as false, which finishEverythingInTheStackAndStartMainActivity does.
        if (pref.getBoolean("firstTime", true)) {
            resendEmail.setVisibility(View.GONE);
        } else {
            resendEmail.setText(UtilFuncs.getUnderlinedSpannableString(context.getString(R.string.WO322)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The event is sent on every resume, not only on creation, so returning to this screen
        // logs it again.
        sendPageMoveEvent("LO03", UtilFuncs.adOnlyMap(getIntent()));
    }


    @Override
    public void onBackPressed() {
        // The first-run check wins over any caller extra.
        if (pref.getBoolean("firstTime", true)) {
            finishEverythingInTheStackAndStartMainActivity();
        } else if (getIntent().getIntExtra("activityThatCalledLoginOut", 0) == Constants.DETAILEDACTIVITY_REQUESTCODE) {
            Intent intent = new Intent(this, DetailedActivity.class);
            // DetailedActivity has its own bundle helper; the four callers that follow all reuse
            // the transfer-comments helper.
            UtilFuncs.createBundleToReturnToDetailedActivityAfterLogIn(intent, getIntent());
            // CLEAR_TOP finishes the activities above an existing instance of the target, this one
            // included; this screen does not call finish itself.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (getIntent().getIntExtra("activityThatCalledLoginOut", 0) == Constants.TRANSFERACTIVITY_REQUESTCODE) {
            Intent intent = new Intent(this, TransferCommentsActivity.class);
            UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(intent, getIntent());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (getIntent().getIntExtra("activityThatCalledLoginOut", 0) == Constants.BOARDACTIVITY_REQUESTCODE) {
            Intent intent = new Intent(this, BoardActivity.class);
            UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(intent, getIntent());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (getIntent().getIntExtra("activityThatCalledLoginOut", 0) == Constants.VIEWTHREADACTIVITY_REQUESTCODE) {
            Intent intent = new Intent(this, ViewThreadActivity.class);
            UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(intent, getIntent());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (getIntent().getIntExtra("activityThatCalledLoginOut", 0) == Constants.INAPPBROWSER_REQUESTCODE) {
            Intent intent = new Intent(this, InAppBrowserActivity.class);
            UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(intent, getIntent());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (getIntent().getIntExtra("activityThatCalledLoginOut", 0) == Constants.NEWS_REPLY_ACTIVITY_REQUESTCODE) {
            Intent intent = new Intent(this, ActivityNewsReply.class);
            UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(intent, getIntent());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Clickability changes only while "firstTime" is false, when the resend link is shown. Otherwise
     * the button is left as it is. Exceptions are swallowed.
     */
    public void allowAllButtonClicks() {
        try {
            if (!pref.getBoolean("firstTime", true)) {
                resendEmail.setClickable(true);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Mirrors allowAllButtonClicks: on a first run the link is gone and left untouched, and
     * exceptions are dropped.
     */
    public void disableAllButtonClicks() {
        try {
            if (!pref.getBoolean("firstTime", true)) {
                resendEmail.setClickable(false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Completes the first run: logs "tutFinished", clears "firstTime", stores Vibration and Sound
     * flags, logs follow counts and settings, then restarts MainActivity as the only activity.
     */
    public void finishEverythingInTheStackAndStartMainActivity() {
        try {
            Bundle analyticsBundle = new Bundle();
            analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "tutFinished");
            FirebaseAnalytics.getInstance(this).logEvent("tutFinished", analyticsBundle);
            // apply writes asynchronously; the flag is already false even if a later step fails.
            pref.edit().putBoolean("firstTime", false).apply();

            // On Oreo and later the flags come from the "co_normetec_swips" channel settings; on
            // older versions both are simply true.
            if (UtilFuncs.isOreoOrUp()) {
                try {
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    NotificationChannel swipsChannel = notificationManager.getNotificationChannel("co_normetec_swips");

                    // Vibration is true only when app notifications are not blocked, the channel
                    // importance is at least DEFAULT and the channel vibrates; for example HIGH
                    // importance with vibration off gives false. If commit reports failure, the
                    // same value is queued again with apply.
                    if (!pref.edit().putBoolean("Vibration", notificationManager.getImportance() != NotificationManager.IMPORTANCE_NONE && swipsChannel.getImportance() >= NotificationManager.IMPORTANCE_DEFAULT && swipsChannel.shouldVibrate())
                            .commit()) {
                        pref.edit().putBoolean("Vibration", notificationManager.getImportance() != NotificationManager.IMPORTANCE_NONE && swipsChannel.getImportance() >= NotificationManager.IMPORTANCE_DEFAULT && swipsChannel.shouldVibrate())
                                .apply();
                    }


                    // Sound follows the same importance rules but needs a non-null channel sound
                    // instead of vibration.
                    if (!pref.edit().putBoolean("Sound", notificationManager.getImportance() != NotificationManager.IMPORTANCE_NONE && swipsChannel.getImportance() >= NotificationManager.IMPORTANCE_DEFAULT && swipsChannel.getSound() != null)
                            .commit()) {
                        pref.edit().putBoolean("Sound", notificationManager.getImportance() != NotificationManager.IMPORTANCE_NONE && swipsChannel.getImportance() >= NotificationManager.IMPORTANCE_DEFAULT && swipsChannel.getSound() != null)
                                .apply();
                    }

                } catch (Exception e) {
                    // getNotificationChannel returns null for an unknown channel, so a missing
                    // channel throws above and both flags fall back to true.
                    try {
                        if (!pref.edit().putBoolean("Vibration", true).commit()) {
                            pref.edit().putBoolean("Vibration", true).apply();
                        }
                        if (!pref.edit().putBoolean("Sound", true).commit()) {
                            pref.edit().putBoolean("Sound", true).apply();
                        }
                        e.printStackTrace();
                    } catch (Exception crash) {
                        Crashlytics.logException(crash);
                        // If even the fallback writes throw, the method returns without logging
                        // the remaining events or starting MainActivity.
                        return;
                    }
                }

            } else {
                if (!pref.edit().putBoolean("Vibration", true).commit()) {
                    pref.edit().putBoolean("Vibration", true).apply();
                }

                if (!pref.edit().putBoolean("Sound", true).commit()) {
                    pref.edit().putBoolean("Sound", true).apply();
                }
            }

            // The three counts are read by index 0, 1 and 2 and each is logged in its own event.
            int[] numberOfLeaguesTeamsPlayers = realmUserPreferenceSimplePresenter.getNumberOfLeaguesTeamsPlayers(realm);
            sendFolllowingchangedFromSE03Event(true, 0, 0, numberOfLeaguesTeamsPlayers[0]);
            sendFolllowingchangedFromSE03Event(true, 1, 0, numberOfLeaguesTeamsPlayers[1]);
            sendFolllowingchangedFromSE03Event(true, 2, 0, numberOfLeaguesTeamsPlayers[2]);
            // Language defaults to "xx" and Country to the device's country code when unset.
            sendSET01EventFromSettings("SET01", true, true, calculateThemeImageNotiLevelToLog(pref), pref.getString("Language", "xx") + "-" + pref.getString("Country", LocaleUtils.getDeviceLocaleCountryCode(context)));

            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("fe01FirstTime", true);
            // NEW_TASK with CLEAR_TASK removes every activity in the task, this one included,
            // before MainActivity starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } catch (Exception crash) {
            // On any failure the crash is reported and the user stays on this screen.
            Crashlytics.logException(crash);
        }
    }

}
