// Stand-in for the app's backend: the feed (v1/feed/all) and the fixture lists (v1/fixtures/..., including the widget's).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import server.StandInServer.Req;
import server.StandInServer.Res;

final class FeedApi {

    private final RefData ref;
    private final ContentApi content;

    FeedApi(RefData ref, ContentApi content) {
        this.ref = ref;
        this.content = content;
    }

    void register(StandInServer s) {
        s.on("GET", "v1/feed/all/*", this::feed);
        s.on("GET", "v1/feed/all", this::feed);
        s.on("GET", "v1/fixtures/favorite-android-widget/*", this::widget);
        s.on("GET", "v1/fixtures/favorite-android-widget", this::widget);
        s.on("GET", "v1/fixtures/*/**", this::fixtures);
    }

    /** Followed leagues, teams (with the teams of followed players) and matches, from "l;t;p" and X-Matches. */
    private final class Subject {
        final Set<Integer> leagues;
        final Set<Integer> teams;
        final Set<Integer> players;
        final Set<Integer> matches;
        final Set<Integer> playerTeams = new HashSet<>();

        Subject(String path, String matchIds) {
            String[] slots = Wire.slots(path, 4);
            leagues = Wire.ids(slots[0]);
            teams = Wire.ids(slots[1]);
            players = Wire.ids(slots[2]);
            matches = Wire.ids(slots[3]);
            matches.addAll(Wire.ids(matchIds));
            for (int p : players) if (ref.players.containsKey(p)) playerTeams.add(Wire.i(ref.players.get(p), "team"));
        }

        boolean followsOutsideLeagues(JsonObject m) {
            int t1 = Wire.i(m, "team1"), t2 = Wire.i(m, "team2");
            return teams.contains(t1) || teams.contains(t2) || playerTeams.contains(t1) || playerTeams.contains(t2)
                    || matches.contains(Wire.i(m, "id"));
        }

        boolean about(JsonObject m) {
            return leagues.contains(Wire.i(m, "league")) || followsOutsideLeagues(m);
        }

        boolean about(Set<String> tags) {
            for (String t : tags) {
                int id = Wire.parseInt(t.substring(t.indexOf(':') + 1), 0);
                if (t.startsWith("le:") && leagues.contains(id) || t.startsWith("te:") && teams.contains(id) || t.startsWith("pl:") && players.contains(id)) return true;
            }
            return false;
        }
    }

    private static boolean on(String flags, int index) {
        return flags != null && index < flags.length() ? flags.charAt(index) != '0' : true;
    }

    // ---------------------------------------------------------------- feed

    private static JsonObject element(String type, long dt, JsonObject data) {
        String at = Wire.fmt(dt);
        data.addProperty("create_tmp", at);
        return Wire.obj("type", type, "dt", at, "data", Wire.GSON.toJson(data));
    }

