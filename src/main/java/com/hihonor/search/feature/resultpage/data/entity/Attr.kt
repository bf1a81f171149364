/*
 * Moshi-serialised record of five optional strings that default to null. @Keep stops code
 * shrinking from removing or renaming it.
 */
package com.hihonor.search.feature.resultpage.data.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Attr(
    val tip: String? = null,
    val label: String? = null,
    val source: String? = null,
    val tag: String? = null,
    val readCount: String? = null
)
