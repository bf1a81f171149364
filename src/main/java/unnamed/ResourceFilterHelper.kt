package unnamed

import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.hos.utils.HosLog

/**
 * The operation resources' local filter (HosJsonUtils drops a filtered resource and reports a failed
 * exposure for it). Its conditions come from the device's operation service, which is absent here:
 * initFilterCondition finds none, so no resource is filtered.
 */
object ResourceFilterHelper {
    fun initFilterCondition() {
        HosLog.info("ResourceFilterHelper->initFilterCondition: no conditions")
    }

    fun isFilterByResource(resource: OperationResource): Boolean = false
}
