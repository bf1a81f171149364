/*
 * Sends multimodal question-answer requests over OkHttp. commonQa and infer post a Gson-serialized
 * request and read the reply as a server-sent event stream, passing each event to the caller's
 * listener; upload posts a file through OkHttpUtils. All three share the inherited header builder,
 * which the constructor seeds once from RequestParams and each call then overwrites with its trace
 * id and business tag. A call's requestId is both its x-trace-id header and the key under which
 * its stream or Call is held in LlmRequestManager, which is how cancelRequest finds it. Streams
 * remove their entry when they close.
 */
package com.hihonor.intelligent.mmqa.impl;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hihonor.intelligent.adapter.LlmCallbackAdapter;
import com.hihonor.intelligent.bean.ErrorInfo;
import com.hihonor.intelligent.http.OkHttpUtils;
import com.hihonor.intelligent.http.RequestParams;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.llm.impl.BaseLlmAbilityImpl;
import com.hihonor.intelligent.llm.impl.LlmRequestManager;
import com.hihonor.intelligent.logger.Logger;
import com.hihonor.intelligent.logger.LoggerFactoryImpl;
import com.hihonor.intelligent.mmqa.interfaces.MmqaAbility;
import com.hihonor.intelligent.mmqa.request.CommonQaRequest;
import com.hihonor.intelligent.mmqa.request.InferRequest;
import com.hihonor.intelligent.mmqa.request.UploadRequest;
import com.hihonor.intelligent.mmqa.result.CommonQaResult;
import com.hihonor.intelligent.mmqa.result.InferResult;
import com.hihonor.intelligent.mmqa.result.UploadResult;
import com.hihonor.intelligent.util.AccessUrlManager;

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

import unnamed.UrlHelper;

public class MmqaAbilityImpl extends BaseLlmAbilityImpl implements MmqaAbility {
    private static final Logger LOG = LoggerFactoryImpl.getLogger(MmqaAbilityImpl.class);

    /**
     * commonQa and infer append these paths to the access URL from AccessUrlManager, while upload
     * passes its path to UrlHelper.buildUrl instead.
     */
    private static final String MMQA_ABILITY_COMMON_QA = "/aicloud/v1/mm-qa/common/qa";

    private static final String MMQA_ABILITY_INFER = "/aicloud/v1/mm-qa/model/infer";

    private static final String MMQA_ABILITY_UPLOAD = "/aicloud/v1/mm-qa/file/upload";

    /**
     * Takes the requestId that commonQa, infer or upload returned, since each of them stores its
     * stream or call in LlmRequestManager under that key.
     */
    @Override
    public int cancelRequest(String requestId) {
        return cancelRequestById(requestId);
    }

    /**
     * 构造器
     *
     * @param requestParams requestParams
     */
    public MmqaAbilityImpl(RequestParams requestParams) {
        // A null requestParams leaves the inherited headers and endpoint as they were. Entries are
        // added with add(), so a name given twice keeps both values until a later set() replaces
        // them all.
        if (requestParams != null) {
            for (Map.Entry<String,String> entry : requestParams.getHeaders().entrySet()) {
                headerBuild.add(entry.getKey(), entry.getValue());
            }
            endpoint = requestParams.getEndpoint();
        }
    }

    /**
     * Returns false, after logging why, for a null request, an empty business tag, a null uri, or
     * an empty device type or device id. A request that passes gets resType "IMAGE" when it has
     * none, so this changes the caller's request.
     */
    private boolean checkUploadRequest(UploadRequest uploadRequest) {
        if (uploadRequest == null) {
            return false;
        }

        if (TextUtils.isEmpty(uploadRequest.getBusinessTag())) {
            LOG.warn("businessTag empty");
            return false;
        }

        if (uploadRequest.getUri() == null) {
            LOG.warn("file info error");
            return false;
        }

        if (TextUtils.isEmpty(uploadRequest.getDeviceType()) || TextUtils.isEmpty(uploadRequest.getDeviceId())) {
            LOG.warn("device info error");
            return false;
        }

        if (TextUtils.isEmpty(uploadRequest.getResType())) {
            uploadRequest.setResType("IMAGE");
        }

        return true;
    }

