/*
 * Receives exposure start and end callbacks for home-page items and turns them into tracking
 * reports. When an exposure ends, only event 881301010075 is acted on: it is tracked with its
 * effective duration and, under further area, feature and activation-feed checks, also forwarded
 * to HiFeedClientHelper. When an exposure starts, most events are tracked at once, while three are
 * first routed through TrackingController.queryAppStatus. After that, the item's extra data
 * (HomeFeed, TrackingParams or TrackEvent) selects at most one follow-up report. Several branches
 * reach the host HomeActivity's PrivacyLifecycle, and onItemRangeRemoved asks two floors' adapters
 * to re-check exposure.
 */
package unnamed;

import kotlin.text.StringsKt;
import androidx.fragment.app.FragmentActivity;

import com.hihonor.search.feature.mainpage.data.remote.model.ActivePageCfg;
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed;
import com.hihonor.search.feature.mainpage.domain.logic.TrackingParams;
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.widget.exposure.ExposureData;
import com.hihonor.search.widget.exposure.IExposureStateChangeListener;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class ExposureEventHandler implements IExposureStateChangeListener {
    /**
     * This is the source of the host activity and the floor manager. A null activity, or one that
     * is not a HomeActivity, only skips the PrivacyLifecycle steps.
     */
    public final HomeFragment homeFragment;

    @Override // com.hihonor.search.widget.exposure.IExposureStateChangeListener
    public final void onExposureStateChange(String eventId, Object bindExposureData, int i, boolean exposed, ExposureData exposureData) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(bindExposureData, "bindExposureData");
        Intrinsics.checkNotNullParameter(exposureData, "exposureData");
        // The bound data is cast to LinkedHashMap without a check. This same map is the one that
        // gets tracked, and it may gain "duration" or "is_installed" entries before it is sent.
        LinkedHashMap map = (LinkedHashMap) bindExposureData;
        // This is the time stamped onto TrackingParams and UrlParams. A positive effective first
        // time is used as is, while 0 or less falls back to the current clock.
        long effectiveFirstTime = exposureData.getEffectiveFirstTime() > 0 ? exposureData.getEffectiveFirstTime() : System.currentTimeMillis();
        // A false value means the exposure has ended, which is the only point at which the
        // effective duration is known.
        if (!exposed) {
            if (Intrinsics.areEqual(eventId, "881301010075")) {
                Object extData = exposureData.extData();
                HomeFeed homeFeed = extData instanceof HomeFeed ? (HomeFeed) extData : null;
                // An item whose extra data is not a HomeFeed is still reported. Only a HomeFeed
                // that is marked deleted is skipped.
                if (homeFeed == null || !homeFeed.isDeleted()) {
                    map.put("duration", String.valueOf(exposureData.getEffectiveExposureDuration()));
                    Tracking.tracker.track(eventId, map);
                    if (AreaControl.isDr1() && FeatureFlags2.isFeatureD()) {
                        MainPageConfigManager mainPageConfigManager = MainPageConfigManager.INSTANCE;
                        // Forwarding needs the activation feed style code to match and the
                        // compStyle's info flow datasource to equal the expected string. A missing
                        // feed or style yields null, which fails that comparison.
                        if (Intrinsics.areEqual(MainPageConfigManager.getActivationFeedStyleCode(), "activate_page_feeds_1002")) {
                            ActivePageCfg.ActivationFeed activationFeed = MainPageConfigManager.getActivationFeed();
                            ActivePageCfg.HomeFeedsStyle compStyle;
                            String datasource = (activationFeed == null || (compStyle = activationFeed.getCompStyle()) == null) ? null : compStyle.getInfoFlowDatasource();
                            if (Intrinsics.areEqual(datasource, "huoshan")) {
                                HiFeedClientHelper.reportExposure(homeFeed, exposureData.getEffectiveExposureStart(), exposureData.getEffectiveExposureDuration());
                            }
                        }
                    }
                }
            }
        } else if (Intrinsics.areEqual(eventId, "881301010075")) {
            // this event is only reported when the exposure ends
        } else {
            // This check is independent of the tracking below: the event is still tracked by the
            // general branch afterwards, and it additionally asks PrivacyLifecycle whether to show
            // its ad dialog.
            if (Intrinsics.areEqual(eventId, "881307150001")) {
                FragmentActivity hostActivity = this.homeFragment.getActivity();
                HomeActivity homeActivity = hostActivity instanceof HomeActivity ? (HomeActivity) hostActivity : null;
                PrivacyLifecycle privacyLifecycle;
                if (homeActivity != null && (privacyLifecycle = homeActivity.privacyLifecycle) != null) {
                    privacyLifecycle.checkShowAdDialog("GOOGLE_AD_ITEM_EXPOSURE", "H00");
                }
            }
            // Event "881301160_" skips all direct tracking here. Only the extra-data branches
            // below can still act on it.
            if (!Intrinsics.areEqual(eventId, "881301160_")) {
                // These three events are not tracked here when a package name is known. Instead
                // they go to queryAppStatus with an InstalledFlagHandler built from the event id
                // and the map.
                if (eventId.equals("881301115") || eventId.equals("881301139") || eventId.equals("881301172")) {
                    String str;
                    // When search_code is "game", the package is treated as blank. For example, a
                    // game row that has a package_name set still goes straight to tracking without
                    // a status query.
                    if (!Intrinsics.areEqual(map.get("search_code"), "game")) {
                        str = (String) map.get("package_name");
                    } else {
                        str = "";
                    }
                    if (str != null && !StringsKt.isBlank(str)) {
                        TrackingController.queryAppStatus(str, new InstalledFlagHandler(4, eventId, map));
                    } else {
                        // Of the three events, only 881301139 gets an explicit empty is_installed
                        // entry when no package name is known.
                        if (Intrinsics.areEqual(eventId, "881301139")) {
                            map.put("is_installed", "");
                        }
                        Tracking.tracker.track(eventId, map);
                    }
                } else {
                    Tracking.tracker.track(eventId, map);
                    // Exposures of 881301101 on floor_id "12" are also marked as feeds exposure on
                    // PrivacyLifecycle, after the tracking call.
                    if (Intrinsics.areEqual(eventId, "881301101") && Intrinsics.areEqual(map.get("floor_id"), "12")) {
                        FragmentActivity hostActivity3 = this.homeFragment.getActivity();
                        HomeActivity homeActivity = hostActivity3 instanceof HomeActivity ? (HomeActivity) hostActivity3 : null;
                        PrivacyLifecycle privacyLifecycle;
                        if (homeActivity != null && (privacyLifecycle = homeActivity.privacyLifecycle) != null) {
                            privacyLifecycle.markExposure("feedsExposure");
                        }
                    }
                }
            }
            // The follow-up reports are chosen by extra-data type and run in addition to the
            // tracking above. Because this is an else-if chain, at most one of them runs for each
            // callback.
            if (eventId.equals("881301115") && (exposureData.extData() instanceof HomeFeed)) {
                Object extData = exposureData.extData();
                HomeFeed homeFeed = extData instanceof HomeFeed ? (HomeFeed) extData : null;
                Integer cardType2;
                // A type-1 card that passes ExposureTracker.isValidFeed is also reported through
                // CacheUtils with code "45".
                if (homeFeed != null && (cardType2 = homeFeed.getCardType()) != null && cardType2.intValue() == 1 && ExposureTracker.isValidFeed(homeFeed)) {
                    CacheUtils.reportFeedTracking(homeFeed, "45", null);
                }
                Integer cardType;
                // For a type-1007 card, the ad-dialog check runs and the feed is removed from
                // HomeFeedCtrl's cached feeds once it has been exposed.
                if (homeFeed != null && (cardType = homeFeed.getCardType()) != null && cardType.intValue() == 1007) {
                    FragmentActivity hostActivity2 = this.homeFragment.getActivity();
                    HomeActivity homeActivity = hostActivity2 instanceof HomeActivity ? (HomeActivity) hostActivity2 : null;
                    PrivacyLifecycle privacyLifecycle2;
                    if (homeActivity != null && (privacyLifecycle2 = homeActivity.privacyLifecycle) != null) {
                        privacyLifecycle2.checkShowAdDialog("feedsExposure", "H00");
                    }
                    if (HomeFeedCtrl.getCachedFeeds().contains(homeFeed)) {
                        HomeFeedCtrl.getCachedFeeds().remove(homeFeed);
                    }
                }
            } else if (Intrinsics.areEqual(eventId, "881301171") && (exposureData.extData() instanceof TrackingParams)) {
                Object extData2 = exposureData.extData();
                TrackingParams trackingParams = extData2 instanceof TrackingParams ? (TrackingParams) extData2 : null;
                if (trackingParams != null) {
                    // The params are stamped with the first-exposure time before they are queued,
                    // so the queued event carries the exposure moment rather than the queue time.
                    trackingParams.setTime(effectiveFirstTime);
                    TrackingController.enqueueEvent("1", trackingParams);
                }
            } else if (exposureData.extData() instanceof TrackEvent) {
                Object extData3 = exposureData.extData();
                TrackEvent trackEvent = extData3 instanceof TrackEvent ? (TrackEvent) extData3 : null;
                if (trackEvent != null) {
                    UrlParams urlParams = trackEvent.urlParams;
                    if (urlParams != null) {
                        // The URL params, when present, receive the same first-exposure time as
                        // TrackingParams in the branch above.
                        urlParams.setTime(effectiveFirstTime);
                    }
                    // This chooses which package's status is queried for the TrackEvent. For
                    // 881301172 with dataType "10", and for every other event, the fixed package
                    // name is used. For 881301172 with any other dataType, the row's package_name
                    // is used, or "" if it is absent.
                    if (Intrinsics.areEqual(eventId, "881301172")) {
                        if (Intrinsics.areEqual(trackEvent.dataType, "10")) {
                            TrackingController.queryAppStatus("com.hihonor.appmarket", new TrackingFlagSetter(trackEvent, 7));
                        } else {
                            String str = (String) map.get("package_name");
                            TrackingController.queryAppStatus(str != null ? str : "", new TrackingFlagSetter(trackEvent, 8));
                        }
                    } else {
                        TrackingController.queryAppStatus("com.hihonor.appmarket", new TrackingFlagSetter(trackEvent, 9));
                    }
                }
            }
        }
    }

    @Override // com.hihonor.search.widget.exposure.IExposureStateChangeListener
    public final void onItemRangeRemoved() {
        // Both floor lookups tolerate a missing floorManager or a missing floor. Floor 1004 is
        // also skipped unless it is a HotSearchFloor, while floor 1005 only needs to exist and
        // have an ExposureAdapter presenter.
        HomeFragment fragment = this.homeFragment;
        HomeCardManager floorManager = fragment.floorManager;
        FloorModule floorModule = null;
        FloorModule candidate;
        if (floorManager != null) {
            candidate = floorManager.findFloor("1004");
        } else {
            candidate = null;
        }
        if (candidate instanceof HotSearchFloor) {
            floorModule = (HotSearchFloor) candidate;
        }
        if (floorModule != null) {
            // The hot search floor's presenter is its ExposureAdapter (HotFloorAdapter), whose
            // rows' exposure is judged again as the deposit floor's is below.
            CardContent presenter = floorModule.getPresenter();
            ExposureAdapter adView = presenter instanceof ExposureAdapter ? (ExposureAdapter) presenter : null;
            if (adView != null) {
                adView.onHeightChanged();
            }
        }
        HomeCardManager floorManager2 = fragment.floorManager;
        if (floorManager2 != null) {
            FloorModule depositFloor = floorManager2.findFloor("1005");
            if (depositFloor != null) {
                // Floor 1005's presenter is the hot list's ExposureAdapter (as HomeFragment reads it):
                // its exposure is judged again now that the rows above it moved.
                CardContent depositPresenter = depositFloor.getPresenter();
                ExposureAdapter depositAdView = depositPresenter instanceof ExposureAdapter ? (ExposureAdapter) depositPresenter : null;
                if (depositAdView != null) {
                    depositAdView.onHeightChanged();
                }
            }
        }
    }

    public ExposureEventHandler(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
}
