/*
 * Holds resultId, references, keyWords, adment and richMedia as nullable values, each defaulting
 * to null, for Moshi JSON mapping.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class BodyTemplateContent(
    val resultId: String? = null,
    val references: List<BodyReferences>? = null,
    val keyWords: List<BodyKeyword>? = null,
    val adment: Adment? = null,
    val richMedia: RichMedia? = null,
)
