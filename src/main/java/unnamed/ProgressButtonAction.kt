package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.utils.LogUtils

/**
 * The game tag row's preorder button setup that GameTagPreorderViewHolder runs on bind (kind 8;
 * used by that caller, as the app cards' preorder button in CardButtonBinder kind 0): order
 * mode in the game tab's module, the game's package, and the preorder state the game's order
 * status gives ("1" is preordered).
 */
class ProgressButtonAction(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val itemInfo: ItemInfo,
    private val holder: GameTagPreorderViewHolder,
    @Suppress("UNUSED_PARAMETER") button: Any?,
) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? {
        val btn = view as AppInstallButton
        btn.setWorkMode(1)
        btn.moduleName = "16"
        val pkgName = itemInfo.gameInfo?.packageName
        LogUtils.i("GameTagPreorderViewHolder", "position: ${holder.bindingAdapterPosition},pkgName: $pkgName")
        btn.pkgName = pkgName
        btn.showPreorderResult(null, itemInfo.gameInfo?.orderStatus == "1")
        btn.setBtnMaxWidth(null)
        return Unit
    }
}
