/*
 * Callback receiving providers whose exposure ended, plus a patchEnd flag.
 */
package com.hihonor.feed.exposure

interface ExposureEndListener {
    fun onExposureEnd(endExposureList: List<IProvideExposureData>, patchEnd: Boolean = false)
}
