/*
 * Fetches native ads for suggestion slots, one request per configured position, and returns them
 * with those positions in an AdListWrapper. An AtomicBoolean admits one fetch at a time and is
 * cleared on each return after being taken. A cache holds the last batch so its ads can be
 * destroyed when the next batch arrives. Eligibility is checked both before the requests and after
 * them.
 */
package unnamed

import com.google.android.gms.ads.AdRequest
import com.hihonor.search.feature.mainpage.data.local.model.AdListWrapper
import com.hihonor.search.feature.mainpage.data.local.model.SuggestData
import com.hihonor.search.feature.mainpage.presentation.floor.ads.GoogleAdData
import com.hihonor.search.utils.LogUtils
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

object GoogleAdController : SuspendFunctionRunner() {

    /**
     * Set while a fetch runs; a second caller during that time gets an empty list at once instead
     * of waiting.
     */
    private val isFetching = AtomicBoolean(false)
    private val cachedAds = ArrayList<SuggestData>()

    override suspend fun run(context: Array<Any?>): Any? {
        // The request id is the fourth argument; a missing or non-String entry gives null, which
        // becomes an empty string in reports.
        val requestId = context.getOrNull(3) as? String
        return fetchGoogleAd(requestId)
    }

    suspend fun fetchGoogleAd(requestId: String?): Any? {
        if (!isFetching.compareAndSet(false, true)) {
            LogUtils.i("GoogleAdController", "fetchGoogleAd is loading")
            return emptyList<SuggestData>()
        }

        LogUtils.i("GoogleAdController", "fetchGoogleAd")

        if (!GoogleAdManager.initialized.get()) {
            LogUtils.i("GoogleAdController", "GoogleAd not init")
            resetFetching()
            return emptyList<SuggestData>()
        }

        if (!canFetchGoogleAd()) {
            LogUtils.i("GoogleAdController", "cant fetch googleAd")
            resetFetching()
            return emptyList<SuggestData>()
        }

        // Falls back to loading the ad config when no ad unit ids are held by the manager.
        val adIds = GoogleAdManager.appSuggestIds.ifEmpty {
            GoogleAdManager.loadAdConfig("1")
        }
        if (adIds.isEmpty()) {
            LogUtils.i("GoogleAdController", "adUnitIds isEmpty")
            resetFetching()
            return emptyList<SuggestData>()
        }

        val posJsonString = MainPageConfigManager.buildAdPosJson(true)
        val reqDataId = MainPageConfigManager.cloudCompReqId
        // The position config is reported either way, with the string attached only when it is
        // non-empty.
        if (posJsonString.isEmpty()) {
            LogUtils.i("GoogleAdController", "ad Pos isEmpty")
            AdTrackerHelper2.reportAdConfigError("3", "7", "", reqDataId)
        } else {
            AdTrackerHelper2.reportAdConfigError("3", "8", posJsonString, reqDataId)
        }
        LogUtils.i("GoogleAdController", "config adPosStr $posJsonString")

        val listType = Types.newParameterizedType(List::class.java, Integer::class.java)
        val configPosList: List<Int> =
            (MoshiHolder.fromJson(posJsonString, listType) as List<Int>?) ?: ArrayList()

        if (configPosList.isEmpty()) {
            resetFetching()
            return emptyList<SuggestData>()
        }

        val googleAdData = ArrayList<GoogleAdData?>()
        val activityName = ActivityStack.getTopActivity()?.javaClass?.name

        val positions = configPosList.size
        // One ad unit per configured position: with 3 positions and 5 ids the first 3 units are
        // requested; with 2 ids only 2 requests are made.
        val requestIds = adIds.take(positions)

        // Requests run one after another; a failure result is skipped, but a thrown error clears
        // the fetching flag before it propagates.
        try { withContext(Dispatchers.IO) {
            for (index in requestIds.indices) {
                val adUnit = requestIds[index]
                val adRequest = AdRequest.Builder().build()
                val result = GoogleAdApi.getNativeAd(
                    activity = activityName,
                    googleAdUnit = adUnit,
                    adRequest = adRequest
                )

                if (result.isSuccess) {
                    // Only a successful result whose wrapper has ad params is kept; batchIndex
                    // records which configured position the ad was requested for.
                    result.getOrNull()?.let { adWrapper ->
                        adWrapper.adParams?.let { params ->
                            googleAdData.add(
                                GoogleAdData(
                                    iconAd = adWrapper.adNative,
                                    reqId = params.reqId,
                                    adUnitId = adUnit,
                                    batchIndex = index,
                                    lastBatchIndex = requestIds.size - 1
                                )
                            )
                        }
                    }
                }
            }
        } } catch (e: Throwable) {
            resetFetching()
            throw e
        }

        googleAdData.removeAll { it?.iconAd == null }

        val uniqueAds = mutableListOf<GoogleAdData>()
        val seenHeadlines = HashSet<String>()

        googleAdData.forEach { ad ->
            val headline = ad?.iconAd?.headline
            // Ads with a null or empty headline are dropped without a report; of ads sharing a
            // headline only the first is kept, and each later one is reported with its configured
            // position.
            if (ad != null && !headline.isNullOrEmpty()) {
                if (seenHeadlines.add(headline)) {
                    uniqueAds.add(ad)
                } else {
                    LogUtils.i("GoogleAdController", "googleAdData repeat: $headline")
                    val pos = configPosList.getOrNull(ad.batchIndex)?.toString().orEmpty()
                    AdReportLogger.reportAdError("H00", pos, "3", headline, ad.reqId, requestId.orEmpty())
                }
            }
        }

        LogUtils.i("GoogleAdController", "googleAdData : ${uniqueAds.size}")

        // Reports the configured position count, the ads left after dropping null ones, and the
        // unique count, which is passed twice.
        AdReportLogger.reportAdBatchResult(
            "H00",
            "3",
            requestId.orEmpty(),
            0,
            configPosList.size.toString(),
            googleAdData.size.toString(),
            uniqueAds.size.toString(),
            uniqueAds.size.toString()
        )

        val suggestList = uniqueAds.map { ad ->
            SuggestData(
                type = 4L,
                suggestText1 = ad.iconAd?.headline,
                suggestText2 = ad.iconAd?.headline,
                iconAd = ad.iconAd,
                reqId = ad.reqId,
                batchReqId = requestId.orEmpty(),
                adUnitId = ad.adUnitId
            )
        }

        // The previous batch's native ads are destroyed before the new suggestions take their
        // place in the cache.
        clearCachedAds()
        cachedAds += suggestList

        // Positions are paired with suggestions by order: with positions [1, 4, 7] and 2
        // suggestions, the wrapper gets [1, 4].
        var result = if (configPosList.size > suggestList.size) {
            val posList = configPosList.take(suggestList.size)
            AdListWrapper(suggestList, emptyList(), posList)
        } else {
            AdListWrapper(suggestList, emptyList(), configPosList)
        }

        if (!canFetchGoogleAd()) {
            LogUtils.i("GoogleAdController", "cant fetch googleAd")
            result = AdListWrapper(emptyList(), emptyList())
        }

        resetFetching()
        return result
    }

    /**
     * All four conditions must hold: a feature flag, isDr1 false, the app-suggest ad source equal
     * to "googleAd", and the ads switch equal to "1".
     */
    fun canFetchGoogleAd(): Boolean {
        return FeatureFlags2.isFeatureC() &&
            !AreaControl.isDr1() &&
            MainPageConfigManager.getAppSuggest()?.compStyle?.adSource == "googleAd" &&
            MainPageConfigManager.adsSwitch == "1"
    }

    /**
     * Destroys each cached native ad and nulls its reference, then empties the cache.
     */
    fun clearCachedAds() {
        cachedAds.forEach { suggest ->
            suggest.iconAd?.destroy()
            suggest.iconAd = null
        }
        cachedAds.clear()
    }

    fun resetFetching() {
        isFetching.set(false)
    }
}
