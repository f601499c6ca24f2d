/*
 * Process-wide holder of the current SdkSettings, swapped as a whole object.
 */
package com.ironsource.adqualitysdk.sdk.core;

/**
 * Holds the SDK's current settings.
 */
public final class SdkSettingsManager {

    private static final SdkSettingsManager instance = new SdkSettingsManager();

    /**
     * Starts with all nulls and 0, so getSettings never returns null; volatile so a swapped object
     * is seen on every thread.
     */
    volatile SdkSettings settings = new SdkSettings(null, null, 0L, null);

    public static SdkSettingsManager getInstance() {
        return instance;
    }

    public final SdkSettings getSettings() {
        return settings;
    }
}
