/*
 * Process-wide slot holding the host's event handler, which may be null.
 */
package com.ironsource.adqualitysdk.sdk.core;

/**
 * Holds the host's {@link EventHandler}, if it set one.
 */
public final class HandlerRegistry {

    private static final HandlerRegistry instance = new HandlerRegistry();

    /**
     * Volatile and package-private with no setter here; it is null until set.
     */
    volatile EventHandler eventHandler;

    public static HandlerRegistry getInstance() {
        return instance;
    }

    public final EventHandler getEventHandler() {
        return eventHandler;
    }
}
