// Stand-in for the app's backend (both the main host and the board host): fan boards, replies, likes, cheer votes and match/transfer discussions.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.StandInServer.Req;
import server.StandInServer.Res;

final class BoardApi {

    private final RefData ref;
    private final State state;

    BoardApi(RefData ref, State state) {
        this.ref = ref;
        this.state = state;
    }

    void register(StandInServer s) {
        s.on("GET", "v1/board/all", this::home);
        s.on("POST", "v1/board/all", r -> {
            applyVotes(r.json());
            return home(r);
        });
        s.on("GET", "v1/board/top", this::top);
        s.on("GET", "v1/board/history", this::history);
        s.on("POST", "v1/board/like/*", r -> like(r, true));
        s.on("DELETE", "v1/board/like/*", r -> like(r, false));
        s.on("GET", "v1/board/*/*/*/reply", r -> Res.json(replies(r, 0)));
        s.on("POST", "v1/board/*/*/*/reply", this::addReply);
        s.on("DELETE", "v1/board/*/*/*/reply/*", this::deleteReply);
        s.on("GET", "v1/board/*/*", this::board);
        s.on("POST", "v1/board/*/*", this::createPost);
        s.on("GET", "v1/board/*/*/*", this::thread);
        s.on("PUT", "v1/board/*/*/*", this::editPost);
        s.on("DELETE", "v1/board/*/*/*", this::deletePost);
        s.on("POST", "v1/comm/poll/all", r -> {
            applyVotes(r.json());
            return Res.empty();
        });
        s.on("GET", "v1/comm/by-account/*/*", r -> Res.json(discussion(r, r.seg[3], Wire.parseInt(r.seg[4], 0), r.reader())));
        s.on("GET", "v1/comm/*/*", r -> Res.json(discussion(r, r.seg[2], Wire.parseInt(r.seg[3], 0), null)));
        s.on("POST", "v1/comm/*/*", this::comment);
    }

    // ---------------------------------------------------------------- posts

    private static long time(JsonObject o, String key) {
        return Wire.parse(Wire.s(o, key));
    }

    private boolean alive(JsonObject o) {
        return !o.get("deleted").getAsBoolean();
    }

    /** The sport of a board owner: a league, team, player or sport id. */
    private int sportOf(String type, int id) {
        switch (type) {
            case "le": return ref.sportOfLeague(id);
            case "te": return ref.sportOfLeague(ref.leagueOfTeam(id));
            case "pl": return ref.sportOfLeague(ref.leagueOfTeam(Wire.i(ref.players.get(id), "team")));
            case "sport": return id;
            default: return 0;
        }
    }

