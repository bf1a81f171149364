package com.hihonor.hianalytics.util;

/**
 * Stand-in for the hianalytics SDK's {@code com.hihonor.hianalytics.util.SignNewModeStore} (the maker's outside
 * analytics SDK, which no registry serves): the store of events waiting for a report. Analytics is a plain stand-in
 * here: no event is stored, so a store holds none and is never due for a report.
 */
public final class SignNewModeStore {
    private SignNewModeStore() {
    }

    public static long getEventCount(String store) {
        return 0;
    }

    public static boolean canReport(String store) {
        return false;
    }

    public static void onReported(String store) {
    }
}
