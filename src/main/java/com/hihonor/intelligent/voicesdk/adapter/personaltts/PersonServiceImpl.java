/*
 * Routes personal text-to-speech calls to one of two bound engine services, chosen once per
 * instance by whether the "personaltts" plugin is found in the voice engine. Each constructor
 * builds only that backend's service object, its connector or manager, and its bind callback. init
 * stores the caller's listener and parameters on that object and starts an asynchronous
 * bindService. The synthesis and stop methods forward to the engine wrapper held on the same
 * object, and do nothing while that wrapper is null. destroyEngine tears the wrapper and the
 * connection down and clears the stored callbacks.
 */
package com.hihonor.intelligent.voicesdk.adapter.personaltts;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.hihonor.intelligent.voicesdk.adapter.LogUtil;
import com.hihonor.intelligent.voicesdk.adapter.PluginUtils;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;

import unnamed.AiEngineServiceManager;
import unnamed.AiPluginBindCallback;
import unnamed.AiPluginBindCallbackWithFlag;
import unnamed.AiPluginBindListener;
import unnamed.ResultCallback13;
import unnamed.AiPluginPersonTtsWrapper;
import unnamed.AiPluginSynthesisListener;
import unnamed.AiPluginSynthesisListenerAdapter;
import unnamed.ServiceConnector2;
import unnamed.PersonalTtsManager;
import unnamed.PersonalTtsServiceConnection;
import unnamed.SpeechCallback;
import unnamed.TtsCallback;
import unnamed.VoiceEngineBindCallback;
import unnamed.VoiceEngineBindListener;
import unnamed.LogHelper;
import unnamed.VoiceEnginePersonService;
import unnamed.VoiceEnginePersonTtsWrapper;

/**
 * Each public method has two near-identical branches, one using voiceEnginePersonService and one
 * using aipluginEnginePersonService, so a change to one branch usually needs the same change in
 * the other.
 */
public class PersonServiceImpl implements PersonTtsService {

    private static final String TAG = "PersonServiceImpl";

    /**
     * 判断是否使用VoiceEngine的标识
     */
    private final boolean isVoiceEngineAvailable;

    /**
     * VoiceEngineService实例
     */
    private VoiceEnginePersonService voiceEnginePersonService;

    /**
     * AiPluginPersonService实例
     */
    private PersonalTtsManager aipluginEnginePersonService;

    /**
     * 构造函数1
     *
     * @param context 上下文
     */
    public PersonServiceImpl(Context context) {
        // The result is stored in a final field, so every later call on this instance takes the
        // same branch. Only the matching service field is assigned here; the other stays null for
        // the life of the object.
        isVoiceEngineAvailable = PluginUtils.checkPluginInVoiceEngine(context,
                "personaltts");
        LogUtil.info(TAG, "use voice engine: " + isVoiceEngineAvailable);
        if (isVoiceEngineAvailable) {
            voiceEnginePersonService = new VoiceEnginePersonService();
            // Objects.requireNonNull throws NullPointerException for a null context before any
            // connector is created, so a half-built service object is never left behind.
            ServiceConnector2 mEngineServiceConnector = new ServiceConnector2(
                    Objects.requireNonNull(context), 0);
            voiceEnginePersonService.serviceConnector = mEngineServiceConnector;
            // The bind callback gets a reference to the service object it was created for, and
            // init later hands it to the connector as the target of bind results.
            voiceEnginePersonService.bindCallback = new VoiceEngineBindCallback(
                    voiceEnginePersonService);
        } else {
            // The plugin-engine branch follows the same steps: a PersonalTtsManager gets an
            // AiEngineServiceManager built on the context and a bind listener that refers back to
            // the manager.
            aipluginEnginePersonService = new PersonalTtsManager();
            AiEngineServiceManager aiEngineServiceManager = new
                    AiEngineServiceManager(Objects.requireNonNull(context));
            aipluginEnginePersonService.serviceManager = aiEngineServiceManager;
            aipluginEnginePersonService.bindListener = new
                    AiPluginBindCallback(aipluginEnginePersonService);
        }
    }

