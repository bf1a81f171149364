/*
 * Routes text translation init, language detection and destroy to one of two remote services,
 * chosen once in the constructor by whether the voice engine plugin check passes. Each path has
 * its own client object, and only the one that matches isVoiceEngineAvailable is created. init
 * either reports success at once or stores the caller's listener and extras on that client and
 * starts a bind. detect needs the remote interface that the connection sets. It marshals the
 * extras and a callback binder into one Binder transaction, and each detection result is copied
 * into this package's TextDetectResult before it reaches the caller.
 */
package com.hihonor.intelligent.voicesdk.adapter.voice.translate;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import com.hihonor.intelligent.voicesdk.adapter.LogUtil;
import com.hihonor.intelligent.voicesdk.adapter.PluginUtils;

import java.util.ArrayList;
import java.util.Map;

import unnamed.AsrEngineService;
import unnamed.ServiceConnector2;
import unnamed.StringPairWriter;
import unnamed.ServiceConnectionListener;
import unnamed.RemoteServiceConnection;
import unnamed.AiTextTranslator;
import unnamed.VoiceDetectCallback;
import unnamed.AiTextTranslationSession;
import unnamed.TextDetectCallback;
import unnamed.TextTranslationProxy;
import unnamed.VoiceDetectCallbackBinder;
import unnamed.TextTranslationStub;
import unnamed.AiPluginDetectCallbackBinder;
import unnamed.TextTranslationInterface;
import unnamed.InitListener2;
import unnamed.InitListener3;

/**
 * 文本翻译实现
 */
public class AiTextTranslationImpl implements AiTextTranslation {
    private static final String TAG = "AiTextTranslationImpl";

    /**
     * Set once at construction and branched on by every public method, so one instance never
     * switches paths.
     */
    private final boolean isVoiceEngineAvailable;

    /**
     * Client for the voice engine path; the constructor creates it only when
     * isVoiceEngineAvailable is true, otherwise it stays null.
     */
    private AiTextTranslator voiceEngineTextTranslationImpl;

    /**
     * Client for the other path; the constructor creates it only when isVoiceEngineAvailable is
     * false.
     */
    private AiTextTranslationSession aipluginTextTranslationImpl;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public AiTextTranslationImpl(Context context) {
        // This single check decides which client is built below and which branch init, detect and
        // destroy take from now on.
        this.isVoiceEngineAvailable = PluginUtils.checkPluginInVoiceEngine(context, "voice");
        LogUtil.info(TAG, "use voice engine: " + this.isVoiceEngineAvailable);

        if (this.isVoiceEngineAvailable) {
            AiTextTranslator translator = new AiTextTranslator();
            // A null remoteService is what init and detect read as not yet connected, so the first
            // init binds and detect reports no service until it is set.
            translator.remoteService = null;
            translator.session = new ServiceConnector2(context, 1);
            // The connection listener is given the translator itself, and init later hands this
            // same listener to bind.
            translator.listener = new ServiceConnectionListener(translator, 1);
            this.voiceEngineTextTranslationImpl = translator;
        } else {
            AiTextTranslationSession session = new AiTextTranslationSession();
            // As on the other path, a null remote means not connected: the first init binds, and
            // detect fails with 1003 until it is set.
            session.remote = null;
            session.listener = new AsrEngineService(context);
            // The callbackHolder is built around the session and is the object init later passes
            // to bind.
            session.callbackHolder = new RemoteServiceConnection(session, 1);
            this.aipluginTextTranslationImpl = session;
        }
    }

    @Override
    public void destroy() {
        LogUtil.info(TAG, "destroy");
        // Only the client that matches the flag is destroyed, and no listener is notified. The
        // null guard fires only if the constructor skipped that client, which it does not do for
        // the matching path.
        if (this.isVoiceEngineAvailable) {
            if (this.voiceEngineTextTranslationImpl == null) {
                LogUtil.error(TAG, "client not inited");
                return;
            }
            this.voiceEngineTextTranslationImpl.destroy();
        } else {
            if (this.aipluginTextTranslationImpl == null) {
                LogUtil.error(TAG, "client not inited");
                return;
            }
            this.aipluginTextTranslationImpl.destroy();
        }
    }

