/*
 * Picks which item in a linear RecyclerView of detail videos should play and checks whether a
 * video may play at all. The visibility checks measure each item view's on-screen rectangle, minus
 * the RecyclerView's top padding, as a fraction of its full area. When no item is fully visible,
 * the visibility checks pick whichever edge item shows the larger fraction. The layer getters look
 * up a HonorVideoView's cover, state and UI layers by name. The URL check rejects empty or expired
 * links, and checkMobilePlay shows a one-time toast when playing over mobile data.
 */
package com.hihonor.feed.ui.feedvideo

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.feed.R
import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.extension.isDataEnabled
import com.hihonor.feed.extension.isMobileNetwork
import com.hihonor.feed.ui.feedvideo.detailList.FeedVideoDetailListAdapter
import com.hihonor.feed.ui.feedvideo.detailList.FeedVideoDetailListData
import com.hihonor.feed.utils.FeedMMKVHelper
import com.hihonor.feed.videoplay.layer.FeedVideoCoverLayer
import com.hihonor.feed.videoplay.layer.FeedVideoStateLayer
import com.hihonor.feed.videoplay.layer.FeedVideoUiLayer
import com.hihonor.feed.videoplay.view.HonorVideoView
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.ToastUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import java.util.Date

/**
 * 视频播放逻辑实现
 */
@SuppressLint("LogUtilCheck")
@Suppress("DEPRECATION")
object FeedVideoPlayManager {
    private const val TAG = "FeedVideoPlayManager"
    /**
     * Minimum visible fraction at which isViewNotCompletelyVisible still treats the first fully
     * visible item as visible; below 0.99 it counts as not visible.
     */
    private const val itemAreaPercent = 0.99

