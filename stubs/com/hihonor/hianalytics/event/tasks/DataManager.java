package com.hihonor.hianalytics.event.tasks;

import java.util.LinkedHashMap;

/**
 * Stand-in for the hianalytics SDK's event data keeper {@code DataManager} (com.hihonor.hianalytics.event.tasks; the
 * maker's outside analytics SDK, which no registry serves). Analytics is a plain stand-in here: no event is
 * recorded, so the SDK's own statistics are empty; the force-report flag is only kept.
 */
public final class DataManager {
    private static final DataManager INSTANCE = new DataManager();

    private volatile boolean forceReport;

    private DataManager() {
    }

    public static DataManager getInstance() {
        return INSTANCE;
    }

    public LinkedHashMap<String, String> getStatData() {
        return new LinkedHashMap<>();
    }

    public void setForceReport(boolean force) {
        forceReport = force;
    }
}
