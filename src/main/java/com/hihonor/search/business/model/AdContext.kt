/*
 * Mutable ad context whose fields mediaLmt, keywords and ext all default to null.
 */
package com.hihonor.search.business.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AdContext(
    var mediaLmt: Int? = null,
    var keywords: List<String>? = null,
    var ext: ContextExt? = null
)
