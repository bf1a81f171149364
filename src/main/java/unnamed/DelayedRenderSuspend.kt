/*
 * Updates a search result item's collapse height for a position, first waiting 50 ms whenever
 * paddingLazy's value is not "zh".
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import kotlinx.coroutines.delay

internal suspend fun delayedRenderSuspend(itemView: LocalItemView, holder: LocalDataChildViewHolder, data: SearchResultData, position: Int) {
    if ((itemView.paddingLazy.value as String) != "zh") {
        delay(50L)
    }
    val linearLayout = holder.document
    LocalItemView.updateCollapseHeight(itemView, linearLayout, data, position)
}
