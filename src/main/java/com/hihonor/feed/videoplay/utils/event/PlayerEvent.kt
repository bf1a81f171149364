/*
 * Holds fifteen integer player event codes, 1001 through 1015, covering surface, render, play,
 * pause, stop, release, error, seek, prepare, progress, buffering and completion; listeners
 * compare Event.code() against them.
 */
package com.hihonor.feed.videoplay.utils.event

object PlayerEvent {
    const val SET_SURFACE = 1001
    const val RENDER_START = 1002
    const val VIDEO_PLAYING = 1003
    const val VIDEO_PAUSED = 1004
    const val VIDEO_STOPPED = 1005
    const val VIDEO_RELEASED = 1006
    const val VIDEO_PLAY_ERROR = 1007
    const val VIDEO_SEEK_COMPLETE = 1008
    const val VIDEO_PREPARED = 1009
    const val PROGRESS_UPDATE = 1010
    const val VIDEO_START_PREPARE = 1011
    const val VIDEO_BUFFER_START = 1012
    const val VIDEO_BUFFER_END = 1013
    const val VIDEO_COMPLETE = 1014
    const val VIDEO_SEEK_START = 1015
}
