package unnamed;

import com.hihonor.voicekit.voice.remote.translation.TextDetectResult;

/**
 * The voice engine's language detection callback (TextDetectCallback is the AI plugin engine's). Used by its
 * caller, AiTextTranslationImpl.
 */
public interface VoiceDetectCallback {
    void onDetectResult(TextDetectResult textDetectResult);

    void onDetectError(int errorCode, String message);
}
