package unnamed

import com.hihonor.servicecore.utils.HonorCardUtils

/** Whether the quick engine that runs JS cards is installed. */
object QuickEngineState {
    fun isAvailable(): Boolean = PackageUtils.isPackageInstalled(HonorCardUtils.QUICKENGINE_PACKAGE)
}
