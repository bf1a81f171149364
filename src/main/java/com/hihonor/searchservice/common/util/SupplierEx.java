/*
 * A supplier whose get may throw checked exceptions to its caller.
 */
package com.hihonor.searchservice.common.util;

@FunctionalInterface
public interface SupplierEx<T> {
    T get() throws Exception;
}
