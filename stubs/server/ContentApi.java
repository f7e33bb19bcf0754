// Stand-in for the app's backend: news, videos, search, transfers, league/team/player info, stats, standings, leaders and match details.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import server.StandInServer.Req;
import server.StandInServer.Res;

final class ContentApi {

    private final RefData ref;
    private final State state;

    ContentApi(RefData ref, State state) {
        this.ref = ref;
        this.state = state;
    }

    void register(StandInServer s) {
        for (String kind : new String[]{"news", "vods"}) {
            s.on("GET", "v1/" + kind + "/top", r -> contents(r, kind, n -> Wire.i(n, "is_top") == 1));
            s.on("GET", "v1/" + kind + "/favorite/*", r -> contents(r, kind, about(r.seg[3])));
            s.on("GET", "v1/" + kind + "/search/*", this::search);
            s.on("GET", "v1/" + kind + "/*/*", r -> contents(r, kind, about(r.seg[2], r.seg[3])));
        }
        s.on("GET", "v1/match/vods/*", r -> contents(r, "vods", v -> Wire.i(v, "match_id") == Wire.parseInt(r.seg[3], 0)));
        s.on("GET", "v1/transfers/*/*", this::transfers);
        s.on("GET", "v1/info/league/*", r -> Res.json(Wire.obj("league", league(Wire.parseInt(r.seg[3], 0)))));
        s.on("GET", "v1/info/team/*", r -> Res.json(Wire.obj("team", team(Wire.parseInt(r.seg[3], 0)))));
        s.on("GET", "v1/info/player/all/*", this::playerInfo);
        s.on("GET", "v1/info/players/by-team/*", r -> Res.json(Wire.obj("players", playersOf(Wire.parseInt(r.seg[4], 0)))));
        s.on("GET", "v1/info/players/name/*", r -> Res.json(Wire.obj("players", names(ref.players, r.seg[4]))));
        s.on("GET", "v1/info/teams/name/*", r -> Res.json(Wire.obj("teams", names(ref.teams, r.seg[4]))));
        s.on("GET", "v1/info/recent/by-team/*", this::recent);
        s.on("GET", "v1/info/injury/by-team/*", r -> Res.json(Wire.obj("players", injured(Wire.parseInt(r.seg[4], 0)))));
        s.on("GET", "v1/stats/player/all/*", this::personalStats);
        s.on("GET", "v1/standing/team/*", r -> Res.json(standings(Wire.parseInt(r.seg[3], 0), null)));
        s.on("GET", "v1/standing/player/all/*", this::leaders);
        s.on("GET", "v1/match/all/*", this::matchAll);
        s.on("GET", "v1/match/info/all/*", this::matchInfoAll);
        s.on("GET", "v1/match/preview/*", this::preview);
        s.on("GET", "v1/match/review/*", this::review);
        s.on("GET", "v1/match/standing/*", this::matchStanding);
        s.on("GET", "v1/match/injury/*", this::matchInjuries);
    }

    private JsonObject match(String idSegment) {
        return ref.matchById.get(Wire.parseInt(idSegment, 0));
    }

    // ---------------------------------------------------------------- news and videos

    JsonObject newsWire(JsonObject n, String reader) {
        int id = Wire.i(n, "id");
        JsonObject best = null;
        int replies = 0;
        for (JsonObject r : state.rows("replies")) {
            if (r.get("deleted").getAsBoolean() || !Wire.s(r, "type").equals("ne") || Wire.i(r, "post_id") != id) continue;
            replies++;
            if (best == null || state.likes("re", Wire.i(r, "id")) > state.likes("re", Wire.i(best, "id"))) best = r;
        }
        return Wire.put(Wire.copy(n), "like", state.likes("ne", id), "is_liked", state.liked("ne", id, reader), "reply", replies,
                "r_text", best == null ? "" : Wire.s(best, "text"), "r_like_count", best == null ? 0 : state.likes("re", Wire.i(best, "id")));
    }

    JsonObject videoWire(JsonObject v, String reader) {
        int id = Wire.i(v, "id");
        JsonObject w = Wire.put(Wire.copy(v), "like", state.likes("vo", id), "is_liked", state.liked("vo", id, reader));
        // The channel and a title only YouTube has are the YouTube look-up's, not the backend's.
        w.remove("channel");
        w.remove("youtube_title");
        return w;
    }

    /** The news languages of the Language header ("ko,en-KR" → ko, en); null = no filter. */
    static Set<String> languages(Req r) {
        String h = r.h("Language");
        if (h == null || h.trim().isEmpty()) return null;
        return new HashSet<>(Arrays.asList(h.split("-")[0].toLowerCase(Locale.ROOT).split(",")));
    }

    /** "l;t;p" → items tagged with any of them. */
    private static Predicate<JsonObject> about(String path) {
        String[] slots = Wire.slots(path, 3);
        Set<String> wanted = new HashSet<>();
        String[] kinds = {"le", "te", "pl"};
        for (int k = 0; k < 3; k++) for (int id : Wire.ids(slots[k])) wanted.add(kinds[k] + ":" + id);
        return n -> {
            for (String t : RefData.tags(n)) if (wanted.contains(t)) return true;
            return false;
        };
    }

    /** league|team|player/{id}, or by-category/{sport}. */
    private static Predicate<JsonObject> about(String kind, String id) {
        int target = Wire.parseInt(id, 0);
        if (kind.equals("by-category")) return n -> Wire.i(n, "sport") == target;
        String tag = (kind.equals("league") ? "le:" : kind.equals("team") ? "te:" : kind.equals("player") ? "pl:" : "?:") + target;
        return n -> RefData.tags(n).contains(tag);
    }

