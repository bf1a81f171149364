/*
 * Starts an install of one fixed package through the primary AppInstaller proxy, with bySdk and
 * pkgName parameters. The presenter must be a BaseCardAdapter, and nothing happens if no Activity
 * is found.
 */
package unnamed

import com.hihonor.search.appinstaller.AppInstaller
import java.util.LinkedHashMap

class InstallBaiduMapTask(private val presenter: AisoPoiAdapter) {

    suspend fun install() {
        val context = ActivityUtils.findActivity((presenter as BaseCardAdapter).context)
        if (context != null) {
            val installer: AppInstaller = AppInstallerFactory.get(InstallerType.PRIMARY)
            val params = LinkedHashMap<String, String>()
            params["bySdk"] = "true"
            params["pkgName"] = "com.baidu.BaiduMap"
            installer.appInstallerProxy.install(context, params)
        }
    }
}
