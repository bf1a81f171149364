package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * 资源跳转
 */
@JsonClass(generateAdapter = true)
data class MaterialLink (
    /**
     * 普通浏览器链接
     */
    @Json(name = "h5Param")
    val h5Param: H5Param?,
    /**
     * 跳转参数
     */
    @Json(name = "nativeParam")
    val nativeParam: NativeParam?,
    /**
     * 快应用参数
     */
    @Json(name = "quickAppParam")
    val quickAppParam: QuickAppParam?,
    /**
     * sdk 跳转参数
     */
    @Json(name = "sdkParam")
    val sdkParam: SdkParam?,
    /**
     * 用户点击素材返回的链接类型
     */
    @Json(name = "linkType")
    val linkType: String?,
    /**
     * 当用户点击素材，不同的素材，返回不同的 linkGroupCode
     */
    @Json(name = "linkGroupCode")
    val linkGroupCode: String?,
    /**
     * linkGroupCode 和 linkType 对应不同的参数对象
     */
    @Json(name = "extParam")
    val extParam: ExtParam?
) : Serializable
