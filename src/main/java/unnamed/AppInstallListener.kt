/*
 * Collects package-added events from the event bus and passes each package name to
 * InstalledPackageFinder.findDownloadedPackage.
 */
package unnamed

import com.hihonor.search.liveeventbus.createEventBusFlow
import com.hihonor.search.utils.LogUtils

/**
 * 应用安装监听
 */
suspend fun listenAppInstall() {
    LogUtils.i("App", "Application Installation Listening")
    createEventBusFlow<String>("android.intent.action.PACKAGE_ADDED").collect {
        InstalledPackageFinder.findDownloadedPackage(it)
    }
}
