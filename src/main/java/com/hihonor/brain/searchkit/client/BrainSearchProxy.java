package com.hihonor.brain.searchkit.client;

import com.hihonor.brain.searchkit.util.ClickMessage;

import java.util.Optional;

/**
 * The search kit's channel to the brain app's search service, handed in by the kit's callers
 * (SearchServiceClient, RecomendClient): each call answers through its CallBack with the service's
 * JSON reply, a failure or a timeout.
 */
public interface BrainSearchProxy {
    /**
     * The answer to one call.
     */
    interface CallBack {
        void onResult(Optional<String> result);

        void onFailed(String e);

        void onTimeout();
    }

    void clickReport(ClickMessage message, CallBack callBack);

    void preSearch(CallBack callBack);

    void search(String requestParams, String packageName, CallBack callBack);

    void setSwitch(Boolean open, String packageName, CallBack callBack);

    void getRecApps(String requestParams, String packageName, CallBack callBack);
}
