/*
 * Base class for analytics back ends. Subclasses must implement tracking, flushing, init and cache
 * clearing, while the OAID setter defaults to a no-op.
 */
package com.hihonor.feed.track.api

import java.util.LinkedHashMap

abstract class IHaTrackerEvent {

    /**
     * 上报数据
     * @param eventId 事件编号id
     * @param map 数据
     */
    abstract fun trackEvent(type: Int, eventId: String, map: LinkedHashMap<String, String>)

    abstract fun flush(typeList: List<Int>)

    abstract fun init()

    abstract fun clearCachedData()

    open fun setHonorOaID(oaId: String?) {}
}
