/*
 * Exposes the SDK's version string through one static getter.
 */
package com.ironsource.adqualitysdk.sdk;

/**
 * The entry class of the ad-quality SDK.
 */
public final class IronSourceAdQuality {

    /**
     * A fixed constant; nothing in these files changes it.
     */
    private static final String SDK_VERSION = "1.0.0";

    public static String getSDKVersion() {
        return SDK_VERSION;
    }
}
