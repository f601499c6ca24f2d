/*
 * Immutable holder of one configuration's identity strings, dispatcher, unit map and result. Apart
 * from resolveUrl, its methods only return what the constructor stored.
 */
package com.ironsource.adqualitysdk.sdk.core;

import java.util.Map;

/**
 * A configuration: the app and session it is for, its dispatcher, its ad
 * units by name, its result and the base of its source URLs.
 */
public class AdConfig {

    private final String appKey;
    private final String userId;
    private final String sdkVersion;
    private final String appName;
    private final String sessionKey;
    private final String sourceUrl;
    private final EventDispatcher dispatcher;
    /**
     * Keyed by unit name; AdUnitInfo.getName gives the key of a unit's parent in this same map.
     */
    private final Map<String, AdUnitInfo> units;
    private final AdResult result;

    public AdConfig(String appKey, String userId, String sdkVersion, String appName,
            String sessionKey, String sourceUrl, EventDispatcher dispatcher,
            Map<String, AdUnitInfo> units, AdResult result) {
        this.appKey = appKey;
        this.userId = userId;
        this.sdkVersion = sdkVersion;
        this.appName = appName;
        this.sessionKey = sessionKey;
        this.sourceUrl = sourceUrl;
        this.dispatcher = dispatcher;
        // The map is stored as given, not copied, so later changes by the caller show up here.
        this.units = units;
        this.result = result;
    }

    public final AdResult getResult() {
        return result;
    }

    public final EventDispatcher getDispatcher() {
        return dispatcher;
    }

    /**
     * Returns the stored map itself, so a caller's changes affect this configuration too.
     */
    public final Map<String, AdUnitInfo> getUnits() {
        return units;
    }

    /**
     * The source URL of an app: the base URL followed by the app id.
     */
    public final String resolveUrl(String appId) {
        // Plain concatenation with no separator added: a base of "base/" and id "42" give
        // "base/42". A null part appears as "null".
        return sourceUrl + appId;
    }

    public final String getAppKey() {
        return appKey;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getSdkVersion() {
        return sdkVersion;
    }

    public final String getAppName() {
        return appName;
    }

    public final String getSessionKey() {
        return sessionKey;
    }
}
