package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 *  差评词条
 */
@Keep
@JsonClass(generateAdapter = true)
data class AiNegativeFeedBack(
    var wordCode: String? = null,
    var wordDesc: String? = null
)
