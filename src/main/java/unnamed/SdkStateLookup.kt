package unnamed

import com.hihonor.dlinstall.DownloadInstallClient
import com.hihonor.search.appinstaller.Init
import com.hihonor.search.appinstaller.Install

/**
 * HnAppMarketSdkApi's two lookups of a package: kind 1 asks the market's download-install client for
 * the package's task state (null when it has none); kind 0 is the state when the market has no download
 * of it: installed (with its version and whether it can be launched) or not yet started.
 */
class SdkStateLookup(private val pkgName: String, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> DownloadInstallClient.getStatuses(AppContextHolder2.getContext(), listOf(pkgName)).firstOrNull()
        else -> if (PackageUtils.isPackageInstalled(pkgName)) {
            Install.Success(pkgName, PackageUtils.getVersionCode(pkgName), PackageUtils.isLaunchable(pkgName))
        } else {
            Init(pkgName)
        }
    }
}
