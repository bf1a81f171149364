package unnamed;

import android.app.Activity;

import com.hihonor.search.feature.mainpage.data.remote.model.ApplicationCard;
import com.hihonor.search.feature.mainpage.data.remote.model.ContentCard;
import com.hihonor.search.feature.mainpage.data.remote.model.GameData;
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.widget.exposure.ExposureData;
import com.hihonor.search.widget.exposure.IExposureStateChangeListener;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reports exposure events for cards and forwards ad tracking events. It does nothing unless z is
 * true.
 */
public final class ExposureReporter3 implements IExposureStateChangeListener {
    /**
     * obj must be a LinkedHashMap holding the event's parameters. It is cast without a check, and
     * entries may be added to it.
     */
    @Override
    public final void onExposureStateChange(String eventId, Object obj, int i, boolean z, ExposureData exposureData) {
        long j;
        LinkedHashMap map = (LinkedHashMap) obj;
        // The recorded time prefers a positive effective first exposure time and otherwise falls
        // back to the current time.
        if (exposureData.getEffectiveFirstTime() > 0) {
            j = exposureData.getEffectiveFirstTime();
        } else {
            j = System.currentTimeMillis();
        }
        if (z) {
            // These first three checks run independently of the if/else chain below, so their ids
            // are also reported by that chain's final else branch.
            if (Intrinsics.areEqual(eventId, "881301101")) {
                String str = (String) map.get("floor_id");
                if (str != null) {
                    SearchRepository2.INSTANCE.onFloorExposed(str, (String) map.get("floor_pos"));
                }
            }
            if (Intrinsics.areEqual(eventId, "881307150001") && AreaControl.isDr2()) {
                HomeActivity homeActivity = null;
                Activity activity = ActivityUtils.findActivity(AppContextHolder2.getAppContext());
                if (activity instanceof HomeActivity) {
                    homeActivity = (HomeActivity) activity;
                }
                if (homeActivity != null) {
                    PrivacyLifecycle privacyLifecycle = homeActivity.privacyLifecycle;
                    if (privacyLifecycle != null) {
                        privacyLifecycle.checkShowAdDialog("GOOGLE_AD_ITEM_EXPOSURE", "H02");
                    }
                }
            }
            TrackEvent trackEvent = null;
            if (Intrinsics.areEqual(eventId, "881301173") || Intrinsics.areEqual(eventId, "881305200001")) {
                Object extData = exposureData.extData();
                if (!(extData instanceof TrackEvent)) {
                    extData = null;
                }
                TrackEvent trackEvent2 = (TrackEvent) extData;
                if (trackEvent2 != null) {
                    // The time is set before submitting, so the submitted event carries the
                    // exposure time.
                    UrlParams urlParams = trackEvent2.urlParams;
                    if (urlParams != null) {
                        urlParams.setTime(j);
                    }
                    AdTrackerHub.submit(trackEvent2);
                }
            }
            // From here exactly one branch runs per event id.
            if (eventId.equals("881301120") || eventId.equals("881305190001")) {
                Object exposureStatusData = exposureData.getExposureStatusData();
                if (!(exposureStatusData instanceof ApplicationCard)) {
                    exposureStatusData = null;
                }
                ApplicationCard applicationCard = (ApplicationCard) exposureStatusData;
                Object exposureStatusData2 = exposureData.getExposureStatusData();
                if (!(exposureStatusData2 instanceof GameData)) {
                    exposureStatusData2 = null;
                }
                GameData gameData = (GameData) exposureStatusData2;
                if (exposureData.isDataCanExposure()) {
                    // Reports when the application card's exposureStatusHA is false, the status
                    // data is a ContentCard, or the GameData's exposureStatusHA is false.
                    // Afterwards only the application card's flag is set.
                    if ((!(applicationCard == null || applicationCard.getExposureStatusHA()) || (exposureData.getExposureStatusData() instanceof ContentCard)) || (!(gameData == null || gameData.getExposureStatusHA()))) {
                        // intro_pic is added to the caller's map before reporting, so the event
                        // includes it.
                        if (applicationCard != null) {
                            String introPic = applicationCard.getIntroPic();
                            if (introPic != null) {
                                map.put("intro_pic", introPic);
                            }
                        }
                        Tracking.tracker.onEvent(eventId, map);
                        if (applicationCard != null) {
                            applicationCard.setExposureStatusHA(true);
                        }
                    }
                }
                if (exposureData.extData() instanceof TrackEvent) {
                    // Ad tracking is gated on the card's getAdAppHasExposure flag, separate from
                    // the report flag above, and on the game's exposureStatusHA.
                    if (!(applicationCard == null || applicationCard.getAdAppHasExposure()) || (!(gameData == null || gameData.getExposureStatusHA()))) {
                        Object extData2 = exposureData.extData();
                        if (!(extData2 instanceof TrackEvent)) {
                            extData2 = null;
                        }
                        TrackEvent trackEvent3 = (TrackEvent) extData2;
                        if (trackEvent3 != null) {
                            UrlParams urlParams2 = trackEvent3.urlParams;
                            if (urlParams2 != null) {
                                urlParams2.setTime(j);
                            }
                            AppMarketUtilsKt.queryAppStatus("com.hihonor.appmarket", new DispatchAction(15, applicationCard, gameData, trackEvent3));
                        }
                    }
                }
            } else if (Intrinsics.areEqual(eventId, "881301010052")) {
                Tracking.tracker.onEvent(eventId, map);
                if (exposureData.extData() instanceof TrackEvent) {
                    Object extData3 = exposureData.extData();
                    if (!(extData3 instanceof TrackEvent)) {
                        extData3 = null;
                    }
                    TrackEvent trackEvent4 = (TrackEvent) extData3;
                    if (trackEvent4 != null) {
                        UrlParams urlParams3 = trackEvent4.urlParams;
                        if (urlParams3 != null) {
                            urlParams3.setTime(j);
                        }
                        AdTrackerHub.submit(trackEvent4);
                    }
                }
            } else if (Intrinsics.areEqual(eventId, "881305160001")) {
                Tracking.tracker.onEvent(eventId, map);
                if (exposureData.extData() instanceof TrackEvent) {
                    Object extData4 = exposureData.extData();
                    if (extData4 instanceof TrackEvent) {
                        trackEvent = (TrackEvent) extData4;
                    }
                    TrackEvent trackEvent5 = trackEvent;
                    if (trackEvent5 != null) {
                        UrlParams urlParams4 = trackEvent5.urlParams;
                        if (urlParams4 != null) {
                            urlParams4.setTime(j);
                        }
                        // A missing package_name is passed as an empty string rather than null.
                        String str3 = (String) map.get("package_name");
                        if (str3 == null) {
                            str3 = "";
                        }
                        AppMarketUtilsKt.queryAppStatus(str3, new TrackingFlagSetter(trackEvent5, 13));
                    }
                }
            } else {
                Tracking.tracker.onEvent(eventId, map);
            }
        }
    }

    /**
     * Forwards to the interface's default implementation.
     */
    @Override
    public final void onItemRangeRemoved() {
        IExposureStateChangeListener.DefaultImpls.onItemRangeRemoved(this);
    }
}
