// Stand-in for the device maker's framework extension HiView (com.hihonor.android.*, on the device only), which no registry serves: the device diagnostics (HiView) reporter; there is no diagnostics service here, so report sends nothing.
package com.hihonor.android.app;

import org.json.JSONObject;

public final class HiView {
    private HiView() {
    }

    public static HiEvent byJson(int eventId, JSONObject body) {
        return new HiEvent(eventId, body == null ? new JSONObject() : body);
    }

    public static void report(HiEvent event) {
    }
}
