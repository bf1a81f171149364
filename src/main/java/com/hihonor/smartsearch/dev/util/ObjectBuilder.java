package com.hihonor.smartsearch.dev.util;

/**
 * A builder of one value of type T.
 */
public interface ObjectBuilder<T> {
    T build();
}
