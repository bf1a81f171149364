/*
 * Holds the fields of one tracking report, which Moshi reads and writes through the generated
 * adapter that the JsonClass annotation asks for; a caller can also copy touch geometry onto it
 * from a ViewAttr.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.hihonor.search.feature.mainpage.domain.logic.business.db.entity.ViewAttr
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackingParams(
    var width: Int? = null,
    var height: Int? = null,
    var time: Long? = null,

    var downX: Float? = null,
    var downY: Float? = null,
    var upX: Float? = null,
    var upY: Float? = null,

    var ext: String? = null,

    // 事件类型，非必填项
    var action: String? = null,

    // 错误信息和错误编码，非必填项
    val msg: String? = null,
    val code: String? = null,

    var appInfoClient: TrackingAppInfo? = null,
    // 当前上报的数据类型
    val trackingType: String? = null,
    val moduleName: String? = null,
    // 点击类型
    var clickType: String? = null,

    val position : Int? = null
) {
    /**
     * Overwrites the size and the down/up coordinates with those from attr. A null attr sets all
     * six to null, while time, ext and the other fields keep their values.
     */
    fun fillFromViewAttr(attr: ViewAttr?) {
        width = attr?.width
        height = attr?.height
        downX = attr?.downX
        downY = attr?.downY
        upX = attr?.upX
        upY = attr?.upY
    }
}