    /** {news|vods, landing}: a page older than X-Time, newest first; X-Landing pins one item. */
    private Res contents(Req r, String kind, Predicate<JsonObject> filter) {
        boolean news = kind.equals("news");
        Set<String> langs = news ? languages(r) : null;
        List<JsonObject> picked = new ArrayList<>();
        for (JsonObject n : news ? ref.news : ref.videos) {
            if (filter.test(n) && (langs == null || langs.contains(Wire.s(n, "language_cd")))) picked.add(n);
        }
        long now = System.currentTimeMillis();
        JsonArray page = new JsonArray();
        for (JsonObject n : Wire.page(picked, x -> Wire.parse(Wire.s(x, "create_tmp")), r.xTime(now + 1), r.asc(), Wire.PAGE)) {
            page.add(news ? newsWire(n, r.reader()) : videoWire(n, r.reader()));
        }
        JsonArray landing = new JsonArray();
        int pin = r.hInt("X-Landing", 0);
        for (JsonObject n : news ? ref.news : ref.videos) {
            if (pin != 0 && Wire.i(n, "id") == pin) landing.add(news ? newsWire(n, r.reader()) : videoWire(n, r.reader()));
        }
        JsonObject out = Wire.obj(kind, page);
        out.add("landing", landing);
        return Res.json(out);
    }

    /** Title, or the name of a tagged league/team/player, contains the text; X-Contents-From is the cursor. */
    private Res search(Req r) {
        String kind = r.seg[1];
        // The app Uri-encodes the text and Retrofit encodes the path again, so decode once more.
        String text = Req.decode(r.seg[3]).toLowerCase(Locale.ROOT).trim();
        List<JsonObject> picked = new ArrayList<>();
        for (JsonObject n : kind.equals("news") ? ref.news : ref.videos) {
            boolean hit = !text.isEmpty() && Wire.s(n, "title").toLowerCase(Locale.ROOT).contains(text);
            for (String tag : RefData.tags(n)) {
                int id = Wire.parseInt(tag.substring(3), 0);
                Map<Integer, JsonObject> table = tag.startsWith("le") ? ref.leagues : tag.startsWith("te") ? ref.teams : ref.players;
                hit |= !text.isEmpty() && ref.name(table, id).toLowerCase(Locale.ROOT).contains(text);
            }
            if (hit) picked.add(n);
        }
        long cursor = Wire.parse(r.h("X-Contents-From"));
        List<JsonObject> page = Wire.page(picked, x -> Wire.parse(Wire.s(x, "create_tmp")), cursor < 0 ? Long.MAX_VALUE : cursor, false, Wire.PAGE);
        // Only the searched kind is in the reply: the app tells news from video results by the other list being absent.
        JsonArray found = new JsonArray();
        for (JsonObject n : page) found.add(kind.equals("news") ? newsWire(n, r.reader()) : videoWire(n, r.reader()));
        return Res.json(Wire.obj(kind, found,
                "last_searched_content", page.isEmpty() ? "" : Wire.s(page.get(page.size() - 1), "create_tmp")));
    }

    // ---------------------------------------------------------------- transfers

    /** X-transfer-item flags: official, rumour, loan, permanent. */
    static boolean transferWanted(JsonObject t, String flags) {
        boolean official = Wire.s(t, "type").equals("official");
        boolean loan = Wire.i(t, "is_loan") == 1;
        return flag(flags, official ? 0 : 1) && flag(flags, loan ? 2 : 3);
    }

    private static boolean flag(String flags, int k) {
        return flags == null || k >= flags.length() || flags.charAt(k) != '0';
    }

    private Res transfers(Req r) {
        String kind = r.seg[2];
        int id = Wire.parseInt(r.seg[3], 0);
        String flags = r.h("X-transfer-item");
        List<JsonObject> picked = new ArrayList<>();
        for (JsonObject t : ref.transfers) {
            int from = Wire.i(t, "from_team_id"), to = Wire.i(t, "to_team_id");
            boolean about = kind.equals("by-league") ? ref.leagueOfTeam(from) == id || ref.leagueOfTeam(to) == id
                    : kind.equals("by-team") ? from == id || to == id
                    : kind.equals("by-player") ? Wire.i(t, "player_id") == id
                    : Wire.i(t, "sport") == id;
            if (about && transferWanted(t, flags)) picked.add(t);
        }
        long now = System.currentTimeMillis();
        JsonArray page = new JsonArray();
        for (JsonObject t : Wire.page(picked, x -> Wire.parse(Wire.s(x, "ut")), r.xTime(now + 1), false, Wire.PAGE)) {
            page.add(Wire.put(Wire.copy(t), "create_tmp", Wire.s(t, "ut")));
        }
        JsonArray landing = new JsonArray();
        int pin = Wire.parseInt(r.h("X-Landing") == null ? "0" : r.h("X-Landing"), 0);
        for (JsonObject t : ref.transfers) if (pin != 0 && Wire.i(t, "id") == pin) landing.add(Wire.put(Wire.copy(t), "create_tmp", Wire.s(t, "ut")));
        JsonObject out = Wire.obj("transfer", page);
        out.add("landing", landing);
        return Res.json(out);
    }

    // ---------------------------------------------------------------- leagues, teams, players

    private int followers(String type, int id) {
        int n = 0;
        for (Map.Entry<String, JsonElement> e : state.table("followings").entrySet()) {
            if (e.getKey().startsWith("anon:")) continue;
            for (JsonObject f : Wire.list(Wire.a(e.getValue().getAsJsonObject(), "following"))) {
                if (Wire.s(f, "type").equals(type) && Wire.i(f, "id") == id) n++;
            }
        }
        return n;
    }

    private JsonObject league(int id) {
        JsonObject l = ref.leagues.get(id);
        if (l == null) return null;
        List<Integer> teamIds = new ArrayList<>();
        for (JsonObject t : ref.teams.values()) if (Wire.i(t, "league") == id) teamIds.add(Wire.i(t, "id"));
        JsonObject w = Wire.copy(l);
        w.remove("v");
        return Wire.put(w, "team_ids", teamIds, "team_count", teamIds.size(), "follower", followers("le", id),
                "last_champion_team", ref.name(ref.teams, Wire.i(l, "last_champion")), "country_name", ref.name(ref.countries, Wire.i(l, "country")),
                "league_name_local", Wire.s(l, "name"), "league_shorten_name", Wire.s(l, "short_name"));
    }

