/*
 * Static helpers that copy and merge JSON objects, plus one builder for the four settings.
 */
package com.ironsource.adqualitysdk.sdk.core;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Copies, merges and builds JSON objects.
 */
public final class JsonUtils {

    /**
     * Copies an object: its top level only when {@code shallow}, else its nested objects too.
     */
    public static JSONObject copy(JSONObject source, boolean shallow) {
        JSONObject copy = new JSONObject();
        // Merging into a fresh object gives a copy. When deep, each nested object is new, so
        // editing the copy leaves the source alone; when shallow, nested objects are shared.
        merge(copy, source, shallow);
        return copy;
    }

    /**
     * Puts each key of {@code source} into {@code target}; unless {@code shallow},
     * a nested object is merged into the target's object under that key (or a copy).
     */
    public static void merge(JSONObject target, JSONObject source, boolean shallow) {
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = source.get(key);
                // With target {a:{x:1}} and source {a:{y:2}}, a deep merge gives {a:{x:1,y:2}} and
                // a shallow one gives {a:{y:2}}. Arrays are always shared, never merged.
                if (!shallow && value instanceof JSONObject) {
                    JSONObject inner = target.optJSONObject(key);
                    if (inner == null) {
                        inner = new JSONObject();
                    }
                    merge(inner, (JSONObject) value, false);
                    value = inner;
                }
                target.put(key, value);
            }
        } catch (JSONException e) {
            // Wrapped as an unchecked exception, so callers need no throws clause.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The SDK settings as JSON, under the names of their getters.
     */
    public static JSONObject build(Object first, Object second, long third, Object fourth) {
        try {
            // The key names are fixed literals, independent of what the values hold.
            return new JSONObject().put("first", first).put("second", second)
                    .put("third", third).put("fourth", fourth);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
