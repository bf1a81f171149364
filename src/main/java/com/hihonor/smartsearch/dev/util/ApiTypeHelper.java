package com.hihonor.smartsearch.dev.util;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Checks of required properties and read-only views of the built objects' collections.
 */
public final class ApiTypeHelper {
    private ApiTypeHelper() {
    }

    /** Returns value, or throws when the required property name of owner is missing. */
    public static <T> T requireNonNull(T value, Object owner, String name) {
        if (value == null) {
            throw new MissingRequiredPropertyException(owner, name);
        }
        return value;
    }

    /** A list the built object may change: a copy of list, or a new empty list. */
    public static <T> List<T> modifiable(List<T> list) {
        return list == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(list);
    }

    public static <T> List<T> unmodifiable(List<T> list) {
        return list == null ? Collections.emptyList() : Collections.unmodifiableList(list);
    }

    /** A read-only view of a required list; fails when the list is missing. */
    public static <T> List<T> unmodifiableRequired(List<T> list, Object owner, String name) {
        return Collections.unmodifiableList(requireNonNull(list, owner, name));
    }

    public static <K, V> Map<K, V> unmodifiable(Map<K, V> map) {
        return map == null ? Collections.emptyMap() : Collections.unmodifiableMap(map);
    }

    /** A required property of a built object was not set. */
    public static final class MissingRequiredPropertyException extends RuntimeException {
        private static final long serialVersionUID = 0L;

        public MissingRequiredPropertyException(Object owner, String name) {
            super("Missing required property '" + (owner == null ? "" : owner.getClass().getSimpleName() + ".")
                + name + "'");
        }
    }
}
