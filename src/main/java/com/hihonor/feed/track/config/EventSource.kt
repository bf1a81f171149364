/*
 * Fixed string values naming four event sources: exposure start, exposure end, effective exposure
 * and click.
 */
package com.hihonor.feed.track.config

object EventSource {
    /**
     * 曝光事件
     */
    const val EXPOSURE_START = "exposure_start"

    /**
     * 曝光事件
     */
    const val EXPOSURE_END = "exposure_end"

    /**
     * 有效曝光事件
     */
    const val EFFECTIVE_EXPOSURE = "effective_exposure"

    /**
     * 点击事件
     */
    const val CLICK_EVENT = "click_event"
}
