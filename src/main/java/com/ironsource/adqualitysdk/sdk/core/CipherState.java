/*
 * Shared static lock and position for a decoder, plus two chars, each with a row and column slot.
 */
package com.ironsource.adqualitysdk.sdk.core;

/**
 * Lock and position of {@link AdTaskManager}'s string decoder.
 */
final class CipherState {

    static final Object lock = new Object();
    static int index;
    static char first;
    static char second;
    static int firstRow;
    static int firstColumn;
    static int secondRow;
    static int secondColumn;
}
