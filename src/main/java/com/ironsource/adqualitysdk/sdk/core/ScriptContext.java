package com.ironsource.adqualitysdk.sdk.core;

/**
 * The context a script runs in.
 */
public final class ScriptContext {
}
