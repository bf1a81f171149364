package unnamed;

import com.hihonor.search.widget.exposure.ExposureData;
import com.hihonor.search.widget.exposure.IExposureStateChangeListener;

import java.util.LinkedHashMap;

/**
 * Reports an exposure event only when an item becomes visible. Hiding an item reports nothing.
 */
public final class ExposureStateListener implements IExposureStateChangeListener {
    @Override
    public final void onExposureStateChange(String eventId, Object bindExposureData, int position, boolean visible, ExposureData exposureData) {
        v82.l(eventId, "eventId");
        v82.l(bindExposureData, "bindExposureData");
        v82.l(exposureData, "exposureData");
        if (visible) {
            // The bound exposure data must be a LinkedHashMap, or this cast throws a
            // ClassCastException.
            TrackerHolder.tracker.reportEvent(eventId, (LinkedHashMap) bindExposureData);
        }
    }

    @Override
    public final void onItemRangeRemoved() {
        IExposureStateChangeListener.DefaultImpls.onItemRangeRemoved(this);
    }
}
