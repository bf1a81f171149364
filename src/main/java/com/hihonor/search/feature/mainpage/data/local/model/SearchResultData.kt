/*
 * Holds one search result group for display and reporting: its package, item results, suggestions,
 * expanded and collapsed heights, exposure flags, floor positions and cross-device fields, all
 * mutable in place.
 */
package com.hihonor.search.feature.mainpage.data.local.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter for this class; tips is excluded from JSON, so after parsing it
 * keeps its null default.
 */
@JsonClass(generateAdapter = true)
data class SearchResultData(
    var pkgName: String? = "",
    var itemResults: MutableList<LocalCommonData> = mutableListOf(),
    var suggestions: MutableList<Suggestion> = mutableListOf(),
    var itemAllHeight: Int = 0,
    var itemCollapseHeight: Int = 0,
    var isCollapse: Boolean = true,
    var keyword: String = "",
    var exposureStatusFloor: Boolean = false,
    var exposureStatus: Boolean = false, //是否已经上报了数据
    var floorPosition: Int = -1, //楼层位置
    var subTpId: String? = null,
    var aiSoLocalType: Int = 0,
    var type: Int? = 0, // 本地搜还是人搜
    var isCrossTerminalResult: Boolean? = null, // 是否跨端功能列表
    val isClientDeviceInfo: Boolean? = null,
    val sudId: String? = null,
    val udid: String? = null,
    val deviceType: String? = null,  //> 设备主类型, 比如 手机(phone) pc(pc) 手表(watch)
    val terminalType: String? = null,  //> 设备子类型 由服务端提供换取
    val deviceAliasName: String? = null,  //> 设备别名 比如 荣耀平板
    var isRefreshService: Boolean = false,  //> 离屏幕是否需要重新刷新服务卡片
    val userId: String? = null,
    @Json(ignore = true)
    var tips: SearchResultTips? = null,
    var reqId: String? = null,// 搜索sessionId
    var aiIntent: String? = null,
    var aiScene: String? = null,
    var floorCount: Int? = null,
    var tabFloorPosition: Int = -1,
    var isLocked: Boolean = false
) {
    /**
     * Plain copy() would leave both instances sharing the same mutable lists, so both lists are
     * rebuilt with copied elements; other references, such as tips, stay shared.
     */
    fun deepCopy(): SearchResultData = copy(
        itemResults = itemResults.map { it.deepCopy() }.toMutableList(),
        suggestions = suggestions.map { it.copy() }.toMutableList(),
    )
}
