/*
 * Holds an optional list of ExpCodeKeyValue entries, defaulting to null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ExpParam(
    val switchAlgoList: List<ExpCodeKeyValue>? = null,
)
