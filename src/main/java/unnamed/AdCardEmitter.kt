package unnamed

import com.hihonor.adsdk.base.AdSlot
import com.hihonor.adsdk.base.api.feed.PictureTextAdLoadListener
import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd
import com.hihonor.adsdk.picturetextad.PictureTextAdLoad
import com.hihonor.search.feature.mainpage.domain.model.AdCardModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The ad card flow's block (SearchRequestSuspend hands it to WrappedFlow); the trailing
 * continuation the Java caller passes is unused.
 */
class AdCardEmitter(
    private val title: String,
    private val position: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Emits exactly one model per call, holding the ads the ad SDK loaded (none when it answers
     * "no ad").
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val adList = loadPictureTextAds()
        val adModel: AdCardModel = AdCardModel(title, adList, position)
        collector.emit(adModel)
    }
}

/**
 * One load through the ad SDK's picture-text loader: its loaded ads, or an empty list when the
 * load fails (the SDK's "no ad").
 */
internal suspend fun loadPictureTextAds(): List<PictureTextExpressAd> =
    suspendCancellableCoroutine { cont ->
        PictureTextAdLoad.Builder()
            .setAdSlot(AdSlot.Builder().build())
            .setPictureTextAdLoadListener(object : PictureTextAdLoadListener {
                override fun onAdLoaded(ads: List<PictureTextExpressAd>) {
                    if (cont.isActive) cont.resume(ads)
                }

                override fun onFailed(code: String, msg: String) {
                    if (cont.isActive) cont.resume(emptyList())
                }
            })
            .build()
            .loadAd()
    }
