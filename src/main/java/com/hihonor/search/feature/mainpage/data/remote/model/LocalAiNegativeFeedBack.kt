/*
 * Holds one feedback word entry: a code, a description and a numeric type, each nullable.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LocalAiNegativeFeedBack(
    val wordCode: String?,
    val wordDesc: String?,
    val wordType: Int?
)
