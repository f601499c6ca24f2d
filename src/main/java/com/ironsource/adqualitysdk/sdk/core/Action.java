package com.ironsource.adqualitysdk.sdk.core;

/**
 * A unit of work that {@link Dispatcher} or a Handler runs.
 */
public abstract class Action implements Runnable {
}
