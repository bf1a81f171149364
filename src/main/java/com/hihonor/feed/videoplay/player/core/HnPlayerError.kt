package com.hihonor.feed.videoplay.player.core

import android.os.SystemClock

/**
 * class HnPlayerError
 * 当前播放器出现的异常情况封装
 *
 * @param playerType 当前播放器类型
 * @param errorCode  失败code
 * @param errorCodeName 错误码名称
 * @param errorMessage 用于错误描述
 * @param throwable 异常
 * @param timestamp when receive error
 */
class HnPlayerError @JvmOverloads constructor(
    val playerType: Int,
    val errorCode: Int,
    val errorCodeName: String = "",
    private val errorMessage: String? = "",
    val throwable: Throwable? = null,
    val timestamp: Long = SystemClock.elapsedRealtime()
) {
    /**
     * toString on a null message yields the text "null", never a null result.
     */
    fun getErrorMessage(): String {
        return errorMessage.toString()
    }
}
