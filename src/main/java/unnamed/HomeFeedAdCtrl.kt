/*
 * Turns an ad response into home-feed ad cards, and is gated by region and feature flags through
 * isEnabled. run first checks the feed configuration for the requested position and reads the
 * allowed ad slots through getAdPositions. It then requests ads through SearchAdRequester and
 * checks each returned ad's fields in a fixed order. Each rejected ad is reported through
 * AdTrackerHelper with a reason code. Each accepted ad gets a HomeFeedsAdListener and becomes a
 * HomeFeed card. initScreenWidths fills the two mutable width fields from the window height and
 * the configured ad request timing; they are shared object state for callers.
 */
package unnamed

import android.content.Context
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeedContentCard
import com.hihonor.search.feature.mainpage.data.remote.model.ImageListInfo
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.Cover
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.ImgCover
import com.hihonor.search.utils.LogUtils
import unnamed.AdTrackerHelper2 as AdTrackerHelper

object HomeFeedAdCtrl : SuspendFunctionRunner() {

    private const val TAG = "HomeFeedAdCtrl"
    /**
     * Per-ad validation messages in run use this tag, while the final not-used message for each
     * rejected ad uses HOME_FEED_TAG.
     */
    private const val AD_TRACKER_TAG = "AdTrackerHelper"
    private const val HOME_FEED_TAG = "HomeFeedCtrl"

    /**
     * 屏宽
     */
    var screenWidthDouble: Int = 0

    /**
     * 第二屏宽
     */
    var secondScreenWidth: Int = 0

    /**
     * Position 1 reads compStyle.adPos, and any other value, null included, reads nonFirstAdPos. A
     * missing or empty string reports config error "7" and yields an empty list, so run stops
     * without requesting ads.
     */
    fun getAdPositions(pos: Int?): List<Int> {
        val posStr = if (pos == 1) {
            MainPageConfigManager.getActivationFeed()?.compStyle?.adPos
        } else {
            MainPageConfigManager.getActivationFeed()?.compStyle?.nonFirstAdPos
        }
        if (posStr.isNullOrEmpty()) {
            AdTrackerHelper.reportAdConfigError(
                "2",
                "7",
                "",
                MainPageConfigManager.cloudCompReqId
            )
            LogUtils.i(TAG, "homeFeeds cloudComp adPos empty")
            return emptyList()
        }
        val posList = mutableListOf<Int>()
        // Spaces are stripped so that "3, 1" parses. Any entry that is not an integer becomes -1,
        // so the check below rejects it; for example "2,a" becomes [2, -1].
        posStr.replace(" ", "").split(',').forEachIndexed { i, item ->
            posList.add(i, item.toIntOrNull() ?: -1)
        }
        if (posList.isEmpty()) {
            LogUtils.i(TAG, "ad PositionList isEmpty")
            AdTrackerHelper.reportAdConfigError(
                "2",
                "7",
                "",
                MainPageConfigManager.cloudCompReqId
            )
            return emptyList()
        }
        // any is used as a loop here. The return inside the inline lambda exits getAdPositions
        // itself, so a single zero, negative or unparseable entry discards the whole list.
        posList.any {
            if (it <= 0) {
                LogUtils.i(TAG, "ad PositionList 0")
                // This removes the brackets that List.toString adds, so [2, -1] is reported as "2,
                // -1".
                val posListStr = posList.toString()
                AdTrackerHelper.reportAdConfigError(
                    "2",
                    "8",
                    posListStr.substring(1, posListStr.length - 1),
                    MainPageConfigManager.cloudCompReqId
                )
                return emptyList()
            }
            false
        }
        // Duplicates are dropped and the result is ascending; "5,2,5" yields [2, 5].
        return posList.distinct().sorted()
    }

    /**
     * Only style "activate_page_feeds_1002" yields a count; every other style yields null. With
     * fewer than 3 images, appType 0 gives 3 and any other appType gives 2, and 3 or more images
     * give 4. run passes promotionPurpose as appType.
     */
    fun getAdRequestCount(size: Int, appType: Int): Int? {
        if (MainPageConfigManager.getActivationFeedStyleCode() == "activate_page_feeds_1002") {
            return if (size < 3) {
                if (appType == 0) 3 else 2
            } else {
                4
            }
        }
        return null
    }

    fun getAdCacheKey(position: Int?): String {
        // A null position throws at !!. run always passes a non-null pos, so it does not throw
        // there. Positions below 1 give an empty key. Otherwise the key is the open flag and the
        // position, for example "1|3" when isAdPosOpen(3) is true.
        return if (position!! < 1) {
            ""
        } else {
            "${if (MainPageConfigManager.isAdPosOpen(position)) 1 else 0}|$position"
        }
    }

