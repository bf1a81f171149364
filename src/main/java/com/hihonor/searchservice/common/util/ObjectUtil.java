/*
 * Null and emptiness checks over arrays, text, collections and maps, plus a wait helper that
 * absorbs interruption.
 */
package com.hihonor.searchservice.common.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;

import unnamed.AppLog2;
import unnamed.StringFormat;

public class ObjectUtil {
    private static final String TAG = "ObjectUtil";

    private ObjectUtil() {
    }

    public static <T> T checkNotNull(T obj) {
        return Objects.requireNonNull(obj);
    }

    public static <T> boolean isEmpty(T obj) {
        if (obj == null) {
            return true;
        }
        boolean result = obj.getClass().isArray();
        if (result) {
            return Array.getLength(obj) == 0;
        }
        result = obj instanceof CharSequence;
        if (result) {
            return ((CharSequence) obj).length() == 0;
        }
        result = obj instanceof Collection;
        if (result) {
            return ((Collection<?>) obj).isEmpty();
        }
        result = obj instanceof Map;
        if (result) {
            return ((Map<?, ?>) obj).isEmpty();
        }

        // Other non-null types, such as an Integer 0, never count as empty.
        return false;
    }

    public static <T> boolean isNotEmpty(T obj) {
        return !isEmpty(obj);
    }

    public static <T> boolean isNotNull(T obj) {
        return !isNull(obj);
    }

    public static <T> boolean isNull(T obj) {
        // This delegates to isEmpty, so an empty string or list also counts as null, and isNotNull
        // is true only for non-empty values.
        return isEmpty(obj);
    }

    public static <T> void waitWithoutInterrupt(T lock) {
        if (lock == null) {
            return;
        }
        try {
            // The caller must hold the lock's monitor. An interrupt is logged and the method
            // returns after a single wait, with the thread's interrupted status cleared by the
            // exception.
            lock.wait();
        } catch (InterruptedException e) {
            AppLog2.logInfo(TAG, StringFormat.concat("unexpected interrupt: ", lock));
        }
    }
}
