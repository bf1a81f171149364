/*
 * Collects the click events of the host's install button, passing each to a ClickEventCollector
 * for this item's position and info. With no button or no click flow it returns at once.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo

class InstallButtonClickCollectJob(
    private val host: ItemClickCollector,
    private val position: Int,
    private val itemInfo: ItemInfo,
) {

    suspend fun run() {
        val cardInstallButton =
            host
                .installButton
                ?: return
        val clickEventFlow =
            cardInstallButton.clickEventFlow
                ?: return
        clickEventFlow.collect(
            ClickEventCollector(
                host,
                position,
                itemInfo,
                0,
            ),
        )
    }
}
