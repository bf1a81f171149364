// Stand-in for the device maker's framework extension HiView (com.hihonor.android.*, on the device only), which no registry serves: the device diagnostics (HiView) reporter; there is no diagnostics service here, so report sends nothing.
package com.hihonor.android.app;

import org.json.JSONObject;

public final class HiView {
    private HiView() {
    }

    public static HiEvent byJson(int eventId, JSONObject body) {
        return new HiEvent(eventId, body == null ? new JSONObject() : body);
    }

    /** The same event from its body as JSON text; text that is not a JSON object gives an empty body. */
    public static HiEvent byJson(int eventId, String body) {
        JSONObject json;
        try {
            json = body == null ? null : new JSONObject(body);
        } catch (org.json.JSONException e) {
            json = null;
        }
        return byJson(eventId, json);
    }

    public static void report(HiEvent event) {
    }
}
