/*
 * Routes actions either to the main thread or to one shared background worker.
 */
package com.ironsource.adqualitysdk.sdk.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs actions on the main looper or on one background thread.
 */
public final class Dispatcher {

    /**
     * A single worker thread, so background actions run one at a time in the order they were
     * submitted.
     */
    private static final Executor background = Executors.newSingleThreadExecutor();

    /**
     * Posts an action to the main looper.
     */
    public static void post(Action action) {
        postToMain(action);
    }

    public static void postToMain(Action action) {
        // A new Handler on the main looper on each call; the action runs later on the main thread,
        // never inside this call.
        new Handler(Looper.getMainLooper()).post(action);
    }

    /**
     * Runs an action off the main thread.
     */
    public static void execute(Action action) {
        postToBackground(action);
    }

    public static void postToBackground(Action action) {
        background.execute(action);
    }
}
