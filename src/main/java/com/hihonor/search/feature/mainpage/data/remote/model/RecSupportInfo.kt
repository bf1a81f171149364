package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * @param supportGameOrder 是否支持游戏预约 默认值 1
 * @param supportGameTrack 是否支持游戏上报 默认值 1
 * @param supportActivationAd 是否支持激励视频广告 默认值 1
 * @param supportPackageStrategy 是否启用包名策略 默认值 1
 */
@JsonClass(generateAdapter = true)
data class RecSupportInfo(
    val supportGameOrder: Int? = 1,
    val supportGameTrack: Int? = 1,
    val supportActivationAd: Int? = 1,
    val supportPackageStrategy: Int? = 1,
)
