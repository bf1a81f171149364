/*
 * Reacts to a network change by checking whether a non-cellular network is present. If none is, it
 * reports lost network to the installer proxy; otherwise it reports restoration and reschedules
 * downloads.
 */
package unnamed

import com.hihonor.search.appinstaller.AppInstaller
import com.hihonor.search.utils.LogUtils

class NetworkChangeJob(
    private val installer: AppInstaller
) {
    suspend fun run() {
        val haveNetAndNotCel = NetworkMonitor.hasNetworkAndNotCellular(NetworkMonitor.PermissionType.currentNetwork())
        LogUtils.i("AppInstaller", StringFormat.concat("networkChange haveNetAndNotCel=", haveNetAndNotCel))
        if (!haveNetAndNotCel) {
            installer.appInstallerProxy.onNetworkLost()
        } else {
            installer.appInstallerProxy.onNetworkRestored()
            // The proxy hears of restoration before downloads are rescheduled with false.
            installer.appInstallerProxy.afterNetworkRestored()
            installer.scheduleDownloads(false)
        }
    }
}
