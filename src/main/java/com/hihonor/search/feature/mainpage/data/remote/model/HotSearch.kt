package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotSearch(
    var hotSearchInfoList: MutableList<HotSearchInfo>? = mutableListOf(),

    val hotSearchApp: HotSearchApp? = null,
    var hotSearchList: MutableList<HotSearchInfo>? = mutableListOf(),
    val sortList: List<String>? = null,

    var sortAlgoId: String? = null,
    var sortAlgoTraceId: String? = null,
    var secondRec: SecondRec? = null
){

    /**
     * An empty or absent app list behaves differently here: absent gives false, empty gives true.
     */
    fun isAllHAppData(): Boolean {
        val list = hotSearchApp?.appList ?: return false
        return list.none {
            it.appMarketLink?.pkgName == "com.hihonor.appmarket"
        }
    }

    /**
     * With an empty app list this is also true, so both checks can be true at once.
     */
    fun isAllHonorAppData(): Boolean {
        val list = hotSearchApp?.appList ?: return false
        return list.all {
            it.appMarketLink?.pkgName == "com.hihonor.appmarket"
        }
    }

}
