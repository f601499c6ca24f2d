/*
 * Wraps one value and classifies it as done, a stop signal, or carrying a value.
 */
package com.ironsource.adqualitysdk.sdk.core;

/**
 * What a node or a statement gives: a value, which may be true (a condition
 * that holds: done) or {@link #STOP} (the enclosing loop stops).
 */
public final class Result {

    /**
     * The value of a result that stops the enclosing loop.
     */
    public static final Object STOP = new Object();

    private final Object value;

    public Result(Object value) {
        this.value = value;
    }

    public final boolean isDone() {
        // Only Boolean.TRUE counts; "true" as a string or 1 does not.
        return Boolean.TRUE.equals(value);
    }

    public final boolean isStop() {
        return value == STOP;
    }

    /**
     * Whether there is a value to hand back; a stop has none.
     */
    public final boolean hasValue() {
        // Both null and STOP count as no value, while false counts as a value.
        return value != null && value != STOP;
    }

    public final Object getValue() {
        return value;
    }
}
