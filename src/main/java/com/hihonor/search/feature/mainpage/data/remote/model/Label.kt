/*
 * Holds an optional name and color, each null when its JSON key is absent.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Label(
    val name: String? = null,
    val color: String? = null,
)
