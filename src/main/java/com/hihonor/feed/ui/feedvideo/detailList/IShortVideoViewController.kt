/*
 * Exposes a short-video row's video view and its container layout. It has calls to hide the title,
 * the playback or both, and to reset the view.
 */
package com.hihonor.feed.ui.feedvideo.detailList

import android.widget.FrameLayout
import com.hihonor.feed.videoplay.view.HonorVideoView

interface IShortVideoViewController {
    /** 隐藏title及视频区域 */
    fun hideTitleAndPlayView()

    /** 隐藏title */
    fun hideTitle()

    /** 隐藏视频*/
    fun hidePlay()
    val honorVideoView: HonorVideoView
    val honorVideoLayout: FrameLayout

    /** 重置视图 */
    fun resetView()
}
