/*
 * Adds tracking identifiers to an exposure event's attribute map and returns that same map, with
 * mode choosing the extras. Each mode first requires non-null data and map. Modes 0, 4 and 6 only
 * add the request and round ids through HashUtils.putPairs. Mode 1 adds request_id alone, and
 * modes 2 and 3 add a session_id as well. Mode 5 and the default branch also query the package's
 * install state.
 */
package unnamed;

import com.hihonor.search.widget.exposure.ExposureData;
import com.hihonor.search.widget.exposure.IExposureMapData;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class ExposureMapUpdater implements IExposureMapData {
    /**
     * Values 0 to 6 have their own branch; any other value, negatives included, takes the default
     * branch.
     */
    public final int mode;

    public ExposureMapUpdater(int mode) {
        this.mode = mode;
    }

    @Override // com.hihonor.search.widget.exposure.IExposureMapData
    public final LinkedHashMap updateExposureMap(ExposureData exposureData, LinkedHashMap linkedHashMap) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(exposureData, "data");
                Intrinsics.checkNotNullParameter(linkedHashMap, "map");
                // putPairs receives the map, the request_id key with the tracker's current
                // requestId, the tracker itself and the round_id key.
                HashUtils.putPairs(linkedHashMap, "request_id", AnalyticsHolder.tracker.requestId, AnalyticsHolder.tracker, "round_id");
                return linkedHashMap;
            case 1:
                Intrinsics.checkNotNullParameter(exposureData, "data");
                Intrinsics.checkNotNullParameter(linkedHashMap, "map");
                // Writes request_id directly; this mode adds no round_id.
                linkedHashMap.put("request_id", AnalyticsHolder.tracker.requestId);
                return linkedHashMap;
            case 2:
                Intrinsics.checkNotNullParameter(exposureData, "data");
                Intrinsics.checkNotNullParameter(linkedHashMap, "map");
                HashUtils.putPairs(linkedHashMap, "request_id", AnalyticsHolder.tracker.requestId, AnalyticsHolder.tracker, "round_id");
                String strCachedText = HomeFeedsCloudCtrl.cachedText;
                // A missing cached text becomes an empty string, so session_id is always present
                // in the returned map.
                if (strCachedText == null) {
                    strCachedText = "";
                }
                linkedHashMap.put("session_id", strCachedText);
                return linkedHashMap;
            case 3:
                Intrinsics.checkNotNullParameter(exposureData, "data");
                Intrinsics.checkNotNullParameter(linkedHashMap, "map");
                HashUtils.putPairs(linkedHashMap, "request_id", AnalyticsHolder.tracker.requestId, AnalyticsHolder.tracker, "round_id");
                String strCachedText2 = HomeFeedsCloudCtrl.cachedText;
                linkedHashMap.put("session_id", strCachedText2 != null ? strCachedText2 : "");
                return linkedHashMap;
            case 4:
                Intrinsics.checkNotNullParameter(exposureData, "data");
                Intrinsics.checkNotNullParameter(linkedHashMap, "map");
                HashUtils.putPairs(linkedHashMap, "request_id", AnalyticsHolder.tracker.requestId, AnalyticsHolder.tracker, "round_id");
                return linkedHashMap;
            case 5:
                Intrinsics.checkNotNullParameter(exposureData, "data");
                Intrinsics.checkNotNullParameter(linkedHashMap, "map");
                HashUtils.putPairs(linkedHashMap, "request_id", AnalyticsHolder.tracker.requestId, AnalyticsHolder.tracker, "round_id");
                // Without a package_name entry no status query is made and only the ids are added;
                // otherwise the query gets a reporter built with variant 0 and the map.
                final String str = (String) linkedHashMap.get("package_name");
                if (str != null) {
                    TrackingController.queryAppStatus(str, new InstallStateReporter(0, linkedHashMap));
                }
                return linkedHashMap;
            case 6:
                Intrinsics.checkNotNullParameter(exposureData, "data");
                Intrinsics.checkNotNullParameter(linkedHashMap, "map");
                HashUtils.putPairs(linkedHashMap, "request_id", AnalyticsHolder.tracker.requestId, AnalyticsHolder.tracker, "round_id");
                return linkedHashMap;
            default:
                Intrinsics.checkNotNullParameter(exposureData, "data");
                Intrinsics.checkNotNullParameter(linkedHashMap, "map");
                HashUtils.putPairs(linkedHashMap, "request_id", AnalyticsHolder.tracker.requestId, AnalyticsHolder.tracker, "round_id");
                final String str2 = (String) linkedHashMap.get("package_name");
                if (str2 != null) {
                    // Same as mode 5, but the reporter is built with variant 2.
                    TrackingController.queryAppStatus(str2, new InstallStateReporter(2, linkedHashMap));
                }
                return linkedHashMap;
        }
    }
}
