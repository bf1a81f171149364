/*
 * Reports list items that have just become visible to the user, and acts on only one event id. For
 * that event, a non-blank package_name is handed to TrackingController.queryAppStatus with an
 * InstalledFlagHandler that holds the event id and the report map. A missing or blank name is
 * tracked at once with is_installed set to an empty value. Items that stop being visible, and
 * every other event id, produce nothing.
 */
package unnamed;

import kotlin.text.StringsKt;
import com.hihonor.search.widget.exposure.ExposureData;
import com.hihonor.search.widget.exposure.IExposureStateChangeListener;

import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * 曝光状态监听
 */
public final class ExposureStateListener2 implements IExposureStateChangeListener {

    @Override
    public final void onExposureStateChange(String eventId, Object bindExposureData, int pos,
                                            boolean isExposureToUser, ExposureData exposureData) {
        if (isExposureToUser) {
            // The bound data must be a LinkedHashMap of strings, and any other type throws
            // ClassCastException here.
            LinkedHashMap<String, String> reportMap = (LinkedHashMap<String, String>) bindExposureData;
            if (Intrinsics.areEqual(eventId, "881301139")) {
                String pkg = reportMap.get("package_name");
                // Null, empty and whitespace-only names all take the else branch.
                if (pkg != null && !StringsKt.isBlank(pkg)) {
                    ConcurrentHashMap statusCache = TrackingController.appStatusCache;
                    TrackingController.queryAppStatus(pkg,
                            new InstalledFlagHandler(1, eventId, reportMap));
                } else {
                    reportMap.put("is_installed", "");
                    Tracking.tracker.trackEvent(eventId, reportMap);
                }
            }
        }
    }

    @Override
    public final void onItemRangeRemoved() {
        // Delegates to the interface's default implementation.
        IExposureStateChangeListener.DefaultImpls.onItemRangeRemoved(this);
    }
}