    private JsonObject team(int id) {
        JsonObject t = ref.teams.get(id);
        if (t == null) return null;
        int league = Wire.i(t, "league");
        JsonObject l = ref.leagues.get(league);
        JsonObject standing = ref.standingOf(league, id, System.currentTimeMillis());
        JsonObject w = Wire.copy(t);
        w.remove("v");
        return Wire.put(w, "competition_id", league, "competition_name", Wire.s(l, "name"),
                "competition_startdate", Wire.s(l, "startdate"), "competition_enddate", Wire.s(l, "enddate"),
                "last_rank", String.valueOf(Wire.i(standing, "rank")), "no_champions", Wire.i(l, "last_champion") == id ? 1 : 0,
                "fifa_ranking", 0, "appearance", 0, "best_result", "", "last_result", "", "follower", followers("te", id));
    }

    private String injury(int playerId) {
        for (JsonObject i : ref.injuries) if (Wire.i(i, "player") == playerId) return Wire.s(i, "injury");
        return null;
    }

    /** The app's PlayerWeb. */
    private JsonObject playerWeb(JsonObject p) {
        JsonObject w = Wire.copy(p);
        w.remove("v");
        return Wire.put(w, "team_name", ref.name(ref.teams, Wire.i(p, "team")), "birth_country", Wire.i(p, "country"),
                "injury", injury(Wire.i(p, "id")), "on_loan", "0", "status", "active", "social", "", "updated", "", "draft", "", "school", "");
    }

    private JsonArray playersOf(int teamId) {
        JsonArray out = new JsonArray();
        for (JsonObject p : ref.squad(teamId)) out.add(playerWeb(p));
        return out;
    }

    private JsonArray names(Map<Integer, JsonObject> table, String ids) {
        JsonArray out = new JsonArray();
        for (int id : Wire.ids(ids)) {
            JsonObject o = table.get(id);
            if (o == null) continue;
            JsonObject n = Wire.obj("id", id, "country", Wire.i(o, "country"),
                    "league", table == ref.teams ? Wire.i(o, "league") : ref.leagueOfTeam(Wire.i(o, "team")));
            for (String k : new String[]{"name", "name_ko", "name_th", "mid_name", "mid_name_ko", "mid_name_th", "short_name"}) {
                n.addProperty(k, o.has(k) ? Wire.s(o, k) : k.startsWith("mid") ? Wire.s(o, "mid_name") : Wire.s(o, "name"));
            }
            out.add(n);
        }
        return out;
    }

    private JsonArray injured(int teamId) {
        JsonArray out = new JsonArray();
        for (JsonObject i : ref.injuries) {
            JsonObject p = ref.players.get(Wire.i(i, "player"));
            if (p != null && Wire.i(p, "team") == teamId) out.add(Wire.put(playerWeb(p), "player", Wire.i(p, "id"), "updated", Wire.s(i, "updated")));
        }
        return out;
    }

    private JsonObject seasonStat(int playerId) {
        JsonObject s = ref.seasonStats.get(playerId);
        if (s == null) return null;
        int league = Wire.i(s, "league");
        return Wire.put(Wire.copy(s), "league_name", ref.name(ref.leagues, league), "league_short_name", Wire.s(ref.leagues.get(league), "short_name"),
                "league_category", ref.categoryOfLeague(league), "myteam_name", ref.name(ref.teams, Wire.i(s, "team")),
                "myteam_shortname", Wire.s(ref.teams.get(Wire.i(s, "team")), "short_name"),
                "myteam_mid_name", Wire.s(ref.teams.get(Wire.i(s, "team")), "mid_name"), "position", Wire.s(ref.players.get(playerId), "position"));
    }

    private Res playerInfo(Req r) {
        int id = Wire.parseInt(r.seg[4], 0);
        JsonObject p = ref.players.get(id);
        if (p == null) return Res.json(Wire.obj("career", new JsonArray(), "stats", new JsonArray()));
        JsonArray career = new JsonArray();
        // The app reads active as "yes"/"no" and takes any non-empty on_loan for a loan.
        for (JsonObject c : ref.careers) {
            if (Wire.i(c, "player") == id) career.add(Wire.put(Wire.copy(c), "ut", Wire.s(c, "date_to"),
                    "active", Wire.s(c, "active").equals("1") ? "yes" : "no", "on_loan", Wire.s(c, "on_loan").equals("1") ? "1" : ""));
        }
        JsonObject league = ref.leagues.get(Wire.i(p, "league"));
        career.add(Wire.obj("team", Wire.i(p, "team"), "date_from", Wire.s(league, "startdate").substring(0, 10), "date_to", "",
                "active", "yes", "on_loan", "", "ut", Wire.s(league, "startdate")));
        JsonObject stat = seasonStat(id);
        return Res.json(Wire.obj("player", playerWeb(p), "career", career,
                "stats", stat == null ? new ArrayList<>() : Arrays.asList(stat)));
    }

    /** The last finished and the next match of a team relative to X-Time. */
    private Res recent(Req r) {
        int team = Wire.parseInt(r.seg[4], 0);
        long at = r.xTime(System.currentTimeMillis());
        JsonArray out = new JsonArray();
        List<JsonObject> last = ref.teamMatches(team, at, true, 1);
        List<JsonObject> next = ref.teamMatches(team, at, false, 1);
        for (int k = 0; k < 2; k++) {
            List<JsonObject> l = k == 0 ? last : next;
            if (l.isEmpty()) continue;
            JsonObject m = l.get(0);
            out.add(Wire.obj("recent", k == 0 ? "last" : "next", "league", Wire.i(m, "league"), "match", Wire.i(m, "id"),
                    "leagueCategory", ref.categoryOfLeague(Wire.i(m, "league"))));
        }
        return Res.json(Wire.obj("recent", out));
    }

    // ---------------------------------------------------------------- player stat lines

    /** Football lineup type by position: 1 keeper, 2 defence, 3 midfield, 4 attack; 5 bench. */
    private static int lineupType(JsonObject p, int index) {
        if (index >= 11) return 5;
        switch (Wire.s(p, "position")) {
            case "keeper": return 1;
            case "defender": return 2;
            case "midfielder": return 3;
            default: return 4;
        }
    }

