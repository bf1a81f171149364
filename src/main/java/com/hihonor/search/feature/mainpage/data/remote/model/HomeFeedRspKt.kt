@file:JvmName("HomeFeedRspKt")

package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo
import unnamed.fallbackId
import unnamed.toUrlString

/**
 * With no id, fallbackId builds appId from name and pName; a missing pName becomes an empty
 * packageName, and requestId is copied into algoRequestId.
 */
fun HomeFeedAppInfo.toTrackAppInfo(requestId: String) : TrackingAppInfo {
    return TrackingAppInfo(
        appId =id ?: fallbackId(name, pName),
        packageName = pName ?:"",
        versionCode = verCode,
        recommend = adRecommend,
        trackingUrl = trackingURL?.toUrlString(),
        algoRequestId = requestId,
        report = adAppReport
    )
}
