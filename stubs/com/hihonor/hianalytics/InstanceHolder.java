package com.hihonor.hianalytics;

import com.hihonor.hianalytics.process.HiAnalyticsInstance;
import com.hihonor.hianalytics.process.HiAnalyticsManager;

/**
 * Stand-in for the hianalytics SDK's instance lookup {@code com.hihonor.hianalytics.InstanceHolder} (the maker's
 * outside analytics SDK, which no registry serves): the instance registered under a tag, as HiAnalyticsManager keeps
 * them (null: none).
 */
public final class InstanceHolder {
    private InstanceHolder() {
    }

    public static HiAnalyticsInstance getInstance(String tag) {
        return HiAnalyticsManager.getInstanceByTag(tag);
    }
}
