/*
 * Reports tracking events when an item becomes exposed. The bound data is treated as a
 * LinkedHashMap of event parameters. Most events are sent unchanged. Event "881301139" first gets
 * an is_installed entry: an empty string when there is no package name, otherwise a value left to
 * the InstalledFlagHandler passed to TrackingController.queryAppStatus.
 */
package unnamed;

import kotlin.text.StringsKt;
import com.hihonor.search.widget.exposure.ExposureData;
import com.hihonor.search.widget.exposure.IExposureStateChangeListener;

import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class ExposureStateHandler implements IExposureStateChangeListener {
    @Override // com.hihonor.search.widget.exposure.IExposureStateChangeListener
    public final void onExposureStateChange(String eventId, Object bindExposureData, final int index, boolean exposure, ExposureData exposureData) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(bindExposureData, "bindExposureData");
        Intrinsics.checkNotNullParameter(exposureData, "exposureData");
        // Only a change into the exposed state reports anything; losing exposure is ignored.
        if (exposure) {
            // The cast throws ClassCastException if the bound data is of any other type.
            final LinkedHashMap hashMap = (LinkedHashMap) bindExposureData;
            if (!Intrinsics.areEqual(eventId, "881301139")) {
                Tracking.tracker.reportEvent(eventId, hashMap);
                return;
            }
            final String packageName = (String) hashMap.get("package_name");
            // A blank name such as "  " is handled the same as a missing one.
            if (packageName == null || StringsKt.isBlank(packageName)) {
                hashMap.put("is_installed", "");
                Tracking.tracker.reportEvent(eventId, hashMap);
                return;
            }
            ConcurrentHashMap appStatusCache = TrackingController.appStatusCache;
            // The install state is looked up first; the callback reports the event.
            TrackingController.queryAppStatus(packageName, new InstalledFlagHandler(2, eventId, hashMap));
        }
    }

    @Override // com.hihonor.search.widget.exposure.IExposureStateChangeListener
    public final void onItemRangeRemoved() {
        // Uses the interface's default implementation.
        IExposureStateChangeListener.DefaultImpls.onItemRangeRemoved(this);
    }
}
