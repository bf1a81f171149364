/*
 * Runs speech recognition and translation offline by binding to a voice engine plugin service
 * through an AsrServiceConnector and passing start, write, stop, cancel, update and close calls on
 * to it. start fills four Bundles from the request and then follows a three-step init state. The
 * first start binds the service and leaves the state at INITIALIZING; onInited marks it
 * INITIALIZED and hands the start bundle on; any start after that goes straight to the connector's
 * callback. A TranslationListener built for each start turns engine callbacks into
 * SpeechRecognizerResult events and keeps isRunning current. close drops the connector and resets
 * the state, so the next start creates a new connector and binds again.
 */
package com.hihonor.intelligent.multilingualtranslation.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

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
import com.hihonor.voicekit.multilingualtranslation.remote.Result;

import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.RemoteLoggingProxy;
import unnamed.ConnectorServiceConnection;
import unnamed.AsrServiceConnector;
import unnamed.EngineLog;
import unnamed.MultilingualTranslationAction;
import unnamed.ResultCallbackDispatcher;
import unnamed.ResultListener4;
import unnamed.TranslationListener;

/**
 * 离线翻译
 */
public class MultilingualTranslationOfflineImpl implements SpeechRecognizer {
    static final Logger LOG = LoggerFactoryImpl.getLogger(MultilingualTranslationOfflineImpl.class);

    /**
     * Set true only by the engine's onStarted or onUpdated callback, and cleared by stop, cancel,
     * close or onError; start itself never sets it.
     */
    final AtomicBoolean isRunning = new AtomicBoolean(false);
    /**
     * Holds one of the INIT_STATE values below. It moves from NONE to INITIALIZING when start
     * binds, to INITIALIZED on onInited, and back to NONE on close or a failed bind.
     */
    final AtomicInteger initState = new AtomicInteger(0);
    private static final int INIT_STATE_NONE = 0;
    private static final int INIT_STATE_INITIALIZING = 1;
    private static final int INIT_STATE_INITIALIZED = 2;
    /**
     * Each start refills the four Bundles, which live as long as this object; pkgName is set only
     * when a package name is found, so otherwise it keeps any earlier value.
     */
    private Bundle initParamsBundle = new Bundle();
    private Bundle startParamsBundle = new Bundle();
    private Bundle writeParamsBundle = new Bundle();
    private Bundle otherParamsBundle = new Bundle();

    /**
     * Null when no Context was available at construction, and again after close; start creates it
     * on demand.
     */
    private AsrServiceConnector
            multilingualTranslationOffline;

    /**
     * Uses writeParamsBundle, which holds the businessId and isNearEnd flag from the latest start
     * and is empty before any start.
     */
    @Override
    public void write(byte[] bytes) {
        LOG.debug("MultilingualTranslationOfflineImpl use this with default params");
        write(writeParamsBundle, bytes);
    }

    @Override
    public void write(Bundle bundle, byte[] bytes) {
        LOG.debug("write with params");
        if (bytes == null) {
            LOG.error("writePcm bytes is null");
            return;
        }
        // ResultCallbackDispatcher gets mode 1 with the bundle and the bytes and runs only when a
        // connector exists; otherwise the audio is dropped without a log.
        getSpeechRecognizer().ifPresent(new ResultCallbackDispatcher(1, bundle, bytes));
    }

    /**
     * 构造器
     *
     * @param requestParams 请求
     */
    public MultilingualTranslationOfflineImpl(RequestParams requestParams) {
        // A missing Context is only logged here. start tries again to create the connector and
        // reports error 4 if the Context is still missing.
        Context context = VoiceKitContext.getInstance().getContext();
        if (context != null) {
            multilingualTranslationOffline =
                new AsrServiceConnector(context);
        } else {
            LOG.warn("context is null, maybe not init");
        }
    }

    /**
     * Each static invoke method takes the connector's callback and calls one of its methods,
     * logging an error tagged with the operation when no callback is set. Cancel calls onError
     * with otherParamsBundle.
     */
    public static void invokeCancel(MultilingualTranslationOfflineImpl instance, AsrServiceConnector offline){
        Bundle bundle = instance.otherParamsBundle;
        RemoteLoggingProxy callback = offline.callback;
        if (callback != null) {
            callback.onError(bundle);
        } else {
            EngineLog.logError("AsrServiceConnector", "cancelTranslation error");
        }

    }