    /**
     * screenWidthDouble is set to twice the window height, not a width. secondScreenWidth is
     * derived only for "secondScreen" timing as (100 + percentage)% of the height. For example,
     * percentage 50 and height 2000 give 3000, and a missing percentage defaults to 1, giving
     * 2020. Any other timing, including the "enterPage" default, sets 0.
     */
    fun initScreenWidths(context: Context) {
        val windowHeight = ScreenUtils.getWindowHeight(context)
        screenWidthDouble = windowHeight * 2
        val timing = MainPageConfigManager.getActivationFeed()?.compStyle?.adRequestTiming?.type
            ?: "enterPage"
        if (timing == "secondScreen") {
            val percentage =
                MainPageConfigManager.getActivationFeed()?.compStyle?.adRequestTiming?.percentage
                    ?: 1
            secondScreenWidth =
                ((100 + percentage) / 100F * windowHeight).toInt()
        } else {
            secondScreenWidth = 0
        }
    }

    /**
     * Both the area check and the feature flag must hold.
     */
    override fun isEnabled(): Boolean {
        val enabled = AreaControl.isDr1() && FeatureFlags2.isFeatureD()
        return enabled
    }

    override suspend fun run(args: Array<Any?>): List<HomeFeed> {
        // args[0] is the position and args[1] the other slots' ad ids; a missing or null entry
        // falls back to 1 and "". A non-null value of another type throws ClassCastException at
        // the cast.
        val pos = args.getOrNull(0) as Int? ?: 1
        val otherPosAdIds = args.getOrNull(1) as String? ?: ""
        val homeFeeds = mutableListOf<HomeFeed>()
        // Ads are requested only when feeds are available, the style is 1001 or 1002, and the
        // position is open.
        if (!MainPageConfigManager.isFeedsAvailable() ||
            (MainPageConfigManager.getActivationFeedStyleCode() != "activate_page_feeds_1001"
                && MainPageConfigManager.getActivationFeedStyleCode() != "activate_page_feeds_1002") ||
            !MainPageConfigManager.isAdPosOpen(pos)
        ) {
            LogUtils.i(TAG, "homeFeeds cloudComp not supported ad $pos")
            return emptyList()
        }
        val adPosList = getAdPositions(pos)
        if (adPosList.isEmpty()) {
            LogUtils.i(TAG, "adPosList is empty $pos")
            return emptyList()
        }
        // The value is 0 only when the feeds index is 2 and personal ads are enabled in settings,
        // otherwise 1. It is passed into the ad context JSON.
        val isPersonalAdRequest =
            if (MainPageConfigManager.getActivatePageFeedsIndex() == 2 && SettingStore.INSTANCE.isPersonalAdEnabled()) {
                0
            } else {
                1
            }
        // Position 1 uses slot "2" and every other position uses "21". The same id also selects
        // the ad source.
        val adId = if (pos == 1) "2" else "21"

        val ads = SearchAdRequester.requestAds(
            slotId = adId,
            type = 1500,
            adSource = SearchAdRequester.getAdSource(adId),
            otherPosAdIds = otherPosAdIds,
            dplContext = MainPageConfigManager.buildAdContextJson(
                "2",
                null,
                isPersonalAdRequest,
                2
            ),
            ctxId = HomeFeedsCloudCtrl.infoFlowDatasource ?: "",
            adCacheKey = getAdCacheKey(pos)
        )
        // A null response adds nothing. For each ad, addRequest marks rejection: the first failing
        // check reports its code, and each later check runs only while the flag is still false.
        ads?.forEach { serverAd ->
            var addRequest = false
            val ad = serverAd?.pictureTextExpressAd
            if (ad == null) {
                LogUtils.e(AD_TRACKER_TAG, "ad is null")
                AdTrackerHelper.reportAdError("2", 1001, null, null)
            } else {
                // Only promotion purposes 2, 0, 3 and 103 are accepted, and other values are
                // reported with 30010. Purposes 2 and 0 also need a package name, or they are
                // reported with 30085.
                if (ad.promotionPurpose == 2 || ad.promotionPurpose == 0 || ad.promotionPurpose == 3 || ad.promotionPurpose == 103) {
                    if (ad.promotionPurpose == 2 || ad.promotionPurpose == 0) {
                        val notNullOrEmpty = !ad.appPackage.isNullOrEmpty()
                        if (!notNullOrEmpty) {
                            addRequest = true
                            LogUtils.i(AD_TRACKER_TAG, "packageName is null")
                            AdTrackerHelper.reportUnusedAd(
                                serverAd,
                                30085,
                                "2",
                                null
                            )
                        }
                    }
                    if (!addRequest) {
                        val images = ad.images
                        val imgSize = images?.size ?: 0
                        val brand = ad.brand
                        // Video ads need a cover URL, and non-video ads need at least one image;
                        // both failures report 30027.
                        if (ad.hasVideo()) {
                            val videoCoverUrl = ad.coverUrl
                            if (videoCoverUrl.isNullOrEmpty()) {
                                addRequest = true
                                AdTrackerHelper.reportUnusedAd(
                                    serverAd,
                                    30027,
                                    "2",
                                    null
                                )
                                LogUtils.i(AD_TRACKER_TAG, "videoCoverUrl is null")
                            }
                        } else if (imgSize <= 0) {
                            addRequest = true
                            AdTrackerHelper.reportUnusedAd(
                                serverAd,
                                30027,
                                "2",
                                null
                            )
                            LogUtils.i(AD_TRACKER_TAG, "ad images is null")
                        }
                        if (!addRequest) {
                            // A blank brand reports 30086. Purpose 0 additionally needs appVersion
                            // and then developerName, and each missing one reports 1001.
                            if (brand.isNullOrBlank()) {
                                addRequest = true
                                LogUtils.i(AD_TRACKER_TAG, "brand is null")
                                AdTrackerHelper.reportUnusedAd(
                                    serverAd,
                                    30086,
                                    "2",
                                    null
                                )
                            } else if (ad.promotionPurpose == 0) {
                                if (ad.appVersion.isNullOrEmpty()) {
                                    addRequest = true
                                    LogUtils.i(AD_TRACKER_TAG, "appVersion is null")
                                    AdTrackerHelper.reportUnusedAd(
                                        serverAd,
                                        1001,
                                        "2",
                                        null
                                    )
                                } else {
                                    if (ad.developerName.isNullOrEmpty()) {
                                        addRequest = true
                                        LogUtils.i(AD_TRACKER_TAG, "developerName is null")
                                        AdTrackerHelper.reportUnusedAd(
                                            serverAd,
                                            1001,
                                            "2",
                                            null
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else {
                    addRequest = true
                    LogUtils.i(
                        AD_TRACKER_TAG,
                        "not direct or download appType ${ad.promotionPurpose}"
                    )
                    AdTrackerHelper.reportUnusedAd(
                        serverAd,
                        30010,
                        "2",
                        null
                    )
                }
            }
            // The listener gets the cache key, the feeds index and the request count as text. A
            // null count is passed as "null".
            if (!addRequest && ad != null) {
                val adCacheKey = getAdCacheKey(pos)
                val activatePageFeedsIndex =
                    MainPageConfigManager.getActivatePageFeedsIndex().toString()
                val adLoadedListener = HomeFeedsAdListener(
                    serverAd,
                    adCacheKey,
                    activatePageFeedsIndex,
                    (getAdRequestCount(
                        ad.images?.size ?: 0,
                        ad.promotionPurpose
                    ).toString()),
                )
                ad.setAdListener(adLoadedListener)
                // Video ads take coverUrl with the video size, such as "1080:1920". Non-video ads
                // overwrite this with their first image, which the image-count check above
                // guarantees exists.
                var imgCover = if (ad.coverUrl.isNullOrEmpty()) {
                    null
                } else {
                    ImgCover(
                        imgType = null,
                        imgCoverUrl = ad.coverUrl,
                        imgSpecs = "${ad.videoWidth}:${ad.videoHeight}"
                    )
                }
                // picture ads use their first image as cover
                if (!ad.hasVideo()) {
                    imgCover = ImgCover(
                        imgType = null,
                        imgCoverUrl = ad.images.first(),
                        imgSpecs = "${ad.imgWidth}:${ad.imgHeight}"
                    )
                }
                // Every ad card built here uses this same card type.
                val cardType = 1007
                homeFeeds.add(
                    HomeFeed(
                        title = ad.title,
                        brandName = ad.brand,
                        iconUrl = if (MainPageConfigManager.getActivatePageFeedsIndex() == 2) null else ad.logo,
                        cardType = cardType,
                        cardId = ad.adId,
                        contentCard = HomeFeedContentCard(
                            cover = Cover(
                                null,
                                null,
                                null,
                                null,
                                null,
                                ad.images.map { ImageListInfo(it) }
                            )
                        ),
                        requestId = ad.requestId ?: "",
                        adWrapper = serverAd,
                        imgCover = imgCover,
                        promotionPurpose = ad.promotionPurpose,
                        developerName = ad.developerName,
                        appVersion = ad.appVersion,
                        pkgName = ad.appPackage,
                        position = pos,
                        pictureTextExpressAd = ad
                    ).apply {
                        // This repeats the request count given to the listener, stored on the card
                        // as a number.
                        adRequestCount = getAdRequestCount(
                            ad.images.size,
                            ad.promotionPurpose
                        )
                    }
                )
            } else {
                // Rejected and null ads are both reported as not used; the package is sent as ""
                // when it is unknown.
                LogUtils.i(HOME_FEED_TAG, "not used ad ${serverAd?.pictureTextExpressAd?.appPackage}")
                AdTrackerHelper.reportAdNotUsed("2", serverAd?.pictureTextExpressAd?.appPackage ?: "")
            }
        }
        // Cards keep the order of the ad response, and rejected ads leave no gap.
        return homeFeeds
    }
}
