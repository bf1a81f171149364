/*
 * Handles exposure changes: only an item becoming exposed does anything, and then its bound data
 * map is reported to the secondary reporter under the event ID. For one specific event ID, it
 * first reads the exposure data's ext as a TrackEvent. When the ext or its URLs are missing, it
 * writes an ext_t note into the map. It then passes the event to AdTrackerHub. Because the map is
 * changed before the report, those notes go out with it.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams;
import com.hihonor.search.widget.exposure.ExposureData;
import com.hihonor.search.widget.exposure.IExposureStateChangeListener;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ExposureStateListener3 implements IExposureStateChangeListener {
    @Override
    public final void onExposureStateChange(String eventId, Object bindExposureData, int i, boolean isExposed, ExposureData exposureData) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(bindExposureData, "bindExposureData");
        Intrinsics.checkNotNullParameter(exposureData, "exposureData");
        if (isExposed) {
            // The bound data must be a LinkedHashMap, or this cast throws.
            LinkedHashMap map = (LinkedHashMap) bindExposureData;
            if (Intrinsics.areEqual(eventId, "881301010073")) {
                Object ext = exposureData.getExt();
                TrackEvent trackEvent = ext instanceof TrackEvent ? (TrackEvent) ext : null;
                // A missing ext, or one that is not a TrackEvent, is noted and skips ad tracking.
                if (trackEvent == null) {
                    map.put("ext_t", "ext null");
                } else {
                    UrlParams urlParams = trackEvent.urlParams;
                    Collection urls = (Collection) (urlParams != null ? urlParams.getUrls() : null);
                    if (urls == null || urls.isEmpty()) {
                        map.put("ext_t", "url null or empty");
                    } else {
                        // Even with a non-empty URL list, a null or empty first URL gets the same
                        // note.
                        String str = null;
                        UrlParams urlParams2 = trackEvent.urlParams;
                        if (urlParams2 != null) {
                            List urlList = urlParams2.getUrls();
                            if (urlList != null) {
                                str = (String) CollectionsKt.firstOrNull(urlList);
                            }
                        }
                        if (str == null || str.length() == 0) {
                            map.put("ext_t", "url null or empty");
                        }
                    }
                    // The event is tracked whether or not the URLs were missing, so the note never
                    // stops tracking.
                    AdTrackerHub.track(trackEvent);
                }
            }
            // Runs for every exposed event, not only the special ID.
            ServiceLocator.getSecondary().report(eventId, map);
        }
    }

    @Override
    public final void onItemRangeRemoved() {
        // Passes on to the interface's default behaviour.
        IExposureStateChangeListener.DefaultImpls.onItemRangeRemoved(this);
    }
}
