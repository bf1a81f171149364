/*
 * A no-argument factory that returns a new VideoTrackEventManager on each call.
 */
package com.hihonor.feed.ui.feedvideo.detailList

import com.hihonor.feed.ui.feedvideo.dot.VideoTrackEventManager

internal object FeedVideoDetailListVideoTrackEventManagerFactory : () -> VideoTrackEventManager {
    override fun invoke() = VideoTrackEventManager()
}
