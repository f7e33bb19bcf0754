/*
 * Drives the e-mail account screens: log-in, wrong credentials, sign-up with its confirmation
 * mail, resending and confirming through the mailed link, resetting a forgotten password and
 * changing it. Accounts creates users and reports what was mailed. openEmailLogin walks from the
 * login hub to the e-mail screen, and logIn, signUpWith and changePassword each fill a form and
 * press its button. Results are read from the next started activity, the error text views, the
 * preferences and the latest dialog message.
 */
package co.normetec.swips.emaillogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import co.normetec.StandIn;
import co.normetec.swips.AppTest;
import co.normetec.swips.R;
import co.normetec.swips.login.Accounts;
import co.normetec.swips.login.LogInOrOutActivity;
import co.normetec.swips.login.LogInTest;
import co.normetec.swips.main.MainActivity;

import org.junit.Test;

public class EmailLoginTest extends AppTest {

    /** Past the tutorial, the login hub (opened from the settings) leads to the e-mail login. */
    static EmailLoginActivity openEmailLogin() {
        runSplash();
        // firstTime is stored as false after the splash, before the hub is launched.
        prefs().edit().putBoolean("firstTime", false).commit();
        LogInOrOutActivity hub = launch(LogInOrOutActivity.class);
        hub.findViewById(R.id.emailLoginLayout).performClick();
        // Launches the e-mail login from the intent the hub's tap started.
        return launch(nextStarted());
    }

    static void logIn(EmailLoginActivity screen, String email, String password) {
        ((TextView) screen.findViewById(R.id.emailEditText)).setText(email);
        ((TextView) screen.findViewById(R.id.passwordEditText)).setText(password);
        screen.findViewById(R.id.emailLogin).performClick();
    }

    @Test
    public void rightPasswordLogsIn() {
        Accounts.signUp("mina@example.com", "Mina", "goal42");
        EmailLoginActivity screen = openEmailLogin();
        logIn(screen, "mina@example.com", "goal42");
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Type 4 is stored after an e-mail log-in or sign-up here; a failed log-in leaves 0.
        assertEquals(4, prefs().getInt("logInType", 0));
        assertEquals("Mina", prefs().getString("EmailUserName", ""));
        assertFalse(prefs().getString("AccountIdPref", "").isEmpty());
    }

    @Test
    public void wrongPasswordAndUnknownAddressShowThe401Messages() {
        Accounts.signUp("jun@example.com", "Jun", "derby7");
        EmailLoginActivity screen = openEmailLogin();
        logIn(screen, "jun@example.com", "derby8");
        TextView passwordError = screen.findViewById(R.id.sorryDescriptionPassword);
        // The message arrives after the server answers, so idleUntil waits for non-empty text.
        idleUntil("the password message", () -> passwordError.getText().length() > 0);
        // A wrong password fills the password message with SS044; an unknown address below fills
        // the e-mail message with SS043.
        assertEquals(screen.getString(R.string.SS044), passwordError.getText().toString());

        logIn(screen, "nobody@example.com", "derby7");
        TextView emailError = screen.findViewById(R.id.sorryDescriptionEmail);
        idleUntil("the e-mail message", () -> emailError.getText().length() > 0);
        assertEquals(screen.getString(R.string.SS043), emailError.getText().toString());
        // Neither failure logs in, and the button stays clickable for another try.
        assertEquals(0, prefs().getInt("logInType", 0));
        assertTrue(screen.findViewById(R.id.emailLogin).isClickable());
    }

