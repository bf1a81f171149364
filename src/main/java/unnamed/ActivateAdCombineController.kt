/*
 * Loads Google ads for the activation slot and merges them with ads already on screen, dropping
 * any whose headline is blank or already present. run first checks the SDK state and the ad unit
 * ids, then builds a batch id and a batch index. It then calls fetchGoogleAds, which requests the
 * ad units in parallel on the IO dispatcher, each bounded by the configured timeout, and keeps
 * those that load. When the device is not portrait and the first pass accepts nothing, run
 * requests a second batch with batch index 1. Rejected duplicates and per-pass counts are logged
 * through PageLogger.
 */
package unnamed

import android.os.SystemClock
import com.hihonor.search.feature.mainpage.presentation.floor.ads.GoogleAdData
import com.hihonor.search.utils.LogUtils
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class ActivateAdCombineController : SuspendFunctionRunner() {
    private companion object {
        private const val TAG = "ActivateAdCombineController"
    }

    /**
     * True only when both MainPageConfigManager checks pass.
     */
    override fun isEnabled(): Boolean {
        return MainPageConfigManager.isFeatureEnabled() && MainPageConfigManager.isGoogleAdSwitchOn()
    }

    /**
     * args[0] is the portrait flag and args[1] the ads already shown; a missing or wrongly typed
     * entry becomes null or an empty list. Every return path gives a non-null list.
     */
    override suspend fun run(args: Array<Any?>): List<GoogleAdData>? {
        val isDevicePortrait = args.getOrNull(0) as? Boolean
        val adList = args.getOrNull(1) as? List<GoogleAdData> ?: emptyList()
        // Without an initialized SDK nothing is requested.
        if (!GoogleAdManager.initialized.get()) {
            LogUtils.i(TAG, "google ad sdk is not init")
            return emptyList()
        }
        // The cached ids are used when present; otherwise they are loaded from config.
        val activateIds = GoogleAdManager.activateIds.ifEmpty {
            GoogleAdManager.loadAdConfig("2")
        }
        if (activateIds.isEmpty()) {
            LogUtils.i(TAG, "adUnitIds isEmpty")
            return emptyList()
        }
        // Seeded with the headlines of the ads already shown, so a fetched ad with one of those
        // headlines is rejected below.
        val adNameAllList = adList.map { it.iconAd?.headline }.toMutableList()
        val result = arrayListOf<GoogleAdData>()
        val activateList = arrayListOf<GoogleAdData>()
        val adSecondList = arrayListOf<GoogleAdData>()
        // In portrait, the existing ad units are excluded from the request and count against the
        // per-device limit in fetchGoogleAds. A null flag counts as not portrait here and below.
        val alreadyReqActivateList: MutableList<String> = if (isDevicePortrait == true) {
            adList.map { it.adUnitId }.toMutableList()
        } else {
            arrayListOf()
        }
        val batchReqId = if (isDevicePortrait == true) {
            adList.firstOrNull()?.batchReqId ?: UUID.randomUUID()
        } else {
            UUID.randomUUID()
        }.toString()

        // Example: existing ads with lastBatchIndex 0 and 2 give batchIndex 3, and each of those
        // ads is then stamped with 3. With no ads it is 1, and outside portrait it is 0.
        val batchIndex = if (isDevicePortrait == true) {
            val lastGoogleAd = adList.maxByOrNull { it.lastBatchIndex }

            (lastGoogleAd?.lastBatchIndex ?: 0) + 1
        } else {
            0
        }

        if (isDevicePortrait == true) {
            adList.forEach { it.lastBatchIndex = batchIndex }
        }

        val list = fetchGoogleAds(activateIds, alreadyReqActivateList, batchReqId, batchIndex)
        val fetchedCount = list.size
        // Sorting comes before the headline check, so of two ads sharing a headline, the one the
        // comparator puts first is the one kept.
        list.sortWith(SortComparator(22))
        list.forEach {
            val serviceNameNew = it.iconAd?.headline.orEmpty()

            // An accepted ad's unit id joins alreadyReqActivateList, so a second pass does not
            // request it again.
            if (serviceNameNew.isNotBlank() && !adNameAllList.contains(serviceNameNew)) {
                result.add(it)
                activateList.add(it)
                adNameAllList.add(serviceNameNew)
                alreadyReqActivateList.add(it.adUnitId)
            } else if (serviceNameNew.isNotBlank()) {
                PageLogger.error(
                    "H00",
                    it.adPosition,
                    "25",
                    serviceNameNew,
                    it.statusCode, it.batchReqId, it.batchIndex.toString()
                )
            }
        }
        // The last figure counts the existing ads plus those accepted in this pass.
        PageLogger.info(
            "H00", "25", batchReqId, batchIndex,
            fetchedCount.toString(), list.size.toString(), activateList.size.toString(),
            (adList.size + result.size).toString()
        )
        // In portrait, run returns after one pass even if nothing was accepted. Otherwise, one
        // accepted ad is enough to stop.
        if (result.size >= 1 || isDevicePortrait == true) {
            return result
        }
        // Reached only when not portrait and the first pass accepted nothing, so
        // alreadyReqActivateList is still empty. Every unit, including those fetched in the first
        // pass, may be requested again up to the count limit, under the same batchReqId.
        val activatePaxList = fetchGoogleAds(activateIds, alreadyReqActivateList, batchReqId, 1)
        val paxFetchedCount = activatePaxList.size
        activatePaxList.sortWith(SortComparator(23))
        activatePaxList.forEach {
            val serviceNameNew = it.iconAd?.headline.orEmpty()

            if (serviceNameNew.isNotBlank() && !adNameAllList.contains(serviceNameNew)) {
                result.add(it)
                adSecondList.add(it)
                adNameAllList.add(serviceNameNew)
            } else if (serviceNameNew.isNotBlank()) {
                PageLogger.error(
                    "H00",
                    it.adPosition,
                    "25",
                    serviceNameNew,
                    it.statusCode, it.batchReqId, it.batchIndex.toString()
                )
            }
        }
        PageLogger.info(
            "H00", "25", batchReqId, 1,
            paxFetchedCount.toString(), activatePaxList.size.toString(), adSecondList.size.toString(),
            result.size.toString()
        )
        if (isDevicePortrait != true && result.size < 1) {
            return emptyList()
        }
        return result
    }

    /**
     * 获取Google AD
     * [gmsAdUnitIds] gms广告位
     */
    suspend fun fetchGoogleAds(
        gmsAdUnitIds: List<String>,
        currentAdUnitIds: List<String>,
        batchReqId: String,
        batchIndex: Int,
    ): MutableList<GoogleAdData> {
        val adUnitIds = arrayListOf<String>()
        // Ids keep their order in gmsAdUnitIds, so earlier ids win. Example: a count of 6 with 2
        // current units requests the first 4 ids that are not current.
        val gmsTempList = gmsAdUnitIds.filter { !currentAdUnitIds.contains(it) }

        // Example: a device matching none of the checks gets 5.
        val count = if (DeviceUtil2.isEnabledR || DeviceUtil2.isPadLandscape()) {
            5
        } else if (DeviceUtil2.isFoldingScreenFull() || DeviceUtil2.isPadPortrait()) {
            6
        } else if (DeviceUtil2.isPadOrFold()) {
            8
        } else {
            5
        }
        // If current units reach or exceed the count, take gets zero.
        adUnitIds.addAll(gmsTempList.take((count - currentAdUnitIds.size).coerceAtLeast(0)))
        val gmsAdDataList = arrayListOf<GoogleAdData>()
        // One session id is read and shared by every request in this call.
        val sessionId = CommonUtils.getSessionId()
        val start = SystemClock.elapsedRealtime()

        // Each id gets its own async, and all are awaited together, so the wait is roughly the
        // slowest request, capped by the timeout.
        withContext(Dispatchers.IO) {
            adUnitIds.map {
                async {
                    try {
                        // On timeout this yields null instead of throwing, so a slow unit simply
                        // contributes no ad.
                        val activateAdData = withTimeoutOrNull(ConfigHolder.getAdTimeout()) {
                            suspendCancellableCoroutine<GoogleAdData?> { continuation ->
                                GoogleAdManager.initActivateSdk(
                                    it,
                                    batchReqId,
                                    batchIndex,
                                    object : GoogleAdListener {
                                        override fun onAdFailedToLoad(
                                            errorCode: Int,
                                            googleAdData: GoogleAdData?
                                        ) {
                                            AppAdLogger.h_ad_error_log(
                                                googleAdData,
                                                PageLogger.gmsErrorAdFailedToLoad
                                            )
                                            // The isActive check lets only the first callback
                                            // resume; a second resume on the continuation would
                                            // throw. After the timeout cancels the request, the
                                            // continuation is no longer active.
                                            if (continuation.isActive) {
                                                continuation.resume(null)
                                            }
                                        }

                                        override fun onAdLoaded(googleAdData: GoogleAdData) {
                                            if (continuation.isActive) {
                                                continuation.resume(googleAdData)
                                            }
                                        }

                                        // Any callback other than onAdLoaded ends the wait with
                                        // null.
                                        override fun onUserEarnedReward(adData: GoogleAdData) {
                                            if (continuation.isActive) {
                                                continuation.resume(null)
                                            }
                                        }

                                        override fun onAdClicked(adData: GoogleAdData) {
                                            if (continuation.isActive) {
                                                continuation.resume(null)
                                            }
                                        }

                                        override fun onAdImpression(adData: GoogleAdData) {
                                            if (continuation.isActive) {
                                                continuation.resume(null)
                                            }
                                        }

                                        override fun onAdClose(adData: GoogleAdData?) {
                                            if (continuation.isActive) {
                                                continuation.resume(null)
                                            }
                                        }
                                    },
                                    sessionId
                                )
                            }
                        }
                        activateAdData
                    } catch (e: Exception) {
                        AppAdLogger.h_ad_error_log(
                            e,
                            LoadAdExpType.ACTIVATE,
                            PageLogger.Scene.INNER_ERROR
                        )
                        null
                    }
                }

            }.awaitAll().forEach {
                it?.let { it1 -> gmsAdDataList.add(it1) }
            }
        }
        // Recorded once all requests finish, whether or not any ad loaded.
        AdLoadRecorder.lastLoadTime = SystemClock.elapsedRealtime()
        val endTime = SystemClock.elapsedRealtime()

        LogUtils.i(TAG, "getAdData googleAdData times : ${endTime - start},adList size : ${gmsAdDataList.size}")
        return gmsAdDataList
    }
}
