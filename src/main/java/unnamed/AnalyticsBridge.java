/*
 * Gets the HiAnalytics instance registered under the "DnsStrategy" tag, or builds and registers
 * one with the given collect URL. It also offers a helper that turns any map into an
 * insertion-ordered map of string values.
 */
package unnamed;

import android.content.Context;

import com.hihonor.hianalytics.process.HiAnalyticsConfig;
import com.hihonor.hianalytics.process.HiAnalyticsInstance;
import com.hihonor.hianalytics.process.HiAnalyticsManager;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class AnalyticsBridge {
    public final String tag;
    public HiAnalyticsInstance analytics;

    public AnalyticsBridge(Context context, String collectUrl) {
        this.tag = "DnsStrategy";
        // An instance already registered under this tag is reused, so building several bridges
        // creates at most one instance per tag.
        HiAnalyticsInstance instance = HiAnalyticsManager.getInstanceByTag(this.tag);
        this.analytics = instance;
        if (instance == null) {
            HiAnalyticsConfig hiAnalyticsConfig = new HiAnalyticsConfig.Builder().setCollectURL(collectUrl).build();
            this.analytics = new HiAnalyticsInstance.Builder(context).setOperConf(hiAnalyticsConfig).create(this.tag);
            HiAnalyticsInstance hiAnalyticsInstance = this.analytics;
            // create may return null, so the app id is set only when it succeeds; analytics can
            // then stay null.
            if (hiAnalyticsInstance != null) {
                hiAnalyticsInstance.setAppid("YOUR_APP_ID");
            }
        }
    }

    /**
     * A null map gives an empty map. Each key is cast to String, so a non-string key throws
     * ClassCastException. Values go through String.valueOf, so a null value becomes "null" and 7
     * becomes "7".
     */
    public static LinkedHashMap toStringMap(Map map) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        if (map == null) {
            return linkedHashMap;
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put((String) entry.getKey(), String.valueOf(entry.getValue()));
        }
        return linkedHashMap;
    }
}
