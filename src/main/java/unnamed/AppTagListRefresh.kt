/*
 * Loads more items. Only if the controller's query still equals the view model's pending query
 * does it append them and have the ad icon adapter reload from the whole list.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

//刷新数据
class AppTagListRefresh(private val controller: RecommendController) {
    suspend fun refresh() {
        val newItems = Logger5.instance.loadItems(true, controller.items)
        if (controller.query == controller.viewModel?.pendingQuery) {
            controller.items.addAll(newItems)
            controller.holder?.adList?.let {
                it.adapter as? ResultAdIconAdapter
            }?.copyAndLoadAds(controller.items)
        }
    }
}
