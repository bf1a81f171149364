/*
 * Puts one speech recognition interface over two backends, choosing between them once in the
 * constructor from a plugin check against the voice engine. Every public method branches on that
 * choice and forwards to the matching controller, usually through the controller's recognizer
 * proxy; when the controller or proxy is absent it logs an error and does nothing. The caller is
 * expected to call init first. init builds a listener that copies each backend result into the
 * adapter's own result type, then starts the service connection. Start, write, stop, cancel and
 * lexicon calls reach the engine only once a proxy is present, and a second flag decides whether
 * the identification variants reach the backend or fall back to the plain calls.
 */
package com.hihonor.intelligent.voicesdk.adapter.voice.asr;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.hihonor.intelligent.voicesdk.adapter.LogUtil;
import com.hihonor.intelligent.voicesdk.adapter.PluginUtils;

import java.util.Map;

import unnamed.AipluginLog;
import unnamed.AipluginRecognizerState;
import unnamed.AipluginSpeechListener;
import unnamed.AipluginSpeechRecognizerController;
import unnamed.RemoteServiceConnection;
import unnamed.AsrEngineService;
import unnamed.ServiceConnector2;
import unnamed.SpeechListener;
import unnamed.SpeechRecognizerController;
import unnamed.SpeechRecognizerProxy;
import unnamed.ServiceConnectionListener;
import unnamed.ViewStateHolder;

/**
 * Implements SpeechRecognizer by routing every call and keeps no recognition state of its own;
 * proxy, connection, listener, params and state all live in whichever controller the constructor
 * built.
 */
public class SpeechRecognizerImpl implements SpeechRecognizer {

    /**
     * Tag for the adapter-level entry logs only; the per-call messages inside the branches use the
     * literal "SpeechRecognizerImpl" instead, so filtering logs by this tag alone misses them.
     */
    private static final String TAG = "SpeechRecognizerAdapter";

    /**
     * Fixed at construction; true routes every method to voiceEngineSpeechRecognizer and false
     * routes every method to aipluginSpeechRecognizer.
     */
    private final boolean isVoiceEngineAvailable;

    /**
     * Also fixed at construction and computed from the engine choice; when false, every method
     * ending in WithIdentification drops the identification and calls the plain variant (cancel,
     * stop, destroy or writeAudio) instead.
     */
    private final boolean isAsrSupportInterfaceWithParam;

    /**
     * Assigned only when the voice engine is available; its recognizer, connector, connection
     * callback, state, listener, binder name and params are public fields that init,
     * destroyWithIdentification and the forwarding methods read, set or clear directly.
     */
    private SpeechRecognizerController voiceEngineSpeechRecognizer;

    /**
     * Assigned only when the voice engine is unavailable; init binds its engine service, and the
     * forwarding methods read its recognizer and state.
     */
    private AipluginSpeechRecognizerController aipluginSpeechRecognizer;

    /**
     * The two checks run in this order because the second takes the first one's result as input.
     * Only one controller is built, and the other field stays null for the life of the object
     * since nothing else in this class assigns it. Both controllers start with a null proxy, so
     * forwarding calls made before something assigns it only log an error. Each connection
     * callback is built with a reference to the controller it serves.
     */
    public SpeechRecognizerImpl(final Context context) {
        this.isVoiceEngineAvailable =
                PluginUtils.checkPluginInVoiceEngine(context, "voice");
        this.isAsrSupportInterfaceWithParam =
                PluginUtils.isAsrSupportInterfaceWithParam(context, this.isVoiceEngineAvailable);
        LogUtil.info(TAG, "use voice engine: " + this.isVoiceEngineAvailable);
        LogUtil.info(TAG, "isAsrSupportInterfaceWithParam: " + this.isAsrSupportInterfaceWithParam);
        if (this.isVoiceEngineAvailable) {
            SpeechRecognizerController controller = new SpeechRecognizerController();
            controller.recognizer = null;
            // The binder name starts empty; init replaces it with one of three names derived from
            // the engine type before it connects.
            controller.binderName = "";
            controller.connector = new ServiceConnector2(context, 1);
            controller.connectionCallback = new ServiceConnectionListener(controller, 0);
            this.voiceEngineSpeechRecognizer = controller;
        } else {
            AipluginSpeechRecognizerController controller = new AipluginSpeechRecognizerController();
            controller.recognizer = null;
            controller.engineService = new AsrEngineService(context);
            controller.connectionCallback = new RemoteServiceConnection(controller, 0);
            this.aipluginSpeechRecognizer = controller;
        }
    }

