/*
 * Plays streamed MP3 data through an AudioTrack configured for 16 kHz mono 16-bit PCM. play
 * creates the track, requests audio focus and starts a private handler thread. add feeds bytes to
 * the Mp3Decoder and posts DECODE_START once a handler exists, so decoder.start runs on that
 * thread. Decoded data returns through onDecoded, is queued and then written to the track under
 * mLock. onFinished or release clears the queue, releases the decoder and track, quits the thread
 * and delivers onEnd to the stored Callback. mLock guards the track; mHandlerLock guards the
 * handler, its thread and the callback.
 */
package com.hihonor.intelligent.player;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.hihonor.intellianalytics.utils.terminal.DeviceUtil;
import com.hihonor.intelligent.util.LogUtil;

import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/***
 * 封装底层播放引擎，主要操作audiotrack，将直接写入数据部分通过缓存队列控制
 */
public class AudioTrackPlayer implements Mp3Decoder.Callback {

    /**
     * audio stream type
     */
    private static final String KEY_STREAM_TYPE = "stream_type";

    /**
     * Fallback stream type, used when the bundle or its stream_type entry is missing or does not
     * parse as an integer.
     */
    private static final int STREAM_TYPE_TTS = 9;

    private static final int PLAY = 0;

    private static final int RELEASE = 1;

    private static final int DECODE_START = 3;

    private static final String TAG = "AudioTrackPlayer";

    // Tv device type
    private static final String DEVICE_TYPE_TV = "tv";

    private static final int ERROR_RATE = -1;

    private static final int DEFAULT_SAMPLE_RATE = 16000;

    /**
     * Multiplier applied to the minimum buffer size on TV devices.
     */
    private static final int INT_FOUR_TIMES = 4;

    /**
     * 用于播放的buffer
     */
    private Queue<byte[]> mPlayBufferList = new ConcurrentLinkedQueue<>();

    /**
     * Set through setCallback, then read and cleared in release, both under mHandlerLock.
     */
    private Callback playerCallback;

    private AudioTrack mAudioTrack;

    private final Object mLock = new Object();

    private final Object mHandlerLock = new Object();

    /**
     * Set by the first playBuffer that finds a track and cleared only by stop. An empty queue does
     * not reset it.
     */
    private final AtomicBoolean isSpeaking = new AtomicBoolean(false);

    /**
     * Records that DECODE_START was posted for the current stream, so add posts it only once. stop
     * resets it.
     */
    private final AtomicBoolean decoderInited = new AtomicBoolean(false);

    private HandlerThread mHandlerThread;

    private Handler mHandler;

    /**
     * Reports back into this player through onDecoded and onFinished.
     */
    Mp3Decoder decoder = new Mp3Decoder(this);

