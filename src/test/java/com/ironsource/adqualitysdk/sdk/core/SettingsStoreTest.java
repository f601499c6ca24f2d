/*
 * Tests SettingsStore on the Robolectric application. Values written must read back, also through
 * a second store on the same file, and the async calls must work on the store's handler looper but
 * answer on the main looper. The async test idles each looper by hand to see where each step runs.
 */
package com.ironsource.adqualitysdk.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SettingsStore store = new SettingsStore(context, "1", "store.json");

    /**
     * Tags a callback with the looper it runs on, so each answer shows its thread.
     */
    private static String onMain() {
        return Looper.myLooper() == Looper.getMainLooper() ? "main" : "other";
    }

    /** Job 4: what is put is read back, also by a new store on the same file. */
    @Test
    public void storesAndReadsBackValues() throws Exception {
        store.put("s", "text");
        store.put("n", "42");
        store.put("m", "{\"a\":\"1\"}");
        store.put("gone", "x");
        store.remove("gone");
        // Reads are repeated on a new store with the same arguments, so what was put must outlive
        // the instance that put it.
        for (SettingsStore s : new SettingsStore[] {store, new SettingsStore(context, "1", "store.json")}) {
            assertEquals("text", s.getValue("s"));
            assertEquals(42, s.getInt("n"));
            assertEquals(Collections.singletonMap("a", "1"), s.getMap("m", 4));
            assertNull(s.getValue("gone"));
        }
        // A missing key reads as 0 from getInt and as an empty map from getMap.
        assertEquals(0, store.getInt("none"));
        assertTrue(store.getMap("none", 4).isEmpty());

        long before = TimeProvider.now();
        store.putWithTimestamp("t", "v");
        // timestampKey is private and static (it is invoked on null); reflection gets the key
        // under which putWithTimestamp stores the time as a decimal string.
        Method timestampKey = SettingsStore.class.getDeclaredMethod("timestampKey", String.class);
        timestampKey.setAccessible(true);
        long stamp = Long.parseLong(store.getValue((String) timestampKey.invoke(null, "t")));
        assertTrue(before <= stamp && stamp <= TimeProvider.now());
    }

    /** Job 4: the async calls run on the worker thread and answer on the main looper. */
    @Test
    public void asyncCallsAnswerOnTheMainLooper() {
        final List<String> answers = new ArrayList<>();
        store.putAsync("a", "1", () -> answers.add("put " + onMain()));
        store.putAsyncWithTimestamp("b", "2", () -> answers.add("stamped " + onMain()));
        store.getValueAsync("a", value -> answers.add(value + " " + onMain()));
        // Running the store's looper alone does the work but must deliver no answer yet.
        shadowOf(SettingsStore.getHandler().getLooper()).idle();
        assertTrue(answers.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Answers arrive in call order, so the get sees the value put just before it.
        assertEquals(Arrays.asList("put main", "stamped main", "1 main"), answers);
    }
}
