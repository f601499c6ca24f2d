/*
 * Static holder of one shared monitor object plus a mutable key integer and a mutable position
 * integer.
 */
package com.ironsource.adqualitysdk.sdk.core;

/**
 * Lock, key and position of {@link LogBridgeFunctions}' string decoder.
 */
final class XorCipherState {

    static final Object lock = new Object();
    static int key;
    static int position;
}
