/*
 * Runs on-device speech recognition through a SpeechRecognizerImpl built from the VoiceKitContext
 * context, and turns its callbacks into SpeechRecognizerResult events for the caller's listener.
 * start builds a parameter map from the request and then acts on initState: in NONE it calls init,
 * whose onInited callback starts recognition with the same map; in INITIALIZED it starts
 * recognition directly; while INITIALIZING it only logs. serviceIdentificationCode is set from the
 * request's business id inside start and is passed by write, stop, cancel and close, so before any
 * start those calls pass null. isRunning becomes true in onStart and false on a final result, an
 * error, stop, cancel or close.
 */
package com.hihonor.intelligent.asr.impl;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.hihonor.intellianalytics.utils.terminal.AppUtil;
import com.hihonor.intelligent.asr.interfaces.SpeechRecognizer;
import com.hihonor.intelligent.asr.request.SpeechRecognizerRequest;
import com.hihonor.intelligent.asr.result.SpeechRecognizerResult;
import com.hihonor.intelligent.bean.ExecuteResult;
import com.hihonor.intelligent.http.RequestParams;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.logger.Logger;
import com.hihonor.intelligent.logger.LoggerFactoryImpl;
import com.hihonor.intelligent.voicekit.VoiceKitContext;
import com.hihonor.intelligent.voicesdk.adapter.voice.asr.SpeechRecognizerImpl;
import com.hihonor.intelligent.voicesdk.adapter.voice.asr.SpeechRecognizerListener;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 语音识别 接口调用
 * 说明：本地语音识别 调用语音模块接口
 */
public class SpeechRecognizerOfflineImpl implements SpeechRecognizer {

    static final Logger LOG = LoggerFactoryImpl.getLogger(SpeechRecognizerOfflineImpl.class);
    /**
     * Only the engine's onStart callback sets this true, so it stays false between start and the
     * engine's acknowledgement.
     */
    final AtomicBoolean isRunning = new AtomicBoolean(false);
    /**
     * 初始化状态
     */
    final AtomicInteger initState = new AtomicInteger(INIT_STATE_NONE);
    /**
     * initState moves NONE to INITIALIZING in start, to INITIALIZED in onInited, and back to NONE
     * on close or on an error that arrives while still initializing.
     */
    private static final int INIT_STATE_NONE = 0;
    private static final int INIT_STATE_INITIALIZING = 1;
    private static final int INIT_STATE_INITIALIZED = 2;
    /**
     * Stays null when no context existed at construction; start retries creating it, and close
     * clears it so the next start builds a fresh engine.
     */
    private SpeechRecognizerImpl speechRecognizerOffline;
    private String serviceIdentificationCode;

    /**
     * 构造函数
     *
     * @param params 基础通用请求需要的参数
     */
    public SpeechRecognizerOfflineImpl(RequestParams params) {
        // The params argument is unused; a missing context is only logged here because start
        // creates the recognizer later.
        Context context = VoiceKitContext.getInstance().getContext();
        if (context != null) {
            speechRecognizerOffline = new SpeechRecognizerImpl(context);
        } else {
            LOG.warn("context is null, maybe not init");
        }
    }

    @Override
    public void write(byte[] bytes) {
        LOG.debug("write");
        if (bytes == null) {
            LOG.error("writePcm bytes is null");
            return;
        }
        // When the recognizer is absent, before creation or after close, the audio is dropped
        // without an error.
        getSpeechRecognizer().ifPresent(
            r -> r.writeAudioWithIdentification(bytes, 0, bytes.length, serviceIdentificationCode));

    }

    /**
     * The step write's lambda runs (ResultCallbackDispatcher kind 0): the whole buffer to the
     * recognizer under this service's identification code.
     */
    public static void writeAudio(SpeechRecognizerOfflineImpl impl, byte[] bytes, SpeechRecognizerImpl recognizer) {
        recognizer.writeAudioWithIdentification(bytes, 0, bytes.length, impl.serviceIdentificationCode);
    }

    @Override
    public void write(Bundle params, byte[] bytes) {
        LOG.debug("SpeechRecognizerOfflineImpl don’t use this function");
        // The Bundle is ignored; only the audio bytes are forwarded.
        write(bytes);
    }

    final Optional<SpeechRecognizerImpl> getSpeechRecognizer() {
        return Optional.ofNullable(speechRecognizerOffline);
    }


