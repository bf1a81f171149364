/*
 * Turns a map of report fields into a JSONObject and hands it, with the event ID and the
 * application context, to HiViewFwk. A null map is logged and nothing is sent; a field that
 * JSONObject rejects is logged and left out while the other fields are still sent.
 */
package com.hihonor.voiceaccess.utils.report;

import com.hihonor.voiceaccess.utils.EnvironmentUtil;
import com.hihonor.voiceaccess.utils.log.RunLog;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * hiView operation report.
 */
public class HiViewOperationReport {
    private static final String TAG = HiViewOperationReport.class.getSimpleName();

    /**
     * putJsonField.
     *
     * @param jsonObject jsonObject
     * @param key key
     * @param value value
     */
    public static void putJsonField(JSONObject jsonObject, String key, Object value) {
        try {
            // JSONObject.put throws JSONException for a null key or a non-finite number such as
            // NaN, and only that field is skipped.
            jsonObject.put(key, value);
        } catch (JSONException exception) {
            RunLog.e(TAG, "json put exception: " + key + " : " + value);
        }
    }

    /**
     * reportEvent.
     *
     * @param eventId eventId
     * @param contents To be report map
     */
    public static void reportEvent(int eventId, Map<String, Object> contents) {
        if (contents == null) {
            RunLog.i(TAG, "contents is empty");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        contents.forEach((key, value) -> putJsonField(jsonObject, key, value));
        RunLog.d(TAG, String.format(Locale.ROOT, "eventId = %d, data = %s", eventId, jsonObject));
        HiViewFwk.report(eventId, jsonObject, EnvironmentUtil.getAppContext());
    }
}
