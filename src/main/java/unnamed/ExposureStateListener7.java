/*
 * Exposure listener that reports a tracking event only when an item becomes visible, sending the
 * bound data as that event's parameters.
 */
package unnamed;

import com.hihonor.search.widget.exposure.ExposureData;
import com.hihonor.search.widget.exposure.IExposureStateChangeListener;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class ExposureStateListener7 implements IExposureStateChangeListener {
    @Override
    public final void onExposureStateChange(String eventId, Object bindExposureData, int position, boolean visible, ExposureData exposureData) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(bindExposureData, "bindExposureData");
        Intrinsics.checkNotNullParameter(exposureData, "exposureData");
        // Hidden transitions report nothing. bindExposureData must be a LinkedHashMap, or the cast
        // throws ClassCastException.
        if (visible) {
            Tracking.tracker.reportEvent(eventId, (LinkedHashMap) bindExposureData);
        }
    }

    @Override
    public final void onItemRangeRemoved() {
        // Removal of items is left to the interface's default behaviour.
        IExposureStateChangeListener.DefaultImpls.onItemRangeRemoved(this);
    }
}
