/*
 * Tests the core's deferred calls and TaskEventListener on a task from Fixture that has no
 * manager. The first test routes every deferred call to a dynamic proxy that records each method
 * name with its arguments. The other two register a recorder on the task through post and send an
 * event through the listener. A running task delivers the event at once and queues two pending
 * events, while a stopped one delivers and queues nothing. JUnit builds a new instance per test,
 * so task and seen start empty each time.
 */
package com.ironsource.adqualitysdk.sdk.core;

import static com.ironsource.adqualitysdk.sdk.core.Fixture.args;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeferredCallsAndEventsTest {

    private final AdTask task = Fixture.task(null);
    private final List<String> seen = new ArrayList<>();

    /** Job 5: each deferred call hands its payload and values to its handler's method. */
    @Test
    public void deferredCallsCallTheirHandlersMethod() {
        final List<String> calls = new ArrayList<>();
        // The proxy stands in for any CallbackHandler: each call appends the method name followed
        // by its argument list, e.g. onStart[{}, 1, 2].
        CallbackHandler handler = (CallbackHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {CallbackHandler.class}, (proxy, method, a) -> {
                    calls.add(method.getName() + Arrays.asList(a));
                    return null;
                });
        JSONObject p = new JSONObject();
        for (Action action : new Action[] {new DeferredStartCall(handler, p, 1, 2),
                new DeferredProgressCall(handler, p, 1, 2), new DeferredUpdateCall(handler, p, 1, 2),
                new DeferredErrorCall(handler, p, 1, 2), new DeferredCancelCall(handler, p, 1, 2),
                new DeferredSuccessCall(handler, p, 1, 2, 3), new DeferredCompleteCall(handler, p, 1, 2, 3),
                new DeferredFailureCall(handler, p, 1, 2, 3)}) {
            action.run();
        }
        // An empty JSONObject prints as {}; the last three calls carry a third value, so their
        // lists have four entries.
        assertEquals(Arrays.asList("onStart[{}, 1, 2]", "onProgress[{}, 1, 2]", "onUpdate[{}, 1, 2]",
                "onError[{}, 1, 2]", "onCancel[{}, 1, 2]", "onSuccess[{}, 1, 2, 3]",
                "onComplete[{}, 1, 2, 3]", "onFailure[{}, 1, 2, 3]"), calls);
    }

    /** Job 5: the listener reaches its task at once and queues the two pending events. */
    @Test
    public void listenerReachesItsTaskAndQueuesTwoEvents() {
        task.post((name, data) -> {
            seen.add(name);
            return null;
        });
        TaskEventListener listener = new TaskEventListener(task);
        List<Object> params = args(1);
        listener.onEvent("ev", params);
        assertEquals(Arrays.asList("ev"), seen);
        assertEquals(2, task.pending.size());
        for (int i = 0; i < 2; i++) {
            PendingEvent event = task.pending.get(i);
            // Both pending events share the listener, the name and the very same argument list;
            // only the second is marked last.
            assertEquals(Arrays.asList(listener, "ev", i == 1, params),
                    Arrays.asList(event.listener, event.eventName, event.last, event.args));
        }
        assertSame(IronSourceAdQuality.class, new ProviderImpl().getTargetClass());
    }

    @Test
    public void stoppedTaskTakesNoEvents() {
        task.post((name, data) -> {
            seen.add(name);
            return null;
        });
        // Stopping first means the listener's event and a direct fire must both be dropped, not
        // queued.
        task.stop();
        new TaskEventListener(task).onEvent("ev", args());
        task.fire("ev", args());
        assertTrue(seen.isEmpty());
        assertTrue(task.pending.isEmpty());
    }
}
