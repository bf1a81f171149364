/*
 * Collects QueryHolder values for one app-shop item. In the custom recommend area, each value
 * first shows its order status on imageView on the main thread. It then writes status 2 if
 * preOrdered, else 1, into the item's orderInfo when that exists.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.ExpAppShopItemData
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class OrderStatusCollector(
    private val appItem: ExpAppShopItemData, private val imageView: HwImageView
) : FlowCollector<QueryHolder> {

    private suspend fun updateOrderStatus(queryHolder: QueryHolder) {
        if (RecommendCardHelper.isCustomRecommendArea()) {
            withContext(Dispatchers.Main) {
                showOrderStatus(imageView, queryHolder)
            }
        }
        appItem.appInfo.orderInfo?.let { orderInfo ->
            orderInfo.status = if (queryHolder.preOrdered) 2 else 1
        }
    }

    override suspend fun emit(value: QueryHolder) {
        updateOrderStatus(value)
    }
}
