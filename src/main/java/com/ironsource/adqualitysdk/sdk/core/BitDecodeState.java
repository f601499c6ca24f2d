/*
 * Shared static lock object and int position used by one decoder.
 */
package com.ironsource.adqualitysdk.sdk.core;

/**
 * Lock and position of {@link ProviderImpl}'s string decoder.
 */
final class BitDecodeState {

    static final Object lock = new Object();
    static int index;
}