    /**
     * A player's line in one match so far: football incident codes and minutes, basketball and
     * baseball box-score codes and values. Null when the player has no part in it.
     */
    JsonObject playerStat(JsonObject m, int playerId, long now) {
        JsonObject p = ref.players.get(playerId);
        if (p == null) return null;
        int team = Wire.i(p, "team");
        if (team != Wire.i(m, "team1") && team != Wire.i(m, "team2")) return null;
        RefData.Clock c = ref.clock(m, now);
        if (c.type.equals("notstarted")) return null;
        int sport = Wire.i(m, "sport");
        String types;
        String values;
        int lineup;
        int pos;
        if (sport == RefData.FOOTBALL) {
            int index = ref.squad(team).indexOf(p);
            List<String> t = new ArrayList<>(), v = new ArrayList<>();
            List<JsonObject> events = ref.events(m, c);
            // Oldest first: PlStFragHandler lets the last of a 14 (yellow) and a 15 (second yellow) decide.
            for (int k = events.size() - 1; k >= 0; k--) {
                JsonObject e = events.get(k);
                if (Wire.i(e, "player") != playerId) continue;
                t.add(String.valueOf(Wire.i(e, "incident_type")));
                v.add(String.valueOf(Wire.i(e, "elapsed")));
            }
            lineup = lineupType(p, index);
            if (lineup == 5 && !t.contains("32")) return null;
            types = String.join(",", t);
            values = String.join(",", v);
            pos = index + 1;
        } else {
            JsonObject box = null;
            for (JsonObject b : Wire.list(Wire.a(m, "box"))) if (Wire.i(b, "player") == playerId) box = b;
            if (box == null) return null;
            types = Wire.s(box, "data_type");
            values = RefData.boxValues(box, c.progress);
            lineup = Wire.i(box, "lineup_type");
            pos = Wire.i(box, "pos");
        }
        JsonObject w = ref.matchWithNames(m, now);
        JsonObject stat = Wire.obj("id", (Wire.i(m, "id") % 20000) * 100000 + playerId % 100000, "player", playerId,
                "match", Wire.i(m, "id"), "team", team, "sportType", sport, "lineup_type", lineup, "pos", pos,
                "data_type", types, "value", values, "player_name", Wire.s(p, "name"));
        for (String k : new String[]{"league", "leagueCategory", "elapsed", "elapsed_plus", "elapsedtime", "team1", "team2", "team1_score",
                "team2_score", "team1_score_extra", "team2_score_extra", "team1_score_so", "team2_score_so", "status_type", "team1_name",
                "team2_name", "gamestarted", "gameended", "firsthalfended", "secondhalfstarted", "secondhalfended", "exstarted", "ex2ended",
                "startdate"}) {
            stat.add(k, w.get(k));
        }
        return Wire.put(stat, "team1_short_name", Wire.s(w, "home_team_short_name"), "team2_short_name", Wire.s(w, "away_team_short_name"),
                "team1_mid_name", Wire.s(w, "home_team_mid_name"), "team2_mid_name", Wire.s(w, "away_team_mid_name"));
    }

    private Res personalStats(Req r) {
        int id = Wire.parseInt(r.seg[4], 0);
        JsonObject p = ref.players.get(id);
        long now = System.currentTimeMillis();
        JsonArray recents = new JsonArray();
        if (p != null) {
            for (JsonObject m : ref.teamMatches(Wire.i(p, "team"), now, true, 10)) {
                JsonObject line = playerStat(m, id, now);
                if (line != null) recents.add(line);
            }
        }
        JsonObject player = p == null ? new JsonObject() : Wire.put(playerWeb(p), "league_id", Wire.i(p, "league"),
                "league_name", ref.name(ref.leagues, Wire.i(p, "league")), "league_category", ref.categoryOfLeague(Wire.i(p, "league")),
                "sport", Wire.i(p, "sport"));
        JsonObject stat = seasonStat(id);
        return Res.json(Wire.obj("player", player, "stats", stat == null ? new ArrayList<>() : Arrays.asList(stat), "recents", recents));
    }

    // ---------------------------------------------------------------- standings and leaders

    private JsonObject standings(int leagueId, JsonObject match) {
        long now = System.currentTimeMillis();
        JsonObject out = Wire.obj("standing", ref.standings(leagueId, now), "leagueId", leagueId);
        out.add("standing_team", new JsonArray());
        out.add("tournament", new JsonArray());
        if (match != null) out.add("match", ref.match(match, now));
        return out;
    }

    private static final String[] BASKETBALL_LEADERS = {"PPG", "RPG", "APG", "SPG", "BPG", "THREEP"};
    private static final String[] PITCHING = {"ERA", "W", "SO", "SV", "WHIP", "OUTS"};
    private static final String[] BATTING = {"AVG", "HR", "RBI", "SB", "R", "OPS"};

    /** Top ten of a season stat among the given players; ERA and WHIP rank low to high. */
    private JsonArray ranked(List<JsonObject> stats, String key, String wireKey) {
        List<JsonObject> with = new ArrayList<>();
        for (JsonObject s : stats) if (s.has(key)) with.add(s);
        Comparator<JsonObject> cmp = Comparator.comparingDouble(s -> Wire.d(s, key));
        with.sort(key.equals("ERA") || key.equals("WHIP") ? cmp : cmp.reversed());
        JsonArray out = new JsonArray();
        for (int k = 0; k < with.size() && k < 10; k++) {
            JsonObject s = with.get(k);
            JsonObject p = ref.players.get(Wire.i(s, "player"));
            JsonObject t = ref.teams.get(Wire.i(s, "team"));
            double v = Wire.d(s, key);
            out.add(Wire.obj("player", Wire.i(s, "player"), "playerName", Wire.s(p, "name"), "playerNameMiddle", Wire.s(p, "mid_name"),
                    "team", Wire.i(s, "team"), "team_name", Wire.s(t, "name"), "team_short_name", Wire.s(t, "short_name"),
                    "team_mid_name", Wire.s(t, "mid_name"), "position", Wire.s(p, "position"), "rank", k + 1,
                    "value", v == Math.rint(v) && !wireKey.equals("AVG") ? String.valueOf((long) v) : String.valueOf(v),
                    "league", Wire.i(s, "league"), "sport", Wire.i(p, "sport")));
        }
        return out;
    }

