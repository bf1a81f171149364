/*
 * Immutable result that carries a numeric code, exposure data and an optional message string.
 */
package com.hihonor.hos.api.operation.model

import com.hihonor.hos.api.operation.views.model.ExposureData

data class ExposureResult(
    val code: Int,
    val data: ExposureData,
    val massage: String? = null
)
