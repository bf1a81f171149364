/*
 * Plays streamed TTS audio: callers enqueue PCM chunks with write, and play creates an
 * AudioStreamTrack and a HandlerThread whose single message runs playAudio. playAudio takes chunks
 * from the queue and writes them to the track until it sees ENG_FLAG. It then compares the bytes
 * written with the track's play-head time to schedule release after the unplayed remainder, or
 * releases at once. release stops and clears the queue, abandons audio focus, ends the thread,
 * frees the track and calls CallBack.onEnd.
 */
package com.hihonor.intelligent.player.honorTts;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.hihonor.intelligent.player.AudioFocusManager;
import com.hihonor.intelligent.util.LogUtil;

import java.util.Locale;
import java.util.concurrent.LinkedBlockingDeque;

import unnamed.DispatchRunnable7;

public class HonorTtsPlayer {
    /**
     * 结束标志
     */
    public static final byte[] ENG_FLAG = new byte[0];

    private static final String TAG = "HonorTtsPlayer";

    private static final int DEFAULT_RATE = -1;

    private static final float DEFAULT_TIME = -1f;

    public static final int PLAY_AUDIO = 1001;

    private final LinkedBlockingDeque<byte[]> mPlayQueue;

    /**
     * volatile because stop sets it on the caller's thread while playAudio reads it on the handler
     * thread.
     */
    private volatile boolean isNeedPlay = true;

    private AudioStreamTrack mAudioTrack;

    private Handler mPlayHandler;

    private HandlerThread mHandlerThread;

    private final CallBack playCallBack;

    /**
     * 构造方法
     */
    public HonorTtsPlayer(CallBack callBack) {
        this.playCallBack = callBack;
        this.mPlayQueue = new LinkedBlockingDeque<>();
    }

    public static void releaseFromHandler(HonorTtsPlayer honorTtsPlayer) {
        honorTtsPlayer.releaseOnEnd();
    }

    private void releaseOnEnd() {
        release();
    }

    /**
     * Runs on the handler thread and blocks in take between chunks; it ends either by returning
     * early or by falling through to timing the end of playback.
     */
    final void playAudio() {
        if (mAudioTrack == null) {
            LogUtil.warning(TAG, "playBuffer, mAudioTrack is null");
            return;
        }
        // 发送音频
        int countPlayNumber = 0;
        while (true) {
            if (!isNeedPlay) {
                LogUtil.info(TAG, "isNeedPlay is false break");
                return;
            }
            // blocking
            byte[] audioBytes;
            try {
                // release interrupts this thread to wake take. If stop already cleared isNeedPlay,
                // the method returns without releasing again; otherwise it goes on to the
                // end-of-playback timing.
                audioBytes = mPlayQueue.take();
                LogUtil.info(TAG, "audio data: " + audioBytes);
            } catch (InterruptedException e) {
                LogUtil.error(TAG, "play audio error: " + e.getMessage());
                if (!isNeedPlay) {
                    return;
                }
                break;
            }
            if (audioBytes == null) {
                continue;
            }
            if (audioBytes == ENG_FLAG) {
                LogUtil.warning(TAG, "ENG_FLAG");
                break;
            }
            // Counts every byte handed to the track, even when a write was short, so the computed
            // total time can be larger than what was actually played.
            countPlayNumber += audioBytes.length;
            if (mAudioTrack != null) {
                int ret = mAudioTrack.write(audioBytes, 0);
                LogUtil.info(TAG, String.format(Locale.ROOT, "audio track write data length: %d", ret));
                // A short write (for example after stop or a write error) is only logged; the loop
                // goes on with the next chunk.
                if (ret != audioBytes.length) {
                    LogUtil.warning(TAG, "write not done");
                }
            } else {
                LogUtil.warning(TAG, "mAudioTrack is null");
            }
        }
        if (mAudioTrack == null) {
            release();
            return;
        }
        float currentPlayTime = DEFAULT_TIME;
        int rate = DEFAULT_RATE;
        if (mAudioTrack != null) {
            currentPlayTime = mAudioTrack.getCurrentPlayTime();
            rate = mAudioTrack.getRate();
        }
        // A negative time means the track inside AudioStreamTrack is gone (released or never
        // initialised), so there is nothing to wait for.
        if (currentPlayTime < 0) {
            LogUtil.warning(TAG, "currentPlayTime < 0");
            release();
            return;
        }
        // 总播放时长 = 音频字节数 / 2 / 采样率
        float playSecondTime = countPlayNumber * 1.0f / 2 * 1.0f / rate;
        // For example, 64000 bytes at 16000 Hz gives 64000 / 2 / 16000 = 2.0 s in total; with the
        // head at 1.5 s, delayTime is 500 ms. The division by 2 assumes 16-bit mono.
        int delayTime = (int) ((playSecondTime - currentPlayTime) * 1000f);
        LogUtil.info(TAG, "all time = " + playSecondTime + " delay = " + delayTime);
        if (delayTime <= 0) {
            release();
        } else {
            // If release runs first, its removeCallbacksAndMessages drops this pending runnable.
            mPlayHandler.postDelayed(new DispatchRunnable7(this, 26), delayTime);
        }
    }

