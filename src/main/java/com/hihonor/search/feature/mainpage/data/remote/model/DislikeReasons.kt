package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * 屏蔽原因
 */
@JsonClass(generateAdapter = true)
data class DislikeReasons(
    val name: String? = null,
    val id: String? = null
)
