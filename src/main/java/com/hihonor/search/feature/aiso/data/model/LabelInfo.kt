/*
 * Holds four nullable label settings that default to null; the class and its properties are open
 * so subclasses can override them.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
open class LabelInfo (
    open val originKey: String? = null,
    open val valuePath: String? = null,
    open val thresholdPath: String? = null,
    open val threshold: Float? = null
)
