/*
 * Suspends collecting the install button's click flow and passes each click, with its card data,
 * to the click callback.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.TopCardAppBaseData

suspend fun TopAppCardPreorderViewHolder.collectInstallClicks(
    data: TopCardAppBaseData
) {
    installButton?.clickEventFlow?.collect {
        clickEventCallback?.onTopCardClick(this, data)
    }
}
