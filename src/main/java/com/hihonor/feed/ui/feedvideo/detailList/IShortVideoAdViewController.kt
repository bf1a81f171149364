/*
 * Lets callers dismiss an ad's dislike UI. Showing the title and play button does nothing unless
 * an implementation overrides it.
 */
package com.hihonor.feed.ui.feedvideo.detailList

interface IShortVideoAdViewController {
    /** 隐藏广告Dislike */
    fun dismissAdDislike()
    /** 显示title及播放按钮 */
    fun showTitleAndPlayBtn() {}
}
