/*
 * Holds global player settings: a mutable switch that selects the AV engine instead of ExoPlayer,
 * the package name and minimum version code for that engine, and the keys for play mode and
 * muting.
 */
package com.hihonor.feed.videoplay.player

object HnPlayerSetting {
    const val TAG = "HnPlayerSetting"

    var isEnableAvPlayer: Boolean = false

    const val AV_PLAYER_PACKAGE = "com.hihonor.mcs.media.avfoundation"
    const val MIN_AV_PLAYER_VERSION_CODE = 900100051

    /**
     * 播放模式
     */
    const val PLAY_MODE = "play_mode"

    /**
     * 播放模式1: 连续播放
     */
    const val PLAY_CONTINUOUS = 0

    /**
     * 播放模式2：循环播放
     */
    const val PLAY_LOOP = 1

    /**
     * 播放静音设置
     */
    const val PLAY_MUTED = "play_muted"
}
