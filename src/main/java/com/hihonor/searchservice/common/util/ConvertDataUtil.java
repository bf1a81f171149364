package com.hihonor.searchservice.common.util;

import com.hihonor.smartsearch.dev.util.TextUtils;
import java.util.List;

import unnamed.TagLogger;
import unnamed.StringFormat;

/**
 * Tools for type conversion.
 *
 */

public class ConvertDataUtil {
    private static final String TAG = "ConvertDataUtil";

    public static final Long DEFAULT_LONG = (long) 0;

    public static final Float DEFAULT_FLOAT = 0.0f;

    public static final Double DEFAULT_DOUBLE = 0.0;

    public static final Integer DEFAULT_INTEGER = 0;

    private ConvertDataUtil() {
    }

    /**
     * Convert data type String to Double type.
     *
     * @param d String
     * @return Double
     */
    public static double convertToDouble(String d, double dDefault) {
        // Empty input and unparsable text both give the caller's default, so the two cases cannot
        // be told apart.
        if (TextUtils.isEmpty(d)) {
            return dDefault;
        }
        try {
            return Double.parseDouble(d.trim());
        } catch (NumberFormatException nfe) {
            TagLogger.logInfo(TAG, "Double.parseDouble Exception");
            return dDefault;
        }
    }

    /**
     * Convert data type String to Float type.
     *
     * @param f String
     * @return Float
     */
    public static float convertToFloat(String f, float fDefault) {
        if (TextUtils.isEmpty(f)) {
            return fDefault;
        }
        try {
            return Float.parseFloat(f.trim());
        } catch (NumberFormatException nfe) {
            TagLogger.logInfo(TAG, "Float.parseFloat Exception");
            return fDefault;
        }
    }

    /**
     * Convert data type String to Integer type.
     *
     * @param i String
     * @return Integer
     */
    public static int convertToInteger(String i, int iDefault) {
        if (TextUtils.isEmpty(i)) {
            return iDefault;
        } else {
            try {
                return Integer.parseInt(i.trim());
            } catch (NumberFormatException nfe) {
                TagLogger.logInfo(TAG, "NumberFormatException in Integer.parseInt");
            }
            // Fallback for decimal text: "3.9" fails parseInt, then Float.valueOf gives 3.9f and
            // intValue truncates it to 3.
            try {
                return Float.valueOf(i.trim()).intValue();
            } catch (NumberFormatException nfe) {
                TagLogger.logInfo(TAG, "NumberFormatException in Float.valueOf ");
            }
        }
        return iDefault;
    }

    /**
     * Convert data type String to Long type.
     *
     * @param i String
     * @return Long
     */
    public static Long convertToLong(String i, long iDefalut) {
        // Unlike convertToInteger there is no decimal fallback, so "3.9" returns the default.
        if (TextUtils.isEmpty(i)) {
            return iDefalut;
        }
        try {
            return Long.parseLong(i.trim());
        } catch (NumberFormatException nfe) {
            TagLogger.logInfo(TAG, "Long.parseLong Exception");
        }
        return iDefalut;
    }

    /**
     * Convert data type Object to Int type.
     *
     * @param object Object
     * @return Int
     */
    public static int objToInt(Object object, int iDefault) {
        // No trim here, so " 5" fails to parse and returns the default, and null becomes "" and
        // returns it too.
        String str = objToStr(object);
        if (TextUtils.isEmpty(str)) {
            return iDefault;
        }
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            TagLogger.logInfo(TAG, "objToInt NumberFormatException");
            return iDefault;
        }
    }

    /**
     * Convert data type Object to Long type.
     *
     * @param obj Object
     * @return long
     */
    public static long objToLong(Object obj, long iDefault) {
        // Only Long is returned directly; an Integer or other Number goes through its string form,
        // so 5 parses but 5.0 falls back to the default.
        if (obj != null) {
            if (obj instanceof Long) {
                return (Long) obj;
            }
            try {
                return Long.parseLong(String.valueOf(obj));
            } catch (NumberFormatException e) {
                TagLogger.logInfo(TAG, StringFormat.concat("objToLong error ", obj));
            }
        }
        return iDefault;
    }

    /**
     * Convert data type Object to String type.
     *
     * @param object Object
     * @return String
     */
    public static String objToStr(Object object) {
        if (object == null) {
            return "";
        } else {
            return String.valueOf(object);
        }
    }

    /**
     * transform list of float to array of float
     *
     * @param vectorList list of floats
     * @return array of floats, or null if the list is null or empty
     */
    public static float[] transListToArray(List<Float> vectorList) {
        // Callers must handle null, not an empty array, for null or empty input. A null element
        // throws NullPointerException on unboxing.
        if (vectorList == null || vectorList.isEmpty()) {
            return null;
        }
        float[] vectorArray = new float[vectorList.size()];
        for (int i = 0; i < vectorList.size(); i++) {
            vectorArray[i] = vectorList.get(i);
        }
        return vectorArray;
    }
}
