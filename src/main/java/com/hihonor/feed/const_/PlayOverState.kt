package com.hihonor.feed.const_

/**
 * 播放结束状态
 */
object PlayOverState {
    /**
     * 未结束播放
     */
    const val NO_OVER = "0"

    /**
     * 播放完成
     */
    const val OVER = "1"
}
