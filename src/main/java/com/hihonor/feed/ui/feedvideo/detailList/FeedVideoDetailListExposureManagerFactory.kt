/*
 * A no-argument factory that returns a new ExposureManager on each call.
 */
package com.hihonor.feed.ui.feedvideo.detailList

import com.hihonor.feed.exposure.ExposureManager

private object FeedVideoDetailListExposureManagerFactory : () -> ExposureManager {
    override fun invoke() = ExposureManager()
}