    /**
     * 构造函数2
     *
     * @param context  上下文
     * @param usePcmPlayer 传给绑定回调的播放标识
     */
    public PersonServiceImpl(Context context, boolean usePcmPlayer) {
        // Backend selection and object wiring are the same as in the one-argument constructor. The
        // difference is that the bind callbacks created below also receive usePcmPlayer.
        isVoiceEngineAvailable = PluginUtils.checkPluginInVoiceEngine(context,
                "personaltts");
        LogUtil.info(TAG, "use voice engine: " + isVoiceEngineAvailable);
        if (isVoiceEngineAvailable) {
            voiceEnginePersonService = new VoiceEnginePersonService();
            ServiceConnector2 mEngineServiceConnector = new ServiceConnector2(
                    Objects.requireNonNull(context), 0);
            voiceEnginePersonService.serviceConnector = mEngineServiceConnector;
            // PersonalTtsServiceConnection replaces VoiceEngineBindCallback and carries the
            // usePcmPlayer flag.
            voiceEnginePersonService.bindCallback = new PersonalTtsServiceConnection(
                    voiceEnginePersonService, usePcmPlayer);
        } else {
            aipluginEnginePersonService = new PersonalTtsManager();
            AiEngineServiceManager aiEngineServiceManager = new
                    AiEngineServiceManager(Objects.requireNonNull(context));
            aipluginEnginePersonService.serviceManager = aiEngineServiceManager;
            // AiPluginBindCallbackWithFlag replaces AiPluginBindCallback on the plugin side and
            // likewise receives usePcmPlayer.
            aipluginEnginePersonService.bindListener = new
                    AiPluginBindCallbackWithFlag(aipluginEnginePersonService, usePcmPlayer);
        }
    }

    /**
     * 销毁个性化TTS引擎
     */
    @Override
    public void destroyEngine() throws RemoteException {
        LogUtil.info(TAG, "destroyEngine");
        if (isVoiceEngineAvailable) {
            LogHelper.info("fr6", "PERSONAL_TTS_SDK destroy engine");
            // The engine wrapper is destroyed first, while the connection still exists, and the
            // connector is released after it. Each step is skipped when its field is already null,
            // so a second destroyEngine call only logs.
            VoiceEnginePersonTtsWrapper wrapper = voiceEnginePersonService.personTtsWrapper;
            if (wrapper != null) {
                wrapper.destroyEngine();
                // With the wrapper set to null, later startSynthesis, stopSynthesis,
                // loadCacheAudio and startStreamSynthesis calls take their wrapper-null branch and
                // only log an error.
                voiceEnginePersonService.personTtsWrapper = null;
            }
            ServiceConnector2 connector = voiceEnginePersonService.serviceConnector;
            if (connector != null) {
                connector.release();
                // Because serviceConnector is set to null, a later init takes the connector-null
                // branch and reports error 1007 to the listener instead of binding again.
                voiceEnginePersonService.serviceConnector = null;
            }
            // The stored bind callback, init callback and engine binder are dropped, so no object
            // passed in earlier stays referenced by this service object.
            voiceEnginePersonService.bindCallback = null;
            voiceEnginePersonService.initCallback = null;
            voiceEnginePersonService.engineBinder = null;
        } else {
            LogHelper.info("gr6", "PERSONAL_TTS_SDK destroy engine");
            // The plugin-engine teardown has the same order: destroy the wrapper, disconnect the
            // manager, then clear the listener, result callback and personTts.
            AiPluginPersonTtsWrapper wrapper = aipluginEnginePersonService.ttsWrapper;
            if (wrapper != null) {
                wrapper.destroyEngine();
                aipluginEnginePersonService.ttsWrapper = null;
            }
            AiEngineServiceManager manager = aipluginEnginePersonService.serviceManager;
            if (manager != null) {
                manager.disconnect();
                aipluginEnginePersonService.serviceManager = null;
            }
            aipluginEnginePersonService.bindListener = null;
            aipluginEnginePersonService.resultCallback = null;
            aipluginEnginePersonService.personTts = null;
        }
    }

