/*
 * Turns text into speech over HTTP. speak posts the request JSON, and the response body is read as
 * a multipart stream split on "boundary". The first part is a JSON ExecuteResult; each later audio
 * part is sent to the listener, and an end event with code "1" follows. A speaking flag lets only
 * one speak run at a time. Each speak gets its own interrupted flag, which cancel sets. Its
 * callback captures that flag and publishes it through a ThreadLocal, so onEvent, onError and
 * onEnd stay silent for a cancelled session even after a newer speak starts. delete posts a
 * separate request through a CallbackAdapter.
 */
package com.hihonor.intelligent.tts.impl;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hihonor.intelligent.adapter.CallbackAdapter;
import com.hihonor.intelligent.bean.CommonRequest;
import com.hihonor.intelligent.bean.Endpoint;
import com.hihonor.intelligent.bean.ExecuteResult;
import com.hihonor.intelligent.http.OkHttpUtils;
import com.hihonor.intelligent.http.RequestParams;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.logger.Logger;
import com.hihonor.intelligent.logger.LoggerFactoryImpl;
import com.hihonor.intelligent.tts.interfaces.SpeechSynthesizer;
import com.hihonor.intelligent.tts.request.SpeechSynthesizeDeleteRequest;
import com.hihonor.intelligent.tts.request.SpeechSynthesizerRequest;
import com.hihonor.intelligent.tts.result.SpeechSynthesizerResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;

import org.apache.commons.fileupload.MultipartStream;
import com.hihonor.intelligent.util.AccessUrlManager;

/**
 * tts impl
 *
 */
public class SpeechSynthesizerImpl implements SpeechSynthesizer {

    private static final Logger LOG = LoggerFactoryImpl.getLogger(SpeechSynthesizerImpl.class);

    private static final int DEFAULT_BYTE_SIZE = 1024 * 4;
    private static final String APPLICATION_AUDIO = "audio/";
    private static final String TEXT_TO_AUDIO_EVENT = "/aicloud/voice/tts/v1/text2audio";
    private static final String SPEECH_SYNTHESIZE_DELETE_URL = "/aicloud/voice/tts/v1/delete";
    /**
     * For example, code 1 with message "timeout" formats as "error code: 1 , timeout".
     */
    private static final String ERROR_CODE_FORMAT = "error code: %s , %s";


    private static final String BOUNDARY = "boundary";

    /**
     * Set true by speak just before posting, and cleared by cancel, onEnd, any onError of a live
     * session, or the finally block of parseMultipartStream.
     */
    private AtomicBoolean speaking = new AtomicBoolean(false);
    /**
     * Set by cancel and replaced at the next speak; while set, no events or errors of that
     * session reach the listener.
     */
    private AtomicBoolean interrupted = new AtomicBoolean(false);
    /**
     * The interrupted flag of the session whose HTTP callback runs on the current thread.
     */
    private final ThreadLocal<AtomicBoolean> callInterrupted = new ThreadLocal<>();
    /**
     * Held weakly, so a listener the caller no longer references can be collected; getListener
     * then returns null and events are dropped.
     */
    private WeakReference<EventListener<SpeechSynthesizerResult>> weakListener;
    /**
     * Used only to copy its id into each result.
     */
    private SpeechSynthesizerRequest speechSynthesizerRequest;

    private OkHttpUtils okHttpUtils;
    private Headers headers;
    private Endpoint endpoint;

    public SpeechSynthesizerImpl(RequestParams params) {
        Headers.Builder headersBuilder = new Headers.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.getHeaders().entrySet()) {
                headersBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        this.headers = headersBuilder.build();
        endpoint = params == null ? null : params.getEndpoint();
        this.okHttpUtils = OkHttpUtils.getInstance();
    }

