/*
 * Sends language-model requests to a cloud service over HTTP: single JSON posts to open and close
 * conversations and to check document status, a file post to upload a document, and
 * server-sent-event streams for template completion and document question answering. Each call
 * first writes the privacy flag and business tag onto one header builder held by the instance. The
 * constructor seeds that builder with the caller's headers and the device id, and each request
 * goes to the access URL plus a fixed path. Streaming and upload calls create a request id,
 * register the live source or call in LlmRequestManager under it and return it, so cancelRequest
 * can stop it later. Replies reach the caller's EventListener, through LlmCallbackAdapter for
 * plain posts or as raw event data for streams.
 */
package com.hihonor.intelligent.llm.impl;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hihonor.intellianalytics.utils.terminal.DeviceUtil;
import com.hihonor.intelligent.adapter.LlmCallbackAdapter;
import com.hihonor.intelligent.bean.ErrorInfo;
import com.hihonor.intelligent.http.OkHttpUtils;
import com.hihonor.intelligent.http.RequestParams;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.llm.interfaces.LlmAbility;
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
import com.hihonor.intelligent.logger.Logger;
import com.hihonor.intelligent.logger.LoggerFactoryImpl;
import com.hihonor.intelligent.util.AccessUrlManager;
import com.hihonor.intelligent.util.HeaderUtil;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;


/**
 * Uses headerBuild, endpoint, JSON_TYPE, randomRequestId and onRealEventSourceFailure from
 * BaseLlmAbilityImpl; headerBuild is shared by every call on one instance, so a header value
 * written by one call stays in place for later calls until it is overwritten.
 */
public class LlmAbilityImpl extends BaseLlmAbilityImpl implements LlmAbility {

    /**
     * Each path below is appended to AccessUrlManager's access URL; paths containing sse are read
     * as event streams, the rest as single responses.
     */
    private static final String LLM_ABILITY_CLEAR_CONTEXT = "/aicloud-ml/agi/v1/conversation/close";

    private static final String LLM_ABILITY_START_CONVERSATION = "/aicloud-ml/agi/v1/conversation/open";

    private static final String LLM_ABILITY_COMPLETION_TEMPLATE =
            "/aicloud-ml/agi/v1/llm-template/sse/completion";

    private static final String LLM_ABILITY_UPLOAD_DOCUMENT = "/aicloud-ml/agi/v1/doc/upload";

    private static final String LLM_ABILITY_CHECK_DOCUMENT_STATUS =
            "/aicloud-ml/agi/v1/doc/status";

    private static final String LLM_ABILITY_START_DOCUMENT_QA = "/aicloud-ml/agi/v1/doc/sse/qa";

    private static final String LLM_ABILITY_START_DOCUMENT_QA_AGAIN =
            "/aicloud-ml/agi/v1/doc/sse/qa-again";

    private static final Logger LOG = LoggerFactoryImpl.getLogger(LlmAbilityImpl.class);

    public LlmAbilityImpl(RequestParams requestParams) {
        if (requestParams != null) {
            // Caller headers are copied first, so they are sent with every request this instance
            // makes.
            for (Map.Entry<String, String> stringHeaderEntry : requestParams.getHeaders().entrySet()) {
                headerBuild.add(stringHeaderEntry.getKey(), stringHeaderEntry.getValue());
            }
        }
        // The device id is added after the caller's headers, so it is present even when
        // requestParams is null.
        headerBuild.add("x-device-id", DeviceUtil.getUdid());
        // A null requestParams leaves endpoint null, and that null is what later gets copied into
        // requests through setEndpoint.
        endpoint = requestParams != null ? requestParams.getEndpoint() : null;
    }

    private boolean checkUploadDocumentRequest(UploadDocumentRequest request) {
        if (request == null) {
            return false;
        }
        // The null checks come before the isEmpty checks only to log a distinct message; a
        // business tag of "" passes here, fails the isEmpty check below and logs "businessTag
        // empty".
        if (request.getBusinessTag() == null) {
            LOG.warn("business tag shall not be null");
            return false;
        }
        if (request.getDocument() == null) {
            LOG.warn("document info error");
            return false;
        }

        if (TextUtils.isEmpty(request.getBusinessTag())) {
            LOG.warn("businessTag empty");
            return false;
        }
        // Device type and device id must both be non-empty; either one missing rejects the
        // request.
        if (TextUtils.isEmpty(request.getDeviceType()) || TextUtils.isEmpty(request.getDeviceId())) {
            LOG.warn("device info error");
            return false;
        }
        // both the context id and a non-empty alive context list are required
        if (TextUtils.isEmpty(request.getContextId()) || request.getAliveContextList() == null
                || request.getAliveContextList().isEmpty()) {
            LOG.warn("contextId error");
            return false;
        }
        // Only a request that passed every check is changed: a missing resource type defaults to
        // DOCUMENT on the caller's own request object.
        if (TextUtils.isEmpty(request.getResType())) {
            request.setResType("DOCUMENT");
        }
        return true;
    }

