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

/**
 * One ServiceConnection shared by several clients; kind selects which one target is, and every
 * switch below casts target to the type matching that kind. A kind paired with the wrong target
 * type fails with ClassCastException on the first callback.
 */
public final class ServiceCallbackBinder implements ServiceConnection, VoiceEngineBindListener {
    /**
     * Kinds 2, 3 and 5 have their own branch here; the other kinds (0, 1, 4, 6 to 9 and the default
     * branch, which expects a VoiceControlCreateParams target) are in ServiceCallbackBinderLibraryCopies.
     */
    public final int kind;
    public final Object target;

    public ServiceCallbackBinder(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /** A voice engine connector's failed bind (ServiceConnector2) is reported as notifyError. */
    @Override
    public final void onBindFailed(String reason) {
        notifyError(reason);
    }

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
                BrainAgentClient brainAgentClient = (BrainAgentClient) this.target;
                int i3 = RemoteServiceStub.defaultTransactionCode;
                IRemoteService agentService = null;
                if (iBinder != null) {
                    IInterface queryLocalInterface3 = iBinder.queryLocalInterface("com.hihonor.library.agent.IAgentService");
                    if (queryLocalInterface3 == null || !(queryLocalInterface3 instanceof IRemoteService)) {
                        RemoteBinderProxy agentServiceProxy = new RemoteBinderProxy();
                        agentServiceProxy.remote = iBinder;
                        agentService = agentServiceProxy;
                    } else {
                        agentService = (IRemoteService) queryLocalInterface3;
                    }
                }
                brainAgentClient.brainApi = agentService;
                BrainCallback brainCallback = ((BrainAgentClient) this.target).callback;
                // onConnect runs after brainApi is set, so the callback can use it right away.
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
                // Bound is set before the lookup, so it stays true even if the lookup or send
                // below throws.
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
                    BinderInterface binderInterface2 = voiceAISwitchClient.service;
                    if (binderInterface2 != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("businessType", "supportFeature");
                        // Asks the service for its supported features right after connecting; the
                        // reply arrives on handler.
                        bundle.putString("requestId", "YOYOVoiceAISwitchClient");
                        MessageCallbackStub messageCallbackStub = voiceAISwitchClient.handler;
                        ((MessageServiceProxy) binderInterface2).sendBundle(bundle, messageCallbackStub);
                    }
                    return;
                } catch (Throwable th) {
                    LogUtils.INSTANCE.e("YOYOVoiceAISwitchClient", StringUtils3.concat("onServiceConnected error: ", th.getMessage()));
                    return;
                }
            default:
                // Kinds 0, 1, 4, 6-9 and the default branch (nothing in the app creates those kinds) are
                // in ServiceCallbackBinderLibraryCopies.
                return;
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.kind) {
            case 2:
                AppLog.log("BrainAgentClient", "disconnect.");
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
                BrainClient brainClient = (BrainClient) this.target;
                brainClient.brainApi = null;
                brainClient.bound = false;
                BrainCallback brainCallback2 = brainClient.clientCallback;
                if (brainCallback2 != null) {
                    brainCallback2.onDisconnect();
                    return;
                }
                return;
            case 5:
                LogUtils.INSTANCE.i("YOYOVoiceAISwitchClient", "onServiceDisconnected");
                ((VoiceAISwitchClient) this.target).bound.set(false);
                return;
            default:
                // Kinds 0, 1, 4, 6-9 and the default branch (nothing in the app creates those kinds) are
                // in ServiceCallbackBinderLibraryCopies.
                return;
        }
    }
}
