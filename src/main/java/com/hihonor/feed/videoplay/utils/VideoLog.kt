/*
 * Forwards every call to Logger under one fixed video tag. The text goes through toString(), so a
 * null message is logged as the string "null".
 */
package com.hihonor.feed.videoplay.utils

import com.hihonor.servicecore.utils.Logger

object VideoLog {
    private const val VIDEO_TAG = "Log_feed_video:"
    fun e(text : String?, vararg args: Any?) {
        Logger.e(VIDEO_TAG, text.toString(), *args)
    }
    fun e(throwable: Throwable, text : String? , vararg args: Any?) {
        Logger.e(VIDEO_TAG, throwable, text.toString(), *args)
    }
    fun d(text : String?, vararg args: Any?) {
        Logger.d(VIDEO_TAG, text.toString(), *args)
    }

    fun i(text : String?, vararg args: Any?) {
        Logger.i(VIDEO_TAG, text.toString(), *args)
    }
}
