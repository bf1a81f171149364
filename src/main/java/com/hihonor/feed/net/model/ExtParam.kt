/*
 * Serializable wrapper around one nullable brain value.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ExtParam(
    @Json(name = "brain") val brain: Brain?
) : Serializable
