/*
 * Collects the install button's state flow with an AppCardImageCollector built from the card data,
 * holder and badge list. Returns at once when the holder has no install button.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.TopCardAppBaseData

class TopCardAppStateCollector(
    private val holder: TopAppCardPreorderViewHolder,
    private val topCardAppBaseData: TopCardAppBaseData,
    private val appData: AppData,
    private val badgeImageList: MutableList<String>?,
    private val header_align: Int,
) {
    suspend fun collectButtonState() {
        val btnStateFlow = holder.installButton?.btnStateFlow?: return
        btnStateFlow.collect(
            AppCardImageCollector(topCardAppBaseData, holder, appData, badgeImageList, header_align)
        )
    }

}
