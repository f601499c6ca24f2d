/*
 * Gives wall-clock time in milliseconds, so it can move if the system clock changes.
 */
package com.ironsource.adqualitysdk.sdk.core;

/**
 * The current time, in milliseconds since the epoch.
 */
public class Clock {

    public static long now() {
        return System.currentTimeMillis();
    }
}