    /**
     * 初始化个性化TTS引擎
     *
     * @param initParams   个性化TTS初始化参数
     * @param initListener 个性化TTS初始化结果回调
     */
    @Override
    public void init(Map<String, String> initParams, final InitListener initListener) {
        LogUtil.info(TAG, "init");
        if (isVoiceEngineAvailable) {
            // Adapts the caller's InitListener to ResultCallback13 by forwarding onError and
            // onSuccess unchanged.
            ResultCallback13 initCallback = new ResultCallback13() {
                @Override
                public void onError(int errorCode, String description) {
                    initListener.onError(errorCode, description);
                }

                @Override
                public void onSuccess() {
                    initListener.onSuccess();
                }
            };
            LogHelper.info("fr6", "PERSONAL_TTS_SDK start init personal tts engine");
            // A null initParams throws before any field is written. initParams is the only
            // argument checked here.
            if (initParams == null) {
                throw new NullPointerException("init parameters or listener is null");
            }
            ServiceConnector2 connector = voiceEnginePersonService.serviceConnector;
            // After destroyEngine the connector is null, and init reports the failure through the
            // listener rather than throwing. Example: init after destroy calls
            // initListener.onError(1007, "init call dead aiengine").
            if (connector == null) {
                initCallback.onError(1007, "init call dead aiengine");
            } else {
                // The callback and parameters are stored before any bind is attempted, and they
                // replace whatever an earlier init stored, even when the bind below is skipped as
                // a repeat.
                voiceEnginePersonService.initCallback = initCallback;
                voiceEnginePersonService.initParams = initParams;
                VoiceEngineBindListener bindCallback = voiceEnginePersonService.bindCallback;
                // When the bind callback is null, for example after destroyEngine cleared it while
                // a connector was still present, the call is only logged and the listener is never
                // called.
                if (bindCallback == null) {
                    LogHelper.warn("AiEngineService", "PERSONAL_TTS_SDK bind callback is null");
                } else if (connector.bindState.get() == 1) {
                    // 1 表示已发起绑定
                    LogHelper.warn("AiEngineService", "PERSONAL_TTS_SDK bind service not repeat call");
                } else {
                    // The connector is given the bind callback and the sub-service name just
                    // before binding.
                    connector.callback = bindCallback;
                    connector.subServiceName = "personaltts_binder";
                    // An explicit component is set, so the bind can reach only that package's
                    // PluginService class.
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName("com.hihonor.voiceengine",
                            "com.hihonor.voiceengine.plugin.PluginService"));
                    // The executor is created lazily and kept on the connector until an unbind or a
                    // failed bind shuts it down.
                    if (connector.executor == null) {
                        connector.executor = Executors.newCachedThreadPool();
                    }
                    try {
                        // This bindService overload delivers the ServiceConnection callbacks on
                        // the connector's executor threads instead of the main thread.
                        if (!connector.context.bindService(intent, 1, connector.executor,
                                connector.connection)) {
                            LogHelper.warn("AiEngineService", "PERSONAL_TTS_SDK bind service fail");
                            // When bindService returns false, the connection is released and the
                            // pool shut down; bindState stays unchanged, so a later init may try
                            // again.
                            try {
                                // unbindService throws IllegalArgumentException for a connection
                                // that was never registered. Catching it lets the executor cleanup
                                // and the failure report still run.
                                connector.context.unbindService(connector.connection);
                            } catch (IllegalArgumentException ignored) {
                                LogHelper.warn("AiEngineService", "PERSONAL_TTS_SDK unbind after failed bind error");
                            }
                            connector.executor.shutdown();
                            connector.executor = null;
                            // A failed bind reaches the caller only through the bind callback's
                            // onBindFailed, not directly through initListener.
                            bindCallback.onBindFailed("bind service fail");
                        } else {
                            LogHelper.info("AiEngineService", "PERSONAL_TTS_SDK bind service succ");
                            // bindState becomes 1 only after bindService returns true, so a second
                            // init after a successful bind stops at the repeat check above.
                            connector.bindState.set(1);
                        }
                    } catch (SecurityException securityException) {
                        // A SecurityException from bindService leaves bindState unchanged and is
                        // reported as onBindFailed("no permission").
                        LogHelper.error("AiEngineService",
                                "PERSONAL_TTS_SDK no permission to bind service");
                        bindCallback.onBindFailed("no permission");
                    }
                }
            }
        } else {
            // The plugin-engine init mirrors the voice-engine path but uses the manager's
            // listener, pluginType, serviceConnection and executor fields, and targets the
            // aipluginengine package.
            ResultCallback13 initCallback = new ResultCallback13() {
                @Override
                public void onError(int errorCode, String description) {
                    initListener.onError(errorCode, description);
                }

                @Override
                public void onSuccess() {
                    initListener.onSuccess();
                }
            };
            LogHelper.info("gr6", "PERSONAL_TTS_SDK start init personal tts engine");
            if (initParams == null) {
                throw new NullPointerException("init parameters or listener is null");
            }
            AiEngineServiceManager manager = aipluginEnginePersonService.serviceManager;
            if (manager == null) {
                initCallback.onError(1007, "init call dead aiengine");
            } else {
                aipluginEnginePersonService.resultCallback = initCallback;
                aipluginEnginePersonService.params = initParams;
                AiPluginBindListener bindCallback = aipluginEnginePersonService.bindListener;
                if (bindCallback == null) {
                    LogHelper.warn("AiEngineService", "PERSONAL_TTS_SDK bind callback is null");
                } else if (manager.bindState.get() == 1) {
                    // 1 表示已发起绑定
                    LogHelper.warn("AiEngineService", "PERSONAL_TTS_SDK bind service not repeat call");
                } else {
                    manager.listener = bindCallback;
                    manager.pluginType = 656384;
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName("com.hihonor.aipluginengine",
                            "com.hihonor.aipluginengine.plugin.PluginService"));
                    // As in the voice-engine branch, the executor is created only when the manager
                    // has none, so repeated binds after a failure get a fresh pool.
                    if (manager.executor == null) {
                        manager.executor = Executors.newCachedThreadPool();
                    }
                    try {
                        if (!manager.context.bindService(intent, 1, manager.executor,
                                manager.serviceConnection)) {
                            LogHelper.warn("AiEngineService", "PERSONAL_TTS_SDK bind service fail");
                            // Same cleanup as the voice-engine branch: unbind and ignore
                            // IllegalArgumentException, shut the pool down, clear the field, then
                            // report through onBindFailed.
                            try {
                                manager.context.unbindService(manager.serviceConnection);
                            } catch (IllegalArgumentException ignored) {
                                LogHelper.warn("AiEngineService", "PERSONAL_TTS_SDK unbind after failed bind error");
                            }
                            manager.executor.shutdown();
                            manager.executor = null;
                            bindCallback.onBindFailed("bind service fail");
                        } else {
                            LogHelper.info("AiEngineService", "PERSONAL_TTS_SDK bind service succ");
                            // Marks the bind as started on the manager so a repeated init is
                            // refused by the bindState check above.
                            manager.bindState.set(1);
                        }
                    } catch (SecurityException securityException) {
                        LogHelper.error("AiEngineService",
                                "PERSONAL_TTS_SDK no permission to bind service");
                        bindCallback.onBindFailed("no permission");
                    }
                }
            }
        }
    }

    /**
     * 开始合成音频
     *
     * @param text           文本
     * @param voiceName      音色名
     * @param playerType     播放器类型
     * @param speechCallback 合成回调
     */
    @Override
    public void startSynthesis(String text, String voiceName, String playerType,
        final SynthesisCallback speechCallback) throws RemoteException {
        LogUtil.info(TAG, "startSynthesis");
        if (isVoiceEngineAvailable) {
            // Forwards each of the four SpeechCallback events unchanged to the caller's
            // SynthesisCallback.
            SpeechCallback callback = new SpeechCallback() {
                @Override
                public void onAudioAvailable(String audio) {
                    speechCallback.onAudioAvailable(audio);
                }

                @Override
                public void onDone() {
                    speechCallback.onDone();
                }

                @Override
                public void onError(int errorCode, String description) {
                    speechCallback.onError(errorCode, description);
                }

                @Override
                public void onStart() {
                    speechCallback.onStart();
                }
            };
            LogHelper.info("fr6", "PERSONAL_TTS_SDK start synthesis");
            // All three strings are checked before the wrapper is, so a null argument throws even
            // when the engine is not ready.
            if (text == null || voiceName == null || playerType == null) {
                throw new NullPointerException("synthesis param is null");
            }
            // The wrapper is null before the engine is ready and after destroyEngine. In that case
            // the call returns after logging, and the caller's callback is never invoked, not even
            // onError.
            if (voiceEnginePersonService.personTtsWrapper == null) {
                LogHelper.error("fr6", "PERSONAL_TTS_SDK personTtsWrapper is null, return");
            } else {
                // Only one synthesis callback is kept per service object. Each start call replaces
                // it, and the TtsCallback adapter wraps the newly stored one.
                voiceEnginePersonService.synthesisCallback = callback;
                TtsCallback adapter = new TtsCallback(
                        voiceEnginePersonService.synthesisCallback);
                voiceEnginePersonService.personTtsWrapper.synthesize(text, voiceName, playerType, adapter);
            }
        } else {
            // The plugin-side listener forwards the same four events unchanged to the caller's
            // SynthesisCallback.
            AiPluginSynthesisListener callback = new AiPluginSynthesisListener() {
                @Override
                public void onAudioAvailable(String audio) {
                    speechCallback.onAudioAvailable(audio);
                }

                @Override
                public void onDone() {
                    speechCallback.onDone();
                }

                @Override
                public void onError(int errorCode, String description) {
                    speechCallback.onError(errorCode, description);
                }

                @Override
                public void onStart() {
                    speechCallback.onStart();
                }
            };
            LogHelper.info("gr6", "PERSONAL_TTS_SDK start synthesis");
            if (text == null || voiceName == null || playerType == null) {
                throw new NullPointerException("synthesis param is null");
            }
            // As on the voice-engine side, a null wrapper means the call only logs and the
            // caller's callback gets no event.
            if (aipluginEnginePersonService.ttsWrapper == null) {
                LogHelper.error("gr6", "PERSONAL_TTS_SDK personTtsWrapper is null, return");
            } else {
                // The stored listener is replaced, then wrapped in
                // AiPluginSynthesisListenerAdapter before text, voice name and player type go to
                // the wrapper.
                aipluginEnginePersonService.synthesisListener = callback;
                AiPluginSynthesisListenerAdapter adapter = new AiPluginSynthesisListenerAdapter(
                        aipluginEnginePersonService.synthesisListener);
                aipluginEnginePersonService.ttsWrapper.synthesize(text, voiceName, playerType, adapter);
            }
        }
    }

    /**
     * 终止tts合成
     *
     * @param appId 应用id
     */
    @Override
    public void stopSynthesis(String appId) throws RemoteException {
        LogUtil.info(TAG, "stopSynthesis");
        if (isVoiceEngineAvailable) {
            LogHelper.info("fr6", "PERSONAL_TTS_SDK stop synthesis");
            // appId is checked before the wrapper, so a null appId throws even when no engine is
            // bound.
            if (appId == null) {
                throw new NullPointerException("stop synthesis appId is null");
            }
            VoiceEnginePersonTtsWrapper wrapper = voiceEnginePersonService.personTtsWrapper;
            if (wrapper == null) {
                LogHelper.error("fr6", "PERSONAL_TTS_SDK personTtsWrapper is null, return");
            } else {
                // Stop is passed to the wrapper only when one exists; otherwise the call is logged
                // and ignored.
                wrapper.stopSynthesis(appId);
            }
        } else {
            LogHelper.info("gr6", "PERSONAL_TTS_SDK stop synthesis");
            if (appId == null) {
                throw new NullPointerException("stop synthesis appId is null");
            }
            AiPluginPersonTtsWrapper wrapper = aipluginEnginePersonService.ttsWrapper;
            if (wrapper == null) {
                LogHelper.error("gr6", "PERSONAL_TTS_SDK personTtsWrapper is null, return");
            } else {
                // The plugin wrapper receives the same appId.
                wrapper.stopSynthesis(appId);
            }
        }
    }

    /**
     * 加载云侧合成音频到本地播放
     *
     * @param params         加载云侧音频合成所需的参数
     * @param speechCallback 音频播放的回调信息
     */
    @Override
    public void loadCacheAudio(Bundle params, final SynthesisCallback speechCallback) throws RemoteException {
        LogUtil.info(TAG, "loadCacheAudio");
        if (isVoiceEngineAvailable) {
            // Same forwarding adapter as in startSynthesis. Unlike there, params is not
            // null-checked in this method before it is passed on.
            SpeechCallback callback = new SpeechCallback() {
                @Override
                public void onAudioAvailable(String audio) {
                    speechCallback.onAudioAvailable(audio);
                }

                @Override
                public void onDone() {
                    speechCallback.onDone();
                }

                @Override
                public void onError(int errorCode, String description) {
                    speechCallback.onError(errorCode, description);
                }

                @Override
                public void onStart() {
                    speechCallback.onStart();
                }
            };
            LogHelper.info("fr6", "PERSONAL_TTS_SDK start loadCacheAudio");
            // A missing wrapper ends the call after logging, with no event sent to speechCallback.
            if (voiceEnginePersonService.personTtsWrapper == null) {
                LogHelper.error("fr6", "PERSONAL_TTS_SDK personTtsWrapper is null, return");
            } else {
                voiceEnginePersonService.synthesisCallback = callback;
                TtsCallback adapter = new TtsCallback(
                        voiceEnginePersonService.synthesisCallback);
                // On the voice-engine side, cached audio is requested through the wrapper's
                // startPlayback with the caller's Bundle.
                voiceEnginePersonService.personTtsWrapper.startPlayback(params, adapter);
            }
        } else {
            AiPluginSynthesisListener callback = new AiPluginSynthesisListener() {
                @Override
                public void onAudioAvailable(String audio) {
                    speechCallback.onAudioAvailable(audio);
                }

                @Override
                public void onDone() {
                    speechCallback.onDone();
                }

                @Override
                public void onError(int errorCode, String description) {
                    speechCallback.onError(errorCode, description);
                }

                @Override
                public void onStart() {
                    speechCallback.onStart();
                }
            };
            LogHelper.info("gr6", "PERSONAL_TTS_SDK start loadCacheAudio");
            if (aipluginEnginePersonService.ttsWrapper == null) {
                LogHelper.error("gr6", "PERSONAL_TTS_SDK personTtsWrapper is null, return");
            } else {
                aipluginEnginePersonService.synthesisListener = callback;
                AiPluginSynthesisListenerAdapter adapter = new AiPluginSynthesisListenerAdapter(
                        aipluginEnginePersonService.synthesisListener);
                // On the plugin side, the same Bundle and adapter go to the wrapper's
                // startSynthesis.
                aipluginEnginePersonService.ttsWrapper.startSynthesis(params, adapter);
            }
        }
    }

    /**
     * 开始合成音频
     *
     * @param params         合成所需参数
     * @param speechCallback 合成回调
     */
    @Override
    public void startStreamSynthesis(Bundle params, final SynthesisCallback speechCallback) throws RemoteException {
        LogUtil.info(TAG, "startStreamSynthesis");
        if (isVoiceEngineAvailable) {
            // Same forwarding adapter as in startSynthesis, built before any checks.
            SpeechCallback callback = new SpeechCallback() {
                @Override
                public void onAudioAvailable(String audio) {
                    speechCallback.onAudioAvailable(audio);
                }

                @Override
                public void onDone() {
                    speechCallback.onDone();
                }

                @Override
                public void onError(int errorCode, String description) {
                    speechCallback.onError(errorCode, description);
                }

                @Override
                public void onStart() {
                    speechCallback.onStart();
                }
            };
            LogHelper.info("fr6", "PERSONAL_TTS_SDK start synthesis");
            // The wrapper check comes before the params check, so a null params Bundle only logs
            // when no wrapper exists.
            if (voiceEnginePersonService.personTtsWrapper == null) {
                LogHelper.error("fr6", "PERSONAL_TTS_SDK personTtsWrapper is null, return");
            } else {
                // A null Bundle throws only once a wrapper is present, and before the stored
                // synthesis callback is replaced.
                if (params == null) {
                    throw new NullPointerException("synthesis bundle or synthesisCallback is null");
                }
                voiceEnginePersonService.synthesisCallback = callback;
                TtsCallback adapter = new TtsCallback(
                        voiceEnginePersonService.synthesisCallback);
                // Streaming synthesis on the voice-engine side goes through the wrapper's
                // startSynthesis with the caller's Bundle.
                voiceEnginePersonService.personTtsWrapper.startSynthesis(params, adapter);
            }
        } else {
            AiPluginSynthesisListener callback = new AiPluginSynthesisListener() {
                @Override
                public void onAudioAvailable(String audio) {
                    speechCallback.onAudioAvailable(audio);
                }

                @Override
                public void onDone() {
                    speechCallback.onDone();
                }

                @Override
                public void onError(int errorCode, String description) {
                    speechCallback.onError(errorCode, description);
                }

                @Override
                public void onStart() {
                    speechCallback.onStart();
                }
            };
            LogHelper.info("gr6", "PERSONAL_TTS_SDK start synthesis");
            if (aipluginEnginePersonService.ttsWrapper == null) {
                LogHelper.error("gr6", "PERSONAL_TTS_SDK personTtsWrapper is null, return");
            } else {
                // As on the voice-engine side, params is checked only after a wrapper is found,
                // and before the stored listener is replaced.
                if (params == null) {
                    throw new NullPointerException("synthesis bundle or synthesisCallback is null");
                }
                aipluginEnginePersonService.synthesisListener = callback;
                AiPluginSynthesisListenerAdapter adapter = new AiPluginSynthesisListenerAdapter(
                        aipluginEnginePersonService.synthesisListener);
                // The plugin wrapper receives the Bundle through startSynthesisAsync, with events
                // delivered through the adapter to the caller.
                aipluginEnginePersonService.ttsWrapper.startSynthesisAsync(params, adapter);
            }
        }
    }

}
