package com.hihonor.searchservice.appreco.util;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.hihonor.searchservice.common.util.JsonUtil;

import unnamed.TagLogger;

public class ConvertUtils {

    private static final String TAG = "ConvertUtils";

    private static final int FAIL = -1;

    private ConvertUtils() {

    }

    /**
     * Parses the object's string form. Example: Integer 5 gives "5", which gives 5. Double 5.0
     * gives "5.0", which fails and returns defaultValue. null, "" and "abc" also return
     * defaultValue.
     */
    public static int objToInt(Object obj, int defaultValue) {
        int finalValue = defaultValue;
        String value = objToStr(obj);
        if (!TextUtils.isEmpty(value)) {
            try {
                finalValue = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                TagLogger.logWarning(TAG, "objToInt NumberFormatException");
            }
        }
        return finalValue;
    }

    /**
     * null becomes "". Any other object gives its toString, never null.
     */
    public static String objToStr(Object obj) {
        if (obj == null) {
            return "";
        }
        return String.valueOf(obj);
    }

    /**
     * Returns -1.0 for null or unparseable input, so a real -1.0 cannot be told apart from
     * failure.
     */
    public static Double objToDouble(Object doubleObj) {
        Double defaultValue = -1D;
        if (doubleObj == null) {
            return defaultValue;
        }
        try {
            return Double.valueOf((String.valueOf(doubleObj)));
        } catch (NumberFormatException e) {
            TagLogger.logWarning(TAG, "Double Exception");
            return defaultValue;
        }
    }

    /**
     * Returns -1 when the JSON does not parse, the key is missing or the value cannot be read as an
     * int, so a stored -1 looks the same as failure.
     */
    public static int getIntFormJson(String json, String jsonKey) {
        JsonObject jsonObject = JsonUtil.parseJson(json);
        if (jsonObject == null || !jsonObject.has(jsonKey)) {
            return FAIL;
        }
        try {
            return jsonObject.get(jsonKey).getAsInt();
        } catch (NumberFormatException | IllegalStateException | UnsupportedOperationException e) {
            TagLogger.logInfo(TAG, "getIntFormJson Exception");
        }
        return FAIL;
    }

    /**
     * Returns "" when the JSON does not parse, the key is missing or the value cannot be read as a
     * string.
     */
    public static String getStrFormJson(String json, String jsonKey) {
        JsonObject jsonObject = JsonUtil.parseJson(json);
        if (jsonObject == null || !jsonObject.has(jsonKey)) {
            return "";
        }
        try {
            return jsonObject.get(jsonKey).getAsString();
        } catch (ClassCastException | IllegalStateException | UnsupportedOperationException e) {
            TagLogger.logInfo(TAG, "getStrFormJson Exception");
        }
        return "";
    }
}
