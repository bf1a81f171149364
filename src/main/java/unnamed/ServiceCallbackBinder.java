/*
 * A single ServiceConnection shared by several service clients, choosing behaviour by an integer
 * kind fixed at construction and casting target to that kind's client class. On connect, the raw
 * binder is turned into a typed interface the usual AIDL way: an object from queryLocalInterface
 * that already has the right type is used directly, otherwise a proxy is built around the binder.
 * The result is stored on the client and the client's callback is told. On disconnect, kinds 2 and
 * 3 clear their interface and bound flag, kind 5 clears only its flag, and kind 7 reports an error
 * and drops its wrapper.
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

public final class ServiceCallbackBinder implements ServiceConnection, VoiceEngineBindListener {
    /**
     * Kinds 2, 3, 5 and 7 have their own branch here; the other kinds (0, 1, 4, 6, 8, 9 and the default
     * branch, which expects a VoiceControlCreateParams target) are in ServiceCallbackBinderLibraryCopies.
     */
    public final int kind;
    /**
     * Client this connection reports to; its runtime class must match kind, because each branch
     * casts it without a check and a mismatch throws ClassCastException.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second; neither can change after construction.
     */
    public ServiceCallbackBinder(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /** A voice engine connector's failed bind (ServiceConnector2) is reported as notifyError. */
    @Override
    public final void onBindFailed(String reason) {
        notifyError(reason);
    }

    /**
     * No kind has its own branch here, so every call returns without acting, including failures
     * forwarded from onBindFailed.
     */
    public final void notifyError(String str) {
        switch (this.kind) {
            default:
                // Kinds 6, 9 and the default branch (nothing in the app creates those kinds) are in
                // ServiceCallbackBinderLibraryCopies.
                return;
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch (this.kind) {
            case 2:
                AppLog.log("BrainAgentClient", "connected.");
                ((BrainAgentClient) this.target).isBound = true;
                // isBound is already true at this point, before brainApi is assigned below.
                BrainAgentClient brainAgentClient = (BrainAgentClient) this.target;
                int i3 = RemoteServiceStub.defaultTransactionCode;
                // Stays null when the system passes a null binder, so brainApi is then set to null
                // rather than to a proxy.
                IRemoteService agentService = null;
                if (iBinder != null) {
                    IInterface queryLocalInterface3 = iBinder.queryLocalInterface("com.hihonor.library.agent.IAgentService");
                    // The local object is used only when it is already an IRemoteService;
                    // otherwise a RemoteBinderProxy forwards calls through the raw binder.
                    if (queryLocalInterface3 == null || !(queryLocalInterface3 instanceof IRemoteService)) {
                        RemoteBinderProxy agentServiceProxy = new RemoteBinderProxy();
                        agentServiceProxy.remote = iBinder;
                        agentService = agentServiceProxy;
                    } else {
                        agentService = (IRemoteService) queryLocalInterface3;
                    }
                }
                // brainApi is assigned before onConnect runs, so the callback can already call
                // through it.
                brainAgentClient.brainApi = agentService;
                BrainCallback brainCallback = ((BrainAgentClient) this.target).callback;
                if (brainCallback != null) {
                    brainCallback.onConnect();
                    return;
                }
                return;
            case 3:
                AppLog.log("BrainClient", "connected.");
                ((BrainClient) this.target).bound = true;
                BrainClient brainClient = (BrainClient) this.target;
                int i4 = BinderStub4.DEFAULT_VALUE;
                // Same conversion as kind 2, keyed on the com.hihonor.brain.IBrain descriptor and
                // producing a BrainServiceProxy for a binder that is not a local BrainApiHolder.
                BrainApiHolder brainService = null;
                if (iBinder != null) {
                    IInterface queryLocalInterface4 = iBinder.queryLocalInterface("com.hihonor.brain.IBrain");
                    if (queryLocalInterface4 == null || !(queryLocalInterface4 instanceof BrainApiHolder)) {
                        BrainServiceProxy brainServiceProxy = new BrainServiceProxy();
                        brainServiceProxy.binder = iBinder;
                        brainService = brainServiceProxy;
                    } else {
                        brainService = (BrainApiHolder) queryLocalInterface4;
                    }
                }
                brainClient.brainApi = brainService;
                BrainCallback brainCallback3 = ((BrainClient) this.target).clientCallback;
                if (brainCallback3 != null) {
                    brainCallback3.onConnect();
                    return;
                }
                return;
            case 5:
                VoiceAISwitchClient voiceAISwitchClient = (VoiceAISwitchClient) this.target;
                // bound is set outside the try, so it stays true even if the conversion or the
                // request below throws.
                voiceAISwitchClient.bound.set(true);
                try {
                    int i6 = AbstractBinderStub2.DEFAULT_CODE;
                    BinderInterface binderInterface = null;
                    if (iBinder != null) {
                        IInterface queryLocalInterface6 = iBinder.queryLocalInterface("com.hihonor.magicvoice.IMessageService");
                        if (queryLocalInterface6 == null || !(queryLocalInterface6 instanceof BinderInterface)) {
                            MessageServiceProxy messageServiceProxy = new MessageServiceProxy();
                            messageServiceProxy.mRemote = iBinder;
                            binderInterface = messageServiceProxy;
                        } else {
                            binderInterface = (BinderInterface) queryLocalInterface6;
                        }
                    }
                    voiceAISwitchClient.service = binderInterface;
                    // When a service was obtained, a supportFeature query goes out at once with
                    // the client's handler as the reply channel; with a null binder nothing is
                    // sent.
                    BinderInterface binderInterface2 = voiceAISwitchClient.service;
                    if (binderInterface2 != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("businessType", "supportFeature");
                        bundle.putString("requestId", "YOYOVoiceAISwitchClient");
                        MessageCallbackStub messageCallbackStub = voiceAISwitchClient.handler;
                        ((MessageServiceProxy) binderInterface2).sendBundle(bundle, messageCallbackStub);
                    }
                    return;
                } catch (Throwable th) {
                    LogUtils.INSTANCE.e("YOYOVoiceAISwitchClient", StringUtils3.concat("onServiceConnected error: ", th.getMessage()));
                    return;
                }
            case 7:
                DmLogger.logInfo("DmServiceImpl", "aiengine service connected");
                DialogManagerService dialogServiceClient = (DialogManagerService) this.target;
                // A null engine means the client was torn down before the connect arrived; only
                // dialogCallback is told, with code 1001.
                if (dialogServiceClient.engineConnector == null) {
                    // Logged as an error and, when a callback exists, reported with the same text.
                    DmLogger.logError("DmServiceImpl", "service connected, but aiengine dead");
                    InitCallback3 dialogInitCallback = dialogServiceClient.dialogCallback;
                    if (dialogInitCallback != null) {
                        dialogInitCallback.onError(1001, "service connected, but aiengine dead");
                        return;
                    }
                    return;
                }
                // Stays null when iBinder is null, so the wrapper proxy is then built around null.
                Object obj2 = null;
                try {
                    // On this path engineConnector is non-null, so the dialog interface is built
                    // and initialised.
                    DialogManagerService dialogServiceClient2 = (DialogManagerService) this.target;
                    int i9 = DialogInterfaceStub.fallbackCode;
                    if (iBinder != null) {
                        IInterface queryLocalInterface8 = iBinder.queryLocalInterface("com.hihonor.voicekit.dm.service.IDialogInterface");
                        if (queryLocalInterface8 == null || !(queryLocalInterface8 instanceof IDialogInterface)) {
                            // Flag 1 marks the raw binder wrapper, and the outer proxy with
                            // flag 0 wraps whatever interface was found.
                            obj2 = new DialogInterfaceProxy(iBinder, 1);
                        } else {
                            obj2 = (IDialogInterface) queryLocalInterface8;
                        }
                    }
                    dialogServiceClient2.wrapper = new DialogInterfaceProxy(obj2, 0);
                    // The listener forwards to dialogCallback, so init results reach the caller only
                    // after this registration.
                    dialogServiceClient2.wrapper.init(new DialogListenerStub(dialogServiceClient2.dialogCallback));
                    return;
                } catch (IllegalStateException | NullPointerException e5) {
                    DmLogger.logError("DmServiceImpl", "init dialog error:" + e5.getMessage());
                    return;
                }
            default:
                // Kinds 0, 1, 4, 6, 8, 9 and the default branch (nothing in the app creates those kinds) are
                // in ServiceCallbackBinderLibraryCopies.
                return;
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.kind) {
            case 2:
                AppLog.log("BrainAgentClient", "disconnect.");
                // brainApi and isBound are cleared before onDisconnect runs, so the callback
                // already sees the client as unbound.
                BrainAgentClient brainAgentClient = (BrainAgentClient) this.target;
                brainAgentClient.brainApi = null;
                brainAgentClient.isBound = false;
                BrainCallback brainCallback = brainAgentClient.callback;
                if (brainCallback != null) {
                    brainCallback.onDisconnect();
                    return;
                }
                return;
            case 3:
                AppLog.log("BrainClient", "disconnect.");
                // Same teardown order as kind 2: the interface and flag are cleared first, then
                // clientCallback is told.
                BrainClient brainClient = (BrainClient) this.target;
                brainClient.brainApi = null;
                brainClient.bound = false;
                BrainCallback brainCallback2 = brainClient.clientCallback;
                if (brainCallback2 != null) {
                    brainCallback2.onDisconnect();
                    return;
                }
                return;
            // Only the bound flag is reset; service keeps the old interface reference.
            case 5:
                LogUtils.INSTANCE.i("YOYOVoiceAISwitchClient", "onServiceDisconnected");
                ((VoiceAISwitchClient) this.target).bound.set(false);
                return;
            case 7:
                DmLogger.logInfo("DmServiceImpl", "dialog service disconnected");
                DialogManagerService dialogServiceClient = (DialogManagerService) this.target;
                // dialogCallback is not checked for null here, unlike the other branches.
                dialogServiceClient.dialogCallback.onError(1006, "aiengine disconnected");
                // wrapper is cleared only after the error is reported, so the callback still sees
                // the old wrapper.
                dialogServiceClient.wrapper = null;
                return;
            default:
                // Kinds 0, 1, 4, 6, 8, 9 and the default branch (nothing in the app creates those kinds) are
                // in ServiceCallbackBinderLibraryCopies.
                return;
        }
    }
}
