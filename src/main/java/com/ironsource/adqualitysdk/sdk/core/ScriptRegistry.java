/*
 * Maps unit ids to tasks under a lock.
 */
package com.ironsource.adqualitysdk.sdk.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the tasks by unit id; the registry of an {@link EventDispatcher}.
 */
public final class ScriptRegistry {

    final Map<String, AdTask> tasks = new HashMap<String, AdTask>();

    public final synchronized void register(String unitId, AdTask task) {
        // A second task registered under the same id replaces the first.
        tasks.put(unitId, task);
    }
}
