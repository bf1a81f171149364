/*
 * Declares a single call that hides an ad view's playback.
 */
package com.hihonor.feed.ui.feedvideo.detailList

interface IAdViewController {
    /** 隐藏播放 */
    fun hidePlay()
}
