/*
 * Deletes the translation record named by the "id" extra. It first requests PKI auth
 * asynchronously, and in the callback builds request headers from the auth response, adding an
 * x-token bearer header and an optional x-business-tag. It then creates a DeleteTranslationImpl
 * for the configured endpoint and relays its result to the caller's listener. A failed auth
 * reaches the caller as error 3 with the auth description.
 */
package com.hihonor.intelligent.voicekit;

import android.os.Bundle;
import android.text.TextUtils;

import com.hihonor.intellianalytics.unifiedaccess.auth.IntelligentAccessAuthResp;
import com.hihonor.intelligent.bean.ExecuteResult;
import com.hihonor.intelligent.http.RequestParams;
import com.hihonor.intelligent.interfaces.DeleteTranslation;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.translate.impl.DeleteTranslationImpl;
import com.hihonor.intelligent.util.AuthUtil;
import com.hihonor.intelligent.util.LogUtil;

import java.util.Locale;
import java.util.Map;

/**
 * Deletes translation data after obtaining a PKI access token; the id and business tag of each
 * request are captured per call and copied into fields when its auth callback runs.
 */
public class DeleteTranslationWrapper implements DeleteTranslation {
    private static final String TAG = "DeleteTranslationWrapper";

    private static final String BEARER = "Bearer ";

    private static final String X_TOKEN = "x-token";

    private VoiceKitConfig sdkConfig;

    private DeleteTranslationImpl deleteTranslation;

    /**
     * Written and read only inside the synchronized block in delete's callback, together with
     * businessTag.
     */
    private String id;

    private String businessTag;

    public DeleteTranslationWrapper(VoiceKitConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
    }

    /**
     * Auth code 0 is the only success path; any other code goes to onAuthError.
     */
    private void processAuthResult(EventListener<ExecuteResult> listener,
                                   IntelligentAccessAuthResp authResp) {
        if (authResp.getCode() == 0) {
            // 构造 RequestParams
            Map<String, String> headers = authResp.getRequestHeaders();
            // Modifies the auth response's header map in place, and the value becomes "Bearer "
            // followed by the access token.
            headers.put(X_TOKEN, BEARER + authResp.getAccessToken());
            RequestParams requestParams = new RequestParams();
            requestParams.setEndpoint(sdkConfig.getEndpoint());

            // The default tag "" adds no business-tag header.
            if(!TextUtils.isEmpty(businessTag)){
                headers.put("x-business-tag", businessTag);
            }
            requestParams.setHeaders(headers);

            //初始化 deleteTranslationimpl
            deleteTranslation = new DeleteTranslationImpl(requestParams);
            deleteTranslation.delete(id, new EventListener<ExecuteResult>() {
                @Override
                public void onError(int errorCode, String errorMessage) {
                    LogUtil.error(TAG, String.format(Locale.ROOT, "error code: %s , %s", errorCode, errorMessage));
                    listener.onError(errorCode, errorMessage);
                }

                @Override
                public void onEvent(ExecuteResult result) {
                    listener.onEvent(result);
                }
            });
        } else {
            onAuthError(authResp, listener);
        }
    }

    private void onAuthError(IntelligentAccessAuthResp authRet,
                             EventListener<ExecuteResult> listener) {
        String errorMsg = String.format(Locale.ROOT, "request token error: %s", authRet.getDesc());
        LogUtil.error(TAG, errorMsg);
        // Every auth failure is reported as error 3, whatever code the auth response carried.
        listener.onError(3, errorMsg);
    }

    @Override
    public void delete(Bundle extras, EventListener<ExecuteResult> listener) {
        if(listener == null || extras == null){
            LogUtil.error(TAG, "delete error,parameter illegal");
            throw new NullPointerException();
        }

        // A missing id becomes null and is passed to the delete call as it is.
        final String requestId = extras.getString("id", null);
        final String requestTag = extras.getString("businessTag", "");
        // Each call keeps its own id and tag until its callback runs, so a second delete cannot
        // overwrite the values the first one uses.
        AuthUtil.authAsyncByPki(VoiceKitContext.getInstance().getContext(),
                result -> {
                    // Inside the lambda, this is the wrapper, so callbacks for concurrent deletes
                    // take turns setting the fields and using them.
                    synchronized (this) {
                        id = requestId;
                        businessTag = requestTag;
                        processAuthResult(listener, result);
                    }
                });
    }
}