    /**
     * The returned listener captures the map from this start call, so onInited starts recognition
     * with the parameters of the call that triggered init.
     */
    private SpeechRecognizerListener getSpeechRecognizerListener(Map<String, String> paramsMap, EventListener<SpeechRecognizerResult> listener) {
        return new SpeechRecognizerListener() {
            @Override
            public void onStart() {
                LOG.debug("onStart");
                isRunning.set(true);
                SpeechRecognizerResult result = new SpeechRecognizerResult();
                result.setCode("0");
                result.setMessage("Connect Success");
                listener.onEvent(result);
            }

            @Override
            public void onInited() {
                LOG.info("onInited");
                // Set before startRecognize so a start arriving after this point takes the direct
                // startRecognize branch instead of waiting.
                initState.set(INIT_STATE_INITIALIZED);
                if (paramsMap != null) {
                    Optional<SpeechRecognizerImpl> optional = getSpeechRecognizer();
                    optional.ifPresent(r -> r.startRecognize(paramsMap));
                }
            }

            @Override
            public void onResult(com.hihonor.intelligent.voicesdk.adapter.voice.asr.SpeechRecognizerResult result) {
                LOG.info("onResult");
                SpeechRecognizerResult speechRecognizerResult = new SpeechRecognizerResult();
                speechRecognizerResult.setCode(String.valueOf(result.getErrorCode()));
                speechRecognizerResult.setResultType("final");
                speechRecognizerResult.setText(result.getFinalResult());
                listener.onEvent(speechRecognizerResult);
                // A final result ends the session, so isRunning is cleared only after the listener
                // has received the text.
                isRunning.set(false);
            }

            @Override
            public void onSpeechStart() {
                LOG.info("onSpeechStart");
            }

            @Override
            public void onSpeechEnd() {
                LOG.info("onSpeechEnd");
            }

            @Override
            public void onError(int code, String err) {
                LOG.error("onFailure");
                // The listener always gets code 2; the engine's own code is not part of the
                // message, only the err text.
                String errMsg = String.format(Locale.ROOT, "error code: %s , %s", 2, err);
                listener.onError(2, errMsg);
                isRunning.set(false);
                // compareAndSet resets only from INITIALIZING, so a failed init lets the next
                // start call init again, while an error after INITIALIZED keeps the engine
                // initialized.
                initState.compareAndSet(INIT_STATE_INITIALIZING, INIT_STATE_NONE);
            }

            @Override
            public void onPartialResult(com.hihonor.intelligent.voicesdk.adapter.voice.asr.SpeechRecognizerResult result) {
                LOG.debug("onPartialResult");
                SpeechRecognizerResult recognizerResult = new SpeechRecognizerResult();
                recognizerResult.setCode(String.valueOf(result.getErrorCode()));
                recognizerResult.setResultType("partial");
                recognizerResult.setText(result.getPartialResult());
                listener.onEvent(recognizerResult);
            }

            @Override
            public void onRmsChanged(com.hihonor.intelligent.voicesdk.adapter.voice.asr.SpeechRecognizerResult result) {
                LOG.debug("onRmsChanged");
            }
        };
    }

    /**
     * Builds the engine parameters, for example businessId "b1" with an empty speechDuration gives
     * pkgName, speechDuration "long", businessId "b1" and serviceIdentificationCode "b1".
     */
    private Map<String, String> toRecognizeParamsMap(SpeechRecognizerRequest asr) {
        HashMap<String, String> paramsMap = new HashMap<>();
        Context context = VoiceKitContext.getInstance().getContext();
        String pkg = AppUtil.getCurrentPkgName(context);
        paramsMap.put("pkgName", pkg);
        if (TextUtils.isEmpty(asr.getSpeechDuration())) {
            paramsMap.put("speechDuration", "long");
        } else {
            paramsMap.put("speechDuration", asr.getSpeechDuration());
        }
        paramsMap.put("businessId", asr.getBusinessId());
        // Side effect: every later write, stop, cancel and close targets this business id until
        // the next start replaces it.
        serviceIdentificationCode = asr.getBusinessId();
        paramsMap.put("serviceIdentificationCode", serviceIdentificationCode);
        return paramsMap;
    }

    @Override
    public void cancel() {
        LOG.info("cancel Recognize");
        this.isRunning.set(false);
        // Unlike close, cancel keeps the recognizer and its init state, so the next start can call
        // startRecognize directly.
        getSpeechRecognizer().ifPresent(r -> r.cancelRecognizeWithIdentification(serviceIdentificationCode));
    }


    @Override
    public void close() {
        LOG.info("close action");
        this.isRunning.set(false);
        getSpeechRecognizer().ifPresent(r -> r.destroyWithIdentification(serviceIdentificationCode));
        // Nulling the engine and resetting the state after destroy forces the next start to create
        // and init a new recognizer.
        speechRecognizerOffline = null;
        initState.set(INIT_STATE_NONE);
    }

    @Override
    public void delete(String headWord, EventListener<ExecuteResult> listener) {
        LOG.info("asr delete");
        if (listener != null) {
            // Deletion is not offered offline; the listener gets code 8.
            listener.onError(8, "not support method");
        }
    }

    @Override
    public boolean isRunning() {
        return this.isRunning.get();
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
        // Recreates the recognizer lazily, which covers both a missing context at construction and
        // a prior close; without a context the listener gets code 4.
        if (speechRecognizerOffline == null) {
            Context context = VoiceKitContext.getInstance().getContext();
            if (context == null) {
                listener.onError(4, "context is null");
                return;
            }
            speechRecognizerOffline = new SpeechRecognizerImpl(context);
        }
        Map<String, String> paramsMap = toRecognizeParamsMap(speechRecognizeRequest);
        // Example: a second start while INITIALIZING only logs, though its business id has already
        // replaced serviceIdentificationCode; recognition then starts with the first call's map.
        int state = initState.get();
        if (state == INIT_STATE_NONE) {
            initState.set(INIT_STATE_INITIALIZING);
            speechRecognizerOffline.init(paramsMap, getSpeechRecognizerListener(paramsMap, listener));
        } else if (state == INIT_STATE_INITIALIZED) {
            speechRecognizerOffline.startRecognize(paramsMap);
        } else {
            LOG.info("waiting init");
        }
    }

    @Override
    public void stop() {
        LOG.info("stop Recognize");
        this.isRunning.set(false);
        // Stop keeps the recognizer and init state; it only tells the engine to finish the session
        // under the current identification code.
        getSpeechRecognizer().ifPresent(r -> r.stopRecognizeWithIdentification(serviceIdentificationCode));
    }

    @Override
    public void update(Bundle params) {
        LOG.info("update params not implement");
    }
}
