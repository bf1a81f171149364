/*
 * One Moshi-parsed message; every field defaults to null, so missing JSON keys parse as null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Message(
    val role: String? = null,
    val contentType: String? = null,
    val content: String? = null,
    val hybridContent: MessageHybrid? = null
)
