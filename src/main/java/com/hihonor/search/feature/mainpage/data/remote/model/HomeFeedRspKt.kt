@file:JvmName("HomeFeedRspKt")

package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo
import unnamed.StringFormat
import unnamed.toSimple

/**
 * With no id, the id is name and pName joined; a missing pName becomes an empty pName, and
 * requestId is copied into reqId.
 */
fun HomeFeedAppInfo.toTrackAppInfo(requestId: String) : TrackingAppInfo {
    return TrackingAppInfo(
        id =id ?: StringFormat.concat(name, pName),
        pName = pName ?:"",
        verCode = verCode,
        adRecommend = adRecommend,
        trackingURL = trackingURL?.toSimple(),
        reqId = requestId,
        adAppReport = adAppReport
    )
}
