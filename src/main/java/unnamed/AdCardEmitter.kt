package unnamed

import com.google.android.gms.ads.AdRequest
import com.hihonor.search.feature.mainpage.domain.model.AdCardModel
import com.hihonor.search.feature.mainpage.presentation.floor.ads.GoogleAdData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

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
     * Emits exactly one model per call, holding the icon ads loaded for the card (none when the ad
     * service answers no ad).
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val adList = loadResultPageIconAds()
        val adModel: AdCardModel = AdCardModel(title, adList, position)
        collector.emit(adModel)
    }
}

/**
 * One load of the result page's ad card: a native icon ad (GoogleAdData, what the card's icon row,
 * floor 39, shows) for each of the result page's ad units, through the ad service (GoogleAdApi, as
 * GoogleAdController loads the suggestion ads). Units that load nothing are left out.
 */
internal suspend fun loadResultPageIconAds(): List<GoogleAdData> = withContext(Dispatchers.IO) {
    val adIds = GoogleAdManager.resultPageIds.ifEmpty { GoogleAdManager.loadAdConfig("4") }
    val activityName = ActivityStack.getTopActivity()?.javaClass?.name
    adIds.mapIndexedNotNull { index, adUnit ->
        val ad = GoogleAdApi.getNativeAd(activityName, adUnit, AdRequest.Builder().build()).getOrNull()
        val params = ad?.adParams
        if (ad?.adNative == null || params == null) {
            null
        } else {
            GoogleAdData(
                iconAd = ad.adNative,
                reqId = params.reqId,
                adUnitId = adUnit,
                batchIndex = index,
                lastBatchIndex = adIds.size - 1
            )
        }
    }
}
