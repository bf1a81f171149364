package com.hihonor.search.widget.exposure

/**
 * 由父fragment控制子fragment开始和停止计算曝光
 */
interface IChildFragmentExposure {
    /**
     * 开始计算曝光
     */
    fun startExposure()
    /**
     * 停止计算曝光
     */
    fun stopExposure()

}
