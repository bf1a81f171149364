package com.hihonor.feed.const_

/**
 * The auto and draw variants pair with the plain play and over types, so a new play type needs its
 * matching over type.
 */
object ActionType {

    //业务类型 视频播放
    const val VIDEO_PLAY = "video_play"

    //业务类型 视频播放(自动）
    const val VIDEO_PLAY_AUTO = "video_play_auto"

    //业务类型 视频播放（抽卡）
    const val VIDEO_PLAY_DRAW = "video_play_draw"

    //业务类型 视频播放完成
    const val VIDEO_OVER = "video_over"

    //业务类型 视频播放完成(自动）
    const val VIDEO_OVER_AUTO = "video_over_auto"

    //业务类型 视频播放完成（抽卡）
    const val VIDEO_OVER_DRAW = "video_over_draw"
}
