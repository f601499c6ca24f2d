/*
 * Shared static lock, int key and int position used by one decoder.
 */
package com.ironsource.adqualitysdk.sdk.core;

/**
 * Lock, key and position of {@link SettingsStore}'s string decoder.
 */
final class KeyedDecodeState {

    static final Object lock = new Object();
    static int key;
    static int index;
}