    /**
     * Both branches follow the same steps. They wrap aiDetectListener in a callback for their
     * path, then report 1007 if the connection helper is null, 1003 if no remote interface is set
     * or the call throws, and otherwise send one transaction with code 3. The reply carries only a
     * possible exception; detection results come back through the callback binder.
     */
    @Override
    public void detect(Map<String, String> map, AiDetectListener aiDetectListener) {
        LogUtil.info(TAG, "detect");
        if (this.isVoiceEngineAvailable) {
            if (this.voiceEngineTextTranslationImpl == null) {
                LogUtil.error(TAG, "client not inited");
                return;
            }

            VoiceDetectCallback voiceDetectCallback =
                new VoiceDetectCallback() {
                    @Override
                    public void onDetectError(int errorCode, String msg) {
                        aiDetectListener.onDetectError(errorCode, msg);
                    }

                    @Override
                    public void onDetectResult(com.hihonor.voicekit.voice.remote.translation.TextDetectResult textDetectResult) {
                        // Copies each language and score pair from the remote result type into
                        // this package's Possible, keeping their order, so the caller never sees
                        // remote classes; an empty possibles list gives an empty result list.
                        TextDetectResult textDetectResult2 = new TextDetectResult();
                        ArrayList<TextDetectResult.Possible> result =
                            new ArrayList<>();

                        ArrayList<com.hihonor.voicekit.voice.remote.translation.TextDetectResult.Possible> sourceResult =
                            textDetectResult.possibles;
                        for (com.hihonor.voicekit.voice.remote.translation.TextDetectResult.Possible possible : sourceResult) {
                            TextDetectResult.Possible possible2 = new TextDetectResult.Possible();
                            possible2.setLanguage(possible.language);
                            possible2.setScore(possible.score);
                            result.add(possible2);
                        }
                        textDetectResult2.setResult(result);
                        aiDetectListener.onDetectResult(textDetectResult2);
                    }
                };

            LogUtil.info(TAG, "detect called ");
            // A null map throws here instead of being reported through the listener. The listener
            // itself is not checked and is first used only when a callback fires.
            if (map == null) {
                throw new NullPointerException("invalid parameters or listener");
            }
            if (this.voiceEngineTextTranslationImpl.session == null) {
                voiceDetectCallback.onDetectError(1007, "detect object dead");
            } else {
                // The service counts as connected once the connection listener has set it. Detect
                // never binds by itself. If init has not finished connecting, the call fails at
                // once with "detect not service".
                TextTranslationInterface connectionState = this.voiceEngineTextTranslationImpl.remoteService;
                if (connectionState != null) {
                    try {
                        TextTranslationInterface service = this.voiceEngineTextTranslationImpl.remoteService;
                        // The callback travels as a binder object so the remote side can call back
                        // into this process with results or errors.
                        VoiceDetectCallbackBinder callbackBinder = new VoiceDetectCallbackBinder(voiceDetectCallback);
                        TextTranslationProxy proxy = (TextTranslationProxy) service;
                        // Both parcels come from the pool and are recycled in the finally block
                        // whether the transaction succeeds or throws.
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        try {
                            // The standard generated stub checks this token before reading
                            // anything else. After it come the map size, each key and value pair,
                            // then the callback binder, and the remote side must read them in that
                            // same order.
                            data.writeInterfaceToken("com.hihonor.voicekit.voice.remote.translation.ITextTranslation");
                            data.writeInt(map.size());
                            // StringPairWriter writes each map entry into data; the size written
                            // just before tells the reader how many pairs follow.
                            map.forEach(new StringPairWriter(data, 10));
                            data.writeStrongBinder(callbackBinder);
                            // Flags 0 makes this a blocking two-way call, so reply is filled
                            // before readException runs.
                            if (!proxy.remote.transact(3, data, reply, 0)) {
                                // a failed transaction is not handled further
                                int stubMarker = TextTranslationStub.TRANSACTION_BASE;
                            }
                            // Rethrows an exception the remote side wrote into the reply. A
                            // RemoteException, IllegalStateException or NullPointerException then
                            // reaches the listener as error 1003 instead of reaching the caller.
                            reply.readException();
                        } finally {
                            reply.recycle();
                            data.recycle();
                        }
                    } catch (RemoteException e) {
                        voiceDetectCallback.onDetectError(1003, "detect remote exception");
                    } catch (IllegalStateException | NullPointerException e) {
                        voiceDetectCallback.onDetectError(1003, "detect error " + e.getMessage());
                    }
                } else {
                    voiceDetectCallback.onDetectError(1003, "detect not service");
                }
            }
        } else {
            if (this.aipluginTextTranslationImpl == null) {
                LogUtil.error(TAG, "client not inited");
                return;
            }

            TextDetectCallback detectCallback =
                new TextDetectCallback() {
                    @Override
                    public void onDetectError(int errorCode, String msg) {
                        aiDetectListener.onDetectError(errorCode, msg);
                    }

                    @Override
                    public void onDetectResult(com.hihonor.aipluginengine.voice.remote.translation.TextDetectResult textDetectResult) {
                        TextDetectResult textDetectResult2 = new TextDetectResult();
                        ArrayList<TextDetectResult.Possible> result =
                            new ArrayList<>();
                        ArrayList<com.hihonor.aipluginengine.voice.remote.translation.TextDetectResult.Possible> sourceResult =
                            textDetectResult.possibles;

                        for (com.hihonor.aipluginengine.voice.remote.translation.TextDetectResult.Possible possible : sourceResult) {
                            TextDetectResult.Possible possible2 = new TextDetectResult.Possible();
                            possible2.setLanguage(possible.language);
                            possible2.setScore(possible.score);
                            result.add(possible2);
                        }
                        textDetectResult2.setResult(result);
                        aiDetectListener.onDetectResult(textDetectResult2);
                    }
                };

            LogUtil.info(TAG, "detect called ");
            if (map == null) {
                throw new NullPointerException("invalid parameters or listener");
            }
            // On this path the dead-object check looks at the service helper made in the
            // constructor, matching the session check on the voice engine path.
            if (this.aipluginTextTranslationImpl.listener == null) {
                detectCallback.onDetectError(1007, "detect object dead");
            } else {
                // Same connection rule as the voice engine path: detect gives 1003 "detect not
                // service" until remote has been set after init's bind.
                TextTranslationInterface connectionState = this.aipluginTextTranslationImpl.remote;
                if (connectionState != null) {
                    try {
                        TextTranslationInterface service = this.aipluginTextTranslationImpl.remote;
                        AiPluginDetectCallbackBinder callbackBinder = new AiPluginDetectCallbackBinder(detectCallback);
                        TextTranslationProxy proxy = (TextTranslationProxy) service;
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        try {
                            // Same payload layout as the voice engine branch, but with this
                            // service's own interface descriptor and a different StringPairWriter
                            // argument.
                            data.writeInterfaceToken("com.hihonor.aipluginengine.voice.remote.translation.ITextTranslation");
                            data.writeInt(map.size());
                            map.forEach(new StringPairWriter(data, 4));
                            data.writeStrongBinder(callbackBinder);
                            if (!proxy.remote.transact(3, data, reply, 0)) {
                                // a failed transaction is not handled further
                                int stubMarker = TextTranslationStub.TRANSACTION_BASE;
                            }
                            reply.readException();
                        } finally {
                            reply.recycle();
                            data.recycle();
                        }
                    } catch (RemoteException e) {
                        detectCallback.onDetectError(1003, "detect remote exception");
                    } catch (IllegalStateException | NullPointerException e) {
                        detectCallback.onDetectError(1003, "detect error " + e.getMessage());
                    }
                } else {
                    detectCallback.onDetectError(1003, "detect not service");
                }
            }
        }
    }

