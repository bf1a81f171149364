package com.hihonor.intelligent.translate.impl;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hihonor.intelligent.bean.Endpoint;
import com.hihonor.intelligent.bean.ExecuteResult;
import com.hihonor.intelligent.http.RequestParams;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.logger.Logger;
import com.hihonor.intelligent.logger.LoggerFactoryImpl;
import com.hihonor.intelligent.translate.interfaces.SpeechTranslation;
import com.hihonor.intelligent.translate.request.SpeechTranslateRequest;
import com.hihonor.intelligent.translate.result.SpeechTranslateResult;
import com.hihonor.intelligent.translate.result.SupportLanguageResult;
import com.hihonor.intelligent.util.AccessUrlManager;
import com.hihonor.intelligent.util.ClearTokenUtil;
import com.hihonor.intelligent.websocket.WebSocketClient;
import com.networkbench.agent.impl.okhttp3.websocket.NBSWebSocketListener;

import java.util.Locale;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * 实现语音翻译类
 */
public class SpeechTranslationImpl extends CommonInterface implements SpeechTranslation {
    private static final String REGEX_HTTPS = "^https";

    private static final String WSS = "wss";

    private static final String SPEECH_TRANSLATE_URL = "/aicloud/voice/translate/v2/speech";

    private static final Logger LOG = LoggerFactoryImpl.getLogger(SpeechTranslationImpl.class);

    /**
     * 1000 is the WebSocket normal-closure status code.
     */
    private static final int NORMAL_CLOSURE_CODE = 1000;

    /**
     * One client per instance: start connects it, write sends on it and stop ends it, so each
     * session uses the same object.
     */
    private WebSocketClient webSocketClient = new WebSocketClient();

    private Headers headers;

    private Endpoint endpoint;

    public SpeechTranslationImpl(RequestParams requestParams) {
        super(requestParams);
        Headers.Builder builder = new Headers.Builder();
        if (requestParams != null) {
            for (Map.Entry<String, String> header : requestParams.getHeaders().entrySet()) {
                builder.add(header.getKey(), header.getValue());
            }
        }
        headers = builder.build();
        endpoint = requestParams == null ? null : requestParams.getEndpoint();
    }

    @Override
    public void getSupportLanguage(String translateType,
                                   EventListener<SupportLanguageResult> eventListener) {
        super.getSupportLanguage(translateType, eventListener);
    }

    @Override
    public void start(SpeechTranslateRequest speechTranslateRequest,
                      EventListener<SpeechTranslateResult> eventListener) {
        LOG.info("speech translate start");
        if (eventListener == null) {
            LOG.error("EventListener<SpeechTranslateResult> is null");
            return;
        }
        if (speechTranslateRequest == null) {
            LOG.error("speechTranslateRequest is null");
            eventListener.onError(5, "speechTranslateRequest is null");
            return;
        }
        StringBuilder urlSb = new StringBuilder();
        urlSb.append(AccessUrlManager.getInstance().getAccessUrl());
        urlSb.append(SPEECH_TRANSLATE_URL);
        // Turns the HTTPS service URL into its WebSocket form before connecting; the headers
        // captured in the constructor go with the handshake.
        String url = urlSb.toString().replaceAll(REGEX_HTTPS, WSS);
        LOG.info(String.format(Locale.ROOT, "url: %s", url));
        webSocketClient.connect(url, headers, getWebSocketListener(speechTranslateRequest, eventListener));
    }

    @Override
    public void stop() {
        // The client is stopped first and then closed.
        webSocketClient.stop();
        webSocketClient.close();
        LOG.debug("end of audio transmission");
    }

    @Override
    public void write(byte[] bytes) {
        LOG.info("send audio");
        // A null chunk is only logged; write has no listener, so the caller is not told.
        if (bytes == null) {
            LOG.error("writePcm bytes is null");
            return;
        }
        webSocketClient.send(bytes);
    }

    private WebSocketListener getWebSocketListener(SpeechTranslateRequest speechTranslateRequest,
                                                   EventListener<SpeechTranslateResult> eventListener) {
        // Callbacks arrive on the WebSocket's threads, so the listener's onEvent and onError can
        // be called off the caller's thread.
        return new NBSWebSocketListener() {
            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                LOG.info(String.format(Locale.ROOT, "socket closing code : %d , reason: %s", code, reason));
                // Answers the server's close with normal closure, then passes the server's code
                // and reason to ClearTokenUtil.
                webSocket.close(NORMAL_CLOSURE_CODE, "close");
                ClearTokenUtil.clearToken(code, reason);
            }

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                LOG.info("connect success");
                // The endpoint is attached only once the socket is open, so the request object
                // changes at connect time, not when start is called.
                speechTranslateRequest.setEndpoint(endpoint);
                Gson gson = new Gson();
                String json = gson.toJson(speechTranslateRequest);
                webSocket.send(json);
                SpeechTranslateResult executeResult = new SpeechTranslateResult();
                // Uses the same "0" success code as the service replies, so the listener receives
                // it as an ordinary event; only the message text marks it as the connect notice.
                executeResult.setCode("0");
                executeResult.setMessage("Connect Success");
                eventListener.onEvent(executeResult);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable throwable, Response response) {
                super.onFailure(webSocket, throwable, response);
                LOG.error("onFailure");
                String msg = String.format(Locale.ROOT, "error code: %s , %s", 1,
                        throwable.getMessage());
                LOG.error(msg);
                // Error code 1 stands for transport failures, as opposed to 2 for service or parse
                // errors below.
                eventListener.onError(1, msg);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                LOG.info("onMessage");
                Gson gson = new Gson();
                SpeechTranslateResult response;
                try {
                    response = gson.fromJson(text, SpeechTranslateResult.class);
                    // "0".equals also sends a missing (null) code down the error path with code 2.
                    if (!"0".equals(response.getCode())) {
                        String errorMsg = String.format(Locale.ROOT, "service error %s: %s",
                                response.getCode(), response.getMessage());
                        eventListener.onError(2, errorMsg);
                        return;
                    }
                    eventListener.onEvent(response);
                } catch (JsonSyntaxException e) {
                    // Malformed JSON is reported with the same code 2 as a service error, but with
                    // a fixed message.
                    eventListener.onError(2, "parse json error!");
                }
            }
        };
    }
}
