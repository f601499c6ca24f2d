/*
 * A callback for named events and their argument lists.
 */
package com.ironsource.adqualitysdk.sdk.core;

import java.util.List;

/**
 * Told of each event by name, with its arguments.
 */
public interface EventListener {

    void onEvent(String eventName, List<Object> args);
}
