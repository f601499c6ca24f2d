/*
 * One callback, invoked when a network connection is reported.
 */
package com.ironsource.adqualitysdk.sdk.core;

/**
 * Told by {@link NetworkStateReceiver} when the network is connected.
 */
public interface ConnectionListener {

    void notifyListeners();
}
