/*
 * The host's single sink for outgoing events and their arguments.
 */
package com.ironsource.adqualitysdk.sdk.core;

import java.util.List;

/**
 * The host's handler of the events the core sends out.
 */
public interface EventHandler {

    void dispatch(String eventName, List<Object> args);
}
