/*
 * Only the contract is declared here: results of start come back to the listener as
 * SpeechRecognizerResult, and delete reports on its own listener with an ExecuteResult.
 */
package com.hihonor.intelligent.asr.interfaces;

import android.os.Bundle;

import com.hihonor.intelligent.asr.request.SpeechRecognizerRequest;
import com.hihonor.intelligent.asr.result.SpeechRecognizerResult;
import com.hihonor.intelligent.bean.ExecuteResult;
import com.hihonor.intelligent.interfaces.EventListener;

/** A speech recognizer session (cloud or on-device): start, feed audio, stop or cancel, close. */
public interface SpeechRecognizer {
    void start(SpeechRecognizerRequest request, EventListener<SpeechRecognizerResult> listener);

    void write(byte[] data);

    /**
     * Like write(byte[]), but carries parameters for this chunk in a Bundle beside the audio
     * bytes.
     */
    void write(Bundle params, byte[] data);

    void update(Bundle params);

    void stop();

    void cancel();

    void close();

    boolean isRunning();

    void delete(String deviceId, EventListener<ExecuteResult> listener);
}
