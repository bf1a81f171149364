/*
 * Pairs an upload URL with a file name; both may be null.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CosInfo(
    val uploadUrl: String?,
    val fileName: String?
)
