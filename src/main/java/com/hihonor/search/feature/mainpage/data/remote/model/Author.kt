/*
 * Holds an optional name and avatar URL, both null when absent.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Author(
    val name: String? = null,
    val avatarUrl: String? = null,
)
