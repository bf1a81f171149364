/*
 * Waits 100 ms, then starts a smooth scroll of the activity's layoutManager toward targetIndex
 * using a LinearTopSmoothScroller.
 */
package com.hihonor.feed.ui.feedvideo.detailList

import androidx.recyclerview.widget.RecyclerView
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import kotlinx.coroutines.delay

private suspend inline fun FeedVideoDetailListActivity.scrollItemToTop(targetIndex: Int) {
    delay(100L)

    val smoothScroller: RecyclerView.SmoothScroller = LinearTopSmoothScroller(
        serviceCoreGlobalContext
    )
    // The target position must be set before startSmoothScroll, because the scroll reads it when
    // it begins.
    smoothScroller.targetPosition = targetIndex
    layoutManager.startSmoothScroll(smoothScroller)
}
