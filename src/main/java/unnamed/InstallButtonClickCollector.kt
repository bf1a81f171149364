/*
 * Collects the install button's click events and passes each one to a ClickEventCollector2 built
 * with the value 4, the presenter and the item. run stays suspended for as long as that collection
 * lasts.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

class InstallButtonClickCollector(
    private val button: AppInstallButton,
    private val presenter: ResultTagNormalAppPresenter,
    private val info: ItemInfo,
) {
    suspend fun run() {
        button.clickEventFlow.collect(
            ClickEventCollector2(4, presenter, info),
        )
    }
}
