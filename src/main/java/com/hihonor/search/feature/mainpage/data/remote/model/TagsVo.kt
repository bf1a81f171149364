/*
 * Wraps an optional list of TagVos, null by default, for Moshi parsing.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagsVo(
    val tagVos: List<TagVos>? = null
)
