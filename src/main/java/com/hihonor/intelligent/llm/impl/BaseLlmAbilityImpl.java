/*
 * Shared base for LLM request implementations. In-flight requests are tracked in LlmRequestManager
 * by request ID, as either an OkHttp Call or a RealEventSource. cancelRequestById removes the
 * entry and cancels it. onRealEventSourceFailure turns a failed response into an ErrorInfo for the
 * listener, passes the status and body to ClearTokenUtil, then cancels and untracks the request.
 * Request IDs come from an "x-trace-id" header, from HeaderUtil, or from randomRequestId.
 */
package com.hihonor.intelligent.llm.impl;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hihonor.intelligent.bean.Endpoint;
import com.hihonor.intelligent.bean.ErrorInfo;
import com.hihonor.intelligent.bean.ExecuteResult;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.logger.Logger;
import com.hihonor.intelligent.logger.LoggerFactoryImpl;
import com.hihonor.intelligent.util.ClearTokenUtil;
import com.hihonor.intelligent.util.HeaderUtil;

import java.util.UUID;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.sse.RealEventSource;

public abstract class BaseLlmAbilityImpl {

    /**
     * Status codes returned by cancelRequestById: 0 means cancelled, 1 means a bad ID or an
     * unknown tracked type, 2 means nothing was tracked for that ID.
     */
    protected static final int CANCEL_REQUEST_RESULT_SUCCESS = 0;
    protected static final int CANCEL_REQUEST_RESULT_PARAM_ERROR = 1;
    protected static final int CANCEL_REQUEST_RESULT_FINISHED = 2;
    private static final Logger LOG = LoggerFactoryImpl.getLogger(BaseLlmAbilityImpl.class);
    protected static final MediaType JSON_TYPE = MediaType.parse("application/json;charset=utf-8");
    protected static final MediaType TEXT_TYPE = MediaType.parse("text/event-stream;charset=utf-8");
    protected Endpoint endpoint;
    protected Headers.Builder headerBuild = new Headers.Builder();

    /**
     * cancel request
     *
     * @param requestId request id
     * @return cancel result
     */
    public int cancelRequestById(String requestId) {
        LOG.debug("cancelRequest:" + requestId);
        if (TextUtils.isEmpty(requestId)) {
            LOG.warn("requestId isEmpty");
            return CANCEL_REQUEST_RESULT_PARAM_ERROR;
        }
        // Removing before cancelling makes cancellation one-shot: a second call with the same ID
        // finds nothing and returns FINISHED.
        Object request = LlmRequestManager.getInstance().remove(requestId);
        if (request == null) {
            LOG.info("request finished");
            return CANCEL_REQUEST_RESULT_FINISHED;
        } else if (request instanceof Call) {
            Call call = (Call) request;
            // call cancel
            call.cancel();
            return CANCEL_REQUEST_RESULT_SUCCESS;
        } else if (request instanceof RealEventSource) {
            ((RealEventSource) request).cancel();
            LOG.debug("cancel RealEventSource");
            return CANCEL_REQUEST_RESULT_SUCCESS;
        } else {
            LOG.info("unknown type");
            return CANCEL_REQUEST_RESULT_PARAM_ERROR;
        }
    }

    /**
     * check business tag
     *
     * @param businessTag business tag
     */
    public void checkBusinessTag(String businessTag) {
        // Null and "" both fail the check, and the method throws instead of returning a flag.
        if (TextUtils.isEmpty(businessTag)) {
            throw new IllegalArgumentException("business tag shall not be empty");
        }
    }

    /**
     * get request id
     *
     * @param header header bundle
     * @return request id
     */
    public String getRequestId(Bundle header) {
        // An explicit header wins over the generated ID. A key that is present but maps to a
        // non-String or null value yields null.
        if (header != null && header.containsKey("x-trace-id")) {
            return header.getString("x-trace-id");
        } else {
            return HeaderUtil.getTraceIdValue();
        }
    }

