package com.hihonor.feed.data.bean

/**
 * 广告分组额外配置信息Domain转换器
 * @receiver SpaceExtraConfigInfoJson
 * @return SpaceExtraConfigInfo
 */
fun SpaceExtraConfigInfoJson.toDomainModel(): SpaceExtraConfigInfo =
    SpaceExtraConfigInfo(
        configKey = configKey,
        configValue = configValue,
    )
