/*
 * Formats a script error into one log entry, at a level chosen by the fatal flag.
 */
package com.ironsource.adqualitysdk.sdk.core;

import android.util.Log;

import org.json.JSONObject;

/**
 * Reports a script's errors to {@link Log}: a fatal one at ASSERT level, others at ERROR.
 */
public final class ErrorReporter {

    public static void report(String name, String message, String id, Throwable throwable,
            JSONObject extras, boolean fatal) {
        // Message "boom" with id "7" becomes "boom 7", then " " and the extras JSON if there are
        // extras, then a new line and the stack trace if there is a throwable.
        String text = message + " " + id;
        if (extras != null) {
            text += " " + extras;
        }
        if (throwable != null) {
            text += "\n" + Log.getStackTraceString(throwable);
        }
        // The name is used as the log tag.
        Log.println(fatal ? Log.ASSERT : Log.ERROR, name, text);
    }
}
