package unnamed

import com.hihonor.search.appinstaller.entity.AdAppReport
import com.hihonor.search.appinstaller.proxy.honorappmarket.dldstate.AutoOpenGameData
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.utils.LogUtils

/**
 * The game tag row's download button setup that GameTagPresenter (the game tag's download holder)
 * runs on bind (kind 12, ResultDispatchCallback's branch 12 in ResultDispatchCallbackLibraryCopies,
 * whose holder type no file has): download mode in the game tab's module, the game's package and
 * version, and its download report parameters (the game's channel on the game page "006").
 */
class InitButtonViewSupplier(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val selectedInfo: ItemInfo,
    private val holder: GameTagPresenter,
) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? {
        val btn = view as AppInstallButton
        btn.workMode = 0
        btn.moduleName = "16"
        btn.appType = "11"
        val pkgName = selectedInfo.gameInfo?.packageName
        LogUtils.i("GameTagDldViewHolder", "position: ${holder.bindingAdapterPosition},pkgName: $pkgName")
        btn.pkgName = pkgName
        btn.targetVersion = selectedInfo.gameInfo?.versionCode ?: -1
        val position = holder.bindingAdapterPosition
        val params = LinkedHashMap<String, Any>()
        val channel = UrlUtils.applyPageTracking(false, position, selectedInfo.gameInfo?.channelInfo, "006")
        params["adAppReport"] = AdAppReport(channelInfo = channel, extraJson = selectedInfo.gameInfo?.extraJson)
        selectedInfo.gameInfo?.reqId?.let {
            params["reqId"] = it
        }
        params["adRecommend"] = false
        params["auto_open_game_data"] =
            AutoOpenGameData("H02", selectedInfo.name, null, null, null, null, "-2")
        params["data_from"] = "0"
        if (selectedInfo.gameInfo?.introPic != null) {
            params["intro_pic"] = selectedInfo.gameInfo?.introPic ?: ""
        }
        btn.dldParams = params
        btn.btnMaxWidth = null
        return Unit
    }
}
