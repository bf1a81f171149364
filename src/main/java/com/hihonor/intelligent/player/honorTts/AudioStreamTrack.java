/*
 * Plays mono 16-bit PCM in stream mode through one AudioTrack, built from the Bundle keys
 * "sample_rate" (default 16000) and "stream_type". write takes the current track under
 * mAudioTrackLock, starts playback if needed, and then writes outside the lock until the buffer is
 * used up or stop clears isSpeaking. stop, release and getCurrentPlayTime all take the same lock.
 * After release sets the track to null, write returns -1 and getCurrentPlayTime returns -1.
 */
package com.hihonor.intelligent.player.honorTts;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Bundle;

import com.hihonor.intelligent.util.LogUtil;

import java.util.concurrent.atomic.AtomicBoolean;


/**
 * 播放管理类
 */
class AudioStreamTrack {
    /**
     * Returned by getCurrentPlayTime when there is no track; HonorTtsPlayer treats any negative
     * time as "cannot time the end" and releases at once.
     */
    private static final float CURRENT_PLAY_TIME_DEFAULT = -1f;

    private static final String TAG = "PlayerTrack";

    private static final int STREAM_TYPE_TTS = 9;

    private static final int DEFAULT_SAMPLE_RATE = 16000;

    /**
     * Holds the requested sample rate, and is set even when track creation fails and the track
     * ends up null.
     */
    private int mRate;

    /**
     * Guards only the mAudioTrack reference; the blocking AudioTrack.write in writeAndPlay runs
     * outside it.
     */
    private final Object mAudioTrackLock = new Object();

    private AudioTrack mAudioTrack;

    /**
     * write sets this true and stop sets it false; writeAndPlay checks it before each chunk, so
     * stop ends an ongoing write at the next check.
     */
    private final AtomicBoolean isSpeaking = new AtomicBoolean(false);

    public AudioStreamTrack(Bundle params) {
        mAudioTrack = createAudioTrack(params);
    }

    private AudioTrack createAudioTrack(Bundle params) {
        int sampleRateInHz = getSampleRate(params);
        mRate = sampleRateInHz;
        int streamType = params.getInt("stream_type");

        // 计算最小缓冲区
        int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        // The smallest buffer the platform allows for this rate and format; in stream mode data is
        // fed continuously, so the buffer only has to hold what is queued ahead of the play head.
        int bufferSizeInBytes = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);

        LogUtil.debug(TAG, new StringBuilder("createAudioTrack rate=").append(sampleRateInHz)
                .append(" ,buffsize=").append(bufferSizeInBytes).append(" ,streamType=").append(streamType).toString());

        // create audioTrack
        AudioTrack audioTrack = new AudioTrack(streamType, sampleRateInHz, channelConfig,
                audioFormat, bufferSizeInBytes, AudioTrack.MODE_STREAM);

        // 检测AudioTrack是否初始化完成
        if (audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
            // A track that failed to initialise is freed and null is returned, so the rest of the
            // class sees the same state as after release.
            audioTrack.release();
            audioTrack = null;
            LogUtil.warning(TAG, "createAudioTrack null");
        }
        return audioTrack;
    }

    /**
     * 获取采样率,默认16000
     */
    private int getSampleRate(Bundle params) {
        if (params == null) {
            return DEFAULT_SAMPLE_RATE;
        }
        int sampleRate = params.getInt("sample_rate");
        // Bundle.getInt returns 0 for a missing key, so a missing or zero rate both fall back to
        // 16000.
        if (sampleRate == 0) {
            return DEFAULT_SAMPLE_RATE;
        }
        return sampleRate;
    }

    /**
     * 获取当前播放时间
     */
    public float getCurrentPlayTime() {
        float currentPlayTime = CURRENT_PLAY_TIME_DEFAULT;
        synchronized (mAudioTrackLock) {
            if (mAudioTrack != null) {
                // The head position counts frames, and for mono 16-bit one frame is 2 bytes; for
                // example 32000 frames at 16000 Hz gives 2.0 seconds played.
                int playFarm = mAudioTrack.getPlaybackHeadPosition();
                int rate = mAudioTrack.getPlaybackRate();
                // 播放总时间 = 读取的分段数量 / 采样率
                currentPlayTime = playFarm * 1.0f / rate * 1.0f;
                LogUtil.info(TAG, "playFarm = " + playFarm + ",rate = " + rate
                        + ",currentPlayTime = " + currentPlayTime);
            }

        }
        return currentPlayTime;
    }

    public int getRate() {
        return mRate;
    }

    public boolean isSpeaking() {
        return isSpeaking.get();
    }

    /**
     * 释放资源
     * release()方法回收音频资源
     */
    public void release() {
        LogUtil.info(TAG, "release");
        synchronized (mAudioTrackLock) {
            if (mAudioTrack != null) {
                mAudioTrack.release();
            }
            // After this, write returns -1 and getCurrentPlayTime returns -1; calling release
            // again does nothing harmful.
            mAudioTrack = null;
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        LogUtil.info(TAG, "stop");
        // Cleared before taking the lock, because a writeAndPlay loop runs without the lock and
        // reads only this flag.
        isSpeaking.set(false);
        synchronized (mAudioTrackLock) {

            if (mAudioTrack != null) {
                try {
                    // stop()使处于播放状态的音频停止播放
                    mAudioTrack.stop();
                } catch (IllegalStateException stopException) {
                    LogUtil.warning(TAG, "stop error", stopException);
                }
            }

        }
    }

    /**
     * 通过AudioTrack.write，向Audio写入数据，返回写入结束的位置；播放器不可用时返回-1
     */
    public int write(byte[] bytes, int errorCode) {
        AudioTrack audioTrack;
        synchronized (mAudioTrackLock) {
            // Only the reference is read under the lock, so stop and release can take the lock
            // while a long write is still running.
            audioTrack = mAudioTrack;
        }
        if (audioTrack == null) {
            return -1;
        }
        isSpeaking.set(true);
        return writeAndPlay(audioTrack, bytes, errorCode);
    }

    /**
     * errorCode is used as the starting index into bytes, and the return value is the index
     * reached. For example, a 3200-byte buffer from 0 that writes 2048 and then 1152 returns 3200.
     * A write result of 0 or less, or an IllegalStateException, returns the partial count.
     */
    private int writeAndPlay(AudioTrack audioTrack, byte[] bytes, int errorCode) {
        int count = errorCode;
        try {
            if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                audioTrack.play();
            }
            // 将音频数据写入播放器
            int offset = bytes.length - count;
            while (count < bytes.length && isSpeaking.get()) {
                int written = audioTrack.write(bytes, count, offset);
                if (written <= 0) {
                    LogUtil.warning(TAG, "writeAndPlay error:" + written
                        + ";count:" + count
                        + ";len:" + bytes.length);
                    break;
                }
                count += written;
                offset = bytes.length - count;
            }
            return count;
        } catch (IllegalStateException e) {
            LogUtil.warning(TAG, "play error" + e.getMessage());
            return count;
        }
    }
}
