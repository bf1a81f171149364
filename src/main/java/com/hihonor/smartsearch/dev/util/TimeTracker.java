/*
 * Static helpers that run a Tracker (no result) or a Supplier (returns its value) and measure how
 * long it took, using System.currentTimeMillis for the ms variants and System.nanoTime for the ns
 * variants. The two single-argument overloads only return the elapsed count; the others log
 * "<message> cost ms:<n>" or "cost ns:<n>" and return any supplier result. Overloads taking a tag
 * log through AppLog2.logDebug, and ofMillis overloads without one go to TagLogger.logInfo. The
 * ofDMillis variants write at level 3 through TagLogger.INSTANCE only while AppLog2.debugEnabled
 * is set. A throwing tracker propagates its exception, and nothing is logged.
 */
package com.hihonor.smartsearch.dev.util;

import java.util.function.Supplier;

import unnamed.AppLog2;
import unnamed.CommonUtils;
import unnamed.TagLogger;

/*
 * 时间记录器
 */
public abstract class TimeTracker {

    /**
     * 时间跟踪器
     */
    @FunctionalInterface
    public interface Tracker {
        /**
         * The body to be timed; unlike Supplier it returns nothing, so only the elapsed time comes
         * back to the caller.
         */
        void run();
    }

    /**
     * Returns end minus start in milliseconds: starting at 1000 and finishing at 1045 gives 45.
     */
    public static long ofMillis(Tracker tracker) {
        long st = System.currentTimeMillis();
        tracker.run();
        return System.currentTimeMillis() - st;
    }

    public static long ofNanos(Tracker tracker) {
        long st = System.nanoTime();
        tracker.run();
        return System.nanoTime() - st;
    }

    public static <T> T ofMillis(Supplier<T> tracker, String tag, String message) {
        long st = System.currentTimeMillis();
        T ret = tracker.get();
        AppLog2.logDebug(tag, CommonUtils.newBuilder(message, " cost ms:").append(System.currentTimeMillis() - st).toString());
        return ret;
    }

    public static <T> T ofNanos(Supplier<T> tracker, String tag, String message) {
        long st = System.nanoTime();
        T ret = tracker.get();
        AppLog2.logDebug(tag, CommonUtils.newBuilder(message, " cost ns:").append(System.nanoTime() - st).toString());
        return ret;
    }


    public static <T> T ofMillis(Supplier<T> tracker, String message) {
        long st = System.currentTimeMillis();
        T ret = tracker.get();
        String log = CommonUtils.newBuilder(message, " cost ms:").append(System.currentTimeMillis() - st).toString();
        boolean debugEnabled = AppLog2.debugEnabled;
        TagLogger.logInfo(log, new Object[0]);
        return ret;
    }

    public static void ofNanos(Tracker tracker, String tag, String message) {
        long st = System.nanoTime();
        tracker.run();
        AppLog2.logDebug(tag, message + " cost ns:" + (System.nanoTime() - st));
    }

    /**
     * The log string is built even when debug logging is off; only the write itself is gated by
     * AppLog2.debugEnabled.
     */
    public static <T> T ofDMillis(Supplier<T> tracker, String message) {
        long st = System.currentTimeMillis();
        T ret = tracker.get();
        String log = CommonUtils.newBuilder(message, " cost ms:").append(System.currentTimeMillis() - st).toString();
        if (AppLog2.debugEnabled) {
            TagLogger.INSTANCE.log(3, log, new Object[0]);
        }
        return ret;
    }

    public static void ofMillis(Tracker tracker, String tag, String message) {
        long st = System.currentTimeMillis();
        tracker.run();
        AppLog2.logDebug(tag, message + " cost ms:" + (System.currentTimeMillis() - st));
    }

    public static void ofDMillis(Tracker tracker, String tag, String message) {
        long st = System.currentTimeMillis();
        tracker.run();
        // With a tag, the ofDMillis variants merge it into the message through AppLog2.format
        // before the level-3 write, since TagLogger.INSTANCE.log takes no separate tag.
        String log = AppLog2.format(tag, message + " cost ms:" + (System.currentTimeMillis() - st));
        if (AppLog2.debugEnabled) {
            TagLogger.INSTANCE.log(3, log, new Object[0]);
        }
    }

    public static void ofMillis(Tracker tracker, String message) {
        long st = System.currentTimeMillis();
        tracker.run();
        String log = message + " cost ms:" + (System.currentTimeMillis() - st);
        boolean debugEnabled = AppLog2.debugEnabled;
        TagLogger.logInfo(log, new Object[0]);
    }

    public static <T> T ofDMillis(Supplier<T> tracker, String tag, String message) {
        long st = System.currentTimeMillis();
        T ret = tracker.get();
        String log = AppLog2.format(tag,
                CommonUtils.newBuilder(message, " cost ms:").append(System.currentTimeMillis() - st).toString());
        if (AppLog2.debugEnabled) {
            TagLogger.INSTANCE.log(3, log, new Object[0]);
        }
        return ret;
    }
}
