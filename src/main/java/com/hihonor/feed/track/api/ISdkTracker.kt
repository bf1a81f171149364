/*
 * Contract for an SDK tracker whose events, flushes and ID updates are all keyed by an integer
 * type. Both ID setters accept null.
 */
package com.hihonor.feed.track.api

import java.util.LinkedHashMap

interface ISdkTracker {
    /**
     * 上报数据
     * @param eventId 事件编号id
     * @param map 数据
     */
    fun trackEvent(type: Int, eventId: String, map: LinkedHashMap<String, String>)

    fun realTrackEvent(type: Int, eventId: String, map: LinkedHashMap<String, String>)

    fun flush(typeList: List<Int>)

    fun initSdk()

    fun clearCachedData()

    fun updateUpID(type: Int, cuId: String?)

    fun updateHonorOaID(type: Int, oaId: String?)
}
