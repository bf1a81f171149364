@file:JvmName("AdInfoEntityKt")

package com.hihonor.feed.data.bean

/**
 * 将[AdInfoEntity]转换为[MediaAdData]广告数据结构
 */
fun AdInfoEntity.toAdData(): MediaAdData = MediaAdData(
    itemName = this.itemName,
    null,
    adId = this.adId ?: "",
    areaCode = this.areaCode ?: "",
    categoryId = this.categoryId,
    categoryName = this.categoryName,
    adUnitId = this.adUnitId ?: "",
    adRequestId = this.adRequestId,
    refreshTimes = this.refreshTimes,
    this.configPosition,
    requestId = this.requestId ?: "",
    obtainTime = this.obtainTime,
    realPosition = this.realPosition,
    bindState = this.bindState,
    source = "1"
)