    /**
     * Cancels the current recognition on the chosen backend by forwarding to its proxy; with no
     * proxy set yet, the call is only logged as an error.
     */
    @Override
    public void cancelRecognize() {
        LogUtil.info(TAG, "cancelRecognize: " + this.isVoiceEngineAvailable
                + ", with param: " + this.isAsrSupportInterfaceWithParam);
        if (this.isVoiceEngineAvailable) {
            if (this.voiceEngineSpeechRecognizer == null) {
                LogUtil.error(TAG, "client not inited");
                return;
            }
            LogUtil.info("SpeechRecognizerImpl", "cancelRecognize called");
            SpeechRecognizerProxy recognizer = this.voiceEngineSpeechRecognizer.recognizer;
            if (recognizer != null) {
                recognizer.cancelRecognize();
            } else {
                LogUtil.error("SpeechRecognizerImpl", "cancelRecognize error");
            }
        } else {
            if (this.aipluginSpeechRecognizer == null) {
                LogUtil.error(TAG, "client not inited");
                return;
            }
            // On the plugin path the per-call messages go through AipluginLog, while the
            // client-not-inited check above still logs through LogUtil.
            AipluginLog.info("SpeechRecognizerImpl", "cancelRecognize called");
            SpeechRecognizerProxy recognizer = this.aipluginSpeechRecognizer.recognizer;
            if (recognizer != null) {
                recognizer.cancelRecognize();
            } else {
                AipluginLog.error("SpeechRecognizerImpl", "cancelRecognize error");
            }
        }
    }

    /**
     * Without identification support the plain cancel is used and the identification is dropped.
     * On the plugin path with support, the whole call goes to the controller rather than to its
     * proxy, so the null-proxy check below applies only to the voice engine path.
     */
    @Override
    public void cancelRecognizeWithIdentification(final String identification) {
        if (this.isVoiceEngineAvailable) {
            if (this.voiceEngineSpeechRecognizer == null) {
                LogUtil.error(TAG, "client not inited");
                return;
            }
            if (this.isAsrSupportInterfaceWithParam) {
                LogUtil.info("SpeechRecognizerImpl", "cancelRecognize with parameters called");
                SpeechRecognizerProxy recognizer = this.voiceEngineSpeechRecognizer.recognizer;
                if (recognizer != null) {
                    recognizer.cancelRecognizeWithIdentification(identification);
                } else {
                    LogUtil.error("SpeechRecognizerImpl", "cancelRecognize with parameters error");
                }
            } else {
                LogUtil.info("SpeechRecognizerImpl", "cancelRecognize called");
                SpeechRecognizerProxy recognizer = this.voiceEngineSpeechRecognizer.recognizer;
                if (recognizer != null) {
                    recognizer.cancelRecognize();
                } else {
                    LogUtil.error("SpeechRecognizerImpl", "cancelRecognize error");
                }
            }
        } else {
            if (this.aipluginSpeechRecognizer == null) {
                LogUtil.error(TAG, "client not inited");
                return;
            }
            if (this.isAsrSupportInterfaceWithParam) {
                this.aipluginSpeechRecognizer.cancelRecognizeWithIdentification(identification);
            } else {
                AipluginLog.info("SpeechRecognizerImpl", "cancelRecognize called");
                SpeechRecognizerProxy recognizer = this.aipluginSpeechRecognizer.recognizer;
                if (recognizer != null) {
                    recognizer.cancelRecognize();
                } else {
                    AipluginLog.error("SpeechRecognizerImpl", "cancelRecognize error");
                }
            }
        }
    }

