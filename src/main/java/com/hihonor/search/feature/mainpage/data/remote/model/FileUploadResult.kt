package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * 文件上传结果
 */
@JsonClass(generateAdapter = true)
data class FileUploadResult(
    /**
     * 上传文件结果
     */
    val fileUploadVoList: List<FileUploadVo>?
)
