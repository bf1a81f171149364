/*
 * Data holder for an app list, a degradation value, an id and a trace id, each with a default when
 * the key is absent.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SuggestDataAlgorithm(
  val appList: List<AlgoPkg>? = null,
  val degradation: Int = 0,
  val algoId: String? = null,
  val algoTraceId: String? = null,
)
