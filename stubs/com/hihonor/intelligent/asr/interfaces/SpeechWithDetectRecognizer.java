// Stand-in for the voice SDK's recognizer-with-wake-word-detection interface (com.hihonor.intelligent.asr), which no
// registry serves: the members SpeechWithDetectRecognizerImpl implements and SpeechWithDetectRecognizerWrapper calls.
package com.hihonor.intelligent.asr.interfaces;

import android.os.Bundle;

import com.hihonor.intelligent.asr.request.SpeechWithDetectRecognizerRequest;
import com.hihonor.intelligent.asr.result.SpeechWithDetectRecognizerResult;
import com.hihonor.intelligent.bean.ExecuteResult;
import com.hihonor.intelligent.interfaces.EventListener;

/** Streams audio for recognition with detection (start, write, stop); delete drops a head word's records. */
public interface SpeechWithDetectRecognizer {
    void start(SpeechWithDetectRecognizerRequest request, EventListener<SpeechWithDetectRecognizerResult> listener);

    void write(byte[] data);

    void write(Bundle params, byte[] data);

    void stop();

    void close();

    boolean isRunning();

    void delete(String headWord, EventListener<ExecuteResult> listener);
}