    /**
     * handle request failure
     *
     * @param requestId  request id
     * @param throwable  throwable
     * @param response   response
     * @param listener   event listener
     * @param <T>        response type
     */
    public <T extends ExecuteResult> void onRealEventSourceFailure(String requestId, Throwable throwable,
                                                                   Response response, EventListener<T> listener) {
        // Requests that were already cancelled or finished are not tracked, so their late failure
        // callbacks are dropped without notifying the listener.
        if (!LlmRequestManager.getInstance().containsKey(requestId)) {
            LOG.info("not contains request:" + requestId);
            return;
        }
        String throwMessage = null;
        if (throwable != null) {
            throwMessage = throwable.getMessage();
            LOG.error(throwMessage);
        }
        if (response != null) {
            String businessCode;
            String errorMsg;
            try {
                ResponseBody body = response.body();
                if (body != null) {
                    // The body can be read only once, so the raw string is kept for both parsing
                    // and clearToken.
                    String bodyString = body.string();
                    JsonObject resJo = JsonParser.parseString(bodyString).getAsJsonObject();
                    // The body must be a JSON object with "code" and "message". A missing field or
                    // non-JSON text throws and falls into the catch below. Example: HTTP 401 with
                    // {"code":"1001","message":"x"} becomes ErrorInfo(requestId, 2, "401", "1001",
                    // "x").
                    businessCode = resJo.get("code").getAsString();
                    errorMsg = resJo.get("message").getAsString();
                    LOG.error("code: " + response.code() + ", businessCode: " + businessCode + ", msg: " + errorMsg);
                    if (listener != null) {
                        listener.onError(new ErrorInfo(requestId, 2,
                                String.valueOf(response.code()), businessCode, errorMsg));
                    }
                    // Token clearing runs only when the body was parsed, and only after the
                    // listener has been told.
                    ClearTokenUtil.clearToken(response.code(), bodyString);
                } else {
                    LOG.error("code: " + response.code() + ", msg: " + response.message());
                    if (listener != null) {
                        listener.onError(new ErrorInfo(requestId, 2, String.valueOf(response.code()),
                                "", response.message()));
                    }
                }
            } catch (Exception e) {
                // In this path a non-empty HTTP reason phrase replaces the throwable's message in
                // the error report.
                if (!TextUtils.isEmpty(response.message())) {
                    throwMessage = response.message();
                }
                LOG.error("code: " + response.code() + ", msg: " + throwMessage);
                LOG.error("parse response exception");
                if (listener != null) {
                    listener.onError(new ErrorInfo(requestId, 2, String.valueOf(response.code()),
                            "", throwMessage));
                }
            }
        } else {
            if (listener != null) {
                // Type 1 marks a failure with no response at all, while type 2 above carries an
                // HTTP status. The fixed text covers a throwable with no message.
                listener.onError(new ErrorInfo(requestId, 1, "", "",
                        TextUtils.isEmpty(throwMessage) ? "response is null" : throwMessage));
            }
        }
        //cancel request
        cancelRequestById(requestId);
        // cancelRequestById has already removed the entry and stopped the Call or event source.
        // This remove ensures the ID is no longer tracked either way.
        LlmRequestManager.getInstance().remove(requestId);

    }

    /**
     * generate random request id
     *
     * @return random id
     */
    public String randomRequestId() {
        String uuid = String.valueOf(UUID.randomUUID());
        // A UUID string is always 36 characters long, so the last 12 characters are always kept.
        if (uuid.length() >= 12) {
            uuid = uuid.substring(uuid.length() - 12);
        }
        StringBuilder sb = new StringBuilder();
        // This is the same ID format as CloudUtils.genRandomRequestId, for example
        // "llm-tag-0123456789ab-4321", but logged at info level.
        sb.append("llm-tag-").append(uuid).append("-").append(System.currentTimeMillis() % 100000);
        LOG.info("requestId:" + sb.toString());
        return sb.toString();
    }
}
