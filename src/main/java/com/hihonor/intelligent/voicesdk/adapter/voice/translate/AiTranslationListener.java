package com.hihonor.intelligent.voicesdk.adapter.voice.translate;

/** Told when the translation engine is ready, or why it is not. Used by its callers. */
public interface AiTranslationListener {
    void onError(int errorCode, String errorMessage);

    void onInited();
}
