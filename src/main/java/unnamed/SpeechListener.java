/*
 * Callback contract for a speech recognizer, covering setup and start events, the start and end of
 * speech, partial and final results, level changes, and errors with a code and a message.
 */
package unnamed;

import android.os.Bundle;

import com.hihonor.voicekit.voice.remote.asr.SpeechRecognizerResult;

public interface SpeechListener {
    void onError(int errorCode, String message);

    void onInited();

    void onPartialResult(SpeechRecognizerResult speechRecognizerResult);

    void onResult(SpeechRecognizerResult speechRecognizerResult);

    void onRmsChanged(SpeechRecognizerResult speechRecognizerResult);

    void onSpeechEnd();

    void onSpeechEndWithParam(Bundle bundle);

    void onSpeechStart();

    void onStart();
}
