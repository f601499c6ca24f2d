/*
 * Forwards each event to its AdTask: handled once directly, then queued twice as PendingEvent
 * objects.
 */
package com.ironsource.adqualitysdk.sdk.core;

import java.util.List;

final class TaskEventListener implements EventListener {

    final AdTask adTask;

    @Override
    public final void onEvent(String eventName, List<Object> args) {
        adTask.handle(eventName, true, false, args);
        // Both queued copies share this listener and the same args list, differing only in their
        // boolean flags.
        adTask.queue(new PendingEvent(this, eventName, false, args), false);
        adTask.queue(new PendingEvent(this, eventName, true, args), true);
    }

    TaskEventListener(AdTask task) {
        adTask = task;
    }
}
