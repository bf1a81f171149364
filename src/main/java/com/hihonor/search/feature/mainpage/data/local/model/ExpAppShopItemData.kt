package com.hihonor.search.feature.mainpage.data.local.model

import com.hihonor.search.feature.mainpage.data.remote.model.AppData

/**
 * 应用商城曝光数据
 */
data class ExpAppShopItemData(
        /*应用商城*/
        val appInfo: AppData? = null,
        /*请求id*/
        var bRequestId: String = "",
        /*搜索词*/
        var bQuery: String = "",
        /*搜索类型*/
        var bQueryType: String = "",
        var exposureStatus: Boolean = false /*是否展示过*/
) : MatchData()
