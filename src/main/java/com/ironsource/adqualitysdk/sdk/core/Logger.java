/*
 * Thin wrappers over Android's log: init and log write at INFO, debug at DEBUG.
 */
package com.ironsource.adqualitysdk.sdk.core;

import android.util.Log;

/**
 * Writes the core's log lines to {@link Log}.
 */
public final class Logger {

    /**
     * Logs the first line of a component.
     */
    public static void init(String tag, String message) {
        // Same output as log; it only names the intent.
        log(tag, message);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
