/*
 * Callback that receives an event id, a generic bound value, its position, an in-or-out flag and
 * ExposureData; onItemRangeRemoved is optional to implement.
 */
package com.hihonor.search.widget.exposure

/**
 * 有效曝光监听
 */
interface IExposureStateChangeListener<BindExposureData> {
    fun onExposureStateChange(
        eventId: String,
        bindExposureData: BindExposureData,
        position: Int,
        inExposure: Boolean,
        exposureData: ExposureData,
    )

    /**
     * 刷新卡片
     */
    fun onItemRangeRemoved() {}
}
