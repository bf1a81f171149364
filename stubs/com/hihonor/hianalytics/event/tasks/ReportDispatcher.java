package com.hihonor.hianalytics.event.tasks;

/**
 * Stand-in for the hianalytics SDK's report sender {@code ReportDispatcher} (com.hihonor.hianalytics.event.tasks; the
 * maker's outside analytics SDK, which no registry serves). Analytics is a plain stand-in here: nothing is sent.
 */
public final class ReportDispatcher {
    private static final ReportDispatcher INSTANCE = new ReportDispatcher();

    private ReportDispatcher() {
    }

    public static ReportDispatcher getInstance() {
        return INSTANCE;
    }

    public void report(String tag, String type, boolean newMode, boolean fromMonitor, String reason) {
    }
}
