package co.normetec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;

import server.StandInServer;

/**
 * Starts the backend stand-in once, on a free localhost port, and points the app at it through the
 * swips.server property. Call it before anything loads ServiceGenerator, which reads the property
 * once.
 */
public final class StandIn {

    private static StandInServer.Handle handle;

    private StandIn() {
    }

    public static synchronized String baseUrl() {
        if (handle == null) {
            try {
                handle = StandInServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("swips.server", handle.baseUrl());
            Runtime.getRuntime().addShutdownHook(new Thread(handle::stop));
            // The stand-in places its matches around the time it starts, and the app groups them by
            // the device's local day: a device whose day is at its middle now keeps a run's matches
            // on the days the tests expect, whatever the hour the run starts.
            int hour = ZonedDateTime.now(ZoneOffset.UTC).getHour();
            TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - hour)));
        }
        return handle.baseUrl();
    }

    /** Takes the server down (the app then meets a refused connection) until {@link #up()}. */
    public static synchronized void down() {
        baseUrl();
        handle.stop();
    }

    /** Brings a fresh server back on the same port. */
    public static synchronized void up() {
        try {
            handle = StandInServer.start(handle.port());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Calls the stand-in as a client other than the app would (another device, the mail app, the operator). */
    public static String call(String method, String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(StandIn.baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = c.getResponseCode();
            if (code >= 300) throw new IllegalStateException(method + " " + path + " -> " + code);
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] chunk = new byte[4096];
                for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
            }
            return buf.toString("UTF-8");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
