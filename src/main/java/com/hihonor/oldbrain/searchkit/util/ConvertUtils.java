/*
 * Converts loosely typed values to strings and numbers and reads single fields from JSON text,
 * returning a fallback instead of throwing: "" for strings, and -1 or a caller default for
 * numbers. The JSON readers parse through JsonUtil.parseJson, which gives null for text that is
 * not a JSON object.
 */
package com.hihonor.oldbrain.searchkit.util;

import android.text.TextUtils;

import com.google.gson.JsonObject;

public class ConvertUtils {

    private static final String TAG = "ConvertUtils";

    private static final int FAIL = -1;

    private ConvertUtils() {
    }

    public static String objToStr(Object object) {
        return object == null ? ConstantUtil.STR_EMPTY : String.valueOf(object);
    }

    /**
     * null becomes "" and so defaultNum; "42" gives 42; "4.2" or " 42" fails to parse and also
     * gives defaultNum.
     */
    public static int objToInt(Object object, int defaultNum) {
        String str = objToStr(object);
        if (TextUtils.isEmpty(str)) {
            return defaultNum;
        }
        int tmpI;
        try {
            tmpI = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            tmpI = defaultNum;
            Logger.warn(TAG, "objToInt NumberFormatException");
        }
        return tmpI;
    }

    /**
     * null and unparseable text both give -1, so a stored -1 cannot be told apart from a failure;
     * "1e3" parses to 1000.0.
     */
    public static Double objToDouble(Object object) {
        if (object == null) {
            return -1d;
        }
        double tmpD;
        try {
            tmpD = Double.valueOf(String.valueOf(object));
        } catch (NumberFormatException e) {
            tmpD = -1d;
            Logger.warn(TAG, "Double Exception");
        }
        return tmpD;
    }

    /**
     * get int value from json string.
     *
     * @param jsonStr jsonStr
     * @param key key
     * @return Integer int
     */
    public static int getIntFormJson(String jsonStr, String key) {
        // A missing key or text that is not an object gives -1. A string value "7" is read as 7 by
        // Gson, while "x", a JSON null or a nested object falls into the catch and gives -1.
        JsonObject jsonObject = JsonUtil.parseJson(jsonStr);
        if (jsonObject == null || !jsonObject.has(key)) {
            return FAIL;
        }
        int costInt;
        try {
            costInt = jsonObject.get(key).getAsInt();
        } catch (NumberFormatException | IllegalStateException | UnsupportedOperationException ex1) {
            costInt = FAIL;
            Logger.error(TAG, "getIntFormJson Exception");
        }
        return costInt;
    }

    /**
     * get string json from jsonstr.
     *
     * @param jsonStr jsonStr
     * @param key key
     * @return String value
     */
    public static String getStrFormJson(String jsonStr, String key) {
        // Same lookup as getIntFormJson with "" as the fallback; a number value 7 comes back as
        // "7".
        JsonObject jsonObject = JsonUtil.parseJson(jsonStr);
        if (jsonObject == null || !jsonObject.has(key)) {
            return "";
        }
        String costIntStr;
        try {
            costIntStr = jsonObject.get(key).getAsString();
        } catch (ClassCastException | IllegalStateException | UnsupportedOperationException netE) {
            costIntStr = "";
            Logger.error(TAG, "getStrFormJson Exception");
        }
        return costIntStr;
    }
}