    /**
     * Hands teardown to the controller's own destroy on both paths, with no identification passed.
     */
    @Override
    public void destroy() {
        LogUtil.info(TAG, "destroy: " + this.isVoiceEngineAvailable);
        if (this.isVoiceEngineAvailable) {
            if (this.voiceEngineSpeechRecognizer == null) {
                LogUtil.error(TAG, "client not inited");
                return;
            }
            this.voiceEngineSpeechRecognizer.destroy();
        } else {
            if (this.aipluginSpeechRecognizer == null) {
                LogUtil.error(TAG, "client not inited");
                return;
            }
            this.aipluginSpeechRecognizer.destroy();
        }
    }

    /**
     * On the voice engine path with identification support, teardown is done here field by field
     * instead of through the controller's destroy. The proxy is first told to destroy with the
     * identification. The proxy, connector, connection callback, state and listener are then all
     * cleared. Other paths delegate to the controller.
     */
    @Override
    public void destroyWithIdentification(final String identification) {
        if (this.isVoiceEngineAvailable) {
            if (this.voiceEngineSpeechRecognizer == null) {
                LogUtil.error(TAG, "client not inited");
                return;
            }
            if (this.isAsrSupportInterfaceWithParam) {
                LogUtil.info("SpeechRecognizerImpl", "destroy with parameters called");
                SpeechRecognizerProxy recognizer = this.voiceEngineSpeechRecognizer.recognizer;
                if (recognizer != null) {
                    recognizer.destroyWithIdentification(identification);
                    // Cleared after the remote destroy so that later forwarding calls log an error
                    // instead of reaching a destroyed proxy.
                    this.voiceEngineSpeechRecognizer.recognizer = null;
                }
                ServiceConnector2 connector = this.voiceEngineSpeechRecognizer.connector;
                if (connector != null) {
                    // Once the connector is nulled, a later init on this instance reports error
                    // 1007 instead of reconnecting, because nothing in this class assigns a new
                    // connector.
                    connector.disconnect();
                    this.voiceEngineSpeechRecognizer.connector = null;
                }
                this.voiceEngineSpeechRecognizer.connectionCallback = null;
                ViewStateHolder state = this.voiceEngineSpeechRecognizer.state;
                if (state != null) {
                    if (state.remoteCallback != null) {
                        state.remoteCallback = null;
                    }
                    this.voiceEngineSpeechRecognizer.state = null;
                }
                this.voiceEngineSpeechRecognizer.listener = null;
            } else {
                this.voiceEngineSpeechRecognizer.destroy();
            }
        } else {
            if (this.aipluginSpeechRecognizer == null) {
                LogUtil.error(TAG, "client not inited");
                return;
            }
            if (this.isAsrSupportInterfaceWithParam) {
                this.aipluginSpeechRecognizer.destroyWithIdentification(identification);
            } else {
                this.aipluginSpeechRecognizer.destroy();
            }
        }
    }

