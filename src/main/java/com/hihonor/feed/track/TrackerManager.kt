/*
 * Forwards each tracking call to a wrapper installed through init(wrapper). Until a wrapper is
 * set, every call is a silent no-op, because each method forwards with wrapper?.
 */
package com.hihonor.feed.track

import java.util.LinkedHashMap

object TrackerManager : ITrackerManager {

    /**
     * Null until set. Being internal, other code in the module can assign it without calling the
     * wrapper's init.
     */
    internal var wrapper: ITrackerManager? = null

    fun init(wrapper: ITrackerManager) {
        this.wrapper = wrapper
        init()
    }

    override fun init() {
        wrapper?.init()
    }

    override fun allowToTrack(trackCallback: () -> Unit) {
        wrapper?.allowToTrack(trackCallback)
    }

    override fun flushReport(typeList: List<Int>, isFlush: Boolean) {
        wrapper?.flushReport(typeList, isFlush)
    }

    override fun trackEvent(type: Int, eventId: String, map: LinkedHashMap<String, String>) {
        wrapper?.trackEvent(type, eventId, map)
    }

    override fun trackToKpiBoard(
        type: Int,
        eventId: String,
        map: LinkedHashMap<String, String>,
    ) {
        wrapper?.trackToKpiBoard(type, eventId, map)
    }

    override fun updateHonorOaid(oaId: String) {
        wrapper?.updateHonorOaid(oaId)
    }
}
