/*
 * Keeps one shared snapshot of device and ad status as volatile fields, read through a singleton's
 * getters.
 */
package com.ironsource.adqualitysdk.sdk.core;

import org.json.JSONObject;

/**
 * Holds what scripts read of the device and the ad: the volume, the device
 * info, and whether an ad is available and loaded.
 */
public final class AdQualityState {

    private static final AdQualityState instance = new AdQualityState();

    /**
     * These fields are package-private with no setters; unset, they read as 0.0, false and false.
     */
    volatile double volume;
    /**
     * Starts as an empty object, so getInfoJson never returns null until it is replaced.
     */
    volatile JSONObject infoJson = new JSONObject();
    volatile boolean adAvailable;
    volatile boolean loaded;

    public static AdQualityState getInstance() {
        return instance;
    }

    public final double getVolume() {
        return volume;
    }

    /**
     * Returns the live object, not a copy.
     */
    public final JSONObject getInfoJson() {
        return infoJson;
    }

    public final boolean isAdAvailable() {
        return adAvailable;
    }

    public final boolean isLoaded() {
        return loaded;
    }
}
