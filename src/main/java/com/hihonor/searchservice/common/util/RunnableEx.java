/*
 * A Runnable whose body may throw checked exceptions to its caller.
 */
package com.hihonor.searchservice.common.util;

@FunctionalInterface
public interface RunnableEx {
    void run() throws Exception;
}
