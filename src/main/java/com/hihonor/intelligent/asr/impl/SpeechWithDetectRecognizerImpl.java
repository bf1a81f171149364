/*
 * Streams speech recognition over a WebSocket to the recognize path and posts delete requests over
 * HTTP. The constructor copies the RequestParams headers into OkHttp Headers and keeps the
 * endpoint; start stamps that endpoint into the request, serializes it with Gson and connects. The
 * callback sends that JSON as the first message once the socket opens, and later write calls send
 * raw audio on the same client. Server messages parse into SpeechWithDetectRecognizerResult: code
 * "0" goes to onEvent, any other code or unparsable text goes to onError with code 2. isRunning
 * turns true on open and false on errors, on closing, or on close.
 */
package com.hihonor.intelligent.asr.impl;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hihonor.intelligent.adapter.CallbackAdapter;
import com.hihonor.intelligent.asr.interfaces.SpeechWithDetectRecognizer;
import com.hihonor.intelligent.asr.request.SpeechRecognizeDeleteRequest;
import com.hihonor.intelligent.asr.request.SpeechWithDetectRecognizerRequest;
import com.hihonor.intelligent.asr.result.SpeechWithDetectRecognizerResult;
import com.hihonor.intelligent.bean.CommonRequest;
import com.hihonor.intelligent.bean.Endpoint;
import com.hihonor.intelligent.bean.ExecuteResult;
import com.hihonor.intelligent.http.OkHttpUtils;
import com.hihonor.intelligent.http.RequestParams;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.logger.Logger;
import com.hihonor.intelligent.logger.LoggerFactoryImpl;
import com.hihonor.intelligent.util.ClearTokenUtil;
import com.hihonor.intelligent.websocket.WebSocketCallback;
import com.hihonor.intelligent.websocket.WebSocketClient;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.WebSocket;

/**
 * 说明：基于WebSocket的语音识别实现类
 */
public class SpeechWithDetectRecognizerImpl implements SpeechWithDetectRecognizer {
    private static final String SPEECH_TRANSLATE_URL_V1 = "/aicloud/voice/asr/v1/recognize";
    private static final String SPEECH_RECOGNIZE_DELETE_URL = "/aicloud/voice/asr/v1/delete";
    /**
     * Status 1000 is the WebSocket normal-closure code, used to answer the server's close.
     */
    private static final int NORMAL_CLOSURE_CODE = 1000;
    private static final Logger LOG =
        LoggerFactoryImpl.getLogger(SpeechWithDetectRecognizerImpl.class);
    private OkHttpUtils okHttpUtils;
    private Headers headers;
    private Endpoint endpoint;
    private AtomicBoolean isRunning = new AtomicBoolean(false);
    private WebSocketClient webSocketClient;

    /**
     * 构造函数
     *
     * @param params asr基础参数
     */
    public SpeechWithDetectRecognizerImpl(RequestParams params) {
        // With null params the headers are empty and the endpoint is null, and start then sends a
        // request with a null endpoint.
        this.okHttpUtils = OkHttpUtils.getInstance();
        this.webSocketClient = new WebSocketClient();
        Headers.Builder builder = new Headers.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.getHeaders().entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        headers = builder.build();
        endpoint = params != null ? params.getEndpoint() : null;
    }

    @Override
    public void write(byte[] bytes) {
        LOG.info("start write");
        if (bytes == null) {
            LOG.error("writePcm bytes is null");
            return;
        }
        // Audio goes out on whatever connection the last start opened; the recognition parameters
        // were already sent in onOpen.
        webSocketClient.send(bytes);
    }

    @Override
    public void write(Bundle params, byte[] bytes) {
        LOG.info("SpeechWithDetectRecognizerImpl use this with no params");
        write(bytes);
    }

