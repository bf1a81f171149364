/*
 * Int request codes for the dislike dialogs (10011, 10012) and the little-video list (1).
 */
package com.hihonor.feed.const_

object RequestCode {

    // 点踩弹框
    const val REQUEST_DISLIKE_DIALOG = 10011
    const val REQUEST_DISLIKE_LITTLE_VIDEO = 10012

    //小视频
    const val LITTLE_VIDEO_LIST = 1
}
