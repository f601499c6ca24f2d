package com.ironsource.adqualitysdk.sdk.core;

import java.util.List;

final class TaskEventListener implements EventListener {

    final AdTask adTask;

    @Override
    public final void onEvent(String eventName, List<Object> args) {
        AdTask.access$17900(adTask, eventName, true, false, args);
        AdTask.access$17800(adTask, new PendingEvent(this, eventName, false, args), false);
        AdTask.access$17800(adTask, new PendingEvent(this, eventName, true, args), true);
    }

    TaskEventListener(AdTask task) {
        adTask = task;
    }
}
