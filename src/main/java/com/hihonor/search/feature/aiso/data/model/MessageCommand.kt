/*
 * Single command with optional index, header and string body, each defaulting to null.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MessageCommand(
    val index: Int? = null,
    val head: MessageCommandHead? = null,
    val body: String? = null
)