    /**
     * Stop calls the callback's onStart with otherParamsBundle.
     */
    public static void invokeStop(MultilingualTranslationOfflineImpl instance, AsrServiceConnector offline){
        Bundle bundle = instance.otherParamsBundle;
        RemoteLoggingProxy callback = offline.callback;
        if (callback != null) {
            callback.onStart(bundle);
        } else {
            EngineLog.logError("AsrServiceConnector", "stopTranslation error");
        }

    }
    /**
     * Update calls onComplete with the caller's bundle.
     */
    public static void invokeUpdate(Bundle bundle, AsrServiceConnector offline){
        RemoteLoggingProxy callback = offline.callback;
        if (callback != null) {
            callback.onComplete(bundle);
        } else {
            EngineLog.logError("AsrServiceConnector", "updateEngine error");
        }
    }

    /**
     * Close calls onStop, then clears the callback, unbinds the service connection when a Context
     * is present, detaches the listener chain and drops the observer, so the connector no longer
     * holds the old TranslationListener.
     */
    public static void invokeClose(MultilingualTranslationOfflineImpl instance, AsrServiceConnector offline){
        Bundle bundle = instance.otherParamsBundle;
        RemoteLoggingProxy callback = offline.callback;
        if (callback != null) {
            callback.onStop(bundle);
            offline.callback = null;
        }
        Context context = offline.context;
        if (context != null) {
            ConnectorServiceConnection operator = offline.connection;
            if (operator != null) {
                context.unbindService(operator);
            }
        }
        ResultListener4 asrEngineListener = offline.listener;
        if (asrEngineListener != null) {
            if (asrEngineListener.listener != null) {
                asrEngineListener.listener = null;
            }
            offline.listener = null;
        }
        offline.observer = null;
    }

    /**
     * Write passes the audio and its bundle to onAudioData.
     */
    public static void invokeWrite(Bundle bundle, byte[] bytes, AsrServiceConnector offline){
        RemoteLoggingProxy callback = offline.callback;
        if (callback != null) {
            callback.onAudioData(bundle,bytes);
        } else {
            EngineLog.logError("AsrServiceConnector", "writeAudio error");
        }

    }

    /**
     * Start calls onProgress with the bundle, the same call start makes itself once init is done.
     */
    public static void invokeStart(Bundle bundle, AsrServiceConnector offline){
        RemoteLoggingProxy callback = offline.callback;
        if (callback != null) {
            callback.onProgress(bundle);
        } else {
            EngineLog.logError("AsrServiceConnector", "startTranslation error");
        }
    }


    /**
     * Every callback reports to the listener given for that start. startParamsBundle is the
     * field's own object, so onInited sees whatever the latest start wrote into it.
     */
    private TranslationListener getMultilingualTranslationListener(Bundle startParamsBundle, EventListener<SpeechRecognizerResult> listener) {
        return new TranslationListener() {
            @Override
            public void onStarted() {
                LOG.debug("onStarted");
                // The flag is set before the caller is told, so isRunning is already true inside
                // the listener's onEvent.
                isRunning.set(true);
                SpeechRecognizerResult speechRecognizeResult = new SpeechRecognizerResult();
                speechRecognizeResult.setCode("0");
                speechRecognizeResult.setMessage("Connect Success");
                listener.onEvent(speechRecognizeResult);
            }

            @Override
            public void onStop() {
                LOG.info("onStop");
            }

            @Override
            public void onCancel() {
                LOG.info("onCancel");
            }

            @Override
            public void onAsrResult(Result asrResult) {
                LOG.info("onAsrResult");
                SpeechRecognizerResult speechRecognizeResult = new SpeechRecognizerResult();
                speechRecognizeResult.setCode(String.valueOf(asrResult.code));
                // Only final ASR results carry offset, duration and language id; partial ones send
                // just code, message and text.
                if (asrResult.isAsrFinal) {
                    speechRecognizeResult.setResultType("asr_final");
                    speechRecognizeResult.setOffset(asrResult.offset);
                    speechRecognizeResult.setDuration(asrResult.duration);
                    speechRecognizeResult.setLid(asrResult.lid);
                } else {
                    speechRecognizeResult.setResultType("asr_partial");
                }
                speechRecognizeResult.setMessage(asrResult.message);
                speechRecognizeResult.setText(asrResult.asrText);
                listener.onEvent(speechRecognizeResult);
            }

            @Override
            public void onAstResult(Result astResult) {
                LOG.info("onAstResult");
                SpeechRecognizerResult speechRecognizeResult = new SpeechRecognizerResult();
                speechRecognizeResult.setCode(String.valueOf(astResult.code));
                // AST results get ast_final or ast_partial, take their text from astText and carry
                // no timing fields.
                if (astResult.isAstFinal) {
                    speechRecognizeResult.setResultType("ast_final");
                } else {
                    speechRecognizeResult.setResultType("ast_partial");
                }
                speechRecognizeResult.setMessage(astResult.message);
                speechRecognizeResult.setText(astResult.astText);
                listener.onEvent(speechRecognizeResult);
            }

            @Override
            public void onLanguageIdentification(String lid, int score) {
                LOG.debug("onLanguageIdentification");
                SpeechRecognizerResult speechRecognizeResult = new SpeechRecognizerResult();
                // Reported as type lid with the language id as the text and code "0".
                speechRecognizeResult.setCode("0");
                speechRecognizeResult.setResultType("lid");
                speechRecognizeResult.setText(lid);
                listener.onEvent(speechRecognizeResult);
            }

            @Override
            public void onError(int errCode, String message) {
                LOG.error("onFailure");
                // The reported code is fixed at 2. For the message "timeout", the listener gets
                // onError(2, "error code: 2 , timeout"), and isRunning is cleared only after that
                // call returns.
                message = String.format(Locale.ROOT, "error code: %s , %s", 2, message);
                listener.onError(2, message);
                isRunning.set(false);
            }

            @Override
            public void onUpdated() {
                LOG.debug("onUpdated");
                // An update confirmation also marks the recognizer as running and reports the
                // message "Update Success".
                isRunning.set(true);
                SpeechRecognizerResult speechRecognizeResult = new SpeechRecognizerResult();
                speechRecognizeResult.setCode("0");
                speechRecognizeResult.setMessage("Update Success");
                listener.onEvent(speechRecognizeResult);
            }

            @Override
            public void onEndofSpeech(int begin, int end) {
                LOG.info("onEndofSpeech");
            }

            @Override
            public void onBeginningOfSpeech(int begin, int end) {
                LOG.info("onBeginningOfSpeech");
            }

            @Override
            public void onInited() {
                LOG.info("onInited");
                // Init is marked done before the hand-off, so any start from now on takes the
                // INITIALIZED branch instead of waiting.
                initState.set(INIT_STATE_INITIALIZED);
                if (startParamsBundle != null) {
                    Optional<AsrServiceConnector> optional = getSpeechRecognizer();
                    // startParamsBundle goes to MultilingualTranslationConsumer with mode 0, and
                    // only if close has not dropped the connector.
                    optional.ifPresent(new MultilingualTranslationConsumer(0, startParamsBundle));
                }
            }

        };
    }

