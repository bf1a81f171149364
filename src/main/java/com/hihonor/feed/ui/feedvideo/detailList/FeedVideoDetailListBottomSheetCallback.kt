/*
 * A (Boolean) -> Unit callback that ignores its argument and does nothing.
 */
package com.hihonor.feed.ui.feedvideo.detailList

private object FeedVideoDetailListBottomSheetCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
