/*
 * Holds a small immutable pair of strings.
 */
package com.ironsource.adqualitysdk.sdk.core;

/**
 * Pairs of strings.
 */
public final class Pairs {

    /**
     * Two strings kept together.
     */
    public static final class Pair {

        /**
         * Package-private and final, so only this package reads them.
         */
        final String first;
        final String second;

        public Pair(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }
}
