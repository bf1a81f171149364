package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.AppItemData
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

private suspend fun AppInstallClickCollector(appInstallButton: AppInstallButton, appItemSearchMatchView: AppItemMatchView, appItemData: AppItemData, appNum: Int, matchNum: Int, jumpType: Int?, blockId: String?) {
    // Suspends while the flow emits. One AppLaunchCollector, built once from these arguments,
    // handles every click.
    appInstallButton.clickEventFlow.collect(collector = AppLaunchCollector(appItemSearchMatchView, appItemData, appNum, matchNum, jumpType, blockId, 1))
}
