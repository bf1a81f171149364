/*
 * Reports ResourceLoader results; unlike the group listener, the list is non-null.
 */
package com.hihonor.hos.api.operation

interface ResourceLoadedListener {

    // 加载资源成功
    fun onResourceLoaded(resources: List<OperationResource>)

    // 加载资源失败
    fun onResourceFailed(errorCode: Int)
}
