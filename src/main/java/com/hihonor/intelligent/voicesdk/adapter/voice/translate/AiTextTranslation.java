package com.hihonor.intelligent.voicesdk.adapter.voice.translate;

import java.util.Map;

/**
 * Text translation engine client (AiTextTranslationImpl: the voice engine or the AI plugin engine behind it), as
 * AiTextTranslationWrapper drives it.
 */
public interface AiTextTranslation {
    void destroy();

    void detect(Map<String, String> map, AiDetectListener aiDetectListener);

    void init(Map<String, String> map, AiTranslationListener listener);
}
