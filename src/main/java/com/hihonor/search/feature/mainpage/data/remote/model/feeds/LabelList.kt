/*
 * Label entry from JSON: display name and color, both optional.
 */
package com.hihonor.search.feature.mainpage.data.remote.model.feeds

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LabelList(
    val name: String?,
    val color: String?
)
