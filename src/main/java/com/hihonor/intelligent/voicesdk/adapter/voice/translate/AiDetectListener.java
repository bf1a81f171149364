package com.hihonor.intelligent.voicesdk.adapter.voice.translate;

/** Receives a language detection's result or its error. Used by its callers. */
public interface AiDetectListener {
    void onDetectError(int errorCode, String msg);

    void onDetectResult(TextDetectResult textDetectResult);
}
