/*
 * Base of script statements that yield a Result.
 */
package com.ironsource.adqualitysdk.sdk.core;

/**
 * A statement of a script, processed in a scope for a {@link Result}.
 */
public abstract class Processor {

    public abstract Result process(JsFunctionScope scope, AdTask task);
}
