/*
 * Declares picture translation as two calls whose results come back through an EventListener, not
 * as return values.
 */
package com.hihonor.intelligent.translate.interfaces;

import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.translate.request.PictureTranslateRequest;
import com.hihonor.intelligent.translate.result.PictureTranslateResult;
import com.hihonor.intelligent.translate.result.SupportLanguageResult;

/** Picture translation: supported languages and translation; answers arrive through the listener. */
public interface PictureTranslation {
    /**
     * translateType names the kind of translation whose languages are asked for, the value a
     * SupportLanguageRequest carries.
     */
    void getSupportLanguage(String translateType, EventListener<SupportLanguageResult> listener);

    void translate(PictureTranslateRequest request, EventListener<PictureTranslateResult> listener);
}
