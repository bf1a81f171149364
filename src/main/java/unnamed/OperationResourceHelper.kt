package unnamed

import com.hihonor.hos.api.appdownload.callback.IDownOrRecallCallback
import com.hihonor.hos.utils.HosLog

/**
 * Stand-in for the operation service's app download / recall abilities (the device's HOS service is
 * absent here): no ability is supported, so OperationResourceImpl's checks answer 400005 ("not
 * supported") and an install or a download / recall page request reports that code to its callback.
 */
object OperationResourceHelper {
    /** The code OperationResourceImpl gives for an ability the service does not offer. */
    private const val NOT_SUPPORTED = 400005

    @JvmStatic
    fun isAbilitySupported(ability: String): Boolean {
        HosLog.info("OperationResourceHelper->isAbilitySupported $ability: false")
        return false
    }

    @JvmStatic
    fun getDownloadAbilityCode(): Int = NOT_SUPPORTED

    @JvmStatic
    fun installApp(callback: IDownOrRecallCallback, resourceJson: String?, params: String?) {
        callback.onResult(NOT_SUPPORTED, "install ability not supported", null)
    }

    @JvmStatic
    fun openDownOrRecallPage(callback: IDownOrRecallCallback, resourceJson: String?, params: String?) {
        callback.onResult(NOT_SUPPORTED, "down or recall ability not supported", null)
    }
}