    /**
     * Matches, news, videos, player stat lines and match contents about the subject, older than
     * X-Time, newest first. X-Ongoing 1 answers only what is live now. The first page also carries
     * the next fixtures of the followed teams in "upcoming".
     */
    private Res feed(Req r) {
        long now = System.currentTimeMillis();
        Subject subject = new Subject(r.seg.length > 3 ? r.seg[3] : "", r.h("X-Matches"));
        String items = r.h("X-feed-item") == null ? "222201" : r.h("X-feed-item");
        String mc = r.h("X-mc-item") == null ? "111000" : r.h("X-mc-item");
        String transferItems = r.h("X-transfer-item") == null ? "1111" : r.h("X-transfer-item");
        boolean footballOnly = "1".equals(r.h("X-Is-Football-Only"));
        boolean ongoing = r.hInt("X-Ongoing", 0) == 1;
        String reader = r.reader();
        Map<JsonObject, Long> found = new LinkedHashMap<>();
        for (JsonObject m : ref.matches) {
            if (!subject.about(m) || RefData.start(m) > now + 2 * Wire.DAY) continue;
            if (footballOnly && Wire.i(m, "sport") != RefData.FOOTBALL) continue;
            RefData.Clock c = ref.clock(m, now);
            boolean live = c.type.equals("inprogress");
            boolean started = !c.type.equals("notstarted");
            if (ongoing && !live) continue;
            if (started && on(items, 0)) found.put(element("fixture", RefData.start(m), ref.match(m, now)), RefData.start(m));
            if (started && on(items, 2)) {
                for (int p : subject.players) {
                    JsonObject stat = content.playerStat(m, p, now);
                    if (stat != null) found.put(element("stat", RefData.start(m), stat), RefData.start(m));
                }
            }
            if (ongoing || Wire.i(m, "sport") != RefData.FOOTBALL) continue;
            long previewAt = RefData.start(m) - 2 * Wire.DAY;
            if (!started && previewAt <= now && on(mc, 0) && on(items, 5)) found.put(element("ma_contents", previewAt, maContent("preview", m)), previewAt);
            long end = RefData.start(m) + RefData.duration(RefData.FOOTBALL) * Wire.MINUTE;
            if (c.type.equals("finished") && on(mc, 1)) found.put(element("ma_contents", end, maContent("review", m)), end);
        }
        if (!ongoing) {
            Set<String> langs = ContentApi.languages(r);
            for (JsonObject n : ref.news) {
                if (langs != null && !langs.contains(Wire.s(n, "language_cd"))) continue;
                if (on(items, 1) && subject.about(RefData.tags(n)) && (!footballOnly || Wire.i(n, "sport") == RefData.FOOTBALL)) {
                    found.put(element("news", Wire.parse(Wire.s(n, "create_tmp")), content.newsWire(n, reader)), Wire.parse(Wire.s(n, "create_tmp")));
                }
            }
            for (JsonObject v : ref.videos) {
                if (on(items, 3) && subject.about(RefData.tags(v)) && (!footballOnly || Wire.i(v, "sport") == RefData.FOOTBALL)) {
                    found.put(element("vod", Wire.parse(Wire.s(v, "create_tmp")), content.videoWire(v, reader)), Wire.parse(Wire.s(v, "create_tmp")));
                }
            }
            for (JsonObject t : ref.transfers) {
                boolean about = subject.teams.contains(Wire.i(t, "from_team_id")) || subject.teams.contains(Wire.i(t, "to_team_id"))
                        || subject.players.contains(Wire.i(t, "player_id")) || subject.leagues.contains(ref.leagueOfTeam(Wire.i(t, "to_team_id")));
                if (about && on(mc, 2) && ContentApi.transferWanted(t, transferItems)) {
                    long ut = Wire.parse(Wire.s(t, "ut"));
                    found.put(element("ma_contents", ut, transferContent(t)), ut);
                }
            }
        }
        List<JsonObject> feeds = ongoing ? new ArrayList<>(found.keySet())
                : Wire.page(found.keySet(), found::get, r.xTime(now + 1), false, Wire.PAGE);
        JsonArray upcoming = new JsonArray();
        if (!ongoing && (r.h("X-Time") == null || Math.abs(r.xTime(now) - now) < Wire.MINUTE)) {
            Set<Integer> teams = new HashSet<>(subject.teams);
            teams.addAll(subject.playerTeams);
            List<JsonObject> next = new ArrayList<>();
            for (int t : teams) next.addAll(ref.teamMatches(t, now, false, 1));
            next.sort(Comparator.comparingLong(RefData::start));
            Set<Integer> seen = new HashSet<>();
            for (JsonObject m : next) if (seen.add(Wire.i(m, "id"))) upcoming.add(element("fixture", RefData.start(m), ref.match(m, now)));
        }
        JsonObject out = Wire.obj("feeds", feeds);
        out.add("upcoming", upcoming);
        return Res.json(out);
    }

    private JsonObject maContent(String kind, JsonObject m) {
        int league = Wire.i(m, "league");
        return Wire.obj("c_type", kind, "id", Wire.i(m, "id"), "match_id", Wire.i(m, "id"), "match_date", Wire.s(m, "startdate"),
                "team1", Wire.i(m, "team1"), "team2", Wire.i(m, "team2"), "team1Name", ref.name(ref.teams, Wire.i(m, "team1")),
                "team2Name", ref.name(ref.teams, Wire.i(m, "team2")), "league", league, "sportType", Wire.i(m, "sport"),
                "shortLeagueName", Wire.s(ref.leagues.get(league), "short_name"), "fullLeagueName", ref.name(ref.leagues, league),
                "leagueCategory", ref.categoryOfLeague(league), "type", kind, "dt", Wire.s(m, "startdate"));
    }

