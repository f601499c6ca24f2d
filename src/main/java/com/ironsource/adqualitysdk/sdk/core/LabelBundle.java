/*
 * A state holder with no ids, not ready, no caching, plus a label.
 */
package com.ironsource.adqualitysdk.sdk.core;

/**
 * A state holder that carries only a label.
 */
final class LabelBundle extends StateBundle {

    final String label;

    LabelBundle(String label) {
        // Null ids, not ready, no result caching.
        super(null, null, false, false);
        this.label = label;
    }
}
