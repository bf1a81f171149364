/*
 * Client handle onto a process-wide NLU service binding that the NluServiceManager singleton
 * holds. connect registers this client and starts a bind only when no bind is connected or in
 * progress. disconnect removes the client and unbinds only once no clients remain. Both change the
 * shared client list and status while holding manager.lock. executeNlu and executeNluByPfd require
 * isConnected and return an empty string otherwise. The first passes the JSON text directly; the
 * second sends it through shared memory as a file descriptor.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.MemoryFile;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.NoSuchElementException;

public final class NluClient {
    /**
     * Set by connect and cleared by disconnect. isConnected also requires the shared status to be
     * 1.
     */
    public boolean connected;
    /**
     * Listener given to connect. disconnect treats null as already disconnected.
     */
    public ServiceConnectListener callback;

    public final void disconnect() {
        // A second disconnect therefore only logs a warning and leaves the shared state alone.
        if (callback == null) {
            Logger3.warn("rd6", "nlu service is already destroyed.");
            return;
        }

        NluServiceManager manager = NluServiceManager.INSTANCE;
        String TAG = NluServiceManager.TAG;
        Logger3.info(TAG, String.format(Locale.ENGLISH,
                "try to disconnect service, and current connectStatus is %s, nluClient is %s.",
                manager.connectionStatus == 1, hashCode()));

        // Holding the lock makes the removal, the emptiness check and the unbind one step with
        // respect to concurrent connect and disconnect calls.
        manager.lock.lock();
        try {
            // A client that is not in the list leaves it unchanged.
            if (manager.connectedClientList.contains(this)) {
                manager.connectedClientList.remove(this);
            }
            // Other clients still share the binding, so it stays bound.
            if (!manager.connectedClientList.isEmpty()) {
                Logger3.info(TAG, String.format(Locale.ENGLISH,
                        "still have %s client, can not disconnect, connectedClientList are %s.",
                        manager.connectedClientList.size(),
                        manager.connectedClientsToString()));
            } else {
                Logger3.info(TAG, String.format(Locale.ENGLISH,
                        "no client is using, now begin to disconnect service."));
                // Unbinding happens only when connected or connecting, since unbinding an unbound
                // connection would throw.
                if (manager.context != null
                        && (manager.connectionStatus == 1 || manager.connectionStatus == 3)) {
                    try {
                        Context context = manager.context;
                        context.unbindService(manager.serviceConnection);
                    } catch (NoSuchElementException
                             | NullPointerException e) {
                        Logger3.warn(TAG, String.format(Locale.ENGLISH,
                                "unlink death error."));
                    }
                }
                // Status 2 and a null interface are set even when no unbind was attempted, so a
                // later connect takes the fresh-bind path.
                manager.setConnectionStatus(2);
                manager.serviceInterface = null;
                Logger3.info(TAG, String.format(Locale.ENGLISH,
                        "unbind nluService success,caller pkg is %s.",
                        manager.context != null ? manager.context.getPackageName() : "UNKNOW_PKG"));
            }
        } finally {
            manager.lock.unlock();
        }
        // Local state is cleared in both branches, after the lock is released.
        connected = false;
        callback = null;
    }

    public final String executeNlu(String serviceName, String jsonText) {
        final String TAG = "rd6";
        Logger3.info(TAG, String.format(Locale.ENGLISH,
                "executeNluService start, serviceName is %s.", serviceName));
        // This client's flag and the shared status must both say connected; failing that gives the
        // same empty string as empty input.
        if (!isConnected()) {
            Logger3.error(TAG, "client is not init or service is unbind");
            return "";
        }
        if (TextUtils.isEmpty(jsonText)) {
            return "";
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("nlu-sdk-version", "1.2.3");
        NluServiceManager manager = NluServiceManager.INSTANCE;
        // Fallback caller package when connect has not stored a context.
        String pkg = "UNKNOW_PKG";
        if (manager.context != null) {
            pkg = manager.context.getPackageName();
        }
        String result;
        // The engine type decides which interface the shared serviceInterface is cast to. Any
        // other engine type, including null, takes the AI plugin path.
        if (PluginEngine.VOICE_ENGINE.equals(manager.engineType)) {
            result = NluServiceManager.executeNluService(
                    (IServiceInterface) manager.serviceInterface,
                    serviceName, jsonText, pkg, map);
        } else {
            result = NluServiceManager.executeAiPluginNluService(
                    (AiPluginNluServiceInterface) manager.serviceInterface,
                    serviceName, jsonText, pkg, map);
        }
        Logger3.info(TAG, String.format(Locale.ENGLISH,
                "executeNluService end, serviceName is %s.", serviceName));
        return result;
    }

    public final boolean isConnected() {
        // While a bind is in progress (status 3) the flag may already be set, but this still
        // returns false.
        return connected && NluServiceManager.INSTANCE.connectionStatus == 1;
    }

    public final boolean connect(Context context, ServiceConnectListener callback) {
        // Only context is checked. A null callback is accepted and simply receives no
        // notification.
        if (context == null) {
            Logger3.error("rd6", "context and serviceConnectCallback should not be null.");
            return false;
        } else {
            this.callback = callback;
            // Set before the bind outcome is known; isConnected still waits for status 1.
            this.connected = true;
        }
        NluServiceManager manager = NluServiceManager.INSTANCE;
        String TAG = NluServiceManager.TAG;
        Logger3.info(TAG, String.format(Locale.ENGLISH,
                "try to connect service, and current connectStatus is %s, nluClient is %s.",
                ConnectStatusUtil.describe(manager.connectionStatus),
                hashCode()));

        // Written on every connect, before the lock is taken.
        manager.serviceName = "common";

        manager.lock.lock();

        try {
            // Already bound: the client joins and its listener is told at once with code 0.
            if (manager.connectionStatus == 1) {
                Logger3.info(TAG,
                        "current process is already connected to server, only need add client instance.");
                manager.addClient(this);

                ServiceConnectListener listener = this.callback;
                if (listener == null) {
                    return true;
                }
                listener.onServiceConnect(0, ConnectStatusUtil.describe(1));
                return true;
            }

            // A bind is in progress: the client joins and no notification is sent here.
            if (manager.connectionStatus == 3) {
                Logger3.info(TAG,
                        "current process is connecting to server, only need add client instance.");
                manager.addClient(this);
                return true;
            }

            // Only an application context is stored in the manager, which lives for the whole
            // process.
            if (context instanceof Application) {
                Logger3.info(TAG, "input context is application context.");
                manager.context = context;
            } else {
                Logger3.info(TAG,
                        "input context is not application context, now using it's application context.");
                manager.context = context.getApplicationContext();
            }

            // A fresh bind discards clients left from an earlier binding before registering this
            // one.
            manager.connectedClientList.clear();

            // Status 3 is set before startBind, so callers that take the lock later join instead
            // of binding again.
            manager.setConnectionStatus(3);
            manager.addClient(this);

            if (manager.startBind()) {
                Logger3.info(TAG, "success to trigger bind service.");
                return true;
            }

            Logger3.error(TAG, "failed to trigger bind service.");

            // The bind could not be triggered: status goes back to 2, the registered clients are
            // notified, and the method returns false.
            manager.setConnectionStatus(2);
            manager.notifyClientsConnected();
        } finally {
            manager.lock.unlock();
        }

        return false;
    }

    public final String executeNluByPfd(String jsonText) {
        final String TAG = "rd6";
        String callerPkg;
        Logger3.info(TAG, String.format(Locale.ENGLISH,
                "executeNluServiceByPfd start, serviceName is %s.", "PARTICIPLE_CONTACT"));
        if (!isConnected()) {
            Logger3.error(TAG, "client is not init or service is unbind");
            return "";
        }
        if (TextUtils.isEmpty(jsonText)) {
            Logger3.error(TAG, "executeNluServiceByPfd, jsonText is empty");
            return "";
        }
        HashMap<String, String> map = new HashMap<>();
        // The same version entry as in executeNlu goes with the request.
        map.put("nlu-sdk-version", "1.2.3");
        NluServiceManager manager = NluServiceManager.INSTANCE;
        callerPkg = manager.context != null ? manager.context.getPackageName() : "UNKNOW_PKG";
        MemoryFile mf = null;
        ParcelFileDescriptor pfd1 = null;
        ParcelFileDescriptor pfd2 = null;
        String result = "";
        try {
            // getBytes uses the platform default charset, and the memory file is sized to the byte
            // count, not the character count.
            byte[] jsonBytes = jsonText.getBytes();
            mf = new MemoryFile(callerPkg, jsonBytes.length);
            mf.writeBytes(jsonBytes, 0, 0, jsonBytes.length);

            // MemoryFile does not expose its descriptor publicly, so it is fetched reflectively
            Method m = MemoryFile.class.getDeclaredMethod("getFileDescriptor");
            FileDescriptor fd2 = (FileDescriptor) m.invoke(mf);
            // The duplicate is an independent descriptor for the service call; it and the
            // MemoryFile are closed separately in finally.
            pfd2 = ParcelFileDescriptor.dup(fd2);

            // This call always goes through IServiceInterface, whatever the engine type, unlike
            // executeNlu.
            pfd1 = NluServiceManager.executeNluServiceByPfd(
                    (IServiceInterface) manager.serviceInterface,
                    pfd2, callerPkg, map
            );
            // A null result descriptor returns the empty string; finally still closes the input
            // descriptor and the memory file.
            if (pfd1 == null) {
                Logger3.error(TAG, "executeNluServiceByPfd, resultPfd is empty");
                return result;
            }
            try (BufferedReader bufferedReader = new BufferedReader(new FileReader(
                    pfd1.getFileDescriptor()))) {

                // Only the first line of the returned content is read; anything after a line break
                // is dropped.
                String nluResultString = bufferedReader.readLine();
                Logger3.debug(TAG,
                        "executeNluServiceByPfd result is: " + nluResultString);
                if (AppLog.isEmpty(nluResultString)) {
                    Logger3.error(TAG, "executeNluServiceByPfd, result is empty");
                    return result;
                }
                Logger3.info(TAG,
                        "executeNluServiceByPfd result length is: " + nluResultString.length());
                result = nluResultString;
            }
        } catch (Exception e) {
            // Any failure, including a reflection error, is logged, and the empty result is
            // returned.
            Logger3.error(TAG, "executeNluServiceByPfd error:" + e.getMessage());
        } finally {
            // Closes the result descriptor, then the duplicated input descriptor, then the memory
            // file. An IOException from one close skips the ones after it.
            try {
                if (pfd1 != null) {
                    pfd1.close();
                }
                if (pfd2 != null) {
                    pfd2.close();
                }
                if (mf != null) {
                    mf.close();
                }
            } catch (IOException e) {
                Logger3.error(TAG, "executeNluServiceByPfd close error:"
                        + e.getMessage());
            }
        }
        Logger3.info(TAG, String.format(Locale.ENGLISH,
                "executeNluServiceByPfd end, serviceName is %s.",
                "PARTICIPLE_CONTACT"));
        return result;
    }
}
