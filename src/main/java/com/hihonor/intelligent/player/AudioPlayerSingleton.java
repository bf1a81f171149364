/*
 * Serializes playback commands onto one background HandlerThread that drives a single shared
 * AudioTrackPlayer. play, add and release post messages, and handleMessage applies them in arrival
 * order on that thread. add turns each synthesis result into either an audio-buffer message or a
 * stream-end message. Buffers posted before play still reach the decoder. Decoding starts only on
 * a later add that finds the handler AudioTrackPlayer.play creates.
 */
package com.hihonor.intelligent.player;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.hihonor.intelligent.tts.result.SpeechSynthesizerResult;
import com.hihonor.intelligent.util.LogUtil;

/**
 * 队列多线程播放
 */
public class AudioPlayerSingleton extends HandlerThread implements Handler.Callback {
    /**
     * msg type play
     */
    private static final int MSG_PALY = 1;

    /**
     * msg type buff
     */
    private static final int MSG_BUFF = 2;

    /**
     * msg type release
     */
    private static final int MSG_RELEASE = 3;

    /**
     * msg type cancel
     */
    private static final int MSG_CANCEL = 4;

    /**
     * msg type end
     */
    private static final int MSG_END = 5;

    private static final String TAG = AudioPlayerSingleton.class.getSimpleName();

    /**
     * Assigned only inside the synchronized block, after the thread is started and workHandler is
     * set, so any non-null instance already has a usable handler.
     */
    private static volatile AudioPlayerSingleton instance = null;

    /**
     * Shared by every caller. It also serves as the lock object for lazy creation of the
     * singleton.
     */
    private static volatile AudioTrackPlayer audioPlayer = new AudioTrackPlayer();

    // handler，准备数据
    private Handler workHandler;

    private AudioPlayerSingleton(String name) {
        super(name);
    }

    /**
     * 返回单例
     *
     * @return 单例对象
     */
    public static AudioPlayerSingleton getInstance() {
        if (instance == null) {
            synchronized (audioPlayer) {
                if (instance == null) {
                    // 开启一个线程
                    AudioPlayerSingleton player = new AudioPlayerSingleton("AudioPlayerSingleton");
                    // 启动线程
                    player.start();
                    // getLooper waits until the started thread has prepared its looper, which is
                    // why start must come first.
                    player.workHandler = new Handler(player.getLooper(), player);
                    instance = player;
                }
            }
        }
        return instance;
    }

    private void setPlayerCallback(AudioTrackPlayer.Callback callback) {
        if (audioPlayer != null) {
            audioPlayer.setCallback(callback);
        }
    }

    /**
     * 添加音频对象，内部自动判断是否播放，当前音频对象
     *
     * @param speechSynthesizerResult 合成结果
     */
    public void add(SpeechSynthesizerResult speechSynthesizerResult) {
        // 添加内容不为null
        if (speechSynthesizerResult != null) {
            // 音频合成完成，添加标志
            if ("1".equals(speechSynthesizerResult.getCode())) {
                LogUtil.info(TAG, "send MSG_END");
                workHandler.obtainMessage(MSG_END, null).sendToTarget();
            } else {
                // 使用handler管理
                LogUtil.info(TAG, "add buffer");
                workHandler.obtainMessage(MSG_BUFF, speechSynthesizerResult.getAudio()).sendToTarget();
            }
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        LogUtil.info(TAG, "receive msg: " + message.what);
        switch (message.what) {
            case MSG_PALY:
                // The callback is stored before play, so a later release can deliver onEnd to it.
                setPlayerCallback((AudioTrackPlayer.Callback) message.obj);
                audioPlayer.play(message.getData());
                break;
            case MSG_RELEASE:
                audioPlayer.release();
                break;
            case MSG_END:
                audioPlayer.setAudioStreamEnd(true);
                break;
            case MSG_BUFF:
                byte[] buff = (byte[]) message.obj;
                audioPlayer.add(buff);
                break;
            default:
                LogUtil.info(TAG, "illegal message");
                break;
        }
        return false;
    }

    /**
     * 判断当前是否在播放播放
     *
     * @return 当前是否在播放中
     */
    public boolean isSpeaking() {
        LogUtil.info(TAG, "isSpeaking");
        if (audioPlayer != null) {
            return audioPlayer.isSpeaking();
        }
        return false;
    }

    /**
     * 开始播放
     */
    public void play(Bundle bundle, AudioTrackPlayer.Callback callback) {
        Message message = workHandler.obtainMessage(MSG_PALY);
        message.setData(bundle);
        message.obj = callback;
        message.sendToTarget();
    }

    /**
     * 释放操作
     */
    public void release() {
        LogUtil.info(TAG, "release");
        // Queued play, buffer and end messages are dropped first, so release is not delayed behind
        // them. The thread itself keeps running for reuse.
        workHandler.removeCallbacksAndMessages(null);
        workHandler.sendEmptyMessage(MSG_RELEASE);
    }
}
