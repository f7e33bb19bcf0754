package co.normetec;

import java.io.IOException;
import java.io.UncheckedIOException;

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
}
