package com.hihonor.feed.videoplay.layer

/**
 * Full-screen switching; style and flags are passed through unchanged by callers.
 */
interface IFullScreenManager {
    /**
     * Enter full screen.
     */
    fun enterFullScreen(style: Int = 0)

    /**
     * Exit full screen.
     */
    fun exitFullScreen(style: Int = 1, flags: Int = 1)

    /**
     * Returns the full screen state.
     */
    val fullScreenState: Boolean
}
