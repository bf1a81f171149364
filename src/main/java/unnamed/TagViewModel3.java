/*
 * Builds the hot-search item list from hot-search apps and business apps and sends exposure
 * reports for them. composeHotSearchData is the entry point: it returns an empty list unless
 * DeviceChecks.isHonor passes or the business-app flag is "1". Otherwise it drops repeated package
 * names, sorts business apps by install state and promotion purpose, and merges them behind the
 * hot apps. From six merged apps up, it maps them to ItemInfo rows. reportEvent, reportOverlapApps
 * and reportRecommendExposure make the tracking calls, and all read the linkType field.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hihonor.search.appinstaller.entity.AdAppReport;
import com.hihonor.search.feature.mainpage.data.remote.model.AppInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.AppMarketLink;
import com.hihonor.search.feature.mainpage.data.remote.model.AppReport;
import com.hihonor.search.feature.mainpage.data.remote.model.CategoryInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.OrderInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.TagAppInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.TrackingURL;
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class TagViewModel3 extends ViewModel {
    /**
     * Link type copied into every report and every TagAppInfo; when null, reportEvent leaves out
     * the link_type key.
     */
    public Integer linkType;
    public final MutableLiveData resultLiveData = new MutableLiveData();
    /**
     * Refers to the same MutableLiveData instance as resultLiveData.
     */
    public final MutableLiveData resultData = resultLiveData;

    /**
     * Static and given the view model explicitly. reqId is attached to every report and item,
     * while bRequestId and itemFlag go only into the composed items. Either app list may be null
     * and is then treated as empty.
     */
    public static final List composeHotSearchData(TagViewModel3 viewModel, String reqId, String bRequestId,
            List hotSearchApps, List businessApps, boolean itemFlag) {
        // A business-app flag of exactly "1" forces the feature on even when the device check
        // fails.
        boolean forceEnabled = Intrinsics.areEqual(AppConfig.current.getBusinessAppFlag(), "1");
        boolean isHonor = DeviceChecks.isHonor(AppGlobals.appContext);
        List result = EmptyList.INSTANCE;
        if (!isHonor && !forceEnabled) {
            LogUtils.INSTANCE.i("ResultHotSearchViewModel", "isHonor is false, return");
        } else {
            // keep only the first app of each package name
            ArrayList hotApps;
            if (hotSearchApps != null) {
                HashSet seenPackages = new HashSet<>();
                ArrayList distinctApps = new ArrayList<>();
                for (Object app : (Iterable) hotSearchApps) {
                    // HashSet.add returns false for a package already seen, so later duplicates
                    // are dropped and the first occurrence keeps its position; a null package name
                    // is kept once as well.
                    if (seenPackages.add(((AppInfo) app).getPName())) {
                        distinctApps.add(app);
                    }
                }
                hotApps = new ArrayList<>(CollectionsKt.toMutableList(distinctApps));
            } else {
                hotApps = new ArrayList<>();
            }
            ArrayList bizApps;
            // Business apps are de-duplicated on their own, so a package may still appear in both
            // lists; that overlap is handled further down.
            if (businessApps != null) {
                HashSet seenPackages = new HashSet<>();
                ArrayList distinctApps = new ArrayList<>();
                for (Object app : (Iterable) businessApps) {
                    if (seenPackages.add(((AppInfo) app).getPName())) {
                        distinctApps.add(app);
                    }
                }
                bizApps = new ArrayList<>(CollectionsKt.toMutableList(distinctApps));
            } else {
                bizApps = new ArrayList<>();
            }
            LogUtils logUtils = LogUtils.INSTANCE;
            hotApps.size();
            bizApps.size();
            ArrayList installedApps = new ArrayList<>();
            ArrayList missingApps = new ArrayList<>();
            ArrayList shownBusinessApps = new ArrayList<>();
            // Sorts each business app by promotion purpose and install state. With purpose null or
            // 0, an installed app goes to installedApps and a missing one is shown. With purpose
            // 2, an installed app is shown and a missing one goes to missingApps. Any other
            // purpose drops the app. Example: purpose 2 and not installed ends in missingApps and
            // is never displayed.
            for (AppInfo info : (ArrayList<AppInfo>) bizApps) {
                Integer promotionPurpose = info.getPromotionPurpose();
                if ((promotionPurpose == null || promotionPurpose.intValue() != 0) && info.getPromotionPurpose() != null) {
                    Integer purpose = info.getPromotionPurpose();
                    if (purpose == null || purpose.intValue() != 2) {
                        continue;
                    }
                    if (!PackageChecks.isInstalled(info.getPName())) {
                        missingApps.add(info);
                        continue;
                    }
                    shownBusinessApps.add(info);
                    continue;
                }
                if (PackageChecks.isInstalled(info.getPName())) {
                    installedApps.add(info);
                    continue;
                }
                shownBusinessApps.add(info);
            }
            // Package names of the business apps that will be shown; hot apps are checked against
            // the set made from them.
            ArrayList businessPackages = new ArrayList<>(CollectionUtils.sizeOrDefault(shownBusinessApps, 10));
            for (AppInfo info : (ArrayList<AppInfo>) shownBusinessApps) {
                businessPackages.add(info.getPName());
            }
            Set businessPackageSet = CollectionsKt.toSet(businessPackages);
            ArrayList remainingHotApps = new ArrayList<>();
            Iterator iterator = hotApps.iterator();
            while (iterator.hasNext()) {
                Object app = iterator.next();
                // A hot app whose package is also a shown business app is left out here, so the
                // business entry takes its place.
                if (!businessPackageSet.contains(((AppInfo) app).getPName())) {
                    remainingHotApps.add(app);
                }
            }
            ArrayList overlapGames = new ArrayList<>();
            Iterator overlapIterator = hotApps.iterator();
            while (overlapIterator.hasNext()) {
                Object app = overlapIterator.next();
                AppInfo info = (AppInfo) app;
                // Only overlapping hot apps that are games are collected for the overlap report;
                // non-game overlaps are dropped without any report.
                if (businessPackageSet.contains(info.getPName()) && info.isGame()) {
                    overlapGames.add(app);
                }
            }
            ArrayList overlapApps = new ArrayList<>(CollectionsKt.toMutableList(overlapGames));
            // Remaining hot apps come first, followed by the shown business apps, each in input
            // order.
            ArrayList mergedApps = new ArrayList<>(CollectionsKt.plus(remainingHotApps, shownBusinessApps));
            List lateApps;
            List shownApps;
            boolean composed;
            // with fewer than six apps no hot search items are built
            if (mergedApps.size() < 6) {
                // Below six, the merged apps become lateApps for the recommend report and
                // shownApps stays empty. Example: 3 hot apps and 2 shown business apps sharing one
                // package give 2 + 2 = 4, so the result is an empty list.
                lateApps = CollectionsKt.toList(mergedApps);
                shownApps = result;
                composed = false;
            } else {
                // From six up, every merged app is shown and lateApps is empty, so only one of
                // reportRecommendExposure and the shownApps loop below ever has anything to
                // report.
                shownApps = mergedApps;
                composed = true;
                lateApps = result;
            }
            // All reporting sits in this try, so a failing tracker call is only logged and skips
            // the reports after it; the items further down are still built from shownApps.
            try {
                LogUtils logUtils1 = LogUtils.INSTANCE;
                installedApps.size();
                missingApps.size();
                overlapApps.size();
                shownApps.size();
                lateApps.size();
                String installedNames = CollectionsKt.joinToString(installedApps, ",", "", "", -1, "...", new ValueMapper2(1));
                String missingNames = CollectionsKt.joinToString(missingApps, ",", "", "", -1, "...", new ValueMapper2(2));
                // Business type "5" reports installed apps, with their count as response_code;
                // "35" below does the same for missing apps. An empty joined string sends nothing.
                if (installedNames.length() > 0) {
                    reportEvent(viewModel, "5", viewModel.linkType, installedNames, reqId, String.valueOf(installedApps.size()));
                }
                if (missingNames.length() > 0) {
                    reportEvent(viewModel, "35", viewModel.linkType, missingNames, reqId, String.valueOf(missingApps.size()));
                }
                // Each installed business app also gets its own AdExposureEvent, sent through
                // AdTrackerHub.dispatch rather than reporter.track; missing apps follow in the
                // next loop with their own codes.
                for (AppInfo info : (ArrayList<AppInfo>) installedApps) {
                    AdReporter adReporter = AdTrackerHub.reporter;
                    AdExposureEvent adExposureEvent = new AdExposureEvent("12", "12");
                    adExposureEvent.reportData = ReportBuilders.buildReportWithLink(info, viewModel.linkType, reqId);
                    long currentTimeMillis = System.currentTimeMillis();
                    TrackingURL trackingURL = info.getTrackingURL();
                    adExposureEvent.urlParams = new UrlParams(currentTimeMillis, "1", "10009", null, null, null, 12, null, null, null, null, null, trackingURL != null ? trackingURL.getCommons() : null, null, false, null, null, null, null, null, null, null, null, 8384440, null);
                    AdTrackerHub.dispatch(adExposureEvent);
                }
                for (AppInfo info : (ArrayList<AppInfo>) missingApps) {
                    AdReporter adReporter = AdTrackerHub.reporter;
                    AdExposureEvent adExposureEvent = new AdExposureEvent("12", "26");
                    adExposureEvent.reportData = ReportBuilders.buildReportWithLink(info, viewModel.linkType, reqId);
                    long currentTimeMillis = System.currentTimeMillis();
                    TrackingURL trackingURL = info.getTrackingURL();
                    adExposureEvent.urlParams = new UrlParams(currentTimeMillis, "1", "1003", null, null, null, 12, null, null, null, null, null, trackingURL != null ? trackingURL.getCommons() : null, null, false, null, null, null, null, null, null, null, null, 8384440, null);
                    AdTrackerHub.dispatch(adExposureEvent);
                }
                // Overlap games are reported first, then the merged apps that were not displayed;
                // with an empty list either call sends nothing.
                viewModel.reportOverlapApps(reqId, overlapApps);
                viewModel.reportRecommendExposure(reqId, lateApps);
                // Ad-recommended shown apps get an AdExposureEvent at reportLevel 2, and other
                // shown apps are reported only when they are games. adRecommend is checked first,
                // so an ad-recommended game gets only the ad event.
                for (AppInfo info : (List<AppInfo>) shownApps) {
                    if (Intrinsics.areEqual(info.getAdRecommend(), Boolean.TRUE)) {
                        AdReporter adReporter = AdTrackerHub.reporter;
                        AdExposureEvent adExposureEvent = new AdExposureEvent("12", "11");
                        adExposureEvent.reportData = ReportBuilders.buildReportWithType(info, viewModel.linkType, reqId, "12", "4");
                        long currentTimeMillis = System.currentTimeMillis();
                        TrackingURL trackingURL = info.getTrackingURL();
                        adExposureEvent.urlParams = new UrlParams(currentTimeMillis, "1", "10014", null, null, null, null, null, null, null, null, null, trackingURL != null ? trackingURL.getCommons() : null, null, false, null, null, null, null, null, null, null, null, 8384504, null);
                        adExposureEvent.reportLevel = 2;
                        AdTrackerHub.reporter.track(adExposureEvent);
                        continue;
                    }
                    if (info.isGame()) {
                        AdReporter adReporter = AdTrackerHub.reporter;
                        AppTrackingEvent appTrackingEvent = new AppTrackingEvent("12", "33");
                        appTrackingEvent.reportData = ReportBuilders.buildReport(info, reqId);
                        appTrackingEvent.urlParams = ReportBuilders.buildUrlParams(info, "1010", "User did not scroll to the area", null, 225);
                        appTrackingEvent.reportLevel = 2;
                        AdTrackerHub.reporter.track(appTrackingEvent);
                    }
                }
                ConcurrentHashMap entries = ExposureCache.entries;
                // Flushes ExposureCache once, after all events of this call have been handed over.
                ExposureCache.flush();
            } catch (Throwable e) {
                LogUtils.INSTANCE.e("ResultHotSearchViewModel", "handleBusinessApp error", e);
            }
            // Maps each shown app to an ItemInfo in merged order; when composed is false, result
            // stays the empty list.
            if (composed) {
                Iterable iterable = (Iterable) shownApps;
                ArrayList items = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable, 10));
                for (AppInfo info : (Iterable<AppInfo>) iterable) {
                    Integer linkType = viewModel.linkType;
                    String id = info.getId();
                    String appType = info.getAppType();
                    // A non-null appType string is turned into an Integer through
                    // StringParsing.toIntOrNull; a null appType stays null.
                    Integer appTypeValue = appType != null ? StringParsing.toIntOrNull(appType) : null;
                    String iconUrl = info.getIconUrl();
                    String pName = info.getPName();
                    AppMarketLink appMarketLink = info.getAppMarketLink();
                    Integer verCode = info.getVerCode();
                    String verName = info.getVerName();
                    Integer pkgChannel = info.getPkgChannel();
                    String subChannel = info.getSubChannel();
                    String company = info.getCompany();
                    List<CategoryInfo> categoryInfo = info.getCategoryInfo();
                    Integer productType = info.getProductType();
                    TrackingURL trackingURL = info.getTrackingURL();
                    AppReport appReport = info.getAppReport();
                    OrderInfo orderInfo = info.getOrderInfo();
                    Boolean adRecommend = info.getAdRecommend();
                    Integer promotionPurpose = info.getPromotionPurpose();
                    String deeplink = info.getDeeplink();
                    String landingPageUrl = info.getLandingPageUrl();
                    AdAppReport adAppReport = info.getAdAppReport();
                    // The TagAppInfo carries reqId, bRequestId and the current linkType along with
                    // the app's own fields.
                    TagAppInfo tagAppInfo = new TagAppInfo(id, appTypeValue, iconUrl, pName, appMarketLink, verCode, verName,
                            pkgChannel, subChannel, company, reqId, bRequestId, null, null, null, categoryInfo, productType,
                            trackingURL, appReport, orderInfo, null, adRecommend, promotionPurpose, deeplink,
                            landingPageUrl, linkType, adAppReport, null, null, 403730432, null);
                    // Each row uses the app's name and brief and the fixed type 2, and passes
                    // isHonor and itemFlag through.
                    items.add(new ItemInfo(info.getName(), info.getBrief(), Integer.valueOf(2), tagAppInfo, null, null,
                            false, false, false, null, false, null, false, true, false, isHonor, itemFlag, 24560, null));
                }
                result = items;
            }
            LogUtils.INSTANCE.i("ResultHotSearchViewModel", TextConcat.append("composeHotSearchData: ", composed));
        }
        return result;
    }

    /**
     * Builds one parameter map per call with module_name "12", data_from "4" and an empty
     * response_msg, and reports it under one fixed event id. Callers pass the app count as
     * responseCode. The viewModel argument is not read.
     */
    public static void reportEvent(TagViewModel3 viewModel, String businessType, Integer linkType, String packageNames, String reqId, String responseCode) {
        Tracker2 tracker = Tracking.tracker;
        LinkedHashMap params = MapFactory.mapOf("module_name", "12", "business_type", businessType);
        params.put("package_name_list", packageNames);
        params.put("response_code", responseCode);
        params.put("response_msg", "");
        params.put("req_id", reqId);
        params.put("data_from", "4");
        // link_type is added only when known, as its decimal string.
        if (linkType != null) {
            params.put("link_type", String.valueOf(linkType.intValue()));
        }
        tracker.report("881301010006", params);
    }

    /**
     * Reports apps that were not displayed. Ad-recommended apps get an AdExposureEvent with code
     * "39" and games get an AppTrackingEvent with code "41", both with reportFlag 1. Any other app
     * is skipped.
     */
    public final void reportRecommendExposure(String reqId, List<AppInfo> recommendApps) {
        for (AppInfo appInfo : recommendApps) {
            if (Intrinsics.areEqual(appInfo.getAdRecommend(), Boolean.TRUE)) {
                AdReporter adReporter = AdTrackerHub.reporter;
                AdExposureEvent adExposureEvent = new AdExposureEvent("12", "39");
                adExposureEvent.reportData = ReportBuilders.buildReportWithType(appInfo, linkType, reqId, "12", "4");
                long currentTimeMillis = System.currentTimeMillis();
                TrackingURL trackingURL = appInfo.getTrackingURL();
                // Unlike the displayed-app event, the second UrlParams argument here is null.
                adExposureEvent.urlParams = new UrlParams(currentTimeMillis, null, "10014", null, null, null, 12, null, null, null, null, null, trackingURL != null ? trackingURL.getCommons() : null, null, false, null, null, null, null, null, null, null, null, 8384442, null);
                adExposureEvent.reportFlag = 1;
                AdTrackerHub.reporter.track(adExposureEvent);
            } else if (appInfo.isGame()) {
                AdReporter adReporter2 = AdTrackerHub.reporter;
                AppTrackingEvent appTrackingEvent = new AppTrackingEvent("12", "41");
                appTrackingEvent.reportData = ReportBuilders.buildReport(appInfo, reqId);
                appTrackingEvent.urlParams = ReportBuilders.buildUrlParams(appInfo, "1010", "User did not scroll to the area", null, 225);
                appTrackingEvent.reportFlag = 1;
                AdTrackerHub.reporter.track(appTrackingEvent);
            }
        }
    }

    /**
     * Sends one summary event with business type "42" and the list size, then one AppTrackingEvent
     * per app with reason code "1008" and reportFlag 1.
     */
    public final void reportOverlapApps(String reqId, ArrayList<AppInfo> overlapApps) {
        String packageNames = CollectionsKt.joinToString(overlapApps, ",", "", "", -1, "...", new ValueMapper2(3));
        if (packageNames.length() > 0) {
            reportEvent(this, "42", linkType, packageNames, reqId, String.valueOf(overlapApps.size()));
        }
        Iterator<AppInfo> it = overlapApps.iterator();
        while (it.hasNext()) {
            AppInfo next = it.next();
            AdReporter adReporter = AdTrackerHub.reporter;
            AppTrackingEvent appTrackingEvent = new AppTrackingEvent("12", "34");
            appTrackingEvent.reportData = ReportBuilders.buildReport(next, reqId);
            appTrackingEvent.urlParams = ReportBuilders.buildUrlParams(next, "1008", "Media content overlaps with advertisements", null, 225);
            appTrackingEvent.reportFlag = 1;
            AdTrackerHub.reporter.track(appTrackingEvent);
        }
    }
}
