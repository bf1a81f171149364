/*
 * Sends one tracking URL request over OkHttp, interprets the response by business type and module,
 * and reports the outcome to an analytics tracker. sendRequest builds a GET, or a JSON POST when
 * the URL parameters' request method is "1", runs it synchronously and wraps status, message and,
 * for some requests, the body in a TrackingResult, turning any exception into code -4.
 * handleResult then parses the body for a few business types, writing cachedCode, retryCount or
 * trackingId onto that result, may submit a follow-up TrackEvent to AdTrackerHub, logs the outcome
 * and calls reportTrack. reportTrack flattens the request, app info and result into a key-value
 * map sent as one tracker event.
 */
package unnamed;

import com.hihonor.search.appinstaller.entity.AdAppReport;
import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo;
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.TrackPostData;
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class NetworkTrackHelper {
    /**
     * Content type for the JSON POST body built in sendRequest.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.Companion.parse("application/json;charset=utf-8");

    // Sends the tracking request; any failure becomes a result with code -4.
    public static void sendRequest(BusinessDbCacheUrl businessDbCacheUrl, Function2 callback) {
        // Read before the try so the failure message in the catch can still name the business
        // type.
        String businessType = businessDbCacheUrl.businessType;
        TrackingResult result;
        try {
            // For business type "48" a tracker event is reported before the request is sent, built
            // from copyOf's result with no TrackingResult, so it carries no response fields.
            if (Intrinsics.areEqual(businessType, "48")) {
                reportTrack(BusinessDbCacheUrl.copyOf(businessDbCacheUrl), null);
            }
            UrlParams urlParams = businessDbCacheUrl.urlParams;
            // Null urlParams or any request method other than "1" means a plain GET.
            boolean isPost = Intrinsics.areEqual(urlParams != null ? urlParams.getReqMethod() : null, "1");
            String content = "";
            String url = businessDbCacheUrl.url;
            Request build;
            if (isPost) {
                List list;
                String trackData;
                // The POST payload is the cpTrackData entry at urlIndex; a null urlParams, list or
                // entry falls back to an empty string instead of failing.
                if (urlParams == null || (list = urlParams.getCpTrackData()) == null || (trackData = (String) ListUtils.getOrNull(businessDbCacheUrl.urlIndex, list)) == null) {
                    trackData = "";
                }
                // The entry is wrapped as a one-element list in TrackPostData and serialized to
                // JSON, so an empty entry still sends a list holding one empty string.
                build = new Request.Builder().url(url).post(RequestBody.Companion.create(ActivityUtils.toJson(new TrackPostData(kotlin.collections.CollectionsKt.listOf(trackData))), JSON_MEDIA_TYPE)).build();
            } else {
                build = new Request.Builder().url(url).get().build();
            }
            HttpClientHolder httpClientHolder = HttpClientHolder.INSTANCE;
            // execute() blocks until the response or an error arrives, so this method must run off
            // the Android main thread; any thrown error lands in the catch below.
            Response execute = ((OkHttpClient) httpClientHolder.configCache.getValue()).newCall(build).execute();
            int code = execute.code();
            String message = execute.message();
            // The body is read only for module "10", class type 4 or a POST; otherwise content
            // stays the empty string, which fails JSON parsing in handleResult.
            if (Intrinsics.areEqual(businessDbCacheUrl.moduleName, "10") || businessDbCacheUrl.classType == 4 || Intrinsics.areEqual(urlParams != null ? urlParams.getReqMethod() : null, "1")) {
                ResponseBody body = execute.body();
                if (body != null) {
                    String string = body.string();
                    if (string != null) {
                        content = string;
                    }
                }
            }
            result = new TrackingResult(code, message, content);
            // Releases the response once the body string has been read.
            CoroutineLauncher.closeQuietly(execute);
        } catch (Throwable th) {
            String failMessage = "request fail btype=" + businessType + ", msg=ex " + th.getMessage();
            // A failed call gets code -4 and null content and still goes through handleResult
            // below, so failures are logged and reported like responses.
            result = new TrackingResult(-4, failMessage, null);
        }
        handleResult(businessDbCacheUrl, result, callback);
    }

    /**
     * Interprets a TrackingResult by business type and module, annotating it in place, then logs
     * it and calls reportTrack; callback is invoked only in the business type "24" branch, never
     * for other types.
     */
    public static void handleResult(BusinessDbCacheUrl businessDbCacheUrl, TrackingResult trackingResult, Function2 callback) {
        String businessType = businessDbCacheUrl.businessType;
        boolean areEqual = Intrinsics.areEqual(businessType, "24");
        UrlParams urlParams = businessDbCacheUrl.urlParams;
        TrackingAppInfo trackingAppInfo = businessDbCacheUrl.appInfo;
        String content = trackingResult.content;
        int urlIndex = businessDbCacheUrl.urlIndex;
        String moduleName = businessDbCacheUrl.moduleName;
        if (areEqual) {
            Integer gameType;
            // For game type 2, the game code (cachedCode) is the body's "code" field, or -1 if the call failed or
            // the body is not JSON.
            if (trackingAppInfo != null && (gameType = trackingAppInfo.getGameType()) != null && gameType.intValue() == 2) {
                // Example: a successful body {"code":3} stores 3; optInt also yields -1 when the
                // field is missing or not numeric.
                int code = -1;
                if (trackingResult.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(content == null ? "" : content);
                        code = object.optInt("code", -1);
                        object.toString();
                    } catch (Throwable e) {
                        LogUtils.INSTANCE.e("busnet", "resultGameTab Error:", e);
                    }
                }
                trackingResult.cachedCode = code;
                if (callback != null) {
                    callback.invoke(businessDbCacheUrl, trackingResult);
                }
            } else if (trackingResult.isSuccessful()) {
                try {
                    JSONObject object = new JSONObject(content == null ? "" : content);
                    if (object.getInt("errorCode") != 0) {
                        trackingResult.retryCount = -1;
                    } else if (object.getJSONObject("data").getInt("orderStatus") == 2) {
                        trackingResult.retryCount = 0;
                    } else {
                        trackingResult.retryCount = -1;
                    }
                } catch (Throwable e) {
                    // A missing field or non-JSON body throws above, leaving retryCount as it was.
                    LogUtils.INSTANCE.e("busnet", "resultPreorderGame", e);
                } finally {
                    // Being in finally, the callback runs even when parsing throws, so a
                    // successful result reaches a non-null callback either way.
                    if (callback != null) {
                        callback.invoke(businessDbCacheUrl, trackingResult);
                    }
                }
            } else if (callback != null) {
                // Unsuccessful results skip parsing and go straight to the callback.
                callback.invoke(businessDbCacheUrl, trackingResult);
            }
        } else {
            // Code read from the body in the module "10" / business type "30" branch; -1 means
            // none was read.
            int code = -1;
            if (Intrinsics.areEqual(moduleName, "10") && Intrinsics.areEqual(businessType, "30")) {
                List trackUrls;
                String trackUrl;
                if (urlParams != null && (trackUrls = urlParams.getUrls()) != null) {
                    // The url at urlIndex in urlParams' url list is the one resent when the
                    // response does not confirm it.
                    trackUrl = (String) ListUtils.getOrNull(urlIndex, trackUrls);
                } else {
                    trackUrl = null;
                }
                if (trackingResult.isSuccessful()) {
                    try {
                        // getInt throws when the body is not JSON or lacks a numeric code, leaving
                        // code at -1; e.g. {"code":0} suppresses the resend, {"code":5} triggers
                        // it.
                        code = new JSONObject(content == null ? "" : content).getInt("code");
                    } catch (Throwable e) {
                        LogUtils.INSTANCE.e("busnet", "resultRankGame", e);
                    }
                }
                // Reports the url again when the response did not confirm the exposure
                if (code != 0 && trackUrl != null) {
                    // The follow-up reuses the app info and rebuilds urlParams with only this url
                    // in its list and a few fields set to the constants shown; null urlParams
                    // gives an event without params.
                    TrackEvent request = new TrackEvent("10", "25");
                    request.trackingAppInfo = trackingAppInfo;
                    UrlParams params;
                    if (urlParams != null) {
                        ArrayList list = kotlin.collections.CollectionsKt.arrayListOf(new String[]{trackUrl});
                        params = new UrlParams(urlParams.getTime(), urlParams.getAction(), urlParams.getCode(),
                                urlParams.getExtClickType(), urlParams.getExtPosition(), urlParams.getExtElementPosition(), urlParams.getExtComponentPosition(),
                                urlParams.getExtDpType(), urlParams.getExt(), urlParams.getClickType(), urlParams.getMsg(),
                                urlParams.getViewAttr(), list, urlParams.getCommons(), urlParams.getGenerateRiskDevice(), "30002",
                                urlParams.getEventType(), "1010", "User did not scroll to the area", urlParams.getExtraJson(),
                                urlParams.getChannelInfo(), urlParams.getReqMethod(), urlParams.getCpTrackData());
                    } else {
                        params = null;
                    }
                    request.urlParams = params;
                    request.reportType = 1;
                    AdTrackerHub.submit(request);
                }
            } else if (Intrinsics.areEqual(urlParams != null ? urlParams.getReqMethod() : null, "1") && trackingResult.isSuccessful()) {
                // POST responses are checked for a data object: trackingId becomes "1" when
                // success_count is positive, otherwise a summary, and reportTrack sends it as
                // cp_result.
                try {
                    JSONObject object = new JSONObject(content == null ? "" : content);
                    if (!object.has("data")) {
                        trackingResult.trackingId = "not have data";
                    } else {
                        JSONObject data = object.getJSONObject("data");
                        // Missing or non-numeric counts default to 0 instead of failing the whole
                        // parse.
                        int successCount = 0;
                        try {
                            successCount = data.getInt("success_count");
                        } catch (Throwable ignored) {
                        }
                        int failureCount = 0;
                        try {
                            failureCount = data.getInt("failure_count");
                        } catch (Throwable ignored) {
                        }
                        if (successCount > 0) {
                            trackingResult.trackingId = "1";
                        } else {
                            // Example: failure_count 2 and success_count 0 give "may failed 2, 0".
                            trackingResult.trackingId = new StringBuilder("may failed ").append(failureCount).append(", ").append(successCount).toString();
                        }
                    }
                } catch (Throwable e) {
                    // Any other parse failure, such as a non-JSON body or non-object data, stores
                    // a trackingId built from "ex " and the exception message.
                    trackingResult.trackingId = StringUtils3.concat("ex ", e.getMessage());
                    LogUtils.INSTANCE.e("busnet", "resultTt", e);
                }
            }
        }
        // One log line summarizes the response; ccode, ocode and ttresult show cachedCode,
        // retryCount and trackingId, followed by the body content.
        LogUtils utils = LogUtils.INSTANCE;
        long bid = businessDbCacheUrl.bid;
        String packageName = trackingAppInfo != null ? trackingAppInfo.getPName() : null;
        Integer contentCode = trackingResult.cachedCode;
        Integer orderCode = trackingResult.retryCount;
        String trackingId = trackingResult.trackingId;
        StringBuilder builder = new StringBuilder("resp code=");
        builder.append(trackingResult.code);
        builder.append(", bid=");
        builder.append(bid);
        StringUtils3.appendFour(builder, ", module=", moduleName, ", btype=", businessType);
        utils.longLog("busnet",
                StringUtils3.appendFourAndBuild(builder.append(", pname=").append(packageName).append(", index=").append(urlIndex)
                        .append(", ccode=").append(contentCode).append(", ocode=").append(orderCode),
                        ", ttresult=", trackingId, ", ", content));
        // Reported after the branches above so the event's cp_result picks up any trackingId they
        // set.
        reportTrack(businessDbCacheUrl, trackingResult);
        List failTrackUrls;
        String failTrackUrl;
        // The fallback url for business type "7" comes from the commons list at urlIndex.
        if (urlParams != null && (failTrackUrls = urlParams.getCommons()) != null) {
            failTrackUrl = (String) ListUtils.getOrNull(urlIndex, failTrackUrls);
        } else {
            failTrackUrl = null;
        }
        // A failed type "7" request submits a new TrackEvent with that url, the current time and
        // fixed codes; a successful one, or a missing url, submits nothing.
        if (Intrinsics.areEqual(businessType, "7") && !trackingResult.isSuccessful() && failTrackUrl != null) {
            TrackEvent request = new TrackEvent(moduleName, "10");
            request.trackingAppInfo = trackingAppInfo;
            long currentTimeMillis = System.currentTimeMillis();
            ArrayList list = kotlin.collections.CollectionsKt.arrayListOf(new String[]{failTrackUrl});
            request.urlParams = new UrlParams(currentTimeMillis, "1", "10013", null, null, null, null, null, null, null, null, null, list, null, false, null, null, null, null, null, null, null, null);
            request.reportType = 1;
            AdTrackerHub.submit(request);
        }
        // Business type "8" also tells the shared tracker to pause with "b", whatever the outcome.
        if (Intrinsics.areEqual(businessType, "8")) {
            Tracking.tracker.reportPause("b");
        }
    }

    /**
     * Builds the extra fields for one tracker event from the request, its app info and, when
     * given, its result; most keys are skipped when their value is null, while module_name,
     * business_type, package_name_list, url_index and req_id are written every time.
     */
    public static void reportTrack(BusinessDbCacheUrl businessDbCacheUrl, TrackingResult trackingResult) {
        String packageName;
        String reqId;
        Tracker2 tracker = Tracking.tracker;
        // Insertion order is kept, so keys appear in the order added.
        LinkedHashMap extraMap = new LinkedHashMap();
        String moduleName = businessDbCacheUrl.moduleName;
        // A non-null app module name overwrites this entry further down, keeping the key's
        // original position in the map.
        extraMap.put("module_name", moduleName);
        String businessType = businessDbCacheUrl.businessType;
        extraMap.put("business_type", businessType);
        TrackingAppInfo trackingAppInfo = businessDbCacheUrl.appInfo;
        if (trackingAppInfo == null || (packageName = trackingAppInfo.getPName()) == null) {
            packageName = "";
        }
        extraMap.put("package_name_list", packageName);
        extraMap.put("url_index", String.valueOf(businessDbCacheUrl.urlIndex));
        // Response fields are added only when a result is passed; the pre-request call for
        // business type "48" passes null.
        if (trackingResult != null) {
            extraMap.put("response_code", String.valueOf(trackingResult.code));
            extraMap.put("response_msg", trackingResult.message);
        }
        UrlParams urlParams = businessDbCacheUrl.urlParams;
        if (urlParams != null) {
            String clickType = urlParams.getClickType();
            if (clickType != null) {
                extraMap.put("click_type", clickType);
            }
        }
        if (trackingAppInfo == null || (reqId = trackingAppInfo.getReqId()) == null) {
            reqId = "";
        }
        extraMap.put("req_id", reqId);
        if (trackingAppInfo != null) {
            String bidId = trackingAppInfo.getBidid();
            if (bidId != null) {
                extraMap.put("bid_id", bidId);
            }
            String tpId = trackingAppInfo.getTpId();
            if (tpId != null) {
                extraMap.put("tp_id", tpId);
            }
            String cardType = trackingAppInfo.getCardType();
            if (cardType != null) {
                extraMap.put("card_type", cardType);
            }
            String appModuleName = trackingAppInfo.getModuleName();
            if (appModuleName != null) {
                extraMap.put("module_name", appModuleName);
            }
            String cardSource = trackingAppInfo.getCardSource();
            if (cardSource != null) {
                extraMap.put("card_source", cardSource);
            }
            String position = trackingAppInfo.getPotion();
            if (position != null) {
                extraMap.put("position", position);
            }
            String itemPos = trackingAppInfo.getItemPos();
            if (itemPos != null) {
                extraMap.put("item_pos", itemPos);
            }
            // With ad report data present, all five ad keys are written, using empty strings for
            // null values.
            AdAppReport adAppReport = trackingAppInfo.getAdAppReport();
            if (adAppReport != null) {
                String adId = adAppReport.getAdId();
                extraMap.put("ad_id", adId == null ? "" : adId);
                String adUnitId = adAppReport.getAdUnitId();
                extraMap.put("ad_unit_id", adUnitId == null ? "" : adUnitId);
                String adRequestId = adAppReport.getAdRequestId();
                extraMap.put("ad_request_id", adRequestId == null ? "" : adRequestId);
                String adType = adAppReport.getAdType();
                extraMap.put("ad_type", adType == null ? "" : adType);
                String mediaRequestId = adAppReport.getMediaRequestId();
                extraMap.put("media_request_id", mediaRequestId == null ? "" : mediaRequestId);
            }
            String hotAbStyle = trackingAppInfo.getHotAbStyle();
            if (hotAbStyle != null) {
                extraMap.put("ux_style", hotAbStyle);
            }
            Number promotionPurpose = trackingAppInfo.getPromotionPurpose();
            if (promotionPurpose != null) {
                extraMap.put("promotion_purpose", String.valueOf(promotionPurpose.intValue()));
            }
            Number appCategory = trackingAppInfo.getAppCategory();
            if (appCategory != null) {
                extraMap.put("app_category", String.valueOf(appCategory.intValue()));
            }
            String dataFrom = trackingAppInfo.getDataFrom();
            if (dataFrom != null) {
                extraMap.put("data_from", dataFrom);
            }
            Number linkType = trackingAppInfo.getLinkType();
            if (linkType != null) {
                extraMap.put("link_type", String.valueOf(linkType.intValue()));
            }
            // Boolean written as "1" or "0".
            Boolean isHonorMarket = trackingAppInfo.isHonorMarket();
            if (isHonorMarket != null) {
                extraMap.put("is_honor_market", isHonorMarket.booleanValue() ? "1" : "0");
            }
            // change_index is written only together with a non-null secondary package name.
            String secPackageName = trackingAppInfo.getSecPackageName();
            if (secPackageName != null) {
                extraMap.put("sec_package_name", secPackageName);
                extraMap.put("change_index", String.valueOf(trackingAppInfo.getChangeIndex()));
            }
            String cpId = trackingAppInfo.getCpId();
            if (cpId != null) {
                extraMap.put("cp_id", cpId);
            }
            String cpName = trackingAppInfo.getCpName();
            if (cpName != null) {
                extraMap.put("cp_name", cpName);
            }
            String title = trackingAppInfo.getTitle();
            if (title != null) {
                extraMap.put("title", title);
            }
            String cpSrcType = trackingAppInfo.getCpSrcType();
            if (cpSrcType != null) {
                extraMap.put("cp_source_type", cpSrcType);
            }
        }
        if (trackingResult != null) {
            String trackingId = trackingResult.trackingId;
            if (trackingId != null) {
                extraMap.put("cp_result", trackingId);
            }
        }
        if (trackingAppInfo != null) {
            String isInstalled = trackingAppInfo.isInstalled();
            if (isInstalled != null) {
                extraMap.put("is_installed", isInstalled);
            }
            Number userType = trackingAppInfo.getUserType();
            if (userType != null) {
                extraMap.put("dst_user_type", String.valueOf(userType.intValue()));
            }
        }
        // link_source applies to business types "18", "19" and "21" outside modules "1" and "10":
        // "2" when UrlUtils.isFinancialPlatformUrl accepts the url, else "1".
        if ((Intrinsics.areEqual(businessType, "18") || Intrinsics.areEqual(businessType, "19") || Intrinsics.areEqual(businessType, "21")) && !Intrinsics.areEqual(moduleName, "1") && !Intrinsics.areEqual(moduleName, "10")) {
            extraMap.put("link_source", UrlUtils.isFinancialPlatformUrl(businessDbCacheUrl.url) ? "2" : "1");
        }
        if (trackingAppInfo != null) {
            String introPic = trackingAppInfo.getIntroPic();
            if (introPic != null) {
                extraMap.put("intro_pic", introPic);
            }
        }
        // Everything goes out as one tracker event under this fixed event id.
        tracker.trackEvent("881301010006", extraMap);
    }
}