    /**
     * Wraps the caller's listener in a backend listener and then connects to the chosen engine;
     * results arrive later through that wrapper. Every callback captures the listener, so a null
     * listener fails only when the first callback fires, which may be during this call for the
     * 1007 and already-init cases.
     */
    @Override
    public void init(final Map<String, String> params, final SpeechRecognizerListener listener) {
        LogUtil.info(TAG, "init: " + this.isVoiceEngineAvailable
                + ", with param: " + this.isAsrSupportInterfaceWithParam);
        if (this.isVoiceEngineAvailable) {
            if (this.voiceEngineSpeechRecognizer == null) {
                LogUtil.error(TAG, "client not inited");
                return;
            }
            // Each result callback copies the same five fields (db, partial result, final result,
            // error code, message) into a new adapter result, so callers never receive the
            // backend's result type.
            SpeechListener speechListener = new SpeechListener() {
                @Override
                public void onInited() {
                    LogUtil.info(TAG, "onInited");
                    listener.onInited();
                }

                @Override
                public void onSpeechStart() {
                    LogUtil.info(TAG, "onSpeechStart");
                    listener.onSpeechStart();
                }

                @Override
                public void onStart() {
                    LogUtil.info(TAG, "onStart");
                    listener.onStart();
                }

                @Override
                public void onSpeechEnd() {
                    LogUtil.info(TAG, "onSpeechEnd");
                    listener.onSpeechEnd();
                }

                @Override
                public void onRmsChanged(com.hihonor.voicekit.voice.remote.asr.SpeechRecognizerResult result) {
                    SpeechRecognizerResult result1 = new SpeechRecognizerResult();
                    result1.setDb(result.db);
                    result1.setPartialResult(result.partialResult);
                    result1.setFinalResult(result.finalResult);
                    result1.setErrorCode(result.errorCode);
                    result1.setMsg(result.msg);
                    listener.onRmsChanged(result1);
                }

                @Override
                public void onPartialResult(com.hihonor.voicekit.voice.remote.asr.SpeechRecognizerResult result) {
                    SpeechRecognizerResult result1 = new SpeechRecognizerResult();
                    result1.setDb(result.db);
                    result1.setPartialResult(result.partialResult);
                    result1.setFinalResult(result.finalResult);
                    result1.setErrorCode(result.errorCode);
                    result1.setMsg(result.msg);
                    listener.onPartialResult(result1);
                }

                @Override
                public void onResult(com.hihonor.voicekit.voice.remote.asr.SpeechRecognizerResult result) {
                    LogUtil.info(TAG, "onResult");
                    SpeechRecognizerResult result1 = new SpeechRecognizerResult();
                    result1.setDb(result.db);
                    result1.setPartialResult(result.partialResult);
                    result1.setFinalResult(result.finalResult);
                    result1.setErrorCode(result.errorCode);
                    result1.setMsg(result.msg);
                    listener.onResult(result1);
                }

                @Override
                public void onError(int code, String msg) {
                    LogUtil.error(TAG, "onError: " + code);
                    listener.onError(code, msg);
                }

                @Override
                public void onSpeechEndWithParam(Bundle param) {}
            };
            LogUtil.info("SpeechRecognizerImpl", "init called");
            // A missing connector, for example after destroyWithIdentification, is reported
            // synchronously as error 1007 through the wrapper, which logs it and passes it to the
            // caller.
            if (this.voiceEngineSpeechRecognizer.connector == null) {
                speechListener.onError(1007, "init call dead aiengine");
            } else {
                ViewStateHolder state = this.voiceEngineSpeechRecognizer.state;
                // When the state already says inited, the caller is told so at once and neither
                // the new params nor the new listener are stored, so the existing connection keeps
                // the settings and listener from the earlier init.
                if (state != null && state.inited) {
                    LogUtil.info("SpeechRecognizerImpl", "already init");
                    speechListener.onInited();
                } else {
                    // Keep asr_mode and engineType in sync, asr_mode taking precedence
                    if (params.containsKey("asr_mode") || params.containsKey("engineType")) {
                        // Example: {asr_mode=keyword} gains engineType=keyword, and
                        // {engineType=command} gains asr_mode=command. With asr_mode=normal and
                        // engineType=keyword, engineType is overwritten to normal. The caller's
                        // map is changed in place, so an unmodifiable map throws here.
                        String mode = params.get(params.containsKey("asr_mode") ? "asr_mode" : "engineType");
                        params.put(params.containsKey("asr_mode") ? "engineType" : "asr_mode", mode);
                    }
                    // The engine type picks the binder to connect: normal gives asr_binder,
                    // keyword gives keyword_binder and command gives command_binder; with no
                    // engine type at all the default is asr_binder.
                    if (params.containsKey("engineType")) {
                        String engineType = params.get("engineType");
                        if ("normal".equals(engineType)) {
                            this.voiceEngineSpeechRecognizer.binderName = "asr_binder";
                        } else if ("keyword".equals(engineType)) {
                            this.voiceEngineSpeechRecognizer.binderName = "keyword_binder";
                        } else {
                            // Any other value, including a key mapped to null, ends init here
                            // without connecting and without calling the listener, so the caller
                            // receives neither onInited nor onError; the params map has already
                            // been modified by then.
                            if (!"command".equals(engineType)) {
                                LogUtil.error("SpeechRecognizerImpl",
                                        "engine type is unknown, please check and retry.");
                                return;
                            }
                            this.voiceEngineSpeechRecognizer.binderName = "command_binder";
                        }
                    } else {
                        this.voiceEngineSpeechRecognizer.binderName = "asr_binder";
                    }
                    LogUtil.info("SpeechRecognizerImpl",
                            "binder name = " + this.voiceEngineSpeechRecognizer.binderName);
                    // Listener and params are stored on the controller before connect is called,
                    // so they are already in place however soon the connection callback, which
                    // holds the controller, is invoked.
                    this.voiceEngineSpeechRecognizer.listener = speechListener;
                    this.voiceEngineSpeechRecognizer.params = params;
                    this.voiceEngineSpeechRecognizer.connector.connect(this.voiceEngineSpeechRecognizer.binderName,
                            this.voiceEngineSpeechRecognizer.connectionCallback);
                }
            }
        } else {
            if (this.aipluginSpeechRecognizer == null) {
                LogUtil.error(TAG, "client not inited");
                return;
            }
            AipluginSpeechListener speechListener = new AipluginSpeechListener() {
                @Override
                public void onInited() {
                    LogUtil.info(TAG, "onInited");
                    listener.onInited();
                }

                @Override
                public void onSpeechStart() {
                    LogUtil.info(TAG, "onSpeechStart");
                    listener.onSpeechStart();
                }

                @Override
                public void onStart() {
                    LogUtil.info(TAG, "onStart");
                    listener.onStart();
                }

                @Override
                public void onSpeechEnd() {
                    LogUtil.info(TAG, "onSpeechEnd");
                    listener.onSpeechEnd();
                }

                @Override
                public void onRmsChanged(com.hihonor.aipluginengine.voice.remote.asr.SpeechRecognizerResult result) {
                    SpeechRecognizerResult result1 = new SpeechRecognizerResult();
                    result1.setDb(result.db);
                    result1.setPartialResult(result.partialResult);
                    result1.setFinalResult(result.finalResult);
                    result1.setErrorCode(result.errorCode);
                    result1.setMsg(result.msg);
                    listener.onRmsChanged(result1);
                }

                @Override
                public void onPartialResult(
                        com.hihonor.aipluginengine.voice.remote.asr.SpeechRecognizerResult result) {
                    SpeechRecognizerResult result1 = new SpeechRecognizerResult();
                    result1.setDb(result.db);
                    result1.setPartialResult(result.partialResult);
                    result1.setFinalResult(result.finalResult);
                    result1.setErrorCode(result.errorCode);
                    result1.setMsg(result.msg);
                    listener.onPartialResult(result1);
                }

                @Override
                public void onResult(com.hihonor.aipluginengine.voice.remote.asr.SpeechRecognizerResult result) {
                    LogUtil.info(TAG, "onResult");
                    SpeechRecognizerResult result1 = new SpeechRecognizerResult();
                    result1.setDb(result.db);
                    result1.setPartialResult(result.partialResult);
                    result1.setFinalResult(result.finalResult);
                    result1.setErrorCode(result.errorCode);
                    result1.setMsg(result.msg);
                    listener.onResult(result1);
                }

                @Override
                public void onError(int code, String msg) {
                    LogUtil.error(TAG, "onError: " + code);
                    listener.onError(code, msg);
                }
            };
            AipluginLog.info("SpeechRecognizerImpl", "init called");
            AsrEngineService engineService = this.aipluginSpeechRecognizer.engineService;
            // Same dead-engine report as the voice engine path: error 1007 delivered synchronously
            // through the wrapper.
            if (engineService == null) {
                speechListener.onError(1007, "init call dead aiengine");
            } else {
                AipluginRecognizerState state = this.aipluginSpeechRecognizer.state;
                // As on the voice engine path, an inited state means only onInited is sent, and
                // the stored listener and params are left unchanged.
                if (state != null && state.inited) {
                    AipluginLog.info("SpeechRecognizerImpl", "already init");
                    speechListener.onInited();
                } else {
                    this.aipluginSpeechRecognizer.listener = speechListener;
                    this.aipluginSpeechRecognizer.params = params;
                    // The plugin path does not sync asr_mode with engineType and does not choose a
                    // binder name; the params are stored exactly as given and the service is bound
                    // with a fixed value.
                    engineService.bind(265216, this.aipluginSpeechRecognizer.connectionCallback);
                }
            }
        }
    }

