/*
 * Puts every large-model operation behind an asynchronous PKI authentication step. Each public
 * call asks AuthUtil for auth. Only when the result code is 0 does it build RequestParams from the
 * configured endpoint plus the returned request headers, create a fresh LlmAbilityImpl and forward
 * the call. On any other code the listener's onError instead receives an ErrorInfo carrying the
 * auth code and description. Methods that return a request id block the caller on a one-count
 * latch for at most REQUEST_TIMEOUT milliseconds, so the id set inside the callback can be handed
 * back. The only state shared between calls is the sdkConfig captured at construction.
 */
package com.hihonor.intelligent.voicekit;

import android.os.Bundle;

import com.hihonor.intellianalytics.unifiedaccess.auth.IntelliAccessAuthCallback;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelligentAccessAuthResp;
import com.hihonor.intelligent.bean.Endpoint;
import com.hihonor.intelligent.bean.ErrorInfo;
import com.hihonor.intelligent.http.RequestParams;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.interfaces.LlmAbility;
import com.hihonor.intelligent.llm.impl.LlmAbilityImpl;
import com.hihonor.intelligent.llm.request.CheckDocumentStatusRequest;
import com.hihonor.intelligent.llm.request.ClearContextRequest;
import com.hihonor.intelligent.llm.request.CompletionTemplateRequest;
import com.hihonor.intelligent.llm.request.StartConversationRequest;
import com.hihonor.intelligent.llm.request.StartDocumentQAAgainRequest;
import com.hihonor.intelligent.llm.request.StartDocumentQARequest;
import com.hihonor.intelligent.llm.request.UploadDocumentRequest;
import com.hihonor.intelligent.llm.result.CheckDocumentStatusResult;
import com.hihonor.intelligent.llm.result.ClearContextResult;
import com.hihonor.intelligent.llm.result.CompletionTemplateResult;
import com.hihonor.intelligent.llm.result.StartConversationResult;
import com.hihonor.intelligent.llm.result.StartDocumentQAAgainResult;
import com.hihonor.intelligent.llm.result.StartDocumentQAResult;
import com.hihonor.intelligent.llm.result.UploadDocumentResult;
import com.hihonor.intelligent.util.AuthUtil;
import com.hihonor.intelligent.util.LogUtil;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 大模型能力请求相关封装类
 *
 */
public class LlmAbilityWrapper extends RequestWrapper implements LlmAbility {
    private static final String TAG = "LlmAbilityWrapper";

    /**
     * Upper bound, in milliseconds, that the id-returning methods wait for the auth callback. With
     * 1000, a caller blocks for at most about one second and then receives whatever id has been
     * set, which is null if the callback has not finished.
     */
    private static final long REQUEST_TIMEOUT = 1000;

    /**
     * Read inside every auth callback to choose the endpoint. It may be null, in which case each
     * request falls back to a default-constructed Endpoint instead of failing.
     */
    private VoiceKitConfig sdkConfig;

    /**
     * Stores the config without checking it; a null config is tolerated here and only logged
     * later, when a request is made.
     */
    public LlmAbilityWrapper(VoiceKitConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
    }

    @Override
    public void startConversation(StartConversationRequest startConversationRequest, Bundle bundle,
                                  EventListener<StartConversationResult> startDocQaRequestEventListener) {
        LogUtil.info(TAG, "startConversation");
        // Does not wait and returns nothing: results, or the auth error, reach the listener from
        // inside the callback.
        AuthUtil.authAsyncByPki(VoiceKitContext.getInstance().getContext(), new IntelliAccessAuthCallback() {
            @Override
            public void onResult(IntelligentAccessAuthResp authResult) {
                // Code 0 is the only value treated as success; any other code skips the downstream
                // request entirely.
                if (authResult.getCode() == 0) {
                    // A new RequestParams and a new impl are built for every call, so the headers
                    // from one auth result are never reused for another request.
                    RequestParams requestParams = new RequestParams();
                    if (sdkConfig != null) {
                        requestParams.setEndpoint(sdkConfig.getEndpoint());
                    } else {
                        LogUtil.warning(TAG, "sdkConfig is null");
                        requestParams.setEndpoint(new Endpoint());
                    }
                    // The headers come from this particular auth result, so the forwarded request
                    // carries the credentials that were just obtained.
                    requestParams.setHeaders(authResult.getRequestHeaders());
                    LlmAbilityImpl llmAbility = new LlmAbilityImpl(requestParams);
                    llmAbility.startConversation(startConversationRequest, bundle, startDocQaRequestEventListener);
                } else {
                    LogUtil.error(TAG, "errorCode:" + authResult.getCode() + ", " + authResult.getDesc());
                    LogUtil.error(TAG, String.format(Locale.ROOT, "request token error: %s",
                            authResult.getDesc()));
                    // The auth code is converted to a string and passed with its description; the
                    // listener is called without a null check, so a null listener would throw
                    // inside the callback.
                    ErrorInfo errorInfo = new ErrorInfo(3, "",
                            String.valueOf(authResult.getCode()), authResult.getDesc());
                    startDocQaRequestEventListener.onError(errorInfo);
                }
            }
        });
    }

