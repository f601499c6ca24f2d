/*
 * Immutable state for a manager and its tasks: two ids and two flags.
 */
package com.ironsource.adqualitysdk.sdk.core;

/**
 * The state a manager and its tasks run under: whether it is ready
 * (connected), whether results are to be saved, the app id and the device id.
 */
public class StateBundle {

    private final String appId;
    private final String deviceId;
    private final boolean ready;
    private final boolean cacheResult;

    /**
     * The argument order is appId, deviceId, ready, cacheResult; LabelBundle passes null, null,
     * false, false.
     */
    public StateBundle(String appId, String deviceId, boolean ready, boolean cacheResult) {
        this.appId = appId;
        this.deviceId = deviceId;
        this.ready = ready;
        this.cacheResult = cacheResult;
    }

    public final boolean isReady() {
        return ready;
    }

    public final boolean shouldCacheResult() {
        return cacheResult;
    }

    public final String getAppId() {
        return appId;
    }

    public final String getDeviceId() {
        return deviceId;
    }
}
