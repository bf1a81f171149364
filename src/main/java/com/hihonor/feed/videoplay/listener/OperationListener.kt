/*
 * Callbacks raised by the playback control bar: onPlay and onPause must be implemented, while long
 * press, like and share default to doing nothing.
 */
package com.hihonor.feed.videoplay.listener

import com.hihonor.feed.data.bean.LittleVideoData

/**
 * 控制条UI事件回调
 *
 */
interface OperationListener {
    /**
     * 单击屏幕
     *
     */
    fun onPlay()

    /**
     * 暂停播放
     *
     */
    fun onPause()

    fun onLongPress() {}

    fun onLike(data: LittleVideoData?) {}

    fun onShare(data: LittleVideoData?) {}
}
