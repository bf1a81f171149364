/*
 * Adapts one voice-control interface onto whichever of two back ends was chosen when the object
 * was built. One is a remote voice service reached over a Binder and wrapped in VoiceControlImpl2;
 * the other is an in-process control object created by VoiceServiceImpl. The first constructor can
 * fill only voiceControlInVoiceEngine and the second fills only voiceControlInAiEngine. Each
 * interface method tries the Binder-backed field first, then the in-process one, and does nothing
 * or returns 0 or false when both are null. Caller listeners and callbacks are wrapped in
 * anonymous adapters of each back end's own callback types, and those adapters pass every event
 * through unchanged.
 */
package com.hihonor.intelligent.voicesdk.adapter.voiceservice.service.voicecontrol;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.hihonor.aipluginengine.voiceservice.common.RecognizeReportEvent;
import com.hihonor.aipluginengine.voiceservice.common.Session;
import com.hihonor.aipluginengine.voiceservice.common.VoiceKitMessage;
import com.hihonor.aipluginengine.voiceservice.common.VoicekitCallbackInfo;
import com.hihonor.aipluginengine.voiceservice.service.VoiceServiceImpl;
import com.hihonor.intelligent.voicesdk.adapter.LogUtil;
import com.hihonor.intelligent.voicesdk.adapter.voiceservice.interfaces.voicecontrol.UploadCallback;
import com.hihonor.intelligent.voicesdk.adapter.voiceservice.interfaces.voicecontrol.VoiceControlInterface;
import com.hihonor.intelligent.voicesdk.adapter.voiceservice.interfaces.voicecontrol.VoiceControlListener;
import com.hihonor.intelligent.voicesdk.adapter.voiceservice.interfaces.voicecontrol.VoicekitCallback;

import java.util.List;
import java.util.Map;

import unnamed.BinderStub3;
import unnamed.BundleResultCallback;
import unnamed.RemoteVoiceControlInterface;
import unnamed.VoiceControlCreateParams;
import unnamed.VoiceControlImpl2;
import unnamed.VoiceControlProxy;
import unnamed.VoiceEngineCallback;
import unnamed.VoiceEngineControlInterface;
import unnamed.VoiceListener;
import unnamed.VoiceServiceBinderProxy;
import unnamed.VoiceServiceCodes;

/**
 * Holds no state besides the two back-end references, and neither is reassigned after
 * construction. The routing decision is therefore fixed for the life of the object: once built, a
 * given instance always talks to the same back end, including after release.
 */
public class VoiceControlImpl implements VoiceControlInterface {
    private static final String TAG = "VoiceControlImpl";

    /**
     * Assigned only by the VoiceServiceImpl constructor, to whatever createVoiceControlImpl
     * returns. Methods use it only when voiceControlInVoiceEngine is null, so it acts as the
     * fallback route.
     */
    private com.hihonor.aipluginengine.voiceservice.interfaces.voicecontrol.VoiceControlInterface
            voiceControlInAiEngine;

    /**
     * Assigned only by the params constructor, and only after the Binder exchange finishes without
     * a RemoteException. Its runtime type is always VoiceControlImpl2, which is why every method
     * can cast it to that class before calling members the declared interface type does not
     * expose.
     */
    private VoiceEngineControlInterface voiceControlInVoiceEngine;

