/*
 * Sends each install state of a hot-search row's app to the row's download button, observing it
 * through the secondary installer's proxy.
 */
package unnamed

import com.hihonor.search.appinstaller.AppState
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo
import kotlinx.coroutines.flow.FlowCollector

internal class HotSearchInstallChecker(
    private val data: IHotSearchInfo?,
    private val holder: HotAppPreorderHolder,
) {
    suspend operator fun invoke() {
        val d = data ?: return
        // A preorder row follows appInfo.pName and any other row item.packageName; null data does
        // nothing.
        val packageName = if (holder.preorder) d.appInfo.pName else d.item.packageName
        AppInstallerFactory.get(InstallerType.SECONDARY).appInstallerProxy
            .observeAppState(
                packageName,
                // Each observed state goes to the row's download button.
                FlowCollector<AppState> { state -> holder.installButton?.setAppState(state) }
            )
    }
}
