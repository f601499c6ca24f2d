/*
 * Holds one process-wide result slot that each save overwrites.
 */
package com.ironsource.adqualitysdk.sdk.core;

/**
 * Keeps the result saved last.
 */
public final class AdUtils {

    /**
     * Volatile, so the latest save is visible to readers on any thread.
     */
    static volatile AdResult savedResult;

    public static void saveResult(AdResult result) {
        savedResult = result;
    }
}
