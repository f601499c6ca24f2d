/*
 * Base of script nodes: subclasses compute a Result, and execute runs one for its effect only.
 */
package com.ironsource.adqualitysdk.sdk.core;

/**
 * A node of a script: evaluated for a {@link Result}, or executed for its effect.
 */
public abstract class Node {

    public abstract Result evaluate(JsFunctionScope scope, AdTask task);

    /**
     * Evaluates the node and drops its result.
     */
    public void execute(JsFunctionScope scope, AdTask task) {
        // The result is discarded; a subclass may override this to avoid building one.
        evaluate(scope, task);
    }
}
