package com.hihonor.feed.exposure

/**
 * recyclerView 曝光监控回调
 * @param bindExposureData 绑定的数据
 * @param itemType item类型
 * @param position 数据的位置
 * @param inExposure 是否在曝光 ture 在曝光中 false 退出曝光
 * @param exposureDuration 曝光时长
 */
interface IExposureStateChangeListener <BindExposureData> {
    /**
     * patchEnd is true when the end is part of a batch that is reported as a whole.
     */
    fun onExposureStateChange(
        bindExposureData: BindExposureData,
        itemType: String?,
        position: Int,
        inExposure: Boolean,
        exposureDuration: String?,
        exposureStartTime: String?,
        patchEnd: Boolean = false,
    )
}
