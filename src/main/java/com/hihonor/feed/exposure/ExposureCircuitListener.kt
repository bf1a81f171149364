/*
 * Callback receiving the old and new lists of exposure providers.
 */
package com.hihonor.feed.exposure

interface ExposureCircuitListener {
    fun onNewExposure(oldList: List<IProvideExposureData>, newList: List<IProvideExposureData>)
}
