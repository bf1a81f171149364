package unnamed

import com.hihonor.servicecore.utils.HnFrameworkUtils

/**
 * Whether the recall of pre-installed apps (the system's scan-install list) is available on this device;
 * the association page only drops its removed packages from the suggestions when it is.
 */
object RecallManager {
    @JvmStatic
    fun isCanRecall(): Boolean = !HnFrameworkUtils.getScanInstallList().isNullOrEmpty()
}
