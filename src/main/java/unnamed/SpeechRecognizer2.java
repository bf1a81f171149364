package unnamed;

import android.os.IInterface;

/**
 * The voice engine's speech recognizer ("com.hihonor.aipluginengine.voice.remote.asr.ISpeechRecognizer"):
 * ServiceStubBase on the service side, SpeechRecognizerProxy on the caller's side.
 */
public interface SpeechRecognizer2 extends IInterface {
}