    private static JsonObject transferContent(JsonObject t) {
        JsonObject c = Wire.copy(t);
        Wire.put(c, "c_type", "transfer", "dt", Wire.s(t, "ut"));
        return c;
    }

    // ---------------------------------------------------------------- fixtures

    /**
     * Takes matches in the given order until there are a page's worth, then finishes that local
     * day, so a day is never split across pages.
     */
    private static List<JsonObject> dayPage(List<JsonObject> ordered, int zone) {
        List<JsonObject> out = new ArrayList<>();
        long lastDay = Long.MIN_VALUE;
        for (JsonObject m : ordered) {
            long day = Wire.localDay(RefData.start(m), zone);
            if (out.size() >= Wire.PAGE && day != lastDay) break;
            out.add(m);
            lastDay = day;
        }
        return out;
    }

    /** Matches passing the filter strictly before (backward) or after the cursor, by day. */
    private List<JsonObject> window(Predicate<JsonObject> filter, long cursor, boolean forward, int zone) {
        List<JsonObject> picked = new ArrayList<>();
        for (JsonObject m : ref.matches) {
            long st = RefData.start(m);
            if (filter.test(m) && (forward ? st > cursor : st < cursor)) picked.add(m);
        }
        if (!forward) java.util.Collections.reverse(picked);
        picked = dayPage(picked, zone);
        // Within a day: by league, then kick-off.
        Comparator<JsonObject> order = Comparator.comparingLong((JsonObject m) -> Wire.localDay(RefData.start(m), zone) * (forward ? 1 : -1))
                .thenComparingInt(m -> Wire.i(m, "league")).thenComparingLong(RefData::start);
        picked.sort(order);
        return picked;
    }

