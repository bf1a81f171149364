/*
 * After a 100 ms delay, releases the view's controller with a progress-bar reset action.
 */
package com.hihonor.feed.ui.mixvideo.adapter

import com.hihonor.feed.videoplay.view.HonorVideoView
import kotlinx.coroutines.delay

internal suspend fun releaseAfterDelay(playView: HonorVideoView?) {
    delay(100)
    playView?.controller?.release(ReleaseProgressResetAction(playView))
}
