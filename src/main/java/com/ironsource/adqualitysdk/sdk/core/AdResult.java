package com.ironsource.adqualitysdk.sdk.core;

/**
 * The result of a configuration, applied by {@link AdTaskManager}.
 */
public class AdResult {
}
