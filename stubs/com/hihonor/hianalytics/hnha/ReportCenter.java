package com.hihonor.hianalytics.hnha;

/**
 * Stand-in for the hianalytics SDK's report centre {@code com.hihonor.hianalytics.hnha.ReportCenter} (the maker's
 * outside analytics SDK, which no registry serves). Analytics is a plain stand-in: no report is kept, so a flush
 * sends nothing.
 */
public final class ReportCenter {
    private ReportCenter() {
    }

    public static void flush() {
    }
}
