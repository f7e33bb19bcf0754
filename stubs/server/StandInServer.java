// Stand-in for the app's backend (both REST hosts) and for the YouTube video look-up and the Twitter search: the HTTP entry point.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves every path the app's clients build, on 127.0.0.1. The app reaches it through the JVM
 * system property {@code swips.server}, set to {@link Handle#baseUrl()}.
 */
public final class StandInServer {

    /** A running server. */
    public static final class Handle {
        private final HttpServer http;
        private final ExecutorService pool;

        Handle(HttpServer http, ExecutorService pool) {
            this.http = http;
            this.pool = pool;
        }

        public int port() {
            return http.getAddress().getPort();
        }

        public String baseUrl() {
            return "http://127.0.0.1:" + port() + "/";
        }

        public void stop() {
            http.stop(0);
            pool.shutdownNow();
        }
    }

    /** One request as the handlers see it. */
    static final class Req {
        final String method;
        final String[] seg;
        final Map<String, String> query;
        final Map<String, String> headers = new HashMap<>();
        final byte[] body;
        final String host;

        Req(String method, String rawPath, String rawQuery, byte[] body, String host) {
            this.method = method;
            this.body = body;
            this.host = host;
            List<String> parts = new ArrayList<>();
            for (String s : rawPath.split("/", -1)) parts.add(decode(s.replace("+", "%2B")));
            if (!parts.isEmpty() && parts.get(0).isEmpty()) parts.remove(0);
            if (!parts.isEmpty() && parts.get(parts.size() - 1).isEmpty()) parts.remove(parts.size() - 1);
            this.seg = parts.toArray(new String[0]);
            this.query = form(rawQuery);
        }

        String h(String name) {
            return headers.get(name.toLowerCase());
        }

        int hInt(String name, int fallback) {
            String v = h(name);
            try {
                return v == null ? fallback : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        boolean asc() {
            return hInt("X-Is-Asc", 0) == 1;
        }

        /** X-Time as epoch millis, "now" when absent or unreadable. */
        long xTime(long now) {
            long t = Wire.parse(h("X-Time"));
            return t < 0 ? now : t;
        }

        /** X-Time-Zone such as +05:30 as minutes east of UTC. */
        int zone() {
            return Wire.zoneMinutes(h("X-Time-Zone"));
        }

        JsonObject json() {
            try {
                JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        Map<String, String> formBody() {
            return form(new String(body, StandardCharsets.UTF_8));
        }

        /** The user part of the Basic authorization: the anonymous key, or a platform user id. */
        String authUser() {
            String a = h("Authorization");
            if (a == null || !a.startsWith("Basic ")) return "0";
            try {
                String plain = new String(Base64.getDecoder().decode(a.substring(6).trim()), StandardCharsets.UTF_8);
                int colon = plain.indexOf(':');
                return colon < 0 ? plain : plain.substring(0, colon);
            } catch (IllegalArgumentException e) {
                return "0";
            }
        }

        /** Who reads: X-Pf / X-Pf-User-Id (or X-Platform / X-Platform-User-Id), else the anonymous key. */
        String reader() {
            String uid = h("X-Pf-User-Id") != null ? h("X-Pf-User-Id") : h("X-Platform-User-Id");
            String pf = h("X-Pf") != null ? h("X-Pf") : h("X-Platform");
            return State.identity(pf, uid, authUser());
        }

        /** Who writes: auth_platform / user_id of the body, else the anonymous key. */
        String writer(JsonObject body) {
            return State.identity(Wire.s(body, "auth_platform"), Wire.s(body, "user_id"), authUser());
        }

        String baseUrl() {
            return "http://" + (host == null ? "127.0.0.1" : host) + "/";
        }

        static Map<String, String> form(String raw) {
            Map<String, String> m = new HashMap<>();
            if (raw == null || raw.isEmpty()) return m;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) m.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                else if (!pair.isEmpty()) m.put(decode(pair), "");
            }
            return m;
        }

        static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }
    }

    /** An answer: a JSON body, an HTML page, or no body. */
    static final class Res {
        final int code;
        final String body;
        final String type;

        Res(int code, String body, String type) {
            this.code = code;
            this.body = body;
            this.type = type;
        }

        static Res json(JsonElement e) {
            return new Res(200, Wire.GSON.toJson(e), "application/json; charset=utf-8");
        }

        static Res status(int code, JsonElement e) {
            return new Res(code, Wire.GSON.toJson(e), "application/json; charset=utf-8");
        }

        static Res empty() {
            return new Res(204, null, null);
        }

        static Res html(String page) {
            return new Res(200, page, "text/html; charset=utf-8");
        }

        /** The 401 the e-mail screens react to, with the field named in "title" when given. */
        static Res unauthorized(String title) {
            return status(401, title == null ? new JsonObject() : Wire.obj("title", title));
        }

        static Res notFound() {
            return status(404, Wire.obj("error", "not found"));
        }
    }

    interface Handler {
        Res handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern.split("/");
            this.handler = handler;
        }

        /** "*" matches one segment, "**" the rest (zero or more). */
        boolean matches(Req r) {
            if (!method.equals(r.method)) return false;
            for (int i = 0; i < pattern.length; i++) {
                if (pattern[i].equals("**")) return true;
                if (i >= r.seg.length) return false;
                if (!pattern[i].equals("*") && !pattern[i].equals(r.seg[i])) return false;
            }
            return pattern.length == r.seg.length;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final State state;

    private StandInServer(RefData ref, State state) {
        this.state = state;
        new UserApi(ref, state).register(this);
        new BoardApi(ref, state).register(this);
        ContentApi content = new ContentApi(ref, state);
        new FeedApi(ref, content).register(this);
        content.register(this);
        new ExternalApi(ref, state).register(this);
    }

    /** Routes are tried in the order added, so literal paths go before templates. */
    void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req r = read(ex);
            res = Res.notFound();
            synchronized (state) {
                for (Route route : routes) {
                    if (route.matches(r)) {
                        res = route.handler.handle(r);
                        if (!r.method.equals("GET") && res.code < 300) state.save();
                        break;
                    }
                }
            }
            System.out.println(r.method + " /" + String.join("/", r.seg) + " -> " + res.code);
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.status(500, Wire.obj("error", String.valueOf(e)));
        }
        write(ex, res);
    }

    private static Req read(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        }
        Req r = new Req(ex.getRequestMethod().toUpperCase(), ex.getRequestURI().getRawPath(),
                ex.getRequestURI().getRawQuery(), buf.toByteArray(), ex.getRequestHeaders().getFirst("Host"));
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        return r;
    }

    private static void write(HttpExchange ex, Res res) throws IOException {
        if (res.body == null) {
            ex.sendResponseHeaders(res.code, -1);
            ex.close();
            return;
        }
        byte[] bytes = res.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(res.code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Starts on 127.0.0.1 (port 0 = a free port) with no snapshot file. */
    public static Handle start(int port) throws IOException {
        return start(port, null);
    }

    /** Starts on 127.0.0.1; state is reloaded from and saved to stateFile when it is not null. */
    public static Handle start(int port, File stateFile) throws IOException {
        StandInServer server = new StandInServer(RefData.load(System.currentTimeMillis()), State.open(stateFile));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(8);
        http.createContext("/", server::serve);
        http.setExecutor(pool);
        http.start();
        return new Handle(http, pool);
    }

    /** {@code --port N} (default 8080) and optional {@code --state FILE}; serves until killed. */
    public static void main(String[] args) throws IOException {
        int port = 8080;
        File stateFile = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            else if (args[i].equals("--state")) stateFile = new File(args[i + 1]);
            else throw new IllegalArgumentException("unknown argument " + args[i]);
        }
        Handle h = start(port, stateFile);
        System.out.println("Stand-in server at " + h.baseUrl() + " (run the app with -Dswips.server=" + h.baseUrl() + ")");
    }
}
