/*
 * Listener that receives loaded resource data as text, or a result code with a message.
 */
package com.hihonor.hos.api.global

interface GroupSceneBizResourceLoadedListener {
    /**
     * 批量获取通用资源成功
     */
    fun onCommonResLoaded(data: String)

    /**
     * 批量获取通用资源失败
     */
    fun onCommonResFailed(result: Int, errorMsg: String)
}
