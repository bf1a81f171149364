// Stand-in for the analytics SDK's AnalyticsTaskHost (com.hihonor.hianalytics), which no registry serves: the host of its delayed, scheduled, timed and deferred tasks. Analytics is a plain
// stand-in here: nothing is recorded, stored or sent, so each task body gives no result (null).
package com.hihonor.hianalytics.hnha;

public final class AnalyticsTaskHost {
    public static Object runDelayedTask(AnalyticsTaskHost host, long timeMillis) {
        return null;
    }

    public static Object runScheduledTask(AnalyticsTaskHost host, long timeMillis) {
        return null;
    }

    public static Object runTimedTask(AnalyticsTaskHost host, long timeMillis) {
        return null;
    }

    public static Object runDeferredTask(AnalyticsTaskHost host, long timeMillis) {
        return null;
    }
}