    /**
     * Wraps the connector, which may be null, so callers skip their work when it is absent.
     */
    final Optional<AsrServiceConnector> getSpeechRecognizer() {
        return Optional.ofNullable(this.multilingualTranslationOffline);
    }

    /**
     * Copies request fields into the four shared bundles: engine type and business id for init;
     * audio, language and mode settings for start; business id for the other calls; and business
     * id with the near-end flag for write.
     */
    private void toRecognizeParamsBundle(SpeechRecognizerRequest speechRecognizeRequest) {
        String packageName = AppUtil.getCurrentPkgName(VoiceKitContext.getInstance().getContext());
        if (!"".equals(packageName) && packageName != null) {
            initParamsBundle.putString("pkgName", packageName);
        }
        initParamsBundle.putString("engineType", speechRecognizeRequest.getEngineType());
        initParamsBundle.putString("businessId", speechRecognizeRequest.getBusinessId());
        LOG.info("initParamsBundle:" + initParamsBundle.toString());


        startParamsBundle.putString("audioLink", speechRecognizeRequest.getAudioLink());
        startParamsBundle.putString("updateType", speechRecognizeRequest.getUpdateType());
        startParamsBundle.putString("engineType", speechRecognizeRequest.getEngineType());
        startParamsBundle.putInt("translateMode", speechRecognizeRequest.getTranslateMode());
        startParamsBundle.putString("localLanguage", speechRecognizeRequest.getLocalLanguage());
        startParamsBundle.putString("remoteLanguage", speechRecognizeRequest.getRemoteLanguage());
        startParamsBundle.putString("businessId", speechRecognizeRequest.getBusinessId());
        LOG.info("startParamsBundle:" + startParamsBundle.toString());

        otherParamsBundle.putString("businessId",speechRecognizeRequest.getBusinessId());
        LOG.info("otherParamsBundle:" + otherParamsBundle.toString());

        writeParamsBundle.putString("businessId", speechRecognizeRequest.getBusinessId());
        writeParamsBundle.putBoolean("isNearEnd",speechRecognizeRequest.isNearEnd());
        LOG.info("writeParamsBundle:" + writeParamsBundle.toString());

    }

    /**
     * isRunning is cleared at once, before the connector learns of the cancel.
     * MultilingualTranslationAction gets mode 2 here, 1 for close and 0 for stop.
     */
    @Override
    public void cancel() {
        LOG.info("cancel Recognize");
        isRunning.set(false);
        getSpeechRecognizer().ifPresent(new MultilingualTranslationAction(this, 2));

    }

