/*
 * Lets a view hold an ExposureDatas that child views can read; isFindChildExposureView defaults to
 * true, and setFindChildExposureView does nothing unless overridden.
 */
package com.hihonor.search.widget.exposure

/**
 * 提供曝光数据透传
 */
interface IProvideExposureData {

    /**
     * 数据透传，下层子view可以继承父view的曝光数据
     */
    fun getEsData(): ExposureDatas?

    fun setEsData(esData: ExposureDatas?)

    /**
     * 查找到子卡片中，配置了曝光属性非空的
     */
    val isFindChildExposureView: Boolean
        get() = true

    fun setFindChildExposureView(findChild: Boolean = true) {

    }

    /**
     * 清除旧的es
     */
    fun clearEsData()

}
