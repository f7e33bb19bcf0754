// Stand-in for the app's backend: the reference data (server/data.json), shifted to the current time, and what is derived from it.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Every "yyyy-MM-dd HH:mm:ss" in the file is moved by (load time - base_time), so the data's
 * "now" is the moment the server starts. Each match stores its whole outcome (football events,
 * basketball quarters, baseball innings, box scores); what the app sees of it follows the clock:
 * not started, in progress with the events so far, or finished.
 */
final class RefData {

    static final int FOOTBALL = 1;
    static final int BASKETBALL = 23;
    static final int BASEBALL = 26;

    final JsonObject config;
    final int dbVersion;
    final List<JsonObject> dbModify;
    final Map<Integer, JsonObject> countries = new LinkedHashMap<>();
    final Map<Integer, JsonObject> leagues = new LinkedHashMap<>();
    final Map<Integer, JsonObject> teams = new LinkedHashMap<>();
    final Map<Integer, JsonObject> players = new LinkedHashMap<>();
    final Map<Integer, List<JsonObject>> squads = new HashMap<>();
    final Map<Integer, JsonObject> matchById = new LinkedHashMap<>();
    final List<JsonObject> matches;
    final List<JsonObject> news;
    final List<JsonObject> videos;
    final List<JsonObject> transfers;
    final List<JsonObject> tweets;
    final List<JsonObject> injuries;
    final List<JsonObject> careers;
    final Map<Integer, JsonObject> seasonStats = new HashMap<>();

    private RefData(JsonObject root) {
        config = Wire.o(root, "config");
        dbVersion = Wire.i(root, "db_version");
        dbModify = Wire.list(Wire.a(root, "db_modify"));
        for (JsonObject c : Wire.list(Wire.a(root, "countries"))) countries.put(Wire.i(c, "id"), c);
        for (JsonObject l : Wire.list(Wire.a(root, "leagues"))) leagues.put(Wire.i(l, "id"), l);
        for (JsonObject t : Wire.list(Wire.a(root, "teams"))) teams.put(Wire.i(t, "id"), t);
        for (JsonObject p : Wire.list(Wire.a(root, "players"))) {
            players.put(Wire.i(p, "id"), p);
            squads.computeIfAbsent(Wire.i(p, "team"), k -> new ArrayList<>()).add(p);
        }
        matches = Wire.list(Wire.a(root, "matches"));
        matches.sort(Comparator.comparingLong(RefData::start));
        for (JsonObject m : matches) matchById.put(Wire.i(m, "id"), m);
        news = byTime(Wire.list(Wire.a(root, "news")), "create_tmp");
        videos = byTime(Wire.list(Wire.a(root, "videos")), "create_tmp");
        transfers = byTime(Wire.list(Wire.a(root, "transfers")), "ut");
        tweets = byTime(Wire.list(Wire.a(root, "tweets")), "created_at");
        injuries = Wire.list(Wire.a(root, "injuries"));
        careers = Wire.list(Wire.a(root, "careers"));
        for (JsonObject s : Wire.list(Wire.a(root, "season_stats"))) seasonStats.put(Wire.i(s, "player"), s);
    }

    /** Newest first. */
    private static List<JsonObject> byTime(List<JsonObject> items, String key) {
        items.sort(Comparator.comparingLong((JsonObject o) -> Wire.parse(Wire.s(o, key))).reversed());
        return items;
    }

    static RefData load(long now) throws IOException {
        try (InputStream in = RefData.class.getClassLoader().getResourceAsStream("server/data.json")) {
            if (in == null) throw new IOException("classpath resource server/data.json not found");
            JsonObject root = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            long base = Wire.parse(Wire.s(root, "base_time"));
            shift(root, (now / Wire.MINUTE) * Wire.MINUTE - base);
            return new RefData(root);
        }
    }

