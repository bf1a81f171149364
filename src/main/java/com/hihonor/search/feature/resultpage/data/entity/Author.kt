/*
 * Moshi-serialised author with an optional name and avatar URL, both null by default.
 */
package com.hihonor.search.feature.resultpage.data.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Author(
    val name: String? = null,
    val avatarUrl: String? = null
)
