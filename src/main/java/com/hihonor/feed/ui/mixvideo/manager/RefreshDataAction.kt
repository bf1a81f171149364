/*
 * Applies a refresh result to the mixed video list: it reports the current item as finished,
 * resets the layout manager, then replaces the adapter data, and steps that need the new items run
 * in setNewData's completion callback.
 */
package com.hihonor.feed.ui.mixvideo.manager

import com.hihonor.feed.ui.viewmodel.BaseViewModel
import com.hihonor.feed.ui.viewmodel.MixVideoListViewModel
import com.hihonor.servicecore.utils.Logger

internal class RefreshDataAction(
    private val manager: MixVideoListViewManager,
    private val uiData: BaseViewModel.UIData
) : () -> Unit {
    override fun invoke() {
        manager.viewModel?.let {
            manager.mixedVideoPointsManager.reportVideoOver(
                manager.fromResource,
                manager.viewModel?.getAdapter()?.currentItem,
                it
            )
        }

        manager.resetLayoutManager()

        // uiData must be a MixVideoListViewModel.RefreshData or this cast throws; the smart cast
        // lets the callback read data and hasMore.
        manager.viewModel?.getAdapter()?.setNewData(
            (uiData as MixVideoListViewModel.RefreshData).data,
            true
        ) {
            manager.viewModel?.cacheSmallVideoPreStrategySources(
                uiData.data,
                true
            )

            // True for an activity source whatever the paging state; otherwise it needs both
            // hasMore and a visible view.
            val isNeedAutoPlayVideoView =
                manager.isActivitySource() || (uiData.hasMore && manager.isVisible)
            Logger.d(
                "MixVideoListViewManager",
                "refresh isNeedAutoPlayVideoView:$isNeedAutoPlayVideoView"
            )
            manager.viewModel?.getAdapter()?.isNeedAutoPlayVideoView = isNeedAutoPlayVideoView

            // A refresh that arrives while the manager is not resumed is flagged as a background
            // refresh.
            manager.isBackgroundRefresh = !manager.isResume

            Logger.d(
                "MixVideoListViewManager",
                "refresh isBackgroudRefresh:${manager.isBackgroundRefresh}"
            )
        }
    }
}
