package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter for this class; reqId and exposureStatusHA are marked ignored, so
 * parsing never fills them and they keep "" and false until assigned.
 */
@JsonClass(generateAdapter = true)
data class GameData(
    val impId: String? = null, //搜索埋点id
    val appName: String? = null, //应用名
    val packageName: String? = null, //包名
    val versionCode: Int? = null, //版本号
    var versionName: String? = null, //版本名
    val appStatus: String? = null, //应用状态
    var orderStatus: String? = null, //预约状态
    val logoUrl: String? = null, //应用logo地址
    val appDesc: String? = null, //应用描述
    val developer: String? = null, //开发者信息
    val developerEn: String? = null, //开发者信息en
    val deeplink: String? = null, //应用详情页跳转链接
    val channelInfo: String? = null, //渠道号
    val extraJson: String? = null, //透传信息
    val pictureUrls: String? = null, //应用预览图
    val pictureType:String? = null, //预览图片类型
    val commonTrackUrl: TrackUrlInfo? = null, //应用卡片通用上报链接
    val label: String? = null, //应用副标题 如：推荐理由
    val reserverCount: Int? = null, //预约数

    @Json(ignore = true)
    var reqId: String = "",

    @Json(ignore = true)
    var exposureStatusHA: Boolean = false,
) : TopCardAppBaseData() {

    /**
     * Computed once at construction, so later assignments to orderStatus leave it unchanged; "1"
     * gives 1, while null or non-numeric text such as "a" gives null.
     */
    var mOrderStatus: Int? = orderStatus?.toIntOrNull()

    /**
     * Exact string match: only "0" returns true, and null, "00" or " 0" return false.
     */
    fun isOrderGame(): Boolean {
        return appStatus == "0"
    }
}