    /**
     * Builds the Binder-backed route. When params.service is null, neither field is set, so the
     * resulting object has no back end: void calls become no-ops, getters return 0 and the boolean
     * queries return false.
     */
    public VoiceControlImpl(VoiceControlCreateParams params) {
        if (params.service != null) {
            LogUtil.info("VoiceServiceImpl", "createVoiceControlImpl");
            try {
                // Asks the remote voice service (transaction 3) for its voice control binder.
                VoiceServiceBinderProxy serviceProxy = (VoiceServiceBinderProxy) params.service;
                // Both parcels come from the platform pool. The finally block below returns them
                // to the pool whether or not transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                RemoteVoiceControlInterface remoteControl;
                try {
                    // The token is the descriptor that the receiving stub checks before it handles
                    // transaction code 3. The string must match that descriptor exactly, or the
                    // remote side will not accept the call.
                    data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.IVoiceService");
                    // A synchronous call, because flags are 0. It blocks until the remote side has
                    // written into reply. A RemoteException thrown here, or by readException
                    // below, skips the rest of the try block, so voiceControlInVoiceEngine is
                    // never assigned.
                    if (!serviceProxy.binder.transact(3, data, reply, 0)) {
                        // Value unused; only the stub class is touched.
                        int unusedServiceCode = VoiceServiceCodes.DEFAULT_ID;
                    }
                    // If the remote side wrote an exception ahead of its result, this rethrows it
                    // locally, so the binder is read only after a successful reply.
                    reply.readException();
                    // May be null when the remote service wrote a null binder into the reply.
                    IBinder binder = reply.readStrongBinder();
                    // Value unused; only the stub class is touched.
                    int unusedControlCode = BinderStub3.transactionBase;
                    // A null binder leaves remoteControl null. The code still goes on to build
                    // VoiceControlImpl2 with a null proxy and store it, so
                    // voiceControlInVoiceEngine becomes non-null and every call is routed to that
                    // wrapper.
                    if (binder == null) {
                        remoteControl = null;
                    } else {
                        // This is the usual AIDL asInterface step. queryLocalInterface returns the
                        // stub object itself when the binder lives in this process, so calls skip
                        // parceling. For a binder from another process it returns null, and a
                        // proxy is built instead.
                        IInterface localInterface = binder.queryLocalInterface(
                                "com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
                        if (localInterface instanceof RemoteVoiceControlInterface) {
                            remoteControl = (RemoteVoiceControlInterface) localInterface;
                        } else {
                            // The proxy sends each call over the raw binder it is given on the
                            // next lines.
                            VoiceControlProxy proxy = new VoiceControlProxy();
                            remoteControl = proxy;
                            proxy.remote = binder;
                        }
                    }
                } finally {
                    // Recycling only hands the parcels back to the pool. The binder already read
                    // out of reply stays valid afterwards.
                    reply.recycle();
                    data.recycle();
                }
                // The wrapper receives the remote interface, which may be null (see above). Every
                // later call on this object goes through that wrapper.
                VoiceControlImpl2 voiceEngine = new VoiceControlImpl2();
                voiceEngine.proxy = remoteControl;
                voiceControlInVoiceEngine = voiceEngine;
            } catch (RemoteException error) {
                // Code 1007 goes only to initCallback. When initCallback is null the failure is
                // not reported anywhere, and the object is left with no back end.
                if (params.initCallback != null) {
                    params.initCallback.onError(1007, "init call dead aiengine");
                }
            }
        } else {
            // Both fields end up null on this path, which gives the same no-op behaviour as a
            // failed Binder exchange.
            voiceControlInVoiceEngine = null;
        }
    }

    /**
     * Builds the in-process route. voiceControlInVoiceEngine stays at its default null, so every
     * method skips straight to voiceControlInAiEngine.
     */
    public VoiceControlImpl(VoiceServiceImpl voiceService) {
        voiceControlInAiEngine = voiceService.createVoiceControlImpl();
    }

    /**
     * Shows the routing pattern shared by the void methods: log the call, then forward it
     * unchanged to exactly one back end, the Binder-backed one when present. With no back end the
     * call is only logged.
     */
    @Override
    public void cancelRecognize() {
        LogUtil.info(TAG, "cancelRecognize");
        if (voiceControlInVoiceEngine != null) {
            ((VoiceControlImpl2) voiceControlInVoiceEngine).cancelRecognize();
        } else if (voiceControlInAiEngine != null) {
            voiceControlInAiEngine.cancelRecognize();
        }
    }

    /**
     * Forwards with no arguments. Compared with cancelRecognize, the name adds the business step,
     * but any difference in behaviour is decided entirely by the chosen back end.
     */
    @Override
    public void cancelRecognizeAndBusiness() {
        LogUtil.info(TAG, "cancelRecognizeAndBusiness");
        if (voiceControlInVoiceEngine != null) {
            ((VoiceControlImpl2) voiceControlInVoiceEngine).cancelRecognizeAndBusiness();
        } else if (voiceControlInAiEngine != null) {
            voiceControlInAiEngine.cancelRecognizeAndBusiness();
        }
    }

    @Override
    public void cancelStreamResult() {
        LogUtil.info(TAG, "cancelStreamResult");
        if (voiceControlInVoiceEngine != null) {
            ((VoiceControlImpl2) voiceControlInVoiceEngine).cancelStreamResult();
        } else if (voiceControlInAiEngine != null) {
            voiceControlInAiEngine.cancelStreamResult();
        }
    }

    /**
     * Both back ends receive the cancel even when no POI upload is in progress; this adapter does
     * not track that state.
     */
    @Override
    public void cancelUploadPoiInfo() {
        LogUtil.info(TAG, "cancelUploadPoiInfo");
        if (voiceControlInVoiceEngine != null) {
            ((VoiceControlImpl2) voiceControlInVoiceEngine).cancelUploadPoiInfo();
        } else if (voiceControlInAiEngine != null) {
            voiceControlInAiEngine.cancelUploadPoiInfo();
        }
    }

    @Override
    public void clearContext() {
        LogUtil.info(TAG, "clearContext");
        if (voiceControlInVoiceEngine != null) {
            ((VoiceControlImpl2) voiceControlInVoiceEngine).clearContext();
        } else if (voiceControlInAiEngine != null) {
            voiceControlInAiEngine.clearContext();
        }
    }

    @Override
    public void deleteAppInfo() {
        LogUtil.info(TAG, "deleteAppInfo");
        if (voiceControlInVoiceEngine != null) {
            ((VoiceControlImpl2) voiceControlInVoiceEngine).deleteAppInfo();
        } else if (voiceControlInAiEngine != null) {
            voiceControlInAiEngine.deleteAppInfo();
        }
    }

    @Override
    public void deleteContactInfo() {
        LogUtil.info(TAG, "deleteContactInfo");
        if (voiceControlInVoiceEngine != null) {
            ((VoiceControlImpl2) voiceControlInVoiceEngine).deleteContactInfo();
        } else if (voiceControlInAiEngine != null) {
            voiceControlInAiEngine.deleteContactInfo();
        }
    }

    /**
     * Returns 0 when neither back end exists. Otherwise the id comes straight from the chosen back
     * end.
     */
    @Override
    public long getDialogId() {
        LogUtil.info(TAG, "getDialogId");
        if (voiceControlInVoiceEngine != null) {
            return ((VoiceControlImpl2) voiceControlInVoiceEngine).getDialogId();
        } else if (voiceControlInAiEngine != null) {
            return voiceControlInAiEngine.getDialogId();
        } else {
            return 0;
        }
    }

    /**
     * Same fallback as getDialogId: the back end's value when one exists, otherwise 0.
     */
    @Override
    public int getInteractionId() {
        LogUtil.info(TAG, "getInteractionId");
        if (voiceControlInVoiceEngine != null) {
            return ((VoiceControlImpl2) voiceControlInVoiceEngine).getInteractionId();
        } else if (voiceControlInAiEngine != null) {
            return voiceControlInAiEngine.getInteractionId();
        } else {
            return 0;
        }
    }

    /**
     * The session object is handed over as is. Any null handling is left to the back end.
     */
    @Override
    public void handleBusinessFinished(Session session) {
        LogUtil.info(TAG, "handleBusinessFinished");
        if (voiceControlInVoiceEngine != null) {
            ((VoiceControlImpl2) voiceControlInVoiceEngine).handleBusinessFinished(session);
        } else if (voiceControlInAiEngine != null) {
            voiceControlInAiEngine.handleBusinessFinished(session);
        }
    }

    /**
     * Wraps the caller's listener in an adapter of the back end's own listener type. Unlike most
     * methods, this one logs only after choosing a route, so with no back end it logs nothing and
     * the listener never receives onInited.
     */
    @Override
    public void init(Intent intent, VoiceControlListener listener) {
        if (voiceControlInVoiceEngine != null) {
            LogUtil.info(TAG, "init in VoiceEngine");
            ((VoiceControlImpl2) voiceControlInVoiceEngine).init(intent, new VoiceListener() {
                @Override
                public void onBusinessAbort() {
                    // Each adapter method checks listener at call time, so init accepts a null
                    // listener and events are then dropped silently. The same check repeats in
                    // every forwarding method below.
                    if (listener != null) {
                        listener.onBusinessAbort();
                    }
                }

                @Override
                public void onDmInited() {
                    if (listener != null) {
                        listener.onDmInited();
                    }
                }

                // errorCode and errorMessage reach the caller unchanged. The constructor's 1007
                // error goes to params.initCallback instead, not through this listener.
                @Override
                public void onError(int errorCode, String errorMessage) {
                    if (listener != null) {
                        listener.onError(errorCode, errorMessage);
                    }
                }

                @Override
                public void onInited() {
                    if (listener != null) {
                        listener.onInited();
                    }
                }

                @Override
                public void onNluResult(String nluResult) {
                    if (listener != null) {
                        listener.onNluResult(nluResult);
                    }
                }

                @Override
                public void onPartialResult(VoiceKitMessage result) {
                    if (listener != null) {
                        listener.onPartialResult(result);
                    }
                }

                // The raw List from the engine is passed on without copying and without any check
                // on its elements.
                @Override
                public void onReportUpload(List events) {
                    if (listener != null) {
                        listener.onReportUpload(events);
                    }
                }

                @Override
                public void onResult(VoiceKitMessage result) {
                    if (listener != null) {
                        listener.onResult(result);
                    }
                }

                // Called for each level update the engine reports; the value is forwarded without
                // scaling.
                @Override
                public void onRmsChanged(int rmsDb) {
                    if (listener != null) {
                        listener.onRmsChanged(rmsDb);
                    }
                }

                @Override
                public void onServiceConnected() {
                    if (listener != null) {
                        listener.onServiceConnected();
                    }
                }

                @Override
                public void onSpeechEnd() {
                    if (listener != null) {
                        listener.onSpeechEnd();
                    }
                }

                @Override
                public void onSpeechStart() {
                    if (listener != null) {
                        listener.onSpeechStart();
                    }
                }

                @Override
                public void onUiResult(VoiceKitMessage result) {
                    if (listener != null) {
                        listener.onUiResult(result);
                    }
                }

                @Override
                public void startRecord() {
                    if (listener != null) {
                        listener.startRecord();
                    }
                }

                @Override
                public void stopRecord() {
                    if (listener != null) {
                        listener.stopRecord();
                    }
                }
            });
        } else if (voiceControlInAiEngine != null) {
            LogUtil.info(TAG, "init in AiEngine");
            // Same fifteen events as the VoiceListener adapter above, but implemented against the
            // in-process listener interface, whose onReportUpload takes a typed List of
            // RecognizeReportEvent.
            voiceControlInAiEngine
                    .init(
                            intent,
                            new com.hihonor.aipluginengine.voiceservice.interfaces.voicecontrol
                                    .VoiceControlListener() {
                                @Override
                                public void onBusinessAbort() {
                                    if (listener != null) {
                                        listener.onBusinessAbort();
                                    }
                                }

                                @Override
                                public void onDmInited() {
                                    if (listener != null) {
                                        listener.onDmInited();
                                    }
                                }

                                @Override
                                public void onError(int errorCode, String errorMessage) {
                                    if (listener != null) {
                                        listener.onError(errorCode, errorMessage);
                                    }
                                }

                                @Override
                                public void onInited() {
                                    if (listener != null) {
                                        listener.onInited();
                                    }
                                }

                                @Override
                                public void onNluResult(String nluResult) {
                                    if (listener != null) {
                                        listener.onNluResult(nluResult);
                                    }
                                }

                                @Override
                                public void onPartialResult(VoiceKitMessage result) {
                                    if (listener != null) {
                                        listener.onPartialResult(result);
                                    }
                                }

                                // The typed list is passed through unchanged to the caller's
                                // listener.
                                @Override
                                public void onReportUpload(List<RecognizeReportEvent> events) {
                                    if (listener != null) {
                                        listener.onReportUpload(events);
                                    }
                                }

                                @Override
                                public void onResult(VoiceKitMessage result) {
                                    if (listener != null) {
                                        listener.onResult(result);
                                    }
                                }

                                @Override
                                public void onRmsChanged(int rmsDb) {
                                    if (listener != null) {
                                        listener.onRmsChanged(rmsDb);
                                    }
                                }

                                @Override
                                public void onServiceConnected() {
                                    if (listener != null) {
                                        listener.onServiceConnected();
                                    }
                                }

                                @Override
                                public void onSpeechEnd() {
                                    if (listener != null) {
                                        listener.onSpeechEnd();
                                    }
                                }

                                @Override
                                public void onSpeechStart() {
                                    if (listener != null) {
                                        listener.onSpeechStart();
                                    }
                                }

                                @Override
                                public void onUiResult(VoiceKitMessage result) {
                                    if (listener != null) {
                                        listener.onUiResult(result);
                                    }
                                }

                                @Override
                                public void startRecord() {
                                    if (listener != null) {
                                        listener.startRecord();
                                    }
                                }

                                @Override
                                public void stopRecord() {
                                    if (listener != null) {
                                        listener.stopRecord();
                                    }
                                }
                            });
        }
    }

    /**
     * On the Binder route, readiness is whatever VoiceControlImpl2.isCallbackActive reports. On
     * the in-process route it is that back end's own isReady. With no back end this returns false.
     */
    @Override
    public boolean isReady() {
        LogUtil.info(TAG, "isReady");
        if (voiceControlInVoiceEngine != null) {
            return ((VoiceControlImpl2) voiceControlInVoiceEngine).isCallbackActive();
        } else if (voiceControlInAiEngine != null) {
            return voiceControlInAiEngine.isReady();
        } else {
            return false;
        }
    }

    /**
     * Returns false when there is no back end, so a caller cannot tell "not recognizing" apart
     * from "no back end".
     */
    @Override
    public boolean isRecognizing() {
        LogUtil.info(TAG, "isRecognizing");
        if (voiceControlInVoiceEngine != null) {
            return ((VoiceControlImpl2) voiceControlInVoiceEngine).isRecognizing();
        } else if (voiceControlInAiEngine != null) {
            return voiceControlInAiEngine.isRecognizing();
        } else {
            return false;
        }
    }

    /**
     * Wraps the caller's callback in the callback type that the chosen back end expects. Each
     * wrapper checks callBack when the result arrives, so a null callBack is allowed and the
     * result is dropped.
     */
    @Override
    public void postOperationMessage(Intent intent, VoicekitCallback callBack) {
        LogUtil.info(TAG, "postOperationMessage");
        if (voiceControlInVoiceEngine != null) {
            ((VoiceControlImpl2) voiceControlInVoiceEngine).postOperationMessage(
                    intent,
                    new VoiceEngineCallback() {
                        @Override
                        public void onCallback(VoicekitCallbackInfo callbackInfo) {
                            if (callBack != null) {
                                callBack.onCallback(callbackInfo);
                            }
                        }
                    });
        } else if (voiceControlInAiEngine != null) {
            voiceControlInAiEngine.postOperationMessage(
                    intent,
                    new com.hihonor.aipluginengine.voiceservice.interfaces.voicecontrol.VoicekitCallback() {
                        @Override
                        public void onCallback(VoicekitCallbackInfo callbackInfo) {
                            if (callBack != null) {
                                callBack.onCallback(callbackInfo);
                            }
                        }
                    });
        }
    }

    /**
     * The intent is forwarded unchanged; this adapter does not read or check any of its extras.
     */
    @Override
    public void recognizeText(Intent intent) {
        LogUtil.info(TAG, "recognizeText");
        if (voiceControlInVoiceEngine != null) {
            ((VoiceControlImpl2) voiceControlInVoiceEngine).recognizeText(intent);
        } else if (voiceControlInAiEngine != null) {
            voiceControlInAiEngine.recognizeText(intent);
        }
    }

    @Override
    public void recognizeVoice(Intent intent) {
        LogUtil.info(TAG, "recognizeVoice");
        if (voiceControlInVoiceEngine != null) {
            ((VoiceControlImpl2) voiceControlInVoiceEngine).recognizeVoice(intent);
        } else if (voiceControlInAiEngine != null) {
            voiceControlInAiEngine.recognizeVoice(intent);
        }
    }

    @Override
    public void refreshData(Intent intent) {
        LogUtil.info(TAG, "refreshData");
        if (voiceControlInVoiceEngine != null) {
            ((VoiceControlImpl2) voiceControlInVoiceEngine).refreshData(intent);
        } else if (voiceControlInAiEngine != null) {
            voiceControlInAiEngine.refreshData(intent);
        }
    }

    /**
     * On the Binder route this calls release2, while the in-process route calls release. The
     * fields are not cleared afterwards, so later calls still reach the released back end.
     */
    @Override
    public void release() {
        LogUtil.info(TAG, "release");
        if (voiceControlInVoiceEngine != null) {
            ((VoiceControlImpl2) voiceControlInVoiceEngine).release2();
        } else if (voiceControlInAiEngine != null) {
            voiceControlInAiEngine.release();
        }
    }

    /**
     * Forwards the intent unchanged. Which session state is renewed depends on the chosen back
     * end.
     */
    @Override
    public void renewSession(Intent intent) {
        LogUtil.info(TAG, "renewSession");
        if (voiceControlInVoiceEngine != null) {
            ((VoiceControlImpl2) voiceControlInVoiceEngine).renewSession(intent);
        } else if (voiceControlInAiEngine != null) {
            voiceControlInAiEngine.renewSession(intent);
        }
    }

    @Override
    public void stopBusiness(Intent intent) {
        LogUtil.info(TAG, "stopBusiness");
        if (voiceControlInVoiceEngine != null) {
            ((VoiceControlImpl2) voiceControlInVoiceEngine).stopBusiness(intent);
        } else if (voiceControlInAiEngine != null) {
            voiceControlInAiEngine.stopBusiness(intent);
        }
    }

    @Override
    public void stopRecognize() {
        LogUtil.info(TAG, "stopRecognize");
        if (voiceControlInVoiceEngine != null) {
            ((VoiceControlImpl2) voiceControlInVoiceEngine).stopRecognize();
        } else if (voiceControlInAiEngine != null) {
            voiceControlInAiEngine.stopRecognize();
        }
    }

    /**
     * Switching engines is done entirely by the back end. This object keeps the same route
     * afterwards either way.
     */
    @Override
    public void switchRecognizeEngine(Intent intent) {
        LogUtil.info(TAG, "switchRecognizeEngine");
        if (voiceControlInVoiceEngine != null) {
            ((VoiceControlImpl2) voiceControlInVoiceEngine).switchRecognizeEngine(intent);
        } else if (voiceControlInAiEngine != null) {
            voiceControlInAiEngine.switchRecognizeEngine(intent);
        }
    }

    /**
     * The map is handed over as is. Whether it is copied or read later is up to the receiving back
     * end.
     */
    @Override
    public void updateLexicon(Map<String, String> words) {
        LogUtil.info(TAG, "updateLexicon");
        if (voiceControlInVoiceEngine != null) {
            ((VoiceControlImpl2) voiceControlInVoiceEngine).updateLexicon(words);
        } else if (voiceControlInAiEngine != null) {
            voiceControlInAiEngine.updateLexicon(words);
        }
    }

    /**
     * The string is passed through without parsing, so its format is whatever the back end
     * expects.
     */
    @Override
    public void updateNluSceneHotwords(String nluSceneHotwords) {
        LogUtil.info(TAG, "updateNluSceneHotwords");
        if (voiceControlInVoiceEngine != null) {
            ((VoiceControlImpl2) voiceControlInVoiceEngine).updateNluSceneHotwords(nluSceneHotwords);
        } else if (voiceControlInAiEngine != null) {
            voiceControlInAiEngine.updateNluSceneHotwords(nluSceneHotwords);
        }
    }

    @Override
    public void updateSwitch(Intent intent) {
        LogUtil.info(TAG, "updateSwitch");
        if (voiceControlInVoiceEngine != null) {
            ((VoiceControlImpl2) voiceControlInVoiceEngine).updateSwitch(intent);
        } else if (voiceControlInAiEngine != null) {
            voiceControlInAiEngine.updateSwitch(intent);
        }
    }

    @Override
    public void updateVoiceContext(String voiceContext) {
        LogUtil.info(TAG, "updateVoiceContext");
        if (voiceControlInVoiceEngine != null) {
            ((VoiceControlImpl2) voiceControlInVoiceEngine).updateVoiceContext(voiceContext);
        } else if (voiceControlInAiEngine != null) {
            voiceControlInAiEngine.updateVoiceContext(voiceContext);
        }
    }

    /**
     * The argument is named toolbarInfo but is forwarded through updateVoiceEvent unchanged.
     */
    @Override
    public void updateVoiceEvent(String toolbarInfo) {
        LogUtil.info(TAG, "updateVoiceEvent");
        if (voiceControlInVoiceEngine != null) {
            ((VoiceControlImpl2) voiceControlInVoiceEngine).updateVoiceEvent(toolbarInfo);
        } else if (voiceControlInAiEngine != null) {
            voiceControlInAiEngine.updateVoiceEvent(toolbarInfo);
        }
    }

    @Override
    public void uploadAppInfo(String appInfo) {
        LogUtil.info(TAG, "uploadAppInfo");
        if (voiceControlInVoiceEngine != null) {
            ((VoiceControlImpl2) voiceControlInVoiceEngine).uploadAppInfo(appInfo);
        } else if (voiceControlInAiEngine != null) {
            voiceControlInAiEngine.uploadAppInfo(appInfo);
        }
    }

    /**
     * Both the session and the client package name reach the back end without checks.
     */
    @Override
    public void uploadClientInfo(Session session, String clientPkg) {
        LogUtil.info(TAG, "uploadClientInfo");
        if (voiceControlInVoiceEngine != null) {
            ((VoiceControlImpl2) voiceControlInVoiceEngine).uploadClientInfo(session, clientPkg);
        } else if (voiceControlInAiEngine != null) {
            voiceControlInAiEngine.uploadClientInfo(session, clientPkg);
        }
    }

    @Override
    public void uploadContactInfo(Bundle params) {
        LogUtil.info(TAG, "uploadContactInfo");
        if (voiceControlInVoiceEngine != null) {
            ((VoiceControlImpl2) voiceControlInVoiceEngine).uploadContactInfo(params);
        } else if (voiceControlInAiEngine != null) {
            voiceControlInAiEngine.uploadContactInfo(params);
        }
    }

    /**
     * Same callback wrapping as postOperationMessage. A null callback is allowed, and the callback
     * info is then dropped on arrival.
     */
    @Override
    public void uploadDataToObs(
            String dataType,
            Map<String, String> fileLables,
            String userInfo,
            VoicekitCallback callback) {
        LogUtil.info(TAG, "uploadDataToObs");
        if (voiceControlInVoiceEngine != null) {
            ((VoiceControlImpl2) voiceControlInVoiceEngine).uploadDataToObs(
                    dataType,
                    fileLables,
                    userInfo,
                    new VoiceEngineCallback() {
                        @Override
                        public void onCallback(VoicekitCallbackInfo callbackInfo) {
                            if (callback != null) {
                                callback.onCallback(callbackInfo);
                            }
                        }
                    });
        } else if (voiceControlInAiEngine != null) {
            voiceControlInAiEngine.uploadDataToObs(
                    dataType,
                    fileLables,
                    userInfo,
                    new com.hihonor.aipluginengine.voiceservice.interfaces.voicecontrol.VoicekitCallback() {
                        @Override
                        public void onCallback(VoicekitCallbackInfo callbackInfo) {
                            if (callback != null) {
                                callback.onCallback(callbackInfo);
                            }
                        }
                    });
        }
    }

    @Override
    public void uploadHotWords(Bundle params) {
        LogUtil.info(TAG, "uploadHotWords");
        if (voiceControlInVoiceEngine != null) {
            ((VoiceControlImpl2) voiceControlInVoiceEngine).uploadHotWords(params);
        } else if (voiceControlInAiEngine != null) {
            voiceControlInAiEngine.uploadHotWords(params);
        }
    }

    /**
     * Unlike the other callback parameters, callback must be non-null here: both adapters call
     * callback.onResult directly, so a null would throw NullPointerException when a result
     * arrives. On the Binder route, poiInfo is handed to
     * VoiceControlImpl2.clearContextWithCallback.
     */
    @Override
    public void uploadPoiInfo(Bundle poiInfo, UploadCallback callback) {
        LogUtil.info(TAG, "uploadPoiInfo");
        if (voiceControlInVoiceEngine != null) {
            ((VoiceControlImpl2) voiceControlInVoiceEngine).clearContextWithCallback(
                    poiInfo,
                    new BundleResultCallback() {
                        @Override
                        public void onResult(Bundle result) {
                            callback.onResult(result);
                        }
                    });

        } else if (voiceControlInAiEngine != null) {
            voiceControlInAiEngine.uploadPoiInfo(
                    poiInfo,
                    new com.hihonor.aipluginengine.voiceservice.interfaces.voicecontrol.UploadCallback() {
                        @Override
                        public void onResult(Bundle result) {
                            callback.onResult(result);
                        }
                    });
        }
    }

    /**
     * Logs once per call, so a stream of audio chunks produces one log line per chunk. data,
     * dataSize and step are passed through unchanged.
     */
    @Override
    public void writeAudio(byte[] data, int dataSize, int step) {
        LogUtil.info(TAG, "writeAudio");
        if (voiceControlInVoiceEngine != null) {
            ((VoiceControlImpl2) voiceControlInVoiceEngine).writeAudio(data, dataSize, step);
        } else if (voiceControlInAiEngine != null) {
            voiceControlInAiEngine.writeAudio(data, dataSize, step);
        }
    }
}
