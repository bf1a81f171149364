package com.hihonor.intelligent.interfaces;

import android.os.Bundle;

import com.hihonor.intelligent.asr.request.SpeechWithDetectRecognizerRequest;
import com.hihonor.intelligent.asr.result.SpeechWithDetectRecognizerResult;
import com.hihonor.intelligent.bean.ExecuteResult;

/**
 * Stand-in for the voice kit SDK's public interface (the maker's on-device and cloud voice services, not available): the members its wrapper in com.hihonor.intelligent.voicekit implements.
 * Speech recognition with speech detection.
 */
public interface SpeechWithDetectRecognizer {
    void start(SpeechWithDetectRecognizerRequest request, Bundle bundle,
        EventListener<SpeechWithDetectRecognizerResult> listener);

    void write(byte[] data);

    void stop();

    void close();

    boolean isRunning();

    void delete(Bundle bundle, EventListener<ExecuteResult> eventListener);
}
