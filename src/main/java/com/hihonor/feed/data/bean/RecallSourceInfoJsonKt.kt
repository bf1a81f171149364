/*
 * Maps a parsed RecallSourceInfoJson to RecallSourceInfo, converting params only when present.
 */
package com.hihonor.feed.data.bean

/**
 * 映射模型转换数据
 */
fun RecallSourceInfoJson.toDomainModel(): RecallSourceInfo {
    return RecallSourceInfo(
        recallSourceType = recallSourceType,
        hapSdkParams = hapSdkParams?.toDomainModel()
    )
}
