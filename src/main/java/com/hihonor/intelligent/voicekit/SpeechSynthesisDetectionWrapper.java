/*
 * Runs "add" detection on audio through a voice engine plugin service reached by Android service
 * binding. The constructor assembles a VoiceAddService around an AiEngineContext that holds the
 * application context, a bind state, a handler on the QueueWorker thread's looper and a service
 * connection. init must come first: it stores the callback and parameters on the service and binds
 * to the plugin, and bindState 1 blocks further binds. startDetector and getAddResult wrap the
 * caller's KitDetectorCallback in a DetectorListener that forwards onAddResultAvailable, onError,
 * onStart and onDone, and keep it in detectorCallback. Most RemoteExceptions are logged, and some
 * also go to the caller as error 1007.
 */
package com.hihonor.intelligent.voicekit;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import com.hihonor.intellianalytics.utils.EnvironmentUtil;
import com.hihonor.intelligent.bean.ExecuteResult;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.interfaces.KitDetectorCallback;
import com.hihonor.intelligent.interfaces.SpeechSynthesisDetectionService;
import com.hihonor.intelligent.util.LogUtil;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AiEngineContext;
import unnamed.Logger;
import unnamed.DetectorListenerStub;
import unnamed.DetectorListener;
import unnamed.InitCallback;
import unnamed.MultiFacadeHandler;
import unnamed.MultiServiceConnection;
import unnamed.NamedHandler;
import unnamed.QueueWorker;
import unnamed.ServiceConnectionHandler;
import unnamed.VoiceAddService;
import unnamed.VoiceDetectorProxy;

public class SpeechSynthesisDetectionWrapper implements SpeechSynthesisDetectionService {
    private static final String TAG = "SpeechSynthesisDetectionWrapper";

    /**
     * Holds the most recent listener built by startDetector or getAddResult; each call replaces
     * the previous one.
     */
    private DetectorListener detectorCallback;

    private final VoiceKitConfig sdkConfig;

    private final VoiceAddService voiceAddService;

    /**
     * Set by init to the callback that forwards the bind outcome to the caller's listener.
     */
    private InitCallback eventListener;

    public SpeechSynthesisDetectionWrapper(VoiceKitConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
        Context appContext = EnvironmentUtil.getAppContext();
        VoiceAddService service = new VoiceAddService();
        AiEngineContext engineContext = new AiEngineContext();
        engineContext.context = appContext.getApplicationContext();
        // 0 means not bound and 1 means bindService returned true; init refuses to bind again
        // while it is 1.
        engineContext.bindState = new AtomicInteger(0);
        // Service handling is posted to the thread owned by QueueWorker, not to the caller's
        // thread.
        Looper looper = QueueWorker.INSTANCE.thread.getLooper();
        NamedHandler handler = new NamedHandler("AiEngineService", looper, null);
        engineContext.handlerHolder = new MultiFacadeHandler(handler);
        engineContext.connection = new MultiServiceConnection(engineContext);
        service.engine = engineContext;
        service.bindHandler = new ServiceConnectionHandler(service, 9);
        voiceAddService = service;
    }

