package com.ironsource.adqualitysdk.sdk.core;

/**
 * The store of a script's values.
 */
public final class ScriptStore {
}
