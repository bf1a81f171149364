package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * 下载时使用的具体参数
 */
@JsonClass(generateAdapter = true)
data class DownloadParamInfo(
    val detailId: String? = null,
    /**
     * 合作方 id 信息
     */
    val partnerId: String? = null,
)
