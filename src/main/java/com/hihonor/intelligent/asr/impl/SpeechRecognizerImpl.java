/*
 * Runs streaming speech recognition over one WebSocket, mixing JSON control messages keyed by
 * "reqType" with raw audio frames. start() tags the request "startAsr", adds the stored endpoint
 * and connects. The callback sends that JSON when the socket opens, sets isRunning, reports a "0"
 * connect event and forwards server results. write() sends audio. stop() and cancel() send
 * "endAudioStream", and close() sends "close" before closing the client. delete() posts the
 * endpoint, optionally with another device id, to an HTTP delete path.
 */
package com.hihonor.intelligent.asr.impl;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.hihonor.intelligent.adapter.CallbackAdapter;
import com.hihonor.intelligent.asr.interfaces.SpeechRecognizer;
import com.hihonor.intelligent.asr.request.SpeechRecognizeDeleteRequest;
import com.hihonor.intelligent.asr.request.SpeechRecognizerRequest;
import com.hihonor.intelligent.asr.result.SpeechRecognizerResult;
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

import com.hihonor.intelligent.util.AccessUrlManager;

public class SpeechRecognizerImpl implements SpeechRecognizer {
    /**
     * JSON key of every control message; the three constants below are its values.
     */
    public static final String REQ_TYPE = "reqType";

    public static final String REQ_TYPE_START_ASR = "startAsr";

    public static final String REQ_TYPE_END_AUDIO_STREAM = "endAudioStream";

    public static final String REQ_TYPE_CLOSE = "close";

    private static final Logger LOG = LoggerFactoryImpl.getLogger(SpeechRecognizerImpl.class);

    private static final String SPEECH_RECOGNIZE_DELETE_URL = "/aicloud/voice/asr/v1/delete";

    private static final String SPEECH_TRANSLATE_URL_V2 = "/aicloud/voice/asr/v2/recognize";

    /**
     * Server code for a normal end of stream; results carrying it are delivered as events, not
     * errors.
     */
    private static final String NORMAL_END_STREAM = "1011151000024";

    private static final int NORMAL_CLOSURE_CODE = 1000;

    private OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();

    private AtomicBoolean isRunning = new AtomicBoolean(false);

    /**
     * Created once and never reassigned, so the same client serves every start() and close().
     */
    private WebSocketClient webSocketClient = new WebSocketClient();

    private Endpoint endpoint;

    private Headers headers;

    /**
     * A null requestParam leaves endpoint null and headers empty.
     */
    public SpeechRecognizerImpl(final RequestParams requestParam) {
        Headers.Builder builder = new Headers.Builder();
        if (requestParam != null) {
            endpoint = requestParam.getEndpoint();
            for (Map.Entry<String, String> map : requestParam.getHeaders().entrySet()) {
                builder.add(map.getKey(), map.getValue());
            }
        }
        headers = builder.build();
    }

    @Override
    public void write(byte[] data) {
        LOG.info("start write");
        if (data == null) {
            LOG.error("writePcm bytes is null");
            return;
        }
        // Audio goes out as binary frames after the start JSON sent in onOpen.
        webSocketClient.send(data);
    }

    @Override
    public void write(final Bundle bundle, final byte[] data) {
        // The bundle is ignored.
        LOG.info("SpeechRecognizerImpl use this with no params");
        this.write(data);
    }

    @Override
    public void cancel() {
        LOG.info("cancel");
        stop();
    }

    @Override
    public void close() {
        LOG.info("close action");
        // Sends {"reqType":"close"} on the socket before closing the client.
        isRunning.set(false);
        if (webSocketClient != null) {
            JsonObject close = new JsonObject();
            close.addProperty(REQ_TYPE, REQ_TYPE_CLOSE);
            webSocketClient.send(close.toString());
            webSocketClient.close();
        }
    }

    @Override
    public void delete(String deviceId, EventListener<ExecuteResult> listener) {
        LOG.info("asr delete");
        if (listener == null) {
            LOG.error("EventListener<DetectResult> is null");
            return;
        }
        String url = AccessUrlManager.getInstance().getAccessUrl() + SPEECH_RECOGNIZE_DELETE_URL;
        // Changes the deviceId on a copy of the shared endpoint, so later start() requests keep
        // their own. A null endpoint here, from a null requestParam, throws.
        Endpoint deleteEndpoint = endpoint;
        // A null deviceId sends the stored endpoint unchanged. Otherwise the copy must have a
        // device and a base to set the id on.
        if (deviceId != null) {
            deleteEndpoint = new Gson().fromJson(new Gson().toJson(endpoint), Endpoint.class);
            deleteEndpoint.getDevice().getBase().setDeviceId(deviceId);
        }
        // The delete request carries only the endpoint; the response reaches the listener through
        // CallbackAdapter, which is given ExecuteResult as the result type.
        CommonRequest msgRequest = new SpeechRecognizeDeleteRequest();
        msgRequest.setEndpoint(deleteEndpoint);
        String jsonStr = new Gson().toJson(msgRequest);
        okHttpUtils.postWithJson(url, jsonStr, headers, new CallbackAdapter(listener, ExecuteResult.class));
    }

