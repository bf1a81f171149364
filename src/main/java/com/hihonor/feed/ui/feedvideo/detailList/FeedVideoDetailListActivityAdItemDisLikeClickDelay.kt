/*
 * Waits 500 ms, then clears isDeleteItem and reruns the play check for the fully shown
 * RecyclerView item.
 */
package com.hihonor.feed.ui.feedvideo.detailList

import kotlinx.coroutines.delay

internal suspend inline fun FeedVideoDetailListActivity.resetDeleteItemAfterDelay() {
    delay(500L)
    isDeleteItem = false
    // 判断当前完全显示的是否是广告，如果是播放
    recycleScrollEndPlayItem(mBinding.recycler)
}
