// Stand-in for the analytics SDK's TimeUtils2 (com.hihonor.hianalytics), which no registry serves: the wall clock in
// milliseconds, and a spent time written for a log line.
package com.hihonor.hianalytics.util;

public final class TimeUtils2 {
    private TimeUtils2() {
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static String formatSpendTime(long millis) {
        return millis + "ms";
    }
}
