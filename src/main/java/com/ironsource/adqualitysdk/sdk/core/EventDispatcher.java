/*
 * Sends named events to whatever EventHandler HandlerRegistry holds at that moment, and owns the
 * task registry.
 */
package com.ironsource.adqualitysdk.sdk.core;

import java.util.Arrays;

/**
 * Sends the core's events to the host's {@link EventHandler} and keeps the
 * registry of the tasks.
 */
public class EventDispatcher {

    private final ScriptRegistry registry = new ScriptRegistry();

    public final ScriptRegistry getRegistry() {
        return registry;
    }

    /**
     * Sends the init event with the state holder.
     */
    public final void sendInit(String eventName, StateBundle state) {
        // The state holder itself is the event's single argument.
        send(eventName, state);
    }

    /**
     * Sends an event with its value to the handler of {@link HandlerRegistry}, if there is one.
     */
    public final void send(String eventName, Object value) {
        // The handler is looked up on each send, so a handler set later takes effect at once.
        EventHandler handler = HandlerRegistry.getInstance().getEventHandler();
        if (handler != null) {
            // The value is wrapped as a one-element list. With no handler, the event is dropped
            // without error.
            handler.dispatch(eventName, Arrays.asList(value));
        }
    }
}
