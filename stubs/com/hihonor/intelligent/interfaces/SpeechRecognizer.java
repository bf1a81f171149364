package com.hihonor.intelligent.interfaces;

import android.os.Bundle;

import com.hihonor.intelligent.asr.request.SpeechRecognizerRequest;
import com.hihonor.intelligent.asr.result.SpeechRecognizerResult;
import com.hihonor.intelligent.bean.ExecuteResult;

/**
 * Stand-in for the voice kit SDK's public interface (the maker's on-device and cloud voice services, not available): the members its wrapper in com.hihonor.intelligent.voicekit implements.
 * Speech recognition: a session is started, fed audio, updated and stopped or cancelled.
 */
public interface SpeechRecognizer {
    void start(SpeechRecognizerRequest request, Bundle config, EventListener<SpeechRecognizerResult> listener);

    void write(byte[] data);

    void update(SpeechRecognizerRequest request);

    void stop();

    void cancel();

    void close();

    boolean isRunning();

    void delete(Bundle config, EventListener<ExecuteResult> listener);
}
