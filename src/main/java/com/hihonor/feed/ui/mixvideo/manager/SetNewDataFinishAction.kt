/*
 * Runs after new list data is set: it rewinds the adapter and the layout manager to position 0,
 * then posts PlayVideoAction through safePost so playback starts on the reset first item.
 */
package com.hihonor.feed.ui.mixvideo.manager

import com.hihonor.feed.extension.safePost
import com.hihonor.servicecore.utils.Logger

internal class SetNewDataFinishAction(private val manager: MixVideoListViewManager) : () -> Unit {
    override fun invoke() {
        Logger.d("MixVideoListViewManager", "setNewData finish")
        manager.viewModel?.getAdapter()?.currentPosition = 0
        manager.viewModel?.getLayoutManager()?.setCurPos(0)
        manager.viewBinding?.recyclerView?.safePost(PlayVideoAction(manager))
    }
}