    /**
     * Clears isNeedPlay first so playAudio exits at its next check; AudioStreamTrack.stop also
     * clears that track's speaking flag, which cuts short any write already in progress.
     */
    private void stop() {
        LogUtil.info(TAG, "stop");
        isNeedPlay = false;
        AudioFocusManager.getInstance().abandonAudioFocus();
        try {
            if (mAudioTrack != null) {
                mAudioTrack.stop();
            }
            if (mPlayQueue != null) {
                mPlayQueue.clear();
            }
        } catch (IllegalStateException stopException) {
            LogUtil.warning(TAG, "exception when mAudioTrack execute stop:" + stopException.getMessage());
        }
    }

    /**
     * 是否正在播放
     */
    public boolean isSpeaking() {
        LogUtil.debug(TAG, "isSpeaking");
        if (mAudioTrack == null) {
            return false;
        }
        return mAudioTrack.isSpeaking();
    }

    /**
     * 开始播放
     */
    public void play(Bundle params) {
        LogUtil.info(TAG, "play");
        isNeedPlay = true;
        // Every call builds a new track, handler thread and handler and overwrites the fields; the
        // queue is kept, so chunks written before play are played.
        mAudioTrack = new AudioStreamTrack(params);
        mHandlerThread = new HandlerThread(TAG);
        mHandlerThread.start();
        mPlayHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                playAudio();
            }
        };
        mPlayHandler.removeCallbacksAndMessages(null);
        // 播放线程
        mPlayHandler.sendEmptyMessage(PLAY_AUDIO);
        // Focus is requested after the play message is queued, so playback may begin before focus
        // is granted.
        AudioFocusManager.getInstance().requestAudioFocus(null, params);
    }

    /**
     * 释放
     * 停止播放，释放音频焦点和音频资源，并回调播放结束
     */
    public void release() {
        // onEnd fires on every call, from whichever thread called release, including the handler
        // thread when playAudio finishes.
        LogUtil.info(TAG, "release");
        stop();
        if (mPlayHandler != null) {
            mPlayHandler.removeCallbacksAndMessages(null);
        }
        if (mHandlerThread != null) {
            // quit stops the looper after the current message, but it does not wake a thread
            // blocked in take; the interrupt below does that.
            mHandlerThread.quit();
            // Wakes the play loop blocked in take(); a release from the loop itself needs no
            // interrupt, so the end callback below runs on it uninterrupted.
            if (Thread.currentThread() != mHandlerThread) {
                mHandlerThread.interrupt();
            }
        }

        if (null != mAudioTrack) {
            mAudioTrack.release();
        }

        if (playCallBack != null) {
            playCallBack.onEnd();
        }
    }

    /**
     * 写入音频数据到播放队列
     */
    public void write(byte[] bytes) {
        try {
            // The deque is unbounded, so put does not wait for space; chunks pile up until
            // playAudio takes them or stop clears them.
            mPlayQueue.put(bytes);
        } catch (InterruptedException e) {
            LogUtil.error(TAG, "add buffer error:" + e.getMessage());
        }
        LogUtil.info(TAG, "add buffer: " + bytes.length);
    }

    /**
     * Receives the end of playback through release, on the thread that ran release.
     */
    public interface CallBack {
        /**
         * Callback triggered when player play end
         */
        void onEnd();
    }
}
