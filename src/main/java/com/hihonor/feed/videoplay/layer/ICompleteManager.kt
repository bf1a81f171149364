/*
 * Declares callbacks for the completed-playback state: a replay click and the total duration.
 */
package com.hihonor.feed.videoplay.layer

interface ICompleteManager {
    /**
     * 播放完毕：的回调
     */
    fun clickReplayImageView()

    /**
     * 总时长
     */
    fun setDuration(duration: Int)
}
