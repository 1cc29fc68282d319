package com.evnorex.seehouse.testing;

import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Test helper: runs the main looper while the backend replacement answers on its own threads. */
public final class MainLooper {

    private MainLooper() {
    }

    /** Idles the main looper, its clock 10 ms further a turn, until done holds (10 s at most). */
    public static void runUntil(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    /** Runs the main looper for about millis of its clock, letting calls to the backend finish. */
    public static void runFor(long millis) {
        for (long spent = 0; spent < millis; spent += 10) {
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Lets the calls still running finish and their answers be handled, so that none arrives in
     * the next test (10 s at most); the next test's backend gets new connections.
     */
    public static void settle() {
        final okhttp3.Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        for (int quiet = 0; quiet < 5; ) {
            runUntil("the running calls", () -> calls.runningCallsCount() == 0);
            runFor(20);
            quiet = calls.runningCallsCount() == 0 ? quiet + 1 : 0;
        }
        OkHttpUtils.getInstance().getOkHttpClient().connectionPool().evictAll();
    }
}
