// Stand-in for the device maker's network framework common library class HianalyticsHelper, which no registry serves: the network kit report helper. Reporting is an analytics service and is not rebuilt: it is never enabled, and its executor runs report tasks that send nothing.
package com.hihonor.framework.common.hianalytics;

import android.content.Context;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HianalyticsHelper {
    private static final HianalyticsHelper INSTANCE = new HianalyticsHelper();

    private final ExecutorService reportExecutor = Executors.newSingleThreadExecutor();

    private HianalyticsHelper() {
    }

    public static HianalyticsHelper getInstance() {
        return INSTANCE;
    }

    public boolean isEnableReportNoSeed(Context context) {
        return false;
    }

    public ExecutorService getReportExecutor() {
        return reportExecutor;
    }
}
