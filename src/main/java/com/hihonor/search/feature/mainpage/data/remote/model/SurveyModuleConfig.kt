/*
 * Four nullable text fields, all defaulting to null, with a generated Moshi adapter; @Keep
 * protects the class from shrinking.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SurveyModuleConfig(
    val wordWithResult: String? = null,
    val wordWithoutResult: String? = null,
    val likeWord: String? = null,
    val dislikeWord: String? = null,
)
