/*
 * Keeps one shared, process-wide slot holding the activity currently in front, read through a
 * singleton.
 */
package com.ironsource.adqualitysdk.sdk.core;

import android.app.Activity;

/**
 * Holds the activity in front.
 */
public final class ActivityTracker {

    private static final ActivityTracker instance = new ActivityTracker();

    /**
     * Volatile, so a reader on any thread sees the last write. It has no setter here, so only code
     * in this package can set it.
     */
    volatile Activity currentActivity;

    public static ActivityTracker getInstance() {
        return instance;
    }

    public final Activity getCurrentActivity() {
        return currentActivity;
    }
}
