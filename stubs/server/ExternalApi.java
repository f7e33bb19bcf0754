// Stand-in for the app's backend: the YouTube video look-up and the Twitter token and search that it also serves, answered from the data file.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import server.StandInServer.Req;
import server.StandInServer.Res;

/**
 * The app's YouTube and Twitter clients put their paths after the same base URL as the backend,
 * so these answer at the root: {@code videos?part=snippet&id=..}, {@code oauth2/token} and
 * {@code 1.1/search/tweets.json}. The video list has the YouTube shape; each tweet of the search
 * has Twitter's (id_str, created_at, text, the picture under entities.media).
 */
final class ExternalApi {

    private final RefData ref;

    ExternalApi(RefData ref, State state) {
        this.ref = ref;
    }

    void register(StandInServer s) {
        s.on("GET", "videos", this::videos);
        s.on("POST", "oauth2/token", this::token);
        s.on("GET", "1.1/search/tweets.json", this::search);
    }

    private static String iso(String time) {
        return Wire.fmt(Wire.parse(time), "yyyy-MM-dd'T'HH:mm:ss'Z'");
    }

    /** One item per known id of the comma list in "id"; unknown ids are left out, as YouTube does. */
    private Res videos(Req r) {
        String ids = r.query.get("id");
        if (ids == null || !"snippet".equals(r.query.get("part"))) {
            return Res.status(400, Wire.obj("error", Wire.obj("code", 400, "message", "part=snippet and id are required")));
        }
        JsonArray items = new JsonArray();
        for (String id : ids.split(",")) {
            for (JsonObject v : ref.videos) {
                if (!Wire.s(v, "video_id").equals(id.trim())) continue;
                String title = v.has("youtube_title") ? Wire.s(v, "youtube_title") : Wire.s(v, "title");
                JsonObject thumbnails = new JsonObject();
                String[][] sizes = {{"default", "120", "90"}, {"medium", "320", "180"}, {"high", "480", "360"}};
                for (String[] size : sizes) {
                    thumbnails.add(size[0], Wire.obj("url", r.baseUrl() + "vi/" + id.trim() + "/" + size[0] + ".jpg",
                            "width", Integer.parseInt(size[1]), "height", Integer.parseInt(size[2])));
                }
                items.add(Wire.obj("kind", "youtube#video", "id", id.trim(), "snippet", Wire.obj("publishedAt", iso(Wire.s(v, "create_tmp")),
                        "title", title, "description", title, "channelTitle", Wire.s(v, "channel"),
                        "thumbnails", thumbnails, "categoryId", "17")));
            }
        }
        return Res.json(Wire.obj("kind", "youtube#videoListResponse", "items", items,
                "pageInfo", Wire.obj("totalResults", items.size(), "resultsPerPage", items.size())));
    }

    /** Application-only auth: grant_type=client_credentials with Basic credentials gives a bearer token. */
    private Res token(Req r) {
        String auth = r.h("Authorization");
        if (!"client_credentials".equals(r.formBody().get("grant_type"))) {
            return Res.status(403, Wire.obj("errors", Wire.arr(java.util.Arrays.asList(Wire.obj("code", 170, "message", "Missing required parameter: grant_type")))));
        }
        if (auth == null || !auth.startsWith("Basic ")) {
            return Res.status(403, Wire.obj("errors", Wire.arr(java.util.Arrays.asList(Wire.obj("code", 99, "message", "Unable to verify your credentials")))));
        }
        return Res.json(Wire.obj("token_type", "bearer", "access_token", UUID.randomUUID().toString().replace("-", "")));
    }

    /** q understands from:handle, since:yyyy-MM-dd, until:yyyy-MM-dd (exclusive) and plain words. */
    private Res search(Req r) {
        String q = r.query.get("q") == null ? "" : r.query.get("q");
        int count = Math.min(100, Math.max(1, Wire.parseInt(r.query.get("count") == null ? "15" : r.query.get("count"), 15)));
        boolean trim = "true".equalsIgnoreCase(r.query.get("trim_user")) || "1".equals(r.query.get("trim_user"));
        String from = null;
        long since = Long.MIN_VALUE, until = Long.MAX_VALUE;
        List<String> words = new ArrayList<>();
        for (String term : q.trim().split("\\s+")) {
            if (term.isEmpty()) continue;
            if (term.startsWith("from:")) from = term.substring(5).replace("@", "");
            else if (term.startsWith("since:")) since = Wire.parse(term.substring(6) + " 00:00:00");
            else if (term.startsWith("until:")) until = Wire.parse(term.substring(6) + " 00:00:00");
            else words.add(term.replace("@", "").replace("#", "").toLowerCase(Locale.ROOT));
        }
        JsonArray statuses = new JsonArray();
        for (JsonObject t : ref.tweets) {
            long at = Wire.parse(Wire.s(t, "created_at"));
            if (from != null && !Wire.s(t, "handle").equalsIgnoreCase(from) || at < since || until >= 0 && at >= until) continue;
            boolean all = true;
            String haystack = (Wire.s(t, "text") + " " + Wire.s(t, "handle")).toLowerCase(Locale.ROOT);
            for (String w : words) all &= haystack.contains(w);
            if (!all) continue;
            // A status as Twitter gives it; a picture is the first item of entities.media.
            String image = Wire.s(t, "image");
            JsonObject status = Wire.obj("id", t.get("id"), "id_str", Wire.s(t, "id"), "created_at", Wire.fmt(at, "EEE MMM dd HH:mm:ss '+0000' yyyy"),
                    "text", Wire.s(t, "text"), "entities", image.isEmpty() ? new JsonObject()
                            : Wire.obj("media", java.util.Arrays.asList(Wire.obj("type", "photo", "media_url_https", image))),
                    "user", trim ? Wire.obj("id_str", Wire.s(t, "handle")) : Wire.obj("screen_name", Wire.s(t, "handle")));
            statuses.add(status);
            if (statuses.size() >= count) break;
        }
        return Res.json(Wire.obj("statuses", statuses, "search_metadata", Wire.obj("count", count, "query", q)));
    }
}