    private static void shift(JsonElement e, long delta) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int k = 0; k < a.size(); k++) {
                long t = a.get(k).isJsonPrimitive() ? Wire.parse(a.get(k).getAsString()) : -1;
                if (t >= 0) a.set(k, new JsonPrimitive(Wire.fmt(t + delta)));
                else shift(a.get(k), delta);
            }
        } else if (e.isJsonObject()) {
            for (Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                long t = en.getValue().isJsonPrimitive() ? Wire.parse(en.getValue().getAsString()) : -1;
                if (t >= 0) en.setValue(new JsonPrimitive(Wire.fmt(t + delta)));
                else shift(en.getValue(), delta);
            }
        }
    }

    // ---------------------------------------------------------------- names and lookups

    String name(Map<Integer, JsonObject> table, int id) {
        return Wire.s(table.get(id), "name");
    }

    int sportOfLeague(int leagueId) {
        return Wire.i(leagues.get(leagueId), "sport");
    }

    int categoryOfLeague(int leagueId) {
        return Wire.i(leagues.get(leagueId), "category");
    }

    int leagueOfTeam(int teamId) {
        return Wire.i(teams.get(teamId), "league");
    }

    List<JsonObject> squad(int teamId) {
        List<JsonObject> s = squads.get(teamId);
        return s == null ? new ArrayList<>() : s;
    }

    /** "le:47", "te:1001", "pl:20001" for a news or video item from its following/type lists. */
    static Set<String> tags(JsonObject item) {
        Set<String> out = new HashSet<>();
        String[] ids = Wire.s(item, "following").split(",");
        String[] types = Wire.s(item, "type").split(",");
        for (int k = 0; k < ids.length && k < types.length; k++) out.add(types[k].trim() + ":" + ids[k].trim());
        return out;
    }

    // ---------------------------------------------------------------- match clock

    static long start(JsonObject m) {
        return Wire.parse(Wire.s(m, "startdate"));
    }

    /** Wall-clock minutes from kick-off to the end. */
    static int duration(int sport) {
        return sport == FOOTBALL ? 110 : sport == BASKETBALL ? 135 : 180;
    }

    /** Where a match stands at a given instant. */
    static final class Clock {
        String type = "notstarted";
        int status;
        int elapsed;
        int plus;
        int elapsedtime;
        /** The football minute reached (events up to it have happened). */
        int gameMinute;
        /** Basketball quarters / baseball half-innings completed, and the share of the current one. */
        double periods;
        double progress;
        double minutes;
    }

    Clock clock(JsonObject m, long now) {
        Clock c = new Clock();
        int sport = Wire.i(m, "sport");
        double mins = (now - start(m)) / (double) Wire.MINUTE;
        c.minutes = mins;
        if (mins < 0) return c;
        int dur = duration(sport);
        if (mins >= dur) {
            c.type = "finished";
            c.status = 100;
            c.progress = 1;
            c.gameMinute = 200;
            c.periods = sport == BASEBALL ? 18 : 4;
            c.elapsed = sport == FOOTBALL ? 90 : sport == BASEBALL ? 9 : 48;
            return c;
        }
        c.type = "inprogress";
        c.progress = mins / dur;
        if (sport == FOOTBALL) {
            if (mins < 45) { c.status = 6; c.elapsed = (int) mins + 1; c.gameMinute = c.elapsed; }
            else if (mins < 47) { c.status = 6; c.elapsed = 45; c.plus = (int) (mins - 45) + 1; c.gameMinute = 45; }
            else if (mins < 62) { c.status = 10; c.elapsed = 45; c.gameMinute = 45; }
            else if (mins < 107) { c.status = 7; c.elapsed = 46 + (int) (mins - 62); c.gameMinute = c.elapsed; }
            else { c.status = 7; c.elapsed = 90; c.plus = (int) (mins - 107) + 1; c.gameMinute = 90; }
        } else if (sport == BASKETBALL) {
            // Q1 0-30, Q2 30-60, half time 60-75, Q3 75-105, Q4 105-135 (12 game minutes each).
            double[] qStart = {0, 30, 75, 105};
            int[] codes = {52, 81, 82, 83};
            int q = mins < 30 ? 0 : mins < 60 ? 1 : mins < 75 ? -1 : mins < 105 ? 2 : 3;
            if (q < 0) {
                c.status = 10;
                c.periods = 2;
                c.elapsed = 24;
            } else {
                double share = (mins - qStart[q]) / 30;
                c.status = codes[q];
                c.periods = q + share;
                c.elapsedtime = (int) (share * 720);
                c.elapsed = q * 12 + (int) (share * 12);
            }
        } else {
            // Nine innings of 20 minutes: top half then bottom half, 10 minutes each.
            int inning = (int) (mins / 20) + 1;
            boolean bottom = mins % 20 >= 10;
            c.status = 157 + 3 * inning + (bottom ? 1 : 0);
            c.periods = (mins / 10);
            c.elapsed = inning;
        }
        return c;
    }

    /**
     * Football events that have happened, as the app's MatchDetails, newest first (the data holds
     * them oldest first). A substitution's 32 (in) stays directly before its 20 (out), the pair
     * MaFaFoFragHandler makes.
     */
    List<JsonObject> events(JsonObject m, Clock c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : Wire.list(Wire.a(m, "events"))) {
            if (Wire.i(e, "elapsed") > c.gameMinute || c.type.equals("notstarted")) continue;
            JsonObject d = Wire.copy(e);
            Wire.put(d, "match", Wire.i(m, "id"), "event_participantsFK", Wire.i(e, "player"),
                    "player_name", name(players, Wire.i(e, "player")));
            out.add(Wire.i(e, "incident_type") == 20 && !out.isEmpty() && Wire.i(out.get(0), "incident_type") == 32 ? 1 : 0, d);
        }
        return out;
    }

    static boolean isGoal(JsonObject e) {
        int t = Wire.i(e, "incident_type");
        return t == 7 || t == 8 || t == 18 || t == 28;
    }

    /**
     * Points (basketball, per quarter) or runs (baseball, per inning) scored so far; side 0 is
     * team1 (home), side 1 team2. In baseball team2 bats in the top half.
     */
    int[] periodsSoFar(JsonObject m, Clock c, int side) {
        JsonArray all = Wire.a(m, "periods");
        if (all.size() <= side) return new int[0];
        JsonArray p = all.get(side).getAsJsonArray();
        int[] out = new int[p.size()];
        boolean baseball = Wire.i(m, "sport") == BASEBALL;
        for (int k = 0; k < p.size(); k++) {
            double done;
            if (baseball) done = c.periods >= 2 * k + (side == 1 ? 1 : 2) ? 1 : 0;
            else done = Math.max(0, Math.min(1, c.periods - k));
            out[k] = (int) Math.floor(p.get(k).getAsInt() * done);
        }
        return out;
    }

    int[] score(JsonObject m, Clock c) {
        int[] s = new int[2];
        if (c.type.equals("notstarted")) return s;
        if (Wire.i(m, "sport") == FOOTBALL) {
            for (JsonObject e : events(m, c)) {
                if (isGoal(e)) s[Wire.i(e, "team") == Wire.i(m, "team1") ? 0 : 1]++;
            }
        } else {
            for (int side = 0; side < 2; side++) for (int v : periodsSoFar(m, c, side)) s[side] += v;
        }
        return s;
    }

    /** A comma list of counts scaled to how far the match has gone. */
    static String scaled(String csv, double progress) {
        List<String> parts = new ArrayList<>();
        for (String v : csv.split(",", -1)) parts.add(String.valueOf((int) Math.floor(Wire.parseInt(v, 0) * progress)));
        return String.join(",", parts);
    }

    /** A box-score row's values so far; innings pitched (548) go out as whole innings and outs ("6.2"). */
    static String boxValues(JsonObject box, double progress) {
        String[] types = Wire.s(box, "data_type").split(",", -1);
        String[] values = scaled(Wire.s(box, "value"), progress).split(",", -1);
        for (int k = 0; k < types.length && k < values.length; k++) {
            if (types[k].equals("548")) values[k] = Wire.parseInt(values[k], 0) / 3 + "." + Wire.parseInt(values[k], 0) % 3;
        }
        return String.join(",", values);
    }

    /** The app's Match for a stored match at a given instant. */
    JsonObject match(JsonObject m, long now) {
        Clock c = clock(m, now);
        int[] s = score(m, c);
        int sport = Wire.i(m, "sport");
        int league = Wire.i(m, "league");
        long st = start(m);
        JsonObject t1 = teams.get(Wire.i(m, "team1"));
        JsonObject t2 = teams.get(Wire.i(m, "team2"));
        boolean started = !c.type.equals("notstarted");
        boolean finished = c.type.equals("finished");
        int half = sport == FOOTBALL ? 47 : 60;
        int second = sport == FOOTBALL ? 62 : 75;
        boolean halves = sport != BASEBALL;
        String end = finished ? Wire.fmt(st + duration(sport) * Wire.MINUTE) : "";
        return Wire.obj("id", Wire.i(m, "id"), "league", league, "sport", sport,
                "team1", Wire.i(t1, "id"), "team2", Wire.i(t2, "id"),
                "startdate", Wire.s(m, "startdate"), "create_tmp", Wire.s(m, "startdate"),
                "round", Wire.s(m, "round"), "stadium", Wire.s(m, "stadium"), "place", Wire.s(m, "stadium"),
                "status_type", c.type, "status", c.status, "elapsed", c.elapsed, "elapsed_plus", c.plus,
                "elapsedtime", c.elapsedtime, "team1_score", s[0], "team2_score", s[1],
                "team1_score_extra", 0, "team2_score_extra", 0, "team1_score_so", 0, "team2_score_so", 0,
                "total_team1_score", s[0], "total_team2_score", s[1], "out1", 0, "out2", 0,
                "gamestarted", started ? Wire.fmt(st) : "",
                "firsthalfended", halves && c.minutes >= half ? Wire.fmt(st + half * Wire.MINUTE) : "",
                "secondhalfstarted", halves && c.minutes >= second ? Wire.fmt(st + second * Wire.MINUTE) : "",
                "secondhalfended", halves ? end : "", "gameended", end, "finished_tmp", end,
                "exstarted", "", "ex2ended", "",
                "preview", sport == FOOTBALL && !started ? 1 : 0, "review", sport == FOOTBALL && finished ? 1 : 0,
                "league_name", name(leagues, league), "league_short_name", Wire.s(leagues.get(league), "short_name"),
                "leagueCategory", categoryOfLeague(league), "country", Wire.i(leagues.get(league), "country"),
                "home_team_name", Wire.s(t1, "name"), "away_team_name", Wire.s(t2, "name"),
                "home_team_short_name", Wire.s(t1, "short_name"), "away_team_short_name", Wire.s(t2, "short_name"),
                "home_team_mid_name", Wire.s(t1, "mid_name"), "away_team_mid_name", Wire.s(t2, "mid_name"),
                "team1_league_category", categoryOfLeague(Wire.i(t1, "league")),
                "team2_league_category", categoryOfLeague(Wire.i(t2, "league")),
                "broadcast", Wire.s(m, "broadcast"));
    }

    /** The match with the names the widget, board cards and stat lines read. */
    JsonObject matchWithNames(JsonObject m, long now) {
        JsonObject w = match(m, now);
        return Wire.put(w, "team1_name", Wire.s(w, "home_team_name"), "team2_name", Wire.s(w, "away_team_name"),
                "category", Wire.i(w, "leagueCategory"), "category_cd", String.valueOf(Wire.i(w, "sport")));
    }

    boolean finishedAt(JsonObject m, long now) {
        return now >= start(m) + duration(Wire.i(m, "sport")) * Wire.MINUTE;
    }

    /** Matches of a team, finished before now (newest first) or not yet started (soonest first). */
    List<JsonObject> teamMatches(int teamId, long now, boolean past, int limit) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : matches) {
            if (Wire.i(m, "team1") != teamId && Wire.i(m, "team2") != teamId) continue;
            if (past ? finishedAt(m, now) : start(m) > now) out.add(m);
        }
        if (past) java.util.Collections.reverse(out);
        return out.size() > limit ? new ArrayList<>(out.subList(0, limit)) : out;
    }

    // ---------------------------------------------------------------- standings

    /** The league table from the matches finished by now, as the app's Standings. */
    List<JsonObject> standings(int leagueId, long now) {
        if (!leagues.containsKey(leagueId)) return new ArrayList<>(); // a team in no league has no table
        Map<Integer, int[]> rows = new LinkedHashMap<>(); // played, won, drawn, lost, for, against
        Set<Integer> fixtures = new HashSet<>(); // a team of the league with no fixture in it has no row
        for (JsonObject m : matches) if (Wire.i(m, "league") == leagueId) fixtures.addAll(java.util.Arrays.asList(Wire.i(m, "team1"), Wire.i(m, "team2")));
        for (JsonObject t : teams.values()) if (Wire.i(t, "league") == leagueId && fixtures.contains(Wire.i(t, "id"))) rows.put(Wire.i(t, "id"), new int[6]);
        for (JsonObject m : matches) {
            if (Wire.i(m, "league") != leagueId || !finishedAt(m, now)) continue;
            int[] s = score(m, clock(m, now));
            for (int side = 0; side < 2; side++) {
                int[] r = rows.get(Wire.i(m, side == 0 ? "team1" : "team2"));
                if (r == null) continue;
                int mine = s[side];
                int theirs = s[1 - side];
                r[0]++;
                r[mine > theirs ? 1 : mine == theirs ? 2 : 3]++;
                r[4] += mine;
                r[5] += theirs;
            }
        }
        boolean football = sportOfLeague(leagueId) == FOOTBALL;
        List<Map.Entry<Integer, int[]>> order = new ArrayList<>(rows.entrySet());
        Comparator<Map.Entry<Integer, int[]>> cmp = football
                ? Comparator.comparingInt((Map.Entry<Integer, int[]> e) -> 3 * e.getValue()[1] + e.getValue()[2])
                        .thenComparingInt(e -> e.getValue()[4] - e.getValue()[5]).thenComparingInt(e -> e.getValue()[4])
                : Comparator.comparingDouble((Map.Entry<Integer, int[]> e) -> pct(e.getValue())).thenComparingInt(e -> e.getValue()[1]);
        order.sort(cmp.reversed());
        List<JsonObject> out = new ArrayList<>();
        int[] leader = order.isEmpty() ? new int[6] : order.get(0).getValue();
        int rank = 0;
        for (Map.Entry<Integer, int[]> e : order) {
            int[] r = e.getValue();
            JsonObject t = teams.get(e.getKey());
            double gb = ((leader[1] - r[1]) + (r[3] - leader[3])) / 2.0;
            out.add(Wire.obj("id", leagueId * 100 + (++rank), "team", e.getKey(), "league", leagueId,
                    "leagueCategory", categoryOfLeague(leagueId), "played", r[0], "wins", r[1], "draws", r[2],
                    "defeits", r[3], "goalsfor", r[4], "goalsagainst", r[5], "points", football ? 3 * r[1] + r[2] : r[1],
                    "percentage", String.format(Locale.US, "%.3f", pct(r)), "GB", gb == 0 ? "-" : String.format(Locale.US, "%.1f", gb),
                    "wcGB", "-", "rank", rank, "year", Wire.parseInt(Wire.s(leagues.get(leagueId), "season").substring(0, 4), 0),
                    "tournament", 0, "tournament_stage", 0, "info", "", "conf", Wire.s(t, "conf"), "div", "",
                    "team_name", Wire.s(t, "name"), "team_short_name", Wire.s(t, "short_name"), "team_mid_name", Wire.s(t, "mid_name"),
                    "color_type", "", "color_type_wc", ""));
        }
        return out;
    }

    private static double pct(int[] r) {
        return r[1] + r[3] == 0 ? 0 : r[1] / (double) (r[1] + r[3]);
    }

    JsonObject standingOf(int leagueId, int teamId, long now) {
        for (JsonObject s : standings(leagueId, now)) if (Wire.i(s, "team") == teamId) return s;
        return new JsonObject();
    }

    // ---------------------------------------------------------------- catalogue (info/update)

    private static final String[] LEAGUE_KEYS = {"id", "sport", "category", "country", "name", "name_ko", "name_th", "name_id", "name_vi", "name_pt", "short_name"};
    private static final String[] TEAM_KEYS = {"id", "league", "country", "is_national", "name", "name_ko", "name_th", "mid_name", "mid_name_ko", "mid_name_th", "short_name"};
    private static final String[] PLAYER_KEYS = {"id", "team", "shirt_number", "position", "name", "name_ko", "name_th", "mid_name", "mid_name_ko", "mid_name_th"};

    /** Everything changed after the client's catalogue version; all of it for version 0. */
    JsonObject catalogue(int since) {
        int version = dbVersion;
        JsonObject out = new JsonObject();
        out.add("leagues", changed(leagues.values(), since, LEAGUE_KEYS));
        out.add("teams", changed(teams.values(), since, TEAM_KEYS));
        out.add("players", changed(players.values(), since, PLAYER_KEYS));
        JsonArray modify = new JsonArray();
        for (JsonObject d : dbModify) {
            if (Wire.i(d, "v") > since) {
                JsonObject c = Wire.copy(d);
                c.remove("v");
                modify.add(c);
            }
        }
        for (Map<Integer, JsonObject> table : java.util.Arrays.asList(leagues, teams, players)) {
            for (JsonObject o : table.values()) version = Math.max(version, Wire.i(o, "v"));
        }
        out.add("db_modify", modify);
        out.add("image_modify", new JsonArray());
        Wire.put(out, "version", Math.max(version, since), "exclude_image_le", 0, "exclude_image_te", 0, "exclude_image_pl", 0);
        return out;
    }

    private static JsonArray changed(Iterable<JsonObject> items, int since, String[] keys) {
        JsonArray out = new JsonArray();
        for (JsonObject o : items) {
            if (Wire.i(o, "v") <= since) continue;
            JsonObject c = new JsonObject();
            for (String k : keys) if (o.has(k)) c.add(k, o.get(k));
            out.add(c);
        }
        return out;
    }
}
