/*
 * Wraps an optional session id, null when the JSON omits it.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Session(
    val sessionId: String? = null
)
