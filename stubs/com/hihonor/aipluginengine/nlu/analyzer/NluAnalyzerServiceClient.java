// Stand-in for the device maker's AI plugin engine NLU analyzer client (com.hihonor.aipluginengine), which no registry serves. The plugin engine host is not present here: the client never binds (init reports false, the connect callback is not called, hasConnected is false) and no analysis is answered (null; a stream callback gets no event).
package com.hihonor.aipluginengine.nlu.analyzer;

import android.content.Context;

import com.hihonor.aipluginengine.nlu.NluServiceConnectCallback;
import com.hihonor.aipluginengine.nlu.analyzer.callback.NluAnalyzerCallback;

public class NluAnalyzerServiceClient {
    public boolean init(Context context, NluServiceConnectCallback callback) {
        return false;
    }

    public boolean hasConnected() {
        return false;
    }

    public String initAssistant() {
        return null;
    }

    public String analyzeAssistant(String query) {
        return null;
    }

    public String analyzeAssistant(String query, NluAnalyzerCallback callback) {
        return null;
    }

    public String analyzeDialog(String query) {
        return null;
    }

    public String analyzeGalleryIntention(String query) {
        return null;
    }

    public String getNormalizedExtendEntity(String query) {
        return null;
    }

    public String getSmoothText(String query) {
        return null;
    }

    public String normalizeChinese(String query) {
        return null;
    }

    public String participleContact(String query) {
        return null;
    }

    public String timeInferring(String query) {
        return null;
    }

    public String stopBigModelInfer() {
        return null;
    }

    public void preStartService(String extraData) {
    }

    public void releaseResources(String extraData) {
    }

    public void destroy() {
    }
}
