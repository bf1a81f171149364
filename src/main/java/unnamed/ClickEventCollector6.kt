/*
 * Collects the click events from an install button's clickEventFlow and passes each one to a
 * TopAppCardEventCollector. That collector is built from this card's view holder, position, base
 * data, vos, item type, the button itself and the app data.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.TopCardAppBaseData
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

class ClickEventCollector6(
    private val statusButton: AppInstallButton,
    private val viewHolder: TopAppCardDefStyleViewHolder,
    private val appCardPosition: Int,
    private val baseData: TopCardAppBaseData,
    private val vos: TopCardVos,
    private val topCardItemType: String,
    private val appData: AppData2
                                ) {
    /**
     * Suspends while the flow is being collected, so call it from a coroutine whose scope matches
     * the button's lifetime.
     */
    suspend fun collect() {
        statusButton.clickEventFlow.collect(
                TopAppCardEventCollector(
                        viewHolder, appCardPosition, baseData, vos, topCardItemType, statusButton, appData
                                        )
                                           )
    }
    
}
