package com.ironsource.adqualitysdk.sdk.core;

/**
 * The time source of {@link SettingsStore}: {@link Clock#now()}.
 */
public final class TimeProvider extends Clock {
}
