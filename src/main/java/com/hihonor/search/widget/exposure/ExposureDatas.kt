/*
 * Pairs two independent ExposureData records behind IExposureDatas. The unsuffixed methods act on
 * exposureData1 and the methods ending in 2 act on exposureData2, so one item can carry two
 * exposures. The companion holds the bind and effective-type constants that both records use.
 */
package com.hihonor.search.widget.exposure

class ExposureDatas : IExposureDatas {

    var exposureData1 = ExposureData()

    var exposureData2 = ExposureData()

    override fun bindExposureData(
        eventId: String,
        data: Any?,
        status: IExposureStatus,
        mapData: IExposureMapData?,
        ext: Any?,
        @BindType type:Int,
        effectiveType: Int,
        areaPercent: Int?
    ) = exposureData1.bindExposureData(eventId, data, status, mapData, ext,effectiveType,type, areaPercent)

    override fun bindExposureData2(
        eventId: String,
        data: Any?,
        status: IExposureStatus,
        mapData: IExposureMapData?,
        ext: Any?,
        type: Int,
        effectiveType: Int,
        areaPercent: Int?
    ) = exposureData2.bindExposureData(eventId, data, status, mapData, ext,effectiveType,type,areaPercent)

    override fun bindExposureView(
        eventId: String,
        mapData: IExposureMapData?,
        delayTag: String?,
        ext: Any?
    ): LinkedHashMap<String, String> = exposureData1.bindExposureView(eventId, mapData, delayTag, ext)

    override fun bindExposureView2(
        eventId: String,
        mapData: IExposureMapData?,
        delayTag: String?,
        ext: Any?
    ): LinkedHashMap<String, String> = exposureData2.bindExposureView(eventId, mapData, delayTag, ext)

    override fun getBindMap(): LinkedHashMap<String, String> = exposureData1.getBindMap()

    override fun getBindMap2(): LinkedHashMap<String, String> = exposureData2.getBindMap()

    companion object{
        // ExposureData compares these by equality, so BINDTYPE_VIEW_AND_DATA is its own case
        // rather than a union of the other two.
        const val BINDTYPE_VIEW = 1
        const val BINDTYPE_DATA = 2
        const val BINDTYPE_VIEW_AND_DATA = 3

        const val EFFECTIVE_TYPE_NONE = 0
        // The effective types are bit flags: SOFT is 0x1, TIME is 0x10 and AREA is 0x100.
        // AREA_SOFT is AREA plus SOFT, and ALL is 0x111, all three set.
        const val EFFECTIVE_TYPE_SOFT = 1
        const val EFFECTIVE_TYPE_AREA = 0x100
        const val EFFECTIVE_TYPE_AREA_SOFT = 0x101
        const val EFFECTIVE_TYPE_TIME = 0x10
        const val EFFECTIVE_TYPE_ALL = 0x00000111
    }
}
