/*
 * Reports events when items become exposed. Event 881301101 also sends floor data to
 * LocalTagStore. Event 881301167 also stamps the attached track event's URL params with the
 * exposure time and reports that event to AdTrackerHub. Every exposed event is then passed to the
 * general tracker along with its data map.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams;
import com.hihonor.search.widget.exposure.ExposureData;
import com.hihonor.search.widget.exposure.IExposureStateChangeListener;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class ExposureStateListener6 implements IExposureStateChangeListener {
    @Override
    public final void onExposureStateChange(String str, Object obj, int i2, boolean z, ExposureData exposureData) {
        Intrinsics.checkNotNullParameter(str, "eventId");
        Intrinsics.checkNotNullParameter(obj, "bindExposureData");
        Intrinsics.checkNotNullParameter(exposureData, "exposureData");
        // The bound data must be a LinkedHashMap; any other type throws ClassCastException.
        LinkedHashMap map = (LinkedHashMap) obj;
        // Nothing at all is reported when the flag is false.
        if (z) {
            if (Intrinsics.areEqual(str, "881301101")) {
                String str2 = (String) map.get("floor_id");
                // The floor exposure goes to the search kit only when floor_id is present; a missing
                // floor_pos is sent as an empty string.
                if (str2 != null) {
                    LocalTagStore tagStore = LocalTagStore.instance;
                    tagStore.reportEvent(str2, (String) map.get("floor_pos"));
                }
            }
            // A first effective time of 0 or less falls back to the current time.
            long jCurrentTimeMillis = exposureData.getEffectiveFirstTime() > 0 ? exposureData.getEffectiveFirstTime() : System.currentTimeMillis();
            if (Intrinsics.areEqual(str, "881301167")) {
                Object extData = exposureData.extData();
                // When the extra data is not a TrackEvent, the ad report is skipped, but general
                // tracking below still runs.
                TrackEvent trackEvent = extData instanceof TrackEvent ? (TrackEvent) extData : null;
                if (trackEvent != null) {
                    UrlParams urlParams = trackEvent.urlParams;
                    if (urlParams != null) {
                        urlParams.setTime(jCurrentTimeMillis);
                    }
                    TrackReporter adReporter = AdTrackerHub.reporter;
                    AdTrackerHub.report(trackEvent);
                }
            }
            Tracking.tracker.track(str, map);
        }
    }

    @Override
    public final void onItemRangeRemoved() {
        // Delegates to the interface's default behavior.
        IExposureStateChangeListener.DefaultImpls.onItemRangeRemoved(this);
    }
}