    /**
     * Forwards the params to the proxy. Only the plugin path guards against a duplicate start:
     * when its state says recognition is running, the call is dropped with a warning. The voice
     * engine path forwards every call.
     */
    @Override
    public void startRecognize(final Map<String, String> params) {
        LogUtil.info(TAG, "startRecognize: " + this.isVoiceEngineAvailable
                + ", with param: " + this.isAsrSupportInterfaceWithParam);
        if (this.isVoiceEngineAvailable) {
            if (this.voiceEngineSpeechRecognizer == null) {
                LogUtil.error(TAG, "client not inited");
                return;
            }
            LogUtil.info("SpeechRecognizerImpl", "startRecognize called");
            SpeechRecognizerProxy recognizer = this.voiceEngineSpeechRecognizer.recognizer;
            if (recognizer != null) {
                recognizer.startRecognize(params);
            } else {
                LogUtil.error("SpeechRecognizerImpl", "startRecognize error");
            }
        } else {
            if (this.aipluginSpeechRecognizer == null) {
                LogUtil.error(TAG, "client not inited");
                return;
            }
            AipluginLog.info("SpeechRecognizerImpl", "startRecognize called");
            // A null state counts as not recognizing, so the start goes through to the proxy when
            // one is present.
            AipluginRecognizerState state = this.aipluginSpeechRecognizer.state;
            if (state != null && state.recognizing) {
                AipluginLog.warn("SpeechRecognizerImpl", "already start recognize");
            } else {
                SpeechRecognizerProxy recognizer = this.aipluginSpeechRecognizer.recognizer;
                if (recognizer != null) {
                    recognizer.startRecognize(params);
                } else {
                    AipluginLog.error("SpeechRecognizerImpl", "startRecognize error");
                }
            }
        }
    }

