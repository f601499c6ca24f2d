/*
 * A callback of a task, given each event's name and JSON data.
 */
package com.ironsource.adqualitysdk.sdk.core;

import org.json.JSONObject;

/**
 * A callback posted to an {@link AdTask}: handed each event's name and JSON.
 */
public interface JsCallback {

    JSONObject call(String eventName, JSONObject data);
}
