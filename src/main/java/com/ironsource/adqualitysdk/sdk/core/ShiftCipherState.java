/*
 * Shared static lock and int position used by one decoder.
 */
package com.ironsource.adqualitysdk.sdk.core;

/**
 * Lock and position of {@link ReflectionBridgeFunctions}' string decoder.
 */
final class ShiftCipherState {

    static final Object lock = new Object();
    static int position;
}
