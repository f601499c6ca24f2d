/*
 * Holds a handler, a JSON payload and two values; running this Action hands them to the handler's
 * onUpdate.
 */
package com.ironsource.adqualitysdk.sdk.core;

import org.json.JSONObject;

final class DeferredUpdateCall extends Action {

    private CallbackHandler handler;
    private JSONObject payload;
    private Object value1;
    private Object value2;

    DeferredUpdateCall(CallbackHandler handler, JSONObject payload, Object value1, Object value2) {
        this.handler = handler;
        this.payload = payload;
        this.value1 = value1;
        this.value2 = value2;
    }

    @Override
    public final void run() {
        // The values are passed in constructor order and are the same references stored then.
        handler.onUpdate(payload, value1, value2);
    }
}