    @Override
    public int cancelRequest(String requestId) {
        // Uses fresh RequestParams with no endpoint or headers, and no auth step; the int result
        // comes straight from LlmAbilityImpl.cancelRequest for the given id.
        RequestParams requestParams = new RequestParams();
        LlmAbilityImpl llmAbility = new LlmAbilityImpl(requestParams);
        return llmAbility.cancelRequest(requestId);
    }

    @Override
    public String completionTemplate(final CompletionTemplateRequest completionTextRequest, final Bundle bundle,
                                     final EventListener<CompletionTemplateResult> completionTextResponseEventListener) {
        LogUtil.info(TAG, "completionTemplate");
        // Lets the calling thread wait for an id that only exists once the auth callback has run.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        // Carries the id written in the callback over to the waiting thread. It starts as null,
        // which is what the caller gets on auth failure, on timeout, or on interruption before the
        // id is set.
        final AtomicReference<String> requestIdReference = new AtomicReference<>();
        AuthUtil.authAsyncByPki(VoiceKitContext.getInstance().getContext(), new IntelliAccessAuthCallback() {
            @Override
            public void onResult(IntelligentAccessAuthResp authResult) {
                if (authResult.getCode() == 0) {
                    RequestParams requestParams = new RequestParams();
                    if (sdkConfig != null) {
                        requestParams.setEndpoint(sdkConfig.getEndpoint());
                    } else {
                        LogUtil.warning(TAG, "sdkConfig is null");
                        requestParams.setEndpoint(new Endpoint());
                    }
                    requestParams.setHeaders(authResult.getRequestHeaders());
                    LlmAbilityImpl llmAbility = new LlmAbilityImpl(requestParams);
                    final String requestId = llmAbility.completionTemplate(completionTextRequest, bundle, completionTextResponseEventListener);
                    requestIdReference.set(requestId);
                } else {
                    LogUtil.error(TAG, "errorCode:" + authResult.getCode() + ", " + authResult.getDesc());
                    LogUtil.error(TAG, String.format(Locale.ROOT,
                            "request token error: %s", authResult.getDesc()));
                    ErrorInfo errorInfo = new ErrorInfo(3, "",
                            String.valueOf(authResult.getCode()), authResult.getDesc());
                    completionTextResponseEventListener.onError(errorInfo);
                }
                // Counted down after either branch, so a failed auth releases the caller at once
                // instead of holding it for the full timeout. If the callback already ran before
                // await, await returns immediately.
                countDownLatch.countDown();
            }
        });

        try {
            // The boolean result of await is ignored. On timeout the method returns the current
            // reference value, and a request that the callback starts afterwards still runs, but
            // its id never reaches this caller.
            countDownLatch.await(REQUEST_TIMEOUT, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            LogUtil.warning(TAG, "request interrupted");
            // Restores the interrupt flag so code further up the caller's stack can still see the
            // interruption.
            Thread.currentThread().interrupt();
        }
        // Example: auth finishes in 200 ms and the impl returns an id, so that id is returned. If
        // auth takes 1500 ms, null is returned even though the request is still sent later.
        return requestIdReference.get();
    }

    /**
     * Left empty because auth outcomes are handled inside each method's own callback rather than
     * through these hooks.
     */
    @Override
    public void onAuthFailed(Exception e) {}

    @Override
    public void onAuthSuccessed(Map<String, String> map) {}

    @Override
    public String startDocumentQA(final StartDocumentQARequest startDocumentQARequest, final Bundle bundle,
                                  final EventListener<StartDocumentQAResult> startDocumentQAResultEventListener) {
        LogUtil.info(TAG, "startDocumentQA");
        // Same blocking pattern as completionTemplate: wait up to REQUEST_TIMEOUT for the
        // callback, then return the id or null.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final AtomicReference<String> requestIdReference = new AtomicReference<>();
        AuthUtil.authAsyncByPki(VoiceKitContext.getInstance().getContext(), new IntelliAccessAuthCallback() {
            @Override
            public void onResult(IntelligentAccessAuthResp authResult) {
                if (authResult.getCode() == 0) {
                    RequestParams requestParams = new RequestParams();
                    if (sdkConfig != null) {
                        requestParams.setEndpoint(sdkConfig.getEndpoint());
                    } else {
                        LogUtil.warning(TAG, "sdkConfig is null");
                        requestParams.setEndpoint(new Endpoint());
                    }
                    requestParams.setHeaders(authResult.getRequestHeaders());
                    LlmAbilityImpl llmAbility = new LlmAbilityImpl(requestParams);
                    final String requestId = llmAbility.startDocumentQA(startDocumentQARequest, bundle,
    startDocumentQAResultEventListener);
                    requestIdReference.set(requestId);
                } else {
                    LogUtil.error(TAG, "errorCode:" + authResult.getCode() + ", " + authResult.getDesc());
                    LogUtil.error(TAG, String.format(Locale.ROOT,
                            "request token error: %s", authResult.getDesc()));
                    ErrorInfo errorInfo = new ErrorInfo(3, "",
                            String.valueOf(authResult.getCode()), authResult.getDesc());
                    startDocumentQAResultEventListener.onError(errorInfo);
                }
                // Released in both the success and failure paths, so the caller is never made to
                // wait out the timeout after an auth error.
                countDownLatch.countDown();
            }
        });
        try {
            countDownLatch.await(REQUEST_TIMEOUT, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            LogUtil.warning(TAG, "request interrupted");
            Thread.currentThread().interrupt();
        }
        return requestIdReference.get();
    }

    @Override
    public void clearContext(final ClearContextRequest clearContextRequest, final Bundle bundle, final EventListener<ClearContextResult> clearContextResponseEventListener) {
        LogUtil.info(TAG, "clearContext");
        // Like startConversation, this does not block and returns nothing; the outcome reaches the
        // listener only.
        AuthUtil.authAsyncByPki(VoiceKitContext.getInstance().getContext(), new IntelliAccessAuthCallback() {
            @Override
            public void onResult(IntelligentAccessAuthResp authResult) {
                if (authResult.getCode() == 0) {
                    RequestParams requestParams = new RequestParams();
                    if (sdkConfig != null) {
                        requestParams.setEndpoint(sdkConfig.getEndpoint());
                    } else {
                        LogUtil.warning(TAG, "sdkConfig is null");
                        requestParams.setEndpoint(new Endpoint());
                    }
                    requestParams.setHeaders(authResult.getRequestHeaders());
                    LlmAbilityImpl llmAbility = new LlmAbilityImpl(requestParams);
                    llmAbility.clearContext(clearContextRequest, bundle, clearContextResponseEventListener);
                } else {
                    LogUtil.error(TAG, "errorCode:" + authResult.getCode() + ", " + authResult.getDesc());
                    LogUtil.error(TAG, String.format(Locale.ROOT,
                            "request token error: %s", authResult.getDesc()));
                    ErrorInfo errorInfo = new ErrorInfo(3, "",
                            String.valueOf(authResult.getCode()), authResult.getDesc());
                    clearContextResponseEventListener.onError(errorInfo);
                }
            }
        });
    }

    @Override
    public String startDocumentQAAgain(final StartDocumentQAAgainRequest startDocumentQAAgainRequest, final Bundle bundle, final EventListener<StartDocumentQAAgainResult> startDocumentQAAgainResultEventListener) {
        LogUtil.info(TAG, "startDocumentQAAgain");
        // Same latch-and-reference pattern as the other id-returning methods; on failure or
        // timeout the caller receives null.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final AtomicReference<String> requestIdReference = new AtomicReference<>();
        AuthUtil.authAsyncByPki(VoiceKitContext.getInstance().getContext(), new IntelliAccessAuthCallback() {
            @Override
            public void onResult(IntelligentAccessAuthResp authResult) {
                if (authResult.getCode() == 0) {
                    RequestParams requestParams = new RequestParams();
                    if (sdkConfig != null) {
                        requestParams.setEndpoint(sdkConfig.getEndpoint());
                    } else {
                        LogUtil.warning(TAG, "sdkConfig is null");
                        requestParams.setEndpoint(new Endpoint());
                    }
                    requestParams.setHeaders(authResult.getRequestHeaders());
                    LlmAbilityImpl llmAbility = new LlmAbilityImpl(requestParams);
                    final String requestId = llmAbility.startDocumentQAAgain(startDocumentQAAgainRequest, bundle,
                            startDocumentQAAgainResultEventListener);
                    requestIdReference.set(requestId);
                } else {
                    LogUtil.error(TAG, "errorCode:" + authResult.getCode() + ", " + authResult.getDesc());
                    LogUtil.error(TAG, String.format(Locale.ROOT,
                            "request token error: %s", authResult.getDesc()));
                    ErrorInfo errorInfo = new ErrorInfo(3, "",
                            String.valueOf(authResult.getCode()), authResult.getDesc());
                    startDocumentQAAgainResultEventListener.onError(errorInfo);
                }
                countDownLatch.countDown();
            }
        });
        try {
            countDownLatch.await(REQUEST_TIMEOUT, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            LogUtil.warning(TAG, "request interrupted");
            Thread.currentThread().interrupt();
        }
        return requestIdReference.get();
    }

    @Override
    public String uploadDocument(final UploadDocumentRequest request, final Bundle bundle,
                                 final EventListener<UploadDocumentResult> listener) {
        LogUtil.info(TAG, "uploadDocument");
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final AtomicReference<String> requestIdReference = new AtomicReference<>();
        // Lambda form of the same callback. The id is returned only if this body runs and sets it
        // before the wait ends.
        AuthUtil.authAsyncByPki(VoiceKitContext.getInstance().getContext(), authResult -> {
            if (authResult.getCode() == 0) {
                RequestParams requestParams = new RequestParams();
                if (sdkConfig != null) {
                    requestParams.setEndpoint(sdkConfig.getEndpoint());
                } else {
                    LogUtil.warning(TAG, "sdkConfig is null");
                    requestParams.setEndpoint(new Endpoint());
                }
                requestParams.setHeaders(authResult.getRequestHeaders());
                LlmAbilityImpl llmAbility = new LlmAbilityImpl(requestParams);
                final String requestId = llmAbility.uploadDocument(request, bundle, listener);
                requestIdReference.set(requestId);
            } else {
                LogUtil.error(TAG, "errorCode:" + authResult.getCode() + ", " + authResult.getDesc());
                LogUtil.error(TAG, String.format(Locale.ROOT, "request token error: %s",
                        authResult.getDesc()));
                ErrorInfo errorInfo = new ErrorInfo(3, "",
                        String.valueOf(authResult.getCode()), authResult.getDesc());
                listener.onError(errorInfo);
            }
            // Counting down after the if/else means the latch is released whether the upload
            // started or auth failed.
            countDownLatch.countDown();
        });
        try {
            countDownLatch.await(REQUEST_TIMEOUT, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            LogUtil.warning(TAG, "request interrupted");
            Thread.currentThread().interrupt();
        }
        return requestIdReference.get();
    }

    @Override
    public void checkDocumentStatus(final CheckDocumentStatusRequest checkDocumentStatusRequest,
                                    final Bundle bundle,
                                    final EventListener<CheckDocumentStatusResult> listener) {
        LogUtil.info(TAG, "checkDocumentStatus");
        // Hands the callback body to checkDocumentStatusAuth and returns immediately; no request
        // id is produced for this operation.
        AuthUtil.authAsyncByPki(VoiceKitContext.getInstance().getContext(), authResult ->
                checkDocumentStatusAuth(checkDocumentStatusRequest, bundle, listener, authResult));
    }

    /**
     * Runs inside the auth callback. On code 0 it builds params from sdkConfig and the auth
     * headers and forwards to a new LlmAbilityImpl. Otherwise it logs the failure and reports it
     * to the listener, which must not be null.
     */
    private void checkDocumentStatusAuth(final CheckDocumentStatusRequest checkDocumentStatusRequest,
                                         final Bundle bundle,
                                         final EventListener<CheckDocumentStatusResult> listener,
                                         final IntelligentAccessAuthResp authResult) {
        if (authResult.getCode() == 0) {
            RequestParams requestParams = new RequestParams();
            if (sdkConfig != null) {
                requestParams.setEndpoint(sdkConfig.getEndpoint());
            } else {
                LogUtil.warning(TAG, "sdkConfig is null");
                requestParams.setEndpoint(new Endpoint());
            }
            requestParams.setHeaders(authResult.getRequestHeaders());
            LlmAbilityImpl llmAbility = new LlmAbilityImpl(requestParams);
            llmAbility.checkDocumentStatus(checkDocumentStatusRequest, bundle, listener);
        } else {
            LogUtil.error(TAG, "errorCode:" + authResult.getCode() + ", " + authResult.getDesc());
            LogUtil.error(TAG, String.format(Locale.ROOT, "request token error: %s",
                    authResult.getDesc()));
            ErrorInfo errorInfo = new ErrorInfo(3, "",
                    String.valueOf(authResult.getCode()), authResult.getDesc());
            listener.onError(errorInfo);
        }
    }
}
