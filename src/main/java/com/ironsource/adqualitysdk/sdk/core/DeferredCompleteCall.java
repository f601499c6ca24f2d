/*
 * Bundles a handler, a JSON payload and three values into an Action whose run passes them to the
 * handler's onComplete.
 */
package com.ironsource.adqualitysdk.sdk.core;

import org.json.JSONObject;

final class DeferredCompleteCall extends Action {

    private CallbackHandler handler;
    private JSONObject payload;
    private Object value1;
    private Object value2;
    private Object value3;

    DeferredCompleteCall(CallbackHandler handler, JSONObject payload,
            Object value1, Object value2, Object value3) {
        this.handler = handler;
        this.payload = payload;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
    }

    @Override
    public final void run() {
        // Uses the references stored at construction, so later changes to the payload object show
        // in this call.
        handler.onComplete(payload, value1, value2, value3);
    }
}
