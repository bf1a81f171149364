/*
 * Builds and sends one tracking event for a home-feed card when a coroutine runs it. The
 * constructor captures the feed, click type, position, a formatter and a jump type. create copies
 * them into a fresh instance, and invoke builds that instance and runs invokeSuspend once;
 * invokeSuspend does all the work without suspending. It first sends up to two extra feed-tracking
 * reports for qualifying card type 1 feeds. It then fills an insertion-ordered map with fields
 * that differ between ordinary and ad cards, adds shared page, session and content fields, and
 * hands the map to the shared tracker.
 */
package unnamed;

import com.hihonor.adsdk.base.api.BaseExpressAd;
import com.hihonor.search.feature.mainpage.data.remote.model.ActivePageCfg;
import com.hihonor.search.feature.mainpage.data.remote.model.CpExt;
import com.hihonor.search.feature.mainpage.data.remote.model.ExtMap;
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed;
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeedAppInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeedContentCard;
import com.hihonor.search.feature.mainpage.data.remote.model.InfoStreamExt;
import com.hihonor.smartsearch.dev.util.TextUtils;

import java.util.LinkedHashMap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * As a SuspendLambda of arity 2, the coroutine machinery calls invoke with a scope and a
 * continuation. The final fields below are its only state and are set once in the constructor.
 */
