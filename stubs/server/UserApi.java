// Stand-in for the app's backend: start-up (initialize, catalogue, anonymous key), accounts, followings, Q&A, feedback and e-mail sign-in.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import server.StandInServer.Req;
import server.StandInServer.Res;

final class UserApi {

    private final RefData ref;
    private final State state;

    UserApi(RefData ref, State state) {
        this.ref = ref;
        this.state = state;
    }

    void register(StandInServer s) {
        s.on("GET", "v1/initialize", r -> Res.json(initialize()));
        s.on("GET", "v1/info/update/*", r -> Res.json(ref.catalogue(Wire.parseInt(r.seg[3], 0))));
        s.on("GET", "v1/user/anonymous-key", this::anonymousKey);
        s.on("GET", "v1/user/following", this::followings);
        s.on("PUT", "v1/user/following/sync", this::syncFollowings);
        s.on("PUT", "v1/user/push-key", this::pushKey);
        s.on("PUT", "v1/user/preference/lang", this::language);
        s.on("POST", "v1/user/login", this::login);
        s.on("POST", "v1/user/logout", this::logout);
        s.on("GET", "v1/user/account/*/*", r -> Res.json(userInfo(findOrCreate(State.identity(r.seg[3], r.seg[4], r.authUser()), new JsonObject(), r.authUser()))));
        s.on("POST", "v1/user/qna", this::askQuestion);
        s.on("PUT", "v1/user/qna", this::editQuestion);
        s.on("GET", "v1/user/qna", this::questions);
        s.on("DELETE", "v1/user/qna", this::deleteQuestion);
        s.on("POST", "v1/user/feedback", this::feedback);
        s.on("POST", "v1/user/email/signup", this::signUp);
        s.on("POST", "v1/user/email/confirm", this::requestConfirmation);
        s.on("PUT", "v1/user/email/isconfirmed", r -> Wire.s(email(r), "confirmed").equals("true") ? Res.empty() : Res.unauthorized(null));
        s.on("PUT", "v1/user/email/validate", this::signIn);
        s.on("POST", "v1/user/email/lostpw", this::lostPassword);
        s.on("POST", "v1/user/email/changepw", this::changePassword);
        s.on("GET", "confirm", this::confirmPage);
        s.on("GET", "reset", this::resetPage);
        s.on("POST", "reset", this::resetPassword);
        s.on("GET", "outbox", r -> Res.json(state.log("outbox")));
        s.on("PUT", "admin/qna/*", this::answerQuestion);
    }

    // ---------------------------------------------------------------- start-up

    private JsonObject initialize() {
        JsonObject c = ref.config;
        JsonObject out = Wire.obj("and_ver", Wire.i(c, "and_ver"), "and_date", Wire.s(c, "and_date"),
                "ios_ver", Wire.s(c, "ios_ver"), "ios_date", Wire.s(c, "ios_date"));
        out.add("notification", Wire.a(c, "notification"));
        out.add("ad", Wire.a(c, "ad"));
        out.add("hot_event", Wire.a(c, "hot_event"));
        out.add("fbat", c.get("fbat"));
        return out;
    }

    /** One key per device id (the FCM token); a request without one gets a fresh key. */
    private Res anonymousKey(Req r) {
        String device = r.h("X-Device-Id");
        JsonObject devices = state.table("devices");
        int key;
        if (device != null && !device.isEmpty() && devices.has(device)) {
            key = devices.get(device).getAsInt();
        } else {
            key = state.next("anon", 1001);
            if (device != null && !device.isEmpty()) devices.addProperty(device, key);
            state.table("pushKeys").addProperty(String.valueOf(key), device == null ? "" : device);
        }
        return Res.json(Wire.obj("anony_user_id", key));
    }

    private Res pushKey(Req r) {
        String token = r.formBody().get("push_key");
        if (token == null) return Res.status(400, Wire.obj("error", "push_key missing"));
        state.table("pushKeys").addProperty(r.authUser(), token);
        return Res.empty();
    }