    /**
     * Ends the current recognition through the proxy on either path; there is no state check, so a
     * stop while nothing is running is passed straight through.
     */
    @Override
    public void stopRecognize() {
        LogUtil.info(TAG, "stopRecognize: " + this.isVoiceEngineAvailable);
        if (this.isVoiceEngineAvailable) {
            if (this.voiceEngineSpeechRecognizer == null) {
                LogUtil.error(TAG, "client not inited");
                return;
            }
            LogUtil.info("SpeechRecognizerImpl", "stopRecognize called");
            SpeechRecognizerProxy recognizer = this.voiceEngineSpeechRecognizer.recognizer;
            if (recognizer != null) {
                recognizer.stopRecognize();
            } else {
                LogUtil.error("SpeechRecognizerImpl", "stopRecognize error");
            }
        } else {
            if (this.aipluginSpeechRecognizer == null) {
                LogUtil.error(TAG, "client not inited");
                return;
            }
            AipluginLog.info("SpeechRecognizerImpl", "stopRecognize called");
            SpeechRecognizerProxy recognizer = this.aipluginSpeechRecognizer.recognizer;
            if (recognizer != null) {
                recognizer.stopRecognize();
            } else {
                AipluginLog.error("SpeechRecognizerImpl", "stopRecognize error");
            }
        }
    }

