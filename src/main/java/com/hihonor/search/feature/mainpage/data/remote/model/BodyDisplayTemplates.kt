package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

/**
 * {
 * 　　"templateType": "aiSoJsonEntryName",
 * 　　"templateContent": {
 * 　　　　"contentKey": "1", "contentValue": "{\"appId\":\"5678\",\"packageName\":\"com.test\"}"
 * 　　}
 * }
 */
@Keep
@JsonClass(generateAdapter = true)
data class BodyDisplayTemplates(
    val templateType: String? = null,
    val templateContent: BodyTemplateContent? = null
)
