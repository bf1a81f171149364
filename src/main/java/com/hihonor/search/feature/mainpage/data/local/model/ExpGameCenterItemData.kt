package com.hihonor.search.feature.mainpage.data.local.model

import com.hihonor.search.feature.mainpage.data.remote.model.GameData

/**
 * 游戏中心曝光数据
 */
data class ExpGameCenterItemData(
        /*游戏中心*/
        val gameInfo: GameData? = null,
        /*请求id*/
        var bRequestId: String = "",
        /*搜索词*/
        var bQuery: String = "",
        /*搜索类型*/
        var bQueryType: String = "",
        var exposureStatus: Boolean = false /*是否展示过*/
) : MatchData()
