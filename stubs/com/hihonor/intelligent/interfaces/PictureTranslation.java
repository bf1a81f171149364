package com.hihonor.intelligent.interfaces;

import android.os.Bundle;

import com.hihonor.intelligent.translate.request.PictureTranslateRequest;
import com.hihonor.intelligent.translate.result.PictureTranslateResult;
import com.hihonor.intelligent.translate.result.SupportLanguageResult;

/**
 * Stand-in for the voice kit SDK's public interface (the maker's on-device and cloud voice services, not available): the members its wrapper in com.hihonor.intelligent.voicekit implements.
 * Picture translation: the supported languages and one translation.
 */
public interface PictureTranslation {
    void getSupportLanguage(EventListener<SupportLanguageResult> listener);

    void translate(PictureTranslateRequest request, Bundle bundle, EventListener<PictureTranslateResult> listener);
}
