/*
 * Declares an abstract class with no members, used only as a base type.
 */
package com.hihonor.hianalytics.module.config;

public abstract class HiAnalyticsAutoConfig {
}
