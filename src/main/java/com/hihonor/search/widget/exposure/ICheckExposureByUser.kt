/*
 * Optional hooks for triggering exposure checks by hand; every method has an empty default body,
 * so implementers override only what they need.
 */
package com.hihonor.search.widget.exposure

interface ICheckExposureByUser {
    /**
     * 高度变化时检查曝光
     */
    fun checkExposureWithChangeHeight(tag: String? = null) {}

    /**
     * 检查曝光
     */
    fun checkExposure(delayTag:String? = null) {}

    /**
     * 对指定的曝光数据进行强制曝光
     */
    fun forceExposure(data: ExposureDatas) {}
    /**
     * 锁定清理延时曝光的指定tag
     */
    fun lockClearExposure(tag:String) {}


}
