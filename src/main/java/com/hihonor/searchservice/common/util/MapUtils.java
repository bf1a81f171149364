/*
 * Static helpers read typed values out of loosely typed maps and treat absent, null or wrongly
 * typed entries as a fallback rather than an error. Each typed getter checks that the key exists,
 * then accepts only specific boxed types and otherwise keeps the default, so unrelated number
 * types are not converted. The string helpers share one notion of blank, in which empty text,
 * whitespace-only text and the text null all count. The list getter hands element checks to
 * castList.
 */
package com.hihonor.searchservice.common.util;

import com.hihonor.smartsearch.dev.util.TextUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.StringFormat;
import unnamed.TagLogger;

/**
 * map工具类
 */
public class MapUtils {
    private static final String TAG = "MapUtils";
    private static final String STR_EMPTY = "";
    /**
     * isNull compares text against this case-insensitively, so "NULL" counts as null.
     */
    private static final String STR_NULL = "null";

    /**
     * The overloads without a default argument use these values, so a stored -1 cannot be told
     * apart from a missing key.
     */
    private static final long INVALID_LONG = -1L;
    private static final double INVALID_DOUBLE = -1.0D;
    private static final float INVALID_FLOAT = -1.0F;
    private static final int INVALID = -1;

    private MapUtils() {
    }

    public static double getDoubleObj(Map<String, Object> map, String key) {
        return getDoubleObj(map, key, INVALID_DOUBLE);
    }

    public static double getDoubleObj(Map<String, Object> map, String key, double defaultValue) {
        double value = defaultValue;
        if (map == null || !map.containsKey(key)) {
            return value;
        }
        Object obj = map.get(key);
        // Only Float and Double are accepted, so an Integer 3 under the key still yields the
        // default, which is -1.0 in the two-argument overload.
        if (obj instanceof Float || obj instanceof Double) {
            value = ((Number) obj).doubleValue();
        }
        return value;
    }

    public static float getFloatObj(Map<String, Object> map, String key) {
        return getFloatObj(map, key, INVALID_FLOAT);
    }

    public static float getFloatObj(Map<String, Object> map, String key, float defaultValue) {
        float value = defaultValue;
        if (map == null || !map.containsKey(key)) {
            return value;
        }
        Object obj = map.get(key);
        // A Double is narrowed, so 1e40 becomes Infinity as a float.
        if (obj instanceof Float || obj instanceof Double) {
            value = ((Number) obj).floatValue();
        }
        return value;
    }

    public static int getIntegerObj(Map<String, Object> map, String key) {
        return getIntegerObj(map, key, INVALID);
    }

    public static int getIntegerObj(Map<String, Object> map, String key, int defaultValue) {
        int value = defaultValue;
        if (map == null || !map.containsKey(key)) {
            return value;
        }
        Object obj = map.get(key);
        // Only Integer is taken, so a Long 5L under the key yields the default.
        if (obj instanceof Integer) {
            value = (int) obj;
        }
        return value;
    }

    public static long getLongObj(Map<String, Object> map, String key) {
        return getLongObj(map, key, INVALID_LONG);
    }

    public static long getLongObj(Map<String, Object> map, String key, long defaultValue) {
        long value = defaultValue;
        if (map == null || !map.containsKey(key)) {
            return value;
        }
        Object obj = map.get(key);
        // An Integer is widened, so Integer 7 gives 7L, and other number types give the default.
        if (obj instanceof Long || obj instanceof Integer) {
            value = ((Number) obj).longValue();
        }
        return value;
    }

    public static boolean getBooleanObj(Map<String, Object> map, String key, boolean defaultValue) {
        boolean value = defaultValue;
        if (map == null || !map.containsKey(key)) {
            return value;
        }
        Object obj = map.get(key);
        if (obj instanceof Boolean) {
            value = (boolean) obj;
        }
        return value;
    }

