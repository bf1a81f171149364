/*
 * The collection helpers return the collection to store back into the builder's field, creating it
 * on first use; the used flag lets each builder build once.
 */
package com.hihonor.smartsearch.dev.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the builders: a builder builds once, and its list and map fields are created on the
 * first add.
 */
public abstract class ObjectBuilderBase {
    private boolean used = false;

    /** Marks the builder used; a second build fails. */
    protected void checkSingleUse() {
        if (used) {
            throw new IllegalStateException("Object builders can only be used once");
        }
        // Set only after the check, so the first build passes and every later one throws.
        used = true;
    }

    public static <T> List<T> listAdd(List<T> list, T value, T... values) {
        List<T> result = list == null ? new ArrayList<>() : list;
        result.add(value);
        // values is null only when a caller passes a null array explicitly; listAdd(null list,
        // "a") gives [a].
        if (values != null) {
            result.addAll(Arrays.asList(values));
        }
        return result;
    }

    public static <T> List<T> listAddAll(List<T> list, List<T> values) {
        if (list == null) {
            // Copies the caller's list rather than keeping it, so later adds do not change it;
            // when both are null the field stays null.
            return values == null ? null : new ArrayList<>(values);
        }
        if (values != null) {
            list.addAll(values);
        }
        return list;
    }

    public static <K, V> Map<K, V> mapPut(Map<K, V> map, K key, V value) {
        // A HashMap, so entries keep no insertion order.
        Map<K, V> result = map == null ? new HashMap<>() : map;
        result.put(key, value);
        return result;
    }

    public static <K, V> Map<K, V> mapPutAll(Map<K, V> map, Map<K, V> values) {
        if (map == null) {
            return values == null ? null : new HashMap<>(values);
        }
        if (values != null) {
            map.putAll(values);
        }
        return map;
    }
}
