/*
 * A mutable record of one exposure cycle. When exposure begins, the helper fills in showId,
 * startTime and state. When it ends, the helper sets endTime, duration and state, then clears the
 * timing fields. toData converts the current state into an ExposureData.
 */
package com.hihonor.hos.api.operation.views.event

import com.hihonor.hos.api.operation.views.model.ExposureData

/**
 * 曝光事件
 */
class ExposureEvent {
    var showId: String? = null
    var state: Int = EventState.STATE_NONE
    var startTime: Long = 0
    var endTime: Long = 0
    var duration: Long = 0
    var mCustomData: String? = null
    /**
     * Example: a startTime of 1000 and an endTime of 1750 give 750; an end time that is not after
     * the start gives 0.
     */
    fun autoCalculateDuration() {
        duration = if (endTime > startTime) {
            endTime - startTime
        } else {
            0L
        }
    }

    /**
     * The id is the given id, an underscore, then the current epoch milliseconds, so each start
     * gets a fresh showId.
     */
    fun createShowId(exposureId: String) {
        showId = "${exposureId}_${System.currentTimeMillis()}"
    }

    /**
     * Leaves showId and mCustomData untouched; the next start overwrites them.
     */
    fun resetEvent() {
        state = EventState.STATE_NONE
        startTime = 0L
        endTime = 0L
        duration = 0L
    }

    /**
     * Only STATE_START maps to EXPOSURE_START with startTime. STATE_NONE and STATE_END both map to
     * EXPOSURE_END with endTime.
     */
    fun toData(): ExposureData {
        return ExposureData(
            showId ?: "",
            if (state == EventState.STATE_START) {
                ExposureState.EXPOSURE_START
            } else {
                ExposureState.EXPOSURE_END
            },
            if (state == EventState.STATE_START) {
                startTime
            } else {
                endTime
            },
            duration
        )
    }

    override fun toString(): String {
        return "ExposureEvent(showId=$showId, state=$state, startTime=$startTime, endTime=$endTime, duration=$duration)"
    }

    object EventState {
        const val STATE_NONE = 0
        const val STATE_START = 1
        const val STATE_END = 2
    }

    object ExposureState {
        const val EXPOSURE_START = "-1"
        const val EXPOSURE_END = "0"
    }
}
