package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.ActivityItemData
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

class AppInstallClickCollector4(
    private val button: AppInstallButton,
    private val handler: ActivityItemHandler,
    private val itemData: ActivityItemData,
    private val position: Int,
    private val subPosition: Int,
    private val cardIndex: Int?,
    private val tag: String
) {
    /**
     * Suspends for as long as the click flow is collected; each click event is passed to an
     * AppLaunchCollector built with the item position, sub-position, card index and tag.
     */
    suspend operator fun invoke() {
        button.clickEventFlow.collect(
            AppLaunchCollector(
                handler,
                itemData, position, subPosition, cardIndex, tag, 0
            )
        )
    }
}
