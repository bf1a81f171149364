/*
 * Creates a new ExposureManager on every invocation, and no instance is cached or shared.
 */
package com.hihonor.feed.ui.littlevideo.activity

import com.hihonor.feed.exposure.ExposureManager

object ExposureManagerProvider : () -> ExposureManager {
    override fun invoke(): ExposureManager {
        return ExposureManager()
    }
}
