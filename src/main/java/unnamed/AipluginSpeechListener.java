package unnamed;

import com.hihonor.aipluginengine.voice.remote.asr.SpeechRecognizerResult;

/**
 * Told what the AI plugin engine's speech recognizer reports (the events its listener binder,
 * AipluginRecognizerState, receives); used by its callers.
 */
public interface AipluginSpeechListener {
    void onInited();

    void onSpeechStart();

    void onStart();

    void onSpeechEnd();

    void onRmsChanged(SpeechRecognizerResult result);

    void onPartialResult(SpeechRecognizerResult result);

    void onResult(SpeechRecognizerResult result);

    void onError(int code, String msg);
}
