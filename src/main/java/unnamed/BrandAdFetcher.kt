package unnamed

import com.hihonor.adsdk.base.AdSlot
import com.hihonor.adsdk.brand.BrandAdLoad
import com.hihonor.adsdk.brand.api.BrandAdLoadListener
import com.hihonor.adsdk.brand.api.BrandExpressAd
import com.hihonor.search.feature.mainpage.data.remote.model.ContentCard
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The result page's brand-ad request (ResultPageController.createSearchRequest, wrapped in a
 * WrappedFlow): loads the brand ads of the search keyword (ad module "11", whose fetch carries the
 * b_query / b_request_id / b_query_type fields) through the ad SDK, waits at most
 * [delayTimeMillis], and emits the first ad as a brand content card, or null when no ad came.
 * [captureInput] is the decompiled callers' continuation argument (unused).
 */
class BrandAdFetcher(
    private val delayTimeMillis: Long,
    private val rawKeyword: String,
    private val requestId: String,
    private val queryId: String,
    captureInput: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val ads = withTimeoutOrNull(delayTimeMillis) {
            suspendCancellableCoroutine<List<BrandExpressAd>?> { continuation ->
                val adContext = JSONObject()
                    .put("b_query", rawKeyword)
                    .put("b_request_id", requestId)
                    .put("b_query_type", queryId)
                    .toString()
                // The ad SDK's brand ad load (BrandAdLoad over its BrandAdLoader).
                BrandAdLoad.Builder()
                    .setAdSlot(
                        AdSlot.Builder().setTimeOutMillis(delayTimeMillis).setRenderType(1)
                            .setAdContext(adContext).build()
                    )
                    .setBrandAdLoadListener(object : BrandAdLoadListener {
                        override fun onAdLoaded(brandExpressAd: List<BrandExpressAd>) {
                            if (continuation.isActive) continuation.resume(brandExpressAd)
                        }

                        override fun onFailed(code: String, msg: String) {
                            LogUtils.i("BrandAdFetcher", "brand ad fail code=$code msg=$msg")
                            if (continuation.isActive) continuation.resume(null)
                        }
                    })
                    .build()
                    .loadAd()
            }
        }
        val ad = ads?.firstOrNull()
        collector.emit(ad?.let { ContentCard(isBrand = true, brandAdWrapper = BrandAdWrapper(it)) })
    }
}
