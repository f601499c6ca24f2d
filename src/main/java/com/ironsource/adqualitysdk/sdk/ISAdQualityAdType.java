/*
 * Names the four ad kinds and maps an int to one of them by its position in declaration order.
 */
package com.ironsource.adqualitysdk.sdk;

/**
 * The kinds of ad, numbered in order.
 */
public enum ISAdQualityAdType {
    UNKNOWN, BANNER, INTERSTITIAL, REWARDED_VIDEO;

    /**
     * The type with that number, or UNKNOWN.
     */
    public static ISAdQualityAdType fromInt(int value) {
        ISAdQualityAdType[] types = values();
        // Out-of-range numbers fall back instead of throwing: 1 gives BANNER, while -1 or 4 give
        // UNKNOWN.
        return value >= 0 && value < types.length ? types[value] : UNKNOWN;
    }
}
