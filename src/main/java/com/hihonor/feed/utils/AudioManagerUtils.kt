/*
 * Requests transient audio focus for media playback, allowing a delayed grant and routing focus
 * changes to handleFocusChange, which only logs them. Any exception thrown while building or
 * sending the request is caught and logged.
 */
package com.hihonor.feed.utils

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import com.hihonor.servicecore.utils.Logger

/**
 * 申请音频焦点
 *
 */
object AudioManagerUtils {

    const val TAG = "AudioManagerUtils"

    @Suppress("TooGenericExceptionCaught")
    fun requestAudioFocus(audioManager: AudioManager) {
        try {
            val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
            ).setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener { focusChange ->
                    handleFocusChange(focusChange)
                }.build()

            // The returned request result is discarded; a delayed grant would reach the app later
            // only through the focus listener.
            audioManager.requestAudioFocus(request)
        } catch (e: Exception) {
            Logger.d(TAG, "requestAudioFocus error:%s", e)
        }
    }

    /** A change of the audio focus (lost, lost for a moment or regained) is only logged. */
    @JvmStatic
    fun handleFocusChange(focusChange: Int) {
        Logger.d(TAG, "focusChange:%s", focusChange)
    }

}