    public static <T> List<T> getListObj(Map<String, Object> map, String key, Class<T> clazz) {
        List<T> value = new ArrayList<>();
        if (map == null || !map.containsKey(key)) {
            return value;
        }
        Object obj = map.get(key);
        return castList(obj, clazz);
    }

    public static Map getMapObj(Map<String, Object> map, String key) {
        Map value = new HashMap<>();
        if (map == null || !map.containsKey(key)) {
            return value;
        }
        Object obj = map.get(key);
        // A stored map is returned as the same instance, so changes to it alter the source map. A
        // missing key gives a new HashMap.
        if (obj instanceof Map) {
            value = (Map) obj;
        }
        return value;
    }

    public static String getStringObj(Map<String, Object> map, String key) {
        String value = "";
        if (map == null || !map.containsKey(key)) {
            return value;
        }
        Object obj = map.get(key);
        // Other CharSequence types such as StringBuilder are not converted and yield an empty
        // string.
        if (obj instanceof String) {
            value = (String) obj;
        }
        return value;
    }

    /**
     * The list is all-or-nothing: if any element fails to cast, an empty list is returned.
     */
    private static <T> List<T> castList(Object obj, Class<T> clazz) {
        List<T> result = StringFormat.createList();
        if (!(obj instanceof List)) {
            return result;
        }
        try {
            for (Object o : (List<?>) obj) {
                // Class.cast passes null through, so null elements are kept. With String.class, a
                // list ["a", 1] fails on 1 and is cleared to empty.
                result.add(clazz.cast(o));
            }
        } catch (ClassCastException ex) {
            TagLogger.logError(TAG, "ClassCastException");
            result.clear();
        }
        return result;
    }

    public static String defaultIfBlank(Object value, String defaultValue) {
        // Non-text values, including numbers, return the default rather than their text. " null "
        // trims to null and also returns the default.
        if (!(value instanceof CharSequence)) {
            return defaultValue;
        }
        String strValue = String.valueOf(value);
        return MapUtils.isBlank(strValue) ? defaultValue : strValue;
    }

    public static <K, V> Map<K, V> emptyIfNull(Map<K, V> map) {
        return map == null ? Collections.emptyMap() : map;
    }

    public static <K, V> V get(Map<K, V> map, K key, V defaultValue) {
        V ret = null;
        if (!isEmpty(map)) {
            ret = map.get(key);
        }
        // A key mapped to null is treated like a missing key and gives the default.
        return ret != null ? ret : defaultValue;
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return size(map) == 0;
    }

    public static boolean isNull(CharSequence cs) {
        return cs == null || STR_NULL.equalsIgnoreCase(cs.toString());
    }

    public static boolean isBlank(CharSequence cs) {
        if (TextUtils.isEmpty(cs)) {
            return true;
        }
        String str = cs.toString().trim();

        // Trimming happens first, so "  " and " Null " both count as blank.
        return str.length() == 0 || isNull(str);
    }

    public static <K, V> Map<K, V> newIfNull(Map<K, V> map) {
        return map == null ? new HashMap<K, V>() : map;
    }

    public static int size(Map<?, ?> map) {
        return map == null ? 0 : map.size();
    }

    public static Map<String, String> toMapString(Object value) {
        Map<String, String> resultMap = new HashMap<>();
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            if (!MapUtils.isEmpty(map)) {
                Set<?> entrySet = map.entrySet();
                for (Object o : entrySet) {
                    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
                    // Entries with a null key or value are dropped. Keys are stringified, so
                    // Integer 1 and String "1" collide, and the one iterated later wins.
                    if (entry.getKey() != null && entry.getValue() != null) {
                        resultMap.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                    }
                }
            }
        }
        return resultMap;
    }

    public static <K, V> String getString(Map<K, V> map, K key, String defaultValue) {
        V value = get(map, key, null);
        // A value that is not a CharSequence, such as an Integer, gives the default instead of its
        // text.
        return value == null ? defaultValue : MapUtils.defaultIfBlank(value, defaultValue);
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
