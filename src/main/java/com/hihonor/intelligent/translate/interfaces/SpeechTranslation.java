package com.hihonor.intelligent.translate.interfaces;

import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.translate.request.SpeechTranslateRequest;
import com.hihonor.intelligent.translate.result.SpeechTranslateResult;
import com.hihonor.intelligent.translate.result.SupportLanguageResult;

/** Streaming speech translation: supported languages, then a session fed with audio until stop; answers arrive through the listener. */
public interface SpeechTranslation {
    void getSupportLanguage(String translateType, EventListener<SupportLanguageResult> listener);

    void start(SpeechTranslateRequest request, EventListener<SpeechTranslateResult> listener);

    void write(byte[] bytes);

    void stop();
}
