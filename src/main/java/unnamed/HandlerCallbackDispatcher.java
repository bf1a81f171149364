/*
 * A Handler.Callback whose kind picks both the meaning of target and how messages are handled.
 * Kind 0 finishes an async inflation: it inflates the slot's view if needed, hands it to the
 * fragment's onDataBindViewInflated, and returns the slot to the request pool. Kind 1 passes what
 * 1 results to a ResultHandler and what 2 results to its delegate. Kind 2 manages
 * ServiceSupervisor connections under the connections map lock. There, what 0 unbinds and drops
 * idle connections and what 1 handles a bind timeout.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.feed.ui.base.BaseDataBindingLazyLoadFragment;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * target is cast to a different type per kind, so a dispatcher must be built with the object its
 * kind expects.
 */
public final class HandlerCallbackDispatcher implements Handler.Callback {
    public final int kind;
    public final Object target;

    public HandlerCallbackDispatcher(Object obj, int i5) {
        this.kind = i5;
        this.target = obj;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message msg) {
        int i5 = this.kind;
        Object obj = this.target;
        ComponentName componentName = null;
        // z stays true except for kind 2 messages whose what is neither 0 nor 1.
        boolean z = true;
        switch (i5) {
            case 0:
                ViewSlot viewSlot = (ViewSlot) msg.obj;
                View view = viewSlot.contentView;
                LayoutInflateHost inflateHost = (LayoutInflateHost) obj;
                // The view is inflated only when the slot has none yet, with attachToRoot false,
                // so the container only supplies layout params.
                if (view == null) {
                    viewSlot.contentView = ((LayoutInflater) inflateHost.inflater).inflate(viewSlot.index, viewSlot.container, false);
                }
                DispatchingListener dispatchingListener = viewSlot.bindingState;
                View view2 = viewSlot.contentView;
                int i7 = viewSlot.index;
                ViewGroup viewGroup2 = viewSlot.container;
                Object object = dispatchingListener.target;
                BaseDataBindingLazyLoadFragment.onDataBindViewInflated((BaseDataBindingLazyLoadFragment) object, view2, i7, viewGroup2);
                ((RequestPool) inflateHost.requestPool).releaseRequest(viewSlot);
                return true;
            case 1:
                // what 1 is consumed; what 2 goes to the delegate but still returns false, so the
                // Handler also runs its own handleMessage for it.
                if (msg.what == 1) {
                    ResultPayload resultPayload = (ResultPayload) msg.obj;
                    ((ResultHandler) obj).handleResult(resultPayload);
                    return true;
                }
                if (msg.what == 2) {
                    ResultPayload resultPayload2 = (ResultPayload) msg.obj;
                    ((ResultHandler) obj).delegate.handle(resultPayload2);
                }
                return false;
            case 2:
                int i8 = msg.what;
                // Kind 2 handles what 0 as an idle unbind and what 1 as a connection timeout; any
                // other what returns false.
                if (i8 != 0) {
                    if (i8 != 1) {
                        z = false;
                    } else {
                        HashMap hashMap = ((ServiceSupervisor) obj).connections;
                        synchronized (hashMap) {
                            ConnectionKey connectionKey = (ConnectionKey) msg.obj;
                            ConnectionState connectionState = (ConnectionState) ((ServiceSupervisor) obj).connections.get(connectionKey);
                            // Only a connection still in state 3 is treated as timed out; the new
                            // Exception is logged just to capture a stack trace.
                            if (connectionState != null && connectionState.state == 3) {
                                Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback ".concat(String.valueOf(connectionKey)), new Exception());
                                ComponentName componentName2 = connectionState.componentName;
                                if (componentName2 != null) {
                                    componentName = componentName2;
                                } else {
                                    connectionKey.getClass();
                                }
                                // Without a stored component name, a name is built from the key's
                                // package with class "unknown", so onServiceDisconnected always
                                // gets a non-null name.
                                if (componentName == null) {
                                    String str = connectionKey.packageName;
                                    Intrinsics.checkNotNull(str);
                                    componentName = new ComponentName(str, "unknown");
                                }
                                connectionState.onServiceDisconnected(componentName);
                            }
                        }
                    }
                } else {
                    synchronized (((ServiceSupervisor) obj).connections) {
                        ConnectionKey connectionKey2 = (ConnectionKey) msg.obj;
                        ConnectionState connectionState2 = (ConnectionState) ((ServiceSupervisor) obj).connections.get(connectionKey2);
                        // A connection is dropped only when nothing is pending; if bound, its
                        // timeout message for the same key is removed before unbinding, then it is
                        // marked state 2.
                        if (connectionState2 != null && connectionState2.pending.isEmpty()) {
                            if (connectionState2.bound) {
                                ConnectionKey connectionKey3 = connectionState2.key;
                                connectionState2.supervisor.handler.removeMessages(1, connectionKey3);
                                ServiceSupervisor serviceSupervisor = connectionState2.supervisor;
                                serviceSupervisor.connector.unbind(serviceSupervisor.context, connectionState2);
                                connectionState2.bound = false;
                                connectionState2.state = 2;
                            }
                            ((ServiceSupervisor) obj).connections.remove(connectionKey2);
                        }
                    }
                }
                return z;
            default:
                if (msg.what != 0) {
                    return false;
                }
                SyncHolder syncHolder = (SyncHolder) obj;
                StringHelper.verifyType(msg.obj);
                synchronized (syncHolder.lock) {
                    StringHelper.verifyType(syncHolder.value);
                    throw null;
                }
        }
    }

    /**
     * Fixes kind 2 so handleMessage treats target as a ServiceSupervisor.
     */
    public HandlerCallbackDispatcher(ServiceSupervisor serviceSupervisor) {
        this.kind = 2;
        this.target = serviceSupervisor;
    }
}
