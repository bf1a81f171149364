package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.utils.LogUtils

/**
 * The hot search app row's download button setup that AppInfoViewHolder hands to
 * configureDownloadButton on bind (kind 5; used by that caller, as the hot app rows' button in
 * HomePageActionHandler kind 2 for an app entry): the hot search app module, the app's package and
 * version, and the row's download report parameters (buildReportMap).
 */
class HotSearchItemAction(
    private val info: IHotSearchInfo,
    private val holder: HotSearchViewHolder3,
    private val position: Int,
    @Suppress("UNUSED_PARAMETER") hotSearch: IHotSearch,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (AppInstallButton) -> Unit {
    override fun invoke(button: AppInstallButton) {
        button.moduleName = "1"
        button.appType = "11"
        button.pkgName = info.appInfo.pName
        LogUtils.i(holder.logTag, "position: $position,pkgName: ${button.pkgName}")
        button.targetVersion = info.appInfo.verCode ?: -1
        button.dldParams = holder.buildReportMap(info)
    }
}
