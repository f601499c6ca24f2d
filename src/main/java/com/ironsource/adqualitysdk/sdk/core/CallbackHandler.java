/*
 * Receives the stages of one call. Start, progress, update, error and cancel each take a payload
 * and two values; success, complete and failure take a third.
 */
package com.ironsource.adqualitysdk.sdk.core;

import org.json.JSONObject;

/**
 * Handles the stages of a call; the Deferred*Call actions run one each.
 */
public interface CallbackHandler {

    void onStart(JSONObject payload, Object value1, Object value2);

    void onProgress(JSONObject payload, Object value1, Object value2);

    void onUpdate(JSONObject payload, Object value1, Object value2);

    void onError(JSONObject payload, Object value1, Object value2);

    void onCancel(JSONObject payload, Object value1, Object value2);

    /**
     * The three terminal stages take one more value than the others.
     */
    void onSuccess(JSONObject payload, Object value1, Object value2, Object value3);

    void onComplete(JSONObject payload, Object value1, Object value2, Object value3);

    void onFailure(JSONObject payload, Object value1, Object value2, Object value3);
}
