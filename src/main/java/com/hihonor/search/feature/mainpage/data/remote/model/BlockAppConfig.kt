/*
 * Mutable model pairing a blocked app package with a period string; both default to null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BlockAppConfig(
    var blockAppPkg: String? = null,
    var periodTime: String? = null
)
