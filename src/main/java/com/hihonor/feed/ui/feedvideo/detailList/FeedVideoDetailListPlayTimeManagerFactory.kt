/*
 * A no-argument factory that returns a new PlayTimeManager on each call.
 */
package com.hihonor.feed.ui.feedvideo.detailList

import com.hihonor.feed.ui.feedvideo.PlayTimeManager

internal object FeedVideoDetailListPlayTimeManagerFactory : () -> PlayTimeManager {
    override fun invoke() = PlayTimeManager()
}
