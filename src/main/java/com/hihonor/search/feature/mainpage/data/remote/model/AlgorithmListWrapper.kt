package com.hihonor.search.feature.mainpage.data.remote.model

/**
 * 数据包装类，增加已经命中降级标记
 */
data class AlgorithmListWrapper<SuggestData>(
  val algList: List<SuggestData>,
  val degradation: Int = 0,
) : List<SuggestData> by algList
