package com.hihonor.hianalytics.util;

/**
 * Stand-in for the hianalytics SDK's {@code com.hihonor.hianalytics.util.ReportTimeUtil} (the maker's outside
 * analytics SDK, which no registry serves): when the SDK's statistics and old-mode events were last reported, kept
 * in memory (0: never).
 */
public final class ReportTimeUtil {
    private static volatile long lastStatReportTime;
    private static volatile long lastOldReportTime;

    private ReportTimeUtil() {
    }

    public static long getLastStatReportTime() {
        return lastStatReportTime;
    }

    public static void setLastStatReportTime(long time) {
        lastStatReportTime = time;
    }

    public static long getLastOldReportTime() {
        return lastOldReportTime;
    }

    public static void setLastOldReportTime(long time) {
        lastOldReportTime = time;
    }
}