    @Override
    public void close() {
        LOG.info("close action");
        isRunning.set(false);
        getSpeechRecognizer().ifPresent(new MultilingualTranslationAction(this, 1));
        // The connector is dropped after the action runs, and the state goes back to NONE, so the
        // next start builds a new connector and binds again.
        multilingualTranslationOffline = null;
        initState.set(INIT_STATE_NONE);
    }

    /**
     * Deleting is not supported offline; the listener, if there is one, gets error code 8.
     */
    @Override
    public void delete(String requestId, EventListener<ExecuteResult> executeListener) {
        LOG.info("asr delete");
        if (executeListener != null) {
            executeListener.onError(8, "not support method");
        }
    }

    @Override
    public boolean isRunning() {
        return isRunning.get();
    }

    /**
     * A null listener ends the call with only a log, as there is nowhere to report. A null request
     * or a missing Context reports code 4.
     */
    @Override
    public void start(SpeechRecognizerRequest speechRecognizeRequest,
                      EventListener<SpeechRecognizerResult> listener) {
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
        if (multilingualTranslationOffline == null) {
            Context context = VoiceKitContext.getInstance().getContext();
            if (context == null) {
                listener.onError(4, "context is null");
                return;
            }
            multilingualTranslationOffline = new AsrServiceConnector(context);
        }
        // The bundles are refilled on every start, whatever the init state, so a start made during
        // INITIALIZING still changes what onInited will send.
        toRecognizeParamsBundle(speechRecognizeRequest);
        int state = initState.get();
        if (state == INIT_STATE_NONE) {
            // Set before binding, so a second start during the bind takes the waiting branch
            // instead of binding twice.
            initState.set(INIT_STATE_INITIALIZING);
            AsrServiceConnector o = multilingualTranslationOffline;
            Bundle bundle = initParamsBundle;
            TranslationListener listener1 = getMultilingualTranslationListener(startParamsBundle, listener);
            EngineLog.logInfo("u66", "init called");
            o.lastError = "lsm_binder";
            EngineLog.logInfo("AsrServiceConnector", "binder name = " + o.lastError);
            // Before binding, the connector is given this start's listener as its observer and
            // initParamsBundle as its extras.
            o.observer = listener1;
            o.extras = bundle;
            Intent intent = new Intent();
            // Binds to a fixed component in the voice engine package; BIND_AUTO_CREATE starts the
            // service if it is not running.
            intent.setComponent(new ComponentName("com.hihonor.voiceengine",
                    "com.hihonor.voiceengine.plugin.LsmPluginService"));
            Context context = o.context;
            if (context == null) {
                // Both failures go through the new TranslationListener, so the caller gets, for
                // example, onError(2, "error code: 2 , bind service failed, return.").
                listener1.onError(1007, "context is null, return.");
            } else {
                boolean isBind = context.bindService(intent, o.connection, Context.BIND_AUTO_CREATE);
                EngineLog.logInfo("AsrServiceConnector", "binder service res = " + isBind);
                if (!isBind) {
                    // A failed bind resets the state to NONE so a later start can try again.
                    initState.set(INIT_STATE_NONE);
                    listener1.onError(1007, "bind service failed, return.");
                }
            }

        } else if (state == INIT_STATE_INITIALIZED) {
            AsrServiceConnector o = multilingualTranslationOffline;
            Bundle bundle = startParamsBundle;
            // This start's listener replaces the earlier one, so its results reach this caller.
            TranslationListener listener1 = getMultilingualTranslationListener(startParamsBundle, listener);
            o.observer = listener1;
            if (o.listener != null) {
                o.listener.listener = listener1;
            }

            // Same call as invokeStart: startParamsBundle goes to the callback's onProgress, or an
            // error is logged when no callback is set.
            RemoteLoggingProxy callback = o.callback;
            if (callback != null) {
                callback.onProgress(bundle);
            } else {
                EngineLog.logError("AsrServiceConnector", "startTranslation error");
            }

        } else {
            // While binding, this start only refreshes the bundles. Its listener is not attached,
            // so engine events keep going to the listener from the start that began init.
            LOG.info("waiting init");
        }
    }

    @Override
    public void stop() {
        LOG.info("stop Recognize");
        isRunning.set(false);
        getSpeechRecognizer().ifPresent(new MultilingualTranslationAction(this, 0));

    }

    @Override
    public void update(Bundle params) {
        LOG.info("update");
        if (params == null) {
            LOG.error("params is null, not update");
            return;
        }
        // An empty or missing businessId in params is filled from initParamsBundle, or with "" if
        // init never had one; the caller's Bundle is changed in place.
        if ("".equals(params.getString("businessId", ""))) {
            params.putString("businessId", initParamsBundle.getString("businessId", ""));
        }

        // The consumer gets mode 1 and runs only if a connector exists.
        getSpeechRecognizer().ifPresent(new MultilingualTranslationConsumer(1, params));
    }
}
