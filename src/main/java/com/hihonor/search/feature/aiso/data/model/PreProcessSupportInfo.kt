/*
 * Capability flags: both booleans are required, while supportVersion falls back to "V3" when
 * omitted.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PreProcessSupportInfo(
    val supportPersonalization: Boolean,
    val supportLocalSearch: Boolean,
    val supportVersion: String = "V3",
)
