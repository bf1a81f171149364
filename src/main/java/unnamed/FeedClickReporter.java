/*
 * Coroutine body that builds one click report for a home feed card and sends it through the shared
 * Tracking tracker under a fixed event id. It fills an insertion-ordered map in three stages.
 * First come common position and request fields. Next come either feed fields or ad fields,
 * depending on the card type. Last come page, layout and session fields read from
 * MainPageConfigManager and HomeFeedsCloudCtrl statics. Nulls become empty strings (or "0" for
 * is_v), so every key the taken branch writes is present. Nothing suspends: the body runs straight
 * through and returns Unit.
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

import java.util.LinkedHashMap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the feed, click type, jump type and tracker captured at launch; create copies them into a
 * fresh instance for each run.
 */
public final class FeedClickReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $jumpType;
    public final String $clickType;
    public final HomeFeed $feed;
    public final ExposureTracker this$0;

    public FeedClickReporter(HomeFeed feed, String clickType, ExposureTracker tracker, int jumpType, Continuation continuation) {
        super(2, continuation);
        this.$jumpType = jumpType;
        this.$feed = feed;
        this.$clickType = clickType;
        this.this$0 = tracker;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FeedClickReporter(this.$feed, this.$clickType, this.this$0, this.$jumpType, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance for this scope and runs its body at once, then returns Unit. This
        // works because the body never suspends.
        FeedClickReporter feedClickReporter = (FeedClickReporter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        feedClickReporter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any report work starts.
        ResultKt.throwOnFailure(obj);
        Tracker2 tracker2 = Tracking.tracker;
        // The map keeps insertion order, with tp_id fixed as its first entry.
        LinkedHashMap linkedHashMapOf = MapFactory.linkedMapOf("tp_id", "H00");
        HomeFeed homeFeed = this.$feed;
        Integer position = homeFeed.getPosition();
        // Report positions are zero-based: a feed position of 3 gives "2", and a missing position
        // gives "-1".
        int positionIndex = (position != null ? position.intValue() : 0) - 1;
        int i = 0;
        linkedHashMapOf.put("position", String.valueOf(positionIndex));
        linkedHashMapOf.put("event_type", "0");
        linkedHashMapOf.put("click_type", this.$clickType);
        // HashUtils.putPairs receives the map, the request_id key with the tracker's requestId,
        // the tracker itself and the round_id key.
        HashUtils.putPairs(linkedHashMapOf, "request_id", tracker2.requestId, tracker2, "round_id");
        Integer cardType = homeFeed.getCardType();
        ExposureTracker exposureTracker = this.this$0;
        // Cards of any type other than 1007, including a null type, are reported from their feed
        // metadata. Type 1007 takes the else branch, which reads the ad wrapper and writes fixed
        // "ad" or empty values for the feed-only keys.
        if (cardType == null || cardType.intValue() != 1007) {
            linkedHashMapOf.put("feed_id", String.valueOf(homeFeed.getBusinessId()));
            String strTitle = homeFeed.title();
            if (strTitle == null) {
                strTitle = "";
            }
            linkedHashMapOf.put("feed_title", strTitle);
            String algoId = homeFeed.getAlgoId();
            if (algoId == null) {
                algoId = "";
            }
            linkedHashMapOf.put("algo_id", algoId);
            String algoTraceId = homeFeed.getAlgoTraceId();
            if (algoTraceId == null) {
                algoTraceId = "";
            }
            linkedHashMapOf.put("algo_trace_id", algoTraceId);
            // intToString turns nullable values into report strings, so these keys are always
            // present.
            linkedHashMapOf.put("feed_type", ExposureTracker.intToString(exposureTracker, homeFeed.getCardType()));
            linkedHashMapOf.put("card_source", ExposureTracker.intToString(exposureTracker, homeFeed.getCardSource()));
            linkedHashMapOf.put("feed_card_type", ExposureTracker.intToString(exposureTracker, homeFeed.getFeedCardType()));
            linkedHashMapOf.put("ad_recommend", "false");
            String requestId = homeFeed.getRequestId();
            if (requestId == null) {
                requestId = "";
            }
            linkedHashMapOf.put("req_id", requestId);
            HomeFeedAppInfo appInfo = homeFeed.getAppInfo();
            linkedHashMapOf.put("channel_id", ExposureTracker.intToString(exposureTracker, appInfo != null ? appInfo.getChannel() : null));
            HomeFeedAppInfo appInfo2 = homeFeed.getAppInfo();
            String appType;
            if (appInfo2 == null || (appType = appInfo2.getAppType()) == null) {
                appType = "";
            }
            linkedHashMapOf.put("app_type", appType);
            linkedHashMapOf.put("is_formal", ExposureTracker.intToString(exposureTracker, homeFeed.isFormal()));
            String strCpName = homeFeed.cpName();
            if (strCpName == null) {
                strCpName = "";
            }
            linkedHashMapOf.put("cp_name", strCpName);
            String cpId = homeFeed.getCpId();
            if (cpId == null) {
                cpId = "";
            }
            linkedHashMapOf.put("cp_id", cpId);
            Integer num = homeFeed.isV();
            String isV;
            // Unlike the other text fields, a missing is_v defaults to "0" rather than to an empty
            // string.
            if (num == null || (isV = num.toString()) == null) {
                isV = "0";
            }
            linkedHashMapOf.put("is_v", isV);
            String accessCode = homeFeed.getAccessCode();
            if (accessCode == null) {
                accessCode = "";
            }
            linkedHashMapOf.put("access_code", accessCode);
            linkedHashMapOf.put("cover_type", ExposureTracker.intToString(exposureTracker, homeFeed.coverType()));
            // The caller's jump type is boxed so that it goes through the same intToString
            // formatting as the nullable card fields.
            linkedHashMapOf.put("jump_type", ExposureTracker.intToString(exposureTracker, new Integer(this.$jumpType)));
        } else {
            linkedHashMapOf.put("feed_id", "ad");
            Integer promotionPurpose = homeFeed.getPromotionPurpose();
            // A promotion purpose of exactly 0 reports the brand name. Any other or missing
            // purpose reports the title, and a null result becomes empty.
            String feedTitle = (promotionPurpose == null || promotionPurpose.intValue() != 0) ? homeFeed.getTitle() : homeFeed.getBrandName();
            linkedHashMapOf.put("feed_title", feedTitle == null ? "" : feedTitle);
            linkedHashMapOf.put("feed_type", "");
            linkedHashMapOf.put("algo_id", "");
            linkedHashMapOf.put("algo_trace_id", "");
            linkedHashMapOf.put("card_source", "ad");
            linkedHashMapOf.put("feed_card_type", "ad");
            String pkgName = homeFeed.getPkgName();
            linkedHashMapOf.put("package_name", pkgName != null ? pkgName : "");
            linkedHashMapOf.put("channel_id", "");
            linkedHashMapOf.put("app_type", "");
            linkedHashMapOf.put("is_formal", "");
            linkedHashMapOf.put("ab_algo_id", "");
            PictureTextExpressAdWrapper adWrapper = homeFeed.getAdWrapper();
            // The express ad is looked up once and may be null; the ad id, request id, type and
            // version below each fall back to empty when it is absent.
            BaseExpressAd baseExpressAd = adWrapper != null ? adWrapper.pictureTextExpressAd : null;
            String adId;
            if (baseExpressAd == null || (adId = baseExpressAd.getAdId()) == null) {
                adId = "";
            }
            linkedHashMapOf.put("ad_id", adId);
            AdInfo adWrapper2 = homeFeed.getAdWrapper();
            String adUnitId;
            if (adWrapper2 == null || (adUnitId = adWrapper2.adUnitId) == null) {
                adUnitId = "";
            }
            linkedHashMapOf.put("ad_unit_id", adUnitId);
            String adRequestId;
            if (baseExpressAd == null || (adRequestId = baseExpressAd.getRequestId()) == null) {
                adRequestId = "";
            }
            linkedHashMapOf.put("ad_request_id", adRequestId);
            linkedHashMapOf.put("ad_type", ExposureTracker.intToString(exposureTracker, baseExpressAd != null ? new Integer(baseExpressAd.getAdType()) : null));
            AdInfo adWrapper3 = homeFeed.getAdWrapper();
            String mediaRequestId;
            if (adWrapper3 == null || (mediaRequestId = adWrapper3.mediaRequestId) == null) {
                mediaRequestId = "";
            }
            linkedHashMapOf.put("media_request_id", mediaRequestId);
            linkedHashMapOf.put("pkg_channel", "");
            linkedHashMapOf.put("sub_channel", "");
            String appVersion;
            if (baseExpressAd == null || (appVersion = baseExpressAd.getAppVersion()) == null) {
                appVersion = "";
            }
            linkedHashMapOf.put("ver_code", appVersion);
            linkedHashMapOf.put("cp_name", "ad");
            linkedHashMapOf.put("cp_id", "ad");
            // is_installed, and is_video further down, come from ExposureTracker's static helpers
            // applied to the feed.
            linkedHashMapOf.put("is_installed", ExposureTracker.installedFlag(homeFeed));
            linkedHashMapOf.put("ad_recommend", "true");
            linkedHashMapOf.put("ad_sdk_version", "1.0.26.301");
            linkedHashMapOf.put("promotion_purpose", ExposureTracker.intToString(exposureTracker, homeFeed.getPromotionPurpose()));
            AdInfo adWrapper4 = homeFeed.getAdWrapper();
            String adReqId;
            if (adWrapper4 == null || (adReqId = adWrapper4.reqId) == null) {
                adReqId = "";
            }
            linkedHashMapOf.put("req_id", adReqId);
            linkedHashMapOf.put("is_v", "");
            linkedHashMapOf.put("access_code", "");
            linkedHashMapOf.put("cover_type", "");
        }
        exposureTracker.getClass();
        // The remaining keys are written for both branches, so feed clicks and ad clicks share the
        // page, layout, session and content identifiers.
        linkedHashMapOf.put("is_video", ExposureTracker.videoFlag(homeFeed));
        MainPageConfigManager mainPageConfigManager = MainPageConfigManager.INSTANCE;
        linkedHashMapOf.put("ux_style", MainPageConfigManager.getActivationFeedStyleCode());
        // The activation page feeds index is boxed and formatted with intToString, like the card
        // fields.
        linkedHashMapOf.put("feeds_show_type", ExposureTracker.intToString(exposureTracker, new Integer(MainPageConfigManager.getActivatePageFeedsIndex())));
        linkedHashMapOf.put("feeds_show_style", ExposureTracker.intToString(exposureTracker, homeFeed.getFeedsShowStyle()));
        ActivePageCfg.ActivationFeed activationFeed = MainPageConfigManager.getActivationFeed();
        String compId;
        if (activationFeed == null || (compId = activationFeed.getCompId()) == null) {
            compId = "";
        }
        linkedHashMapOf.put("comp_id", compId);
        linkedHashMapOf.put("page_id", MainPageConfigManager.currentPageId());
        // Session id and datasource type are read from static fields on HomeFeedsCloudCtrl at
        // report time, so they hold whatever is cached when the click is handled.
        String sessionId = HomeFeedsCloudCtrl.cachedText;
        if (sessionId == null) {
            sessionId = "";
        }
        linkedHashMapOf.put("session_id", sessionId);
        HomeFeedContentCard contentCard = homeFeed.getContentCard();
        InfoStreamExt infoStreamExt2;
        String infoId;
        // Any link of content card, info stream extension or info id may be null, and any null
        // gives an empty info_id. category_id below uses the same chain.
        if (contentCard == null || (infoStreamExt2 = contentCard.getInfoStreamExt()) == null || (infoId = infoStreamExt2.getInfoId()) == null) {
            infoId = "";
        }
        linkedHashMapOf.put("info_id", infoId);
        HomeFeedContentCard contentCard2 = homeFeed.getContentCard();
        InfoStreamExt infoStreamExt;
        String categoryId;
        if (contentCard2 == null || (infoStreamExt = contentCard2.getInfoStreamExt()) == null || (categoryId = infoStreamExt.getCategoryId()) == null) {
            categoryId = "";
        }
        linkedHashMapOf.put("category_id", categoryId);
        String datasourceType = HomeFeedsCloudCtrl.infoFlowDatasource;
        if (datasourceType == null) {
            datasourceType = "";
        }
        linkedHashMapOf.put("datasource_type", datasourceType);
        Integer pageIndex = homeFeed.getPageIndex();
        String pageNum;
        // page_num is "<ad flag>|<page index>" only for indexes of 1 or more. Page 2 with its ad
        // position open gives "1|2", and with it closed gives "0|2". A null or zero index gives an
        // empty string. The flag starts from the i set to 0 above.
        if (pageIndex != null && pageIndex.intValue() >= 1) {
            boolean adPosOpen = MainPageConfigManager.isAdPosOpen(pageIndex);
            int pageIndexValue = pageIndex.intValue();
            if (adPosOpen) {
                i = 1;
            }
            pageNum = i + "|" + pageIndexValue;
        } else {
            pageNum = "";
        }
        linkedHashMapOf.put("page_num", pageNum);
        CpExt cpExt = homeFeed.getCpExt();
        ExtMap extMap;
        String cpSrcType;
        // cp_source_type follows cpExt, its ext map and the source type, and becomes empty at the
        // first null.
        if (cpExt == null || (extMap = cpExt.getExtMap()) == null || (cpSrcType = extMap.getCpSrcType()) == null) {
            cpSrcType = "";
        }
        linkedHashMapOf.put("cp_source_type", cpSrcType);
        // The whole map goes out as one event under the fixed event id, through the same tracker
        // whose request id was copied above.
        tracker2.track("881301116", linkedHashMapOf);
        return Unit.INSTANCE;
    }
}
