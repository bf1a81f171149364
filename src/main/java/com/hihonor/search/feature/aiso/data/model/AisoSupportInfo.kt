/*
 * Capability flags that default to true, "V5" and false; only supportPersonalAd can be reassigned
 * after parsing.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AisoSupportInfo(
    val supportPersonalization: Boolean = true,
    val supportVersion: String = "V5",
    var supportPersonalAd: Boolean = false,
)
