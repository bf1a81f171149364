/*
 * A numbered command with a head and a raw string body; absent JSON keys stay null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MessageCommand(
    val index: Int? = null,
    val head: MessageCommandHead? = null,
    val body: String? = null
)
