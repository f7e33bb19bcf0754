package co.normetec.swips.login;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import co.normetec.StandIn;
import co.normetec.swips.AppTest;

/** What a user does outside the app in these tests: reading the mails the stand-in sent and opening their links. */
public final class Accounts {

    private Accounts() {
    }

    /** Past the tutorial, with an e-mail account (password "corner5") logged in as the e-mail login leaves it. */
    public static void loggedInByEmail(String email, String name) {
        signUp(email, name, "corner5");
        AppTest.runSplash();
        AppTest.prefs().edit().putBoolean("firstTime", false).putInt("logInType", 4)
                .putString("EmailId", email).putString("EmailUserName", name).commit();
    }

    /** Creates an e-mail account on the stand-in, as another device of the same user would have. */
    public static void signUp(String email, String name, String password) {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("user_name", name);
        body.addProperty("password", sha256(password));
        StandIn.call("POST", "v1/user/email/signup", body.toString());
    }

    /** The link of the last mail sent to the address. */
    public static String lastLinkTo(String email) {
        String link = null;
        for (JsonElement m : new JsonParser().parse(StandIn.call("GET", "outbox", null)).getAsJsonArray()) {
            if (m.getAsJsonObject().get("to").getAsString().equals(email)) link = m.getAsJsonObject().get("link").getAsString();
        }
        return link;
    }

    public static int mailsTo(String email) {
        int n = 0;
        JsonArray outbox = new JsonParser().parse(StandIn.call("GET", "outbox", null)).getAsJsonArray();
        for (JsonElement m : outbox) if (m.getAsJsonObject().get("to").getAsString().equals(email)) n++;
        return n;
    }

    /** Opens a link (or posts a form to it) and returns the page. */
    public static String open(String method, String link, String form) {
        return StandIn.call(method, link.substring(StandIn.baseUrl().length()), form);
    }

    public static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
