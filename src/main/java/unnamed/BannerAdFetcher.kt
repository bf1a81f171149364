/*
 * Fetches banner ads for slot "17" and turns the usable ones into BannerInfo entries, up to a
 * quota set by the caller. The runner is gated by isEnabled; run builds the slot payload and ad
 * context, requests ads with an 850 ms timeout, then sorts each returned wrapper into one of three
 * paths: surplus (reported unused), invalid (reported empty) or kept (listener attached, wrapped
 * in a BannerAdCard). Cancellation propagates, while any other error yields an empty list.
 */
package unnamed

import com.hihonor.adsdk.base.api.BaseExpressAd
import com.hihonor.search.feature.mainpage.data.remote.model.BannerAdCard
import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo
import com.hihonor.search.utils.LogUtils
import kotlin.coroutines.cancellation.CancellationException

object BannerAdFetcher: SuspendFunctionRunner() {
    override fun isEnabled(): Boolean {
        // Both the config flag and the area check must hold.
        return MainPageConfigManager.isBannerRequestAd() && AreaControl.isDr1()
    }

    override suspend fun run(args: Array<Any?>): List<BannerInfo> {
        try {
            // The quota is 6 minus args[0]. For example, 2 gives 4, and a null or non-Int value
            // counts as 0, giving 6. A value above 6 makes the quota negative, so every ad is
            // treated as surplus.
            val requestAdCnt = 6 - (args[0] as? Int ?: 0)
            val bannerInfoList = mutableListOf<BannerInfo>()
            val localSlotPayload = AdRequestHelper.buildSlotPayload("17")
            val adContext = MainPageConfigManager.buildAdContextJson("17", null, null, 6)
            // 调广告服务返回广告
            val bannerAdList: List<PictureTextExpressAdWrapper>? = AdRequestHelper.requestBannerAds(
                posId = "17",
                timeOut = 850L,
                localSlotPayload = localSlotPayload,
                adContext = adContext
            )
            bannerAdList?.forEach { wrapper ->
                val ad: BaseExpressAd? = wrapper.pictureTextExpressAd
                // The quota is checked first, so once the list is full, even invalid ads are
                // reported as unused rather than as empty.
                if (bannerInfoList.size >= requestAdCnt) {
                    LogUtils.i(
                        "AAdBannerCrl",
                        "current bannerAd unused ${ad?.getAppPackage()}"
                    )
                    // 多余的广告填充自曝
                    AdTrackerHelper2.reportUnusedAd(
                        wrapper,
                        1015,
                        "17",
                        null
                    )
                } else if (!AdTrackerHelper2.isPictureTextAdValid(wrapper)) {
                    AdTrackerHelper2.reportAdDataEmpty(
                        "17",
                        ad?.getAppPackage() ?: ""
                    )
                } else {
                    // Only kept ads get a listener.
                    ad?.setAdListener(BannerAdListener(wrapper))
                    bannerInfoList.add(
                        BannerInfo(
                            bannerName = ad?.getBrand(),
                            bannerType = 5,
                            adCard = BannerAdCard(wrapper)
                        )
                    )
                }
                LogUtils.d(
                    "AAdBannerCrl",
                    "current bannerAd ${ad?.getAppPackage()}, imgWidth=${ad?.getImgWidth()}, imgWidth=${ad?.getImgWidth()}, imgHeigh=${ad?.getImgHeight()}, ${ad?.getPromotionPurpose()}"
                )
            }
            return bannerInfoList
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not swallowed by the Throwable catch below.
            throw e
        } catch (e: Throwable) {
            LogUtils.e("AAdBannerCrl", "fetchBannerAd error: ", e)
            // Ads already collected are discarded, so a failure never returns a partial list.
            return emptyList()
        }
    }
}
