package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

/**
 *富文本
 */
@JsonClass(generateAdapter = true)
data class RichText(val text: String?)
