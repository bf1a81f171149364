/*
 * Holds a single nullable String, serviceKey, read and written by NativeParamModelJsonAdapter.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NativeParamModel {
    /**
     * 服务号校验参数
     */
    @Json(name = "serviceKey")
    var serviceKey: String? = null
}