    @Override
    public void init(Map<String, String> config, EventListener<ExecuteResult> listener) {
        // Both arguments are checked before any state is changed.
        if (config == null || listener == null) {
            throw new NullPointerException("init parameters or listener is null");
        }
        InitCallback callback = new InitCallback() {
            @Override
            public void onSuccess() {
                ExecuteResult executeResult = new ExecuteResult();
                // Success is reported with code "0", a string built from the int.
                executeResult.setCode(String.valueOf(0));
                executeResult.setMessage("success");
                listener.onEvent(executeResult);
            }

            @Override
            public void onError(int code, String errorMessage) {
                listener.onError(code, errorMessage);
            }
        };
        eventListener = callback;
        Logger.info("mx9", "VOICE_ADD_SDK start init personal add engine");
        AiEngineContext engineContext = voiceAddService.engine;
        // With no engine context the caller gets error 1007 at once and no bind is attempted.
        if (engineContext == null) {
            callback.onError(1007, "init call dead aiengine");
        } else {
            voiceAddService.initCallback = callback;
            voiceAddService.params = config;
            ServiceConnectionHandler bindHandler = voiceAddService.bindHandler;
            // On either warning branch this method neither calls onEvent nor onError on the
            // caller's listener.
            if (bindHandler == null) {
                Logger.warning("AiEngineService", "VOICE_ADD_SDK bind callback is null");
            } else if (engineContext.bindState.get() == 1) {
                Logger.warning("AiEngineService", "VOICE_ADD_SDK bind service not repeat call");
            } else {
                // bind to the voice engine plugin service
                engineContext.bindHandler = bindHandler;
                engineContext.binderName = "voiceadd_binder";
                // The intent names the plugin service component directly, so binding does not
                // depend on intent resolution.
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.hihonor.voiceengine",
                        "com.hihonor.voiceengine.plugin.PluginService"));
                if (engineContext.executor == null) {
                    // The executor is created lazily; an unbind or a failed bind shuts it down.
                    engineContext.executor = Executors.newCachedThreadPool();
                }
                try {
                    // The connection's callbacks run on the executor passed here rather than on
                    // the main thread.
                    if (!engineContext.context.bindService(intent, Context.BIND_AUTO_CREATE,
                            engineContext.executor, engineContext.connection)) {
                        Logger.warning("AiEngineService", "VOICE_ADD_SDK bind service fail");
                        // A false return releases the connection and the pool. A false return or a
                        // SecurityException both go through onBindFailed, and bindState stays 0 so
                        // a later init can retry.
                        try {
                            engineContext.context.unbindService(engineContext.connection);
                        } catch (IllegalArgumentException ignored) {
                            Logger.warning("AiEngineService", "VOICE_ADD_SDK unbind after failed bind error");
                        }
                        engineContext.executor.shutdown();
                        engineContext.executor = null;
                        bindHandler.onBindFailed("bind service fail");
                    } else {
                        Logger.info("AiEngineService", "VOICE_ADD_SDK bind service succ");
                        // From now on, repeated init calls only log a warning and do not rebind.
                        engineContext.bindState.set(1);
                    }
                } catch (SecurityException e) {
                    Logger.error("AiEngineService", "VOICE_ADD_SDK no permission to bind service");
                    bindHandler.onBindFailed("no permission");
                }
            }
        }
    }

    @Override
    public void destroyEngine() throws RemoteException {
        try {
            // A RemoteException from destroy is logged and not passed to the caller, despite the
            // throws clause.
            voiceAddService.destroy();
        } catch (RemoteException e) {
            LogUtil.error(TAG, "VOICE_ADD_SDK destroy engine exception:" + e.getMessage());
        }
    }

    @Override
    public void startDetector(String pcmBase64, float [] iv, final KitDetectorCallback detectorCallback) throws RemoteException {
        // Logs the start of detection without the audio payload.
        LogUtil.info(TAG, "VOICE_ADD_SDK startDetector");
        // Only the audio and the iv array are checked; a null callback would fail only when an
        // event is forwarded.
        if (pcmBase64 == null || iv == null) {
            throw new NullPointerException("detector param is null");
        }
        this.detectorCallback = new DetectorListener() {
            @Override
            public void onAddResultAvailable(float[] isAdded) {
                detectorCallback.onAddResultAvailable(isAdded);
            }

            @Override
            public void onError(int code, String message) {
                detectorCallback.onError(code, message);
            }

            @Override
            public void onStart() {
                detectorCallback.onStart();
            }

            @Override
            public void onDone() {
                detectorCallback.onDone();
            }
        };
        try {
            voiceAddService.startDetector(pcmBase64, iv, this.detectorCallback);
        } catch (RemoteException e) {
            // The caller is told error 1007 before the service is destroyed; a RemoteException
            // from that destroy leaves this method through its throws clause.
            detectorCallback.onError(1007, "start detector exception");
            voiceAddService.destroy();
            LogUtil.error(TAG, "VOICE_ADD_SDK start detector exception:" + e.getMessage());
        }
    }

    @Override
    public void stopDetector(String pcmBase64) throws RemoteException {
        // The argument is only null-checked and then passed unchanged to the remote stopDetector.
        if (pcmBase64 == null) {
            throw new NullPointerException("stop detector appId is null");
        }
        try {
            Logger.info("mx9", "VOICE_ADD_SDK stop detector");
            VoiceDetectorProxy voiceAddWrapper = voiceAddService.voiceAddWrapper;
            // With no remote wrapper, the stop is only logged and the caller is not notified.
            if (voiceAddWrapper == null) {
                Logger.error("mx9", "VOICE_ADD_SDK voiceAddWrapper is null, return");
            } else {
                voiceAddWrapper.stopDetector(pcmBase64);
            }
        } catch (RemoteException e) {
            LogUtil.error(TAG, "VOICE_ADD_SDK stop detector exception:" + e.getMessage());
        }
    }

    @Override
    public void getAddResult(Bundle config, final KitDetectorCallback detectorCallback) throws RemoteException {
        try {
            this.detectorCallback = new DetectorListener() {
                @Override
                public void onAddResultAvailable(float[] isAdded) {
                    detectorCallback.onAddResultAvailable(isAdded);
                }

                @Override
                public void onError(int code, String message) {
                    detectorCallback.onError(code, message);
                }

                @Override
                public void onStart() {
                    detectorCallback.onStart();
                }

                @Override
                public void onDone() {
                    detectorCallback.onDone();
                }
            };
            Logger.info("mx9", "VOICE_ADD_SDK start getAddResult(");
            // Unlike stopDetector, a missing wrapper here is reported to the caller as error 1007.
            if (voiceAddService.voiceAddWrapper == null) {
                Logger.error("mx9", "VOICE_ADD_SDK voiceAddWrapper is null, return");
                detectorCallback.onError(1007, "voiceAddWrapper is null");
            } else {
                // The listener is stored on the service and wrapped in a DetectorListenerStub,
                // which is what the remote getAddResult receives.
                voiceAddService.detectorListener = this.detectorCallback;
                DetectorListenerStub callback = new DetectorListenerStub(voiceAddService.detectorListener);
                voiceAddService.voiceAddWrapper.getAddResult(config, callback);
            }
        } catch (RemoteException e) {
            LogUtil.error(TAG, "VOICE_ADD_SDK start detector exception:" + e.getMessage());
            // A remote failure reaches the caller as error 1007; the service is not destroyed in
            // this path.
            detectorCallback.onError(1007, "get add result exception");
        }
    }
}
