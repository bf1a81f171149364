/*
 * Copies entries from a String-keyed map into the shared converted map. Nulls, boxed primitives,
 * strings and their object arrays are kept as they are, and each boolean, byte, int, long, float
 * or double array is rebuilt as a new boxed array. Types are matched by exact class, so anything
 * else stops the copy with IllegalArgumentException: a short[], a char[], a Character or an
 * Object[] holding strings. Entries build up across calls, and a later key replaces an earlier
 * one.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Copies values into a {@link HashMap}, boxing primitive arrays into object arrays.
 */
public final class BundleArrayConverter {
    /**
     * Grows with every putConvertedAll call and is never cleared here; final only fixes the
     * reference, so callers can still read and change its contents.
     */
    public final HashMap<String, Object> converted = new HashMap<>();

    /**
     * Entries are visited in HashMap order, which is unspecified. When one entry throws, the
     * entries handled before it are already in converted and the rest are not, so a failed call
     * leaves a partial, unpredictable subset behind.
     */
    public final void putConvertedAll(HashMap<String, Object> source) {
        for (Map.Entry<String, Object> entry : source.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // A null value is kept under its key rather than dropped, and it must skip the class
            // check because value.getClass() cannot run on null.
            if (value == null) {
                converted.put(key, null);
                continue;
            }


            // Exact class comparison, not instanceof: a Number[] holding only Integers does not
            // match Integer[].class and ends in the exception below.
            Class<?> clazz = value.getClass();
            if (clazz == Boolean.class
                    || clazz == Byte.class
                    || clazz == Integer.class
                    || clazz == Long.class
                    || clazz == Float.class
                    || clazz == Double.class
                    || clazz == String.class
                    || clazz == Boolean[].class
                    || clazz == Byte[].class
                    || clazz == Integer[].class
                    || clazz == Long[].class
                    || clazz == Float[].class
                    || clazz == Double[].class
                    || clazz == String[].class) {
                // Stored by reference, not copied, so later changes the caller makes to such an
                // object array show up in converted.
                converted.put(key, value);
            } else if (clazz == boolean[].class) {
                boolean[] booleanArr = (boolean[]) value;
                // The new array has the same length: {true, false} becomes Boolean[]{TRUE, FALSE},
                // and an empty primitive array becomes an empty boxed array.
                Boolean[] objectBooleanArr = new Boolean[booleanArr.length];
                for (int index = 0; index < booleanArr.length; index++) {
                    objectBooleanArr[index] = booleanArr[index]; // boxed Boolean.
                }
                converted.put(key, objectBooleanArr);
            } else if (clazz == byte[].class) {
                byte[] byteArr = (byte[]) value;
                Byte[] objectByteArr = new Byte[byteArr.length];
                for (int index = 0; index < byteArr.length; index++) {
                    objectByteArr[index] = byteArr[index]; // boxed Byte.
                }
                converted.put(key, objectByteArr);
            } else if (clazz == int[].class) {
                int[] intArr = (int[]) value;
                Integer[] objectIntegerArr = new Integer[intArr.length];
                for (int index = 0; index < intArr.length; index++) {
                    objectIntegerArr[index] = intArr[index]; // boxed Integer.
                }
                converted.put(key, objectIntegerArr);
            } else if (clazz == long[].class) {
                long[] longArr = (long[]) value;
                Long[] objectLongArr = new Long[longArr.length];
                for (int index = 0; index < longArr.length; index++) {
                    objectLongArr[index] = longArr[index]; // boxed Long.
                }
                converted.put(key, objectLongArr);
            } else if (clazz == float[].class) {
                float[] floatArr = (float[]) value;
                Float[] objectFloatArr = new Float[floatArr.length];
                for (int index = 0; index < floatArr.length; index++) {
                    objectFloatArr[index] = floatArr[index]; // boxed Float.
                }
                converted.put(key, objectFloatArr);
            } else if (clazz == double[].class) {
                double[] doubleArr = (double[]) value;
                Double[] objectDoubleArr = new Double[doubleArr.length];
                for (int index = 0; index < doubleArr.length; index++) {
                    objectDoubleArr[index] = doubleArr[index]; // boxed Double.
                }
                converted.put(key, objectDoubleArr);
            } else {
                // The message names the key and the class; for example, a short[] under key "a"
                // gives "Key a has invalid type class [S".
                throw new IllegalArgumentException(String.format("Key %s has invalid type %s", key, clazz));
            }
        }
    }
}
