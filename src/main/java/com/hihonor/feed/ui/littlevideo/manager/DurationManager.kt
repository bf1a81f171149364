/*
 * Sums play time in milliseconds over repeated start/stop segments in one shared singleton. clear
 * resets it and getTimeCount reads it. Each method synchronizes on the object, so the fields of
 * one segment update together.
 */
package com.hihonor.feed.ui.littlevideo.manager

import com.hihonor.servicecore.utils.Logger

object DurationManager {
    const val TAG = "LittleVideoDurationManager"
    private var timeCount = 0

    const val STATE_NONE = 0 //初始状态，清除后也是此状态

    const val STATE_START = 2
    const val STATE_STOP = 3
    var state = STATE_NONE
    private var start = 0L
    private var end = 0L

    @Synchronized
    fun clear() {
        timeCount = 0
        end = 0
        start = 0
        state = STATE_NONE
        Logger.d(TAG, "clear")
    }

    @Synchronized
    fun getTimeCount(): Int {
        // Never returns less than 1, so a cleared or never-started counter reads 1 rather than 0.
        var finalCount = timeCount
        if (finalCount <= 0) {
            finalCount = 1
        }
        Logger.d(TAG, "count:$finalCount")
        return finalCount
    }

    @Synchronized
    fun start() {
        start = System.currentTimeMillis()
        end = 0
        state = STATE_START
        Logger.d(TAG, "start:$start")
    }

    @Synchronized
    fun stop() {
        // start is 0 only after clear or before any start, so a stop without a start resets the
        // total.
        if (0L == start) {
            timeCount = 0
        } else if (state == STATE_START) {
            end = System.currentTimeMillis()
            timeCount += (end - start).toInt()
            Logger.d(TAG, "end:end->$end,start->$start")
            Logger.d(TAG, "timeCount:$timeCount")
        } else {
            Logger.d(TAG, "stop error,current state is:$state")
        }
        state = STATE_STOP
    }
}
