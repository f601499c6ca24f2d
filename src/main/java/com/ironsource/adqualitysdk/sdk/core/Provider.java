/*
 * Supplies the SDK's names, target class, starting pair and state.
 */
package com.ironsource.adqualitysdk.sdk.core;

/**
 * Names the SDK to its host and makes its starting pair and state holder.
 */
public interface Provider {

    String getName();

    String getTitle();

    Class getTargetClass();

    Pairs.Pair createPair();

    StateBundle createBundle();
}
