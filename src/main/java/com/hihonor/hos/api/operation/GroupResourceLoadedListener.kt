/*
 * Callback contract through which GroupResourceLoader reports fetched group resources or a numeric
 * failure code.
 */
package com.hihonor.hos.api.operation

import com.hihonor.hos.api.operation.model.GroupResourceModel

interface GroupResourceLoadedListener {

    // 加载资源成功
    fun onResourceLoaded(resources: List<GroupResourceModel>?)

    // 加载资源失败
    fun onResourceFailed(errorCode: Int)
}
