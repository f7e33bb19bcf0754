// Stand-in for the app's backend: the state kept from what the app sends, in memory and optionally in a snapshot file.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One JSON tree: keys, push keys, accounts, followings, board posts and replies, likes, votes,
 * discussion comments, Q&A, feedback, e-mail accounts, tokens and the outbox. Every handler runs
 * while holding this object's monitor; the server saves the tree after each successful write.
 * An identity is "platform:userId" for a logged-in user and "anon:key" otherwise.
 */
final class State {

    private final JsonObject root;
    private final File file;

    private State(JsonObject root, File file) {
        this.root = root;
        this.file = file;
    }

    static State open(File file) throws IOException {
        JsonObject root = new JsonObject();
        if (file != null && file.isFile()) {
            try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                root = new JsonParser().parse(in).getAsJsonObject();
            }
        }
        return new State(root, file);
    }

    void save() throws IOException {
        if (file == null) return;
        File tmp = new File(file.getPath() + ".tmp");
        try (Writer out = Files.newBufferedWriter(tmp.toPath(), StandardCharsets.UTF_8)) {
            Wire.GSON.toJson(root, out);
        }
        Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    static String identity(String platform, String userId, String anonKey) {
        if (userId != null && !userId.trim().isEmpty()) {
            return (platform == null || platform.isEmpty() ? "unknown" : platform.toLowerCase()) + ":" + userId.trim();
        }
        return "anon:" + (anonKey == null || anonKey.isEmpty() ? "0" : anonKey);
    }

    static boolean anonymous(String identity) {
        return identity.startsWith("anon:");
    }

    /** A named table (JSON object keyed by id), created on first use. */
    JsonObject table(String name) {
        if (!root.has(name) || !root.get(name).isJsonObject()) root.add(name, new JsonObject());
        return root.getAsJsonObject(name);
    }

    JsonArray log(String name) {
        if (!root.has(name) || !root.get(name).isJsonArray()) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    /** Next number of a counter; the first one handed out is first. */
    int next(String counter, int first) {
        JsonObject counters = table("counters");
        int n = Math.max(Wire.i(counters, counter) + 1, first);
        counters.addProperty(counter, n);
        return n;
    }

    List<JsonObject> rows(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : table(name).entrySet()) out.add(e.getValue().getAsJsonObject());
        return out;
    }

    // ---------------------------------------------------------------- likes and votes

    /** Likes are sets: liking twice is one like, and unliking clears it. kind: bo, re, ne, vo. */
    void like(String kind, int id, String who, boolean on) {
        JsonObject likes = table("likes");
        String key = kind + ":" + id;
        if (!likes.has(key)) likes.add(key, new JsonObject());
        if (on) likes.getAsJsonObject(key).addProperty(who, true);
        else likes.getAsJsonObject(key).remove(who);
    }

    int likes(String kind, int id) {
        return Wire.o(table("likes"), kind + ":" + id).size();
    }

    int liked(String kind, int id, String who) {
        return Wire.o(table("likes"), kind + ":" + id).has(who) ? 1 : 0;
    }

    /** Cheer votes arrive as deltas and add up. type: ma, tr; item 1 = home / like, 2 = away / dislike. */
    void vote(String type, int participant, int item, long number) {
        JsonObject polls = table("polls");
        String key = type + ":" + participant;
        if (!polls.has(key)) polls.add(key, new JsonObject());
        JsonObject p = polls.getAsJsonObject(key);
        p.addProperty(String.valueOf(item), Math.max(0, votes(type, participant, item) + number));
    }

    long votes(String type, int participant, int item) {
        JsonObject p = Wire.o(table("polls"), type + ":" + participant);
        return p.has(String.valueOf(item)) ? p.get(String.valueOf(item)).getAsLong() : 0;
    }

    // ---------------------------------------------------------------- accounts and followings

    JsonObject account(String identity) {
        JsonElement a = table("accounts").get(identity);
        return a == null ? null : a.getAsJsonObject();
    }

    /** The name shown on posts: the account's, an e-mail user's, or a guest's as the app names it: "user" and the key. */
    String userName(String identity) {
        JsonObject a = account(identity);
        if (a != null && !Wire.s(a, "user_name").isEmpty()) return Wire.s(a, "user_name");
        if (identity.startsWith("email:")) {
            JsonObject e = Wire.o(table("emails"), identity.substring(6).toLowerCase());
            if (!Wire.s(e, "user_name").isEmpty()) return Wire.s(e, "user_name");
        }
        return anonymous(identity) ? "user" + identity.substring(5) : identity.substring(identity.indexOf(':') + 1);
    }

    int accountId(String identity) {
        JsonObject a = account(identity);
        return a == null ? 0 : Wire.parseInt(Wire.s(a, "account_id"), 0);
    }

    String accountType(String identity) {
        return anonymous(identity) ? "anonymous" : identity.substring(0, identity.indexOf(':'));
    }

    /** The followings of an identity, or of the anonymous key it came from before logging in. */
    JsonArray followings(String identity, String anonKey) {
        JsonObject f = Wire.o(table("followings"), identity);
        if (!f.has("following")) f = Wire.o(table("followings"), "anon:" + anonKey);
        return Wire.a(f, "following");
    }
}