    private Res leaders(Req r) {
        int league = Wire.parseInt(r.seg[4], 0);
        int sport = r.hInt("X-Sport", ref.sportOfLeague(league));
        List<JsonObject> stats = new ArrayList<>();
        for (JsonObject s : ref.seasonStats.values()) if (Wire.i(s, "league") == league) stats.add(s);
        JsonObject out = new JsonObject();
        if (sport == RefData.FOOTBALL) {
            out.add("standing_player_goal", ranked(stats, "goals", "goal"));
            out.add("standing_player_assist", ranked(stats, "assists", "assist"));
        } else if (sport == RefData.BASKETBALL) {
            for (String k : BASKETBALL_LEADERS) out.add("standing_player_" + k, ranked(stats, k.equals("THREEP") ? "THREEPPCT" : k, k));
        } else {
            for (String conf : new String[]{"AL", "NL"}) {
                List<JsonObject> group = new ArrayList<>();
                for (JsonObject s : stats) {
                    String c = Wire.s(ref.teams.get(Wire.i(s, "team")), "conf");
                    if (c.equals(conf) || c.isEmpty() && conf.equals("AL")) group.add(s);
                }
                List<JsonObject> pitchers = new ArrayList<>(), batters = new ArrayList<>();
                for (JsonObject s : group) (Wire.s(ref.players.get(Wire.i(s, "player")), "position").equals("pitcher") ? pitchers : batters).add(s);
                for (String k : PITCHING) out.add("standing_player_" + conf + "_" + k, ranked(pitchers, k, k));
                for (String k : BATTING) out.add("standing_player_" + conf + "_" + k, ranked(batters, k, k));
            }
        }
        return Res.json(out);
    }

    // ---------------------------------------------------------------- match details

    private JsonObject info(JsonObject m, long now) {
        int league = Wire.i(m, "league");
        JsonObject s1 = ref.standingOf(league, Wire.i(m, "team1"), now);
        JsonObject s2 = ref.standingOf(league, Wire.i(m, "team2"), now);
        return Wire.obj("id", Wire.i(m, "id"), "league", league, "team1", Wire.i(m, "team1"), "team2", Wire.i(m, "team2"),
                "startdate", Wire.s(m, "startdate"), "stadium", Wire.s(m, "stadium"), "referee", Wire.s(m, "referee"),
                "spectators", Wire.s(m, "spectators"), "season", Wire.s(ref.leagues.get(league), "season"), "round", Wire.s(m, "round"),
                "broadcast", "", "info", "", "standing_available", 1,
                "rank1", Wire.i(s1, "rank"), "rank2", Wire.i(s2, "rank"), "played1", Wire.i(s1, "played"), "played2", Wire.i(s2, "played"),
                "W1", Wire.i(s1, "wins"), "D1", Wire.i(s1, "draws"), "L1", Wire.i(s1, "defeits"),
                "W2", Wire.i(s2, "wins"), "D2", Wire.i(s2, "draws"), "L2", Wire.i(s2, "defeits"),
                "conf1", Wire.s(s1, "conf"), "conf2", Wire.s(s2, "conf"), "div1", "", "div2", "");
    }

    private JsonArray matches(List<JsonObject> ms, long now) {
        JsonArray out = new JsonArray();
        for (JsonObject m : ms) out.add(ref.match(m, now));
        return out;
    }

    /** Finished meetings of the two teams before this match, newest first. */
    private List<JsonObject> headToHead(JsonObject m, long now) {
        List<JsonObject> out = new ArrayList<>();
        Set<Integer> pair = new HashSet<>(Arrays.asList(Wire.i(m, "team1"), Wire.i(m, "team2")));
        for (JsonObject x : ref.teamMatches(Wire.i(m, "team1"), Math.min(now, RefData.start(m)), true, 50)) {
            if (pair.contains(Wire.i(x, "team2")) && pair.contains(Wire.i(x, "team1"))) out.add(x);
        }
        return out;
    }

    private JsonArray vods(JsonObject m, String reader) {
        JsonArray out = new JsonArray();
        for (JsonObject v : ref.videos) if (Wire.i(v, "match_id") == Wire.i(m, "id")) out.add(videoWire(v, reader));
        return out;
    }

    /** The common part of the three match pages. */
    private JsonObject matchPage(JsonObject m, long now, String reader) {
        JsonObject out = Wire.obj("match", ref.match(m, now), "info", info(m, now), "vods", vods(m, reader),
                "recentvs", matches(headToHead(m, now), now),
                "team1", matches(ref.teamMatches(Wire.i(m, "team1"), now, true, 5), now),
                "team2", matches(ref.teamMatches(Wire.i(m, "team2"), now, true, 5), now),
                "standing", ref.standings(Wire.i(m, "league"), now), "standing_available", 1);
        for (String k : new String[]{"shortclips", "live_vods", "match_contents", "match_stats", "clineups"}) out.add(k, new JsonArray());
        return out;
    }

    /** Starting line-ups and benches, known from an hour before kick-off; ratings from the events. */
    private JsonArray lineups(JsonObject m, long now, int mom) {
        JsonArray out = new JsonArray();
        if (RefData.start(m) - now > 60 * Wire.MINUTE) return out;
        RefData.Clock c = ref.clock(m, now);
        List<JsonObject> events = ref.events(m, c);
        for (String side : new String[]{"team1", "team2"}) {
            List<JsonObject> squad = ref.squad(Wire.i(m, side));
            for (int k = 0; k < squad.size(); k++) {
                JsonObject p = squad.get(k);
                double rating = 6.0;
                for (JsonObject e : events) {
                    if (Wire.i(e, "player") != Wire.i(p, "id")) continue;
                    int t = Wire.i(e, "incident_type");
                    rating += RefData.isGoal(e) ? 1.0 : t == 34 ? 0.5 : t == 14 ? -0.3 : 0;
                }
                out.add(Wire.obj("player", Wire.i(p, "id"), "shirt_number", Wire.parseInt(Wire.s(p, "shirt_number"), 0),
                        "team", Wire.i(m, side), "position", k + 1, "lineup_type", lineupType(p, k), "match", Wire.i(m, "id"),
                        "rating", c.type.equals("notstarted") ? "" : String.format(Locale.US, "%.1f", Math.min(10, rating)),
                        "mom", Wire.i(p, "id") == mom ? 1 : 0));
            }
        }
        return out;
    }

