/*
 * Streams audio to an offline speech-recognition service over a WebSocket, then fetches the
 * recognized text later by HTTP POST. start() puts the stored endpoint on the request, serializes
 * it and connects. The callback sends that JSON when the socket opens, reports a "0" connect event
 * and forwards later server results; an "ACK" result only sets sendFlag. stop() schedules a
 * repeating one-second task with fresh counters. onStopTick, reached through stopTick, keeps
 * asking the client to stop until sendFlag is seen or twelve ticks pass, then closes. isRunning,
 * sendFlag, scheduler, listenerForEnd and webSocketClient are shared between caller threads,
 * socket callbacks and the scheduler thread.
 */
package com.hihonor.intelligent.asr.impl;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hihonor.intelligent.adapter.CallbackAdapter;
import com.hihonor.intelligent.asr.interfaces.SpeechOfflineRecognizer;
import com.hihonor.intelligent.asr.request.SpeechRecognizerRequest;
import com.hihonor.intelligent.asr.request.SpeechRecognizerResultRequest;
import com.hihonor.intelligent.asr.result.SpeechOfflineRecognizerResult;
import com.hihonor.intelligent.asr.result.SpeechOfflineRecognizerTaskResult;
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
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.WebSocket;

import unnamed.VisibleRectTask;
import com.hihonor.intelligent.util.AccessUrlManager;

public class SpeechOfflineRecognizerImpl implements SpeechOfflineRecognizer {
    private static final Logger LOG = LoggerFactoryImpl.getLogger(SpeechOfflineRecognizerImpl.class);

    /**
     * Path appended to the access URL for the WebSocket that carries the audio.
     */
    private static final String SPEECH_OFFLINE_RECOGNIZE_URL_V1 = "/aicloud/voice/asr/v1/audiorecognize";

    /**
     * Path appended to the access URL for the HTTP request that fetches a finished result by
     * conversation id.
     */
    private static final String SPEECH_OFFLINE_RESULT_URL_V1 = "/aicloud/voice/asr/v1/offlineresult";

    /**
     * Standard WebSocket normal-closure status, sent back when the server starts closing.
     */
    private static final int NORMAL_CLOSURE_CODE = 1000;

    private OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();

    private WebSocketClient webSocketClient = new WebSocketClient();

    /**
     * True from onOpen until stop(), a server error, a parse error, closing, failure or the end of
     * the stop sequence.
     */
    private AtomicBoolean isRunning = new AtomicBoolean(false);

    private Endpoint endpoint;

    private Headers headers;

    /**
     * Set only by an "ACK" message and cleared by stop(); volatile because the socket callback
     * writes it and the scheduler thread reads it.
     */
    private volatile boolean sendFlag = false;

    private volatile ScheduledExecutorService scheduler = null;

    /**
     * Listener from the latest start(); the stop ticks use it to report error 10 when no ACK
     * arrives.
     */
    private volatile EventListener<SpeechOfflineRecognizerTaskResult> listenerForEnd = null;

    /**
     * Copies every request header into immutable OkHttp headers; a null requestParam leaves
     * endpoint null and headers empty.
     */
    public SpeechOfflineRecognizerImpl(final RequestParams requestParam) {
        Headers.Builder builder = new Headers.Builder();
        if (requestParam != null) {
            for (Map.Entry<String, String> map : requestParam.getHeaders().entrySet()) {
                builder.add(map.getKey(), map.getValue());
            }
            endpoint = requestParam.getEndpoint();
        }
        headers = builder.build();
    }

    @Override
    public void write(byte[] data) {
        // Null audio is dropped with a log entry only; the listener is not told.
        if (data == null) {
            LOG.error("write bytes is null");
            return;
        }
        // The client is null after close(), so writes before the next start() are ignored.
        if (webSocketClient == null) {
            LOG.error("write webSocketClient is null");
            return;
        }
        webSocketClient.sendBytesOffline(data);
    }