    /**
     * RecyclerView 第一个完全可见的view
     */
    fun getFirstCompletelyVisiblePosition(recyclerView: RecyclerView): Int {
        // Returns -1 when the RecyclerView has no layout manager, so callers must check for a
        // negative position.
        val layoutManager = (recyclerView.layoutManager as LinearLayoutManager?) ?: return -1
        var firstCompletelyVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        // A negative value means no item is fully on screen, for example when one item is taller
        // than the viewport or during a scroll between two items.
        if (firstCompletelyVisiblePosition < 0) {
            //没有完全可见的item时，返回可见面积较大的item
            val firstItem = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition())
            val lastItem = layoutManager.findViewByPosition(layoutManager.findLastVisibleItemPosition())
            // For example, a first item showing 0.3 of its area and a last item showing 0.7 gives
            // the last position; a tie also goes to the last position.
            firstCompletelyVisiblePosition = if (getVisibleAreaPercent(
                    firstItem, recyclerView.paddingTop
                ) > getVisibleAreaPercent(
                    lastItem, recyclerView.paddingTop
                )
            ) {
                layoutManager.findFirstVisibleItemPosition()
            } else {
                layoutManager.findLastVisibleItemPosition()
            }
        }
        return firstCompletelyVisiblePosition
    }

    /**
     * 获取当前 Holder 的播放器 VideoCoverLayer
     */
    fun getVideoCoverLayer(videoView: HonorVideoView?): FeedVideoCoverLayer? {
        // Layers are found by a fixed name; the result is null when the view or its layer host is
        // missing or the layer is not of the expected type.
        return videoView?.layerHost?.findLayer("FeedVideoCoverLayer") as? FeedVideoCoverLayer
    }

    /**
     * 获取当前 Holder 的播放器 VideoStateLayer
     */
    fun getVideoStateLayer(videoView: HonorVideoView?): FeedVideoStateLayer? {
        return videoView?.layerHost?.findLayer("FeedVideoStateLayer") as? FeedVideoStateLayer
    }

    /**
     * 获取当前 Holder 的播放器 VideoUiLayer
     */
    fun getVideoUiLayer(videoView: HonorVideoView?): FeedVideoUiLayer? {
        return videoView?.layerHost?.findLayer("FeedVideoUiLayer") as? FeedVideoUiLayer
    }

    /**
     * 是否需要触发播放状态
     * 当前可见item是第一个或者最后一个
     */
    fun isNeedActivePlay(recyclerView: RecyclerView, position: Int): Boolean {
        val layoutManager = recyclerView.layoutManager
        val layoutManagerLinearLayout = layoutManager as? LinearLayoutManager
        // Returns false for any other adapter type. If the layout manager is not a
        // LinearLayoutManager, both positions are null and neither clause can be true.
        val detailListAdapter = recyclerView.adapter as? FeedVideoDetailListAdapter ?: return false
        val currentListSize = detailListAdapter.currentList.size
        val firstCompletelyVisibleItemPosition =
            layoutManagerLinearLayout?.findFirstCompletelyVisibleItemPosition()
        val lastCompletelyVisibleItemPosition =
            layoutManagerLinearLayout?.findLastCompletelyVisibleItemPosition()
        Logger.i(
            TAG,
            "isNeedActivePlay--" +
                "size:${currentListSize}----firstCompletelyPosition:$firstCompletelyVisibleItemPosition" +
                "-------lastCompletelyPosition:" +
                "$lastCompletelyVisibleItemPosition----position:${position}--findFirstVisibleItemPosition:" +
                "${layoutManagerLinearLayout?.findFirstVisibleItemPosition()}"
        )
        // The first clause needs the item to be first fully visible with the list settled (first
        // visible equals first completely visible). The second needs the last item to be the last
        // completely visible position.
        return (firstCompletelyVisibleItemPosition != null
            && position == firstCompletelyVisibleItemPosition && !isNeedScroll(layoutManagerLinearLayout))
            || (currentListSize - 1 == position
            && lastCompletelyVisibleItemPosition != null
            && lastCompletelyVisibleItemPosition == currentListSize - 1)
    }

    /**
     * 移除或者滚动时，此Holder是否于完全不可见状态
     */
    fun isViewNotCompletelyVisible(recyclerView: RecyclerView, position: Int): Boolean {
        // A true result means the holder at this position should be treated as not visible, for
        // example to stop its video.
        var flag = false
        val layoutManager = (recyclerView.layoutManager as LinearLayoutManager?) ?: return flag
        val firstCompletelyVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        var visibleAreaPercent =
            getVisibleAreaPercent(layoutManager.findViewByPosition(position), recyclerView.paddingTop)
        Logger.i(TAG, "firstCompletelyVisiblePosition:$firstCompletelyVisiblePosition")
        // With no fully visible item, the position counts as not visible if it is neither edge
        // item, or if it is an edge item showing a smaller fraction than the other edge.
        if (firstCompletelyVisiblePosition < 0) {
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            val firstOrLastNotCompletelyVisible =
                (firstVisibleItemPosition != position && lastVisibleItemPosition != position)
            // For example, if the position is the first visible item at 0.4 and the last visible
            // item shows 0.6, the result is true.
            var firstItemIsShowBigArea: Boolean =
                (firstVisibleItemPosition == position) && (visibleAreaPercent <
                getVisibleAreaPercent(
                    layoutManager.findViewByPosition(lastVisibleItemPosition), recyclerView.paddingTop
                ))
            var lastItemIsShowBigArea = (lastVisibleItemPosition == position)
                    && (visibleAreaPercent
                    < getVisibleAreaPercent(
                layoutManager.findViewByPosition(firstVisibleItemPosition), recyclerView.paddingTop
            ))
            if (firstOrLastNotCompletelyVisible || firstItemIsShowBigArea || lastItemIsShowBigArea) flag = true
        } else {
            // The position stays visible only if it is the first fully visible item and its
            // measured fraction reaches 0.99. Because padding is subtracted, a fully laid-out item
            // can still measure below that.
            if (visibleAreaPercent < itemAreaPercent || firstCompletelyVisiblePosition != position) flag = true
        }
        return flag
    }

    /**
     * 获取指定View的可见面积与总面积的百分比
     */
    private fun getVisibleAreaPercent(item: View?, navigationBarHeight: Int): Float {
        // A missing view scores 0, so it loses every comparison against a view that is on screen.
        if (item == null) {
            return 0.0f
        }
        val rect = Rect()
        // getGlobalVisibleRect returns false when no part of the view is on screen, giving 0.
        if (item.getGlobalVisibleRect(rect)) {
            val wholeArea: Int = item.width * item.height
            if (wholeArea == 0) {
                return 0.0f
            }
            // The top is shifted up by the padding and clamped at 0, and the bottom is shifted by
            // the same padding. For example, rect top 50, bottom 650, padding 100, width 1000,
            // height 600 gives height 550 and a fraction of about 0.917.
            val visibleTop = (if (rect.top - navigationBarHeight > 0) rect.top - navigationBarHeight else 0)
            val visibleWidth = rect.right - rect.left
            val visibleHeight = rect.bottom - navigationBarHeight - visibleTop
            val visibleArea = visibleWidth * visibleHeight
            return visibleArea * 1f / wholeArea
        }
        return 0.0f
    }

    /**
     * RecyclerView位置是否需要滚动，当第一个可见position和第一个完全可见position不等的时候，说明需要滚动
     */
    private fun isNeedScroll(layoutManager: LinearLayoutManager?): Boolean {
        // True when the first visible item is only partly shown. With a null manager both sides
        // are null, so the result is false.
        return layoutManager?.findFirstVisibleItemPosition() != layoutManager?.findFirstCompletelyVisibleItemPosition()
    }

    /**
     * 视频链接是否可播放
     */
    fun videoUrlIsValid(data: FeedVideoDetailListData): Boolean {
        // Both an empty URL and an expired one make the item unplayable.
        return data.videoUrl.isNotEmpty() && !videoUrlIsExpire(data)
    }

    /**
     * 视频链接是否已经失效
     */
    private fun videoUrlIsExpire(data: FeedVideoDetailListData): Boolean {
        val expireStr = data.urlExpire
        // urlExpire is compared as epoch milliseconds with the current time; a null or non-numeric
        // value is treated as never expiring.
        val expire = expireStr?.toLongOrNull()
        Logger.d("$TAG videoUrlIsExpire:$expire")
        return if (expire != null) {
            (expire - Date().time) < 0
        } else {
            false
        }
    }

    /**
     * 检查非WLAN移动网络播放状态
     */
    fun checkMobilePlay() {
        // When the reminder switch is off, no mobile-data toast is shown at all.
        if (!HiFeedManager.videoTrafficState) {
            Logger.d(TAG, "mobile data reminder switch is off")
            return
        }
        // The stored flag is written before the toast, so the reminder appears only once while
        // that flag stays true.
        if (isMobileNetwork() && isDataEnabled() &&
            !FeedMMKVHelper.instance.decodeBool(key = "IS_Flow_PLAY", defaultValue = false)
        ) {
            FeedMMKVHelper.instance.encodeData(key = "IS_Flow_PLAY", value = true)
            ToastUtils.showMessage(
                serviceCoreGlobalContext,
                serviceCoreGlobalContext.resources.getString(R.string.mobile_traffic_remind)
            )
        }
    }

}
