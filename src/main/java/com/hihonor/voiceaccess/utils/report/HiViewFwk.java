package com.hihonor.voiceaccess.utils.report;

import android.content.Context;

import com.hihonor.android.app.HiEvent;
import com.hihonor.android.app.HiView;

import org.json.JSONObject;

/**
 * Report Fwk data.
 */
public class HiViewFwk {
    private HiViewFwk() {
    }

    /**
     * report event.
     *
     * @param eventId event id
     * @param jsonObject  json obj
     * @param context context
     */
    public static void report(int eventId, JSONObject jsonObject, Context context) {
        // hiEvent gets app info but is not what gets reported; only the JSON built by
        // HiView.byJson is sent.
        HiEvent hiEvent = new HiEvent(eventId);
        if (context != null) {
            hiEvent.putAppInfo(context);
        }
        HiView.report(HiView.byJson(eventId, jsonObject));
    }
}
