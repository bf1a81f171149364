/*
 * A function whose apply may throw any checked exception to its caller.
 */
package com.hihonor.searchservice.common.util;

/**
 * Having one abstract method lets a lambda that throws be passed as this type.
 */
@FunctionalInterface
public interface FunctionEx<T, R> {
    R apply(T t) throws Exception;
}
