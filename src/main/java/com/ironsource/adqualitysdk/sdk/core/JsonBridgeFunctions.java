/*
 * Exposes JSON helpers to the script bridge. They read or replace the JSON held by an AdTask, and
 * copy or merge JSON objects through JsonUtils. An optional boolean argument is passed through and
 * defaults to true when it is absent.
 */
package com.ironsource.adqualitysdk.sdk.core;

import java.util.List;

import org.json.JSONObject;

public final class JsonBridgeFunctions extends JsBridgeBase {

    public static JSONObject getRawJson(final AdTask task) {
        return task.getJson();
    }

    public static JSONObject cloneJson(final List<Object> args) {
        // This default holds whenever only the object is passed, so a single-argument copy always
        // gets true.
        boolean skip = true;
        if (args.size() > 1) {
            skip = getArg(args, 1, Boolean.class);
        }
        return JsonUtils.copy(getArg(args, 0, JSONObject.class), skip);
    }

    public static Object setJsonArg(final AdTask task, final List<Object> args) {
        task.setJson(getArg(args, 0, JSONObject.class));
        return null;
    }

    public static Object mergeJson(final List<Object> args) {
        boolean skip = true;
        // The flag is read only from a third argument; calls with two arguments merge with true.
        if (args.size() > 2) {
            skip = getArg(args, 2, Boolean.class);
        }
        JsonUtils.merge(getArg(args, 0, JSONObject.class), getArg(args, 1, JSONObject.class), skip);
        return null;
    }

}
