/*
 * Wraps a StorageBackend with synchronous and asynchronous get and put operations on string
 * settings. Asynchronous calls post a task to one lazily created HandlerThread shared by all
 * instances; the task performs the blocking backend call and then posts any value or completion
 * callback to the main thread through Dispatcher. putWithTimestamp writes the value and then a
 * second entry, under a key derived from the first, holding TimeProvider.now(). The static counter
 * and index fields are updated by many methods and stay within 0 to 127.
 */
package com.ironsource.adqualitysdk.sdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;

public class SettingsStore implements Storage {


    /**
     * Mixed into every decoded char by decodeString together with key * i.
     */
    private static long xorKey = -7032769681453978558L;

    /**
     * Created once under the class lock in getHandler and shared by every SettingsStore, so all
     * async tasks run one at a time in the order they were posted.
     */
    private static Handler workerHandler;
    private StorageBackend storage;
    private static int counter = 1;
    private static int index;

    /**
     * Char i of the result is encoded[i] xor (key * i) xor xorKey, cut to 16 bits; at i = 0 only
     * the low bits of xorKey apply. The key and loop position live in shared KeyedDecodeState
     * fields, so the lock covers the whole loop.
     */
    private static String decodeString(String encoded, int key) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (KeyedDecodeState.lock) {
            KeyedDecodeState.key = key;
            char[] result = new char[chars.length];
            KeyedDecodeState.index = 0;
            while (true) {
                int i = KeyedDecodeState.index;
                if (i >= chars.length) {
                    return new String(result);
                }
                result[i] = (char) (chars[i] ^ KeyedDecodeState.key * i ^ xorKey);
                KeyedDecodeState.index++;
            }
        }
    }

    /**
     * Appends a fixed decoded suffix to key, giving each setting its own companion entry for its
     * write time.
     */
    private static String timestampKey(String key) {
        String str = (new StringBuilder()).append(key).append(decodeString("",
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 39607).intern()).toString();
        int i = index + 31;
        counter = i % 128;
        return str;
    }

    public interface DoneCallback {
        void onComplete();
    }

    public interface ValueCallback {
        void onValue(String value);
    }

    /**
     * Worker-side half of getValueAsync: reads on the handler thread, then delivers the result on
     * the main thread; callback is invoked unchecked, so it must not be null.
     */
    class GetValueTask extends Action {
        private String key;
        private ValueCallback callback;

        GetValueTask(String key, ValueCallback callback) {

            this.key = key;
            this.callback = callback;
        }

        public final void run() {
            // Final so the main-thread action can capture the value read on the worker thread.
            final String value = getValue(key);
            Dispatcher.postToMain(new Action() {
                public final void run() {
                    callback.onValue(value);
                }
            });
        }
    }

    /**
     * Worker-side half of putAsync: writes the value, then lets postCallback decide whether to
     * notify the main thread.
     */
    class PutTask extends Action {
        private String key;

        private String value;
        private DoneCallback callback;

        PutTask(String key, String value, DoneCallback callback) {

            this.key = key;
            this.value = value;
            this.callback = callback;
        }

        public final void run() {
            put(key, value);
            postCallback(callback);
        }
    }

    /**
     * Worker-side half of putAsyncWithTimestamp; also records the write time under
     * timestampKey(key).
     */
    class PutWithTimestampTask extends Action {
        private String key;

        private String value;
        private DoneCallback callback;

        PutWithTimestampTask(String key, String value, DoneCallback callback) {
            this.key = key;
            this.value = value;
            this.callback = callback;
        }

        public final void run() {
            putWithTimestamp(key, value);
            postCallback(callback);
        }
    }

    /**
     * Only builds the backend; the worker thread is not started until getHandler is first called.
     */
    public SettingsStore(Context context, String sdkVersion, String jsonFileName) {
        this.storage = new StorageBackend(context, sdkVersion, jsonFileName);
    }

    /**
     * The class lock makes sure only one HandlerThread is started even when several threads call
     * this at once.
     */
    public static Handler getHandler() {
        synchronized (SettingsStore.class) {
            if (workerHandler == null) {
                HandlerThread h = new HandlerThread(decodeString("", 38231 - View
                        .resolveSizeAndState(0, 0, 0)).intern());
                h.start();
                workerHandler = new Handler(h.getLooper());
            }
            return workerHandler;
        }
    }

    public final String getValue(String key) {
        int i = index + 33;
        counter = i % 128;
        // Runs on the calling thread and blocks on the backend; the async variants call this from
        // the worker thread.
        String str = this.storage.get(key);
        i = index + 109;
        counter = i % 128;
        return str;
    }

    public final int getInt(String key) {
        int i = counter + 37;
        index = i % 128;
        int x = this.storage.getInt(key);
        i = counter + 61;
        index = i % 128;
        return x;
    }

    public final HashMap<String, String> getMap(String key, int defaultSize) {
        int i = counter + 87;
        index = i % 128;
        HashMap<String, String> f;
        if (i % 2 == 0) {
            f = this.storage.getMap(key, defaultSize);
        } else {
            f = this.storage.getMap(key, defaultSize);
            int unused = 19 / 0;
        }
        i = index + 77;
        counter = i % 128;
        return f;
    }

    public final void remove(String key) {
        int i = index + 85;
        counter = i % 128;
        if (i % 2 == 0) {
            this.storage.remove(key);
            throw null;
        } else {
            this.storage.remove(key);
            i = counter + 123;
            index = i % 128;
        }
    }

    public final void getValueAsync(String key, ValueCallback callback) {
        // Returns before the read happens; the result reaches callback later on the main thread.
        getHandler().post(new GetValueTask(key, callback));
        int i = counter + 53;
        index = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public final void putAsync(String key, String value, DoneCallback callback) {
        // Tasks queued on the single worker run in order, so a getValueAsync posted after this for
        // the same key sees the write.
        getHandler().post(new PutTask(key, value, callback));
        int i = counter + 89;
        index = i % 128;
        if (i % 2 != 0) {
            int unused = 6 / 0;
        }
    }

    public final void putAsyncWithTimestamp(String key, String value, DoneCallback callback) {
        getHandler().post(new PutWithTimestampTask(key, value, callback));
        int i = counter + 55;
        index = i % 128;
        if (i % 2 != 0) {
            int unused = 1 / 0;
        }
    }

    public final void putWithTimestamp(String key, String value) {
        int i = counter + 43;
        index = i % 128;
        this.put(key, value);
        // Value first, then the timestamp as Long.toString of TimeProvider.now(); these are two
        // separate backend writes.
        this.put(timestampKey(key), Long.toString(TimeProvider.now()));
        i = index + 59;
        counter = i % 128;
    }

    public final void put(String key, String value) {
        int i = counter + 55;
        index = i % 128;
        if (!(i % 2 == 0)) {
            this.storage.put(key, value);
            throw null;
        } else {
            this.storage.put(key, value);
            i = index + 81;
            counter = i % 128;
        }
    }

    private void postCallback(final DoneCallback callback) {
        int i = index + 17;
        counter = i % 128;
        // A null callback posts nothing; otherwise onComplete runs on the main thread after the
        // write has finished.
        if (callback != null) {
            Dispatcher.postToMain(new Action() {
                public final void run() {
                    if (callback != null) {
                        callback.onComplete();
                    }

                }
            });
            i = index + 119;
            counter = i % 128;
        }

        i = counter + 33;
        index = i % 128;
        if (i % 2 == 0) {
            return;
        } else {
            throw null;
        }
    }
}
