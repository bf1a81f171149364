/*
 * Two optional template fields, both null when absent; @Keep keeps code shrinking from removing
 * the class.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BodyDisplayTemplates(
    val templateType: String? = null,
    val templateContent: BodyTemplateContent? = null,
)
