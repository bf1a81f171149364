package com.hihonor.adsdk.common.video;

import androidx.annotation.Keep;

/**
 * Kept by name so shrinking tools leave this callback contract intact for host code. Note
 * onVideoError takes the message before the play position, unlike its doc order.
 */
@Keep
public interface OnVideoStatusChangeListener {

    /**
     * 视频开始播放回调.
     */
    void onVideoStart();

    /**
     * 视频播放完成回调.
     */
    void onVideoEnd();

    /**
     * 视频暂停播放回调.
     */
    void onVideoPause();

    /**
     * 视频从暂停继续播放回调.
     */
    void onVideoResume();

    /**
     * 视频播放异常回调.
     *
     * @param type errorType
     * @param curPlayTime position
     * @param errorMsg errorMsg
     */
    void onVideoError(int type, String errorMsg, int curPlayTime);

    /**
     * 视频大小改变回调.
     *
     * @param size videoSize
     */
    void onVideoSizeChange(AdVideoSize size);

    /**
     * 视频加载完成回调.
     *
     * @param duration duration
     * @param videoSize videoSize
     */
    void onVideoPrepared(long duration, long videoSize);

    /**
     * 视频加载回调.
     *
     */
    void onVideoPrepare();

    /**
     * 视频播放信息变化回调.
     *
     * @param curTime position
     * @param totalTime duration
     * @param percent buffered
     */
    void onProgressUpdate(long curTime, long totalTime, long percent);

    /**
     * 视频静音状态变化回调.
     *
     * @param isMute mute
     */
    void onVideoMute(boolean isMute);

    /**
     *  视频缓冲状态变化回调.
     *
     * @param isBuffering state
     */
    void onVideoBuffering(boolean isBuffering);
}
