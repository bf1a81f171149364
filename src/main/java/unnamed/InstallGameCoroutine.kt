/*
 * Has the primary installer watch the game's package state and report through a collector built
 * from the item and its icon view.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.ExpGameCenterItemData
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

suspend fun installGame(
    itemData: ExpGameCenterItemData,
    ivIcon: HwImageView
) {
    AppInstallerFactory.get(InstallerType.PRIMARY).appInstallerProxy.observeAppState(
        itemData.gameInfo?.packageName,
        GameOrderStatusCollector(itemData, ivIcon)
    )
}
