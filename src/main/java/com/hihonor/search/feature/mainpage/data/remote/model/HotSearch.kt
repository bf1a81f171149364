/*
 * Holds the hot-search payload behind a generated Moshi adapter. It adds checks on which package
 * the listed apps link to, a renumbering helper for hot-search clients, and promotion and
 * selling-point constants.
 */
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
     * True when an app list exists and no entry links to "com.hihonor.appmarket". A null block or
     * null list gives false, and an empty list gives true.
     */
    fun isAllHAppData(): Boolean {
        val list = hotSearchApp?.appList ?: return false
        return list.none {
            it.appMarketLink?.pkgName == "com.hihonor.appmarket"
        }
    }

    /**
     * True when every entry links to that package, so an empty list also gives true here.
     */
    fun isAllHonorAppData(): Boolean {
        val list = hotSearchApp?.appList ?: return false
        return list.all {
            it.appMarketLink?.pkgName == "com.hihonor.appmarket"
        }
    }

}

/**
 * Renumbers items from 1 in list order and keeps each previous number in oldSeqNo. For example,
 * seqNo 5 and 2 become 1 and 2, with oldSeqNo 5 and 2. Other IHotSearch types are left untouched.
 */
fun IHotSearch.resetSeqNo() {
    if (this is HotSearchAppClient) {
        appList.forEachIndexed { index, appInfo ->
            appInfo.oldSeqNo = appInfo.seqNo
            appInfo.seqNo = index + 1
        }
    } else if (this is HotSearchWordsClient) {
        hotSearchItems.forEachIndexed { index, hotWord ->
            hotWord.oldSeqNo = hotWord.seqNo
            hotWord.seqNo = index + 1
        }
    }
}

const val HOT_APP_PROMOTION_PURPOSE_INSTALL = 0
const val HOT_APP_PROMOTION_PURPOSE_DIRECT = 2
const val HOT_APP_SELLING_POINT_TYPE_3 = 3
const val HOT_APP_SELLING_POINT_TYPE_5 = 5
const val HOT_APP_SELLING_POINT_TYPE_9 = 9
const val HOT_APP_SELLING_POINT_BG_COLOR_1 = "#FF578C"
const val HOT_APP_SELLING_POINT_BG_COLOR_2 = "#F46629"
const val HOT_APP_RESERVE_COUNT_10000 = 10000
