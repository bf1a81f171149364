/*
 * Data-binding adapters that end the pull-to-refresh animation and show a result tip from the same
 * UIState. For a RefreshSuccess whose hasLocalData is false, each adapter sets its own companion
 * flag. Once both adapters have run, in either order, resetUIState flips hasLocalData to true on
 * that state object. A later rebinding of the same object then shows no tip and passes false to
 * notifyRefreshStatusEnd. The flags live in the companion, so every bound view shares them.
 */
package com.hihonor.feed.ui.viewbinding

import androidx.databinding.BindingAdapter
import com.hihonor.feed.R
import com.hihonor.feed.ui.viewmodel.BaseViewModel.UIState
import com.hihonor.feed.widget.HwSwipeRefreshLayout
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.dorbebex.feed.noticeview.SwipeRefreshNoticeView

/**
 * ui refresh view 状态观察绑定类
 */
class UiStateRefreshViewBinding private constructor() {
    companion object {
        /**
         * These flags are set by setNotifyRefresh and setRefreshTip respectively and are cleared
         * together in resetUIState.
         */
        private var loadNotifyRefresh = false
        private var loadTipRefresh = false

        /**
         * RefreshLayout notify
         */
        @BindingAdapter("swipeRefreshNotify")
        @JvmStatic
        fun setNotifyRefresh(swipeRefreshLayout: HwSwipeRefreshLayout, state: UIState?) {
            if (state != null) {
                if (state is UIState.RefreshSuccess) {
                    // True is passed only for a result without local data. A RefreshFailure passes
                    // its hasData instead.
                    swipeRefreshLayout.notifyRefreshStatusEnd(!state.hasLocalData)
                    if (!state.hasLocalData) {
                        loadNotifyRefresh = true
                        resetUIState(state)
                    }
                } else if (state is UIState.RefreshFailure) {
                    swipeRefreshLayout.notifyRefreshStatusEnd(state.hasData)
                }
            }
        }

        /**
         * RefreshLayout Tip
         */
        @BindingAdapter("swipeRefreshTip")
        @JvmStatic
        fun setRefreshTip(noticeView: SwipeRefreshNoticeView, state: UIState?) {
            if (state != null) {
                if (state is UIState.RefreshSuccess) {
                    if (!state.hasLocalData) {
                        // state.size picks the plural form and is also the format argument, so a
                        // size of 5 selects the plural for 5 and formats it with 5.
                        noticeView.showRefreshTip(isBad = false, content = serviceCoreGlobalContext.resources.getQuantityString(
                            R.plurals.net_request_refresh_success,
                            state.size, state.size
                        ))
                        loadTipRefresh = true
                        resetUIState(state)
                    }
                } else if (state is UIState.RefreshFailure) {
                    // A failure without data shows no tip here. setNoticeState handles a
                    // RefreshFailure whose hasData is false.
                    if (state.hasData) {
                        noticeView.showRefreshTip(
                            isBad = true,
                            content = serviceCoreGlobalContext.getString(R.string.net_request_refresh_fail)
                        )
                    }
                }
            }
        }

        private fun resetUIState(state: UIState.RefreshSuccess) {
            // The state is changed only when both flags are set, so whichever adapter runs second
            // does the reset. The first adapter's call does nothing.
            if (loadNotifyRefresh && loadTipRefresh) {
                state.hasLocalData = true
                loadNotifyRefresh = false
                loadTipRefresh = false
            }
        }
    }
}
