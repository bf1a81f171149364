/*
 * Collects the first button's click event flow and hands each event to a ClickEventCollector built
 * from the item info, the view holder and both buttons; collect suspends while the flow is active.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

class ItemClickCollector3(
        private val button: AppInstallButton,
        private val tracker: GameTagPreorderViewHolder,
        private val itemInfo: ItemInfo,
        private val secondButton: AppInstallButton
    ) {
        suspend fun collect() {
            button.clickEventFlow.collect(
                ClickEventCollector(itemInfo, tracker, button, secondButton)
            )
        }
    }
