package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * 统计拓展信息
 *
 * @property cpSrcType 调用方来源类型
 * @property cpPkgInfo 调用方包名
 *
 */
@JsonClass(generateAdapter = true)
data class ExtMap(
  val cpSrcType: String? = null,
  val cpPkgInfo: List<String>? = null
)
