/*
 * Shared lock and two int positions for a decoder, plus a step that returns its input array
 * itself. The key and length are ignored.
 */
package com.ironsource.adqualitysdk.sdk.core;

/**
 * Lock and positions of {@link ListProcessor}'s string decoder.
 */
final class LongKeyDecodeState {

    static final Object lock = new Object();
    static int position;
    static int shift;

    /**
     * The first step of the decoder. Its key table is empty in this build, so
     * nothing is decoded: the chars are handed back as they are.
     */
    static char[] decrypt(long key, char[] chars, int length) {
        return chars;
    }
}
