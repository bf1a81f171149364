/*
 * Single-method functional interface: given an ExposureData and a string map, it returns a string
 * map.
 */
package com.hihonor.search.widget.exposure

import java.util.LinkedHashMap

/**
 * 数据补充
 */
fun interface IExposureMapData {
    fun updateExposureMap(
        data: ExposureData,
        map: LinkedHashMap<String, String>,
    ): LinkedHashMap<String, String>
}
