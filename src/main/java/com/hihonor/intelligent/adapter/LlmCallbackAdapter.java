/*
 * Adapts an OkHttp callback for requests that LlmRequestManager may track. Responses are parsed
 * with Gson into the configured result class and reported to an EventListener. Errors go out as an
 * ErrorInfo holding the request id, an error kind, the HTTP status, the business code and a
 * message. After the listener is notified, a non-empty request id is removed from
 * LlmRequestManager, which releases the request once its outcome is reported. A transport failure
 * for an id the manager no longer holds is dropped without notice. Non-2xx bodies are searched for
 * code and message fields before being passed to ClearTokenUtil.clearToken.
 */
package com.hihonor.intelligent.adapter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.hihonor.intelligent.bean.ErrorInfo;
import com.hihonor.intelligent.bean.ExecuteResult;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.llm.impl.LlmRequestManager;
import com.hihonor.intelligent.logger.Logger;
import com.hihonor.intelligent.logger.LoggerFactoryImpl;
import com.hihonor.intelligent.util.ClearTokenUtil;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * LlmCallbackAdapter
 *
 */
public class LlmCallbackAdapter<CLASST extends ExecuteResult> implements Callback {

    private static final Logger LOG = LoggerFactoryImpl.getLogger(LlmCallbackAdapter.class);

    private static final String ERROR_CODE_FORMAT = "error code: %s , %s";

    private Class<CLASST> classOfT;
    /**
     * Null when the two-argument constructor is used; then no manager lookup or removal happens.
     */
    private String requestId;

    private EventListener<CLASST> listener;

    /**
     * LlmCallbackAdapter constructor
     * @param listener EventListener
     * @param classOfT Class
     */
    public LlmCallbackAdapter(EventListener<CLASST> listener, Class<CLASST> classOfT) {
        this(listener, classOfT, null);
    }

    /**
     * LlmCallbackAdapter constructor
     * @param listener EventListener
     * @param classOfT Class
     * @param requestId String
     */
    public LlmCallbackAdapter(EventListener<CLASST> listener, Class<CLASST> classOfT, String requestId) {
        this.listener = listener;
        this.classOfT = classOfT;
        this.requestId = requestId;
    }

    /**
     * The listener runs before the removal, so the request is still registered during the
     * callback; the removal happens even when there is no listener.
     */
    private void onError(int error, String httpCode, String code, String msg) {
        if (listener != null) {
            listener.onError(new ErrorInfo(requestId, error, httpCode, code, msg));
        } else {
            LOG.error("listener is null when execute onError:"
                + String.format(Locale.ROOT, ERROR_CODE_FORMAT, error, msg));
        }
        if (!TextUtils.isEmpty(requestId)) {
            LlmRequestManager.getInstance().remove(requestId);
        }
    }

    /**
     * Called only with a parsed, non-null object, and like onError it removes the request
     * afterwards.
     */
    private void onEvent(CLASST object) {
        if (listener != null) {
            listener.onEvent(object);
        } else {
            LOG.error("listener is null when execute onEvent:"
                + String.format(Locale.ROOT, ERROR_CODE_FORMAT, object.getCode(), object.getMessage()));
        }
        if (!TextUtils.isEmpty(requestId)) {
            LlmRequestManager.getInstance().remove(requestId);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // request already removed from the manager, nothing to report
        if (!TextUtils.isEmpty(requestId) && !LlmRequestManager.getInstance().containsKey(requestId)) {
            LOG.info("not contains request:" + requestId);
            return;
        }
        // With a null or empty requestId the check above is skipped and the failure is always
        // reported; the HTTP and business fields are empty because there is no response.
        onError(1, "", "", String.format(Locale.ROOT, ERROR_CODE_FORMAT, 1, e.getMessage()));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (!response.isSuccessful()) {
            LOG.error("response is not successful");
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                String content = responseBody.string();
                try {
                    // Expects a JSON object with string fields "code" and "message";
                    // {"code":"E1","message":"expired"} with status 401 gives ErrorInfo(requestId,
                    // 1, "401", "E1", "expired").
                    JsonObject json = JsonParser.parseString(content).getAsJsonObject();
                    String businessCode = json.get("code").getAsString();
                    String businessMessage = json.get("message").getAsString();
                    LOG.error("code: " + response.code() + ", businessCode: " + businessCode + ", msg: "
                            + businessMessage);
                    onError(1, String.valueOf(response.code()), businessCode, businessMessage);
                } catch (Exception e) {
                    LOG.error("code: " + response.code() + ", msg: " + response.message());
                    onError(1, String.valueOf(response.code()), "", response.message());
                }
                // Reuses the content read above, since the body cannot be read twice; this runs
                // after onError has already removed the request.
                ClearTokenUtil.clearToken(response.code(), content);
            } else {
                LOG.error("code: " + response.code() + ", msg: " + response.message());
                // Without a body, only the status and reason phrase are available, and the
                // business code stays empty.
                onError(1, String.valueOf(response.code()), "", response.message());
            }

            return;
        }

        try {
            // string() can throw IOException, which the catch below reports as kind 1 with empty
            // HTTP fields.
            String responseBody = response.body().string();
            // An empty body, or JSON that parses to null, yields a null object that is reported
            // like a JSON syntax error, so the listener is notified and the request is removed.
            CLASST object = new Gson().fromJson(responseBody, classOfT);
            if (object == null) {
                String errMessage = String.format(Locale.ROOT, ERROR_CODE_FORMAT, 4, "empty response body");
                LOG.error("code: " + response.code() + "msg: " + errMessage);
                onError(4, "", "", errMessage);
                return;
            }

            // Unlike CallbackAdapter, there is no partial-success code here; only "0" and "200"
            // reach onEvent.
            if ("0".equals(object.getCode())
                || "200".equals(object.getCode())) {
                onEvent(object);
            } else {
                LOG.info("code: " + response.code() + ", businessCode: " + object.getCode() + ", msg: "
                        + object.getMessage());
                // The kind 2 error carries the 2xx status and the business code, for example
                // status 200 with code "E1" gives ErrorInfo(requestId, 2, "200", "E1", message).
                onError(2, String.valueOf(response.code()), object.getCode(), object.getMessage());
            }
        } catch (IOException e) {
            String errMessage = String.format(Locale.ROOT, ERROR_CODE_FORMAT, 1, e.getMessage());
            LOG.error("code: " + response.code() + "msg: " + errMessage);
            onError(1, "", "", errMessage);
        } catch (JsonSyntaxException e) {
            String errMessage = String.format(Locale.ROOT, ERROR_CODE_FORMAT, 4, e.getMessage());
            LOG.error("code: " + response.code() + "msg: " + errMessage);
            // The HTTP status is only logged; the ErrorInfo leaves both the HTTP and business
            // fields empty.
            onError(4, "", "", errMessage);
        }
    }
}
