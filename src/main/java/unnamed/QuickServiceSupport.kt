package unnamed

import com.hihonor.servicecore.utils.HonorCardUtils

/**
 * Whether the associate page may show quick-service cards (banner type 3): the service center that
 * hosts their widgets is installed.
 */
object QuickServiceSupport {
    fun isSupported(): Boolean = PackageUtils.isPackageInstalled(HonorCardUtils.PACKAGE_SERVICE_CENTER)
}
