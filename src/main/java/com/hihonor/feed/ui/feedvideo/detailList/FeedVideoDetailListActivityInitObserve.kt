/*
 * Waits 100 ms, then asks the view model for the related video list with the argument false.
 */
package com.hihonor.feed.ui.feedvideo.detailList

import kotlinx.coroutines.delay

internal suspend fun FeedVideoDetailListActivity.initObserveDelay() {
    delay(100L)
    viewModel.getVideoRelatedList(false)
}