    /**
     * Same routing as the cancel variant. With support, the voice engine proxy receives the
     * identification and the plugin controller takes the whole call. Without support, plain
     * stopRecognize is used and the identification is dropped.
     */
    @Override
    public void stopRecognizeWithIdentification(final String identification) {
        if (this.isVoiceEngineAvailable) {
            if (this.voiceEngineSpeechRecognizer == null) {
                LogUtil.error(TAG, "client not inited");
                return;
            }
            if (this.isAsrSupportInterfaceWithParam) {
                LogUtil.info("SpeechRecognizerImpl", "stopRecognize with parameters called");
                SpeechRecognizerProxy recognizer = this.voiceEngineSpeechRecognizer.recognizer;
                if (recognizer != null) {
                    recognizer.stopRecognizeWithIdentification(identification);
                } else {
                    LogUtil.error("SpeechRecognizerImpl", "stopRecognize with parameters error");
                }
            } else {
                LogUtil.info("SpeechRecognizerImpl", "stopRecognize called");
                SpeechRecognizerProxy recognizer = this.voiceEngineSpeechRecognizer.recognizer;
                if (recognizer != null) {
                    recognizer.stopRecognize();
                } else {
                    LogUtil.error("SpeechRecognizerImpl", "stopRecognize error");
                }
            }
        } else {
            if (this.aipluginSpeechRecognizer == null) {
                LogUtil.error(TAG, "client not inited");
                return;
            }
            if (this.isAsrSupportInterfaceWithParam) {
                this.aipluginSpeechRecognizer.stopRecognizeWithIdentification(identification);
            } else {
                AipluginLog.info("SpeechRecognizerImpl", "stopRecognize called");
                SpeechRecognizerProxy recognizer = this.aipluginSpeechRecognizer.recognizer;
                if (recognizer != null) {
                    recognizer.stopRecognize();
                } else {
                    AipluginLog.error("SpeechRecognizerImpl", "stopRecognize error");
                }
            }
        }
    }

    /**
     * Forwards the lexicon params to the proxy on either path; the declared RemoteException is not
     * caught here and reaches the caller.
     */
    @Override
    public void updateLexicon(final Map<String, String> params) throws RemoteException {
        LogUtil.info(TAG, "updateLexicon: " + this.isVoiceEngineAvailable
                + ", with param: " + this.isAsrSupportInterfaceWithParam);
        if (this.isVoiceEngineAvailable) {
            if (this.voiceEngineSpeechRecognizer == null) {
                LogUtil.error(TAG, "client not inited");
                return;
            }
            LogUtil.info("SpeechRecognizerImpl", "update lexicon called");
            SpeechRecognizerProxy recognizer = this.voiceEngineSpeechRecognizer.recognizer;
            if (recognizer != null) {
                recognizer.updateLexicon(params);
            } else {
                LogUtil.error("SpeechRecognizerImpl", "update lexicon error");
            }
        } else {
            if (this.aipluginSpeechRecognizer == null) {
                LogUtil.error(TAG, "client not inited");
                return;
            }
            AipluginLog.info("SpeechRecognizerImpl", "update lexicon called");
            SpeechRecognizerProxy recognizer = this.aipluginSpeechRecognizer.recognizer;
            if (recognizer != null) {
                recognizer.updateLexicon(params);
            } else {
                AipluginLog.error("SpeechRecognizerImpl", "update lexicon error");
            }
        }
    }

