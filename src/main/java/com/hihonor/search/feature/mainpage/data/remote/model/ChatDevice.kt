/*
 * timeZone is required, so Moshi's generated adapter throws when the JSON omits it or sets it to
 * null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ChatDevice(
    val timeZone: String,
)
