/*
 * Reports exposures once an item is fully on screen. Every full exposure goes to the general
 * tracker with its data map. Two fixed event ids also forward the exposure's attached events to
 * AdTrackerHub, each stamped with a time: the exposure's effective first time when it is positive,
 * otherwise the current clock.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams;
import com.hihonor.search.widget.exposure.ExposureData;
import com.hihonor.search.widget.exposure.IExposureStateChangeListener;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ExposureTimeListener implements IExposureStateChangeListener {
    @Override // com.hihonor.search.widget.exposure.IExposureStateChangeListener
    public final void onExposureStateChange(String eventId, Object dataMap, int showViews, boolean isFullExposure, ExposureData exposureData) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(dataMap, "bindExposureData");
        Intrinsics.checkNotNullParameter(exposureData, "exposureData");
        // Partial exposures are ignored entirely, so nothing is tracked until isFullExposure is
        // true.
        if (isFullExposure) {
            // dataMap must be a LinkedHashMap; any other type throws ClassCastException here,
            // before any ad event is sent.
            Tracking.tracker.track(eventId, (LinkedHashMap) dataMap);
            boolean isFirstEventId = Intrinsics.areEqual(eventId, "881301010036");
            Object objExtData = null;
            if (isFirstEventId) {
                // A first time of zero or less counts as unset, so the current clock is used
                // instead; for example, 0 becomes System.currentTimeMillis().
                long time = exposureData.getEffectiveFirstTime() > 0 ? exposureData.getEffectiveFirstTime() : System.currentTimeMillis();
                Object extData = exposureData.extData();
                TrackEvent trackEvent = extData instanceof TrackEvent ? (TrackEvent) extData : null;
                if (trackEvent != null) {
                    UrlParams urlParams = trackEvent.urlParams;
                    if (urlParams != null) {
                        urlParams.setTime(time);
                    }
                    AdTrackerHub.track(trackEvent);
                }
            }
            if (Intrinsics.areEqual(eventId, "881301010052")) {
                long time2 = exposureData.getEffectiveFirstTime() > 0 ? exposureData.getEffectiveFirstTime() : System.currentTimeMillis();
                Object extData2 = exposureData.extData();
                // AppTrackingEvent is assigned as a TrackEvent here, so it is a subtype; any other
                // extData type skips this step.
                TrackEvent trackEvent2 = extData2 instanceof AppTrackingEvent ? (AppTrackingEvent) extData2 : null;
                if (trackEvent2 != null) {
                    UrlParams urlParams2 = trackEvent2.urlParams;
                    if (urlParams2 != null) {
                        urlParams2.setTime(time2);
                    }
                    AdTrackerHub.track(trackEvent2);
                }
                // The same extData is tested again for AdExposureEvent, so one exposure produces
                // two hub calls when the object passes both checks.
                Object objExtData2 = exposureData.extData();
                if (objExtData2 instanceof AdExposureEvent) {
                    objExtData = objExtData2;
                }
                AdExposureEvent adExposureEvent = (AdExposureEvent) objExtData;
                if (adExposureEvent != null) {
                    UrlParams urlParams3 = adExposureEvent.urlParams;
                    if (urlParams3 != null) {
                        urlParams3.setTime(time2);
                    }
                    AdTrackerHub.track(adExposureEvent);
                }
            }
        }
    }

    @Override // com.hihonor.search.widget.exposure.IExposureStateChangeListener
    public final void onItemRangeRemoved() {
        IExposureStateChangeListener.DefaultImpls.onItemRangeRemoved(this);
    }
}
