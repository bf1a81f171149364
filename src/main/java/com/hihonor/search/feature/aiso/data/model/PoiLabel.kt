/*
 * Describes a POI label: a type string plus the originKey, path and threshold values it overrides
 * from LabelInfo, all optional.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class PoiLabel(
    val type: String? = null,
    override val originKey: String? = null,
    override val valuePath: String? = null,
    override val thresholdPath: String? = null,
    override val threshold: Float? = null
) : LabelInfo()
