/*
 * Builds the objects the core tests share: a fixed StateBundle, an AdTaskManager over the
 * Robolectric application with a one-unit config, and a standalone AdTask.
 */
package com.ironsource.adqualitysdk.sdk.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** The config, manager and task the core's tests run on. */
final class Fixture {

    static final StateBundle STATE = new StateBundle("app-1", "device-1", true, true);

    static AdTaskManager manager(AdResult result, StateBundle state) {
        AdConfig config = new AdConfig("key-1", "user-1", "9.9", "App", "session-1", "https://src/",
                new EventDispatcher(), Collections.singletonMap("unit",
                        new AdUnitInfo("unit-1", null, false, "value")), result);
        // The manager is given the config's own dispatcher rather than a second one.
        return new AdTaskManager(RuntimeEnvironment.getApplication(), config,
                config.getDispatcher(), null, state);
    }

    /** A task of unit-1 whose reader has no value and falls back to its parent's. */
    static AdTask task(AdTaskManager manager) {
        JsValueReader parent = new JsValueReader(new AdUnitInfo("parent", null, false, "parent-value"), null);
        // manager may be null, as the event tests pass; the task gets its own new EventDispatcher.
        return new AdTask(manager, null, STATE,
                new JsValueReader(new AdUnitInfo("unit-1", "parent", false, null), parent),
                new EventDispatcher());
    }

    /**
     * Returns a fixed-size list view of the values, so adding or removing throws.
     */
    static List<Object> args(Object... values) {
        return Arrays.asList(values);
    }
}
