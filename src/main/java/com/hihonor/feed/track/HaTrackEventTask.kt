/*
 * Defers one tracking event, passing its stored arguments to sdkTracker's realTrackEvent when
 * doWork runs.
 */
package com.hihonor.feed.track

import com.hihonor.feed.track.api.ISdkTracker

class HaTrackEventTask(
    val dataType: Int,
    private val eventId: String,
    private val map: LinkedHashMap<String,String>,
    var sdkTracker: ISdkTracker
) {
    fun doWork() {
        sdkTracker.realTrackEvent(dataType, eventId, map)
    }
}
