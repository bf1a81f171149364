/*
 * Adapts an OkHttp callback to an EventListener. The response body is parsed with Gson into the
 * result class given at construction. The listener then gets either onEvent with the parsed
 * object, or onError with a numeric kind and a message formatted by ERROR_CODE_FORMAT. Kind 1
 * covers transport failures, body read errors and non-2xx status. Kind 2 means the result code was
 * not accepted, and kind 4 means the JSON was empty or malformed. Non-2xx bodies go with the
 * status to ClearTokenUtil.clearToken, and a null listener turns each notification into an error
 * log.
 */
package com.hihonor.intelligent.adapter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hihonor.intelligent.bean.ExecuteResult;
import com.hihonor.intelligent.interfaces.EventListener;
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
 * CallbackAdapter
 *
 */
public class CallbackAdapter<CLASST extends ExecuteResult> implements Callback {

    private static final Logger LOG = LoggerFactoryImpl.getLogger(CallbackAdapter.class);

    private static final String ERROR_CODE_FORMAT = "error code: %s , %s";

    private Class<CLASST> classOfT;

    /**
     * When true, a parsed result carrying code 101108100104 reaches the listener through onEvent
     * rather than as a kind 2 error.
     */
    private boolean isSupportPartialSuccess;

    private EventListener<CLASST> listener;

    /**
     * Creates the adapter without partial success support
     * @param listener EventListener
     * @param classOfT Class
     */
    public CallbackAdapter(EventListener<CLASST> listener, Class<CLASST> classOfT) {
        this(listener, classOfT, false);
    }

    /**
     * Creates the adapter
     * @param listener EventListener
     * @param classOfT Class
     * @param isSupportPartialSuccess Boolean
     */
    public CallbackAdapter(EventListener<CLASST> listener, Class<CLASST> classOfT, boolean isSupportPartialSuccess) {
        this.listener = listener;
        this.classOfT = classOfT;
        this.isSupportPartialSuccess = isSupportPartialSuccess;
    }

    /**
     * With no listener the error is only logged, so nothing downstream learns of it.
     */
    private void onError(int error, String msg) {
        if (listener != null) {
            listener.onError(error, msg);
        } else {
            LOG.error("listener is null when execute onError:"
                + String.format(Locale.ROOT, ERROR_CODE_FORMAT, error, msg));
        }
    }

    private void onEvent(CLASST object) {
        if (listener != null) {
            listener.onEvent(object);
        } else {
            LOG.error("listener is null when execute onEvent:"
                + String.format(Locale.ROOT, ERROR_CODE_FORMAT, object.getCode(), object.getMessage()));
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // No response exists, so the message repeats kind 1 where a status would otherwise go.
        onError(1, String.format(Locale.ROOT, ERROR_CODE_FORMAT, 1, e.getMessage()));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (!response.isSuccessful()) {
            LOG.error("response is not successful");
            // The kind stays 1, but the message carries the real status, for example "error code:
            // 503 , Service Unavailable".
            onError(1, String.format(Locale.ROOT, ERROR_CODE_FORMAT, response.code(), response.message()));
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                // The body can be read only once; the listener has already been told of the error
                // before the token is cleared.
                String content = responseBody.string();
                ClearTokenUtil.clearToken(response.code(), content);
            }
            return;
        }

        try {
            // A missing body, or a body that parses to null, is reported as error kind 4.
            ResponseBody body = response.body();
            // string() can throw IOException, which the catch below reports as kind 1.
            String responseBody = body == null ? "" : body.string();
            CLASST object = new Gson().fromJson(responseBody, classOfT);
            if (object == null) {
                onError(4, String.format(Locale.ROOT, ERROR_CODE_FORMAT, 4, "empty response body"));
                return;
            }
            // partial success code is delivered as an event when supported
            if (isSupportPartialSuccess
                    && "101108100104".equals(object.getCode())) {
                onEvent(object);
                return;
            }
            // Codes are compared as strings, so "0" and "200" succeed while "00", "0200" or a null
            // code fall to the kind 2 error.
            if ("0".equals(object.getCode())
                || "200".equals(object.getCode())) {
                onEvent(object);
            } else {
                // The message carries the business code, for example code "E1" with message "bad"
                // gives "error code: E1 , bad".
                onError(2, String.format(Locale.ROOT, ERROR_CODE_FORMAT, object.getCode(), object.getMessage()));
            }
        } catch (IOException e) {
            onError(1, String.format(Locale.ROOT, ERROR_CODE_FORMAT, 1, e.getMessage()));
        } catch (JsonSyntaxException e) {
            onError(4, String.format(Locale.ROOT, ERROR_CODE_FORMAT, 4, e.getMessage()));
        }
    }
}
