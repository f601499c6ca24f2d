/*
 * Logs a caught exception with its stack at ERROR level.
 */
package com.ironsource.adqualitysdk.sdk.core;

import android.util.Log;

/**
 * Writes a caught exception to {@link Log}.
 */
public final class ExceptionLogger {

    public static void log(String tag, String message, Exception exception) {
        Log.e(tag, message, exception);
    }
}