    /**
     * Passes each audio chunk through with buffer, offset and length unchanged, and nothing here
     * checks the range. Unlike most entry points it writes no info log, so only a missing
     * controller or proxy is logged.
     */
    @Override
    public void writeAudio(final byte[] buffer, final int offset, final int length) {
        if (this.isVoiceEngineAvailable) {
            if (this.voiceEngineSpeechRecognizer == null) {
                LogUtil.error(TAG, "client not inited");
                return;
            }
            SpeechRecognizerProxy recognizer = this.voiceEngineSpeechRecognizer.recognizer;
            if (recognizer != null) {
                recognizer.writeAudio(buffer, offset, length);
            } else {
                LogUtil.error("SpeechRecognizerImpl", "writeAudio error");
            }
        } else {
            if (this.aipluginSpeechRecognizer == null) {
                LogUtil.error(TAG, "client not inited");
                return;
            }
            SpeechRecognizerProxy recognizer = this.aipluginSpeechRecognizer.recognizer;
            if (recognizer != null) {
                recognizer.writeAudio(buffer, offset, length);
            } else {
                AipluginLog.error("SpeechRecognizerImpl", "writeAudio error");
            }
        }
    }

    /**
     * The buffer length is read in the first log line, so a null buffer throws
     * NullPointerException before the client check runs.
     */
    @Override
    public void writeAudioOnFailed(final byte[] buffer, final boolean asrStartFailed) {
        LogUtil.info(TAG, "writeAudioOnFailed: " + buffer.length);
        if (this.isVoiceEngineAvailable) {
            if (this.voiceEngineSpeechRecognizer == null) {
                LogUtil.error(TAG, "client not inited");
                return;
            }
            if (this.voiceEngineSpeechRecognizer.recognizer == null) {
                LogUtil.error("SpeechRecognizerImpl", "writeAudioOnFailed error");
            }
        } else {
            if (this.aipluginSpeechRecognizer == null) {
                LogUtil.error(TAG, "client not inited");
                return;
            }
            if (this.aipluginSpeechRecognizer.recognizer == null) {
                AipluginLog.error("SpeechRecognizerImpl", "writeAudioOnFailed error");
            }
        }
    }

    /**
     * With identification support, the voice engine proxy receives the identification with the
     * chunk and the plugin controller takes the whole call. Without support, the chunk goes to
     * plain writeAudio and the identification is dropped.
     */
    @Override
    public void writeAudioWithIdentification(final byte[] buffer, final int offset,
        final int length, final String identification) {
        if (this.isVoiceEngineAvailable) {
            if (this.voiceEngineSpeechRecognizer == null) {
                LogUtil.error(TAG, "client not inited");
                return;
            }
            if (this.isAsrSupportInterfaceWithParam) {
                SpeechRecognizerProxy recognizer = this.voiceEngineSpeechRecognizer.recognizer;
                if (recognizer != null) {
                    recognizer.writeAudioWithIdentification(buffer, offset, length, identification);
                } else {
                    LogUtil.error("SpeechRecognizerImpl", "writeAudio with parameters error");
                }
            } else {
                SpeechRecognizerProxy recognizer = this.voiceEngineSpeechRecognizer.recognizer;
                if (recognizer != null) {
                    recognizer.writeAudio(buffer, offset, length);
                } else {
                    LogUtil.error("SpeechRecognizerImpl", "writeAudio error");
                }
            }
        } else {
            if (this.aipluginSpeechRecognizer == null) {
                LogUtil.error(TAG, "client not inited");
                return;
            }
            if (this.isAsrSupportInterfaceWithParam) {
                this.aipluginSpeechRecognizer.writeAudioWithIdentification(buffer,
                    offset, length, identification);
            } else {
                SpeechRecognizerProxy recognizer = this.aipluginSpeechRecognizer.recognizer;
                if (recognizer != null) {
                    recognizer.writeAudio(buffer, offset, length);
                } else {
                    AipluginLog.error("SpeechRecognizerImpl", "writeAudio error");
                }
            }
        }
    }
}
