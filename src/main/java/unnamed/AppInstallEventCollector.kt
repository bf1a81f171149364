/*
 * Collects the install button's click events into a ClickEventCollector2 built from 5, the item
 * callback and the item info; run suspends while collecting.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

class AppInstallEventCollector(
    private val button: AppInstallButton,
    private val itemCallback: ItemCallback,
    private val itemInfo: ItemInfo
) {

    suspend fun run() {
        button.clickEventFlow.collect(
            ClickEventCollector2(5, itemCallback, itemInfo)
        )
    }
}
