package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * appAlgoId	String	算法ID
 * appAlgoTraceId	String 算法埋点ID
 * appList	List<AppData>  应用数据集合
 */
@JsonClass(generateAdapter = true)
data class AppCard(
  val appAlgoId: String? = null,
  val appAlgoTraceId: String? = null,
  val appList: List<AppData>? = null,
)
