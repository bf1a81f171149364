/*
 * Runs on the looper it is given and acts on six message codes for one shared AwarenessClient.
 * Code 1 queues an awareness request and, once the service for the client's mode is bound, drains
 * the queue; otherwise it schedules a bind. Codes 4 and 6 bind the signed or the unsigned service.
 * Code 2 hands a working event to the listener binder stored in the request waiting for that key,
 * then posts code 3. Code 3 dispatches one cached request for that key, and code 5 clears both
 * request maps. Messages are handled one at a time on the looper, so these cases never interleave
 * their changes to the client's queue and maps.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.hihonor.awareness.client.serviceInterface.AwarenessRequest;
import com.hihonor.awareness.client.serviceInterface.WorkingEvent;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Handler that dispatches awareness requests and connects to the awareness service.
 */
public final class AwarenessHandler extends Handler {

    /**
     * The client whose queue, maps, service references and handler every case reads and mutates;
     * it is fixed at construction.
     */
    final AwarenessClient client;

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    /**
     * Passing the looper to super means handleMessage runs on that looper's thread, not on the
     * thread that sends the message.
     */
    public AwarenessHandler(final AwarenessClient client, final Looper looper) {
        super(looper);
        this.client = client;
    }

    @Override
    public void handleMessage(final Message msg) {
        // Each case leaves the switch with break, not return, so the closing instrumentation call
        // at the end of the method still runs on every path that does not throw.
        NBSRunnableInstrumentation.preRunMethod(this);
        switch (msg.what) {
            // Code 1 queues a request and drains the queue once a service is bound.
            case 1: {
                AwarenessClient awarenessClient = this.client;
                Object obj = msg.obj;
                LinkedList pendingRequests = awarenessClient.cachedRequestQueue;
                // A non-request obj is not queued, but the method still goes on to flush the
                // queue, so a message 1 with a null obj just retries pending requests.
                if (obj instanceof AwarenessRequest) {
                    pendingRequests.add((AwarenessRequest) obj);
                }
                boolean useSignedService = awarenessClient.systemApp;
                // systemApp selects which of the two service references must be bound. While it is
                // null, the request stays queued and a bind is scheduled.
                if (useSignedService && awarenessClient.awarenessService == null) {
                    Log.i("AwarenessClient", "beginDispatch: awarenessService == null, call connectService");
                    Handler handler = awarenessClient.clientThreadHandler;
                    // If clientThreadHandler is null, no bind is scheduled and the request waits
                    // in the queue until a later message 1.
                    if (handler != null) {
                        // Removing any pending code 4 before re-posting it coalesces bursts. For
                        // example, five requests 20 ms apart produce one bind attempt, 100 ms
                        // after the last one.
                        handler.removeMessages(4);
                        awarenessClient.clientThreadHandler.sendEmptyMessageDelayed(4, 100L);
                    }
                    break;
                }
                // This is the same deferral as above, but for the unsigned service and message
                // code 6.
                if (!useSignedService && awarenessClient.awarenessServiceNoSigned == null) {
                    Log.i("AwarenessClient",
                            "beginDispatch: awarenessServiceNoSigned == null, call connectServiceNoSigned");
                    Handler handler = awarenessClient.clientThreadHandler;
                    if (handler != null) {
                        handler.removeMessages(6);
                        awarenessClient.clientThreadHandler.sendEmptyMessageDelayed(6, 100L);
                    }
                    break;
                }
                // Requests are sent in FIFO order, and every queued request is sent in this one
                // pass.
                while (!pendingRequests.isEmpty()) {
                    awarenessClient.dispatchOneRequest((AwarenessRequest) pendingRequests.poll(), true);
                }
                break;
            }
            // Code 2 is a result event for a request that is waiting for an answer.
            case 2: {
                AwarenessClient awarenessClient = this.client;
                Object obj = msg.obj;
                if (!(obj instanceof WorkingEvent)) {
                    break;
                }
                WorkingEvent event = (WorkingEvent) obj;
                HashMap waitResultReqList = awarenessClient.pendingRequests;
                // The waiting request is looked up by the event's a field, which also serves as
                // the key for removal and for the follow-up message 3.
                AwarenessRequestHolder pending = (AwarenessRequestHolder) waitResultReqList.get(event.a);
                String key = event.a;
                // With no waiting entry, the event is dropped and no message 3 is posted, so any
                // cached requests for the key stay where they are.
                if (pending == null) {
                    Log.e("AwarenessClient", "innerListener: waitResultReqList get fail,key=" + key);
                    break;
                }
                IBinder binder = pending.mRequest.parameters.getBinder("working_event_listener");
                WorkingEventCallback listener;
                if (binder == null) {
                    listener = null;
                } else {
                    // This is the usual binder pattern. A listener in the same process is used
                    // directly; otherwise the raw binder is wrapped in a proxy that makes the
                    // remote call.
                    IInterface localInterface = binder.queryLocalInterface("com.hihonor.awareness.client.serviceInterface.WorkingEventListener");
                    if (localInterface != null && localInterface instanceof WorkingEventCallback) {
                        listener = (WorkingEventCallback) localInterface;
                    } else {
                        WorkingEventListenerProxy proxy = new WorkingEventListenerProxy();
                        proxy.remote = binder;
                        listener = proxy;
                    }
                }
                // A missing listener binder or a RemoteException does not stop the cleanup below.
                // The entry is still removed and message 3 is still posted, so one failing
                // listener cannot stall that key's cached requests.
                if (listener != null) {
                    try {
                        listener.onWorkingEvent(event);
                    } catch (RemoteException e) {
                        Log.e("AwarenessClient", "origListener.onResult.error:" + e.toString());
                    }
                }
                // The waiting entry is removed before the next cached request is dispatched, so
                // the key is free when message 3 runs.
                waitResultReqList.remove(key);
                Log.i("AwarenessClient", "handle wait rm for " + key);
                // 结果返回后继续分发该key下缓存的请求
                Message next = Message.obtain();
                next.what = 3;
                next.obj = key;
                awarenessClient.clientThreadHandler.sendMessage(next);
                break;
            }
            // Code 3 sends at most one cached request per message. The next one waits for that
            // request's result, which arrives as message 2 and posts another message 3.
            case 3: {
                AwarenessClient awarenessClient = this.client;
                Object obj = msg.obj;
                if (!(obj instanceof String)) {
                    break;
                }
                String key = (String) obj;
                HashMap cachedRequests = awarenessClient.cachedRequests;
                if (cachedRequests.containsKey(key)) {
                    LinkedList list = (LinkedList) cachedRequests.get(key);
                    if (list != null) {
                        AwarenessRequestHolder pending = (AwarenessRequestHolder) list.poll();
                        if (pending != null) {
                            StringBuilder builder = new StringBuilder(
                                    "dispatchWaitingRequest: dispatch cache request, for key=").append(key).append(",messagetype=");
                            AwarenessRequest request = pending.mRequest;
                            Log.i("AwarenessClient", builder.append(request.key).toString());
                            awarenessClient.dispatchOneRequest(request, false);
                            // The list is kept even when this poll empties it. The next message 3
                            // for the key finds it empty and removes it.
                            break;
                        }
                        Log.i("AwarenessClient",
                                "dispatchWaitingRequest: list is empty for key=" + key + ",remove list");
                        cachedRequests.remove(key);
                        break;
                    }
                    // A key mapped to null is removed as well, so later message 3s for it take the
                    // "no cached" branch.
                    Log.e("AwarenessClient", "dispatchWaitingRequest: list is null for key=" + key + ",remove list");
                    cachedRequests.remove(key);
                    break;
                }
                Log.i("AwarenessClient", "dispatch no cached for " + key);
                break;
            }
            // Code 4 binds the signed service only after three guards pass: a context exists, the
            // service package is installed, and no signed service is connected yet.
            case 4: {
                AwarenessClient awarenessClient = this.client;
                Context context = awarenessClient.context;
                if (context == null) {
                    Log.e("AwarenessClient", "connectService: context is null");
                    break;
                }
                if (!PackageChecks.isInstalled("com.hihonor.awareness")) {
                    Log.e("AwarenessClient", "connectService: awareness apk is not installed");
                    break;
                }
                if (awarenessClient.awarenessService != null) {
                    Log.e("AwarenessClient", "connectService: Service is already connected.");
                    break;
                }
                Intent intent = new Intent();
                intent.setAction("com.hihonor.awareness.connect");
                intent.setPackage("com.hihonor.awareness");
                try {
                    Log.i("AwarenessClient", "begin connectService");
                    // Flag 1 is Context.BIND_AUTO_CREATE. The bind result comes back through the
                    // client's connection callback, not here.
                    context.bindService(intent, awarenessClient.connection, 1);
                } catch (SecurityException e) {
                    // A refused bind is only logged. No retry is scheduled from this case; a later
                    // message 1 can schedule one again.
                    Log.e("AwarenessClient", "connectService: bindService fail,error is " + e.toString());
                }
                break;
            }
            // Code 5 drops waiting entries without notifying their listeners. A result that
            // arrives afterwards for such a key takes the lookup-failed branch of code 2.
            case 5: {
                AwarenessClient awarenessClient = this.client;
                Log.d("AwarenessClient", "releaseRequest");
                HashMap waitResultReqList = awarenessClient.pendingRequests;
                // Clears both request maps; requests queued in cachedRequestQueue are kept.
                if (!waitResultReqList.isEmpty()) {
                    waitResultReqList.clear();
                }
                HashMap cachedRequests = awarenessClient.cachedRequests;
                if (!cachedRequests.isEmpty()) {
                    cachedRequests.clear();
                }
                break;
            }
            // Code 6 mirrors code 4 but uses the unsigned connect action and the client's separate
            // connectionNoSigned callback.
            case 6: {
                AwarenessClient awarenessClient = this.client;
                Context context = awarenessClient.context;
                if (context == null) {
                    Log.e("AwarenessClient", "connectServiceNoSigned: context is null");
                    break;
                }
                if (!PackageChecks.isInstalled("com.hihonor.awareness")) {
                    Log.e("AwarenessClient", "connectServiceNoSigned: awareness apk is not installed");
                    break;
                }
                if (awarenessClient.awarenessServiceNoSigned != null) {
                    Log.e("AwarenessClient", "connectServiceNoSigned: ServiceNoSigned is already connected.");
                    break;
                }
                Intent intent = new Intent();
                intent.setAction("com.hihonor.awarenessnosigned.connect");
                intent.setPackage("com.hihonor.awareness");
                try {
                    Log.i("AwarenessClient", "begin connectServiceNoSigned");
                    context.bindService(intent, awarenessClient.connectionNoSigned, 1);
                } catch (SecurityException e) {
                    Log.e("AwarenessClient", "connectServiceNoSigned: bindService fail,error is " + e.toString());
                }
                break;
            }
            // Unknown message codes are ignored apart from the instrumentation calls.
            default:
                break;
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