    private List<JsonObject> repliesTo(String type, int participant, int postId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : state.rows("replies")) {
            if (alive(r) && Wire.s(r, "type").equals(type) && Wire.i(r, "participant") == participant && Wire.i(r, "post_id") == postId) out.add(r);
        }
        return out;
    }

    private JsonObject best(List<JsonObject> replies) {
        JsonObject top = null;
        for (JsonObject r : replies) {
            int likes = state.likes("re", Wire.i(r, "id"));
            if (likes > 0 && (top == null || likes > state.likes("re", Wire.i(top, "id")))) top = r;
        }
        return top;
    }

    /** The app's BoardPostReceived for a user post, with counts and is_liked for the reader. */
    private JsonObject postWire(JsonObject p, String reader) {
        int id = Wire.i(p, "id");
        List<JsonObject> replies = repliesTo(Wire.s(p, "type"), Wire.i(p, "participant"), id);
        JsonObject best = best(replies);
        JsonObject w = Wire.copy(p);
        w.remove("who");
        w.remove("deleted");
        return Wire.put(w, "create_tmp", Wire.s(p, "create_time"), "like_count", state.likes("bo", id),
                "is_liked", state.liked("bo", id, reader), "reply_count", replies.size(),
                "r_id", best == null ? 0 : Wire.i(best, "id"), "r_text", best == null ? "" : Wire.s(best, "text"),
                "r_like_count", best == null ? 0 : state.likes("re", Wire.i(best, "id")));
    }

    private static JsonObject listReply(List<JsonObject> boards) {
        JsonObject out = Wire.obj("id", 0, "next_rank", "", "boards", boards);
        out.add("landingPost", new JsonArray());
        out.add("replies", new JsonArray());
        return out;
    }

    private List<JsonObject> posts(String type, int participant) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : state.rows("posts")) {
            if (alive(p) && (type == null || Wire.s(p, "type").equals(type)) && (participant == Integer.MIN_VALUE || Wire.i(p, "participant") == participant)) out.add(p);
        }
        return out;
    }

    /**
     * A page of a board or of a thread's replies. The app sends the create_time of the last item it
     * holds and drops the repeats by id (PostsAndCommentsMemento.removeDuplicates), so the item at
     * the cursor comes again, and items of the same second keep one order: by id in the direction.
     */
    private static List<JsonObject> pageFrom(List<JsonObject> items, long cursor, boolean asc) {
        items.sort(Comparator.comparingInt((JsonObject x) -> Wire.i(x, "id")));
        if (!asc) java.util.Collections.reverse(items);
        return Wire.page(items, x -> time(x, "create_time"), asc ? cursor - 1 : cursor + 1, asc, Wire.PAGE);
    }

    /** One board, paged by create_time from X-Time in the X-Is-Asc direction. */
    private Res board(Req r) {
        long now = System.currentTimeMillis();
        List<JsonObject> page = pageFrom(posts(r.seg[2], Wire.parseInt(r.seg[3], 0)), r.xTime(r.asc() ? 0 : now + 1), r.asc());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : page) out.add(postWire(p, r.reader()));
        return Res.json(listReply(out));
    }

    private Res createPost(Req r) {
        JsonObject body = r.json();
        JsonObject board = Wire.o(body, "board");
        String who = r.writer(body);
        String type = r.seg[2];
        int participant = Wire.parseInt(r.seg[3], 0);
        int id = state.next("post", 1);
        String now = Wire.fmt(System.currentTimeMillis());
        JsonObject p = Wire.obj("id", id, "type", type, "participant", participant, "who", who,
                "account_id", state.accountId(who), "account_type", state.accountType(who), "user_name", state.userName(who),
                "text", Wire.s(board, "text"), "create_time", now, "edit_time", "", "language", lang(r),
                "sport", sportOf(type, participant), "top", 0, "deleted", false);
        image(p, Wire.o(board, "img"), board.has("img") && board.get("img").isJsonObject());
        state.table("posts").add(String.valueOf(id), p);
        return Res.json(Wire.obj("id", String.valueOf(id), "type", type, "participant", String.valueOf(participant)));
    }

    private static String lang(Req r) {
        String l = r.h("Language");
        return l == null || l.length() < 2 ? "en" : l.substring(0, 2);
    }

    private static void image(JsonObject p, JsonObject img, boolean has) {
        Wire.put(p, "upload_img", has ? "1" : "0", "img_width", has ? Wire.i(img, "width") : 0,
                "img_height", has ? Wire.i(img, "height") : 0, "img_ext", has ? Wire.s(img, "ext") : "",
                "orientation", has ? Wire.i(img, "orientation") : 0);
    }

    private JsonObject ownPost(Req r, String who) {
        JsonObject p = Wire.o(state.table("posts"), r.seg[4]);
        return p.size() > 0 && Wire.s(p, "who").equals(who) ? p : null;
    }

    /**
     * X-IS-TEXT 1 keeps or attaches the picture described in board.img; 0 drops it, unless board.img
     * gives an extension and a size (the picture uploaded after the post, sent with 0).
     */
    private Res editPost(Req r) {
        JsonObject body = r.json();
        JsonObject p = ownPost(r, r.writer(body));
        if (p == null || !alive(p)) return Res.status(403, Wire.obj("error", "not your post"));
        JsonObject board = Wire.o(body, "board");
        if (board.has("text")) p.addProperty("text", Wire.s(board, "text"));
        JsonObject img = Wire.o(board, "img");
        boolean keep = "1".equals(r.h("X-IS-TEXT")) || !Wire.s(img, "ext").isEmpty() && Wire.i(img, "width") > 0 && Wire.i(img, "height") > 0;
        if (!keep) image(p, null, false);
        else if (board.has("img") && board.get("img").isJsonObject()) image(p, board.getAsJsonObject("img"), true);
        p.addProperty("edit_time", Wire.fmt(System.currentTimeMillis()));
        // As for a new post: StartThreadActivity reads the three as strings.
        return Res.json(Wire.obj("id", r.seg[4], "type", r.seg[2], "participant", r.seg[3]));
    }

    private Res deletePost(Req r) {
        JsonObject p = Wire.o(state.table("posts"), r.seg[4]);
        if (p.size() == 0 || !alive(p)) return Res.json(new JsonObject());
        if (!Wire.s(p, "who").equals(r.writer(r.json()))) return Res.status(403, Wire.obj("error", "not your post"));
        p.addProperty("deleted", true);
        return Res.json(new JsonObject());
    }

    /** A post with its first replies (mode 1). */
    private Res thread(Req r) {
        JsonObject p = Wire.o(state.table("posts"), r.seg[4]);
        JsonObject out = listReply(p.size() > 0 && alive(p) ? java.util.Collections.singletonList(postWire(p, r.reader())) : new ArrayList<>());
        out.add("replies", replies(r, 0).get("replies"));
        return Res.json(out);
    }

    // ---------------------------------------------------------------- replies (board posts, news, videos)

    private JsonObject replyWire(JsonObject rep, String reader) {
        int id = Wire.i(rep, "id");
        return Wire.obj("id", id, "account_id", Wire.i(rep, "account_id"), "account_type", Wire.s(rep, "account_type"),
                "user_name", Wire.s(rep, "user_name"), "text", Wire.s(rep, "text"), "create_time", Wire.s(rep, "create_time"),
                "ut", Wire.s(rep, "create_time"), "create_tmp", Wire.s(rep, "create_time"),
                "like_count", state.likes("re", id), "is_liked", state.liked("re", id, reader));
    }

    /** The like kind of the thing replied to: a board post, a news item or a video. */
    private static String rootKind(String type) {
        return type.equals("ne") ? "ne" : type.equals("vo") ? "vo" : "bo";
    }

    /**
     * One shape for both clients: replies (paged by X-Time / X-Is-Asc), best_replies, count of the
     * thing replied to, the post itself in boards, and id (the new reply's id after a POST).
     */
    private JsonObject replies(Req r, int newId) {
        String type = r.seg[2];
        int participant = Wire.parseInt(r.seg[3], 0);
        int postId = Wire.parseInt(r.seg[4], 0);
        String reader = r.method.equals("GET") ? r.reader() : r.writer(r.json());
        long now = System.currentTimeMillis();
        List<JsonObject> all = repliesTo(type, participant, postId);
        boolean asc = r.asc();
        JsonArray page = new JsonArray();
        for (JsonObject rep : pageFrom(new ArrayList<>(all), r.method.equals("GET") ? r.xTime(asc ? 0 : now + 1) : (asc ? 0 : now + 1), asc)) {
            page.add(replyWire(rep, reader));
        }
        List<JsonObject> ranked = new ArrayList<>(all);
        ranked.removeIf(x -> state.likes("re", Wire.i(x, "id")) == 0);
        ranked.sort(Comparator.comparingInt((JsonObject x) -> state.likes("re", Wire.i(x, "id"))).reversed());
        JsonArray best = new JsonArray();
        for (JsonObject rep : ranked.subList(0, Math.min(3, ranked.size()))) best.add(replyWire(rep, reader));
        String kind = rootKind(type);
        JsonObject out = Wire.obj("id", newId, "next_rank", "", "replies", page, "best_replies", best,
                "count", Wire.obj("like", state.likes(kind, postId), "reply", all.size(), "is_liked", state.liked(kind, postId, reader)));
        JsonObject post = Wire.o(state.table("posts"), String.valueOf(postId));
        List<JsonObject> boards = new ArrayList<>();
        if (kind.equals("bo") && post.size() > 0 && alive(post)) boards.add(postWire(post, reader));
        out.add("boards", Wire.arr(boards));
        out.add("landingPost", new JsonArray());
        return out;
    }

    private Res addReply(Req r) {
        JsonObject body = r.json();
        String who = r.writer(body);
        String text = Wire.s(Wire.o(body, "reply"), "text");
        if (text.trim().isEmpty()) return Res.status(400, Wire.obj("error", "empty reply"));
        int id = state.next("reply", 1);
        // ViewThreadActivity counts the new reply on the post itself (calculateReplyAndLikeCount), so the post goes out as it was before it.
        JsonArray post = replies(r, id).getAsJsonArray("boards");
        state.table("replies").add(String.valueOf(id), Wire.obj("id", id, "type", r.seg[2], "participant", Wire.parseInt(r.seg[3], 0),
                "post_id", Wire.parseInt(r.seg[4], 0), "who", who, "account_id", state.accountId(who),
                "account_type", state.accountType(who), "user_name", state.userName(who), "text", text,
                "create_time", Wire.fmt(System.currentTimeMillis()), "deleted", false));
        // Both clients put their own copy of the new reply on top (ViewThreadActivity, ActivityNewsReply), so the page holds the others.
        JsonObject out = replies(r, id);
        JsonArray others = new JsonArray();
        for (JsonObject rep : Wire.list(out.getAsJsonArray("replies"))) if (Wire.i(rep, "id") != id) others.add(rep);
        out.add("replies", others);
        out.add("boards", post);
        return Res.json(out);
    }

    private Res deleteReply(Req r) {
        JsonObject rep = Wire.o(state.table("replies"), r.seg[6]);
        if (rep.size() == 0 || !alive(rep)) return Res.empty();
        if (!Wire.s(rep, "who").equals(r.writer(r.json()))) return Res.status(403, Wire.obj("error", "not your reply"));
        rep.addProperty("deleted", true);
        return Res.empty();
    }

    // ---------------------------------------------------------------- likes

    /** Ids in five ';' slots: board posts; replies; (unused); news; videos. */
    private Res like(Req r, boolean on) {
        String who = r.writer(r.json());
        String[] slots = Wire.slots(r.seg[3], 5);
        String[] kinds = {"bo", "re", "", "ne", "vo"};
        for (int k = 0; k < 5; k++) {
            if (kinds[k].isEmpty()) continue;
            for (int id : Wire.ids(slots[k])) state.like(kinds[k], id, who, on);
        }
        return Res.empty();
    }

    // ---------------------------------------------------------------- team-board home, top, history

    /** Teams the reader follows (from the last followings sync), or every team when none. */
    private Set<Integer> followedTeams(Req r) {
        Set<Integer> out = new HashSet<>();
        for (JsonObject f : Wire.list(state.followings(r.reader(), r.authUser()))) {
            if (Wire.s(f, "type").equals("te")) out.add(Wire.i(f, "id"));
        }
        if (out.isEmpty()) out.addAll(ref.teams.keySet());
        return out;
    }

    JsonObject matchCard(JsonObject m, long now) {
        int id = Wire.i(m, "id");
        JsonObject w = ref.matchWithNames(m, now);
        return Wire.put(w, "te1_like_count", state.votes("ma", id, 1), "te2_like_count", state.votes("ma", id, 2),
                "reply_count", comments("ma", id).size(), "team1_emblem", "", "team2_emblem", "");
    }

    JsonObject transferCard(JsonObject t) {
        int id = Wire.i(t, "id");
        return Wire.put(Wire.copy(t), "like_count", state.votes("tr", id, 1), "dislike_count", state.votes("tr", id, 2),
                "reply_count", comments("tr", id).size(), "from_team_emblem", "", "to_team_emblem", "", "player_emblem", "");
    }

    private JsonObject newsCard(JsonObject n, String reader) {
        int id = Wire.i(n, "id");
        List<JsonObject> replies = repliesTo("ne", id, id);
        JsonObject best = best(replies);
        return Wire.put(Wire.copy(n), "participant", id, "like_count", state.likes("ne", id), "reply_count", replies.size(),
                "is_liked", state.liked("ne", id, reader), "best_re", best == null ? "" : Wire.s(best, "text"),
                "is_normetec_content", 0, "del", 0);
    }

    private static JsonObject card(String type, int id, long at, int sport, String key, JsonObject payload) {
        return Wire.obj("id", id, "type", type, "participant", id, "create_time", Wire.fmt(at), "create_tmp", Wire.fmt(at),
                "text", "", "user_name", "", "account_id", 0, "like_count", 0, "reply_count", 0, "is_liked", 0, "sport", sport, key, payload);
    }

    /** Posts on the followed teams' boards plus match, transfer and news cards about those teams. */
    private Res home(Req r) {
        long now = System.currentTimeMillis();
        Set<Integer> teams = followedTeams(r);
        String reader = r.reader();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : posts("te", Integer.MIN_VALUE)) if (teams.contains(Wire.i(p, "participant"))) items.add(postWire(p, reader));
        for (JsonObject m : ref.matches) {
            long at = RefData.start(m) - Wire.DAY;
            if (at <= now && RefData.start(m) > now - 7 * Wire.DAY && (teams.contains(Wire.i(m, "team1")) || teams.contains(Wire.i(m, "team2")))) {
                items.add(card("ma", Wire.i(m, "id"), at, Wire.i(m, "sport"), "match", matchCard(m, now)));
            }
        }
        for (JsonObject t : ref.transfers) {
            if (teams.contains(Wire.i(t, "from_team_id")) || teams.contains(Wire.i(t, "to_team_id"))) {
                items.add(card("tr", Wire.i(t, "id"), time(t, "ut"), Wire.i(t, "sport"), "transfer", transferCard(t)));
            }
        }
        for (JsonObject n : ref.news) {
            boolean about = false;
            for (String tag : RefData.tags(n)) about |= tag.startsWith("te:") && teams.contains(Wire.parseInt(tag.substring(3), 0));
            if (about) items.add(card("ne", Wire.i(n, "id"), time(n, "create_tmp"), Wire.i(n, "sport"), "news", newsCard(n, reader)));
        }
        return Res.json(listReply(Wire.page(items, x -> time(x, "create_time"), r.xTime(now + 1), false, Wire.PAGE)));
    }

    /** All user posts ranked by likes (then newest); X-Rank is the 1-based rank to start from. */
    private Res top(Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject p : posts(null, Integer.MIN_VALUE)) all.add(postWire(p, r.reader()));
        all.sort(Comparator.comparingInt((JsonObject p) -> Wire.i(p, "like_count")).thenComparingLong(p -> time(p, "create_time")).reversed());
        int from = Math.max(1, Wire.parseInt(r.h("X-Rank") == null ? "1" : r.h("X-Rank"), 1));
        List<JsonObject> page = from - 1 < all.size() ? all.subList(from - 1, Math.min(all.size(), from - 1 + Wire.PAGE)) : new ArrayList<>();
        for (int k = 0; k < page.size(); k++) page.get(k).addProperty("top", from + k);
        JsonObject out = listReply(page);
        out.addProperty("next_rank", String.valueOf(from + page.size()));
        return Res.json(out);
    }

    /** The reader's posts, replies and discussion comments; X-Item flags posts, replies, comments. */
    private Res history(Req r) {
        String who = r.reader();
        String flags = r.h("X-Item") == null ? "111" : r.h("X-Item") + "111";
        List<JsonObject> items = new ArrayList<>();
        int posts = 0, boardReplies = 0, newsReplies = 0, comments = 0;
        for (JsonObject p : posts(null, Integer.MIN_VALUE)) {
            if (!Wire.s(p, "who").equals(who)) continue;
            posts++;
            if (flags.charAt(0) == '1') {
                items.add(Wire.obj("type", Wire.s(p, "type"), "root_type", Wire.s(p, "type"), "b_type", "bo", "id", Wire.i(p, "id"),
                        "root_id", Wire.i(p, "id"), "post_id", Wire.i(p, "id"), "participant", Wire.i(p, "participant"),
                        "participant_name", ownerName(Wire.s(p, "type"), Wire.i(p, "participant")), "text", Wire.s(p, "text"),
                        "ut", Wire.s(p, "create_time"), "account_id", String.valueOf(Wire.i(p, "account_id")), "del", 0, "r_del", 0,
                        "sport", Wire.i(p, "sport"), "upload_img", Wire.s(p, "upload_img"), "img_width", Wire.i(p, "img_width"),
                        "img_height", Wire.i(p, "img_height"), "img_rot", Wire.i(p, "orientation")));
            }
        }
        for (JsonObject rep : state.rows("replies")) {
            if (!alive(rep) || !Wire.s(rep, "who").equals(who)) continue;
            String type = Wire.s(rep, "type");
            boolean onContent = type.equals("ne") || type.equals("vo");
            if (onContent) newsReplies++;
            else boardReplies++;
            if (flags.charAt(1) != '1') continue;
            JsonObject post = Wire.o(state.table("posts"), String.valueOf(Wire.i(rep, "post_id")));
            JsonObject e = Wire.obj("type", type, "root_type", type, "b_type", onContent ? "ne" : "br", "id", Wire.i(rep, "id"), "root_id", Wire.i(rep, "post_id"),
                    "post_id", Wire.i(rep, "post_id"), "participant", Wire.i(rep, "participant"), "text", Wire.s(rep, "text"),
                    "ut", Wire.s(rep, "create_time"), "account_id", String.valueOf(Wire.i(rep, "account_id")), "del", 0,
                    "r_del", !onContent && (post.size() == 0 || !alive(post)) ? 1 : 0);
            JsonObject content = null;
            for (JsonObject n : type.equals("ne") ? ref.news : ref.videos) if (Wire.i(n, "id") == Wire.i(rep, "post_id")) content = n;
            if (onContent && content != null) {
                Wire.put(e, "news_id", String.valueOf(Wire.i(content, "id")), "news_title", Wire.s(content, "title"),
                        "news_link", Wire.s(content, "link"), "news_image_link", Wire.s(content, "image_link"), "sport", Wire.i(content, "sport"));
            } else if (!onContent) {
                e.addProperty("participant_name", ownerName(type, Wire.i(rep, "participant")));
            }
            items.add(e);
        }
        for (JsonObject c : state.rows("comments")) {
            if (!Wire.s(c, "who").equals(who)) continue;
            comments++;
            if (flags.charAt(2) == '1') items.add(commentHistory(c));
        }
        long now = System.currentTimeMillis();
        JsonArray page = new JsonArray();
        for (JsonObject e : Wire.page(items, x -> time(x, "ut"), r.xTime(now + 1), false, Wire.PAGE)) {
            e.addProperty("create_tmp", Wire.s(e, "ut"));
            page.add(e);
        }
        boolean count = r.hInt("X-Count", 0) == 1;
        JsonObject out = Wire.obj("bo_count", count ? posts : 0, "re_count", count ? comments : 0,
                "ne_count", count ? newsReplies : 0, "br_count", count ? boardReplies : 0);
        out.add("history", page);
        return Res.json(out);
    }

    private String ownerName(String type, int id) {
        switch (type) {
            case "le": return ref.name(ref.leagues, id);
            case "te": return ref.name(ref.teams, id);
            case "pl": return ref.name(ref.players, id);
            default: return "";
        }
    }

    private JsonObject commentHistory(JsonObject c) {
        String type = Wire.s(c, "type");
        int id = Wire.i(c, "participant");
        JsonObject e = Wire.obj("type", type, "root_type", type, "b_type", "re", "id", Wire.i(c, "id"), "root_id", id, "post_id", id,
                "participant", id, "text", Wire.s(c, "text"), "ut", Wire.s(c, "ut"), "item", Wire.i(c, "item"),
                "account_id", String.valueOf(Wire.i(c, "account_id")), "del", 0, "r_del", 0);
        if (type.equals("ma") && ref.matchById.containsKey(id)) {
            JsonObject m = ref.match(ref.matchById.get(id), System.currentTimeMillis());
            Wire.put(e, "team1", Wire.i(m, "team1"), "team2", Wire.i(m, "team2"), "league", Wire.i(m, "league"), "sport", Wire.i(m, "sport"),
                    "team1_total_score", Wire.i(m, "team1_score"), "team2_total_score", Wire.i(m, "team2_score"));
        } else {
            for (JsonObject t : ref.transfers) {
                if (Wire.i(t, "id") != id) continue;
                for (String k : new String[]{"player_id", "to_team_id", "from_team_id", "player_name", "player_mid_name", "to_team_name", "from_team_name", "sport"}) {
                    e.add(k, t.get(k));
                }
            }
        }
        return e;
    }

    // ---------------------------------------------------------------- cheer votes and discussions

    /** {"poll":[{type, item, participant, number}]}; the deltas add up. */
    private void applyVotes(JsonObject body) {
        for (JsonObject v : Wire.list(Wire.a(body, "poll"))) {
            state.vote(Wire.s(v, "type"), Wire.i(v, "participant"), Wire.i(v, "item"), v.has("number") ? v.get("number").getAsLong() : 0);
        }
    }

    private List<JsonObject> comments(String type, int id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : state.rows("comments")) {
            if (Wire.s(c, "type").equals(type) && Wire.i(c, "participant") == id) out.add(c);
        }
        return out;
    }

    /**
     * Poll totals, a page of comments (newest first, before X-Time), and the match or transfer
     * header when X-Match-Abstract / X-Transfer-Abstract asks for it. onlyBy limits the comments
     * to one identity (the by-account variant).
     */
    private JsonObject discussion(Req r, String type, int id, String onlyBy) {
        long now = System.currentTimeMillis();
        List<JsonObject> all = comments(type, id);
        if (onlyBy != null) all.removeIf(c -> !Wire.s(c, "who").equals(onlyBy));
        long cursor = r.method.equals("GET") ? r.xTime(now + 1) : now + 1;
        JsonArray page = new JsonArray();
        for (JsonObject c : Wire.page(all, x -> time(x, "ut"), cursor, false, Wire.PAGE)) {
            JsonObject w = Wire.copy(c);
            w.remove("who");
            w.addProperty("create_tmp", Wire.s(c, "ut"));
            page.add(w);
        }
        JsonObject out = Wire.obj("num_comment", all.size(), "max_num_comment", Wire.PAGE, "comment", page,
                "poll", Wire.arr(java.util.Arrays.asList(Wire.obj("item", 1, "number", state.votes(type, id, 1)),
                        Wire.obj("item", 2, "number", state.votes(type, id, 2)))));
        if (type.equals("ma") && r.hInt("X-Match-Abstract", 0) == 1 && ref.matchById.containsKey(id)) {
            out.add("match", ref.match(ref.matchById.get(id), now));
        }
        if (type.equals("tr") && r.hInt("X-Transfer-Abstract", 0) == 1) {
            for (JsonObject t : ref.transfers) if (Wire.i(t, "id") == id) out.add("transfer_abstract", Wire.put(Wire.copy(t), "create_tmp", Wire.s(t, "ut")));
        }
        return out;
    }

    /**
     * Adds the vote deltas and the comments sent, and answers the discussion as it was before them:
     * GetOrPostPollAndBoardCommentsPresenter adds the sent votes and its own copy of the comment.
     */
    private Res comment(Req r) {
        JsonObject body = r.json();
        String type = r.seg[2];
        int id = Wire.parseInt(r.seg[3], 0);
        String who = r.writer(body);
        JsonObject before = discussion(r, type, id, null);
        for (JsonObject v : Wire.list(Wire.a(body, "poll"))) {
            state.vote(type, id, Wire.i(v, "item"), v.has("number") ? v.get("number").getAsLong() : 0);
        }
        for (JsonObject c : Wire.list(Wire.a(body, "comment"))) {
            if (Wire.s(c, "text").trim().isEmpty()) continue;
            int cid = state.next("comment", 1);
            state.table("comments").add(String.valueOf(cid), Wire.obj("id", cid, "type", type, "participant", id,
                    "item", Wire.i(c, "item"), "text", Wire.s(c, "text"), "who", who, "account_id", state.accountId(who),
                    "username", state.userName(who), "image_url", "", "ut", Wire.fmt(System.currentTimeMillis())));
        }
        return Res.json(before);
    }
}