    private WebSocketCallback getWebSocketCallBack(String speechRecognizeParams,
        EventListener<SpeechWithDetectRecognizerResult> listener) {
        return new WebSocketCallback() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                //解析结果
                Gson gson = new Gson();
                // Each message is parsed independently, so a partial or final result arrives as
                // its own event.
                LOG.info("onMessage");
                SpeechWithDetectRecognizerResult recognizerResult = null;
                try {
                    recognizerResult = gson.fromJson(text, SpeechWithDetectRecognizerResult.class);
                    // Example: {"code":"5","message":"x"} yields onError(2, "response error 5: x")
                    // and clears isRunning, while code "0" results leave the session running.
                    if ("0".equals(recognizerResult.getCode())) {
                        listener.onEvent(recognizerResult);
                    } else {
                        String errMsg = String.format(Locale.ROOT, "response error %s: %s",
                            recognizerResult.getCode(), recognizerResult.getMessage());
                        listener.onError(2, errMsg);
                        isRunning.set(false);
                    }
                } catch (JsonSyntaxException jsonSyntaxException) {
                    isRunning.set(false);
                    LOG.error("parse json error");
                    listener.onError(2, "parse json error");
                }
            }

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                LOG.info("connect success");
                // The request JSON goes out before isRunning is set and before the caller hears of
                // the connection, so the server has its parameters before any audio.
                webSocket.send(speechRecognizeParams);
                isRunning.set(true);
                SpeechWithDetectRecognizerResult result =
                    new SpeechWithDetectRecognizerResult();
                result.setCode("0");
                result.setMessage("Connect Success");
                listener.onEvent(result);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable e, Response response) {
                LOG.error("onFailure");
                // Transport failures use code 1, which separates them from server-reported errors
                // that use code 2.
                String errMsg = String.format(Locale.ROOT, "error code: %s , %s",
                    1, e.getMessage());
                listener.onError(1, errMsg);
                isRunning.set(false);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                LOG.info(String.format(Locale.ROOT, "socket closing code : %d , reason: %s", code,
                    reason));
                // Answering with 1000 completes the close handshake; the server's code and reason
                // are then passed to ClearTokenUtil.
                webSocket.close(NORMAL_CLOSURE_CODE, "close");
                isRunning.set(false);
                ClearTokenUtil.clearToken(code, reason);
            }
        };
    }

    @Override
    public void close() {
        LOG.info("close");
        this.isRunning.set(false);
        if (webSocketClient != null) {
            webSocketClient.close();
        }
    }

    @Override
    public void delete(String headWord, EventListener<ExecuteResult> listener) {
        LOG.info("asr delete");
        if (listener == null) {
            LOG.error("EventListener<DetectResult> is null");
            return;
        }
        StringBuilder sb = new StringBuilder();
        String url = sb.append(SPEECH_RECOGNIZE_DELETE_URL).toString();
        // 替换设备ID
        Endpoint deleteEndpoint = endpoint;
        if (headWord != null) {
            // A non-null headWord sets the deviceId on a copy of the shared endpoint, so later
            // starts and deletes keep their own. A null endpoint here throws.
            deleteEndpoint = new Gson().fromJson(new Gson().toJson(endpoint), Endpoint.class);
            deleteEndpoint.getDevice().getBase().setDeviceId(headWord);
        }
        // 构建请求
        CommonRequest request = new SpeechRecognizeDeleteRequest();
        // With a null headWord the shared endpoint is sent unchanged.
        request.setEndpoint(deleteEndpoint);
        // json转换
        Gson gson1 = new Gson();
        String json = gson1.toJson(request);
        // CallbackAdapter parses the HTTP reply into ExecuteResult and delivers it to the
        // listener.
        okHttpUtils.postWithJson(url, json, headers, new CallbackAdapter(listener,
            ExecuteResult.class));
    }

    @Override
    public boolean isRunning() {
        return this.isRunning.get();
    }

    @Override
    public void start(SpeechWithDetectRecognizerRequest speechRecognizeRequest,
        EventListener<SpeechWithDetectRecognizerResult> listener) {
        LOG.info("asr start");
        if (listener == null) {
            LOG.error("EventListener is null");
            return;
        }

        if (speechRecognizeRequest == null) {
            LOG.error("speechRecognizeRequest is null");
            listener.onError(4,
                "speechRecognizeRequest is null");
            return;
        }
        // Overwrites the caller's request object with this instance's endpoint before serializing
        // it.
        speechRecognizeRequest.setEndpoint(this.endpoint);
        Gson gson = new Gson();
        String sendText = gson.toJson(speechRecognizeRequest);
        StringBuilder sb = new StringBuilder();
        String url;
        url = sb.append(SPEECH_TRANSLATE_URL_V1).toString();
        // Each start builds a new callback that captures its own request JSON and listener.
        webSocketClient.connect(url, headers, getWebSocketCallBack(sendText, listener));
    }

    @Override
    public void stop() {
        LOG.info("stop Recognize");
        if (webSocketClient != null) {
            // Unlike close, stop leaves isRunning as it is; it changes only when the server closes
            // or a failure arrives.
            webSocketClient.stop();
        }
    }
}
