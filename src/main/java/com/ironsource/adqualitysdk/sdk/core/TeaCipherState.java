/*
 * Static holder of one shared monitor object and one mutable position integer.
 */
package com.ironsource.adqualitysdk.sdk.core;

/**
 * Lock and position of {@link SdkBridgeFunctions}' string decoder.
 */
final class TeaCipherState {

    static final Object lock = new Object();
    static int position;
}
