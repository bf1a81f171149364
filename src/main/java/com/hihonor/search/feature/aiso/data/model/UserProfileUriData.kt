/*
 * Holds an optional URI string and an optional Long timestamp.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfileUriData(
    val uriValue: String?,
    val timestamp: Long?
)
