/*
 * Factory function object that builds a new ExposureManager on every invocation.
 */
package com.hihonor.feed.ui.mixvideo.manager

import com.hihonor.feed.exposure.ExposureManager

internal object ExposureManagerProvider : () -> ExposureManager {
    override fun invoke(): ExposureManager {
        return ExposureManager()
    }
}