    @Test
    public void signUpSendsTheConfirmationMailAndRefusesATakenAddress() {
        EmailLoginActivity login = openEmailLogin();
        login.findViewById(R.id.emailRegistration).performClick();
        EmailLoginSignupActivity signUp = launch(nextStarted());
        signUpWith(signUp, "Hana", "hana@example.com", "pitch9");
        Intent confirm = nextStarted();
        assertEquals(EmailConfirmationActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("hana@example.com", confirm.getStringExtra("email"));
        // Exactly one mail goes to the new address.
        assertEquals(1, Accounts.mailsTo("hana@example.com"));
        // Sign-up alone already stores type 4, before the address is confirmed.
        assertEquals(4, prefs().getInt("logInType", 0));

        EmailLoginSignupActivity again = launch(EmailLoginSignupActivity.class);
        // The same address with another password is refused, with SS047 in the e-mail message.
        signUpWith(again, "Hana", "hana@example.com", "other1");
        TextView emailError = again.findViewById(R.id.sorryDescriptionEmail);
        idleUntil("the taken-address message", () -> emailError.getText().length() > 0);
        assertEquals(again.getString(R.string.SS047), emailError.getText().toString());
    }

    /**
     * Puts the same value in both password fields, so the retype check cannot be what fails.
     */
    static void signUpWith(EmailLoginSignupActivity screen, String name, String email, String password) {
        ((TextView) screen.findViewById(R.id.usernameEditText)).setText(name);
        ((TextView) screen.findViewById(R.id.emailEditText)).setText(email);
        ((TextView) screen.findViewById(R.id.passwordEditText)).setText(password);
        ((TextView) screen.findViewById(R.id.retypePasswordEditText)).setText(password);
        screen.findViewById(R.id.emailRegistration).performClick();
    }

    @Test
    public void theMailedLinkConfirmsTheAddressAndTheAppThenSeesItConfirmed() {
        EmailLoginActivity login = openEmailLogin();
        login.findViewById(R.id.emailRegistration).performClick();
        signUpWith(launch(nextStarted()), "Ari", "ari@example.com", "kick55");
        EmailConfirmationActivity confirm = launch(nextStarted());
        // The screen shows the address with the SS050 text on the next line.
        assertTrue(texts(confirm).contains("ari@example.com\n" + confirm.getString(R.string.SS050)));

        confirm.findViewById(R.id.resendEmail).performClick();
        // The resend raises the count of mails to 2 and shows SS053 in a dialog.
        idleUntil("the mail to be sent again", () -> Accounts.mailsTo("ari@example.com") == 2);
        idleUntil("the resent message", () -> confirm.getString(R.string.SS053).equals(LogInTest.latestDialogMessage()));

        // Opening the last mailed link with GET confirms the address outside the app; the next
        // resend then answers SS054 and stores emailLoginConfirmed.
        assertTrue(Accounts.open("GET", Accounts.lastLinkTo("ari@example.com"), null).contains("is confirmed"));
        confirm.findViewById(R.id.resendEmail).performClick();
        idleUntil("the confirmed message", () -> confirm.getString(R.string.SS054).equals(LogInTest.latestDialogMessage()));
        assertTrue(prefs().getBoolean("emailLoginConfirmed", false));

        LogInOrOutActivity hub = launch(LogInOrOutActivity.class);
        // Once the address is confirmed, the hub hides its emailConfirmation view.
        assertEquals(View.GONE, hub.findViewById(R.id.emailConfirmation).getVisibility());
    }

    @Test
    public void forgottenPasswordMailsTheResetLinkAndRefusesAnUnknownAddress() {
        Accounts.signUp("leo@example.com", "Leo", "save12");
        EmailLoginActivity login = openEmailLogin();
        login.findViewById(R.id.forgotPassword).performClick();
        EmailResetPasswordActivity1 reset = launch(nextStarted());
        TextView address = reset.findViewById(R.id.emailEditText);
        TextView addressError = reset.findViewById(R.id.sorryDescriptionEmail);

        address.setText("ghost@example.com");
        reset.findViewById(R.id.sendPasswordViaEmailButton).performClick();
        idleUntil("the unknown-address message", () -> addressError.getText().length() > 0);
        // An unknown address keeps the user on the reset screen and shows SS043, the text a log-in
        // with an unknown address shows.
        assertEquals(reset.getString(R.string.SS043), addressError.getText().toString());

        address.setText("leo@example.com");
        reset.findViewById(R.id.sendPasswordViaEmailButton).performClick();
        // A known address moves on to the second screen, and the mail to it holds a /reset?token=
        // link.
        EmailResetPasswordActivity2 sent = launch(nextStarted());
        assertTrue(texts(sent).contains(sent.getString(R.string.SS057) + "\n" + sent.getString(R.string.SS058)));
        assertTrue(Accounts.lastLinkTo("leo@example.com").contains("/reset?token="));
    }

    @Test
    public void passwordChangeNeedsTheCurrentPassword() {
        Accounts.loggedInByEmail("kai@example.com", "Kai");
        LogInOrOutActivity hub = launch(LogInOrOutActivity.class);
        hub.findViewById(R.id.changePasswordText).performClick();
        EmailLoginChangePasswordActivity change = launch(nextStarted());
        TextView currentError = change.findViewById(R.id.sorryDescriptionCurrentPassword);

        changePassword(change, "wrong1", "fresh9");
        idleUntil("the wrong-password message", () -> currentError.getText().length() > 0);
        // A wrong current password shows SS044, the same text as a wrong log-in password.
        assertEquals(change.getString(R.string.SS044), currentError.getText().toString());

        changePassword(change, "corner5", "fresh9");
        // With corner5 as the current password, saving goes back to the login hub.
        assertEquals(LogInOrOutActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Sends the address and the SHA-256 of fresh9 to the validate endpoint once the change is
        // saved.
        StandIn.call("PUT", "v1/user/email/validate", "{\"email\":\"kai@example.com\",\"password\":\"" + Accounts.sha256("fresh9") + "\"}");
    }

    /**
     * The new password goes into both new fields, so only the current one can be wrong.
     */
    static void changePassword(EmailLoginChangePasswordActivity screen, String current, String next) {
        ((TextView) screen.findViewById(R.id.currentPasswordEditText)).setText(current);
        ((TextView) screen.findViewById(R.id.newPasswordEditText)).setText(next);
        ((TextView) screen.findViewById(R.id.retypeNewPasswordEditText)).setText(next);
        screen.findViewById(R.id.save).performClick();
    }
}
