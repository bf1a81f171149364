/*
 * Unlike the Bundle-based TextTranslation in the interfaces package, this one takes no Bundle, and
 * each call reports through an EventListener rather than a return value.
 */
package com.hihonor.intelligent.translate.interfaces;

import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.translate.request.DetectRequest;
import com.hihonor.intelligent.translate.request.TextTranslateRequest;
import com.hihonor.intelligent.translate.result.DetectResult;
import com.hihonor.intelligent.translate.result.SupportLanguageResult;
import com.hihonor.intelligent.translate.result.TextTranslateResult;

import java.util.Map;

/** Text translation: supported languages, language detection and translation; answers arrive through the listener. */
public interface TextTranslation {
    /**
     * translateType picks the kind of translation asked about, such as "TEXT".
     */
    void getSupportLanguage(String translateType, EventListener<SupportLanguageResult> listener);

    void detect(DetectRequest detectRequest, EventListener<DetectResult> listener);

    /**
     * customHeaders carries extra headers for this one translation, where the other variant takes
     * a Bundle.
     */
    void translate(TextTranslateRequest request, Map<String, String> customHeaders, EventListener<TextTranslateResult> listener);
}
