package com.hihonor.feed.const_

/**
 * 定义稳定的mmkvID，防止出现异议的默认ID
 */
object MMKVID {
    /**
     * feed流ActionBanner频控Key, 全局公用
     */
    const val FEED_BANNER_FREQ_CTRL  = "feed_freq_ctrl_key"
}
