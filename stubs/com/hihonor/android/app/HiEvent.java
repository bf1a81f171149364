// Stand-in for the device maker's framework extension HiEvent (com.hihonor.android.*, on the device only), which no registry serves: a device diagnostics (HiView) event; it only holds its fields, nothing is sent.
package com.hihonor.android.app;

import android.content.Context;
import org.json.JSONException;
import org.json.JSONObject;

public class HiEvent {
    private final int eventId;
    private final JSONObject body;

    public HiEvent(int eventId) {
        this(eventId, new JSONObject());
    }

    HiEvent(int eventId, JSONObject body) {
        this.eventId = eventId;
        this.body = body;
    }

    public int getEventId() {
        return eventId;
    }

    public HiEvent putAppInfo(Context context) {
        try {
            body.put("package", context.getPackageName());
        } catch (JSONException e) {
            // the key is never null
        }
        return this;
    }
}
