/*
 * Fetches picture-text ads for the suggestion list and turns them into SuggestData entries. run()
 * picks a timeout from the ad SDK's init state and calls fetchAd. fetchAd builds the ad-position
 * JSON, parses it with parsePositionList (which also re-initializes the SDK if needed), reports
 * that JSON, requests ads, drops blacklisted or hidden packages, and splits the valid ads into
 * normal and hot lists. The result pairs the normal ads with as many positions as there are normal
 * ads.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.AdListWrapper
import com.hihonor.search.feature.mainpage.data.local.model.SuggestData
import com.hihonor.search.utils.LogUtils
import com.squareup.moshi.Types
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs only while app suggestions are enabled; run() yields a list, empty when nothing is shown,
 * and rethrows cancellation.
 */
object AdController : SuspendFunctionRunner() {

    private const val TAG = "AdController"

    override fun isEnabled(): Boolean {
        return AppSuggestProvider.isAppSugEnabled()
    }

    /**
     * Called on every fetch, whether or not parsing succeeds: a non-empty JSON is reported with
     * the second code "8" and the JSON itself, an empty one with "7" and an empty payload, and
     * both carry the cloud request id.
     */
    fun reportAdPosition(adPosJson: String) {
        val reqId = MainPageConfigManager.cloudCompReqId
        if (!adPosJson.isEmpty()) {
            AdTrackerHelper2.reportAdConfigError(
                "3",
                "8",
                adPosJson,
                reqId
            )
        } else {
            LogUtils.i(AdController.TAG, "cloud ad Pos isEmpty")
            AdTrackerHelper2.reportAdConfigError(
                "3",
                "7",
                "",
                reqId
            )
        }
    }

