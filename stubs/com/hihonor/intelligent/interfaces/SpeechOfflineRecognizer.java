// Stand-in for the voice kit SDK's public offline (whole-recording) recognizer interface (com.hihonor.intelligent.interfaces),
// which no registry serves: the members its wrapper in com.hihonor.intelligent.voicekit implements.
package com.hihonor.intelligent.interfaces;

import android.net.Uri;
import android.os.Bundle;

import com.hihonor.intelligent.asr.result.SpeechOfflineRecognizerResult;
import com.hihonor.intelligent.asr.result.SpeechOfflineRecognizerTaskResult;
import com.hihonor.intelligent.bean.ExecuteResult;
import com.hihonor.intelligent.entity.SpeechOfflineRecognizerReq;

/** Starts a task for a recording, uploads the recording's file, then fetches its transcript. */
public interface SpeechOfflineRecognizer {
    void start(SpeechOfflineRecognizerReq request, Bundle bundle, EventListener<SpeechOfflineRecognizerTaskResult> listener);

    void write(Uri soundSourceUri, EventListener<ExecuteResult> listener);

    void getLongAftResult(Bundle bundle, EventListener<SpeechOfflineRecognizerResult> listener);

    boolean isRunning();

    void close();
}
