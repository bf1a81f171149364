/*
 * Pairs ads with leftovers and positions; reads as a List delegating to adList.
 */
package com.hihonor.search.feature.mainpage.data.local.model

data class AdListWrapper<SuggestData>(
    val adList: List<SuggestData>,
    val adListRemain: List<SuggestData>,
    val adPositionList: List<Int> = emptyList()
) : List<SuggestData> by (adList)
