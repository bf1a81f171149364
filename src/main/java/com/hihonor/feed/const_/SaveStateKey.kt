package com.hihonor.feed.const_

/**
 * 详情页存储状态相关字段
 */
object SaveStateKey {
    //页面保存状态时的播放进度
    const val PLAY_POSITION = "play_position"
    //页面是否保存了状态
    const val IS_SAVE_STATE = "is_save_state"
}
