package com.hihonor.brain.searchkit.util;

import android.text.TextUtils;

import com.google.gson.JsonObject;

/**
 * 基础数据转换工具类
 */
public class ConvertUtils {
    private static final String TAG = "ConvertUtils";

    /**
     * Sentinel that cannot be told apart from a real -1 stored in the json.
     */
    private static final int FAIL = -1;

    private ConvertUtils() {

    }

    /**
     * 根据json中的key名称获取数据
     *
     * @param json json字符串
     * @param key  数据对应的key
     * @return json key对应的value值
     */
    public static int getIntFormJson(String json, String key) {
        JsonObject jsonObject = JsonUtil.parseJson(json);
        if (jsonObject == null || !jsonObject.has(key)) {
            return FAIL;
        }
        try {
            // A non-numeric value, a JSON null or a non-primitive element also gives FAIL.
            return jsonObject.get(key).getAsInt();
        } catch (NumberFormatException | IllegalStateException | UnsupportedOperationException e) {
            Logger.error(TAG, "getIntFormJson Exception");
            return FAIL;
        }
    }

    /**
     * 根据json中的key名称获取数据
     *
     * @param json json字符串
     * @param key  数据对应的key
     * @return json key对应的value值
     */
    public static String getStrFormJson(String json, String key) {
        JsonObject jsonObject = JsonUtil.parseJson(json);
        if (jsonObject == null || !jsonObject.has(key)) {
            return "";
        }
        try {
            // A JSON null or a non-primitive element also gives "".
            return jsonObject.get(key).getAsString();
        } catch (ClassCastException | IllegalStateException | UnsupportedOperationException e) {
            Logger.error(TAG, "getStrFormJson Exception");
            return "";
        }
    }

    /**
     * object to double
     *
     * @param obj obj
     * @return double
     */
    public static Double objToDouble(Object obj) {
        if (obj == null) {
            return -1.0;
        }
        try {
            // Goes through the string form so numbers of any boxed type and numeric strings both
            // parse.
            return Double.valueOf(String.valueOf(obj));
        } catch (NumberFormatException e) {
            Logger.warn(TAG, "Double Exception");
            return -1.0;
        }
    }

    /**
     * object to int
     *
     * @param obj         obj
     * @param defaultData defaultData
     * @return int
     */
    public static int objToInt(Object obj, int defaultData) {
        String temp = objToStr(obj);
        if (TextUtils.isEmpty(temp)) {
            return defaultData;
        }
        try {
            // Decimal text such as 3.0 fails and yields defaultData.
            return Integer.parseInt(temp);
        } catch (NumberFormatException e) {
            Logger.warn(TAG, "objToInt NumberFormatException");
            return defaultData;
        }
    }

    /**
     * object to string
     *
     * @param obj obj
     * @return string
     */
    public static String objToStr(Object obj) {
        if (obj == null) {
            return "";
        }
        return String.valueOf(obj);
    }
}