    /**
     * If the chosen client already has a remote interface, onInited fires at once. Otherwise the
     * wrapped listener and extras are stored on the client and a bind starts, and onInited is not
     * called from here in that case. A null connection helper reports 1007 through onError.
     */
    @Override
    public void init(Map<String, String> map, AiTranslationListener listener) {
        LogUtil.info(TAG, "init");
        if (this.isVoiceEngineAvailable) {
            if (this.voiceEngineTextTranslationImpl == null) {
                LogUtil.error(TAG, "client not inited");
                return;
            }

            InitListener2 initListener2 = new InitListener2() {
                @Override
                public void onInited() {
                    listener.onInited();
                }

                @Override
                public void onError(int i, String str) {
                    listener.onError(i, str);
                }
            };

            LogUtil.info(TAG, "init called");
            ServiceConnector2 connector = this.voiceEngineTextTranslationImpl.session;
            if (connector == null) {
                initListener2.onError(1007, "init call dead object");
            } else {
                TextTranslationInterface connectionState = this.voiceEngineTextTranslationImpl.remoteService;
                if (connectionState != null) {
                    initListener2.onInited();
                } else {
                    // Stored on the client before bind starts; another init made before the
                    // connection is set replaces both and binds again.
                    this.voiceEngineTextTranslationImpl.errorCallback = initListener2;
                    this.voiceEngineTextTranslationImpl.extras = map;
                    connector.bind("translation_binder", this.voiceEngineTextTranslationImpl.listener);
                }
            }
        } else {
            if (this.aipluginTextTranslationImpl == null) {
                LogUtil.error(TAG, "client not inited");
                return;
            }

            InitListener3 initListener = new InitListener3() {
                @Override
                public void onError(int i, String str) {
                    listener.onError(i, str);
                }

                @Override
                public void onInited() {
                    listener.onInited();
                }
            };

            LogUtil.info(TAG, "init called");
            AsrEngineService connector = this.aipluginTextTranslationImpl.listener;
            if (connector == null) {
                initListener.onError(1007, "init call dead object");
            } else {
                TextTranslationInterface connectionState = this.aipluginTextTranslationImpl.remote;
                if (connectionState != null) {
                    initListener.onInited();
                } else {
                    // Same order as the voice engine path: the listener and extras go on the
                    // session first, then bind starts with the callbackHolder built in the
                    // constructor.
                    this.aipluginTextTranslationImpl.config = initListener;
                    this.aipluginTextTranslationImpl.pending = map;
                    connector.bind(264192, this.aipluginTextTranslationImpl.callbackHolder);
                }
            }
        }
    }
}
