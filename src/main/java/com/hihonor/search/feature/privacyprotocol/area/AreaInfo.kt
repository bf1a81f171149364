/*
 * Moshi data class with three nullable fields, each defaulting to null; @Keep retains it when
 * shrinking.
 */
package com.hihonor.search.feature.privacyprotocol.area

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AreaInfo(
    val sinInfo: SignInfo? = null,
    val welcomePageInterestCheck: Boolean? = null,
    val oaidList: String? = null
)