    /**
     * 通用问答接口
     *
     * @param commonQaRequest  通用问答请求参数
     * @param config           其他配置
     * @param eventListener    监听器
     * @return requestId
     */
    @Override
    public String commonQa(CommonQaRequest commonQaRequest, Bundle config,
        EventListener<CommonQaResult> eventListener) {
        LOG.info("commonQa");

        // headerBuild is shared by every call on this instance, so set() here replaces any earlier
        // x-business-tag value rather than appending another.
        if (!TextUtils.isEmpty(commonQaRequest.getBusinessTag())) {
            headerBuild.set("x-business-tag", commonQaRequest.getBusinessTag());
        }

        headerBuild.set("Content-Type", "text/event-stream");
        // The body's endpoint is filled only when the body exists and has none, so an endpoint the
        // caller set wins; infer, by contrast, always overwrites its endpoint.
        if (commonQaRequest.getBody() != null && commonQaRequest.getBody().getEndpoint() == null) {
            commonQaRequest.getBody().setEndpoint(endpoint);
        }
        String requestJson = new Gson().toJson(commonQaRequest);
        // The same id becomes the x-trace-id header, the LlmRequestManager key and the return
        // value, so callers can use it to cancel the request or to match its events.
        String requestId = getRequestId(config);
        headerBuild.set("x-trace-id", requestId);
        Headers headers = headerBuild.build();

        // This stream uses TEXT_TYPE and the long-timeout client, where infer sends JSON_TYPE on
        // the regular QA client.
        RequestBody requestBody = RequestBody.create(TEXT_TYPE, requestJson);
        Request request = new Request.Builder().url(AccessUrlManager.getInstance().getAccessUrl() + MMQA_ABILITY_COMMON_QA)
                .headers(headers).post(requestBody).build();
        OkHttpClient okHttpClient = OkHttpUtils.getInstance().getLongTimeoutQaOkHttpClient();
        RealEventSource realEventSource = new RealEventSource(request, new EventSourceListener() {
            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                LOG.debug("onEvent");
                // Each SSE event becomes a new result holding only the raw data string and the
                // request id. With no listener, events are dropped but the stream keeps running.
                if (eventListener != null) {
                    CommonQaResult result = new CommonQaResult();
                    result.setResult(data);
                    result.setRequestId(requestId);
                    eventListener.onEvent(result);
                }
            }

            @Override
            public void onClosed(EventSource eventSource) {
                LOG.info("onClosed");
                // Once the entry is removed on close, a later cancelRequest with this id no longer
                // finds the stream.
                LlmRequestManager.getInstance().remove(requestId);
            }

            @Override
            public void onOpen(EventSource eventSource, Response response) {
                LOG.info("onOpen");
            }

            @Override
            public void onFailure(EventSource eventSource, Throwable throwable, Response response) {
                LOG.info("commonQa onFailure");
                // What the listener is told on failure is decided by the inherited
                // onRealEventSourceFailure, which gets the same request id.
                onRealEventSourceFailure(requestId, throwable, response, eventListener);
            }
        });
        // The source is registered before connect, so a very fast close or failure still finds it
        // to remove.
        LlmRequestManager.getInstance().put(requestId, realEventSource);
        realEventSource.connect(okHttpClient);
        return requestId;
    }

    /**
     * 模型调用接口
     *
     * @param inferRequest  多模态模型推理请求
     * @param config        其他配置
     * @param eventListener 监听器
     * @return requestId
     */
    @Override
    public String infer(InferRequest inferRequest, Bundle config, EventListener<InferResult> eventListener) {
        LOG.info("infer");
        // The business tag goes to checkBusinessTag before it is copied into the header below.
        checkBusinessTag(inferRequest.getBusinessTag());
        // Unlike commonQa, the endpoint and a fresh millisecond timestamp are written into the
        // request before serialization, so both go out in the JSON body.
        inferRequest.setEndpoint(endpoint);
        inferRequest.setTs(System.currentTimeMillis());
        String requestJson = new Gson().toJson(inferRequest);
        // set() replaces any tag an earlier call left on the shared builder.
        headerBuild.set("x-business-tag", inferRequest.getBusinessTag());
        String requestId = getRequestId(config);
        headerBuild.set("x-trace-id", requestId);
        Headers headers = headerBuild.build();

        RequestBody requestBody = RequestBody.create(JSON_TYPE, requestJson);
        Request request = new Request.Builder().url(AccessUrlManager.getInstance().getAccessUrl() + MMQA_ABILITY_INFER).headers(headers)
                .post(requestBody).build();
        OkHttpClient okHttpClient = OkHttpUtils.getInstance().getQaOkHttpClient();
        RealEventSource realEventSource = new RealEventSource(request, new EventSourceListener() {
            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                LOG.debug("onEvent");
                if (eventListener != null) {
                    InferResult result = new InferResult();
                    result.setResult(data);
                    result.setRequestId(requestId);
                    eventListener.onEvent(result);
                }
            }

            @Override
            public void onClosed(EventSource eventSource) {
                LOG.info("onClosed");
                LlmRequestManager.getInstance().remove(requestId);
            }

            @Override
            public void onOpen(EventSource eventSource, Response response) {
                LOG.info("onOpen");
            }

            @Override
            public void onFailure(EventSource eventSource, Throwable throwable, Response response) {
                LOG.info("infer onFailure");
                onRealEventSourceFailure(requestId, throwable, response, eventListener);
            }
        });
        LlmRequestManager.getInstance().put(requestId, realEventSource);
        realEventSource.connect(okHttpClient);
        return requestId;
    }

    /**
     * 文件上传接口
     *
     * @param uploadRequestBody 文件上传请求体
     * @param config            其他配置
     * @param eventListener     监听器
     */
    @Override
    public String upload(UploadRequest uploadRequestBody, Bundle config, EventListener<UploadResult> eventListener) {
        LOG.info("upload");
        // The id is created before validation, so the param-error report and the return value both
        // carry it.
        String requestId = getRequestId(config);
        headerBuild.set("x-trace-id", requestId);
        boolean result= checkUploadRequest(uploadRequestBody);
        if (!result) {
            // A failed check reports error code 5 with "param error" and returns at once, so
            // nothing is sent or registered.
            eventListener.onError(new ErrorInfo(requestId,5, "", "", "param error"));
            return requestId;
        }
        checkBusinessTag(uploadRequestBody.getBusinessTag());
        headerBuild.set("x-business-tag", uploadRequestBody.getBusinessTag());
        Headers headers = headerBuild.build();
        // postWithFile gets the headers built above and an LlmCallbackAdapter made from the
        // listener, UploadResult.class and the request id. The Call it returns is what gets
        // registered.
        Call call =
            OkHttpUtils.getInstance().postWithFile(UrlHelper.buildUrl(new StringBuilder(), MMQA_ABILITY_UPLOAD),
                uploadRequestBody, headers, new LlmCallbackAdapter(eventListener, UploadResult.class, requestId));
        // Stored under requestId so that cancelRequest reaches an upload the same way it reaches a
        // stream.
        LlmRequestManager.getInstance().put(requestId, call);
        return requestId;
    }
}
