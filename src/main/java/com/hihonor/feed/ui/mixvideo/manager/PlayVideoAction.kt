/*
 * Zero-argument action that logs, then tells its list manager to start video playback.
 */
package com.hihonor.feed.ui.mixvideo.manager

import com.hihonor.servicecore.utils.Logger

internal class PlayVideoAction(private val manager: MixVideoListViewManager) : () -> Unit {
    override fun invoke() {
        Logger.d("MixVideoListViewManager", "play video")
        manager.playVideo()
    }
}
