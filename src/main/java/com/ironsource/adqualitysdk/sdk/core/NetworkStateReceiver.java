/*
 * Tracks network connectivity for listeners: the constructor registers the receiver with the
 * application context for one broadcast action, and each broadcast is handed to Dispatcher, which
 * checks the active NetworkInfo and posts a background task that records the connected flag and
 * then either notifies or walks a snapshot of the listeners. The listener set and the connected
 * flag are guarded by the instance lock, and listeners are copied under that lock so iteration
 * happens without holding it. The log tag, filter action and service name come from decodeString
 * over static key material, so initKeys must run before any of them, which the static initializer
 * ensures. The static counter and index fields are shared by all instances and stay within 0 to
 * 127.
 */
package com.ironsource.adqualitysdk.sdk.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * This Broadcast Receiver tracks changes in network connectivity.
 * Clients should register to this class to get updates on network state via
 * {@link #addListener(ConnectionListener)}
 * Don't forget to de-register via {@link #removeListener(ConnectionListener)}.
 * The receiver registers itself when it is constructed.
 * Don't forget to unregister the BroadcastReceiver via {@link #unregister()}.
 */
public final class NetworkStateReceiver extends BroadcastReceiver {
    /**
     * Tag passed to Logger.init and Logger.log, built once in the static initializer.
     */
    static String logTag;
    /**
     * Key material for decodeString: output char i mixes keyChars[offset + i] with i times xorKey;
     * both are assigned in initKeys.
     */
    private static long xorKey;
    private static char[] keyChars;
    /**
     * Step values shared across every instance and method; each update stores a non-negative sum
     * modulo 128, so starting from 1 and 0 they remain in 0..127.
     */
    static int counter = 1;
    static int index;
    /**
     * Application context taken in the constructor; both registerReceiver and unregisterReceiver
     * go through this same object, which pairs them.
     */
    private Context appContext;
    /**
     * A HashSet, so adding an equal listener twice keeps one entry; it is read and written only
     * inside methods synchronized on this receiver.
     */
    private Set<ConnectionListener> listeners;
    /**
     * Last value stored by setConnected; false until the first broadcast has been handled.
     */
    private boolean connected;

    static {
        // Must come before logTag is built because decodeString reads keyChars and xorKey.
        initKeys();
        logTag = decodeString((char) (1 + ImageFormat.getBitsPerPixel(0)),
                97 - Color.argb(0, 0, 0, 0),
                20 + (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern();
        int a = counter + 35;
        index = a % 128;
    }

    {
        // Instance initializers run before the constructor body, so listeners already exists when
        // registerReceiver makes the receiver reachable by broadcasts.
        this.connected = false;
        this.listeners = new HashSet<>();
    }

    /**
     * Constructor for instantiating NetworkStateReceiver instance.
     *
     * @param context Context to register the Receiver. Must not be null.
     */
    public NetworkStateReceiver(Context context) {
        // getApplicationContext is called on the argument directly, so a null context throws here
        // before anything is registered.
        appContext = context.getApplicationContext();
        // Logger is set up with logTag and a second decoded string before the receiver is
        // registered.
        Logger.init(
                logTag,
                decodeString(
                        (char) (35105 + TextUtils.indexOf("", "",
                                0, 0)),
                        ExpandableListView.getPackedPositionType(0L),
                        31 - (ViewConfiguration.getScrollFriction() > 0.0F ? 1
                                : (ViewConfiguration.getScrollFriction() == 0.0F ? 0 :
                                -1))).intern());
        // Register this receiver for the broadcast action
        IntentFilter intentFilter = new IntentFilter();
        // The filter holds a single decoded action; onReceive separately compares each incoming
        // action with CONNECTIVITY_ACTION.
        intentFilter
                .addAction(decodeString((char) Drawable.resolveOpacity(0, 0),
                        30 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 36).intern());
        // From here broadcasts may arrive on other threads, which is why later access to listeners
        // and connected goes through synchronized methods.
        appContext.registerReceiver(this, intentFilter);
    }

    /**
     * Thread safe snapshot of current listeners.
     */
    private synchronized Set<ConnectionListener> snapshotListeners() {
        int a = counter + 97;
        index = a % 128;
        int nullMarker = a % 2;
        // Copying under the lock lets callers iterate while addListener or removeListener change
        // the live set on other threads without a ConcurrentModificationException.
        Set<ConnectionListener> copy = new HashSet<>(listeners);
        if ((nullMarker != 0 ? 'X' : 12) == 12) {
            return copy;
        }
        Object obj = null;
        obj.hashCode();
        return copy;
    }

    /**
     * Returns whether the network was last reported as connected.
     *
     * @return True if network is connected. False if otherwise.
     */
    public final synchronized boolean isConnected() {
        int a = counter + 123;
        index = a % 128;
        if ((a % 2 == 0 ? 'g' : '_') == 'g') {
            return connected;
        }
        Object obj = null;
        obj.hashCode();
        return connected;
    }

    /**
     * Adds a listener for network change events
     *
     * @param listener event listener. Do not pass null!
     */
    public final synchronized void addListener(ConnectionListener listener) {
        int a = index + 71;
        counter = a % 128;
        // A listener equal to one already present is not added again; a null listener would be
        // stored and later dereferenced by notifyListeners.
        listeners.add(listener);
        a = index + 103;
        counter = a % 128;
        if ((a % 2 == 0 ? '.' : 'M') != 'M') {
            int unused = 0 / 0;
        }
    }

    /**
     * Returns the active network info, or null when no context is given.
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        boolean b = false;
        int i = index + 75;
        int j = i % 128;
        counter = j;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            Object obj = null;
            obj.hashCode();
        }
        // Without a context there is nothing to query, and null is returned, which
        // isNetworkAvailable treats as no network.
        if (context != null) {
            char c = (char) Color.green(0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The service name is decoded and the result cast to ConnectivityManager;
            // getActiveNetworkInfo itself returns null when no network is active.
            return ((ConnectivityManager) context.
                    getSystemService(
                            decodeString(
                                    c,
                                    (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1))
                                            + 84,
                                    12 - View.resolveSizeAndState(0, 0, 0)).intern())).
                    getActiveNetworkInfo();
        }
        int j2 = j + 119;
        index = j2 % 128;
        if ((j2 % 2 != 0 ? 'Y' : 'B') == 'Y') {
            b = true;
        }
        if (!b) {
            return null;
        }
        Object obj2 = null;
        obj2.hashCode();
        return null;
    }

    /**
     * Removes a listener for network change events
     *
     * @param listener event listener. Do not pass null!
     */
    public final synchronized void removeListener(ConnectionListener listener) {
        int j = index + 121;
        counter = j % 128;
        // Removing a listener that was never added leaves the set unchanged.
        listeners.remove(listener);
        int j2 = index + 91;
        counter = j2 % 128;
        if ((j2 % 2 == 0 ? 'W' : 17) == 17) {
            return;
        }
        int unused = 52 / 0;
    }

    /**
     * Unregister this receiver via app context.
     */
    public final void unregister() {
        int currentIndex = index + 55;
        counter = currentIndex % 128;
        if ((currentIndex % 2 == 0 ? '2' : 31) == 31) {
            // Undoes the registration made in the constructor; the platform throws
            // IllegalArgumentException if the receiver is no longer registered.
            appContext.unregisterReceiver(this);
            int next = counter + 69;
            index = next % 128;
            return;
        }
        appContext.unregisterReceiver(this);
        throw null;
    }

    /**
     * Walks a snapshot of the listeners without calling them.
     */
    public final void drainListeners() {
        int i = index + 115;
        counter = i % 128;
        if (i % 2 == 0) {
            Iterator<ConnectionListener> it = snapshotListeners().iterator();
            throw null;
        } else {
            // Used on the disconnected path: each listener in the snapshot is fetched with next(),
            // but no method is invoked on it.
            for (Iterator<ConnectionListener> it2 = snapshotListeners().iterator();
                 it2.hasNext(); ) {
                int j = counter + 103;
                index = j % 128;
                boolean z = j % 2 != 0;
                it2.next();
                if (z) {
                    Object obj = null;
                    obj.hashCode();
                }
                int j2 = index + 43;
                counter = j2 % 128;
            }
        }
    }

    /**
     * Stores the current connection state.
     */
    final synchronized void setConnected(boolean networkConnected) {
        int i = index + 57;
        counter = i % 128;
        if ((i % 2 == 0 ? '\\' : '$') != 36) {
            this.connected = networkConnected;
            int unused = 89 / 0;
        } else {
            // Synchronized, so isConnected on another thread sees this value once the call
            // returns.
            this.connected = networkConnected;
        }
        int j = counter + 57;
        index = j % 128;
        if ((j % 2 == 0 ? ':' : 'G') == ':') {
            return;
        }
        int unused = 71 / 0;
    }

    /**
     * Notifies every listener of a snapshot of the current listeners.
     */
    public final void notifyListeners() {
        int i = index + 15;
        counter = i % 128;
        boolean z = i % 2 != 0;
        // Iterating a copy lets a listener add or remove listeners from inside its callback
        // without disturbing this loop.
        Iterator<ConnectionListener> it = snapshotListeners().iterator();
        while (it.hasNext()) {
            int j = index + 57;
            counter = j % 128;
            if ((j % 2 == 0 ? 'C' : 'c') == 'C') {
                it.next().notifyListeners();
                Object obj = null;
                obj.hashCode();
            } else {
                // The callback is each listener's own notifyListeners method; calling order
                // follows HashSet iteration and is unspecified.
                it.next().notifyListeners();
            }
            int j2 = index + 25;
            counter = j2 % 128;
        }
    }

    /**
     * Char i of the result is keyChars[offset + i] xor (i * xorKey) computed as a long, cut to an
     * int, xor xorMask, then cut to 16 bits; for example at i = 2 the key term is 2 * xorKey. The
     * loop position lives in the shared CharDecodeState.index, so the whole loop holds
     * CharDecodeState.lock to keep concurrent calls from overwriting it.
     */
    private static String decodeString(char xorMask, int offset, int length) {
        synchronized (CharDecodeState.lock) {
            char[] b = new char[length];
            CharDecodeState.index = 0;
            while (true) {
                int index = CharDecodeState.index;
                if (index >= length) {
                    return new String(b);
                }
                b[index] = (char) (((int) (keyChars[offset + index] ^ (((long) index) * xorKey))) ^
                        xorMask);
                CharDecodeState.index++;
            }
        }
    }

    /**
     * True only when an active NetworkInfo exists and reports isConnected; a null context, no
     * active network, or a network still connecting all give false.
     */
    private static boolean isNetworkAvailable(Context context) {
        NetworkInfo networkInfo;
        int i = index + 95;
        counter = i % 128;
        if ((i % 2 == 0 ? (char) 16 : '$') != 16) {
            networkInfo = getActiveNetworkInfo(context);
        } else {
            networkInfo = getActiveNetworkInfo(context);
            Object obj = null;
            obj.hashCode();
        }
        if (networkInfo != null) {
            if ((networkInfo.isConnected() ? 'Y' : 30) == 'Y') {
                // Only on the connected path, the network type name is logged between two decoded
                // fragments.
                Logger.log(logTag,
                        new StringBuilder().
                                append(decodeString(
                                        (char) (26748 +
                                                Gravity.getAbsoluteGravity(0, 0)),
                                        65 - TextUtils.lastIndexOf("", '0', 0),
                                        8 + (ViewConfiguration.getEdgeSlop() >> 16)).
                                        intern()).
                                append(networkInfo.getTypeName()).
                                append(decodeString(
                                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        74 + TextUtils.getTrimmedLength(""),
                                        10 - ExpandableListView.getPackedPositionChild(0L))
                                        .intern()).toString());
                int j = counter + 45;
                index = j % 128;
                if ((j % 2 == 0 ? '>' : 't') == '>') {
                    return true;
                }
                Object obj2 = null;
                obj2.hashCode();
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Assigns the key material read by decodeString; it is called from the static initializer
     * before logTag is built.
     */
    static void initKeys() {
        keyChars = new char[]{};
        xorKey = -928663563140174870L;
    }

    /**
     * Callback method on network changed from {@link BroadcastReceiver#onReceive(Context, Intent)}.
     * Calls {@link #drainListeners()} upon network connection lost and {@link #notifyListeners()}
     * upon network connection established.
     *
     * @param context Context of the caller
     * @param intent  Intent supplied in the broadcast
     */
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // All work is handed to Dispatcher.execute, so onReceive returns at once; the network
        // check runs inside that action and the state change is posted again to the background.
        Dispatcher.execute(new Action() {
            @Override
            public void run() {
                // Both branches, for CONNECTIVITY_ACTION and for any other action, query the
                // current network; they differ only in the order of the disconnected steps.
                if (TextUtils.
                        equals(intent.getAction(),
                                ConnectivityManager.CONNECTIVITY_ACTION)) {
                    if (!NetworkStateReceiver.
                            isNetworkAvailable(
                                    context)) {
                        // In this branch the listener snapshot is walked before connected is set
                        // to false; the other branch clears the flag first.
                        Dispatcher.postToBackground(new Action() {
                            @Override
                            public void run() {
                                drainListeners();
                                setConnected(false);
                            }
                        });
                    } else {
                        // The flag is set before notifyListeners, so a listener calling
                        // isConnected from its callback sees true.
                        Dispatcher.postToBackground(new Action() {
                            @Override
                            public void run() {
                                setConnected(true);
                                notifyListeners();
                            }
                        });
                        int i = index + 49;
                        counter = i % 128;
                        if ((i % 2 == 0 ? '`' : 11) != 11) {
                            Object obj = null;
                            obj.hashCode();
                        }
                    }
                } else {
                    if (!NetworkStateReceiver.
                            isNetworkAvailable(
                                    context)) {
                        // Here connected is cleared before the listeners are walked.
                        Dispatcher.postToBackground(new Action() {
                            @Override
                            public void run() {
                                setConnected(false);
                                drainListeners();
                            }
                        });
                    } else {
                        Dispatcher.postToBackground(new Action() {
                            @Override
                            public void run() {
                                setConnected(true);
                                notifyListeners();
                            }
                        });
                        int j = counter + 37;
                        index = j % 128;
                        if ((j % 2 != 0 ? (char) 30 : '?') != '?') {
                            Object obj2 = null;
                            obj2.hashCode();
                        }
                    }
                }
            }
        });
        int j = counter + 5;
        index = j % 128;
    }
}
