package com.hihonor.intelligent.voicesdk.adapter.voice.asr;

import android.os.RemoteException;

import java.util.Map;

/**
 * 语音识别接口
 */
public interface SpeechRecognizer {
    /**
     * 初始化识别接口
     *
     * @param extras 额外参数，eg vui engine 接入才有的参数
     * @param listener 监听器
     */
    void init(Map<String, String> extras, SpeechRecognizerListener listener);

    /**
     * 开始识别接口
     *
     * @param extras 额外参数，eg vui engine 接入才有的参数
     */
    void startRecognize(Map<String, String> extras);

    /**
     * 写入识别音频
     *
     * @param data 音频数据
     * @param offset 偏移量
     * @param length 数据长度
     */
    void writeAudio(byte[] data, int offset, int length);

    /**
     * 多实例写入识别音频
     *
     * @param data 音频数据
     * @param offset 偏移量
     * @param length 数据长度
     * @param identification 识别码
     */
    void writeAudioWithIdentification(byte[] data, int offset, int length, String identification);

    /**
     * 写入失败音频
     *
     * @param data 音频数据
     * @param end 特殊字段，标志识别是否结束
     */
    void writeAudioOnFailed(byte[] data, boolean end);

    /**
     * 停止识别
     */
    void stopRecognize();

    /**
     * 多实例停止识别
     *
     * @param identification 识别码
     */
    void stopRecognizeWithIdentification(String identification);

    /**
     * 取消识别
     */
    void cancelRecognize();

    /**
     * 多实例取消识别
     *
     * @param identification 识别码
     */
    void cancelRecognizeWithIdentification(String identification);

    /**
     * 销毁接口，识别结束不用销毁接口，销毁后将不能再使用
     */
    void destroy();

    /**
     * 多实例销毁
     *
     * @param identification 识别码
     */
    void destroyWithIdentification(String identification);

    /**
     * 更新个性化热词
     *
     * @param updateInfo 热词
     * @throws RemoteException 远端异常
     */
    void updateLexicon(Map<String, String> updateInfo) throws RemoteException;
}
