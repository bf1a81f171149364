/*
 * Fetches picture-text ads for one floor, keeps those that pass AdTrackerHelper2's validity check
 * and emits them to the collector as ad items. A fetch happens only when floorId is 1,
 * AreaControl.isDr1() is true and adCardId is non-null. In every other case, and when the fetch
 * returns null, an empty list is still emitted once. Each kept ad gets an AppTagAdListener before
 * it is wrapped.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.data.remote.model.TagAppInfo
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * The app tab's ad apps for a page of its tag list (AppTagRequestFlow, page 1 only): logged under
 * ResultPageController, whose member it is; it reads nothing of a view model.
 */
suspend fun ResultPageController.loadAdTags(
    floorId: Int,
    adCardId: String?,
    abilityCodeCp: String?,
    emitter: FlowCollector<List<ItemInfo>>
) {
    val adWrapperList = mutableListOf<PictureTextExpressAdWrapper>()

    if (floorId == 1 && AreaControl.isDr1()) {
        adCardId?.let { adId ->
            val adIds = arrayListOf(adId)
            val userTag = MainPageConfigManager.buildAdContextJson("12", arrayListOf(adId), null, 4)
            HonorAdSdk.INSTANCE.fetchPictureTextAdsWithList(
                timeout = 1500L,
                requestId = "12",
                reporter = Tracking.tracker.webReqId,
                adContextJson = userTag,
                reserved = adIds
            )?.onEach { item ->
                val isUsed = AdTrackerHelper2.isPictureTextAdValid(item)
                if (isUsed) {
                    item.pictureTextExpressAd?.adListener =
                        AppTagAdListener(item)
                } else {
                    // A rejected ad is reported with its package, or "" when it has none, and
                    // logged. The isUsed check below keeps it out of the emitted list.
                    val tempAppPackage = item.pictureTextExpressAd?.appPackage ?: ""
                    AdTrackerHelper2.reportAdDataEmpty("12", tempAppPackage)
                    LogUtils.i(
                        "ResultPageController",
                        "unUsed AD ${item.pictureTextExpressAd?.appPackage},${item.pictureTextExpressAd?.brand}"
                    )
                }
                if (isUsed) {
                    adWrapperList.add(item)
                }
            }
        }
    }

    // Each kept ad becomes an item of type 2 named after the ad's brand. Its TagAppInfo is marked
    // as an ad and carries the wrapper, and the item takes the caller's abilityCodeCp.
    emitter.emit(adWrapperList.map {
        ItemInfo(
            name = it.pictureTextExpressAd?.brand,
            itemType = 2,
            appInfo = TagAppInfo(
                pkgName = it.pictureTextExpressAd?.appPackage,
                isAd = true,
                businessAd = AdWrapper(it)
            ),
            abilityCodeCp = abilityCodeCp
        )
    })
}
