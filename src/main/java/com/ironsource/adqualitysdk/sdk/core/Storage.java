package com.ironsource.adqualitysdk.sdk.core;

/**
 * The store an {@link AdTaskManager} hands to its tasks; {@link SettingsStore} is one.
 */
public interface Storage {
}
