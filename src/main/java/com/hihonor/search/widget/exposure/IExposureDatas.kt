package com.hihonor.search.widget.exposure

import java.util.LinkedHashMap

/**
 * Binds exposure data for a view; every bind method returns a LinkedHashMap of String pairs, so
 * entry order is kept.
 */
interface IExposureDatas {

    /**
     * 绑定曝光数据
     *
     * @param eventId 自定义eventId
     * @param data 数据实体
     * @param status 曝光状态
     * @param mapData 数据映射
     * @param ext 定制化数据传递
     * @param type 扫描方式
     * @param effectiveType 有效的扫描方式
     * @param areaPercent 达到曝光面积百分百
     */
    fun bindExposureData(
        eventId: String,
        data: Any?,
        status: IExposureStatus,
        mapData: IExposureMapData? = null,
        ext: Any? = null,
        type: Int = 2,
        effectiveType: Int = 0,
        areaPercent: Int? = null,
    ): LinkedHashMap<String, String>


    /**
     * Same parameters and defaults as bindExposureData, including type 2 and effectiveType 0; its
     * result is read back through getBindMap2 rather than getBindMap.
     */
    fun bindExposureData2(
        eventId: String,
        data: Any?,
        status: IExposureStatus,
        mapData: IExposureMapData? = null,
        ext: Any? = null,
        type: Int = 2,
        effectiveType: Int = 0,
        areaPercent: Int? = null,
    ): LinkedHashMap<String, String>

    /**
     * 通过曝光view来定位曝光的数据
     *
     * @param eventId 自定义eventId
     * @param mapData 数据映射
     * @param delayTag 延迟标
     * @param ext 定制化数据传递
     */
    fun bindExposureView(
        eventId: String,
        mapData: IExposureMapData? = null,
        delayTag: String? = null,
        ext: Any? = null,
    ): LinkedHashMap<String, String>

    /**
     * Counterpart of bindExposureView with the same parameters, paired with getBindMap2.
     */
    fun bindExposureView2(
        eventId: String,
        mapData: IExposureMapData? = null,
        delayTag: String? = null,
        ext: Any? = null,
    ): LinkedHashMap<String, String>

    /**
     * @return 绑定的曝光数据
     */
    fun getBindMap(): LinkedHashMap<String, String>?

    fun getBindMap2(): LinkedHashMap<String, String>?

}
