package com.hihonor.intelligent.interfaces;

import android.os.Bundle;

import com.hihonor.intelligent.translate.request.SpeechTranslateRequest;
import com.hihonor.intelligent.translate.result.SpeechTranslateResult;
import com.hihonor.intelligent.translate.result.SupportLanguageResult;

/**
 * Stand-in for the voice kit SDK's public interface (the maker's on-device and cloud voice services, not available): the members its wrapper in com.hihonor.intelligent.voicekit implements.
 * Speech translation: the supported languages, and a session fed audio.
 */
public interface SpeechTranslation {
    void getSupportLanguage(EventListener<SupportLanguageResult> listener);

    void start(SpeechTranslateRequest request, Bundle extraParameters, EventListener<SpeechTranslateResult> listener);

    void write(byte[] chunk);

    void stop();
}