    /**
     * Returns null when there are no valid positions, no valid ads, or any throw other than
     * cancellation, which is rethrown; otherwise normal
     * ads fill positions in order and the rest go to the hot list.
     */
    suspend fun fetchAd(
        timeoutMs: Long,
        query: String?
    ): AdListWrapper<SuggestData>? {
        try {
            LogUtils.i(AdController.TAG, "fetchAd")

            // 构建广告位 JSON
            val adPosJson = MainPageConfigManager.buildAdPosJson(false)
            // Parsing runs before the report, and the report is sent before the null check below,
            // so an unusable position list is still reported.
            val adPosList = AdController.parsePositionList(adPosJson)
            reportAdPosition(adPosJson)

            // For example, a parse that fails or finds a non-positive entry gives null and ends
            // the fetch here, before any ad request.
            if (adPosList == null || adPosList.size < 1) {
                return null
            }

            val adListNormal = ArrayList<SuggestData>()
            val adListHot = ArrayList<SuggestData>()

            val posId = HonorAdSdk.resolveSlotId("3")
            val ext = MainPageConfigManager.buildAdContextJson("3", null, null, 6)
            // A null result skips the whole block, so the check below returns null.
            val nativeAds = HonorAdSdk.INSTANCE.fetchPictureTextAds(
                "3", timeoutMs, posId, query, ext, null, null
            ) as List<PictureTextExpressAdWrapper>?

            if (nativeAds != null) {
                // Each ad is checked against both the feedback blacklist and the auto-hidden list,
                // and both results are logged. An ad survives only if it matches neither.
                val filteredAds = nativeAds.filter { wrapper ->
                    val packageName = wrapper.pictureTextExpressAd?.appPackage
                    val isInActivate =
                        ActivateFeedBackKvHelper.instance.isBlacklisted(packageName)
                    // The hidden list is loaded inside the lambda, so it is read again for each
                    // ad.
                    val autoHiddenPackageList =
                        LocalDefaultController.loadHiddenList(
                            false
                        )
                    val isAutoHidden =
                        LocalDefaultController.isHidden(packageName, 0, autoHiddenPackageList, emptyList<String>())
                    if (isAutoHidden) {
                        LogUtils.i(AdController.TAG, "ad is hide: $packageName")
                    }
                    if (isInActivate) {
                        LogUtils.i(AdController.TAG, "ad in blackList: $packageName")
                    }
                    !isAutoHidden && !isInActivate
                }

                for (adWrapper in filteredAds) {
                    // The suggestion carries the loaded ad in the list entry's ad holder.
                    val data = SuggestData(
                        1L,
                        AdWrapper().apply { expressAd = adWrapper.pictureTextExpressAd },
                        suggestText2 = adWrapper.pictureTextExpressAd?.appPackage
                    )

                    // Invalid ads are reported by package name and go into neither list, and they
                    // get no listener.
                    if (AdTrackerHelper2.isPictureTextAdValid(adWrapper)) {
                        val adListener = SuggestAdListener(data)
                        data.adWrapper?.expressAd?.setAdListener(adListener)

                        // Normal fills first up to the number of positions, then the rest overflow
                        // to hot. With 2 positions and 3 valid ads, ads 1 and 2 are normal and ad
                        // 3 is hot. So hot is non-empty only when normal is full.
                        if (adListNormal.size < adPosList.size) {
                            adListNormal.add(data)
                        } else {
                            adListHot.add(data)
                        }
                    } else {
                        AdTrackerHelper2.reportAdDataEmpty(
                            "3",
                            data.suggestText2 ?: "",
                        )
                    }
                }
            }

            // Returns null when no valid ad survives. Hot is empty in that case too, because hot
            // only fills after normal is full.
            if (adListNormal.size < 1) {
                return null
            }
            // Trims the positions so their count matches the normal ads. For example, positions
            // [1,3,5] with 2 ads becomes [1,3]. When there are at least as many ads as positions,
            // normal already has exactly adPosList.size entries.
            return if (adPosList.size > adListNormal.size) {
                AdListWrapper(
                    adListNormal,
                    adListHot,
                    adPosList.take(adListNormal.size)
                )
            } else {
                AdListWrapper(adListNormal, adListHot, adPosList)
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown so the caller's cancel still propagates. Any other throw is
            // logged and falls through to null.
            if (t is CancellationException) throw t
            LogUtils.e(AdController.TAG, "fetchAd catch", t)
        }
        return null
    }

    /**
     * Returns the parsed positions, null if any entry is ≤ 0, or null on any exception. A null
     * json is passed on as an empty string, and a null parse result becomes an empty list. It also
     * re-initializes the ad SDK first as a side effect.
     */
    fun parsePositionList(json: String?): List<Int>? {
        return try {
            if (!HonorAdSdk.isInitialized()) {
                LogUtils.i(AdController.TAG, "ad sdk need init again!")
                HonorAdSdk.init(AppContextHolder2.getAppContext())
            }
            // javaObjectType makes the element type boxed Integer, which the Moshi type token
            // needs.
            val ad_pos_type =
                Types.newParameterizedType(MutableList::class.java, Int::class.javaObjectType)
            val adPosList = MoshiHolder.fromJson(
                json ?: "", ad_pos_type
            ) as List<Int>?
            val intAdPosList = if (adPosList == null) ArrayList<Int>() else adPosList

            // The return inside the loop leaves parsePositionList itself. For example, [2,0] gives
            // null even though 2 is valid.
            for (position in intAdPosList) {
                if (position <= 0) {
                    LogUtils.i(AdController.TAG, "ad PositionList 0")
                    return null
                }
            }
            intAdPosList
        } catch (e: Exception) {
            LogUtils.e(AdController.TAG, e.message.toString())
            null
        }
    }

    override suspend fun run(args: Array<Any?>): List<SuggestData?>? {
        try {
            // The query is the fourth argument. If that argument is missing or is not a String,
            // query is null.
            val query = args.getOrNull(3) as? String
            // The shorter 850 ms timeout is used once the SDK is initialized. Otherwise 1300 ms is
            // used, and in that case parsePositionList will initialize the SDK during this fetch.
            val timeoutMs: Long = if (HonorAdSdk.isInitialized()) 850L else 1300L
            val adData = fetchAd(timeoutMs, query) as List<SuggestData?>?
            LogUtils.i(AdController.TAG, "adList is " + adData)
            // A null from fetchAd becomes an empty list, so this path never returns null.
            if (adData == null) {
                return emptyList()
            }
            return adData
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            LogUtils.e(AdController.TAG, t)
            return emptyList()
        }
    }
}
