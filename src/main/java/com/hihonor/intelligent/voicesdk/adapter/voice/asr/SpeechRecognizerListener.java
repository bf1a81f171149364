package com.hihonor.intelligent.voicesdk.adapter.voice.asr;

/**
 * 语音识别回调接口
 */
public interface SpeechRecognizerListener {
    /**
     * 监听器初始化完成
     */
    void onInited();

    /**
     * 开始识别
     */
    void onStart();

    /**
     * 识别音量强度
     *
     * @param result 识别音量强度结果
     */
    void onRmsChanged(SpeechRecognizerResult result);

    /**
     * 语言识别开始
     */
    void onSpeechStart();

    /**
     * 语言识别结束
     */
    void onSpeechEnd();

    /**
     * 识别部分结果
     *
     * @param result 识别部分结果
     */
    void onPartialResult(SpeechRecognizerResult result);

    /**
     * 识别最终结果
     *
     * @param result 识别结果
     */
    void onResult(SpeechRecognizerResult result);

    /**
     * 识别异常码
     *
     * @param code 错误码
     * @param msg 错误信息
     */
    void onError(int code, String msg);
}
