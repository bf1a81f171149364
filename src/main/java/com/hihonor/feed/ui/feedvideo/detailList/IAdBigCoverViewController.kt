/*
 * Lets callers hide or show the title of a big-cover ad.
 */
package com.hihonor.feed.ui.feedvideo.detailList

interface IAdBigCoverViewController {
    /** 隐藏title */
    fun hideTitle()
    /** 显示title */
    fun showTitle()
}
