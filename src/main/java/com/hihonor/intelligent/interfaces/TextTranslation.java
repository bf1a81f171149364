package com.hihonor.intelligent.interfaces;

import android.os.Bundle;

import com.hihonor.intelligent.translate.request.DetectRequest;
import com.hihonor.intelligent.translate.request.TextTranslateRequest;
import com.hihonor.intelligent.translate.result.DetectResult;
import com.hihonor.intelligent.translate.result.SupportLanguageResult;
import com.hihonor.intelligent.translate.result.TextTranslateResult;

/**
 * The voice kit's text translation (TextTranslationWrapper implements it): language detection, supported
 * languages and translation, with extra parameters in a Bundle; answers arrive through the listener. Used by
 * its implementation.
 */
public interface TextTranslation {
    void destroy();

    void detect(DetectRequest detectRequest, Bundle bundle, EventListener<DetectResult> eventListener);

    void getSupportLanguage(EventListener<SupportLanguageResult> eventListener);

    void translate(TextTranslateRequest textTranslateRequest, Bundle bundle, EventListener<TextTranslateResult> eventListener);
}
