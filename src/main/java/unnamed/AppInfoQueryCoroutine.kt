/*
 * Looks up installed-app info for a top card's package through the holder's installer proxy,
 * giving null when the holder has no installer.
 */
package unnamed

import com.hihonor.search.appinstaller.entity.AppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardAppBaseData

suspend fun AppInfoQueryCoroutine(data: TopCardAppBaseData, holder: TopAppCardDefStyleViewHolder): AppInfo? = holder.appInstaller?.let { appInstaller ->
            val packageName = CardListUtils.getPackageName2(data)
            appInstaller.appInstallerProxy.getAppInfo(packageName)
}