    /**
     * Takes an id returned by completionTemplate, startDocumentQA, startDocumentQAAgain or
     * uploadDocument, because only those are registered in LlmRequestManager; the meaning of the
     * returned int comes from the base class.
     */
    @Override
    public int cancelRequest(String requestId) {
        return super.cancelRequestById(requestId);
    }

    @Override
    public void checkDocumentStatus(CheckDocumentStatusRequest request, Bundle bundle,
            EventListener<CheckDocumentStatusResult> proxy) {
        LOG.info("checkDocumentStatus");
        // The request itself must not be null, because its tag is read before anything else; a
        // null tag throws before any header is changed.
        if (request.getBusinessTag() == null) {
            throw new IllegalArgumentException("business tag shall not be null");
        }
        String templateRequestJson = new Gson().toJson(request);
        // The flag is sent as the string 1 for private and 0 otherwise, replacing whatever value
        // an earlier call left on the shared builder.
        headerBuild.set("x-private-status", request.isPrivateStatus() ? "1" : "0");
        headerBuild.set("x-business-tag", request.getBusinessTag());
        Headers headers = headerBuild.build();
        OkHttpUtils.getInstance()
                .postWithJson(
                        AccessUrlManager.getInstance().getAccessUrl() + LLM_ABILITY_CHECK_DOCUMENT_STATUS,
                        templateRequestJson, headers,
                        new LlmCallbackAdapter<>(proxy, CheckDocumentStatusResult.class));
    }

    @Override
    public void clearContext(ClearContextRequest request, Bundle bundle,
            EventListener<ClearContextResult> eventListener) {
        LOG.info("clearContext");
        if (request.getBusinessTag() == null) {
            throw new IllegalArgumentException("business tag shall not be null");
        }
        // The endpoint from the constructor is placed inside the JSON body, so it has to be set
        // before serialising on the next line.
        request.setEndpoint(endpoint);
        String templateRequestJson = new Gson().toJson(request);
        headerBuild.set("x-private-status", request.isPrivateStatus() ? "1" : "0");
        headerBuild.set("x-business-tag", request.getBusinessTag());
        Headers headers = headerBuild.build();
        OkHttpUtils.getInstance()
                .postWithJson(
                        AccessUrlManager.getInstance().getAccessUrl() + LLM_ABILITY_CLEAR_CONTEXT,
                        templateRequestJson, headers,
                        new LlmCallbackAdapter<>(eventListener, ClearContextResult.class));
    }

