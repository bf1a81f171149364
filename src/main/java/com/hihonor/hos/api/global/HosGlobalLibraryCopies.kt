// Kept out of the build (listed under "Kept out by hand" in build-excludes.txt).
// Holds HosGlobal.createOperationResource, unchanged from HosGlobal.kt: no file in the tree
// calls it, and its body is a decompiled internal of the HOS service SDK that needs OperationResourceImpl
// and OperationResource (several hundred errors of their own). It is kept here as a copy of those lines.
package com.hihonor.hos.api.global

import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.hos.core.operation.resource.OperationResourceImpl
import com.hihonor.hos.utils.AppLogger
import com.hihonor.hos.utils.HosLog

object HosGlobalLibraryCopies {
    /**
     * 创建资源对象
     *
     * @param resourceJsonStr 资源内容字符串
     * @return [OperationResource] 资源对象，校验不通过时为null
     */
    fun createOperationResource(resourceJsonStr: String): OperationResource? {
        HosLog.info("HosGlobal->createOperationResource->resourceJsonStr:%s", resourceJsonStr)
        val impl = OperationResourceImpl(resourceJsonStr)
        try {
            // A resource is returned only when checkValid yields non-null; any exception from
            // validation is logged and treated as invalid, giving null.
            if (impl.checkValid() != null) {
                return impl
            }
        } catch (e: Exception) {
            AppLogger.exception(e, "log_hos_sdk->OperationResource->checkValid has Exception:%s", e.message)
        }
        return null
    }
}
