/*
 * Sends an open-result tracking event. The caller's event map is stripped of fields that don't
 * apply, gets the result added, and is passed to the shared tracker.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class AppStateCache {
    public final ConcurrentHashMap appStateMap = new ConcurrentHashMap<>();

    /**
     * 上报打开结果埋点
     * @param openResult 打开结果
     * @param xiaoYiEventMap 事件参数集合
     */
    public static void reportOpenResult(String openResult, LinkedHashMap<String, String> xiaoYiEventMap) {
        Tracker2 tracker = Tracking.tracker;
        // The secondary-package fields are kept only when data_from is exactly "2". A missing
        // data_from key compares unequal, so those fields are removed.
        if (!Intrinsics.areEqual(xiaoYiEventMap.get("data_from"), "2")) {
            xiaoYiEventMap.remove("change_index");
            xiaoYiEventMap.remove("sec_package_name");
        }

        // The ad fields are dropped only when ad_recommend is exactly "false". A missing key keeps
        // them.
        if (Intrinsics.areEqual(xiaoYiEventMap.get("ad_recommend"), "false")) {
            xiaoYiEventMap.remove("promotion_purpose");
            xiaoYiEventMap.remove("ad_request_id");
            xiaoYiEventMap.remove("ad_unit_id");
            xiaoYiEventMap.remove("ad_id");
        }

        // This mutates the caller's map in place, and put overwrites any open_result already
        // there.
        xiaoYiEventMap.put("open_result", openResult);
        tracker.onEvent("881301010055", xiaoYiEventMap);
    }

}
