/*
 * Calls the static bridge functions of the JSON, log, reflection and SDK groups with argument
 * lists built by Fixture.args, using one task made from a fixture manager. Shared singletons such
 * as HandlerRegistry, SdkSettingsManager and AdQualityState are changed inside tests and set back
 * afterwards, in clearHandler or in a finally block. Log output is read through ShadowLog under
 * the task's name, and events are checked through recording lambdas.
 */
package com.ironsource.adqualitysdk.sdk.core;

import static com.ironsource.adqualitysdk.sdk.core.Fixture.args;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BridgeFunctionsTest {

    /**
     * The manager has no result and uses the shared fixture state; the task is built from it.
     */
    private final AdTaskManager manager = Fixture.manager(null, Fixture.STATE);
    private final AdTask task = Fixture.task(manager);

    @After
    public void clearHandler() {
        // The handler is stored on a singleton, so it is cleared so that later tests do not see
        // it.
        HandlerRegistry.getInstance().eventHandler = null;
    }

    /** Job 3: get, set, clone and merge; shallow unless the flag is false. */
    @Test
    public void jsonFunctionsGetSetCloneAndMerge() throws Exception {
        JSONObject inner = new JSONObject().put("x", 1);
        JSONObject json = new JSONObject().put("in", inner);
        JsonBridgeFunctions.setJsonArg(task, args(json));
        // getRawJson returns the very object that setJsonArg stored, not a copy.
        assertSame(json, JsonBridgeFunctions.getRawJson(task));
        // Without the flag the clone is shallow, so the nested object is the same instance;
        // passing false makes a deep copy.
        assertSame(inner, JsonBridgeFunctions.cloneJson(args(json)).get("in"));
        JSONObject deep = JsonBridgeFunctions.cloneJson(args(json, false));
        assertNotSame(inner, deep.get("in"));
        assertEquals(1, deep.getJSONObject("in").getInt("x"));

        JSONObject target = new JSONObject("{\"in\":{\"y\":2},\"z\":3}");
        // A shallow merge replaces target's "in" with the source's own nested object and keeps
        // "z".
        JsonBridgeFunctions.mergeJson(args(target, json));
        assertSame(inner, target.get("in"));
        target = new JSONObject("{\"in\":{\"y\":2},\"z\":3}");
        JsonBridgeFunctions.mergeJson(args(target, json, false));
        assertEquals("{\"in\":{\"y\":2,\"x\":1},\"z\":3}", target.toString());
        assertEquals("{\"x\":1}", inner.toString());
    }

    /** Job 3: an error is logged under the task's name, at ASSERT level when fatal. */
    @Test
    public void logErrorReportsWithExtrasAndFatalFlag() throws Exception {
        JSONObject extras = new JSONObject().put("k", "v");
        // The four calls cover: a throwable, extras, the fatal flag, and both extras and the flag.
        LogBridgeFunctions.logError(task, args("m", new IllegalStateException("boom")));
        LogBridgeFunctions.logError(task, args("m", null, extras));
        LogBridgeFunctions.logError(task, args("m", null, true));
        LogBridgeFunctions.logError(task, args("m", null, extras, true));
        // "unit-1" is the fixture task's name, which is used as the log tag.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("unit-1");
        assertEquals(4, logs.size());
        int[] levels = {Log.ERROR, Log.ERROR, Log.ASSERT, Log.ASSERT};
        for (int i = 0; i < 4; i++) {
            assertEquals(levels[i], logs.get(i).type);
            assertTrue(logs.get(i).msg.startsWith("m "));
            // Each message carries the message's hash code in hexadecimal. Extras are added at the
            // end only in the odd-numbered cases.
            assertTrue(logs.get(i).msg.contains(Integer.toHexString("m".hashCode())));
            assertEquals(i % 2 == 1, logs.get(i).msg.endsWith(extras.toString()));
        }
        assertTrue(logs.get(0).msg.contains("boom"));
    }

    /** Job 3: instances built with and without types, calls, chars and array classes. */
    @Test
    public void reflectionFunctionsBuildCallAndConvert() {
        // Given a class and arguments, invokeMethod builds an instance. Listing the argument types
        // picks the constructor that takes CharSequence.
        assertEquals("ab", ReflectionBridgeFunctions.invokeMethod(task,
                args(StringBuilder.class, args("ab"))).toString());
        assertEquals("ab", ReflectionBridgeFunctions.invokeMethod(task,
                args(StringBuilder.class, args("ab"), args(CharSequence.class))).toString());
        // an Integer fits the int constructor, not the Collection one
        assertEquals(new ArrayList<>(), ReflectionBridgeFunctions.invokeMethod(task, args(ArrayList.class, args(5))));
        // "abc".substring(1) gives "bc", which is not null, while HashMap.get on a missing key
        // gives null.
        assertTrue(ReflectionBridgeFunctions.isResultNonNull(args("abc", "substring", args(1))));
        assertFalse(ReflectionBridgeFunctions.isResultNonNull(args(new HashMap<>(), "get", args("x"))));
        assertEquals('A', ReflectionBridgeFunctions.toChar(args(65)));
        // The array class is built from its element class: String gives String[].
        assertEquals(String[].class, ReflectionBridgeFunctions.getArrayClass(args(String.class)));
    }

    /** Job 3: the getters answer from the task, its manager and the SDK's state. */
    @Test
    public void sdkGettersAnswerFromTaskManagerAndState() {
        assertEquals(Arrays.asList("app-1", "key-1", "user-1", "device-1", "parent-value"),
                Arrays.asList(SdkBridgeFunctions.getTrackingUrl(task), SdkBridgeFunctions.getAppKey(task),
                        SdkBridgeFunctions.getSessionId(task), SdkBridgeFunctions.getPlacementName(task),
                        SdkBridgeFunctions.getUserId(task)));
        // getRawArgument returns the task's manager itself.
        assertSame(manager, SdkBridgeFunctions.getRawArgument(task));
        assertNull(SdkBridgeFunctions.getRawResult(task));
        // Both singletons are written here and reset in the finally block, so a failed check
        // cannot leak these values into other tests.
        SdkSettingsManager.getInstance().settings = new SdkSettings("a", 2, 30L, true);
        AdQualityState state = AdQualityState.getInstance();
        state.volume = 0.5;
        state.loaded = true;
        try {
            // The four settings values come out in constructor order, under the keys first to
            // fourth.
            assertEquals("{\"first\":\"a\",\"second\":2,\"third\":30,\"fourth\":true}",
                    SdkBridgeFunctions.getConfigJson().toString());
            assertEquals(30L, SdkBridgeFunctions.getIdleTime());
            assertEquals(0.5, SdkBridgeFunctions.getVolume(), 0);
            assertTrue(SdkBridgeFunctions.isLoaded());
            // isAdAvailable is false even though loaded is true.
            assertFalse(SdkBridgeFunctions.isAdAvailable());
        } finally {
            SdkSettingsManager.getInstance().settings = new SdkSettings(null, null, 0L, null);
            state.volume = 0;
            state.loaded = false;
        }
        // The number 2 maps to the name "interstitial".
        assertEquals("interstitial", SdkBridgeFunctions.getAdTypeName(args(2)));
    }

    /** Job 3: a listener's callback runs the script function; events reach the host's handler. */
    @Test
    public void listenerRunsTheFunctionAndEventsReachTheHandler() throws Exception {
        final List<Object> called = new ArrayList<>();
        final List<Object> handled = new ArrayList<>();
        // The script function records the arguments it is called with and returns an empty Result.
        JsFunctionRef function = (scope, t, a) -> {
            called.addAll(a);
            return new Result(null);
        };
        SdkBridgeFunctions bridge = new SdkBridgeFunctions();
        bridge.addListener(task, args(function), new JsFunctionScope());
        // An argument that is not a function adds no listener, so the single fire below records
        // only one call.
        bridge.addListener(task, args("not a function"), new JsFunctionScope());
        JSONObject data = new JSONObject().put("k", 1);
        task.fire("ev", args(data));
        // The listener receives the event name followed by the data.
        assertEquals(args("ev", data), called);

        // With no handler registered, dispatch returns null.
        assertNull(bridge.dispatchToHandler(args("none", args())));
        HandlerRegistry.getInstance().eventHandler = (name, a) -> {
            handled.add(name);
            handled.addAll(a);
        };
        bridge.dispatchToHandler(args("h", args(1, 2)));
        // sendEventMessage also reaches the registered handler, after the direct dispatch.
        SdkBridgeFunctions.sendEventMessage(task, args("out", data));
        assertEquals(args("h", 1, 2, "out", data), handled);
    }
}
