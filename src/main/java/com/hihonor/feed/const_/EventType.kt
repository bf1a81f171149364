/*
 * String codes for tracked user events. Values repeat: "2" is both the ad close click and feedback
 * exposure, and "3" covers two feedback clicks, so a code alone cannot tell them apart.
 */
package com.hihonor.feed.const_

object EventType {
    //曝光
    const val EXPOSURE = "0"
    //点击
    const val CLICK = "1"
    //广告x按钮点击事件
    const val AD_CLOSE_ICON_CLICK = "2"

    //差评反馈曝光
    const val BAD_FEED_BACK_EXPOSURE = "2"

    //差评反馈内容点击
    const val BAD_FEED_BACK_CONTENT_CLICK = "3"

    //差评反馈点击
    const val BAD_FEED_BACK_CLICK = "3"

    //差评反馈投诉曝光
    const val BAD_FEED_BACK_COMPLAINT_EXPOSURE = "4"
    //差评反馈投诉点击
    const val BAD_FEED_BACK_COMPLAINT = "5"

    //长按
    const val BAD_FEED_BACK_LONG_PRESS = "7"
    //展开所有
    const val EXPANDALL = "expandAll"
}
