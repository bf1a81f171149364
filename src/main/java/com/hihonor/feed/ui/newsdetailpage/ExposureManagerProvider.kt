/*
 * Singleton factory function that builds a new ExposureManager on each call.
 */
package com.hihonor.feed.ui.newsdetailpage

import com.hihonor.feed.exposure.ExposureManager

internal object ExposureManagerProvider : () -> ExposureManager {
    override fun invoke(): ExposureManager {
        return ExposureManager()
    }
}
