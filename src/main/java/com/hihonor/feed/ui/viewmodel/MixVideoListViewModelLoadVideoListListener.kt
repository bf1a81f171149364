/*
 * A Glide listener that calls the view model's normal method with the stored list once the image
 * request ends, whether it loaded or failed. The second argument is always the inverse of
 * isRefresh, so a refresh passes false.
 */
package com.hihonor.feed.ui.viewmodel

import android.graphics.drawable.Drawable

import com.hihonor.feed.data.bean.LittleVideoData

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class MixVideoListViewModelLoadVideoListListener(
    private val viewModel: MixVideoListViewModel,
    private val result: List<LittleVideoData>,
    private val isRefresh: Boolean
) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        viewModel.normal(this.result, !this.isRefresh)
        // Returning false lets Glide keep its default failure handling on the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        viewModel.normal(this.result, !this.isRefresh)
        // Returning false lets Glide still deliver the resource to the target.
        return false
    }
}
