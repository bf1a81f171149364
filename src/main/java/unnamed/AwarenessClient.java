/*
 * Singleton client that forwards awareness requests to a remote service through its own handler
 * thread. The constructor first reads a system property; when binding is disabled it builds
 * nothing else. Otherwise it starts the thread, decides whether the app counts as a system app,
 * and posts an initial message to the handler. dispatchRequest only posts requests to that handler
 * as message 1. dispatchOneRequest sends a request through the service proxy that matches
 * systemApp. Fence requests are tracked by fence id: in-flight ones live in pendingRequests, and
 * later ones for the same fence wait in cachedRequests.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.hihonor.android.os.SystemPropertiesEx;
import com.hihonor.awareness.client.serviceInterface.AwarenessRequest;

import java.util.HashMap;
import java.util.LinkedList;

public final class AwarenessClient {
    public RemoteServiceInterface awarenessService = null;
    public boolean awarenessEnabled = true;
    public RemoteServiceInterface awarenessServiceNoSigned = null;
    /**
     * Maps a fence id to a LinkedList of AwarenessRequestHolder objects queued behind a request
     * still in flight for that fence.
     */
    public HashMap cachedRequests;
    /**
     * Maps a fence id to the holder of the request already sent for that fence and awaiting its
     * result.
     */
    public HashMap pendingRequests;
    public LinkedList cachedRequestQueue;
    public AwarenessHandler clientThreadHandler = null;
    public Context context;
    public final AwarenessServiceConnection connectionNoSigned;
    public static AwarenessClient instance;
    /**
     * Selects which service reference dispatchOneRequest uses: awarenessService when true,
     * awarenessServiceNoSigned when false.
     */
    public boolean systemApp;
    /**
     * Bound as the event listener on every fence request copy sent by dispatchOneRequest.
     */
    public final CallbackStub callbackStub;
    public final AwarenessServiceConnection connection;

    public AwarenessClient(Application application) {
        boolean flag = true;
        this.callbackStub = new CallbackStub(this, 0);
        this.connection = new AwarenessServiceConnection(this, 0);
        this.connectionNoSigned = new AwarenessServiceConnection(this, 1);

        Log.i("AwarenessClient", "AwarenessClient created");
        // When this property is false, the constructor stops here and leaves context, maps and
        // handler null, so dispatchRequest returns false from then on.
        this.awarenessEnabled = SystemPropertiesEx.getBoolean("msc.bind_awareness_service.enable", true);
        Log.i("AwarenessClient", "isAwarenessEnable:" + this.awarenessEnabled);
        if (this.awarenessEnabled) {
            this.context = application;
            this.pendingRequests = new HashMap();
            this.cachedRequests = new HashMap();
            this.cachedRequestQueue = new LinkedList();
            HandlerThread handlerThread = new HandlerThread("honor_awareness_client_thread");
            handlerThread.start();
            this.clientThreadHandler = new AwarenessHandler(this, handlerThread.getLooper());
            String packageName = application.getPackageName();
            Log.d("AwarenessClient", "packageName: " + packageName);
            PackageManager pm = application.getPackageManager();
            // checkPermission returns 0 when the permission is granted, and that alone marks the
            // app as system. A null manager, or a denied permission, falls through to the
            // application flag check.
            if (pm == null || pm.checkPermission("com.hihonor.awareness.permission.BASE", packageName) != 0) {
                try {
                    ApplicationInfo applicationInfo = application.getPackageManager().getApplicationInfo(application.getPackageName(), 0);
                    Log.d("AwarenessClient", "app flags:" + applicationInfo.flags);
                    // FLAG_SYSTEM | FLAG_UPDATED_SYSTEM_APP
                    int flag2 = applicationInfo.flags & 129;
                    Log.d("AwarenessClient", "system flag match" + flag2);
                    // Either flag gives a nonzero result; an updated system app, for example,
                    // gives 128 and keeps systemApp true.
                    if (flag2 == 0) {
                        flag = false;
                    }
                    this.systemApp = flag;
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("AwarenessClient", "exception in getting applicationinfo");
                    this.systemApp = false;
                }
            } else {
                this.systemApp = true;
            }
            Handler handler = this.clientThreadHandler;
            if (handler != null) {
                // Posts code 4 when systemApp is true and 6 otherwise.
                handler.sendEmptyMessage(this.systemApp ? 4 : 6);
                return;
            }
            Log.e("AwarenessClient", "clientThreadHandler is null");
        }
    }

    /**
     * Errors from unbindService, such as unbinding a connection that was never bound, are logged
     * and swallowed.
     */
    public static void unbindConnection(AwarenessClient client, AwarenessServiceConnection connection) {
        if (client.context == null) {
            Log.e("AwarenessClient", "context == null");
        } else {
            try {
                client.context.unbindService(connection);
            } catch (Throwable th) {
                Log.e("AwarenessClient", "unbindService err:" + th.getMessage());
            }
        }
    }

    /**
     * Lazily creates the one client under the class lock, so concurrent first calls build a single
     * instance. Later calls ignore their argument and return the existing client.
     */
    public static synchronized AwarenessClient getInstance(Application application) {
        AwarenessClient client;
        synchronized (AwarenessClient.class) {
            if (instance == null) {
                instance = new AwarenessClient(application);
            }
            client = instance;
        }
        return client;
    }

    /**
     * Drops the request with only a log line when the service reference matching systemApp is
     * still null.
     */
    public final void dispatchOneRequest(AwarenessRequest awarenessRequest, boolean needCache) {
        if (awarenessRequest == null) {
            Log.e("AwarenessClient", "dispatchOneRequest: request is null");
            return;
        }
        if (this.systemApp) {
            if (this.awarenessService == null) {
                Log.e("AwarenessClient", "dispatchOneRequest: awarenessService is null");
                return;
            }
        } else if (this.awarenessServiceNoSigned == null) {
            Log.e("AwarenessClient", "dispatchOneRequest: awarenessServiceNoSigned is null");
            return;
        }
        String type = awarenessRequest.key;
        String requestId = awarenessRequest.packageName;
        // Only these four fence operations take part in per-fence tracking; any other key is
        // logged and sent unchanged.
        if ("register_fence_by_intent".equals(type) || "register_fence_by_pending_intent".equals(type) || "register_fence_by_listener".equals(type) || "unregister_fence".equals(type)) {
            String fenceId = awarenessRequest.parameters.getString("fence_id");
            long currentTimeMillis = System.currentTimeMillis();
            AwarenessRequestHolder awarenessRequestHolder = new AwarenessRequestHolder();
            awarenessRequestHolder.mRequest = awarenessRequest;
            HashMap hashMap = this.pendingRequests;
            // A request for a fence that is still in flight is queued until the earlier one finishes
            if (needCache && (hashMap.containsKey(fenceId) || this.cachedRequests.containsKey(fenceId))) {
                if (this.cachedRequests.containsKey(fenceId)) {
                    ((LinkedList) this.cachedRequests.get(fenceId)).add(awarenessRequestHolder);
                } else {
                    LinkedList linkedList = new LinkedList();
                    linkedList.add(awarenessRequestHolder);
                    this.cachedRequests.put(fenceId, linkedList);
                }
                Log.i("AwarenessClient", "cache request,type=" + type + ",rId=" + requestId + ",key=" + fenceId + ",sysApp=" + this.systemApp);
                // Nulling the request makes the check below return, so a cached request is not
                // sent now.
                awarenessRequest = null;
            } else {
                // The new holder replaces any earlier entry for this fence. With needCache false
                // this happens even while a request for the fence is pending, so both are sent.
                hashMap.put(fenceId, awarenessRequestHolder);
                Log.i("AwarenessClient", "wait result,type=" + type + ",rId=" + requestId + ",key=" + fenceId + ",isNeedCache=" + needCache + ",sysApp=" + this.systemApp);
                // A copy with its own Bundle is sent, bound to callbackStub; the caller's request
                // object itself is not bound.
                AwarenessRequest awarenessRequest2 = new AwarenessRequest();
                awarenessRequest2.key = type;
                awarenessRequest2.parameters = new Bundle(awarenessRequest.parameters);
                awarenessRequest2.packageName = requestId;
                awarenessRequest2.bindEventListener(this.callbackStub);
                awarenessRequest = awarenessRequest2;
            }
        } else {
            Log.i("AwarenessClient", "dispatch{" + requestId + "," + type + "," + awarenessRequest.parameters.getString("fence_id") + ",needCache=" + needCache + ",sysApp=" + this.systemApp + "}");
        }
        if (awarenessRequest == null) {
            return;
        }
        try {
            if (this.systemApp) {
                ((AwarenessServiceProxy) this.awarenessService).requestAwareness(awarenessRequest);
            } else {
                ((AwarenessServiceProxy) this.awarenessServiceNoSigned).requestAwareness(awarenessRequest);
            }
        } catch (Exception e) {
            Log.e("AwarenessClient", "dispatchOneRequest exception:" + e.getMessage());
        }
    }

    /**
     * Returns true as soon as message 1 is posted with the request as obj, before the request is
     * actually dispatched.
     */
    public final boolean dispatchRequest(AwarenessRequest awarenessRequest) {
        if (!this.awarenessEnabled) {
            Log.i("AwarenessClient", "dispatchRequest.isAwarenessEnable false");
            return false;
        } else if (this.clientThreadHandler == null) {
            Log.e("AwarenessClient", "dispatchRequest: clientThreadHandler is null");
            return false;
        } else {
            Message obtain = Message.obtain();
            obtain.what = 1;
            obtain.obj = awarenessRequest;
            this.clientThreadHandler.sendMessage(obtain);
            return true;
        }
    }
}
