/*
 * Reports items that became exposed. Only when the boolean flag is true does it send the bound map
 * to the tracker under the event id. Then, if the exposure data carries a TrackEvent, it stamps
 * that event's URL parameters with the first effective exposure time. It also queries the status
 * of the app-market package with a TrackingFlagSetter for the event. Removal of item ranges is
 * left to the interface's default implementation.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams;
import com.hihonor.search.widget.exposure.ExposureData;
import com.hihonor.search.widget.exposure.IExposureStateChangeListener;

import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class ExposureStateListener implements IExposureStateChangeListener {
    @Override
    public final void onExposureStateChange(String eventId, Object bindExposureData, int i, boolean z, ExposureData exposureData) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(bindExposureData, "bindExposureData");
        Intrinsics.checkNotNullParameter(exposureData, "exposureData");
        if (z) {
            // The bound data must be a LinkedHashMap; any other type throws ClassCastException
            // here.
            LinkedHashMap exposureMap = (LinkedHashMap) bindExposureData;
            Tracking.tracker.track(eventId, exposureMap);
            // A recorded first time of zero or less falls back to the current clock, e.g. 0
            // becomes System.currentTimeMillis().
            long effectiveFirstTime = exposureData.getEffectiveFirstTime() > 0 ? exposureData.getEffectiveFirstTime() : System.currentTimeMillis();
            Object extData = exposureData.extData();
            TrackEvent trackEvent = extData instanceof TrackEvent ? (TrackEvent) extData : null;
            if (trackEvent != null) {
                UrlParams urlParams = trackEvent.urlParams;
                if (urlParams != null) {
                    urlParams.setTime(effectiveFirstTime);
                }
                ConcurrentHashMap appStatusCache = TrackingController.appStatusCache;
                TrackingController.queryAppStatus("com.hihonor.appmarket", new TrackingFlagSetter(trackEvent, 10));
            }
        }
    }

    @Override
    public final void onItemRangeRemoved() {
        IExposureStateChangeListener.DefaultImpls.onItemRangeRemoved(this);
    }
}
