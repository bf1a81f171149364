package unnamed

import com.hihonor.search.R

/**
 * The search box's scan button icon (SearchBoxView, WebSearchView): the scanner's icon while the
 * device's scanner app (DeviceHelperDelegate.scannerPkg()) is installed, else null, and the box
 * hides the button.
 */
object ScanIconProvider {
    @JvmStatic
    fun scanIconResId(): Int? {
        val pkg = DeviceHelperDelegate.INSTANCE.scannerPkg()
        return if (!pkg.isNullOrEmpty() && PackageUtils.isPackageInstalled(pkg)) R.drawable.ic_honorlens_scan else null
    }
}
