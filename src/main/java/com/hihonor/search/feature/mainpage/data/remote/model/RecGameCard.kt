package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass
import unnamed.FeedItem

/**
 * RecGameCard
 *
 * @param appName 应用名
 * @param packageName 包名
 * @param versionCode 版本号
 * @param versionName 版本名
 * @param appStatus 应用状态：0 预约
 * @param orderStatus 预约状态
 * @param logoUrl logo图
 * @param appDesc 应用描述
 * @param developer 开发者
 * @param developerEn 英文开发者
 * @param deeplink 跳转url
 * @param channelInfo 应用渠道信息
 * @param extraJson extraJson
 * @param pictureUrls 截图链接
 * @param pictureType 截图类型
 */
@JsonClass(generateAdapter = true)
data class RecGameCard(
    val impId: String?,
    val appName: String?,
    val appType: String?,
    val packageName: String?,
    val versionCode: Int?,
    val versionName: String?,
    val appStatus: String?,
    var orderStatus: String?,
    val logoUrl: String?,
    val appDesc: String?,
    val developer: String?,
    val developerEn: String?,
    val deeplink: String?,
    val channelInfo: String?,
    val extraJson: String?,
    val pictureUrls: String?,
    val pictureType: String?,
    val commonTrackUrl: CommonTrackUrl?,
    val ecpm: String?
) : FeedItem {

    /**
     * 是否为预约游戏
     */
    val isOrderGame: Boolean
        get() = appStatus == "0"

    /**
     * 转换通用的卡片对象
     */
    fun conversionGameInfo(appType: String?, index: Int?): HotSearchWord {
        // Null index becomes the text "null" in the app info, not an empty value. Only some card
        // fields are carried over; developerEn, pictureUrls, pictureType and ecpm are dropped, and
        // the appType argument replaces this card's own appType.
        return HotSearchWord(
            name = appName,
            iconUrl = logoUrl,
            deepLinkUrl = deeplink,
            packageName = packageName,
            commonTrackUrl = commonTrackUrl,
            appInfo = HotSearchWordAppInfo(
                index.toString(),
                appName,
                appStatus,
                appDesc,
                versionCode,
                versionName,
                impId,
                orderStatus,
                channelInfo,
                extraJson,
                developer,
                "",
                ArrayList(),
                appType,
                false,
            ),
        )
    }
}
