/*
 * Handles exposure changes for a card. When an item becomes exposed, it tracks the event with its
 * bound data and stamps the exposure time into the attached tracking event's URL parameters. It
 * then dispatches that event under a fixed package-name key. Changes where exposed is false do
 * nothing.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams;
import com.hihonor.search.widget.exposure.ExposureData;
import com.hihonor.search.widget.exposure.IExposureStateChangeListener;

import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * 卡片曝光完成
 */
public final class ExposureStateListener4 implements IExposureStateChangeListener {

    @Override
    public void onExposureStateChange(String eventId, Object bindExposureData, int position, boolean exposed, ExposureData exposureData) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(bindExposureData, "bindExposureData");
        Intrinsics.checkNotNullParameter(exposureData, "exposureData");
        if (exposed) {
            // bindExposureData must be a LinkedHashMap; any other type throws ClassCastException
            // here, before anything else is reported.
            Tracking.INSTANCE.trackEvent(eventId, (LinkedHashMap) bindExposureData);
            long time;
            // A positive effective first exposure time is used as is. A value of 0 or less falls
            // back to the current wall-clock time in milliseconds.
            if (exposureData.getEffectiveFirstTime() > 0L) {
                time = exposureData.getEffectiveFirstTime();
            } else {
                time = System.currentTimeMillis();
            }

            Object extData = exposureData.extData();
            TrackEvent trackEvent;
            // When extData is null or not a TrackEvent, the time stamp and the dispatch are
            // skipped, but the event above has already been tracked.
            if (extData instanceof TrackEvent) {
                trackEvent = (TrackEvent) extData;
            } else {
                trackEvent = null;
            }

            if (trackEvent != null) {
                UrlParams urlParams = trackEvent.urlParams;
                if (urlParams != null) {
                    urlParams.time = time;
                }

                ConcurrentHashMap callbacks = TrackingController.callbacks;
                // 上报监听
                TrackingController.dispatch("com.hihonor.appmarket", new TrackingFlagSetter(trackEvent, 11));
            }

        }

    }

    @Override
    public void onItemRangeRemoved() {
        IExposureStateChangeListener.DefaultImpls.onItemRangeRemoved(this);
    }
}