    /**
     * 请求回调
     * Returns the callback type
     *
     */
    private Callback getCallback() {
        // The flag object is captured now; speak later swaps the field for a new object, but this
        // callback keeps checking its own session's flag.
        final AtomicBoolean session = interrupted;
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LOG.debug("speak_postWithJson_onFailure.");
                // Published for the duration of the callback so that isInterrupted inside onError
                // reads this session's flag; removed in finally because OkHttp reuses its callback
                // threads.
                callInterrupted.set(session);
                try {
                    onError(1, e.getMessage());
                } finally {
                    callInterrupted.remove();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LOG.debug("speak_postWithJson_onResponse.");
                callInterrupted.set(session);
                try {
                    if (!response.isSuccessful()) {
                        onError(1, response.message());
                        return;
                    }

                    parseResponse(response.body().byteStream());
                } finally {
                    // Closing in finally releases the connection after parsing, on error paths
                    // too.
                    response.close();
                    callInterrupted.remove();
                }
            }
        };
    }

    /**
     * 解析网络返回流
     *
     */
    private void parseResponse(InputStream inputStream) {
        byte[] boundArray;
        try {
            // 这里为"boundary"
            boundArray = BOUNDARY.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            onError(4, e.getMessage());
            return;
        }
        MultipartStream reader = new MultipartStream(inputStream, boundArray);
        parseMultipartStream(reader);
    }

    /**
     * 解析网络返回流
     *
     */
    private void parseMultipartStream(MultipartStream reader) {
        SpeechSynthesizerResult speechSynthesizerResult = new SpeechSynthesizerResult();
        if (speechSynthesizerRequest != null) {
            speechSynthesizerResult.setId(speechSynthesizerRequest.getId());
        }
        boolean failed = false;
        try {
            // 这里是删除第一个boundary行
            boolean hasPart = false;
            reader.readHeaders();
            // The first part's body is read as JSON, and a null result is reported below.
            ExecuteResult executeResult = parseResult(reader);

            if (executeResult == null) {
                onError("parse json error : result is null");
            } else {
                // A non-"0" code is formatted twice. Code "1001" with message "bad" reaches the
                // listener as "error code: 2 , error code: 1001 , bad".
                if (!"0".equals(executeResult.getCode())) {
                    onError(2,
                        String.format(Locale.ROOT, ERROR_CODE_FORMAT, executeResult.getCode(),
                            executeResult.getMessage()));
                } else {
                    speechSynthesizerResult.setCode(executeResult.getCode());
                    speechSynthesizerResult.setMessage(executeResult.getMessage());
                    // Advances to the next boundary. It returns false when the stream closes right
                    // after the result part, in which case no audio is sent but onEnd still fires.
                    hasPart = reader.skipPreamble();
                    String header;
                    while (hasPart) {
                        header = reader.readHeaders();
                        if (header == null || header.isEmpty()) {
                            onError("parse multipartStream error : header is null");
                            failed = true;
                            break;
                        }
                        // Only parts whose headers mention "audio/" are accepted; any other part
                        // stops parsing with an error.
                        if (header.contains(APPLICATION_AUDIO)) {
                            // The same result object is reused for every part, so its audio is
                            // overwritten each time and the listener receives the same instance
                            // repeatedly.
                            speechSynthesizerResult.setAudio(parseVoice(reader));
                            onEvent(speechSynthesizerResult);
                        } else {
                            onError(String.format(Locale.ROOT, "unknown header: %s", header));
                            failed = true;
                            break;
                        }
                        // readBoundary returns false at the closing delimiter, which ends the loop
                        // normally.
                        hasPart = reader.readBoundary();
                    }
                }
            }
        } catch (IOException e) {
            failed = true;
            onError(1, e.getMessage());
        } catch (JsonSyntaxException e) {
            onError(4, e.getMessage());
        } finally {
            // The code is set only after the result part reports "0". Success then ends with onEnd
            // only if no later part failed.
            if (!failed && "0".equals(speechSynthesizerResult.getCode())) {
                onEnd();
            } else if (!isInterrupted()) {
                speaking.set(false);
            }
        }
    }

    /**
     * 解析获取语音段
     *
     */
    private byte[] parseVoice(MultipartStream reader) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Copies the part body up to the next boundary into memory.
        reader.readBodyData(outputStream);

        byte[] audio = outputStream.toByteArray();
        outputStream.flush();
        outputStream.close();
        return audio;
    }

    /**
     * 解析获取result段
     *
     */
    private ExecuteResult parseResult(MultipartStream reader) throws IOException, JsonSyntaxException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        reader.readBodyData(outputStream);

        // The no-argument toString decodes with the platform default charset. Gson returns null
        // for an empty body, which is handled by the caller.
        String result = outputStream.toString();
        ExecuteResult executeResult = new Gson().fromJson(result, ExecuteResult.class);
        outputStream.flush();
        outputStream.close();
        return executeResult;
    }

    private EventListener<SpeechSynthesizerResult> getListener() {
        if (weakListener == null) {
            LOG.error("weak listener is null");
            return null;
        }

        EventListener<SpeechSynthesizerResult> listener = weakListener.get();
        if (listener == null) {
            LOG.error("listener is null");
            return null;
        }
        return listener;
    }

    private boolean isInterrupted() {
        AtomicBoolean session = callInterrupted.get();
        // Outside an HTTP callback no session is published, so the current field is used.
        return (session != null ? session : interrupted).get();
    }

    private void onEnd() {
        // Checked before clearing speaking, so a cancelled session cannot reset the flag of a
        // newer speak.
        if (isInterrupted()) {
            return;
        }
        speaking.set(false);
        EventListener<SpeechSynthesizerResult> listener = getListener();
        // Checked again after fetching the listener, so a cancel in between suppresses delivery.
        if (listener == null || isInterrupted()) {
            return;
        }
        SpeechSynthesizerResult speechSynthesizerResult = new SpeechSynthesizerResult();
        // Code "1" with null audio is the end-of-stream marker, distinct from the "0" of audio
        // parts.
        speechSynthesizerResult.setCode("1");
        speechSynthesizerResult.setAudio(null);
        listener.onEvent(speechSynthesizerResult);
    }

    private void onEvent(SpeechSynthesizerResult speechSynthesizerResult) {
        EventListener<SpeechSynthesizerResult> listener = getListener();
        if (isInterrupted()) {
            LOG.info("is interrupted");
            return;
        }
        if (listener != null) {
            if (!"0".equals(speechSynthesizerResult.getCode())) {
                listener.onError(2, String.format(Locale.ROOT, ERROR_CODE_FORMAT,
                    speechSynthesizerResult.getCode(), speechSynthesizerResult.getMessage()));
            } else {
                listener.onEvent(speechSynthesizerResult);
            }
        }
    }

    private void onError(String errorMessage) {
        // Formatted once, by onError(int, String): the listener sees "error code: 2 , message".
        onError(2, errorMessage);
    }

    private void onError(int errorCode, String errorMessage) {
        LOG.error(errorMessage);

        EventListener<SpeechSynthesizerResult> listener = getListener();
        // A cancelled session returns before touching speaking, for the same reason as in onEnd.
        if (isInterrupted()) {
            LOG.info("is interrupted");
            return;
        }
        // Every error of a session not cancelled ends the speaking state, whether or not it reaches the listener.
        speaking.set(false);
        if (listener != null) {
            listener.onError(errorCode, String.format(Locale.ROOT, ERROR_CODE_FORMAT, errorCode, errorMessage));
        }
    }

    @Override
    public boolean isSpeaking() {
        return speaking.get();
    }

    @Override
    public void speak(SpeechSynthesizerRequest speechSynthesizerRequest,
        Map<String, String> customHeaders, EventListener<SpeechSynthesizerResult> eventListener) {
        String jsonStr;
        String url;
        LOG.info("execute tts speak");

        // Without a listener nothing changes: no flag is set and no request is sent.
        if (eventListener == null) {
            LOG.error("EventListener is null");
            return;
        }
        if (speechSynthesizerRequest == null) {
            // Reported to eventListener directly, since weakListener still holds the previous
            // speak's listener.
            LOG.error("speechSynthesizerRequest is null");
            eventListener.onError(2, String.format(Locale.ROOT, ERROR_CODE_FORMAT, 2, "speechSynthesizerRequest is null"));
            return;
        }
        if (isSpeaking()) {
            // Reported to eventListener directly, leaving the running speak untouched.
            LOG.error("is speaking now");
            eventListener.onError(2, String.format(Locale.ROOT, ERROR_CODE_FORMAT, 2, "is speaking now"));
            return;
        }
        // Replaced before the listener swap so that events from this request are delivered, while a
        // cancelled earlier call keeps its own set flag.
        interrupted = new AtomicBoolean(false);
        weakListener = new WeakReference<>(eventListener);
        speechSynthesizerRequest.setEndpoint(endpoint);
        jsonStr = new Gson().toJson(speechSynthesizerRequest);
        // Set before posting so a second speak issued before any response is rejected as "is
        // speaking now".
        speaking.set(true);
        this.speechSynthesizerRequest = speechSynthesizerRequest;
        url = AccessUrlManager.getInstance().getAccessUrl() + TEXT_TO_AUDIO_EVENT;


        // The overload taking customHeaders is chosen only when a dns_timeout or connect_timeout
        // key is present.
        if (customHeaders != null && (customHeaders.containsKey("dns_timeout") || customHeaders.containsKey("connect_timeout"))) {
            OkHttpUtils.getInstance().postWithJson(url, jsonStr, headers, getCallback(), customHeaders);
        } else {
            OkHttpUtils.getInstance().postWithJson(url, jsonStr, headers, getCallback());
        }
    }

    @Override
    public void cancel() {
        LOG.debug("speak is cancel");
        // Only flags the current session. The HTTP call keeps running, but its events and errors
        // are discarded.
        interrupted.set(true);
        speaking.set(false);
    }

    @Override
    public void delete(String deviceId, EventListener<ExecuteResult> eventListener) {
        LOG.debug("tts data delete");
        if (eventListener == null) {
            LOG.error("EventListener<ExecuteResult> is null");
            return;
        }
        String url = AccessUrlManager.getInstance().getAccessUrl() + SPEECH_SYNTHESIZE_DELETE_URL;
        // With a null deviceId the shared endpoint is sent unchanged.
        Endpoint deleteEndpoint = endpoint;
        if (deviceId != null) {
            // Modifies a copy of the shared endpoint, so later speaks keep their own device id.
            deleteEndpoint = new Gson().fromJson(new Gson().toJson(endpoint), Endpoint.class);
            deleteEndpoint.getDevice().getBase().setDeviceId(deviceId);
        }
        CommonRequest request = new SpeechSynthesizeDeleteRequest();
        request.setEndpoint(deleteEndpoint);
        String jsonStr = new Gson().toJson(request);
        okHttpUtils.postWithJson(url, jsonStr, headers, new CallbackAdapter(eventListener, ExecuteResult.class));
    }
}
