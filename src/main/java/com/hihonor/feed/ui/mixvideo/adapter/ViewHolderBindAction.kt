/*
 * Deferred bind-and-play step for one adapter position, run as a no-argument function.
 */
package com.hihonor.feed.ui.mixvideo.adapter

import com.hihonor.feed.data.bean.LittleVideoData
import com.hihonor.feed.ui.littlevideo.pager.VideoListLayoutManager

internal class ViewHolderBindAction(
    private val adapter: MixVideoAdapter,
    private val position: Int,
    private val holder: MixVideoAdapter.ViewHolder,
    private val item: LittleVideoData
) : () -> Unit {

    /**
     * Marks the position current and records the holder's video view before binding data and
     * playing; vertical scrolling is re-enabled only afterwards. Layout-manager calls are skipped
     * if the recycler view is absent or uses another layout manager.
     */
    override fun invoke() {
        (adapter.recyclerViewOrNull?.layoutManager as? VideoListLayoutManager)?.setCurPos(
            position
        )
        adapter.mCurrentPlayView = holder.binding.videoView

        holder.binding.videoView.bindVideoData(item)
        adapter.play(holder.itemView, item, position)
        (adapter.recyclerViewOrNull?.layoutManager as? VideoListLayoutManager)?.setScrollVerticallyEnabled(
            true
        )
    }
}
