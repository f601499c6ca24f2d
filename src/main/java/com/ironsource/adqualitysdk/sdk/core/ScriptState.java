package com.ironsource.adqualitysdk.sdk.core;

/**
 * The state of a running script.
 */
public final class ScriptState {
}
