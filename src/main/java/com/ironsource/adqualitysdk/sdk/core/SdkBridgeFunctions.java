/*
 * Exposes SDK state to scripts. It offers factories for script objects, accessors that read values
 * off an AdTask and its manager, queries on settings and AdQualityState, event dispatch, listener
 * registration and debug logging. The task accessors pass through what the task or manager
 * returns, often under a different getter name, so go by the getter actually called. addListener
 * wraps a script function as a JsCallback posted to the task. dispatchToHandler forwards only when
 * an EventHandler is registered. Debug logging decodes its tag with a 16-round block cipher whose
 * loop position is a shared field of TeaCipherState, guarded by its lock.
 */
package com.ironsource.adqualitysdk.sdk.core;

import android.app.Activity;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public final class SdkBridgeFunctions extends JsBridgeBase {

    // Key words for the block cipher in decryptText
    private static char key2 = '\u0c2a';
    private static char key3 = '\uf9c0';
    private static char key0 = '\u7ea9';
    private static char key1 = '\uc2a3';

    public static ScriptContext newScriptContext() {
        return new ScriptContext();
    }

    public static ScriptState newScriptState() {
        return new ScriptState();
    }

    public static ScriptStore newScriptStore() {
        return new ScriptStore();
    }

    public static ScriptRegistry newScriptRegistry() {
        return new ScriptRegistry();
    }

    private static SdkSettings getSettings() {
        // The settings are looked up through the singleton on each call rather than cached in this
        // class.
        return SdkSettingsManager.getInstance().getSettings();
    }

    public static Activity getCurrentActivity() {
        return ActivityTracker.getInstance().getCurrentActivity();
    }

    public static String getTrackingUrl(final AdTask task) {
        // Returns the manager's getAppId value.
        return task.getManager().getAppId();
    }

    public static String getAppKey(final AdTask task) {
        return task.getManager().getAppKey();
    }

    public static JSONObject getConfigJson() {
        final SdkSettings settings = getSettings();
        // Passes the four settings values to JsonUtils.build in first-to-fourth order.
        return JsonUtils.build(settings.getFirst(), settings.getSecond(), settings.getThird(), settings.getFourth());
    }

    public static String getUserId(final AdTask task) {
        // Reads the value from the task's reader, not from the manager.
        return task.getReader().readString();
    }

    public static Object getRawArgument(final AdTask task) {
        // Returns the manager object itself.
        return task.getManager();
    }

    public static Object getRawResult(final AdTask task) {
        return task.getResult();
    }

    public static JSONObject getExtras(final AdTask task) {
        return task.getExtras();
    }

    public static String getSessionId(final AdTask task) {
        // Returns the manager's getUserId value.
        return task.getManager().getUserId();
    }

    public static String getPlacementName(final AdTask task) {
        // Returns the manager's getDeviceId value.
        return task.getManager().getDeviceId();
    }

    public final Object addListener(final AdTask task, final List<Object> args, final JsFunctionScope scope) {
        final JsFunctionRef function = getArg(args, 0, JsFunctionRef.class);
        // When args[0] yields null, nothing is posted to the task.
        if (null != function) {
            task.post(new JsCallback() {
                @Override
                public final JSONObject call(final String first, final JSONObject second) {
                    final List<Object> args = Arrays.<Object>asList(first, second);
                    // Each callback invocation passes its two values as a two-element list, using
                    // the scope and task captured at registration. The script's value is cast to
                    // JSONObject, so any other type throws ClassCastException.
                    return (JSONObject) function.invoke(scope, task, args).getValue();
                }
            });
        }
        return null;
    }

    public final Object dispatchToHandler(final List<Object> args) {
        final String eventName = getArg(args, 0, String.class);
        final List<Object> eventArgs = getList(args, 1);
        // The handler is looked up on every call, so one registered later is used; with none
        // registered the event is dropped.
        final EventHandler eventHandler = HandlerRegistry.getInstance().getEventHandler();

        if (null == eventHandler) {
            return null;
        }

        eventHandler.dispatch(eventName, eventArgs);

        return null;
    }

    public static Object sendEventMessage(final AdTask task, final List<Object> args) {
        // args[0] is forwarded as the event name and args[1] as the JSON payload.
        task.dispatch(getArg(args, 0, String.class), getArg(args, 1, JSONObject.class));
        return null;
    }

    public static Object logDebugMessage(final List<Object> args) {
        final long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        // The sign of the packed position picks -1, 0 or 1, and that is added to 12 to give the
        // decoded length.
        Logger.debug(decryptText("", (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 12).intern(),
                getArg(args, 0, String.class));
        return null;
    }

    // Decodes an encoded string two chars at a time with a 16-round block cipher
    private static String decryptText(String encoded, int length) {
        // Input is read in pairs, so its length must be even or the second read of a pair runs
        // past the end. The requested length must not exceed the input length.
        char[] input = encoded != null ? encoded.toCharArray() : null;
        synchronized (TeaCipherState.lock) {
            char[] output = new char[input.length];
            TeaCipherState.position = 0;
            char[] block = new char[2];
            while (true) {
                int index = TeaCipherState.position;
                if (index >= input.length) {
                    return new String(output, 0, length);
                }
                block[0] = input[index];
                index++;
                block[1] = input[index];
                // Each pair runs through 16 rounds, with sum starting at 58224 and falling by
                // 40503 per round. The right char is updated from the left with key2 and key3,
                // then the left from the new right with key0 and key1, all truncated to 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    char newRight = (char) (right - (left + sum ^ (left << 4) + key2 ^ (left >>> 5) + key3));
                    block[1] = newRight;
                    int mixed = newRight + sum ^ (newRight << 4) + key0;
                    block[0] = (char) (left - ((newRight >>> 5) + key1 ^ mixed));
                    sum -= 40503;
                }
                // The decoded pair is written at the same position, which then advances by 2; only
                // the first length chars form the result.
                int outIndex = TeaCipherState.position;
                output[outIndex] = block[0];
                output[outIndex + 1] = block[1];
                TeaCipherState.position = outIndex + 2;
            }
        }
    }

    public static double getVolume() {
        return AdQualityState.getInstance().getVolume();
    }

    public static JSONObject getDeviceInfo() {
        return AdQualityState.getInstance().getInfoJson();
    }

    public static long getSessionTime() {
        // Returns the current Clock reading, not an elapsed duration.
        return Clock.now();
    }

    public static long getIdleTime() {
        // Returns the third settings value, the same one passed third when building the config
        // JSON.
        return getSettings().getThird();
    }

    public static String getSdkVersion() {
        return IronSourceAdQuality.getSDKVersion();
    }

    public static String getAdTypeName(final List<Object> args) {
        // Maps the integer through ISAdQualityAdType.fromInt and lowercases the constant name with
        // Locale.ROOT, so the result does not vary with the device locale.
        return ISAdQualityAdType.fromInt(getArg(args, 0, Integer.class)).name().toLowerCase(Locale.ROOT);
    }

    public static boolean isAdAvailable() {
        return AdQualityState.getInstance().isAdAvailable();
    }

    public static boolean isLoaded() {
        return AdQualityState.getInstance().isLoaded();
    }
    
}