    @Override
    public void write(final Bundle bundle, final byte[] data) {
        LOG.info("SpeechOfflineRecognizerImpl use this with no params");
        this.write(data);
    }

    @Override
    public void getLongAftResult(String conversationId, EventListener<SpeechOfflineRecognizerResult> listener) {
        LOG.info("offline asr getLongAftResult");
        if (listener == null) {
            LOG.error("EventListener<DetectResult> is null");
            return;
        }
        String url = AccessUrlManager.getInstance().getAccessUrl() + SPEECH_OFFLINE_RESULT_URL_V1;
        // The URL is built first, but a null conversationId returns without calling the listener.
        if (conversationId == null) {
            LOG.error("conversationId is null");
            return;
        }
        SpeechRecognizerResultRequest msgRequest = new SpeechRecognizerResultRequest();
        msgRequest.setConversationId(conversationId);
        String jsonStr = new Gson().toJson(msgRequest);
        // The response reaches the listener through CallbackAdapter, which is given
        // SpeechOfflineRecognizerResult as the result type.
        okHttpUtils.postWithJson(url, jsonStr, headers, new CallbackAdapter(listener, SpeechOfflineRecognizerResult.class));
    }

    @Override
    public boolean isRunning() {
        return isRunning.get();
    }

    @Override
    public void start(SpeechRecognizerRequest speechRecognizeRequest, EventListener<SpeechOfflineRecognizerTaskResult> listener) {
        LOG.info("asr offline start");
        if (listener == null) {
            LOG.error("EventListener is null");
            return;
        }

        if (speechRecognizeRequest == null) {
            LOG.error("speechRecognizeRequest is null");
            // Code 4 reports a missing request; nothing is connected.
            listener.onError(4, "speechRecognizeRequest is null");
            return;
        }
        // Overwrites any endpoint the caller set with the one from the constructor.
        speechRecognizeRequest.setEndpoint(endpoint);

        String jsonStr = new Gson().toJson(speechRecognizeRequest);
        String url = AccessUrlManager.getInstance().getAccessUrl() + SPEECH_OFFLINE_RECOGNIZE_URL_V1;
        // Also stores the listener in listenerForEnd, so a later stop() reports to this session's
        // listener.
        WebSocketCallback callback = getWebSocketCallBack(jsonStr, listener);
        // close() nulls the client, so a new one is created here and start() still works after
        // close().
        if (webSocketClient == null) {
            webSocketClient = new WebSocketClient();
        }
        webSocketClient.connect(url, this.headers, callback);
    }

