// Stand-in for the device maker's HiAnalytics SDK HiAnalyticsInstance, which no registry serves: an analytics reporter for one tag. Analytics is a remote service and is not rebuilt: events are kept in memory per channel (0 operation, 1 maintenance) and onReport drops them without sending anything.
package com.hihonor.hianalytics.process;

import android.content.Context;
import com.hihonor.hianalytics.util.HiAnalyticTools;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HiAnalyticsInstance {
    private final Context context;
    private final String tag;
    private final Map<Integer, HiAnalyticsConfig> configs = new HashMap<>();
    private final Map<Integer, List<Object[]>> pending = new HashMap<>();
    private String appId;

    HiAnalyticsInstance(Context context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setAppid(String appId) {
        this.appId = appId;
    }

    private final Map<Integer, String> oaids = new HashMap<>();
    private final Map<Integer, String> upids = new HashMap<>();

    public void setHonorOAID(int type, String oaid) {
        oaids.put(type, oaid);
    }

    public void setUpid(int type, String upid) {
        upids.put(type, upid);
    }

    public void refresh(int type, HiAnalyticsConfig config) {
        configs.put(type, config);
    }

    public synchronized void onEvent(int type, String eventId, Map<String, ?> data) {
        if (HiAnalyticTools.isEnableOwnDataReport()) {
            pending.computeIfAbsent(type, k -> new ArrayList<>()).add(new Object[] {eventId, data});
        }
    }

    public void onStreamEvent(int type, String eventId, Map<String, ?> data) {
        onEvent(type, eventId, data);
    }

    /** Ends the channel batch: nothing is sent, the kept events are dropped. */
    public synchronized void onReport(int type) {
        pending.remove(type);
    }

    /** The new-format report of a channel; like onReport, nothing is sent. */
    public void onReportNew(int type) {
        onReport(type);
    }

    public synchronized void clearData() {
        pending.clear();
    }

    public static class Builder {
        private final Context context;
        private HiAnalyticsConfig operConfig;
        private HiAnalyticsConfig maintConfig;

        public Builder(Context context) {
            this.context = context;
            com.hihonor.hianalytics.util.SystemUtils.setContext(context);
        }

        public Builder setOperConf(HiAnalyticsConfig config) {
            this.operConfig = config;
            return this;
        }

        public Builder setMaintConf(HiAnalyticsConfig config) {
            this.maintConfig = config;
            return this;
        }

        /** Creates the instance of the tag; an already created tag keeps its instance (null here). */
        public HiAnalyticsInstance create(String tag) {
            if (HiAnalyticsManager.getInitFlag(tag)) {
                return null;
            }
            return HiAnalyticsManager.register(tag, apply(new HiAnalyticsInstance(context, tag)));
        }

        /** Gives the tag's instance the new settings, creating it when it does not exist yet. */
        public HiAnalyticsInstance refresh(String tag) {
            HiAnalyticsInstance instance = HiAnalyticsManager.getInstanceByTag(tag);
            if (instance == null) {
                return HiAnalyticsManager.register(tag, apply(new HiAnalyticsInstance(context, tag)));
            }
            return apply(instance);
        }

        private HiAnalyticsInstance apply(HiAnalyticsInstance instance) {
            if (operConfig != null) {
                instance.refresh(0, operConfig);
            }
            if (maintConfig != null) {
                instance.refresh(1, maintConfig);
            }
            return instance;
        }
    }
}
