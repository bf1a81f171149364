package com.hihonor.search.feature.mainpage.domain.logic.business.bean

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * track data
 */
@Keep
@JsonClass(generateAdapter = true)
data class TrackPostData(
    val data: List<String> = emptyList()
)
