/*
 * Runs after a video list loads. It resets the notice state to 0, marks the data as not empty, and
 * puts the adapter back into a no-load-more state with more data expected. It then starts playback
 * of the first result.
 */
package com.hihonor.feed.ui.viewmodel

import com.hihonor.feed.adapter.BaseAdapter
import com.hihonor.feed.data.bean.LittleVideoData

import kotlin.collections.getOrNull

import kotlin.jvm.internal.Lambda

internal class MixVideoListViewModelLoadVideoListAction(
    private val viewModel: MixVideoListViewModel,
    private val result: List<LittleVideoData>
) : Lambda<Unit>(0), Function0<Unit> {

    override final fun invoke() {
        viewModel.getNoticeState().postValue(0)
        viewModel.setEmptyData(false)
        val adapter = viewModel.getAdapter()
        if (adapter != null) {
            adapter.mHasMoreData = true
        }
        val adapter2 = viewModel.getAdapter()
        if (adapter2 != null) {
            adapter2.updateLoadMoreStatus(BaseAdapter.LoadMoreStatus.NONE)
        }
        val layoutManager = viewModel.getLayoutManager()
        // The view stays null if there is no layout manager or no view at position 0.
        val play = layoutManager?.findViewByPosition(0)
        // getOrNull passes null instead of throwing when result is empty.
        viewModel.getAdapter()?.play(play, result.getOrNull(0), 0)
    }
}
