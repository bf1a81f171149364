// Stand-in for the device maker's AI plugin engine NLU analyzer stream callback (com.hihonor.aipluginengine), which no registry serves: the events of a streamed assistant analysis.
package com.hihonor.aipluginengine.nlu.analyzer.callback;

public interface NluAnalyzerCallback {
    void onStart();

    void onPartialResult(String result);

    void onEnd();

    void onError(int code, String message);
}
