/*
 * Action handed to a video controller's release that, when invoked, resets the view's
 * MixVideoProgressBarLayer if its layer host has one.
 */
package com.hihonor.feed.ui.mixvideo.adapter

import com.hihonor.feed.videoplay.layer.MixVideoProgressBarLayer
import com.hihonor.feed.videoplay.view.HonorVideoView

internal class ReleaseProgressResetAction(
    private val playView: HonorVideoView
) : () -> Unit {
    override fun invoke() {
        playView.layerHost?.findLayer(MixVideoProgressBarLayer::class.java)?.reset()
    }
}
