/*
 * Declares tracking operations: sending events, KPI-board events, setting the OAID, flushing
 * report types, init, and allowToTrack with a callback.
 */
package com.hihonor.feed.track

interface ITrackerManager {
    fun trackEvent(dataType: Int, eventId: String, map: LinkedHashMap<String, String>)
    fun trackToKpiBoard(dataType: Int, eventId: String, map: LinkedHashMap<String, String>)
    fun updateHonorOaid(oaid: String)
    fun flushReport(typeList: List<Int>, isBackground: Boolean)
    fun init()
    fun allowToTrack(callback: () -> Unit)
}
