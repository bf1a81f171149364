/*
 * Switches to the main dispatcher, then runs the delayed delete-flag reset and playback check
 * there.
 */
package com.hihonor.feed.ui.feedvideo.detailList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FeedVideoDetailListActivity.adItemDisLikeClick() {
    withContext(Dispatchers.Main) {
        resetDeleteItemAfterDelay()
    }
}
