/*
 * Binds one ad unit to its manager, store, state, reader and dispatcher. Scripts post callbacks,
 * fire events to them, send events out through the dispatcher, and queue pending events. The
 * callback list, the queue, the JSON and the stopped flag are guarded by the task's own lock. stop
 * is final: after it, posts, queues and events are all ignored.
 */
package com.ironsource.adqualitysdk.sdk.core;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The task of one ad unit: keeps its manager, store, state holder, reader and
 * dispatcher, its JSON and extras, the callbacks posted to it and the events
 * queued on it.
 */
public final class AdTask {

    private final AdTaskManager manager;
    private final Storage storage;
    private final StateBundle state;
    private final JsValueReader reader;
    private final EventDispatcher dispatcher;

    private JSONObject json = new JSONObject();
    private final JSONObject extras = new JSONObject();
    private final List<JsCallback> callbacks = new ArrayList<JsCallback>();
    /**
     * Ordered queue; queue decides whether an event goes at the front or the back.
     */
    final List<PendingEvent> pending = new ArrayList<PendingEvent>();
    /**
     * Only stop sets this and nothing resets it, so a stopped task stays stopped.
     */
    private boolean stopped;

    public AdTask(AdTaskManager manager, Storage storage, StateBundle state,
            JsValueReader reader, EventDispatcher dispatcher) {
        this.manager = manager;
        this.storage = storage;
        this.state = state;
        this.reader = reader;
        this.dispatcher = dispatcher;
    }

    /**
     * Stops the task: it drops its callbacks and queue and takes no more events.
     */
    public final synchronized void stop() {
        // The flag is set under the same lock that post, queue and handle check, so none of them
        // can add work once this returns.
        stopped = true;
        callbacks.clear();
        pending.clear();
    }

    /**
     * Hands an event to the task's callbacks.
     */
    public final void fire(String eventName, List<Object> params) {
        // Notifies the callbacks only; the event is not sent out through the dispatcher.
        handle(eventName, true, false, params);
    }

    public final JsValueReader getReader() {
        return reader;
    }

    /**
     * The task's name: the id of its unit.
     */
    public final String getName() {
        return reader.getUnitId();
    }

    public final AdTaskManager getManager() {
        return manager;
    }

    public final synchronized JSONObject getJson() {
        return json;
    }

    public final synchronized void setJson(JSONObject json) {
        this.json = json;
    }

    /**
     * The result the manager applied last.
     */
    public final AdResult getResult() {
        // Read from the manager on each call, so it follows any result the manager applies later.
        return manager.getLastResult();
    }

    public final JSONObject getExtras() {
        return extras;
    }

    /**
     * Adds a callback that is handed each event, unless the task is stopped.
     */
    public final synchronized void post(JsCallback callback) {
        if (!stopped) {
            callbacks.add(callback);
        }
    }

    /**
     * Sends an event out through the task's dispatcher.
     */
    public final void dispatch(String eventName, JSONObject data) {
        dispatcher.send(eventName, data);
    }

    /**
     * Hands an event to the posted callbacks when {@code notify} and sends it out
     * when {@code send}; its JSON is its first argument, if that is one.
     */
    void handle(String eventName, boolean notify, boolean send, List<Object> args) {
        List<JsCallback> targets;
        synchronized (this) {
            if (stopped) {
                return;
            }
            // The callbacks are copied under the lock and called outside it. A callback can then
            // post or stop without blocking or breaking the iteration, but a stop after the copy
            // still lets this one event reach the copied callbacks.
            targets = new ArrayList<JsCallback>(callbacks);
        }
        // Null when args is empty or its first element is not a JSONObject; callbacks are still
        // called with that null.
        JSONObject data = JsBridgeBase.getArg(args, 0, JSONObject.class);
        if (notify) {
            for (JsCallback callback : targets) {
                // Each callback's returned JSON is ignored.
                callback.call(eventName, data);
            }
        }
        if (send) {
            dispatch(eventName, data);
        }
    }

    /**
     * Queues an event: at the end when {@code last}, else at the front.
     */
    synchronized void queue(PendingEvent event, boolean last) {
        if (!stopped) {
            // With the queue [a, b], last true gives [a, b, e] and last false gives [e, a, b].
            pending.add(last ? pending.size() : 0, event);
        }
    }
}