    /**
     * 创建AudioTrack
     *
     * @return 创建结果
     */
    private boolean createAudioTrack(Bundle bundle) {
        int streamType = getStreamType(bundle);
        // Example: if the platform minimum is N bytes, a TV device gets a 4N buffer and other
        // devices get N.
        int bufferSizeInBytes = AudioTrack.getMinBufferSize(
                DEFAULT_SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (DEVICE_TYPE_TV.equals(DeviceUtil.getDeviceType())) {
            // 电视设备使用更大的缓冲区
            bufferSizeInBytes = bufferSizeInBytes * INT_FOUR_TIMES;
        }

        LogUtil.debug(TAG, "createAudioTrack rate=" + DEFAULT_SAMPLE_RATE
                + " ,buffsize=" + bufferSizeInBytes + " ,streamType=" + streamType);

        // MODE_STREAM means audio is pushed in chunks by the write calls in playBuffer.
        mAudioTrack = new AudioTrack(streamType, DEFAULT_SAMPLE_RATE,
                AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
                bufferSizeInBytes, AudioTrack.MODE_STREAM);

        return true;
    }

    /**
     * 释放handler
     */
    private void destroyHandler() {
        LogUtil.info(TAG, "destroy handler");
        synchronized (mHandlerLock) {
            if (mHandler != null) {
                // Pending messages, such as an unprocessed DECODE_START, are removed before the
                // thread is quit.
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
            }
            if (mHandlerThread != null) {
                mHandlerThread.quit();
                mHandlerThread = null;
            }
        }
    }

    private int getStreamType(Bundle bundle) {
        if (bundle == null) {
            return STREAM_TYPE_TTS;
        }
        // The stream type arrives as a string. Example: "3" gives 3, while "abc" logs the error
        // and falls back to the default.
        String typeStr = bundle.getString(KEY_STREAM_TYPE);
        if (typeStr == null) {
            return STREAM_TYPE_TTS;
        }
        try {
            return Integer.parseInt(typeStr);
        } catch (NumberFormatException e) {
            LogUtil.error(TAG, "stream type error: " + typeStr);
            return STREAM_TYPE_TTS;
        }
    }

    /**
     * 线程管理，主要用于数据队列管理
     */
    private void initHandler() {
        synchronized (mHandlerLock) {
            // Only the first call after creation or after destroyHandler starts a thread. Repeated
            // calls reuse the existing one.
            if (mHandler == null) {
                LogUtil.info(TAG, "init handler");
                mHandlerThread = new HandlerThread(TAG);
                mHandlerThread.start();
                mHandler = new Handler(mHandlerThread.getLooper()) {
                    @Override
                    public void handleMessage(Message message) {
                        LogUtil.info(TAG, "handler msg: " + message.what);
                        switch (message.what) {
                            case DECODE_START:
                                // decoder.start is invoked on this handler thread rather than on
                                // the thread that called add.
                                decoder.start();
                                break;
                            default:
                                LogUtil.warning(TAG, "error message type");
                                break;
                        }
                    }
                };
            }

        }
    }

    private void playBuffer() {
        // Holding mLock while writing stops release from freeing the track in the middle of a
        // write. Concurrent onDecoded calls drain the shared queue one at a time.
        synchronized (mLock) {
            if (mAudioTrack == null) {
                LogUtil.warning(TAG, "playBuffer, mAudioTrack is null");
                return;
            }
            // 播放等待前，设置状态
            isSpeaking.set(true);
            try {
                while (!mPlayBufferList.isEmpty()) {
                    // poll can still return null if stop cleared the queue after the isEmpty
                    // check, because that clear happens outside mLock.
                    byte[] tempBuff = mPlayBufferList.poll();
                    if (tempBuff == null) {
                        LogUtil.warning(TAG, "temp buff is null ");
                        continue;
                    }
                    // 写入数据
                    long differ;
                    long writeStart = System.currentTimeMillis();
                    // A blocking write in stream mode may wait until the track has room, and the
                    // timing log measures that wait.
                    int writeState = mAudioTrack.write(tempBuff, 0,
                            tempBuff.length);
                    long writeEnd = System.currentTimeMillis();
                    differ = writeEnd - writeStart;
                    LogUtil.info(TAG, String.format(Locale.ROOT, "write data to audio track cost: %d", differ));

                    // A short or negative result is only logged. The unwritten part of the chunk
                    // is not resent.
                    if (writeState != tempBuff.length) {
                        LogUtil.warning(TAG, "write not done");
                    }
                }
            } catch (IllegalStateException e) {
                LogUtil.warning(TAG, "IllegalState, ignore");
            }
        }
    }

    /**
     * 同步停止音频对象
     */
    private void stop() {
        LogUtil.info(TAG, "stop");

        // Clearing decoderInited lets the next add post DECODE_START again once a handler exists.
        mPlayBufferList.clear();
        isSpeaking.set(false);
        decoderInited.set(false);

        decoder.release();
        AudioFocusManager.getInstance().abandonAudioFocus();
        // stop keeps the track object alive. release frees it afterwards.
        synchronized (mLock) {
            try {
                if (mAudioTrack != null) {
                    // 停止
                    mAudioTrack.stop();
                }
            } catch (IllegalStateException e) {
                LogUtil.warning(TAG, "release exception when mAudioTrack excute stop:" + e.getMessage());
            }
        }
    }

    /**
     * 提供给外部添加byte数组，外部使用mp3格式的数据
     *
     * @param buffer mp3 data
     */
    public void add(byte[] buffer) {
        // Null or zero-length buffers are skipped with a warning.
        if (buffer != null && buffer.length >= 1) {
            LogUtil.info(TAG, "add buffer: " + buffer.length);
            decoder.decode(buffer);
            // Without a handler (before play or after release) the flag stays false, so a later
            // add tries to post DECODE_START again.
            if (!decoderInited.get()) {
                synchronized (mHandlerLock) {
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(DECODE_START);
                        decoderInited.set(true);
                    }
                }
            }
        } else {
            LogUtil.warning(TAG, "add with null buff");
        }
    }

