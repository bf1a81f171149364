/*
 * Client that binds to an agent service in another package and sends it one-way trigger calls over
 * the binder. executeTrigger sends nothing while brainApi is null, so a successful bind has to
 * come first. Each trigger restarts a timeout on the main-looper handler, and disconnect unbinds,
 * clears isBound and brainApi, and cancels that timeout. The lock object serialises timeout
 * scheduling with disconnect.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Locale;

public final class  BrainAgentClient {
    private static final String TAG = "BrainAgentClient";

    /**
     * 15 * 60 * 1000 = 900000 ms, i.e. fifteen minutes.
     */
    private static final long BRAIN_DEFAULT_TIMEOUT_MS = 15 * 60 * 1000;

    private static final String BRAIN_PACKAGE_NAME = "com.hihonor.brain";

    private static final String INTEGRATION_TYPE = "brain_sdk";

    private static final String BRAIN_AGENT_SERVICE_CLASS_NAME = "com.hihonor.brain.BrainAgentService";

    private static final String ACTION_BIND_BRAIN_AGENT_SERVICE =
        BRAIN_PACKAGE_NAME + ".action.BIND_BRAIN_AGENT_SERVICE";

    public final Object lock = new Object();

    public String packageName;

    public Handler handler = null;

    public volatile boolean isBound;

    public volatile IRemoteService brainApi = null;

    public BrainCallback callback;

    public final TimeoutTask timeoutTask = new TimeoutTask(this);

    public final ServiceCallbackBinder serviceConnection = new ServiceCallbackBinder(this, 2);

    public Context context;

    public final long timeoutMillis = BRAIN_DEFAULT_TIMEOUT_MS;

    /**
     * Read once at construction; when true, bindService skips the package whitelist check.
     */
    public final boolean whitelistBypass;

    /**
     * With a null context, context, packageName and handler stay null; bindService then fails the
     * whitelist check unless it is bypassed, and if bypassed its bindService call throws inside
     * the try and returns false.
     */
    public BrainAgentClient(Context context) {
        if (context == null) {
            AppLog.logWarning(TAG, "context is null in construct method");
        } else {
            this.context = context;
            packageName = context.getPackageName();
            handler = new Handler(context.getMainLooper());
            AppLog.logInfo(TAG, "version is 6.0.0.209");
        }
        whitelistBypass = ImageLoader3.isWhitelistBypass();
    }

    public final boolean bindService(final LocalAiConnectionListener localAiConnectionListener) {
        // Unless bypassed, only applications in the brainWhitelistPkgs whitelist are allowed to bind Brain services.
        if (!whitelistBypass) {
            ArrayList<String> brainWhitelistPkgs = new ArrayList<>();
            brainWhitelistPkgs.add("com.hihonor.android.launcher");
            brainWhitelistPkgs.add("com.hihonor.assistant");
            if (!brainWhitelistPkgs.contains(packageName)) {
                AppLog.logWarning(TAG, packageName + " is not in brainWhitelistPkgs");
                return false;
            }
        }
        // The listener is stored before the bind attempt, so it is kept even when binding fails.
        callback = localAiConnectionListener;
        Intent intent = new Intent();
        intent.setPackage(BRAIN_PACKAGE_NAME);
        intent.setAction(ACTION_BIND_BRAIN_AGENT_SERVICE);
        intent.setComponent(new ComponentName(BRAIN_PACKAGE_NAME,
            BRAIN_AGENT_SERVICE_CLASS_NAME));

        final Context context2 = context;
        try {
            // Returns the platform's result, false when the service cannot be found or bound;
            // BIND_AUTO_CREATE starts the service if it is not running.
            return context2.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            AppLog.logError(TAG, e.getClass().getSimpleName() + " in " + "bindService");
            return false;
        }
    }

    public final boolean executeTrigger(final Bundle argData,
                                        final String identify) {
        final String triggerFlag = identify;
        // An empty or null trigger name is rejected before any timeout is armed.
        if (TextUtils.isEmpty(triggerFlag)) {
            return false;
        } else {
            logCall("executeTrigger " + timeoutMillis);
            final IRemoteService brainApi1 = brainApi;
            if (brainApi1 == null) {
                AppLog.logError(TAG, "brainApi is null");
                return false;
            }
            // Removing before posting restarts the timer, so the timeout fires 15 minutes after
            // the latest trigger, not the first.
            synchronized (lock) {
                handler.removeCallbacks(timeoutTask);
                handler.postDelayed(timeoutTask, timeoutMillis);
            }

            try {
                final Bundle typeBundle = new Bundle();
                typeBundle.putString("integrationType", INTEGRATION_TYPE);
                // Adds integrationType into the caller's own bundle, which is therefore changed; a
                // null argData throws here and is reported as false.
                argData.putAll(typeBundle);
                final RemoteBinderProxy proxy = (RemoteBinderProxy) brainApi1;
                // One-way call of transaction 2 on the agent service with the trigger and its arguments.
                final Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.library.agent.IAgentService");
                    data.writeString(triggerFlag);
                    // 1 marks the bundle that follows as present, matching the usual binder layout
                    // for a nullable parcelable argument.
                    data.writeInt(1);
                    argData.writeToParcel(data, 0);
                    // With FLAG_ONEWAY and a null reply the call returns without waiting for the
                    // service, so true means only that the call was dispatched.
                    proxy.remote.transact(2, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            } catch (Exception e) {
                AppLog.logError(TAG, "Exception in execute cancel");
                return false;
            }
            return true;
        }
    }

    public final boolean disconnect() {
        logCall("disconnect");
        final Context context2 = context;
        if (context2 == null) {
            AppLog.logWarning(TAG, "context is null");
            return false;
        }
        synchronized (lock) {
            // Checked under the lock so two concurrent disconnect calls cannot both unbind.
            if (!isBound) {
                AppLog.logWarning(TAG, "Brain service is not connecting with the current "
                    + "process in disconnect");
                return false;
            }

            try {
                context2.unbindService(serviceConnection);
                // State is cleared only after unbindService returns; if it throws, isBound stays
                // true and false is returned.
                isBound = false;
                brainApi = null;

                final Handler handler1 = handler;

                handler1.removeCallbacks(timeoutTask);
            } catch (Exception e) {
                AppLog.logError(TAG, e.getClass().getSimpleName() + " in " + "disconnect");
                return false;
            }
            return true;
        }
    }

    public final void logCall(final String methodName) {
        final String log = String.format(Locale.ENGLISH, "call %s, caller is %s", methodName, packageName);
        Log.d("BrainClient", "BrainAgentClient: " + log);
    }

}
