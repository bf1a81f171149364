/*
 * Data holder for a negative word with a selectable isCheck flag that defaults to false.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NegativeWord(
    var wordCode: String?,
    var wordDesc: String?,
    var wordType: Int,
    var isCheck: Boolean = false
)
