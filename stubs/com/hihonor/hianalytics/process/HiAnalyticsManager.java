// Stand-in for the device maker's HiAnalytics SDK HiAnalyticsManager, which no registry serves: the registry of analytics instances by tag.
package com.hihonor.hianalytics.process;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HiAnalyticsManager {
    private static final Map<String, HiAnalyticsInstance> INSTANCES = new ConcurrentHashMap<>();
    private static int autoReportNum;

    private HiAnalyticsManager() {
    }

    public static boolean getInitFlag(String tag) {
        return tag != null && INSTANCES.containsKey(tag);
    }

    public static HiAnalyticsInstance getInstanceByTag(String tag) {
        return tag == null ? null : INSTANCES.get(tag);
    }

    static HiAnalyticsInstance register(String tag, HiAnalyticsInstance instance) {
        INSTANCES.put(tag, instance);
        return instance;
    }

    public static class Builder {
        private int autoReportNum;

        public Builder setAutoReportNum(int count) {
            this.autoReportNum = count;
            return this;
        }

        public void build() {
            HiAnalyticsManager.autoReportNum = autoReportNum;
        }
    }
}
