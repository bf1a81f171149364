/*
 * Replays the adapter's current item in its current view and position, then seeks that player back
 * to zero.
 */
package com.hihonor.feed.ui.mixvideo.manager

internal class SeekToStartAction(private val manager: MixVideoListViewManager) : () -> Unit {
    override fun invoke() {
        manager.viewModel?.getAdapter()?.run {
            play(mCurrentPlayView, currentItem, currentPosition)
            mCurrentPlayView?.controller?.seek(0)
        }
    }
}