    @Override
    public void stop() {
        // Cleared before the task is scheduled, so an ACK from an earlier session cannot end this
        // stop sequence at once.
        sendFlag = false;
        LOG.info("do stop action,send end sendFlag：" + sendFlag);
        isRunning.set(false);
        // Each call makes a new single-thread scheduler and replaces the field, after shutting
        // down any scheduler left from an earlier stop() call.
        if (scheduler != null) {
            scheduler.shutdown();
        }
        scheduler = Executors.newScheduledThreadPool(1);
        AtomicInteger ticks = new AtomicInteger();
        AtomicInteger sendEndTimes = new AtomicInteger();
        // Initial delay 0 means the first tick runs immediately; after that, each run starts 1000
        // ms after the previous one finishes.
        scheduler.scheduleWithFixedDelay(new VisibleRectTask(0, this, ticks, sendEndTimes),
            0, 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * Runs one tick of the scheduled stop task on the given recognizer.
     *
     * @param impl         recognizer being stopped
     * @param ticks        number of ticks run so far
     * @param sendEndTimes number of end requests sent so far
     */
    public static void stopTick(final SpeechOfflineRecognizerImpl impl, AtomicInteger ticks, AtomicInteger sendEndTimes) {
        impl.onStopTick(ticks, sendEndTimes);
    }

    private WebSocketCallback getWebSocketCallBack(String jsonStr, final EventListener<SpeechOfflineRecognizerTaskResult> listener) {
        this.listenerForEnd = listener;
        WebSocketCallback callback = new WebSocketCallback() {

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                LOG.info("asr offline connect success");
                // The request JSON is the first frame on the socket, before any audio from
                // write().
                webSocket.send(jsonStr);
                isRunning.set(true);
                SpeechOfflineRecognizerTaskResult executeResult = new SpeechOfflineRecognizerTaskResult();
                executeResult.setCode("0");
                executeResult.setMessage("Connect Success");
                listener.onEvent(executeResult);
            }

            @Override
            public void onMessage(WebSocket webSocket, String data) {
                LOG.info("offline onMessage");
                Gson gson = new Gson();
                SpeechOfflineRecognizerTaskResult taskResult;
                try {
                    taskResult = gson.fromJson(data, SpeechOfflineRecognizerTaskResult.class);
                    // Any code other than "0" ends the run and is reported as error 2 with the
                    // server code and message, for example "response error 5: bad".
                    if (!"0".equals(taskResult.getCode())) {
                        String message = String.format(Locale.ROOT, "response error %s: %s", taskResult.getCode(), taskResult.getMessage());
                        isRunning.set(false);
                        listener.onError(2, message);
                        return;
                    }
                    // The ACK is not forwarded to the listener; it only sets sendFlag so the next
                    // stop tick closes the connection.
                    if ("ACK".equals(taskResult.getResultType())) {
                        sendFlag = true;
                        LOG.info("getResultType is ACK");
                        return;
                    }
                    listener.onEvent(taskResult);
                } catch (JsonSyntaxException e) {
                    isRunning.set(false);
                    LOG.error("parse json error");
                    listener.onError(2, "parse json error");
                    // A parse failure also stops any pending stop sequence.
                    if (scheduler != null) {
                        scheduler.shutdown();
                    }
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                LOG.info(String.format(Locale.ROOT, "socket closing code : %d , reason: %s", code, reason));
                // Replies with a normal closure; clearToken then receives the server's own code
                // and reason.
                webSocket.close(NORMAL_CLOSURE_CODE, "close");
                isRunning.set(false);
                if (scheduler != null) {
                    scheduler.shutdown();
                }
                ClearTokenUtil.clearToken(code, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                LOG.error("onFailure");
                // Transport failures always reach the listener as code 1 with the exception
                // message.
                String message = String.format(Locale.ROOT, "error code: %s , %s", 1, t.getMessage());
                listener.onError(1, message);
                isRunning.set(false);
                if (scheduler != null) {
                    scheduler.shutdown();
                }
            }
        };

        return callback;
    }

    private void onStopTick(AtomicInteger ticks, AtomicInteger sendEndTimes) {

        // The counter is checked first, so ticks 1 to 11 either retry or close on ACK, and tick 12
        // gives up with error 10 "end lost". With the immediate start and 1000 ms delays, that is
        // about 11 seconds after stop().
        if (ticks.incrementAndGet() >= 12) {
            LOG.info("send end 12 times to close sendFlag：" + sendFlag);
            listenerForEnd.onError(10, "end lost");
            close();
            scheduler.shutdown();
            isRunning.set(false);
            return;
        }
        LOG.info("stop sendFlag：" + sendFlag);
        // Without an ACK, each tick asks the client to stop again and counts the attempt. The
        // field is read into a local because close() can null it from another thread.
        if (!sendFlag) {
            sendEndTimes.incrementAndGet();
            LOG.info("send end times ：" + sendEndTimes);
            WebSocketClient client = webSocketClient;
            if (client != null) {
                client.stop();
            }
        } else {
            // ACK seen: closing the socket and shutting down the scheduler ends the repeating
            // task.
            LOG.info("receive ack to close");
            close();
            isRunning.set(false);
            scheduler.shutdown();
        }
    }

    @Override
    public void close() {
        LOG.info("user do close action");
        // Nulling the client makes later write() calls no-ops and makes start() build a fresh
        // client.
        if (webSocketClient != null) {
            webSocketClient.close();
            webSocketClient = null;
        }
    }
}