    /** The finished match's best player: most goals and assists, first to score on a tie; 0 if none. */
    private int manOfTheMatch(JsonObject m, long now) {
        RefData.Clock c = ref.clock(m, now);
        if (!c.type.equals("finished")) return 0;
        Map<Integer, Integer> points = new HashMap<>();
        int best = 0;
        List<JsonObject> events = ref.events(m, c);
        // Oldest first, so that a tie goes to the first to score.
        for (int k = events.size() - 1; k >= 0; k--) {
            JsonObject e = events.get(k);
            int t = Wire.i(e, "incident_type");
            if (!RefData.isGoal(e) && t != 34) continue;
            int p = Wire.i(e, "player");
            points.merge(p, RefData.isGoal(e) ? 2 : 1, Integer::sum);
            if (best == 0 || points.get(p) > points.get(best)) best = p;
        }
        return best;
    }

    /** Team stats so far: stored totals scaled by progress, goals and cards counted from the events. */
    private JsonArray footballStats(JsonObject m, RefData.Clock c) {
        JsonArray out = new JsonArray();
        if (c.type.equals("notstarted")) return out;
        JsonObject stored = Wire.o(m, "team_stats");
        for (int side = 0; side < 2; side++) {
            int team = Wire.i(m, side == 0 ? "team1" : "team2");
            for (Map.Entry<String, JsonElement> e : stored.entrySet()) {
                int v = e.getValue().getAsJsonArray().get(side).getAsInt();
                out.add(Wire.obj("team", team, "code", e.getKey(), "value", e.getKey().equals("possession") ? v : (int) (v * c.progress)));
            }
            int goals = 0, yellow = 0, red = 0;
            for (JsonObject ev : ref.events(m, c)) {
                if (Wire.i(ev, "team") != team) continue;
                int t = Wire.i(ev, "incident_type");
                goals += RefData.isGoal(ev) ? 1 : 0;
                yellow += t == 14 ? 1 : 0;
                red += t == 15 || t == 16 ? 1 : 0;
            }
            out.add(Wire.obj("team", team, "code", "goal", "value", goals));
            out.add(Wire.obj("team", team, "code", "yellow_cards", "value", yellow));
            out.add(Wire.obj("team", team, "code", "red_cards", "value", red));
        }
        return out;
    }

    /** Commentary from the events so far, newest first. */
    private JsonArray commentary(JsonObject m, RefData.Clock c) {
        List<JsonObject> events = ref.events(m, c);
        JsonArray out = new JsonArray();
        for (int k = 0; k < events.size(); k++) {
            JsonObject e = events.get(k);
            int t = Wire.i(e, "incident_type");
            // The id counts from the first event, so a line keeps it as the match goes on.
            JsonObject line = Wire.obj("id", Wire.i(m, "id") * 100 + events.size() - 1 - k, "eitype", t, "elapsed", Wire.i(e, "elapsed"),
                    "elapsed_plus", 0, "team", Wire.i(e, "team"), "player1", Wire.i(e, "player"));
            if (RefData.isGoal(e)) {
                for (JsonObject a : events) {
                    if (Wire.i(a, "incident_type") == 34 && Wire.i(a, "sortorder") == Wire.i(e, "sortorder")) line.addProperty("player2", Wire.i(a, "player"));
                }
                Wire.put(line, "type", "goal", "comment", "g");
            } else if (t == 14 || t == 15 || t == 16) {
                Wire.put(line, "type", "card", "comment", t == 14 ? "y" : t == 15 ? "r" : "y2");
            } else if (t == 32) {
                for (JsonObject a : events) {
                    if (Wire.i(a, "incident_type") == 20 && Wire.i(a, "sortorder") == Wire.i(e, "sortorder")) line.addProperty("player2", Wire.i(a, "player"));
                }
                Wire.put(line, "type", "subst", "comment", "");
            } else {
                continue;
            }
            out.add(line);
        }
        return out;
    }

    private Res matchAll(Req r) {
        JsonObject m = match(r.seg[3]);
        if (m == null) return Res.notFound();
        long now = System.currentTimeMillis();
        String reader = r.reader();
        RefData.Clock c = ref.clock(m, now);
        int sport = Wire.i(m, "sport");
        JsonObject out = matchPage(m, now, reader);
        if (sport == RefData.FOOTBALL) {
            out.add("details", Wire.arr(ref.events(m, c)));
            out.add("stats", footballStats(m, c));
            out.add("lineups", lineups(m, now, manOfTheMatch(m, now)));
            out.add("live", commentary(m, c));
            Wire.put(out, "confirmed", RefData.start(m) - now <= 60 * Wire.MINUTE ? 1 : 0, "lineup_class", 0);
            return Res.json(out);
        }
        JsonArray details = new JsonArray();
        JsonArray box = new JsonArray();
        for (int side = 0; side < 2; side++) {
            int team = Wire.i(m, side == 0 ? "team1" : "team2");
            int[] periods = ref.periodsSoFar(m, c, side);
            int total = 0;
            for (int k = 0; k < periods.length; k++) {
                total += periods[k];
                details.add(sport == RefData.BASKETBALL ? Wire.obj("team", team, "quarter", k + 1, "scope_data_type", 2, "value", periods[k])
                        : Wire.obj("team", team, "data_type", 301 + k, "value", periods[k]));
            }
            if (sport == RefData.BASKETBALL) {
                details.add(Wire.obj("team", team, "quarter", 0, "scope_data_type", 2, "value", total));
                // The team's whole-match lines (field goals, rebounds, assists...) are its players' box scores summed.
                Map<String, Integer> sums = new LinkedHashMap<>();
                for (JsonObject b : Wire.list(Wire.a(m, "box"))) {
                    if (Wire.i(b, "team") != team) continue;
                    String[] types = Wire.s(b, "data_type").split(",");
                    String[] values = RefData.scaled(Wire.s(b, "value"), c.progress).split(",");
                    for (int k = 0; k < types.length && k < values.length; k++) sums.merge(types[k], Wire.parseInt(values[k], 0), Integer::sum);
                }
                sums.remove("2");
                sums.remove("293");
                for (Map.Entry<String, Integer> e : sums.entrySet())
                    details.add(Wire.obj("team", team, "quarter", 0, "scope_data_type", Wire.parseInt(e.getKey(), 0), "value", e.getValue()));
            } else if (!c.type.equals("notstarted")) {
                details.add(Wire.obj("team", team, "data_type", 311, "value", (int) (Wire.a(m, "hits").get(side).getAsInt() * c.progress)));
                details.add(Wire.obj("team", team, "data_type", 312, "value", (int) (Wire.a(m, "errors").get(side).getAsInt() * c.progress)));
            }
        }
        if (!c.type.equals("notstarted")) {
            for (JsonObject b : Wire.list(Wire.a(m, "box"))) box.add(Wire.put(Wire.copy(b), "value", RefData.boxValues(b, c.progress)));
        }
        out.add("details", details);
        out.add("stats", box);
        out.add("standings", out.get("standing"));
        if (sport == RefData.BASEBALL) {
            out.add("lineups", box);
            out.add("current", baseballCurrent(m, c));
            out.add("current_player", new JsonArray());
        }
        return Res.json(out);
    }

