/*
 * Routes service binding callbacks for several clients, with the int kind choosing which client
 * type target is cast to in each of the three methods. On connect, each branch turns the raw
 * binder into a typed interface: a same-process local object or a proxy around the binder, or a
 * stub's asInterface. It stores that interface on the target, and kinds 6, 9 and the default
 * branch then make a first call through it. On disconnect, the stored interface is cleared, and
 * kinds 6, 9 and the default branch report code 1006 to the client's callback. notifyError reports
 * code 1001 the same way. kind and target must be set, and must match, before the platform
 * delivers any callback.
 */
package unnamed;

import com.hihonor.intelligent.voicesdk.adapter.LogUtil;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.hihonor.search.utils.LogUtils;
import com.hihonor.intellianalytics.utils.tools.GsonUtils;
import com.hihonor.voiceengine.base.request.CheckCapabilityStatusRequest;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

// ServiceCallbackBinderLibraryCopies.java: kinds 0, 1, 4, 6, 8, 9 and the default branch of ServiceCallbackBinder
// (same package), unchanged, kept out of the build (build-excludes.txt). Nothing in the app creates
// these kinds: ServiceConnector3 (Room's multi-instance invalidation client, 0) and IdsServiceClient (8) are
// created by no file, AiCapabilityEngine (6) only by ICapabilituEngineImpl, which only
// AiCapabilityEngineWrapper creates and nothing creates that; the power kit (1), data bus (4), voice-add (9)
// and voice-control (default) kinds are created by no file. The live kinds (2, 3, 5) and the voice kit's
// dialog client (7, DialogManagerService) stay in ServiceCallbackBinder.
abstract class ServiceCallbackBinderLibraryCopies {
    /**
     * Picks the branch in every method. notifyError has cases only for 6 and 9, so any other kind,
     * 0, 1, 4 and 8 included, takes its default branch and casts target to
     * VoiceControlCreateParams.
     */
    public int kind;
    /**
     * The client whose fields these callbacks read and overwrite. A target whose class does not
     * fit kind fails with ClassCastException at the first cast.
     */
    public Object target;

    /**
     * Sends error code 1001 with the caller's message to the target's result callback. Unlike the
     * disconnect path, it clears no stored service fields, and with no callback registered it does
     * nothing.
     */
    public final void notifyError(String str) {
        switch (this.kind) {
            case 6:
                AiCapabilityEngine aiCapabilityEngine = (AiCapabilityEngine) this.target;
                CapabilityResultCallback capabilityResultCallback = aiCapabilityEngine.resultData;
                if (capabilityResultCallback != null) {
                    capabilityResultCallback.onError(1001, str);
                    return;
                }
                return;
            case 9:
                // The warning is logged before the callback check, so it appears even when no
                // VoiceAddCallback is set.
                Logger.warn("mx9", "VOICE_ADD_SDK service error, code:1001");
                VoiceAddCallback voiceAddCallback = ((VoiceAddService) this.target).resultCallback;
                if (voiceAddCallback != null) {
                    voiceAddCallback.onError(1001, str);
                    return;
                }
                return;
            default:
                VoiceInitCallback voiceInitCallback = ((VoiceControlCreateParams) this.target).initCallback;
                if (voiceInitCallback != null) {
                    voiceInitCallback.onError(1001, str);
                    return;
                }
                return;
        }
    }

