/*
 * Immutable record of a queued event: its listener, name, arguments and queue position.
 */
package com.ironsource.adqualitysdk.sdk.core;

import java.util.List;

/**
 * An event a {@link TaskEventListener} queued on its task.
 */
final class PendingEvent {

    final TaskEventListener listener;
    final String eventName;
    /**
     * Passed to AdTask.queue: true appends the event at the back, false puts it at the front.
     */
    final boolean last;
    final List<Object> args;

    PendingEvent(TaskEventListener listener, String eventName, boolean last, List<Object> args) {
        this.listener = listener;
        this.eventName = eventName;
        this.last = last;
        this.args = args;
    }
}
