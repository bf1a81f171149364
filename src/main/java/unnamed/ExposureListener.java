/*
 * Reports item exposures by forwarding the bound parameter map to the secondary service's
 * reportEvent whenever an item becomes exposed. For one event id it also inspects the exposure's
 * TrackEvent ext. It records under the ext_t key why the ad data is lacking, and it hands the
 * event to AdTrackerHub.report.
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

public final class ExposureListener implements IExposureStateChangeListener {
    @Override
    public final void onExposureStateChange(String eventId, Object bindExposureData, int eventNameType, boolean exposureState, ExposureData exposureData) {
        Intrinsics.checkNotNull(eventId, "eventId");
        Intrinsics.checkNotNull(bindExposureData, "bindExposureData");
        Intrinsics.checkNotNull(exposureData, "exposureData");
        // Only the change into the exposed state is reported; a false state returns before
        // anything is sent.
        if (!exposureState) {
            return;
        }
        // The bound data must be a LinkedHashMap, or a ClassCastException is thrown. The ext_t
        // notes go into this same map, so the reported event carries them.
        LinkedHashMap linkedHashMap = (LinkedHashMap) bindExposureData;
        if (Intrinsics.areEqual(eventId, "881301010073")) {
            Object ext = exposureData.getExt();
            TrackEvent exposureDrawData = null;
            if (ext instanceof TrackEvent) {
                exposureDrawData = (TrackEvent) ext;
            }
            if (exposureDrawData == null) {
                linkedHashMap.put("ext_t", "ext null");
            } else {
                UrlParams urlParams = exposureDrawData.urlParams;
                List urls = null;
                Collection collection = (Collection) (urlParams == null ? null : urlParams.getUrls());
                // A present but empty URL list counts as missing, the same as a null UrlParams or
                // a null list.
                if (collection == null || collection.isEmpty()) {
                    linkedHashMap.put("ext_t", "url null or empty");
                } else {
                    UrlParams urlParam = exposureDrawData.urlParams;
                    if (urlParam != null) {
                        urls = urlParam.getUrls();
                    }
                    String url = urls != null ? (String) CollectionsKt.firstOrNull(urls) : null;
                    // Only the first URL is checked, so a non-empty list whose first entry is null
                    // or "" gets the same note.
                    if (url == null || url.length() == 0) {
                        linkedHashMap.put("ext_t", "url null or empty");
                    }
                }
                // Reached for every non-null TrackEvent, even when a missing-URL note was written.
                AdTrackerHub.report(exposureDrawData);
            }
        }
        // Runs for every exposed event, whether or not the special-id branch ran.
        ServiceLocator.getSecondary().reportEvent(eventId, linkedHashMap);
    }

    @Override
    public final void onItemRangeRemoved() {
        IExposureStateChangeListener.DefaultImpls.onItemRangeRemoved(this);
    }
}
