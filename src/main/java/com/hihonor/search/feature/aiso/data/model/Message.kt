/*
 * Message model with optional role, content type, text content and hybrid payload, all defaulting
 * to null.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Message(
    val role: String? = null,
    val contentType: String? = null,
    val content: String? = null,
    val hybridContent: MessageHybrid? = null
)
