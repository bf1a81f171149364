/*
 * A consumer whose accept may throw any checked exception to its caller.
 */
package com.hihonor.searchservice.common.util;

/**
 * Having one abstract method lets a lambda that throws be passed as this type.
 */
@FunctionalInterface
public interface ConsumerEx<T> {
    void accept(T t) throws Exception;
}
