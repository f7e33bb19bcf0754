/*
 * Tests LogInOrOutActivity, the login hub. Each social sign-in button leads to a provider screen
 * that ends cancelled or failed and leaves the hub usable again. An unconfirmed e-mail user
 * resends the confirmation mail and logs out, recreating the activity keeps a single logout
 * screen, and a failed logout is stored and then replayed by RetryFailedAttemptsService.
 * runProviderSignIn plays the system's part by launching the provider activity and handing its
 * result back, while startedService and latestDialog read what Robolectric's shadows recorded.
 */
package co.normetec.swips.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import co.normetec.StandIn;
import co.normetec.swips.AppTest;
import co.normetec.swips.R;
import co.normetec.swips.emaillogin.EmailConfirmationActivity;
import co.normetec.swips.login.fragment.LogInFragment;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.services.RetryFailedAttemptsService;
import co.normetec.swips.welcome.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class LogInTest extends AppTest {

    /** Runs the provider's sign-in screen the hub started, and hands its result back as the system does; returns that screen's class. */
    static String runProviderSignIn(Activity hub) {
        // The hub's startActivityForResult only records the intent, so the provider screen is
        // launched by hand.
        Intent signIn = nextStarted();
        Activity provider = launch(signIn);
        Intent inner = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (inner != null && !provider.isFinishing()) {
            // Google's hub asks Play services, which this device lacks: that screen comes back cancelled.
            shadowOf(provider).receiveResult(inner, Activity.RESULT_CANCELED, null);
            settle();
        }
        // Each provider screen must have finished by now, or it has no result to hand back.
        assertTrue(provider.isFinishing());
        // The hub gets the provider's result code and intent under the same signIn intent it
        // started, as a real result delivery would give them.
        shadowOf(hub).receiveResult(signIn, shadowOf(provider).getResultCode(), shadowOf(provider).getResultIntent());
        settle();
        return signIn.getComponent().getClassName();
    }

    @Test
    public void eachProviderSignInEndsInItsCancelOrFailureAndTheHubIsUsableAgain() {
        runSplash();
        LogInOrOutActivity hub = launch(LogInOrOutActivity.class);
        View progress = hub.findViewById(R.id.preloadViewLayout);
        // buttons and signIns are parallel arrays: the button at index i must start the activity
        // at index i.
        int[] buttons = {R.id.fLoginLayout, R.id.gLoginLayout, R.id.lLoginLayout};
        String[] signIns = {"com.facebook.FacebookActivity", "com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
                "com.linecorp.linesdk.auth.LineLoginActivity"};
        for (int i = 0; i < buttons.length; i++) {
            hub.findViewById(buttons[i]).performClick();
            // While a sign-in is pending, the progress overlay shows and the e-mail entry cannot
            // be clicked.
            assertEquals(View.VISIBLE, progress.getVisibility());
            assertFalse(hub.findViewById(R.id.emailLoginLayout).isClickable());
            assertEquals(signIns[i], runProviderSignIn(hub));
            // After the failed sign-in, the hub hides the progress overlay, makes the e-mail entry
            // clickable, keeps logInType at 0 and still hosts LogInFragment.
            assertEquals(View.GONE, progress.getVisibility());
            assertTrue(hub.findViewById(R.id.emailLoginLayout).isClickable());
            assertEquals(0, prefs().getInt("logInType", 0));
            assertTrue(hub.getSupportFragmentManager().findFragmentById(R.id.loginFrameLayout) instanceof LogInFragment);
        }
        assertTrue(texts(hub).contains(hub.getString(R.string.SS040)));
    }

    /** Waits for the app to start the service, and returns the intent it started it with. */
    public static Intent startedService(Class<?> service) {
        // A one-element array lets the lambda hand back its result. Each poll drains every started
        // service, because getNextStartedService removes what it returns, and keeps the last
        // intent naming this class. Intents without a component are skipped.
        Intent[] found = new Intent[1];
        idleUntil(service.getSimpleName() + " to start", () -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(service.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The app's last dialog (Play services' own "not available" dialog left aside). */
    public static AlertDialog latestDialog() {
        AlertDialog last = null;
        // Dialogs are scanned in the order shown, and the last AlertDialog wins; other Dialog
        // types are ignored. The method returns null if none was shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog) last = (AlertDialog) d;
        return last;
    }

    public static String latestDialogMessage() {
        // Throws NullPointerException if no AlertDialog has been shown.
        return ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    static void pressOk(AlertDialog dialog) {
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void unconfirmedUserResendsTheConfirmationMailThenLogsOut() {
        Accounts.loggedInByEmail("sol@example.com", "Sol");
        LogInOrOutActivity hub = launch(LogInOrOutActivity.class);
        String shown = texts(hub);
        // For an account not yet confirmed, the WO169 text follows the name and e-mail.
        assertTrue(shown, shown.contains("Sol\nsol@example.com\n" + hub.getString(R.string.WO169)));
        View resend = hub.findViewById(R.id.emailConfirmation);
        assertEquals(View.VISIBLE, resend.getVisibility());

        resend.performClick();
        Intent confirm = nextStarted();
        assertEquals(EmailConfirmationActivity.class.getName(), confirm.getComponent().getClassName());
        // Exactly one mail to this address is in the outbox after the resend.
        assertEquals(1, Accounts.mailsTo("sol@example.com"));

        hub.findViewById(R.id.logOutLayout).performClick();
        // Logout asks first, and only pressing the positive button posts it and finishes the hub.
        pressOk(latestDialog());
        idleUntil("the logout to be posted", hub::isFinishing);
        // A successful logout resets logInType to 0 and records result 0. The hub returns
        // RESULT_OK with an intent naming MainActivity.
        assertEquals(0, prefs().getInt("logInType", -1));
        assertEquals(0, prefs().getInt("lastPostLogInOrOutResult", -1));
        assertEquals(Activity.RESULT_OK, shadowOf(hub).getResultCode());
        assertEquals(MainActivity.class.getName(), shadowOf(hub).getResultIntent().getComponent().getClassName());
    }

    @Test
    public void turningTheDeviceKeepsASingleLogoutScreen() {
        Accounts.loggedInByEmail("kai@example.com", "Kai");
        ActivityController<LogInOrOutActivity> hub = Robolectric.buildActivity(LogInOrOutActivity.class).setup();
        settle();
        hub.recreate();
        settle();
        // After recreate(), loginFrameLayout must hold one child, not a second fragment added
        // beside the restored one.
        assertEquals(1, ((ViewGroup) hub.get().findViewById(R.id.loginFrameLayout)).getChildCount());
    }

    @Test
    public void logoutThatFailedIsReplayedByTheRetryServiceOnTheNextStart() {
        Accounts.loggedInByEmail("ria@example.com", "Ria");
        LogInOrOutActivity hub = launch(LogInOrOutActivity.class);
        // StandIn is down only while the logout is posted; finally brings it back up.
        StandIn.down();
        try {
            hub.findViewById(R.id.logOutLayout).performClick();
            pressOk(latestDialog());
            idleUntil("the logout to fail", hub::isFinishing);
        } finally {
            StandIn.up();
        }
        // A failed logout records result 2 and saves the platform and user id needed to replay it.
        assertEquals(2, prefs().getInt("lastPostLogInOrOutResult", -1));
        assertEquals("email", prefs().getString("lastFailedPostLogInOrOutAuthPlatform", ""));
        assertEquals("ria@example.com", prefs().getString("lastFailedPostLogInOrOutUserId", ""));

        // Clearing first makes startedService see only what this launch of WelcomeActivity starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        launch(WelcomeActivity.class);
        Intent service = startedService(RetryFailedAttemptsService.class);
        // Robolectric does not run started services, so the test builds the service with the
        // recorded intent and calls startCommand.
        Robolectric.buildService(RetryFailedAttemptsService.class, service).create().startCommand(0, 1);
        idleUntil("the logout to be replayed", () -> prefs().getInt("lastPostLogInOrOutResult", -1) == 0);
        // The "x" default separates a key set to an empty string from a missing one: the replay
        // must leave the user id empty.
        assertEquals("", prefs().getString("lastFailedPostLogInOrOutUserId", "x"));
    }
}