    @Override
    public String completionTemplate(CompletionTemplateRequest request, Bundle bundle,
            EventListener<CompletionTemplateResult> eventListener) {
        LOG.info("completionTemplate");
        if (request.getBusinessTag() == null) {
            throw new IllegalArgumentException("business tag shall not be null");
        }
        request.setEndpoint(endpoint);
        String templateRequestJson = new Gson().toJson(request);
        headerBuild.set("x-private-status", request.isPrivateStatus() ? "1" : "0");
        headerBuild.set("x-business-tag", request.getBusinessTag());
        // The trace id is only read here, never set, so the logged value is whatever the shared
        // builder already holds, such as one from the caller's headers or from an earlier
        // uploadDocument.
        LOG.info("traceId:" + headerBuild.get("x-trace-id"));
        Headers headers = headerBuild.build();

        RequestBody requestBody = RequestBody.create(JSON_TYPE, templateRequestJson);
        Request request1 = new Request.Builder()
                .url(AccessUrlManager.getInstance().getAccessUrl() + LLM_ABILITY_COMPLETION_TEMPLATE)
                .headers(headers)
                .post(requestBody)
                .build();
        // Streaming answers can take a long time, so these requests use the long-timeout client
        // rather than the default one used by postWithJson.
        OkHttpClient client = OkHttpUtils.getInstance().getLongTimeoutQaOkHttpClient();
        String requestId = randomRequestId();
        // Each callback captures requestId, so failure and close can find this stream's entry in
        // LlmRequestManager.
        RealEventSource realEventSource = new RealEventSource(request1, new EventSourceListener() {
            @Override
            public void onOpen(EventSource eventSource, Response response) {
                LOG.debug("onOpen");
            }

            // In OkHttp's event source the last three arguments are the event id, event type and
            // data; only the data string is forwarded, one result object per event, and events are
            // dropped when no listener was given.
            @Override
            public void onEvent(EventSource eventSource, String s, String s1, String s2) {
                LOG.debug("onEvent");
                if (eventListener != null) {
                    CompletionTemplateResult result = new CompletionTemplateResult();
                    result.setResult(s2);
                    eventListener.onEvent(result);
                }
            }

            @Override
            public void onFailure(EventSource eventSource, Throwable throwable,
                    Response response) {
                LOG.info("completionTemplate onFailure");
                // Failures go to the shared base-class handler together with the request id, so it
                // can report them to the listener under the id the caller received.
                onRealEventSourceFailure(requestId, throwable, response, eventListener);
            }

            @Override
            public void onClosed(EventSource eventSource) {
                LOG.debug("onClosed");
                // A normal end of stream removes the registration, after which cancelRequest no
                // longer finds this id.
                LlmRequestManager.getInstance().remove(requestId);
            }
        });
        // The source is registered before connect, so a close that arrives early still finds the
        // entry to remove.
        LlmRequestManager.getInstance().put(requestId, realEventSource);
        // The id is returned without waiting for the stream; all output arrives later through the
        // listener callbacks.
        realEventSource.connect(client);
        return requestId;
    }

    @Override
    public void startConversation(StartConversationRequest request, Bundle bundle,
            EventListener<StartConversationResult> eventListener) {
        LOG.info("startConversation");
        if (request.getBusinessTag() == null) {
            throw new IllegalArgumentException("business tag shall not be null");
        }
        String templateRequestJson = new Gson().toJson(request);
        headerBuild.set("x-private-status", request.isPrivateStatus() ? "1" : "0");
        headerBuild.set("x-business-tag", request.getBusinessTag());
        Headers headers = headerBuild.build();
        OkHttpUtils.getInstance()
                .postWithJson(
                        AccessUrlManager.getInstance().getAccessUrl() + LLM_ABILITY_START_CONVERSATION,
                        templateRequestJson, headers,
                        new LlmCallbackAdapter<>(eventListener, StartConversationResult.class));
    }

    /**
     * Follows the same steps as completionTemplate, streaming document answers to the QA path and
     * wrapping each event's data in StartDocumentQAResult.
     */
    @Override
    public String startDocumentQA(StartDocumentQARequest request, Bundle bundle,
            EventListener<StartDocumentQAResult> eventListener) {
        LOG.info("startDocumentQA");
        if (request.getBusinessTag() == null) {
            throw new IllegalArgumentException("business tag shall not be null");
        }
        // The endpoint is copied into the body before serialising, as in completionTemplate.
        request.setEndpoint(endpoint);
        String templateRequestJson = new Gson().toJson(request);
        headerBuild.set("x-private-status", request.isPrivateStatus() ? "1" : "0");
        headerBuild.set("x-business-tag", request.getBusinessTag());
        LOG.info("traceId:" + headerBuild.get("x-trace-id"));
        Headers headers = headerBuild.build();

        RequestBody requestBody = RequestBody.create(JSON_TYPE, templateRequestJson);
        Request request1 = new Request.Builder()
                .url(AccessUrlManager.getInstance().getAccessUrl() + LLM_ABILITY_START_DOCUMENT_QA)
                .headers(headers)
                .post(requestBody)
                .build();
        OkHttpClient client = OkHttpUtils.getInstance().getLongTimeoutQaOkHttpClient();
        String requestId = randomRequestId();
        // The stream is registered under requestId before connect below, and onClosed removes that
        // entry again.
        RealEventSource realEventSource = new RealEventSource(request1, new EventSourceListener() {
            @Override
            public void onOpen(EventSource eventSource, Response response) {
                LOG.info("onOpen");
            }

            @Override
            public void onEvent(EventSource eventSource, String s, String s1, String s2) {
                LOG.debug("onEvent");
                if (eventListener != null) {
                    StartDocumentQAResult result = new StartDocumentQAResult();
                    // Only the event data is kept; the event id and type are ignored.
                    result.setResult(s2);
                    eventListener.onEvent(result);
                }
            }

            @Override
            public void onFailure(EventSource eventSource, Throwable throwable,
                    Response response) {
                LOG.info("startDocumentQA onFailure");
                onRealEventSourceFailure(requestId, throwable, response, eventListener);
            }

            @Override
            public void onClosed(EventSource eventSource) {
                LOG.info("onClosed");
                LlmRequestManager.getInstance().remove(requestId);
            }
        });
        LlmRequestManager.getInstance().put(requestId, realEventSource);
        realEventSource.connect(client);
        return requestId;
    }