    /**
     * 服务接口定制接口，提供给上层去判断是否还在播放
     *
     * @return true表示还在播放，false表示未播放
     */
    public boolean isSpeaking() {
        return isSpeaking.get();
    }

    /**
     * 音频播放
     *
     * @return 播放结果
     */
    public boolean play(Bundle bundle) {
        // When a track already exists, play returns true without requesting focus or starting the
        // handler again.
        synchronized (mLock) {
            if (mAudioTrack == null) {
                boolean createResult = createAudioTrack(bundle);
                if (!createResult) {
                    LogUtil.error(TAG, "create AudioTrack failed");
                    return false;
                }
                AudioFocusManager.getInstance().requestAudioFocus(null, bundle);
                initHandler();
                // If starting playback throws, the track, audio focus and handler thread acquired
                // above are all given up, and false is returned.
                try {
                    // 普通播放
                    mAudioTrack.play();
                } catch (IllegalStateException e) {
                    LogUtil.error(TAG, "audioTrack play error: IllegalStateException");
                    mAudioTrack.release();
                    mAudioTrack = null;
                    AudioFocusManager.getInstance().abandonAudioFocus();
                    destroyHandler();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * release
     */
    public void release() {
        LogUtil.info(TAG, "release");
        // stop runs first, so the queue is cleared, the decoder is released and the track is
        // stopped before the track is freed and the thread quit.
        stop();
        synchronized (mLock) {
            if (mAudioTrack != null) {
                mAudioTrack.release();
                mAudioTrack = null;
            }
        }
        destroyHandler();

        Callback callback;
        synchronized (mHandlerLock) {
            callback = playerCallback;
            playerCallback = null;
        }
        // The callback is read under mHandlerLock but invoked outside it, on the thread that
        // called release or onFinished.
        if (callback != null) {
            // The callback is taken and cleared atomically, so onEnd runs at most once per callback
            // that was set.
            callback.onEnd();
        }
    }

    /**
     * 标记结束数据
     *
     * @param streamEnd 数据是否结束
     */
    public void setAudioStreamEnd(boolean streamEnd) {
        if (decoder != null) {
            decoder.setStreamEnd(streamEnd);
        }
    }

    /**
     * 外部设置回调
     *
     * @param callback callback
     */
    public void setCallback(Callback callback) {
        synchronized (mHandlerLock) {
            playerCallback = callback;
        }
    }

    /**
     * Runs on whichever thread the decoder calls back on. Each chunk is queued and then written
     * right away.
     */
    @Override
    public void onDecoded(byte[] data) {
        mPlayBufferList.add(data);
        playBuffer();
    }

    @Override
    public void onFinished() {
        LogUtil.info(TAG, "onFinished");
        // The end of the decoded stream tears the whole player down, so the next stream needs a
        // new play call to recreate the track and thread.
        release();
    }

    public interface Callback {

        /**
         * end
         */
        void onEnd();
    }
}
