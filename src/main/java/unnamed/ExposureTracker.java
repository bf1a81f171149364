/*
 * Builds the string parameters reported for feed cards and result tag chips, and starts the
 * coroutines that send feed reports. fillTrackingParams writes one card's parameters into a
 * caller's map. Cards of type 1007 take their fields from the ad wrapper, with fixed placeholders
 * elsewhere. Other cards take theirs from the feed itself. Both kinds then get shared page,
 * content-card and source fields. The exposure and item-change callbacks launch reporter
 * coroutines on the app scope and pass this tracker in along with the feed.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import com.hihonor.adsdk.base.api.BaseExpressAd;
import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd;
import com.hihonor.search.feature.mainpage.data.remote.model.ActivePageCfg;
import com.hihonor.search.feature.mainpage.data.remote.model.CpExt;
import com.hihonor.search.feature.mainpage.data.remote.model.ExtMap;
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed;
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeedAppInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeedContentCard;
import com.hihonor.search.feature.mainpage.data.remote.model.ImageListInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.InfoStreamExt;
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.Cover;

import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ExposureTracker implements FeedAdapterCallback {
    /**
     * Binds a result tag chip's exposure (event 881301117, event_type "1": the same fields its tap
     * reports with "0"): the chip's name, tab code and position, the default tab, and the search
     * request it belongs to. A chip view without an exposure container is not tracked.
     */
    public static void bind(android.view.View itemView, int position,
            com.hihonor.search.feature.resultpage.domain.model.TabModel item,
            com.hihonor.search.feature.resultpage.domain.model.TabModel defTab,
            com.hihonor.search.feature.resultpage.data.entity.BReqTrack bReqTrack) {
        com.hihonor.search.widget.exposure.IExposureDatas exposure = com.hihonor.search.widget.exposure.ExtKt.exposureData(
                com.hihonor.search.widget.exposure.ExtKt.findExposureView(itemView));
        if (exposure == null) {
            return;
        }
        android.content.Context context = AppContextHolder2.getAppContext();
        // bindExposureData receives the event id and the item and returns the map that the puts
        // below extend.
        java.util.LinkedHashMap<String, String> map = exposure.bindExposureData("881301117", item,
                ExposureStatusHelper.INSTANCE, null, null, 2, 0, null);
        map.put("tp_id", "H02");
        // Names are localized with the application context, not the item view's context.
        map.put("tag_name", item.getLocalizedName(context));
        map.put("position", String.valueOf(position));
        map.put("event_type", "1");
        map.put("tag_type", item.getTabCode());
        map.put("def_tag_type", defTab.getTabCode());
        map.put("def_tag_name", defTab.getLocalizedName(context));
        map.put("b_request_id", bReqTrack.getBRequestId());
        map.put("b_query", bReqTrack.getBQuery());
        map.put("b_query_type", bReqTrack.getBQueryType());
        map.put("web_req_id", bReqTrack.getBRequestId());
    }

    /**
     * Null gives an empty string, so every tracked field stays a string; for example, 5 gives "5".
     * The tracker argument is only dereferenced, so passing null throws.
     */
    public static String intToString(ExposureTracker exposureTracker, Integer num) {
        exposureTracker.getClass();
        String string = num != null ? num.toString() : null;
        return string == null ? "" : string;
    }

    /**
     * Returns "1" or "0" for whether the feed's package is installed, but only when promotion
     * purpose is 0 or 2. Any other purpose, null included, gives an empty string.
     */
    public static String installedFlag(HomeFeed feed) {
        Integer promotionPurpose = feed.getPromotionPurpose();
        if ((promotionPurpose == null || promotionPurpose.intValue() != 0) && ((promotionPurpose = feed.getPromotionPurpose()) == null || promotionPurpose.intValue() != 2)) {
            return "";
        }
        return PackageUtils.isPackageInstalled(feed.getPkgName()) ? "1" : "0";
    }

    /**
     * Whether a content feed carries its provider's tracking links, to which FeedExposureReporter
     * sends the click ("46") and click attribution ("47") reports.
     */
    public static boolean isValidFeed(HomeFeed feed) {
        HomeFeedContentCard contentCard = feed.getContentCard();
        return contentCard != null && contentCard.getTrackingUrl() != null;
    }

    public static String videoFlag(HomeFeed feed) {
        String cpSrcType;
        PictureTextExpressAd pictureTextExpressAd;
        CpExt cpExt = feed.getCpExt();
        ExtMap extMap = cpExt != null ? cpExt.getExtMap() : null;
        cpSrcType = extMap != null ? extMap.getCpSrcType() : null;
        // Feeds from this CP source type are judged by the cover's first image, and a missing
        // card, cover or image list counts as video.
        if (Intrinsics.areEqual(cpSrcType, "huoshan")) {
            HomeFeedContentCard contentCard = feed.getContentCard();
            if (contentCard == null) {
                return "1";
            }
            Cover cover = contentCard.getCover();
            if (cover == null) {
                return "1";
            }
            List<ImageListInfo> imageList = cover.getImageList();
            if (imageList == null) {
                return "1";
            }
            ImageListInfo imageListInfo = CollectionsKt.firstOrNull(imageList);
            // "0" only when the first image's showPlayBtn matches Boolean.FALSE through Intrinsics.areEqual. An
            // empty list or any other value gives "1".
            return (imageListInfo == null || !Intrinsics.areEqual(imageListInfo.getShowPlayBtn(), Boolean.FALSE)) ? "1" : "0";
        }
        Integer cardType = feed.getCardType();
        // For card type 1007, an attached express ad decides through hasVideo; without one, the
        // feed's video URL decides, and non-blank means "1".
        if (cardType != null && cardType.intValue() == 1007) {
            PictureTextExpressAdWrapper adWrapper = feed.getAdWrapper();
            if ((adWrapper != null ? adWrapper.pictureTextExpressAd : null) == null) {
                String videoUrl = feed.videoUrl();
                return (videoUrl == null || StringsKt.isBlank(videoUrl)) ? "0" : "1";
            }
            PictureTextExpressAdWrapper adWrapper2 = feed.getAdWrapper();
            if (adWrapper2 != null && (pictureTextExpressAd = adWrapper2.pictureTextExpressAd) != null && pictureTextExpressAd.hasVideo()) {
                return "1";
            }
            return "0";
        } else {
            // Any other card counts as video only when its video URL is not blank.
            String videoUrl2 = feed.videoUrl();
            if (videoUrl2 == null || StringsKt.isBlank(videoUrl2)) {
                return "0";
            }
        }
        return "1";
    }

    /**
     * Fills the map for one card. The incoming position is written one lower, so 3 becomes "2".
     * Missing values are written as empty strings rather than skipped, so the keys a branch writes
     * are present whatever the feed holds.
     */
    public final void fillTrackingParams(LinkedHashMap linkedHashMap, HomeFeed feed, int position) {
        linkedHashMap.put("tp_id", "H00");
        linkedHashMap.put("position", String.valueOf(position - 1));
        linkedHashMap.put("event_type", "1");
        Integer cardType = feed.getCardType();
        // Content cards: fields come from the feed, its app info and its CP data.
        if (cardType == null || cardType.intValue() != 1007) {
            linkedHashMap.put("feed_id", String.valueOf(feed.getBusinessId()));
            String title = feed.title();
            linkedHashMap.put("feed_title", title == null ? "" : title);
            // Integer fields go through intToString, so a null is reported as an empty string.
            linkedHashMap.put("feed_card_type", intToString(this, feed.getFeedCardType()));
            String algoId = feed.getAlgoId();
            linkedHashMap.put("algo_id", algoId == null ? "" : algoId);
            String algoTraceId = feed.getAlgoTraceId();
            linkedHashMap.put("algo_trace_id", algoTraceId == null ? "" : algoTraceId);
            linkedHashMap.put("feed_type", intToString(this, feed.getCardType()));
            linkedHashMap.put("card_source", intToString(this, feed.getCardSource()));
            String requestId = feed.getRequestId();
            linkedHashMap.put("req_id", requestId == null ? "" : requestId);
            HomeFeedAppInfo appInfo = feed.getAppInfo();
            // Empty when the feed has no app info or the channel is null.
            linkedHashMap.put("channel_id", intToString(this, appInfo != null ? appInfo.getChannel() : null));
            HomeFeedAppInfo appInfo2 = feed.getAppInfo();
            String appType = appInfo2 != null ? appInfo2.getAppType() : null;
            if (appType == null) {
                appType = "";
            }
            linkedHashMap.put("app_type", appType);
            linkedHashMap.put("is_formal", intToString(this, feed.isFormal()));
            // ad_recommend is "false" here and "true" in the ad branch, which separates the two
            // kinds of card in the report.
            linkedHashMap.put("ad_recommend", "false");
            String cpName = feed.cpName();
            linkedHashMap.put("cp_name", cpName == null ? "" : cpName);
            String cpId = feed.getCpId();
            linkedHashMap.put("cp_id", cpId == null ? "" : cpId);
            // Unlike the other fields, a missing verification status defaults to "0" rather than
            // empty.
            Integer vStatus = feed.isV();
            String isV = vStatus != null ? vStatus.toString() : null;
            if (isV == null) {
                isV = "0";
            }
            linkedHashMap.put("is_v", isV);
            String accessCode = feed.getAccessCode();
            linkedHashMap.put("access_code", accessCode == null ? "" : accessCode);
            linkedHashMap.put("cover_type", intToString(this, feed.coverType()));
            // "1" only for Boolean.TRUE; null and false both give "0".
            linkedHashMap.put("support_download", Intrinsics.areEqual(feed.getSupportDownload(), Boolean.TRUE) ? "1" : "0");
        } else {
            linkedHashMap.put("feed_id", "ad");
            Integer promotionPurpose = feed.getPromotionPurpose();
            String title;
            if (promotionPurpose == null || promotionPurpose.intValue() != 0) {
                title = feed.getTitle();
            } else {
                title = feed.getBrandName();
            }
            linkedHashMap.put("feed_title", title == null ? "" : title);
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
            String pkgName = feed.getPkgName();
            linkedHashMap.put("package_name", pkgName == null ? "" : pkgName);
            linkedHashMap.put("channel_id", "");
            linkedHashMap.put("app_type", "");
            linkedHashMap.put("is_formal", "");
            linkedHashMap.put("ab_algo_id", "");
            PictureTextExpressAdWrapper adWrapper = feed.getAdWrapper();
            // One express ad reference feeds ad_id, ad_request_id, ad_type and ver_code, and each
            // becomes empty when the wrapper or the ad is missing.
            BaseExpressAd expressAd = adWrapper != null ? adWrapper.pictureTextExpressAd : null;
            String adId = expressAd != null ? expressAd.getAdId() : null;
            if (adId == null) {
                adId = "";
            }
            linkedHashMap.put("ad_id", adId);
            AdInfo adWrapper2 = feed.getAdWrapper();
            String adUnitId = adWrapper2 != null ? adWrapper2.adUnitId : null;
            if (adUnitId == null) {
                adUnitId = "";
            }
            linkedHashMap.put("ad_unit_id", adUnitId);
            String requestId2 = expressAd != null ? expressAd.getRequestId() : null;
            if (requestId2 == null) {
                requestId2 = "";
            }
            linkedHashMap.put("ad_request_id", requestId2);
            linkedHashMap.put("ad_type", intToString(this, expressAd != null ? Integer.valueOf(expressAd.getAdType()) : null));
            AdInfo adWrapper3 = feed.getAdWrapper();
            String mediaRequestId = adWrapper3 != null ? adWrapper3.mediaRequestId : null;
            if (mediaRequestId == null) {
                mediaRequestId = "";
            }
            linkedHashMap.put("media_request_id", mediaRequestId);
            linkedHashMap.put("ad_sdk_version", "1.0.26.301");
            linkedHashMap.put("pkg_channel", "");
            linkedHashMap.put("sub_channel", "");
            String appVersion = expressAd != null ? expressAd.getAppVersion() : null;
            if (appVersion == null) {
                appVersion = "";
            }
            linkedHashMap.put("ver_code", appVersion);
            linkedHashMap.put("is_installed", installedFlag(feed));
            linkedHashMap.put("ad_recommend", "true");
            linkedHashMap.put("promotion_purpose", intToString(this, feed.getPromotionPurpose()));
            AdInfo adWrapper4 = feed.getAdWrapper();
            String reqId = adWrapper4 != null ? adWrapper4.reqId : null;
            if (reqId == null) {
                reqId = "";
            }
            linkedHashMap.put("req_id", reqId);
        }
        // The fields below apply to both card kinds and come partly from the page configuration
        // rather than the feed.
        linkedHashMap.put("is_video", videoFlag(feed));
        // ux_style and page_id are taken straight from MainPageConfigManager, with no empty-string
        // fallback here.
        linkedHashMap.put("ux_style", MainPageConfigManager.getActivationFeedStyleCode());
        linkedHashMap.put("feeds_show_type", intToString(this, MainPageConfigManager.getActivatePageFeedsIndex()));
        linkedHashMap.put("feeds_show_style", intToString(this, feed.getFeedsShowStyle()));
        ActivePageCfg.ActivationFeed activationFeed = MainPageConfigManager.getActivationFeed();
        String compId = activationFeed != null ? activationFeed.getCompId() : null;
        linkedHashMap.put("comp_id", compId == null ? "" : compId);
        linkedHashMap.put("page_id", MainPageConfigManager.currentPageId());
        HomeFeedContentCard contentCard = feed.getContentCard();
        InfoStreamExt infoStreamExt = contentCard != null ? contentCard.getInfoStreamExt() : null;
        String infoId = infoStreamExt != null ? infoStreamExt.getInfoId() : null;
        if (infoId == null) {
            infoId = "";
        }
        linkedHashMap.put("info_id", infoId);
        HomeFeedContentCard contentCard2 = feed.getContentCard();
        InfoStreamExt infoStreamExt2 = contentCard2 != null ? contentCard2.getInfoStreamExt() : null;
        String categoryId = infoStreamExt2 != null ? infoStreamExt2.getCategoryId() : null;
        if (categoryId == null) {
            categoryId = "";
        }
        linkedHashMap.put("category_id", categoryId);
        // Read from a static field of HomeFeedsCloudCtrl at call time, not from the feed.
        String datasourceType = HomeFeedsCloudCtrl.infoFlowDatasource;
        linkedHashMap.put("datasource_type", datasourceType == null ? "" : datasourceType);
        // page_num is the page's ad-position flag, a bar, then the page index. Example: page 3
        // with its ad position open gives "1|3" and closed gives "0|3"; a null index or one below
        // 1 gives an empty string.
        Integer pageIndex = feed.getPageIndex();
        String pageNum;
        if (pageIndex != null) {
            int intValue = pageIndex.intValue();
            if (intValue < 1) {
                pageNum = "";
            } else {
                pageNum = (MainPageConfigManager.isAdPosOpen(pageIndex) ? 1 : 0) + "|" + pageIndex;
            }
        } else {
            pageNum = "";
        }
        linkedHashMap.put("page_num", pageNum);
        CpExt cpExt = feed.getCpExt();
        ExtMap extMap = cpExt != null ? cpExt.getExtMap() : null;
        String cpSrcType = extMap != null ? extMap.getCpSrcType() : null;
        if (cpSrcType == null) {
            cpSrcType = "";
        }
        linkedHashMap.put("cp_source_type", cpSrcType);
        CpExt cpExt2 = feed.getCpExt();
        ExtMap extMap2 = cpExt2 != null ? cpExt2.getExtMap() : null;
        String cpSrcType2 = extMap2 != null ? extMap2.getCpSrcType() : null;
        // info_class is written only for this CP source type, and ai_tag only when info_class is
        // "102"; other feeds lack both keys.
        if (Intrinsics.areEqual(cpSrcType2, "huoshan")) {
            HomeFeedContentCard contentCard3 = feed.getContentCard();
            InfoStreamExt infoStreamExt3 = contentCard3 != null ? contentCard3.getInfoStreamExt() : null;
            String infoClass = infoStreamExt3 != null ? infoStreamExt3.getInfoClass() : null;
            if (infoClass == null) {
                infoClass = "";
            }
            linkedHashMap.put("info_class", infoClass);
            if (Intrinsics.areEqual(infoClass, "102")) {
                HomeFeedContentCard contentCard4 = feed.getContentCard();
                InfoStreamExt infoStreamExt4 = contentCard4 != null ? contentCard4.getInfoStreamExt() : null;
                String aiTag = infoStreamExt4 != null ? infoStreamExt4.getAiTag() : null;
                linkedHashMap.put("ai_tag", aiTag != null ? aiTag : "");
            }
        }
    }

    /**
     * Launches a FeedExposureReporter on the application coroutine scope with the feed, the
     * string, both ints and this tracker; obj is not passed on.
     */
    @Override
    public final void onExposureBound(int i, String str, int i2, HomeFeed homeFeed, Object obj) {
        CoroutineLauncher.launch(AppCoroutineScope.scope, null, null, new FeedExposureReporter(homeFeed, str, i2, this, i, null), 3);
    }

    /**
     * Same pattern with a FeedClickReporter built from the feed, the string, this tracker and the
     * int.
     */
    @Override
    public final void onExposureItemChanged(int i, HomeFeed homeFeed, String str) {
        CoroutineLauncher.launch(AppCoroutineScope.scope, null, null, new FeedClickReporter(homeFeed, str, this, i, null), 3);
    }
}
