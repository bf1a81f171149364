package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.utils.LogUtils

/**
 * The app tag's order-game row's preorder button setup that AppCardViewHolder2 runs on bind
 * (kind 2; used by that caller, as the app tag row's button in ResultDispatchCallback kind 11
 * and the app cards' preorder button in CardButtonBinder kind 0): order mode in the app tab's
 * module, the app's package and version, and the preorder state its order info gives (status 2 is
 * preordered, as OrderAppTrackingTask stores it after a click).
 */
class InstallButtonInitializer(
    private val item: ItemInfo,
    private val holder: AppCardViewHolder2,
    @Suppress("UNUSED_PARAMETER") isHotSearchData: Boolean,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? {
        val btn = view as AppInstallButton
        btn.setWorkMode(1)
        btn.moduleName = "12"
        btn.appType = "11"
        val pkgName = item.appInfo?.pkgName
        LogUtils.i("OrderGameViewHolder", "position: ${holder.bindingAdapterPosition},pkgName: $pkgName")
        btn.pkgName = pkgName
        btn.targetVersion = item.appInfo?.verCode ?: -1
        btn.showPreorderResult(null, item.appInfo?.orderInfo?.status == 2)
        return Unit
    }
}
