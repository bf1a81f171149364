package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * 下载链接信息
 */
@JsonClass(generateAdapter = true)
data class DownloadLinks(
    /**
     * 下载 url
     */
    val downUrl: String? = null,
    /**
     * 文件大小
     */
    val fileSize: String? = null,
    /**
     * 文件的 SHA-256 HASH 值
     */
    val fileSha256: String? = null,
)