public final class FeedExposureReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFeed feed;
    public final String clickType;
    /**
     * One-based card position; the event sends it zero-based, so position 3 is reported as "2".
     */
    public final int position;
    /**
     * Passed as the first argument to ExposureTracker.intToString whenever a nullable integer must
     * become a string field.
     */
    public final ExposureTracker formatter;
    /**
     * Reported as jump_type, and only for non-ad cards.
     */
    public final int jumpType;

    public FeedExposureReporter(HomeFeed homeFeed, String str, int i, ExposureTracker exposureTracker, int i2, Continuation continuation) {
        // Arity 2 matches the two Function2 arguments, the scope and the continuation.
        super(2, continuation);
        this.feed = homeFeed;
        this.clickType = str;
        this.position = i;
        this.formatter = exposureTracker;
        this.jumpType = i2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Returns a new instance bound to the given continuation, carrying over the same captured
        // values; the obj argument is ignored.
        return new FeedExposureReporter(this.feed, this.clickType, this.position, this.formatter, this.jumpType, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts require a CoroutineScope and a Continuation; any other argument types throw
        // ClassCastException.
        FeedExposureReporter feedExposureReporter = (FeedExposureReporter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is discarded and Unit is returned directly.
        feedExposureReporter.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any report is sent.
        ResultKt.throwOnFailure(result);
        HomeFeed homeFeed = this.feed;
        Integer cardType = homeFeed.getCardType();
        String clickType = this.clickType;
        // Only card type 1 feeds that also pass isValidFeed get the extra reports; a null card
        // type skips them entirely.
        if (cardType != null && cardType.intValue() == 1 && ExposureTracker.isValidFeed(homeFeed)) {
            CacheUtils.reportFeedTracking(homeFeed, "46", clickType);
            // The second report, with the other code, follows only when the feed has a non-empty
            // gaid.
            if (!TextUtils.isEmpty(homeFeed.getGaid())) {
                CacheUtils.reportFeedTracking(homeFeed, "47", clickType);
            }
        }
        Tracker2 tracker = Tracking.tracker;
        // A LinkedHashMap keeps the fields in insertion order; a later put with the same key
        // overwrites the earlier value.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("tp_id", "H00");
        linkedHashMap.put("position", String.valueOf(this.position - 1));
        linkedHashMap.put("event_type", "0");
        linkedHashMap.put("click_type", clickType);
        // Adds request_id with the tracker's current requestId, plus a round_id entry that
        // putPairs derives from the same tracker.
        HashUtils.putPairs(linkedHashMap, "request_id", tracker.requestId, tracker, "round_id");
        Integer cardType2 = homeFeed.getCardType();
        ExposureTracker exposureTracker = this.formatter;
        // card type 1007 is an ad card
        if (cardType2 == null || cardType2.intValue() != 1007) {
            // Ordinary cards report their own metadata, and each nullable string getter falls back
            // to an empty string so these keys never map to null.
            linkedHashMap.put("feed_id", String.valueOf(homeFeed.getBusinessId()));
            String title = homeFeed.title();
            if (title == null) {
                title = "";
            }
            linkedHashMap.put("feed_title", title);
            linkedHashMap.put("feed_card_type", ExposureTracker.intToString(exposureTracker, homeFeed.getFeedCardType()));
            String algoId = homeFeed.getAlgoId();
            if (algoId == null) {
                algoId = "";
            }
            linkedHashMap.put("algo_id", algoId);
            String algoTraceId = homeFeed.getAlgoTraceId();
            if (algoTraceId == null) {
                algoTraceId = "";
            }
            linkedHashMap.put("algo_trace_id", algoTraceId);
            linkedHashMap.put("feed_type", ExposureTracker.intToString(exposureTracker, homeFeed.getCardType()));
            linkedHashMap.put("card_source", ExposureTracker.intToString(exposureTracker, homeFeed.getCardSource()));
            String requestId = homeFeed.getRequestId();
            if (requestId == null) {
                requestId = "";
            }
            linkedHashMap.put("req_id", requestId);
            HomeFeedAppInfo appInfo = homeFeed.getAppInfo();
            // When there is no app info, null is passed to intToString as the channel.
            linkedHashMap.put("channel_id", ExposureTracker.intToString(exposureTracker, appInfo != null ? appInfo.getChannel() : null));
            HomeFeedAppInfo appInfo2 = homeFeed.getAppInfo();
            String appType = appInfo2 != null ? appInfo2.getAppType() : null;
            linkedHashMap.put("app_type", appType != null ? appType : "");
            linkedHashMap.put("is_formal", ExposureTracker.intToString(exposureTracker, homeFeed.isFormal()));
            linkedHashMap.put("ad_recommend", "false");
            String cpName = homeFeed.cpName();
            if (cpName == null) {
                cpName = "";
            }
            linkedHashMap.put("cp_name", cpName);
            String cpId = homeFeed.getCpId();
            if (cpId == null) {
                cpId = "";
            }
            linkedHashMap.put("cp_id", cpId);
            Integer isV = homeFeed.isV();
            String isVText;
            // is_v defaults to "0" rather than an empty string when the feed has no value.
            if (isV == null || (isVText = isV.toString()) == null) {
                isVText = "0";
            }
            linkedHashMap.put("is_v", isVText);
            String accessCode = homeFeed.getAccessCode();
            if (accessCode == null) {
                accessCode = "";
            }
            linkedHashMap.put("access_code", accessCode);
            linkedHashMap.put("cover_type", ExposureTracker.intToString(exposureTracker, homeFeed.coverType()));
            // Only an explicit TRUE gives "1"; null and FALSE both give "0".
            linkedHashMap.put("support_download", Intrinsics.areEqual(homeFeed.getSupportDownload(), Boolean.TRUE) ? "1" : "0");
            linkedHashMap.put("jump_type", ExposureTracker.intToString(exposureTracker, new Integer(this.jumpType)));
        } else {
            // Ad cards replace most content fields with the placeholder "ad" or an empty string,
            // and add identifiers taken from the feed's ad wrapper.
            linkedHashMap.put("feed_id", "ad");
            Integer promotionPurpose = homeFeed.getPromotionPurpose();
            // A promotion purpose of exactly 0 uses the brand name as the title; null or any other
            // value uses getTitle.
            String feedTitle = (promotionPurpose == null || promotionPurpose.intValue() != 0) ? homeFeed.getTitle() : homeFeed.getBrandName();
            linkedHashMap.put("feed_title", feedTitle != null ? feedTitle : "");
            linkedHashMap.put("feed_card_type", "ad");
            linkedHashMap.put("cp_name", "ad");
            linkedHashMap.put("cp_id", "ad");
            linkedHashMap.put("is_v", "");
            linkedHashMap.put("access_code", "");
            linkedHashMap.put("cover_type", "");
            linkedHashMap.put("support_download", "");
            linkedHashMap.put("algo_id", "");
            linkedHashMap.put("algo_trace_id", "");
            linkedHashMap.put("feed_type", "");
            linkedHashMap.put("card_source", "ad");
            String pkgName = homeFeed.getPkgName();
            linkedHashMap.put("package_name", pkgName != null ? pkgName : "");
            linkedHashMap.put("channel_id", "");
            linkedHashMap.put("app_type", "");
            linkedHashMap.put("is_formal", "");
            linkedHashMap.put("ab_algo_id", "");
            // Every read of the ad wrapper is null-checked on its own, so a missing wrapper leaves
            // ad_id, ad_unit_id, ad_request_id, media_request_id, ver_code and req_id empty.
            PictureTextExpressAdWrapper adWrapper = homeFeed.getAdWrapper();
            BaseExpressAd expressAd;
            if (adWrapper != null) {
                expressAd = adWrapper.pictureTextExpressAd;
            } else {
                expressAd = null;
            }
            String adId = expressAd != null ? expressAd.getAdId() : null;
            linkedHashMap.put("ad_id", adId != null ? adId : "");
            AdInfo adWrapper2 = homeFeed.getAdWrapper();
            String adUnitId = adWrapper2 != null ? adWrapper2.adUnitId : null;
            linkedHashMap.put("ad_unit_id", adUnitId != null ? adUnitId : "");
            String adRequestId = expressAd != null ? expressAd.getRequestId() : null;
            linkedHashMap.put("ad_request_id", adRequestId != null ? adRequestId : "");
            // With no express ad, null is passed to intToString for ad_type.
            linkedHashMap.put("ad_type", ExposureTracker.intToString(exposureTracker, expressAd != null ? new Integer(expressAd.getAdType()) : null));
            AdInfo adWrapper3 = homeFeed.getAdWrapper();
            String mediaRequestId = adWrapper3 != null ? adWrapper3.mediaRequestId : null;
            linkedHashMap.put("media_request_id", mediaRequestId != null ? mediaRequestId : "");
            linkedHashMap.put("ad_sdk_version", "1.0.26.301");
            linkedHashMap.put("pkg_channel", "");
            linkedHashMap.put("sub_channel", "");
            String appVersion = expressAd != null ? expressAd.getAppVersion() : null;
            linkedHashMap.put("ver_code", appVersion != null ? appVersion : "");
            linkedHashMap.put("is_installed", ExposureTracker.installedFlag(homeFeed));
            // ad_recommend is "true" here and "false" for ordinary cards, so it separates the two
            // shapes of event.
            linkedHashMap.put("ad_recommend", "true");
            linkedHashMap.put("promotion_purpose", ExposureTracker.intToString(exposureTracker, homeFeed.getPromotionPurpose()));
            AdInfo adWrapper4 = homeFeed.getAdWrapper();
            String adReqId;
            if (adWrapper4 != null) {
                adReqId = adWrapper4.reqId;
            } else {
                adReqId = null;
            }
            // For ads, req_id comes from the ad wrapper rather than the feed's own request id used
            // in the other branch.
            linkedHashMap.put("req_id", adReqId != null ? adReqId : "");
        }
        exposureTracker.getClass();
        // The fields from here on are added for both card kinds.
        linkedHashMap.put("is_video", ExposureTracker.videoFlag(homeFeed));
        MainPageConfigManager mainPageConfigManager = MainPageConfigManager.INSTANCE;
        linkedHashMap.put("ux_style", MainPageConfigManager.getActivationFeedStyleCode());
        Integer feedsShowType = new Integer(MainPageConfigManager.getActivatePageFeedsIndex());
        linkedHashMap.put("feeds_show_type", ExposureTracker.intToString(exposureTracker, feedsShowType));
        linkedHashMap.put("feeds_show_style", ExposureTracker.intToString(exposureTracker, homeFeed.getFeedsShowStyle()));
        ActivePageCfg.ActivationFeed activationFeed = MainPageConfigManager.getActivationFeed();
        String compId = activationFeed != null ? activationFeed.getCompId() : null;
        linkedHashMap.put("comp_id", compId != null ? compId : "");
        linkedHashMap.put("page_id", MainPageConfigManager.currentPageId());
        // session_id comes from a static cached value and falls back to an empty string while that
        // cache is null.
        String sessionId = HomeFeedsCloudCtrl.cachedText;
        if (sessionId == null) {
            sessionId = "";
        }
        linkedHashMap.put("session_id", sessionId);
        HomeFeedContentCard contentCard = homeFeed.getContentCard();
        InfoStreamExt infoStreamExt = contentCard != null ? contentCard.getInfoStreamExt() : null;
        String infoId = infoStreamExt != null ? infoStreamExt.getInfoId() : null;
        linkedHashMap.put("info_id", infoId != null ? infoId : "");
        HomeFeedContentCard contentCard2 = homeFeed.getContentCard();
        InfoStreamExt infoStreamExt2 = contentCard2 != null ? contentCard2.getInfoStreamExt() : null;
        String categoryId = infoStreamExt2 != null ? infoStreamExt2.getCategoryId() : null;
        linkedHashMap.put("category_id", categoryId != null ? categoryId : "");
        String datasource = HomeFeedsCloudCtrl.infoFlowDatasource;
        linkedHashMap.put("datasource_type", datasource != null ? datasource : "");
        Integer pageIndex = homeFeed.getPageIndex();
        String pageNum;
        // "flag|index" for valid page indexes, empty otherwise
        if (pageIndex != null && pageIndex.intValue() >= 1) {
            // For example, page index 3 with the ad position open gives "1|3", and index 2 with it
            // closed gives "0|2"; an index of 0 or null gives "".
            pageNum = (MainPageConfigManager.isAdPosOpen(pageIndex) ? 1 : 0) + "|" + pageIndex;
        } else {
            pageNum = "";
        }
        linkedHashMap.put("page_num", pageNum);
        CpExt cpExt = homeFeed.getCpExt();
        ExtMap extMap = cpExt != null ? cpExt.getExtMap() : null;
        String cpSrcType = extMap != null ? extMap.getCpSrcType() : null;
        linkedHashMap.put("cp_source_type", cpSrcType != null ? cpSrcType : "");
        CpExt cpExt2 = homeFeed.getCpExt();
        ExtMap extMap2 = cpExt2 != null ? cpExt2.getExtMap() : null;
        // info_class is added only when the cp source type equals "huoshan"; ai_tag additionally
        // requires info_class to be "102".
        if (Intrinsics.areEqual(extMap2 != null ? extMap2.getCpSrcType() : null, "huoshan")) {
            HomeFeedContentCard contentCard3 = homeFeed.getContentCard();
            InfoStreamExt infoStreamExt3 = contentCard3 != null ? contentCard3.getInfoStreamExt() : null;
            String infoClass = infoStreamExt3 != null ? infoStreamExt3.getInfoClass() : null;
            if (infoClass == null) {
                infoClass = "";
            }
            linkedHashMap.put("info_class", infoClass);
            if (Intrinsics.areEqual(infoClass, "102")) {
                HomeFeedContentCard contentCard4 = homeFeed.getContentCard();
                InfoStreamExt infoStreamExt4 = contentCard4 != null ? contentCard4.getInfoStreamExt() : null;
                String aiTag = infoStreamExt4 != null ? infoStreamExt4.getAiTag() : null;
                linkedHashMap.put("ai_tag", aiTag != null ? aiTag : "");
            }
        }
        // The map is sent once under a fixed event id, and the coroutine then completes with Unit.
        tracker.trackEvent("881301115", linkedHashMap);
        return Unit.INSTANCE;
    }
}
