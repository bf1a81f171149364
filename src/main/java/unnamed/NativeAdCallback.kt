package unnamed

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.iconad.IconAd
import com.hihonor.search.feature.mainpage.presentation.floor.ads.GoogleAdData
import com.hihonor.search.utils.LogUtils
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * GoogleAdManager.fetchNativeAd's icon-ad load callback: resumes the fetch, held weakly,
 * with the loaded ad, or with no ad and the load error's code and message, as the fetch's GoogleAdData. The batch
 * index is also given as the last batch index (no caller tells another).
 */
class NativeAdCallback(
    private val moduleName: String,
    private val adUnitId: String,
    private val tpId: String,
    private val reqId: String,
    private val adPosition: String,
    private val startTime: Long,
    private val batchReqId: String,
    private val batchIdx: Int,
    private val continuationRef: WeakReference<*>,
) : AdLoadCallback<IconAd> {

    override fun onAdLoaded(ad: IconAd) {
        LogUtils.i("GoogleAdManager", "icon ad loaded unitId:$adUnitId, cost:${android.os.SystemClock.elapsedRealtime() - startTime}")
        resume(GoogleAdData(iconAd = ad, reqId = reqId, adUnitId = adUnitId, adPosition = adPosition,
            batchReqId = batchReqId, batchIndex = batchIdx, lastBatchIndex = batchIdx))
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        LogUtils.i("GoogleAdManager", "icon ad failed tpId:$tpId, module:$moduleName, unitId:$adUnitId, $error")
        resume(GoogleAdData(reqId = reqId, statusCode = error.code.toString(), statusMsg = error.message.orEmpty(),
            adUnitId = adUnitId, adPosition = adPosition, batchReqId = batchReqId, batchIndex = batchIdx,
            lastBatchIndex = batchIdx))
    }

    @Suppress("UNCHECKED_CAST")
    private fun resume(data: GoogleAdData) {
        val continuation = continuationRef.get() as CancellableContinuation<GoogleAdData>? ?: return
        if (continuation.isActive) continuation.resume(data)
    }
}
