package com.galnetia.shoppingguide;

import com.dtk.lib_net.ApiConfig;
import com.galnetia.stubserver.StubServer;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

/**
 * Starts the stub server once, points the app's server setting at it, and waits on the main
 * looper for a call's result.
 */
public final class TestServer {
    /**
     * Shared by every test in the same JVM.
     */
    private static StubServer server;

    public static synchronized void start() {
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port.
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        // Reset on every call, so a test that pointed the app at an unreachable address gets the
        // stub back.
        ApiConfig.setServer(server.url());
    }

    /** Idles the main looper until something arrives there, as the screens would. */
    public static void waitForMain(java.util.function.BooleanSupplier done) {
        // At most 3000 rounds of 16 ms looper time plus a 10 ms sleep, about 30 s of real time. It
        // then returns without failing and leaves the check to the caller.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                // The sleep gives network threads time to post their results.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Runs whatever arrived in the last round.
        ShadowLooper.idleMainLooper();
    }

    /** The first value or the error of the call; an error comes back as the Throwable itself. */
    public static Object await(Observable<?> call) {
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(result::set, result::set);
        waitForMain(() -> result.get() != null);
        return result.get();
    }
}
