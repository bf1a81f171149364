// Stand-in for the voice SDK's offline (whole-recording) recognizer interface (com.hihonor.intelligent.asr), which no
// registry serves: the members SpeechOfflineRecognizerImpl implements and SpeechOfflineRecognizerWrapper calls.
package com.hihonor.intelligent.asr.interfaces;

import android.os.Bundle;

import com.hihonor.intelligent.asr.request.SpeechRecognizerRequest;
import com.hihonor.intelligent.asr.result.SpeechOfflineRecognizerResult;
import com.hihonor.intelligent.asr.result.SpeechOfflineRecognizerTaskResult;
import com.hihonor.intelligent.interfaces.EventListener;

/** Streams a recording up (start, write, stop), then fetches its transcript by conversation id. */
public interface SpeechOfflineRecognizer {
    void start(SpeechRecognizerRequest request, EventListener<SpeechOfflineRecognizerTaskResult> listener);

    void write(byte[] data);

    void write(Bundle params, byte[] data);

    void getLongAftResult(String conversationId, EventListener<SpeechOfflineRecognizerResult> listener);

    boolean isRunning();

    void stop();

    void close();
}
