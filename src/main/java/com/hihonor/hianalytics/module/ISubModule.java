/*
 * Declares an empty interface with no methods for classes to implement.
 */
package com.hihonor.hianalytics.module;

public interface ISubModule {
}
