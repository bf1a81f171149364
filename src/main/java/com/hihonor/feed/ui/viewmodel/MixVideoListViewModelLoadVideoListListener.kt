package com.hihonor.feed.ui.viewmodel

import android.graphics.drawable.Drawable

import com.hihonor.feed.data.bean.LittleVideoData

import unnamed.fy8
import unnamed.op1
import unnamed.hc3
import unnamed.sf7

class MixVideoListViewModelLoadVideoListListener(
    private val viewModel: MixVideoListViewModel,
    private val result: List<LittleVideoData>,
    private val isRefresh: Boolean
) : sf7<Drawable> {

    /**
     * Both failure and success call normal(), so the list still shows when the image fails.
     */
    override fun onLoadFailed(e: hc3?, model: Any?, target: fy8<Drawable?>, isFirstResource: Boolean): Boolean {
        // !isRefresh is true when a page is appended and false when the list is refreshed.
        viewModel.normal(this.result, !this.isRefresh)
        // Both callbacks return false and do nothing else with the result.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: fy8<Drawable?>?,
        dataSource: op1,
        isFirstResource: Boolean
    ): Boolean {
        viewModel.normal(this.result, !this.isRefresh)
        return false
    }
}
