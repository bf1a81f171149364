/*
 * Int states of media loading: 0 loading, 1 playing, 2 failed.
 */
package com.hihonor.feed.const_

object LoadingState {

    /**
     * 加载中
     */
    const val STATE_LOADING = 0

    /**
     * 播放状态
     */
    const val STATE_PLAY = 1

    /**
     * 加载失败
     */
    const val STATE_ERROR = 2
}
