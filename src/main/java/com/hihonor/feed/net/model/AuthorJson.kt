/*
 * Holds an author's name and avatar URL, both nullable, for Moshi mapping and Java serialization.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AuthorJson(
    @Json(name = "name")
    val name: String?,
    @Json(name = "avatarUrl")
    val avatarUrl: String?
): Serializable
