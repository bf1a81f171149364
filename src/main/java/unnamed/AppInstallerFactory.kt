package unnamed

import com.hihonor.search.appinstaller.AppInstaller
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps one AppInstaller for each InstallerType, made on first use over the market installer
 * (SearchAppInstallManager, which is also its task store). HomeActivity's onDestroy detaches and
 * cancels them and empties the map.
 */
object AppInstallerFactory {
    @JvmField
    val installers: MutableMap<InstallerType, AppInstaller> = ConcurrentHashMap()

    @JvmStatic
    fun get(type: InstallerType): AppInstaller = installers.getOrPut(type) {
        val manager = SearchAppInstallManager(AppContextHolder2.getApplication())
        AppInstaller(manager, manager)
    }
}
