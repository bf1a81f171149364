/*
 * Builds the Observer that reacts to connectivity changes on the little-video detail screen,
 * forwarding each emission to onNetworkChanged. A false value does nothing. On true it first calls
 * FeedVideoPlayManager.checkMobilePlay. It then either reloads everything, when the notice is
 * showing over an empty list, or preloads another page when few items remain ahead.
 */
package com.hihonor.feed.ui.littlevideo.activity

import android.view.View
import androidx.lifecycle.Observer
import com.hihonor.feed.databinding.ActivityLittleVideoDetailBinding
import com.hihonor.feed.ui.feedvideo.FeedVideoPlayManager
import com.hihonor.servicecore.utils.Logger

class NetworkObserverProvider(private val activity: LittleVideoDetailActivity) : () -> Observer<Boolean> {
    override fun invoke(): Observer<Boolean> {
        return Observer<Boolean> { onNetworkChanged(this.activity, it) }
    }

    companion object {
        fun onNetworkChanged(activity: LittleVideoDetailActivity, isConnected: Boolean) {
            if (isConnected) {
                FeedVideoPlayManager.checkMobilePlay()
                val noticeView: View =
                    (activity.mBinding as ActivityLittleVideoDetailBinding).noticeView
                // With the notice shown and no data, a full reload
                // replaces the notice.
                if (noticeView.visibility == View.VISIBLE && activity.adapter.getCurrentList().isEmpty()) {
                    activity.hideNetworkDisable()
                    activity.loadVideoDetailAndShowLoading()
                } else if (activity.adapter.getCurrentList().size - activity.adapter.currentPosition < 5) {
                    Logger.d("LittleVideoDetailActivity_TAG", "preload")
                    activity.viewModel.loadVideoList(activity.viewModel.categoryDrawId, false)
                }
            }
        }
    }
}