    /**
     * Only the platform's arguments come in, and nothing is returned. Kinds 6, 8, 9 and the
     * default branch catch their own init failures and only log them, so a failed connect leaves
     * the client with whatever fields were set before the throw.
     */
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Result slot for kind 8; it stays null when iBinder is null, so the wrapper
        // proxy is then built around null.
        Object obj2 = null;
        switch (this.kind) {
            case 0:
                // Both arguments are checked before anything is stored, so a null name or binder
                // throws here and the client keeps its old service.
                Intrinsics.checkNotNull(componentName, "name");
                Intrinsics.checkNotNull(iBinder, "service");
                InvalidationClient invalidationClient = (InvalidationClient) this.target;
                int i = InvalidationServiceStub.loaded;
                // Same-process binders answer queryLocalInterface with the real object, which is
                // used directly. A remote binder answers null, and a proxy holding the binder is
                // built instead. Kinds 1, 4 and 8 repeat this pattern.
                IInterface queryLocalInterface = iBinder.queryLocalInterface(InvalidationService.DESCRIPTOR);
                InvalidationService invalidationService;
                if (queryLocalInterface == null || !(queryLocalInterface instanceof InvalidationService)) {
                    InvalidationServiceProxy invalidationServiceProxy = new InvalidationServiceProxy();
                    invalidationServiceProxy.remote = iBinder;
                    invalidationService = invalidationServiceProxy;
                } else {
                    invalidationService = (InvalidationService) queryLocalInterface;
                }
                invalidationClient.service = invalidationService;
                // The connect task is queued only after service is assigned, so when it runs on
                // the client's executor it finds the new interface.
                invalidationClient.executor.execute(invalidationClient.connectTask);
                return;
            case 1:
                PowerStateRegistry powerStateRegistry = (PowerStateRegistry) this.target;
                Object obj4 = powerStateRegistry.lock;
                // The interface assignment and the death link happen together under the registry's
                // lock. The connect result and state flag are published after the lock is
                // released.
                synchronized (obj4) {
                    int i2 = PowerKitApiStub.loaded;
                    PowerKitApi powerKitApi = null;
                    if (iBinder != null) {
                        IInterface queryLocalInterface2 = iBinder.queryLocalInterface("com.hihonor.android.powerkit.adapter.IPowerKitApi");
                        if (queryLocalInterface2 == null || !(queryLocalInterface2 instanceof PowerKitApi)) {
                            PowerKitApiProxy powerKitApiProxy = new PowerKitApiProxy();
                            powerKitApiProxy.remote = iBinder;
                            powerKitApi = powerKitApiProxy;
                        } else {
                            powerKitApi = (PowerKitApi) queryLocalInterface2;
                        }
                    }
                    powerStateRegistry.powerKitApi = powerKitApi;
                    IBinder asBinder = powerStateRegistry.powerKitApi.asBinder();
                    try {
                        // A failed linkToDeath is only logged, and the registry keeps using the
                        // api without a death notice.
                        asBinder.linkToDeath(powerStateRegistry.deathRecipient, 0);
                    } catch (Exception unused) {
                        Log.w("PowerKitApi", "power kit linkToDeath failed ! calling pid: " + Binder.getCallingPid());
                    }
                }
                Log.v("PowerKitApi", "Power kit service connected");
                PendingResult pendingResult = powerStateRegistry.connectTracker.pending;
                // Completes the pending connect result with TRUE; onServiceDisconnected completes
                // the same slot with FALSE.
                CidResolver.deliver(Boolean.TRUE, pendingResult);
                PowerKitState.connected = true;
                PowerKitState.log("HnPowerKitManage", "onServiceConnected");
                return;
            case 4:
                LogHelper.info("NearbyInterface", "DdmpDataBusService connected");
                DataBusClient dataBusClient = (DataBusClient) this.target;
                DataBusInterface dataBusInterface = null;
                if (iBinder != null) {
                    IInterface queryLocalInterface5 = iBinder.queryLocalInterface("com.hihonor.hwddmp.servicebus.IDataBus");
                    if (queryLocalInterface5 == null || !(queryLocalInterface5 instanceof DataBusInterface)) {
                        DataBusStub dataBusProxy = new DataBusStub();
                        dataBusProxy.remote = iBinder;
                        dataBusInterface = dataBusProxy;
                    } else {
                        dataBusInterface = (DataBusInterface) queryLocalInterface5;
                    }
                }
                // binder is stored before ready is opened. Threads blocked on the condition
                // variable therefore wake to find the interface set, or find null when the binder
                // was null.
                dataBusClient.binder = dataBusInterface;
                ConditionVariable conditionVariable = dataBusClient.ready;
                if (conditionVariable != null) {
                    conditionVariable.open();
                    return;
                }
                return;
            case 6:
                EngineLog.logInfo("AiCapabilityEngineImpl", "voiceengine service connected name:" + GsonUtils.parseObjectToStr(componentName));
                AiCapabilityEngine aiCapabilityEngine = (AiCapabilityEngine) this.target;
                // A null connection means the client was disconnected before this callback
                // arrived. The late binder is then dropped without setting serviceClient.
                if (aiCapabilityEngine.connection == null) {
                    EngineLog.logError("AiCapabilityEngineImpl", "onServiceConnected isDisconnected ");
                    return;
                }
                try {
                    aiCapabilityEngine.serviceClient = CapabilityEngineStub.asInterface(iBinder);
                    EngineLog.logInfo("AiCapabilityEngineImpl", "voiceEngineService init AiCapabilityEngineImpl ");
                    // interfaceName picks the first request. checkCapabilityStatus sends
                    // transaction 1, updateCapabilityRes takes the update path, and any other name
                    // reports 1007 to resultData.
                    if ("checkCapabilityStatus".equals(aiCapabilityEngine.interfaceName)) {
                        CapabilityResultCallback capabilityResultCallback = aiCapabilityEngine.resultData;
                        aiCapabilityEngine.capabilityCallback = new CapabilityStatusCallback(capabilityResultCallback);
                        EngineLog.logInfo("AiCapabilityEngineImpl", "send checkCapabilityStatus ");
                        if (aiCapabilityEngine.serviceClient != null) {
                            CapabilityEngineProxy capabilityEngineProxy = (CapabilityEngineProxy) aiCapabilityEngine.serviceClient;
                            CheckCapabilityStatusRequest checkCapabilityStatusRequest = aiCapabilityEngine.capabilityRequest;
                            Bundle bundle2 = aiCapabilityEngine.extras;
                            CapabilityStatusCallback capabilityStatusCallback = aiCapabilityEngine.capabilityCallback;
                            capabilityEngineProxy.getClass();
                            Parcel obtain3 = Parcel.obtain();
                            Parcel obtain4 = Parcel.obtain();
                            try {
                                obtain3.writeInterfaceToken("com.hihonor.voiceengine.base.interfaces.ICapabilityEngine");
                                // Each nullable argument is written as a presence int, 1 followed
                                // by the object or a lone 0. Request, bundle and then callback
                                // binder must stay in this order, since the remote side reads them
                                // positionally.
                                if (checkCapabilityStatusRequest != null) {
                                    obtain3.writeInt(1);
                                    checkCapabilityStatusRequest.writeToParcel(obtain3, 0);
                                } else {
                                    obtain3.writeInt(0);
                                }
                                if (bundle2 != null) {
                                    obtain3.writeInt(1);
                                    bundle2.writeToParcel(obtain3, 0);
                                } else {
                                    obtain3.writeInt(0);
                                }
                                obtain3.writeStrongBinder(capabilityStatusCallback != null ? capabilityStatusCallback : null);
                                // Flags 0 make this a blocking two-way call. readException
                                // rethrows an exception the remote side wrote into the reply,
                                // which lands in the RemoteException handler below.
                                capabilityEngineProxy.remote.transact(1, obtain3, obtain4, 0);
                                obtain4.readException();
                                return;
                            } finally {
                                // Runs on both return and throw, so both pooled parcels are
                                // recycled on every path out of the call.
                                obtain4.recycle();
                                obtain3.recycle();
                            }
                        }
                        EngineLog.logInfo("AiCapabilityEngineImpl", "voiceEngineService is null ");
                        return;
                    }
                    if (!"updateCapabilityRes".equals(aiCapabilityEngine.interfaceName)) {
                        EngineLog.logError("AiCapabilityEngineImpl", "no method ");
                        CapabilityResultCallback capabilityResultCallback2 = aiCapabilityEngine.resultData;
                        if (capabilityResultCallback2 != null) {
                            capabilityResultCallback2.onError(1007, "service method no exist");
                            return;
                        }
                        return;
                    }
                    aiCapabilityEngine.getClass();
                    UpdateCallback updateCallback = new UpdateCallback();
                    updateCallback.attachInterface(updateCallback, "com.hihonor.voiceengine.base.interfaces.IUpdateCallBack");
                    // the update path always ends in the init error log below
                    throw null;
                } catch (IllegalStateException | NullPointerException e3) {
                    EngineLog.logError("AiCapabilityEngineImpl", "voiceengine service init error" + e3.getMessage());
                    return;
                } catch (RemoteException e4) {
                    EngineLog.logError("AiCapabilityEngineImpl", "voiceengine service init RemoteException" + e4.getMessage());
                    return;
                }
            case 8:
                AppInfoConverter.info("IdsServiceClient", "aiengine service ids connected");
                IdsServiceClient idsServiceClient = (IdsServiceClient) this.target;
                // With engine cleared, the connect is ignored and idsService keeps its previous
                // value.
                if (idsServiceClient.engine == null) {
                    AppInfoConverter.error("IdsServiceClient", "service connected, but aiengine dead");
                    return;
                }
                try {
                    int i10 = IdsServiceStub.loaded;
                    if (iBinder != null) {
                        IInterface queryLocalInterface9 = iBinder.queryLocalInterface("com.hihonor.voicekit.ids.service.IDSServiceInterface");
                        if (queryLocalInterface9 == null || !(queryLocalInterface9 instanceof IpcInterface)) {
                            // The inner proxy, second argument 0, wraps the raw binder. The outer
                            // one at the assignment below, second argument 1, wraps whatever obj2
                            // ended as.
                            obj2 = new IdsServiceProxy(iBinder, 0);
                        } else {
                            obj2 = (IpcInterface) queryLocalInterface9;
                        }
                    }
                    idsServiceClient.idsService = new IdsServiceProxy(obj2, 1);
                    return;
                } catch (IllegalStateException | NullPointerException unused2) {
                    AppInfoConverter.error("IdsServiceClient", "init error");
                    return;
                }
            case 9:
                VoiceAddService voiceAddService = (VoiceAddService) this.target;
                Logger.info("mx9", "VOICE_ADD_SDK personal add engine service connected");
                try {
                    // The steps are ordered. The listener wraps resultCallback, the handle wraps
                    // the engine just stored, and applyConfig sends config with that listener. A
                    // throw at any step skips the rest but keeps the fields already assigned.
                    voiceAddService.engine = VoiceAddStub.asInterface(iBinder);
                    voiceAddService.resultListener = new ResultListenerStub(voiceAddService.resultCallback);
                    DetectorEngine detectorEngine = voiceAddService.engine;
                    voiceAddService.engineHandle = new EngineHandle(detectorEngine);
                    voiceAddService.engine.applyConfig(voiceAddService.config, voiceAddService.resultListener);
                    return;
                } catch (IllegalStateException | NullPointerException unused3) {
                    Logger.error("mx9", "VOICE_ADD_SDK personal add service init error");
                    return;
                } catch (RemoteException e6) {
                    Logger.error("mx9", "VOICE_ADD_SDK personal add service init RemoteException: " + e6.getMessage());
                    return;
                }
            default:
                LogUtil.info("VoiceServiceImpl", "aiengine service connected");
                VoiceControlCreateParams voiceControlCreateParams = (VoiceControlCreateParams) this.target;
                // Without an engine, the connect is silently ignored: no service is stored, no log
                // is written, and initCallback hears nothing.
                if (voiceControlCreateParams.engine != null) {
                    try {
                        voiceControlCreateParams.voiceService = VoiceServiceStub.asInterface(iBinder);
                        VoiceInitCallback voiceInitCallback = voiceControlCreateParams.initCallback;
                        voiceControlCreateParams.callbackStub = new VoiceCallbackStub(voiceInitCallback);
                        RemoteVoiceService remoteVoiceService = voiceControlCreateParams.voiceService;
                        Map map = voiceControlCreateParams.params;
                        VoiceCallbackStub voiceCallbackStub = voiceControlCreateParams.callbackStub;
                        VoiceServiceProxy voiceServiceProxy = (VoiceServiceProxy) remoteVoiceService;
                        voiceServiceProxy.getClass();
                        Parcel obtain5 = Parcel.obtain();
                        Parcel obtain6 = Parcel.obtain();
                        try {
                            obtain5.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.IVoiceService");
                            // A null map is sent as size -1 and an empty one as size 0, which lets
                            // the receiver tell them apart. Otherwise the size is followed by each
                            // entry written by StringPairWriter.
                            if (map == null) {
                                obtain5.writeInt(-1);
                            } else {
                                obtain5.writeInt(map.size());
                                map.forEach(new StringPairWriter(obtain5, 13));
                            }
                            obtain5.writeStrongBinder(voiceCallbackStub != null ? voiceCallbackStub : null);
                            voiceServiceProxy.remote.transact(1, obtain5, obtain6, 0);
                            obtain6.readException();
                            return;
                        } finally {
                            obtain6.recycle();
                            obtain5.recycle();
                        }
                    } catch (IllegalStateException | NullPointerException unused4) {
                        LogUtil.error("VoiceServiceImpl", "voice service init error");
                        return;
                    } catch (RemoteException e7) {
                        LogUtil.error("VoiceServiceImpl", "voice service init RemoteException: " + e7.getMessage());
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    /**
     * Kinds 6, 9 and the default branch drop their service fields and report 1006. Kinds 0, 1, 4
     * and 8 only update client state or log, and they call no result callback.
     */
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNull(componentName, "name");
                InvalidationClient invalidationClient = (InvalidationClient) this.target;
                // The disconnect task is only queued, while service is nulled at once on this
                // thread. The task may therefore run after the field is already null.
                invalidationClient.executor.execute(invalidationClient.disconnectTask);
                invalidationClient.service = null;
                return;
            case 1:
                Log.v("PowerKitApi", "Power kit service disconnected");
                PendingResult pendingResult = ((PowerStateRegistry) this.target).connectTracker.pending;
                CidResolver.deliver(Boolean.FALSE, pendingResult);
                // Clears the flag that the connect branch sets, after the pending result has
                // received FALSE.
                PowerKitState.connected = false;
                PowerKitState.log("HnPowerKitManage", "onServiceDisconnected");
                return;
            case 4:
                // Takes and releases the shared lock with an empty body. The data bus client's
                // binder and ready variable are left as they were.
                synchronized (SharedLocks.lock) {
                }
                LogHelper.info("NearbyInterface", "device DdmpDataBusService disconnected");
                return;
            case 6:
                EngineLog.logInfo("AiCapabilityEngineImpl", "voice service disconnected");
                AiCapabilityEngine aiCapabilityEngine = (AiCapabilityEngine) this.target;
                // Both service fields are cleared before onError runs, so code reached from the
                // callback finds no live service.
                aiCapabilityEngine.capabilityCallback = null;
                aiCapabilityEngine.serviceClient = null;
                CapabilityResultCallback capabilityResultCallback = aiCapabilityEngine.resultData;
                if (capabilityResultCallback != null) {
                    capabilityResultCallback.onError(1006, "service disconnected");
                    return;
                }
                return;
            case 8:
                AppInfoConverter.info("IdsServiceClient", "ids service disconnected");
                ((IdsServiceClient) this.target).idsService = null;
                return;
            case 9:
                Logger.info("mx9", "VOICE_ADD_SDK personal add service disconnected");
                VoiceAddService voiceAddService = (VoiceAddService) this.target;
                // resultListener and engine are cleared, but engineHandle keeps the handle built
                // on connect around the old engine.
                voiceAddService.resultListener = null;
                voiceAddService.engine = null;
                VoiceAddCallback voiceAddCallback = voiceAddService.resultCallback;
                if (voiceAddCallback != null) {
                    voiceAddCallback.onError(1006, "personal add service disconnected");
                    return;
                }
                return;
            default:
                LogUtil.info("VoiceServiceImpl", "voice service disconnected");
                VoiceControlCreateParams voiceControlCreateParams = (VoiceControlCreateParams) this.target;
                // Mirrors kind 6: the stub and service are cleared before initCallback hears 1006.
                voiceControlCreateParams.callbackStub = null;
                voiceControlCreateParams.voiceService = null;
                VoiceInitCallback voiceInitCallback = voiceControlCreateParams.initCallback;
                if (voiceInitCallback != null) {
                    voiceInitCallback.onError(1006, "service disconnected");
                    return;
                }
                return;
        }
    }
}
