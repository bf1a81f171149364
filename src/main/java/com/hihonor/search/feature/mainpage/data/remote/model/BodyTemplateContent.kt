/*
 * Moshi-mapped template content holding a result id plus optional reference and keyword lists.
 * Every field defaults to null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BodyTemplateContent(
    val resultId: String? = null,
    val references: List<BodyReferences>? = null,
    val keyWords: List<BodyKeyword>? = null,
)