    /**
     * Same flow as startDocumentQA, aimed at the qa-again path and wrapping each event's data in
     * StartDocumentQAAgainResult.
     */
    @Override
    public String startDocumentQAAgain(StartDocumentQAAgainRequest request, Bundle bundle,
            EventListener<StartDocumentQAAgainResult> eventListener) {
        LOG.info("startDocumentQAAgain");
        if (request.getBusinessTag() == null) {
            throw new IllegalArgumentException("business tag shall not be null");
        }
        request.setEndpoint(endpoint);
        String templateRequestJson = new Gson().toJson(request);
        headerBuild.set("x-private-status", request.isPrivateStatus() ? "1" : "0");
        headerBuild.set("x-business-tag", request.getBusinessTag());
        LOG.info("traceId:" + headerBuild.get("x-trace-id"));
        Headers headers = headerBuild.build();

        RequestBody requestBody = RequestBody.create(JSON_TYPE, templateRequestJson);
        Request request1 = new Request.Builder()
                .url(AccessUrlManager.getInstance().getAccessUrl() + LLM_ABILITY_START_DOCUMENT_QA_AGAIN)
                .headers(headers)
                .post(requestBody)
                .build();
        OkHttpClient client = OkHttpUtils.getInstance().getLongTimeoutQaOkHttpClient();
        String requestId = randomRequestId();
        RealEventSource realEventSource = new RealEventSource(request1, new EventSourceListener() {
            @Override
            public void onOpen(EventSource eventSource, Response response) {
                LOG.info("onOpen");
            }

            @Override
            public void onEvent(EventSource eventSource, String s, String s1, String s2) {
                LOG.debug("onEvent");
                // As in the other streams, events are dropped when no listener was given.
                if (eventListener != null) {
                    StartDocumentQAAgainResult result = new StartDocumentQAAgainResult();
                    result.setResult(s2);
                    eventListener.onEvent(result);
                }
            }

            @Override
            public void onFailure(EventSource eventSource, Throwable throwable,
                    Response response) {
                LOG.info("startDocumentQAAgain onFailure");
                // The failure is reported under the same id that this method returned.
                onRealEventSourceFailure(requestId, throwable, response, eventListener);
            }

            @Override
            public void onClosed(EventSource eventSource) {
                LOG.info("onClosed");
                LlmRequestManager.getInstance().remove(requestId);
            }
        });
        LlmRequestManager.getInstance().put(requestId, realEventSource);
        realEventSource.connect(client);
        return requestId;
    }

    @Override
    public String uploadDocument(UploadDocumentRequest request, Bundle bundle,
            EventListener<UploadDocumentResult> eventListener) {
        LOG.info("uploadDocument");
        // The id is made before validation, so even a rejected request returns an id, and the
        // error reported to the listener carries that same id.
        String requestId = randomRequestId();
        if (!checkUploadDocumentRequest(request)) {
            // A null request or any failed check is reported through onError with code 5 and
            // "param error" instead of an exception; nothing is sent or registered, so cancelling
            // this id has nothing to find.
            eventListener.onError(new ErrorInfo(requestId, 5, "", "", "param error"));
            return requestId;
        }
        headerBuild.set("x-private-status", request.isPrivateStatus() ? "1" : "0");
        headerBuild.set("x-business-tag", request.getBusinessTag());
        // Unlike the other calls, upload writes a fresh trace id, and because the builder is
        // shared, later streaming calls log this value until it is replaced.
        headerBuild.set("x-trace-id", HeaderUtil.getTraceIdValue());

        Headers headers = headerBuild.build();
        Call call = OkHttpUtils.getInstance()
                .postWithFile(
                        AccessUrlManager.getInstance().getAccessUrl() + LLM_ABILITY_UPLOAD_DOCUMENT,
                        request, headers,
                        new LlmCallbackAdapter<>(eventListener, UploadDocumentResult.class, requestId), true);
        // The returned Call is registered so that cancelRequest can abort an upload that is still
        // in progress.
        LlmRequestManager.getInstance().put(requestId, call);
        return requestId;
    }
}
