/*
 * Exposes document question-answering operations behind asynchronous PKI authentication. Each
 * public call generates a trace id, copies the caller's Bundle over a new Bundle seeded with that
 * id, starts authentication and returns the trace id at once without waiting. The auth callback
 * routes to a per-operation helper. On code 0 the helper obtains an MmqaAbilityImpl from
 * getMmqaAbility, built with sdkConfig's endpoint and the auth headers. Otherwise it reports the
 * failure through onAuthError, tagged with the same trace id.
 */
package com.hihonor.intelligent.voicekit;

import android.os.Bundle;

import com.hihonor.intellianalytics.unifiedaccess.auth.IntelligentAccessAuthResp;
import com.hihonor.intelligent.bean.Endpoint;
import com.hihonor.intelligent.bean.ErrorInfo;
import com.hihonor.intelligent.bean.ExecuteResult;
import com.hihonor.intelligent.http.RequestParams;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.interfaces.MmqaAbility;
import com.hihonor.intelligent.mmqa.impl.MmqaAbilityImpl;
import com.hihonor.intelligent.mmqa.request.CommonQaRequest;
import com.hihonor.intelligent.mmqa.request.InferRequest;
import com.hihonor.intelligent.mmqa.request.UploadRequest;
import com.hihonor.intelligent.mmqa.result.CommonQaResult;
import com.hihonor.intelligent.mmqa.result.InferResult;
import com.hihonor.intelligent.mmqa.result.UploadResult;
import com.hihonor.intelligent.util.AuthUtil;
import com.hihonor.intelligent.util.HeaderUtil;
import com.hihonor.intelligent.util.LogUtil;

import java.util.Locale;
import java.util.Map;

/**
 * 文档问答能力请求相关封装类
 *
 */
public class MmqaAbilityWrapper extends RequestWrapper implements MmqaAbility {
    private static final String TAG = "MmqaAbilityWrapper";
    /**
     * May be null. It is then skipped when filling a request body's endpoint, and replaced by a
     * default Endpoint when building the impl.
     */
    private VoiceKitConfig sdkConfig;

    public MmqaAbilityWrapper(VoiceKitConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
    }

    @Override
    public String commonQa(final CommonQaRequest commonQaRequest, final Bundle bundle,
                           final EventListener<CommonQaResult> commonQaRequestEventListener) {
        LogUtil.info(TAG, "commonQa");
        // Fills the body's endpoint from sdkConfig only when the body has none, so an endpoint set
        // by the caller is kept. A null request, body or config skips this step. This mutates the
        // caller's request object.
        if (commonQaRequest != null && commonQaRequest.getBody() != null && commonQaRequest.getBody().getEndpoint() == null && sdkConfig != null) {
            commonQaRequest.getBody().setEndpoint(sdkConfig.getEndpoint());
        }
        // Copy target, so the caller's Bundle is never modified.
        Bundle newBundle = new Bundle();
        String traceId = HeaderUtil.getTraceIdValue();
        // The generated id is stored first and the caller's bundle is copied afterwards. A
        // caller-supplied x-trace-id key therefore overrides it in the forwarded bundle, while the
        // returned value and the id in any auth error stay the generated one.
        newBundle.putString("x-trace-id", traceId);
        if (bundle != null) {
            newBundle.putAll(bundle);
        }
        AuthUtil.authAsyncByPki(VoiceKitContext.getInstance().getContext(),
                authResult -> commonQaAuth(commonQaRequest, newBundle, commonQaRequestEventListener, traceId,
                        authResult));
        // Returned before auth completes, so the caller always gets an id to correlate with, even
        // if auth later fails.
        return traceId;
    }

    @Override
    public String upload(final UploadRequest uploadRequest, final Bundle bundle,
                         final EventListener<UploadResult> uploadRequestEventListener) {
        LogUtil.info(TAG, "upload");
        Bundle newBundle = new Bundle();
        String traceId = HeaderUtil.getTraceIdValue();
        newBundle.putString("x-trace-id", traceId);
        if (bundle != null) {
            newBundle.putAll(bundle);
        }
        AuthUtil.authAsyncByPki(VoiceKitContext.getInstance().getContext(),
                authResult -> uploadAuth(uploadRequest, newBundle, uploadRequestEventListener, traceId, authResult));
        return traceId;

    }

