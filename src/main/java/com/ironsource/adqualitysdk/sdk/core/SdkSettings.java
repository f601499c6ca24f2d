/*
 * Immutable holder of four settings in a fixed order, the same order JsonUtils.build takes.
 */
package com.ironsource.adqualitysdk.sdk.core;

/**
 * The SDK's four settings; the third is the idle time.
 */
public final class SdkSettings {

    private final Object first;
    private final Object second;
    /**
     * A primitive long, so it is 0 rather than null when unset.
     */
    private final long third;
    private final Object fourth;

    public SdkSettings(Object first, Object second, long third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public final Object getFirst() {
        return first;
    }

    public final Object getSecond() {
        return second;
    }

    public final long getThird() {
        return third;
    }

    public final Object getFourth() {
        return fourth;
    }
}
