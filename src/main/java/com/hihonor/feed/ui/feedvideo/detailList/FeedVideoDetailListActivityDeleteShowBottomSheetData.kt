/*
 * Does the same steps as resetDeleteItemAfterDelay: waits 500 ms, clears isDeleteItem, then reruns
 * the recycler play check.
 */
package com.hihonor.feed.ui.feedvideo.detailList

import kotlinx.coroutines.delay

internal suspend inline fun FeedVideoDetailListActivity.deleteShowBottomSheetDataDelay() {
    delay(500L)
    isDeleteItem = false
    // 判断当前完全显示的是否是广告，如果是播放
    recycleScrollEndPlayItem(mBinding.recycler)
}
