/*
 * Listener with two outcomes: config text on success, or an Int code on failure.
 */
package com.hihonor.hos.api.global

interface BoothConfigListener {

    /**
     * 广场配置获取成功
     */
    fun onBoothConfigLoaded(config: String)

    /**
     * 广场配置获取失败
     */
    fun onBothConfigFailed(errorCode: Int)

}
