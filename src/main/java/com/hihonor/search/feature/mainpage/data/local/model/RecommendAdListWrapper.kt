/*
 * Groups a list of recommended ad items into one value.
 */
package com.hihonor.search.feature.mainpage.data.local.model

data class RecommendAdListWrapper(val adList: List<RecommendADItemData>)
