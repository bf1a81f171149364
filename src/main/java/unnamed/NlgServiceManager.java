/*
 * Process-wide manager that binds a fixed plugin service component through a stored Context,
 * records a connection status and pushes that status to registered clients. addClient adds clients
 * and skips duplicates. setConnectionStatus stores a new status under the write lock, and
 * notifyClients then walks the client list under the same lock and hands the status to each bound
 * client. The context must be assigned before bindNlgService can succeed, and bindSafely wraps
 * that bind with logging and SecurityException handling.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.hihonor.intelligent.kit.ability.nlg.interfaces.listener.EventListener;
import com.hihonor.intelligent.kit.utils.DeviceNlgUtils;

import java.io.FileNotFoundException;
import java.net.BindException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.jar.JarException;
import java.util.stream.Collectors;

import org.json.JSONException;

public final class NlgServiceManager {
    public static final NlgServiceManager INSTANCE = new NlgServiceManager();
    public final ArrayList<NlgClient> connectedClients;
    public volatile ConnectionCallback callback;
    /**
     * Starts at 2. notifyClients passes status - 1 to clients, so this initial value reaches them
     * as 1.
     */
    public volatile int connectionStatus;
    public Context context;
    public final Lock writeLock;
    public final NlgServiceConnection serviceConnection;
    /**
     * One worker thread with a queue bounded at 8 tasks; once the queue is full, further
     * submissions are rejected by the default policy.
     */
    public final ThreadPoolExecutor executor;

    public NlgServiceManager() {
        connectedClients = new ArrayList<>();
        connectionStatus = 2;
        context = null;
        writeLock = new ReentrantReadWriteLock().writeLock();
        serviceConnection = new NlgServiceConnection(this);
        executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue(8));
    }

    /**
     * Duplicate detection uses NlgClient.equals. A repeat is logged with its hashCode and left
     * out, and the full list is logged either way.
     */
    public final void addClient(NlgClient client) {
        if (this.connectedClients.contains(client)) {
            NlgLogger.logWarning("nd6",
                    String.format(Locale.ENGLISH, "current nlgClient is already in " +
                            "connectedClientList, no need add again, nlgClient is %s.",
                            client.hashCode()));
        } else {
            this.connectedClients.add(client);
        }

        NlgLogger.logInfo("nd6",
                String.format(Locale.ENGLISH, "connectedClientList are %s.",
                        this.describeClients()));
    }

    /**
     * Returns an empty string rather than [] when there are no clients. Otherwise each client is
     * mapped through ClientIdMapper and the results are printed as a list.
     */
    public final String describeClients() {
        if (this.connectedClients.isEmpty()) {
            return "";
        } else {
            return this.connectedClients.stream().map(new ClientIdMapper(28)).collect(Collectors.toList())
                    .toString();
        }
    }

    public final void notifyClients() {
        this.writeLock.lock();
        try {
        Iterator<NlgClient> iterator = this.connectedClients.iterator();

        // 将当前连接状态回调给每个已连接的客户端
        while (iterator.hasNext()) {
            NlgClient client = iterator.next();
            // Clients without a binding are skipped and get no status.
            com.google.android.exoplayer2.trackselection.MultiCallbackDispatcher binding = client.binding;
            int status = this.connectionStatus;
            if (binding == null) {
                continue;
            }
            // A status of 0 aborts with a NullPointerException; the finally block releases the
            // lock.
            if (status == 0) {
                throw null;
            }
            // The status is shifted down by one before delivery, while ConnectStatusUtil supplies
            // the text for the unshifted value.
            DeviceNlgUtils.a((DeviceNlgUtils) binding.b_3, (EventListener) binding.c, status - 1,
                    ConnectStatusUtil.describe(status));
        }
        } finally {
            this.writeLock.unlock();
        }
    }

    public final boolean bindNlgService() {
        // Binding needs a context, so until one is assigned this returns false.
        if (this.context == null) {
            NlgLogger.logError("nd6", "local service not init.");
            return false;
        } else {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.hihonor.voiceengine",
                    "com.hihonor.voiceengine.plugin.NlgPluginService"));
            // Flag 1 is Context.BIND_AUTO_CREATE. A false result means the system refused the bind
            // or could not find the service.
            boolean bound = this.context.bindService(intent, this.serviceConnection, 1);
            if (!bound) {
                NlgLogger.logInfo("nd6", "NLGAPILocalService is not bound.");
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Only SecurityException is caught; anything else thrown during the bind propagates to the
     * caller.
     */
    public final boolean bindSafely() {
        try {
            NlgLogger.logInfo("nd6", "start bind NLGLocalService.");
            boolean result = this.bindNlgService();
            NlgLogger.logInfo("nd6", "trigger bind service result is " + result);
            return result;
        } catch (SecurityException e) {
            if (NlgLogger.errorEnabled) {
                Class errorClass = e.getClass();
                String message = "nd6" + ": bindService err SecurityException";
                // Exceptions of the listed types are logged with only their class name,
                // JSONException with a fixed suffix, and all others with the full throwable and
                // its stack trace.
                if (!JSONException.class.isAssignableFrom(errorClass)) {
                    if (!FileNotFoundException.class.isAssignableFrom(errorClass)
                            && !JarException.class.isAssignableFrom(errorClass)
                            && !MissingResourceException.class.isAssignableFrom(errorClass)
                            && !"java.security.acl.NotOwnerException".equals(errorClass.getName())
                            && !ConcurrentModificationException.class.isAssignableFrom(errorClass)
                            && !BindException.class.isAssignableFrom(errorClass)
                            && !OutOfMemoryError.class.isAssignableFrom(errorClass)
                            && !StackOverflowError.class.isAssignableFrom(errorClass)) {
                        Log.e("NLG_SDK",
                                NlgLogger.escapeLogMessage(message), e);
                    } else {
                        Log.e("NLG_SDK",
                                NlgLogger.escapeLogMessage(message) + errorClass);
                    }
                } else {
                    Log.e("NLG_SDK",
                            NlgLogger.escapeLogMessage(message) + " from JSONException!");
                }
            }

            return false;
        }
    }

    /**
     * Only the store itself is under the lock, and notifyClients takes the same lock, so a status
     * change waits for a running notification pass. This method does not notify clients itself.
     */
    public final void setConnectionStatus(int status) {
        Locale locale = Locale.ENGLISH;
        NlgLogger.logInfo("nd6",
                String.format(locale, "begin to update connectionStatus to %s.",
                        ConnectStatusUtil.describe(status)));
        this.writeLock.lock();
        this.connectionStatus = status;
        this.writeLock.unlock();
        NlgLogger.logInfo("nd6",
                String.format(locale, "success to update connectionStatus to %s.",
                        ConnectStatusUtil.describe(status)));
    }
}