    private Res language(Req r) {
        state.table("languages").addProperty(r.reader(), r.h("Language") == null ? "" : r.h("Language"));
        return Res.empty();
    }

    // ---------------------------------------------------------------- accounts and followings

    private Res followings(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject f : Wire.list(state.followings(r.reader(), r.authUser()))) {
            List<String> pt = new ArrayList<>();
            for (JsonElement e : Wire.a(f, "pt")) pt.add(e.getAsString());
            out.add(Wire.obj("id", Wire.i(f, "id"), "type", Wire.s(f, "type"), "pt", pt.isEmpty() ? "0" : String.join(",", pt)));
        }
        return Res.json(Wire.obj("followings", out));
    }

    /** Replaces the followings of the sender and of the anonymous key it uses. */
    private Res syncFollowings(Req r) {
        JsonObject body = r.json();
        JsonObject saved = Wire.obj("following", Wire.a(body, "following"), "setting", Wire.i(body, "setting"));
        state.table("followings").add(r.writer(body), saved);
        state.table("followings").add(State.identity("", "", r.authUser()), Wire.copy(saved));
        return Res.json(Wire.obj("notification", new JsonArray()));
    }

    private JsonObject findOrCreate(String identity, JsonObject info, String anonKey) {
        JsonObject a = state.account(identity);
        if (a == null) {
            a = Wire.obj("account_id", String.valueOf(state.next("account", 5001)), "type", state.accountType(identity),
                    "created", Wire.fmt(System.currentTimeMillis()));
            a.add("anon_keys", new JsonArray());
            state.table("accounts").add(identity, a);
        }
        for (String k : new String[]{"auth_platform", "user_id", "user_name", "picture_url", "email"}) {
            if (!Wire.s(info, k).isEmpty()) a.addProperty(k, Wire.s(info, k));
        }
        JsonArray keys = Wire.a(a, "anon_keys");
        boolean known = false;
        for (JsonElement k : keys) known |= k.getAsString().equals(anonKey);
        if (!known) keys.add(anonKey);
        a.add("anon_keys", keys);
        return a;
    }

    private static JsonObject userInfo(JsonObject account) {
        return Wire.obj("account_id", Wire.s(account, "account_id"), "type", Wire.s(account, "type"));
    }

    /** The same platform user always gets the same account, linked to every key it came with. */
    private Res login(Req r) {
        JsonObject body = r.json();
        String who = r.writer(body);
        if (State.anonymous(who)) return Res.status(400, Wire.obj("error", "user_id missing"));
        if (who.startsWith("email:") && Wire.s(body, "user_name").isEmpty()) {
            body.addProperty("user_name", Wire.s(Wire.o(state.table("emails"), Wire.s(body, "user_id").toLowerCase()), "user_name"));
        }
        JsonObject a = findOrCreate(who, body, r.authUser());
        Wire.put(a, "logged_in", true, "last_login", Wire.fmt(System.currentTimeMillis()));
        return Res.json(userInfo(a));
    }

    private Res logout(Req r) {
        JsonObject a = state.account(r.writer(r.json()));
        if (a != null) Wire.put(a, "logged_in", false, "last_logout", Wire.fmt(System.currentTimeMillis()));
        return Res.empty();
    }

    // ---------------------------------------------------------------- Q&A and feedback

    private Res askQuestion(Req r) {
        JsonObject body = r.json();
        int id = state.next("qna", 1);
        JsonObject q = Wire.obj("id", id, "owner", r.writer(body), "feedback", Wire.s(body, "feedback"),
                "ut", Wire.fmt(System.currentTimeMillis()), "status", 0, "answer", "", "answer_ut", "",
                "language", r.h("Language") == null ? "" : r.h("Language"), "key", r.authUser(), "deleted", false);
        setImage(q, Wire.o(body, "img"));
        state.table("qna").add(String.valueOf(id), q);
        return Res.json(Wire.obj("id", String.valueOf(id), "type", "qna", "participant", "0"));
    }

    private static void setImage(JsonObject q, JsonObject img) {
        Wire.put(q, "img_width", Wire.i(img, "width"), "img_height", Wire.i(img, "height"),
                "img_rot", Wire.i(img, "orientation"), "img_ext", Wire.s(img, "ext"));
    }

    private JsonObject ownQuestion(Req r, String who) {
        JsonObject q = Wire.o(state.table("qna"), r.h("X-Id") == null ? "" : r.h("X-Id").trim());
        return q.size() > 0 && Wire.s(q, "owner").equals(who) ? q : null;
    }

    private Res editQuestion(Req r) {
        JsonObject body = r.json();
        JsonObject q = ownQuestion(r, r.writer(body));
        if (q == null) return Res.status(404, Wire.obj("error", "no such question"));
        if (!Wire.s(body, "feedback").isEmpty()) q.addProperty("feedback", Wire.s(body, "feedback"));
        if (body.has("img") && body.get("img").isJsonObject()) setImage(q, body.getAsJsonObject("img"));
        return Res.json(new JsonObject());
    }

    /** The app names the asker only by its anonymous key (Authorization), logged in or not, and the question by X-Id. */
    private Res deleteQuestion(Req r) {
        JsonObject q = Wire.o(state.table("qna"), r.h("X-Id") == null ? "" : r.h("X-Id").trim());
        if (Wire.s(q, "key").equals(r.authUser())) q.addProperty("deleted", true);
        return Res.json(new JsonObject());
    }

    private Res questions(Req r) {
        String who = r.reader();
        long now = System.currentTimeMillis();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject q : state.rows("qna")) {
            if (Wire.s(q, "owner").equals(who) && !q.get("deleted").getAsBoolean()) mine.add(q);
        }
        JsonArray out = new JsonArray();
        for (JsonObject q : Wire.page(mine, x -> Wire.parse(Wire.s(x, "ut")), r.xTime(now + 1), false, Wire.PAGE)) {
            JsonObject c = Wire.copy(q);
            c.remove("owner");
            c.remove("deleted");
            out.add(c);
        }
        return Res.json(Wire.obj("qnas", out));
    }

    private Res answerQuestion(Req r) {
        JsonObject q = Wire.o(state.table("qna"), r.seg[2]);
        if (q.size() == 0) return Res.notFound();
        Wire.put(q, "answer", Wire.s(r.json(), "answer"), "answer_ut", Wire.fmt(System.currentTimeMillis()), "status", 1);
        return Res.json(q);
    }

    private Res feedback(Req r) {
        JsonObject body = r.json();
        state.log("feedback").add(Wire.obj("email", Wire.s(body, "email"), "feedback", Wire.s(body, "feedback"),
                "key", r.authUser(), "ut", Wire.fmt(System.currentTimeMillis())));
        return Res.empty();
    }

    // ---------------------------------------------------------------- e-mail accounts

    /** The e-mail account named in the body, or an empty object. */
    private JsonObject email(Req r) {
        return Wire.o(state.table("emails"), Wire.s(r.json(), "email").trim().toLowerCase());
    }

    private Res signUp(Req r) {
        JsonObject body = r.json();
        String address = Wire.s(body, "email").trim().toLowerCase();
        if (address.isEmpty() || Wire.s(body, "password").isEmpty()) return Res.status(400, Wire.obj("error", "email and password required"));
        if (state.table("emails").has(address)) return Res.unauthorized("email");
        state.table("emails").add(address, Wire.obj("email", address, "user_name", Wire.s(body, "user_name"),
                "password", Wire.s(body, "password").toLowerCase(), "confirmed", false, "created", Wire.fmt(System.currentTimeMillis())));
        return Res.empty();
    }

    /** Issues a single-use token and "sends" the link: into the outbox and onto standard output. */
    private void mail(Req r, String address, String kind, String subject) {
        String token = UUID.randomUUID().toString().replace("-", "");
        state.table("tokens").add(token, Wire.obj("kind", kind, "email", address));
        String link = r.baseUrl() + kind + "?token=" + token;
        state.log("outbox").add(Wire.obj("to", address, "subject", subject, "link", link, "time", Wire.fmt(System.currentTimeMillis())));
        System.out.println("mail to " + address + ": " + subject + " " + link);
    }

    private Res requestConfirmation(Req r) {
        JsonObject account = email(r);
        if (account.size() == 0) return Res.unauthorized("email");
        mail(r, Wire.s(account, "email"), "confirm", "Confirm your e-mail address");
        return Res.empty();
    }

    private Res signIn(Req r) {
        JsonObject account = email(r);
        if (account.size() == 0) return Res.unauthorized("email");
        if (!Wire.s(account, "password").equals(Wire.s(r.json(), "password").toLowerCase())) return Res.unauthorized("password");
        return Res.json(Wire.obj("user_name", Wire.s(account, "user_name"), "picture_url", ""));
    }

    private Res lostPassword(Req r) {
        JsonObject account = email(r);
        if (account.size() == 0) return Res.unauthorized("email");
        mail(r, Wire.s(account, "email"), "reset", "Reset your password");
        return Res.empty();
    }

    private Res changePassword(Req r) {
        JsonObject body = r.json();
        JsonObject account = email(r);
        if (account.size() == 0 || !Wire.s(account, "password").equals(Wire.s(body, "password").toLowerCase())) {
            return Res.unauthorized("password");
        }
        if (Wire.s(body, "new_password").isEmpty()) return Res.status(400, Wire.obj("error", "new_password missing"));
        account.addProperty("password", Wire.s(body, "new_password").toLowerCase());
        return Res.empty();
    }

    /** Takes a token of the given kind, once. */
    private JsonObject useToken(String token, String kind) {
        JsonObject t = Wire.o(state.table("tokens"), token == null ? "" : token);
        if (!Wire.s(t, "kind").equals(kind)) return null;
        state.table("tokens").remove(token);
        return Wire.o(state.table("emails"), Wire.s(t, "email"));
    }

    private Res confirmPage(Req r) throws java.io.IOException {
        JsonObject account = useToken(r.query.get("token"), "confirm");
        if (account == null || account.size() == 0) return page("This confirmation link is not valid any more.");
        account.addProperty("confirmed", true);
        state.save();
        return page("The address " + Wire.s(account, "email") + " is confirmed.");
    }

    private Res resetPage(Req r) {
        String token = r.query.get("token");
        if (!Wire.s(Wire.o(state.table("tokens"), token == null ? "" : token), "kind").equals("reset")) {
            return page("This reset link is not valid any more.");
        }
        return Res.html("<html><body><form method=\"post\" action=\"reset\"><input type=\"hidden\" name=\"token\" value=\""
                + token + "\"><p>New password: <input type=\"password\" name=\"password\"></p><p><input type=\"submit\" value=\"Set\"></p></form></body></html>");
    }

    private Res resetPassword(Req r) {
        java.util.Map<String, String> form = r.formBody();
        String password = form.get("password");
        if (password == null || password.isEmpty()) return page("The password must not be empty.");
        JsonObject account = useToken(form.get("token"), "reset");
        if (account == null || account.size() == 0) return page("This reset link is not valid any more.");
        account.addProperty("password", sha256(password));
        return page("The password of " + Wire.s(account, "email") + " is changed.");
    }

    private static Res page(String text) {
        return Res.html("<html><body><p>" + text.replace("<", "&lt;") + "</p></body></html>");
    }

    /** Lower-case hex SHA-256, as the app hashes a typed password. */
    static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