    @Override
    public String infer(final InferRequest inferRequest,
                        final Bundle bundle, final EventListener<InferResult> inferRequestEventListener) {
        LogUtil.info(TAG, "infer");
        Bundle newBundle = new Bundle();
        String traceId = HeaderUtil.getTraceIdValue();
        newBundle.putString("x-trace-id", traceId);
        if (bundle != null) {
            newBundle.putAll(bundle);
        }
        AuthUtil.authAsyncByPki(VoiceKitContext.getInstance().getContext(),
                authResult -> inferAuth(inferRequest, newBundle, inferRequestEventListener, traceId, authResult));
        return traceId;
    }

    @Override
    public void onAuthFailed(Exception e) {}

    @Override
    public void onAuthSuccessed(Map<String, String> map) {}

    @Override
    public int cancelRequest(String requestId) {
        // Uses empty params with no endpoint, no headers and no auth; the result is whatever
        // MmqaAbilityImpl.cancelRequest returns for the id.
        RequestParams requestParams = new RequestParams();
        MmqaAbilityImpl mmqaAbility = new MmqaAbilityImpl(requestParams);
        return mmqaAbility.cancelRequest(requestId);
    }

    /**
     * Called only after a successful auth. It builds a new impl per request, using the configured
     * endpoint (or a default Endpoint when sdkConfig is null) and the headers from this auth
     * result.
     */
    private MmqaAbilityImpl getMmqaAbility(IntelligentAccessAuthResp authResult) {
        RequestParams requestParams = new RequestParams();
        if (sdkConfig != null) {
            requestParams.setEndpoint(sdkConfig.getEndpoint());
        } else {
            LogUtil.warning(TAG, "sdkConfig is null");
            requestParams.setEndpoint(new Endpoint());
        }
        requestParams.setHeaders(authResult.getRequestHeaders());
        return new MmqaAbilityImpl(requestParams);
    }

    private void commonQaAuth(CommonQaRequest commonQaRequest, Bundle bundle,
                              EventListener<CommonQaResult> commonQaRequestEventListener, String traceId, IntelligentAccessAuthResp authResult) {
        if (authResult.getCode() == 0) {
            MmqaAbilityImpl mmqaAbility = getMmqaAbility(authResult);
            mmqaAbility.commonQa(commonQaRequest, bundle, commonQaRequestEventListener);
        } else {
            onAuthError(traceId, authResult, commonQaRequestEventListener);
        }
    }

    private void inferAuth(InferRequest inferRequest, Bundle bundle,
                           EventListener<InferResult> inferRequestEventListener, String traceId,
                           IntelligentAccessAuthResp authResult) {
        if (authResult.getCode() == 0) {
            MmqaAbilityImpl mmqaAbility = getMmqaAbility(authResult);
            mmqaAbility.infer(inferRequest, bundle, inferRequestEventListener);
        } else {
            onAuthError(traceId, authResult, inferRequestEventListener);
        }
    }

    private void uploadAuth(UploadRequest uploadRequest, Bundle bundle,
                            EventListener<UploadResult> uploadRequestEventListener, String traceId,
                            IntelligentAccessAuthResp authResult) {
        if (authResult.getCode() == 0) {
            MmqaAbilityImpl mmqaAbility = getMmqaAbility(authResult);
            mmqaAbility.upload(uploadRequest, bundle, uploadRequestEventListener);
        } else {
            onAuthError(traceId, authResult, uploadRequestEventListener);
        }
    }

    /**
     * Generic over the result type so one routine serves every listener. A null listener is
     * skipped rather than called, and the ErrorInfo carries the trace id so the error can be
     * matched to the id returned earlier.
     */
    private <T extends ExecuteResult> void onAuthError(String traceId, IntelligentAccessAuthResp authResult,
                                                       EventListener<T> eventListener) {
        LogUtil.error(TAG, "errorCode:" + authResult.getCode() + ", " + authResult.getDesc());
        LogUtil.error(TAG, String
                .format(Locale.ROOT, "request token error: %s", authResult.getDesc()));
        if (eventListener != null) {
            ErrorInfo errorInfo = new ErrorInfo(traceId, 3, "",
                    String.valueOf(authResult.getCode()), authResult.getDesc());
            eventListener.onError(errorInfo);
        }
    }
}
