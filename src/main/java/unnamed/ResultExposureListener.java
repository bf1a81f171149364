/*
 * Turns each effective exposure on the result page into tracking. The bound data is the
 * LinkedHashMap of event parameters, and the event id picks the path. Application-card exposures
 * are reported once per card through flags on the card. Ad ext data is stamped with the first
 * effective exposure time and submitted to AdTrackerHub. One event id may also trigger the
 * activity's ad dialog check. Non-effective exposures produce nothing.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.hihonor.search.feature.mainpage.data.remote.model.ApplicationCard;
import com.hihonor.search.feature.mainpage.data.remote.model.ContentCard;
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultFragment;
import com.hihonor.search.widget.exposure.ExposureData;
import com.hihonor.search.widget.exposure.IExposureStateChangeListener;

import java.util.LinkedHashMap;

/**
 * An exposure listener that reports an event for each effectively exposed element
 */
public final class ResultExposureListener implements IExposureStateChangeListener {

    public ResultExposureListener(ResultFragment resultFragment) {
        this.fragment = resultFragment;
    }

    /**
     * Used only to reach the hosting activity for the ad dialog check.
     */
    public final ResultFragment fragment;
    @Override
    public final void onExposureStateChange(String eventId, Object bindExposureData, int index, boolean isEffectiveExposure, ExposureData exposureData) {
        // bindExposureData must be a LinkedHashMap, or the cast throws; it is passed unchanged as
        // the event parameters.
        LinkedHashMap map = (LinkedHashMap) bindExposureData;
        long effectiveFirstTime;
        // Ad timestamps use the first effective exposure time, or the current time when that value
        // is 0 or negative.
        if (exposureData.getEffectiveFirstTime() > 0L) {
            effectiveFirstTime = exposureData.getEffectiveFirstTime();
        } else {
            effectiveFirstTime = System.currentTimeMillis();
        }
        if (isEffectiveExposure) {
            // This check is not part of the else-if chain below, so the same event is still
            // reported by the final else. The dialog check needs the fragment's activity to be a
            // HomeActivity that has a privacyLifecycle.
            if (eventId.equals("881307150001") && AreaControl.isDr2()) {
                FragmentActivity activity = fragment.getActivity();
                HomeActivity homeActivity = activity instanceof HomeActivity ? (HomeActivity) activity : null;
                if (homeActivity != null) {
                    PrivacyLifecycle privacyLifecycle = homeActivity.privacyLifecycle;
                    if (privacyLifecycle != null) {
                        privacyLifecycle.checkShowAdDialog("GOOGLE_AD_ITEM_EXPOSURE", "H02");
                    }
                }
            }
            if (eventId.equals("881301120")) {
                Object exposureStatusData = exposureData.getExposureStatusData();
                ApplicationCard card = exposureStatusData instanceof ApplicationCard ? (ApplicationCard) exposureStatusData : null;
                // && binds tighter than ||. The event is reported when the data can be exposed and
                // either the application card is not yet reported or the status data is a
                // ContentCard. Marking the card afterwards stops a second report of the same card.
                if (exposureData.isDataCanExposure() && (card != null && !card.getExposureStatusHA() || exposureData.getExposureStatusData() instanceof ContentCard)) {
                    Tracking.tracker.reportEvent(eventId, map);
                    if (card != null) {
                        card.setExposureStatusHA(true);
                    }
                }
                // Each ad-app card is handled once: the time is stamped, the card flagged, then an
                // app status query runs with a TrackingFlagSetter for the event.
                if (exposureData.extData() instanceof TrackEvent && card != null && !card.getAdAppHasExposure()) {
                    Object extData = exposureData.extData();
                    TrackEvent trackEvent = extData instanceof TrackEvent ? (TrackEvent) extData : null;
                    if (trackEvent != null) {
                        UrlParams urlParams = trackEvent.urlParams;
                        if (urlParams != null) {
                            urlParams.setTime(effectiveFirstTime);
                        }
                        card.setAdAppHasExposure(true);
                        TrackingController.queryAppStatus("com.hihonor.appmarket", new TrackingFlagSetter(trackEvent, 12));
                    }
                }
            } else if (eventId.equals("881301010052")) {
                // This event is always reported. The two ext-data checks that follow are
                // independent, and each matching kind gets the timestamp and goes to AdTrackerHub.
                Tracking.tracker.reportEvent(eventId, map);
                if (exposureData.extData() instanceof AdExposureEvent) {
                    Object extData = exposureData.extData();
                    AdExposureEvent adExposureEvent = extData instanceof AdExposureEvent ? (AdExposureEvent) extData : null;
                    if (adExposureEvent != null) {
                        UrlParams urlParams = adExposureEvent.urlParams;
                        if (urlParams != null) {
                            urlParams.setTime(effectiveFirstTime);
                        }
                        AdTrackerHub.submit(adExposureEvent);
                    }
                }
                if (exposureData.extData() instanceof AppTrackingEvent) {
                    Object extData = exposureData.extData();
                    TrackEvent appTrackingEvent = extData instanceof AppTrackingEvent ? (AppTrackingEvent) extData : null;
                    if (appTrackingEvent != null) {
                        UrlParams urlParams = appTrackingEvent.urlParams;
                        if (urlParams != null) {
                            urlParams.setTime(effectiveFirstTime);
                        }
                        AdTrackerHub.submit(appTrackingEvent);
                    }
                }

            } else {
                Tracking.tracker.reportEvent(eventId, map);
            }
        }
    }

    @Override
    public final void onItemRangeRemoved() {
        // Delegates to the interface's default implementation.
        IExposureStateChangeListener.DefaultImpls.onItemRangeRemoved(this);
    }
}
