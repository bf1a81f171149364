package com.hihonor.search.feature.mainpage.data.remote.model

/**
 * Renumbers from 1 in current list order, keeping the prior number in oldSeqNo; for a list of
 * three, seqNo becomes 1, 2, 3. Any other IHotSearch is left unchanged.
 */
fun IHotSearch.resetSeqNo() {
    // Only these two client types carry numbered items.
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
