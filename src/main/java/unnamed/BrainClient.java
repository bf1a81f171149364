/*
 * Binds to one fixed brain service component and sends trigger requests through the proxy held in
 * brainApi. connect() binds through a(), after a package-name check unless whitelistExempt is set,
 * and arms reconnectRunnable on the main-thread handler. executeTrigger() works only once brainApi
 * is non-null; this class itself only ever sets it to null. It builds a parameter map, calls
 * registerCallback and keeps any result callback in pendingCallbacks under a random UUID.
 * disconnect() unbinds and clears that state; lock guards bound and the reconnect timer, and
 * volatile lets isConnected() read without it.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.ArrayMap;
import android.util.Log;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class BrainClient {
    // When set, the calling package is not checked against the whitelist
    public final boolean whitelistExempt;
    /**
     * Guards bound and the posting of reconnectRunnable, which connect, disconnect and
     * executeTrigger all change.
     */
    public final Object lock = new Object();
    /**
     * Stays null when the constructor gets a null context; built on the main looper, so everything
     * posted here runs on the main thread.
     */
    public Handler handler = null;
    public Context context;
    public String packageName;
    /**
     * Set to null only in disconnect here; while null, executeTrigger returns at once, and while
     * non-null, connect refuses to bind.
     */
    public volatile BrainApiHolder brainApi = null;
    public BrainCallback clientCallback;
    public volatile boolean bound;
    /**
     * Delay for reconnectRunnable, 20 000 ms; connect and executeTrigger each cancel and repost
     * it, so it runs 20 s after the latest of those calls.
     */
    public final long timeoutMillis = 20000;
    public final BrainTimeoutRunnable reconnectRunnable = new BrainTimeoutRunnable(this);
    /**
     * Raw map from a random UUID string to the caller's BrainCallbackStub, filled only for
     * triggers sent with a callback.
     */
    public final ConcurrentHashMap pendingCallbacks = new ConcurrentHashMap<>();
    public final ServiceCallbackBinder serviceConnection = new ServiceCallbackBinder(this, 3);

    /**
     * Returns false when the package is not one of the two allowed names (unless exempt) or
     * bindService throws, otherwise bindService's own result; flag 1 is Context.BIND_AUTO_CREATE.
     */
    public final boolean a(BrainCallback brainCallback) {
        if (!whitelistExempt) {
            ArrayList brainWhitelistPkgs = new ArrayList<>();
            brainWhitelistPkgs.add("com.hihonor.android.launcher");
            brainWhitelistPkgs.add("com.hihonor.assistant");
            if (!(brainWhitelistPkgs.contains(packageName))) {
                AppLog.warn("BrainClient", packageName + " is not in brainWhitelistPkgs");
                return false;
            }
        }
        // Stored before binding, so it is replaced even when the bind then fails.
        clientCallback = brainCallback;
        Intent intent = new Intent();
        intent.setPackage("com.hihonor.brain");
        intent.setAction("com.hihonor.brain.action.BIND_BRAIN_SERVICE");
        intent.setComponent(new ComponentName("com.hihonor.brain", "com.hihonor.brain.BrainService"));
        ServiceCallbackBinder serviceCallbackBinder = this.serviceConnection;
        Context context = this.context;
        try {
            return context.bindService(intent, serviceCallbackBinder, 1);
        } catch (Exception e) {
            AppLog.error("BrainClient", e.getClass().getSimpleName() + " in bindService");
            return false;
        }
    }

    /**
     * With a null context, context, packageName and handler stay null and connect always returns
     * false.
     */
    public BrainClient(Context context) {
        if (context == null) {
            AppLog.warn("BrainClient", "context is null in construct method");
        } else {
            this.context = context;
            this.packageName = context.getPackageName();
            this.handler = new Handler(this.context.getMainLooper());
            AppLog.info("BrainClient", "version is 6.0.0.209");
        }
        this.whitelistExempt = ImageLoader3.isWhitelistBypass();
    }

    public final void f(String str) {
        Log.d("BrainClient", "BrainClient: " + String.format(Locale.ENGLISH, "call %s, caller is %s", str, this.packageName));
    }

    public final boolean isConnected() {
        // True only when a proxy is present and the bind succeeded and has not been undone.
        return (this.brainApi == null || !this.bound) ? false : true;
    }

    public final void executeTrigger(String str, String str2, Map map, BrainCallbackStub brainCallbackStub) {
        f("executeTrigger " + this.timeoutMillis);
        if (this.brainApi == null) {
            AppLog.error("BrainClient", "brainApi is null");
            return;
        }
        synchronized (this.lock) {
            // Cancelling before reposting leaves a single pending reconnectRunnable, pushed back
            // to 20 s from this call.
            this.handler.removeCallbacks(this.reconnectRunnable);
            this.handler.postDelayed(this.reconnectRunnable, this.timeoutMillis);
        }
        ArrayMap arrayMap = new ArrayMap();
        if (map != null) {
            arrayMap.putAll(map);
        }
        // Written after the caller's map is copied, so these keys override any callingPkg, id or
        // category the caller passed.
        arrayMap.put("callingPkg", this.packageName);
        arrayMap.put("id", str2 != null ? str2 : "");
        // Category is added only when non-null and different from the id: ("news", "news") omits
        // it, ("news", null) sends id "" and category "news".
        if (str != null && !str.equals(str2)) {
            arrayMap.put("category", str);
        }
        // Without a callback nothing is tracked and no timeout is posted; a failing call is only
        // logged.
        if (brainCallbackStub == null) {
            try {
                ((BrainServiceProxy) this.brainApi).registerCallback(arrayMap, null);
                return;
            } catch (Exception e) {
                AppLog.error("BrainClient", "Exception in execute trigger");
                return;
            }
        }
        String uuid = UUID.randomUUID().toString();
        ResultCallback17 resultCallback = new ResultCallback17(this, uuid);
        resultCallback.setResultCallback(brainCallbackStub);
        // The stub is stored under its UUID before the call goes out, and a DelegatingRunnable
        // carrying the same callback and UUID is posted to run 10 000 ms later.
        this.pendingCallbacks.put(uuid, brainCallbackStub);
        this.handler.postDelayed(new DelegatingRunnable(26, this, resultCallback, uuid), 10000L);
        try {
            ((BrainServiceProxy) this.brainApi).registerCallback(arrayMap, resultCallback);
        } catch (Exception e2) {
            AppLog.error("BrainClient", "Exception in execute trigger");
        }
    }

    public final boolean connect(BrainCallback brainCallback) {
        f("connect");
        // Refuses when there is no context or a proxy already exists.
        if (this.context == null || this.brainApi != null) {
            AppLog.warn("BrainClient", "context is null or brainApi is not null");
            return false;
        }
        boolean result;
        synchronized (this.lock) {
            if (this.bound) {
                AppLog.warn("BrainClient", "Brain service has been bound, no need to rebind");
            } else {
                // bound takes the bind result, and the reconnect timer is re-armed whether or not
                // the bind succeeded.
                this.bound = a(brainCallback);
                AppLog.info("BrainClient", "ret = " + this.bound);
                this.handler.removeCallbacks(this.reconnectRunnable);
                this.handler.postDelayed(this.reconnectRunnable, this.timeoutMillis);
            }
            // A client that is already bound returns true without binding again.
            result = this.bound;
        }
        return result;
    }

    public final void disconnect() {
        f("disconnect");
        if (this.context == null) {
            AppLog.warn("BrainClient", "context is null");
            return;
        }
        synchronized (this.lock) {
            if (this.bound) {
                try {
                    // State is cleared only after unbindService returns; if it throws, bound,
                    // brainApi and the pending timer stay as they were.
                    this.context.unbindService(this.serviceConnection);
                    this.bound = false;
                    this.brainApi = null;
                    this.handler.removeCallbacks(this.reconnectRunnable);
                } catch (Exception e) {
                    AppLog.error("BrainClient", e.getClass().getSimpleName() + " in disconnect");
                }
            } else {
                AppLog.warn("BrainClient", "Brain service is not connecting with the current process in disconnect");
            }
        }
    }
}
