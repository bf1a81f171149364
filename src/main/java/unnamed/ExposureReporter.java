/*
 * Reports exposure events when a tracked item becomes exposed, with special handling for one event
 * id. Other ids report the bound map directly. For that id, an ApplicationCard is reported only
 * while its HA flag is unset, and a ContentCard every time. Ad tracking then runs once per
 * ApplicationCard through its AdAppHasExposure flag: TrackingParams ext data is enqueued with
 * TrackingController, TrackEvent ext data triggers an app-status query.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.ApplicationCard;
import com.hihonor.search.feature.mainpage.data.remote.model.ContentCard;
import com.hihonor.search.feature.mainpage.domain.logic.TrackingParams;
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams;
import com.hihonor.search.widget.exposure.ExposureData;
import com.hihonor.search.widget.exposure.IExposureStateChangeListener;

import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class ExposureReporter implements IExposureStateChangeListener {
    @Override
    public final void onExposureStateChange(String str, Object obj, int i2, boolean z, ExposureData exposureData) {
        Intrinsics.checkNotNullParameter(str, "eventId");
        Intrinsics.checkNotNullParameter(obj, "bindExposureData");
        Intrinsics.checkNotNullParameter(exposureData, "exposureData");
        // The bound exposure data must be a LinkedHashMap; anything else throws ClassCastException
        // here, before z is checked.
        LinkedHashMap map = (LinkedHashMap) obj;
        // Tracking timestamp: the first effective exposure time when positive, otherwise now; e.g.
        // 0 falls back to System.currentTimeMillis().
        long effectiveFirstTime = exposureData.getEffectiveFirstTime() > 0 ? exposureData.getEffectiveFirstTime() : System.currentTimeMillis();
        // Only a change to exposed does anything; a change to unexposed returns after the checks
        // above.
        if (z) {
            if (!str.equals("881301120")) {
                Tracking.tracker.reportEvent(str, map);
                return;
            }
            Object exposureStatusData = exposureData.getExposureStatusData();
            ApplicationCard applicationCard = exposureStatusData instanceof ApplicationCard ? (ApplicationCard) exposureStatusData : null;
            // Reporting needs isDataCanExposure plus either an ApplicationCard not yet reported or
            // a ContentCard; a ContentCard has no flag, so it reports on every exposure.
            if (exposureData.isDataCanExposure() && ((applicationCard != null && !applicationCard.getExposureStatusHA()) || (exposureData.getExposureStatusData() instanceof ContentCard))) {
                Tracking.tracker.reportEvent(str, map);
                if (applicationCard != null) {
                    applicationCard.setExposureStatusHA(true);
                }
            }
            // Stamps and enqueues the TrackingParams once per card; the flag set here also makes
            // the TrackEvent check below return.
            if ((exposureData.extData() instanceof TrackingParams) && applicationCard != null && !applicationCard.getAdAppHasExposure()) {
                Object extData = exposureData.extData();
                TrackingParams trackingParams = extData instanceof TrackingParams ? (TrackingParams) extData : null;
                if (trackingParams != null) {
                    trackingParams.setTime(effectiveFirstTime);
                    applicationCard.setAdAppHasExposure(true);
                    ConcurrentHashMap cache = TrackingController.appStatusCache;
                    TrackingController.enqueueEvent("0", trackingParams);
                }
            }
            // TrackEvent path: needs an ApplicationCard whose ad exposure is not yet recorded,
            // including by the TrackingParams branch above.
            if (!(exposureData.extData() instanceof TrackEvent) || applicationCard == null || applicationCard.getAdAppHasExposure()) {
                return;
            }
            Object extData2 = exposureData.extData();
            TrackEvent trackEvent = extData2 instanceof TrackEvent ? (TrackEvent) extData2 : null;
            if (trackEvent != null) {
                UrlParams urlParams = trackEvent.urlParams;
                if (urlParams != null) {
                    urlParams.setTime(effectiveFirstTime);
                }
                applicationCard.setAdAppHasExposure(true);
                ConcurrentHashMap cache = TrackingController.appStatusCache;
                // Queries the status of the app market package and passes a TrackingFlagSetter
                // built from this event and 6 as the callback.
                TrackingController.queryAppStatus("com.hihonor.appmarket", new TrackingFlagSetter(trackEvent, 6));
            }
        }
    }

    @Override
    public void onItemRangeRemoved() {
        // Uses the interface's default handling for removed item ranges.
        IExposureStateChangeListener.DefaultImpls.onItemRangeRemoved(this);
    }
}
