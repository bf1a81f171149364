package com.hihonor.hianalytics;

import java.util.Collections;
import java.util.Set;

/**
 * Stand-in for the hianalytics SDK's settings {@code com.hihonor.hianalytics.HaConfig} (the maker's outside analytics
 * SDK, which no registry serves): the settings its report scheduling reads. No settings come from the analytics
 * server here: the old report mode, no background report, no instance tags, and intervals of one day (this
 * stand-in's own value), so nothing is scheduled for a report.
 */
public final class HaConfig {
    private HaConfig() {
    }

    public static boolean isNewReportMode() {
        return false;
    }

    public static boolean isBackgroundReportEnabled() {
        return false;
    }

    public static Set<String> getInstanceTags() {
        return Collections.emptySet();
    }

    /** Seconds between two statistics reports. */
    public static long getStatReportInterval() {
        return 86400;
    }

    /** Seconds between two old-mode reports. */
    public static long getOldReportInterval() {
        return 86400;
    }
}
