/*
 * String video type codes: "1" short video, "2" little video.
 */
package com.hihonor.feed.const_

object VideoType {
    /**
     * 短视频
     */
    const val SHORT_VIDEO = "1"

    /**
     * 小视频
     */
    const val LITTLE_VIDEO = "2"
}
