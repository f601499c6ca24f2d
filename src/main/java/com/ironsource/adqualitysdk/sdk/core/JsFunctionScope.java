/*
 * Scope of a script function that collects its declared names.
 */
package com.ironsource.adqualitysdk.sdk.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The scope of a script function: the names declared in it so far.
 */
public final class JsFunctionScope {

    final List<String> tokens = new ArrayList<String>();

    public final void addTokens(List<String> names) {
        // Names are appended in order; duplicates are kept and nothing here removes them.
        tokens.addAll(names);
    }
}
