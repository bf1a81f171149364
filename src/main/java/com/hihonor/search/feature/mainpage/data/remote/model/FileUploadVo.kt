package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 文件上传结果
 */
@JsonClass(generateAdapter = true)
data class FileUploadVo(
    /**
     * 上传文件路径
     */
    val uploadUrl: String?,

    /**
     * 上传文件名称
     */
    val fileName: String?
) {

    /**
     * 原始图片的地址， 非后台返回的，前端当做标记
     */
    @Json(ignore = true)
    var path: String? = null
}
