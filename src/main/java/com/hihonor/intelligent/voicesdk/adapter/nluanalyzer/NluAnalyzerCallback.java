package com.hihonor.intelligent.voicesdk.adapter.nluanalyzer;

/**
 * The streamed answer of an assistant analysis (NluAnalyzerServiceClient.analyzeAssistant with a callback): start,
 * partial results, then the end or an error. Used by its caller, which forwards both engines' events to it.
 */
public interface NluAnalyzerCallback {
    void onStart();

    void onPartialResult(String result);

    void onEnd();

    void onError(int code, String message);
}
