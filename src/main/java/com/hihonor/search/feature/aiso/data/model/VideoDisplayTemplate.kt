/*
 * Describes one display template: optional id, type and name strings plus optional
 * VideoTemplateContent, each taken from the JSON key of the same name.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class VideoDisplayTemplate(
    @Json(name = "templateId")
    val templateId: String?,
    @Json(name = "templateType")
    val templateType: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "templateContent")
    val templateContent: VideoTemplateContent?
)
