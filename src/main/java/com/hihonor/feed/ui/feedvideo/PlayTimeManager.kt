/*
 * Accumulates play time in milliseconds; each stop adds the time since the last start, or since
 * construction, to timeCount.
 */
package com.hihonor.feed.ui.feedvideo

/**
 * 播放时间管理器
 */
class PlayTimeManager {
    var timeCount: Long = 0
    private var startTimeMillis = System.currentTimeMillis()

    /**
     * 开始统计播放时间
     */
    fun start() {
        startTimeMillis = System.currentTimeMillis()
    }

    /**
     * 停止统计播放时间
     */
    fun stop() {
        timeCount += System.currentTimeMillis() - startTimeMillis
    }

}