    @Override
    public boolean isRunning() {
        return isRunning.get();
    }

    @Override
    public void start(SpeechRecognizerRequest speechRecognizeRequest, EventListener<SpeechRecognizerResult> listener) {
        LOG.info("asr start");
        if (listener == null) {
            LOG.error("EventListener is null");
            return;
        }
        if (speechRecognizeRequest == null) {
            LOG.error("speechRecognizeRequest is null");
            listener.onError(4, "speechRecognizeRequest is null");
            return;
        }
        // Both setters overwrite caller values, so the JSON always holds the constructor's
        // endpoint and reqType "startAsr".
        speechRecognizeRequest.setEndpoint(endpoint);
        speechRecognizeRequest.setReqType(REQ_TYPE_START_ASR);
        String jsonStr = new Gson().toJson(speechRecognizeRequest);
        String url = AccessUrlManager.getInstance().getAccessUrl() + SPEECH_TRANSLATE_URL_V2;
        WebSocketCallback callback = getWebSocketCallBack(jsonStr, listener);
        webSocketClient.connect(url, this.headers, callback);
    }

    @Override
    public void stop() {
        LOG.info("stop Recognize");
        // isRunning drops before the server ends the stream, so results can still arrive after
        // stop().
        isRunning.set(false);
        endAudioStream();
    }

    private void endAudioStream() {
        LOG.info("endAudioStream");
        if (webSocketClient != null) {
            // The message is {"reqType":"endAudioStream"}; audio written after it goes out on the
            // same socket.
            JsonObject end = new JsonObject();
            end.addProperty(REQ_TYPE, REQ_TYPE_END_AUDIO_STREAM);
            webSocketClient.send(end.toString());
        }
    }

    private WebSocketCallback getWebSocketCallBack(String jsonStr, final EventListener<SpeechRecognizerResult> listener) {

        WebSocketCallback callback = new WebSocketCallback() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                LOG.info("connect success");
                // The start JSON must be the first frame, before any audio.
                webSocket.send(jsonStr);
                isRunning.set(true);
                SpeechRecognizerResult executeResult = new SpeechRecognizerResult();
                executeResult.setCode("0");
                executeResult.setMessage("Connect Success");
                listener.onEvent(executeResult);
            }

            @Override
            public void onMessage(WebSocket webSocket, String data) {
                LOG.info("onMessage");
                Gson gson = new Gson();
                SpeechRecognizerResult speechTranslateResult;
                try {
                    speechTranslateResult = gson.fromJson(data, SpeechRecognizerResult.class);
                    // Code "0" is forwarded as an event. NORMAL_END_STREAM skips the inner branch
                    // and is also forwarded. Any other code, for example "12", becomes error 2 and
                    // ends the run.
                    if (!"0".equals(speechTranslateResult.getCode())) {
                        if (!speechTranslateResult.getCode().equals(NORMAL_END_STREAM)) {
                            String message = String.format(Locale.ROOT, "response error %s: %s",
                                speechTranslateResult.getCode(),
                                speechTranslateResult.getMessage());
                            listener.onError(2, message);
                            isRunning.set(false);
                            return;
                        }
                    }
                    listener.onEvent(speechTranslateResult);
                } catch (JsonSyntaxException e) {
                    // Malformed JSON ends the run and reaches the listener as error 2, not as an
                    // event.
                    isRunning.set(false);
                    LOG.error("parse json error");
                    listener.onError(2, "parse json error");
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                LOG.info(String.format(Locale.ROOT, "socket closing code : %d , reason: %s", code, reason));
                // Every closing is reported through onError with the server's code and reason; the
                // socket is then closed with the normal status 1000.
                listener.onError(code, reason);
                webSocket.close(NORMAL_CLOSURE_CODE, "close");
                isRunning.set(false);
                ClearTokenUtil.clearToken(code, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                LOG.error("onFailure");
                String message = String.format(Locale.ROOT, "error code: %s , %s", 1, t.getMessage());
                // Transport failures always reach the listener as code 1 with the exception
                // message.
                listener.onError(1, message);
                isRunning.set(false);
            }
        };

        return callback;
    }

    @Override
    public void update(Bundle params) {
        LOG.info("update params not implement");
    }
}
