/*
 * Request payload with a required upload type string and a required list of file types.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ObtainUploadUrlReq(
    val bizType: String, // 上传类型
    val fileType: List<String> // 文件类型
)
