/*
 * Loads icon ads for the result-page ad card and applies them only when the strategy's last
 * request number still equals the current query's reqNo, so ads from a stale query are dropped.
 * Matching ads are appended to the strategy's list, pushed into the holder's icon adapter if one
 * is attached, then bound as a fresh copy to the view model.
 */
package unnamed

import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.AdCardStrategy

suspend fun adCardLoadCoroutine(adStrategy: AdCardStrategy, holder: BindingViewHolder<*>?) {
    // The card's icon ads (GoogleAdData), loaded as the result page's ad card loads them.
    val response = loadResultPageIconAds()
    val lastRequestTime = adStrategy.lastRequestTime
    // Without a view model or repository the loaded ads are discarded.
    val stateFlow = adStrategy.adViewModel?.repository?.stateFlow ?: return
    val value = stateFlow.value
    val currentRequestTime = value.query.reqNo
    if (lastRequestTime == currentRequestTime) {
        adStrategy.adItems.addAll(response)
        val layoutBinding = holder?.let { viewHolder ->
            val binding = viewHolder.binding as ActivateAdFloorBinding?
            val rvAd = binding?.rvAd
            rvAd?.adapter
        }
        val resultAdIconAdapter = layoutBinding as? ResultAdIconAdapter
        if(resultAdIconAdapter != null){
            resultAdIconAdapter.copyAndLoadAds(adStrategy.adItems)
        }
        adStrategy.adViewModel?.bindAdList(ArrayList(adStrategy.adItems))
    }
}