    /** Live: count, outs and who bats and pitches; finished: winning and losing pitcher rows. */
    private JsonArray baseballCurrent(JsonObject m, RefData.Clock c) {
        JsonArray out = new JsonArray();
        List<JsonObject> home = ref.squad(Wire.i(m, "team1"));
        List<JsonObject> away = ref.squad(Wire.i(m, "team2"));
        if (home.isEmpty() || away.isEmpty()) return out;
        if (c.type.equals("inprogress")) {
            boolean bottom = (int) c.periods % 2 == 1;
            List<JsonObject> batting = bottom ? home : away;
            List<JsonObject> pitching = bottom ? away : home;
            int tick = (int) (c.minutes * 3);
            JsonObject batter = batting.get(1 + tick % Math.max(1, batting.size() - 2));
            out.add(Wire.obj("id", Wire.i(m, "id"), "outs", (tick / 4) % 3, "ball_count", tick % 4, "strike_count", (tick / 2) % 3,
                    "current_batter", Wire.i(batter, "id"), "current_pitcher", Wire.i(pitching.get(0), "id"),
                    "current_batter_name", Wire.s(batter, "name"), "current_pitcher_name", Wire.s(pitching.get(0), "name"),
                    "runner_on_first", tick % 5 == 0 ? "1" : "", "runner_on_second", "", "runner_on_third", "", "ut", Wire.fmt(System.currentTimeMillis())));
        } else if (c.type.equals("finished")) {
            int[] s = ref.score(m, c);
            JsonObject winner = (s[0] >= s[1] ? home : away).get(0);
            JsonObject loser = (s[0] >= s[1] ? away : home).get(0);
            for (Object[] row : new Object[][]{{182, winner}, {184, loser}}) {
                JsonObject p = (JsonObject) row[1];
                JsonObject season = ref.seasonStats.getOrDefault(Wire.i(p, "id"), new JsonObject());
                out.add(Wire.obj("id", Wire.i(m, "id"), "data_type", row[0], "player", Wire.i(p, "id"), "playerName", Wire.s(p, "name"),
                        "W", Wire.i(season, "W"), "L", Wire.i(season, "L"), "SV", Wire.i(season, "SV"), "SVB", 0, "HOLD", Wire.i(season, "HOLD"),
                        "ERA", Wire.d(season, "ERA")));
            }
        }
        return out;
    }

    /** The match page's common part answers the info page too (extra keys are ignored there). */
    private Res matchInfoAll(Req r) {
        JsonObject m = match(r.seg[4]);
        return m == null ? Res.notFound() : Res.json(matchPage(m, System.currentTimeMillis(), r.reader()));
    }

    private JsonArray previewPlayers(List<JsonObject> ps, int team) {
        JsonArray out = new JsonArray();
        for (JsonObject p : ps) out.add(Wire.obj("player", Wire.i(p, "id"), "name", Wire.s(p, "name"), "position", Wire.s(p, "position"), "team", team));
        return out;
    }