    /** In progress (the live refresh), plus the ids asked for in X-Ongoing-Update. */
    private List<JsonObject> live(Predicate<JsonObject> filter, long now, Set<Integer> refresh) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : ref.matches) {
            if (refresh.contains(Wire.i(m, "id")) || filter.test(m) && ref.clock(m, now).type.equals("inprogress")) out.add(m);
        }
        return out;
    }

    private JsonArray wire(List<JsonObject> ms, long now) {
        JsonArray a = new JsonArray();
        for (JsonObject m : ms) a.add(ref.match(m, now));
        return a;
    }

    /** One LeagueMatch per local day and league, its matches as a string of objects without brackets. */
    private JsonArray grouped(List<JsonObject> ms, long now, int zone) {
        JsonArray out = new JsonArray();
        List<JsonObject> run = new ArrayList<>();
        for (JsonObject m : ms) {
            if (!run.isEmpty()) {
                JsonObject first = run.get(0);
                if (Wire.i(first, "league") != Wire.i(m, "league") || Wire.localDay(RefData.start(first), zone) != Wire.localDay(RefData.start(m), zone)) {
                    out.add(leagueMatch(run, now));
                    run = new ArrayList<>();
                }
            }
            run.add(m);
        }
        if (!run.isEmpty()) out.add(leagueMatch(run, now));
        return out;
    }

    private JsonObject leagueMatch(List<JsonObject> run, long now) {
        StringBuilder data = new StringBuilder();
        for (JsonObject m : run) data.append(data.length() > 0 ? "," : "").append(Wire.GSON.toJson(ref.match(m, now)));
        return Wire.obj("dt", Wire.s(run.get(0), "startdate"), "leagueflag", Wire.i(run.get(0), "league"), "data", data.toString());
    }

    private Res fixtures(Req r) {
        long now = System.currentTimeMillis();
        String kind = r.seg[2];
        String id = r.seg.length > 3 ? r.seg[3] : "";
        int zone = r.zone();
        boolean ongoing = kind.endsWith("-ongoing") || r.hInt("X-Ongoing", 0) == 1;
        boolean dual = kind.endsWith("-dual") || r.hInt("X-Is-Dual", 0) == 1;
        long cursor = r.xTime(now);
        Set<Integer> refresh = Wire.ids(r.h("X-Ongoing-Update"));
        if (kind.startsWith("favorite-split")) {
            Subject subject = new Subject(id, r.h("X-Matches"));
            Predicate<JsonObject> inLeagues = m -> subject.leagues.contains(Wire.i(m, "league"));
            Predicate<JsonObject> following = m -> !inLeagues.test(m) && subject.followsOutsideLeagues(m);
            return Res.json(split(inLeagues, following, cursor, now, zone, dual, ongoing, r.asc(), refresh));
        }
        if (kind.startsWith("by-category-split")) {
            int sport = Wire.parseInt(id, 0);
            return Res.json(split(m -> Wire.i(m, "sport") == sport, null, cursor, now, zone, dual, ongoing, r.asc(), refresh));
        }
        int target = Wire.parseInt(id, 0);
        Predicate<JsonObject> about;
        if (kind.startsWith("by-league")) {
            about = m -> Wire.i(m, "league") == target;
        } else if (kind.startsWith("by-team")) {
            about = m -> Wire.i(m, "team1") == target || Wire.i(m, "team2") == target;
        } else if (kind.startsWith("by-player")) {
            int team = Wire.i(ref.players.get(target), "team");
            about = m -> Wire.i(m, "team1") == team || Wire.i(m, "team2") == team;
        } else {
            return Res.notFound();
        }
        JsonObject out = new JsonObject();
        if (ongoing) {
            out.add("fixtures", grouped(live(about, now, refresh), now, zone));
        } else if (dual) {
            out.add("fixtures", new JsonArray());
            out.add("fixtures_past", grouped(window(about, cursor, false, zone), now, zone));
            out.add("fixtures_future", grouped(window(about, cursor - 1, true, zone), now, zone));
        } else {
            out.add("fixtures", grouped(window(about, cursor, r.asc(), zone), now, zone));
        }
        return Res.json(out);
    }

    /** The league / following split (following is null for a sport tab). */
    private JsonObject split(Predicate<JsonObject> league, Predicate<JsonObject> following, long cursor, long now, int zone,
                             boolean dual, boolean ongoing, boolean asc, Set<Integer> refresh) {
        JsonObject out = new JsonObject();
        if (ongoing) {
            out.add("league", wire(live(league, now, filter(refresh, league)), now));
            if (following != null) out.add("following", wire(live(following, now, filter(refresh, following)), now));
        } else if (dual) {
            out.add("league_past", wire(window(league, cursor, false, zone), now));
            out.add("league_future", wire(window(league, cursor - 1, true, zone), now));
            if (following != null) {
                out.add("following_past", wire(window(following, cursor, false, zone), now));
                out.add("following_future", wire(window(following, cursor - 1, true, zone), now));
            }
        } else {
            out.add("league", wire(window(league, cursor, asc, zone), now));
            if (following != null) out.add("following", wire(window(following, cursor, asc, zone), now));
        }
        return out;
    }

    private Set<Integer> filter(Set<Integer> ids, Predicate<JsonObject> p) {
        Set<Integer> out = new HashSet<>();
        for (int id : ids) if (ref.matchById.containsKey(id) && p.test(ref.matchById.get(id))) out.add(id);
        return out;
    }

    /** The followed matches from the start of the local day in X-Time over two days, as the widget reads them. */
    private Res widget(Req r) {
        long now = System.currentTimeMillis();
        Subject subject = new Subject(r.seg.length > 3 ? r.seg[3] : "", "");
        long from = r.xTime(Wire.localDay(now, r.zone()) * Wire.DAY - r.zone() * Wire.MINUTE);
        JsonArray out = new JsonArray();
        for (JsonObject m : ref.matches) {
            long st = RefData.start(m);
            if (!subject.about(m) || st < from || st >= from + 2 * Wire.DAY) continue;
            out.add(Wire.put(ref.matchWithNames(m, now), "time_diff", r.zone()));
        }
        return Res.json(Wire.obj("following", out));
    }
}
