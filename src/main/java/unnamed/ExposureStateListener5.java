/*
 * Sends exposure events to the tracker. The event is sent only when the exposure state is true and
 * the event id is one of two fixed ids; the bound data, cast to a LinkedHashMap, becomes the
 * event's parameters.
 */
package unnamed;

import com.hihonor.search.widget.exposure.ExposureData;
import com.hihonor.search.widget.exposure.IExposureStateChangeListener;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class ExposureStateListener5 implements IExposureStateChangeListener {
    @Override
    public final void onExposureStateChange(String eventId, Object bindExposureData, int i2, boolean z2, ExposureData exposureData) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(bindExposureData, "bindExposureData");
        Intrinsics.checkNotNullParameter(exposureData, "exposureData");
        // The cast runs before the state and id checks, so bound data that is not a LinkedHashMap
        // throws ClassCastException even for events that would not be tracked.
        LinkedHashMap map = (LinkedHashMap) bindExposureData;
        if (z2) {
            if (Intrinsics.areEqual(eventId, "881301101") || Intrinsics.areEqual(eventId, "881301010082")) {
                Tracking.tracker.trackEvent(eventId, map);
            }
        }
    }

    @Override
    public final void onItemRangeRemoved() {
        IExposureStateChangeListener.DefaultImpls.onItemRangeRemoved(this);
    }
}