    private Res preview(Req r) {
        JsonObject m = match(r.seg[3]);
        if (m == null) return Res.notFound();
        long now = System.currentTimeMillis();
        int[] teams = {Wire.i(m, "team1"), Wire.i(m, "team2")};
        JsonObject out = Wire.obj("fixture", Wire.obj("league", Wire.i(m, "league"), "match_id", Wire.i(m, "id"), "startdate", Wire.s(m, "startdate"),
                "tournament", 0, "team1", teams[0], "team2", teams[1], "te1_manager", Wire.s(ref.teams.get(teams[0]), "manager"),
                "te2_manager", Wire.s(ref.teams.get(teams[1]), "manager"), "p_type", 0, "round", Wire.parseInt(Wire.s(m, "round"), 0),
                "te1_color", Wire.s(ref.teams.get(teams[0]), "color"), "te2_color", Wire.s(ref.teams.get(teams[1]), "color")));
        JsonArray teamStats = new JsonArray(), keys = new JsonArray(), tops = new JsonArray();
        for (int side = 0; side < 2; side++) {
            int team = teams[side];
            JsonObject st = ref.standingOf(Wire.i(m, "league"), team, now);
            List<JsonObject> recent = ref.teamMatches(team, Math.min(now, RefData.start(m)), true, 5);
            StringBuilder form = new StringBuilder();
            int scored = 0, allowed = 0;
            for (JsonObject x : recent) {
                int[] s = ref.score(x, ref.clock(x, now));
                int mine = Wire.i(x, "team1") == team ? s[0] : s[1], theirs = Wire.i(x, "team1") == team ? s[1] : s[0];
                form.append(mine > theirs ? "W" : mine == theirs ? "D" : "L");
                scored += mine;
                allowed += theirs;
            }
            float n = Math.max(1, recent.size());
            // ratings is the season's sum, which AvStatRvData divides by games; ratings_re is an average.
            teamStats.add(Wire.obj("team", team, "n", side + 1, "games", Wire.i(st, "played"), "win", Wire.i(st, "wins"), "draw", Wire.i(st, "draws"),
                    "defeit", Wire.i(st, "defeits"), "rank", Wire.i(st, "rank"), "pts", Wire.i(st, "points"), "goals", Wire.i(st, "goalsfor"),
                    "ga_s", Wire.i(st, "goalsagainst"), "goals_re", scored / n, "ga_s_re", allowed / n, "prev_result", form.toString(),
                    "prev_rank", "", "ratings", 6.5 * Wire.i(st, "played"), "ratings_re", 6.5));
            List<JsonObject> stats = new ArrayList<>();
            for (JsonObject p : ref.squad(team)) if (ref.seasonStats.containsKey(Wire.i(p, "id"))) stats.add(ref.seasonStats.get(Wire.i(p, "id")));
            stats.sort(Comparator.comparingInt((JsonObject s) -> Wire.i(s, "goals") * 2 + Wire.i(s, "assists")).reversed());
            for (int k = 0; k < Math.min(2, stats.size()); k++) {
                JsonObject s = stats.get(k);
                String name = ref.name(ref.players, Wire.i(s, "player"));
                keys.add(Wire.obj("player", Wire.i(s, "player"), "p_name", name, "team", team, "goals", Wire.i(s, "goals"),
                        "assists", Wire.i(s, "assists"), "played", Wire.i(s, "played"), "rating", 7.0, "n", side + 1));
            }
            // The team's leader in each stat: n is 10 * side + slot (1 goals, 2 assists, 5 yellow cards; no ratings or shots here).
            String[][] slots = {{"1", "goals"}, {"2", "assists"}, {"5", "ycards"}};
            for (String[] slot : slots) {
                JsonObject s = null;
                for (JsonObject x : stats) if (s == null || Wire.i(x, slot[1]) > Wire.i(s, slot[1])) s = x;
                if (s == null) continue;
                tops.add(Wire.obj("player", Wire.i(s, "player"), "p_name", ref.name(ref.players, Wire.i(s, "player")), "team", team,
                        "stat", (float) Wire.i(s, slot[1]), "stat_type", slot[1],
                        "avg_stat", Wire.i(s, "played") == 0 ? 0 : Math.round((float) Wire.i(s, slot[1]) / Wire.i(s, "played")),
                        "n", side * 10 + Integer.parseInt(slot[0])));
            }
            List<JsonObject> hurt = new ArrayList<>(), in = new ArrayList<>(), outgoing = new ArrayList<>();
            for (JsonObject i : ref.injuries) {
                JsonObject p = ref.players.get(Wire.i(i, "player"));
                if (p != null && Wire.i(p, "team") == team) hurt.add(p);
            }
            for (JsonObject t : ref.transfers) {
                JsonObject p = ref.players.get(Wire.i(t, "player_id"));
                if (p == null || !Wire.s(t, "type").equals("official")) continue;
                if (Wire.i(t, "to_team_id") == team) in.add(p);
                if (Wire.i(t, "from_team_id") == team) outgoing.add(p);
            }
            String te = "te" + (side + 1);
            out.add(te + "_injuries", previewPlayers(hurt, team));
            out.add(te + "_trans_in", previewPlayers(in, team));
            out.add(te + "_trans_out", previewPlayers(outgoing, team));
        }
        out.add("team_stat", teamStats);
        out.add("key_pl", keys);
        out.add("top_pl", tops);
        return Res.json(out);
    }

    private JsonArray nextGames(int team, long now) {
        JsonArray out = new JsonArray();
        for (JsonObject x : ref.teamMatches(team, now, false, 3)) {
            out.add(Wire.obj("id", Wire.i(x, "id"), "league", Wire.i(x, "league"), "league_name", ref.name(ref.leagues, Wire.i(x, "league")),
                    "startdate", Wire.s(x, "startdate"), "team1", Wire.i(x, "team1"), "team2", Wire.i(x, "team2"),
                    "team1_name", ref.name(ref.teams, Wire.i(x, "team1")), "team2_name", ref.name(ref.teams, Wire.i(x, "team2")),
                    "leagueCategory", ref.categoryOfLeague(Wire.i(x, "league"))));
        }
        return out;
    }

    private Res review(Req r) {
        JsonObject m = match(r.seg[3]);
        if (m == null) return Res.notFound();
        long now = System.currentTimeMillis();
        RefData.Clock c = ref.clock(m, now);
        int mom = manOfTheMatch(m, now);
        JsonArray standing = new JsonArray();
        for (JsonObject s : ref.standings(Wire.i(m, "league"), now)) standing.add(Wire.obj("team", Wire.i(s, "team"), "rank", Wire.i(s, "rank")));
        JsonObject out = Wire.obj("match", ref.match(m, now), "lineups", lineups(m, now, mom), "stats", footballStats(m, c),
                "details", Wire.arr(ref.events(m, c)), "vods", vods(m, r.reader()),
                "recent_team1", matches(ref.teamMatches(Wire.i(m, "team1"), now, true, 5), now),
                "recent_team2", matches(ref.teamMatches(Wire.i(m, "team2"), now, true, 5), now),
                "next_team1", nextGames(Wire.i(m, "team1"), now), "next_team2", nextGames(Wire.i(m, "team2"), now),
                "confirmed", 1, "home_color", Wire.s(ref.teams.get(Wire.i(m, "team1")), "color"), "standing", standing);
        if (mom != 0) {
            int goals = 0, assists = 0;
            for (JsonObject e : ref.events(m, c)) {
                if (Wire.i(e, "player") != mom) continue;
                goals += RefData.isGoal(e) ? 1 : 0;
                assists += Wire.i(e, "incident_type") == 34 ? 1 : 0;
            }
            out.add("mom", Wire.obj("player", mom, "team", Wire.i(ref.players.get(mom), "team"), "goal", goals, "assist", assists,
                    "min", 90, "score", Math.min(10, 6.0 + goals + 0.5 * assists)));
        }
        return Res.json(out);
    }

    private Res matchStanding(Req r) {
        JsonObject m = match(r.seg[3]);
        return m == null ? Res.notFound() : Res.json(standings(Wire.i(m, "league"), m));
    }

    private Res matchInjuries(Req r) {
        JsonObject m = match(r.seg[3]);
        if (m == null) return Res.notFound();
        JsonArray out = injured(Wire.i(m, "team1"));
        out.addAll(injured(Wire.i(m, "team2")));
        return Res.json(Wire.obj("injury", out));
    }
}
