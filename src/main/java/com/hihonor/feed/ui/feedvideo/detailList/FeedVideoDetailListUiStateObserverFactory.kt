/*
 * Produces an Observer for the view model's UI state that acts only on RefreshSuccess. On a
 * pull-to-refresh success it releases the adapter's players and the ad player, turns auto-play
 * back on and clears the tracked video list. Any other state, including null, is ignored.
 */
package com.hihonor.feed.ui.feedvideo.detailList

import androidx.lifecycle.Observer
import com.hihonor.feed.ui.viewmodel.BaseViewModel

internal class FeedVideoDetailListUiStateObserverFactory(
    private val activity: FeedVideoDetailListActivity
) : () -> Observer<BaseViewModel.UIState> {
    companion object {
        fun onUiStateChanged(
            activity: FeedVideoDetailListActivity,
            it: BaseViewModel.UIState?
        ) {
            if (it is BaseViewModel.UIState.RefreshSuccess) {
                //下拉刷新  清空播放器逻辑
                activity.adapter.release(true)
                activity.releaseAdPlayer()
                activity.adapter.setNeedAutoPlayVideoView(true)
                activity.videoTrackEventManager.clearVideosList()
            }
        }
    }

    override fun invoke(): Observer<BaseViewModel.UIState> {
        return Observer { state ->
            onUiStateChanged(activity, state)
        }
    }
}
