package com.hihonor.intelligent.player;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;

import com.hihonor.intelligent.util.LogUtil;

import unnamed.AppContextHolder2;

/**
 * Audio focus of the speech players (AudioTrackPlayer, HonorTtsPlayer): a player asks for transient
 * focus (others may duck) on the stream its play parameters name ("stream_type", the TTS stream 9 by
 * default, as AudioTrackPlayer reads it) when it starts, and gives it back when it stops or is released.
 */
public final class AudioFocusManager {
    private static final String TAG = "AudioFocusManager";
    private static final String KEY_STREAM_TYPE = "stream_type";
    private static final int STREAM_TYPE_TTS = 9;
    private static final AudioFocusManager INSTANCE = new AudioFocusManager();

    private AudioManager.OnAudioFocusChangeListener listener;

    private AudioFocusManager() {
    }

    public static AudioFocusManager getInstance() {
        return INSTANCE;
    }

    private static AudioManager audioManager() {
        return (AudioManager) AppContextHolder2.getAppContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /** Asks for transient, duckable focus; a null listener is not told of focus changes. */
    public synchronized int requestAudioFocus(AudioManager.OnAudioFocusChangeListener focusListener, Bundle params) {
        int streamType = STREAM_TYPE_TTS;
        String typeStr = params != null ? params.getString(KEY_STREAM_TYPE) : null;
        if (typeStr != null) {
            try {
                streamType = Integer.parseInt(typeStr);
            } catch (NumberFormatException e) {
                LogUtil.error(TAG, "stream type error: " + typeStr);
            }
        }
        AudioManager manager = audioManager();
        if (manager == null) {
            return AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        }
        this.listener = focusListener;
        int result = manager.requestAudioFocus(focusListener, streamType, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
        LogUtil.info(TAG, "requestAudioFocus result = " + result);
        return result;
    }

    /** Gives back the focus the last request took. */
    public synchronized void abandonAudioFocus() {
        AudioManager manager = audioManager();
        if (manager != null) {
            manager.abandonAudioFocus(this.listener);
        }
        this.listener = null;
    }
}
